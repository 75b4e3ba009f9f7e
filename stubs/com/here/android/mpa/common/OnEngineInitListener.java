// Stands in for the HERE SDK (com.here.android.mpa, served by no registry): told when the map
// engine is ready.
package com.here.android.mpa.common;

public interface OnEngineInitListener {
    enum Error { NONE }

    void onEngineInitializationCompleted(Error error);
}
