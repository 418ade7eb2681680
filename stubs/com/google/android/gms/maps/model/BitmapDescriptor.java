// Stand-in for the Google Maps Android API, which no package registry serves. It keeps only the
// members that this app calls, and draws no map: SupportMapFragment lists the markers as text.
package com.google.android.gms.maps.model;

/** A marker's image; the stand-in draws none. */
public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
