/*
 * Hosts a web page in a status fragment with pull-to-refresh, an error view with a reload button,
 * and an optional message bridge between Java and page scripts. When the bridge is on, a script
 * read from the assets is injected once per page, either when progress passes 25 or when the page
 * finishes, and messages queued before that are then flushed. The page signals that it has queued
 * messages by navigating to a bridge-scheme URL. Java then runs the page's fetch function, parses
 * the returned JSON array and routes each entry either to a waiting Java callback or to a
 * registered handler. Outgoing messages are escaped into a single-quoted script call. Script
 * results come back through evaluateJavascript or, on older platforms, through a JavaScript
 * interface keyed by a counter.
 */
package com.calretro.gs.kdyg.ui.web;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calretro.gs.kdyg.Logger;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.db.Prop;
import com.calretro.gs.kdyg.db.PropDao;
import com.calretro.gs.kdyg.db.Skill;
import com.calretro.gs.kdyg.db.SkillDao;
import com.calretro.gs.kdyg.ui.StatusFragment;
import com.calretro.gs.kdyg.ui.illustration.detail.IllustrationDetailActivity;
import com.calretro.gs.kdyg.util.NetworkChecker;
import com.calretro.gs.kdyg.util.ToastUtil;
import com.calretro.gs.kdyg.widget.PokeRefreshLayout;
import com.calretro.gs.kdyg.widget.PropIllustrationDetailDialog;
import com.calretro.gs.kdyg.widget.ptr.ContentScrollChecker;
import com.calretro.gs.kdyg.widget.ptr.OnRefreshListener;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class WebBrowserFragment extends StatusFragment implements OnRefreshListener {
    /**
     * URLs that start with this scheme are signals from the page; shouldOverrideUrlLoading
     * consumes them and they are never loaded.
     */
    private static final String SCHEME = "wvjbscheme";
    /**
     * A bridge URL must contain this marker after its first character to start a queue fetch.
     */
    private static final String QUEUE_MESSAGE_MARKER = "__WVJB_QUEUE_MESSAGE__";

    private static final String CLIENT_NAME = "WebViewJavascriptClient";
    /**
     * Name under which bridgeCallbacks is exposed to page scripts, so the older-platform result
     * path can call back into Java.
     */
    private static final String INTERFACE_NAME = "WebViewJavascriptClientInterface";

    @Bind(R.id.llError)
    LinearLayout llError;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.rlContent)
    RelativeLayout rlContent;
    @Bind(R.id.ptrFrameLayout)
    PokeRefreshLayout refreshLayout;

    @Inject
    Activity activity;

    @Inject
    NetworkChecker networkChecker;

    @Inject
    ToastUtil toaster;

    @Inject
    PropDao propDao;
    @Inject
    SkillDao skillDao;

    /**
     * URL from the arguments; it is also the first value of currentUrl.
     */
    private String initialUrl;

    /**
     * Address reported by the last load error; the reload button loads it again.
     */
    private String failedUrl;

    /**
     * Read from the arguments. When false, no handlers or queue are created and no bridge script
     * is read or injected.
     */
    private boolean registerJs;

    /**
     * True once the bridge script is in the current page. onPageStarted clears it, and both the
     * progress and the finish callbacks check it, so injection happens once per page.
     */
    private boolean queueFlushed;

    /**
     * Text of the bridge asset, read once in initListeners.
     */
    private String bridgeScript;
    /**
     * Page that pull-to-refresh reloads; it follows every started page except about:blank.
     */
    private String currentUrl;
    /**
     * Messages sent before the first injection: non-null means queue, null means send at once. The
     * list is dropped after the first flush and not recreated, so messages on later pages go out
     * directly.
     */
    private ArrayList<JsMessage> pendingMessages = null;
    /**
     * Java callbacks waiting for a page reply, keyed by the java_cb_ id placed in the outgoing
     * message's callbackId.
     */
    Map<String, JsResponseCallback> pendingCallbacks = null;
    /**
     * Handlers the page can call by handlerName; they are filled in JsWebViewClient's constructor.
     */
    Map<String, JsMessageHandler> handlers = null;
    /**
     * Shared by the sendWithCallback ids and the older-platform script ids, so both draw from one
     * increasing sequence.
     */
    private long callbackCounter = 0;
    private JsCallbackRegistry bridgeCallbacks = new JsCallbackRegistry();
    private JsWebViewClient webViewClient;

    public WebBrowserFragment() {
        queueFlushed = false;
    }

    public WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Past 25% the refresh spinner ends. If the bridge is on and not yet injected for this
            // page, the script is injected and queued messages are flushed, so the page can use
            // the bridge before it finishes loading.
            if (newProgress > 25) {
                refreshLayout.refreshComplete();
                if (registerJs && !queueFlushed) {
                    Logger.log("onProgressChanged:" + newProgress);
                    executeJavascript(bridgeScript);
                    if (pendingMessages != null) {
                        for (int i = 0; i < pendingMessages.size(); i++) {
                            dispatchToJs(pendingMessages.get(i));
                        }
                        pendingMessages = null;
                    }
                    queueFlushed = true;
                }
            }
            progress.setProgress(newProgress);
            // The bar hides only at exactly 100; any lower value shows it again, e.g. when a
            // second load reports 10.
            if (newProgress == 100) {
                progress.setVisibility(View.GONE);
            } else {
                progress.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A title already on the activity, such as one set by the SetupTitle handler, is kept;
            // the page title only fills an empty one.
            if (TextUtils.isEmpty(activity.getTitle())) {
                activity.setTitle(title);
            }
        }


        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            Logger.log("onConsoleMessage:" + consoleMessage.message() + "\n line:" + consoleMessage.lineNumber());
            return super.onConsoleMessage(consoleMessage);
        }

    };

    public static WebBrowserFragment newInstance(String url) {
        return newInstance(url, false);
    }

    /**
     * The argument keys are the ones readArguments reads back; the one-argument form passes false
     * for registerJs.
     */
    public static WebBrowserFragment newInstance(String url, boolean registerJs) {
        WebBrowserFragment fragment = new WebBrowserFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putBoolean("registerJs", registerJs);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        // Fills the @Inject fields, which the callbacks below use.
        component.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pm_fragment_browser;
    }

    @Override
    public void readArguments(Bundle bundle) {
        initialUrl = bundle.getString("url");
        registerJs = bundle.getBoolean("registerJs");
        Logger.log("url:" + initialUrl);
        // Refreshes start from the initial URL until a page start changes currentUrl.
        currentUrl = initialUrl;
    }

    @Override
    public void initViews(View view) {
        ButterKnife.bind(this, view);
        // The bridge needs scripts. DOM storage and the database are on for page storage, and
        // cached content is used before the network.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // The older-platform result path calls back through this object under INTERFACE_NAME.
        webView.addJavascriptInterface(this.bridgeCallbacks, INTERFACE_NAME);
        // The client's constructor reads registerJs, so the arguments must already be read when
        // initViews runs.
        webViewClient = new JsWebViewClient();
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initListeners() {
        try {
            // The script is read only when it has not been read before, since onReload calls this
            // method again. A failure leaves bridgeScript unset and is only printed.
            if (registerJs && TextUtils.isEmpty(this.bridgeScript)) {
                long start = System.currentTimeMillis();
                AssetManager am = webView.getResources().getAssets();
                InputStream bridgeStream = am.open("WebViewJavascriptBridge.js");
                bridgeScript = readStream(bridgeStream);
                Logger.log("time:" + (System.currentTimeMillis() - start));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (networkChecker.isNetworkAvailable()) {
            showContentView();
            // Shows the content and starts the refresh layout after 150 ms. The page load itself
            // is in onRefresh, the listener set in initViews.
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.autoRefresh();
                }
            }, 150);
        } else {
            showErrorView();
        }
    }

    private static String readStream(InputStream is) {
        String body = "";
        try {
            // The \A delimiter matches only at the start of input, so one token holds the whole
            // stream; an empty stream gives an empty string.
            Scanner s = (new Scanner(is, "UTF-8")).useDelimiter("\\A");
            body = s.hasNext() ? s.next() : "";
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return body;
    }

    @Override
    public void onReload() {
        if (networkChecker.isNetworkAvailable()) {
            // With a network, repeats the startup: the bridge read if still needed, the content
            // view and the auto-refresh.
            initListeners();
        } else {
            toaster.showToast(R.string.pm_network_not_available_tip);
        }
    }

    @Override
    public boolean checkCanRefresh(View view) {
        return ContentScrollChecker.canPullDown(view);
    }

    @Override
    public void onRefresh() {
        // Reloads the last started page, which is not always the initial URL.
        webView.loadUrl(currentUrl);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Before the fragment is destroyed, the page is replaced with a blank one.
            webView.loadUrl("about:blank");
        }
        super.onDestroy();
    }

    @OnClick(R.id.btReload)
    void btReloadClick() {
        llError.setVisibility(View.GONE);
        // Hides the error and loads the address that failed; the content view reappears only if
        // that load finishes without an error.
        webView.loadUrl(failedUrl);
    }

    // Matches a "u" followed by four hex digits left over from a JSON unicode escape
    static final Pattern URL_ESCAPE_PATTERN = Pattern.compile("u([0-9a-fA-F]{4})");

    public void onBackPressed() {
        Logger.log("onBackPress");
        // Walks back through the WebView history first; only when no history is left does back
        // close the activity.
        if (webView.canGoBack()) {
            Logger.log("canGoBack");
            webView.goBack();
        } else {
            activity.finish();
        }
    }

    /**
     * Tracks load failures, routes bridge-scheme URLs into the queue fetch and registers the
     * built-in bridge handlers.
     */
    public final class JsWebViewClient extends WebViewClient {
        /**
         * Set by an error and cleared by the next real page start; starts of about:blank do not
         * clear it.
         */
        private boolean loadFailed = false;

        public JsWebViewClient() {
            if (registerJs) {
                // The bridge maps and the pre-injection queue exist only when the bridge is on.
                pendingCallbacks = new HashMap<>();
                handlers = new HashMap<>();
                pendingMessages = new ArrayList<JsMessage>();
                registerHandler("CheckJSBAvailable", new JsMessageHandler() {
                    @Override
                    public void handle(Object data, JsResponseCallback callback) {
                        // Replies with a fixed true result to any call.
                        callback.onResponse("{\"result\":true}");
                    }
                });
                registerHandler("GetAppVersion", new JsMessageHandler() {
                    @Override
                    public void handle(Object data, JsResponseCallback callback) {
                        callback.onResponse("{\"Ver\":\"1.2.0\"}");
                    }
                });
                registerHandler("SetupTitle", new JsMessageHandler() {
                    @Override
                    public void handle(Object data, JsResponseCallback callback) {
                        Logger.log("SetupTitle:" + data);
                        // No reply is sent, even when the page passed a callback.
                        activity.setTitle((String) data);
                    }
                });
                registerHandler("OpenIHDetail", new JsMessageHandler() {
                    @Override
                    public void handle(Object data, JsResponseCallback callback) {
                        try {
                            Logger.log("OpenIHDetail:" + data);
                            JSONObject jsonBody = (JSONObject) data;
                            // Missing keys give 0 or an empty string, so an unknown or absent Type
                            // matches no case and nothing opens.
                            final int id = jsonBody.optInt("Id");
                            final String url = jsonBody.optString("Url");
                            final String name = jsonBody.optString("Name");
                            final String type = jsonBody.optString("Type");
                            final String img = jsonBody.optString("Img");
                            switch (type) {
                                case "0":
                                    // Pets open directly from the fields the page sent.
                                    IllustrationDetailActivity.start(activity, id, url, name, "pet", img);
                                    break;
                                case "1":
                                    // Skills are looked up by id on an IO thread and opened on the
                                    // main thread. The database row's fields are used when it
                                    // exists; a missing row or a failed query falls back to the
                                    // page's fields.
                                    Observable.just(id).map(new Func1<Integer, Skill>() {
                                        @Override
                                        public Skill call(Integer id) {
                                            return skillDao.queryBuilder().where(SkillDao.Properties.Id.eq(id)).unique();
                                        }
                                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Skill>() {
                                        @Override
                                        public void call(Skill skill) {
                                            if (skill != null) {
                                                IllustrationDetailActivity.start(activity, skill.getId().intValue(), skill.getUrl(), skill.getName(), "skill", skill.getImg());
                                            } else {
                                                IllustrationDetailActivity.start(activity, id, url, name, "skill", img);
                                            }
                                        }
                                    }, new Action1<Throwable>() {
                                        @Override
                                        public void call(Throwable throwable) {
                                            IllustrationDetailActivity.start(activity, id, url, name, "skill", img);
                                        }
                                    });
                                    break;
                                case "2":
                                    // A prop opens its dialog only when the row exists; a failed
                                    // query is ignored.
                                    Observable.just(id).map(new Func1<Integer, Prop>() {
                                        @Override
                                        public Prop call(Integer id) {
                                            return propDao.queryBuilder().where(PropDao.Properties.Id.eq(id)).unique();
                                        }
                                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Prop>() {
                                        @Override
                                        public void call(final Prop prop) {
                                            if (prop != null) {
                                                new PropIllustrationDetailDialog(activity).showProp(prop).show();
                                            }
                                        }
                                    }, new Action1<Throwable>() {
                                        @Override
                                        public void call(Throwable throwable) {
                                        }
                                    });
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The blank page that replaces a failed load keeps the error and the page's address.
            if (!"about:blank".equals(url)) {
                currentUrl = url;
                loadFailed = false;
            }
            // Every page start, the blank page included, needs a fresh injection.
            queueFlushed = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Logger.log("onPageFinished :" + queueFlushed);
            // Same injection as in onProgressChanged; queueFlushed makes whichever callback comes
            // first do it.
            if (registerJs && !queueFlushed) {
                executeJavascript(bridgeScript);
                if (pendingMessages != null) {
                    for (int i = 0; i < pendingMessages.size(); i++) {
                        dispatchToJs(pendingMessages.get(i));
                    }
                    pendingMessages = null;
                }
                queueFlushed = true;
            }
            // Only a load that raised no error shows the content; after a failure the error view
            // stays.
            if (!loadFailed) {
                rlContent.setVisibility(View.VISIBLE);
                loadFailed = false;
            }
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Logger.log("onReceivedError:" + failingUrl);
            Logger.log("onReceivedError:" + description);
            // With the bridge on, unsupported-scheme errors are ignored, so a bridge-scheme
            // navigation does not replace the page with the error view. Otherwise loading stops,
            // the page is blanked and the failing address is kept for the reload button.
            if (!registerJs || errorCode != WebViewClient.ERROR_UNSUPPORTED_SCHEME) {
                view.stopLoading();
                view.loadUrl("about:blank");
                loadFailed = true;
                failedUrl = failingUrl;
                rlContent.setVisibility(View.GONE);
                llError.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean override = true;
            Logger.log("shouldOverrideUrlLoading:" + url);
            try {
                if (url.startsWith(SCHEME)) {
                    if (url.indexOf(QUEUE_MESSAGE_MARKER) > 0) {
                        fetchQueue();
                    }
                    override = true;
                } else if (url.startsWith("http")) {
                    // This one address also closes the host activity; the load decision still goes
                    // to the default below.
                    if (url.startsWith("http://game.example/h5?channel=h5.app.android")) {
                        getActivity().finish();
                    }
                    // The default result lets the WebView load http and https pages itself.
                    override = super.shouldOverrideUrlLoading(view, url);
                } else {
                    // Otherwise allow the OS to handle things like tel, mailto, etc.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                            url));
                    // The browsable category and the cleared component and selector leave the
                    // intent as a plain view of the URI by whichever app handles it.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    getActivity().startActivity(intent);
                    override = true;
                }
            } catch (Exception e) {
                // Any failure, such as no app for the URI, still counts as handled, so the WebView
                // never loads the URL.
                override = true;
            }
            return override;
        }
    }

    private void sendMessage(String messageStr) {
        dispatchMessage(messageStr, null);
    }

    private void sendData(String handlerName, Object data) {
        dispatchMessage(handlerName, data);
    }


    private void dispatchMessage(String handlerName, Object data) {
        // Nothing is sent when both the data and the name are empty; either one alone is enough.
        if (data == null && TextUtils.isEmpty(handlerName)) {
            return;
        }
        JsMessage message = new JsMessage();
        if (data != null) {
            message.data = data;
        }
        if (handlerName != null) {
            message.handlerName = handlerName;
        }
        sendOrQueue(message);
    }

    public void registerHandler(String handlerName, JsMessageHandler handler) {
        // Empty names are ignored; a repeated name replaces the earlier handler.
        if (handlerName.length() == 0) {
            return;
        }
        Logger.log("registerHandler:" + handlerName);
        handlers.put(handlerName, handler);
    }

    private void sendWithCallback(Object data, JsResponseCallback responseCallback, String handlerName) {
        if (data == null && TextUtils.isEmpty(handlerName)) {
            return;
        }
        JsMessage message = new JsMessage();
        if (data != null) {
            message.data = data;
        }
        if (responseCallback != null) {
            // Ids count up from the shared counter, e.g. a counter of 4 gives java_cb_5. The
            // callback stays stored until a reply with that responseId arrives.
            String callbackId = "java_cb_" + (++callbackCounter);
            pendingCallbacks.put(callbackId, responseCallback);
            message.callbackId = callbackId;
        }
        if (handlerName != null) {
            message.handlerName = handlerName;
        }
        sendOrQueue(message);
    }

    private void sendOrQueue(JsMessage message) {
        // A live queue means the bridge script is not yet in the page, so the message waits for
        // the flush.
        if (pendingMessages != null) {
            pendingMessages.add(message);
        } else {
            dispatchToJs(message);
        }
    }

    private void dispatchToJs(JsMessage message) {
        // The JSON text is escaped to fit inside a single-quoted script string, backslashes first
        // so the added escapes are not doubled. For example, {"a":"x'y"} becomes {\"a\":\"x\'y\"}.
        String data = toJson(message).toString().replace("\\", "\\\\").replace("\"", "\\\"").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r").replace("\f", "\\f");
        String js = "WebViewJavascriptBridge._handleMessageFromJava('" + data + "');";
        executeJavascript(js, null);
    }

    /**
     * Same escaping as dispatchToJs, in the same order.
     */
    private static String escapeJs(String str) {
        str = str.replace("\\", "\\\\");
        str = str.replace("\"", "\\\"");
        str = str.replace("'", "\\'");
        str = str.replace("\n", "\\n");
        str = str.replace("\r", "\\r");
        str = str.replace("\f", "\\f");
        return str;
    }

    private static JSONObject toJson(JsMessage message) {
        // Only non-null fields are written; if a put throws, the fields already written are
        // returned.
        JSONObject jo = new JSONObject();
        try {
            if (message.callbackId != null) {
                jo.put("callbackId", message.callbackId);
            }
            if (message.data != null) {
                jo.put("data", message.data);
            }
            if (message.handlerName != null) {
                jo.put("handlerName", message.handlerName);
            }
            if (message.responseId != null) {
                jo.put("responseId", message.responseId);
            }
            if (message.responseData != null) {
                jo.put("responseData", message.responseData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo;
    }

    /**
     * A request carries handlerName, data and an optional callbackId; a reply carries responseId
     * and responseData.
     */
    final class JsMessage {
        String callbackId;
        Object data;
        String handlerName;
        String responseId;
        Object responseData;
    }


    public interface JsResultCallback {
        void onResult(String result);
    }

    public void executeJavascript(String script) {
        executeJavascript(script, null);
    }

    private void executeJavascript(final String script, final JsResultCallback callback) {
        Logger.log("executeJavascript:" + script);
        // evaluateJavascript hands the result back directly. Older platforms run the script
        // through a javascript: URL and need the interface to get a value back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(script, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    handleResult(value);
                }

                private void handleResult(String value) {
                    if (callback != null) {
                        // Results arrive JSON-encoded, so a string comes wrapped in quotes with
                        // escapes. Decoding turns the text "[1]", quotes included, into [1].
                        if (value != null && value.startsWith("\"") && value.endsWith("\"")) {
                            try {
                                value = (String) new JSONTokener(value).nextValue();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Logger.log("value:" + value);
                        }
                        callback.onResult(value);
                    }
                }
            });
        } else {
            if (callback != null) {
                // The script becomes the second argument of onResultForScript, so its value
                // returns with the id. For example, id 3 with the fetch script gives
                // onResultForScript(3,WebViewJavascriptBridge._fetchQueue()).
                final long callbackId = ++callbackCounter;
                bridgeCallbacks.register(callbackId + "", callback);
                // Posted so that loadUrl runs on the view's thread.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:window." + INTERFACE_NAME + ".onResultForScript(" + callbackId + "," + script + ")");
                    }
                });
            } else {

                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:" + script);
                    }
                });
            }

        }
    }

    private final class JsCallbackRegistry {
        /**
         * Keyed by the decimal counter value, e.g. "3". Each entry is removed when its result
         * arrives, so a callback runs at most once.
         */
        Map<String, JsResultCallback> callbacks = new HashMap<>();

        private void register(String callbackId, JsResultCallback callback) {
            callbacks.put(callbackId, callback);
        }

        // The page calls this on its own bridge thread, so the map and the callback are used on the UI thread.
        @JavascriptInterface()
        public void onResultForScript(final String callbackId, final String resultOfJs) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    JsResultCallback callback = callbacks.remove(callbackId);
                    if (null != callback) {
                        callback.onResult(resultOfJs);
                    }
                }
            });
        }
    }

    private static String unescapeUnicode(String str) {
        // Each "u" followed by four hex digits becomes that character, e.g. "u0041" becomes "A";
        // text without a match is copied unchanged.
        Matcher matcher = URL_ESCAPE_PATTERN.matcher(str);
        StringBuffer rawUrl = new StringBuffer(str.length());
        while (matcher.find()) {
            int value = Integer.parseInt(matcher.group(1), 16);
            matcher.appendReplacement(rawUrl, Character.toString((char) value));
        }
        matcher.appendTail(rawUrl);
        return rawUrl.toString();
    }

    private void fetchQueue() {
        // Asks the page for its queued messages; an empty result means nothing is pending.
        executeJavascript("WebViewJavascriptBridge._fetchQueue()", new JsResultCallback() {
            @Override
            public void onResult(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                processMessageQueue(result);
            }
        });
    }

    private void processMessageQueue(String queue) {
        try {
            // The queue is a JSON array of message objects. A parse failure or an exception from a
            // handler stops the rest of the batch and is caught below.
            JSONArray messages = new JSONArray(queue);
            for (int i = 0; i < messages.length(); ++i) {
                JSONObject jsonObj = messages.getJSONObject(i);
                JsMessage message = parseMessage(jsonObj);
                // A responseId marks a reply to a Java call. Removing the callback makes it fire
                // once, and unknown or repeated ids are ignored.
                if (message.responseId != null) {
                    JsResponseCallback responseCallback = pendingCallbacks.remove(message.responseId);
                    if (responseCallback != null) {
                        responseCallback.onResponse(message.responseData);
                    }
                } else {
                    JsResponseCallback callback = null;
                    if (message.callbackId != null) {
                        final String callbackId = message.callbackId;
                        // A page request with a callbackId gets a callback that sends a reply
                        // whose responseId echoes that id; the reply is queued if the bridge is
                        // not injected yet.
                        callback = new JsResponseCallback() {
                            @Override
                            public void onResponse(Object data) {
                                JsMessage responseMsg = new JsMessage();
                                responseMsg.responseId = callbackId;
                                responseMsg.responseData = data;
                                sendOrQueue(responseMsg);
                            }
                        };
                    }
                    // Requests for unknown handler names are dropped without a reply.
                    JsMessageHandler handler = handlers.get(message.handlerName);
                    if (handler != null) {
                        handler.handle(message.data, callback);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private JsMessage parseMessage(JSONObject jsonObject) {
        JsMessage message = new JsMessage();
        try {
            // Absent keys stay null, which is how toJson and processMessageQueue tell requests
            // from replies.
            if (jsonObject.has("callbackId")) {
                message.callbackId = jsonObject.getString("callbackId");
            }
            if (jsonObject.has("data")) {
                message.data = jsonObject.get("data");
            }
            if (jsonObject.has("handlerName")) {
                message.handlerName = jsonObject.getString("handlerName");
            }
            if (jsonObject.has("responseId")) {
                message.responseId = jsonObject.getString("responseId");
            }
            if (jsonObject.has("responseData")) {
                message.responseData = jsonObject.get("responseData");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message;
    }

    public interface JsResponseCallback {
        void onResponse(Object data);
    }

    /**
     * Called with the request data and a reply callback; the callback is null when the page asked
     * for no reply.
     */
    public interface JsMessageHandler {
        void handle(Object data, JsResponseCallback callback);
    }
}
