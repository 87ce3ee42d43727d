// Stand-in for Unity's UnityPlayer, which Unity brings to a real game: it logs each message under
// the tag "Unity" as gameObject.method(message), so that a run or a test can read what the game hears.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
