/*
 * Fills the six injected fields of an ArticleRepository from their providers. The factory creates
 * the bare instance and then calls injectMembers on it, so the repository can do nothing useful
 * before this step. The fields are package-private, which lets this injector, in the same package,
 * assign them directly.
 */
package com.calretro.gs.kdyg.repository;

import com.calretro.gs.kdyg.api.PokeMonApi;
import com.calretro.gs.kdyg.db.NavigationDao;
import com.calretro.gs.kdyg.db.PostDao;
import com.calretro.gs.kdyg.util.Encryptor;
import com.calretro.gs.kdyg.util.SettingsPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleRepository_MembersInjector implements MembersInjector<ArticleRepository> {
    /**
     * One provider per injected field; each is asked once per injectMembers call, so a binding
     * that is not scoped gives every repository its own object.
     */
    private final Provider<DeviceInfoProvider> deviceInfoProvider;
    private final Provider<Encryptor> encryptorProvider;
    private final Provider<PokeMonApi> apiProvider;
    private final Provider<SettingsPrefs> settingsProvider;
    private final Provider<PostDao> postDaoProvider;
    private final Provider<NavigationDao> navigationDaoProvider;

    @Override
    public void injectMembers(ArticleRepository instance) {
        // A null target fails at once with a NullPointerException instead of partway through the
        // assignments.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Fields are set in declaration order; if a provider throws, the fields before it stay set
        // and the rest stay null.
        instance.deviceInfo = deviceInfoProvider.get();
        instance.encryptor = encryptorProvider.get();
        instance.api = apiProvider.get();
        instance.settings = settingsProvider.get();
        instance.postDao = postDaoProvider.get();
        instance.navigationDao = navigationDaoProvider.get();
    }

    /**
     * Null providers are caught here only when assertions are enabled; otherwise they fail later
     * at get() inside injectMembers().
     */
    private ArticleRepository_MembersInjector(Provider<DeviceInfoProvider> deviceInfoProvider, Provider<Encryptor> encryptorProvider, Provider<PokeMonApi> apiProvider, Provider<SettingsPrefs> settingsProvider, Provider<PostDao> postDaoProvider, Provider<NavigationDao> navigationDaoProvider) {
        assert deviceInfoProvider != null;
        this.deviceInfoProvider = deviceInfoProvider;
        assert encryptorProvider != null;
        this.encryptorProvider = encryptorProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert postDaoProvider != null;
        this.postDaoProvider = postDaoProvider;
        assert navigationDaoProvider != null;
        this.navigationDaoProvider = navigationDaoProvider;
    }

    public static MembersInjector<ArticleRepository> create(Provider<DeviceInfoProvider> deviceInfoProvider, Provider<Encryptor> encryptorProvider, Provider<PokeMonApi> apiProvider, Provider<SettingsPrefs> settingsProvider, Provider<PostDao> postDaoProvider, Provider<NavigationDao> navigationDaoProvider) {
        return new ArticleRepository_MembersInjector(deviceInfoProvider, encryptorProvider, apiProvider, settingsProvider, postDaoProvider, navigationDaoProvider);
    }
}
