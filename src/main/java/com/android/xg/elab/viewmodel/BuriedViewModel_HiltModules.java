/*
 * Registers BuriedViewModel with Hilt. BindsModule puts the instance into a ViewModel map keyed
 * lazily by its class. KeyModule puts true under that same key in a separate Boolean map.
 */
package com.android.xg.elab.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BuriedViewModel_HiltModules {
  private BuriedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BuriedViewModel.class)
    public abstract ViewModel binds(BuriedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BuriedViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
