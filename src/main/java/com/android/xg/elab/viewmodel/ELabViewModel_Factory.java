/*
 * Builds an ELabViewModel for Dagger. get() constructs the object with newInstance() and then
 * fills three fields through ELabViewModel_MembersInjector: api from the ELabRestService provider,
 * accountApi from the AccountRestService provider and roomApi from the RoomRestService provider.
 * Each provider is queried once per get() call, so how the services are shared is decided by their
 * bindings.
 */
package com.android.xg.elab.viewmodel;

import com.android.xg.elab.domain.AccountRestService;
import com.android.xg.elab.domain.ELabRestService;
import com.android.xg.elab.domain.RoomRestService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ELabViewModel_Factory implements Factory<ELabViewModel> {
  private final Provider<ELabRestService> apiProvider;

  private final Provider<AccountRestService> accountApiProvider;

  private final Provider<RoomRestService> roomApiProvider;

  public ELabViewModel_Factory(Provider<ELabRestService> apiProvider,
      Provider<AccountRestService> accountApiProvider, Provider<RoomRestService> roomApiProvider) {
    this.apiProvider = apiProvider;
    this.accountApiProvider = accountApiProvider;
    this.roomApiProvider = roomApiProvider;
  }

  @Override
  public ELabViewModel get() {
    // Until the three setter calls below run, the new view model has none of its services
    // assigned, so nothing may use it between construction and return.
    ELabViewModel instance = newInstance();
    ELabViewModel_MembersInjector.injectApi(instance, apiProvider.get());
    ELabViewModel_MembersInjector.injectAccountApi(instance, accountApiProvider.get());
    ELabViewModel_MembersInjector.injectRoomApi(instance, roomApiProvider.get());
    return instance;
  }

  public static ELabViewModel_Factory create(Provider<ELabRestService> apiProvider,
      Provider<AccountRestService> accountApiProvider, Provider<RoomRestService> roomApiProvider) {
    return new ELabViewModel_Factory(apiProvider, accountApiProvider, roomApiProvider);
  }

  public static ELabViewModel newInstance() {
    return new ELabViewModel();
  }
}
