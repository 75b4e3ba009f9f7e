/*
 * Supplies a ToozPhoneStateListener to Dagger's object graph by handing the work to
 * AppModule.providePhoneStateListener. The constructor and create() only store the module and four
 * providers. No dependency is resolved until get() runs. get() then pulls the Context, PhoneState,
 * SettingsParameters and DoNotDisturbModeParameters and passes them to the static
 * providePhoneStateListener, which refuses a null result.
 */
package com.belrevia.bto.toozos.dagger.app;

import android.content.Context;

import com.belrevia.bto.toozos.app.persistance.preferences.DoNotDisturbModeParameters;
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters;
import com.belrevia.bto.toozos.service.contentprovider.notification.call.PhoneState;
import com.belrevia.bto.toozos.service.contentprovider.notification.call.ToozPhoneStateListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePhoneStateListenerFactory implements Factory<ToozPhoneStateListener> {
  /**
   * Module whose providePhoneStateListener method builds the listener; the same module object
   * serves every get().
   */
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PhoneState> phoneStateProvider;

  private final Provider<SettingsParameters> settingsParametersProvider;

  private final Provider<DoNotDisturbModeParameters> dndModeParametersProvider;

  /**
   * Only keeps references, so creating the factory never touches the four bindings behind these
   * providers.
   */
  public AppModule_ProvidePhoneStateListenerFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<PhoneState> phoneStateProvider,
      Provider<SettingsParameters> settingsParametersProvider,
      Provider<DoNotDisturbModeParameters> dndModeParametersProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.phoneStateProvider = phoneStateProvider;
    this.settingsParametersProvider = settingsParametersProvider;
    this.dndModeParametersProvider = dndModeParametersProvider;
  }

  @Override
  public ToozPhoneStateListener get() {
    // Providers are read left to right in argument order, so if one throws, the later ones are not
    // called. Nothing is cached here, so each get() runs the module method again.
    return providePhoneStateListener(
        module,
        contextProvider.get(),
        phoneStateProvider.get(),
        settingsParametersProvider.get(),
        dndModeParametersProvider.get());
  }

  public static AppModule_ProvidePhoneStateListenerFactory create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<PhoneState> phoneStateProvider,
      Provider<SettingsParameters> settingsParametersProvider,
      Provider<DoNotDisturbModeParameters> dndModeParametersProvider) {
    return new AppModule_ProvidePhoneStateListenerFactory(
        module,
        contextProvider,
        phoneStateProvider,
        settingsParametersProvider,
        dndModeParametersProvider);
  }

  /**
   * Static path for callers that already hold the module and all four dependencies and need no
   * factory instance.
   */
  public static ToozPhoneStateListener providePhoneStateListener(
      AppModule instance,
      Context context,
      PhoneState phoneState,
      SettingsParameters settingsParameters,
      DoNotDisturbModeParameters dndModeParameters) {
    // Throws NullPointerException with this message if the module method returns null, so
    // consumers never receive a null listener.
    return Preconditions.checkNotNull(
        instance.providePhoneStateListener(
            context, phoneState, settingsParameters, dndModeParameters),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
