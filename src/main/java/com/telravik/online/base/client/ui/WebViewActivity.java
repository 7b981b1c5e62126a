/*
 * Shows a web page in a WebView, taking the address and an optional title from the starting
 * Intent. Settings are applied once the view is found: JavaScript, DOM and database storage are
 * on, file access and the HTTP cache are off. A client loads only http and https links, inside
 * this same view. The back key walks the page history before leaving the screen.
 */
package com.telravik.online.base.client.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.common.client.util.StringUtil;
import com.telravik.online.base.client.BaseActivity;
import com.telravik.online.base.client.R;

/**
 * @ClassName: WebViewActivity
 * @Description: WebView()
 */
@SuppressLint("JavascriptInterface")
public class WebViewActivity extends BaseActivity{

    private static final String TAG = "WebViewActivity";

    private WebView webView;

    /**
     * 跳转
     * @param context 上下文
     * @param url 跳转地址
     * @param title 自定义标题
     */
    public static void startActivity(Context context, String url, String title){
        // The extras url and title use the keys that initData reads back.
        Intent intent = new Intent(context, WebViewActivity.class).putExtra("url",url).putExtra("title",title);
        context.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.layout_webview;
    }

    @Override
    public void initView(View view) {
        webView = (WebView) findViewById(R.id.webView);

        // The settings and the client are attached as soon as the view is found.
        setWebSettings();
    }

    @Override
    public void initData(Context context) {

        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        // Without a title extra, the title view keeps whatever text it already had.
        if (StringUtil.isVale(title)) {
            action_title.setText(title);
        }
        webView.loadUrl(url);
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

    private class JavaScriptInterface {

        public JavaScriptInterface(WebViewActivity webViewActivity) {

        }

    }

    //点击返回上一页面而不是退出浏览器  
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page history; the default handling takes over only when
        // there is none.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * WebView设置
     */
    private void setWebSettings() {

        // The object is exposed to page scripts under the name injs.
        webView.addJavascriptInterface(new JavaScriptInterface(this), "injs");

        WebSettings webSetting = webView.getSettings();


        /** 关闭WebView中缓存 */
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSetting.setDefaultTextEncodingName("utf-8");

        webSetting.setJavaScriptEnabled(true);                      //允许使用js

        webSetting.setAllowFileAccess(false);                       //不可访问文件
        webSetting.setBuiltInZoomControls(false);                   //关闭内置缩放控件
        webSetting.setDatabaseEnabled(true);                        //开启database storage API功能
        // Storage goes to the app-private directory named database, which getDir creates when it
        // is absent.
        webSetting.setDatabasePath(this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        webSetting.setDomStorageEnabled(true);                      //启用或禁用DOM缓存
        webSetting.setGeolocationEnabled(true);                     //启用或禁用定位
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);


        webView.setWebViewClient(new WebViewClient()
        {

            // Always returning true keeps the WebView from handling any navigation itself, so http
            // and https links are reloaded explicitly into the same view.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only web pages open here; other schemes (file:, intent:, javascript:) are dropped.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                }

                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Errors get only the default handling; no page or message of this class is shown.
                super.onReceivedError(view, errorCode, description, failingUrl);

            }
        });

    }

}
