/*
 * Two nested Dagger modules register StatusViewModel under the same class key: BindsModule maps it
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
 * Module used by Hilt to bind StatusViewModel into the map of different view
 * models
 */
public final class StatusViewModel_HiltModules {
  private StatusViewModel_HiltModules() {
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
    @LazyClassKey(StatusViewModel.class)
    public abstract ViewModel binds(StatusViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StatusViewModel.class)
    public static boolean provide() {
      // The constant true is the whole entry, so the key's presence is what counts.
      return true;
    }
  }
}
