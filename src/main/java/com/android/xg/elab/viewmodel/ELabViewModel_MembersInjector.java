/*
 * Fills the three service fields of an ELabViewModel that already exists. The constructor or
 * create keeps one provider per service. injectMembers then reads each provider in a fixed order
 * (main, account, room) and passes each value to a static setter that assigns the matching field.
 * The setters can also be called alone with values that are already at hand.
 */
package com.android.xg.elab.viewmodel;

import com.android.xg.elab.domain.AccountRestService;
import com.android.xg.elab.domain.ELabRestService;
import com.android.xg.elab.domain.RoomRestService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ELabViewModel_MembersInjector implements MembersInjector<ELabViewModel> {
  // The providers are only stored here; none is read until injectMembers runs, so each injection
  // asks them again.
  private final Provider<ELabRestService> apiProvider;

  private final Provider<AccountRestService> accountApiProvider;

  private final Provider<RoomRestService> roomApiProvider;

  public ELabViewModel_MembersInjector(Provider<ELabRestService> apiProvider,
      Provider<AccountRestService> accountApiProvider,
      Provider<RoomRestService> roomApiProvider) {
    this.apiProvider = apiProvider;
    this.accountApiProvider = accountApiProvider;
    this.roomApiProvider = roomApiProvider;
  }

  public static MembersInjector<ELabViewModel> create(Provider<ELabRestService> apiProvider,
      Provider<AccountRestService> accountApiProvider,
      Provider<RoomRestService> roomApiProvider) {
    return new ELabViewModel_MembersInjector(apiProvider, accountApiProvider, roomApiProvider);
  }

  @Override
  public void injectMembers(ELabViewModel instance) {
    // Each get happens at this point; if one throws, the fields after it stay unset on the
    // instance.
    injectApi(instance, apiProvider.get());
    injectAccountApi(instance, accountApiProvider.get());
    injectRoomApi(instance, roomApiProvider.get());
  }

  // Assigns the package-visible field directly with no checks, so a null api is stored as is and
  // any earlier value is replaced.
  public static void injectApi(ELabViewModel instance, ELabRestService api) {
    instance.api = api;
  }

  public static void injectAccountApi(ELabViewModel instance, AccountRestService accountApi) {
    instance.accountApi = accountApi;
  }

  public static void injectRoomApi(ELabViewModel instance, RoomRestService roomApi) {
    instance.roomApi = roomApi;
  }
}
