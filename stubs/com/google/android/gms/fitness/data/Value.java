// Stand-in for Google Fit's Value (Play services is an on-device host program this build lacks): one field's value
// in a data point.
package com.google.android.gms.fitness.data;

public final class Value {
    private double value;

    Value() {
    }

    public int asInt() {
        return (int) value;
    }

    public float asFloat() {
        return (float) value;
    }

    public void setInt(int value) {
        this.value = value;
    }

    public void setFloat(float value) {
        this.value = value;
    }
}
