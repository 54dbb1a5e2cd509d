// Stands in for the Maps camera move.
package com.google.android.gms.maps;

public final class CameraUpdate {
    CameraUpdate() {
    }
}
