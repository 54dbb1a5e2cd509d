// Stands in for the Places place type.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place {
    /**
     * Only four fields here; the SDK's Place.Field also has others, such as PHONE_NUMBER and
     * RATING.
     */
    public enum Field { ID, NAME, LAT_LNG, ADDRESS }

    public abstract String getId();

    public abstract String getName();

    public abstract LatLng getLatLng();

    public abstract String getAddress();
}
