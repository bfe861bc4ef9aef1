/*
 * Turns any start-up request failure, including the five-second timeout, into handleStartUp(null)
 * after printing the stack trace, so the splash still moves on.
 */
package com.calretro.gs.kdyg.ui.splash;

import rx.functions.Action1;

final class StartUpOnErrorAction implements Action1<Throwable> {

    final SplashPresenter presenter;

    StartUpOnErrorAction(SplashPresenter parent) {
        presenter = parent;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
        presenter.handleStartUp(null);
    }
}
