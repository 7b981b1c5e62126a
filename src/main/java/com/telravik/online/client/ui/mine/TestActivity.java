/*
 * Fills a list with 90 generated ShiBean items. Tapping an item calls login with that item's name
 * as the username and its id, as text, as the password. The login callback then closes the screen.
 * The list is fixed, so paging is disabled and the loading and no-data views stay hidden.
 */
package com.telravik.online.client.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telravik.online.client.AppManager;
import com.telravik.online.client.BaseActivity;
import com.telravik.online.client.adapter.ShiListAdapter;
import com.telravik.online.client.bean.BaseBean;
import com.telravik.online.client.bean.ShiBean;
import com.telravik.online.client.interfaces.OnClickLisetener;
import com.telravik.online.client.widget.XListView;
import com.telravik.online.poem.client.R;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BaseActivity {
    private ImageView noDataView;
    private XListView listView;
    private ShiListAdapter adapter;
    private LinearLayout loding;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, TestActivity.class));
    }

    @Override
    public int bindLayout() {
        return R.layout.storylistview;
    }

    @Override
    public void initView(View view) {
        action_fav.setVisibility(View.GONE);
        action_share.setVisibility(View.GONE);
        noDataView = (ImageView) findViewById(R.id.iv_no_data);
        action_title.setText(R.string.app_name);
        listView = (XListView) findViewById(R.id.listview);
        // Loading more on pull is turned off because every item is created up front in initData.
        listView.setPullLoadEnable(false);
        loding = (LinearLayout) this.findViewById(R.id.loading);
        loding.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
        adapter = new ShiListAdapter(TestActivity.this, false, new OnClickLisetener<ShiBean>() {

            @Override
            public void onClicked(int state, int code, ShiBean bean, boolean flag) {
                // The id becomes a string by concatenation with an empty string, so an id of 10
                // becomes "10".
                String password = bean.getId() + "";
                String username = bean.getName();
                login(TestActivity.this.getContext(), username, password, new OnClickLisetener<BaseBean>() {

                    @Override
                    public void onClicked(int state, int code, BaseBean bean, boolean flag) {
                        // The screen closes as soon as the login callback fires; its state, code
                        // and bean are not checked.
                        AppManager.getAppManager().finishActivity();
                    }
                });
            }
        });
        listView.setAdapter(adapter);
    }

    @Override
    public void initData(Context mContext) {
        List<ShiBean> data = new ArrayList<ShiBean>();
        // The loop runs i from 10 to 99 inclusive, giving 90 items; each item gets i as its first
        // two arguments and a fixed prefix with i appended as its third.
        for (int i = 10; i < 100; i++) {
            ShiBean shiBean = new ShiBean(i, i, "987654321" + i);
            data.add(shiBean);
        }
        adapter.setData(data);
        // The adapter is told its data changed, so the list redraws with the new items.
        adapter.notifyDataSetChanged();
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
