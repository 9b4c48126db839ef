/*
 * Supplies the Boolean for DoctorCommunityViewModel's KeyModule entry by delegating to
 * KeyModule.provide(), which returns true. create() hands back one shared instance, held in
 * InstanceHolder and built on first access of that holder class.
 */
package com.android.xg.elab.viewmodel;

import dagger.internal.Factory;

public final class DoctorCommunityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DoctorCommunityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DoctorCommunityViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DoctorCommunityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DoctorCommunityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
