package com.calretro.gs.kdyg.ui.illustration.weather;

import com.calretro.gs.kdyg.db.Weather;

import rx.functions.Func0;

import java.util.List;

/**
 * Reads the stored weathers and merges them into a copy of the presenter's cache, which it
 * returns.
 */
final class WeatherListCallable implements Func0<List<Weather>> {

    final WeatherPresenter presenter;

    WeatherListCallable(WeatherPresenter weatherPresenter) {
        this.presenter = weatherPresenter;

    }

    @Override
    public List<Weather> call() {
        return loadWeathers();
    }

    private List<Weather> loadWeathers() {
        return presenter.mergeWeathers(presenter.weatherDao.queryBuilder().list());
    }


}
