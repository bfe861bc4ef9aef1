package com.calretro.gs.kdyg.di;

import dagger.internal.Factory;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * Each call to get() constructs a new instance, and nothing in this class caches it.
 */
public final class EventBusFactory implements Factory {
   private final ApplicationModule module;

   private EventBusFactory(ApplicationModule module) {
      assert module != null;

      this.module = module;
   }

   @Override
   public final Object get() {
      return new Bus(ThreadEnforcer.ANY);
   }

   private static Bus provideBus() {
      return new Bus(ThreadEnforcer.ANY);
   }

   public static Factory<Bus> create(ApplicationModule module) {
      return new EventBusFactory(module);
   }
}
