/*
 * Drives the app's first start under Robolectric. LauncherActivity shows an agreement dialog
 * unless DataConst.UserAgreement is stored as true, and accepting stores the flag, then after a
 * delay starts SpalashActivity and finishes. SpalashActivity then starts TabsFragmentActivity with
 * extra index 0, which shows that page and selects the first bottom button. Refusing finishes the
 * launcher and starts nothing. Delays are stepped by idling the main looper for set spans, and
 * each screen is built from the intent the one before it left with its shadow.
 */
package com.telravik.online.poem.client;

import android.app.Dialog;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.common.client.DataConst.DataConst;
import com.common.client.util.PreferencesTool;
import com.dalvetra.ai.book.literature.TabsFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void acceptedAgreementIsRememberedAndLeadsThroughSplashToTheTabs() {
        // setup() runs the launcher through create, start and resume, so the dialog it opens is
        // already the latest dialog on the next line.
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.aggrement_ok).performClick();
        // The flag is written on the click itself, before any of the delays below.
        assertTrue(PreferencesTool.getBoolean(RuntimeEnvironment.getApplication(), DataConst.UserAgreement, false));

        // Nothing has started 2900 ms after the click, but something has by 3100 ms, so the
        // launcher's delayed start falls between those times; changing that delay means changing
        // both spans.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(launcher.get()).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent splash = shadowOf(launcher.get()).getNextStartedActivity();
        assertEquals(SpalashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(launcher.get().isFinishing());

        // Built from the captured intent so the splash sees whatever extras the launcher put in
        // it.
        SpalashActivity spalash = Robolectric.buildActivity(SpalashActivity.class, splash).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent tabs = shadowOf(spalash).getNextStartedActivity();
        assertEquals(TabsFragmentActivity.class.getName(), tabs.getComponent().getClassName());
        // The default -1 makes a missing index extra fail here instead of passing as 0.
        assertEquals(0, tabs.getIntExtra("index", -1));

        TabsFragmentActivity main = Robolectric.buildActivity(TabsFragmentActivity.class, tabs).setup().get();
        // Runs the work the tabs screen posted during setup, so the pager and buttons are settled
        // before they are read.
        shadowOf(getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.tab_pager);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.btn1).isSelected());
    }

    @Test
    public void refusedAgreementClosesTheScreen() {
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.aggrement_cancel).performClick();
        assertTrue(launcher.get().isFinishing());
        assertFalse(PreferencesTool.getBoolean(RuntimeEnvironment.getApplication(), DataConst.UserAgreement, false));
        // Five seconds is longer than the 3 s hand-over above, so a start still queued after
        // refusing would show up here.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(launcher.get()).getNextStartedActivity());
    }

    @Test
    public void rememberedAgreementFadesToTheSplashWithoutAsking() {
        PreferencesTool.putBoolean(RuntimeEnvironment.getApplication(), DataConst.UserAgreement, true);
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        // No dialog is created at all, since the stored flag skips the question.
        assertNull(ShadowDialog.getLatestDialog());
        // Two seconds suffice here, against about 3 s after a click in the first test, so this
        // path reaches the splash sooner.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent splash = shadowOf(launcher.get()).getNextStartedActivity();
        assertEquals(SpalashActivity.class.getName(), splash.getComponent().getClassName());
    }
}
