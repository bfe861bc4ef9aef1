/*
 * Supplies the app-wide helpers to the Dagger graph, each marked @Singleton so one instance is
 * built per component and reused by every dependent. Five providers take a Context qualified with
 * name "Application", so some other module in the graph must bind it or the component will not
 * compile. AppConfig and CacheManager take other singletons from this module as parameters, so
 * Dagger builds Encryptor before AppConfig and TimeFormatter before CacheManager.
 */
package com.calretro.gs.kdyg.di;

import android.content.Context;

import com.calretro.gs.kdyg.di2.ContextQualifier;
import com.calretro.gs.kdyg.util.AnalyticsHelper;
import com.calretro.gs.kdyg.util.AppConfig;
import com.calretro.gs.kdyg.util.Encryptor;
import com.calretro.gs.kdyg.util.EventBus;
import com.calretro.gs.kdyg.util.NetworkChecker;
import com.calretro.gs.kdyg.util.CacheManager;
import com.calretro.gs.kdyg.util.SettingsPrefs;
import com.calretro.gs.kdyg.util.ShareImageUtil;
import com.calretro.gs.kdyg.util.TimeFormatter;
import com.calretro.gs.kdyg.util.ToastUtil;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module providing application-wide singletons.
 */
@Module
public final class AppModule {

    /**
     * AppConfig below takes this Encryptor, so the singleton is shared by both.
     */
    @Provides
    @Singleton
    Encryptor provideEncryptor() {
        return new Encryptor();
    }

    @Provides
    @Singleton
    AppConfig provideAppConfig(Encryptor encryptor) {
        return new AppConfig(encryptor);
    }

    @Provides
    @Singleton
    TimeFormatter provideTimeFormatter() {
        return new TimeFormatter();
    }

    @Provides
    @Singleton
    EventBus provideEventBus() {
        return new EventBus();
    }

    /**
     * Takes the Context bound under the "Application" qualifier, not the "Activity" one that
     * ActivityModule and FragmentModule bind at narrower scopes, because a singleton outlives
     * those scopes.
     */
    @Provides
    @Singleton
    SettingsPrefs provideSettingsPrefs(@ContextQualifier(name = "Application") Context context) {
        return new SettingsPrefs(context);
    }

    /**
     * Gets the same TimeFormatter singleton provided above instead of building a second formatter
     * of its own.
     */
    @Provides
    @Singleton
    CacheManager provideCacheManager(@ContextQualifier(name = "Application") Context context, TimeFormatter timeFormatter) {
        return new CacheManager(context, timeFormatter);
    }

    @Provides
    @Singleton
    ShareImageUtil provideShareImageUtil(@ContextQualifier(name = "Application") Context context) {
        return new ShareImageUtil(context);
    }

    @Provides
    @Singleton
    NetworkChecker provideNetworkChecker(@ContextQualifier(name = "Application") Context context) {
        return new NetworkChecker(context);
    }

    @Provides
    @Singleton
    AnalyticsHelper provideAnalyticsHelper() {
        return new AnalyticsHelper();
    }

    @Provides
    @Singleton
    ToastUtil provideToastUtil(@ContextQualifier(name = "Application") Context context) {
        return new ToastUtil(context);
    }
}
