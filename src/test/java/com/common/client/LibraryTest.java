/*
 * Robolectric tests for the shared client library, the banner and the web page. Each test builds
 * its input with real or simulated Android objects, calls the utility directly and asserts on what
 * it produces: files written, bitmap sizes, formatted strings, popup state or started intents.
 * Asynchronous results are polled with TestApp.waitFor, and the server-backed banner test calls
 * TestApp.start() first.
 */
package com.common.client;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.common.client.model.PagerBean;
import com.common.client.okhttp.Util;
import com.common.client.util.AESfileUtil;
import com.common.client.util.ARouterUtil;
import com.common.client.util.BitmapUtil;
import com.common.client.util.CalendarUtil;
import com.common.client.util.ComparePriority;
import com.common.client.util.DigestTool;
import com.common.client.util.PopupWindowDialog;
import com.common.client.util.PopupWindowUtil;
import com.common.client.util.RunnablePriority;
import com.common.client.util.ShotUtil;
import com.common.client.widget.AutoAjustSizeTextView;
import com.google.gson.Gson;
import com.telravik.online.base.client.TokenApplication;
import com.telravik.online.base.client.ui.WebViewActivity;
import com.telravik.online.base.client.widget.PagerShowView;
import com.telravik.online.poem.client.R;
import com.telravik.online.poem.client.TestApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aesEncryptsAFileThatTheSameKeyDecrypts() throws Exception {
        File plain = folder.newFile("plain.txt");
        byte[] text = "床前明月光，疑是地上霜。".getBytes("UTF-8");
        Files.write(plain.toPath(), text);
        // The output path includes an out directory that does not exist yet, so encryptFile must
        // also create missing parent directories.
        File secret = AESfileUtil.encryptFile("0123456789abcdef", plain.getPath(), folder.getRoot() + "/out/secret.bin");
        // This only proves the bytes change. The round trip below proves the same 16-character key
        // restores them exactly.
        assertFalse(Arrays.equals(text, Files.readAllBytes(secret.toPath())));
        File back = AESfileUtil.decryptFile("0123456789abcdef", secret.getPath(), folder.getRoot() + "/back.txt");
        assertArrayEquals(text, Files.readAllBytes(back.toPath()));
    }

    @Test
    public void bitmapsDecodeFromBase64AndCropToACircle() {
        Bitmap red = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The input has a data-URI prefix before the base64 text, which getImagePhoto must strip.
        // The decoded JPEG keeps its 200 by 300 size.
        Bitmap decoded = BitmapUtil.getImagePhoto("data:image/jpeg;base64," + Base64.encodeToString(jpeg.toByteArray(), Base64.DEFAULT));
        assertEquals(200, decoded.getWidth());
        assertEquals(300, decoded.getHeight());
        // The circle is cut from the shorter side, so a 200 by 300 source gives a 200 by 200
        // bitmap.
        Bitmap circle = BitmapUtil.createCircleImage(red);
        assertEquals(200, circle.getWidth());
        assertEquals(200, circle.getHeight());
    }

    @Test
    public void calendarFormatsDatesAndTimes() {
        CalendarUtil calendar = CalendarUtil.getInstance();
        assertEquals(1990, calendar.year("1990-05-06"));
        // A full timestamp is reformatted with slashes, while a plain date without a time (the
        // last assertion) comes back unchanged.
        assertEquals("03/07/2026", calendar.formatCourseReviewDate("2026-03-07T10:00:00+00:00"));
        // A single-digit hour and minute are each padded to two digits.
        assertEquals("09:05", calendar.format_to24Hours("9:5"));
        // Slider positions map to hours: 5 is 11AM, 6 is noon shown as 12PM, and 7 wraps to 1PM.
        // Position n stands for hour n+6.
        assertEquals("1PM", calendar.getRangebarTime(7));
        assertEquals("12PM", calendar.getRangebarTime(6));
        assertEquals("11AM", calendar.getRangebarTime(5));
        assertEquals("2026-03-07", calendar.formatCourseReviewDate("2026-03-07"));
    }

    @Test
    public void aScreenshotOfAViewIsSavedAndReported() {
        // The storage state is set to mounted before the shot, so that ShotUtil has a usable save
        // directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity activity = Robolectric.setupActivity(Activity.class);
        TextView view = new TextView(activity);
        view.setText("静夜思");
        // Laying the view out gives it a 120 by 40 size; a view that has not been laid out is 0 by
        // 0 and has nothing to draw.
        view.layout(0, 0, 120, 40);
        boolean[] saved = new boolean[1];
        // The callback is checked right after the call returns, so viewShot must save and report
        // synchronously.
        ShotUtil.viewShot(activity, view, (requestId, resultCode, value, success) -> saved[0] = true);
        assertTrue(saved[0]);
        File[] shots = new File(ShotUtil.getSaveDir()).listFiles();
        // Exactly one file must exist, named Image_ followed by digits and .jpg, and it must not
        // be empty.
        assertEquals(1, shots.length);
        assertTrue(shots[0].getName().matches("Image_\\d+\\.jpg") && shots[0].length() > 0);
    }

    @Test
    public void popupWindowsToggleAndDismiss() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View anchor = activity.getWindow().getDecorView();
        PopupWindow window = PopupWindowDialog.createPopupWindow(activity, R.layout.loading);
        // toggle shows a hidden window and returns true. A second call on the showing window
        // dismisses it and returns false.
        assertTrue(PopupWindowUtil.toggle(window, anchor, Gravity.CENTER, 0, 0));
        assertTrue(window.isShowing());
        assertFalse(PopupWindowUtil.toggle(window, anchor, Gravity.CENTER, 0, 0));
        // toggleAsDropDown shows the window again after toggle has closed it.
        assertTrue(PopupWindowUtil.toggleAsDropDown(window, anchor));
        PopupWindowUtil.dismiss(window);
        assertFalse(window.isShowing());
    }

    @Test
    public void arouterIsReadyForRoutesFromTheApplication() {
        // throws unless the application has initialised ARouter
        ARouterUtil.startActivity(RuntimeEnvironment.getApplication(), ARouterUtil.Router_main);
        // Also covers the overload that takes an extra int argument.
        ARouterUtil.startActivity(RuntimeEnvironment.getApplication(), ARouterUtil.Router_message, 2);
    }

    @Test
    public void higherPriorityRunsFirst() {
        List<RunnablePriority> tasks = new ArrayList<>();
        for (int priority : new int[]{1, 5, 3}) {
            tasks.add(new RunnablePriority(priority) {
                @Override
                public void run() {
                }
            });
        }
        // ComparePriority sorts in descending order, so priorities 1, 5, 3 become 5, 3, 1.
        Collections.sort(tasks, new ComparePriority<>());
        assertEquals(5, tasks.get(0).getPriority());
        assertEquals(1, tasks.get(2).getPriority());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void textShrinksToFitTheWidthInPixels() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AutoAjustSizeTextView text = new AutoAjustSizeTextView(activity, null);
        float max = text.getTextSize();
        text.layout(0, 0, 100, 40);
        text.setText(new String(new char[200]).replace('\0', '诗'));
        // Two hundred characters cannot fit in a 100-pixel width, so the size stops at the floor
        // of 10. Under xxhdpi (density 3), a 10 dp floor would be 30 px, so this checks that the
        // floor is in pixels.
        assertEquals(10f, text.getTextSize(), 0.01);
        text.setText("诗");
        // A short text grows back to the size the view started with.
        assertEquals(max, text.getTextSize(), 0.01);
    }

    @Test
    public void requestHelpersBuildSignAndEncryptTheParameters() {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("name", "月");
        params.put("currentPage", 2);
        // Parameters follow TreeMap key order, so currentPage comes before name, and the values
        // are not URL-encoded.
        assertEquals("http://api.example/api-app/poemApp/getStoryList.shtml?currentPage=2&name=月",
                Util.getDomainUrl("http://api.example/api-app", "/poemApp/getStoryList.shtml", params));

        // mdf is a 32-character digest that depends on the time argument; 1000 and 2000 give
        // different values.
        TreeMap<String, Object> common = Util.getMd5(RuntimeEnvironment.getApplication(), "/poemApp/getStory.shtml", 1000L);
        assertEquals(32, common.get("mdf").toString().length());
        assertNotEquals(common.get("mdf"), Util.getMd5(RuntimeEnvironment.getApplication(), "/poemApp/getStory.shtml", 2000L).get("mdf"));

        // encrypt adds a sign entry and encrypts string values in a reversible way, leaving the
        // integer currentPage as 2.
        TreeMap<String, Object> sent = Util.encrypt("/pagerApp/getPagers.shtml", params);
        assertTrue(sent.containsKey("sign"));
        assertNotEquals("月", sent.get("name"));
        assertEquals("月", Util.decrypt(sent.get("name").toString()));
        assertEquals(2, sent.get("currentPage"));
        assertEquals(32, DigestTool.encryption("x").length());
        assertTrue(Util.isConnected(RuntimeEnvironment.getApplication()));

        String css = Util.font(true);
        // The CSS may not contain a second opening brace before a closing one, meaning no nested
        // rules, and must contain the exact body rule with size 18.
        assertFalse(css, css.matches(".*\\{[^}]*\\{.*"));
        assertTrue(css, css.contains("body{font-size : 18px;padding:0px;margin:0px;color:#454545;}"));
    }

    @Test
    public void pagerBannerLoadsFromTheServerAndOpensAWebPage() {
        TestApp.start();
        Activity activity = Robolectric.setupActivity(Activity.class);
        PagerShowView banner = new PagerShowView(activity);
        activity.setContentView(banner);
        banner.asyncGetAdvList(activity, (TokenApplication) activity.getApplication());
        // The banner's list arrives asynchronously, so the test waits until the banner is visible
        // and holds exactly one page.
        TestApp.waitFor(() -> banner.getVisibility() == View.VISIBLE && ((ViewPager) banner.findViewById(R.id.viewpager)).getChildCount() == 1);
        ((ViewPager) banner.findViewById(R.id.viewpager)).getChildAt(0).performClick();
        android.content.Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // Clicking the page opens WebViewActivity with the banner's url and title as string
        // extras.
        assertEquals("http://api.example/api-app/page/about.html", web.getStringExtra("url"));
        assertEquals("关于我们", web.getStringExtra("title"));
        // Stops the banner's timer before the web-page part of the test.
        banner.stop();

        WebView page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get().findViewById(R.id.webView);
        // File access is off. A file URL passed to shouldOverrideUrlLoading loads nothing and
        // leaves the page on its first URL, while an http URL is loaded.
        assertFalse(page.getSettings().getAllowFileAccess());
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "file:///data/data/secret.xml");
        assertEquals("http://api.example/api-app/page/about.html", shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://api.example/api-app/page/help.html");
        assertEquals("http://api.example/api-app/page/help.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aBannerStopsItsTimerWhenHiddenTakesAShorterListAndKeepsAnAppsLink() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        PagerShowView banner = new PagerShowView(activity);
        activity.setContentView(banner);
        // The timer field is private, so it is read by reflection.
        Field timer = PagerShowView.class.getDeclaredField("scheduledExecutorService");
        timer.setAccessible(true);
        banner.stop();
        assertTrue(((ExecutorService) timer.get(banner)).awaitTermination(1, TimeUnit.SECONDS));
        // A terminated executor cannot restart, so resume() must install a new one; the field is
        // read again to see it.
        banner.resume();
        assertFalse(((ExecutorService) timer.get(banner)).isShutdown());

        // notifyDataSetChanged(List) is private and is called by reflection to feed lists without
        // a server.
        Method show = PagerShowView.class.getDeclaredMethod("notifyDataSetChanged", List.class);
        show.setAccessible(true);
        show.invoke(banner, Arrays.asList(new PagerBean(), new PagerBean(), new PagerBean()));
        ViewPager pager = banner.findViewById(R.id.viewpager);
        // Idling the main looper runs the posted adapter updates before the current item is set.
        shadowOf(getMainLooper()).idle();
        pager.setCurrentItem(2);
        show.invoke(banner, Collections.singletonList(new PagerBean()));
        shadowOf(getMainLooper()).idle();
        // Shrinking from three items to one while page 2 is showing puts the pager back on page 0.
        assertEquals(0, pager.getCurrentItem());

        // A bean with act 3 and a path. Clicking its page starts an intent whose data is that
        // path.
        show.invoke(banner, Collections.singletonList(new Gson().fromJson("{\"act\":3,\"path\":\"poem://detail?id=1\"}", PagerBean.class)));
        TestApp.waitFor(() -> pager.getChildCount() == 1 && ((PagerBean) pager.getChildAt(0).getTag()).getAct() == 3);
        pager.getChildAt(0).performClick();
        assertEquals("poem://detail?id=1", shadowOf(activity).getNextStartedActivity().getDataString());
        banner.stop();
    }
}
