/*
 * Runs MapV2Activity for each kind of request and reads back what the map fragment's view shows.
 * That text has the camera line first, then one line per marker in the order they were added. Each
 * run lets the splash screen copy the database first. MapV2Activity opens the database itself
 * through checkDB.
 */
package com.teldenia;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapV2ActivityTest {

	/** What the map shows for a request: the camera line, then a line a marker. */
	private static String[] show(String linea, String request) throws Exception {
		Device.link();
		// The splash copies the database into the linked files directory; SpalshScreenTest checks
		// that copy.
		Device.start(SpalshScreen.class, null);
		MapV2Activity map = Device.start(MapV2Activity.class,
				new Intent().putExtra("linea", linea).putExtra("request", request));
		return Device.texts(map.getSupportFragmentManager().findFragmentById(R.id.map).getView()).get(0).split("\n");
	}

	private static String at(float latitude, float longitude) {
		// Coordinates are floats, and they appear widened to double, so the expected text is built
		// with the same widening to match digit for digit.
		return "(" + (double) latitude + ", " + (double) longitude + ")";
	}

	@Test
	public void directionShowsEveryStopOfTheRouteCentredOnTheFirst() throws Exception {
		String[] map = show("Linea 1", "dir:Via Roma>Ottava");
		// 7 lines are the camera plus the 6 stops of Via Roma>Ottava, and the camera sits on the
		// first stop, Via Roma.
		assertEquals(7, map.length);
		assertEquals("Centro: " + (double) 40.721f + ", " + (double) 8.586f + " zoom 15.0", map[0]);
		assertEquals("Fermata - Via Roma " + at(40.721f, 8.586f), map[1]);
		assertEquals("Fermata - Ottava " + at(40.7105f, 8.588f), map[6]);
	}

	@Test
	public void stopShowsItsMarker() throws Exception {
		String[] map = show("Linea 1", "fer:Caniga");
		// A "fer:" request gives one marker, so 2 lines: the camera and Caniga.
		assertEquals(2, map.length);
		assertEquals("Fermata - Caniga " + at(40.715f, 8.57f), map[1]);
	}

	@Test
	public void sellersAndCarParks() throws Exception {
		String[] sellers = show("", "Rivendite");
		// 5 lines means 4 sellers after the camera line. The car parks below give 4 lines, so 3
		// parks.
		assertEquals(5, sellers.length);
		assertEquals("Tabacchi Piazza Italia - Piazza Italia 3 " + at(40.7258f, 8.5596f), sellers[1]);

		String[] parks = show("", "Parcheggi");
		assertEquals(4, parks.length);
		assertEquals("Parcheggio - Parcheggio Emiciclo Garibaldi " + at(40.727f, 8.5628f), parks[1]);
	}
}
