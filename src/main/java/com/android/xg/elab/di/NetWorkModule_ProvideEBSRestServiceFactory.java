/*
 * Supplies EBSRestService instances: the factory keeps a NetWorkModule and an OkHttpClient
 * Provider, and get() resolves the client and defers to the static provideEBSRestService, which
 * invokes the module method and turns a null result into an exception.
 */
package com.android.xg.elab.di;

import com.android.xg.elab.domain.EBSRestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetWorkModule_ProvideEBSRestServiceFactory implements Factory<EBSRestService> {
  private final NetWorkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetWorkModule_ProvideEBSRestServiceFactory(NetWorkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public EBSRestService get() {
    // The provider is consulted on each call rather than once, so no client is held by this
    // factory.
    return provideEBSRestService(module, okHttpClientProvider.get());
  }

  public static NetWorkModule_ProvideEBSRestServiceFactory create(NetWorkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetWorkModule_ProvideEBSRestServiceFactory(module, okHttpClientProvider);
  }

  public static EBSRestService provideEBSRestService(NetWorkModule instance,
      OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws a NullPointerException if the module's method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideEBSRestService(okHttpClient));
  }
}
