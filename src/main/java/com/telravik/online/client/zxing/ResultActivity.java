/*
 * Shows a text result that arrives as an intent extra, keeping the screen on while visible.
 * onCreate reads the text, closes the screen if it is null or empty, and wires two buttons: one
 * closes the page, the other opens CaptureActivity and then closes this page. The hardware back
 * key takes the same close path as the back button.
 */
package com.telravik.online.client.zxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.telravik.online.client.util.ActionBarUtil;
import com.telravik.online.client.util.PageAnimationUtil;
import com.telravik.online.poem.client.R;
import com.umeng.analytics.MobclickAgent;

public class ResultActivity extends Activity {

	private ImageButton backBtn;
	private String result;
	private TextView circleBtn;
	private TextView resultTextView;

	/**
	 * The text travels under the "result" key, which onCreate reads back with the same key.
	 */
	public static void startActivity(Context context, String result) {
		context.startActivity(new Intent(context, ResultActivity.class).putExtra(
				"result", result));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_result);
		result = getIntent().getStringExtra("result");

		ActionBarUtil.initSystemBar(this, R.color.home_title);
		backBtn = (ImageButton) findViewById(R.id.action_back);
		circleBtn = (TextView)findViewById(R.id.action_circle);
		resultTextView = (TextView) findViewById(R.id.result);
		// finish() only asks for the activity to close, so the setup below still runs with the
		// null or empty value.
		if (result == null || result.length() == 0) {
			finish();
		}
		resultTextView.setText(result);
		backBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				PageAnimationUtil.downd(ResultActivity.this);
			}
		});
		 circleBtn.setOnClickListener(new View.OnClickListener() {
			 
				@Override
				public void onClick(View v) {
					// CaptureActivity is started before this page finishes, so the scanner appears
					// once this page closes.
					CaptureActivity.startActivity(ResultActivity.this);
					finish();
					PageAnimationUtil.downd(ResultActivity.this);
				}
			});
		 
		 
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with the call in onPause so the analytics library can count this screen's visible
		// time.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 判断back键是否按下，是则不进行退出整个框架
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			PageAnimationUtil.downd(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
