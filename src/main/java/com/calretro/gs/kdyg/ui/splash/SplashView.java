/*
 * Receives start-up data from the presenter, null when loading failed.
 */
package com.calretro.gs.kdyg.ui.splash;

import com.calretro.gs.kdyg.bean.StartUp;
import com.calretro.gs.kdyg.ui.BaseView;

public interface SplashView extends BaseView {

    void onStartUpLoaded(StartUp data);
}
