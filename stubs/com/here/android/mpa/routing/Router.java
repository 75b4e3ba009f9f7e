// Stands in for the HERE SDK (com.here.android.mpa, served by no registry): the callback of a route
// calculation.
package com.here.android.mpa.routing;

public interface Router<T, E> {
    interface Listener<T, E> {
        void onProgress(int percentage);

        void onCalculateRouteFinished(T result, E error);
    }
}
