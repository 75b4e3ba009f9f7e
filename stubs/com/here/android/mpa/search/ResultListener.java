// Stands in for the HERE SDK (com.here.android.mpa, served by no registry): receives a search
// result.
package com.here.android.mpa.search;

public interface ResultListener<T> {
    void onCompleted(T data, ErrorCode error);
}
