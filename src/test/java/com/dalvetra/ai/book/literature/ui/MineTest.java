/*
 * Drives the fifth tab of TabsFragmentActivity under Robolectric. Each test runs against a
 * StubServer started fresh in start(), clicks real views and checks the outcome through toasts,
 * shadowed activities and dialogs, the server's recorded state and preferences. The flows covered
 * are SMS sign-in and sign-out, feedback, the about and agreement pages, scanning, the update
 * dialog and the back-key exit. openMine() must run before text() is used, because it is what
 * fills in main and mine.
 */
package com.dalvetra.ai.book.literature.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;


import com.common.client.util.PreferencesTool;
import com.dalvetra.ai.book.literature.R;
import com.dalvetra.ai.book.literature.TabsFragmentActivity;
import com.dalvetra.ai.book.literature.ui.mine.AboutActivity;
import com.dalvetra.ai.book.literature.ui.mine.MineOpinionActivity;
import com.hylg.scancode.activity_scan.CommonScanActivity;
import com.telravik.online.base.client.agreement.UserAgreeMentActivity;
import com.telravik.online.base.client.model.UserBean;
import com.telravik.online.base.client.ui.LoginActivity;
import com.telravik.online.poem.client.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Shared by string() and by the permission grant, so resource lookups and shadows all refer to
     * the same application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private TabsFragmentActivity main;
    private View mine;

    @Before
    public void start() {
        // Kept so tests can read the codes the server issued, change its advertised version and
        // inspect submitted feedback.
        server = TestApp.start();
        // Granted before any activity is built, so every test starts with both storage permissions
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * setup() takes the activity through create, start and resume. The controller is returned so a
     * test can drive later lifecycle steps, as the manual update check does with pause().resume().
     */
    private ActivityController<TabsFragmentActivity> openMine() {
        ActivityController<TabsFragmentActivity> controller = Robolectric.buildActivity(TabsFragmentActivity.class).setup();
        main = controller.get();
        mine = TestApp.tab(main, 4);
        return controller;
    }

    /**
     * Reads from the mine tab root, so it only works after openMine() has set mine.
     */
    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    private String string(int id) {
        return app.getString(id);
    }

    @Test
    public void smsLoginRefreshesTheHeaderAndExitLogsOut() {
        openMine();
        // When signed out, the header shows R.string.customer in place of a user name.
        assertEquals(string(R.string.customer), text(R.id.name));
        // While signed out, the exit button asks the user to sign in: it shows a toast and then
        // starts LoginActivity.
        mine.findViewById(R.id.exit).performClick();
        assertEquals(string(R.string.login_please), ShadowToast.getTextOfLatestToast());
        LoginActivity login = TestApp.next(main, LoginActivity.class);

        EditText phone = login.findViewById(R.id.phone);
        View send = login.findViewById(R.id.send_btn);
        // The send button tracks the phone field. The seven-digit "1390000" leaves it disabled,
        // while the eleven-digit "13900000002" enables it.
        phone.setText("1390000");
        assertFalse(send.isEnabled());
        phone.setText("13900000002");
        assertTrue(send.isEnabled());
        send.performClick();
        // The code is created on the server side and arrives asynchronously. The test therefore
        // waits until the server has recorded a code for this number before reading it back.
        TestApp.waitFor(() -> server.lastCode("13900000002") != null);

        ((EditText) login.findViewById(R.id.code)).setText(server.lastCode("13900000002"));
        login.findViewById(R.id.bt).performClick();
        // A finishing LoginActivity marks a successful sign-in. After that, the header must show a
        // name ending in the number's last four digits, 0002, along with the full number.
        TestApp.waitFor(login::isFinishing);
        assertEquals("诗友0002", text(R.id.name));
        assertEquals("13900000002", text(R.id.number));
        // While signed in, the exit button's label switches to R.string.zhuxiao, and a second
        // click signs out and restores the customer header.
        assertEquals(string(R.string.zhuxiao), text(R.id.exit));

        mine.findViewById(R.id.exit).performClick();
        assertFalse(UserBean.isLogin(app));
        assertEquals(string(R.string.customer), text(R.id.name));
    }

    @Test
    public void aWrongSmsCodeDoesNotSignIn() {
        openMine();
        mine.findViewById(R.id.exit).performClick();
        LoginActivity login = TestApp.next(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.phone)).setText("13900000003");
        login.findViewById(R.id.send_btn).performClick();
        TestApp.waitFor(() -> server.lastCode("13900000003") != null);
        ((EditText) login.findViewById(R.id.code)).setText("x" + server.lastCode("13900000003"));
        login.findViewById(R.id.bt).performClick();
        // The rejection also comes back asynchronously, so the test waits for the error toast.
        // Afterwards LoginActivity must stay open and no user may be stored.
        TestApp.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserBean.isLogin(app));
    }

    @Test
    public void feedbackNeedsLoginAndMoreThanTenCharacters() {
        openMine();
        // Without a signed-in user, the feedback entry leads to LoginActivity instead of the
        // feedback screen.
        mine.findViewById(R.id.opinion).performClick();
        TestApp.next(main, LoginActivity.class);

        // Signs in directly, without going through the login screen.
        TestApp.login(app);
        mine.findViewById(R.id.opinion).performClick();
        MineOpinionActivity opinion = TestApp.next(main, MineOpinionActivity.class);
        EditText memo = opinion.findViewById(R.id.memo);
        // This text is exactly ten characters, so it is rejected: the length rule requires more
        // than ten. The next text has thirteen characters and is accepted.
        memo.setText("十个字的意见反馈内容");
        opinion.findViewById(R.id.bt).performClick();
        assertEquals("请输入反馈信息,且长度大于10！", ShadowToast.getTextOfLatestToast());
        memo.setText("希望能多收录一些宋词作品。");
        opinion.findViewById(R.id.bt).performClick();
        TestApp.waitFor(opinion::isFinishing);
        assertEquals(string(R.string.submit_success), ShadowToast.getTextOfLatestToast());
        // The server keeps each submission as a JSON object, and the first one must carry the
        // submitted text as "content".
        assertEquals("希望能多收录一些宋词作品。", server.opinions().get(0).get("content").getAsString());
    }

    @Test
    public void aboutAndTheUserAgreementShowTheirText() {
        openMine();
        mine.findViewById(R.id.about).performClick();
        AboutActivity about = TestApp.next(main, AboutActivity.class);
        WebView page = about.findViewById(R.id.webView);
        // The about page loads its HTML asynchronously through loadDataWithBaseURL, so the test
        // waits for it. The agreement page uses loadData and is checked right away.
        TestApp.waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("收录经典诗词"));

        mine.findViewById(R.id.serviceLayout).performClick();
        UserAgreeMentActivity agreement = TestApp.next(main, UserAgreeMentActivity.class);
        assertTrue(shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadData().data.contains("隐私政策"));
    }

    @Test
    public void scanReturnsItsResultToTheMineTab() {
        openMine();
        mine.findViewById(R.id.qrcode).performClick();
        // The scan button starts CommonScanActivity with the ScanCreatMode extra set to 768.
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(768, scan.getIntExtra("ScanCreatMode", 0));
        // Building the scanner from that same intent makes it finish at once with result code 280.
        // Feeding that result back into main runs main's result handling; the test passes as long
        // as nothing throws.
        Activity scanner = Robolectric.buildActivity(CommonScanActivity.class, scan).setup().get();
        assertTrue(scanner.isFinishing());
        assertEquals(280, shadowOf(scanner).getResultCode());
        shadowOf(main).receiveResult(scan, 280, shadowOf(scanner).getResultIntent());
    }

    @Test
    public void theAutomaticUpdateCheckOffersANewerVersionAndCancelRemembersIt() {
        // The server now advertises version code 2, named "1.1". Building main alone is enough to
        // trigger the automatic check and show the dialog.
        server.setVersion(2, "1.1");
        main = Robolectric.buildActivity(TabsFragmentActivity.class).setup().get();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancelling records the declined version code, 2, under "update_version".
        assertEquals(2, PreferencesTool.getInt(app, "update_version"));

        // The dialog record is cleared first so that a dialog from the second activity could be
        // detected. settle() lets its update check finish; because version 2 was remembered, no
        // dialog may appear.
        ShadowDialog.reset();
        Robolectric.buildActivity(TabsFragmentActivity.class).setup();
        TestApp.settle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void acceptingTheUpdateDownloadsThePackageAndOpensTheInstaller() {
        server.setVersion(2, "1.1");
        main = Robolectric.buildActivity(TabsFragmentActivity.class).setup().get();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_ok).performClick();
        // The download runs in the background, so the test waits for an installer intent:
        // ACTION_VIEW with the APK MIME type. By then the dialog is closed.
        TestApp.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void stoppingARunningDownloadReportsNoFailure() {
        server.setVersion(2, "1.1");
        main = Robolectric.buildActivity(TabsFragmentActivity.class).setup().get();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_ok).performClick();
        // Stop is pressed right after OK, while the download is still running. Stopping must close
        // the dialog without an error toast and without starting the installer.
        dialog.findViewById(R.id.btn_stop).performClick();
        TestApp.settle();
        assertFalse(dialog.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void stoppingAfterThePackageHasArrivedOpensNoInstaller() throws InterruptedException {
        server.setVersion(2, "1.1");
        main = Robolectric.buildActivity(TabsFragmentActivity.class).setup().get();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_ok).performClick();
        // The package is expected in the external downloads directory, named after version code 2.
        File apk = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app_2.apk");
        // Polls at most 500 times at 20 ms each, about 10 s, until the file reaches 4096 bytes. It
        // then waits another 200 ms so the transfer has most likely completed before stop is
        // pressed; even then, no installer may open.
        for (int i = 0; i < 500 && apk.length() < 4096; i++) {
            Thread.sleep(20);
        }
        Thread.sleep(200);
        dialog.findViewById(R.id.btn_stop).performClick();
        TestApp.settle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theManualCheckShowsTheBadgeAndTheDialogOrSaysItIsTheLatest() {
        ActivityController<TabsFragmentActivity> controller = openMine();
        // settle() lets the automatic check at startup finish first. With the server version not
        // raised, the badge stays invisible and a manual check only shows the R.string.version_msg
        // toast.
        TestApp.settle();
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.version_new).getVisibility());
        mine.findViewById(R.id.update).performClick();
        assertEquals(string(R.string.version_msg), ShadowToast.getTextOfLatestToast());

        server.setVersion(3, "1.2");
        // Pausing and resuming repeats the check against version 3, "1.2". The badge then turns
        // visible, and a manual check opens a dialog whose version text contains "1.2".
        controller.pause().resume();
        TestApp.waitFor(() -> mine.findViewById(R.id.version_new).getVisibility() == View.VISIBLE);
        mine.findViewById(R.id.update).performClick();
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.version)).getText().toString().contains("1.2"));
    }

    @Test
    public void backTwiceWithinTwoSecondsGoesToTheHomeScreen() {
        main = Robolectric.buildActivity(TabsFragmentActivity.class).setup().get();
        // The first back press only shows the R.string.exit toast and starts nothing. An immediate
        // second press starts a home-category intent, and the activity itself is not finished.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(string(R.string.exit), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent home = shadowOf(main).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.isFinishing());
    }
}
