/*
 * Builds BluetoothManager for Dagger from five providers. get() reads all five and passes them, in
 * constructor order, to newInstance, and create wraps the providers in a new factory. No value is
 * kept between calls.
 */
package com.belrevia.bto.toozos.service.bluetooth;

import com.belrevia.bto.lib.bluetooth.async.Bluetooth;
import com.belrevia.bto.lib.protocol.validation.BluetoothMessageValidator;
import com.belrevia.bto.lib.time.DateTimeFormat;

import dagger.internal.Factory;

import io.reactivex.Observer;

import javax.inject.Provider;

public final class BluetoothManager_Factory implements Factory<BluetoothManager> {
  private final Provider<DateTimeFormat> dateTimeFormatProvider;

  private final Provider<Bluetooth> bluetoothProvider;

  private final Provider<BluetoothMessageValidator> bluetoothMessageValidatorProvider;

  private final Provider<AlertHandler> alertHandlerProvider;

  /**
   * The observer type comes from io.reactivex, not java.util, and a binding for Observer<String>
   * must exist in the graph for this factory to be usable.
   */
  private final Provider<Observer<String>> errorMessageObserverProvider;

  public BluetoothManager_Factory(Provider<DateTimeFormat> dateTimeFormatProvider,
      Provider<Bluetooth> bluetoothProvider,
      Provider<BluetoothMessageValidator> bluetoothMessageValidatorProvider,
      Provider<AlertHandler> alertHandlerProvider,
      Provider<Observer<String>> errorMessageObserverProvider) {
    this.dateTimeFormatProvider = dateTimeFormatProvider;
    this.bluetoothProvider = bluetoothProvider;
    this.bluetoothMessageValidatorProvider = bluetoothMessageValidatorProvider;
    this.alertHandlerProvider = alertHandlerProvider;
    this.errorMessageObserverProvider = errorMessageObserverProvider;
  }

  @Override
  public BluetoothManager get() {
    // The five values are fetched left to right on each call, and an exception from any provider
    // stops construction.
    return newInstance(dateTimeFormatProvider.get(), bluetoothProvider.get(), bluetoothMessageValidatorProvider.get(), alertHandlerProvider.get(), errorMessageObserverProvider.get());
  }

  public static BluetoothManager_Factory create(Provider<DateTimeFormat> dateTimeFormatProvider,
      Provider<Bluetooth> bluetoothProvider,
      Provider<BluetoothMessageValidator> bluetoothMessageValidatorProvider,
      Provider<AlertHandler> alertHandlerProvider,
      Provider<Observer<String>> errorMessageObserverProvider) {
    return new BluetoothManager_Factory(dateTimeFormatProvider, bluetoothProvider, bluetoothMessageValidatorProvider, alertHandlerProvider, errorMessageObserverProvider);
  }

  /**
   * The parameters mirror the BluetoothManager constructor one to one, and all five types differ,
   * so a reordered call fails to compile.
   */
  public static BluetoothManager newInstance(DateTimeFormat dateTimeFormat, Bluetooth bluetooth,
      BluetoothMessageValidator bluetoothMessageValidator, AlertHandler alertHandler,
      Observer<String> errorMessageObserver) {
    return new BluetoothManager(dateTimeFormat, bluetooth, bluetoothMessageValidator, alertHandler, errorMessageObserver);
  }
}
