// Stand-in for EasingInterpolator (com.daasuu.ei), not served by any registry: maps animation time through an Ease curve.
package com.daasuu.ei;

import android.view.animation.Interpolator;

public class EasingInterpolator implements Interpolator {
    private final Ease ease;

    public EasingInterpolator(Ease ease) {
        this.ease = ease;
    }

    @Override
    public float getInterpolation(float input) {
        switch (ease) {
            case CUBIC_IN:
                return input * input * input;
            default:
                return input;
        }
    }
}
