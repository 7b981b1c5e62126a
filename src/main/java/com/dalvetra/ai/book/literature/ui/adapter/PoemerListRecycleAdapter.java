/*
 * Shows entries from a list of PoemerBean as RecyclerView rows from item_poemer, each with a name,
 * an HTML-rendered text and a picture. onCreateViewHolder inflates the row and looks up its views,
 * and onBindViewHolder passes each bean to setViewData. A tap on the row hands the bean to the
 * listener given to the constructor. setData replaces the list without notifying, so callers must
 * refresh the adapter themselves.
 */
package com.dalvetra.ai.book.literature.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetra.ai.book.literature.R;
import com.dalvetra.ai.book.literature.model.PoemerBean;
import com.common.client.impl.OnClickLisetener;
import com.common.client.util.ImageLoderUtil;
import com.common.client.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PoemerListRecycleAdapter extends RecyclerView.Adapter<PoemerListRecycleAdapter.ViewHolder> {

    private List<PoemerBean> data = new ArrayList<>();
    private LayoutInflater inflater;
    private OnClickLisetener<PoemerBean> lisetener;
    private Resources resources;

    public PoemerListRecycleAdapter(Context context, OnClickLisetener<PoemerBean> lisetener) {
        inflater = LayoutInflater.from(context);
        this.lisetener = lisetener;
        resources = context.getResources();
    }

    public List<PoemerBean> getData() {
        return data;
    }

    /**
     * Keeps the given reference and makes no notify call. A null list makes getItemCount fail.
     */
    public void setData(List<PoemerBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_poemer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PoemerListRecycleAdapter.ViewHolder holder, int position) {
        PoemerBean bean = data.get(position);
        setViewData(holder, bean, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The name is set directly, while the body is parsed as HTML only when StringUtil.isVale
     * accepts it. Otherwise the body is cleared, because a reused holder would keep the previous
     * entry's text.
     */
    private void setViewData(final PoemerListRecycleAdapter.ViewHolder holder, final PoemerBean bean, final  int position){
        holder.titleTextView.setText(bean.getName());
        if (StringUtil.isVale(bean.getContent())){
            holder.contentTextView.setText(Html.fromHtml(bean.getContent()));
        } else holder.contentTextView.setText("");
        // The image is loaded on every bind so a reused row gets the new picture, with
        // R.mipmap.image_none passed as the loader's third argument.
        ImageLoderUtil.getIstance().load(holder.imageView, bean.getPic(), R.mipmap.image_none);
        // A fresh listener per bind ties the tap to this bean; onClicked gets 1, 1, the bean and
        // false.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lisetener.onClicked(1,1,bean,false);
            }
        });
    }




    //基本布局
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView titleTextView;
        private TextView contentTextView;
        private TextView countTextView;
        private LinearLayout layout;

        /**
         * Looks up the row's views once, when the row is inflated.
         */
        public ViewHolder( View view) {
            super(view);
            layout = view.findViewById(R.id.layout);
            imageView = view.findViewById(R.id.image);
            titleTextView = view.findViewById(R.id.title);
            countTextView = view.findViewById(R.id.count);
            contentTextView = view.findViewById(R.id.content);

        }
    }
}
