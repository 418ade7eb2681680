package com.teldenia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldenia.util.LineeService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Does the device's part for the launcher and the tests: Robolectric keeps the files directory in a
 * temp folder, so the app's DB_PATH is linked to it before the app opens its database.
 */
final class Device {

	static final Path FILES = Paths.get("/data/data/com.teldenia/files");

	private Device() {
	}

	/** Links DB_PATH to this run's files directory and drops the database handle of an earlier run. */
	static Context link() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		Files.createDirectories(FILES.getParent());
		Files.deleteIfExists(FILES);
		Files.createSymbolicLink(FILES, ctx.getFilesDir().toPath());
		Field instance = LineeService.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		return ctx;
	}

	/** The splash's copy of the database, then the handle that the lines list opens first. */
	static Context install() throws Exception {
		Context ctx = link();
		start(SpalshScreen.class, null);
		LineeService.getInstance().checkDB(ctx, ctx.getString(R.string.DB_PATH), ctx.getString(R.string.DB_NAME));
		return ctx;
	}

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idle(0);
		return activity;
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The text of the TextView with this id in a row or screen. */
	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The texts that a screen shows, in view order. */
	static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		if (view.getVisibility() != View.VISIBLE) {
			return texts;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}
}
