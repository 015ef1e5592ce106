/*
 * Shows one dictionary entry chosen from the search results. The "url" extra holds a link whose
 * wordid query parameter selects a row through TestAdapter. The row's columns are copied into
 * strings with Utility.GetColumnValue, turned into a reading line and a legend, and shown in
 * styled TextViews, with the script drawn in a Balinese font from the assets. The home button
 * starts MainActivity again.
 */
package com.brivalix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class DetailActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        
        String urlRet = "";
        Bundle extras = getIntent().getExtras();
		if(extras !=null)
		{
			urlRet = extras.getString("url");	
			
		} 
		Uri uri = Uri.parse(urlRet);
		String wordId = uri.getQueryParameter("wordid");
		
		TestAdapter mDbHelper = new TestAdapter(this);
		// createDatabase must run before open, and open before GetRecord, because the query uses
		// the database handle that open sets.
		mDbHelper.createDatabase();
		mDbHelper.open();
	
		Cursor curDetails = mDbHelper.GetRecord(wordId);
		// GetColumnValue yields an empty string when the read throws, for example when no row
		// matched the id.
		String baliAlpha = Utility.GetColumnValue(curDetails, "bali_alpha");
		String baliAksara = Utility.GetColumnValue(curDetails, "bali_aksara");
		String indonesian = Utility.GetColumnValue(curDetails, "indonesian");
		String english = Utility.GetColumnValue(curDetails, "english");
		String readAksara = "";
		String astLegend = "";

		
		int foundAst = baliAlpha.indexOf("*");
		int foundOpp = baliAlpha.indexOf("[opp");
	
		
		// The reading line is built only when the entry has script text; it is the Balinese
		// spelling up to the first comma, so "anak, jadma" gives "anak".
		if(!baliAksara.equals("")){
			int foundComma = baliAlpha.indexOf(",");
			 // A comma at index 0 is not greater than 0, so in that case the whole spelling is
			 // used.
			 if(foundComma>0) {
				 readAksara = baliAlpha.substring(0, foundComma);	
			 }
			 else {
				 readAksara = baliAlpha;
			 }
		}
		
		// Each marker found in the spelling adds its own legend line, the opp line first and the
		// asterisk line after it.
		if(foundOpp!=-1) {
			astLegend = "<font size=3 color=green>opp</font> <I>opposite word</I><br/>";
		}
		
		 
		if(foundAst !=-1) {
			astLegend += "&nbsp;<font size=3 color=green>*</font> &nbsp; &nbsp; <I>more polite word, reccomended</I><br/>";
		}

		TextView textViewEng = (TextView)findViewById(R.id.detailseng);
		TextView textViewBaliAlp = (TextView)findViewById(R.id.detailsbalia);
		TextView textViewBaliAks = (TextView)findViewById(R.id.custom_font);
		TextView textViewInd = (TextView)findViewById(R.id.detailsind);
		TextView textViewReadAks = (TextView)findViewById(R.id.detailread);
		TextView textViewLegend = (TextView)findViewById(R.id.legenda);
		
		textViewEng.setText(Html.fromHtml("<I>English:</I> " + english));
		textViewBaliAlp.setText(Html.fromHtml("<I>Balinese:</I> <font color='#006600'>" + baliAlpha + "</font>"));
		Typeface fontBali = Typeface.createFromAsset(getAssets(),"font/b_simbar.ttf");    
		textViewBaliAks.setTypeface(fontBali);
		textViewBaliAks.setText(Html.fromHtml("<font color='#ffffff'>Balins</font>" + baliAksara));
		textViewInd.setText(Html.fromHtml("<I>Indonesian:</I> <font color='#8C2300'>" + indonesian + "</font>"));
		if(!readAksara.equals("")) {
			textViewReadAks.setText(Html.fromHtml("[" +readAksara) + "]");
		}
		textViewLegend.setText(Html.fromHtml(astLegend));

        // All values were copied into strings above, so the cursor and database can be closed here.
        curDetails.close();
        mDbHelper.close();
        
        addListenerOnButton();
        
        }
    
    /**
     * Wires the home button to start MainActivity; the activity is kept in a final local so the
     * anonymous listener can use it as the intent's context.
     */
    public void addListenerOnButton() {
    	
    	final Context activity = this;
    	 
		Button button = (Button) findViewById(R.id.btnHome);
	 
		button.setOnClickListener(new View.OnClickListener() {
	 
			@Override
			public void onClick(View arg0) {
			  	Intent i = new Intent(activity,MainActivity.class);
				startActivity(i);
				
				}
	 
			});
	 }
    
   
    
}
