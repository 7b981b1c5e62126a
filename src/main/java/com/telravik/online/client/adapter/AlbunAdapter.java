/*
 * Supplies square image tiles for a photo grid from a list of ImageItem. Each tile is either an
 * "add" placeholder or a picked image drawn by the ImagePicker's image loader. The tile size is
 * computed once in the constructor from the screen width and reused for every tile and every load
 * request. A tap passes the tile's position to OnItemClick, and the boolean flag depends on
 * whether that position is below num.
 */
package com.telravik.online.client.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telravik.online.client.util.Utils;
import com.telravik.online.poem.client.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析相册的gradView
 */
public class AlbunAdapter extends BaseAdapter {
    private Activity context;
    private List<ImageItem> data = new ArrayList<>();
    private int num = 0 ;// 已经存在的图片数量
    private ImagePicker imagePicker ;
    private OnItemClick onItemClick;
    private int padding;
    private int width;
    private int height;


    /**
     * Stores the list by reference and derives one square tile size. For example, a 1080 px wide
     * screen gives 1080 / 3 - 30 = 330, so each tile is 330 x 330 px with a right margin of
     * size_dip_10.
     */
    public AlbunAdapter(Activity context, List<ImageItem> data, int num, OnItemClick onItemClick, ImagePicker imagePicker) {
        this.context = context;
        this.data = data;
        this.num = num;
        this.imagePicker = imagePicker;
        this.onItemClick = onItemClick;
        width = Utils.getRealScreenWidth(context) / 3 - 30;
        height = width;
        padding = (int) context.getResources().getDimension(R.dimen.size_dip_10);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ImageItem getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ImageView imageView = null;
        // Layout params and scale type are set only on a freshly created view; recycled views keep
        // the size they were built with.
        if (convertView == null) {
            imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.rightMargin = padding;
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(params);

        } else {
            imageView = (ImageView) convertView;
        }
        ImageItem localFile = data.get(position);
        // The path "add", in any letter case, marks the placeholder tile. Clearing the drawable
        // stops a recycled view from still showing an earlier photo behind the placeholder
        // background.
        if ("add".equalsIgnoreCase(localFile.path)) {
            imageView.setImageDrawable(null);
            imageView.setBackgroundResource(R.drawable.evaluate_btn_addphoto_naomal);
        } else {
            // Resource 0 removes a placeholder background that a recycled "add" tile may still
            // carry.
            imageView.setBackgroundResource(0);
            imagePicker.getImageLoader().displayImage(context, localFile.path, imageView, width, height);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With num = 2, positions 0 and 1 report isDelete false, and positions 2 and above
                // report true.
                if (position < num) {
                    onItemClick.onclick(position, false);
                } else {
                    onItemClick.onclick(position, true);

                }
            }
        });
        return imageView;
    }

    public interface OnItemClick {
        public void onclick(int pos, boolean isDelete);
    }
}
