/*
 * Runs the splash screen: a 1.5-second fade-in of the layout, after which it opens either the
 * first-run guide or the main tabs and finishes. While the fade runs, init starts background
 * fetches through HttpGetMethod.getData. Two poem lists are stored with mApplication.saveObject,
 * and a key-value config list goes into preferences. Only after that config list has been written
 * does the handler read category and page settings from preferences and fetch two third-party
 * lists. Those requests can therefore use server-supplied values instead of the built-in defaults.
 */
package com.telravik.online.client.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.telravik.online.client.TokenApplication;
import com.telravik.online.client.api.model.CaipuResponse;
import com.telravik.online.client.api.model.WxResponse;
import com.telravik.online.client.bean.MapBean;
import com.telravik.online.client.bean.PoemBean;
import com.telravik.online.client.bean.ProductListBean;
import com.telravik.online.client.constant.DataConst;
import com.telravik.online.client.http.HttpGetMethod;
import com.telravik.online.client.http.HttpResultInterface;
import com.telravik.online.client.http.HttpTool;
import com.telravik.online.client.http.StringHandler;
import com.telravik.online.client.response.ListResponse;
import com.telravik.online.client.util.CollectionUtil;
import com.telravik.online.client.util.PageAnimationUtil;
import com.telravik.online.client.util.PreferencesTool;
import com.telravik.online.client.util.StringUtil;
import com.telravik.online.poem.client.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class LauncherActivity extends Activity {
    /**
     * ApplicationContext
     */
    protected TokenApplication mApplication = null;
    /**
     * Kept so onDestroy can clear its background.
     */
    private ImageView logoImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_launcher, null);
        setContentView(view);
        init();
        // init runs before showAnima, so the fetches are already under way when the fade is
        // attached.
        showAnima(view);
    }

    /**
     * The three requests are started independently, and their callbacks may run after this
     * activity has finished.
     */
    private void init() {
        mApplication = (TokenApplication) getApplicationContext();
        getHomeTab();
        getInfoTab();
        getConfig();
    }

    /**
     * 动画.
     *
     * @param view 这一页的view
     */
    public void showAnima(View view) {
        logoImageView = (ImageView) findViewById(R.id.logo);
        // Fades from 30% to full opacity over 1500 ms. Navigation happens only in onAnimationEnd,
        // so the network requests neither shorten nor extend the splash.
        AlphaAnimation anima = new AlphaAnimation(0.3f, 1.0f);
        anima.setDuration(1500);
        anima.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // IS_FIRST defaults to true, so the guide opens until GuideActivity's last-page
                // button has stored false; after that, tab 0 of the main screen opens.
                if (PreferencesTool.getBoolean(LauncherActivity.this, DataConst.IS_FIRST, true)) {
                    GuideActivity.startActivity(LauncherActivity.this);
                } else {
                    TabFragmentActivity.startActivity(LauncherActivity.this, 0);
                }
                finish();
                PageAnimationUtil.right_left(LauncherActivity.this);
            }
        });
        view.setAnimation(anima);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the logo's background drawable so the finished splash stops referencing it.
        logoImageView.setBackgroundDrawable(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    private void getHomeTab() {
        HttpGetMethod.getInstance().getData(this, "http://203.0.113.10:8060/mamababy_poem", "/poem/getHomeShiji", null, new HttpResultInterface() {
            @Override
            public void onHttpSuccess(String result, int code) {
                // Only a code 1 response whose result list passes CollectionUtil.isValid is
                // cached. A failed or empty fetch never calls saveObject, so nothing is written
                // for CACHE_HOME_LIST.
                if (code == 1) {
                    // The anonymous TypeToken subclass keeps the generic type
                    // ListResponse<PoemBean> for Gson, which a plain class literal would lose.
                    ListResponse<PoemBean> model = new Gson().fromJson(result,
                            new TypeToken<ListResponse<PoemBean>>() {
                            }.getType());
                    if (model != null) {
                        List<PoemBean> mList = model.getResult();
                        if (CollectionUtil.isValid(mList)) {
                            mApplication.saveObject(model, DataConst.CACHE_HOME_LIST);
                        }
                    }
                }
            }
        });
    }

    private void getInfoTab() {
        HttpGetMethod.getInstance().getData(this, "http://203.0.113.10:8060/mamababy_poem", "/poem/getIndexPoemer", null, new HttpResultInterface() {
            @Override
            public void onHttpSuccess(String result, int code) {
                // Same flow as getHomeTab, but the items parse as ProductListBean and are cached
                // under CACHE_INFO_LIST.
                if (code == 1) {
                    ListResponse<ProductListBean> model = new Gson().fromJson(result,
                            new TypeToken<ListResponse<ProductListBean>>() {
                            }.getType());
                    if (model != null) {
                        List<ProductListBean> mList = model.getResult();
                        if (CollectionUtil.isValid(mList)) {
                            mApplication.saveObject(model, DataConst.CACHE_INFO_LIST);
                        }
                    }
                }
            }
        });
    }

    private void getConfig() {
        HttpGetMethod.getInstance().getData(this, "http://203.0.113.10:8030/mamababy_constant", "/map/getMapList", null, new HttpResultInterface() {
            @Override
            public void onHttpSuccess(String result, int code) {
                if (code == 1) {
                    ListResponse<MapBean> model = new Gson().fromJson(result, new TypeToken<ListResponse<MapBean>>() {
                            }.getType());
                    if (model != null) {
                        List<MapBean> mList = model.getResult();
                        if (CollectionUtil.isValid(mList)) {
                            // Each config entry becomes a preference string under its own key. An
                            // entry keyed constant_wx_page, for example, replaces the default that
                            // the handler would otherwise use.
                            for (MapBean map : mList) {
                                PreferencesTool.putString(LauncherActivity.this, map.getKey(), map.getValue());
                            }
                            // This is the only place the handler is signalled, so the third-party
                            // fetches never start when the config request fails or returns an
                            // empty list.
                            handler.sendEmptyMessage(1);
                        }
                    }
                }
            }
        });
    }

    /**
     * Created while the activity is being constructed on the main thread, so handleMessage runs
     * there; it does not look at msg.what.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each setting falls back to its built-in default when the preference is absent. A
            // fetch is made only when both its category and page strings pass StringUtil.isVale.
            String wx_cid = PreferencesTool.getString(LauncherActivity.this, "constant_wx", "0010001056");
            String wx_page = PreferencesTool.getString(LauncherActivity.this, "constant_wx_page", "1");
            String cook_cid = PreferencesTool.getString(LauncherActivity.this, "constant_cook", "1");
            String cook_page = PreferencesTool.getString(LauncherActivity.this, "constant_cook_page", "1");
            if (StringUtil.isVale(wx_cid) && StringUtil.isVale(wx_page)) {
                int wpage = 1;
                try {
                    // A page string that is not an integer, such as "abc", throws
                    // NumberFormatException and leaves wpage at 1.
                    wpage = Integer.parseInt(wx_page);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                getWxData(wpage, wx_cid);
            }
            if (StringUtil.isVale(cook_cid) && StringUtil.isVale(cook_page)) {
                int cpage = 1;
                try {
                    cpage = Integer.parseInt(cook_page);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                getCookData(cpage, cook_cid);
            }
        }
    };

    /**
     * Requests one page of a recipe category from the third-party search API and ignores failures.
     * The result object is cached under CACHE_COOK_API only when msg equals "success" ignoring
     * case and the list is non-empty.
     */
    private void getCookData(int page, String cid) {
        String url = "http://apicloud.mob.com/v1/cook/menu/search?key=" + "YOUR_MOB_APP_KEY" +
                "&cid=" + cid + "&page=" + page;
        HttpTool.get(LauncherActivity.this, url, new StringHandler(null) {
            @Override
            public void success(String result) {
                if (StringUtil.isVale(result)) {
                    CaipuResponse model = new Gson().fromJson(result, CaipuResponse.class);
                    if (model != null && "success".equalsIgnoreCase(model.getMsg())) {
                        CaipuResponse.CaipuResultBean map = model.getResult();
                        if (map != null) {
                            List<CaipuResponse.CaipuBean> list = map.getList();
                            if (null != list && list.size() > 0) {
                                mApplication.saveObject(map, "CACHE_COOK_API");
                            }
                        }
                    }
                }
            }

            @Override
            public void failure(int statuscode, String response, Throwable arg3) {
            }
        });
    }

    /**
     * Same pattern as getCookData, for the article search endpoint, caching the page object under
     * CACHE_WX_API.
     */
    private void getWxData(int page, String cid) {
        String url = "http://apicloud.mob.com/wx/article/search?key=" + "YOUR_MOB_APP_KEY" + "&cid=" + cid
                + "&page=" + page;
        HttpTool.get(LauncherActivity.this, url, new StringHandler(null) {
            @Override
            public void success(String result) {
                if (StringUtil.isVale(result)) {
                    WxResponse model = new Gson().fromJson(result, WxResponse.class);
                    if (model != null && "success".equalsIgnoreCase(model.getMsg())) {
                        WxResponse.WxPageResponse map = model.getResult();
                        if (map != null) {
                            List<WxResponse.WxBean> list = map.getList();
                            if (null != list && list.size() > 0) {
                                mApplication.saveObject(map, "CACHE_WX_API");
                            }
                        }
                    }
                }
            }

            @Override
            public void failure(int statuscode, String response, Throwable arg3) {
            }
        });
    }

}
