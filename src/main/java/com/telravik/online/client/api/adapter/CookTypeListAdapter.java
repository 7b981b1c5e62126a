/*
 * Binds top-level cook categories to rows that show the category name above a nested grid of its
 * child categories. The click listener given here is not used by the rows themselves. It is handed
 * to each nested CookTypeGrideAdapter, so taps arrive as CookItenBean items from the inner grids.
 */
package com.telravik.online.client.api.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telravik.online.client.api.model.CookResponse;
import com.telravik.online.client.interfaces.OnClickLisetener;
import com.telravik.online.client.widget.CustomGridView;
import com.telravik.online.poem.client.R;

import java.util.ArrayList;
import java.util.List;

public class CookTypeListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Typed for the child item bean because only the nested grids fire it.
     */
    private OnClickLisetener<CookResponse.CookItenBean> lisetener;
    private LayoutInflater inflater;
    /**
     * Each entry supplies a row title through getCategoryInfo and the inner grid's items through
     * getChilds.
     */
    private List<CookResponse.CookChildBean> data = new ArrayList<>();

    public CookTypeListAdapter() {
    }

    public CookTypeListAdapter(Context context, OnClickLisetener<CookResponse.CookItenBean> lisetener) {
        this.context = context;
        this.lisetener = lisetener;
        inflater = LayoutInflater.from(context);
    }

    public List<CookResponse.CookChildBean> getData() {
        return data;
    }

    public void setData(List<CookResponse.CookChildBean> data) {
        this.data = data;
    }


    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.caipu_item_list, null);
            viewHolder.nameTextView = (TextView) convertView.findViewById(R.id.name);
            viewHolder.gridView = (CustomGridView) convertView.findViewById(R.id.gridview);
            convertView.setTag(viewHolder);
        }

        viewHolder = (ViewHolder) convertView.getTag();
        // Each bind builds a new grid adapter and attaches it before filling it, so a recycled row
        // never shows the previous category's children.
        CookTypeGrideAdapter adapter = null;
        if (adapter == null) {
            adapter = new CookTypeGrideAdapter(context, lisetener);
        }
        viewHolder.gridView.setAdapter(adapter);
        final CookResponse.CookChildBean childBean = data.get(position);
        viewHolder.nameTextView.setText(childBean.getCategoryInfo().getName());
        // The inner adapter keeps the childs list by reference; a null list would make its
        // getCount throw.
        adapter.setData(childBean.getChilds());
        adapter.notifyDataSetChanged();


        return convertView;
    }

    class ViewHolder {
        private TextView nameTextView;
        private CustomGridView gridView;
    }


}
