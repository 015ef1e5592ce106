/*
 * Robolectric tests that start DetailActivity the way a search result link does, with a "url"
 * extra in the showdetails scheme carrying a wordid. They then read the labelled TextViews.
 * Together they pin down the text on each field, the custom typeface, the reading in brackets,
 * which legend lines appear, and the home button's target.
 */
package com.brivalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    private static DetailActivity open(int wordId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("url", "showdetails://balikamus/?wordid=" + wordId);
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    /**
     * Reads a view's current text as a plain String, so each assertion compares exact text
     * including its label prefix.
     */
    private static String text(DetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheEntryAndHomeOpensSearch() {
        DetailActivity activity = open(1);
        assertEquals("English: water", text(activity, R.id.detailseng));
        assertEquals("Balinese: yeh, toya*", text(activity, R.id.detailsbalia));
        // The script field is checked by exact characters, and its typeface must come from the
        // bundled font asset path.
        assertEquals("Balins\u1b2c\u1b3e\u1b04", text(activity, R.id.custom_font));
        assertEquals("font/b_simbar.ttf", shadowOf(((TextView) activity.findViewById(R.id.custom_font))
                .getTypeface()).getFontDescription().getFamilyName());
        assertEquals("Indonesian: air", text(activity, R.id.detailsind));
        // The reading is wrapped in square brackets.
        assertEquals("[yeh]", text(activity, R.id.detailread));
        String legend = text(activity, R.id.legenda);
        assertTrue(legend.contains("*") && legend.contains("more polite word"));
        // Legend lines appear only for markers found in the entry: entry 1 has "*" but no "opp",
        // so only the polite-word line shows.
        assertFalse(legend.contains("opp"));

        // The home button must start MainActivity, which getNextStartedActivity reports by class
        // name.
        activity.findViewById(R.id.btnHome).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void readingNeedsAksaraAndOppositeLegendComesFirst() {
        // Entry 8 gets an empty reading, while entry 5's reading keeps its nested "[opp gede]"
        // inside the outer brackets.
        assertEquals("", text(open(8), R.id.detailread));
        assertEquals("[cenik [opp gede]]", text(open(5), R.id.detailread));

        DetailActivity big = open(4);
        assertEquals("[gede]", text(big, R.id.detailread));
        String legend = text(big, R.id.legenda);
        // When both markers occur, the "opp" line comes first and ends with a newline before the
        // polite-word line.
        assertTrue(legend.startsWith("opp opposite word\n") && legend.contains("more polite word"));
    }
}
