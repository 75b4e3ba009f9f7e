// Stand-in for Google Play services' OnCompleteListener (Play services is an on-device host program this build lacks).
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
