/*
 * Fills a grid with books from a list of PoemBookBean, each cell showing a name and a picture and
 * reporting taps to the listener. getView inflates item_home_book only when no recycled view is
 * offered. It keeps the looked-up views in a ViewHolder stored as the view's tag and rebinds that
 * holder for each position.
 */
package com.dalvetra.ai.book.literature.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvetra.ai.book.literature.R;
import com.dalvetra.ai.book.literature.model.PoemBookBean;
import com.common.client.impl.OnClickLisetener;
import com.common.client.util.ImageLoderUtil;
import com.common.client.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeBookGridAdapter extends BaseAdapter {

    private List<PoemBookBean> data = new ArrayList<>();
    private LayoutInflater inflater;
    private OnClickLisetener<PoemBookBean> lisetener;

    /**
     * Leaves the inflater and listener unset. getView needs the inflater and taps call the
     * listener, so the two-argument constructor is the one to use for display.
     */
    public HomeBookGridAdapter() {
    }

    public HomeBookGridAdapter(Context context, OnClickLisetener<PoemBookBean> lisetener) {
        this.lisetener = lisetener;
        inflater = LayoutInflater.from(context);
    }

    public List<PoemBookBean> getData() {
        return data;
    }

    /**
     * Swaps the list reference only; the caller must call notifyDataSetChanged for the grid to
     * redraw.
     */
    public void setData(List<PoemBookBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size() ;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView already carries its ViewHolder in the tag, so inflation and view
        // lookups happen only for new cells.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_home_book, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.layout = convertView.findViewById(R.id.layout);
            viewHolder.nameTextView = convertView.findViewById(R.id.name);
            viewHolder.imageView = convertView.findViewById(R.id.image);
            convertView.setTag(viewHolder);
        }
        final ViewHolder holder = (ViewHolder) convertView.getTag();

        final PoemBookBean homeBean =data.get(position);
        holder.nameTextView.setText(homeBean.getName());
        // Loads the picture into the round image view, passing R.mipmap.def_product as the
        // loader's third argument.
        ImageLoderUtil.getIstance().load(holder.imageView, homeBean.getPic(), R.mipmap.def_product);


        // Set again on each call so a reused cell reports its current book; onClicked receives 1,
        // 1, the bean and false.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lisetener.onClicked(1, 1, homeBean, false);
            }
        });

        return convertView;
    }


    public class ViewHolder {
        private LinearLayout layout;
        private RoundImageView imageView;
        private TextView nameTextView;
    }
}
