package com.calretro.app.ui.illustration.main;

/**
 * Single enum constant, and each get() call returns a new BannerViewHolder.
 */
public enum BannerViewHolderFactory implements dagger.internal.Factory {
    INSTANCE;

    @Override
    public final Object get() {
        return new BannerViewHolder();
    }

    public static dagger.internal.Factory<BannerViewHolder> getInstance() {
        return INSTANCE;
    }

    private static BannerViewHolder createHolder() {
        return new BannerViewHolder();
    }

}
