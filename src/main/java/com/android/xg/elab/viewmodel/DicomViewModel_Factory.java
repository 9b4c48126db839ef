/*
 * Builds a DicomViewModel for Dagger. It constructs the object with newInstance() and then sets
 * two fields through DicomViewModel_MembersInjector: api from the DicomRestService provider and
 * elabApi from the ELabRestService provider. Each provider is asked once per get() call.
 */
package com.android.xg.elab.viewmodel;

import com.android.xg.elab.domain.DicomRestService;
import com.android.xg.elab.domain.ELabRestService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DicomViewModel_Factory implements Factory<DicomViewModel> {
  private final Provider<DicomRestService> apiProvider;

  private final Provider<ELabRestService> elabApiProvider;

  public DicomViewModel_Factory(Provider<DicomRestService> apiProvider,
      Provider<ELabRestService> elabApiProvider) {
    this.apiProvider = apiProvider;
    this.elabApiProvider = elabApiProvider;
  }

  @Override
  public DicomViewModel get() {
    // Construction comes first, so api and elabApi stay unset until the two setter calls below
    // run.
    DicomViewModel instance = newInstance();
    DicomViewModel_MembersInjector.injectApi(instance, apiProvider.get());
    DicomViewModel_MembersInjector.injectElabApi(instance, elabApiProvider.get());
    return instance;
  }

  public static DicomViewModel_Factory create(Provider<DicomRestService> apiProvider,
      Provider<ELabRestService> elabApiProvider) {
    return new DicomViewModel_Factory(apiProvider, elabApiProvider);
  }

  public static DicomViewModel newInstance() {
    return new DicomViewModel();
  }
}
