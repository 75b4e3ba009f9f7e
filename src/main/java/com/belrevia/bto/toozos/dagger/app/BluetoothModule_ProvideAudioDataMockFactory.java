/*
 * Supplies an AudioDataMock to Dagger by calling BluetoothModule.provideAudioDataMock with the
 * application Context taken from its provider. The static provideAudioDataMock rejects a null
 * result.
 */
package com.belrevia.bto.toozos.dagger.app;

import android.content.Context;

import com.belrevia.bto.toozos.bluetooth.mock.AudioDataMock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BluetoothModule_ProvideAudioDataMockFactory
    implements Factory<AudioDataMock> {
  private final BluetoothModule module;

  /**
   * Read only inside get(), so building this factory does not require the Context binding to be
   * ready.
   */
  private final Provider<Context> appContextProvider;

  public BluetoothModule_ProvideAudioDataMockFactory(
      BluetoothModule module, Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AudioDataMock get() {
    return provideAudioDataMock(module, appContextProvider.get());
  }

  public static BluetoothModule_ProvideAudioDataMockFactory create(
      BluetoothModule module, Provider<Context> appContextProvider) {
    return new BluetoothModule_ProvideAudioDataMockFactory(module, appContextProvider);
  }

  public static AudioDataMock provideAudioDataMock(BluetoothModule instance,
      Context appContext) {
    // A null from the module method becomes a NullPointerException carrying this message instead
    // of reaching the consumer.
    return Preconditions.checkNotNull(
        instance.provideAudioDataMock(appContext),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
