/*
 * Checks TabsFragmentActivity against the backend started before each test. On start the screen
 * fetches data and stores it with CacheUtil under DataConst keys, and its bottom buttons and
 * ViewPager must stay in step. Replies arrive off the main thread and are applied through the main
 * looper, so the network checks poll with TestApp.waitFor instead of reading once.
 */
package com.telravik.online.poem.client;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.common.client.DataConst.DataConst;
import com.common.client.response.PageInfoResponse;
import com.common.client.util.CacheUtil;
import com.dalvetra.ai.book.literature.TabsFragmentActivity;
import com.dalvetra.ai.book.literature.model.PoemBean;
import com.telravik.online.base.client.model.ShoperBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    /**
     * The test run's application, used as the context for reading the caches and the stored shop.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void backend() {
        // Runs before every test so the server answers the screen's first requests.
        TestApp.start();
    }

    @Test
    public void startingTheTabsFillsTheCachesFromTheServer() {
        Robolectric.buildActivity(TabsFragmentActivity.class).setup();
        // Waits for all three entries together, since separate requests fill them and can finish
        // in any order.
        TestApp.waitFor(() -> CacheUtil.readObject(app, DataConst.bookLable_cache) != null
                && CacheUtil.readObject(app, DataConst.homeshiji_cache) != null
                && CacheUtil.readObject(app, DataConst.Famous) != null);

        // The expected shop, counts and name are what the backend serves, so they change with its
        // data.
        assertEquals("1", ShoperBean.getShop(app).getDeptId());
        // readObject returns a plain object; only list sizes are checked, so the element type is
        // left open.
        PageInfoResponse<?> books = (PageInfoResponse<?>) CacheUtil.readObject(app, DataConst.homeshiji_cache);
        assertEquals(3, books.getList().size());
        PageInfoResponse<?> labels = (PageInfoResponse<?>) CacheUtil.readObject(app, DataConst.bookLable_cache);
        assertEquals(12, labels.getList().size());
        assertEquals("静夜思", ((PoemBean) CacheUtil.readObject(app, DataConst.Famous)).getName());
    }

    @Test
    public void theTabsShowTheirPagesAgainWhenTheirViewIsRebuilt() {
        TabsFragmentActivity main = Robolectric.buildActivity(TabsFragmentActivity.class).setup().get();
        FragmentManager manager = main.getSupportFragmentManager();
        Fragment tabs = manager.findFragmentById(R.id.base_fragment);
        // commitNow applies each transaction at once, so detach tears the fragment's view down and
        // attach builds it again before the pager is looked up.
        manager.beginTransaction().detach(tabs).commitNow();
        manager.beginTransaction().attach(tabs).commitNow();
        // Looked up after the attach, because the old view's pager is gone.
        ViewPager pager = main.findViewById(R.id.tab_pager);
        // Passes once the rebuilt pager holds at least one page view; fails after waitFor's 10 s.
        TestApp.waitFor(() -> pager.getChildCount() > 0);
    }

    @Test
    public void clickingATabShowsItsPageAndSwipingMovesTheSelection() {
        TabsFragmentActivity main = Robolectric.buildActivity(TabsFragmentActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.tab_pager);
        // btn4 is the fourth button, so its page index is 3.
        main.findViewById(R.id.btn4).performClick();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.btn4).isSelected());

        // Changing the page without touching a button must still move the selection, so the
        // buttons follow the pager, not only their own clicks.
        pager.setCurrentItem(1);
        assertTrue(main.findViewById(R.id.btn2).isSelected());
        assertFalse(main.findViewById(R.id.btn4).isSelected());
        // The selected button also takes the selected text colour.
        assertEquals(main.getResources().getColor(R.color.main_bottom_tab_textcolor_selected),
                ((TextView) main.findViewById(R.id.btn2)).getCurrentTextColor());
    }
}
