/*
 * Shows a PoemBean passed in the intent, putting its name in both the action bar and a title view
 * and rendering its content as HTML in a WebView. Nothing is fetched over the network. The hasBt
 * button opens StoryListActivity with the same bean and the boolean that came in as "flag".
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telravik.online.client.AppManager;
import com.telravik.online.client.BaseActivity;
import com.telravik.online.client.bean.PoemBean;
import com.telravik.online.client.util.PageAnimationUtil;
import com.telravik.online.client.util.StringUtil;
import com.telravik.online.poem.client.R;

@SuppressLint({"JavascriptInterface","SetJavaScriptEnabled"})
@TargetApi(Build.VERSION_CODES.KITKAT)
public class ShijiDetailActivity extends BaseActivity implements View.OnClickListener{

	private PoemBean poemBean;
	private WebView webView;
	private LinearLayout loding;
	private TextView titleTextView;
	private Button hasBt;
	// Read from the "flag" extra and passed unchanged as the third argument to StoryListActivity.
	private boolean flag=false;
	
	public static void startActivity(Context context,PoemBean poemBean,boolean flag) {
		Intent i=new Intent(context, ShijiDetailActivity.class).putExtra("poemBean", poemBean);
		i.putExtra("flag", flag);
		context.startActivity(i);
	}

	@Override
	public int bindLayout() {
		return R.layout.storydetails;
	}

	@Override
	public void initView(View view) {
		initHeadView(view);
		flag=getIntent().getBooleanExtra("flag", false);
		titleTextView = (TextView) findViewById(R.id.title);

		webView = (WebView) findViewById(R.id.webView);

		loding = (LinearLayout) findViewById(R.id.loading);
		// The loader is hidden at once because the content comes from the intent, not a request.
		loding.setVisibility(View.GONE);
		
		hasBt=(Button) findViewById(R.id.hasBt);
	}

	@Override
	public void initData(Context mContext) {
		poemBean=(PoemBean) getIntent().getSerializableExtra("poemBean");
		// Without a bean there is nothing to show, so the screen closes before any view is filled.
		if (poemBean==null) {
			AppManager.getAppManager().finishActivity();
			return;
		}
		action_title.setText(poemBean.getName());
		titleTextView.setText(poemBean.getName());
		
		String content=poemBean.getContent();
		// If the content fails isVale, the titles are still set but the WebView is left unloaded.
		if (StringUtil.isVale(content)) {
			WebSettings webSettings = webView.getSettings();
			// TEXT_AUTOSIZING exists from API 19 (KITKAT), so older versions fall back to
			// SINGLE_COLUMN. On newer versions, each opening img or image tag gets width='100%'
			// inserted, so "<img src=a>" becomes "<img width='100%'  src=a>" and scales to the
			// view width.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
	            content=content.replace("<img", "<img width='100%' ").replace("<image", "<image width='100%' ");
	            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
	            // The content is passed as a string with a null base URL, so relative links in it
	            // have no page to resolve against.
	            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
	        } else {
	        	webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
	        	webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
	        }
			// Setting a WebViewClient keeps link loads inside this WebView. The finished-page hook
			// does nothing.
			webView.setWebViewClient(new WebViewClient(){
				public void onPageFinished(WebView view, String url) {
					
				}
			});
		}
	}

	@Override
	public void initListener() {
		hasBt.setOnClickListener(this);
	}

	@Override
	public void resume() {
	}

	@Override
	public void destroy() {
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.hasBt:
			// The last argument is always false from this screen.
			StoryListActivity.startActivity(getContext(), poemBean,flag,false);
			PageAnimationUtil.right_left(getContext());
			break;
		}
	}
}
