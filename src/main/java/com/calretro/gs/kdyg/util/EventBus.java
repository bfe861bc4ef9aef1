package com.calretro.gs.kdyg.util;

/**
 * App-wide object provided by AppModule and injected into MyApplication. The code calls
 * nothing on it; screen events go through the Otto bus.
 */
public final class EventBus {

    public EventBus() {
    }
}
