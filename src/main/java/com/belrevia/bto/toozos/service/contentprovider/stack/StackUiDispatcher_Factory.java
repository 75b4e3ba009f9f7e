/*
 * Builds StackUiDispatcher objects from a Context, a SettingsParameters and a GlassParameters. The
 * factory holds a provider for each of the three, and every get call pulls one value from each
 * provider, in that order, and passes them to the constructor. newInstance skips the providers and
 * takes values the caller already has. Unlike the no-argument factories, create builds a new
 * factory on each call rather than returning a shared one.
 */
package com.belrevia.bto.toozos.service.contentprovider.stack;

import android.content.Context;

import com.belrevia.bto.toozos.app.persistance.preferences.GlassParameters;
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StackUiDispatcher_Factory implements Factory<StackUiDispatcher> {

    private final Provider<Context> contextProvider;
    private final Provider<SettingsParameters> settingsParametersProvider;
    private final Provider<GlassParameters> glassParametersProvider;

    public StackUiDispatcher_Factory(Provider<Context> contextProvider, Provider<SettingsParameters> settingsParametersProvider, Provider<GlassParameters> glassParametersProvider) {
        this.contextProvider = contextProvider;
        this.settingsParametersProvider = settingsParametersProvider;
        this.glassParametersProvider = glassParametersProvider;
    }

    @Override
    public StackUiDispatcher get() {
        // A new dispatcher is built on every call, so whether its three inputs are shared between
        // dispatchers depends only on what the providers return.
        return new StackUiDispatcher(contextProvider.get(), settingsParametersProvider.get(), glassParametersProvider.get());
    }

    public static StackUiDispatcher_Factory create(Provider<Context> contextProvider, Provider<SettingsParameters> settingsParametersProvider, Provider<GlassParameters> glassParametersProvider) {
        return new StackUiDispatcher_Factory(contextProvider, settingsParametersProvider, glassParametersProvider);
    }

    public static StackUiDispatcher newInstance(Context context, SettingsParameters settingsParameters, GlassParameters glassParameters) {
        return new StackUiDispatcher(context, settingsParameters, glassParameters);
    }

}
