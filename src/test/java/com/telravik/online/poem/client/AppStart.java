/*
 * Walks through app start one screen at a time: the launcher, its agreement dialog, the splash
 * screen and then the tab activity. Each activity is built from the intent the previous one
 * started, and the main looper is advanced by fixed amounts of virtual time in between. After each
 * step, print() writes out the visible text of the current screen.
 */
package com.telravik.online.poem.client;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvetra.ai.book.literature.TabsFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its launcher does (README): the backend stand-in, then LauncherActivity, the
 * agreement, the splash and the main tabs, printing what each screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        TestApp.start();
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        print(launcher);
        Dialog agreement = ShadowDialog.getLatestDialog();
        print("agreement dialog", agreement.getWindow().getDecorView());
        agreement.findViewById(R.id.aggrement_ok).performClick();
        // Advances the main looper by three seconds of virtual time, so the launcher's delayed
        // work after the agreement can start the splash screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent splashIntent = shadowOf(launcher).getNextStartedActivity();
        Activity splash = Robolectric.buildActivity(SpalashActivity.class, splashIntent).setup().get();
        print(splash);
        // Two more seconds let the splash screen start the tab activity.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent tabsIntent = shadowOf(splash).getNextStartedActivity();
        Activity tabs = Robolectric.buildActivity(TabsFragmentActivity.class, tabsIntent).setup().get();
        // Waits for the featured poem title, so the printed tab screen includes the loaded data.
        TestApp.waitFor(() -> ((TextView) tabs.findViewById(R.id.famous_title)).length() > 0);
        print(tabs);
    }

    private static void print(Activity activity) {
        print(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    private static void print(String screen, View root) {
        StringBuilder out = new StringBuilder("==== " + screen + " ====\n");
        collect(root, out);
        System.out.println(out);
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE ends the walk for its whole subtree, so the children of
        // hidden groups are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only TextViews with text are printed; this includes subclasses such as buttons and edit
        // fields.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
