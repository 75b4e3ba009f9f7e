/*
 * Assembles a FeatureLocator for Dagger from five feature objects: clock, weather, navigation,
 * daily activity and settings. The constructor keeps the module and one Provider per feature.
 * get() resolves each provider once and hands the values to the static provideFeatureLocator,
 * which calls AppModule.provideFeatureLocator and rejects a null result. No instance is kept here,
 * so every get() call resolves all five features again and calls the module again.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.service.features.ClockFeature;
import com.belrevia.bto.toozos.service.features.DailyActivityFeature;
import com.belrevia.bto.toozos.service.features.FeatureLocator;
import com.belrevia.bto.toozos.service.features.NavigationFeature;
import com.belrevia.bto.toozos.service.features.SettingsFeature;
import com.belrevia.bto.toozos.service.features.WeatherFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFeatureLocatorFactory implements Factory<FeatureLocator> {
  private final AppModule module;

  /**
   * Each feature field is a Provider, so the feature is looked up lazily, once per get() call.
   */
  private final Provider<ClockFeature> clockFeatureProvider;

  private final Provider<WeatherFeature> weatherFeatureProvider;

  private final Provider<NavigationFeature> navigationFeatureProvider;

  private final Provider<DailyActivityFeature> dailyActivityFeatureProvider;

  private final Provider<SettingsFeature> settingsFeatureProvider;

  /**
   * Only stores the providers; no feature is created until get() runs.
   */
  public AppModule_ProvideFeatureLocatorFactory(AppModule module,
                                                Provider<ClockFeature> clockFeatureProvider,
                                                Provider<WeatherFeature> weatherFeatureProvider,
                                                Provider<NavigationFeature> navigationFeatureProvider,
                                                Provider<DailyActivityFeature> dailyActivityFeatureProvider,
                                                Provider<SettingsFeature> settingsFeatureProvider) {
    this.module = module;
    this.clockFeatureProvider = clockFeatureProvider;
    this.weatherFeatureProvider = weatherFeatureProvider;
    this.navigationFeatureProvider = navigationFeatureProvider;
    this.dailyActivityFeatureProvider = dailyActivityFeatureProvider;
    this.settingsFeatureProvider = settingsFeatureProvider;
  }

  @Override
  public FeatureLocator get() {
    // Providers are resolved in parameter order, clock first and settings last. If an earlier
    // provider fails, the later ones are never asked.
    return provideFeatureLocator(module, clockFeatureProvider.get(), weatherFeatureProvider.get(), navigationFeatureProvider.get(), dailyActivityFeatureProvider.get(), settingsFeatureProvider.get());
  }

  public static AppModule_ProvideFeatureLocatorFactory create(AppModule module,
                                                              Provider<ClockFeature> clockFeatureProvider,
                                                              Provider<WeatherFeature> weatherFeatureProvider,
                                                              Provider<NavigationFeature> navigationFeatureProvider,
                                                              Provider<DailyActivityFeature> dailyActivityFeatureProvider,
                                                              Provider<SettingsFeature> settingsFeatureProvider) {
    // Same as the constructor. Callers pass providers here so that resolution waits until get().
    return new AppModule_ProvideFeatureLocatorFactory(module, clockFeatureProvider, weatherFeatureProvider, navigationFeatureProvider, dailyActivityFeatureProvider, settingsFeatureProvider);
  }

  public static FeatureLocator provideFeatureLocator(AppModule instance,
                                                      ClockFeature clockFeature,
                                                      WeatherFeature weatherFeature,
                                                      NavigationFeature navigationFeature,
                                                      DailyActivityFeature dailyActivityFeature,
                                                      SettingsFeature settingsFeature) {
    // The features are forwarded without checks. Only the locator returned by the module is
    // tested, and a null there becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFeatureLocator(clockFeature, weatherFeature, navigationFeature, dailyActivityFeature, settingsFeature), "Cannot return null from a non-@Nullable @Provides method");
  }
}
