/*
 * Supplies MessageCoordinator to Dagger through AppModule.provideMessageCooridnator, which takes
 * no dependencies and is called again on each get(). This class keeps no instance of its own.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.managers.MessageCoordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMessageCooridnatorFactory implements Factory<MessageCoordinator> {
  private final AppModule module;

  public AppModule_ProvideMessageCooridnatorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MessageCoordinator get() {
    return provideMessageCooridnator(module);
  }

  public static AppModule_ProvideMessageCooridnatorFactory create(AppModule module) {
    return new AppModule_ProvideMessageCooridnatorFactory(module);
  }

  public static MessageCoordinator provideMessageCooridnator(AppModule instance) {
    // A null coordinator from the module is turned into a NullPointerException with this message
    // instead of being returned.
    return Preconditions.checkNotNull(instance.provideMessageCooridnator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
