/*
 * Shows one story's HTML content in a WebView, looked up by the integer id carried in the
 * launching Intent. startActivity stores the id under "cid", and initData reads it back and calls
 * getStory. initView must run first, because it binds the loading panel and WebView that getStory
 * and its callback use. The request callback hides the loading panel, then loads the content only
 * when the reply is a success with non-empty content; otherwise the page stays blank.
 */
package com.telravik.online.client.ui.home;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telravik.online.client.AppManager;
import com.telravik.online.client.BaseActivity;
import com.telravik.online.client.bean.StoryBean;
import com.telravik.online.client.http.API;
import com.telravik.online.client.http.HttpGetMethod;
import com.telravik.online.client.http.HttpResultInterface;
import com.telravik.online.client.response.ModelResponse;
import com.telravik.online.client.util.StringUtil;
import com.telravik.online.poem.client.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
@TargetApi(Build.VERSION_CODES.KITKAT)
public class AdsDetailActivity extends BaseActivity implements
		android.view.View.OnClickListener {
	private LinearLayout loding;
	private TextView titleTextView;
	private WebView webView;
	// Story id from the "cid" extra; 0 means none was passed.
	private int cid = 0;

	// initData reads the id back under the same "cid" key and treats 0 or below as invalid.
	public static void startActivity(Context context, int id) {
		Intent i = new Intent(context, AdsDetailActivity.class).putExtra(
				"cid", id);
		context.startActivity(i);
	}

	@Override
	public int bindLayout() {
		return R.layout.aboutdetail;
	}

	@Override
	public void initView(View view) {
		titleTextView = (TextView) findViewById(R.id.title);
		webView = (WebView) findViewById(R.id.webView);
		loding = (LinearLayout) findViewById(R.id.loading);
			// Shown at once so the page stays covered until getStory's callback hides it.
			loding.setVisibility(View.VISIBLE);

		titleTextView.setVisibility(View.GONE);
	}

	@Override
	public void initData(Context mContext) {
		// Defaults to 0 when the extra is absent, which the check below counts as invalid.
		cid = getIntent().getIntExtra("cid", 0);
		if (cid <= 0)
			AppManager.getAppManager().finishActivity();
		action_title.setText("活动详情");
		getStory(cid);
	}

	@Override
	public void initListener() {
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void resume() {
	}

	@Override
	public void destroy() {
	}
	/**
	 * 通过id获取内容
	 */
	public void getStory(int cid) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("id", cid);
		// Re-shown so each call covers the page until its own reply arrives.
		loding.setVisibility(View.VISIBLE);
		HttpGetMethod.getInstance().getData(getContext(),
				"http://203.0.113.1:8030/mamababy_ads", "/story/getStory", map,
				new HttpResultInterface() {
					@Override
					public void onHttpSuccess(String responseResult,
							 final int what) {
						loding.setVisibility(View.GONE);
						// Only what == 1 is handled as a reply; any other value leaves the page
						// empty with the loading panel hidden.
						if (what == 1) {
							if (StringUtil.isVale(responseResult)) {
								ModelResponse<StoryBean> response = new Gson()
										.fromJson(
												responseResult,
												new TypeToken<ModelResponse<StoryBean>>() {
												}.getType());
								// A code above 0 marks success, but the result can still be null,
								// hence the next check.
								if (response.getCode() > 0) {
									StoryBean storyInfo = response.getResult();
									if (storyInfo != null) {
										String content = storyInfo.getContent();
										if (StringUtil.isVale(content)) {
											WebSettings webSettings = webView.getSettings();
											// The markup from API.font(true) is appended to the
											// end of the HTML before it is loaded.
											content += API.font(true);
											if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
												// Plain text replacement widens every image to the
												// view, e.g. "<img src='a.png'>" becomes "<img
												// width='100%'  src='a.png'>"; "<image" tags get the
												// same treatment.
												content = content.replace(
														"<img", "<img width='100%' ")
														.replace("<image",
																"<image width='100%' ");
												// KitKat and later use TEXT_AUTOSIZING, earlier
												// releases SINGLE_COLUMN; both load the same string
												// with a null base URL, so relative links in the
												// content have no base to resolve against.
												webSettings
														.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
												webView.loadDataWithBaseURL(null,
														content, "text/html",
														"utf-8", null);
											} else {
												webSettings
														.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
												webView.loadDataWithBaseURL(null,
														content, "text/html",
														"utf-8", null);
											}

											// With a WebViewClient installed, tapped links load
											// inside this WebView instead of in another app;
											// onPageFinished does nothing.
											webView.setWebViewClient(new WebViewClient() {
												@Override
												public void onPageFinished(
														WebView view, String url) {
												}

											});
										}
									}
								}
							}
						}
					}
				});

	}

}
