/*
 * Shows a splash image, then hands control to the presenter, which calls back once start-up data
 * has arrived or loading failed. On that callback the activity opens the main screen, may stack a
 * web page named by the launch intent's extras or by a deep link on top of it, and finishes
 * itself. If the activity was only brought to the front, it closes at once and never binds views
 * or attaches the presenter.
 */
package com.calretro.gs.kdyg.ui.splash;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calretro.gs.kdyg.Logger;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.bean.StartUp;
import com.calretro.gs.kdyg.ui.BaseActivity;
import com.calretro.gs.kdyg.ui.main.MainActivity;
import com.calretro.gs.kdyg.ui.web.WebBrowserActivity;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements SplashView {

    @Inject
    SplashPresenter presenter;
    @Bind(R.id.llRoot)
    LinearLayout llRoot;
    @Bind(R.id.ivSplash)
    SimpleDraweeView ivSplash;

    @Override
    public final int getLayoutId() {
        return R.layout.pm_activity_splash;
    }

    @Override
    public final void initInjector() {
        // initViews calls presenter.attachView, so the presenter field must be filled by this
        // injection first.
        activityComponent.inject(this);
    }

    @Override
    public final void initViews() {
        // An existing task was only brought to the front: close instead of showing the splash again
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // ivSplash is null until this bind runs, so it must come before setting the image.
        ButterKnife.bind(this);
        // Splash image loaded by its local resource id
        Uri uri = new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(R.drawable.pm_splash))
                .build();
        ivSplash.setImageURI(uri);
        presenter.attachView(this);
    }

    @Override
    public final void onStartUpLoaded(StartUp data) {
        // The main screen is always started, even when data is null after a failed or timed-out
        // request.
        MainActivity.start(this, data);

        // A type extra of 1 opens the value string extra in the browser on top of the main screen.
        // Any other type, or a missing extra (the default -1), opens nothing extra.
        int type = getIntent().getIntExtra("type", -1);
        if (type != -1) {
            String value = getIntent().getStringExtra("value");
            if (type == 1)
                WebBrowserActivity.start(this, value, " ");
        }

        Uri link = getIntent().getData();
        // A link with scheme gspokemon and host opennews opens its url query parameter in the
        // browser. Other hosts, or an empty url, are only logged.
        if (link != null && link.getScheme().equals("gspokemon")) {
            String host = link.getHost();
            Logger.log("host:" + host);
            if ("opennews".equals(host)) {
                String url = link.getQueryParameter("url");
                if (!TextUtils.isEmpty(url)) {
                    Logger.log("url:" + url);
                    WebBrowserActivity.start(this, url, " ");
                }
            }
        }

        // Every path ends here, so the splash does not stay in the back stack.
        finish();
    }

}
