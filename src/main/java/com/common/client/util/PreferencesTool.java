/*
 * Reads and writes booleans and ints in one private SharedPreferences file.
 */
package com.common.client.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地偏好设置
 */
public class PreferencesTool {
    /**
     * Every key shares this one file name, so keys must be unique across the app.
     */
    private static final String NAME = "preferences";

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return get(context).getBoolean(key, defValue);
    }

    /**
     * apply updates memory at once and writes to disk in the background, so the next read already
     * sees the value.
     */
    public static void putBoolean(Context context, String key, boolean value) {
        get(context).edit().putBoolean(key, value).apply();
    }

    /**
     * An unset key reads as 0.
     */
    public static int getInt(Context context, String key) {
        return getInt(context, key, 0);
    }

    public static int getInt(Context context, String key, int defValue) {
        return get(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        get(context).edit().putInt(key, value).apply();
    }
}
