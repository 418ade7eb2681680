/*
 * Maps text keys to Android resource ids for the UI: schedule type codes to string resources, and
 * line or info-page names to icon drawables, header drawables and color resources. Each lookup
 * method is a chain of full-string comparisons. It starts from a fallback id and overwrites it on
 * the first match, so an unknown key yields the fallback rather than an error. All members are
 * static and the lookup methods share no state; the parallel name and resource arrays are separate
 * from the lookups and hold only one entry each. A null key makes each lookup throw a
 * NullPointerException, because the key is the receiver of the comparison.
 */
package com.teldenia.util;

import android.graphics.Typeface;

import com.teldenia.R;

public class Constant {
	 /**
	  * Public and empty, though every member is static, so an instance carries no state of its
	  * own.
	  */
	 public Constant () {
		}
	 
	 /**
	  * Shared mutable slot for a typeface, null until some caller assigns it; nothing in this
	  * class reads or writes it, so code that uses it must set it first or handle null.
	  */
	 public static Typeface customfont = null;
	
		/**
		 * Display names that line up by index with icon_res: icon_name[i] labels icon_res[i], so
		 * both arrays must keep the same length and order when entries are added or removed.
		 */
		public static final String[] icon_name = {
			
			"Linea 1"
		};
		
	  /**
	   * Drawable ids paired with icon_name; it holds one entry while getIcon covers many more
	   * names, so the array and the method are separate sources that can diverge.
	   */
	  public static final int[] icon_res = {
	        
	        R.drawable.icon_linea_1
	        
	 };
	  
	  /**
	   * Lines up by index with head_res, the same way icon_name does with icon_res.
	   */
	  public static final String[] head_name = {
		  
		  "Linea 1"
	  };

	  /**
	   * Header drawable ids; head_res[0] is the same drawable that getHead returns for Linea 1.
	   */
	  public static final int[] head_res = {
	      
	      R.drawable.head_linea_1
	};
	  
		
	
	
	/**
	 * Turns a schedule-type code into a string resource id. Matching uses equals, so it is
	 * case-sensitive and whitespace-sensitive: FER gives R.string.FER, while fer, or FER with a
	 * trailing space, falls through to NO_NAME. Because each test compares the whole string,
	 * FER-FES-INV and FER-FES never shadow one another, and the order of the branches does not
	 * change the result.
	 */
	public static int getTipoOrario(String tipo){
		
		// Fallback kept when no code matches, including for the empty string.
		int res = R.string.NO_NAME;
		
		if(tipo.equals("FER")){res = R.string.FER;}
		
		else if(tipo.equals("FES")){res = R.string.FES;}
		
		else if(tipo.equals("PENTASETTIMANALE")){res = R.string.PENTASETTIMANALE;}
		
		else if(tipo.equals("SAB")){res = R.string.SAB;}
		
		else if(tipo.equals("DOM-FES")){res = R.string.DOMFES;}
		
		else if(tipo.equals("FER-FES-INV")){res = R.string.FERFESINV;}
		
		else if(tipo.equals("FER-FES-EST")){res = R.string.FERFESEST;}
		
		else if(tipo.equals("FER-FES")){res = R.string.FERFES;}
		
		else if(tipo.equals("FER-EST")){res = R.string.FER_EST;}
		
		else if(tipo.equals("FES-EST")){res = R.string.FES_EST;}
		
		else if(tipo.equals("CORSA VALIDA SOLO NEL PERIODO SCOLASTICO")){res = R.string.CVSNPS;}
		
		// The result is a string resource id, to be resolved through Context.getString or
		// Resources rather than shown as a number.
		return res;
	}
	
