/*
 * On start it builds the dependency component, injects this object's own fields from it, and then
 * sets up Fresco and FileDownloader. getAppComponent hands that same component to the rest of the
 * app.
 */
package com.calretro.gs.kdyg;

import android.app.Application;

import com.calretro.gs.kdyg.di.ApplicationModule;
import com.calretro.gs.kdyg.fragmentcomponent.ApplicationComponent;
import com.calretro.gs.kdyg.fragmentcomponent.DaggerAppComponent;
import com.calretro.gs.kdyg.util.EventBus;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.liulishuo.filedownloader.FileDownloader;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

/**
 * Builds the application component that activities, fragments, dialogs and ArticleItemView reach
 * through getAppComponent(), and starts the image pipeline and the downloader they use.
 */
public class MyApplication extends Application {
    @Inject
    OkHttpClient okHttpClient;
    @Inject
    EventBus eventBus;

    /**
     * Set once in onCreate and never replaced.
     */
    private ApplicationComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        // Must run after build(); okHttpClient and eventBus stay null until this call fills them.
        appComponent.inject(this);
        // Every SimpleDraweeView and ImagePipelineFactory.getInstance() needs Fresco initialised.
        Fresco.initialize(this);
        // UpdateTipDialog downloads through FileDownloader.getImpl(), which needs the context.
        FileDownloader.setup(this);
    }

    /**
     * Returns null if it is called before onCreate has run.
     */
    public ApplicationComponent getAppComponent() {
        return appComponent;
    }
}
