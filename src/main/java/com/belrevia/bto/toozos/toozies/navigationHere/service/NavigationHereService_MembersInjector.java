/*
 * Sets NavigationHereService's toozieParameters from the stored provider. The constructor and
 * create only keep the provider, and each injectMembers call takes a fresh get() from it.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.service;

import com.belrevia.bto.toozos.app.persistance.preferences.ToozieParameters;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationHereService_MembersInjector implements MembersInjector<NavigationHereService> {
  private final Provider<ToozieParameters> toozieParametersProvider;

  public NavigationHereService_MembersInjector(
      Provider<ToozieParameters> toozieParametersProvider) {
    this.toozieParametersProvider = toozieParametersProvider;
  }

  public static MembersInjector<NavigationHereService> create(
      Provider<ToozieParameters> toozieParametersProvider) {
    return new NavigationHereService_MembersInjector(toozieParametersProvider);
  }

  @Override
  public void injectMembers(NavigationHereService instance) {
    injectToozieParameters(instance, toozieParametersProvider.get());
  }

  public static void injectToozieParameters(NavigationHereService instance, ToozieParameters toozieParameters) {
    // A direct field write, so the service's toozieParameters must stay reachable from this
    // package.
    instance.toozieParameters = toozieParameters;
  }
}
