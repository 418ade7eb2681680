/*
 * Shows one of the info pages bundled in the app's assets in a WebView. The integer "type" extra
 * picks the page, and the title comes from the info list or a fixed word.
 */
package com.teldenia;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

public class Webview extends SherlockActivity {
	
	private WebView wv;
	private int type;  // Indica quale tipo di info mostrare
	String link;
	String page;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.layout_webview);
		String[] lista = getResources().getStringArray(R.array.info_list);
		
		// A missing extra means 0, the first page.
		type = getIntent().getIntExtra("type", 0);
		link = "file:///android_asset/";
		
		
		switch(type) {
		
		case 0:
			page = "chi_siamo.html";
			break;
		case 1:
			page = "regole.html";
			break;
		case 2:
			page = "amicobus.html";
			break;
		case 3:
			page = "videosorveglianza.html";
			break;
		case 4:
			page = "oggetti_smarriti.html";
			break;
		case 6:
			page = "contatti.html";
			break;
		case 7:
			page = "supporto_app.html";
			break;
		case 8:
			page = "rimozione.html";
			break;
		case 9:
			page = "biglietto_a_bordo.html";
			break;
		case 10:
			page = "info_biglietto.html";
			break;
		default:
			break;
		
		}
		
		
		ActionBar ab = getSupportActionBar();
		
		ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		ab.setCustomView(R.layout.ab_logo_right);
		TextView title = (TextView) findViewById(R.id.title_bar);
		
		// Types 8 to 10 get fixed titles; the rest use the type as an index into info_list, so
		// types and list order must match.
		if (type == 8)
			
			title.setText("Rimozioni");
		
		else if (type == 9 || type == 10)

			title.setText("Biglietto");

		else
			
			title.setText(lista[type]);
		
		
		link = link+page;

		wv = (WebView) findViewById(R.id.info_wiev);
		wv.loadUrl(link);
		

	}

}
