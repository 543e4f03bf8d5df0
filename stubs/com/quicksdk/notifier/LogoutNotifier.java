// Stand-in for QuickSDK's logout callback (the channel SDK is not rebuilt here).
package com.quicksdk.notifier;

public interface LogoutNotifier {
    void onSuccess();
    void onFailed(String message, String trace);
}
