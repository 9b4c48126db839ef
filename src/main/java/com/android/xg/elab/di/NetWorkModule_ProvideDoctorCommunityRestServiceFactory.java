/*
 * Produces DoctorCommunityRestService objects in two steps: get() resolves an OkHttpClient from
 * the stored Provider, then the static provideDoctorCommunityRestService passes it to the
 * NetWorkModule and checks that the module did not return null. The module and provider are fixed
 * at construction and never replaced.
 */
package com.android.xg.elab.di;

import com.android.xg.elab.domain.DoctorCommunityRestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetWorkModule_ProvideDoctorCommunityRestServiceFactory implements Factory<DoctorCommunityRestService> {
  private final NetWorkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetWorkModule_ProvideDoctorCommunityRestServiceFactory(NetWorkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public DoctorCommunityRestService get() {
    // Because the client comes from a Provider, its creation is deferred to this call and repeated
    // on each one.
    return provideDoctorCommunityRestService(module, okHttpClientProvider.get());
  }

  public static NetWorkModule_ProvideDoctorCommunityRestServiceFactory create(
      NetWorkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetWorkModule_ProvideDoctorCommunityRestServiceFactory(module, okHttpClientProvider);
  }

  public static DoctorCommunityRestService provideDoctorCommunityRestService(NetWorkModule instance,
      OkHttpClient okHttpClient) {
    // A null from the module method raises a NullPointerException here, so get() never yields
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideDoctorCommunityRestService(okHttpClient));
  }
}
