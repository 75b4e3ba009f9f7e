/*
 * Supplies ReverseDistorter objects, which need no inputs; create always returns the one static
 * factory, and get and newInstance each construct a new distorter.
 */
package com.belrevia.bto.toozos.service.imagecorrection;

import dagger.internal.Factory;

public final class ReverseDistorter_Factory implements Factory<ReverseDistorter> {

    private static final ReverseDistorter_Factory INSTANCE = new ReverseDistorter_Factory();

    @Override
    public ReverseDistorter get() {
        return new ReverseDistorter();
    }

    public static ReverseDistorter_Factory create() {
        return INSTANCE;
    }

    public static ReverseDistorter newInstance() {
        return new ReverseDistorter();
    }

}
