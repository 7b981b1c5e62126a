/*
 * Binds a list of PoemBean to rows inflated from story_items: title, HTML-formatted content and a
 * picture. A ViewHolder saved in each row's tag lets recycled rows skip the view lookups. A row
 * tap sends that row's bean to the OnClickLisetener. The caller supplies the list through setData
 * and notifies the adapter afterwards.
 */
package com.telravik.online.client.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telravik.online.client.bean.PoemBean;
import com.telravik.online.client.interfaces.OnClickLisetener;
import com.telravik.online.client.util.ImageLoderUtil;
import com.telravik.online.client.util.StringUtil;
import com.telravik.online.poem.client.R;

import java.util.ArrayList;
import java.util.List;

public class PoemerListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<PoemBean> data = new ArrayList<PoemBean>();
    private OnClickLisetener<PoemBean> lisetener;
    private boolean isShow = true;

    public PoemerListAdapter(Context context, OnClickLisetener<PoemBean> lisetener, boolean show) {
        inflater = LayoutInflater.from(context);
        this.lisetener = lisetener;
        this.isShow = show;
    }


    public List<PoemBean> getData() {
        return data;
    }

    /**
     * Swaps the list reference without notifying the adapter. A null list would make getCount
     * fail.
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
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and caches the child views only for a new row. A recycled row gets its holder
        // back from the tag.
        if (contentView == null) {
            holder = new ViewHolder();
            contentView = inflater.inflate(R.layout.story_items, null);
            holder.layout = (LinearLayout) contentView.findViewById(R.id.layout);
            holder.imageView = (ImageView) contentView.findViewById(R.id.image);
            holder.titleTextView = (TextView) contentView.findViewById(R.id.title);
            holder.countTextView = (TextView) contentView.findViewById(R.id.count);
            holder.contentTextView = (TextView) contentView.findViewById(R.id.content);
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }
        final PoemBean bean = data.get(position);
        holder.titleTextView.setText(bean.getName());
        // Content is parsed with Html.fromHtml, so markup in it becomes styled text. Content
        // rejected by isVale clears the view, so a recycled row shows no stale text.
        if (StringUtil.isVale(bean.getContent())) {
            String content = bean.getContent();
            holder.contentTextView.setText(Html.fromHtml(content));
        } else {
            holder.contentTextView.setText("");
        }

        // image_none fills the view until the picture at getPic has loaded.
        ImageLoderUtil.getIstance().load(holder.imageView, bean.getPic(), R.drawable.image_none);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the other list adapters, this sends the constants 1, 1 and false, with the
                // bean identifying the row.
                lisetener.onClicked(1, 1, bean, false);
            }
        });
        return contentView;
    }


    public class ViewHolder {
        private LinearLayout layout;
        private ImageView imageView;
        private TextView titleTextView;
        private TextView countTextView;
        private TextView contentTextView;
    }
}