	/**
	 * Looks up the icon drawable for a line name, case-insensitively via equalsIgnoreCase: linea
	 * ba matches Linea BA and yields icon_linea_ba, whereas Linea 9 matches nothing and yields
	 * no_icon. Surrounding whitespace is not trimmed. A slash variant such as Linea 1/ is a
	 * different key from Linea 1 because the full string is compared. Each Scolastico number has
	 * its own drawable, unlike in getHead and getColor.
	 */
	public static int getIcon(String linea){
		
		// Returned unchanged for any unmatched name, including the info-page titles that only
		// getColor recognizes.
		int ico = R.drawable.no_icon;
		
		// Keys include the Linea or Scolastico prefix, so a bare code such as 1 or BA matches
		// nothing; the chain is tested top to bottom, costing up to one comparison per listed key.
		if(linea.equalsIgnoreCase("Linea 1")){ ico = R.drawable.icon_linea_1;}
		
		else if(linea.equalsIgnoreCase("Linea 1/")){ ico = R.drawable.icon_linea_1bar;}
		
		else if(linea.equalsIgnoreCase("Linea 2")){ ico = R.drawable.icon_linea_2;}
		
		else if(linea.equalsIgnoreCase("Linea 3")){ ico = R.drawable.icon_linea_3;}
		
		else if(linea.equalsIgnoreCase("Linea 4")){ ico = R.drawable.icon_linea_4;}
		
		else if(linea.equalsIgnoreCase("Linea 5")){ ico = R.drawable.icon_linea_5;}
		
		else if(linea.equalsIgnoreCase("Linea 25")){ ico = R.drawable.icon_linea_25;}
		
		else if(linea.equalsIgnoreCase("Linea 6")){ ico = R.drawable.icon_linea_6;}
		
		else if(linea.equalsIgnoreCase("Linea 7")){ ico = R.drawable.icon_linea_7;}
		
		else if(linea.equalsIgnoreCase("Linea 8")){ ico = R.drawable.icon_linea_8;}
		
		else if(linea.equalsIgnoreCase("Linea BA")){ ico = R.drawable.icon_linea_ba;}
		
		else if(linea.equalsIgnoreCase("Linea BB")){ ico = R.drawable.icon_linea_bb;}
		
		else if(linea.equalsIgnoreCase("Linea CA")){ ico = R.drawable.icon_linea_ca;}
		
		else if(linea.equalsIgnoreCase("Linea CD")){ ico = R.drawable.icon_linea_cd;}
		
		else if(linea.equalsIgnoreCase("Linea CS")){ ico = R.drawable.icon_linea_cs;}
		
		else if(linea.equalsIgnoreCase("Linea LA")){ ico = R.drawable.icon_linea_la;}
		
		else if(linea.equalsIgnoreCase("Linea LA")){ ico = R.drawable.icon_linea_la;}
		
		else if(linea.equalsIgnoreCase("Linea LN")){ ico = R.drawable.icon_linea_ln;}
		
		else if(linea.equalsIgnoreCase("Linea LM")){ ico = R.drawable.icon_linea_lm;}
		
		else if(linea.equalsIgnoreCase("Linea LP")){ ico = R.drawable.icon_linea_lp;}
		
		else if(linea.equalsIgnoreCase("Linea LP/")){ ico = R.drawable.icon_linea_lpbar;}
		
		else if(linea.equalsIgnoreCase("Linea MA")){ ico = R.drawable.icon_linea_ma;}
		
		else if(linea.equalsIgnoreCase("Linea MP")){ ico = R.drawable.icon_linea_mp;}
		
		else if(linea.equalsIgnoreCase("Linea PN")){ ico = R.drawable.icon_linea_pn;}
		
		else if(linea.equalsIgnoreCase("Linea PS")){ ico = R.drawable.icon_linea_ps;}

		else if(linea.equalsIgnoreCase("Linea SC")){ ico = R.drawable.icon_linea_sc;}
		
		else if(linea.equalsIgnoreCase("Linea SO")){ ico = R.drawable.icon_linea_so;}
		
		else if(linea.equalsIgnoreCase("Linea VV")){ ico = R.drawable.icon_linea_vv;}
		
		else if(linea.equalsIgnoreCase("Linea 1 PT")){ ico = R.drawable.icon_linea_1pt;}
		
		else if(linea.equalsIgnoreCase("Linea 2 PT")){ ico = R.drawable.icon_linea_2pt;}
		
		else if(linea.equalsIgnoreCase("Linea 3 PT")){ ico = R.drawable.icon_linea_3pt;}
		
		else if(linea.equalsIgnoreCase("Scolastico 1")){ ico = R.drawable.icon_linea_scol_1;}
		
		else if(linea.equalsIgnoreCase("Scolastico 2")){ ico = R.drawable.icon_linea_scol_2;}
		
		else if(linea.equalsIgnoreCase("Scolastico 3")){ ico = R.drawable.icon_linea_scol_3;}
		
		else if(linea.equalsIgnoreCase("Scolastico 4")){ ico = R.drawable.icon_linea_scol_4;}
		
		else if(linea.equalsIgnoreCase("Scolastico 5")){ ico = R.drawable.icon_linea_scol_5;}
		
		else if(linea.equalsIgnoreCase("Scolastico 6")){ ico = R.drawable.icon_linea_scol_6;}
		
		else if(linea.equalsIgnoreCase("Scolastico 7")){ ico = R.drawable.icon_linea_scol_7;}
		
		else if(linea.equalsIgnoreCase("Scolastico 8")){ ico = R.drawable.icon_linea_scol_8;}
		
		else if(linea.equalsIgnoreCase("Scolastico 9")){ ico = R.drawable.icon_linea_scol_9;}
		
		else if(linea.equalsIgnoreCase("Scolastico 10")){ ico = R.drawable.icon_linea_scol_10;}
		
		else if(linea.equalsIgnoreCase("Scolastico 11")){ ico = R.drawable.icon_linea_scol_11;}
		
		else if(linea.equalsIgnoreCase("Scolastico 12")){ ico = R.drawable.icon_linea_scol_12;}
		
		else if(linea.equalsIgnoreCase("Scolastico 13")){ ico = R.drawable.icon_linea_scol_13;}
		
		else if(linea.equalsIgnoreCase("Scolastico 14")){ ico = R.drawable.icon_linea_scol_14;}

		else if(linea.equalsIgnoreCase("Scolastico 15")){ ico = R.drawable.icon_linea_scol_15;}
		
		return ico;
	}

