/*
 * Sends signed POST requests. getRequestData builds the bare URL with API.getPostDomainUrl and
 * puts the API.getMd5 signing fields plus the caller's map into one parameter map. httpPost passes
 * that map to HttpTool.post with a StringHandler that turns success into code 1 and failure into
 * code 0 on the same onHttpSuccess callback.
 */
package com.telravik.online.client.http;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.Map;

/**
 * http post工具类
 * 
 * 
 */
public class HttpPostMethod {

    private static HttpPostMethod httpMethod;

    public static HttpPostMethod getInstance() {
        if (httpMethod == null) {
            synchronized (HttpPostMethod.class) {
                if (httpMethod == null) {
                    httpMethod = new HttpPostMethod();
                }
            }
        }
        return httpMethod;
    }

    /**
     * Unlike the GET path, parameters go into the map handed to HttpTool.post rather than into the
     * URL. Offline, the callback receives an empty string and code 0 at once.
     */
    public void getRequestData(Context context, String DOMAIN, String api, Map<String, Object> map, final HttpResultInterface httpResult) {
        if (HttpTool.checkNetwork(context)) {
            String url = API.getPostDomainUrl(DOMAIN, api);
            long time = System.currentTimeMillis();
            Map<String, Object> post_map = API.getMd5(context, api, time);
            if (map != null && map.size() > 0) {
                post_map.putAll(map);
            }
            httpPost(context, null, httpResult, url, post_map);
        } else {
            httpResult.onHttpSuccess("", 0);
        }
    }

    private void httpPost(Context mContext, final LinearLayout loading, final HttpResultInterface httpResult, String url, Map<String, Object> parmsMap) {
        HttpTool.post(mContext, url, parmsMap, new StringHandler(loading) {
            @Override
            public void success(String result) {
                httpResult.onHttpSuccess(result, 1);
            }

            @Override
            public void failure(int statuscode, String response, Throwable arg3) {
                httpResult.onHttpSuccess(response, 0);
            }
        }, "utf-8");
    }
}
