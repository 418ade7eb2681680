/*
 * Shows a splash layout, copies the line database out of the assets and records version 10 in the
 * app's preferences. After three seconds it opens MainActivity and closes itself.
 */
package com.teldenia;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.teldenia.util.DataBaseHelper;

public class SpalshScreen extends Activity {

	final static String TAG = SpalshScreen.class.getCanonicalName();
	final static boolean D = false;

	final static int startversion = 10;
	private DataBaseHelper myDbHelper;
	private SharedPreferences pref;
	private Handler handler;


	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_spalshscreen);

		myDbHelper = new DataBaseHelper(this, getString(R.string.DB_PATH), getString(R.string.DB_NAME));
		// The copy runs here, before the delayed start of MainActivity is posted.
		myDbHelper.copyAssetDB(getString(R.string.DB_NAME));

		pref = getSharedPreferences(getString(R.string.PREFS), MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();

		edit.putInt("VERSION", startversion);

		edit.commit();

		handler = new Handler();
		handler.postDelayed(new Runnable(){

			public void run() {

				Intent intent = new Intent(SpalshScreen.this, MainActivity.class);
				startActivity(intent);
				// finish keeps the splash out of the back stack, so Back from MainActivity does
				// not return here.
				finish();
			}

		}, 3000); // wait for 3 seconds
	}

	@Override
	protected void onDestroy() {
		// Leaving the splash before the 3 s have passed cancels the start of MainActivity.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}


	/**
	 * Returns true only when parseInt accepts the whole string: "42" gives true, while "4.2" or
	 * null gives false.
	 */
	public static boolean isInteger(String input) {

		boolean ritorno = false;
		try
		{
			Integer.parseInt( input );
			ritorno = true;
		}
		catch( NumberFormatException e)
		{
			ritorno = false;
		}
		return ritorno;
	}	
}
