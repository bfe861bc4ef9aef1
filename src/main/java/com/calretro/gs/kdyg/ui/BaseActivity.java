/*
 * Base for activities: onCreate builds a per-activity Dagger component from the application's
 * component, lets the subclass inject, sets the layout, then runs initViews and initData. It also
 * registers the activity with AppManager until onDestroy removes it. Resume and pause are
 * forwarded to MobclickAgent for session tracking.
 */
package com.calretro.gs.kdyg.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.calretro.gs.kdyg.AppManager;
import com.calretro.gs.kdyg.MyApplication;
import com.calretro.gs.kdyg.fragmentcomponent.ActivityComponent;
import com.calretro.gs.kdyg.di.component.DaggerActivityComponent;
import com.calretro.gs.kdyg.di.ActivityModule;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public abstract class BaseActivity extends AppCompatActivity {

    protected ActivityComponent activityComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before initInjector so subclasses can inject from it; getApplication must return a
        // MyApplication or the cast throws.
        activityComponent = DaggerActivityComponent
                .builder()
                .activityModule(new ActivityModule(this))
                .appComponent(((MyApplication) getApplication()).getAppComponent())
                .build();
        initInjector();
        // The layout is set before initViews so the views it looks up already exist.
        setContentView(getLayoutId());
        initViews();
        initData();
        AppManager.getInstance();
        AppManager.addActivity(this);
        PushAgent.getInstance(this).onAppStart();
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    protected void initInjector() {}

    protected void initData() {}

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance();
        AppManager.removeActivity(this);
    }
}
