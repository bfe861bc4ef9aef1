package com.calretro.gs.kdyg.repository;

import dagger.internal.Factory;

/**
 * A single enum constant serves as the factory; each get() call creates a new repository.
 */
public enum BannerRepositoryFactory implements Factory<BannerRepository> {
    INSTANCE;

    @Override
    public BannerRepository get() {
        return new BannerRepository();
    }

    public static Factory<BannerRepository> create() {
        return INSTANCE;
    }
}
