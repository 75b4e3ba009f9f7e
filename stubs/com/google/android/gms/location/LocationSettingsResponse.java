// Stand-in for Google Play services' LocationSettingsResponse (Play services is an on-device host program this build
// lacks): the answer that the checked location settings are satisfied.
package com.google.android.gms.location;

public class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
