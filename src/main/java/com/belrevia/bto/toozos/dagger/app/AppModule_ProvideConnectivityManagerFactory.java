/*
 * Builds a ConnectivityManager for Dagger from five dependencies: a Context, GlassParameters, a
 * MessageCoordinator, a MessageCommunicator and a BluetoothAdapter. The constructor stores the
 * module and one Provider per dependency. get() pulls a value from each provider and passes them,
 * together with the module, to the static provideConnectivityManager. That method calls
 * AppModule.provideConnectivityManager and rejects a null result. Nothing is cached here, so each
 * get() call repeats the whole chain.
 */
package com.belrevia.bto.toozos.dagger.app;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.belrevia.bto.toozos.app.persistance.preferences.GlassParameters;
import com.belrevia.bto.toozos.managers.MessageCommunicator;
import com.belrevia.bto.toozos.managers.MessageCoordinator;
import com.belrevia.bto.toozos.managers.connectivity.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<GlassParameters> glassParametersProvider;

  private final Provider<MessageCoordinator> messageCoordinatorProvider;

  private final Provider<MessageCommunicator> messageCommunicatorProvider;

  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  /**
   * Stores providers, not values, so no dependency is resolved when the factory is constructed.
   */
  public AppModule_ProvideConnectivityManagerFactory(AppModule module,
                                                     Provider<Context> contextProvider,
                                                     Provider<GlassParameters> glassParametersProvider,
                                                     Provider<MessageCoordinator> messageCoordinatorProvider,
                                                     Provider<MessageCommunicator> messageCommunicatorProvider,
                                                     Provider<BluetoothAdapter> bluetoothAdapterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.glassParametersProvider = glassParametersProvider;
    this.messageCoordinatorProvider = messageCoordinatorProvider;
    this.messageCommunicatorProvider = messageCommunicatorProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
  }

  @Override
  public ConnectivityManager get() {
    // Providers are read left to right in the order of the module method's parameters, one get()
    // each per call. A provider that throws stops construction before the module method runs.
    return provideConnectivityManager(module, contextProvider.get(), glassParametersProvider.get(), messageCoordinatorProvider.get(), messageCommunicatorProvider.get(), bluetoothAdapterProvider.get());
  }

  public static AppModule_ProvideConnectivityManagerFactory create(AppModule module,
                                                                   Provider<Context> contextProvider,
                                                                   Provider<GlassParameters> glassParametersProvider,
                                                                   Provider<MessageCoordinator> messageCoordinatorProvider,
                                                                   Provider<MessageCommunicator> messageCommunicatorProvider,
                                                                   Provider<BluetoothAdapter> bluetoothAdapterProvider) {
    // Static equivalent of the constructor. It takes the providers rather than their values, so
    // resolution is deferred until get().
    return new AppModule_ProvideConnectivityManagerFactory(module, contextProvider, glassParametersProvider, messageCoordinatorProvider, messageCommunicatorProvider, bluetoothAdapterProvider);
  }

  public static ConnectivityManager provideConnectivityManager(AppModule instance, Context context,
                                                                GlassParameters glassParameters,
                                                                MessageCoordinator messageCoordinator,
                                                                MessageCommunicator messageCommunicator,
                                                                BluetoothAdapter bluetoothAdapter) {
    // Arguments are forwarded unchanged, so a null from any provider reaches the module method.
    // Only the returned manager is null-checked, and a null there throws a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(instance.provideConnectivityManager(context, glassParameters, messageCoordinator, messageCommunicator, bluetoothAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
