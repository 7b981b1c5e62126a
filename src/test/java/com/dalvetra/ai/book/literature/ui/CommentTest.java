/*
 * Robolectric tests of the comment flow on a poem detail screen. Before each test, the detail
 * screen is opened from a host activity with a poem parsed from JSON, and the test waits for the
 * comment list to load. Each test then drives clicks and dialogs and checks the next started
 * screen, toasts, list contents or the requests seen by the test backend. send() opens the comment
 * dialog, fills it and presses send, and both the comment and reply tests use it.
 */
package com.dalvetra.ai.book.literature.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.client.DataConst.DataConst;
import com.common.client.util.CacheUtil;
import com.dalvetra.ai.book.literature.R;
import com.dalvetra.ai.book.literature.model.PoemBean;
import com.dalvetra.ai.book.literature.ui.comment.CommentBean;
import com.dalvetra.ai.book.literature.ui.comment.CommentMoreListActivity;
import com.dalvetra.ai.book.literature.ui.comment.CommentReplyListActivity;
import com.dalvetra.ai.book.literature.ui.poem.PoemDetailActivity;
import com.google.gson.Gson;
import com.telravik.online.base.client.ui.LoginActivity;
import com.telravik.online.poem.client.TestApp;

import backend.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CommentTest {
    /**
     * Minimal poem JSON. Its name becomes the title of the all-comments screen.
     */
    private static final String POEM = "{\"id\":\"1\",\"cid\":\"1\",\"name\":\"静夜思\"}";
    private PoemDetailActivity detail;
    private ListView comments;

    @Before
    public void openThePoem() {
        TestApp.start();
        Activity host = Robolectric.setupActivity(Activity.class);
        PoemDetailActivity.startActivity(host, new Gson().fromJson(POEM, PoemBean.class));
        detail = TestApp.next(host, PoemDetailActivity.class);
        comments = detail.findViewById(R.id.listview);
        // Every test starts with at least one comment loaded, so index 0 exists.
        TestApp.waitFor(() -> comments.getAdapter().getCount() > 0);
    }

    private static String first(ListView list) {
        return ((CommentBean) list.getAdapter().getItem(0)).getContent();
    }

    private static Dialog send(Activity screen, String text) {
        screen.findViewById(R.id.hint_action).performClick();
        // The dialog opened by the click is taken as the most recently shown one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit)).setText(text);
        dialog.findViewById(R.id.btn_send).performClick();
        return dialog;
    }

    @Test
    public void allCommentsOfThePoemOpenFromTheDetail() {
        detail.findViewById(R.id.hint_ping).performClick();
        CommentMoreListActivity all = TestApp.next(detail, CommentMoreListActivity.class);
        RecyclerView list = all.findViewById(R.id.recyclerview);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("静夜思", ((TextView) all.findViewById(R.id.action_title)).getText().toString());
        assertEquals("全部评论", ((TextView) all.findViewById(R.id.reply_title)).getText().toString());
    }

    @Test
    public void aFailedLoadOfAllCommentsEndsSoThatAPullLoadsThemAgain() {
        // With the backend down, the first load fails. The test passes only if that failure ends
        // the loading state, so that the later pull-down can start a new load.
        StubServer.get().setDown(true);
        detail.findViewById(R.id.hint_ping).performClick();
        CommentMoreListActivity all = TestApp.next(detail, CommentMoreListActivity.class);
        TestApp.settle();
        StubServer.get().setDown(false);
        TestApp.pullDown(all.findViewById(R.id.easylayout));
        RecyclerView list = all.findViewById(R.id.recyclerview);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aGuestIsSentToLoginBeforeCommenting() {
        detail.findViewById(R.id.hint_action).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_please), ShadowToast.getTextOfLatestToast());
        TestApp.next(detail, LoginActivity.class);
    }

    @Test
    public void postingACommentChecksTheTextAndReloadsTheList() {
        TestApp.login(detail);
        Dialog dialog = send(detail, "");
        // An empty text is rejected with a toast.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        EditText edit = dialog.findViewById(R.id.edit);
        // A string containing an emoji is refused as a whole, not just its emoji, which leaves the
        // field empty.
        edit.setText("好诗\uD83D\uDE00");
        assertEquals("", edit.getText().toString());
        // Input is capped at 100 characters, so 150 typed characters are cut to 100.
        edit.setText(new String(new char[150]).replace('\0', '字'));
        assertEquals(100, edit.length());

        send(detail, "床前明月，千古同心。");
        View sendButton = dialog.findViewById(R.id.btn_send);
        // The send button is disabled while the request is in flight. It is enabled again once the
        // list has reloaded with the new comment first and the dialog has closed.
        assertFalse(sendButton.isClickable());
        TestApp.waitFor(() -> comments.getAdapter().getCount() == 2);
        assertEquals("床前明月，千古同心。", first(comments));
        assertTrue(!dialog.isShowing());
        assertTrue(sendButton.isClickable());
    }

    @Test
    public void repliesOfACommentAndReplyingToIt() {
        // Clicking the row's layout view, not the row itself, opens the replies of that comment.
        comments.getAdapter().getView(0, null, comments).findViewById(R.id.layout).performClick();
        CommentReplyListActivity replies = TestApp.next(detail, CommentReplyListActivity.class);
        ListView list = replies.findViewById(R.id.listview);
        TestApp.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("每到中秋都会想起它。", first(list));
        // Opening the replies must not write an author entry to the cache.
        assertNull(CacheUtil.readObject(replies, DataConst.autor_cache));

        TestApp.login(replies);
        send(replies, "同感");
        TestApp.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("同感", first(list));
        // Exactly one addAnswer request must have been sent, with pid 1.
        assertEquals(1, TestApp.requests("/poemApp/addAnswer.shtml", "pid", "1"));
    }

    @Test
    public void commentScreensWithoutTheirPoemCloseWithoutCrashing() {
        // a screen that finishes while it is created is never shown
        Activity all = Robolectric.buildActivity(CommentMoreListActivity.class, new Intent()).create().get();
        Activity replies = Robolectric.buildActivity(CommentReplyListActivity.class, new Intent()).create().get();
        TestApp.settle();
        // Without the poem in the intent, both screens finish during onCreate.
        assertTrue(all.isFinishing());
        assertTrue(replies.isFinishing());
    }
}
