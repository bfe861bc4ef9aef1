package com.calretro.gs.kdyg.repository;

import com.calretro.gs.kdyg.bean.Banner;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds no state, so every instance behaves the same.
 */
public final class BannerRepository {

    @Singleton
    @Inject
    public BannerRepository() {

    }

    private d.d_2<List<Banner>> getBanners() {

        // Emits nothing
        d.d_2.f call = new d.d_2.f() {
            @Override
            public void call(Object subscriber) {

            }
        };


        return d.d_2.a(call)
                .b(d.i.e_2.d());
    }
}
