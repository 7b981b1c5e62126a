/*
 * Read-only device and app details. Version lookups share packageInfo and fall back to 0 or an
 * empty string, display sizes come from the context's resources, and the MAC address is read from
 * network interfaces.
 */
package com.common.client.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 应用与设备信息
 */
public class AppUtils {

    /**
     * Returns null on any lookup failure so the getters below can use defaults instead of
     * throwing.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * The context is not used; the value comes from android.os.Build.
     */
    public static String getModel(Context context) {
        return Build.MODEL;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The context is not used; this returns the release string such as 9 or 10.
     */
    public static String getSystemVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * wlan0的MAC地址，取不到时为空串
     */
    public static String getMacAddress() throws Exception {
        // Only the interface named wlan0 with a hardware address is used. Exceptions from
        // enumerating interfaces reach the caller.
        for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if ("wlan0".equalsIgnoreCase(ni.getName()) && ni.getHardwareAddress() != null) {
                StringBuilder sb = new StringBuilder();
                for (byte b : ni.getHardwareAddress()) {
                    // %02X prints each byte as two upper-case hex digits even when negative, so
                    // bytes 0A 1B give 0A:1B: before trimming.
                    sb.append(String.format("%02X:", b));
                }
                // Drops the trailing colon; an empty address gives an empty string instead of a
                // substring error.
                return sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
            }
        }
        return "";
    }
}
