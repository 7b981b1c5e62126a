/*
 * Builds request URLs, the common device and signature parameters, and the encrypted parameter
 * maps used by the okhttp client. It also offers small helpers for launching activities, checking
 * connectivity and styling HTML. getMd5 gives the base parameter map, encrypt(method, map) signs
 * it and then replaces each String value with its Triple DES/Base64 form, and getDomainUrl turns a
 * map into a query string. All of it is static and keeps no shared state.
 */
package com.common.client.okhttp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.common.client.aes.DES3Utils;
import com.common.client.aes.SignUtil;
import com.common.client.util.AppUtils;
import com.common.client.util.DigestTool;
import com.common.client.util.LogUtil;
import com.common.client.util.NetworkTool;
import com.common.client.util.PageAnimationUtil;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Silences lint warnings about newer-API calls such as Class.getTypeName used in encrypt.
 */
@SuppressLint("NewApi")
public class Util {

    /**
     * Launches an activity by explicit package and class name, then applies the transition from
     * PageAnimationUtil once the launch has been requested.
     */
    public static void startActivity(Activity activity, String packageName, String name) {
        //1.通过ComponentName来指定，第一个参数为包名，第二个为需要跳转的Activity的名字
        ComponentName cn = new ComponentName(packageName, name);
        //2. 创建Intent
        Intent intent = new Intent();
        //3. 设置Intent的ComponentName
        intent.setComponent(cn);
        //4.启动Activity
        activity.startActivity(intent);
        PageAnimationUtil.right_left(activity);
    }


    /**
     * <br> 功能简述：Get请求
     *
     * @param url
     * @param method
     * @param params
     * @return
     */
    public static String getDomainUrl(String url, String method, TreeMap<String, Object> params) {
        StringBuilder uri = new StringBuilder();
        uri.append(url);
        uri.append(method);
        // param fails on an empty map, so the query part is added only when there is at least one
        // entry.
        if (params != null && params.size() > 0) {
            uri.append("?");
            uri.append(param(params));
        }
        return uri.toString().trim();
    }

    public static String getPostDomainUrl(String url, String method) {
        StringBuilder uri = new StringBuilder();
        uri.append(url);
        uri.append(method);
        return uri.toString().trim();
    }


