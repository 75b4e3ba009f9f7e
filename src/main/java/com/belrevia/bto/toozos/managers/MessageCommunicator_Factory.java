/*
 * Builds MessageCommunicator objects for Dagger from a provider of the MessageCoordinator they
 * need, either through get() or through the static helpers.
 */
package com.belrevia.bto.toozos.managers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageCommunicator_Factory implements Factory<MessageCommunicator> {
  private final Provider<MessageCoordinator> messageCoordinatorProvider;

  public MessageCommunicator_Factory(Provider<MessageCoordinator> messageCoordinatorProvider) {
    this.messageCoordinatorProvider = messageCoordinatorProvider;
  }

  @Override
  public MessageCommunicator get() {
    // The coordinator is fetched on each get(), so whether instances share one depends on that
    // provider's scope.
    return newInstance(messageCoordinatorProvider.get());
  }

  public static MessageCommunicator_Factory create(
      Provider<MessageCoordinator> messageCoordinatorProvider) {
    return new MessageCommunicator_Factory(messageCoordinatorProvider);
  }

  public static MessageCommunicator newInstance(MessageCoordinator messageCoordinator) {
    return new MessageCommunicator(messageCoordinator);
  }
}
