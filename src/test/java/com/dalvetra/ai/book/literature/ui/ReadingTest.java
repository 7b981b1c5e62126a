/*
 * Covers reading poems in the app: the book grid on the first tab, the featured poem, paging and
 * retrying on the poem tab, search, the poem detail screen, and opening the cached featured poem
 * from the mine tab. Most checks count requests the stub server received for the poem path,
 * filtered by one parameter, and wait for the asynchronously loaded adapters to reach a given row
 * count. One test binds adapters directly to check that a recycled row is cleared when it shows an
 * empty item.
 */
package com.dalvetra.ai.book.literature.ui;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvetra.ai.book.literature.R;
import com.dalvetra.ai.book.literature.TabsFragmentActivity;
import com.dalvetra.ai.book.literature.model.PoemBean;
import com.dalvetra.ai.book.literature.model.PoemerBean;
import com.dalvetra.ai.book.literature.ui.adapter.FamousListRecycleAdapter;
import com.dalvetra.ai.book.literature.ui.adapter.PoemListRecycleAdapter;
import com.dalvetra.ai.book.literature.ui.adapter.PoemerListRecycleAdapter;
import com.common.client.DataConst.DataConst;
import com.common.client.util.CacheUtil;
import com.dalvetra.ai.book.literature.ui.comment.CommentBean;
import com.dalvetra.ai.book.literature.ui.home.BookDetailActivity;
import com.dalvetra.ai.book.literature.ui.home.BookPoemListActivity;
import com.dalvetra.ai.book.literature.ui.home.FamousListActivity;
import com.dalvetra.ai.book.literature.ui.poem.PoemDetailActivity;
import com.dalvetra.ai.book.literature.ui.poem.SearchActivituy;
import com.google.gson.Gson;
import com.telravik.online.poem.client.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import backend.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {
    /**
     * One endpoint serves book lists, hot poems, paged lists and search. Tests tell these apart by
     * the query parameter they count.
     */
    private static final String POEMS = "/poemApp/getStoryList.shtml";
    private TabsFragmentActivity main;

    @Before
    public void start() {
        TestApp.start();
        main = Robolectric.buildActivity(TabsFragmentActivity.class).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Works on a tab root or a decor view, whichever holds the R.id.recyclerview list.
     */
    private static int rows(View screen) {
        return ((RecyclerView) screen.findViewById(R.id.recyclerview)).getAdapter().getItemCount();
    }

    @Test
    public void bookGridOpensTheBooksPoemsThenItsIntroductionAndBack() {
        GridView grid = main.findViewById(R.id.gridview);
        // The home grid fills asynchronously with 3 books, and its first cell opens that book's
        // poem list.
        TestApp.waitFor(() -> grid.getChildCount() == 3);
        grid.getChildAt(0).findViewById(R.id.layout).performClick();

        BookPoemListActivity list = TestApp.next(main, BookPoemListActivity.class);
        assertEquals("唐诗三百首", text(list, R.id.action_title));
        View screen = list.getWindow().getDecorView();
        TestApp.waitFor(() -> rows(screen) == 10);
        // The book's list must come from exactly one poem request with shiji=1.
        assertEquals(1, TestApp.requests(POEMS, "shiji", "1"));

        list.findViewById(R.id.action_right).performClick();
        BookDetailActivity detail = TestApp.next(list, BookDetailActivity.class);
        assertEquals("唐诗三百首", text(detail, R.id.title));
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("蘅塘退士"));
        detail.findViewById(R.id.action_back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void featuredPoemOpensItsDetailAndMoreOpensTheHotPoems() {
        // The featured poem loads asynchronously. Its title line combines the poem name, the
        // dynasty and the poet in one fixed format.
        TestApp.waitFor(() -> text(main, R.id.famous_title).equals("《静夜思》    唐 . 李白"));
        assertEquals("举头望明月，低头思故乡。", text(main, R.id.famous_str));
        main.findViewById(R.id.famous_layout).performClick();
        assertEquals("静夜思", text(TestApp.next(main, PoemDetailActivity.class), R.id.title));

        main.findViewById(R.id.famous_more).performClick();
        FamousListActivity famous = TestApp.next(main, FamousListActivity.class);
        TestApp.waitFor(() -> rows(famous.getWindow().getDecorView()) == 8);
        // The hot list comes from one request with hot=1 and shows 8 rows.
        assertEquals(1, TestApp.requests(POEMS, "hot", "1"));
    }

    @Test
    public void poemTabPagesOnlyWhileTheServerHasANextPage() {
        View poems = TestApp.tab(main, 1);
        // Page 1 gives 10 rows, and page 2 adds 5 for a total of 15. Scrolling up a little and
        // back down offers one more load-more chance. Because the server reports no page after 2,
        // page 3 must never be requested and the list stays at 15 rows.
        TestApp.waitFor(() -> rows(poems) == 10);
        RecyclerView list = poems.findViewById(R.id.recyclerview);
        list.scrollBy(0, 100000);
        TestApp.waitFor(() -> rows(poems) == 15);
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        TestApp.settle();
        assertEquals(1, TestApp.requests(POEMS, "currentPage", "2"));
        assertEquals(0, TestApp.requests(POEMS, "currentPage", "3"));
        assertEquals(15, rows(poems));
    }

    @Test
    public void aFailedPoemPageIsAskedForAgainOnTheNextLoadMore() {
        View poems = TestApp.tab(main, 1);
        TestApp.waitFor(() -> rows(poems) == 10);
        RecyclerView list = poems.findViewById(R.id.recyclerview);
        // The server is down while page 2 loads. The test waits for that single request and lets
        // the failure settle. After recovery, scrolling again must request page 2 a second time,
        // for two requests in total, and the list reaches 15 rows.
        StubServer.get().setDown(true);
        list.scrollBy(0, 100000);
        TestApp.waitFor(() -> TestApp.requests(POEMS, "currentPage", "2") == 1);
        TestApp.settle();
        StubServer.get().setDown(false);
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        TestApp.waitFor(() -> rows(poems) == 15);
        assertEquals(2, TestApp.requests(POEMS, "currentPage", "2"));
    }

    /** One row shown for item 0 and then, recycled, for item 1 (the empty one). */
    private <H extends RecyclerView.ViewHolder> View rowReboundToTheSecondItem(RecyclerView.Adapter<H> adapter) {
        // A FrameLayout parent and view type 0 are enough for each adapter's row layout. Binding
        // the same holder twice is what reproduces reuse.
        H row = adapter.onCreateViewHolder(new FrameLayout(main), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        return row.itemView;
    }

    @Test
    public void rowsReboundToAnEmptyPoemOrPoetKeepNoOldText() {
        Gson gson = new Gson();
        // The first item is parsed from JSON. The second is default-constructed, so all its fields
        // are unset.
        List<PoemBean> poems = Arrays.asList(gson.fromJson("{\"name\":\"静夜思\",\"str\":\"床前明月光\",\"content\":\"床前明月光\"}", PoemBean.class), new PoemBean());
        FamousListRecycleAdapter famous = new FamousListRecycleAdapter(main, null);
        famous.setData(poems);
        View row = rowReboundToTheSecondItem(famous);
        // After rebinding to the empty item, no field of the row may still show the first poem's
        // text.
        assertEquals("", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.content)).getText().toString());

        PoemListRecycleAdapter plain = new PoemListRecycleAdapter(main, null);
        plain.setData(poems);
        assertEquals("", ((TextView) rowReboundToTheSecondItem(plain).findViewById(R.id.content)).getText().toString());

        PoemerListRecycleAdapter poets = new PoemerListRecycleAdapter(main, null);
        poets.setData(Arrays.asList(gson.fromJson("{\"name\":\"李白\",\"content\":\"诗仙\"}", PoemerBean.class), new PoemerBean()));
        assertEquals("", ((TextView) rowReboundToTheSecondItem(poets).findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void searchFindsPoemsByNameAndIgnoresABlankTerm() {
        TestApp.tab(main, 1).findViewById(R.id.search_bg).performClick();
        SearchActivituy search = TestApp.next(main, SearchActivituy.class);
        EditText edit = search.findViewById(R.id.search_edit);
        // A term made only of spaces must not produce any request.
        edit.setText("   ");
        search.findViewById(R.id.search_button).performClick();
        TestApp.settle();
        assertEquals(0, TestApp.requests(POEMS, "name", "   "));

        edit.setText("思");
        search.findViewById(R.id.search_button).performClick();
        View screen = search.getWindow().getDecorView();
        // Searching "思" sends one request with name=思 and shows 2 rows.
        TestApp.waitFor(() -> rows(screen) == 2);
        assertEquals(1, TestApp.requests(POEMS, "name", "思"));
    }

    @Test
    public void leavingTheSearchDestroysItsBanner() throws Exception {
        ActivityController<SearchActivituy> search = Robolectric.buildActivity(SearchActivituy.class).setup();
        // The banner is the first child of R.id.bannerContainer.
        View banner = ((ViewGroup) search.get().findViewById(R.id.bannerContainer)).getChildAt(0);
        search.destroy();
        // The banner's private "destroyed" flag is read by reflection, and destroying the activity
        // must have set it to true.
        Field destroyed = banner.getClass().getDeclaredField("destroyed");
        destroyed.setAccessible(true);
        assertTrue(destroyed.getBoolean(banner));
    }

    @Test
    public void poemDetailShowsThePoemWithItsNotesCutTranslationAndComments() {
        View poems = TestApp.tab(main, 1);
        TestApp.waitFor(() -> rows(poems) == 10);
        RecyclerView list = poems.findViewById(R.id.recyclerview);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        PoemDetailActivity detail = TestApp.next(main, PoemDetailActivity.class);

        assertEquals("静夜思", text(detail, R.id.title));
        assertEquals("唐 . 李白", text(detail, R.id.poemer));
        assertEquals("五言绝句", text(detail, R.id.type));
        // The web view's HTML must contain both the poem text and a style block.
        String page = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("床前明月光") && page.contains("<style"));
        assertTrue(text(detail, R.id.webViews).contains("疑：好像"));
        // At first the R.id.webViewst text is shortened and the more link is visible. Clicking the
        // link hides it and shows a longer text that ends with "之一。".
        TextView more = detail.findViewById(R.id.webViewst_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        int cut = text(detail, R.id.webViewst).length();
        more.performClick();
        assertEquals(View.GONE, more.getVisibility());
        assertTrue(text(detail, R.id.webViewst).length() > cut);
        assertTrue(text(detail, R.id.webViewst).trim().endsWith("之一。"));

        ListView comments = detail.findViewById(R.id.listview);
        // Comments load asynchronously into the list view, which holds exactly one comment.
        TestApp.waitFor(() -> comments.getAdapter().getCount() == 1);
        assertEquals("小时候最早背会的一首诗。", ((CommentBean) comments.getAdapter().getItem(0)).getContent());
    }

    @Test
    public void mineOpensTheCachedFeaturedPoem() {
        // The mine tab entry reads the featured poem from the cache, so the test waits until it
        // has been stored under DataConst.Famous.
        TestApp.waitFor(() -> CacheUtil.readObject(main, DataConst.Famous) != null);
        TestApp.tab(main, 4).findViewById(R.id.jifenLayout).performClick();
        PoemDetailActivity detail = TestApp.next(main, PoemDetailActivity.class);
        assertEquals("静夜思", text(detail, R.id.title));
    }
}
