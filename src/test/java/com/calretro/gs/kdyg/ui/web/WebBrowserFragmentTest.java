package com.calretro.gs.kdyg.ui.web;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.calretro.gs.kdyg.MyApplication;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.TestApi;
import com.calretro.gs.kdyg.db.Prop;
import com.calretro.gs.kdyg.db.Skill;
import com.calretro.gs.kdyg.fragmentcomponent.ApplicationComponent;
import com.calretro.gs.kdyg.ui.article.detail.ArticleDetailActivity;
import com.calretro.gs.kdyg.ui.illustration.detail.IllustrationDetailActivity;
import com.calretro.gs.kdyg.widget.PropIllustrationDetailDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The JS bridge of the web fragment, in an article page (the screen that registers it). Robolectric runs no
 * JavaScript, so the test plays the page's part: it signals a queued message through the bridge URL and answers the
 * fragment's fetch of the queue; the fragment's answers are the scripts it evaluates.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBrowserFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ApplicationComponent component = ((MyApplication) app).getAppComponent();
    private Activity activity;
    private WebBrowserFragment fragment;

    @BeforeClass
    public static void server() throws Exception {
        TestApi.server();
    }

    private void openPage() throws Exception {
        String url = "http://www.guide-site.example/article/1001.html";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArticleDetailActivity.start(host, 1001, url, "文章", "   ", "", "", false);
        activity = Robolectric.buildActivity(ArticleDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        fragment = (WebBrowserFragment) ((ArticleDetailActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content);
        shadowOf(fragment.webView).performSuccessfulPageLoadClientCallbacks();
        TestApi.await(200, () -> url.equals(shadowOf(fragment.webView).getLastLoadedUrl()));
        TestApi.await(20, () -> shadowOf(fragment.webView).getLastEvaluatedJavascript() != null);
    }

    /** The page sends one message; returns the message the fragment answers with, or null. */
    private JSONObject send(JSONObject message) throws Exception {
        String before = shadowOf(fragment.webView).getLastEvaluatedJavascript();
        shadowOf(fragment.webView).getWebViewClient().shouldOverrideUrlLoading(fragment.webView, "wvjbscheme://__WVJB_QUEUE_MESSAGE__");
        assertEquals("WebViewJavascriptBridge._fetchQueue()", shadowOf(fragment.webView).getLastEvaluatedJavascript());
        shadowOf(fragment.webView).getLastEvaluatedJavascriptCallback()
                .onReceiveValue(JSONObject.quote(new JSONArray().put(message).toString()));
        TestApi.await(20, () -> true);
        String js = shadowOf(fragment.webView).getLastEvaluatedJavascript();
        if (js.equals(before) || !js.startsWith("WebViewJavascriptBridge._handleMessageFromJava('"))
            return null;
        String data = js.substring(js.indexOf("('") + 2, js.lastIndexOf("')"));
        return new JSONObject(data.replace("\\\\", "\u0000").replace("\\\"", "\"").replace("\\'", "'").replace("\u0000", "\\"));
    }

    private static JSONObject call(String handler, Object data, String callbackId) throws Exception {
        JSONObject message = new JSONObject().put("handlerName", handler).put("data", data);
        return callbackId == null ? message : message.put("callbackId", callbackId);
    }

    @Test
    public void answersVersionAndAvailabilityAndSetsTheTitle() throws Exception {
        openPage();

        JSONObject version = send(call("GetAppVersion", null, "cb_1"));
        assertEquals("cb_1", version.getString("responseId"));
        assertEquals("1.2.0", new JSONObject(version.getString("responseData")).getString("Ver"));

        JSONObject available = send(call("CheckJSBAvailable", null, "cb_2"));
        assertTrue(new JSONObject(available.getString("responseData")).getBoolean("result"));

        send(call("SetupTitle", "图鉴攻略", null));
        assertEquals("图鉴攻略", activity.getTitle().toString());
    }

    @Test
    public void aTitleWithQuotesABackslashAndANewlineArrivesWhole() throws Exception {
        openPage();
        String title = "\"图鉴\" 攻略\\大全\n第2版";
        send(call("SetupTitle", title, null));
        assertEquals(title, activity.getTitle().toString());
    }

    @Test
    public void openDetailUsesTheLocalRows() throws Exception {
        component.skillDao().insert(new Skill(1, 1, 301, "十万伏特", "http://img.guide-site.example/skill/301.png", "http://www.guide-site.example/skill/301.html"));
        component.propDao().insert(new Prop(1, "球", "捕捉", 401, "精灵球", "", "http://www.guide-site.example/prop/401.html", 0));
        openPage();

        send(call("OpenIHDetail", new JSONObject().put("Id", 25).put("Type", "0").put("Name", "皮卡丘")
                .put("Url", "http://www.guide-site.example/pet/25.html").put("Img", ""), null));
        Intent pet = shadowOf(app).getNextStartedActivity();
        assertEquals(IllustrationDetailActivity.class.getName(), pet.getComponent().getClassName());
        assertEquals("pet", pet.getStringExtra("type"));
        assertEquals(25, pet.getLongExtra("id", 0));

        send(call("OpenIHDetail", new JSONObject().put("Id", 301).put("Type", "1").put("Name", "page name"), null));
        TestApi.await(20, () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent skill = shadowOf(app).getNextStartedActivity();
        assertEquals("skill", skill.getStringExtra("type"));
        assertEquals("十万伏特", skill.getStringExtra("name"));
        assertEquals("http://www.guide-site.example/skill/301.html", skill.getStringExtra("url"));

        send(call("OpenIHDetail", new JSONObject().put("Id", 401).put("Type", "2"), null));
        TestApi.await(20, () -> ShadowDialog.getLatestDialog() instanceof PropIllustrationDetailDialog
                && ShadowDialog.getLatestDialog().isShowing());
    }
}
