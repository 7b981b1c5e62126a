/*
 * Binds recipe entries to rows showing a thumbnail, name, recipe title and category titles. A tap
 * on a row's layout is forwarded, with that row's bean, to the OnClickLisetener given at
 * construction. Views are reused through a ViewHolder stored in each row's tag.
 */
package com.telravik.online.client.api.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telravik.online.client.api.model.CaipuResponse;
import com.telravik.online.client.interfaces.OnClickLisetener;
import com.telravik.online.client.util.ImageLoderUtil;
import com.telravik.online.poem.client.R;

import java.util.ArrayList;
import java.util.List;

public class CookListAdapter extends BaseAdapter {

    private Context context;

    private OnClickLisetener<CaipuResponse.CaipuBean> lisetener;
    private LayoutInflater inflater;
    /**
     * Starts empty, so getCount is 0 before setData. setData keeps the caller's list by reference,
     * so a null list would make getCount throw.
     */
    private List<CaipuResponse.CaipuBean> data = new ArrayList<>();

    /**
     * Leaves inflater and lisetener null, so building a row or tapping one would throw; use the
     * two-argument constructor for display.
     */
    public CookListAdapter() {
    }

    public CookListAdapter(Context context, OnClickLisetener<CaipuResponse.CaipuBean> lisetener) {
        this.context = context;
        this.lisetener = lisetener;
        inflater = LayoutInflater.from(context);
    }

    public List<CaipuResponse.CaipuBean> getData() {
        return data;
    }

    public void setData(List<CaipuResponse.CaipuBean> data) {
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
            convertView = inflater.inflate(R.layout.caipu_item, null);
            viewHolder.nameTextView = (TextView) convertView.findViewById(R.id.title);
            viewHolder.contentTextView = (TextView) convertView.findViewById(R.id.content);
            viewHolder.countTextView = (TextView) convertView.findViewById(R.id.count);
            viewHolder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(viewHolder);
        }

        viewHolder = (ViewHolder) convertView.getTag();

        final CaipuResponse.CaipuBean childBean = data.get(position);
        ImageLoderUtil.getIstance().load(viewHolder.image,childBean.getThumbnail(), com.lzy.imagepicker.R.drawable.default_image);
        viewHolder.nameTextView.setText(childBean.getName());
        // A missing recipe clears the text. Without this, a recycled row would keep the previous
        // item's recipe title.
        if (childBean.getRecipe() != null) {
            viewHolder.contentTextView.setText(childBean.getRecipe().getTitle());
        } else {
            viewHolder.contentTextView.setText("");
        }
        viewHolder.countTextView.setText(childBean.getCtgTitles());

        // The click handler is replaced on every bind, so the captured childBean matches the row's
        // current position rather than the one it was first built for.
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every tap from this adapter passes state 1, code 1 and false as the last flag.
                lisetener.onClicked(1, 1, childBean, false);
            }
        });
        return convertView;
    }

    class ViewHolder {
        private TextView nameTextView;
        private TextView contentTextView;
        private TextView countTextView;
        private LinearLayout layout;
        private ImageView image;
    }


}
