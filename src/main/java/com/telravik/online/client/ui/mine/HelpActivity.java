/*
 * Shows the help page by fetching story content with id 2 from the /story/getStory endpoint and
 * rendering the returned HTML in a WebView. It reuses the about page's layout and rendering steps,
 * without the banner or the right header action. initView finds the views and shows the spinner.
 * initData sets the header, hides the inner title and starts the request. The request callback
 * hides the spinner and loads the HTML if the response passes every check.
 */
package com.telravik.online.client.ui.mine;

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

/** 
 *     帮助
 */
@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
@TargetApi(Build.VERSION_CODES.KITKAT)
public class HelpActivity extends BaseActivity {

	// 标题
	private TextView titleTextView;
	private WebView webView;
	private LinearLayout loding;
	
	public static void startActivity(Context context) {
		Intent i = new Intent(context, HelpActivity.class);
		context.startActivity(i);
	}
	
	@Override
	public int bindLayout() {
		// Uses the same layout as AboutActivity; the banner in it has no listener here.
		return R.layout.aboutdetail;
	}

	@Override
	public void initView(View view) {
		titleTextView = (TextView) findViewById(R.id.title);
		webView = (WebView) findViewById(R.id.webView);
		loding = (LinearLayout) findViewById(R.id.loading);
		// Shown from the start and hidden only by the request callback.
		loding.setVisibility(View.VISIBLE);
		
	}

	@Override
	public void initData(Context mContext) {
		action_title.setText(R.string.help);
		// The inner title is emptied and hidden, so only the header title shows.
		titleTextView.setText("");
		titleTextView.setVisibility(View.GONE);
		// Must run after initView, because getStory uses loding and webView.
		getStory();
	}

	@Override
	public void initListener() {
	}

	public void getStory(){
		Map<String, Object> map = new HashMap<String, Object>();
		// Id 2 selects the help text; the about page asks for id 1.
		map.put("id", 2);
		loding.setVisibility(View.VISIBLE);
		HttpGetMethod.getInstance().getData(getContext(),
				"http://203.0.113.10:8030/app_constant", "/story/getStory", map, new HttpResultInterface() {

					@Override
					public void onHttpSuccess(String responseInfo, int resultType) {
						// Hidden on every callback, even when nothing is rendered.
						loding.setVisibility(View.GONE);
						if(resultType == 1){
							if(StringUtil.isVale(responseInfo)){
								Gson gson = new Gson();
								ModelResponse<StoryBean> response = gson.fromJson(responseInfo, new TypeToken<ModelResponse<StoryBean>>() {
								}.getType());
								// Only a positive code with a non-null bean and non-empty content
								// gets rendered; any other case leaves the WebView empty.
								if(response.getCode() > 0){
									StoryBean storyBean = response.getResult();
									if(storyBean != null){
										String content = storyBean
												.getContent();
										if (StringUtil.isVale(content)) {
											WebSettings webSettings = webView
													.getSettings();
											// The font markup goes after the server HTML, so the
											// image rewrite below also sees it.
											content = content
													+ API.font(true);
											// On 4.4 and later, images are forced to full width
											// and text auto-sizing is used. Older versions use the
											// single-column layout and leave the content
											// unchanged.
											if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
												// 系统版本不低于4.4时
												content = content
														.replace(
																"<img",
																"<img width='100%' ")
														.replace(
																"<image",
																"<image width='100%' ");
												webSettings
														.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
												// With a null base URL, relative resource links in
												// the content cannot be resolved.
												webView.loadDataWithBaseURL(null,
														content, "text/html",
														"utf-8", null);
											} else {
												// 系统版本低于4.4时
												webSettings
														.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
												webView.loadDataWithBaseURL(
														null, content,
														"text/html", "utf-8",
														null);
											}
											// Attaching a WebViewClient makes link taps load
											// inside this WebView; onPageFinished does nothing.
											webView.setWebViewClient(new WebViewClient(){
												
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
	
	@Override
	public void resume() {

	}


	@Override
	public void destroy() {
	}

}
