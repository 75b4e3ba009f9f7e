// Stand-in for Google Play services' LocationSettingsRequest (Play services is an on-device host program this build
// lacks): the location requests (and Bluetooth LE need) whose settings are to be checked; the stand-in's settings
// satisfy any of them.
package com.google.android.gms.location;

public final class LocationSettingsRequest {
    LocationSettingsRequest() {
    }

    public static final class Builder {
        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public Builder setNeedBle(boolean needBle) {
            return this;
        }

        public Builder setAlwaysShow(boolean show) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
