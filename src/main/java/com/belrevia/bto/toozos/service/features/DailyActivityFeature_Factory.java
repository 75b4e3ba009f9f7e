/*
 * Builds a new DailyActivityFeature on each get call, passing the Context obtained from the
 * provider captured at construction. newInstance does the same with a context supplied by the
 * caller, bypassing the provider, and create wraps a provider in a fresh factory.
 */
package com.belrevia.bto.toozos.service.features;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyActivityFeature_Factory implements Factory<DailyActivityFeature> {

    private final Provider<Context> appContextProvider;

    public DailyActivityFeature_Factory(Provider<Context> appContextProvider) {
        this.appContextProvider = appContextProvider;
    }

    @Override
    public DailyActivityFeature get() {
        return new DailyActivityFeature(appContextProvider.get());
    }

    public static DailyActivityFeature_Factory create(Provider<Context> appContextProvider) {
        return new DailyActivityFeature_Factory(appContextProvider);
    }

    public static DailyActivityFeature newInstance(Context appContext) {
        return new DailyActivityFeature(appContext);
    }

}
