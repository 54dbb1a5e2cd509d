// Stands in for the Maps map object (a renderer): takes the markers and camera moves the code sets.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {
    GoogleMap() {
    }

    public void addMarker(MarkerOptions options) {
    }

    public void moveCamera(CameraUpdate update) {
    }
}
