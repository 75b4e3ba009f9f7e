/*
 * Creates ClockFeature objects from an application Context. get pulls the context from the stored
 * provider on each call and builds a new feature, while newInstance takes the context directly.
 * create returns a new factory around the given provider.
 */
package com.belrevia.bto.toozos.service.features;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClockFeature_Factory implements Factory<ClockFeature> {

    private final Provider<Context> appContextProvider;

    public ClockFeature_Factory(Provider<Context> appContextProvider) {
        this.appContextProvider = appContextProvider;
    }

    @Override
    public ClockFeature get() {
        return new ClockFeature(appContextProvider.get());
    }

    public static ClockFeature_Factory create(Provider<Context> appContextProvider) {
        return new ClockFeature_Factory(appContextProvider);
    }

    public static ClockFeature newInstance(Context appContext) {
        return new ClockFeature(appContext);
    }

}
