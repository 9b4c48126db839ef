/*
 * Supplies an AccountRestService on request: get() asks the stored Provider for an OkHttpClient
 * and passes it, with the stored NetWorkModule, to the static provideAccountRestService, which
 * calls the module method and refuses a null result.
 */
package com.android.xg.elab.di;

import com.android.xg.elab.domain.AccountRestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetWorkModule_ProvideAccountRestServiceFactory implements Factory<AccountRestService> {
  private final NetWorkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetWorkModule_ProvideAccountRestServiceFactory(NetWorkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AccountRestService get() {
    // A client is requested from the provider on every get() call, so whether services share one
    // client depends on how that provider is scoped.
    return provideAccountRestService(module, okHttpClientProvider.get());
  }

  public static NetWorkModule_ProvideAccountRestServiceFactory create(NetWorkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetWorkModule_ProvideAccountRestServiceFactory(module, okHttpClientProvider);
  }

  public static AccountRestService provideAccountRestService(NetWorkModule instance,
      OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountRestService(okHttpClient));
  }
}
