/*
 * Issues signed GET requests and reports every outcome through one HttpResultInterface callback.
 * The code is 1 when StringHandler reports success, and 0 on failure or when there is no network.
 * getData and httpGetOnlineParams merge the API.getMd5 signing fields with the request fields,
 * build the URL with API.getDomainUrl, and pass it to httpGet. httpGet wraps the callback in a
 * StringHandler for HttpTool.get.
 */
package com.telravik.online.client.http;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.telravik.online.client.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * http get工具类
 * 
 * 
 */
public class HttpGetMethod {

    private static HttpGetMethod httpMethod;

    /**
     * Lazily creates the single instance on first use and returns that same object afterwards.
     */
    public static HttpGetMethod getInstance() {
        if (httpMethod == null) {
            synchronized (HttpGetMethod.class) {
                if (httpMethod == null) {
                    httpMethod = new HttpGetMethod();
                }
            }
        }
        return httpMethod;
    }

    /**
     * Failures also arrive through onHttpSuccess, with code 0 and the failure text, so callers
     * must branch on code. A non-null loading view is hidden by StringHandler after either case.
     */
    public void httpGet(Context mContext, final LinearLayout loading, final HttpResultInterface httpResult, String url) {
        HttpTool.get(mContext, url, new StringHandler(loading) {
            @Override
            public void success(String result) {
                httpResult.onHttpSuccess(result, 1);
            }

            @Override
            public void failure(int statuscode, String response, Throwable arg3) {
                httpResult.onHttpSuccess(response, 0);
            }
        });
    }

    /**
     * Without network, the callback fires before this method returns, with an empty string and
     * code 0. With a null or empty param map, only the signing fields for this api and the current
     * millisecond time are sent.
     */
    public void getData(Context context, String domain, String api, Map<String, Object> param, final HttpResultInterface httpResult) {
        if (HttpTool.checkNetwork(context)) {
            long time = System.currentTimeMillis();
            Map<String, Object> map = API.getMd5(context, api, time);
            if (param != null && param.size() > 0) {
                // putAll lets a caller key that matches a signing key replace that value.
                map.putAll(param);
            }
            final String url = API.getDomainUrl(domain, api, map);
            Log.i("URL", url);
            httpGet(context, null, httpResult, url);
        } else {
            httpResult.onHttpSuccess("", 0);
        }
    }

    public void httpGetOnlineParams(Context context, final HttpResultInterface httpResult) {
        String api = "/updater/updater";
        if (HttpTool.checkNetwork(context)) {
            // The query identifies this install: a fixed id of 1, the package name, and the
            // channel and version code from AppUtils, all merged over the signing fields.
            Map<String, Object> data = new HashMap<>();
            data.put("id", 1);
            data.put("packageName", context.getPackageName());
            String channelName = AppUtils.getChannelName(context);
            data.put("channel", channelName);
            int versionCode = AppUtils.getVersionCode(context);
            data.put("versionCode", versionCode);
            long time = System.currentTimeMillis();
            Map<String, Object> map = API.getMd5(context, api, time);
            if (data != null && data.size() > 0) {
                map.putAll(data);
            }
            final String url = API.getDomainUrl("http://203.0.113.10:8080/mamababy_manage", api, map);
            Log.i("URL", url);
            httpGet(context, null, httpResult, url);
        }
    }
}
