/*
 * Creates ELabRestService objects by taking an OkHttpClient from the held Provider when get() runs
 * and handing it to the static provideELabRestService, which calls the stored NetWorkModule and
 * refuses to return null.
 */
package com.android.xg.elab.di;

import com.android.xg.elab.domain.ELabRestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetWorkModule_ProvideELabRestServiceFactory implements Factory<ELabRestService> {
  private final NetWorkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetWorkModule_ProvideELabRestServiceFactory(NetWorkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ELabRestService get() {
    // Every call obtains a client from the provider and asks the module for a service again;
    // nothing is reused here.
    return provideELabRestService(module, okHttpClientProvider.get());
  }

  public static NetWorkModule_ProvideELabRestServiceFactory create(NetWorkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetWorkModule_ProvideELabRestServiceFactory(module, okHttpClientProvider);
  }

  public static ELabRestService provideELabRestService(NetWorkModule instance,
      OkHttpClient okHttpClient) {
    // A null service from the module triggers a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideELabRestService(okHttpClient));
  }
}
