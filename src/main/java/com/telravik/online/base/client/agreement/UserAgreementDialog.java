/*
 * First-launch agreement prompt built on a plain Dialog. The constructor wires both buttons to
 * onClick, and show() displays the dialog. A click stores acceptance in preferences, closes the
 * dialog and then reports the choice to the listener.
 */
package com.telravik.online.base.client.agreement;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.common.client.DataConst.DataConst;
import com.common.client.impl.OnClickLisetener;
import com.common.client.model.BaseBean;
import com.common.client.util.PreferencesTool;
import com.telravik.online.base.client.R;

/**
 * 首次启动的用户协议弹窗：同意后记住（DataConst.UserAgreement）并回调 true，不同意回调 false
 */
public class UserAgreementDialog implements View.OnClickListener {
    private final Activity activity;
    private final OnClickLisetener<BaseBean> lisetener;
    private final Dialog dialog;

    public UserAgreementDialog(Activity activity, OnClickLisetener<BaseBean> lisetener) {
        this.activity = activity;
        this.lisetener = lisetener;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.user_aggrement_dialog);
        // Not cancelable, so back or an outside tap cannot close it; only the two buttons can.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.aggrement_ok).setOnClickListener(this);
        dialog.findViewById(R.id.aggrement_cancel).setOnClickListener(this);
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Any view other than aggrement_ok counts as a refusal. Nothing is written to preferences
        // then, so the flag stays unset.
        boolean accepted = v.getId() == R.id.aggrement_ok;
        if (accepted) {
            PreferencesTool.putBoolean(activity, DataConst.UserAgreement, true);
        }
        dialog.dismiss();
        // The result travels in the last argument (true means accepted); the other arguments are
        // fixed at 1, 1 and null. A null listener only skips the report.
        if (lisetener != null) {
            lisetener.onClicked(1, 1, null, accepted);
        }
    }
}
