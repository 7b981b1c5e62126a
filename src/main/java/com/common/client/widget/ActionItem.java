package com.common.client.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 自定义弹出菜单类
 * <p>
 */
public class ActionItem {
	
	/**
	 * Public, mutable holder for one menu entry's icon and title.
	 */
	public Drawable mDrawable;

	public CharSequence mTitle;

	/**
	 * Constructor
	 *
	 * @param context The context.
	 * @param titleId The action item title's resource id
	 * @param iconId  The action item icon's drawable resource id
	 */
	public ActionItem(Context context, int titleId, int iconId) {
		// Both resources are resolved once, at construction. A bad id throws
		// Resources.NotFoundException.
		mTitle = context.getResources().getText(titleId);

		mDrawable = context.getResources().getDrawable(iconId);
	}

	/**
	 * Constructor
	 *
	 * @param context The context.
	 * @param title   The action item title
	 * @param iconId  The action item icon's drawable resource id
	 */
	public ActionItem(Context context, CharSequence title, int iconId) {
		mTitle = title;

		mDrawable = context.getResources().getDrawable(iconId);
	}

	/**
	 * Constructor
	 *
	 * @param drawable The action item icon drawable
	 * @param title    The action item title
	 */
	public ActionItem(Drawable drawable, CharSequence title) {
		// No lookup happens here; both values are stored as given, including null.
		mDrawable = drawable;
		mTitle = title;
	}
}
