/*
 * Supplies the Boolean for DicomViewModel's KeyModule entry by forwarding to KeyModule.provide(),
 * which returns true. create() returns a single shared instance, kept in InstanceHolder and
 * created when that holder class is first accessed.
 */
package com.android.xg.elab.viewmodel;

import dagger.internal.Factory;

public final class DicomViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DicomViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DicomViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DicomViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DicomViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
