/*
 * Drives BigliettiActivity under Robolectric. It checks the ticket list's 19 rows: price rows,
 * section separators and one disabled row. It then checks the subtitle that onScroll derives from
 * the first visible row, and the intents started by row clicks and by the sellers button.
 * Device.link alone prepares the run, and no database install happens beforehand.
 */
package com.teldenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BigliettiActivityTest {

	@Test
	public void ticketsWithPricesSectionsTitleAndLinks() throws Exception {
		Device.link();
		BigliettiActivity screen = Device.start(BigliettiActivity.class, null);
		ListView list = (ListView) screen.findViewById(R.id.list_info_biglietti);
		ListAdapter adapter = list.getAdapter();
		// The 19 rows mix priced tickets with separator rows, which is why positions 0 and 2 are
		// tickets while 1 is a header.
		assertEquals(19, adapter.getCount());

		View onBoard = adapter.getView(0, null, list);
		assertEquals("Biglietto a bordo", Device.text(onBoard, R.id.nome_scelta));
		assertEquals("€ 2,00", Device.text(onBoard, R.id.costo_scelta));
		View ticket = adapter.getView(2, null, list);
		assertEquals("Biglietto 90 minuti", Device.text(ticket, R.id.nome_scelta));
		assertEquals("€ 1,30", Device.text(ticket, R.id.costo_scelta));
		// Each separator shows the info_biglietti string at its own index; for example, row 6
		// shows entry 6.
		for (int section : new int[] {1, 6, 9, 13, 16}) {
			assertEquals(screen.getResources().getStringArray(R.array.info_biglietti)[section],
					Device.text(adapter.getView(section, null, list), R.id.textSeparator));
		}
		// Row 5 is expected to ignore clicks.
		assertFalse(adapter.isEnabled(5));

		TextView title = (TextView) screen.findViewById(R.id.subtitle);
		// onScroll receives the first visible position, 3 visible rows and 19 in total. The
		// subtitle names the section that holds the first row: first 7 gives "Abbonamenti mensili"
		// and first 18 gives "Informazioni".
		int[] first = {0, 2, 7, 10, 14, 18};
		String[] expected = {"Biglietto a bordo", "Biglietti", "Abbonamenti mensili", "Abbonamenti annuali",
				"Linee suburbane", "Informazioni"};
		for (int i = 0; i < first.length; i++) {
			screen.onScroll(list, first[i], 3, 19);
			assertEquals(expected[i], title.getText().toString());
		}

		// Row 0 starts a screen with type 9. Row 17 opens Webview with type 10, which WebviewTest
		// maps to info_biglietto.html.
		shadowOf(list).performItemClick(0);
		assertEquals(9, Device.next(screen).getIntExtra("type", -1));
		shadowOf(list).performItemClick(17);
		Intent info = Device.next(screen);
		assertEquals(Webview.class.getName(), info.getComponent().getClassName());
		assertEquals(10, info.getIntExtra("type", -1));

		screen.findViewById(R.id.button_rivendite).performClick();
		Intent map = Device.next(screen);
		assertEquals(MapV2Activity.class.getName(), map.getComponent().getClassName());
		// The empty line and "Rivendite" send MapV2Activity to getRivenditeMarker.
		assertEquals("", map.getStringExtra("linea"));
		assertEquals("Rivendite", map.getStringExtra("request"));
	}
}
