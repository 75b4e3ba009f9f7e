/*
 * Builds FlashViewModel instances for injection. get() asks the stored provider for a
 * FirmwareFileSelector and passes it to newInstance, which calls the FlashViewModel constructor.
 * create wraps the provider, and newInstance serves callers that already hold a selector.
 */
package com.belrevia.bto.toozos.app.ui.flash;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashViewModel_Factory implements Factory<FlashViewModel> {
  private final Provider<FirmwareFileSelector> firmwareFileSelectorProvider;

  public FlashViewModel_Factory(Provider<FirmwareFileSelector> firmwareFileSelectorProvider) {
    this.firmwareFileSelectorProvider = firmwareFileSelectorProvider;
  }

  @Override
  public FlashViewModel get() {
    // Each call builds a new FlashViewModel. Whether the selector is shared depends on the
    // provider passed in.
    return newInstance(firmwareFileSelectorProvider.get());
  }

  public static FlashViewModel_Factory create(
      Provider<FirmwareFileSelector> firmwareFileSelectorProvider) {
    return new FlashViewModel_Factory(firmwareFileSelectorProvider);
  }

  public static FlashViewModel newInstance(FirmwareFileSelector firmwareFileSelector) {
    return new FlashViewModel(firmwareFileSelector);
  }
}
