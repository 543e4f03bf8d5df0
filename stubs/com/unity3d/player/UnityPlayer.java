// Stand-in for Unity's player view (the engine is not rebuilt here): a plain View where the game
// would render, and the two calls this project makes on the engine.
package com.unity3d.player;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends View {
    /** Every message sent to the game's scripts, as "gameObject.method message", in order. */
    public static final List<String> messages = new ArrayList<String>();

    public UnityPlayer(Context context) {
        super(context);
    }

    /**
     * Only records and prints the message, while Unity delivers it to that method of that
     * GameObject.
     */
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        String line = gameObject + "." + methodName + " " + message;
        messages.add(line);
        System.out.println("\nUnitySendMessage " + line);
    }

    /** The engine takes every key it is given. */
    public boolean injectEvent(KeyEvent event) {
        return true;
    }
}
