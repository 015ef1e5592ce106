/*
 * Runs the search screen. Pressing Enter in the search box calls LoadDictionary, which asks
 * TestAdapter.GetList for matching rows, builds an HTML list of showdetails links and loads it
 * into the WebView. MyWebViewClient then routes a tapped link to DetailActivity. The edittext
 * field is set in onCreate, and the webView field is filled once a search runs.
 */
package com.brivalix;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;

public class MainActivity extends Activity  {

	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {     
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        
            
        edittext= (EditText) findViewById(R.id.search_text);
        
        edittext.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                
                // Only the key-down event of Enter starts a search, so one press does not search
                // again when the key-up arrives; returning true consumes the key.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                	
                	 LoadDictionary(v);
                    return true;
                }
                return false;
            }
        });
        edittext.requestFocus(); 
    }
    
    
    /**
     * Every outcome, including empty input, no rows or an exception, ends as an HTML string shown
     * in the WebView, and the search box is cleared afterwards.
     */
    public void LoadDictionary(View v) {
    	EditText edittext = (EditText) findViewById(R.id.search_text);
		
   	 	String inpString = edittext.getText().toString();
		String html = "";
		
		
   	 try
   	 {		
   		if(inpString.trim().equals("")) {
   			
   			html += "Please enter a search term";
   			
   		} else {
   		
   			TestAdapter mDbHelper = new TestAdapter(this);
   			mDbHelper.createDatabase();
   			mDbHelper.open();
   	   		
   			String inpStringLower = inpString.toLowerCase();
  	   		Cursor wordList = mDbHelper.GetList(inpStringLower);
  	   		
  	   		webView = (WebView) findViewById(R.id.webview1);
  	   		
  	   		// Two passes over the same cursor list the words starting with the term first, then
  	   		// the rest, each group keeping the query's alphabetical order; for "dog", "dog" and
  	   		// "dogma" come before "hot dog".
  	   		if(wordList.getCount()>0) {
  	   			
  	   			html += "Select from list below<br/>";
  		  	   	wordList.moveToFirst();
  		  	   	
  	   			 while (wordList.isAfterLast() == false) {
  	   				
  	   				String englishLower = Utility.GetColumnValue(wordList, "english").toLowerCase();
  	   				if(englishLower.startsWith(inpStringLower)) {
  	   					 String wordId = Utility.GetColumnValue(wordList, "id");
    	 	   			 html += "<a href=\"showdetails://balikamus/?wordid="+wordId+"\">"+ englishLower + "</a><br/>";
  	   				} // IF text matches search term
  	   				 wordList.moveToNext();  
  	   			}  // While
  	   			 
  	    	   	wordList.moveToFirst();
  	    	   				
  	    	 while (wordList.isAfterLast() == false) { 
  	    	    	 		
  	  	   			String englishLower = Utility.GetColumnValue(wordList, "english").toLowerCase();
  	  	   			if(!englishLower.startsWith(inpStringLower)) {
  	  	   				String wordId = Utility.GetColumnValue(wordList, "id");
  	  	   				// English should not be in lower case
	  	   				String english = Utility.GetColumnValue(wordList, "english");
	  	   				html += "<a href=\"showdetails://balikamus/?wordid="+wordId+"\">"+ english + "</a><br/>";
		   			}  // if startsWith, to avoid duplicates
  	    	 		wordList.moveToNext();  
  	    	 	}
  	    	 
  	    	 }  else {
  	    		html += "No matches found for <I>" +  inpString + "</I>"; 
  	    	 }
  	    	 	
  	   			wordList.close();
  	   			mDbHelper.close();	  		
  	  }
   	 }
   	 catch (Exception e)
   	 {
   		html += "Search failed: " + e.getMessage();
   	 
   	 }
	
     // The field is set only when a query ran, so after empty input or an early failure the view
     // is looked up here.
     if (webView == null) {
    	 webView = (WebView) findViewById(R.id.webview1);
     }
   
     // 32 dp becomes pixels: at density 2.0 that is 32 * 2.0 + 0.5 = 64.5, cut to 64 by the cast.
     int sizeInPx = (int)convertFromDp(32);
     WebSettings webSettings = webView.getSettings();
     webSettings.setDefaultFontSize(sizeInPx);
     
     webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
          
     //Detail links are opened inside the app
     webView.setWebViewClient(new MyWebViewClient(this));
     
     //to reset search term
     edittext.setText("");
     
    }
            
  /**
   * Adds 0.5 so that the caller's int cast rounds to the nearest pixel instead of cutting off the
   * fraction.
   */
  public float convertFromDp(int input) {
	  float scale = getResources().getDisplayMetrics().density;
	  return input * scale + 0.5f; 
  }    
            
    //Members
	private EditText edittext;
	private WebView webView;
	
}
