/*
 * Robolectric tests for the main screen. They cover the page tabs and title, the game tab and user
 * button that exist only when online, the update dialog with its download, the one-time bulletin,
 * fetching start-up data when none is passed, exiting on a second back press, and the start-up
 * check that refetches data sets missing from the database. launch() builds MainActivity with an
 * optional StartUp extra made by startUp(). Tests seed SettingsPrefs and the DAOs before
 * launching, then read dialogs, toasts, started intents and logs through Robolectric shadows.
 */
package com.calretro.gs.kdyg.ui.main;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calretro.gs.kdyg.MyApplication;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.TestApi;
import com.calretro.gs.kdyg.bean.Bulletin;
import com.calretro.gs.kdyg.bean.StartUp;
import com.calretro.gs.kdyg.fragmentcomponent.ApplicationComponent;
import com.calretro.gs.kdyg.db.Pet;
import com.calretro.gs.kdyg.db.Prop;
import com.calretro.gs.kdyg.db.Skill;
import com.calretro.gs.kdyg.ui.web.WebBrowserActivity;
import com.calretro.gs.kdyg.util.SettingsPrefs;
import com.calretro.gs.kdyg.widget.BulletinDialog;
import com.calretro.gs.kdyg.widget.ParentViewPager;
import com.calretro.gs.kdyg.widget.UpdateTipDialog;

