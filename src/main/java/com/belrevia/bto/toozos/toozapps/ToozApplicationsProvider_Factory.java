/*
 * Creates ToozApplicationsProvider objects from a Context. The factory keeps only the context
 * provider, and each get call reads a context from it and constructs a new
 * ToozApplicationsProvider. newInstance takes the context directly, and create returns a new
 * factory for the given provider.
 */
package com.belrevia.bto.toozos.toozapps;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToozApplicationsProvider_Factory implements Factory<ToozApplicationsProvider> {

    private final Provider<Context> contextProvider;

    public ToozApplicationsProvider_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ToozApplicationsProvider get() {
        return new ToozApplicationsProvider(contextProvider.get());
    }

    public static ToozApplicationsProvider_Factory create(Provider<Context> contextProvider) {
        return new ToozApplicationsProvider_Factory(contextProvider);
    }

    public static ToozApplicationsProvider newInstance(Context context) {
        return new ToozApplicationsProvider(context);
    }

}
