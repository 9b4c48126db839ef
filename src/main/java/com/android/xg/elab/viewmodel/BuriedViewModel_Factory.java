/*
 * Creates a BuriedViewModel for Dagger. It constructs the object with newInstance() and then
 * assigns its api field from the BuriedRestService provider through
 * BuriedViewModel_MembersInjector.injectApi. A separate view model is built on each get() call.
 */
package com.android.xg.elab.viewmodel;

import com.android.xg.elab.domain.BuriedRestService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuriedViewModel_Factory implements Factory<BuriedViewModel> {
  private final Provider<BuriedRestService> apiProvider;

  public BuriedViewModel_Factory(Provider<BuriedRestService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public BuriedViewModel get() {
    BuriedViewModel instance = newInstance();
    BuriedViewModel_MembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static BuriedViewModel_Factory create(Provider<BuriedRestService> apiProvider) {
    return new BuriedViewModel_Factory(apiProvider);
  }

  public static BuriedViewModel newInstance() {
    return new BuriedViewModel();
  }
}
