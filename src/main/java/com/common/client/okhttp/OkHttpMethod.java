/*
 * Sends one asynchronous request per getData call. It prepares the param map (optional signing,
 * then optional encryption), lets the subclass turn it into a GET or POST Request, and delivers
 * the outcome to the main thread through post. GET and POST are separate singletons, so each has
 * its own OkHttpClient and Handler.
 */
package com.common.client.okhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp请求：isMd5 加上公共签名参数（Util.getMd5），isEncrypt 再签名并加密参数（Util.encrypt）。
 * 回调在主线程：HTTP成功 code 为1并带返回内容，HTTP错误 code 为0，网络失败 code 为-1。
 */
abstract class OkHttpMethod {
    /**
     * One client per subclass instance, reused for all calls through that singleton.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected abstract Request buildRequest(String url, String method, TreeMap<String, Object> params);

    public void getData(Context context, String url, String method, TreeMap<String, Object> params,
                        boolean isMd5, boolean isEncrypt, final HttpResultInterface result) {
        // When params is non-null, the caller's own map is filled in place by the signing step
        // below.
        TreeMap<String, Object> map = params == null ? new TreeMap<String, Object>() : params;
        if (isMd5) {
            map.putAll(Util.getMd5(context, method, System.currentTimeMillis()));
        }
        if (isEncrypt) {
            // From here on the request is built only from the map Util.encrypt returns; the
            // earlier map is no longer used.
            map = Util.encrypt(method, map);
        }
        // enqueue runs the callbacks on an OkHttp worker thread, not the caller's thread.
        client.newCall(buildRequest(url, method, map)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(result, null, -1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the worker thread, because string() does I/O and must
                // not run on the main thread.
                String body = response.body() != null ? response.body().string() : null;
                post(result, body, response.isSuccessful() ? 1 : 0);
            }
        });
    }

    /**
     * A null result callback silently drops the outcome. Otherwise onHttpSuccess always runs on
     * the main looper, whatever the code.
     */
    private void post(final HttpResultInterface result, final String body, final int code) {
        if (result == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                result.onHttpSuccess(body, code);
            }
        });
    }
}
