/*
 * Supplies the OkHttpClient that the rest-service factories here receive through their providers;
 * get() forwards to the static provideOkhttpClient, which calls the stored NetWorkModule.
 */
package com.android.xg.elab.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetWorkModule_ProvideOkhttpClientFactory implements Factory<OkHttpClient> {
  private final NetWorkModule module;

  public NetWorkModule_ProvideOkhttpClientFactory(NetWorkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkhttpClient(module);
  }

  public static NetWorkModule_ProvideOkhttpClientFactory create(NetWorkModule module) {
    return new NetWorkModule_ProvideOkhttpClientFactory(module);
  }

  public static OkHttpClient provideOkhttpClient(NetWorkModule instance) {
    // Throws a NullPointerException if the module returns no client.
    return Preconditions.checkNotNullFromProvides(instance.provideOkhttpClient());
  }
}
