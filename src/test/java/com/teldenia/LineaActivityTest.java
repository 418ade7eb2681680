/*
 * Exercises LineaActivity for a line. It checks the colour and head image taken from the line
 * name, and the departures list in the SherlockListFragment held by R.id.frame. It then checks the
 * timetable that replaces the departures after a click, the shared header that shows "Partenze da"
 * or the general note, back navigation, and the all-routes button. Each click that swaps the list
 * is followed by Device.idle(0) so the pending fragment change runs before the list is read. The
 * last test recreates the activity with no database handle and expects both the timetable and the
 * back step to survive.
 */
package com.teldenia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LineaActivityTest {

	/**
	 * Each test installs the database afresh before the screen starts, because LineaActivity reads
	 * departures while it is created.
	 */
	private static LineaActivity open(String linea) throws Exception {
		Device.install();
		return Device.start(LineaActivity.class, new Intent().putExtra("nome_linea", linea));
	}

	/**
	 * The list is looked up each time instead of kept, because clicks and back replace the
	 * fragment in R.id.frame.
	 */
	private static ListView list(LineaActivity screen) {
		return ((SherlockListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame)).getListView();
	}

	@Test
	public void departuresThenTimetableWithNotesAndBack() throws Exception {
		LineaActivity screen = open("Linea 1");
		assertEquals(screen.getColor(R.color.linea_1),
				((ColorDrawable) screen.findViewById(R.id.linea_new_fragment_layout).getBackground()).getColor());
		assertEquals(R.drawable.head_linea_1,
				shadowOf(((ImageView) screen.findViewById(R.id.Background_head)).getDrawable()).getCreatedFromResId());
		TextView header = (TextView) screen.findViewById(R.id.partenze_nota_generale);
		assertEquals("Partenze da", header.getText().toString());

		ListView departures = list(screen);
		// Linea 1 has 4 departure rows; each shows where the run starts and its timetable type,
		// such as "Festivo".
		assertEquals(4, departures.getAdapter().getCount());
		View row = departures.getAdapter().getView(1, null, departures);
		assertEquals("Via Roma", Device.text(row, R.id.lineaParte));
		assertEquals("Festivo", Device.text(row, R.id.tipoLinea));

		shadowOf(departures).performItemClick(0);
		Device.idle(0);
		ListView times = list(screen);
		assertEquals(9, times.getAdapter().getCount());
		// Notes are keyed by asterisks. A time without a note shows a single space, and "7.56"
		// carries the one-asterisk note.
		String[][] expected = {{"7.11", " "}, {"7.56", "* Non effettua la fermata Ospedale Civile"},
				{"8.36", "** Prosegue fino a Predda Niedda"}, {"9.06", "*** Solo il sabato"}};
		for (int i = 0; i < expected.length; i++) {
			row = times.getAdapter().getView(i, null, times);
			assertEquals(expected[i][0], Device.text(row, R.id.orarioN));
			assertEquals(expected[i][1], Device.text(row, R.id.notaN));
		}
		// The departures header is reused for the timetable's general note, so its text changes
		// when the fragment changes.
		assertEquals(View.VISIBLE, header.getVisibility());
		assertEquals("Dal 15 giugno al 15 settembre vale l'orario estivo", header.getText().toString());

		// Back pops the timetable and brings back the 4 departures. The header's text returns to
		// "Partenze da".
		screen.onBackPressed();
		Device.idle(0);
		assertEquals(4, list(screen).getAdapter().getCount());
		assertEquals("Partenze da", header.getText().toString());

		screen.findViewById(R.id.tutte_le_rotte).performClick();
		Intent all = Device.next(screen);
		assertEquals(DirezioneActivity.class.getName(), all.getComponent().getClassName());
		assertEquals("Linea 1", all.getStringExtra("nome_linea"));
	}

	@Test
	public void timetableWithoutGeneralNoteHidesTheHeader() throws Exception {
		LineaActivity screen = open("Linea 2");
		shadowOf(list(screen)).performItemClick(0);
		Device.idle(0);
		assertEquals("7.29", Device.text(list(screen).getAdapter().getView(0, null, list(screen)), R.id.orarioN));
		// Linea 2's timetable has no general note, so the header is GONE rather than left showing
		// "Partenze da".
		assertEquals(View.GONE, screen.findViewById(R.id.partenze_nota_generale).getVisibility());
	}

	@Test
	public void timetableAndDeparturesComeBackWhenTheProcessIsRestored() throws Exception {
		Device.install();
		ActivityController<LineaActivity> screen = Robolectric.buildActivity(LineaActivity.class,
				new Intent().putExtra("nome_linea", "Linea 1")).setup();
		shadowOf(list(screen.get())).performItemClick(0);
		Device.idle(0);
		// As when the process is restored: no database handle yet.
		Device.link();
		screen.recreate();
		Device.idle(0);
		assertEquals(9, list(screen.get()).getAdapter().getCount());
		assertEquals("Dal 15 giugno al 15 settembre vale l'orario estivo",
				((TextView) screen.get().findViewById(R.id.partenze_nota_generale)).getText().toString());
		screen.get().onBackPressed();
		Device.idle(0);
		// Back still works after recreation, so the timetable's back step survives the restore.
		assertEquals(4, list(screen.get()).getAdapter().getCount());
	}
}
