/*
 * Third screen of a three-step selection chain. It receives the bean chosen on ShiListActivity,
 * fetches that item's children by id from the getCityList endpoint, and lets the user mark one.
 * All three screens share the current selection through public static fields on ShengListActivity:
 * sheng, shi and city, each with a matching name. Each screen writes its own level on click and
 * clears it when backing out. Confirming with the right action button copies all three levels to
 * MineDetailActivity.userBean or to preferences, chosen by the "flag" extra. It then resets the
 * shared state and closes all three screens.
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
import com.telravik.online.client.ui.mine.MineDetailActivity;
import com.telravik.online.client.util.PageAnimationUtil;
import com.telravik.online.client.util.PreferencesTool;
import com.telravik.online.client.util.StringUtil;
import com.telravik.online.poem.client.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuListActivity extends BaseActivity {

	private ListView listView;
	private ImageView noDataView;
	private LinearLayout loding;
	private ShiListAdapter adapter;
	private ShiBean bean;
	/**
	 * Taken from the "flag" extra. True sends the confirmed selection to
	 * MineDetailActivity.userBean; false sends it to preferences.
	 */
	private boolean isUser;

	/**
	 * The bean must be non-null with a non-zero id, or initData closes the screen at once. The
	 * flag is forwarded unchanged from ShiListActivity.
	 */
	public static void startActivity(Context context,ShiBean bean,boolean flag) {
		context.startActivity(new Intent(context, QuListActivity.class).putExtra("bean", bean).putExtra("flag", flag));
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
		// The title starts with only the two names chosen on the earlier screens. The third name
		// is appended once an item here is clicked.
		action_title.setText(ShengListActivity.sheng_name+" "+ShengListActivity.shi_name);
		action_right.setText(R.string.ok);
		
		isUser=getIntent().getBooleanExtra("flag", false);
		
		// Unlike the other two screens, this adapter gets false, and a click does not navigate.
		// Each click overwrites ShengListActivity.city and city_name, so only the last tapped item
		// counts. The action value is used as the position passed to setLastPosition.
		adapter = new ShiListAdapter(QuListActivity.this, false, new OnClickLisetener<ShiBean>() {
			@Override
			public void onClicked(int action, int index,ShiBean bean, boolean flag) {
				ShengListActivity.city=bean.getId();
				ShengListActivity.city_name=bean.getName();
				adapter.setLastPosition(action);
				adapter.notifyDataSetChanged();
				action_title.setText(ShengListActivity.sheng_name+" "+ShengListActivity.shi_name+" "+ShengListActivity.city_name);
			}
		});
		listView.setAdapter(adapter);
	}

	@Override
	public void initData(Context mContext) {
		bean=(ShiBean) getIntent().getSerializableExtra("bean");
		// Guards against launches without a usable parent; a zero id is treated like a missing
		// bean.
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
		// The parent's id is the only query parameter; a bean with id 12 sends {"id": 12}.
		HttpGetMethod.getInstance().getData(getContext(), "http://203.0.113.1:8030/mamababy_constant", "/address/getCityList", param, new HttpResultInterface() {
			@Override
			public void onHttpSuccess(String response, int code) {
				loding.setVisibility(View.GONE);
				// A code above zero and a retCode above zero with a non-empty list fill the list.
				// An empty or null list, retCode of zero or less, or code of zero or less shows
				// the no-data image instead. A response failing isVale only hides the loader and
				// leaves both other views as they were.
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
		action_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Confirmation only acts when all three ids are positive. Before any item here is
				// clicked, city is still 0, so the tap is ignored.
				if (ShengListActivity.sheng>0&&ShengListActivity.shi>0&&ShengListActivity.city>0) {
					if (isUser) {
						MineDetailActivity.userBean.setSheng(ShengListActivity.sheng);
						MineDetailActivity.userBean.setEname(ShengListActivity.sheng_name);
						MineDetailActivity.userBean.setShi(ShengListActivity.shi);
						MineDetailActivity.userBean.setIname(ShengListActivity.shi_name);
						MineDetailActivity.userBean.setCity(ShengListActivity.city);
						MineDetailActivity.userBean.setCname(ShengListActivity.city_name);
					}else{
						PreferencesTool.putString(getContext(), "sheng_name", ShengListActivity.sheng_name);
						PreferencesTool.putString(getContext(), "shi_name", ShengListActivity.shi_name);
						PreferencesTool.putString(getContext(), "city_name", ShengListActivity.city_name);
						PreferencesTool.putInt(getContext(), "sheng", ShengListActivity.sheng);
						PreferencesTool.putInt(getContext(), "shi", ShengListActivity.shi);
						PreferencesTool.putInt(getContext(), "city", ShengListActivity.city);
					}
					
					// The reset must come after both branches above, since they read these fields.
					// Reset values are 0 and "", which the > 0 check treats as unchosen.
					ShengListActivity.sheng=0;
					ShengListActivity.shi=0;
					ShengListActivity.city=0;
					ShengListActivity.sheng_name="";
					ShengListActivity.shi_name="";
					ShengListActivity.city_name="";
					// Closes this screen, then ShiListActivity, then ShengListActivity, returning
					// to whatever screen opened the chain.
					AppManager.getAppManager().finishActivity();
					AppManager.getAppManager().finishActivity(ShiListActivity.class);
					AppManager.getAppManager().finishActivity(ShengListActivity.class);
					PageAnimationUtil.downd(getContext());
				}
			}
		});
		action_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Back clears only the third level. The sheng and shi choices stay so
				// ShiListActivity, still underneath, keeps its state.
				ShengListActivity.city=0;
				ShengListActivity.city_name="";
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
		// The hardware back key repeats the action_back steps. It returns true so the default back
		// handling does not also run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ShengListActivity.city=0;
			ShengListActivity.city_name="";
			AppManager.getAppManager().finishActivity();
			PageAnimationUtil.downd(getContext());
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
