/*
 * Assigns the BuriedRestService field of a BuriedViewModel that already exists. injectMembers
 * fetches one service from the provider and routes it through the static injectApi.
 * BuriedViewModel_Factory also calls injectApi directly after constructing the view model.
 */
package com.android.xg.elab.viewmodel;

import com.android.xg.elab.domain.BuriedRestService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuriedViewModel_MembersInjector implements MembersInjector<BuriedViewModel> {
  private final Provider<BuriedRestService> apiProvider;

  public BuriedViewModel_MembersInjector(Provider<BuriedRestService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<BuriedViewModel> create(Provider<BuriedRestService> apiProvider) {
    return new BuriedViewModel_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(BuriedViewModel instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(BuriedViewModel instance, BuriedRestService api) {
    instance.api = api;
  }
}
