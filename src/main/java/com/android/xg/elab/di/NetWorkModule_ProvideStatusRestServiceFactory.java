/*
 * Hands out StatusRestService objects for injection: each get() takes an OkHttpClient from the
 * held Provider and sends it, with the NetWorkModule given at construction, through the static
 * provideStatusRestService, where the module creates the service and a null result is rejected.
 */
package com.android.xg.elab.di;

import com.android.xg.elab.domain.StatusRestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetWorkModule_ProvideStatusRestServiceFactory implements Factory<StatusRestService> {
  private final NetWorkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetWorkModule_ProvideStatusRestServiceFactory(NetWorkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public StatusRestService get() {
    // A fresh call to the provider is made each time, so sharing of the client depends on the
    // provider's scope.
    return provideStatusRestService(module, okHttpClientProvider.get());
  }

  public static NetWorkModule_ProvideStatusRestServiceFactory create(NetWorkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetWorkModule_ProvideStatusRestServiceFactory(module, okHttpClientProvider);
  }

  public static StatusRestService provideStatusRestService(NetWorkModule instance,
      OkHttpClient okHttpClient) {
    // A NullPointerException is thrown here when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideStatusRestService(okHttpClient));
  }
}
