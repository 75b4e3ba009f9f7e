/*
 * Makes WeatherFeature objects that take an application Context. get asks the held provider for
 * the context each time and constructs a new feature, and newInstance constructs one from a
 * context passed in. create returns a fresh factory wrapping the provider.
 */
package com.belrevia.bto.toozos.service.features;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherFeature_Factory implements Factory<WeatherFeature> {

    private final Provider<Context> appContextProvider;

    public WeatherFeature_Factory(Provider<Context> appContextProvider) {
        this.appContextProvider = appContextProvider;
    }

    @Override
    public WeatherFeature get() {
        return new WeatherFeature(appContextProvider.get());
    }

    public static WeatherFeature_Factory create(Provider<Context> appContextProvider) {
        return new WeatherFeature_Factory(appContextProvider);
    }

    public static WeatherFeature newInstance(Context appContext) {
        return new WeatherFeature(appContext);
    }

}
