// Stand-in for locationutils' EasyAddressUtility (com.dmgdesignuk.locationutils, not served by any registry): one
// element of the address at a location, from Android's Geocoder.
package com.dmgdesignuk.locationutils.easyaddressutility;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import com.dmgdesignuk.locationutils.R;
import java.io.IOException;
import java.util.List;

public class EasyAddressUtility {
    public static final int FEATURE_NAME = 0;
    public static final int LOCALITY = 1;
    public static final int ADMIN_AREA = 2;
    public static final int SUB_ADMIN_AREA = 3;
    public static final int COUNTRY_NAME = 4;
    public static final int COUNTRY_CODE = 5;
    public static final int POSTAL_CODE = 6;
    public static final int SUB_LOCALITY = 7;
    public static final int SUB_THOROUGHFARE = 8;
    public static final int THOROUGHFARE = 9;

    private final Context context;
    private final Geocoder geocoder;

    public EasyAddressUtility(Context context) {
        this(context, new Geocoder(context));
    }

    /** Stand-in only: a run may hand in the Geocoder to ask. */
    public EasyAddressUtility(Context context, Geocoder geocoder) {
        this.context = context;
        this.geocoder = geocoder;
    }

    /**
     * The element (one of the constants above) of the first address the Geocoder finds at the location; null when
     * the address lacks it. An unknown element, or no Geocoder answer, gives the matching library string.
     */
    public String getAddressElement(int element, Location location) {
        if (element < FEATURE_NAME || element > THOROUGHFARE) {
            return context.getString(R.string.deviceLocationUtil_geocoder_invalid_element);
        }
        List<Address> addresses = null;
        if (Geocoder.isPresent()) {
            try {
                addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            } catch (IOException e) {
                // the Geocoder's service could not be reached: no answer
            }
        }
        if (addresses == null || addresses.isEmpty()) {
            return context.getString(R.string.deviceLocationUtil_geocoder_not_available);
        }
        Address address = addresses.get(0);
        switch (element) {
            case FEATURE_NAME: return address.getFeatureName();
            case LOCALITY: return address.getLocality();
            case ADMIN_AREA: return address.getAdminArea();
            case SUB_ADMIN_AREA: return address.getSubAdminArea();
            case COUNTRY_NAME: return address.getCountryName();
            case COUNTRY_CODE: return address.getCountryCode();
            case POSTAL_CODE: return address.getPostalCode();
            case SUB_LOCALITY: return address.getSubLocality();
            case SUB_THOROUGHFARE: return address.getSubThoroughfare();
            default: return address.getThoroughfare();
        }
    }
}
