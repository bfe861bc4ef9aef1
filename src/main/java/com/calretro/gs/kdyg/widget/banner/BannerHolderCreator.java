package com.calretro.gs.kdyg.widget.banner;

/**
 * Makes the holder for each banner page.
 */
public interface BannerHolderCreator {

    /**
     * Returns a {@link BannerPageAdapter.Holder}.
     */
    Object createHolder();
}
