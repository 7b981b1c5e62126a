/*
 * Binds a list of PoemBean to grid cells inflated from item_home_adapter, showing a name and a
 * rounded picture. Each cell's ViewHolder is kept in its tag. A tap on a cell passes that cell's
 * bean to the OnClickLisetener. The list is replaced through setData, and the caller must notify
 * the adapter afterwards.
 */
package com.telravik.online.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telravik.online.client.bean.PoemBean;
import com.telravik.online.client.interfaces.OnClickLisetener;
import com.telravik.online.client.util.ImageLoderUtil;
import com.telravik.online.client.widget.RoundImageView;
import com.telravik.online.poem.client.R;

import java.util.ArrayList;
import java.util.List;

public class HomeGridViewAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private OnClickLisetener<PoemBean> lisetener;
    private List<PoemBean> data = new ArrayList<>();


    /**
     * Leaves inflater and lisetener unset. Only the two-argument constructor assigns them, and
     * getView uses both.
     */
    public HomeGridViewAdapter() {
    }

    public HomeGridViewAdapter(Context context, OnClickLisetener<PoemBean> lisetener) {

        this.lisetener = lisetener;
        inflater = LayoutInflater.from(context);
    }

    public List<PoemBean> getData() {
        return data;
    }

    /**
     * Stores the reference without notifying the adapter. The list must be non-null, because
     * getCount reads its size.
     */
    public void setData(List<PoemBean> data) {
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
    public View getView(final int position, View contentView, ViewGroup parent) {
        // Only a freshly inflated cell gets a new holder. The holder is then read back from the
        // tag on every call, whether the cell is new or recycled.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.item_home_adapter, null);
            ViewHolder holder = new ViewHolder();
            holder.layout = (LinearLayout) contentView.findViewById(R.id.layout);
            holder.nameTextView = (TextView) contentView.findViewById(R.id.name);
            holder.imageView = (RoundImageView) contentView.findViewById(R.id.image);
            contentView.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) contentView.getTag();
        final PoemBean homeBean = data.get(position);
        holder.nameTextView.setText(homeBean.getName());
        // def_product is the placeholder shown while getPic loads, and it also covers a cell
        // recycled from another item.
        ImageLoderUtil.getIstance().load(holder.imageView, homeBean.getPic(), R.drawable.def_product);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is not passed on; the listener gets the fixed values 1, 1 and false
                // along with the bean.
                lisetener.onClicked(1, 1, homeBean, false);
            }
        });
        return contentView;
    }

    public class ViewHolder {
        private LinearLayout layout;
        private TextView nameTextView;
        private RoundImageView imageView;
    }
}
