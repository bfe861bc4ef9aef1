/*
 * Defines an empty class with only a public no-argument constructor and no fields or behavior.
 */
package com.calretro.gs.kdyg.util;

/**
 * App-wide object from AppModule.provideEventBus, injected into MyApplication. The code calls
 * nothing on it; screen events go through the Otto bus.
 */
public final class EventBus {

    public EventBus() {
    }
}
