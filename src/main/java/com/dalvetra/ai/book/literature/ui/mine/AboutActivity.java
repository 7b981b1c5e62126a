/*
 * Shows the about page by fetching a story record by DataConst.about_id and rendering its HTML
 * content in a WebView, with a loading indicator while it waits. initView configures the WebView
 * through setWebSettings before initData starts the request. The callback hides the indicator and
 * loads the content only when the response is successful and carries content. The back key moves
 * back through the WebView history before it leaves the screen.
 */
package com.dalvetra.ai.book.literature.ui.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.common.client.DataConst.DataConst;
import com.common.client.impl.OnClickLisetener;
import com.common.client.response.ModelResponse;
import com.common.client.util.StringUtil;
import com.telravik.online.base.client.BaseActivity;
import com.telravik.online.base.client.R;
import com.telravik.online.base.client.http.HttpUtil;
import com.telravik.online.base.client.model.StoryBean;

@SuppressLint("JavascriptInterface")
public class AboutActivity extends BaseActivity {

    private static final String TAG = "WebViewActivity";
    private WebView webView;
    private LinearLayout loading;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    public int bindLayout() {
        return R.layout.layout_webview;
    }

    @Override
    public void initView(View view) {
        webView = findViewById(R.id.webView);
        loading = findViewById(R.id.loading);
        setWebSettings();
    }

    @Override
    public void initData(Context context) {
        action_title.setText(R.string.about);
        // The indicator stays up until the callback runs, and the callback hides it on both
        // success and failure.
        loading.setVisibility(View.VISIBLE);
        HttpUtil.getNewsDetail(getContext(), DataConst.about_id,
                new OnClickLisetener<ModelResponse<StoryBean>>() {
                    @Override
                    public void onClicked(int tag, int position, ModelResponse<StoryBean> storyBeanModelResponse, boolean flag) {
                        loading.setVisibility(View.GONE);
                        // All four checks must pass. If any fails, nothing is loaded and the
                        // WebView stays blank.
                        if (flag && storyBeanModelResponse != null && storyBeanModelResponse.isOk() && storyBeanModelResponse.getData() != null) {
                            StoryBean bean = storyBeanModelResponse.getData();
                            if (bean != null) {
                                String data = bean.getContent();
                                // Content is loaded only when StringUtil.isVale accepts it.
                                if (StringUtil.isVale(data)) {
                                    WebSettings webSettings = webView.getSettings();
                                    // On KITKAT and later, every img tag gets a full-width
                                    // attribute and text autosizing is used. For example, <img
                                    // src="a.png"> becomes <img width='100%'  src="a.png">. Older
                                    // versions use SINGLE_COLUMN instead.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                        data = data.replace("<img", "<img width='100%' ");
                                        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
                                        // Loaded with a base URL, so '%' and '#' in the page stay plain text.
                                        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                                    } else {
                                        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                                        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                                    }
                                    // This replaces the client set in setWebSettings, so its link
                                    // handling no longer applies once the content has been loaded.
                                    webView.setWebViewClient(new WebViewClient() {
                                        @Override
                                        public void onPageFinished(WebView view, String url) {

                                        }
                                    });
                                }
                            }

                        }
                    }
                });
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key while the WebView has history. Only when there is
        // no history does the key reach the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /*此方法用于配置webView的属性*/
    private void setWebSettings() {
        //JavaScriptInterface是对外界提供的接口类,injs是别名
        webView.addJavascriptInterface(new JavaScriptInterface(this), "injs");
        WebSettings webSettings = webView.getSettings();
        // With caching off, each load fetches the page afresh.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDatabaseEnabled(true);
        // WebView databases go into an app-private directory named "database".
        String databasePath = getApplicationContext()
                .getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(databasePath);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  //集中所有的内容到一列中
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open in this same WebView, and returning true tells the WebView that the
                // load has been handled.
                view.loadUrl(url);  //重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
    }

    /**
     * Registered under the name "injs". It takes the activity but keeps no reference to it and
     * declares no methods.
     */
    private class JavaScriptInterface {
        public JavaScriptInterface(AboutActivity activity) {
        }
    }

}
