/*
 * Shows a web page in a WebBrowserFragment under a toolbar titled with the given title. start puts
 * url and title into the intent, and initViews reads them back, binds the toolbar and places the
 * fragment into R.id.content. After that, both the back key and the toolbar home button go to that
 * fragment.
 */
package com.calretro.gs.kdyg.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.ui.BaseSwipeBackActivity;

public class WebBrowserActivity extends BaseSwipeBackActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    private WebBrowserFragment fragment;

    /**
     * Launches the browser screen. NEW_TASK lets a non-activity context, such as the application,
     * start it. The "url" and "title" extras are read back in initViews.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebBrowserActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pm_base_content_toolbar_layout;
    }

    @Override
    public final void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    public final void initViews() {
        // Binding must come first, because toolbar is null until ButterKnife fills it.
        ButterKnife.bind(this);
        setToolbar(toolbar);

        // getExtras is read without a null check, so the activity expects to be launched through
        // start.
        Bundle bundle = getIntent().getExtras();
        String url = bundle.getString("url");
        String title = bundle.getString("title");
        setTitle(title);

        fragment = WebBrowserFragment.newInstance(url);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key reaches only the fragment; fragment is set in
        // initViews, which must have run first.
        fragment.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        if (item.getItemId() == android.R.id.home) {
            fragment.onBackPressed();
            result = true;
        } else
            result = super.onOptionsItemSelected(item);

        return result;
    }

}
