/*
 * Builds StatusViewModel objects: get calls the no-argument constructor, then fills two fields
 * through the static setters of StatusViewModel_MembersInjector, each with a value read from its
 * own provider at that moment.
 */
package com.android.xg.elab.viewmodel;

import com.android.xg.elab.domain.AccountRestService;
import com.android.xg.elab.domain.StatusRestService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StatusViewModel_Factory implements Factory<StatusViewModel> {
  private final Provider<StatusRestService> statusApiProvider;

  // Despite its name, apiProvider supplies the account service, not the status service.
  private final Provider<AccountRestService> apiProvider;

  public StatusViewModel_Factory(Provider<StatusRestService> statusApiProvider,
      Provider<AccountRestService> apiProvider) {
    this.statusApiProvider = statusApiProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public StatusViewModel get() {
    StatusViewModel instance = newInstance();
    // The status provider is read before the account provider, the same order as injectMembers; if
    // this get throws, the account provider is never asked and no instance is returned.
    StatusViewModel_MembersInjector.injectStatusApi(instance, statusApiProvider.get());
    StatusViewModel_MembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static StatusViewModel_Factory create(Provider<StatusRestService> statusApiProvider,
      Provider<AccountRestService> apiProvider) {
    return new StatusViewModel_Factory(statusApiProvider, apiProvider);
  }

  // Returns an object whose statusApi and api fields are still unset; only get fills them.
  public static StatusViewModel newInstance() {
    return new StatusViewModel();
  }
}
