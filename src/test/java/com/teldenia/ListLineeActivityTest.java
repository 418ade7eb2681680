/*
 * Checks ListLineeActivity's list of 33 rows. The Sassari lines come first without a header row,
 * followed by Porto Torres, Sorso Sennori and Scolastiche, each opened by a disabled header row.
 * The test also checks how line rows and school rows draw, the top title that onScroll sets from
 * the first visible row, and that a click opens LineaActivity with the row's name.
 */
package com.teldenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListLineeActivityTest {

	@Test
	public void listsCityLinesThenEachSectionWithItsLinesAndOpensALine() throws Exception {
		Device.install();
		ListLineeActivity screen = Device.start(ListLineeActivity.class, null);
		ListView list = (ListView) screen.findViewById(R.id.list_list_linee);
		ListAdapter adapter = list.getAdapter();

		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Header rows are plain strings in the adapter, like line rows, so the row list mixes
			// both.
			rows.add((String) adapter.getItem(i));
		}
		assertEquals(33, rows.size());
		assertEquals(Arrays.asList("Linea 1", "Linea 2"), rows.subList(0, 2));
		assertEquals(Arrays.asList("Linea VV", "Porto Torres", "Linea 1 PT", "Sorso Sennori", "Linea SO",
				"Scolastiche", "Scolastico 1", "Scolastico 2", "Scolastico 3"), rows.subList(24, 33));

		// Rows 25, 27 and 29 are the section headers. They show their own string in textSeparator
		// and cannot be clicked.
		for (int header : new int[] {25, 27, 29}) {
			assertFalse(adapter.isEnabled(header));
			View row = adapter.getView(header, null, list);
			assertEquals(rows.get(header), Device.text(row, R.id.textSeparator));
		}
		// Row 26, right after a header, is a line again and stays clickable.
		assertTrue(adapter.isEnabled(26));

		View line = adapter.getView(1, null, list);
		assertEquals("Linea 2", Device.text(line, R.id.lineaName));
		assertEquals(R.drawable.icon_linea_2, shadowOf(((ImageView) line.findViewById(R.id.lineaImage)).getDrawable()).getCreatedFromResId());
		// A line row takes its icon and background from the line name, here icon_linea_2 and
		// linea_2.
		assertEquals(screen.getColor(R.color.linea_2), ((ColorDrawable) line.getBackground()).getColor());

		// Row 30 is Scolastico 1; school rows also show a route text in R.id.direzione.
		View school = adapter.getView(30, null, list);
		assertEquals("Via Roma-Piazza Italia", Device.text(school, R.id.direzione));
		assertEquals(R.drawable.icon_linea_scol_1, shadowOf(((ImageView) school.findViewById(R.id.lineaImage)).getDrawable()).getCreatedFromResId());

		TextView title = (TextView) screen.findViewById(R.id.top_title);
		String[] expected = {"Sassari", "Sassari", "Porto Torres", "Sorso Sennori", "Scolastiche"};
		// The title follows the section of the first visible row. Row 24 is still Sassari, 25 is
		// Porto Torres, 28 belongs to Sorso Sennori and 29 is Scolastiche.
		int[] first = {0, 24, 25, 28, 29};
		for (int i = 0; i < first.length; i++) {
			screen.onScroll(list, first[i], 5, rows.size());
			assertEquals(expected[i], title.getText().toString());
		}

		shadowOf(list).performItemClick(26);
		Intent open = Device.next(screen);
		assertEquals(LineaActivity.class.getName(), open.getComponent().getClassName());
		// The clicked row's string is passed as "nome_linea", so row 26 opens "Linea 1 PT".
		assertEquals("Linea 1 PT", open.getStringExtra("nome_linea"));
	}
}
