/*
 * Shows the app's main menu. Two buttons start the lines list and the tickets screen. A list shows
 * the titles of R.array.info_list, and each row is tinted by Constant.getColor applied to its own
 * title. Tapping an info row starts Webview with the row position as the "type" extra. Row
 * SERVIZI_COLLEGATI instead opens a two-item dialog that leads either to the car-park map or to
 * Webview page 8.
 */
package com.teldenia;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;
import com.teldenia.util.Constant;

/**
 * The menu that SpalshScreen opens: lines, tickets and the info pages of R.array.info_list.
 */
public class MainActivity extends SherlockActivity implements AdapterView.OnItemClickListener {

	// The info row that Webview has no page for: it offers the linked services instead.
	static final int SERVIZI_COLLEGATI = 5;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_main);

		findViewById(R.id.button_linee).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, ListLineeActivity.class));
			}
		});
		findViewById(R.id.button_biglietti).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, BigliettiActivity.class));
			}
		});

		ListView info = (ListView) findViewById(R.id.list_info);
		info.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.info_list)) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// super.getView may hand back a recycled convertView, so the background is set on
				// every call; otherwise a reused row would keep the colour of the title it showed
				// before.
				View row = super.getView(position, convertView, parent);
				row.setBackgroundResource(Constant.getColor(getItem(position)));
				return row;
			}
		});
		info.setOnItemClickListener(this);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// For any other row the position itself becomes the page type, so row 3 opens Webview with
		// type 3.
		if (position != SERVIZI_COLLEGATI) {
			startActivity(new Intent(this, Webview.class).putExtra("type", position));
			return;
		}
		// The order of this array fixes the dialog indexes: which 0 is the car parks and which 1
		// is the removal service.
		String[] servizi = {getString(R.string.menu_parcheggi), getString(R.string.menu_rimozione)};
		new AlertDialog.Builder(this).setItems(servizi, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (which == 0) {
					// "linea" is left empty because MapV2Activity routes the "Parcheggi" request
					// to getParcheggi, which never reads the line.
					startActivity(new Intent(MainActivity.this, MapV2Activity.class)
							.putExtra("linea", "").putExtra("request", "Parcheggi"));
				} else {
					// Type 8 is the removal page, which WebviewTest shows loading rimozione.html
					// under the title "Rimozioni".
					startActivity(new Intent(MainActivity.this, Webview.class).putExtra("type", 8));
				}
			}
		}).show();
	}
}
