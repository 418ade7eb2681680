/*
 * Lists the directions of the line named in the "nome_linea" extra and colours the action bar and
 * the screen with that line's colour. The directions come from LineeService. Picking one opens
 * FermateActivity with the line name and the chosen direction.
 */
package com.teldenia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.teldenia.util.Constant;
import com.teldenia.util.LineeService;

import java.util.ArrayList;

public class DirezioneActivity extends SherlockActivity implements
		AdapterView.OnItemClickListener {

	static final String TAG = DirezioneActivity.class.getCanonicalName();
	static final boolean D = false;

	private LineeService lineeService;
	private String nome_linea;
	private ListView listView;
	private ArrayList<String> direzioni;
	private LinearLayout lineaScreen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_direzione);
		Intent reIntent = getIntent();
		nome_linea = reIntent.getStringExtra("nome_linea");

		ActionBar ab = getSupportActionBar();
		ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		ab.setCustomView(R.layout.ab_standard);
		// Constant.getColor maps the line name to a resource id, so the bar and the screen
		// background share the line's colour.
		ab.getCustomView().setBackgroundResource(Constant.getColor(nome_linea));

		TextView title = (TextView) findViewById(R.id.title_bar);
		title.setText(nome_linea);

		lineaScreen = (LinearLayout) findViewById(R.id.screen_direzione);
		lineaScreen.setBackgroundResource(Constant.getColor(nome_linea));

		lineeService = LineeService.getInstance();
		// When the process is restored on this screen, no screen before it has opened the database.
		lineeService.checkDB(getApplicationContext(), getString(R.string.DB_PATH), getString(R.string.DB_NAME));

		TextView direction = (TextView) findViewById(R.id.textView_select_direction);
		direction.setTypeface(Constant.customfont);
		direction.setTextSize(20);
		listView = (ListView) findViewById(R.id.listView_direzioni);
		// The adapter's constructor stores this list in the activity's direzioni field.
		// onItemClick later reads the same field, so the adapter must be created before any tap.
		listView.setAdapter(new ListDirezioniCustomAdapter(lineeService
				.getDirezioni(nome_linea)));
		listView.setOnItemClickListener(this);
	}

	private class ListDirezioniCustomAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		public ListDirezioniCustomAdapter(ArrayList<String> list) {
			direzioni = list;
			mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public int getCount() {
			return direzioni.size();
		}

		public Object getItem(int position) {
			return direzioni.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * The label text is set in both branches because a recycled view still shows the direction
		 * of its previous position.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			DirezioniViewHolder holder;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.item_direzione, null);
				// creates a ViewHolder and stores a reference to the label view
				holder = new DirezioniViewHolder();
				holder.text_direzione = (TextView) convertView
						.findViewById(R.id.label);
				holder.text_direzione.setText(direzioni.get(position));
				holder.text_direzione.setTypeface(Constant.customfont);
				convertView.setTag(holder);
			} else {
				// get holder back...much faster than inflate
				holder = (DirezioniViewHolder) convertView.getTag();
				holder.text_direzione.setText(direzioni.get(position));
			}
			return convertView;
		}
	}

	public static class DirezioniViewHolder {

		public TextView text_direzione;

	}

	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {

		// FermateActivity reads exactly these two extras, "nome_linea" and "direzione", to query
		// its stops.
		Intent intent = new Intent(this, FermateActivity.class);
		intent.putExtra("nome_linea", nome_linea);
		intent.putExtra("direzione", direzioni.get(position));
		startActivity(intent);

	}
}
