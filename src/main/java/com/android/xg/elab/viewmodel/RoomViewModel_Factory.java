/*
 * Builds RoomViewModel objects: get calls the no-argument constructor, then sets the service field
 * through RoomViewModel_MembersInjector.injectApi with a value read from the stored provider.
 */
package com.android.xg.elab.viewmodel;

import com.android.xg.elab.domain.RoomRestService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomViewModel_Factory implements Factory<RoomViewModel> {
  private final Provider<RoomRestService> apiProvider;

  public RoomViewModel_Factory(Provider<RoomRestService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RoomViewModel get() {
    RoomViewModel instance = newInstance();
    RoomViewModel_MembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static RoomViewModel_Factory create(Provider<RoomRestService> apiProvider) {
    return new RoomViewModel_Factory(apiProvider);
  }

  // Returns an object whose api field is still unset; only get fills it.
  public static RoomViewModel newInstance() {
    return new RoomViewModel();
  }
}
