/*
 * Builds StackManager objects by passing a CardCollection and a PromptTimer to
 * ServiceModule.providesNewStackManager. get() resolves both providers and calls the module
 * directly. The static helper does the same for values already in hand, and both turn a null
 * result into a NullPointerException.
 */
package com.belrevia.bto.toozos.dagger.service;

import com.belrevia.bto.toozos.service.contentprovider.stack.CardCollection;
import com.belrevia.bto.toozos.service.contentprovider.stack.PromptTimer;
import com.belrevia.bto.toozos.service.contentprovider.stack.StackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesNewStackManagerFactory implements Factory<StackManager> {
  private final ServiceModule module;

  /**
   * Both providers are read only in get(), so creating the factory triggers no CardCollection or
   * PromptTimer creation.
   */
  private final Provider<CardCollection> cardCollectionProvider;

  private final Provider<PromptTimer> promptTimerProvider;

  public ServiceModule_ProvidesNewStackManagerFactory(
      ServiceModule module,
      Provider<CardCollection> cardCollectionProvider,
      Provider<PromptTimer> promptTimerProvider) {
    this.module = module;
    this.cardCollectionProvider = cardCollectionProvider;
    this.promptTimerProvider = promptTimerProvider;
  }

  @Override
  public StackManager get() {
    // The card collection is resolved before the prompt timer because arguments are evaluated left
    // to right. If the collection provider throws, the timer provider is never called.
    return Preconditions.checkNotNull(
        module.providesNewStackManager(cardCollectionProvider.get(), promptTimerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceModule_ProvidesNewStackManagerFactory create(
      ServiceModule module,
      Provider<CardCollection> cardCollectionProvider,
      Provider<PromptTimer> promptTimerProvider) {
    return new ServiceModule_ProvidesNewStackManagerFactory(
        module, cardCollectionProvider, promptTimerProvider);
  }

  public static StackManager providesNewStackManager(
      ServiceModule instance, CardCollection cardCollection, PromptTimer promptTimer) {
    return Preconditions.checkNotNull(
        instance.providesNewStackManager(cardCollection, promptTimer),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
