/*
 * Dagger factory for AlertHandler. It keeps providers for a Context and a Bluetooth and passes
 * their current values to the AlertHandler constructor.
 */
package com.belrevia.bto.toozos.service.bluetooth;

import android.content.Context;

import com.belrevia.bto.lib.bluetooth.async.Bluetooth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertHandler_Factory implements Factory<AlertHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<Bluetooth> bluetoothProvider;

  public AlertHandler_Factory(Provider<Context> contextProvider,
      Provider<Bluetooth> bluetoothProvider) {
    this.contextProvider = contextProvider;
    this.bluetoothProvider = bluetoothProvider;
  }

  @Override
  public AlertHandler get() {
    // Context is read before Bluetooth, and both are fetched again on every get(); if either
    // fails, no AlertHandler is built.
    return newInstance(contextProvider.get(), bluetoothProvider.get());
  }

  public static AlertHandler_Factory create(Provider<Context> contextProvider,
      Provider<Bluetooth> bluetoothProvider) {
    return new AlertHandler_Factory(contextProvider, bluetoothProvider);
  }

  public static AlertHandler newInstance(Context context, Bluetooth bluetooth) {
    return new AlertHandler(context, bluetooth);
  }
}
