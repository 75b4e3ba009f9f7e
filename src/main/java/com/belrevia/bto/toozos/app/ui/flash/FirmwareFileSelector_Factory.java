/*
 * Builds FirmwareFileSelector instances for injection. get() takes a Context from the stored
 * provider and passes it to newInstance, which calls the constructor. newInstance can also be used
 * directly when a Context is already available.
 */
package com.belrevia.bto.toozos.app.ui.flash;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirmwareFileSelector_Factory implements Factory<FirmwareFileSelector> {
  private final Provider<Context> appContextProvider;

  public FirmwareFileSelector_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public FirmwareFileSelector get() {
    // A new FirmwareFileSelector is built on every get(); no instance is kept here.
    return newInstance(appContextProvider.get());
  }

  public static FirmwareFileSelector_Factory create(Provider<Context> appContextProvider) {
    return new FirmwareFileSelector_Factory(appContextProvider);
  }

  public static FirmwareFileSelector newInstance(Context appContext) {
    return new FirmwareFileSelector(appContext);
  }
}
