/*
 * Binds a list of CaipuMethod steps to rows, each showing a step image and its text. A ViewHolder
 * kept in each row's tag lets recycled rows skip the view lookups.
 */
package com.telravik.online.client.api.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telravik.online.client.api.model.CaipuMethod;
import com.telravik.online.client.util.ImageLoderUtil;
import com.telravik.online.poem.client.R;

import java.util.ArrayList;
import java.util.List;

public class CookAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts empty, so getCount returns 0 before setData is called. setData stores the caller's
     * list itself, so passing null would make getCount throw.
     */
    private List<CaipuMethod> data =new ArrayList<>();

    /**
     * Leaves inflater null, so getView would fail on the first new row; only the Context
     * constructor suits display.
     */
    public CookAdapter() {
    }

    public CookAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public List<CaipuMethod> getData() {
        return data;
    }

    public void setData(List<CaipuMethod> data) {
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
                convertView = inflater.inflate(R.layout.caipu_method_item, null);
                viewHolder.contentTextView = (TextView) convertView.findViewById(R.id.content);
                viewHolder.image = (ImageView) convertView.findViewById(R.id.image);
                convertView.setTag(viewHolder);
        }

        // Read back from the tag on both paths, so a recycled row reuses the holder created when
        // it was inflated.
        viewHolder = (ViewHolder) convertView.getTag();

        final CaipuMethod childBean = data.get(position);
        // Image and text are set on every bind because a recycled row still holds the previous
        // step's picture and text.
        ImageLoderUtil.getIstance().load(viewHolder.image,childBean.getImg(), com.lzy.imagepicker.R.drawable.default_image);
            viewHolder.contentTextView.setText(childBean.getStep());

        return convertView;
    }

    class ViewHolder {
        private TextView contentTextView;
        private ImageView image;
    }


}
