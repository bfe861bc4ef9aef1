/*
 * Repository with no dependencies whose one private method returns an observable that, once
 * subscribed on the IO scheduler, never emits an item, completes or errors.
 */
package com.calretro.gs.kdyg.repository;

import com.calretro.gs.kdyg.bean.Banner;

import rx.Observable;
import rx.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

public final class BannerRepository {

    @Singleton
    @Inject
    public BannerRepository() {

    }

    private Observable<List<Banner>> getBanners() {

        // Emits nothing
        Observable.OnSubscribe call = new Observable.OnSubscribe() {
            @Override
            public void call(Object subscriber) {

            }
        };


        return Observable.create(call)
                .subscribeOn(Schedulers.io());
    }
}
