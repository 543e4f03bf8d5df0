// Stand-in for QuickSDK's lifecycle and init entry (the channel SDK is not rebuilt here): each call
// prints "Sdk.<method>"; init and exit answer through the game's notifiers.
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;

public class Sdk {
    private static final Sdk instance = new Sdk();

    /** The activity that init ran for; User.login answers only there. */
    Activity initialized;

    public static Sdk getInstance() {
        return instance;
    }

    /**
     * productCode and productKey are ignored and init always reports success, while QuickSDK's own
     * init uses them and can answer through onFailed.
     */
    public void init(Activity activity, String productCode, String productKey) {
        print("init");
        initialized = activity;
        if (QuickSDK.getInstance().initNotifier != null) {
            QuickSDK.getInstance().initNotifier.onSuccess();
        }
    }

    public void exit(Activity activity) {
        print("exit");
        if (QuickSDK.getInstance().exitNotifier != null) {
            QuickSDK.getInstance().exitNotifier.onSuccess();
        }
    }

    public void onCreate(Activity activity) {
        print("onCreate");
    }

    public void onStart(Activity activity) {
        print("onStart");
    }

    public void onRestart(Activity activity) {
        print("onRestart");
    }

    public void onPause(Activity activity) {
        print("onPause");
    }

    public void onResume(Activity activity) {
        print("onResume");
    }

    public void onStop(Activity activity) {
        print("onStop");
    }

    public void onDestroy(Activity activity) {
        print("onDestroy");
    }

    public void onNewIntent(Intent intent) {
        print("onNewIntent");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        print("onActivityResult");
    }

    private static void print(String method) {
        System.out.println("\nSdk." + method);
    }
}