	/**
	 * Looks up the header drawable for a line name, using the same case-insensitive, untrimmed
	 * matching and the same set of line names as getIcon. Every Scolastico name from 1 to 15 maps
	 * to the single head_linea_scol drawable, so Scolastico 7 and Scolastico 12 return the same
	 * id.
	 */
	public static int getHead(String linea){
			
			// Fallback for unmatched names; the info-page titles handled by getColor land here
			// too.
			int head = R.drawable.no_head;
			
			if(linea.equalsIgnoreCase("Linea 1")){ head = R.drawable.head_linea_1;}
			
			else if(linea.equalsIgnoreCase("Linea 1/")){ head = R.drawable.head_linea_1bar;}
			
			else if(linea.equalsIgnoreCase("Linea 2")){ head = R.drawable.head_linea_2;}
			
			else if(linea.equalsIgnoreCase("Linea 3")){ head = R.drawable.head_linea_3;}
			
			else if(linea.equalsIgnoreCase("Linea 4")){ head = R.drawable.head_linea_4;}
			
			else if(linea.equalsIgnoreCase("Linea 5")){ head = R.drawable.head_linea_5;}
			
			else if(linea.equalsIgnoreCase("Linea 25")){ head = R.drawable.head_linea_25;}
			
			else if(linea.equalsIgnoreCase("Linea 6")){ head = R.drawable.head_linea_6;}
			
			else if(linea.equalsIgnoreCase("Linea 7")){ head = R.drawable.head_linea_7;}
			
			else if(linea.equalsIgnoreCase("Linea 8")){ head = R.drawable.head_linea_8;}
			
			else if(linea.equalsIgnoreCase("Linea BA")){ head = R.drawable.head_linea_ba;}
			
			else if(linea.equalsIgnoreCase("Linea BB")){ head = R.drawable.head_linea_bb;}
			
			else if(linea.equalsIgnoreCase("Linea CA")){ head = R.drawable.head_linea_ca;}
			
			else if(linea.equalsIgnoreCase("Linea CD")){ head = R.drawable.head_linea_cd;}
			
			else if(linea.equalsIgnoreCase("Linea CS")){ head = R.drawable.head_linea_cs;}
			
			else if(linea.equalsIgnoreCase("Linea LA")){ head = R.drawable.head_linea_la;}
			
			else if(linea.equalsIgnoreCase("Linea LM")){ head = R.drawable.head_linea_lm;}
			
			else if(linea.equalsIgnoreCase("Linea LN")){ head = R.drawable.head_linea_ln;}
			
			else if(linea.equalsIgnoreCase("Linea LP")){ head = R.drawable.head_linea_lp;}
			
			else if(linea.equalsIgnoreCase("Linea LP/")){ head = R.drawable.head_linea_lp_bar;}
			
			else if(linea.equalsIgnoreCase("Linea MA")){ head = R.drawable.head_linea_ma;}
			
			else if(linea.equalsIgnoreCase("Linea MP")){ head = R.drawable.head_linea_mp;}
			
			else if(linea.equalsIgnoreCase("Linea PN")){ head = R.drawable.head_linea_pn;}
			
			else if(linea.equalsIgnoreCase("Linea PS")){ head = R.drawable.head_linea_ps;}
			
			else if(linea.equalsIgnoreCase("Linea SC")){ head = R.drawable.head_linea_sc;}
			
			else if(linea.equalsIgnoreCase("Linea SO")){ head = R.drawable.head_linea_so;}
			
			else if(linea.equalsIgnoreCase("Linea VV")){ head = R.drawable.head_linea_vv;}
			
			else if(linea.equalsIgnoreCase("Linea 1 PT")){ head = R.drawable.head_linea_1pt;}
			
			else if(linea.equalsIgnoreCase("Linea 2 PT")){ head = R.drawable.head_linea_2pt;}
			
			else if(linea.equalsIgnoreCase("Linea 3 PT")){ head = R.drawable.head_linea_3pt;}
			
			else if(linea.equalsIgnoreCase("Scolastico 1")){ head = R.drawable.head_linea_scol;}
			
			else if(linea.equalsIgnoreCase("Scolastico 2")){ head = R.drawable.head_linea_scol;}
			
			else if(linea.equalsIgnoreCase("Scolastico 3")){ head = R.drawable.head_linea_scol;}
			
			else if(linea.equalsIgnoreCase("Scolastico 4")){ head = R.drawable.head_linea_scol;}
			
			else if(linea.equalsIgnoreCase("Scolastico 5")){ head = R.drawable.head_linea_scol;}
			
			else if(linea.equalsIgnoreCase("Scolastico 6")){ head = R.drawable.head_linea_scol;}
			
			else if(linea.equalsIgnoreCase("Scolastico 7")){ head = R.drawable.head_linea_scol;}
			
			else if(linea.equalsIgnoreCase("Scolastico 8")){ head = R.drawable.head_linea_scol;}
			
			else if(linea.equalsIgnoreCase("Scolastico 9")){ head = R.drawable.head_linea_scol;}
			
			else if(linea.equalsIgnoreCase("Scolastico 10")){ head = R.drawable.head_linea_scol;}
			
			else if(linea.equalsIgnoreCase("Scolastico 11")){ head = R.drawable.head_linea_scol;}
			
			else if(linea.equalsIgnoreCase("Scolastico 12")){ head = R.drawable.head_linea_scol;}
			
			else if(linea.equalsIgnoreCase("Scolastico 13")){ head = R.drawable.head_linea_scol;}
			
			else if(linea.equalsIgnoreCase("Scolastico 14")){ head = R.drawable.head_linea_scol;}

			else if(linea.equalsIgnoreCase("Scolastico 15")){ head = R.drawable.head_linea_scol;}
			
			return head;
		}
	
