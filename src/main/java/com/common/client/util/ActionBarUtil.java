/*
 * Sets the status bar colour from a colour resource id; on devices below API 21 it does nothing.
 */
package com.common.client.util;

import android.app.Activity;
import android.os.Build;

public class ActionBarUtil {

    /**
     * 状态栏颜色
     */
    public static void initSystemBar(Activity activity, int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes));
        }
    }
}
