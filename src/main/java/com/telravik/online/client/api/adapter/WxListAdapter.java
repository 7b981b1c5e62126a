/*
 * Binds article entries to rows showing a thumbnail, title, subtitle and publish time, and
 * forwards a tap on a row's layout to the OnClickLisetener with that row's article. WxListActivity
 * passes its mData list through setData, so rows reflect that list whenever notifyDataSetChanged
 * runs. Views are reused through a ViewHolder kept in each row's tag.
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

import com.telravik.online.client.api.model.WxResponse;
import com.telravik.online.client.interfaces.OnClickLisetener;
import com.telravik.online.client.util.ImageLoderUtil;
import com.telravik.online.poem.client.R;

import java.util.ArrayList;
import java.util.List;

public class WxListAdapter extends BaseAdapter {

    private Context context;

    private OnClickLisetener<WxResponse.WxBean> lisetener;
    private LayoutInflater inflater;
    /**
     * Starts empty, so getCount is 0 before the first setData. The list is stored by reference,
     * and a null one would make getCount throw.
     */
    private List<WxResponse.WxBean> data = new ArrayList<>();

    /**
     * Leaves inflater and lisetener null, so building or tapping a row would throw.
     */
    public WxListAdapter() {
    }

    public WxListAdapter(Context context, OnClickLisetener<WxResponse.WxBean> lisetener) {
        this.context = context;
        this.lisetener = lisetener;
        inflater = LayoutInflater.from(context);
    }

    public List<WxResponse.WxBean> getData() {
        return data;
    }

    public void setData(List<WxResponse.WxBean> data) {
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
            convertView = inflater.inflate(R.layout.wx_item, null);
            viewHolder.nameTextView = (TextView) convertView.findViewById(R.id.title);
            viewHolder.contentTextView = (TextView) convertView.findViewById(R.id.content);
            viewHolder.countTextView = (TextView) convertView.findViewById(R.id.count);
            viewHolder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(viewHolder);
        }

        // Read back from the tag on both paths, so a recycled row uses the holder made when it was
        // inflated.
        viewHolder = (ViewHolder) convertView.getTag();

        final WxResponse.WxBean childBean = data.get(position);
        // Thumbnail and all three texts are set on every bind because a recycled row still holds
        // the previous article's content.
        ImageLoderUtil.getIstance().load(viewHolder.image,childBean.getThumbnails(), com.lzy.imagepicker.R.drawable.default_image);
        viewHolder.nameTextView.setText(childBean.getTitle());
            viewHolder.contentTextView.setText(childBean.getSubTitle());

        viewHolder.countTextView.setText(childBean.getPubTime());

        // The click handler is replaced on each bind, so the captured childBean matches the row's
        // current position; the tap passes state 1, code 1 and false.
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
