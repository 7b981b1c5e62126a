/*
 * Wraps Universal Image Loader display calls behind one lazily created shared instance holding
 * three option builders. load handles a usable URL with the builder that caches in memory, and
 * otherwise falls back to loadImage. loadImage and loadAnimation show only a drawable resource:
 * they pass an empty URI so the library displays its empty-URI image. The library's ImageLoader
 * must already be initialised; every display error is caught and only printed.
 */
package com.common.client.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

/**
 * 
 * 图片加载
 */
public class ImageLoderUtil {

	/**
	 * 加载图片
	 */
	private DisplayImageOptions.Builder builder;

	/**
	 * Same settings as builder except that nothing is kept in the memory cache; used only for
	 * resource-only display.
	 */
	private DisplayImageOptions.Builder loadBuilder;

	private DisplayImageOptions.Builder animBuilder;

	// 静态变量instance的改变会导致其余线程里的使用不同，所以要加volatile,告诉计算机不要cache这个值
	private volatile static ImageLoderUtil instance;

	/**
	 * 单类实例
	 * 
	 * @return
	 */
	public static ImageLoderUtil getIstance() {
		// Double-checked creation: the unlocked check skips the lock once the instance exists, and
		// the second check under the lock stops two threads that both saw null from each creating
		// one.
		if (instance == null) {
			// 加入同步锁为了只执行一次,线程安全
			synchronized (ImageLoderUtil.class) {
				if (instance == null) {
					instance = new ImageLoderUtil();
				}
			}
		}
		return instance;
	}

	/**
	 * 私有化，避免被调用
	 */
	private ImageLoderUtil() {
		if (builder == null) {
			// RGB_565 drops alpha and uses half the memory of ARGB_8888; IN_SAMPLE_INT shrinks the
			// image by an integer sample size while decoding.
			builder = new DisplayImageOptions.Builder()
					.resetViewBeforeLoading(false).cacheInMemory(true)
					.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
					.considerExifParams(true)
					.displayer(new SimpleBitmapDisplayer())
					.imageScaleType(ImageScaleType.IN_SAMPLE_INT);
		}
		if (loadBuilder == null) {
			loadBuilder = new DisplayImageOptions.Builder()
					.resetViewBeforeLoading(false).cacheInMemory(false)
					.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
					.considerExifParams(true)
					.displayer(new SimpleBitmapDisplayer())
					.imageScaleType(ImageScaleType.IN_SAMPLE_INT);
		}
		if (animBuilder == null) {
			animBuilder = new DisplayImageOptions.Builder()
					.resetViewBeforeLoading(false).cacheInMemory(false)
					.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
					.considerExifParams(true)
					.displayer(new SimpleBitmapDisplayer())
					.imageScaleType(ImageScaleType.IN_SAMPLE_INT);
		}
	}

	/**
	 * 加载展示图片
	 * 
	 * @param imageView
	 *            加载图片空间
	 * @param url
	 *            图片url
	 * @param resId
	 *            加载过程中图片
	 */
	public void load(ImageView imageView, String url, int resId) {
		if (imageView != null) {
			try {
				if (StringUtil.isVale(url)) {
					// The builder is shared across calls and keeps the last placeholder set on it,
					// so a zero resId explicitly resets both images to 0 instead of inheriting an
					// earlier caller's.
					if (resId == 0) {
						ImageLoader.getInstance().displayImage(url, imageView,
								builder.showImageForEmptyUri(0).showImageOnFail(0).build());
					} else {
						ImageLoader.getInstance().displayImage(url, imageView,
								builder.showImageForEmptyUri(resId) // URL为空
																	// 的默认图片
										.showImageOnFail(resId) // URL无效的默认图片
										.build());
					}
				} else {
					// When StringUtil.isVale rejects the url, only the resource is shown; with
					// resId 0 nothing is displayed and the view keeps its previous content.
					loadImage(imageView, resId);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 加载没有网络下的图片
	 * 
	 * @param imageView
	 * @param resId
	 */
	public void loadImage(ImageView imageView, int resId) {
		if (imageView != null) {
			if (resId != 0) {
				try {
					// An empty URI makes the library show the showImageForEmptyUri image instead
					// of fetching anything.
					ImageLoader.getInstance().displayImage("", imageView,
							loadBuilder.showImageForEmptyUri(resId) // URL为空
																	// 的默认图片
									.build());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 动画加载
	 * 
	 * @param imageView
	 * @param resId
	 */
	public void loadAnimation(ImageView imageView, int resId) {
		if (imageView != null) {
			if (resId != 0) {
				try {
					ImageLoader.getInstance().displayImage("", imageView,
							animBuilder.showImageForEmptyUri(resId) // URL为空
																	// 的默认图片
									.build());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void clearCache(Context context) {
		// Only memory entries are dropped; files written because of cacheOnDisk(true) remain.
		ImageLoader.getInstance().clearMemoryCache();
	}
}
