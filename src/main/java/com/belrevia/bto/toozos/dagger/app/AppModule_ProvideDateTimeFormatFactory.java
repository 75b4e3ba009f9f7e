/*
 * Supplies DateTimeFormat to Dagger by calling AppModule.provideDateTimeFormat on every get(),
 * with no caching in this class.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.lib.time.DateTimeFormat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDateTimeFormatFactory implements Factory<DateTimeFormat> {
  private final AppModule module;

  public AppModule_ProvideDateTimeFormatFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DateTimeFormat get() {
    return provideDateTimeFormat(module);
  }

  public static AppModule_ProvideDateTimeFormatFactory create(AppModule module) {
    return new AppModule_ProvideDateTimeFormatFactory(module);
  }

  public static DateTimeFormat provideDateTimeFormat(AppModule instance) {
    // A null from the module triggers a NullPointerException with this message instead of being
    // handed to consumers.
    return Preconditions.checkNotNull(instance.provideDateTimeFormat(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
