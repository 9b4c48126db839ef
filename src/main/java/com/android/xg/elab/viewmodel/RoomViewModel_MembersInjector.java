/*
 * Sets the RoomRestService field of an existing RoomViewModel. injectMembers reads one value from
 * the stored provider and hands it to the static injectApi, which assigns the field.
 * RoomViewModel_Factory calls injectApi directly after construction.
 */
package com.android.xg.elab.viewmodel;

import com.android.xg.elab.domain.RoomRestService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomViewModel_MembersInjector implements MembersInjector<RoomViewModel> {
  private final Provider<RoomRestService> apiProvider;

  public RoomViewModel_MembersInjector(Provider<RoomRestService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<RoomViewModel> create(Provider<RoomRestService> apiProvider) {
    return new RoomViewModel_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(RoomViewModel instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(RoomViewModel instance, RoomRestService api) {
    // Plain assignment with no checks; a null api is stored and any earlier value is replaced.
    instance.api = api;
  }
}
