/*
 * Sets the two service fields of an existing StatusViewModel. Its two providers are stored when it
 * is built. injectMembers reads them in a fixed order, status first and then account, and passes
 * each value to a static setter that assigns the field. StatusViewModel_Factory calls the same
 * setters in the same order right after construction.
 */
package com.android.xg.elab.viewmodel;

import com.android.xg.elab.domain.AccountRestService;
import com.android.xg.elab.domain.StatusRestService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StatusViewModel_MembersInjector implements MembersInjector<StatusViewModel> {
  private final Provider<StatusRestService> statusApiProvider;

  // The field named apiProvider feeds the account service into the field named api.
  private final Provider<AccountRestService> apiProvider;

  public StatusViewModel_MembersInjector(Provider<StatusRestService> statusApiProvider,
      Provider<AccountRestService> apiProvider) {
    this.statusApiProvider = statusApiProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<StatusViewModel> create(
      Provider<StatusRestService> statusApiProvider, Provider<AccountRestService> apiProvider) {
    return new StatusViewModel_MembersInjector(statusApiProvider, apiProvider);
  }

  @Override
  public void injectMembers(StatusViewModel instance) {
    // If the status get throws, the account provider is not read and api stays unset.
    injectStatusApi(instance, statusApiProvider.get());
    injectApi(instance, apiProvider.get());
  }

  public static void injectStatusApi(StatusViewModel instance, StatusRestService statusApi) {
    instance.statusApi = statusApi;
  }

  // Assigns the account service to the field api with no checks; null is stored as is.
  public static void injectApi(StatusViewModel instance, AccountRestService api) {
    instance.api = api;
  }
}
