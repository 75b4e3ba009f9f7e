// Stand-in for locationutils' LocationRequestCallback (com.dmgdesignuk.locationutils, not served by any registry):
// receives a location or the reason there is none.
package com.dmgdesignuk.locationutils.easylocationutility;

import android.location.Location;

public interface LocationRequestCallback {
    void onLocationResult(Location location);

    void onFailedRequest(String result);
}
