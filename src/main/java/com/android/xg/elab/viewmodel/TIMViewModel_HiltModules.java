/*
 * Two nested Dagger modules register TIMViewModel under the same class key: BindsModule maps it to
 * the view model and KeyModule maps it to true.
 */
package com.android.xg.elab.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Module used by Hilt to bind TIMViewModel into the map of different view
 * models
 */
public final class TIMViewModel_HiltModules {
  private TIMViewModel_HiltModules() {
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
    @LazyClassKey(TIMViewModel.class)
    public abstract ViewModel binds(TIMViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TIMViewModel.class)
    public static boolean provide() {
      // The constant true is the whole entry, so the key's presence is what counts.
      return true;
    }
  }
}
