/*
 * Reads line, stop, timetable, vendor and parking rows from the database opened by DataBaseHelper
 * and turns them into string lists, maps and map markers. A single shared instance keeps one
 * handle in db. getAllLinee lists the LINEA values grouped by type; for a chosen value,
 * getDirezioni gives its PARTENZE values and getDirezione and getOrari read its timetable rows.
 * The INSTRADAMENTO column holds comma-separated codes that getRotte and getAllFermate resolve to
 * FERMATE descriptions, and getAllMarker turns those descriptions back into stop coordinates.
 */
package com.teldenia.util;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.teldenia.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * Singleton around one database handle. Only getAllLinee, getRivenditeMarker and getParcheggi call
 * checkDB. The other queries use db as it already is and throw NullPointerException if checkDB has
 * not run first.
 */
public class LineeService {
	
	static final boolean D = false;
	
	static final String TAG =  LineeService.class.getCanonicalName();
	/**
	 * getAllMarker reads this projection by position, so its order fixes the indexes used there.
	 */
	private static final String[] tab_fermate = {DataBaseHelper.COLUMN_CODICE,
												DataBaseHelper.COLUMN_LONGITUDINE,
												DataBaseHelper.COLUMN_LATITUDINE,
												DataBaseHelper.COLUMN_DESCRIZIONE};
	
	private static final String[] rivenditori = {DataBaseHelper.COLUMN_RAGIONE_SOCIALE,
												DataBaseHelper.COLUMN_INDIRIZZO,
												DataBaseHelper.COLUMN_CIVICO,
												DataBaseHelper.COLUMN_LONGITUDINE,
												DataBaseHelper.COLUMN_LATITUDINE};
	
	private static final String[] orari_note = {DataBaseHelper.COLUMN_ORARI,
												DataBaseHelper.COLUMN_NOTE1,
												DataBaseHelper.COLUMN_NOTE2,
												DataBaseHelper.COLUMN_NOTE3,
												DataBaseHelper.COLUMN_NOTE4};
	
	private static LineeService instance = null;
	private DataBaseHelper dbHelper;	
	private SQLiteDatabase db = null;
	private Resources res;

	private LineeService() {}
	
	/**
	 * The lock covers only the lazy creation; calls on the returned instance are not synchronized.
	 */
	public static synchronized LineeService getInstance() {
		if (instance == null) {
			instance = new LineeService();
			
		}
		return instance;
	}
	
	/**
	 * Only the first successful call uses ctx, path and name; later calls reopen the same helper's
	 * file when the handle was closed. If openDataBase returned null, db stays null and the next
	 * call builds a new helper.
	 */
	public void checkDB(Context ctx, String path, String name) {
		
		if (db == null) {
			dbHelper = new DataBaseHelper(ctx, path, name);
			db = dbHelper.openDataBase();	
			
		} else if(!db.isOpen()) {
			db = dbHelper.openDataBase();	

		}
	}
	
	public ArrayList<String> getAllLinee(Context ctx, String path, String name) {
		
		res = ctx.getResources();
		// The resource array needs at least four entries; entries 0 to 3 are compared with
		// TIPO_LINEA to pick the group.
		String[] tipolinee = res.getStringArray(R.array.tipo_linee);
		
		checkDB(ctx, path, name);
		ArrayList<String> lineeANDseparator = new ArrayList<String>();
		ArrayList<String> lineeSassari = new ArrayList<String>();
		ArrayList<String> lineePt = new ArrayList<String>();
		ArrayList<String> lineeSorsoSennori = new ArrayList<String>();
		ArrayList<String> lineeScol = new ArrayList<String>();
		ArrayList<String> altreLinee = new ArrayList<String>();
		
		// Distinct rows grouped by LINEA and ordered by ORDERINDEX, so each line appears once and
		// each group keeps ORDERINDEX order.
		Cursor cursor =  
		
			db.query(true, DataBaseHelper.TABLEA_LINEE,
				new String[] {DataBaseHelper.COLUMN_LINEA,
				 	  		 DataBaseHelper.COLUMN_TIPO_LINEA,
				 	  		 DataBaseHelper.COLUMN_ORDERINDEX},
				 	  		 null, null, DataBaseHelper.COLUMN_LINEA,
				 	  		 null,
				 	  		 DataBaseHelper.COLUMN_ORDERINDEX,
				 	  		 null);

		while (cursor.moveToNext()) {
			
			if (cursor.getString(1).equals(tipolinee[0])) {
				lineeSassari.add(cursor.getString(0));
				
			} else if (cursor.getString(1).equals(tipolinee[1])) {
				lineePt.add(cursor.getString(0));
				
			} else if (cursor.getString(1).equals(tipolinee[2])) {
				lineeSorsoSennori.add(cursor.getString(0));
				
			} else  if (cursor.getString(1).equals(tipolinee[3])) {
				lineeScol.add(cursor.getString(0));

			} else {
				//nel caso che ci fossero altre linee non gestite
				altreLinee.add(cursor.getString(0));
			}
		}	
			cursor.close();
			
			// Layout is group 0, separator, group 1, separator, group 2, separator, group 3, then
			// the unmatched lines with no separator. Separators are added even for empty groups:
			// rows A (type 0), B (type 1), X (unknown) give [A, sub_porto_torres, B,
			// sub_sorso_sennori, sub_scolastiche, X].
			lineeANDseparator.addAll(lineeSassari);
			lineeANDseparator.add(res.getString(R.string.sub_porto_torres));
			lineeANDseparator.addAll(lineePt);
			lineeANDseparator.add(res.getString(R.string.sub_sorso_sennori));
			lineeANDseparator.addAll(lineeSorsoSennori);
			lineeANDseparator.add(res.getString(R.string.sub_scolastiche));
			lineeANDseparator.addAll(lineeScol);
								
			if (altreLinee.size() > 0) {
				lineeANDseparator.addAll(altreLinee);
			}	
		return lineeANDseparator;
		
		}
	
