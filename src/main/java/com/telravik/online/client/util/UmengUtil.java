/*
 * Forwards page, session and event statistics to Umeng's MobclickAgent through a lazily created
 * shared instance. Activity screens call onResume and onPause, which report both the page name and
 * the session. Fragments split this in two: fragementResume and fragementPause report the session,
 * fragementPageStart and fragementPageEnd report the page. Each start needs a matching end with
 * the same name.
 */
package com.telravik.online.client.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class UmengUtil {
	private static UmengUtil mengUtil;

	/**
	 * 调统计初始化类
	 * 
	 * @return
	 */
	public static UmengUtil getInstance() {
		if (mengUtil == null) {
			// 加入同步锁为了只执行一次,线程安全
			synchronized (UmengUtil.class) {
				if (mengUtil == null) {
					mengUtil = new UmengUtil();
				}
			}
		}
		return mengUtil;
	}

	/**
	 * 统计页面,所在Activity名称
	 * 
	 * @param Name
	 * @param mContext
	 */
	public void onResume(String Name, Context mContext) {
		// Page start is reported before the session resume; onPause reverses this, with page end
		// before session pause.
		MobclickAgent.onPageStart(Name);
		MobclickAgent.onResume(mContext);
	}

	/**
	 * 统计页面,所在Activity名称
	 * 
	 * @param Name
	 * @param mContext
	 */
	public void onPause(String Name, Context mContext) {
		MobclickAgent.onPageEnd(Name);
		MobclickAgent.onPause(mContext);
	}

	/**
	 * 统计页面,所在Fragement名称
	 * 
	 * @param Name
	 * @param mContext
	 */
	public void fragementResume(String Name, Context mContext) {
		// Only the session is reported here and Name is not passed on; the page name goes through
		// fragementPageStart.
		MobclickAgent.onResume(mContext);
	}

	/**
	 * 统计页面,所在Fragement名称
	 * 
	 * @param Name
	 * @param mContext
	 */
	public void fragementPause(String Name, Context mContext) {
		MobclickAgent.onPause(mContext);
	}

	/**
	 * 统计页面,所在Fragement名称
	 * 
	 * @param Name
	 * @param mContext
	 */
	public void fragementPageStart(String Name, Context mContext) {
		MobclickAgent.onPageStart(Name);
	}

	/**
	 * 统计页面,所在Fragement名称
	 * 
	 * @param Name
	 * @param mContext
	 */
	public void fragementPageEnd(String Name, Context mContext) {
		MobclickAgent.onPageEnd(Name);
	}

	/**
	 * 组件（如按钮等）统计
	 * 
	 * @param mContext
	 *            Context
	 * @param listener
	 *            组件统计Id
	 */
	public void onEvent(Context mContext, String listener) {
		MobclickAgent.onEvent(mContext, listener);
	}

	/**
	 * 有参组件（如按钮等）统计
	 * 
	 * @param context
	 * @param event
	 *            组件统计Id
	 * @param map
	 *            传入参数
	 */
	public void onEvent(Context context, String event, HashMap<String, String> map) {
		// The map holds string attributes that are attached to this one occurrence of the event
		// id.
		MobclickAgent.onEvent(context, event, map);
	}

	/**
	 * 组件（如按钮等）时长统计
	 * 
	 * @param context
	 * @param event
	 *            组件统计Id
	 * @param acc
	 *            传入参数
	 * @param duration
	 *            耗时时长,单位为毫秒
	 */
	public void onEventValue(Context context, String event,
			HashMap<String, String> acc, int duration) {
		MobclickAgent.onEventValue(context, event, acc, duration);
	}
}
