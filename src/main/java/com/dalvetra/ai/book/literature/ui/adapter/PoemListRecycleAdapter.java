/*
 * Shows poems from a list of PoemBean as RecyclerView rows built from item_poem. Rows are inflated
 * in onCreateViewHolder and bound in onBindViewHolder through setViewData, and each row tap hands
 * its bean to the listener from the constructor. The title and the chaodai and poemer_name line
 * are set without StringUtil.isVale checks, while the three labels and the HTML body are checked
 * first.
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
import com.dalvetra.ai.book.literature.model.PoemBean;
import com.common.client.impl.OnClickLisetener;
import com.common.client.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PoemListRecycleAdapter extends RecyclerView.Adapter<PoemListRecycleAdapter.ViewHolder> {

    private List<PoemBean> data = new ArrayList<>();
    private LayoutInflater inflater;
    private OnClickLisetener<PoemBean> lisetener;
    private Resources resources;

    public PoemListRecycleAdapter(Context context, OnClickLisetener<PoemBean> lisetener) {
        inflater = LayoutInflater.from(context);
        this.lisetener = lisetener;
        resources = context.getResources();
    }

    /**
     * Returns the list the adapter binds from, so edits to it appear at the next bind.
     */
    public List<PoemBean> getData() {
        return data;
    }

    /**
     * Only replaces the reference. Notify the adapter afterwards, and keep the list non-null
     * because getItemCount calls size on it.
     */
    public void setData(List<PoemBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_poem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PoemListRecycleAdapter.ViewHolder holder, int position) {
        PoemBean bean = data.get(position);
        setViewData(holder, bean, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Each field is written in both branches because recycled holders would otherwise show the
     * previous poem's labels, text or padding.
     */
    private void setViewData(final PoemListRecycleAdapter.ViewHolder holder, final PoemBean bean, final  int position){
        holder.titleTextView.setText(bean.getName());

        // Each label is made visible and filled only when StringUtil.isVale accepts its value.
        // Otherwise it is set to GONE so it takes no space.
        if (StringUtil.isVale(bean.getType_name())){
            holder.typeTextView.setVisibility(View.VISIBLE);
            holder.typeTextView.setText(bean.getType_name());
        } else holder.typeTextView.setVisibility(View.GONE);
        if (StringUtil.isVale(bean.getShiji_name())){
            holder.shijiTextView.setVisibility(View.VISIBLE);
            holder.shijiTextView.setText(bean.getShiji_name());
        } else holder.shijiTextView.setVisibility(View.GONE);
        if (StringUtil.isVale(bean.getGrade_name())){
            holder.gradeTextView.setVisibility(View.VISIBLE);
            holder.gradeTextView.setText(bean.getGrade_name());
        } else holder.gradeTextView.setVisibility(View.GONE);
        // Content is parsed as HTML, so its markup shows as formatting. The view gets 35 pixels of
        // left padding and 5 of top only when there is content, and the padding is reset to zero
        // when there is none.
        if (StringUtil.isVale(bean.getContent())){
            holder.contentTextView.setText(Html.fromHtml(bean.getContent()));
            holder.contentTextView.setPadding(35,5,0,0);
        } else {
            holder.contentTextView.setText("");
            holder.contentTextView.setPadding(0,0,0,0);
        }
        // Joined without checks: chaodai B and poemer_name C give B . C, and a null part appears
        // as the text null.
        holder.countTextView.setText(bean.getChaodai()+" . "+ bean.getPoemer_name());
        // The image view is hidden on every bind, so rows in this list show no picture.
        holder.imageView.setVisibility(View.GONE);
        holder.imageView.setVisibility(View.GONE);
        // Set per row so a tap passes this row's bean to onClicked along with 1, 1 and false.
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
        private TextView typeTextView;
        private TextView shijiTextView;
        private TextView gradeTextView;

        /**
         * Finds each row view once at creation; setViewData then works only through these fields.
         */
        public ViewHolder( View view) {
            super(view);
            layout = view.findViewById(R.id.layout);
            imageView = view.findViewById(R.id.image);
            titleTextView = view.findViewById(R.id.title);
            countTextView = view.findViewById(R.id.count);
            contentTextView = view.findViewById(R.id.content);
            typeTextView = view.findViewById(R.id.type);
            shijiTextView = view.findViewById(R.id.shiji);
            gradeTextView = view.findViewById(R.id.grade);

        }
    }
}
