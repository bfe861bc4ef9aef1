package com.calretro.gs.kdyg.di;

import com.calretro.gs.kdyg.util.TimeFormatter;

import dagger.internal.Factory;

public final class JsonParserFactory implements Factory<TimeFormatter> {
  private final AppModule module;

  private JsonParserFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TimeFormatter get() {
    // There is no caching here, so every get() returns a distinct TimeFormatter.
    return new TimeFormatter();
  }

  public static Factory<TimeFormatter> create(AppModule module) {
    return new JsonParserFactory(module);
  }
}
