/*
 * Turns an exception into a labeled stack-trace string and hands it to sout.
 */
package com.zaldaro.materialrating;

import android.util.Log;

public class Utils {
    public static final boolean IS_TRIAL = false;

    // Output is disabled; messages are discarded.
    public static void sout(String sout) {
    }

    public static void getErrors(Exception e) {
        String stackTraceString = Log.getStackTraceString(e);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Sam ::");
        stringBuilder.append(stackTraceString);
        // The text is only passed to sout, so callers get no return value and nothing is rethrown.
        sout(stringBuilder.toString());
    }
}
