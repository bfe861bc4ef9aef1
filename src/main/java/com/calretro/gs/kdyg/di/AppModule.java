package com.calretro.gs.kdyg.di;

import android.content.Context;

import com.calretro.gs.kdyg.di2.ContextQualifier;
import com.calretro.gs.kdyg.util.AnalyticsHelper;
import com.calretro.gs.kdyg.util.AppConfig;
import com.calretro.gs.kdyg.util.CacheManager;
import com.calretro.gs.kdyg.util.EventBus;
import com.calretro.gs.kdyg.util.NetworkChecker;
import com.calretro.gs.kdyg.util.NetworkMonitor;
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
     * AppConfig below takes this CacheManager, so the singleton is shared by both.
     */
    @Provides
    @Singleton
    private static CacheManager provideConfig() {
        return new CacheManager();
    }

    @Provides
    @Singleton
    private static AppConfig provideRepo(CacheManager cacheManager) {
        return new AppConfig(cacheManager);
    }

    @Provides
    @Singleton
    private static TimeFormatter provideJsonParser() {
        return new TimeFormatter();
    }

    @Provides
    @Singleton
    private static EventBus provideLogger() {
        return new EventBus();
    }

    @Provides
    @Singleton
    private static SettingsPrefs provideCache(@ContextQualifier(name = "Application") Context context) {
        return new SettingsPrefs(context);
    }

    @Provides
    @Singleton
    private static NetworkMonitor provideSessionManager(@ContextQualifier(name = "Application") Context context, TimeFormatter timeFormatter) {
        return new NetworkMonitor(context, timeFormatter);
    }

    @Provides
    @Singleton
    private static ShareImageUtil provideNotifier(@ContextQualifier(name = "Application") Context context) {
        return new ShareImageUtil(context);
    }

    @Provides
    @Singleton
    private static NetworkChecker providePreferenceStore(@ContextQualifier(name = "Application") Context context) {
        return new NetworkChecker(context);
    }

    @Provides
    @Singleton
    private static AnalyticsHelper provideXmlParser() {
        return new AnalyticsHelper();
    }

    @Provides
    @Singleton
    private static ToastUtil provideStorage(@ContextQualifier(name = "Application") Context context) {
        return new ToastUtil(context);
    }
}
