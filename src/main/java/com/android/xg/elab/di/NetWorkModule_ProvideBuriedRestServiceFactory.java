/*
 * Provides BuriedRestService objects: create() wraps a NetWorkModule and an OkHttpClient provider,
 * and each get() resolves the client and delegates to the static provideBuriedRestService, where
 * the module method builds the service and a null result is rejected.
 */
package com.android.xg.elab.di;

import com.android.xg.elab.domain.BuriedRestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetWorkModule_ProvideBuriedRestServiceFactory implements Factory<BuriedRestService> {
  private final NetWorkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetWorkModule_ProvideBuriedRestServiceFactory(NetWorkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public BuriedRestService get() {
    // Each call asks the provider again, so repeated get() calls may pass different client
    // instances unless the provider itself caches one.
    return provideBuriedRestService(module, okHttpClientProvider.get());
  }

  public static NetWorkModule_ProvideBuriedRestServiceFactory create(NetWorkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetWorkModule_ProvideBuriedRestServiceFactory(module, okHttpClientProvider);
  }

  public static BuriedRestService provideBuriedRestService(NetWorkModule instance,
      OkHttpClient okHttpClient) {
    // Callers that already hold a module and client can use this static method directly and skip
    // the Provider.
    return Preconditions.checkNotNullFromProvides(instance.provideBuriedRestService(okHttpClient));
  }
}
