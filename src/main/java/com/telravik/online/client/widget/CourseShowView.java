/*
 * Displays a course card with an icon, a name, a banner image and a title, plus two tappable areas
 * reported to a caller's listener. init inflates the layout and sizes the image, and the setters
 * fill in the content. setType must be called before taps do anything, since it both stores the
 * listener and attaches the click handlers.
 */
package com.telravik.online.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telravik.online.client.bean.BaseBean;
import com.telravik.online.client.interfaces.OnClickLisetener;
import com.telravik.online.client.util.ImageLoderUtil;
import com.telravik.online.poem.client.R;

public class CourseShowView extends LinearLayout implements View.OnClickListener {

	private ImageView icon;
	private TextView name;
	private TextView tvTitle;
	private ImageView image;
	private View layoutMore;
	private View layoutDetail;
	/**
	 * Set by setType, which also attaches the click handlers that call it.
	 */
	private OnClickLisetener<BaseBean> lisetener;
	private int stype;

	public CourseShowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = layoutInflater.inflate(R.layout.view_course, this);
		icon = (ImageView) view.findViewById(R.id.icon);
		name = (TextView) view.findViewById(R.id.tv_name);
		image = (ImageView) view.findViewById(R.id.image);
		ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
		// The image spans the screen width minus 10 dp and keeps a 612:238 ratio, e.g. a 1080 px
		// screen at density 3 gives 1050 px wide and 1050*238/612 = 408 px high.
		layoutParams.width = displayMetrics.widthPixels - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, displayMetrics);
		layoutParams.height = layoutParams.width * 238 / 612;
		image.setLayoutParams(layoutParams);
		// Shows the image picker library's default image until setImage loads a picture, which
		// also falls back to it.
		image.setImageDrawable(getResources().getDrawable(com.lzy.imagepicker.R.drawable.default_image));
		tvTitle = (TextView) view.findViewById(R.id.tv_title);
		layoutMore = view.findViewById(R.id.layout_more);
		layoutDetail = view.findViewById(R.id.layout_detail);
	}

	public void setType(int type, OnClickLisetener<BaseBean> lisetener) {
		this.stype = type;
		this.lisetener = lisetener;
		layoutMore.setOnClickListener(this);
		layoutDetail.setOnClickListener(this);
	}

	public void setIcon(int drawbleId) {
		icon.setImageResource(drawbleId);
	}

	public void setName(String item_name) {
		name.setText(item_name);
	}

	public void setImage(String pic) {
		ImageLoderUtil.getIstance().load(image, pic, com.lzy.imagepicker.R.drawable.default_image);
	}

	public void setTitle(String title) {
		tvTitle.setText(title);
	}

	public void setLesson(String pic,String title) {
		setImage(pic);
		setTitle(title);
	}

	@Override
	public void onClick(View view) {
		// The more area reports 2 and the detail area 1 as the first argument; the other arguments
		// are always 1, null and false.
		switch (view.getId()) {
		case R.id.layout_more:
			lisetener.onClicked(2, 1, null, false);
			break;
		case R.id.layout_detail:
			lisetener.onClicked(1, 1, null, false);
			break;
		default:
			break;
		}
	}
}
