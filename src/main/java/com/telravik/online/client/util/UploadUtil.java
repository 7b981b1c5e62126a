/*
 * Uploads image records to a server by form-encoded HTTP POST on a pool of five threads.
 * startDownload queues a RunnablePriority task. On a worker thread, upload builds fields from the
 * ImageBean plus those returned by API.getMd5; getValues posts them through post and reads the
 * body as text. The task then parses that text as a ModelResponse and logs success or failure.
 * Nothing is returned to the caller.
 */
package com.telravik.online.client.util;

import android.content.Context;
import android.net.ParseException;
import android.util.Log;

import com.telravik.online.client.bean.BaseBean;
import com.telravik.online.client.bean.ImageBean;
import com.telravik.online.client.http.API;
import com.telravik.online.client.response.ModelResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * 上传图片委托处理器
 *
 */
public class UploadUtil {
	private PriorityBlockingQueue<Runnable> workQueue;
	private ThreadPoolExecutor threadPoolExecutor = null;

	public UploadUtil(Context context) {
		if (workQueue == null) {
			workQueue = new PriorityBlockingQueue<Runnable>(1000,
					new ComparePriority());
		}
		if (threadPoolExecutor == null) {
			// Core and maximum are both 5; a PriorityBlockingQueue never reports full, so extra
			// tasks always wait in the queue and no sixth thread is made.
			threadPoolExecutor = new ThreadPoolExecutor(5, 5, 5,
					TimeUnit.SECONDS, workQueue);
		}
	}

	public void startDownload(final Context context, final ImageBean imageBean) {
		Log.i("upload", "startDownload--");
		if (threadPoolExecutor != null && imageBean != null) {
			// execute places this RunnablePriority itself in the queue, so ComparePriority
			// compares it directly; every task from here has priority 1.
			threadPoolExecutor.execute(new RunnablePriority(1) {
				public void run() {
					Log.i("upload", "run--");
					String json = upload(context, imageBean);
					Log.i("upload", "run--" + json);
					// A reply that is no JSON counts as a failed upload instead of ending the app.
					ModelResponse<BaseBean> response = null;
					try {
						// An empty reply, which getValues returns on any failure, yields no
						// response object and is then counted as a failed upload.
						response = new Gson().fromJson(
								json,
								new TypeToken<ModelResponse<BaseBean>>() {
								}.getType());
					} catch (JsonParseException e) {
						e.printStackTrace();
					}
					// Success needs a parsed reply with a positive code; a code of zero or below,
					// or no reply, counts as failure.
					if (response != null && response.getCode() > 0) {
						Log.i("upload", "上传成功！");
					} else {
						Log.i("upload", "上传失败！");
					}
				}
			});
		}
	}

	public static String upload(Context mContext, ImageBean imageBean) {
		int type = imageBean.getType();
		// Both helpers ignore type, so every image goes to the same endpoint and method name.
		String requesturl = getPathByType(type);
		String method = getMethod(type);
		Log.i("upload", type + "--" + requesturl);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("torder", imageBean.getTorder());
		map.put("stype", imageBean.getType());
		map.put("link", imageBean.getLink());
		map.put("loginKey", imageBean.getLoginkey());
		map.put("pic", imageBean.getPic());
		map.put("name", imageBean.getName());
		long timestamp = System.currentTimeMillis();
		// The image fields are copied over the map from getMd5, so any key that both set takes the
		// image's value.
		Map<String, Object> params = API.getMd5(mContext, method, timestamp);
		if (map != null && map.size() > 0) {
			params.putAll(map);
		}
		String response = getValues(params, requesturl);
		return response;
	}

	// 从服务器获得返回值
	public static String getValues(Map<String, Object> params, String url) {
		// Stays empty when the request failed or the body could not be read.
		String json = "";
		HttpResponse response = post(params, url);
		if (response != null) {
			try {
				json = EntityUtils.toString(response.getEntity());
				response.removeHeaders("operator");
			} catch (ParseException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	public static HttpResponse post(Map<String, Object> params, String url) {
		HttpClient client = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(url);
		httpPost.addHeader("charset", "UTF-8");
		httpPost.setHeader("Content-Type",
				"application/x-www-form-urlencoded; charset=utf-8");
		HttpResponse res = null;
		if (params != null && params.size() > 0) {
			List<NameValuePair> nameValuepairs = new ArrayList<NameValuePair>();
			for (String key : params.keySet()) {
				// Values become text by string concatenation, so a null pic is sent as the literal
				// "null". For example, {pic=null, torder=3} posts pic=null&torder=3, in HashMap
				// iteration order.
				nameValuepairs.add(new BasicNameValuePair(key,
						params.get(key) + ""));
			}
			try {
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuepairs,
						"UTF-8"));
				// Any failure is printed and leaves res null, which getValues turns into an empty
				// string.
				res = client.execute(httpPost);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		} else {
			try {
				res = client.execute(httpPost);
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return res;
	}

	private static String getPathByType(int type) {
		return "http://203.0.113.10:8080/tieba_poem/tieba/uploadImage";
	}

	private static String getMethod(int type) {
		return "/tieba/uploadImage";
	}

	public static String getDomainByType(int type, boolean isWrite) {
		// Type 10 gives the poem base, type 60 the tieba_poem base, and any type from 20 through
		// 50 gives null; isWrite is not read.
		if (type < 20) {
			return "http://203.0.113.10:8060/poem";
		} else if (type > 50) {
			return "http://203.0.113.10:8080/tieba_poem";
		} else {
			return null;
		}
	}
}
