// Stand-in for QuickSDK's account entry (the channel's sign-in is not rebuilt here): login signs in
// a guest it makes up, once init has run for that activity; role reports are printed.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.lang.reflect.Field;
import java.util.UUID;

public class User {
    private static final User instance = new User();
    private int guests;

    public static User getInstance() {
        return instance;
    }

    /**
     * No sign-in screen: a guest with a random token is made up at once, where QuickSDK shows the
     * channel's login.
     */
    public void login(Activity activity) {
        if (Sdk.getInstance().initialized != activity) {
            System.out.println("\nUser.login: init has not run");
            return;
        }
        guests++;
        UserInfo user = new UserInfo();
        user.setUID("guest" + guests);
        user.setUserName("Guest " + guests);
        user.setToken(UUID.randomUUID().toString());
        if (QuickSDK.getInstance().loginNotifier != null) {
            QuickSDK.getInstance().loginNotifier.onSuccess(user);
        }
    }

    public void logout(Activity activity) {
        if (QuickSDK.getInstance().logoutNotifier != null) {
            QuickSDK.getInstance().logoutNotifier.onSuccess();
        }
    }

    /**
     * Only prints the report, while QuickSDK's own setGameRoleInfo passes it on to the channel.
     */
    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        System.out.println("\nsetGameRoleInfo isCreate=" + isCreate + fields(roleInfo));
    }

    /** " name=value" for each field of a holder, in order. */
    static String fields(Object holder) {
        StringBuilder text = new StringBuilder();
        for (Field field : holder.getClass().getDeclaredFields()) {
            field.setAccessible(true);
            try {
                text.append(' ').append(field.getName()).append('=').append(field.get(holder));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return text.toString();
    }
}
