package com.teldenia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class WebviewTest {

	private static Webview open(int type) {
		return Device.start(Webview.class, new Intent().putExtra("type", type));
	}

	/**
	 * Opening the asset and reading one byte fails with an exception if the page file is missing,
	 * even when the URL and title match.
	 */
	private static void assertPage(Webview screen, String page, String title) throws Exception {
		assertEquals("file:///android_asset/" + page,
				shadowOf((WebView) screen.findViewById(R.id.info_wiev)).getLastLoadedUrl());
		assertEquals(title, ((TextView) screen.findViewById(R.id.title_bar)).getText().toString());
		try (InputStream shipped = screen.getAssets().open(page)) {
			shipped.read();
		}
	}

	@Test
	public void infoPageTakesItsTitleFromTheInfoList() throws Exception {
		// Type 1 takes its title from the info list, trailing space included, the same key
		// ConstantTest checks for its colour.
		assertPage(open(1), "regole.html", "Regole del Viaggio ");
	}

	@Test
	public void fixedTitlePages() throws Exception {
		// Types 8 and 10 are the removal and ticket-info pages, which MainActivity and
		// BigliettiActivity start.
		assertPage(open(8), "rimozione.html", "Rimozioni");
		assertPage(open(10), "info_biglietto.html", "Biglietto");
	}
}
