/*
 * Assembles SettingsFeature objects from the stored SettingsParameters and
 * DoNotDisturbModeParameters providers. Each get call reads one value from each provider, settings
 * first, and passes both to the SettingsFeature constructor, producing a new feature every time.
 * newInstance does the same with values the caller supplies. create wraps the two providers in a
 * new factory and keeps no shared instance.
 */
package com.belrevia.bto.toozos.service.features;

import com.belrevia.bto.toozos.app.persistance.preferences.DoNotDisturbModeParameters;
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsFeature_Factory implements Factory<SettingsFeature> {

    private final Provider<SettingsParameters> settingsParametersProvider;
    private final Provider<DoNotDisturbModeParameters> doNotDisturbModeParametersProvider;

    public SettingsFeature_Factory(Provider<SettingsParameters> settingsParametersProvider, Provider<DoNotDisturbModeParameters> doNotDisturbModeParametersProvider) {
        this.settingsParametersProvider = settingsParametersProvider;
        this.doNotDisturbModeParametersProvider = doNotDisturbModeParametersProvider;
    }

    @Override
    public SettingsFeature get() {
        // Both providers are consulted on every call, so whatever they return at that moment is
        // what the next feature is built with.
        return new SettingsFeature(settingsParametersProvider.get(), doNotDisturbModeParametersProvider.get());
    }

    public static SettingsFeature_Factory create(Provider<SettingsParameters> settingsParametersProvider, Provider<DoNotDisturbModeParameters> doNotDisturbModeParametersProvider) {
        return new SettingsFeature_Factory(settingsParametersProvider, doNotDisturbModeParametersProvider);
    }

    public static SettingsFeature newInstance(SettingsParameters settingsParameters, DoNotDisturbModeParameters doNotDisturbModeParameters) {
        return new SettingsFeature(settingsParameters, doNotDisturbModeParameters);
    }

}
