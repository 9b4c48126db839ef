/*
 * Builds a fully wired AccountViewModel for Dagger: get() constructs the instance through
 * newInstance() and then fills its api, elabApi and ebsApi fields by calling the static setters of
 * AccountViewModel_MembersInjector. Each of the three providers is asked once per get() call.
 * Whether the services are shared or fresh therefore depends on the bindings behind those
 * providers, not on this class.
 */
package com.android.xg.elab.viewmodel;

import com.android.xg.elab.domain.AccountRestService;
import com.android.xg.elab.domain.EBSRestService;
import com.android.xg.elab.domain.ELabRestService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<AccountRestService> apiProvider;

  private final Provider<ELabRestService> elabApiProvider;

  private final Provider<EBSRestService> ebsApiProvider;

  public AccountViewModel_Factory(Provider<AccountRestService> apiProvider,
      Provider<ELabRestService> elabApiProvider, Provider<EBSRestService> ebsApiProvider) {
    this.apiProvider = apiProvider;
    this.elabApiProvider = elabApiProvider;
    this.ebsApiProvider = ebsApiProvider;
  }

  @Override
  public AccountViewModel get() {
    // Construction comes first, so the three service fields stay unset until the calls below
    // assign them, in the order api, elabApi, ebsApi.
    AccountViewModel instance = newInstance();
    AccountViewModel_MembersInjector.injectApi(instance, apiProvider.get());
    AccountViewModel_MembersInjector.injectElabApi(instance, elabApiProvider.get());
    AccountViewModel_MembersInjector.injectEbsApi(instance, ebsApiProvider.get());
    return instance;
  }

  public static AccountViewModel_Factory create(Provider<AccountRestService> apiProvider,
      Provider<ELabRestService> elabApiProvider, Provider<EBSRestService> ebsApiProvider) {
    return new AccountViewModel_Factory(apiProvider, elabApiProvider, ebsApiProvider);
  }

  public static AccountViewModel newInstance() {
    return new AccountViewModel();
  }
}
