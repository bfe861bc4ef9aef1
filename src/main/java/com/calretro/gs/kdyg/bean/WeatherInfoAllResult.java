/*
 * Response envelope whose Data holds a WeatherInfoData page.
 */
package com.calretro.gs.kdyg.bean;

public class WeatherInfoAllResult extends BaseResult<WeatherInfoData> {
}
