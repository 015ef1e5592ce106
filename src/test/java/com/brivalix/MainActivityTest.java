/*
 * Robolectric tests for the search screen. Each test enters a term, submits it by key or button,
 * and reads the HTML last passed to the WebView's loadDataWithBaseURL. The tests check how results
 * are ordered and cased, the messages for an empty term and for no match, and the WebViewClient
 * that sends showdetails links to DetailActivity.
 */
package com.brivalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private EditText searchText;
    private WebView webView;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        searchText = activity.findViewById(R.id.search_text);
        webView = activity.findViewById(R.id.webview1);
    }

    private String shown() {
        // The shadow keeps only the most recent loadDataWithBaseURL call, and it is null until any
        // load has happened.
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Builds the exact markup expected for one result: a showdetails link with the word id, the
     * english text, then a line break.
     */
    private static String link(int id, String english) {
        return "<a href=\"showdetails://balikamus/?wordid=" + id + "\">" + english + "</a><br/>";
    }

    private void searchWithButton(String term) {
        searchText.setText(term);
        activity.findViewById(R.id.btnsearch).performClick();
    }

    @Test
    public void enterKeyDownListsPrefixMatchesFirstAndClearsTheField() {
        searchText.setText("Water");
        // A key-up Enter must load nothing. Only the key-down event submits the search.
        searchText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertNull(shadowOf(webView).getLastLoadDataWithBaseURL());

        searchText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // "Water" matches case-insensitively. The prefix match "water" is listed before "hot
        // water", and the field is emptied after searching.
        assertEquals("Select from list below<br/>" + link(1, "water") + link(2, "hot water"), shown());
        assertEquals("", searchText.getText().toString());
    }

    @Test
    public void searchButtonShowsPrefixMatchesInLowerCaseAndOthersInStoredCase() {
        searchWithButton("THANK");
        // A prefix match is shown in lower case ("thank you"), while "you" matches elsewhere in
        // the entry, so the stored "Thank you" is shown unchanged.
        assertEquals("Select from list below<br/>" + link(11, "thank you"), shown());

        searchWithButton("you");
        assertEquals("Select from list below<br/>" + link(11, "Thank you"), shown());
    }

    @Test
    public void emptyTermAndNoMatchAreReported() {
        searchWithButton("");
        // An empty term shows a prompt instead of results, and a term with no match is echoed in
        // italics.
        assertEquals("Please enter a search term", shown());

        searchWithButton("zebra");
        assertEquals("No matches found for <I>zebra</I>", shown());
    }

    @Test
    public void webViewClientOpensDetailLinksAndLeavesOthersToTheWebView() {
        searchWithButton("dog");
        WebViewClient client = shadowOf(webView).getWebViewClient();
        String url = "showdetails://balikamus/?wordid=3";

        // Returning true marks the showdetails link as handled, and the started DetailActivity
        // gets the same URL in its "url" extra.
        assertTrue(client.shouldOverrideUrlLoading(webView, url));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(url, detail.getStringExtra("url"));

        // Any other URL returns false so the WebView loads it itself. Because
        // getNextStartedActivity consumed the earlier intent, null proves nothing new was started.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://example.com/dog"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
