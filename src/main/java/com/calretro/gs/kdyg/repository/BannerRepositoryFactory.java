package com.calretro.gs.kdyg.repository;

/**
 * A single enum constant serves as the factory; each a() call creates a new repository.
 */
public enum BannerRepositoryFactory implements b.a.d_2<BannerRepository> {
    INSTANCE;

    @Override
    public BannerRepository a() {
        return new BannerRepository();
    }

    public static b.a.d_2<BannerRepository> create() {
        return INSTANCE;
    }
}
