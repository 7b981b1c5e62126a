/*
 * Binds child categories to grid cells that show each category's name, and reports a tap on the
 * name to the OnClickLisetener along with that category. CookTypeListAdapter builds one of these
 * for the nested grid in each of its rows.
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
import com.telravik.online.poem.client.R;

import java.util.ArrayList;
import java.util.List;

public class CookTypeGrideAdapter extends BaseAdapter {

    private Context context;
    private OnClickLisetener<CookResponse.CookItenBean> lisetener;
    private LayoutInflater inflater;
    /**
     * Starts empty, so the grid shows no cells until setData. A null list passed to setData would
     * make getCount throw.
     */
    private List<CookResponse.CookItenBean> data = new ArrayList<>();

    public CookTypeGrideAdapter() {
    }

    public CookTypeGrideAdapter(Context context, OnClickLisetener<CookResponse.CookItenBean> lisetener) {
        this.context = context;
        this.lisetener = lisetener;
        inflater = LayoutInflater.from(context);
    }

    public List<CookResponse.CookItenBean> getData() {
        return data;
    }

    public void setData(List<CookResponse.CookItenBean> data) {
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
            // Each new cell is inflated from caipu_item_gride, which must contain a view with id
            // name.
            convertView = inflater.inflate(R.layout.caipu_item_gride, null);
            viewHolder.nameTextView = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(viewHolder);
        }

        viewHolder = (ViewHolder) convertView.getTag();

        final CookResponse.CookItenBean childBean = data.get(position);
        // Each item must carry non-null category info, or this line throws.
        viewHolder.nameTextView.setText(childBean.getCategoryInfo().getName());
        // Only the name text view is clickable, so taps elsewhere in the cell are not reported.
        // The listener is set again on each bind so a recycled cell reports its current item.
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
