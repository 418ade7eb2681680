/*
 * Shows the ticket list as one ListView whose rows come from the info_biglietti and price string
 * arrays, both read by the same row position. A private adapter sorts positions into separator,
 * info and plain rows using fixed position sets. onScroll keeps the subtitle in step with the
 * section of the first visible row. Tapping row 0 or a row from 16 on opens Webview with a type
 * extra, and the button opens MapV2Activity with the "Rivendite" request.
 */
package com.teldenia;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.teldenia.util.Constant;

import java.util.TreeSet;

public class BigliettiActivity extends SherlockActivity implements
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

	private String[] info_biglietti;
	private String[] price;
	private ListView listview;
	private TextView top_title;

	static final String TAG = ListLineeActivity.class.getCanonicalName();
	static final boolean D = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate so that the activity's views are built with it.
		setTheme(R.style.Theme_Sherlock);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_biglietti);
		ActionBar ab = getSupportActionBar();

		ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		ab.setCustomView(R.layout.ab_button_right_static);
		Resources res = getResources();
		// Both arrays are read by the adapter with the same index, so price needs at least as many
		// entries as the list has non-separator rows.
		info_biglietti = res.getStringArray(R.array.info_biglietti);
		price = res.getStringArray(R.array.price);

		top_title = (TextView) findViewById(R.id.subtitle);
		top_title.setText(getResources().getString(R.string.title_biglietti));
		top_title.setTypeface(Constant.customfont);
		listview = (ListView) findViewById(R.id.list_info_biglietti);
		// The adapter reads the info_biglietti and price fields, so both must be loaded before
		// this line.
		listview.setAdapter(new ListCustomAdapter());

		listview.setOnScrollListener(this);
		listview.setOnItemClickListener(this);

		Button button = (Button) findViewById(R.id.button_rivendite);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(BigliettiActivity.this,
						MapV2Activity.class);

				// FLAG_ACTIVITY_CLEAR_TOP reuses a MapV2Activity already in the task and closes
				// any activities above it, instead of stacking a new map.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// An empty line name plus the "Rivendite" request tells the map this call comes
				// from the ticket screen rather than from a line.
				intent.putExtra("linea", "");
				intent.putExtra("request", "Rivendite");
				startActivity(intent);
			}
		});
	}

	/**
	 * The ranges below pick, for each first visible row, the text of a section header. For
	 * example, firstVisibleItem 8 falls in 7..9 and shows info_biglietti[6]. Row 0 and the first
	 * header row use a fixed string resource instead.
	 */
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// The title follows the section of the first visible row
		if (firstVisibleItem < 2) {

			top_title.setText(getResources().getString(
					R.string.item_Biglietto_a_bordo));
		} else {

			if (firstVisibleItem >= 2 && firstVisibleItem <= 6) {
				top_title.setText(info_biglietti[1]);

			} else {

				if (firstVisibleItem >= 7 && firstVisibleItem <= 9) {
					top_title.setText(info_biglietti[6]);

				} else {

					if (firstVisibleItem >= 10 && firstVisibleItem <= 13) {
						top_title.setText(info_biglietti[9]);
					} else {
						if (firstVisibleItem >= 14 && firstVisibleItem <= 16) {
							top_title.setText(info_biglietti[13]);
						} else {
							// Row 17 and anything after it.
							top_title.setText(info_biglietti[16]);
						}
					}
				}
			}
		}
		// Size and colour are set again on every scroll callback, so they hold whichever branch
		// ran.
		top_title.setTextSize(24);
		top_title.setTextColor(Color.WHITE);
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * ListView recycles a row only into a row of the same view type, so each convertView reaching
	 * getView already has the layout for its position's type.
	 */
	private class ListCustomAdapter extends BaseAdapter {

		private static final int TYPE_ITEM = 0;
		private static final int TYPE_SEPARATOR = 1;
		private static final int TYPE_INFO = 2;
		private static final int TYPE_INFO2 = 3;
		private static final int TYPE_MAX_COUNT = 4;

		/**
		 * Positions listed in these sets are fixed and must match the order of the info_biglietti
		 * array. Position 16 is in both the separator set and mInfo2Set; getItemViewType tests
		 * separators first, so it is drawn as a separator.
		 */
		private TreeSet<Integer> mSeparatorsSet = new TreeSet<Integer>();
		private TreeSet<Integer> mInfoSet = new TreeSet<Integer>();
		private TreeSet<Integer> mInfo2Set = new TreeSet<Integer>();
		private LayoutInflater mInflater;

		public ListCustomAdapter() {

			mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			mInfoSet.add(0);
			mInfo2Set.add(16);
			mInfo2Set.add(17);
			mInfo2Set.add(18);
			mSeparatorsSet.add(1);
			mSeparatorsSet.add(6);
			mSeparatorsSet.add(9);
			mSeparatorsSet.add(13);
			mSeparatorsSet.add(16);

		}

		@Override
		public boolean areAllItemsEnabled() {
			return false;
		}

		/**
		 * Only row 0 and rows 16 and above react to taps; every row from 1 to 15 is disabled.
		 */
		@Override
		public boolean isEnabled(int position) {
			if (position == 0) {
				return true;
			} else if (position < 16) {
				return false;
			}
			return true;
		}

		@Override
		public int getItemViewType(int position) {
			// The order of the tests sets priority: separator, then info, then info2, and any
			// other position is a plain item.
			return mSeparatorsSet.contains(position) ? TYPE_SEPARATOR
					: (mInfoSet.contains(position) ? TYPE_INFO
							: (mInfo2Set.contains(position) ? TYPE_INFO2
									: TYPE_ITEM));
		}

		@Override
		public int getViewTypeCount() {
			// This must be at least the highest type value plus one (3 + 1), or ListView recycling
			// fails.
			return TYPE_MAX_COUNT;
		}

		public int getCount() {
			return info_biglietti.length;
		}

		public String getItem(int position) {
			return info_biglietti[position];
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * On a fresh view the switch inflates the layout and fills it once. The shared block after
		 * it then refreshes the text for recycled views.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder = null;
			int type = getItemViewType(position);
			if (convertView == null) {
				holder = new ViewHolder();

				switch (type) {
				case TYPE_ITEM:
					convertView = mInflater.inflate(
							R.layout.item_biglietti, null);
					holder.textView_nome = (TextView) convertView
							.findViewById(R.id.nome_scelta);
					holder.textView_nome.setText(info_biglietti[position]);
					holder.textView_nome.setTypeface(Constant.customfont);
					holder.textView_nome.setTextSize(16);
					holder.textView_nome.setTextColor(Color.DKGRAY);
					holder.textView_costo = (TextView) convertView
							.findViewById(R.id.costo_scelta);
					holder.textView_costo.setText(price[position]);
					holder.textView_costo.setTypeface(Constant.customfont);
					holder.textView_costo.setTextSize(16);
					holder.textView_costo.setTextColor(Color.BLACK);

					break;
				case TYPE_SEPARATOR:
					convertView = mInflater.inflate(
							R.layout.item_linee_separetor, null);
					holder.textView_nome = (TextView) convertView
							.findViewById(R.id.textSeparator);
					holder.textView_nome.setText(info_biglietti[position]);
					holder.textView_nome.setTypeface(Constant.customfont);
					holder.textView_nome.setTextSize(24);
					holder.textView_nome.setTextColor(Color.WHITE);
					break;
				case TYPE_INFO:
					convertView = mInflater.inflate(
							R.layout.item_biglietti_info, null);
					holder.textView_nome = (TextView) convertView
							.findViewById(R.id.nome_scelta);
					holder.textView_nome.setText(info_biglietti[position]);
					holder.textView_nome.setTypeface(Constant.customfont);
					holder.textView_nome.setTextSize(16);
					holder.textView_nome.setTextColor(Color.DKGRAY);
					holder.textView_costo = (TextView) convertView
							.findViewById(R.id.costo_scelta);
					holder.textView_costo.setText(price[position]);
					holder.textView_costo.setTypeface(Constant.customfont);
					holder.textView_costo.setTextSize(16);
					holder.textView_costo.setTextColor(Color.BLACK);
					break;
				case TYPE_INFO2:
					convertView = mInflater.inflate(
							R.layout.item_biglietti_info, null);
					holder.textView_nome = (TextView) convertView
							.findViewById(R.id.nome_scelta);
					holder.textView_nome.setText(info_biglietti[position]);
					holder.textView_nome.setTypeface(Constant.customfont);
					holder.textView_nome.setTextSize(16);
					holder.textView_nome.setTextColor(Color.DKGRAY);
					holder.textView_costo = (TextView) convertView
							.findViewById(R.id.costo_scelta);
					holder.textView_costo.setText(price[position]);
					holder.textView_costo.setTypeface(Constant.customfont);
					holder.textView_costo.setTextSize(16);
					holder.textView_costo.setTextColor(Color.BLACK);
					break;
				}
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Separator rows only have textView_nome set, since their layout has no price field.
			// Touching textView_costo on them would fail.
			if (type != TYPE_SEPARATOR) {
				holder.textView_nome.setText(info_biglietti[position]);
				holder.textView_costo.setText(price[position]);
				holder.textView_costo.setTypeface(Constant.customfont);
				holder.textView_costo.setTextSize(16);
				holder.textView_costo.setTextColor(Color.BLACK);
			} else {
				holder.textView_nome.setText(info_biglietti[position]);
			}
			return convertView;
		}
	}

	public static class ViewHolder {

		public TextView textView_costo;
		public TextView textView_nome;

	}

	/**
	 * Only enabled rows get here: row 0 sends type 9, and rows 16 and above send type 10.
	 */
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

		Intent intent = new Intent(this, Webview.class);

		if (position > 1)
		{
			intent.putExtra("type", 10);
		} else {
			intent.putExtra("type", 9);
		}
		startActivity(intent);
	}
}
