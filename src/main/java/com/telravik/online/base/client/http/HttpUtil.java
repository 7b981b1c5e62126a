/*
 * Wraps the app's server calls as static methods. Each one builds a TreeMap of request parameters
 * and hands it, with a path and two flags, to the GET or POST singleton. The string reply is
 * parsed with Gson into a ModelResponse of the expected data type. A reply is used only when the
 * callback reports code 1. Results reach the caller through OnClickLisetener.onClicked, whose last
 * boolean tells success and whose two index arguments are always 1. Login and shop data are also
 * written to CacheUtil, and the app switch value to preferences, before the caller is told.
 */
package com.telravik.online.base.client.http;

import android.content.Context;

import com.common.client.DataConst.DataConst;
import com.common.client.impl.OnClickLisetener;
import com.common.client.okhttp.HttpResultInterface;
import com.common.client.okhttp.OkHttpGetMethod;
import com.common.client.okhttp.OkHttpPostMethod;
import com.common.client.response.ModelResponse;
import com.common.client.util.AppUtils;
import com.common.client.util.CacheUtil;
import com.common.client.util.PreferencesTool;
import com.common.client.util.StringUtil;
import com.common.client.util.ToastTool;
import com.telravik.online.base.client.R;
import com.telravik.online.base.client.model.AppCheckBean;
import com.telravik.online.base.client.model.ShoperBean;
import com.telravik.online.base.client.model.StoryBean;
import com.telravik.online.base.client.model.UserBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.TreeMap;

/**
 * @ClassName: HttpUtil
 * @Description: 网络
 */
public class HttpUtil {

    /**
     * 获取验证码
     */
    public static void sendCode(final Context context, String deptId,String mobile, final OnClickLisetener<Boolean> lisetener) {
        // TreeMap keeps the parameters sorted by key, here deptId before phone, whatever order
        // they are put in.
        TreeMap<String,Object> map =new TreeMap<>();
        map.put("deptId",deptId);
        map.put("phone",mobile);
        // Both flags are false for the two SMS calls, while every other request here passes isMd5
        // as true.
        boolean isMd5 = false, isEncrypt = false;
        OkHttpPostMethod.getInstance(context).getData(context,"http://api.example/api-app","/sms/sendCode",map,isMd5,isEncrypt, new HttpResultInterface() {
            @Override
            public void onHttpSuccess(String result, int code) {
                // Only a success reaches the listener. A reply the server rejects shows its
                // message as a toast instead. A code other than 1, a result failing
                // StringUtil.isVale or a null parse ends without any callback.
                if(code==1&& StringUtil.isVale(result)) {
                    // ModelResponse is used raw, so the TypeToken only gives Gson the shape; the
                    // String payload is never read here.
                    ModelResponse mDatas = new Gson().fromJson(result, new TypeToken<ModelResponse<String>>(){}.getType());
                    if (mDatas != null) {
                        if(mDatas.isOk()) {//状态码
                            if (lisetener != null)
                                lisetener.onClicked(1, 1, true, true);
                        }else{
                            ToastTool.toastMessage(context, mDatas.getMsg());
                        }
                    }
                }
            }
        });
    }

    /**
     * 登录验证码
     */
    public static void sendSms_auth(final Context context, String deptId,String mobile,String deptCode, final OnClickLisetener<Boolean> lisetener) {
        TreeMap<String,Object> map =new TreeMap<>();
        map.put("deptId",deptId);
        map.put("phone",mobile);
        // The deptCode argument travels as the code parameter; LoginActivity fills it with the
        // text typed in its code field.
        map.put("code",deptCode);
        boolean isMd5 = false, isEncrypt = false;
        OkHttpPostMethod.getInstance(context).getData(context,"http://api.example/api-app","/sms/auth",map,isMd5,isEncrypt, new HttpResultInterface() {
            @Override
            public void onHttpSuccess(String result, int code) {
                // The outcome rules are the same as in sendCode: the listener hears only success,
                // with true, and a rejected reply becomes a toast. A caller waiting on this method
                // therefore never receives false.
                if(code==1&& StringUtil.isVale(result)) {
                    ModelResponse mDatas = new Gson().fromJson(result, new TypeToken<ModelResponse<String>>(){}.getType());
                    if (mDatas != null) {
                        if(mDatas.isOk()) {//状态码
                            if (lisetener != null)
                                lisetener.onClicked(1, 1, true, true);
                        }else{
                            ToastTool.toastMessage(context, mDatas.getMsg());
                        }
                    }
                }
            }
        });
    }

