/*
 * Static wrappers that create a Toast and show it at once, with the short duration unless the
 * caller passes a duration; one overload takes a string resource id.
 */
package com.common.client.util;

import android.content.Context;
import android.widget.Toast;

public class ToastTool {

    public static void toastMessage(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void toastMessage(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void toastMessage(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }
}
