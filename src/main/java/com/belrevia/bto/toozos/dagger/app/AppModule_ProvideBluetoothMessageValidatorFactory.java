/*
 * Supplies BluetoothMessageValidator instances to Dagger by calling
 * AppModule.provideBluetoothMessageValidator each time get() is called.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.lib.protocol.validation.BluetoothMessageValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBluetoothMessageValidatorFactory implements Factory<BluetoothMessageValidator> {
  private final AppModule module;

  public AppModule_ProvideBluetoothMessageValidatorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BluetoothMessageValidator get() {
    return provideBluetoothMessageValidator(module);
  }

  public static AppModule_ProvideBluetoothMessageValidatorFactory create(AppModule module) {
    return new AppModule_ProvideBluetoothMessageValidatorFactory(module);
  }

  public static BluetoothMessageValidator provideBluetoothMessageValidator(AppModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null, so a consumer never receives a null validator.
    return Preconditions.checkNotNull(instance.provideBluetoothMessageValidator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
