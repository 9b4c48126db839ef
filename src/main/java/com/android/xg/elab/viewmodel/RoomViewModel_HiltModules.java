/*
 * Two nested Dagger modules register RoomViewModel under the same class key: BindsModule maps it
 * to the view model and KeyModule maps it to true.
 */
package com.android.xg.elab.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Module used by Hilt to bind RoomViewModel into the map of different view
 * models
 */
public final class RoomViewModel_HiltModules {
  private RoomViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    /**
     * Private constructors keep the outer class and both modules from being instantiated; Dagger
     * reads their annotated methods.
     */
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RoomViewModel.class)
    public abstract ViewModel binds(RoomViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RoomViewModel.class)
    public static boolean provide() {
      // The constant true is the whole entry, so the key's presence is what counts.
      return true;
    }
  }
}
