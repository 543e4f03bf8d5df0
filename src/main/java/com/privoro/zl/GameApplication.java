/*
 * Subclasses the QuickSDK application class, adding nothing to its startup.
 */
package com.privoro.zl;

import com.quicksdk.QuickSdkApplication;

public class GameApplication extends QuickSdkApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
