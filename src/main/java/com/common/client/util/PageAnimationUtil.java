/*
 * Static helpers that apply a pair of enter and exit slide animations to an activity transition;
 * each must be called right after startActivity or finish, because overridePendingTransition
 * affects only the pending transition.
 */
package com.common.client.util;

import android.app.Activity;

import com.common.client.R;

/**
 * 
 * 页面动画效果控制
 */
public class PageAnimationUtil {

	public static void left_right(Activity act) {
		act.overridePendingTransition(R.anim.slide_in_left,
				R.anim.slide_out_right);
	}

	public static void right_left(Activity act) {
		act.overridePendingTransition(R.anim.slide_in_right,
				R.anim.slide_out_left);
	}

	public static void up(Activity act) {
		act.overridePendingTransition(R.anim.slide_in_up, R.anim.anim);
	}

	public static void downd(Activity act) {
		act.overridePendingTransition(R.anim.anim, R.anim.slide_out_down);
	}

}
