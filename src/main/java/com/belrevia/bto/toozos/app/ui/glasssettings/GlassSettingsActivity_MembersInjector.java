/*
 * Wires five dependencies into a GlassSettingsActivity. Two of them, the support and framework
 * fragment injectors, belong to the base activity and go through its injector. The other three,
 * glass parameters, connectivity manager and multiprocess preferences, are written by the static
 * helpers here. All five providers are kept from construction and called only when injectMembers
 * runs, once per call. Each helper sets a single field, so callers can fill any one field without
 * the providers.
 */
package com.belrevia.bto.toozos.app.ui.glasssettings;

import androidx.fragment.app.Fragment;

import com.belrevia.bto.toozos.app.persistance.preferences.GlassParameters;
import com.belrevia.bto.toozos.managers.connectivity.ConnectivityManager;
import com.belrevia.bto.toozos.util.MultiprocessPreferences.MultiprocessSharedPreferences;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class GlassSettingsActivity_MembersInjector implements MembersInjector<GlassSettingsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<GlassParameters> glassParametersProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<MultiprocessSharedPreferences> preferencesProvider;

  /**
   * Holds the providers in the order they are passed. This order matches the argument order of
   * create and the order of the fields.
   */
  public GlassSettingsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<GlassParameters> glassParametersProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<MultiprocessSharedPreferences> preferencesProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.glassParametersProvider = glassParametersProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<GlassSettingsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<GlassParameters> glassParametersProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<MultiprocessSharedPreferences> preferencesProvider) {
    return new GlassSettingsActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, glassParametersProvider, connectivityManagerProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(GlassSettingsActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectGlassParameters(instance, glassParametersProvider.get());
    injectConnectivityManager(instance, connectivityManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * The three helpers below write straight into fields of the activity. Those fields must be
   * reachable from this package, and null values are stored unchanged.
   */
  public static void injectGlassParameters(GlassSettingsActivity instance,
      GlassParameters glassParameters) {
    instance.glassParameters = glassParameters;
  }

  public static void injectConnectivityManager(GlassSettingsActivity instance,
      ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }

  public static void injectPreferences(GlassSettingsActivity instance,
      MultiprocessSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
