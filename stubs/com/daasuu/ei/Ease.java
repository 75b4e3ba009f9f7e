// Stand-in for EasingInterpolator's Ease (com.daasuu.ei), not served by any registry: the curves the app uses.
package com.daasuu.ei;

public enum Ease {
    LINEAR,
    CUBIC_IN
}
