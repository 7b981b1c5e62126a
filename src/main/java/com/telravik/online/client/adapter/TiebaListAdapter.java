/*
 * Binds a list of TiebaBean to rows inflated from tieba_item. Each row shows the post text, the
 * author's name, a rounded avatar, a friendly-formatted time and a nested GridView of the post's
 * images. The rows reuse a ViewHolder from the tag. Each bind builds a new AlbumGrideViewAdapter
 * for the nested grid and feeds it the bean's image list. Taps on the row, the title or any grid
 * image all send the same bean to one OnClickLisetener.
 */
package com.telravik.online.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telravik.online.client.bean.TiebaBean;
import com.telravik.online.client.interfaces.OnClickLisetener;
import com.telravik.online.client.util.DateTimeTool;
import com.telravik.online.client.util.ImageLoderUtil;
import com.telravik.online.client.util.StringUtil;
import com.telravik.online.client.widget.RoundImageView;
import com.telravik.online.poem.client.R;

import java.util.ArrayList;
import java.util.List;

public class TiebaListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<TiebaBean> data = new ArrayList<>();
    private OnClickLisetener<TiebaBean> lisetener;
    /**
     * Kept so that getView can build a nested grid adapter for every row it binds.
     */
    private Context context;

    public TiebaListAdapter(Context context, OnClickLisetener<TiebaBean> lisetener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.lisetener = lisetener;
    }


    public List<TiebaBean> getData() {
        return data;
    }

    public void setData(List<TiebaBean> data) {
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
        // resource is always tieba_item, so the check below always passes and adapter is non-null
        // by the time setData is called on it.
        int resource = R.layout.tieba_item;
        AlbumGrideViewAdapter adapter = null;
        ViewHolder holder;
        // Child views, including the nested grid, are looked up only for a newly inflated row.
        // Recycled rows take the holder from the tag.
        if (contentView == null) {
            holder = new ViewHolder();
            contentView = inflater.inflate(resource, null);
            holder.layout = (LinearLayout) contentView.findViewById(R.id.layout);
            holder.roundImageView = (RoundImageView) contentView.findViewById(R.id.roundImage);
            holder.titleTextView = (TextView) contentView.findViewById(R.id.title);
            holder.nameTextView = (TextView) contentView.findViewById(R.id.name);
            holder.timeTextView = (TextView) contentView.findViewById(R.id.time);
            holder.gridView = (GridView) contentView.findViewById(R.id.gridView);
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }
        if (resource == R.layout.tieba_item) {
            // A fresh grid adapter is created on every bind, even for a recycled row. The old one
            // is replaced, so no image list carries over between posts.
            adapter = new AlbumGrideViewAdapter(context, false);
        }
        holder.gridView.setAdapter(adapter);
        final TiebaBean bean = data.get(position);
        String content = bean.getStr();
        // The title is set only when getStr passes isVale. There is no else branch here.
        if (StringUtil.isVale(content)) {
            holder.titleTextView.setText(content);
        }
        String time = bean.getTimes();
        // getTimes is parsed and rewritten in friendly form. If parsing throws, the stack trace is
        // printed and the raw string stays in time, so the view shows the unformatted value. A
        // value that fails isVale is also shown as it is.
        try {
            if (StringUtil.isVale(time)) {
                time = DateTimeTool.formatFriendly(DateTimeTool.parseDate(time));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.timeTextView.setText(time);
        holder.nameTextView.setText(bean.getUsername());

        // The avatar at getTouxiang loads with touxiang as the placeholder.
        ImageLoderUtil.getIstance().load(holder.roundImageView, bean.getTouxiang(), R.drawable.touxiang);
        // The grid adapter gets this post's images, and notifyDataSetChanged makes the nested grid
        // redraw them.
        adapter.setData(bean.getImageBeans());
        adapter.notifyDataSetChanged();
        // The row, the title and the grid cells each get their own handler, but all three report
        // the bean with the same fixed 1, 1 and false.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lisetener.onClicked(1, 1, bean, false);
            }
        });
        holder.titleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lisetener.onClicked(1, 1, bean, false);
            }
        });
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lisetener.onClicked(1, 1, bean, false);
            }
        });
        return contentView;
    }


    public class ViewHolder {
        private LinearLayout layout;
        private RoundImageView roundImageView;
        private TextView titleTextView;
        private TextView nameTextView;
        private TextView timeTextView;
        private GridView gridView;
    }
}
