/*
 * Fills both service fields of a DicomViewModel that already exists. injectMembers fetches a
 * DicomRestService and an ELabRestService from their providers and writes them through the static
 * injectApi and injectElabApi, always in that order. DicomViewModel_Factory calls the same two
 * setters after construction. Since the setters assign the fields directly, those fields cannot be
 * private.
 */
package com.android.xg.elab.viewmodel;

import com.android.xg.elab.domain.DicomRestService;
import com.android.xg.elab.domain.ELabRestService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DicomViewModel_MembersInjector implements MembersInjector<DicomViewModel> {
  private final Provider<DicomRestService> apiProvider;

  private final Provider<ELabRestService> elabApiProvider;

  public DicomViewModel_MembersInjector(Provider<DicomRestService> apiProvider,
      Provider<ELabRestService> elabApiProvider) {
    this.apiProvider = apiProvider;
    this.elabApiProvider = elabApiProvider;
  }

  public static MembersInjector<DicomViewModel> create(Provider<DicomRestService> apiProvider,
      Provider<ELabRestService> elabApiProvider) {
    return new DicomViewModel_MembersInjector(apiProvider, elabApiProvider);
  }

  @Override
  public void injectMembers(DicomViewModel instance) {
    injectApi(instance, apiProvider.get());
    injectElabApi(instance, elabApiProvider.get());
  }

  public static void injectApi(DicomViewModel instance, DicomRestService api) {
    instance.api = api;
  }

  /**
   * Stores the ELab service with no null check, so whatever the provider returned is kept as it
   * is.
   */
  public static void injectElabApi(DicomViewModel instance, ELabRestService elabApi) {
    instance.elabApi = elabApi;
  }
}
