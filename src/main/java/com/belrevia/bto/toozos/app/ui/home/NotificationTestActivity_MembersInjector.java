/*
 * Injects a NotificationTestActivity with the two fragment injectors of its base activity and a
 * message communicator. The providers passed at construction are held unchanged and queried once
 * each per injectMembers call. The base fields are set through the base-activity injector, and the
 * communicator through the static helper in this class.
 */
package com.belrevia.bto.toozos.app.ui.home;

import androidx.fragment.app.Fragment;

import com.belrevia.bto.toozos.managers.MessageCommunicator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class NotificationTestActivity_MembersInjector implements MembersInjector<NotificationTestActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<MessageCommunicator> messageCommunicatorProvider;

  /**
   * Saves the providers; nothing is resolved until injection.
   */
  public NotificationTestActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<MessageCommunicator> messageCommunicatorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.messageCommunicatorProvider = messageCommunicatorProvider;
  }

  public static MembersInjector<NotificationTestActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<MessageCommunicator> messageCommunicatorProvider) {
    return new NotificationTestActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, messageCommunicatorProvider);
  }

  @Override
  public void injectMembers(NotificationTestActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectMessageCommunicator(instance, messageCommunicatorProvider.get());
  }

  /**
   * Writes the field directly, null included. The activity's messageCommunicator must be visible
   * from this package, and callers may use this to set only that field.
   */
  public static void injectMessageCommunicator(NotificationTestActivity instance,
      MessageCommunicator messageCommunicator) {
    instance.messageCommunicator = messageCommunicator;
  }
}
