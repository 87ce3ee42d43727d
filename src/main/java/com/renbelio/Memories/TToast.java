/*
 * One static call builds and shows the toast at once, so no Toast object is kept for later
 * cancelling.
 */
package com.renbelio.Memories;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a text to the player as a Toast for the given duration.
 */
public class TToast {

    public static void show(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }
}
