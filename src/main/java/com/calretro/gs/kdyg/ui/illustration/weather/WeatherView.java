package com.calretro.gs.kdyg.ui.illustration.weather;

import com.calretro.gs.kdyg.db.Weather;
import com.calretro.gs.kdyg.ui.BaseView;

import java.util.List;

/**
 * 天气信息的视图
 */
public interface WeatherView extends BaseView {

    /**
     * 显示天气信息
     *
     * @param weathers 天气列表
     */
    void showWeathers(List<Weather> weathers);

    /**
     * 显示进度条
     */
    void showLoading();

    /**
     * 隐藏进度条
     */
    void showLoadingDialog();

    /**
     * 数据为空
     */
    void hideLoadingDialog();

    /**
     * 显示错误
     */
    void showError();
}
