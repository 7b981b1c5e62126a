/*
 * Binds a list of ShiBean to rows inflated from item_city, each with a title and an optional icon.
 * The isShow flag from the constructor decides whether icons are visible. A row whose position
 * equals lastPosition gets red title text. Unlike the other adapters here, a row tap reports the
 * row's position as well as its bean.
 */
package com.telravik.online.client.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telravik.online.client.bean.ShiBean;
import com.telravik.online.client.interfaces.OnClickLisetener;
import com.telravik.online.poem.client.R;

import java.util.ArrayList;
import java.util.List;

public class ShiListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<ShiBean> data = new ArrayList<ShiBean>();
	private OnClickLisetener<ShiBean> lisetener;
	/**
	 * Assigned from the Boolean constructor argument when it is unboxed, so a null flag would
	 * throw at construction.
	 */
	private boolean isShow = false;
	public ShiListAdapter(Activity context, Boolean flag,OnClickLisetener<ShiBean> lisetener) {
		inflater = LayoutInflater.from(context);
		this.lisetener = lisetener;
		this.isShow = flag;
	}
	public List<ShiBean> getData() {
		return data;
	}

	public void setData(List<ShiBean> data) {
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
	/**
	 * -1 matches no row, because positions start at 0, so no title is red until the caller sets a
	 * position. Changing it repaints rows only once the adapter is notified.
	 */
	private int lastPosition = -1;
	public int getLastPosition() {
		return lastPosition;
	}

	public void setLastPosition(int lastPosition) {
		this.lastPosition = lastPosition;
	}
	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(final int position, View contentView, ViewGroup parent) {
		
		ViewHolder holder;
		// A holder is built only for a newly inflated row. A recycled row gets it back from the
		// tag.
		if (contentView == null) {
			holder = new ViewHolder();
			contentView = inflater.inflate(R.layout.item_city, null);
			holder.layout = (LinearLayout) contentView
					.findViewById(R.id.layout);
			holder.titleTextView = (TextView) contentView.findViewById(R.id.title);
			holder.imgView = (ImageView) contentView.findViewById(R.id.image);
			contentView.setTag(holder);
		} else {
			holder = (ViewHolder) contentView.getTag();
		}
		final ShiBean bean = data.get(position);
		holder.titleTextView.setText(bean.getName());
		// INVISIBLE, unlike GONE, keeps the icon's space, so titles stay aligned whether or not
		// icons show.
		if (isShow) {
			holder.imgView.setVisibility(View.VISIBLE);
		} else {
			holder.imgView.setVisibility(View.INVISIBLE);
		}
        // With lastPosition = 3, row 3 is drawn red and every other row black. The black branch
        // also resets a recycled view that was last bound as the red row.
        if (lastPosition==position) {
        	holder.titleTextView.setTextColor(Color.RED);
		}else {
			holder.titleTextView.setTextColor(Color.BLACK);
		}
		holder.layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The first argument carries the tapped position, so the caller can pass it back
				// through setLastPosition.
				lisetener.onClicked(position, 1, bean, false);
			}
		});
		return contentView;
	}


	public class ViewHolder {
		private LinearLayout layout;
		private TextView titleTextView;
		private ImageView imgView;
	}
}
