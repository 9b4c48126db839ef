/*
 * Fills the three REST service fields of an AccountViewModel that already exists. injectMembers
 * fetches one service from each provider and passes it to a static setter.
 * AccountViewModel_Factory calls those same setters right after construction, so both paths write
 * the same fields. Because the setters assign instance.api, instance.elabApi and instance.ebsApi
 * directly, those fields cannot be private.
 */
package com.android.xg.elab.viewmodel;

import com.android.xg.elab.domain.AccountRestService;
import com.android.xg.elab.domain.EBSRestService;
import com.android.xg.elab.domain.ELabRestService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountViewModel_MembersInjector implements MembersInjector<AccountViewModel> {
  private final Provider<AccountRestService> apiProvider;

  private final Provider<ELabRestService> elabApiProvider;

  private final Provider<EBSRestService> ebsApiProvider;

  public AccountViewModel_MembersInjector(Provider<AccountRestService> apiProvider,
      Provider<ELabRestService> elabApiProvider, Provider<EBSRestService> ebsApiProvider) {
    this.apiProvider = apiProvider;
    this.elabApiProvider = elabApiProvider;
    this.ebsApiProvider = ebsApiProvider;
  }

  public static MembersInjector<AccountViewModel> create(Provider<AccountRestService> apiProvider,
      Provider<ELabRestService> elabApiProvider, Provider<EBSRestService> ebsApiProvider) {
    return new AccountViewModel_MembersInjector(apiProvider, elabApiProvider, ebsApiProvider);
  }

  @Override
  public void injectMembers(AccountViewModel instance) {
    injectApi(instance, apiProvider.get());
    injectElabApi(instance, elabApiProvider.get());
    injectEbsApi(instance, ebsApiProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null service is stored as it is and any later
   * call on it fails in the view model.
   */
  public static void injectApi(AccountViewModel instance, AccountRestService api) {
    instance.api = api;
  }

  public static void injectElabApi(AccountViewModel instance, ELabRestService elabApi) {
    instance.elabApi = elabApi;
  }

  public static void injectEbsApi(AccountViewModel instance, EBSRestService ebsApi) {
    instance.ebsApi = ebsApi;
  }
}
