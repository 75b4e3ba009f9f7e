/*
 * Supplies CardCollection objects from ServiceModule.providesNewCardCollection, holding only the
 * module because that method takes no arguments.
 */
package com.belrevia.bto.toozos.dagger.service;

import com.belrevia.bto.toozos.service.contentprovider.stack.CardCollection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvidesNewCardCollectionFactory
    implements Factory<CardCollection> {
  private final ServiceModule module;

  public ServiceModule_ProvidesNewCardCollectionFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public CardCollection get() {
    // Each call asks the module again rather than reusing an earlier result, so whether callers
    // share one collection depends on the module. Null is rejected with NullPointerException.
    return Preconditions.checkNotNull(
        module.providesNewCardCollection(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceModule_ProvidesNewCardCollectionFactory create(ServiceModule module) {
    return new ServiceModule_ProvidesNewCardCollectionFactory(module);
  }

  /**
   * Static path with the identical null check.
   */
  public static CardCollection providesNewCardCollection(ServiceModule instance) {
    return Preconditions.checkNotNull(
        instance.providesNewCardCollection(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
