/*
 * Creates an AuthViewModel for Dagger. It builds the object through newInstance() and then sets
 * its api field from the AuthRestService provider using AuthViewModel_MembersInjector.injectApi.
 * Every get() call yields a new view model, so the provider is asked once per call.
 */
package com.android.xg.elab.viewmodel;

import com.android.xg.elab.domain.AuthRestService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<AuthRestService> apiProvider;

  public AuthViewModel_Factory(Provider<AuthRestService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AuthViewModel get() {
    AuthViewModel instance = newInstance();
    AuthViewModel_MembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static AuthViewModel_Factory create(Provider<AuthRestService> apiProvider) {
    return new AuthViewModel_Factory(apiProvider);
  }

  public static AuthViewModel newInstance() {
    return new AuthViewModel();
  }
}
