// Stand-in for QuickSDK's billing (the channel's payment is not rebuilt here): pay prints the order
// and answers unpaid. Only a test's own call to answerPaid makes it answer paid.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
    private static final Payment instance = new Payment();
    private boolean paid;
    private int orders;

    public static Payment getInstance() {
        return instance;
    }

    public void answerPaid(boolean paid) {
        this.paid = paid;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        System.out.println("\npay" + User.fields(orderInfo));
        if (QuickSDK.getInstance().payNotifier == null) {
            return;
        }
        // The answer comes back at once, inside pay, while QuickSDK answers later, after the
        // channel's own payment flow.
        if (paid) {
            orders++;
            QuickSDK.getInstance().payNotifier.onSuccess("sdk" + orders, orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
        } else {
            QuickSDK.getInstance().payNotifier.onFailed(orderInfo.getCpOrderID(), "not paid", "");
        }
    }
}
