/*
 * Hands out DicomRestService instances by reading an OkHttpClient from the injected Provider and
 * forwarding it, with the stored NetWorkModule, to the module's own provider method through the
 * static provideDicomRestService, which rejects a null service.
 */
package com.android.xg.elab.di;

import com.android.xg.elab.domain.DicomRestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetWorkModule_ProvideDicomRestServiceFactory implements Factory<DicomRestService> {
  private final NetWorkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetWorkModule_ProvideDicomRestServiceFactory(NetWorkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public DicomRestService get() {
    // No result is cached here; every get() call reaches the module method again with a client
    // from the provider.
    return provideDicomRestService(module, okHttpClientProvider.get());
  }

  public static NetWorkModule_ProvideDicomRestServiceFactory create(NetWorkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetWorkModule_ProvideDicomRestServiceFactory(module, okHttpClientProvider);
  }

  public static DicomRestService provideDicomRestService(NetWorkModule instance,
      OkHttpClient okHttpClient) {
    // Throws a NullPointerException instead of passing on a null service from the module.
    return Preconditions.checkNotNullFromProvides(instance.provideDicomRestService(okHttpClient));
  }
}
