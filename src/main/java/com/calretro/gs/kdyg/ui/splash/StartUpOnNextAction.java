/*
 * Passes each unwrapped start-up value to the presenter's handleStartUp, which runs on the main
 * thread.
 */
package com.calretro.gs.kdyg.ui.splash;

import com.calretro.gs.kdyg.bean.StartUp;

import rx.functions.Action1;

final class StartUpOnNextAction implements Action1<StartUp> {

    final SplashPresenter presenter;

    StartUpOnNextAction(SplashPresenter parent) {
        presenter = parent;
    }

    @Override
    public void call(StartUp startUp) {
        presenter.handleStartUp(startUp);
    }
}
