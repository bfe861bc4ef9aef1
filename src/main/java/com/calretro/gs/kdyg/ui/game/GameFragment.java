/*
 * Shows a web page inside a pull-to-refresh layout, with a progress bar and an error panel.
 * loadData checks the network and then asks the refresh layout to refresh after a short delay;
 * onRefresh, registered as its listener, loads currentUrl into the WebView. The chrome client ends
 * the refresh animation and drives the progress bar. GameWebViewClient tracks the page address,
 * swaps the content for the error panel on failure, and sends each link the page follows to a
 * separate browser activity.
 */
package com.calretro.gs.kdyg.ui.game;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.util.NetworkChecker;
import com.calretro.gs.kdyg.util.ToastUtil;
import com.calretro.gs.kdyg.ui.LazyFragment;
import com.calretro.gs.kdyg.ui.web.WebBrowserActivity;
import com.calretro.gs.kdyg.widget.PokeRefreshLayout;
import com.calretro.gs.kdyg.widget.ptr.ContentScrollChecker;
import com.calretro.gs.kdyg.widget.ptr.OnRefreshListener;

import javax.inject.Inject;

/**
 * 描述：游戏
 */
public class GameFragment extends LazyFragment implements OnRefreshListener {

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
    ToastUtil toastHelper;

    private String failingUrl;
    private String currentUrl;

    @Override
    public final void initPresenter() {
        // Fills the injected fields; onReload and loadData call the network checker and toast
        // helper, so injection must happen before either runs.
        component.inject(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pm_fragment_browser;
    }

    @Override
    public final void readArguments(Bundle arguments) {

    }

    @Override
    public final void initViews(View view) {
        // Binding comes first because every following line dereferences a bound view.
        ButterKnife.bind(this, view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        refreshLayout.setOnRefreshListener(this);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new GameWebViewClient());
    }

    @Override
    public final void initListeners() {
        // onRefresh reads currentUrl, so this start address must be set before the first load.
        // onPageStarted later overwrites it with each page but the blank one that begins loading.
        currentUrl = "http://game.example/h5?channel=h5.app.android&&header=0";
    }

    @Override
    public final void onReload() {
        // Without a network only a toast is shown and the views keep their current state.
        if (networkChecker.isNetworkAvailable()) {
            loadData();
        } else {
            toastHelper.showToast(R.string.pm_network_not_available_tip);
        }
    }

    @OnClick(R.id.btReload)
    void btReloadClick() {
        // failingUrl holds the address recorded by the last onReceivedError, so the next onRefresh
        // retries that page instead of whatever currentUrl held.
        currentUrl = failingUrl;
        onReload();
    }

    @Override
    public final void loadData() {
        // With no network, showErrorView is called and nothing is loaded.
        if (!networkChecker.isNetworkAvailable()) {
            showErrorView();
            return;
        }
        showContentView();
        // llError is hidden here as well, which clears the panel that onReceivedError made
        // visible.
        llError.setVisibility(View.GONE);
        // The refresh starts 150 ms later from the layout's message queue; the page itself is
        // loaded by onRefresh.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        }, 150);
    }

    @Override
    public final boolean checkCanRefresh(View content) {
        return ContentScrollChecker.canPullDown(content);
    }

    @Override
    public final void onRefresh() {
        // currentUrl is the start address, the last page that started, or the failed address
        // copied in by btReloadClick.
        webView.loadUrl(currentUrl);
    }

    /**
     * Created with the fragment, but its callback reads refreshLayout and progress only when the
     * WebView reports progress, after initViews has bound them.
     */
    public WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public final void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The refresh indicator is completed on every update above 25, well before the page is
            // done. At 30 it completes while the bar still shows 30; at 100 the bar is hidden.
            if (newProgress > 25) {
                refreshLayout.refreshComplete();
            }
            progress.setProgress(newProgress);
            if (newProgress == 100) {
                progress.setVisibility(View.GONE);
            } else {
                progress.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * hasError belongs to this client instance. It is cleared on every page start but the blank
     * one and set on error, so onPageFinished does not reveal content for a failed load.
     */
    public final class GameWebViewClient extends WebViewClient {
        private boolean hasError = false;

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The blank page that replaces a failed load keeps the error and the game's address.
            if (!"about:blank".equals(url)) {
                currentUrl = url;
                hasError = false;
            }
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            // After a failure the blank page's finish also leaves the content hidden, because
            // hasError stays true until a non-blank page starts.
            if (!hasError) {
                rlContent.setVisibility(View.VISIBLE);
                hasError = false;
            }
        }

        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            view.stopLoading();
            view.loadUrl("about:blank");
            hasError = true;
            // Stored on the fragment so btReloadClick can retry exactly this address.
            GameFragment.this.failingUrl = failingUrl;
            rlContent.setVisibility(View.GONE);
            llError.setVisibility(View.VISIBLE);
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation the page requests opens in WebBrowserActivity; returning true keeps
            // the WebView on its current page.
            WebBrowserActivity.start(getActivity(), url, " ");
            return true;
        }
    }
}
