package com.teldenia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a device would: the launcher activity of the manifest, then its 3 s, then
 * prints the screen it reaches. Run by the README's start command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() throws Exception {
		Context ctx = Device.link();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
		ResolveInfo launcher = ctx.getPackageManager().queryIntentActivities(main, 0).get(0);
		Activity splash = Device.start(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main);
		Device.idle(3000);
		Intent next = Device.next(splash);
		Activity screen = Device.start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
		System.out.println("Screen: " + screen.getClass().getSimpleName());
		for (String text : Device.texts(screen.getWindow().getDecorView())) {
			System.out.println("  " + text);
		}
	}
}
