// Stand-in for Google Play services' PendingResult (Play services is an on-device host program this build lacks):
// the result of a client call, which the stand-ins carry out at once.
package com.google.android.gms.common.api;

public class PendingResult<R> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public R await() {
        return result;
    }
}
