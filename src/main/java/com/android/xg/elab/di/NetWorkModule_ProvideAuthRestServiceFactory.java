/*
 * Builds AuthRestService instances for injection by combining the held NetWorkModule with an
 * OkHttpClient taken from a Provider at call time; the static provideAuthRestService does the
 * module call and null check, and get() only gathers its arguments.
 */
package com.android.xg.elab.di;

import com.android.xg.elab.domain.AuthRestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetWorkModule_ProvideAuthRestServiceFactory implements Factory<AuthRestService> {
  private final NetWorkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetWorkModule_ProvideAuthRestServiceFactory(NetWorkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AuthRestService get() {
    // The OkHttpClient is pulled lazily here, not in the constructor, so the client is not created
    // until a service is first asked for.
    return provideAuthRestService(module, okHttpClientProvider.get());
  }

  public static NetWorkModule_ProvideAuthRestServiceFactory create(NetWorkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetWorkModule_ProvideAuthRestServiceFactory(module, okHttpClientProvider);
  }

  public static AuthRestService provideAuthRestService(NetWorkModule instance,
      OkHttpClient okHttpClient) {
    // A null returned by the module surfaces as a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRestService(okHttpClient));
  }
}
