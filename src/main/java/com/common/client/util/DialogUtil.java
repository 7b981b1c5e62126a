/*
 * Turns a Dialog into a sheet anchored to the bottom of the screen. setBottomDialog inflates the
 * given layout into it, pins its window to the bottom edge and lets an outside touch cancel it.
 * createBottomDialog does the same for a new dialog built with the full-screen dialog style.
 */
package com.common.client.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.common.client.R;

public class DialogUtil {
    public static Dialog setBottomDialog(Dialog dialog, Context context, int layoutResID) {

        View view = LayoutInflater.from(context).inflate(layoutResID, null);
        // The oversized minimum width makes the view take the widest width its window allows.
        view.setMinimumWidth(10000);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = -1000;
        layoutParams.gravity = Gravity.BOTTOM;
        dialog.onWindowAttributesChanged(layoutParams);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public static Dialog createBottomDialog(Context context, int layoutResID) {
        Dialog dialog = new Dialog(context, R.style.style_dialog_full_screen);
       return setBottomDialog(dialog,context,layoutResID);
    }

}
