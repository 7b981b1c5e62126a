/*
 * Shows a paged list of articles for one category passed in the launching intent, fetched from a
 * remote search endpoint, and opens an article in a web view when its row is tapped. initView
 * reads the category and wires up the adapter. initData sends the first request and installs the
 * pull-to-refresh and load-more handlers. getData's callback merges each page into mData, decides
 * whether paging continues and toggles the empty-state image. The page counter, resultData and
 * mData are shared by these handlers, and the adapter holds the same mData list object.
 */
package com.telravik.online.client.api;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.telravik.online.client.BaseActivity;
import com.telravik.online.client.api.adapter.WxListAdapter;
import com.telravik.online.client.api.model.WxResponse;
import com.telravik.online.client.api.model.WxTypeResponse;
import com.telravik.online.client.http.HttpTool;
import com.telravik.online.client.http.StringHandler;
import com.telravik.online.client.interfaces.OnClickLisetener;
import com.telravik.online.client.ui.WebViewActivity;
import com.telravik.online.client.util.CollectionUtil;
import com.telravik.online.client.util.PageAnimationUtil;
import com.telravik.online.client.util.StringUtil;
import com.telravik.online.client.util.ToastTool;
import com.telravik.online.client.widget.XListView;
import com.telravik.online.poem.client.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class WxListActivity extends BaseActivity {

    /**
     * Category chosen on the previous screen. Its cid selects which articles the request returns,
     * and its name becomes the screen title.
     */
    private WxTypeResponse.WxTypeBean bean;
    private ImageView noDataView;
    private XListView listView;
    private WxListAdapter adapter;

    /**
     * Every row loaded so far across all pages. It is created in initView and handed to the
     * adapter by reference in getData, so changes here appear after notifyDataSetChanged.
     */
    private List<WxResponse.WxBean> mData = null;
    /**
     * Rows from the latest response only. It is emptied before each request and then read by
     * onLoadMore and by the short-page test.
     */
    private List<WxResponse.WxBean> resultData = new ArrayList<>();

    /**
     * 1-based page number sent with each request. Load-more raises it and refresh resets it to 1.
     */
    private int page = 1;

    /**
     * The extra key "bean" must match the key initView reads back with getSerializableExtra.
     */
    public static void startActivity(Context context, WxTypeResponse.WxTypeBean bean) {
        context.startActivity(new Intent(context, WxListActivity.class).putExtra("bean", bean));
    }

    @Override
    public int bindLayout() {
        return R.layout.caipulistview;
    }

    @Override
    public void initView(View view) {
        bean = (WxTypeResponse.WxTypeBean) getIntent().getSerializableExtra("bean");
        // Without a category there is nothing to query, so the screen closes.
        if (bean == null) {
            finish();
            return;
        }
        mData = new ArrayList<>();
        action_title.setText(bean.getName());
        noDataView = (ImageView) findViewById(R.id.iv_no_data);
        listView = (XListView) findViewById(R.id.listview);
        listView.setPullLoadEnable(true);


        // A row whose source URL does not pass StringUtil.isVale is ignored instead of opening an
        // empty web view.
        adapter = new WxListAdapter(this, new OnClickLisetener<WxResponse.WxBean>() {
            @Override
            public void onClicked(int state, int code, WxResponse.WxBean bean, boolean biaoti) {
                if (bean != null) {
                    String url = bean.getSourceUrl();
                    if (StringUtil.isVale(url)) {
                        WebViewActivity.startActivity(getContext(), url);
                        PageAnimationUtil.right_left(getContext());
                    }
                }
            }
        });

        listView.setAdapter(adapter);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Context mContext) {
        getData();
        listView.setXListViewListener(new XListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                // Load-more is switched off after a short page or a failure, so a refresh turns it
                // back on and starts again from page 1.
                listView.setPullLoadEnable(true);
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Asks for the next page only when the last response held rows. After a failure
                // resultData stays empty, so page is not advanced.
                if (CollectionUtil.isValid(resultData)) {
                    page++;
                    getData();
                }
            }
        });
    }

    private void getData() {
        // Cleared first so that a failed, empty or non-success response leaves it empty and the
        // size check below stops paging.
        resultData.clear();
        String url = "http://apicloud.mob.com/wx/article/search?key=YOUR_APP_KEY&cid=" + bean.getCid() + "&page=" + page;
        HttpTool.get(getContext(), url, new StringHandler(loading) {
            @Override
            public void success(String result) {
                onLoad();
                if (StringUtil.isVale(result)) {
                    WxResponse response = new Gson().fromJson(result, WxResponse.class);
                    if (response != null) {
                        if ("success".equalsIgnoreCase(response.getMsg())) {
                            WxResponse.WxPageResponse resultBean = response.getResult();
                            if (resultBean != null){
                                List<WxResponse.WxBean> list = resultBean.getList();

                                if (list != null && list.size() > 0) {
                                    // Page 1 comes from the first load or a refresh, so earlier
                                    // rows are dropped instead of duplicated.
                                    if (page == 1) {
                                        mData.clear();
                                    }

                                    resultData = list;
                                    mData.addAll(list);

                                }
                            }
                        }
                    }
                }

                // Fewer than 10 rows marks the last page. For example, page 3 returning 4 rows
                // shows a toast saying there is no more content and turns off load-more, while
                // page 1 returning 4 rows turns it off with no toast. A response whose msg is not
                // "success" also ends up here with size 0.
                if (resultData.size() < 10) {
                    if (page > 1) {
                        ToastTool.toastMessage(getContext(), "没有更多内容了");
                    }
                    onLoaded();
                    listView.setPullLoadEnable(false);
                }

                // The list stays visible in both branches; only the no-data image changes.
                if (mData.isEmpty()) {
                    listView.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.VISIBLE);
                } else {
                    listView.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                }

                adapter.setData(mData);
                adapter.notifyDataSetChanged();


            }

            @Override
            public void failure(int statusCode, String responseString, Throwable throwable) {
                // On failure both loading indicators stop and load-more is disabled until the next
                // refresh. The no-data image is hidden, so rows already shown stay on screen.
                onLoad();
                onLoaded();
                listView.setPullLoadEnable(false);
                listView.setVisibility(View.VISIBLE);
                noDataView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Ends the refresh and load-more indicators and sets the refresh time label to "just now".
     * success calls it first so the header and footer settle whatever the result.
     */
    private void onLoad() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime("刚刚");
    }

    /**
     * Same as onLoad except it calls stopLoaded instead of stopLoadMore; it is used when paging
     * ends.
     */
    private void onLoaded() {
        listView.stopRefresh();
        listView.stopLoaded();
        listView.setRefreshTime("刚刚");
    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }

}
