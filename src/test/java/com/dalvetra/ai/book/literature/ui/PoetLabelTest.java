/*
 * Tests the poets tab (index 2) and the labels tab (index 3) against the stub server. They cover
 * paging, retrying after a failed first load, and navigation into a poet's poems, the poet's
 * detail and a label's poem list. A new TabsFragmentActivity is built for every test once the
 * backend has started.
 */
package com.dalvetra.ai.book.literature.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvetra.ai.book.literature.R;
import com.dalvetra.ai.book.literature.TabsFragmentActivity;
import com.dalvetra.ai.book.literature.ui.lable.LablePoemListActivity;
import com.dalvetra.ai.book.literature.ui.poemer.PoemerDetailActivity;
import com.dalvetra.ai.book.literature.ui.poemer.PoemerPoemListActivity;
import com.telravik.online.poem.client.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PoetLabelTest {
    private TabsFragmentActivity main;

    @Before
    public void start() {
        TestApp.start();
        main = Robolectric.buildActivity(TabsFragmentActivity.class).setup().get();
    }

    /**
     * Takes a plain View so that the same lookup works on a tab root and on an activity's decor
     * view.
     */
    private static RecyclerView list(View screen) {
        return screen.findViewById(R.id.recyclerview);
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.action_title)).getText().toString();
    }

    @Test
    public void poetsPageToAPoetsPoemsAndItsDetailAfterTheRewardVideo() {
        View poets = TestApp.tab(main, 2);
        // The first page holds 10 poets. Scrolling far down triggers one more load, which brings
        // the total to 11.
        TestApp.waitFor(() -> list(poets).getAdapter().getItemCount() == 10);
        list(poets).scrollBy(0, 100000);
        TestApp.waitFor(() -> list(poets).getAdapter().getItemCount() == 11);

        // Scrolling back to the top makes row 0 laid out again, so it has a view holder to click.
        list(poets).scrollBy(0, -100000);
        TestApp.waitFor(() -> list(poets).findViewHolderForAdapterPosition(0) != null);
        list(poets).findViewHolderForAdapterPosition(0).itemView.performClick();
        PoemerPoemListActivity poems = TestApp.next(main, PoemerPoemListActivity.class);
        assertEquals("李白", title(poems));
        TestApp.waitFor(() -> list(poems.getWindow().getDecorView()).getAdapter().getItemCount() == 4);

        // The right action does not start the detail screen immediately, so the test waits until a
        // started activity is queued before taking it.
        poems.findViewById(R.id.action_right).performClick();
        TestApp.waitFor(() -> shadowOf(poems).peekNextStartedActivity() != null);
        PoemerDetailActivity detail = TestApp.next(poems, PoemerDetailActivity.class);
        assertEquals("李白", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("诗仙"));
        // The detail screen's button leads back to a PoetPoemerPoemListActivity for the same poet.
        detail.findViewById(R.id.hasBt).performClick();
        TestApp.next(detail, PoemerPoemListActivity.class);
    }

    @Test
    public void aFailedFirstLoadOfThePoetsEndsSoThatAPullLoadsThemAgain() {
        // The server fails the first poet request. The test waits until that single request has
        // been counted, and settle() lets the failure handling end the load. A pull-down after the
        // server recovers must then fill all 10 rows.
        StubServer.get().setDown(true);
        View poets = TestApp.tab(main, 2);
        TestApp.waitFor(() -> TestApp.requests("/poemApp/getPoemerList.shtml", null, null) == 1);
        TestApp.settle();
        StubServer.get().setDown(false);
        TestApp.pullDown(poets.findViewById(R.id.easylayout));
        TestApp.waitFor(() -> list(poets).getAdapter().getItemCount() == 10);
    }

    @Test
    public void labelChipsOpenTheLabelsPoems() {
        ViewGroup chips = TestApp.tab(main, 3).findViewById(R.id.flowLayout);
        // The label chips load asynchronously, 12 in all. The third chip is "山水", and opening it
        // sends exactly one poem request with lableId 3, which returns 5 rows.
        TestApp.waitFor(() -> chips.getChildCount() == 12);
        TextView landscape = (TextView) chips.getChildAt(2);
        assertEquals("山水", landscape.getText().toString());
        landscape.performClick();
        LablePoemListActivity poems = TestApp.next(main, LablePoemListActivity.class);
        assertEquals("山水", title(poems));
        TestApp.waitFor(() -> list(poems.getWindow().getDecorView()).getAdapter().getItemCount() == 5);
        assertEquals(1, TestApp.requests("/poemApp/getStoryList.shtml", "lableId", "3"));
    }
}
