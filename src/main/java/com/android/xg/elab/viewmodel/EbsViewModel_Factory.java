/*
 * Builds EbsViewModel objects: get calls the no-argument constructor, then sets the service field
 * through EbsViewModel_MembersInjector.injectApi with a value read from the stored provider.
 */
package com.android.xg.elab.viewmodel;

import com.android.xg.elab.domain.EBSRestService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EbsViewModel_Factory implements Factory<EbsViewModel> {
  private final Provider<EBSRestService> apiProvider;

  public EbsViewModel_Factory(Provider<EBSRestService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public EbsViewModel get() {
    EbsViewModel instance = newInstance();
    EbsViewModel_MembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static EbsViewModel_Factory create(Provider<EBSRestService> apiProvider) {
    return new EbsViewModel_Factory(apiProvider);
  }

  // Returns an object whose api field is still unset; only get fills it.
  public static EbsViewModel newInstance() {
    return new EbsViewModel();
  }
}
