/*
 * Activity form of the cached product list with two ad banners, started through the static
 * startActivity. It uses the same cache key, DataConst.CACHE_INFO_LIST, and the same
 * /poem/getIndexPoemer request as the info tab's fragment, so either screen can fill the cache the
 * other reads. initView wires the adapter and views that initData then fills through
 * getCourseFromCache. A non-empty network reply is cached and shown; any other reply shows the
 * no-data image. Ad loading starts on each resume and stops on destroy.
 */
package com.telravik.online.client.ui.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telravik.online.client.BaseActivity;
import com.telravik.online.client.adapter.ProductListAdapter;
import com.telravik.online.client.bean.PoemBean;
import com.telravik.online.client.bean.ProductListBean;
import com.telravik.online.client.constant.DataConst;
import com.telravik.online.client.http.HttpGetMethod;
import com.telravik.online.client.http.HttpResultInterface;
import com.telravik.online.client.interfaces.OnClickLisetener;
import com.telravik.online.client.response.ListResponse;
import com.telravik.online.client.ui.home.StoryListActivity;
import com.telravik.online.client.util.CollectionUtil;
import com.telravik.online.client.util.PageAnimationUtil;
import com.telravik.online.client.widget.AdvShowView;
import com.telravik.online.poem.client.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

@SuppressLint("NewApi")
public class PoemerFragmentActivity extends BaseActivity {

	private TextView titleTextView;
	private AdvShowView advShowView;
	private AdvShowView advShowView2;
	protected ListView listView;
	protected ImageView noDataView;
	private ProductListAdapter productListAdapter;

	/**
	 * Starts this screen from any Context using an explicit intent with no extras.
	 */
	public static void startActivity(Context context) {
		Intent intent = new Intent(context, PoemerFragmentActivity.class);
		context.startActivity(intent);
	}
	@Override
	public int bindLayout() {
		return R.layout.fragment_info;
	}

	public void initView(View v) {
		titleTextView = $(R.id.action_title);
		// The title first shows the tab_title_05 string; onResume later sets it to tab_title_02.
		titleTextView.setText(R.string.tab_title_05);

		advShowView = $(R.id.adsview);
		advShowView2 = $(R.id.adsview2);

		listView = $(R.id.listView);
		noDataView = $(R.id.iv_no_data);
		// Rows are handed to StoryListActivity with both flags false, followed by the slide
		// animation.
		productListAdapter = new ProductListAdapter(getContext(),
				new OnClickLisetener<PoemBean>() {
					public void onClicked(int state, int code,
										  PoemBean value, boolean flag) {
						StoryListActivity
								.startActivity(getContext(), value, false,false);
						PageAnimationUtil.right_left(getContext());
					}
				});
		listView.setAdapter(productListAdapter);
	}

	public void initData(Context mContext) {
		getCourseFromCache();
	}

	private void getCourseFromCache() {
		// Shown directly only when a readable cache entry holds a list that passes
		// CollectionUtil.isValid; every other case goes to the network.
		if (mApplication.isReadDataCache(DataConst.CACHE_INFO_LIST)) {
			// readObject loses the generic type, so the cast back to ListResponse<ProductListBean>
			// is unchecked.
			@SuppressWarnings("unchecked")
			ListResponse<ProductListBean> response = (ListResponse<ProductListBean>) mApplication
					.readObject(DataConst.CACHE_INFO_LIST);
			if ((response == null)
					|| !CollectionUtil.isValid(response.getResult())) {
				getProductList(getContext());
			} else {
				productListAdapter.setData(response.getResult());
				productListAdapter.notifyDataSetChanged();
				noDataView.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
			}
		} else {
			getProductList(getContext());
		}
	}

	public void initListener() {

	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();
		titleTextView.setText(res.getString(R.string.tab_title_02));
		// Both ad slots are fetched again asynchronously each time the screen resumes.
		advShowView.asyncGetAdvList(getContext(), AdvShowView.info_pose_top);
		advShowView2.asyncGetAdvList(getContext(), AdvShowView.info_pose_middle);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The ad views are stopped after the superclass has handled destroy.
		advShowView.stop();
		advShowView2.stop();
	}

	protected void getProductList(final Context mContext) {
		HttpGetMethod.getInstance().getData(mContext, "http://203.0.113.10:8060/api", "/poem/getIndexPoemer",
				null, new HttpResultInterface() {

					public void onHttpSuccess(String str, int flag) {
						// A flag of 1 is the only path that parses the reply; all other flags show
						// the no-data image.
						if (flag == 1) {
							ListResponse<ProductListBean> response = new Gson()
									.fromJson(
											str,
											new TypeToken<ListResponse<ProductListBean>>() {
											}.getType());
							if (response != null) {
								List<ProductListBean> list = response.getResult();
								if (CollectionUtil.isValid(list)) {
									// Caching only a non-empty list keeps a failed or empty reply
									// from overwriting data the fragment may still read.
									mApplication.saveObject(response,
											DataConst.CACHE_INFO_LIST);
									noDataView.setVisibility(View.GONE);
									listView.setVisibility(View.VISIBLE);
									productListAdapter.setData(list);
									productListAdapter.notifyDataSetChanged();
								} else {
									noDataView.setVisibility(View.VISIBLE);
									listView.setVisibility(View.GONE);
								}
							} else {
								noDataView.setVisibility(View.VISIBLE);
								listView.setVisibility(View.GONE);
							}
						} else {
							noDataView.setVisibility(View.VISIBLE);
							listView.setVisibility(View.GONE);
						}
					}
				});
	}

	/**
	 * resume and destroy are hooks declared by the supertype; this screen does its work in
	 * onResume and onDestroy instead.
	 */
	@Override
	public void resume() {

	}

	@Override
	public void destroy() {

	}

	/**
	 * Pointer capture changes are not handled by this screen.
	 */
	@Override
	public void onPointerCaptureChanged(boolean b) {

	}
}
