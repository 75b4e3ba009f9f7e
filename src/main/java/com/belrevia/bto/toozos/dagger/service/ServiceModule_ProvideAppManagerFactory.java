/*
 * Builds AppManager instances for Dagger by forwarding six dependencies to
 * ServiceModule.provideAppManager. A caller either holds an instance and calls get(), which pulls
 * a value from each stored Provider and then delegates, or calls the static provideAppManager with
 * values it already has. Both paths end in the same null check. The class keeps no state besides
 * the module and the providers it was given, and it caches nothing between calls.
 */
package com.belrevia.bto.toozos.dagger.service;

import com.belrevia.bto.toozos.managers.AppManager;
import com.belrevia.bto.toozos.managers.GlassesManager;
import com.belrevia.bto.toozos.service.bluetooth.BluetoothManager;
import com.belrevia.bto.toozos.service.contentprovider.ContentProviderManager;
import com.belrevia.bto.toozos.service.contentprovider.notification.call.PhoneState;
import com.belrevia.bto.toozos.service.contentprovider.stack.StackManager;
import com.belrevia.bto.toozos.service.contentprovider.stack.StackUiDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideAppManagerFactory implements Factory<AppManager> {
  /**
   * Module whose provideAppManager does the real construction; every get() call goes through this
   * same instance.
   */
  private final ServiceModule module;

  /**
   * Each of these providers is queried once per get() call and never at construction time, so
   * creating the factory does not build any dependency.
   */
  private final Provider<GlassesManager> glassesManagerProvider;

  private final Provider<ContentProviderManager> contentProviderManagerProvider;

  private final Provider<StackManager> stackManagerProvider;

  private final Provider<BluetoothManager> bluetoothManagerProvider;

  private final Provider<StackUiDispatcher> stackUiDispatcherProvider;

  private final Provider<PhoneState> phoneStateProvider;

  public ServiceModule_ProvideAppManagerFactory(
      ServiceModule module,
      Provider<GlassesManager> glassesManagerProvider,
      Provider<ContentProviderManager> contentProviderManagerProvider,
      Provider<StackManager> stackManagerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<StackUiDispatcher> stackUiDispatcherProvider,
      Provider<PhoneState> phoneStateProvider) {
    this.module = module;
    this.glassesManagerProvider = glassesManagerProvider;
    this.contentProviderManagerProvider = contentProviderManagerProvider;
    this.stackManagerProvider = stackManagerProvider;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
    this.stackUiDispatcherProvider = stackUiDispatcherProvider;
    this.phoneStateProvider = phoneStateProvider;
  }

  @Override
  public AppManager get() {
    // Java evaluates the arguments left to right, so the glasses manager is resolved first and the
    // phone state last. An exception from one provider stops the call before the later providers
    // are touched.
    return provideAppManager(
        module,
        glassesManagerProvider.get(),
        contentProviderManagerProvider.get(),
        stackManagerProvider.get(),
        bluetoothManagerProvider.get(),
        stackUiDispatcherProvider.get(),
        phoneStateProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it only stores the providers.
   */
  public static ServiceModule_ProvideAppManagerFactory create(
      ServiceModule module,
      Provider<GlassesManager> glassesManagerProvider,
      Provider<ContentProviderManager> contentProviderManagerProvider,
      Provider<StackManager> stackManagerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<StackUiDispatcher> stackUiDispatcherProvider,
      Provider<PhoneState> phoneStateProvider) {
    return new ServiceModule_ProvideAppManagerFactory(
        module,
        glassesManagerProvider,
        contentProviderManagerProvider,
        stackManagerProvider,
        bluetoothManagerProvider,
        stackUiDispatcherProvider,
        phoneStateProvider);
  }

  public static AppManager provideAppManager(
      ServiceModule instance,
      GlassesManager glassesManager,
      ContentProviderManager contentProviderManager,
      StackManager stackManager,
      BluetoothManager bluetoothManager,
      StackUiDispatcher stackUiDispatcher,
      PhoneState phoneState) {
    // Fails with a NullPointerException carrying this message if the module returns null;
    // otherwise it hands back the module's result as is.
    return Preconditions.checkNotNull(
        instance.provideAppManager(
            glassesManager,
            contentProviderManager,
            stackManager,
            bluetoothManager,
            stackUiDispatcher,
            phoneState),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
