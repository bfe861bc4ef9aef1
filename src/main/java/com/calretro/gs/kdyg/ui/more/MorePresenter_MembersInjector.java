/*
 * Fills MorePresenter's six injected fields. injectMembers checks the instance, runs the
 * BasePresenter<MoreView> injector for the inherited fields, and then assigns one provider value
 * to each field. MorePresenter_Factory calls it right after the constructor. The providers are
 * held for the injector's lifetime, and each injectMembers call asks every provider again. create
 * is the only way to build this injector.
 */
package com.calretro.gs.kdyg.ui.more;

import android.app.Activity;

import com.calretro.gs.kdyg.db.ReadArticleDao;
import com.calretro.gs.kdyg.util.AnalyticsHelper;
import com.calretro.gs.kdyg.util.CacheManager;
import com.calretro.gs.kdyg.util.ToastUtil;
import com.calretro.gs.kdyg.ui.BasePresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MorePresenter_MembersInjector implements MembersInjector<MorePresenter> {
    /**
     * Fills whatever BasePresenter<MoreView> declares for injection, and it runs before the
     * subclass fields.
     */
    private final MembersInjector<BasePresenter<MoreView>> parentInjector;
    /**
     * One provider per injected field of MorePresenter. Each provider is consulted once per
     * injectMembers call.
     */
    private final Provider<CacheManager> cacheManagerProvider;
    private final Provider<Activity> activityProvider;
    private final Provider<ToastUtil> toasterProvider;
    private final Provider<ReadArticleDao> readArticleDaoProvider;
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<Bus> busProvider;

    @Override
    public void injectMembers(MorePresenter instance) {
        // Throws before any provider is touched, so a null call leaves every provider unused.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base class is injected first, so its fields are ready before the subclass fields are
        // assigned.
        parentInjector.injectMembers(instance);
        instance.cacheManager = cacheManagerProvider.get();
        instance.activity = activityProvider.get();
        instance.toaster = toasterProvider.get();
        instance.readArticleDao = readArticleDaoProvider.get();
        instance.analyticsHelper = analyticsHelperProvider.get();
        // Every field is set before the factory returns the instance, so attachView can use
        // activity and cacheManager.
        instance.bus = busProvider.get();
    }

    /**
     * Static entry point, because the constructor is private. The arguments must come in the same
     * order as the fields they feed.
     */
    public static MembersInjector<MorePresenter> create(
            MembersInjector<BasePresenter<MoreView>> parentInjector,
            Provider<CacheManager> cacheManagerProvider,
            Provider<Activity> activityProvider,
            Provider<ToastUtil> toasterProvider,
            Provider<ReadArticleDao> readArticleDaoProvider,
            Provider<AnalyticsHelper> analyticsHelperProvider,
            Provider<Bus> busProvider) {
        return new MorePresenter_MembersInjector(parentInjector, cacheManagerProvider, activityProvider, toasterProvider, readArticleDaoProvider, analyticsHelperProvider, busProvider);
    }

    private MorePresenter_MembersInjector(
            MembersInjector<BasePresenter<MoreView>> parentInjector,
            Provider<CacheManager> cacheManagerProvider,
            Provider<Activity> activityProvider,
            Provider<ToastUtil> toasterProvider,
            Provider<ReadArticleDao> readArticleDaoProvider,
            Provider<AnalyticsHelper> analyticsHelperProvider,
            Provider<Bus> busProvider) {
        // Asserts run only with assertions enabled. A null provider otherwise fails later, when
        // injectMembers() calls get().
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert cacheManagerProvider != null;
        this.cacheManagerProvider = cacheManagerProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert toasterProvider != null;
        this.toasterProvider = toasterProvider;
        assert readArticleDaoProvider != null;
        this.readArticleDaoProvider = readArticleDaoProvider;
        assert analyticsHelperProvider != null;
        this.analyticsHelperProvider = analyticsHelperProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
    }
}
