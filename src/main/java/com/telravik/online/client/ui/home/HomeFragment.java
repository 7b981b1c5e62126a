/*
 * Builds the home tab: a grid of poem categories, a featured story panel and two ad banners.
 * initData fills the grid from the CACHE_HOME_LIST cache when it holds a non-empty list. Otherwise
 * it calls getHomeTab, which fetches the list and refills that cache. The featured story is always
 * requested by getHotStory, and any copy cached under CACHE_HOME_FAMOUS is shown as well; both
 * routes go through initFamous, which fills the panel and rebinds its click handler. The ad views
 * reload on every resume and stop when the fragment is destroyed, and a signed-in user's details
 * are requested at start.
 */
package com.telravik.online.client.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telravik.online.client.BaseFragment;
import com.telravik.online.client.adapter.HomeGridViewAdapter;
import com.telravik.online.client.bean.PoemBean;
import com.telravik.online.client.bean.StoryBean;
import com.telravik.online.client.bean.UserBean;
import com.telravik.online.client.constant.DataConst;
import com.telravik.online.client.http.HttpGetMethod;
import com.telravik.online.client.http.HttpResultInterface;
import com.telravik.online.client.interfaces.OnClickLisetener;
import com.telravik.online.client.response.ListResponse;
import com.telravik.online.client.response.ModelResponse;
import com.telravik.online.client.util.CollectionUtil;
import com.telravik.online.client.util.PageAnimationUtil;
import com.telravik.online.client.util.StringUtil;
import com.telravik.online.client.widget.AdvShowView;
import com.telravik.online.client.widget.CustomGridView;
import com.telravik.online.poem.client.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 推荐
 */

@SuppressLint("NewApi")
public class HomeFragment extends BaseFragment {
	private CustomGridView gridView;
	private RelativeLayout moreLayout;
	private HomeGridViewAdapter adapter = null;
	private TextView famousStoryTextView;
	private LinearLayout famousLayout;
	private TextView famousTitleTextView;
	private ScrollView scrollView;
	private AdvShowView advShowView;
	private AdvShowView advShowView2;

	@Override
	public int bindLayout() {
		return R.layout.fragment_home;
	}

	@Override
	public void initView(View view) {
		UserBean.userDetail(getContext(), mApplication);
		action_title.setText(R.string.tab_title_01);
		scrollView = (ScrollView) $(R.id.scrollView);
		gridView = (CustomGridView) $(R.id.gridview);
		advShowView = (AdvShowView) $(R.id.adsview);
		advShowView2 = (AdvShowView) $(R.id.adsview2);
		famousStoryTextView = (TextView) view.findViewById(R.id.famous_str);
		famousLayout = (LinearLayout) view.findViewById(R.id.famous_layout);
		famousTitleTextView = (TextView) view.findViewById(R.id.famous_title);
		moreLayout = (RelativeLayout) view.findViewById(R.id.famous_more);
		// Tapping a category opens StoryListActivity for that PoemBean with the flags true and
		// false.
		adapter = new HomeGridViewAdapter(getContext(), new OnClickLisetener<PoemBean>() {
			@Override
			public void onClicked(int type, int position, PoemBean t, boolean isChecked) {
				StoryListActivity.startActivity(getContext(), t, true, false);
				PageAnimationUtil.right_left(getContext());
			}
		});
		gridView.setAdapter(adapter);

	}

	@Override
	public void initData(Context mContext) {
		// A readable cache with a non-empty list is used as is, and no request is sent, so the
		// grid is not refreshed from the network then. A null or empty cached list falls back to
		// getHomeTab.
		if (mApplication.isReadDataCache(DataConst.CACHE_HOME_LIST)) {
			// The unchecked cast relies on getHomeTab having saved a ListResponse<PoemBean> under
			// this key.
			ListResponse<PoemBean> listResponse = (ListResponse<PoemBean>) mApplication
					.readObject(DataConst.CACHE_HOME_LIST);
			if (listResponse != null && CollectionUtil.isValid(listResponse.getResult())) {
				adapter.setData(listResponse.getResult());
				adapter.notifyDataSetChanged();
			} else {
				getHomeTab();
			}
		} else {
			getHomeTab();
		}

		// Only a signed-in user with a stored UserBean gets a user-info request, keyed by their
		// login key.
		if (UserBean.isLogin(mApplication)) {
			UserBean user = UserBean.getUser(mApplication);
			if (user != null)
				getUserInfo(getContext(), user.getLoginkey(), null);
		}

		// Sent on every start whatever the cache holds; its callback saves and shows the newest
		// story.
		getHotStory();

		// Both this cached story and the reply from getHotStory go through initFamous. Whichever
		// call comes later decides the text and the click target.
		if (mApplication.isReadDataCache(DataConst.CACHE_HOME_FAMOUS)) {
			StoryBean storyBean = (StoryBean) mApplication.readObject(DataConst.CACHE_HOME_FAMOUS);
			if (storyBean != null) {
				initFamous(storyBean);
			}

		}
	
	}

