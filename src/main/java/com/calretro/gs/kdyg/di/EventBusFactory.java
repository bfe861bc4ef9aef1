package com.calretro.gs.kdyg.di;

import b.a.d_2;

import com.squareup.a.b_2;
import com.squareup.a.i;

/**
 * Each call to a() constructs a new instance, and nothing in this class caches it.
 */
public final class EventBusFactory implements d_2 {
   private final AppModule2 module;

   private EventBusFactory(AppModule2 module) {
      assert module != null;

      this.module = module;
   }

   @Override
   public final Object a() {
      return new b_2(i.a);
   }

   private static b_2 provideBus() {
      return new b_2(i.a);
   }

   public static d_2<b_2> create(AppModule2 module) {
      return new EventBusFactory(module);
   }
}
