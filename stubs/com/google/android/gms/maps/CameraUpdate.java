// Stand-in for the Google Maps Android API, which no package registry serves. It keeps only the
// members that this app calls, and draws no map: SupportMapFragment lists the markers as text.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Where the camera is to look, and at which zoom. */
public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