	@Override
	public void initListener() {
		// 名著 更多
		moreLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Builds a PoemBean from the R.string.famous text and 1; FamousListActivity uses
				// its name as the title.
				FamousListActivity.startActivity(getContext(),
						new PoemBean(getResources().getString(R.string.famous), 1));
				PageAnimationUtil.right_left(getContext());
			}
		});
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Ads are fetched again on every resume, with separate position constants for the top and
		// bottom banners.
		advShowView.asyncGetAdvList(getContext(), AdvShowView.home_pose_top);
		advShowView2.asyncGetAdvList(getContext(), AdvShowView.home_pose_buttom);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Both ad views are stopped after super.onDestroy.
		advShowView.stop();
		advShowView2.stop();
	}

	/**
	 * 获得首页列表
	 */
	private void getHomeTab() {
		HttpGetMethod.getInstance().getData(getContext(), "http://203.0.113.1:8060/mamababy_poem", "/poem/getHomeShiji",
			null,
				new HttpResultInterface() {
					@Override
					public void onHttpSuccess(String responseResult, int what) {
						// Only what == 1 is handled. The list is cached and shown only when
						// non-empty, so an empty reply never replaces a cached list.
						if (what == 1) {
							ListResponse<PoemBean> listResponse = new Gson().fromJson(
									responseResult, new TypeToken<ListResponse<PoemBean>>() {
									}.getType());
							if (listResponse != null) {
								List<PoemBean> datas = listResponse.getResult();
								if (CollectionUtil.isValid(datas)) {
									// Caches the whole response object, which initData casts back
									// to ListResponse<PoemBean>.
									mApplication.saveObject(listResponse,
											DataConst.CACHE_HOME_LIST);
									adapter.setData(datas);
									adapter.notifyDataSetChanged();
								}
							}
						}
					}
				});
	}

	/**
	 * 获得今日推荐
	 */
	private void getHotStory() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("city", 1);
		HttpGetMethod.getInstance().getData(getContext(), "http://203.0.113.1:8060/mamababy_poem", "/story/selectStoryByHot",
				map, new HttpResultInterface() {
					@Override
					public void onHttpSuccess(String responseResult, int what) {
						if (what == 1) {
							if (StringUtil.isVale(responseResult)) {
								ModelResponse<StoryBean> listResponse = new Gson().fromJson(
										responseResult,
										new TypeToken<ModelResponse<StoryBean>>() {
										}.getType());
								// Success needs a code above 0 and a non-null result; the story is
								// cached before it is shown.
								if (listResponse.getCode() > 0) {
									final StoryBean storyBean = listResponse.getResult();
									if (storyBean != null) {
										mApplication.saveObject(storyBean,
												DataConst.CACHE_HOME_FAMOUS);
										initFamous(storyBean);
									}
								}
							}
						}
					}
				});
	}

	/**
	 * 名著
	 */
	private void initFamous(final StoryBean storyBean) {
		// Each text is set only when non-empty, so a blank name or summary leaves the previous
		// text; e.g. name "X" shows as "《X》".
		if (StringUtil.isVale(storyBean.getName())) {
			famousTitleTextView.setText("《" + storyBean.getName() + "》");
		}

		if (StringUtil.isVale(storyBean.getStr())) {
			famousStoryTextView.setText(storyBean.getStr());
		}

		// 名著详情
		famousLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StoryDetailActivity.startActivity(getContext(), storyBean,
						new PoemBean(getResources().getString(R.string.famous), 1));
				PageAnimationUtil.right_left(getContext());
			}
		});
	}
}
