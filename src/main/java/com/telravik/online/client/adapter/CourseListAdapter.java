/*
 * Binds a list of StoryBean to rows inflated from course_items and reports row taps to an
 * OnClickLisetener. A ViewHolder stored in each row's tag caches the child views, so recycled rows
 * skip the view lookups. Callers swap in a new list with setData and must then notify the adapter
 * themselves.
 */
package com.telravik.online.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telravik.online.client.bean.StoryBean;
import com.telravik.online.client.interfaces.OnClickLisetener;
import com.telravik.online.client.util.ImageLoderUtil;
import com.telravik.online.client.util.StringUtil;
import com.telravik.online.client.widget.RoundImageView;
import com.telravik.online.poem.client.R;

import java.util.ArrayList;
import java.util.List;

public class CourseListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Starts empty, so getCount returns 0 until setData is called.
     */
    private List<StoryBean> data = new ArrayList<StoryBean>();
    private OnClickLisetener<StoryBean> lisetener;

    public CourseListAdapter(Context context, OnClickLisetener<StoryBean> lisetener) {
        inflater = LayoutInflater.from(context);
        this.lisetener = lisetener;
    }

    /**
     * Returns the live list rather than a copy, so edits made through it appear once the adapter
     * is notified.
     */
    public List<StoryBean> getData() {
        return data;
    }

    /**
     * Only replaces the reference and does not call notifyDataSetChanged. The list must not be
     * null, because getCount calls size on it.
     */
    public void setData(List<StoryBean> data) {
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
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        ViewHolder holder;
        // A holder is built only when a new row is inflated. Otherwise the one saved in the tag of
        // the recycled row is reused.
        if (contentView == null) {
            holder = new ViewHolder();
            contentView = inflater.inflate(R.layout.course_items, null);
            holder.layout = (LinearLayout) contentView
                    .findViewById(R.id.layout);
            holder.imageView = (RoundImageView) contentView
                    .findViewById(R.id.image);
            holder.titleTextView = (TextView) contentView.findViewById(R.id.title);
            holder.countTextView = (TextView) contentView.findViewById(R.id.count);
            holder.contentTextView = (TextView) contentView.findViewById(R.id.content);
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }
        final StoryBean bean = data.get(position);
        holder.titleTextView.setText(bean.getName());
        // The text from getStr is shown only when StringUtil.isVale accepts it. Otherwise the text
        // is cleared, so a recycled row does not keep the previous item's text.
        String countStr = bean.getStr();
        if (StringUtil.isVale(countStr)) {
            holder.contentTextView.setText(countStr);
        } else {
            holder.contentTextView.setText("");
        }
        holder.imageView.setVisibility(View.VISIBLE);
        // Shows def_product as the placeholder while the picture at getPic loads.
        ImageLoderUtil.getIstance().load(holder.imageView, bean.getPic(), R.drawable.def_product);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener always receives the constants 1 and 1 plus false, so the bean is
                // the only thing that identifies which row was tapped.
                lisetener.onClicked(1, 1, bean, false);
            }
        });
        return contentView;
    }


    public class ViewHolder {
        private LinearLayout layout;
        private RoundImageView imageView;
        private TextView titleTextView;
        private TextView countTextView;
        private TextView contentTextView;
    }
}
