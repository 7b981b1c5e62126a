/*
 * Builds focusable PopupWindows from a layout resource id that a touch outside can dismiss, ready
 * for callers to show, for example through the inherited toggle helpers. The full-screen variant
 * also makes the layout's cancel view close the window when touched.
 */
package com.common.client.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.common.client.R;

/**
 * pop事件处理工具类
 * <p>
 */
public class PopupWindowDialog extends PopupWindowUtil {

    /**
     * PopuWindow全屏
     */
    @SuppressLint("ClickableViewAccessibility")
    public static PopupWindow createPopupWindowFullScreen(Context activity, int resId) {
        // With a null root, layout params on the resource's root view are ignored, and the window
        // size comes from the constructor below.
        View popLayout = LayoutInflater.from(activity).inflate(resId, null);
        PopupWindow window = new PopupWindow(popLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new ColorDrawable());
        window.setOutsideTouchable(true);
        // The inflated layout must contain a view with id cancel, or findViewById returns null and
        // this call throws.
        popLayout.findViewById(R.id.cancel).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (window.isShowing()) {
                    window.dismiss();
                }
                // Returning false leaves the touch unconsumed, so the cancel view still gets its
                // own click handling; dismissal already happens on the first touch event.
                return false;
            }
        });
        return window;
    }

    /**
     * 普通PopuWindow
     */
    public static PopupWindow createPopupWindow(Activity activity, int resId) {
        View popLayout = LayoutInflater.from(activity).inflate(resId, null);
        PopupWindow window = new PopupWindow(popLayout, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable());
        window.setOutsideTouchable(true);
        return window;
    }

}
