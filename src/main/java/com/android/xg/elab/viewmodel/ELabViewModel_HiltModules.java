/*
 * Registers ELabViewModel with Hilt. BindsModule puts the instance into a ViewModel map under a
 * lazily resolved class key. KeyModule stores true under the same key in a separate Boolean map.
 */
package com.android.xg.elab.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ELabViewModel_HiltModules {
  private ELabViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ELabViewModel.class)
    public abstract ViewModel binds(ELabViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ELabViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
