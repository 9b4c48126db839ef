/*
 * Serves the true flag from EbsViewModel_HiltModules.KeyModule as a Factory of Boolean. create
 * returns one shared instance kept in a holder class, which Java sets up on first access.
 */
package com.android.xg.elab.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EbsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is autoboxed to Boolean here.
    return provide();
  }

  public static EbsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EbsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final EbsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EbsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