	/**
	 * Returns one map per timetable row of the line in ORDERINDEX order, with keys "partenza" and
	 * "tipoorario"; ORDERINDEX is read only for sorting.
	 */
	public ArrayList<HashMap<String, String>> getDirezione(String linea) {
		
		ArrayList<HashMap<String, String>> direzione =
									new ArrayList<HashMap<String, String>>();
				
		Cursor cursor = db.query(DataBaseHelper.TABLEA_ORARI,
			    	  		new String[] {DataBaseHelper.COLUMN_DIREZIONE_PROVENIENZA,
								DataBaseHelper.COLUMN_TIPOORARIO,
								DataBaseHelper.COLUMN_ORDERINDEX},
			    	  		DataBaseHelper.COLUMN_LINEA + "=?",
			    	  		new String[] {linea},
			    	  		null,
			    	  		null,
			    	  		DataBaseHelper.COLUMN_ORDERINDEX,
			    	  		null);

		while (cursor.moveToNext()) {
			
			HashMap<String, String> map = new HashMap<String, String>();
			
			String dir = cursor.getString(0);
			String tipo_orario = cursor.getString(1);
			map.put("partenza", dir);
			map.put("tipoorario", tipo_orario);
			direzione.add(map);
		}
		cursor.close();
		return direzione;
		
	}
		 	  		
	public ArrayList<HashMap<String, String>> getOrari(String linea,
						String direzione, String tipo) {

		ArrayList<HashMap<String, String>> noteorari =
									new ArrayList<HashMap<String, String>>();
		
		
		// Only the first matching row is used, and at least one must exist, or reading the cursor
		// throws.
		Cursor cursor = db.query(true, DataBaseHelper.TABLEA_ORARI,
  	  			orari_note,
  	  			DataBaseHelper.COLUMN_LINEA + "=? AND " +
  	  			DataBaseHelper.COLUMN_DIREZIONE_PROVENIENZA +"=? AND " +
  	  			DataBaseHelper.COLUMN_TIPOORARIO + "=?",
  	  			new String[] {linea, direzione, tipo},
  	  			null,
  	  			null,
  	  			null,
  	  			null);
		
		String[] orari;
		String nota=null;
		HashMap<String, String> map = new HashMap<String, String>();
		
		// Element 0 of the result is a header map under "generale", taken from NOTE4 or defaulting
		// to "ORARI:"; the time entries follow from index 1.
		cursor.moveToFirst();
		String notaGenerale =
					cursor.getString(cursor.getColumnIndexOrThrow(DataBaseHelper.COLUMN_NOTE4));
									
		String dato =  
			cursor.getString(cursor.getColumnIndexOrThrow(DataBaseHelper.COLUMN_ORARI));
		
		if (notaGenerale == null) {
			notaGenerale = "ORARI:";
		}
		map.put("generale", notaGenerale);
		noteorari.add(map);
		
		// ORARI holds comma-separated entries, each a time followed by a marker whose length picks
		// the note. For "7.30**" the token is "7.30", the suffix "**" has length 2 and NOTE2 is
		// used; no suffix or one longer than 3 gives a single space.
		orari = dato.split(",");
		
		for (int i = 0; i < orari.length; i++) {
			
			HashMap<String, String> map1 = new HashMap<String, String>();
			
			String orario = new StringTokenizer(orari[i],"*").nextToken();
			String note = orari[i].substring(orario.length());
				
			map1.put("orario", orario);
						
			switch (note.length()) {
			
				case 0: nota=" "; break;
				
				case 1:
					nota = cursor.getString(cursor.getColumnIndexOrThrow(DataBaseHelper.COLUMN_NOTE1));
					break;
				
				case 2:
					nota = cursor.getString(cursor.getColumnIndexOrThrow(DataBaseHelper.COLUMN_NOTE2));
					break;
				
				case 3: 
					nota =   cursor.getString(cursor.getColumnIndexOrThrow(DataBaseHelper.COLUMN_NOTE3));
					break;
						
				default:
					nota = " ";
					break;
			
			}
			
			map1.put("nota", nota);
			noteorari.add(map1);
			
		}
		cursor.close();
						
		return noteorari;
	}
	
