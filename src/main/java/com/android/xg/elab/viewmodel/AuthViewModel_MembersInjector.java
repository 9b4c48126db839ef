/*
 * Sets the AuthRestService field of an AuthViewModel that already exists. injectMembers takes one
 * service from the provider and hands it to the static injectApi. AuthViewModel_Factory also calls
 * injectApi after construction.
 */
package com.android.xg.elab.viewmodel;

import com.android.xg.elab.domain.AuthRestService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthViewModel_MembersInjector implements MembersInjector<AuthViewModel> {
  private final Provider<AuthRestService> apiProvider;

  public AuthViewModel_MembersInjector(Provider<AuthRestService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<AuthViewModel> create(Provider<AuthRestService> apiProvider) {
    return new AuthViewModel_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(AuthViewModel instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(AuthViewModel instance, AuthRestService api) {
    instance.api = api;
  }
}
