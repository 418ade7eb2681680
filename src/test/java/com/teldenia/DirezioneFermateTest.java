/*
 * Checks the two screens between a line and the map. DirezioneActivity lists Linea 1's two
 * directions and passes the clicked one to FermateActivity. FermateActivity lists that route's
 * stops in order with start, middle and end icons, and sends "dir:" and "fer:" requests to
 * MapV2Activity. Device.install first copies the database and opens the service. The last test
 * then clears the handle with Device.link, to show that each screen opens the database on its own.
 */
package com.teldenia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DirezioneFermateTest {

	@Test
	public void directionsOpenTheirStops() throws Exception {
		Device.install();
		DirezioneActivity screen = Device.start(DirezioneActivity.class, new Intent().putExtra("nome_linea", "Linea 1"));
		ListView list = (ListView) screen.findViewById(R.id.listView_direzioni);
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		// A direction label reads start>end, so row 1 runs from Ottava back to Via Roma.
		assertEquals("Ottava>Via Roma", Device.text(row, R.id.label));

		shadowOf(list).performItemClick(1);
		Intent stops = Device.next(screen);
		assertEquals(FermateActivity.class.getName(), stops.getComponent().getClassName());
		assertEquals("Linea 1", stops.getStringExtra("nome_linea"));
		// Both extras are forwarded unchanged; FermateActivity needs the line and the exact label
		// to look up the route.
		assertEquals("Ottava>Via Roma", stops.getStringExtra("direzione"));
	}

	@Test
	public void stopsInRouteOrderWithTerminalIconsAndMapRequests() throws Exception {
		Device.install();
		FermateActivity screen = Device.start(FermateActivity.class,
				new Intent().putExtra("nome_linea", "Linea 1").putExtra("direzione", "Via Roma>Ottava"));
		assertEquals("Via Roma>Ottava", ((TextView) screen.findViewById(R.id.title)).getText().toString());
		ListView list = (ListView) screen.findViewById(R.id.list_fermate);
		// These are the stops of Via Roma>Ottava in route order. LineeServiceTest shows the same
		// list is Linea 1's full stop set.
		String[] stops = {"Via Roma", "Santa Maria di Pisa", "Caniga", "Emiciclo Garibaldi", "Stazione FS", "Ottava"};
		assertEquals(stops.length, list.getAdapter().getCount());
		for (int i = 0; i < stops.length; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(stops[i], Device.text(row, R.id.nome_fermata));
			// The icon depends only on position. With 6 stops, row 0 gets start_term, row 5 gets
			// end_term and rows 1 to 4 get center_term.
			int icon = i == 0 ? R.drawable.start_term : i == stops.length - 1 ? R.drawable.end_term : R.drawable.center_term;
			assertEquals(icon, shadowOf(((ImageView) row.findViewById(R.id.icon_fermata)).getDrawable()).getCreatedFromResId());
		}

		screen.findViewById(R.id.button_map).performClick();
		Intent map = Device.next(screen);
		assertEquals(MapV2Activity.class.getName(), map.getComponent().getClassName());
		assertEquals("Linea 1", map.getStringExtra("linea"));
		// The map request is "dir:" plus the direction, and MapV2Activity strips those four
		// characters back off.
		assertEquals("dir:Via Roma>Ottava", map.getStringExtra("request"));

		// Row 2 is Caniga, so the stop click asks the map for "fer:Caniga".
		shadowOf(list).performItemClick(2);
		assertEquals("fer:Caniga", Device.next(screen).getStringExtra("request"));
	}

	@Test
	public void directionsAndStopsOpenTheDatabaseWhenTheProcessIsRestoredOnThem() throws Exception {
		Device.install();
		// As when the process is restored: no database handle yet.
		Device.link();
		DirezioneActivity directions = Device.start(DirezioneActivity.class, new Intent().putExtra("nome_linea", "Linea 1"));
		assertEquals(2, ((ListView) directions.findViewById(R.id.listView_direzioni)).getAdapter().getCount());
		// The handle is cleared again, so FermateActivity cannot lean on the one that
		// DirezioneActivity just opened.
		Device.link();
		FermateActivity stops = Device.start(FermateActivity.class,
				new Intent().putExtra("nome_linea", "Linea 1").putExtra("direzione", "Via Roma>Ottava"));
		assertEquals(6, ((ListView) stops.findViewById(R.id.list_fermate)).getAdapter().getCount());
	}
}
