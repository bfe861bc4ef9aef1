package com.calretro.gs.kdyg.ui.illustration.weather;

import com.calretro.gs.kdyg.db.Weather;

import rx.functions.Func0;

import java.util.List;

/**
 * Reads the stored weathers and merges them into a copy of the presenter's cache, which it
 * returns.
 */
final class WeatherListCallable implements Func0 {

    final WeatherPresenter WeatherPresenter_;

    WeatherListCallable(WeatherPresenter weatherPresenter) {
        this.WeatherPresenter_ = weatherPresenter;

    }

    @Override
    public Object call() {
        return loadWeathers();
    }

    private List<Weather> loadWeathers() {
        return WeatherPresenter_.mergeWeathers(WeatherPresenter_.weatherDao.queryBuilder().list());
    }


}
