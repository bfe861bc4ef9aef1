/*
 * Unwraps a start-up response to its Data field for the presenter's request chain.
 */
package com.calretro.gs.kdyg.ui.splash;

import com.calretro.gs.kdyg.bean.StartUp;
import com.calretro.gs.kdyg.bean.StartUpResult;

import rx.functions.Func1;

final class StartUpMapper implements Func1<StartUpResult, StartUp> {

    final SplashPresenter presenter;

    StartUpMapper(SplashPresenter parent) {
        presenter = parent;
    }

    @Override
    public StartUp call(StartUpResult startUpResult) {
        // Whatever Data holds, including null, reaches handleStartUp unchanged.
        return startUpResult.Data;
    }
}
