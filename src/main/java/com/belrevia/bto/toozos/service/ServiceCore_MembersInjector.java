/*
 * Fills the injectable fields of an already created ServiceCore. Four providers are stored at
 * construction, and injectMembers reads each one once and assigns the result straight to the
 * matching field. Each static inject method sets one field and can be called on its own. Because
 * fields are assigned directly from this package, none of ServiceCore's four fields can be
 * private.
 */
package com.belrevia.bto.toozos.service;

import android.app.Notification;
import android.telephony.TelephonyManager;

import com.belrevia.bto.toozos.service.contentprovider.notification.call.ToozPhoneStateListener;
import com.belrevia.bto.toozos.service.messenger.IncomingMessageHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceCore_MembersInjector implements MembersInjector<ServiceCore> {
  /**
   * The injector holds providers rather than values, so each injectMembers call asks them afresh.
   */
  private final Provider<TelephonyManager> telephonyManagerProvider;

  private final Provider<IncomingMessageHandler> incomingMessageHandlerProvider;

  private final Provider<Notification> notificationProvider;

  private final Provider<ToozPhoneStateListener> phoneStateListenerProvider;

  public ServiceCore_MembersInjector(
      Provider<TelephonyManager> telephonyManagerProvider,
      Provider<IncomingMessageHandler> incomingMessageHandlerProvider,
      Provider<Notification> notificationProvider,
      Provider<ToozPhoneStateListener> phoneStateListenerProvider) {
    this.telephonyManagerProvider = telephonyManagerProvider;
    this.incomingMessageHandlerProvider = incomingMessageHandlerProvider;
    this.notificationProvider = notificationProvider;
    this.phoneStateListenerProvider = phoneStateListenerProvider;
  }

  /**
   * Does the same as the constructor but returns the injector typed as
   * MembersInjector<ServiceCore>.
   */
  public static MembersInjector<ServiceCore> create(
      Provider<TelephonyManager> telephonyManagerProvider,
      Provider<IncomingMessageHandler> incomingMessageHandlerProvider,
      Provider<Notification> notificationProvider,
      Provider<ToozPhoneStateListener> phoneStateListenerProvider) {
    return new ServiceCore_MembersInjector(telephonyManagerProvider, incomingMessageHandlerProvider, notificationProvider, phoneStateListenerProvider);
  }

  @Override
  public void injectMembers(ServiceCore instance) {
    // Fields are set in this order, and if a provider throws, the fields after it keep their
    // earlier values.
    injectTelephonyManager(instance, telephonyManagerProvider.get());
    injectIncomingMessageHandler(instance, incomingMessageHandlerProvider.get());
    injectNotification(instance, notificationProvider.get());
    injectPhoneStateListener(instance, phoneStateListenerProvider.get());
  }

  /**
   * Each static setter takes the value directly, with no provider, for callers that inject one
   * field by hand.
   */
  public static void injectTelephonyManager(ServiceCore instance, TelephonyManager telephonyManager) {
    instance.telephonyManager = telephonyManager;
  }

  public static void injectIncomingMessageHandler(ServiceCore instance, IncomingMessageHandler incomingMessageHandler) {
    instance.incomingMessageHandler = incomingMessageHandler;
  }

  public static void injectNotification(ServiceCore instance, Notification notification) {
    instance.notification = notification;
  }

  public static void injectPhoneStateListener(ServiceCore instance, ToozPhoneStateListener phoneStateListener) {
    instance.phoneStateListener = phoneStateListener;
  }
}
