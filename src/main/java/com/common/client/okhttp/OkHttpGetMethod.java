/*
 * GET form of OkHttpMethod: a lazily created singleton whose request carries everything in the
 * address built by Util.getDomainUrl.
 */
package com.common.client.okhttp;

import android.content.Context;

import java.util.TreeMap;

import okhttp3.Request;

/**
 * GET：参数拼在地址后（Util.getDomainUrl）
 */
public class OkHttpGetMethod extends OkHttpMethod {
    private static OkHttpGetMethod instance;

    /**
     * The context argument is not used. synchronized stops two threads from each creating an
     * instance.
     */
    public static synchronized OkHttpGetMethod getInstance(Context context) {
        if (instance == null) {
            instance = new OkHttpGetMethod();
        }
        return instance;
    }

    @Override
    protected Request buildRequest(String url, String method, TreeMap<String, Object> params) {
        return new Request.Builder().url(Util.getDomainUrl(url, method, params)).get().build();
    }
}