	/**
	 * Every PARTENZE value stored for the line, in table order, duplicates included.
	 */
	public ArrayList<String> getDirezioni(String linea) {
		
		ArrayList<String> direzioni =  new ArrayList<String>();
		
		Cursor cursor = db.query(DataBaseHelper.TABLEA_LINEE,
    	  		new String[] {DataBaseHelper.COLUMN_PARTENZE},
    			DataBaseHelper.COLUMN_LINEA + "=?",
    	  		new String[] {linea},
    	  		null,
    	  		null,
    	  		null,
    	  		null);

		while (cursor.moveToNext()) {
			
			direzioni.add(cursor.getString(0));
		}
		cursor.close();
		
		return direzioni;
		
	}
	
	/**
	 * Uses the first row matching the line and departure, and throws if there is none. Its codes
	 * are looked up one by one, so the result follows route order. A code missing from FERMATE
	 * leaves an empty cursor whose read throws CursorIndexOutOfBoundsException, a subclass of
	 * IndexOutOfBoundsException, and that code is skipped.
	 */
	public ArrayList<String> getRotte(String linea, String partenza) {

		Cursor cursor;
		ArrayList<String> fermate = new ArrayList<String>();
		
		cursor = db.query(DataBaseHelper.TABLEA_LINEE,
    	    	  		new String[] {DataBaseHelper.COLUMN_INSTRADAMENTO},
    	    	  			DataBaseHelper.COLUMN_LINEA + "=? AND " +
    	    	  			DataBaseHelper.COLUMN_PARTENZE + "=?",
    	    	  			new String[] {linea, partenza},
    	    	  			null,
    	    	  			null,
    	    	  			null,
    	    	  			null);
    	        	    
        cursor.moveToFirst();
        String codes =  cursor.getString(0);
        cursor.close();
        
        // split keeps empty strings and spaces, so "12, 13" looks up " 13".
        String[] instradamento = codes.split(",");
        
        for(int i = 0; i < instradamento.length; i++) {
        	
        	String code = instradamento[i];
			Cursor dato = db.query(DataBaseHelper.TABLEA_FERMATE,
		  			    	  	new String[] {DataBaseHelper.COLUMN_DESCRIZIONE},
		  			    	  	DataBaseHelper.COLUMN_CODICE + "=?",
		  			    	  	new String[] {code},
		  			    	  	null,
		  			    	  	null,
		  			    	  	null);

			dato.moveToFirst();
			
			try {
				fermate.add(dato.getString(0));
				
			} catch (IndexOutOfBoundsException e) {
			}
			
			dato.close();   	  		
        }
				
		return fermate;
	}

	/**
	 * Merges the codes of every routing of the line, keeping the order in which they are first
	 * seen, then resolves each one. Routings "1,2,3" and "3,2,4" give codes 1, 2, 3, 4.
	 * StringTokenizer drops the empty tokens that split would keep.
	 */
	public ArrayList<String> getAllFermate(String linea) {
		
		Cursor cursor;
		ArrayList<String> list = new ArrayList<String>();
		ArrayList<String> tmp = new ArrayList<String>();
		
		cursor = db.query(DataBaseHelper.TABLEA_LINEE,
						new String[] {DataBaseHelper.COLUMN_INSTRADAMENTO},
						DataBaseHelper.COLUMN_LINEA + "=? ",
						new String[] {linea},
						null,
						null,
						null,
						null);
    	    
		String instradamento;
		StringTokenizer token;
		
		while (cursor.moveToNext()) {
	    	 
			instradamento = cursor.getString(0);
			token = new StringTokenizer(instradamento, ",");
		
		while (token.hasMoreTokens()) {
			
			String code=token.nextToken();
			
			if (!tmp.contains(code)) {
			 	tmp.add(code);
			    }
			
			
	    }
		
		}
		cursor.close();
		
		Iterator<String> itr = tmp.iterator();
		
		while(itr.hasNext()) {
			
			try {
				
				Cursor dato = db.query(DataBaseHelper.TABLEA_FERMATE,
						new String[] {DataBaseHelper.COLUMN_DESCRIZIONE},
						DataBaseHelper.COLUMN_CODICE + "=?",
						new String[] {itr.next()},
						null,
						null,
						null);
	        
				dato.moveToFirst();
				try {
					list.add(dato.getString(0));
				} finally {
					// An unknown code throws here, so the cursor is closed before the code is skipped.
					dato.close();
				}
			
			} catch (IndexOutOfBoundsException e) {
			}
				
		}
		return list;	
	}
	
