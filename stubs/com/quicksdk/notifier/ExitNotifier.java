// Stand-in for QuickSDK's exit callback (the channel SDK is not rebuilt here).
package com.quicksdk.notifier;

public interface ExitNotifier {
    void onSuccess();
    void onFailed(String message, String trace);
}
