/*
 * Puts markers on the map for the request carried by the intent. It reads the "linea" and
 * "request" extras, readies LineeService on the DB_PATH/DB_NAME database, and picks a marker list
 * from the request's prefix or value. It then adds every marker to the map fragment and centres
 * the camera at zoom 15 on the first one. "request" must be set, and the chosen list must hold at
 * least one marker, because the camera reads markers.get(0).
 */
package com.teldenia;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;
import com.teldenia.util.LineeService;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Shows on the map the markers for the "request" extra: "dir:" and a direction of the "linea"
 * extra, "fer:" and a stop, "Rivendite" or "Parcheggi". The camera centres on the first marker.
 */
public class MapV2Activity extends SherlockFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_map);

		String linea = getIntent().getStringExtra("linea");
		String request = getIntent().getStringExtra("request");
		String path = getString(R.string.DB_PATH);
		String name = getString(R.string.DB_NAME);

		LineeService lineeService = LineeService.getInstance();
		// checkDB runs before any of the lookups below, so the service can answer even when this
		// screen is the first to use it after a process restart.
		lineeService.checkDB(getApplicationContext(), path, name);

		ArrayList<MarkerOptions> markers;
		// substring(4) drops the four-character prefix. "dir:Via Roma>Ottava" becomes the
		// direction "Via Roma>Ottava", and getRotte turns it into that route's stops in order.
		if (request.startsWith("dir:")) {
			markers = lineeService.getAllMarker(lineeService.getRotte(linea, request.substring(4)));
		} else if (request.startsWith("fer:")) {
			// A single stop is wrapped in a list so that the same getAllMarker call serves it.
			// "fer:Caniga" becomes ["Caniga"].
			markers = lineeService.getAllMarker(new ArrayList<String>(Collections.singletonList(request.substring(4))));
		} else if (request.equals("Rivendite")) {
			markers = lineeService.getRivenditeMarker(getApplicationContext(), path, name);
		} else {
			markers = lineeService.getParcheggi(getApplicationContext(), path, name);
		}

		GoogleMap map = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
		for (MarkerOptions marker : markers) {
			map.addMarker(marker);
		}
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(markers.get(0).getPosition(), 15));
	}
}
