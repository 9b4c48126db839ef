/*
 * Registers DicomViewModel with Hilt. BindsModule adds the instance to a ViewModel map under a
 * lazily resolved class key. KeyModule stores true under the same key in a separate Boolean map.
 */
package com.android.xg.elab.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DicomViewModel_HiltModules {
  private DicomViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DicomViewModel.class)
    public abstract ViewModel binds(DicomViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DicomViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
