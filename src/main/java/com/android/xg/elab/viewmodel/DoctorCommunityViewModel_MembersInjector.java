/*
 * Sets the DoctorCommunityRestService field of a DoctorCommunityViewModel that already exists.
 * injectMembers fetches one service from the provider and passes it to the static injectApi.
 * DoctorCommunityViewModel_Factory also uses injectApi after construction. Because the field is
 * written directly, it cannot be private.
 */
package com.android.xg.elab.viewmodel;

import com.android.xg.elab.domain.DoctorCommunityRestService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoctorCommunityViewModel_MembersInjector implements MembersInjector<DoctorCommunityViewModel> {
  private final Provider<DoctorCommunityRestService> apiProvider;

  public DoctorCommunityViewModel_MembersInjector(
      Provider<DoctorCommunityRestService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<DoctorCommunityViewModel> create(
      Provider<DoctorCommunityRestService> apiProvider) {
    return new DoctorCommunityViewModel_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(DoctorCommunityViewModel instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(DoctorCommunityViewModel instance, DoctorCommunityRestService api) {
    instance.api = api;
  }
}
