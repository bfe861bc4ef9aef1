/*
 * Dependency-injection factory that checks its two providers only through assertions at
 * construction and leaves every lookup to get(), so no provider is called before the first
 * request.
 */
package com.calretro.gs.kdyg.repository;

import android.content.Context;

import com.calretro.gs.kdyg.util.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new DeviceInfoProvider on each get() call, taking fresh values from both providers.
 */
public final class DeviceInfoProviderFactory implements Factory<DeviceInfoProvider> {

    private final Provider<AppConfig> helperProvider;
    private final Provider<Context> contextProvider;

    /**
     * Null providers are caught here only when assertions are enabled; otherwise the failure
     * appears at the first get().
     */
    private DeviceInfoProviderFactory(Provider<AppConfig> helperProvider, Provider<Context> contextProvider) {
        assert helperProvider != null;
        this.helperProvider = helperProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public DeviceInfoProvider get() {
        // Argument order matches the DeviceInfoProvider constructor, with the config first and the
        // context second.
        return new DeviceInfoProvider(helperProvider.get(), contextProvider.get());
    }

    public static Factory<DeviceInfoProvider> create(Provider<AppConfig> helperProvider, Provider<Context> contextProvider) {
        return new DeviceInfoProviderFactory(helperProvider, contextProvider);
    }
}
