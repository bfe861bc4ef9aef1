/*
 * Drives the feedback screen against the test API server and compares the size of its recorded
 * feedback list before and after each send. A send fills the activity's two text fields directly,
 * then clicks the feedback menu item. Outcomes appear as toasts, and a successful send finishes
 * the activity only after a delay. The failure test points the app at a stopped server through the
 * api.base.url system property and restores it in finally, so later tests reach the shared server.
 */
package com.calretro.gs.kdyg.ui.feedback;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.fastjson.JSONObject;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.TestApi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The feedback screen: the keyboard on opening, and sending feedback. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    /**
     * Kept so tests can read the feedback the server received.
     */
    private static ApiServer server;
    private FeedBackActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestApi.server();
    }

    private void send(String feedback, String contact) {
        activity = Robolectric.setupActivity(FeedBackActivity.class);
        activity.etFeedBack.setText(feedback);
        activity.etContact.setText(contact);
        shadowOf(activity).clickMenuItem(R.id.action_feedback);
    }

    @Test
    public void opensWithTheKeyboardAndSendsTheTrimmedTextAndContactThenCloses() throws Exception {
        activity = Robolectric.setupActivity(FeedBackActivity.class);
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The soft keyboard appears asynchronously after opening, so its visibility is polled.
        TestApi.await(500, () -> shadowOf(keyboard).isSoftInputVisible());

        // The server's list is shared by every test in the class, so counts are compared relative
        // to this size.
        int before = server.feedbacks().size();
        activity.etFeedBack.setText("  搜索很好用，希望加入天气图鉴  ");
        activity.etContact.setText("qq 12345");
        shadowOf(activity).clickMenuItem(R.id.action_feedback);
        TestApi.await(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
        List<JSONObject> feedbacks = server.feedbacks();
        assertEquals(before + 1, feedbacks.size());
        // The new entry sits at index before. The surrounding spaces are trimmed while the contact
        // is sent as typed.
        assertEquals("搜索很好用，希望加入天气图鉴", feedbacks.get(before).getString("Feedback"));
        assertEquals("qq 12345", feedbacks.get(before).getString("Contact"));
        // The success toast arrives while the activity is still open. It finishes only on a later
        // check.
        assertFalse(activity.isFinishing());
        TestApi.await(1000, activity::isFinishing);
    }

    @Test
    public void blankFeedbackToastsAndSendsNothing() throws Exception {
        int before = server.feedbacks().size();
        send("   ", "qq 12345");
        // The blank check gives its toast immediately, with no wait. Text of only spaces counts as
        // blank.
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        // The condition is always true, so this call only spends its wait before the counts are
        // compared.
        TestApi.await(1500, () -> true);
        assertEquals(before, server.feedbacks().size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void failedSendToastsAndStays() throws Exception {
        // Starting on port 0 and then stopping gives a base URL where nothing listens.
        ApiServer gone = ApiServer.start(0);
        gone.stop(); // nothing answers on the port the app is pointed at
        System.setProperty("api.base.url", gone.baseUrl());
        try {
            send("很好用", "");
            TestApi.await(() -> "反馈失败，请检查您的网络后重试".equals(ShadowToast.getTextOfLatestToast()));
            TestApi.await(1500, () -> true);
            assertFalse(activity.isFinishing());
        } finally {
            System.setProperty("api.base.url", server.baseUrl());
        }
    }
}
