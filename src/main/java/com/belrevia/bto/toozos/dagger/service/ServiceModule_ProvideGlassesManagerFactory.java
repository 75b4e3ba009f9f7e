/*
 * Builds GlassesManager instances from seven dependencies by delegating to
 * ServiceModule.provideGlassesManager. The dependencies arrive as Providers that are held
 * unresolved until get() runs. At that point each provider is asked for a value and the results go
 * to the static provideGlassesManager helper. That helper can also be called on its own with
 * values the caller already holds, and it rejects a null result from the module. Nothing is cached
 * between calls.
 */
package com.belrevia.bto.toozos.dagger.service;

import android.content.Context;
import android.telecom.TelecomManager;

import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters;
import com.belrevia.bto.toozos.managers.GlassesManager;
import com.belrevia.bto.toozos.service.bluetooth.BluetoothManager;
import com.belrevia.bto.toozos.service.contentprovider.notification.call.PhoneState;
import com.belrevia.bto.toozos.service.glasses.GlassesButtonsEventHandler;
import com.belrevia.bto.toozos.util.GlassImageUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideGlassesManagerFactory
    implements Factory<GlassesManager> {
  /**
   * Module whose provideGlassesManager performs the construction for every get() call.
   */
  private final ServiceModule module;

  /**
   * The seven provider fields below are stored exactly in constructor order and are only read
   * inside get().
   */
  private final Provider<BluetoothManager> bluetoothManagerProvider;

  private final Provider<GlassesButtonsEventHandler> glassesButtonsEventHandlerProvider;

  private final Provider<GlassImageUtils> glassImageUtilsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TelecomManager> telecomManagerProvider;

  private final Provider<PhoneState> phoneStateProvider;

  private final Provider<SettingsParameters> settingsParametersProvider;

  public ServiceModule_ProvideGlassesManagerFactory(
      ServiceModule module,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<GlassesButtonsEventHandler> glassesButtonsEventHandlerProvider,
      Provider<GlassImageUtils> glassImageUtilsProvider,
      Provider<Context> contextProvider,
      Provider<TelecomManager> telecomManagerProvider,
      Provider<PhoneState> phoneStateProvider,
      Provider<SettingsParameters> settingsParametersProvider) {
    this.module = module;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
    this.glassesButtonsEventHandlerProvider = glassesButtonsEventHandlerProvider;
    this.glassImageUtilsProvider = glassImageUtilsProvider;
    this.contextProvider = contextProvider;
    this.telecomManagerProvider = telecomManagerProvider;
    this.phoneStateProvider = phoneStateProvider;
    this.settingsParametersProvider = settingsParametersProvider;
  }

  @Override
  public GlassesManager get() {
    // Arguments are evaluated left to right, so this order fixes the resolution order. The
    // Bluetooth manager comes first, then the button handler, image utilities, context, telecom
    // manager and phone state, with the settings last. If any provider throws, the ones after it
    // are not called and no GlassesManager is built.
    return provideGlassesManager(
        module,
        bluetoothManagerProvider.get(),
        glassesButtonsEventHandlerProvider.get(),
        glassImageUtilsProvider.get(),
        contextProvider.get(),
        telecomManagerProvider.get(),
        phoneStateProvider.get(),
        settingsParametersProvider.get());
  }

  /**
   * Static counterpart of the constructor; it stores the providers without resolving any of them.
   */
  public static ServiceModule_ProvideGlassesManagerFactory create(
      ServiceModule module,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<GlassesButtonsEventHandler> glassesButtonsEventHandlerProvider,
      Provider<GlassImageUtils> glassImageUtilsProvider,
      Provider<Context> contextProvider,
      Provider<TelecomManager> telecomManagerProvider,
      Provider<PhoneState> phoneStateProvider,
      Provider<SettingsParameters> settingsParametersProvider) {
    return new ServiceModule_ProvideGlassesManagerFactory(
        module,
        bluetoothManagerProvider,
        glassesButtonsEventHandlerProvider,
        glassImageUtilsProvider,
        contextProvider,
        telecomManagerProvider,
        phoneStateProvider,
        settingsParametersProvider);
  }

  public static GlassesManager provideGlassesManager(
      ServiceModule instance,
      BluetoothManager bluetoothManager,
      GlassesButtonsEventHandler glassesButtonsEventHandler,
      GlassImageUtils glassImageUtils,
      Context context,
      TelecomManager telecomManager,
      PhoneState phoneState,
      SettingsParameters settingsParameters) {
    // A null from the module turns into a NullPointerException with this message, so callers of
    // get() never receive null.
    return Preconditions.checkNotNull(
        instance.provideGlassesManager(
            bluetoothManager,
            glassesButtonsEventHandler,
            glassImageUtils,
            context,
            telecomManager,
            phoneState,
            settingsParameters),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
