/*
 * Shows the opening screen: a title, a heading drawn in the Balinese font from the assets, a
 * credits text, and a continue button that starts MainActivity.
 */
package com.brivalix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Welcome extends Activity {

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);

		
		 TextView tv = (TextView)findViewById(R.id.tvsplash) ;
		 tv.setText("English - Balinese Dictionary");
		 
		 
		 TextView txt = (TextView)findViewById(R.id.balititle);
		
		 Typeface font = Typeface.createFromAsset(getAssets(), "font/b_simbar.ttf");        
		 // The second call replaces the bold default typeface set by the first, so the heading is
		 // drawn in the asset font.
		 txt.setTypeface(null, Typeface.BOLD);
	     txt.setTypeface(font);
		 txt.setText(Html.fromHtml("bli,"));
				 
		 TextView disclaimer = (TextView)findViewById(R.id.disclaimer) ;
		 
		 disclaimer.setText(Html.fromHtml("Copyright: Example Author<br/>developed by: Sample Developer<br/><br/>" +
		 "<font color='#FFFFFF'>Placeholder Organisation</font></a>"));
		
		 addListenerOnButton();
		
	}
	
	/**
	 * The activity is held in a final local so the anonymous click listener can use it as the
	 * context of the intent for MainActivity.
	 */
	public void addListenerOnButton() {
    	
    	final Context welcome = this;
    	 
		Button button = (Button) findViewById(R.id.btncontinue);
	 
		button.setOnClickListener(new View.OnClickListener() {
	 
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(welcome,MainActivity.class);
     		 	startActivity(i);
				
				}
	 
			});
	 }

}
