/*
 * Process-wide connectivity check that holds the application context.
 */
package com.common.client.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkTool {
    private static final NetworkTool instance = new NetworkTool();
    private Context context;

    public static NetworkTool getInstance() {
        return instance;
    }

    /**
     * Must be called before isConnected, which otherwise fails on a null context. Keeping the
     * application context avoids holding an Activity.
     */
    public NetworkTool init(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    public boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both report not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
