// Stand-in for Google Play services' RuntimeExecutionException (Play services is an on-device host program this
// build lacks): a failed task's cause, thrown by getResult.
package com.google.android.gms.tasks;

public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