import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs, update prompt, bulletin, start-up fetch, back to exit and the data-version repair, each from its start. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Captured once so that startUp() can build an update URL on the shared server.
     */
    private static String base;

    @BeforeClass
    public static void server() throws Exception {
        base = TestApi.server().baseUrl();
    }

    private static ApplicationComponent app() {
        return ((MyApplication) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    /**
     * Builds the StartUp extra. An updateCode of 0 means no update dialog (1 shows one). A null
     * bulletinContent means no bulletin at all, while an empty string gives a bulletin with empty
     * content.
     */
    private static StartUp startUp(int updateCode, String bulletinContent) {
        StartUp startUp = new StartUp();
        startUp.UpdateCode = updateCode;
        startUp.UpdateTitle = "发现新版本 1.3.0";
        startUp.UpdateContent = "1. 新增天气图鉴";
        startUp.UpdateURL = base + "download/update-1.3.0.apk";
        if (bulletinContent != null) {
            startUp.Bulletin = new Bulletin();
            startUp.Bulletin.Id = 3;
            startUp.Bulletin.Title = "公告";
            startUp.Bulletin.Content = bulletinContent;
            startUp.Bulletin.ButtonTitle = "知道了";
        }
        return startUp;
    }

    /**
     * A null startUp adds no extra, which makes MainActivity fetch the start-up data itself.
     */
    private static MainActivity launch(StartUp startUp) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (startUp != null)
            intent.putExtra("startUp", startUp);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void tabsSwitchPagesAndTitleWithTheGameTabOnlyOnline() throws Exception {
        // The online setting is stored before launch, because the page count is fixed when the
        // activity is built.
        new SettingsPrefs(RuntimeEnvironment.getApplication()).setOnline(true);
        MainActivity main = launch(startUp(0, null));
        ParentViewPager pager = (ParentViewPager) main.findViewById(R.id.mainViewPager);
        TextView title = (TextView) main.findViewById(R.id.tvTitle);

        // Online there are four pages, and the first tab's title shows on launch.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("攻略", title.getText().toString());
        TestApi.click(main.findViewById(R.id.rlTabIllustrated));
        assertEquals(1, pager.getCurrentItem());
        assertEquals("图鉴", title.getText().toString());
        TestApi.click(main.findViewById(R.id.rlTabMore));
        assertEquals("更多", title.getText().toString());
        // The user button stays hidden on the other tabs and appears only on the game tab (page
        // 3).
        assertEquals(View.GONE, main.findViewById(R.id.ivUser).getVisibility());
        TestApi.click(main.findViewById(R.id.rlTabGame));
        assertEquals(3, pager.getCurrentItem());
        assertEquals("游戏", title.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivUser).getVisibility());

        // The user button opens the web browser screen on the login URL.
        TestApi.click(main.findViewById(R.id.ivUser));
        Intent account = shadowOf(main).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), account.getComponent().getClassName());
        assertEquals("https://id.example/login", account.getStringExtra("url"));

        new SettingsPrefs(RuntimeEnvironment.getApplication()).setOnline(false);
        // Launched again while offline, the activity has three pages and hides the game tab.
        MainActivity offline = launch(startUp(0, null));
        assertEquals(3, ((ParentViewPager) offline.findViewById(R.id.mainViewPager)).getAdapter().getCount());
        assertEquals(View.GONE, offline.findViewById(R.id.rlTabGame).getVisibility());
    }

    @Test
    public void updatePromptCancelsAndDownloads() throws Exception {
        // An updateCode of 1 brings up the update dialog at launch.
        launch(startUp(1, null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateTipDialog);
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本 1.3.0", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        // Cancel closes the dialog and starts no download.
        TestApi.click(dialog.findViewById(R.id.btCancel));
        assertFalse(dialog.isShowing());

        // Robolectric starts no service on its own: FileDownloader's download service is handed to its
        // binding; and its storage reports no free space unless told.
        ShadowStatFs.registerStats(UpdateTipDialog.downloadDir, 1024, 1024, 1024);
        // The download service is created through Robolectric and its binder is registered, so the
        // library's bind call reaches it.
        FileDownloadService.SeparateProcessService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class), service.onBind(new Intent()));
        // A second launch, now with the service bound, for the confirm path.
        launch(startUp(1, null));
        dialog = ShadowDialog.getLatestDialog();
        // Confirming closes the dialog and toasts that the download has started.
        TestApi.click(dialog.findViewById(R.id.btOK));
        assertFalse(dialog.isShowing());
        assertEquals("开始下载新版本，稍后会开始安装", ShadowToast.getTextOfLatestToast());

        // The stand-in serves a file that is no package of this app: it is downloaded, then dropped, and
        // nothing is installed. The downloader reports on the main looper at intervals.
        String path = UpdateTipDialog.downloadDir + "/update-1.3.0.apk";
        // Polls until the log shows the downloaded file was rejected, then checks that the file is
        // deleted and no installer intent was started.
        TestApi.await(0, MainActivityTest::dropped);
        assertFalse(new File(path).exists());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Scans only the "kdyg" tag and needs an exact message match, so rewording that log line
     * breaks the test.
     */
    private static boolean dropped() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("kdyg"))
            if (item.msg.equals("error:downloaded package does not match this application"))
                return true;
        return false;
    }

    @Test
    public void bulletinShowsOnceAndNotWithoutContent() throws Exception {
        // A bulletin with empty content produces no dialog at all.
        launch(startUp(0, ""));
        assertNull(ShadowDialog.getLatestDialog());

        launch(startUp(0, "本周新增十篇攻略"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BulletinDialog);
        assertTrue(dialog.isShowing());
        // Confirming closes the bulletin and stores it as read (one row).
        TestApi.click(dialog.findViewById(R.id.btConfirm));
        TestApi.await(() -> !dialog.isShowing());
        assertEquals(1, app().readBulletinDao().count());

        // reset() clears the latest dialog, so a null afterwards proves the next launch showed
        // nothing.
        ShadowDialog.reset();
        // The same bulletin (id 3) is already marked read, so it is not shown again.
        launch(startUp(0, "本周新增十篇攻略"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void withoutStartUpDataMainFetchesItItself() throws Exception {
        launch(null);
        // Without an extra, the fetched start-up data shows both dialogs: the update dialog first,
        // then the bulletin.
        TestApi.await(() -> ShadowDialog.getShownDialogs().size() == 2);
        assertTrue(ShadowDialog.getShownDialogs().get(0) instanceof UpdateTipDialog);
        assertTrue(ShadowDialog.getShownDialogs().get(1) instanceof BulletinDialog);
    }

    @Test
    public void backTwiceWithinTwoSecondsClosesEveryActivity() throws Exception {
        // A second activity is open so the test can check that exit closes every activity, not
        // just the main one. The title " " is a blank string.
        ActivityController<WebBrowserActivity> other = Robolectric.buildActivity(WebBrowserActivity.class,
                new Intent().putExtra("url", "http://www.guide-site.example/article/1001.html").putExtra("title", " ")).setup();
        MainActivity main = launch(startUp(0, null));

        // The first back press only toasts a hint and closes nothing.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        assertFalse(other.get().isFinishing());

        // A second press right away, inside the two-second window, finishes both activities.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(other.get().isFinishing());
    }

    @Test
    public void missingDataIsFetchedAgainAndStoredDataIsKept() throws Exception {
        SettingsPrefs prefs = new SettingsPrefs(RuntimeEnvironment.getApplication());
        // Versions of 7 are stored even though the pet and skill tables are empty and only four
        // props exist. The start-up check judges by the stored rows, not by these versions.
        prefs.setPetVersion(7);
        prefs.setSkillVersion(7);
        prefs.setPropVersion(7);
        for (int id = 301; id <= 304; id++)
            app().propDao().insert(new Prop(801, "捕捉", "", id, "道具" + id, "", "", 0));

        launch(startUp(0, null));
        // All three lists are refetched. The versions are overwritten with the server's 3, 2 and
        // 2, even though these are lower than the stored 7.
        TestApi.await(() -> app().petDao().count() == 12 && app().skillDao().count() == 10 && app().propDao().count() == 8
                && prefs.getPetVersion() == 3);
        assertEquals(2, prefs.getSkillVersion());
        assertEquals(2, prefs.getPropVersion());
    }

    @Test
    public void storedDataFetchesNothing() throws Exception {
        // No versions are stored, but every table holds rows, and five props count as present.
        SettingsPrefs prefs = new SettingsPrefs(RuntimeEnvironment.getApplication());
        app().petDao().insert(new Pet("001", 501, 401, "焰尾狐", "", "", 1));
        app().skillDao().insert(new Skill(601, 901, 201, "炽炎突袭", "", ""));
        for (int id = 301; id <= 305; id++)
            app().propDao().insert(new Prop(801, "捕捉", "", id, "道具" + id, "", "", 0));

        launch(startUp(0, null));
        // The sleep and the idle of the main looper let any fetch reply arrive and run. The pet
        // version staying at 0 and the unchanged counts show that nothing was fetched.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, prefs.getPetVersion());
        assertEquals(1, app().petDao().count());
        assertEquals(1, app().skillDao().count());
        assertEquals(5, app().propDao().count());
    }
}
