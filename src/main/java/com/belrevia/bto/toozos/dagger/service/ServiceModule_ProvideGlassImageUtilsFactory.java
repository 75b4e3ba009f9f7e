/*
 * Supplies GlassImageUtils by passing a Context and a ReverseDistorter to
 * ServiceModule.provideGlassImageUtils. get() resolves both providers and goes through the static
 * helper, which a caller can also use directly with ready values.
 */
package com.belrevia.bto.toozos.dagger.service;

import android.content.Context;

import com.belrevia.bto.toozos.service.imagecorrection.ReverseDistorter;
import com.belrevia.bto.toozos.util.GlassImageUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideGlassImageUtilsFactory
    implements Factory<GlassImageUtils> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  /**
   * Resolved only inside get(), so no distorter is created when the factory is.
   */
  private final Provider<ReverseDistorter> reverseDistorterProvider;

  public ServiceModule_ProvideGlassImageUtilsFactory(
      ServiceModule module,
      Provider<Context> contextProvider,
      Provider<ReverseDistorter> reverseDistorterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.reverseDistorterProvider = reverseDistorterProvider;
  }

  @Override
  public GlassImageUtils get() {
    // The Context is taken from its provider before the distorter, following left-to-right
    // argument order. Each call repeats both lookups and the module call.
    return provideGlassImageUtils(
        module, contextProvider.get(), reverseDistorterProvider.get());
  }

  public static ServiceModule_ProvideGlassImageUtilsFactory create(
      ServiceModule module,
      Provider<Context> contextProvider,
      Provider<ReverseDistorter> reverseDistorterProvider) {
    return new ServiceModule_ProvideGlassImageUtilsFactory(
        module, contextProvider, reverseDistorterProvider);
  }

  public static GlassImageUtils provideGlassImageUtils(
      ServiceModule instance, Context context, ReverseDistorter reverseDistorter) {
    // Throws NullPointerException with the message below if the module yields null.
    return Preconditions.checkNotNull(
        instance.provideGlassImageUtils(context, reverseDistorter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
