/*
 * Fills an ArticlePresenter's injected fields after construction. injectMembers first runs the
 * injector for the BasePresenter part and then assigns each of the presenter's six package-private
 * fields from its Provider. Providers are stored rather than values, so every injection asks each
 * provider again. create is the only way to build this injector.
 */
package com.calretro.gs.news.ui.article;

import com.calretro.gs.kdyg.db.NavigationDao;
import com.calretro.gs.kdyg.db.PostDao;
import com.calretro.gs.kdyg.util.NetworkChecker;
import com.calretro.gs.kdyg.util.SettingsPrefs;
import com.calretro.gs.kdyg.util.ToastUtil;
import com.calretro.gs.kdyg.repository.ArticleRepository;
import com.calretro.gs.kdyg.ui.BasePresenter;

import javax.inject.Provider;

public final class ArticlePresenterMembersInjector implements dagger.MembersInjector<ArticlePresenter> {
    /**
     * Injects what BasePresenter declares, and it runs before this class assigns the presenter's
     * own fields.
     */
    private final dagger.MembersInjector<BasePresenter<ArticleView>> baseMembersInjector;

    private final Provider<NetworkChecker> networkMonitorProvider;

    private final Provider<ArticleRepository> articleRepositoryProvider;
    private final Provider<NavigationDao> navigationDaoProvider;
    private final Provider<SettingsPrefs> appSettingsProvider;
    private final Provider<ToastUtil> toastHelperProvider;
    private final Provider<PostDao> postDaoProvider;

    @Override
    public final void injectMembers(ArticlePresenter instance) {
        injectPresenter(instance);
    }

    private ArticlePresenterMembersInjector(dagger.MembersInjector<BasePresenter<ArticleView>> baseMembersInjector, Provider<NetworkChecker> networkMonitorProvider, Provider<ArticleRepository> articleRepositoryProvider, Provider<NavigationDao> navigationDaoProvider, Provider<SettingsPrefs> appSettingsProvider, Provider<ToastUtil> toastHelperProvider, Provider<PostDao> postDaoProvider) {
        // These asserts only take effect when the JVM runs with assertions enabled. Otherwise a
        // null argument is stored and surfaces later as a NullPointerException in injectPresenter.
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert networkMonitorProvider != null;
        this.networkMonitorProvider = networkMonitorProvider;
        assert articleRepositoryProvider != null;
        this.articleRepositoryProvider = articleRepositoryProvider;
        assert navigationDaoProvider != null;
        this.navigationDaoProvider = navigationDaoProvider;
        assert appSettingsProvider != null;
        this.appSettingsProvider = appSettingsProvider;
        assert toastHelperProvider != null;
        this.toastHelperProvider = toastHelperProvider;
        assert postDaoProvider != null;
        this.postDaoProvider = postDaoProvider;
    }

    private void injectPresenter(ArticlePresenter instance) {
        // A null instance fails at once, with a message, before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseMembersInjector.injectMembers(instance);
        // Each get call happens at injection time, so the presenter keeps whatever instance the
        // provider returns at that moment. These assignments depend on the fields being visible
        // within this package.
        instance.networkMonitor = networkMonitorProvider.get();
        instance.articleRepository = articleRepositoryProvider.get();
        instance.navigationDao = navigationDaoProvider.get();
        instance.appSettings = appSettingsProvider.get();
        instance.toastHelper = toastHelperProvider.get();
        instance.postDao = postDaoProvider.get();
    }

    /**
     * Static entry point for wiring: it takes the base injector and one provider per injected
     * field, in the order the constructor stores them.
     */
    public static dagger.MembersInjector<ArticlePresenter> create(dagger.MembersInjector<BasePresenter<ArticleView>> baseMembersInjector, Provider<NetworkChecker> networkMonitorProvider, Provider<ArticleRepository> articleRepositoryProvider, Provider<NavigationDao> navigationDaoProvider, Provider<SettingsPrefs> appSettingsProvider, Provider<ToastUtil> toastHelperProvider, Provider<PostDao> postDaoProvider) {
        return new ArticlePresenterMembersInjector(
                baseMembersInjector, networkMonitorProvider, articleRepositoryProvider, navigationDaoProvider, appSettingsProvider, toastHelperProvider, postDaoProvider);
    }
}
