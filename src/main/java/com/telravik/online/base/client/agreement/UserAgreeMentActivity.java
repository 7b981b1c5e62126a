/*
 * Shows the user agreement as HTML in a WebView, with the title taken from a string resource. It
 * loads no data and registers no listeners.
 */
package com.telravik.online.base.client.agreement;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.telravik.online.base.client.BaseActivity;
import com.telravik.online.base.client.R;

/**
 * 用户协议与隐私政策
 */
public class UserAgreeMentActivity extends BaseActivity {

    /**
     * Opens the screen with an explicit intent and passes it no extras.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, UserAgreeMentActivity.class));
    }

    @Override
    public int bindLayout() {
        return R.layout.setting_user_agreement;
    }

    @Override
    public void initView(View view) {
        action_title.setText(R.string.user_agreement);
        WebView webView = findViewById(R.id.webView);
        // The charset is given in the MIME type so the resource's non-ASCII text is read as UTF-8.
        // With a null encoding, the data is not treated as base64.
        webView.loadData(getString(R.string.agreement), "text/html;charset=utf-8", null);
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }
}
