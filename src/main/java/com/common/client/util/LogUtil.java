/*
 * Thin wrappers over android.util.Log with the fixed tag URL; String.valueOf logs a null message
 * as the text null instead of throwing.
 */
package com.common.client.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "URL";

    public static void logs(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
