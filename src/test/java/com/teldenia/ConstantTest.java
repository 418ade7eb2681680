/*
 * Pins the lookup rules of Constant with plain JUnit; no Robolectric is needed because only
 * generated resource ids are compared. getTipoOrario matches whole strings and is case-sensitive.
 * getIcon, getHead and getColor ignore case but not spaces. Keys that match nothing fall back to
 * NO_NAME, no_icon, no_head and no_color.
 */
package com.teldenia;

import static org.junit.Assert.assertEquals;

import com.teldenia.util.Constant;

import org.junit.Test;

public class ConstantTest {

	@Test
	public void timetableTypesMatchWholeAndCaseSensitive() {
		assertEquals(R.string.FER, Constant.getTipoOrario("FER"));
		assertEquals(R.string.FERFES, Constant.getTipoOrario("FER-FES"));
		assertEquals(R.string.FERFESINV, Constant.getTipoOrario("FER-FES-INV"));
		assertEquals(R.string.CVSNPS, Constant.getTipoOrario("CORSA VALIDA SOLO NEL PERIODO SCOLASTICO"));
		// Lower-case "fer" falls back to NO_NAME, which shows that the timetable match is
		// case-sensitive.
		assertEquals(R.string.NO_NAME, Constant.getTipoOrario("fer"));
		assertEquals(R.string.NO_NAME, Constant.getTipoOrario("NOTTURNO"));
	}

	@Test
	public void lineLookupsIgnoreCaseButNotSpacesAndFallBack() {
		assertEquals(R.drawable.icon_linea_ba, Constant.getIcon("linea ba"));
		assertEquals(R.drawable.icon_linea_1bar, Constant.getIcon("Linea 1/"));
		assertEquals(R.drawable.icon_linea_scol_7, Constant.getIcon("Scolastico 7"));
		// A single leading space is enough to miss, so callers must pass line names untrimmed but
		// exact.
		assertEquals(R.drawable.no_icon, Constant.getIcon(" Linea 1"));
		assertEquals(R.drawable.head_linea_lp_bar, Constant.getHead("LINEA LP/"));
		assertEquals(R.drawable.head_linea_scol, Constant.getHead("Scolastico 7"));
		assertEquals(R.drawable.no_head, Constant.getHead("Linea 99"));
		// "Linea 25" is expected to share the linea_5 colour, and school lines all share
		// linea_scol.
		assertEquals(R.color.linea_5, Constant.getColor("Linea 25"));
		assertEquals(R.color.linea_scol, Constant.getColor("Scolastico 15"));
		assertEquals(R.color.no_color, Constant.getColor("Linea 99"));
	}

	@Test
	public void infoTitlesKeepTheirExactSpelling() {
		// The trailing space is part of the key. WebviewTest shows the info title "Regole del
		// Viaggio " carries it, and the trimmed spelling falls back to no_color.
		assertEquals(R.color.info_regole, Constant.getColor("Regole del Viaggio "));
		assertEquals(R.color.no_color, Constant.getColor("Regole del Viaggio"));
		assertEquals(R.color.info_parcheggi, Constant.getColor("Servizio Rimozione"));
		// "supporto app" in lower case still matches, following the same case-insensitive rule as
		// the line lookups.
		assertEquals(R.color.supporto_app, Constant.getColor("supporto app"));
	}
}
