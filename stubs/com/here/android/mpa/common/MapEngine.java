// Stands in for the HERE SDK (com.here.android.mpa, served by no registry): the engine has nothing
// to load, so init keeps the context (guidance reads device positions through it) and reports
// success on the main looper, after the caller's setup has run, as the engine's own init does.
package com.here.android.mpa.common;

import android.os.Handler;
import android.os.Looper;
import android.content.Context;

public class MapEngine {
    private static final MapEngine INSTANCE = new MapEngine();
    private Context context;

    public static MapEngine getInstance() {
        return INSTANCE;
    }

    public void init(ApplicationContext applicationContext, OnEngineInitListener listener) {
        context = applicationContext.getContext();
        new Handler(Looper.getMainLooper()).post(() -> listener.onEngineInitializationCompleted(OnEngineInitListener.Error.NONE));
    }

    public Context getContext() {
        return context;
    }
}
