/*
 * Injects a GlassResetDialogFragment. It fills the child fragment injector, through the
 * dialog-fragment base injector, and then the message communicator. Both values come from
 * providers that are stored at construction and queried only inside injectMembers.
 */
package com.belrevia.bto.toozos.app.ui.glasssettings;

import androidx.fragment.app.Fragment;

import com.belrevia.bto.toozos.managers.MessageCommunicator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class GlassResetDialogFragment_MembersInjector implements MembersInjector<GlassResetDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<MessageCommunicator> messageCommunicatorProvider;

  public GlassResetDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MessageCommunicator> messageCommunicatorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.messageCommunicatorProvider = messageCommunicatorProvider;
  }

  public static MembersInjector<GlassResetDialogFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MessageCommunicator> messageCommunicatorProvider) {
    return new GlassResetDialogFragment_MembersInjector(childFragmentInjectorProvider, messageCommunicatorProvider);
  }

  @Override
  public void injectMembers(GlassResetDialogFragment instance) {
    DaggerDialogFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectMessageCommunicator(instance, messageCommunicatorProvider.get());
  }

  /**
   * Assigns the package-visible field directly, with no check on null. Other code can use it to
   * set only this field.
   */
  public static void injectMessageCommunicator(GlassResetDialogFragment instance,
      MessageCommunicator messageCommunicator) {
    instance.messageCommunicator = messageCommunicator;
  }
}
