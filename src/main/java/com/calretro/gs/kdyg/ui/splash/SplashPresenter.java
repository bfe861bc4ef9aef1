/*
 * Drives the splash screen. Attaching a view starts analytics and push registration, then requests
 * start-up data. The request is cut off after five seconds, unwrapped by StartUpMapper, and
 * delivered on the main thread to StartUpOnNextAction, or any error goes to StartUpOnErrorAction.
 * Both paths end in handleStartUp, which records the online flag and calls the view back.
 * detachView cancels a request that is still pending.
 */
package com.calretro.gs.kdyg.ui.splash;

import android.content.Context;
import android.support.annotation.NonNull;

import com.calretro.gs.kdyg.Logger;
import com.calretro.gs.kdyg.di2.ContextQualifier;
import com.calretro.gs.kdyg.bean.StartUp;
import com.calretro.gs.kdyg.util.AppConfig;
import com.calretro.gs.kdyg.util.Encryptor;
import com.calretro.gs.kdyg.util.SettingsPrefs;
import com.calretro.gs.kdyg.repository.DataRepository;
import com.calretro.gs.kdyg.ui.BasePresenter;
import com.squareup.otto.Bus;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

public final class SplashPresenter extends BasePresenter<SplashView> {

    @Inject
    @ContextQualifier(name = "Application")
    Context appContext;
    @Inject
    SettingsPrefs localStore;
    @Inject
    DataRepository api;
    @Inject
    Bus eventBus;
    @Inject
    AppConfig appConfig;
    @Inject
    Encryptor encryptor;
    /**
     * Kept so that detachView can cancel the start-up request; each loadStartUp call replaces it.
     */
    private Subscription subscription;

    @Inject
    @Singleton
    public SplashPresenter() {
    }

    @Override
    public final void attachView(@NonNull SplashView view) {
        super.attachView(view);
        MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(appContext, "YOUR_UMENG_APP_KEY", appConfig.getChannel(appContext)));
        PushAgent agent = PushAgent.getInstance(appContext);
        // This callback only logs the registration id once registration reports it.
        agent.enable(new IUmengRegisterCallback() {
            @Override
            public void onRegistered(String registrationId) {
                Logger.log("device_token:" + registrationId);
            }
        });
        Logger.log("isRegistered:" + agent.isRegistered());
        Logger.log("isEnabled:" + agent.isEnabled());
        Logger.log("device_token:" + agent.getRegistrationId());
        loadStartUp();
    }

    private void loadStartUp() {
        // A response slower than 5 seconds arrives as an error, so the view is still called back,
        // with null.
        subscription = api.requestStartUp()
                .timeout(5L, TimeUnit.SECONDS)
                .map(new StartUpMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StartUpOnNextAction(this),
                   new StartUpOnErrorAction(this));
    }

    void handleStartUp(StartUp data) {
        // Once the flag is stored as true, this code never rewrites it. While it is false, a null
        // result (error or timeout) keeps it false, and Online equal to 1 sets it true.
        if (!localStore.isOnline()) {
            boolean isOnline = data != null && data.Online == 1;
            Logger.log("isOnline:" + isOnline);
            localStore.setOnline(isOnline);
        }

        view.onStartUpLoaded(data);
    }

    @Override
    public final void detachView() {
        if (null != subscription && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }
}
