/*
 * Second screen of the selection chain. It receives the first-level bean, fetches its children by
 * id from getShiList, and titles itself with ShengListActivity.sheng_name. A click stores the
 * child's id and name in ShengListActivity.shi and shi_name, then opens QuListActivity with that
 * bean and the same flag. Backing out clears the second and third levels but keeps the first.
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShiListActivity extends BaseActivity {

	private ListView listView;
	private ImageView noDataView;
	private LinearLayout loding;
	private ShiListAdapter adapter;
	private ShiBean bean;
	/**
	 * Not used here beyond forwarding to QuListActivity.
	 */
	private boolean isUser;
	
	public static void startActivity(Context context,ShiBean bean,boolean isUser) {
		context.startActivity(new Intent(context, ShiListActivity.class).putExtra("bean", bean).putExtra("flag", isUser));
	}

	@Override
	public int bindLayout() {
		return R.layout.shenglistview;
	}

	@Override
	public void initView(View view) {
		action_fav.setVisibility(View.GONE);
		action_share.setVisibility(View.GONE);
		noDataView = (ImageView) findViewById(R.id.iv_no_data);
		listView = (ListView) findViewById(R.id.listview);
		loding = (LinearLayout) findViewById(R.id.loading);
		// This relies on ShengListActivity having set sheng_name in its click handler before
		// launching this screen.
		action_title.setText(ShengListActivity.sheng_name);
		
		isUser=getIntent().getBooleanExtra("flag", false);
		
		adapter = new ShiListAdapter(ShiListActivity.this, true, new OnClickLisetener<ShiBean>() {
			@Override
			public void onClicked(int action, int index,ShiBean bean, boolean flag) {
				// The static fields are written before QuListActivity starts, because that screen
				// builds its title from sheng_name and shi_name in initView.
				ShengListActivity.shi=bean.getId();
				ShengListActivity.shi_name=bean.getName();
				adapter.setLastPosition(action);
				adapter.notifyDataSetChanged();
				QuListActivity.startActivity(getContext(), bean,isUser);
				PageAnimationUtil.right_left(getContext());
			}
		});
		listView.setAdapter(adapter);
	}

	@Override
	public void initData(Context mContext) {
		bean=(ShiBean) getIntent().getSerializableExtra("bean");
		// A missing bean or an id of 0 closes the screen without a request.
		if (bean==null||bean.getId()==0) {
			AppManager.getAppManager().finishActivity();
			return;
		}
		loding.setVisibility(View.VISIBLE);
		getData(mContext,bean);
	}

	private void getData(Context mContext,ShiBean bean) {
		Map<String, Object> param=new HashMap<>();
		param.put("id", bean.getId());
		// Sends the parent's id as "id". Results land in the same adapter and views as on the
		// other two screens.
		HttpGetMethod.getInstance().getData(getContext(), "http://203.0.113.1:8030/mamababy_constant", "/address/getShiList", param, new HttpResultInterface() {
			@Override
			public void onHttpSuccess(String response, int code) {
				loding.setVisibility(View.GONE);
				if (code>0) {
					if (StringUtil.isVale(response)) {
						ListResponse<ShiBean> listResponse = new Gson().fromJson(response, new TypeToken<ListResponse<ShiBean>>() {}.getType());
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
				// Only the second and third levels are cleared. ShengListActivity stays underneath
				// with its own choice still recorded in sheng and sheng_name.
				ShengListActivity.city=0;
				ShengListActivity.city_name="";
				ShengListActivity.shi=0;
				ShengListActivity.shi_name="";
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
		// Same reset as action_back, then consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ShengListActivity.city=0;
			ShengListActivity.city_name="";
			ShengListActivity.shi=0;
			ShengListActivity.shi_name="";
			AppManager.getAppManager().finishActivity();
			PageAnimationUtil.downd(getContext());
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
