/*
 * Checks MainActivity. Its two buttons must start ListLineeActivity and BigliettiActivity. Every
 * info row must be tinted with Constant.getColor of its title and open Webview with its position.
 * Row 5 must offer a two-item dialog whose choices lead to the car-park map or to Webview type 8.
 * Device.link is enough here, since the menu's code never calls LineeService.
 */
package com.teldenia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

import com.teldenia.util.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Only the target class is compared, so changes to the extras alone do not fail this helper.
	 */
	private static void assertOpens(Intent intent, Class<?> screen) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void buttonsOpenLinesAndTickets() throws Exception {
		Device.link();
		MainActivity menu = Device.start(MainActivity.class, null);
		menu.findViewById(R.id.button_linee).performClick();
		assertOpens(Device.next(menu), ListLineeActivity.class);
		menu.findViewById(R.id.button_biglietti).performClick();
		assertOpens(Device.next(menu), BigliettiActivity.class);
	}

	@Test
	public void infoRowsAreColouredAndOpenTheirPage() throws Exception {
		Device.link();
		MainActivity menu = Device.start(MainActivity.class, null);
		ListView list = (ListView) menu.findViewById(R.id.list_info);
		String[] titles = menu.getResources().getStringArray(R.array.info_list);
		assertEquals(titles.length, list.getAdapter().getCount());
		for (int i = 0; i < titles.length; i++) {
			ColorDrawable row = (ColorDrawable) list.getAdapter().getView(i, null, list).getBackground();
			// Constant.getColor returns a resource id. It is resolved with menu.getColor before
			// being compared with the row's ColorDrawable.
			assertEquals(menu.getColor(Constant.getColor(titles[i])), row.getColor());
		}
		// Row 3 is an ordinary info row, so the page type equals the position, 3.
		shadowOf(list).performItemClick(3);
		Intent page = Device.next(menu);
		assertOpens(page, Webview.class);
		assertEquals(3, page.getIntExtra("type", -1));
	}

	@Test
	public void linkedServicesOfferCarParksAndRemoval() throws Exception {
		Device.link();
		MainActivity menu = Device.start(MainActivity.class, null);
		ListView list = (ListView) menu.findViewById(R.id.list_info);

		shadowOf(list).performItemClick(5);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The dialog lists exactly two services, and the clicks below rely on their indexes 0 and
		// 1.
		assertEquals(2, dialog.getListView().getAdapter().getCount());
		shadowOf(dialog.getListView()).performItemClick(0);
		Intent map = Device.next(menu);
		assertOpens(map, MapV2Activity.class);
		// The car-park request carries an empty line, which MapV2Activity never reads for
		// "Parcheggi".
		assertEquals("", map.getStringExtra("linea"));
		assertEquals("Parcheggi", map.getStringExtra("request"));

		// Row 5 is clicked again because choosing an item closes the dialog; getLatestDialog then
		// returns the new one.
		shadowOf(list).performItemClick(5);
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		shadowOf(dialog.getListView()).performItemClick(1);
		Intent removal = Device.next(menu);
		assertOpens(removal, Webview.class);
		assertEquals(8, removal.getIntExtra("type", -1));
	}
}
