/*
 * Two nested Dagger modules register EbsViewModel under the same class key: BindsModule maps it to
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
 * Module used by Hilt to bind EbsViewModel into the map of different view
 * models
 */
public final class EbsViewModel_HiltModules {
  private EbsViewModel_HiltModules() {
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
    @LazyClassKey(EbsViewModel.class)
    public abstract ViewModel binds(EbsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EbsViewModel.class)
    public static boolean provide() {
      // The constant true is the whole entry, so the key's presence is what counts.
      return true;
    }
  }
}
