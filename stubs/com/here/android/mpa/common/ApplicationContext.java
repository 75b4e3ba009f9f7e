// Stands in for the HERE SDK (com.here.android.mpa, served by no registry): the context that
// MapEngine.init is given.
package com.here.android.mpa.common;

import android.content.Context;

public class ApplicationContext {
    private final Context context;

    public ApplicationContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
