/*
 * Shared helpers for the Robolectric tests of this package. Backend replies come from other
 * threads and are posted to the main looper, which Robolectric runs only when idled, so waitFor
 * and settle both alternate idling with 20 ms sleeps: waitFor until a condition holds or 10 s
 * pass, settle for a fixed 300 ms. start must have run before requests or login, which both need
 * the running server.
 */
package com.telravik.online.poem.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.common.client.DataConst.DataConst;
import com.telravik.online.base.client.http.HttpUtil;
import com.telravik.online.base.client.model.UserBean;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.concurrent.Callable;

import backend.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: the backend stand-in (reached through the http.proxyHost/Port the build sets), a wait
 * that runs the main looper until the app's answer has arrived, and opening the screen another one
 * started.
 */
public class TestApp {

    /**
     * The port comes from the stub.port system property, 18080 when unset; an IOException is
     * rethrown unchecked so tests need not declare it.
     */
    public static StubServer start() {
        try {
            return StubServer.start(Integer.getInteger("stub.port", 18080));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void waitFor(Callable<Boolean> condition) {
        // The deadline is on the wall clock, not Robolectric's clock, because the replies come
        // from real threads.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(getMainLooper()).idle();
                // Checked after each idle, so a condition that already holds returns on the first
                // pass without sleeping.
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // An exception from the condition, or an interrupted sleep, fails the test with it as
            // the cause.
            throw new AssertionError(e);
        }
        // Reached only when the deadline passed and the condition never held.
        fail("timed out waiting for the backend");
    }

    /** Signs the stand-in's first user in through the app's own login call, as LoginActivity does. */
    public static void login(Context context) {
        HttpUtil.login(context, "13800000001", DataConst.deptId, null);
        // Returns only once the stored user counts as logged in, or fails after 10 s.
        waitFor(() -> UserBean.isLogin(context));
    }

    /** Runs the main looper for a while, so that a request the app should not make would have arrived. */
    public static void settle() {
        // Nothing is checked, so this always takes the full 300 ms.
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Drags the list down by 400 pixels from its top and lets go, as a user pulls to refresh. */
    public static void pullDown(View refreshLayout) {
        // Each row is an action and a y position, with x fixed at 10: down at 10, moves to 400 and
        // 410, up at 410, a 400-pixel pull. Under Android's interception rules, the first move
        // lets an intercepting parent take the gesture and only the second reaches its
        // onTouchEvent.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_MOVE, 410}, {MotionEvent.ACTION_UP, 410}}) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, step[0], 10, step[1], 0));
        }
    }

    /** Taps the bottom tab of that page (btn1..btn5) and returns the page's view once it is shown. */
    public static View tab(Activity main, int index) {
        ViewPager pager = main.findViewById(R.id.tab_pager);
        // index must be 0 to 4; any other value throws ArrayIndexOutOfBoundsException from TABS.
        main.findViewById(TABS[index]).performClick();
        waitFor(() -> pager.getCurrentItem() == index);
        // Assumes the pager's adapter is a FragmentPagerAdapter; any other adapter throws
        // ClassCastException.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /**
     * Ordered as the pager's pages, so TABS[i] is the button of page i.
     */
    private static final int[] TABS = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5};

    /** The screen that {@code from} started last, created and resumed as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // The intent is removed as it is returned, so each started screen is handed out once; with
        // none left this is null and the next line throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        // Runs the work the new screen posted during setup before it is returned.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** How many requests the backend stand-in has had for this path with this parameter value. */
    public static int requests(String path, String key, String value) {
        int count = 0;
        for (Map<String, String> request : StubServer.get().requests()) {
            // With key null every request to path counts; otherwise value must be non-null and
            // equal that parameter, so requests("/a", "page", "2") counts only requests sent with
            // page 2.
            if (path.equals(request.get("path")) && (key == null || value.equals(request.get(key)))) {
                count++;
            }
        }
        return count;
    }
}
