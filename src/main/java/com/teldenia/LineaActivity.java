/*
 * Shows one bus line: the line name from the starting intent picks the colour and header image,
 * and a list fragment in the frame shows that line's departures, read through the shared
 * LineeService. Picking a departure swaps in a timetable fragment on the back stack, and Back
 * brings the departure list again. Both fragments and their adapters reach into this activity's
 * fields. The activity must therefore host them, and onCreate must set nome_linea,
 * background_color and lineeService before either fragment's onActivityCreated runs. A button
 * opens DirezioneActivity for the same line.
 */
package com.teldenia;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.app.SherlockListFragment;
import com.teldenia.util.Constant;
import com.teldenia.util.LineeService;

import java.util.ArrayList;
import java.util.HashMap;

public class LineaActivity extends SherlockFragmentActivity{
	
	final static String TAG      = LineaActivity.class.getCanonicalName();
	final static boolean D       = false;
	
	private LinearLayout lineaScreen;
	private LineeService lineeService;
	private TextView bar_view;
	private TextView view_partenza;
	/**
	 * Resource id from Constant.getColor, used as the background of the screen, the action bar
	 * view and the title.
	 */
	private int background_color;
	private String nome_linea;
	/**
	 * Departure rows as maps keyed "partenza" and "tipoorario". The departure adapter's
	 * constructor fills it, and the click handler indexes it by list position, so both must see
	 * the same list.
	 */
	private ArrayList<HashMap<String, String>> listpartenze;
	/**
	 * Note read from the first timetable row. It is shown above the timetable unless it is the
	 * plain "ORARI:" heading.
	 */
	private String generalnote;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_linea);
		
		// The line name comes from the extra set by the line list, and every lookup below and in
		// the fragments is keyed by it.
		nome_linea =  getIntent().getStringExtra("nome_linea");
		background_color = Constant.getColor(nome_linea);

		lineaScreen = (LinearLayout) findViewById(R.id.linea_new_fragment_layout);
		lineaScreen.setBackgroundResource(background_color);
		
		ActionBar ab = getSupportActionBar();
		
		ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		ab.setCustomView(R.layout.ab_standard);
		ab.getCustomView().setBackgroundResource(background_color);
		TextView title = (TextView) findViewById(R.id.title_bar);
		title.setText(nome_linea);
		
		view_partenza = (TextView) findViewById(R.id.partenze_nota_generale);
		
		
		ImageView head = (ImageView) findViewById(R.id.Background_head);
		head.setImageResource(Constant.getHead(nome_linea));

		lineeService = LineeService.getInstance();
		// When the process is restored on this screen, no screen before it has opened the database.
		lineeService.checkDB(getApplicationContext(), getString(R.string.DB_PATH), getString(R.string.DB_NAME));
		
		// The direction list is added only on a first start. After recreation the fragment manager
		// has already put back whichever fragment was in the frame, so adding again would stack a
		// second one.
		if (getSupportFragmentManager().findFragmentById(R.id.frame) == null) {

			ArrayListFragmentDirezioni list = new ArrayListFragmentDirezioni();
			getSupportFragmentManager().beginTransaction().add(R.id.frame, list).commit();
		}
		
		Button button = (Button) findViewById(R.id.tutte_le_rotte);
		button.setText(R.string.tutte_le_fermate);
		button.setTextSize(14);
		button.setTextScaleX(1);
		button.setTypeface(Constant.customfont);
		button.setTextColor(Color.WHITE);
		// Opens the stops of the whole line, passing nome_linea on under the same extra key.
		button.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				
				Intent intent = new Intent(LineaActivity.this, DirezioneActivity.class);
				intent.putExtra("nome_linea", nome_linea);
				startActivity(intent);
			}
			
		});
	}
	
	/**
	 * Static, so that the fragment manager can make it again when the activity is recreated; it
	 * reaches the activity's fields through activity.
	 */
	public static class ArrayListFragmentDirezioni extends SherlockListFragment{

		private LineaActivity activity;

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {

			super.onActivityCreated(savedInstanceState);
			activity = (LineaActivity) getActivity();
			
			// Styles the action bar title that onCreate already filled, now with the custom font,
			// the line colour and size 20.
			activity.bar_view =(TextView) activity.findViewById(R.id.title_bar);
			activity.bar_view.setBackgroundResource(activity.background_color);
			activity.bar_view.setTypeface(Constant.customfont);
			activity.bar_view.setText(activity.nome_linea);
			activity.bar_view.setTextSize(20);
			activity.bar_view.setTextColor(Color.WHITE);


			// The adapter's constructor stores this list in listpartenze and resets the heading
			// above the list, so it must be built before any click is handled.
			setListAdapter(new CustomAdapterDirezioni(activity.lineeService.getDirezione(activity.nome_linea)));
			getListView().setDivider(getResources().getDrawable(R.drawable.list_divider));
			getListView().setDividerHeight(2);
			getListView().setCacheColorHint(getResources().getColor(R.color.linea_bg));
		}

		@Override
		public void onListItemClick(ListView l, View v, int position, long id) {

			// position matches the index in listpartenze because the adapter shows that list in
			// order, with no extra rows.
			HashMap<String, String> select = activity.listpartenze.get(position);
			FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
			ArrayListFragmentOrari list = new ArrayListFragmentOrari(select.get("partenza"),select.get("tipoorario"));
			ft.replace(R.id.frame, list);
			// With the transaction on the back stack, Back removes the timetable and shows the
			// departure list again.
			ft.addToBackStack(null);
			ft.commit();

		}

		public static class ArrayListFragmentOrari extends SherlockListFragment {

		private LineaActivity activity;
		private String partenza;
		private String tipo;
		
		// The fragment manager makes a restored fragment through this one, and the departure comes
		// back from the arguments.
		public ArrayListFragmentOrari() {
		}

		/**
		 * The values go in the arguments bundle rather than in fields, so they come back when the
		 * fragment is recreated.
		 */
		public ArrayListFragmentOrari(String partenza, String tipo) {
			Bundle args = new Bundle();
			args.putString("partenza", partenza);
			args.putString("tipo", tipo);
			setArguments(args);
		}

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {

			super.onActivityCreated(savedInstanceState);
			activity = (LineaActivity) getActivity();
			partenza = getArguments().getString("partenza");
			tipo = getArguments().getString("tipo");
			
			ArrayList<HashMap<String, String>> orari;

			// Rows are read below under "orario" and "nota"; the first row is read only for
			// "generale".
			orari = activity.lineeService.getOrari(activity.nome_linea, partenza, tipo);

			// The first row carries the general note for the timetable
			activity.generalnote = orari.get(0).get("generale");
			// Removing the note row leaves only departure times, so the adapter's position 0 is
			// the first time.
			orari.remove(0);
			
			// The plain "ORARI:" note has nothing to show, so the heading is hidden and takes no
			// space. Any other note replaces the departures heading at size 14.
			if (activity.generalnote.equals("ORARI:")) {
				
				activity.view_partenza.setVisibility(View.INVISIBLE);
				activity.view_partenza.setVisibility(View.GONE);
			}
			else {
				
				activity.view_partenza.setVisibility(View.VISIBLE);
				activity.view_partenza.setTextSize(14);
				activity.view_partenza.setText(activity.generalnote);
			}

			setListAdapter(new CustomAdapterOrari(orari));
			getListView().setDivider(getResources().getDrawable(R.drawable.list_divider));
			getListView().setDividerHeight(2);
			getListView().setCacheColorHint(getResources().getColor(R.color.linea_bg));
		}
		
		
		/**
		 * Adapter over the timetable rows; each row shows a time at size 28 and its note at size
		 * 16.
		 */
		private class CustomAdapterOrari extends BaseAdapter {

			private ArrayList<HashMap<String, String>> orari;
			private LayoutInflater mInflater;
			
			public CustomAdapterOrari(ArrayList<HashMap<String, String>> list) {

				orari = list;
				
				// Cache the LayoutInflate to avoid asking for a new one each time.
			    mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			}

			public boolean areAllItemsEnabled() {
			    return true;
			}

			public boolean isEnabled(int position) {
			    return true;
			}

			public int getCount() {

				return orari.size();
			}

			public Object getItem(int position) {
				
				return orari.get(position);
			}

			public long getItemId(int position) {

				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {

			    OrariViewHolder holder;
			    // Rows are recycled: a view is inflated only when none is given, and its text
			    // views are kept in the tag so later calls skip findViewById.
			    if (convertView == null) {
			        holder = new OrariViewHolder();
			        convertView = mInflater.inflate(R.layout.item_linea_orari, null);
			        holder.text_orari = (TextView) convertView.findViewById(R.id.orarioN);
			        holder.text_note = (TextView) convertView.findViewById(R.id.notaN);
			        convertView.setTag(holder);
			    } else {
			        holder = (OrariViewHolder) convertView.getTag();
			    }
			    
			    holder.text_orari.setText(orari.get(position).get("orario"));
			    holder.text_orari.setTypeface(Constant.customfont);
			    holder.text_orari.setTextSize(28);
			    holder.text_orari.setTextScaleX(1);

			    holder.text_note.setText(orari.get(position).get("nota"));
			    holder.text_note.setTypeface(Constant.customfont);
			    holder.text_note.setTextSize(16);
			    holder.text_note.setTextScaleX(1);



			    return convertView;
			}
		}
	}
	
	/**
	 * Adapter over the departures of the line; it writes the list into the activity so the
	 * fragment's click handler can index it.
	 */
	private class CustomAdapterDirezioni extends BaseAdapter {

		private LayoutInflater mInflater;
		
		public CustomAdapterDirezioni(ArrayList<HashMap<String, String>> list) {

			activity.listpartenze = list;
			
			// Cache the LayoutInflate to avoid asking for a new one each time.
		    mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    // Each time onActivityCreated builds this adapter, the shared heading is set back to
		    // the departures title at size 24 and made visible. This undoes what the timetable
		    // fragment changed.
		    activity.view_partenza = (TextView) activity.findViewById(R.id.partenze_nota_generale);
			activity.view_partenza.setText(R.string.partenze_da);
			activity.view_partenza.setTextSize(24);
			activity.view_partenza.setTextScaleX(1);
			activity.view_partenza.setTypeface(Constant.customfont);
			activity.view_partenza.setVisibility(View.VISIBLE);
			
		}

		public boolean areAllItemsEnabled() {
		    return true;
		}

		public boolean isEnabled(int position) {
		    return true;
		}

		public int getCount() {

			return activity.listpartenze.size();
		}

		public Object getItem(int position) {
			
			return activity.listpartenze.get(position);
		}

		public long getItemId(int position) {

			return position;
		}

		public View getView(int position, View convertView,	ViewGroup parent) {


			PartenzeViewHolder holder;
		    if (convertView == null) {
		        convertView = mInflater.inflate(R.layout.item_linea_partenze, null);
		        holder = new PartenzeViewHolder();
		        holder.text_partenza = (TextView) convertView.findViewById(R.id.lineaParte);
		        holder.text_tipoorario = (TextView) convertView.findViewById(R.id.tipoLinea);
		        convertView.setTag(holder);
		    } else {
		        holder = (PartenzeViewHolder) convertView.getTag();
		    }
		    
		    holder.text_partenza.setText(activity.listpartenze.get(position).get("partenza"));
		    holder.text_partenza.setTypeface(Constant.customfont);
		    holder.text_partenza.setTextSize(20);
		    holder.text_partenza.setTextScaleX(1);

		    // Constant.getTipoOrario turns the stored type code into a string resource id, and
		    // getString turns that into the label.
		    String tipoorario = getString(Constant.getTipoOrario(activity.listpartenze.get(position).get("tipoorario")));
		    holder.text_tipoorario.setText(tipoorario);
		    holder.text_tipoorario.setTypeface(Constant.customfont);
		    int size_text = 0;
		    // Long labels get a smaller font: a 35-character label is drawn at 12, a 20-character
		    // one at 16.
		    if (tipoorario.length() > 30)
		    	size_text = 12;
		    else
		    	size_text = 16;
		    holder.text_tipoorario.setTextSize(size_text);
		    holder.text_tipoorario.setTextScaleX(1);


		    return convertView;
		}
	}
	}
	
	/**
	 * Keeps a timetable row's two text views in the row's tag for reuse.
	 */
	public static class OrariViewHolder {

        public TextView text_orari;
        public TextView text_note;
    }
	
	/**
	 * Keeps a departure row's two text views in the row's tag for reuse.
	 */
	public static class PartenzeViewHolder {

        public TextView text_partenza;
        public TextView text_tipoorario;
    }
}
