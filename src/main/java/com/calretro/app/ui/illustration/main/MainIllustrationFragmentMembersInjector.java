/*
 * Fills MainIllustrationFragment's injected fields. injectMembers first runs the LazyFragment
 * injector for inherited fields, then takes one instance from each provider for activity,
 * presenter, bannerHolder, postDao and analyticsHelper. Injectors are built only through create,
 * which passes every provider to the private constructor. A null target raises
 * NullPointerException before any provider is used.
 */
package com.calretro.app.ui.illustration.main;

import android.app.Activity;

import com.calretro.gs.kdyg.db.PostDao;
import com.calretro.gs.kdyg.util.AnalyticsHelper;
import com.calretro.gs.kdyg.ui.LazyFragment;

import javax.inject.Provider;

/**
 * Implements the raw MembersInjector type, so injectMembers takes Object and casts it; any other
 * argument type fails with ClassCastException.
 */
public final class MainIllustrationFragmentMembersInjector implements dagger.MembersInjector {
    private final dagger.MembersInjector<LazyFragment> superInjector;
    private final Provider<Activity> activityProvider;
    private final Provider<IllustrationPresenter> presenterProvider;
    private final Provider<BannerViewHolder> bannerHolderProvider;
    private final Provider<PostDao> postDaoProvider;
    private final Provider<AnalyticsHelper> analyticsHelperProvider;

    @Override
    public final void injectMembers(Object o) {
        MainIllustrationFragment instance = (MainIllustrationFragment) o;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass injection runs first, so inherited fields are set before this class's own.
        superInjector.injectMembers(instance);
        // get() is called again on every injection; whether it gives a shared or a new object
        // depends on the provider's scope.
        instance.activity = activityProvider.get();
        instance.presenter = presenterProvider.get();
        instance.bannerHolder = bannerHolderProvider.get();
        instance.postDao = postDaoProvider.get();
        instance.analyticsHelper = analyticsHelperProvider.get();
    }

    private MainIllustrationFragmentMembersInjector(dagger.MembersInjector<LazyFragment> superInjector, Provider<Activity> activityProvider, Provider<IllustrationPresenter> presenterProvider, Provider<BannerViewHolder> bannerHolderProvider, Provider<PostDao> postDaoProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
        // These asserts check only when assertions are enabled; otherwise a null provider is
        // stored and fails later at get().
        assert superInjector != null;
        this.superInjector = superInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert bannerHolderProvider != null;
        this.bannerHolderProvider = bannerHolderProvider;
        assert postDaoProvider != null;
        this.postDaoProvider = postDaoProvider;
        assert analyticsHelperProvider != null;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    /**
     * Same steps as injectMembers(Object), without the cast.
     */
    private void injectMembers(MainIllustrationFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        superInjector.injectMembers(instance);
        instance.activity = activityProvider.get();
        instance.presenter = presenterProvider.get();
        instance.bannerHolder = bannerHolderProvider.get();
        instance.postDao = postDaoProvider.get();
        instance.analyticsHelper = analyticsHelperProvider.get();
    }

    /**
     * The only way to obtain an instance, since the constructor is private.
     */
    public static dagger.MembersInjector<MainIllustrationFragment> create(dagger.MembersInjector<LazyFragment> superInjector, Provider<Activity> activityProvider, Provider<IllustrationPresenter> presenterProvider, Provider<BannerViewHolder> bannerHolderProvider, Provider<PostDao> postDaoProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
        return new MainIllustrationFragmentMembersInjector(superInjector, activityProvider, presenterProvider, bannerHolderProvider, postDaoProvider, analyticsHelperProvider);
    }

}
