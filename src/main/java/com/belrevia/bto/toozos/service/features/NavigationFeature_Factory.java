/*
 * Produces NavigationFeature instances that depend only on an application Context. The provider
 * given to create or the constructor is queried once per get call, so every call yields a separate
 * feature object. newInstance is the direct route when a context is already at hand.
 */
package com.belrevia.bto.toozos.service.features;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationFeature_Factory implements Factory<NavigationFeature> {

    private final Provider<Context> appContextProvider;

    public NavigationFeature_Factory(Provider<Context> appContextProvider) {
        this.appContextProvider = appContextProvider;
    }

    @Override
    public NavigationFeature get() {
        return new NavigationFeature(appContextProvider.get());
    }

    public static NavigationFeature_Factory create(Provider<Context> appContextProvider) {
        return new NavigationFeature_Factory(appContextProvider);
    }

    public static NavigationFeature newInstance(Context appContext) {
        return new NavigationFeature(appContext);
    }

}
