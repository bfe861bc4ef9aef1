/*
 * Dagger Factory whose get() constructs the project's own util.EventBus with no arguments. That
 * type is separate from the Otto Bus that ApplicationModule provides and that
 * DaggerActivityComponent injects.
 */
package com.calretro.gs.kdyg.di;

import com.calretro.gs.kdyg.util.EventBus;

import dagger.internal.Factory;

public final class AppModule_ProvideEventBusFactory implements Factory<EventBus> {
  private final AppModule module;

  private AppModule_ProvideEventBusFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EventBus get() {
    // Each call yields a separate EventBus. A single shared bus needs a scoped wrapper.
    return new EventBus();
  }

  public static Factory<EventBus> create(AppModule module) {
    return new AppModule_ProvideEventBusFactory(module);
  }
}
