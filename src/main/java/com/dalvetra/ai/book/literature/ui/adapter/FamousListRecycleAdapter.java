/*
 * Shows a scrolling list of poems from a list of PoemBean, using RecyclerView rows inflated from
 * item_famous. onCreateViewHolder inflates a row, and ViewHolder looks up its views once.
 * onBindViewHolder takes the bean at the position and hands it to setViewData, which fills the
 * title, the three optional labels and the text, then routes a row tap to the listener given to
 * the constructor. The list is held by reference and swapped by setData, so the caller must
 * refresh the adapter after changing it.
 */
package com.dalvetra.ai.book.literature.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class FamousListRecycleAdapter extends RecyclerView.Adapter<FamousListRecycleAdapter.ViewHolder> {

    private List<PoemBean> data = new ArrayList<>();
    private LayoutInflater inflater;
    private OnClickLisetener<PoemBean> lisetener;
    private Resources resources;

    public FamousListRecycleAdapter(Context context, OnClickLisetener<PoemBean> lisetener) {
        inflater = LayoutInflater.from(context);
        this.lisetener = lisetener;
        resources = context.getResources();
    }

    /**
     * Returns the adapter's own list rather than a copy, so edits made through it appear at the
     * next bind.
     */
    public List<PoemBean> getData() {
        return data;
    }

    /**
     * Replaces the list reference without notifying RecyclerView, so a notify call must follow.
     * The list must be non-null because getItemCount reads its size directly.
     */
    public void setData(List<PoemBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent still
        // supplies the layout parameters.
        View view = inflater.inflate(R.layout.item_famous, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FamousListRecycleAdapter.ViewHolder holder, int position) {
        PoemBean bean = data.get(position);
        setViewData(holder, bean, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Every branch writes its view, by setting text, clearing it or hiding a label, because
     * holders are reused and would otherwise keep the previous poem's values.
     */
    private void setViewData(final FamousListRecycleAdapter.ViewHolder holder, final PoemBean bean, final  int position){
        // The title is built in steps, and each step adds a part only when the earlier parts
        // passed StringUtil.isVale. Name A, chaodai B and poemer_name C give 《A》    B . C. Without
        // B it stays 《A》 plus spaces even if C is set, and without A the title is empty.
        if (StringUtil.isVale(bean.getName())){
            holder.titleTextView.setText("《"+bean.getName() +"》"+ "    ");
            if (StringUtil.isVale(bean.getChaodai())){
                holder.titleTextView.setText("《"+bean.getName() +"》"+ "    "+bean.getChaodai());
                if (StringUtil.isVale(bean.getPoemer_name())){
                    holder.titleTextView.setText("《"+bean.getName() +"》"+ "    "+bean.getChaodai()+" . "+bean.getPoemer_name());
                }
            }
        } else holder.titleTextView.setText("");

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
        if (StringUtil.isVale(bean.getStr())){
            holder.contentTextView.setText(bean.getStr());
        } else holder.contentTextView.setText("");
        // A new listener is set on every bind so the tap reports the bean now at this position. It
        // calls onClicked with the fixed arguments 1, 1 and false.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lisetener.onClicked(1,1,bean,false);
            }
        });
    }




    //基本布局
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTextView;
        private TextView contentTextView;
        private TextView countTextView;
        private LinearLayout layout;
        private TextView typeTextView;
        private TextView shijiTextView;
        private TextView gradeTextView;

        /**
         * Looks up the row's views once, so binding does not search the view tree each time.
         */
        public ViewHolder( View view) {
            super(view);
            layout = view.findViewById(R.id.layout);
            titleTextView = view.findViewById(R.id.title);
            countTextView = view.findViewById(R.id.count);
            contentTextView = view.findViewById(R.id.content);
            typeTextView = view.findViewById(R.id.type);
            shijiTextView = view.findViewById(R.id.shiji);
            gradeTextView = view.findViewById(R.id.grade);

        }
    }
}
