// Stand-in for the Google Maps Android API, which no package registry serves. It keeps only the
// members that this app calls, and draws no map: SupportMapFragment lists the markers as text.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/** The map's content: its markers and the camera. The fragment's view shows them as text. */
public final class GoogleMap {

    private final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
    private CameraUpdate camera;
    private TextView view;

    GoogleMap() {
    }

    public void addMarker(MarkerOptions marker) {
        markers.add(marker);
        show();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
        show();
    }

    void attach(TextView view) {
        this.view = view;
        show();
    }

    private void show() {
        if (view == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        if (camera != null) {
            text.append("Centro: ").append(camera.target.latitude).append(", ")
                .append(camera.target.longitude).append(" zoom ").append(camera.zoom).append('\n');
        }
        for (MarkerOptions marker : markers) {
            text.append(marker.getTitle()).append(" - ").append(marker.getSnippet()).append(" (")
                .append(marker.getPosition().latitude).append(", ")
                .append(marker.getPosition().longitude).append(")\n");
        }
        view.setText(text);
    }
}
