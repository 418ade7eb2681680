// Stand-in for the Google Maps Android API, which no package registry serves. It keeps only the
// members that this app calls, and draws no map: SupportMapFragment lists the markers as text.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Makes camera moves. */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }
}
