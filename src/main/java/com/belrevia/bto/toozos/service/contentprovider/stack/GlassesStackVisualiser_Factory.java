/*
 * Supplies GlassesStackVisualiser objects, which take no inputs; create always returns the one
 * static factory, while get and newInstance each construct a new visualiser on every call.
 */
package com.belrevia.bto.toozos.service.contentprovider.stack;

import dagger.internal.Factory;

public final class GlassesStackVisualiser_Factory implements Factory<GlassesStackVisualiser> {

    private static final GlassesStackVisualiser_Factory INSTANCE = new GlassesStackVisualiser_Factory();

    @Override
    public GlassesStackVisualiser get() {
        return new GlassesStackVisualiser();
    }

    public static GlassesStackVisualiser_Factory create() {
        return INSTANCE;
    }

    public static GlassesStackVisualiser newInstance() {
        return new GlassesStackVisualiser();
    }

}
