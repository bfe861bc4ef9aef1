package com.calretro.gs.kdyg.repository;

/**
 * A single enum constant serves as the factory; each get() call creates a new repository.
 */
public enum BannerRepositoryFactory implements dagger.internal.Factory<BannerRepository> {
    INSTANCE;

    @Override
    public BannerRepository get() {
        return new BannerRepository();
    }

    public static dagger.internal.Factory<BannerRepository> create() {
        return INSTANCE;
    }
}
