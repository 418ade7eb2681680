/*
 * Shows the stops of one line in one direction, taken from the "nome_linea" and "direzione"
 * extras. The stops are loaded through LineeService.getRotte into the fermate field, which the
 * adapter reads directly. Each row gets a start, middle or end icon by its position. Tapping a
 * stop or the map button opens MapV2Activity with a "fer:" or "dir:" request for the same line.
 */
package com.teldenia;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.teldenia.util.Constant;
import com.teldenia.util.LineeService;

import java.util.ArrayList;

public class FermateActivity extends SherlockActivity implements
		AdapterView.OnItemClickListener {
	private String direzione;

	private String nome_linea;

	private LineeService lineeService;

	private ListView listView;

	ArrayList<String> fermate = new ArrayList<String>();

	ArrayList<String> points = new ArrayList<String>();

	static final String TAG = FermateActivity.class.getCanonicalName();

	static final boolean D = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_fermate);
		Resources res = getResources();
		Intent reIntent = getIntent(); // The intent that started this activity.

		this.nome_linea = reIntent.getStringExtra("nome_linea");
		this.direzione = reIntent.getStringExtra("direzione");

		ActionBar ab = getSupportActionBar();
		ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		ab.setCustomView(R.layout.ab_button_right_dinamic);
		// The line name picks the colour resource used for the action bar and, below, for the list
		// dividers.
		ab.getCustomView().setBackgroundResource(Constant.getColor(nome_linea));

		TextView title = (TextView) findViewById(R.id.title);
		title.setTypeface(Constant.customfont);
		title.setText(direzione);

		lineeService = LineeService.getInstance();
		// When the process is restored on this screen, no screen before it has opened the database.
		lineeService.checkDB(getApplicationContext(), getString(R.string.DB_PATH), getString(R.string.DB_NAME));
		// getCount and getView read this field, so the list shows whatever fermate holds when it
		// is drawn.
		fermate = lineeService.getRotte(nome_linea, direzione);
		listView = (ListView) findViewById(R.id.list_fermate);
		listView.setAdapter(new ListCustomFermate(fermate));
		listView.setOnItemClickListener(this);
		listView.setDivider(new ColorDrawable(res.getColor(Constant
				.getColor(nome_linea))));
		listView.setDividerHeight(2);

		Button button = (Button) findViewById(R.id.button_map);

		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FermateActivity.this,
						MapV2Activity.class);

				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("linea", nome_linea);
				// The "dir:" prefix marks the request as a whole direction. A tapped stop uses
				// "fer:" instead.
				intent.putExtra("request", "dir:" + direzione);
				startActivity(intent);
			}
		});
	}

	private class ListCustomFermate extends BaseAdapter {

		private LayoutInflater mInflater;

		public ListCustomFermate(ArrayList<String> list) {

			mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public boolean areAllItemsEnabled() {
			return true;
		}

		public boolean isEnabled(int position) {
			return true;
		}

		public int getCount() {
			return fermate.size();
		}

		public String getItem(int position) {
			return fermate.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Text and styling are set on every call because recycled rows keep the values of their
		 * previous position. The icon is looked up each time, since the holder does not keep it.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {

			FermataViewHolder holder;
			if (convertView == null) {
				holder = new FermataViewHolder();
				convertView = mInflater.inflate(R.layout.item_fermate, null);
				holder.text_fermata = (TextView) convertView
						.findViewById(R.id.nome_fermata);
				convertView.setTag(holder);
			} else {
				holder = (FermataViewHolder) convertView.getTag();
			}

			holder.text_fermata.setText(fermate.get(position));
			holder.text_fermata.setTypeface(Constant.customfont);
			holder.text_fermata.setTextSize(16);
			holder.text_fermata.setTextColor(Color.BLACK);
			ImageView ivPhoto = (ImageView) convertView
					.findViewById(R.id.icon_fermata);

			// With 5 stops, position 0 gets start_term, 4 gets end_term and 1 to 3 get
			// center_term. A single stop gets start_term because position 0 is tested first.
			if (position == 0)
				ivPhoto.setImageResource(R.drawable.start_term);
			else if (position == fermate.size() - 1)
				ivPhoto.setImageResource(R.drawable.end_term);
			else
				ivPhoto.setImageResource(R.drawable.center_term);

			return convertView;
		}
	}

	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {

		// points is cleared after each use, so it is empty here and index 0 is always the stop
		// just tapped.
		points.add(fermate.get(position));
		Log.d(TAG, "Descrizione in Fermate: " + points.get(0));
		Intent intent = new Intent(this, MapV2Activity.class);
		intent.putExtra("linea", nome_linea);

		intent.putExtra("request", "fer:" + points.get(0));
		points.clear();
		startActivity(intent);

	}

	public static class FermataViewHolder {

		public TextView text_fermata;

	}

}
