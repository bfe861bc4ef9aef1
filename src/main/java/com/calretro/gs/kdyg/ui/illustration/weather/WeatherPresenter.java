package com.calretro.gs.kdyg.ui.illustration.weather;

import android.support.annotation.NonNull;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.bean.WeatherInfoAllResult;
import com.calretro.gs.kdyg.bean.WeatherInfoData;
import com.calretro.gs.kdyg.db.Illustration;
import com.calretro.gs.kdyg.db.Weather;
import com.calretro.gs.kdyg.db.WeatherDao;
import com.calretro.gs.kdyg.repository.DataRepository;
import com.calretro.gs.kdyg.ui.BasePresenter;
import com.calretro.gs.kdyg.util.NetworkChecker;
import com.calretro.gs.kdyg.util.SettingsPrefs;
import com.calretro.gs.kdyg.util.ToastUtil;

import rx.Observable;
import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Shows weathers read from weatherDao. A fetchWeatherInfos result is saved, and the merged list is
 * then pushed through weatherSubject.
 */
public final class WeatherPresenter extends BasePresenter<WeatherView> {

    @Inject
    NetworkChecker networkChecker;
    @Inject
    DataRepository dataRepository;
    @Inject
    ToastUtil toastUtil;
    @Inject
    SettingsPrefs settingsPrefs;
    @Inject
    WeatherDao weatherDao;

    private Subscription subscription;
    /** Shows the stored and fetched weathers; a new load replaces it and detach cancels it. */
    private Subscription weatherSubscription;

    /**
     * Stays true until the first empty list arrives. That first empty result leaves the loading
     * state in place instead of showing an error.
     */
    private boolean firstLoad = true;
    /**
     * The weathers shown, replaced on the main thread by each list that mergeWeathers builds from a
     * copy of it. Merging only appends, so the cache grows until detachView clears it.
     */
    private List<Weather> weathers = new ArrayList<>();
    private rx.subjects.PublishSubject<List<Weather>> weatherSubject = rx.subjects.PublishSubject.create();

    @Inject
    @Singleton
    public WeatherPresenter() {
    }

    @Override
    public void attachView(@NonNull WeatherView weatherView) {
        super.attachView(weatherView);
        // Attaching always starts a load, so the view must be ready to receive callbacks before it
        // calls attachView.
        showAndLoad();
    }

    private void showAndLoad() {
        view.showLoading();
        view.showLoadingDialog();
        subscribeWeathers();
    }

    private void subscribeWeathers() {
        Observable<List<Weather>> list = createWeatherObservable();
        if (weatherSubscription != null) {
            weatherSubscription.unsubscribe();
        }
        weatherSubscription = list.subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new rx.functions.Action1<List<Weather>>() {

                private void handleWeathers(List<Weather> weathers) {
                    // The loading dialog is hidden here only when items arrive (a failed fetch hides
                    // it too). An empty list shows the error state, except on the first load.
                    if (weathers.isEmpty()) {
                        if (!firstLoad) view.showError();
                        firstLoad = false;
                    } else {
                        view.hideLoadingDialog();
                        view.showWeathers(weathers);
                    }
                }

                @Override
                public void call(List<Weather> weathers) {
                    WeatherPresenter.this.weathers = weathers;
                    handleWeathers(weathers);
                }
            });

        // subscription holds only this fetch; a new load cancels it, and detachView cancels it and
        // the display above.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = dataRepository.fetchWeatherInfos()
            .subscribeOn(rx.schedulers.Schedulers.io())
            .doOnNext(new rx.functions.Action1<WeatherInfoAllResult>() {
                @Override
                public void call(WeatherInfoAllResult result) {
                    handleWeatherInfo(result);
                }

                private void handleWeatherInfo(WeatherInfoAllResult result) {
                    // Only Code 0 counts as success. A null result or any other code saves nothing
                    // and pushes nothing to weatherSubject.
                    if (result != null && result.Code == 0) {
                        WeatherInfoData data = result.Data;
                        //save version
                        settingsPrefs.setWeatherVersion(data.Version);
                        saveIllustrations(data.list);
                    }
                }
            })
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new rx.functions.Action1<WeatherInfoAllResult>() {
                   @Override
                   public void call(WeatherInfoAllResult list) {
                       noop();
                   }

                   private void noop() {
                   }
               },
                new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        noop();
                        // A failed fetch ends the loading; with no weathers to show, the error
                        // state offers a retry.
                        view.hideLoadingDialog();
                        if (weathers.isEmpty()) view.showError();
                    }

                    private void noop() {
                    }
                });
    }

    private Observable<List<Weather>> createWeatherObservable() {
        return Observable.concat(Observable.fromCallable(new WeatherListCallable(this)), weatherSubject);
    }

    // Returns a copy of the cached list with the weathers whose id is not yet in it added; the
    // cached list, which the grid shows, is replaced on the main thread
    List<Weather> mergeWeathers(List<Weather> newWeathers) {
        List<Weather> weathers = new ArrayList<>(this.weathers);
        // Example: cache ids [1,2] and input ids [2,3] give [1,2,3]. The cached item 2 is kept and
        // not replaced by the incoming one.
        for (Weather newWeather : newWeathers) {
            boolean found = false;
            for (Weather weather : weathers) {
                // Incoming weathers must have a non-null id, since equals is called on it.
                if (newWeather.getId().equals(weather.getId())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                weathers.add(newWeather);
            }
        }
        return weathers;
    }

    private void saveIllustrations(List<Illustration> list) {
        // An empty list leaves the stored rows untouched, but the merged list below is still
        // pushed.
        if (!list.isEmpty()) {
            weatherDao.queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
            for (Illustration illustrationResult : list) {
                Weather weather = new Weather(illustrationResult.getId(), illustrationResult.getName(),
                        illustrationResult.getImg(), illustrationResult.getUrl());
                weatherDao.insertOrReplace(weather);
            }
        }
        // Items already in the cache keep their old fields, because mergeWeathers only adds ids it
        // has not seen.
        weatherSubject.onNext(mergeWeathers(weatherDao.queryBuilder().list()));
    }

    public void reload() {
        subscribeWeathers();
    }

    public void retry() {
        // With no network, only a toast is shown and no load starts.
        if (networkChecker.isNetworkAvailable()) {
            showAndLoad();
        } else {
            toastUtil.showToast(R.string.pm_network_not_available_tip);
        }
    }

    @Override
    public void detachView() {
        // Clearing the cache and resetting firstLoad makes the next attach behave like a fresh
        // start.
        weathers.clear();
        firstLoad = true;
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (weatherSubscription != null) {
            weatherSubscription.unsubscribe();
        }
    }
}