    /**
     * 用户登录
     */
    public static void login(final Context mContext, String mobile,String deptId,final OnClickLisetener<UserBean> listener) {

        TreeMap<String,Object> map =new TreeMap<String,Object>();
        map.put("deptId",deptId);
        map.put("phone",mobile);
        boolean isMd5 = true, isEncrypt = false;
        OkHttpPostMethod.getInstance(mContext).getData(mContext,"http://api.example/api-app","/userApp/signin.shtml",map,isMd5,isEncrypt, new HttpResultInterface() {
            @Override
            public void onHttpSuccess(String result, int code) {
                if(code==1&& StringUtil.isVale(result)) {
                    // The payload is cast to UserBean and, for caching, to Serializable, so the
                    // cast throws if UserBean does not implement Serializable.
                    ModelResponse mDatas = new Gson().fromJson(result, new TypeToken<ModelResponse<UserBean>>(){}.getType());
                    // Login demands isOk as well as data; an ok reply with null data still ends in
                    // the failure callback.
                    if (mDatas != null&&mDatas.isOk()) {
                        if(mDatas.getData()!=null) {
                            // The user is cached under DataConst.user_cache before the listener is
                            // told, and is cached even when the listener is null.
                            CacheUtil.saveObject(mContext,(Serializable) mDatas.getData(),DataConst.user_cache);
                            if(listener!=null) {
                                listener.onClicked(1,1, (UserBean) mDatas.getData(),true);
                                // This return sits inside the listener check, so with a null
                                // listener control falls through to the failure branch, which then
                                // does nothing.
                                return;
                            }
                        }
                    }
                }
                // Every path that did not return ends here, passing null with false.
                if(listener!=null)
                    listener.onClicked(1,1,null,false);
            }
        });
    }

    /**
     * 获取店信息
     */
    public static void getShop(final Context mContext, String shopid,final OnClickLisetener<ShoperBean> listener) {

        TreeMap<String,Object> map =new TreeMap<String,Object>();
        map.put("id",shopid);
        boolean isMd5 = true, isEncrypt = false;
        OkHttpGetMethod.getInstance(mContext).getData(mContext,"http://api.example/api-app","/shopApp/getShopDetail.shtml",map,isMd5,isEncrypt, new HttpResultInterface() {
            @Override
            public void onHttpSuccess(String result, int code) {
                if(code==1&& StringUtil.isVale(result)) {
                    ModelResponse mDatas = new Gson().fromJson(result, new TypeToken<ModelResponse<ShoperBean>>(){}.getType());
                    if (mDatas != null) {
                        // There is no isOk check here: any reply carrying data is cached under
                        // DataConst.shoper_cache and reported as success, whatever its status.
                        if(mDatas.getData()!=null){
                            CacheUtil.saveObject(mContext,(Serializable) mDatas.getData(), DataConst.shoper_cache);
                            if(listener!=null)
                                listener.onClicked(1,1, (ShoperBean) mDatas.getData(),true);
                            // Returning for every non-null data, listener or not, keeps the
                            // failure callback from following a success.
                            return;
                        }
                    }
                }
                if(listener!=null)
                    listener.onClicked(1,1,null,false);
            }
        });
    }
    /**
    * 获取新闻详情
    */
    public static void getNewsDetail(Context context,String id, final OnClickLisetener<ModelResponse<StoryBean>> lisetener) {
        TreeMap<String,Object> map = new TreeMap<>();
        map.put("id",id);
        boolean isMd5 = true, isEncrypt = false;
        OkHttpGetMethod.getInstance(context).getData(context,"http://api.example/api-app","/newsApp/getNewsDetail.shtml",map,isMd5,isEncrypt, new HttpResultInterface() {
            @Override
            public void onHttpSuccess(String result, int code) {
                // Only code 1 is checked, and result goes to Gson without StringUtil.isVale. The
                // whole ModelResponse, ok or not, is handed over, so the caller must inspect its
                // status and data itself.
                if (code == 1) {
                    ModelResponse mDatas = new Gson().fromJson(result, new TypeToken<ModelResponse<StoryBean>>() {
                    }.getType());
                    if (mDatas != null) {
                        if (lisetener != null)
                            lisetener.onClicked(1, 1, mDatas, true);
                        return;
                    }
                }
                if (lisetener != null)
                    lisetener.onClicked(1, 1, null, false);
            }
        });
    }
    /**
     * 反馈
     */
    public static void insertOpinion(final Context context, String deptId,String shopid,String userid,String title,String content, final OnClickLisetener<ModelResponse<StoryBean>> listener) {

        TreeMap<String,Object> map =new TreeMap<String,Object>();
        map.put("deptId",deptId);
        map.put("shopId",shopid);
        map.put("userId",userid);
        // The feedback name is a fixed string resource, not a caller value, and typeId comes from
        // DataConst.opinion_typeId.
        map.put("name",context.getResources().getString(R.string.feedback_title));
        map.put("typeId", DataConst.opinion_typeId);
        map.put("state","2");
        map.put("simple",content);
        boolean isMd5 = true, isEncrypt = false;
        OkHttpPostMethod.getInstance(context).getData(context,"http://api.example/api-app","/opinionApp/insertOpinion.shtml",map,isMd5,isEncrypt, new HttpResultInterface() {
            @Override
            public void onHttpSuccess(String result, int code) {
                // As in getNewsDetail, the full parsed response goes to the listener with true
                // even when the server marks it not ok. Only a code other than 1 or a null parse
                // gives null with false.
                if(code==1) {
                    ModelResponse mDatas = new Gson().fromJson(result, new TypeToken<ModelResponse<StoryBean>>(){}.getType());
                    if (mDatas != null) {
                            if(listener!=null)
                                listener.onClicked(1,1, mDatas,true);
                            return;
                    }
                }
                if(listener!=null)
                    listener.onClicked(1,1,null,false);
            }
        });
    }

