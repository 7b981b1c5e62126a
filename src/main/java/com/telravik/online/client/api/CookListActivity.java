/*
 * Paged recipe list for the category passed in the Intent. getData fetches one page by category id
 * and page number. It adds the results to mData, which is replaced when page 1 returns rows, and
 * keeps the latest page in resultData, which decides whether more can load. Pull-to-refresh goes
 * back to page 1 and load-more moves to the next page. Tapping a row opens CookDetailActivity.
 */
package com.telravik.online.client.api;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.telravik.online.client.BaseActivity;
import com.telravik.online.client.api.adapter.CookListAdapter;
import com.telravik.online.client.api.model.CaipuResponse;
import com.telravik.online.client.api.model.CookResponse;
import com.telravik.online.client.http.HttpTool;
import com.telravik.online.client.http.StringHandler;
import com.telravik.online.client.interfaces.OnClickLisetener;
import com.telravik.online.client.util.CollectionUtil;
import com.telravik.online.client.util.PageAnimationUtil;
import com.telravik.online.client.util.StringUtil;
import com.telravik.online.client.util.ToastTool;
import com.telravik.online.client.widget.XListView;
import com.telravik.online.poem.client.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CookListActivity extends BaseActivity {

    private XListView listView;
    private CookListAdapter adapter;
    private CookResponse.CookItenBean bean;
    /**
     * Every row shown so far, across pages; the whole list is handed to the adapter after each
     * response.
     */
    private List<CaipuResponse.CaipuBean> mData = null;
    /**
     * Rows from the most recent response only. It is cleared before each request, so it stays
     * empty if a request brings nothing.
     */
    private List<CaipuResponse.CaipuBean> resultData = new ArrayList<>();
    /**
     * 1-based page number sent with each request.
     */
    private int page = 1;
    private ImageView noDataView;


    public static void startActivity(Context context, CookResponse.CookItenBean bean) {
        context.startActivity(new Intent(context, CookListActivity.class).putExtra("bean", bean));
    }

    @Override
    public int bindLayout() {
        return R.layout.caipulistview;
    }

    @Override
    public void initView(View view) {
        bean = (CookResponse.CookItenBean) getIntent().getSerializableExtra("bean");
        if (bean == null) {
            finish();
        }
        // Created here rather than at the field, before the first getData runs from initData.
        mData = new ArrayList<>();
        action_title.setText(bean.getCategoryInfo().getName());
        noDataView = (ImageView) findViewById(R.id.iv_no_data);
        listView = findViewById(R.id.listview);
        listView.setPullLoadEnable(true);
        adapter = new CookListAdapter(this, new OnClickLisetener<CaipuResponse.CaipuBean>() {
            @Override
            public void onClicked(int type1, int type2, CaipuResponse.CaipuBean caipuBean, boolean result) {
                CookDetailActivity.startActivity(CookListActivity.this, caipuBean);
                PageAnimationUtil.right_left(CookListActivity.this);
            }
        });
        listView.setAdapter(adapter);

    }

    @Override
    public void initData(Context mContext) {
        getData();
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over at page 1 and turns load-more back on after a short page
                // has turned it off.
                page = 1;
                listView.setPullLoadEnable(true);
                getData();
            }

            @Override
            public void onLoadMore() {
                // The page advances only when the last response had rows; after an empty or failed
                // page, the counter stays where it was.
                if (CollectionUtil.isValid(resultData)) {
                    page++;
                    getData();
                }
            }
        });
    }

    private void getData() {
        // resultData is cleared before the request, so a failed or empty response counts as zero
        // rows in the checks below.
        String url = "http://apicloud.mob.com/v1/cook/menu/search?key=YOUR_MOB_APP_KEY&cid=" + bean.getCategoryInfo().getCtgId() + "&page=" + page;
        resultData.clear();
        HttpTool.get(getContext(), url, new StringHandler(loading) {
            @Override
            public void success(String result) {
                onLoad();
                if (StringUtil.isVale(result)) {
                    Gson gson = new Gson();
                    CaipuResponse caipuResponse = gson.fromJson(result, CaipuResponse.class);
                    if (caipuResponse != null && "success".equalsIgnoreCase(caipuResponse.getMsg())) {
                        CaipuResponse.CaipuResultBean resultBean = caipuResponse.getResult();
                        if (resultBean != null) {
                            List<CaipuResponse.CaipuBean> dataList = resultBean.getList();
                            if (dataList != null && dataList.size() > 0) {
                                // Page 1 with rows replaces the old list; page 1 with no rows
                                // keeps the old rows.
                                if (page == 1) {
                                    mData.clear();
                                }
                                resultData = dataList;
                                mData.addAll(dataList);
                            }

                        }

                    }
                }
                // Fewer than 10 rows means the end of the list. For example, page 3 returning 4
                // rows appends them, shows the no-more toast and turns off load-more. On page 1
                // the same cut-off happens without the toast.
                if (resultData.size() < 10) {
                    if (page > 1) {
                        ToastTool.toastMessage(getContext(), "没有更多内容了");
                    }
                    onLoaded();
                    listView.setPullLoadEnable(false);
                }

                // The empty-state image shows only when no rows have been collected on any page.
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
            public void failure(int code, String responseBody, Throwable throwable) {
                onLoad();
                onLoaded();
                listView.setPullLoadEnable(false);
                listView.setVisibility(View.VISIBLE);
                noDataView.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Ends both the refresh and load-more indicators. onLoaded below differs only in calling
     * stopLoaded on the list footer.
     */
    private void onLoad() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime("刚刚");
    }

    private void onLoaded() {
        listView.stopRefresh();
        listView.stopLoaded();
        listView.setRefreshTime("刚刚");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }
}
