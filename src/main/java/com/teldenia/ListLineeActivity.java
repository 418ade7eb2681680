/*
 * Lists every bus line from the database, with section header rows between groups, and opens
 * LineaActivity for the tapped line. When the adapter is built it scans the list once and records
 * which positions are headers and which are school lines. These positions decide both the row
 * layout and whether a row can be tapped. While the list scrolls, the big title above it names the
 * section in view, worked out from fixed position ranges that follow the list's current order.
 */
package com.teldenia;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.teldenia.util.Constant;
import com.teldenia.util.LineeService;

import java.util.ArrayList;
import java.util.TreeSet;

public class ListLineeActivity extends SherlockActivity implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener{

	final static String TAG = ListLineeActivity.class.getCanonicalName();
	final static boolean D  = false;
	
	private LineeService lineeService;
	private ArrayList<String> list;
	private ListView listview;
	private TextView top_title;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.layout_linee);
		
		
		ActionBar ab = getSupportActionBar();
		
		ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		ab.setCustomView(R.layout.ab_standard);
		TextView tv = (TextView) findViewById(R.id.title_bar);
		tv.setText(R.string.title_activity_list_linee);

		lineeService = LineeService.getInstance();
		
		// The returned list holds line names and the section header strings together, in display
		// order.
		list = lineeService.getAllLinee(getApplicationContext(), getString(R.string.DB_PATH), getString(R.string.DB_NAME));

        top_title = (TextView) findViewById(R.id.top_title);
	    // Starts on the first section's name; onScroll changes it afterwards.
	    top_title.setText("Sassari");
	    top_title.setTextSize(48);
	    top_title.setTypeface(Constant.customfont);
	    
		listview = (ListView) findViewById(R.id.list_list_linee);
		listview.setAdapter(new ListCustomAdapter());
		listview.setOnItemClickListener(this);
		listview.setOnScrollListener(this);
		
		
	}
	
	public static class ViewHolder {

	    public TextView textView;
	    public TextView direzione;
	}
	
	private class ListCustomAdapter extends BaseAdapter
	{
		private static final int TYPE_ITEM = 0;
		private static final int TYPE_SEPARATOR = 1;
		private static final int TYPE_SCOL =2;
		private static final int TYPE_MAX_COUNT = TYPE_SCOL + 1;

		/**
		 * Positions of header rows; positions of school lines go in the set below.
		 */
		private TreeSet<Integer> mSeparatorsSet = new TreeSet<Integer>();
		private TreeSet<Integer> mScolSet = new TreeSet<Integer>();
		private LayoutInflater mInflater;
		

		public ListCustomAdapter() {
			
			 mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			 addSeparatorItem(list);
		}


		/**
		 * Headers are entries equal to one of the four section strings; other entries starting
		 * with "Scol" are school lines. Positions are recorded only here, so the sets match the
		 * list as it was when the adapter was made.
		 */
		private void addSeparatorItem(ArrayList<String> linee) {
		 // mark section headers and school lines by position

			for (int i=0; i<linee.size(); i++) {
				
				String lineeName = linee.get(i);
				if (lineeName.equals(getString(R.string.sub_sassari)) ||
			    	lineeName.equals(getString(R.string.sub_porto_torres)) ||
			    	lineeName.equals(getString(R.string.sub_sorso_sennori))||
			    	lineeName.equals(getString(R.string.sub_scolastiche)))
					
			    	mSeparatorsSet.add(i);
				
				else if (lineeName.startsWith("Scol"))
					
					mScolSet.add(i);	
			}
		}

		public boolean areAllItemsEnabled()
		{
			// false tells the ListView that some rows are disabled, so it asks isEnabled for each
			// row.
			return false;
		}

		/**
		 * Header rows return false, so they can't be tapped or selected, and onItemClick sees only
		 * real lines.
		 */
		public boolean isEnabled(int position)
		{
			String lineeName = list.get(position);
			return !lineeName.equals(getString(R.string.sub_sassari)) &&
			    	!lineeName.equals(getString(R.string.sub_porto_torres)) &&
			    	!lineeName.equals(getString(R.string.sub_sorso_sennori))&&
			    	!lineeName.equals(getString(R.string.sub_scolastiche));
		}


		@Override
		public int getItemViewType(int position) {
			
			// A header position wins over a school one; any other row is an ordinary line.
			return mSeparatorsSet.contains(position) ? TYPE_SEPARATOR : mScolSet.contains(position) ? TYPE_SCOL : TYPE_ITEM;
		}

		@Override
		public int getViewTypeCount() {
			
			// Three layouts, so the ListView keeps recycled views per type and convertView always
			// has the layout of its own type.
			return TYPE_MAX_COUNT;
		}

		@Override
		public int getCount() {
			
			 return list.size();
		}

		@Override
		public String getItem(int position) {
			
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			int type = getItemViewType(position);

			 ViewHolder holder;
			    if (convertView == null) {
			        holder = new ViewHolder();
			        switch (type) {
			            case TYPE_ITEM:
			                convertView = mInflater.inflate(R.layout.item_linee, null);
			                holder.textView = (TextView)convertView.findViewById(R.id.lineaName);
			                break;
			            case TYPE_SEPARATOR:
			                convertView = mInflater.inflate(R.layout.item_linee_separetor, null);
			                holder.textView = (TextView)convertView.findViewById(R.id.textSeparator);
			                break;
			            case TYPE_SCOL:
			            	convertView = mInflater.inflate(R.layout.item_linee_scol, null);
			            	holder.textView = (TextView)convertView.findViewById(R.id.lineaName);
			            	holder.direzione = (TextView)convertView.findViewById(R.id.direzione);
			            default:
			            	break;
			        }
			        convertView.setTag(holder);
			    } else {
			        holder = (ViewHolder)convertView.getTag();
			    }

			    // Every type sets the name here at size 48; school rows set it again at 44 below.
			    holder.textView.setText(list.get(position));
			    holder.textView.setTypeface(Constant.customfont);
			    holder.textView.setTextSize(48);
			    holder.textView.setTextColor(Color.WHITE);

			    if (type == TYPE_ITEM) {
			    	
			    	  ImageView ivPhoto = (ImageView) convertView.findViewById(R.id.lineaImage);
				      // Icon and background colour are both looked up by the line name.
				      ivPhoto.setImageResource(Constant.getIcon(getItem(position)));
				      convertView.setBackgroundResource(Constant.getColor(getItem(position)));
				      }
			    
			    else if (type == TYPE_SCOL) {
			    	
			    	ImageView ivPhoto = (ImageView) convertView.findViewById(R.id.lineaImage);
				    ivPhoto.setImageResource(Constant.getIcon(getItem(position)));
				    convertView.setBackgroundResource(Constant.getColor(getItem(position)));
				    
				    holder.textView.setText(list.get(position));
				    holder.textView.setTypeface(Constant.customfont);
				    holder.textView.setTextSize(44); 
				    holder.textView.setTextColor(Color.WHITE);


				    String direzione;

				    // Only the first direction is shown, with '>' turned into '-', so "A>B" reads
				    // "A-B". The lookup runs each time the row is drawn.
				    ArrayList<String> dir = lineeService.getDirezioni(list.get(position));
				    direzione = dir.get(0).replace('>', '-');
				    holder.direzione.setText(direzione);
				    holder.direzione.setTypeface(Constant.customfont);
				    holder.direzione.setTextSize(10);
				    holder.direzione.setTextScaleX(1);
				    holder.direzione.setTextColor(Color.BLUE);
			    }
				

			return convertView;
		}

	}

	/**
	 * position is the row index in list, so the name sent is the one on the tapped row; header
	 * rows never get here because they are disabled.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		 Intent intent = new Intent(this, LineaActivity.class);
		 intent.putExtra("nome_linea", list.get(position));
		 startActivity(intent);
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
		// The title follows the first visible row: 0 to 24 gives Sassari, 25 to 26 Porto Torres,
		// 27 to 28 Sorso Sennori, and 29 or more Scolastiche. For example, firstVisibleItem 27
		// shows Sorso Sennori.
		if (firstVisibleItem <= 24)
		    top_title.setText("Sassari");

		else if (firstVisibleItem > 24 && firstVisibleItem <= 26)
			top_title.setText("Porto Torres");

		else if (firstVisibleItem > 26 && firstVisibleItem <= 28)
			top_title.setText("Sorso Sennori");

		else if (firstVisibleItem > 28)
			top_title.setText("Scolastiche");

		else 
			top_title.setText(" ");
	}

	/**
	 * Only the scroll position matters for the title, so changes of scroll state do nothing.
	 */
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
	
}
