/*
 * Category browser: it fetches the category tree once and lists its child groups through
 * CookTypeListAdapter. Tapping a group opens CookListActivity for that category. The title comes
 * from the launching Intent. Refresh and load-more on the XListView only stop their indicators and
 * fetch nothing.
 */
package com.telravik.online.client.api;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.telravik.online.client.BaseActivity;
import com.telravik.online.client.api.adapter.CookTypeListAdapter;
import com.telravik.online.client.api.model.CookResponse;
import com.telravik.online.client.http.HttpTool;
import com.telravik.online.client.http.StringHandler;
import com.telravik.online.client.interfaces.OnClickLisetener;
import com.telravik.online.client.util.PageAnimationUtil;
import com.telravik.online.client.util.StringUtil;
import com.telravik.online.client.widget.XListView;
import com.telravik.online.poem.client.R;
import com.google.gson.Gson;

import java.util.List;

public class CookTypeActivity extends BaseActivity {

    private XListView listView;
    private CookTypeListAdapter cookListAdapter;
    private ImageView noDataView;


    /**
     * Stores the title under "title", the key initView reads back.
     */
    public static void startActivity(Context context, String title) {
        context.startActivity(new Intent(context, CookTypeActivity.class).putExtra("title", title));
    }

    @Override
    public int bindLayout() {
        return R.layout.caipulistview;
    }

    @Override
    public void initView(View view) {
        String type = getIntent().getStringExtra("title");
        action_title.setText(type);
        noDataView = findViewById(R.id.iv_no_data);
        listView = findViewById(R.id.listview);
        cookListAdapter = new CookTypeListAdapter(this, new OnClickLisetener<CookResponse.CookItenBean>() {
            @Override
            public void onClicked(int type1, int type2, CookResponse.CookItenBean cookItenBean, boolean result) {
                CookListActivity.startActivity(CookTypeActivity.this,cookItenBean);
                PageAnimationUtil.right_left(getContext());
            }
        });
        listView.setAdapter(cookListAdapter);
    }

    @Override
    public void initData(Context mContext) {
        // Clears any refresh or footer state before the single request is sent.
        onLoaded();
        getData();
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                onLoaded();
            }

            @Override
            public void onLoadMore() {
                onLoaded();
            }
        });
    }

    /**
     * Single request with no paging. Only a msg equal to success, ignoring case, with a non-empty
     * childs list updates the adapter. Any other outcome leaves the list as it was.
     */
    private void getData() {
        String url = "http://apicloud.mob.com/v1/cook/category/query?key=YOUR_MOB_APP_KEY";
        HttpTool.get(getContext(), url, new StringHandler(loading) {
            @Override
            public void success(String result) {
                // The indicators stop before parsing, so they stop even when the body is empty or
                // is not a success.
                onLoaded();
                if (StringUtil.isVale(result)) {
                    Gson gson = new Gson();
                    CookResponse baseResponse = gson.fromJson(result, CookResponse.class);
                    if (baseResponse != null && "success".equalsIgnoreCase(baseResponse.getMsg())) {
                        CookResponse.CookResultBean resultBean = baseResponse.getResult();
                        if (resultBean != null) {
                            List<CookResponse.CookChildBean> dataList = resultBean.getChilds();
                            if (dataList != null && dataList.size() > 0) {
                                cookListAdapter.setData(dataList);
                                cookListAdapter.notifyDataSetChanged();
                            }

                        }
                    }
                }

            }

            @Override
            public void failure(int code, String responseBody, Throwable throwable) {
                // A failure only stops the indicators; the adapter keeps whatever it already
                // showed.
                onLoaded();
            }
        });
    }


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