    /**
     * 检查更新
     */
    public static void appVersion(Context context, final OnClickLisetener<AppCheckBean> listener) {

        TreeMap<String,Object> map =new TreeMap<String,Object>();
        // The appId from DataConst is the only parameter; no version is sent, unlike in appSwitch.
        map.put("appId", DataConst.appId);
        boolean isMd5 = true, isEncrypt = false;
        OkHttpGetMethod.getInstance(context).getData(context,"http://api.example/api-app","/appVersion/appVersion.shtml",map,isMd5,isEncrypt, new HttpResultInterface() {
            @Override
            public void onHttpSuccess(String result, int code) {
                if(code==1&& StringUtil.isVale(result)) {
                    ModelResponse mDatas = new Gson().fromJson(result, new TypeToken<ModelResponse<AppCheckBean>>(){}.getType());
                    // Requires both isOk and non-null data, like login; the bean is passed on but
                    // not stored.
                    if (mDatas != null&&mDatas.isOk()) {
                        if(mDatas.getData()!=null) {
                            if(listener!=null)
                                listener.onClicked(1,1, (AppCheckBean) mDatas.getData(),true);
                            return;
                        }
                    }
                }
                if(listener!=null)
                    listener.onClicked(1,1,null,false);
            }
        });
    }

    /**
     * Asks the server for the switch settings of the running build, sending the versionName and
     * versionCode that AppUtils reads for this package.
     */
    public static void appSwitch(final Context mContext, final OnClickLisetener<AppCheckBean> listener) {

        TreeMap<String,Object> map =new TreeMap<String,Object>();
        map.put("appId", DataConst.appId);
        map.put("versionName",AppUtils.getVersionName(mContext));
        map.put("versionCode",AppUtils.getVersionCode(mContext));
        boolean isMd5 = true, isEncrypt = false;
        OkHttpGetMethod.getInstance(mContext).getData(mContext,"http://api.example/api-app","/appVersion/appSwitch.shtml",map,isMd5,isEncrypt, new HttpResultInterface() {
            @Override
            public void onHttpSuccess(String result, int code) {
                if(code==1&& StringUtil.isVale(result)) {
                    ModelResponse mDatas = new Gson().fromJson(result, new TypeToken<ModelResponse<AppCheckBean>>(){}.getType());
                    if (mDatas != null&&mDatas.isOk()) {
                        if(mDatas.getData()!=null) {
                            // getForces of the returned bean is stored as an int under the key
                            // update_appSwitch before the listener runs, so it persists even with
                            // no listener.
                            PreferencesTool.putInt(mContext, "update_appSwitch",((AppCheckBean) mDatas.getData()).getForces());
                            if(listener!=null)
                                listener.onClicked(1,1, (AppCheckBean) mDatas.getData(),true);
                            return;
                        }
                    }
                }
                if(listener!=null)
                    listener.onClicked(1,1,null,false);
            }
        });
    }
}
