/*
 * Creates a DoctorCommunityViewModel for Dagger. It builds the object through newInstance() and
 * then sets its api field from the DoctorCommunityRestService provider via
 * DoctorCommunityViewModel_MembersInjector.injectApi. Every get() call returns a new view model
 * and asks the provider once.
 */
package com.android.xg.elab.viewmodel;

import com.android.xg.elab.domain.DoctorCommunityRestService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoctorCommunityViewModel_Factory implements Factory<DoctorCommunityViewModel> {
  private final Provider<DoctorCommunityRestService> apiProvider;

  public DoctorCommunityViewModel_Factory(Provider<DoctorCommunityRestService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DoctorCommunityViewModel get() {
    DoctorCommunityViewModel instance = newInstance();
    DoctorCommunityViewModel_MembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static DoctorCommunityViewModel_Factory create(
      Provider<DoctorCommunityRestService> apiProvider) {
    return new DoctorCommunityViewModel_Factory(apiProvider);
  }

  public static DoctorCommunityViewModel newInstance() {
    return new DoctorCommunityViewModel();
  }
}
