/*
 * First screen of the selection chain. It loads the top-level list from getShengList with no
 * parameters. A click records the item's id and name in sheng and sheng_name, then opens
 * ShiListActivity with the clicked bean and the flag. The static fields declared here are the
 * shared selection state that ShiListActivity and QuListActivity also read and write. Leaving this
 * screen clears every level of it.
 */
package com.telravik.online.client.ui.home;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.telravik.online.client.AppManager;
import com.telravik.online.client.BaseActivity;
import com.telravik.online.client.adapter.ShiListAdapter;
import com.telravik.online.client.bean.ShiBean;
import com.telravik.online.client.http.HttpGetMethod;
import com.telravik.online.client.http.HttpResultInterface;
import com.telravik.online.client.interfaces.OnClickLisetener;
import com.telravik.online.client.response.ListResponse;
import com.telravik.online.client.util.PageAnimationUtil;
import com.telravik.online.client.util.StringUtil;
import com.telravik.online.poem.client.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 省列表
 */
public class ShengListActivity extends BaseActivity {

	private ListView listView;
	private ImageView noDataView;
	private LinearLayout loding;
	private ShiListAdapter adapter;
	/**
	 * Only city has an explicit initializer, but static ints default to 0, so all three start at
	 * 0. A value of 0 means no choice, which is what QuListActivity's > 0 check relies on.
	 */
	public static int sheng,shi,city=0;
	/**
	 * These are null until first assigned, and "" after any reset. QuListActivity concatenates
	 * them into its title either way.
	 */
	public static String sheng_name,shi_name,city_name;
	private boolean isUser;

	public static void startActivity(Context context,boolean flag) {
		context.startActivity(new Intent(context, ShengListActivity.class).putExtra("flag", flag));
	}

	@Override
	public int bindLayout() {
		return R.layout.shenglistview;
	}

	@Override
	public void initView(View view) {
		// The flag is not used on this screen; it is only forwarded to ShiListActivity.
		isUser=getIntent().getBooleanExtra("flag", false);
		action_fav.setVisibility(View.GONE);
		action_share.setVisibility(View.GONE);
		noDataView = (ImageView) findViewById(R.id.iv_no_data);
		listView = (ListView) findViewById(R.id.listview);
		loding = (LinearLayout) findViewById(R.id.loading);
		
		action_title.setText("选择城市");
		
		adapter = new ShiListAdapter(ShengListActivity.this, true, new OnClickLisetener<ShiBean>() {
			@Override
			public void onClicked(int action, int index,ShiBean bean, boolean flag) {
				// The id and name are stored before starting ShiListActivity because that screen
				// reads sheng_name for its title in initView.
				sheng=bean.getId();
				sheng_name=bean.getName();
				adapter.setLastPosition(action);
				adapter.notifyDataSetChanged();
				ShiListActivity.startActivity(getContext(), bean,isUser);
				PageAnimationUtil.right_left(getContext());
			}
		});
		listView.setAdapter(adapter);
	}

	@Override
	public void initData(Context mContext) {
		loding.setVisibility(View.VISIBLE);
		getData(mContext);
	}

	private void getData(Context mContext) {
		// No parameters are needed at the top level. The response handling mirrors the other two
		// screens: a non-empty list fills the adapter, and an empty list or non-positive code
		// shows the no-data image.
		HttpGetMethod.getInstance().getData(getContext(), "http://203.0.113.1:8030/mamababy_constant", "/address/getShengList", null, new HttpResultInterface() {
			@Override
			public void onHttpSuccess(String result, int code) {
				loding.setVisibility(View.GONE);
				if (code>0) {
					if (StringUtil.isVale(result)) {
						ListResponse<ShiBean> listResponse = new Gson().fromJson(result, new TypeToken<ListResponse<ShiBean>>() {}.getType());
						int retCode = listResponse.getCode();
						if (retCode > 0) {
							List<ShiBean> list = listResponse.getResult();
							if (list != null && list.size() > 0) {
								noDataView.setVisibility(View.GONE);
								listView.setVisibility(View.VISIBLE);
								adapter.setData(list);
								adapter.notifyDataSetChanged();
							} else {
								noDataView.setVisibility(View.VISIBLE);
								listView.setVisibility(View.GONE);
							}
						} else {
							noDataView.setVisibility(View.VISIBLE);
							listView.setVisibility(View.GONE);
						}
					}
				}else{
					loding.setVisibility(View.GONE);
					noDataView.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
				}
			}
		});
	}

	@Override
	public void initListener() {
		action_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Backing out of the first screen abandons the whole chain, so all three levels
				// and their names are cleared.
				city=0;
				city_name="";
				shi=0;
				shi_name="";
				sheng=0;
				sheng_name="";
				AppManager.getAppManager().finishActivity();
				PageAnimationUtil.downd(getContext());
			}
		});
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void destroy() {
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Mirrors the action_back handler and consumes the key by returning true.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			city=0;
			city_name="";
			shi=0;
			shi_name="";
			sheng=0;
			sheng_name="";
			AppManager.getAppManager().finishActivity();
			PageAnimationUtil.downd(getContext());
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
