/*
 * Sets the EBSRestService field of an existing EbsViewModel. injectMembers reads one value from
 * the stored provider and hands it to the static injectApi, which assigns the field.
 * EbsViewModel_Factory calls injectApi directly after construction.
 */
package com.android.xg.elab.viewmodel;

import com.android.xg.elab.domain.EBSRestService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EbsViewModel_MembersInjector implements MembersInjector<EbsViewModel> {
  private final Provider<EBSRestService> apiProvider;

  public EbsViewModel_MembersInjector(Provider<EBSRestService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<EbsViewModel> create(Provider<EBSRestService> apiProvider) {
    return new EbsViewModel_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(EbsViewModel instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(EbsViewModel instance, EBSRestService api) {
    // Plain assignment with no checks; a null api is stored and any earlier value is replaced.
    instance.api = api;
  }
}
