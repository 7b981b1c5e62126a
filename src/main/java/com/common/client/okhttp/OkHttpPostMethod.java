/*
 * POST form of OkHttpMethod: each map entry becomes a form field, and the address comes from
 * Util.getPostDomainUrl without the params.
 */
package com.common.client.okhttp;

import android.content.Context;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * POST：参数作为表单提交到 Util.getPostDomainUrl
 */
public class OkHttpPostMethod extends OkHttpMethod {
    private static OkHttpPostMethod instance;

    /**
     * The context argument is not used; synchronized guards the lazy creation.
     */
    public static synchronized OkHttpPostMethod getInstance(Context context) {
        if (instance == null) {
            instance = new OkHttpPostMethod();
        }
        return instance;
    }

    @Override
    protected Request buildRequest(String url, String method, TreeMap<String, Object> params) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // String.valueOf sends a null value as the text null rather than leaving the field
            // out.
            form.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return new Request.Builder().url(Util.getPostDomainUrl(url, method)).post(form.build()).build();
    }
}
