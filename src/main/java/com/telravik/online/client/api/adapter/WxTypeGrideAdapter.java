/*
 * Binds article categories to grid cells that show each category's name, and reports a tap on the
 * name to the OnClickLisetener with that category. WxTypeActivity fills it once its category
 * request succeeds, and the views are reused through a ViewHolder in each cell's tag.
 */
package com.telravik.online.client.api.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telravik.online.client.api.model.WxTypeResponse;
import com.telravik.online.client.interfaces.OnClickLisetener;
import com.telravik.online.poem.client.R;

import java.util.ArrayList;
import java.util.List;

public class WxTypeGrideAdapter extends BaseAdapter {

    private Context context;
    private OnClickLisetener<WxTypeResponse.WxTypeBean> lisetener;
    private LayoutInflater inflater;
    /**
     * Starts empty, so the grid shows nothing before setData. The list is kept by reference, and a
     * null one would make getCount throw.
     */
    private List<WxTypeResponse.WxTypeBean> data = new ArrayList<>();

    public WxTypeGrideAdapter() {
    }

    public WxTypeGrideAdapter(Context context, OnClickLisetener<WxTypeResponse.WxTypeBean> lisetener) {
        this.context = context;
        this.lisetener = lisetener;
        inflater = LayoutInflater.from(context);
    }

    public List<WxTypeResponse.WxTypeBean> getData() {
        return data;
    }

    public void setData(List<WxTypeResponse.WxTypeBean> data) {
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
            // Uses the same cell layout as CookTypeGrideAdapter, which must contain a view with id
            // name.
            convertView = inflater.inflate(R.layout.caipu_item_gride, null);
            viewHolder.nameTextView = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(viewHolder);
        }

        viewHolder = (ViewHolder) convertView.getTag();

        final WxTypeResponse.WxTypeBean childBean = data.get(position);
        viewHolder.nameTextView.setText(childBean.getName());
        // Only the name text is clickable. The listener is set again on each bind so a recycled
        // cell reports its current category, passing state 1, code 1 and false.
        viewHolder.nameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lisetener.onClicked(1, 1, childBean, false);
            }
        });
        return convertView;
    }

    class ViewHolder {
        private TextView nameTextView;


    }


}
