package com.sdk8849game;

import android.util.Log;

/** Stand-in for the 8849 platform SDK's log (not here). */
public class EEFN {
    public static void sendLog(String message) {
        Log.d("EEFN", message);
    }
}
