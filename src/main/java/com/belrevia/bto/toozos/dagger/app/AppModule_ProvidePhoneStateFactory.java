/*
 * Supplies PhoneState to Dagger by calling the dependency-free AppModule.providePhoneState each
 * time get() runs. This class keeps no instance of its own.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.service.contentprovider.notification.call.PhoneState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePhoneStateFactory implements Factory<PhoneState> {
  private final AppModule module;

  public AppModule_ProvidePhoneStateFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PhoneState get() {
    return providePhoneState(module);
  }

  public static AppModule_ProvidePhoneStateFactory create(AppModule module) {
    return new AppModule_ProvidePhoneStateFactory(module);
  }

  public static PhoneState providePhoneState(AppModule instance) {
    // A null PhoneState from the module triggers a NullPointerException with this message instead
    // of being returned.
    return Preconditions.checkNotNull(instance.providePhoneState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
