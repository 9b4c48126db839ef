/*
 * Provides RoomRestService instances: get() resolves an OkHttpClient from the stored Provider and
 * passes it, together with the NetWorkModule fixed at construction, to the static
 * provideRoomRestService, which builds the service through the module and rejects null.
 */
package com.android.xg.elab.di;

import com.android.xg.elab.domain.RoomRestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetWorkModule_ProvideRoomRestServiceFactory implements Factory<RoomRestService> {
  private final NetWorkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetWorkModule_ProvideRoomRestServiceFactory(NetWorkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RoomRestService get() {
    // The client is fetched at call time, so this factory can be built before any OkHttpClient
    // exists.
    return provideRoomRestService(module, okHttpClientProvider.get());
  }

  public static NetWorkModule_ProvideRoomRestServiceFactory create(NetWorkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetWorkModule_ProvideRoomRestServiceFactory(module, okHttpClientProvider);
  }

  public static RoomRestService provideRoomRestService(NetWorkModule instance,
      OkHttpClient okHttpClient) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRoomRestService(okHttpClient));
  }
}