    /**
     * <br> 功能简述：拼接公共参数md5
     *
     * @param method
     * @param time
     * @return
     */
    public static TreeMap<String, Object> getMd5(Context context, String method, long time) {
        String device_id = "";
        try{
            // If either lookup throws, device_id stays empty, and that empty value is used in both
            // the digest string and the map.
            device_id =  AppUtils.getDeviceId(context) + "_"+AppUtils.getMacAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringBuilder mdf = new StringBuilder(method).
                append("&" + AppUtils.getVersionCode(context)).
                append("&" + AppUtils.getModel(context)).
                append("&" + 1).
                append("&" + AppUtils.getScreenHeight(context)).
                append("&" + AppUtils.getScreenWidth(context)).
                append("&" + AppUtils.getSystemVersion(context)).
                append("&" + device_id).
                append("&" + time).
                append("APP_KEY_PLACEHOLDER");
        TreeMap<String, Object> parameters = new TreeMap<>();
        parameters.put("method", method);
        // The key is spelled "versio_code" as it stands; the server reads it under this exact
        // name.
        parameters.put("versio_code", AppUtils.getVersionCode(context));
        parameters.put("version_name", AppUtils.getVersionName(context));
        parameters.put("model", AppUtils.getModel(context));
        parameters.put("ua", 1);
        parameters.put("screenHeight", AppUtils.getScreenHeight(context));
        parameters.put("screenWidth", AppUtils.getScreenWidth(context));
        parameters.put("systemVersion", AppUtils.getSystemVersion(context));
        parameters.put("device_id", device_id);
        parameters.put("channel", "android");
        parameters.put("timestamp", time);
        parameters.put("mdf", DigestTool.encryption(mdf.toString()));
        return parameters;
    }


    /**
     * <br> 功能简述：获取手机是否连接网络
     *
     * @param context
     * @return
     */
    public static boolean isConnected(Context context) {
        NetworkTool networkTool = NetworkTool.getInstance().init(context);
        //通过实例对象的方法对网络进行判断
        if (networkTool.isConnected()) {
            return true;
        } else {
            //网络不可用的操作
            return false;
        }
    }


    /**
     * The API name is the last "/" segment of method, so "user/login" gives "login". The sign is
     * computed over the plain values and then stored under "sign". After that, every String value,
     * the sign included, is encrypted in place, while non-String values such as the Long timestamp
     * and Integer ua stay plain.
     */
    public static TreeMap<String, Object> encrypt(String method, TreeMap<String, Object> parameters) {
        if (parameters != null) {
            String api_name = "";
            String[] split = method.split("/");
            api_name = split[split.length - 1];
            System.out.println("api_name===" + api_name);
            String sign = "";
            try {
                sign = SignUtil.createSign(api_name, parameters);
            } catch (Exception e) {
                e.printStackTrace();
            }
            parameters.put("sign", sign);

            String encrypt = null;
            for (String key : parameters.keySet()) {
                LogUtil.log("URL", "加密前" + key + "---->" + parameters.get(key));
                try {
                    // A null value throws here when getClass is called; the catch logs it and the
                    // entry is left unchanged.
                    if (  parameters.get(key).getClass().getTypeName().equals(String.class.getName()) ) {
                        encrypt = encrypt(parameters.get(key).toString());
                        // Replacing the value of an existing key does not change the TreeMap's
                        // structure, so the key iteration goes on safely.
                        parameters.put(key,encrypt);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                LogUtil.log("URL", "加密后" + key + "---->" + parameters.get(key));

                try {
                    LogUtil.log("URL", "解密后" + key + "---->" + decrypt(encrypt));
                } catch (Exception e) {
                    LogUtil.log("URL", "解密失败");
                    e.printStackTrace();
                }
            }
        }

        return parameters;
    }


    /**
     * <br> 功能简述：拼接url
     *
     * @param params
     */
    public static String param(TreeMap<String, Object> params) {
        StringBuilder urlBuilder = new StringBuilder();
        Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(entry.getKey() + "=" + entry.getValue());
            urlBuilder.append(stringBuilder.toString());
            urlBuilder.append("&");
        }
        String trim = urlBuilder.toString().trim();
        trim = trim.substring(0, trim.length() - 1);
        return trim;
    }


    /**
     * Encrypts the platform-charset bytes with DES3Utils. NO_WRAP keeps the Base64 output on one
     * line so it can go into a URL or form field.
     */
    public static String encrypt(String content) {
        byte[] encode = DES3Utils.encryptMode(content.getBytes());
        return new String(Base64.encode(encode, Base64.NO_WRAP));
    }


    /**
     * Reverses encrypt: it Base64-decodes without line breaks, then decrypts with DES3Utils.
     */
    public static String decrypt(String content) {
        byte[] decode = Base64.decode(content, Base64.NO_WRAP);
        return new String(DES3Utils.decryptMode(decode));
    }

    /**
     * Returns a CSS style block for body and p to prepend to HTML content. istextIndent adds a 2em
     * first-line indent and 1px vertical padding and margin; without it, p padding and margin are
     * zero.
     */
    public static String font(boolean istextIndent) {
        StringBuilder sb = new StringBuilder();
        sb.append("<style type=\"text/css\">");
        sb.append("body");
        sb.append("{");
        sb.append("font-size : 18px;");
        sb.append("padding:0px;");
        sb.append("margin:0px;");
        sb.append("color:#454545;");
        sb.append("}");
        sb.append("p");
        sb.append("{");
        if (istextIndent) {
            sb.append("text-indent:2em;");//每一个段落首行缩进2个字符
        }
        sb.append("line-height:1.5;");//设置行高
        sb.append("letter-spacing:1px;");//设置字间距
        sb.append("color=\"#e4e0e1\"");
        if (istextIndent)
        {
            sb.append("padding:1px 0;");
            sb.append("margin:1px 0;");
        }
        else
        {
            sb.append("padding:0px;");
            sb.append("margin:0px;");
        }
        sb.append("}");
        sb.append("</style>");
        return sb.toString().trim();
    }
}
