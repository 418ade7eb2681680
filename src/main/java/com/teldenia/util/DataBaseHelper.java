/*
 * Opens a prebuilt SQLite file by its full path instead of letting SQLiteOpenHelper create or
 * upgrade it, and can copy a database bundled in the assets into the app's private files
 * directory. It also holds the table and column name constants that LineeService uses to build its
 * queries. copyAssetDB writes into the files directory under DB_NAME, while openDataBase reads
 * DB_PATH + DB_NAME, so the copied file is the one that gets opened only when the caller passes
 * that directory as dbpath.
 */
package com.teldenia.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.InputStream;

public class DataBaseHelper extends SQLiteOpenHelper {

    static final boolean D = false;

    //tabelle
    public static final String TABLEA_FERMATE = "FERMATE";
    public static final String TABLEA_LINEE = "LINEE";
    public static final String TABLEA_ORARI = "TABELLAORARI";
    public static final String TABLEA_RIVENDITORI = "COORD_RIVENDITE";
    public static final String TABLEA_PARCHEGGI = "COORD_PARCHEGGI";

    //colonne
  	// TABELLA FERMATE
    public static final String COLUMN_CODICE = "CODICE";
    public static final String COLUMN_DESCRIZIONE = "DESCRIZIONE_FERMATA";

    // TABELLA LINEE
    public static final String COLUMN_INSTRADAMENTO = "INSTRADAMENTO";
    public static final String COLUMN_TIPO_LINEA = "TIPO_LINEA";
    public static final String COLUMN_ORDERINDEX = "ORDERINDEX";
    public static final String COLUMN_LINEA = "LINEA";
    public static final String COLUMN_PARTENZE = "PARTENZE";

    // TABELLA ORARI
    
    public static final String COLUMN_TIPOORARIO = "TIPOORARIO";
    public static final String COLUMN_DIREZIONE_PROVENIENZA = "DIREZIONEPROVENIENZA";
    public static final String COLUMN_ORARI = "ORARI";
    public static final String COLUMN_NOTE1 = "NOTE1";
    public static final String COLUMN_NOTE2 = "NOTE2";
    public static final String COLUMN_NOTE3 = "NOTE3";
    public static final String COLUMN_NOTE4 = "NOTE4";

    // TABELLA COORDINATE DI PARCHEGGI
    public static final String COLUMN_LATITUDINE = "NORD";
    public static final String COLUMN_UBICAZIONE = "ubicazione";
    public static final String COLUMN_LONGITUDINE = "EST";

    // TABELLA SUB RIVENDITORI
    public static final String COLUMN_RAGIONE_SOCIALE = "RAGIONE_SOCIALE";
    public static final String COLUMN_INDIRIZZO = "INDIRIZZO";
    public static final String COLUMN_COMUNE = "COMUNE";
    public static final String COLUMN_CIVICO = "N_CIVICO";
    
    //ALtRO
    public static final String COLUMN_ATTIVITA = "ATTIVITA";
    public static final String COLUMN_N = "N";
    /**
     * Projection for the timetable table; a cursor built from it has LINEA at index 0,
     * DIREZIONEPROVENIENZA at 1, TIPOORARIO at 2 and ORARI at 3.
     */
    public static final String[] all_col_tab_orari = {DataBaseHelper.COLUMN_LINEA,
    								DataBaseHelper.COLUMN_DIREZIONE_PROVENIENZA,
    								DataBaseHelper.COLUMN_TIPOORARIO,
    								DataBaseHelper.COLUMN_ORARI};
    
    
    
    static final String TAG = DataBaseHelper.class.getCanonicalName();
    
    /**
     * Joined to DB_NAME with no separator, so it must end with one, e.g. "/data/data/app/files/" +
     * "db.sqlite".
     */
    private String DB_PATH;
 
    private String DB_NAME;
 
    private SQLiteDatabase myDataBase;
 
    private final Context myContext;
 
    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     * @param context
     */
    public DataBaseHelper(Context context, String dbpath, String dbname) {

    	// Version 1 matters only if the superclass opens the database itself; openDataBase
    	// bypasses it, so onCreate and onUpgrade are not reached through that path.
    	super(context, dbname, null, 1);
        DB_PATH = dbpath;
        DB_NAME = dbname;
        
        this.myContext = context;
    }	
 
    /**
     * Opens the database
     * @return SQLiteDatabase
     */
    public SQLiteDatabase openDataBase() {
    	

    	try {
    		// Any failure is swallowed and myDataBase keeps its previous value, null on the first
    		// call, so callers must be ready for a null return; LineeService.checkDB stores this
    		// result as is.
    		myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME,
    							null,
    							SQLiteDatabase.OPEN_READWRITE);
    	}
    	
    	catch (Exception e) {
    	}  
    	return myDataBase;
    }    	
 
 
    public void copyAssetDB(String assetDbName) {
    	 	
    	try { 
    		InputStream myInput = this.myContext.getAssets().open(assetDbName);
    		
    		//open new empty database
    		FileOutputStream myOutputStream;
    		// MODE_PRIVATE replaces any existing file of the same name, so each call rewrites the
    		// copy from the asset.
    		myOutputStream = myContext.openFileOutput(DB_NAME, Context.MODE_PRIVATE);

    		// transfer bytes from the inputfile to the outputfile
    		byte[] buffer = new byte[1024];
    		int length;

    		while ((length = myInput.read(buffer)) != -1) {
    			// Only length bytes are written because the last read usually fills just part of
    			// the 1024-byte buffer.
    			myOutputStream.write(buffer, 0, length);
    		}

    		// Close the streams
    		myOutputStream.flush();
    		myOutputStream.close();
    		myInput.close();

    	}
    	catch(Exception e) {
    		e.printStackTrace();
    	}
    }
 
    @Override
    public synchronized void close() {
    	 
    	    // The handle from openDataBase is closed first, since the superclass only closes
    	    // handles it opened itself.
    	    if(myDataBase != null)
    		    myDataBase.close();
    	    
    	    super.close();
 
	}
 
	@Override
	public void onCreate(SQLiteDatabase db) {
		
		// not used
		
	}
 
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w("My DB",
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // Only a table named notes is dropped and onCreate recreates nothing, so the tables named
        // above are left as they are.
        db.execSQL("DROP TABLE IF EXISTS notes");
        onCreate(db);
    }
 
}
