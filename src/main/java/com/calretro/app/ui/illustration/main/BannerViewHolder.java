/*
 * Injectable page holder type for the illustration banner; MainIllustrationFragment hands one
 * injected instance of it back for every banner page.
 */
package com.calretro.app.ui.illustration.main;

import android.view.View;

import com.calretro.gs.kdyg.bean.Banner;
import com.calretro.gs.kdyg.widget.banner.BannerPageAdapter;

import javax.inject.Inject;

public final class BannerViewHolder implements BannerPageAdapter.Holder<Banner> {
    @Inject
    public BannerViewHolder() {
    }

    @Override
    public View createView() {
        return null;
    }

    @Override
    public void bindData() {

    }

    private static void release() {
    }
}
