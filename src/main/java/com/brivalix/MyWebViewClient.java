package com.brivalix;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyWebViewClient extends WebViewClient {
    private Context context;

    public MyWebViewClient(Context ctx){
    	context = ctx;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
    	// Detail links open DetailActivity with the full URL. Returning true stops the WebView
    	// from loading them itself.
    	if (url.startsWith("showdetails://balikamus")) {
    		Intent i = new Intent(context,DetailActivity.class);
   			i.putExtra("url", url);
   			context.startActivity(i);
            return true;
    	}
    	else
    	{
    		return super.shouldOverrideUrlLoading(view, url);
    	}
       
    }

}
