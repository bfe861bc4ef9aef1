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

    private rx.Observable<List<Banner>> getBanners() {

        // Emits nothing
        rx.Observable.OnSubscribe call = new rx.Observable.OnSubscribe() {
            @Override
            public void call(Object subscriber) {

            }
        };


        return rx.Observable.create(call)
                .subscribeOn(rx.schedulers.Schedulers.io());
    }
}
