/*
 * Drives the main screen's more tab under Robolectric against the shared test server. Each test
 * builds MainActivity through openMoreTab, clicks one row, and checks what followed: a started
 * activity read from the activity's shadow, a dialog, a toast, the clipboard, or the database,
 * preferences and cache files. Cache tests seed files with write and read marks through the
 * component's DAOs before the tab opens. guideTitleColor lets read state be seen as the colour of
 * the guide tab's first article row. Tests share only the class-level server and the fields reset
 * in setUp and openMoreTab.
 */
package com.calretro.gs.kdyg.ui.more;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calretro.gs.kdyg.MyApplication;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.TestApi;
import com.calretro.gs.kdyg.bean.StartUp;
import com.calretro.gs.kdyg.db.ReadArticle;
import com.calretro.gs.kdyg.fragmentcomponent.ApplicationComponent;
import com.calretro.gs.kdyg.ui.collect.CollectActivity;
import com.calretro.gs.kdyg.ui.feedback.FeedBackActivity;
import com.calretro.gs.kdyg.ui.main.MainActivity;
import com.calretro.gs.kdyg.ui.web.WebBrowserActivity;
import com.calretro.gs.kdyg.widget.ShareDialog;
import com.calretro.gs.news.ui.article.ArticleFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's more tab: cache size and clearing, rating, QQ group, collections, sharing, download page and feedback. */
@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {

    /**
     * The Robolectric application, fetched again for every test; it is cast to MyApplication to
     * reach the component.
     */
    private Application context;
    /**
     * Supplies the DAOs that tests seed and inspect, for read marks and pet rows.
     */
    private ApplicationComponent app;
    private MainActivity main;
    /**
     * Set by openMoreTab and stays null if no MoreFragment is attached after the tab click, so
     * reading tvCache would then throw.
     */
    private MoreFragment more;

    /**
     * Starts the test server once for the class; every screen built here fetches its data from it.
     */
    @BeforeClass
    public static void server() throws Exception {
        TestApi.server();
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Works only while the test application is MyApplication; any other application class
        // fails this cast.
        app = ((MyApplication) context).getAppComponent();
    }

    /**
     * Builds MainActivity through create, start and resume with an empty StartUp extra, selects
     * the more tab, then scans the attached fragments; if several MoreFragments were attached, the
     * last one scanned wins.
     */
    private void openMoreTab() throws Exception {
        StartUp startUp = new StartUp(); // nothing to announce, so no dialog covers the screen
        main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class).putExtra("startUp", startUp)).setup().get();
        TestApi.click(main.findViewById(R.id.rlTabMore));
        for (Fragment fragment : main.getSupportFragmentManager().getFragments())
            if (fragment instanceof MoreFragment) more = (MoreFragment) fragment;
    }

    /**
     * Writes the given count of zero bytes and replaces any earlier content, so 3 * 1024 yields a
     * 3072-byte file.
     */
    private static void write(File file, int bytes) throws Exception {
        // The result of mkdirs is ignored; if the folders cannot be made, the stream constructor
        // below throws instead.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    /** The title colour of the guide tab's first article row (0 while there is none). */
    private int guideTitleColor() {
        // Only the first ArticleFragment is examined, and 0 comes back when there is none.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ArticleFragment) {
                ListView list = (ListView) fragment.getView().findViewById(R.id.lvList);
                // Position 0 is the header, so only a list with at least one article (count > 1)
                // is moved to show position 1; a list holding only the header yields 0.
                if (list.getCount() > 1 && list.getFirstVisiblePosition() == 0) list.setSelection(1); // scrolled past the header
                // If the first visible position is not yet 1, no row is read and 0 comes back,
                // which the polling callers treat as not ready.
                View row = list.getFirstVisiblePosition() == 1 ? list.getChildAt(0) : null;
                return row == null ? 0 : ((TextView) row.findViewById(R.id.tvTitle)).getCurrentTextColor();
            }
        }
        return 0;
    }

    /**
     * Pops one recorded start per call, so each intent can be read only once; null once none is
     * left.
     */
    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void showsTheCacheSizeAndVersion() throws Exception {
        // 3 * 1024 = 3072 bytes in the image_cache folder, which the tab reports as 3KB.
        write(new File(context.getCacheDir(), "image_cache/1.cnt"), 3 * 1024);
        openMoreTab();
        // The test polls for the text rather than reading it once.
        TestApi.await(() -> more.tvCache.getText().toString().equals("3KB"));
        assertEquals("V1.2.0", more.tvVersion.getText().toString());
    }

    @Test
    public void clearingTheCacheEmptiesReadMarksPreferencesAndFiles() throws Exception {
        File image = new File(context.getCacheDir(), "image_cache/1.cnt");
        File temp = new File(context.getCacheDir(), "tmp/part.bin");
        // Two 2048-byte files in different cache folders: 2048 + 2048 = 4096 bytes, shown as 4KB,
        // so both folders count toward the size.
        write(image, 2048);
        write(temp, 2048);
        // Marks 39 articles, ids 1001 to 1039, as read, so guide rows use the read colour before
        // the clear.
        for (long id = 1001; id <= 1039; id++) app.readArticleDao().insert(new ReadArticle(null, id));
        SharedPreferences prefs = context.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
        // commit writes synchronously, so the values are stored before the activity starts.
        prefs.edit().putBoolean("is_praise", true).putInt("open_count", 3).putInt("pet_version", 3).commit();
        openMoreTab();
        TestApi.await(() -> more.tvCache.getText().toString().equals("4KB"));
        // Start-up resets the version of the pets it does not hold, until the pets it fetches are stored.
        TestApi.await(200, () -> guideTitleColor() == Color.parseColor("#868686") && app.petDao().count() == 12); // read

        // Everything asserted after this depends on the clear having finished, and the wait for
        // 0KB stands for that.
        TestApi.click(main.findViewById(R.id.rlCache));
        TestApi.await(() -> more.tvCache.getText().toString().equals("0KB"));
        assertEquals(context.getString(R.string.pm_clear_cache_finish), ShadowToast.getTextOfLatestToast());
        assertEquals(0, app.readArticleDao().count());
        // Both user preferences are removed, while pet_version is kept.
        assertFalse(prefs.contains("is_praise") || prefs.contains("open_count"));
        assertEquals(3, prefs.getInt("pet_version", -1)); // the data versions stay
        // Files in every cache subfolder are deleted, not only in the image cache.
        assertFalse(image.exists() || temp.exists());
        TestApi.await(() -> guideTitleColor() == Color.parseColor("#484848")); // the guide tab's rows are unread again
    }

    @Test
    public void rateUsOpensTheStoreAppOrElseTheWebStore() throws Exception {
        openMoreTab();
        TestApi.click(main.findViewById(R.id.rlPraise));
        // With no activity resolving the market intent, the click falls back to WebBrowserActivity
        // and passes the store's web page in the url extra.
        Intent web = next();
        assertEquals(WebBrowserActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://play.google.com/store/apps/details?id=com.calretro.gs.kdyg", web.getStringExtra("url"));
        // The rate dialog, with no store app: it closes and asks again later.
        shadowOf(context).checkActivities(true);
        // With activity checks on, starting an intent that nothing resolves throws, which leads
        // the dialog into its no-store path.
        more.showPraiseDialog();
        // Taken as the latest dialog, so no other dialog may open between the call and this line.
        Dialog praise = ShadowDialog.getLatestDialog();
        TestApi.click(praise.findViewById(R.id.btPraise));
        assertFalse(praise.isShowing());
        // The failed start leaves the preference absent rather than recording it.
        assertFalse(context.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).contains("is_praise"));
        // Checks are turned off again so that the starts below are recorded without throwing.
        shadowOf(context).checkActivities(false);

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.calretro.gs.kdyg"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store.example";
        store.activityInfo.name = "store.example.Details";
        // Registering a resolver for exactly this market intent makes the package manager report a
        // store app, which switches the click from the web page to the store intent.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(market, store);
        TestApi.click(main.findViewById(R.id.rlPraise));
        Intent opened = next();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The data URIs are compared, so the store intent must carry this app's package id.
        assertEquals(market.getData(), opened.getData());
    }

    @Test
    public void joinTheGroupOpensQqOrElseCopiesTheGroupNumber() throws Exception {
        openMoreTab();
        TestApi.click(main.findViewById(R.id.rlJoin));
        // With checks off, the group link's intent is recorded as started; only its scheme is
        // checked.
        assertEquals("mqqopensdkapi", next().getData().getScheme());

        shadowOf(context).checkActivities(true); // no QQ installed: starting the link fails
        TestApi.click(main.findViewById(R.id.rlJoin));
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // When the start throws, the group number is placed as the first item of the primary clip.
        assertEquals("1234567", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(context.getString(R.string.pm_qq_group_copied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recommendOpensTheShareDialogWhoseSixTargetsShareAndCancelCloses() throws Exception {
        openMoreTab();
        // Each target gets a fresh dialog because a click on a target closes it.
        int[] targets = {R.id.llShareSina, R.id.llShareTencent, R.id.llShareQZone, R.id.llShareWeChat, R.id.llShareWxCircle, R.id.llShareQQ};
        for (int target : targets) {
            TestApi.click(main.findViewById(R.id.rlRecommend));
            // The cast fails if the latest dialog is of another kind.
            ShareDialog dialog = (ShareDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            TestApi.click(dialog.findViewById(target));
            assertFalse(dialog.isShowing());
            // Every target ends in an ACTION_CHOOSER that wraps the share intent in its
            // EXTRA_INTENT.
            Intent chooser = next();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            // Only llShareWxCircle uses the friend-content string as subject; the other five use
            // the app name.
            String title = context.getString(target == R.id.llShareWxCircle ? R.string.pm_share_friend_content : R.string.app_name);
            assertEquals(title, share.getStringExtra(Intent.EXTRA_SUBJECT));
            // Only the end of the text is checked: the share link closes the text whatever
            // precedes it.
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://www.share-site.example/share?share=1"));
            assertEquals(context.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
        }

        TestApi.click(main.findViewById(R.id.rlRecommend));
        ShareDialog dialog = (ShareDialog) ShadowDialog.getLatestDialog();
        TestApi.click(dialog.findViewById(R.id.tvShareCancel));
        assertFalse(dialog.isShowing());
        // Cancel starts nothing, so nothing is left to pop.
        assertNull(next());
    }

    @Test
    public void downloadLinkFeedbackAndCollectionsOpenTheirScreens() throws Exception {
        openMoreTab();
        // The download row opens its page through a plain ACTION_VIEW with a data URI and no
        // component, so Android picks the handler.
        TestApi.click(main.findViewById(R.id.llDownload));
        Intent download = next();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://m.tongbu.com/android/1958253132554090076", download.getDataString());

        TestApi.click(main.findViewById(R.id.rlFeedBack));
        // Feedback and collections open their screens by explicit component.
        assertEquals(FeedBackActivity.class.getName(), next().getComponent().getClassName());
        TestApi.click(main.findViewById(R.id.rlCollect));
        assertEquals(CollectActivity.class.getName(), next().getComponent().getClassName());
    }
}
