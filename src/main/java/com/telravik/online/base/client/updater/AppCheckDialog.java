/*
 * Update prompt that also shows download progress. The constructor fills in the version text and
 * wires the three buttons. setProgress() switches the dialog from the choice buttons to a progress
 * bar with a stop button. Every click is reported to the listener together with the bean, and the
 * listener decides what happens next.
 */
package com.telravik.online.base.client.updater;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.common.client.impl.OnClickLisetener;
import com.common.client.util.PreferencesTool;
import com.telravik.online.base.client.R;
import com.telravik.online.base.client.model.AppCheckBean;

/**
 * 新版本弹窗。“立即更新”回调 false（调用方开始下载，弹窗显示进度），“以后再说”和“取消下载”回调 true。
 * 自动检查（isAuto）时“以后再说”记住这个版本（update_version），不再自动提示。
 */
public class AppCheckDialog implements View.OnClickListener {
    private final Context context;
    private final boolean isAuto;
    private final AppCheckBean bean;
    private final OnClickLisetener<AppCheckBean> lisetener;
    private final Dialog dialog;
    private final ProgressBar progressBar;
    private final View okView, cancelView, stopView;

    public AppCheckDialog(Context context, boolean isAuto, AppCheckBean bean, OnClickLisetener<AppCheckBean> lisetener) {
        this.context = context;
        this.isAuto = isAuto;
        this.bean = bean;
        this.lisetener = lisetener;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.app_update_dialog);
        // Not cancelable, and clicks do not dismiss it, so the dialog only closes through
        // dismiss().
        dialog.setCancelable(false);
        TextView versionView = dialog.findViewById(R.id.version);
        // For versionName 2.0 with null content, the text is the version_new string, a space and
        // 2.0. Non-null content is added on a second line.
        versionView.setText(context.getString(R.string.version_new) + " " + bean.getVersionName()
                + (bean.getContent() != null ? "\n" + bean.getContent() : ""));
        progressBar = dialog.findViewById(R.id.progressbar);
        okView = dialog.findViewById(R.id.btn_ok);
        cancelView = dialog.findViewById(R.id.btn_cancel);
        stopView = dialog.findViewById(R.id.btn_stop);
        okView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        stopView.setOnClickListener(this);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * 下载中：显示进度和“取消下载”
     */
    public void setProgress(int progress) {
        // Idempotent. The first call hides the ok and cancel buttons and shows stop; later calls
        // only move the bar. UpdaterUtil passes a percentage from 0 to 100.
        progressBar.setVisibility(View.VISIBLE);
        okView.setVisibility(View.GONE);
        cancelView.setVisibility(View.GONE);
        stopView.setVisibility(View.VISIBLE);
        progressBar.setProgress(progress);
    }

    @Override
    public void onClick(View v) {
        // The listener is called without a null check, so it is required. Only ok reports false,
        // and it leaves the dialog open so progress can appear in it.
        if (v.getId() == R.id.btn_ok) {
            lisetener.onClicked(1, 1, bean, false);
            return;
        }
        // Only a "later" tap on an automatic check remembers this versionCode. The stop button and
        // manual checks store nothing.
        if (v.getId() == R.id.btn_cancel && isAuto) {
            PreferencesTool.putInt(context, "update_version", bean.getVersionCode());
        }
        // Both cancel and stop end here with true. Closing the dialog and stopping a download are
        // left to the listener.
        lisetener.onClicked(1, 1, bean, true);
    }
}
