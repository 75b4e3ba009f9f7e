// Stand-in for Google Fit's Field (Play services is an on-device host program this build lacks): a named value of a
// data point, whole-numbered or not.
package com.google.android.gms.fitness.data;

public final class Field {
    public static final Field FIELD_STEPS = new Field("steps", false);
    public static final Field FIELD_CALORIES = new Field("calories", true);
    public static final Field FIELD_DISTANCE = new Field("distance", true);
    public static final Field FIELD_DURATION = new Field("duration", false);

    private final String name;
    private final boolean isFloat;

    private Field(String name, boolean isFloat) {
        this.name = name;
        this.isFloat = isFloat;
    }

    public String getName() {
        return name;
    }

    public boolean isFloat() {
        return isFloat;
    }
}
