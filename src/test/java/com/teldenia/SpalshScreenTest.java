/*
 * Checks SpalshScreen's start-up work: once onCreate has run, the database asset has been copied
 * byte for byte into the files directory and VERSION is stored in the PREFS preferences. The test
 * then checks the delay: no screen starts before 3000 ms, and exactly at 3000 ms MainActivity
 * starts and the splash finishes.
 */
package com.teldenia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SpalshScreenTest {

	@Test
	public void copiesTheDatabaseStoresTheVersionAndOpensTheMenuAfterThreeSeconds() throws Exception {
		Context ctx = Device.link();
		// Only create is run, so the copy and the stored version are already in place by the end
		// of onCreate.
		SpalshScreen splash = Robolectric.buildActivity(SpalshScreen.class).create().get();

		File copy = new File(ctx.getFilesDir(), ctx.getString(R.string.DB_NAME));
		try (InputStream asset = ctx.getAssets().open(ctx.getString(R.string.DB_NAME))) {
			assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(copy.toPath()));
		}
		// DB_PATH is reachable because Device.link points it at this run's files directory.
		assertTrue(new File(ctx.getString(R.string.DB_PATH) + ctx.getString(R.string.DB_NAME)).exists());
		assertEquals(10, ctx.getSharedPreferences(ctx.getString(R.string.PREFS), 0).getInt("VERSION", 0));

		// Idling to 2999 ms and then 1 ms more places the switch to the menu at exactly 3000 ms.
		Device.idle(2999);
		assertNull(Device.next(splash));
		assertFalse(splash.isFinishing());
		Device.idle(1);
		Intent next = Device.next(splash);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
