/*
 * Application subclass whose startup is left entirely to QuickSdkApplication.
 */
package com.bellevio.zc;

import com.quicksdk.QuickSdkApplication;

public class GameApplication extends QuickSdkApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }

}