	/**
	 * Takes stop descriptions as returned by getRotte or getAllFermate and matches them back by
	 * DESCRIZIONE; with several matching rows the first is used. Unlike getAllFermate, a
	 * description with no row is not caught and makes the cursor read throw.
	 */
	public ArrayList<MarkerOptions> getAllMarker(ArrayList<String> list) {
		
		ArrayList<MarkerOptions> markers = new ArrayList<MarkerOptions>();
		Iterator<String> itr = list.iterator();
		
		while (itr.hasNext()) {
			
			Cursor cursor = db.query(DataBaseHelper.TABLEA_FERMATE,
								tab_fermate,
								DataBaseHelper.COLUMN_DESCRIZIONE + "=?",
								new String[] {itr.next()},
								null,
								null,
								null,
								null);

			cursor.moveToFirst();
			
			// Coordinates are stored as text with a decimal comma, so "40,72" becomes "40.72"
			// before parsing. Index 2 (the NORD column) is the latitude and index 1 (the EST
			// column) the longitude, as in getRivenditeMarker.
			float latitude = Float.parseFloat(cursor.getString(2).replace(",", "."));
			float longitude = Float.parseFloat(cursor.getString(1).replace(",", "."));
						
			markers.add(new MarkerOptions().position(new LatLng(latitude, longitude)).
					title("Fermata").
					snippet(cursor.getString(3)).
					icon(BitmapDescriptorFactory.defaultMarker()));
			cursor.close();
		}
		
		return markers;

	}
	
	/**
	 * Uses the rivenditori projection by position: 0 is the marker title, 1 and 2 are joined with
	 * a space for the snippet ("Via Roma" and "12" give "Via Roma 12"), 3 is the EST longitude and
	 * 4 the NORD latitude.
	 */
	public ArrayList<MarkerOptions> getRivenditeMarker(Context ctx, String path, String name) {
		
		checkDB(ctx, path, name);
		
		ArrayList<MarkerOptions> markers = new ArrayList<MarkerOptions>();
		Cursor cursor = db.query(DataBaseHelper.TABLEA_RIVENDITORI,
    	  			rivenditori,
    	  			null,
    	  			null,
    	  			null,
    	  			null,
    	  			null,
    	  			null);
		while (cursor.moveToNext()) {
			
			float longitude = Float.parseFloat(cursor.getString(3).replace(",", "."));
			float latitude = Float.parseFloat(cursor.getString(4).replace(",", "."));
					
			markers.add(new MarkerOptions().position(new LatLng(latitude, longitude)).
						title(cursor.getString(0)).
						snippet(cursor.getString(1) + " " + cursor.getString(2)).
						icon(BitmapDescriptorFactory.defaultMarker()));	
			}
					
		cursor.close();
		return markers;
	}
	
	public ArrayList<MarkerOptions> getParcheggi(Context ctx, String path, String name) {

		checkDB(ctx, path, name);
		
		ArrayList<MarkerOptions> markers = new ArrayList<MarkerOptions>();
	    // SELECT * makes the indexes below depend on the table's own column order: 0 is the
	    // snippet, 1 the latitude and 2 the longitude. Reordering the table's columns changes what
	    // is read.
	    Cursor cursor = db.rawQuery("SELECT * FROM " + DataBaseHelper.TABLEA_PARCHEGGI, null);
		
		while (cursor.moveToNext()) {
			
			float longitude = Float.parseFloat(cursor.getString(2).replace(",", "."));
			float latitude = Float.parseFloat(cursor.getString(1).replace(",", "."));
			
			markers.add(new MarkerOptions().position(new LatLng(latitude, longitude)).
						title("Parcheggio").
						snippet(cursor.getString(0)).
						icon(BitmapDescriptorFactory.defaultMarker()));	
			}
					
		cursor.close();
		return markers;		
		
	}

}
