/*
 * Holds the view a presenter drives; attachView stores it and each subclass implements detachView.
 */
package com.calretro.gs.kdyg.ui;

import android.support.annotation.NonNull;

/**
 * BasePresenter 基类
 */
public abstract class BasePresenter<T extends BaseView> {

    public T view;

    public void attachView(@NonNull T view) {
        this.view = view;
    }

    public abstract void detachView();
}