	/**
	 * Looks up a color resource id for a line name or an info-page title, again with
	 * case-insensitive, untrimmed matching. Several keys share a color: Linea 25 reuses linea_5,
	 * all fifteen Scolastico names use linea_scol, and Parcheggi and Servizio Rimozione both use
	 * info_parcheggi. The key for Regole del Viaggio ends with a space. Since equalsIgnoreCase
	 * compares that space too, a caller must pass the title with the space to get info_regole.
	 */
	public static int getColor(String linea){
		
		// Fallback for keys that match neither a line name nor an info-page title.
		int color = R.color.no_color;
		
		// Line names and info-page titles share one chain, so if a new title ever equals an
		// existing key, the first branch wins and the later one is never reached.
		if(linea.equalsIgnoreCase("Linea 1")){ color = R.color.linea_1;}
		
		else if(linea.equalsIgnoreCase("Linea 1/")){ color = R.color.linea_1_bar;}
		
		else if(linea.equalsIgnoreCase("Linea 2")){ color = R.color.linea_2;}
		
		else if(linea.equalsIgnoreCase("Linea 3")){ color = R.color.linea_3;}
		
		else if(linea.equalsIgnoreCase("Linea 4")){ color = R.color.linea_4;}
		
		else if(linea.equalsIgnoreCase("Linea 5")){ color = R.color.linea_5;}
		
		else if(linea.equalsIgnoreCase("Linea 25")){ color = R.color.linea_5;}
		
		else if(linea.equalsIgnoreCase("Linea 6")){ color = R.color.linea_6;}
		
		else if(linea.equalsIgnoreCase("Linea 7")){ color = R.color.linea_7;}
		
		else if(linea.equalsIgnoreCase("Linea 8")){ color = R.color.linea_8;}
		
		else if(linea.equalsIgnoreCase("Linea BA")){ color = R.color.linea_ba;}
		
		else if(linea.equalsIgnoreCase("Linea BB")){ color = R.color.linea_bb;}
		
		else if(linea.equalsIgnoreCase("Linea CA")){ color = R.color.linea_ca;}
		
		else if(linea.equalsIgnoreCase("Linea CD")){ color = R.color.linea_cd;}
		
		else if(linea.equalsIgnoreCase("Linea CS")){ color = R.color.linea_cs;}
		
		else if(linea.equalsIgnoreCase("Linea LA")){ color = R.color.linea_la;}
		
		else if(linea.equalsIgnoreCase("Linea LN")){ color = R.color.linea_ln;}

		else if(linea.equalsIgnoreCase("Linea LM")){ color = R.color.linea_lm;}
		
		else if(linea.equalsIgnoreCase("Linea LP")){ color = R.color.linea_lp;}
		
		else if(linea.equalsIgnoreCase("Linea LP/")){ color = R.color.linea_lpbar;}
		
		else if(linea.equalsIgnoreCase("Linea MA")){ color = R.color.linea_ma;}
		
		else if(linea.equalsIgnoreCase("Linea MP")){ color = R.color.linea_mp;}
		
		else if(linea.equalsIgnoreCase("Linea PN")){ color = R.color.linea_pn;}
		
		else if(linea.equalsIgnoreCase("Linea PS")){ color = R.color.linea_ps;}

		else if(linea.equalsIgnoreCase("Linea SC")){ color = R.color.linea_sc;}
		
		else if(linea.equalsIgnoreCase("Linea SO")){ color = R.color.linea_so;}
		
		else if(linea.equalsIgnoreCase("Linea VV")){ color = R.color.linea_vv;}
		
		else if(linea.equalsIgnoreCase("Linea 1 PT")){ color = R.color.linea_1pt;}
		
		else if(linea.equalsIgnoreCase("Linea 2 PT")){ color = R.color.linea_2pt;}
		
		else if(linea.equalsIgnoreCase("Linea 3 PT")){ color = R.color.linea_3pt;}
		
		else if(linea.equalsIgnoreCase("Scolastico 1")){ color = R.color.linea_scol;}
		
		else if(linea.equalsIgnoreCase("Scolastico 2")){ color = R.color.linea_scol;}
		
		else if(linea.equalsIgnoreCase("Scolastico 3")){ color = R.color.linea_scol;}
		
		else if(linea.equalsIgnoreCase("Scolastico 4")){ color = R.color.linea_scol;}
		
		else if(linea.equalsIgnoreCase("Scolastico 5")){ color = R.color.linea_scol;}
		
		else if(linea.equalsIgnoreCase("Scolastico 6")){ color = R.color.linea_scol;}
		
		else if(linea.equalsIgnoreCase("Scolastico 7")){ color = R.color.linea_scol;}
		
		else if(linea.equalsIgnoreCase("Scolastico 8")){ color = R.color.linea_scol;}
		
		else if(linea.equalsIgnoreCase("Scolastico 9")){ color = R.color.linea_scol;}
		
		else if(linea.equalsIgnoreCase("Scolastico 10")){ color = R.color.linea_scol;}
		
		else if(linea.equalsIgnoreCase("Scolastico 11")){ color = R.color.linea_scol;}
		
		else if(linea.equalsIgnoreCase("Scolastico 12")){ color = R.color.linea_scol;}
		
		else if(linea.equalsIgnoreCase("Scolastico 13")){ color = R.color.linea_scol;}
		
		else if(linea.equalsIgnoreCase("Scolastico 14")){ color = R.color.linea_scol;}

		else if(linea.equalsIgnoreCase("Scolastico 15")){ color = R.color.linea_scol;}
		
		else if(linea.equalsIgnoreCase("Chi Siamo")){ color = R.color.info_chi_siamo;}
		
		else if(linea.equalsIgnoreCase("Regole del Viaggio ")){ color = R.color.info_regole;}
		
		else if(linea.equalsIgnoreCase("Amicobus")){ color = R.color.info_amico_bus;}
		
		else if(linea.equalsIgnoreCase("Videosorveglianza")){ color = R.color.info_sorveglianza;}
		
		else if(linea.equalsIgnoreCase("Oggetti Smarriti")){ color = R.color.info_oggetti;}
		
		else if(linea.equalsIgnoreCase("I Servizi Collegati")){ color = R.color.info_servizi;}

		else if(linea.equalsIgnoreCase("Contatti")){ color = R.color.info_contatti;}
		
		else if(linea.equalsIgnoreCase("Parcheggi")){ color = R.color.info_parcheggi;}

		else if(linea.equalsIgnoreCase("Servizio Rimozione")){ color = R.color.info_parcheggi;}
		
		else if(linea.equalsIgnoreCase("Supporto APP")){ color = R.color.supporto_app;}
		
		// The value is a color resource id, not an ARGB color, so callers resolve it through the
		// Resources color lookup before painting with it.
		return color;
	}
}
