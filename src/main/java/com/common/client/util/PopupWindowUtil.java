/*
 * Static helpers that switch a PopupWindow between shown and dismissed. Each toggle returns true
 * only when it has just shown the window, and false when it dismissed it or the window was null,
 * so callers can track the state from the result.
 */
package com.common.client.util;

import android.view.View;
import android.widget.PopupWindow;

/**
 * pop事件处理工具类
 * <p>
 */
public class PopupWindowUtil {

    /**
     * The view only supplies the window token here; gravity with the x and y offsets decides where
     * the popup appears.
     */
    public static boolean toggle(PopupWindow window, View view, int gravity, int x, int y) {
        if (window != null) {
            if (window.isShowing()) {
                window.dismiss();
                return false;
            } else {
                window.showAtLocation(view, gravity, x, y);
                return true;
            }
        }
        return false;
    }

    public static boolean toggleAsDropDown(PopupWindow window, View view, int xOff, int yOff) {
        if (window != null) {
            if (window.isShowing()) {
                window.dismiss();
                return false;
            } else {
                window.showAsDropDown(view, xOff, yOff);
                return true;
            }
        }
        return false;
    }

    /**
     * Without offsets the popup drops from the anchor's bottom-left corner.
     */
    public static boolean toggleAsDropDown(PopupWindow window, View view) {
        if (window != null) {
            if (window.isShowing()) {
                window.dismiss();
                return false;
            } else {
                window.showAsDropDown(view);
                return true;
            }
        }
        return false;
    }

    public static void dismiss(PopupWindow window) {
        if (window != null && window.isShowing()) {
            try {
                // Any Throwable from dismiss is printed and swallowed, so callers never see a
                // failure from this helper.
                window.dismiss();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
