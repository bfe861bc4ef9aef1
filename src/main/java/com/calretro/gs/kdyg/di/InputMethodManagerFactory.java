/*
 * Supplies the system input method manager for injection. It asks the current Context for the
 * input method service, casts the result, and turns null into an exception. Instances come only
 * through create, and get() follows the private provide method step for step.
 */
package com.calretro.gs.kdyg.di;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Looks up the input method service from the context supplied by the provider, not from the module
 * field. The lookup runs again on every call to get().
 */
public final class InputMethodManagerFactory implements Factory {
   private final ApplicationModule module;
   private final Provider<Context> contextProvider;

   private InputMethodManagerFactory(ApplicationModule module, Provider<Context> contextProvider) {
      assert module != null;

      this.module = module;

      assert contextProvider != null;

      this.contextProvider = contextProvider;
   }

   @Override
   public final Object get() {
      // getSystemService returns Object, so an object of another type under this name would fail
      // the cast with a ClassCastException before the null check runs.
      InputMethodManager inputMethodManager = (InputMethodManager)this.contextProvider.get().getSystemService(Context.INPUT_METHOD_SERVICE);
      // getSystemService can return null, which would otherwise reach injected fields. This check
      // makes it throw instead.
      if(inputMethodManager == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return inputMethodManager;
      }
   }

   private InputMethodManager provideInputMethodManager() {
      InputMethodManager inputMethodManager = (InputMethodManager)this.contextProvider.get().getSystemService(Context.INPUT_METHOD_SERVICE);
      if(inputMethodManager == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return inputMethodManager;
      }
   }

   public static Factory<InputMethodManager> create(ApplicationModule module, Provider<Context> provider) {
      return new InputMethodManagerFactory(module, provider);
   }
}
