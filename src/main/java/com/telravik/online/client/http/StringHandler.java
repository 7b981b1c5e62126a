/*
 * Adapts the async-http text handler into two abstract hooks, success and failure. It logs each
 * response and hides an optional loading view after the hook returns.
 */
package com.telravik.online.client.http;

import android.util.Log;
import android.view.View;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

public abstract class StringHandler extends TextHttpResponseHandler {
    /**
     * Optional view set to GONE after either callback; null skips that step.
     */
    private View loading;

    public StringHandler(View load) {
        loading = load;
    }

    @Override
    public void onFailure(int statuscode, Header[] head, String response, Throwable arg3) {
        // Exceptions from the subclass hook are caught and printed, so the loading view below is
        // still hidden.
        try {
            Log.i("onFailure", String.valueOf(response));
            failure(statuscode, response, arg3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(int statuscode, Header[] head, String response) {
        try {
            Log.i("onSuccess", String.valueOf(response));
            success(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    public abstract void failure(int statuscode, String response, Throwable arg3);

    public abstract void success(String result);
}
