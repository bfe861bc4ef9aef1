package com.calretro.gs.kdyg.ui;

/**
 * BaseView 基类
 */
public interface BaseView {
}
