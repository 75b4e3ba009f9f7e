/*
 * Builds ready-to-use FoundDevicesAdapter objects. get creates a fresh adapter with the
 * no-argument constructor, then sets its glassParameters field through
 * FoundDevicesAdapter_MembersInjector, so every call yields a new, injected adapter.
 */
package com.belrevia.bto.toozos.app.ui.pairing;

import com.belrevia.bto.toozos.app.persistance.preferences.GlassParameters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FoundDevicesAdapter_Factory implements Factory<FoundDevicesAdapter> {
  private final Provider<GlassParameters> glassParametersProvider;

  public FoundDevicesAdapter_Factory(Provider<GlassParameters> glassParametersProvider) {
    this.glassParametersProvider = glassParametersProvider;
  }

  @Override
  public FoundDevicesAdapter get() {
    FoundDevicesAdapter instance = newInstance();
    FoundDevicesAdapter_MembersInjector.injectGlassParameters(instance, glassParametersProvider.get());
    return instance;
  }

  public static FoundDevicesAdapter_Factory create(
      Provider<GlassParameters> glassParametersProvider) {
    return new FoundDevicesAdapter_Factory(glassParametersProvider);
  }

  /**
   * Returns a bare adapter whose glassParameters this method does not set, so callers using it
   * directly must inject that field themselves.
   */
  public static FoundDevicesAdapter newInstance() {
    return new FoundDevicesAdapter();
  }
}
