/*
 * Adds a swipe-to-finish gesture to BaseActivity through a SwipeBackActivityHelper created after
 * the base onCreate. It also supplies a toolbar whose up arrow finishes the activity. Views the
 * helper owns are reachable through findViewById as a fallback.
 */
package com.calretro.gs.kdyg.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.widget.swipeback.SwipeBackActivityBase;
import com.calretro.gs.kdyg.widget.swipeback.SwipeBackActivityHelper;
import com.calretro.gs.kdyg.widget.swipeback.SwipeBackLayout;
import com.calretro.gs.kdyg.widget.swipeback.SwipeBackUtils;

public abstract class BaseSwipeBackActivity extends BaseActivity implements SwipeBackActivityBase {

    private SwipeBackActivityHelper swipeBackHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs setContentView and initViews first, so the helper is created only
        // after they have finished.
        super.onCreate(savedInstanceState);
        swipeBackHelper = new SwipeBackActivityHelper(this);
        swipeBackHelper.onActivityCreate();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeBackHelper.onPostCreate();
    }

    @Override
    public View findViewById(int id) {
        View view = super.findViewById(id);
        // The null check on the helper matters because findViewById calls from initViews run
        // inside super.onCreate, before the helper exists; those calls use only the normal lookup.
        if (view == null && swipeBackHelper != null) {
            return swipeBackHelper.findViewById(id);
        }
        return view;
    }

    @Override
    public final SwipeBackLayout getSwipeBackLayout() {
        return swipeBackHelper.getSwipeBackLayout();
    }

    @Override
    public final void setSwipeBackEnable(boolean enable) {
        swipeBackHelper.getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public final void scrollToFinishActivity() {
        SwipeBackUtils.convertActivityToTranslucent(this);
        swipeBackHelper.getSwipeBackLayout().scrollToFinishActivity();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow set by setToolbar finishes this activity rather than navigating to a
        // parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 设置Toolbar
     */
    public final void setToolbar(Toolbar toolbar) {
        // A null toolbar is ignored and the action bar is left unchanged.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.pm_ic_back);
        }
    }
}
