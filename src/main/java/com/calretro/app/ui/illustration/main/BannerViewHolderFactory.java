package com.calretro.app.ui.illustration.main;

/**
 * Single enum constant, and each a() call returns a new BannerViewHolder.
 */
public enum BannerViewHolderFactory implements b.a.d_2 {
    INSTANCE;

    @Override
    public final Object a() {
        return new BannerViewHolder();
    }

    public static b.a.d_2<BannerViewHolder> getInstance() {
        return INSTANCE;
    }

    private static BannerViewHolder createHolder() {
        return new BannerViewHolder();
    }

}
