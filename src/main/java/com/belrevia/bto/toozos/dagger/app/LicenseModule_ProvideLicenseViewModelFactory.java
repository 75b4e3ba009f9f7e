/*
 * Supplies a LicenseViewModel to Dagger by passing MultiprocessSharedPreferences from its provider
 * to LicenseModule.provideLicenseViewModel. The static provideLicenseViewModel refuses a null
 * result.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.app.ui.license.LicenseViewModel;
import com.belrevia.bto.toozos.util.MultiprocessPreferences.MultiprocessSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LicenseModule_ProvideLicenseViewModelFactory
    implements Factory<LicenseViewModel> {
  private final LicenseModule module;

  /**
   * Resolved only inside get(), and again on every call, since this factory caches nothing.
   */
  private final Provider<MultiprocessSharedPreferences> prefsProvider;

  public LicenseModule_ProvideLicenseViewModelFactory(
      LicenseModule module, Provider<MultiprocessSharedPreferences> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public LicenseViewModel get() {
    return provideLicenseViewModel(module, prefsProvider.get());
  }

  public static LicenseModule_ProvideLicenseViewModelFactory create(
      LicenseModule module, Provider<MultiprocessSharedPreferences> prefsProvider) {
    return new LicenseModule_ProvideLicenseViewModelFactory(module, prefsProvider);
  }

  public static LicenseViewModel provideLicenseViewModel(
      LicenseModule instance, MultiprocessSharedPreferences prefs) {
    // A null view model from the module becomes a NullPointerException with this message rather
    // than being returned.
    return Preconditions.checkNotNull(
        instance.provideLicenseViewModel(prefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
