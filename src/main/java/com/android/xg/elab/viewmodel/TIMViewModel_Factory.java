/*
 * Creates TIMViewModel objects that have no injected fields. get only calls the no-argument
 * constructor, and create returns one shared factory kept in a holder class that Java sets up on
 * first access.
 */
package com.android.xg.elab.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TIMViewModel_Factory implements Factory<TIMViewModel> {
  @Override
  public TIMViewModel get() {
    return newInstance();
  }

  public static TIMViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TIMViewModel newInstance() {
    return new TIMViewModel();
  }

  private static final class InstanceHolder {
    private static final TIMViewModel_Factory INSTANCE = new TIMViewModel_Factory();
  }
}
