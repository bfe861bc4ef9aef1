/*
 * Dagger module for application-wide singletons. It keeps the MyApplication passed to its
 * constructor and exposes that application's Context under the "Application" qualifier; the layout
 * inflater and the input method manager are looked up from that Context. It also supplies an
 * OkHttpClient with fixed timeouts and an Otto Bus. Each @Singleton method yields one instance per
 * component that installs the module.
 */
package com.calretro.gs.kdyg.di;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import com.calretro.gs.kdyg.MyApplication;
import com.calretro.gs.kdyg.di2.ContextQualifier;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

@Module
public final class ApplicationModule {
   /**
    * Must be non-null before provideApplicationContext runs; otherwise that method throws a
    * NullPointerException.
    */
   private MyApplication application;

   public ApplicationModule(MyApplication application) {
      this.application = application;
   }

   @Singleton
   @Provides
   @ContextQualifier(
      name = "Application"
   )
   public final Context provideApplicationContext() {
      // Returns the application context rather than an activity context, so long-lived holders
      // never keep an activity alive.
      return this.application.getApplicationContext();
   }

   @Singleton
   @Provides
   private static LayoutInflater provideLayoutInflater(@ContextQualifier(name = "Application") Context context) {
      // getSystemService returns Object, hence the cast; the lookup uses the "Application"
      // Context, not an activity's.
      return (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
   }

   @Singleton
   @Provides
   private static InputMethodManager provideInputMethodManager(@ContextQualifier(name = "Application") Context context) {
      return (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
   }

   @Singleton
   @Provides
   private static OkHttpClient provideOkHttpClient() {
      // Connect and read timeouts are 20000 ms each, which is 20 s.
      return (new OkHttpClient.Builder()).connectTimeout(20000L, TimeUnit.MILLISECONDS).readTimeout(20000L, TimeUnit.MILLISECONDS).build();
   }

   @Singleton
   @Provides
   private static Bus provideBus() {
      // ThreadEnforcer.ANY lets register, unregister and post run on any thread, whereas Otto's
      // default restricts them to the main thread.
      return new Bus(ThreadEnforcer.ANY);
   }
}
