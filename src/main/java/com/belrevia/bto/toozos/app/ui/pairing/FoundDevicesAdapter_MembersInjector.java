/*
 * Sets the glassParameters field of an existing FoundDevicesAdapter, taking the value from a
 * provider at injection time. The static setter is also what FoundDevicesAdapter_Factory calls
 * after construction.
 */
package com.belrevia.bto.toozos.app.ui.pairing;

import com.belrevia.bto.toozos.app.persistance.preferences.GlassParameters;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoundDevicesAdapter_MembersInjector implements MembersInjector<FoundDevicesAdapter> {
  private final Provider<GlassParameters> glassParametersProvider;

  public FoundDevicesAdapter_MembersInjector(Provider<GlassParameters> glassParametersProvider) {
    this.glassParametersProvider = glassParametersProvider;
  }

  public static MembersInjector<FoundDevicesAdapter> create(
      Provider<GlassParameters> glassParametersProvider) {
    return new FoundDevicesAdapter_MembersInjector(glassParametersProvider);
  }

  @Override
  public void injectMembers(FoundDevicesAdapter instance) {
    injectGlassParameters(instance, glassParametersProvider.get());
  }

  /**
   * Direct field assignment with no null check, so the adapter gets exactly the argument passed,
   * null included.
   */
  public static void injectGlassParameters(FoundDevicesAdapter instance,
      GlassParameters glassParameters) {
    instance.glassParameters = glassParameters;
  }
}
