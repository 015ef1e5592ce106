/*
 * Robolectric tests for the database layer and Utility. Before each test, a fresh TestAdapter
 * copies the asset database and opens it, and after each test it is closed. Every test therefore
 * sees the copied file. The tests check row and column counts, how multi-word terms are matched,
 * how an empty value is read back, and the toast that Utility shows.
 */
package com.brivalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.view.Gravity;
import android.widget.Toast;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private TestAdapter adapter;

    @Before
    public void open() {
        // The calls can be chained only because createDatabase() and open() each return the
        // adapter, and the copy has to finish before the open.
        adapter = new TestAdapter(context).createDatabase().open();
    }

    @After
    public void close() {
        adapter.close();
    }

    @Test
    public void copiesTheAssetDatabaseAndListsEveryEntry() {
        assertTrue(context.getDatabasePath("balikamus.db").isFile());
        Cursor all = adapter.getTestData();
        // The fixture has 13 entries with 7 columns. The first row's english value is "water",
        // which getTestData's cursor must already point at when it is returned.
        assertEquals(13, all.getCount());
        assertEquals("water", Utility.GetColumnValue(all, "english"));
        assertEquals(7, all.getColumnCount());
    }

    @Test
    public void multiWordTermOrsItsWords() {
        // Each word matches on its own, so "dog big" returns both entries: "big" comes first, and
        // moveToNext reaches "dog".
        Cursor list = adapter.GetList("dog big");
        assertEquals(2, list.getCount());
        assertEquals("big", Utility.GetColumnValue(list, "english"));
        list.moveToNext();
        assertEquals("dog", Utility.GetColumnValue(list, "english"));
    }

    @Test
    public void columnValueIsEmptyForAnUnknownColumnOrNoRow() {
        // GetColumnValue returns "" both for a column the cursor lacks and for a null id, which
        // yields no row.
        assertEquals("", Utility.GetColumnValue(adapter.GetRecord("1"), "no_such_column"));
        assertEquals("", Utility.GetColumnValue(adapter.GetRecord(null), "english"));
    }

    @Test
    public void messageBoxIsAShortCentredToast() {
        // The message is checked through Robolectric's toast shadow: its text, LENGTH_SHORT
        // duration and CENTER gravity.
        Utility.ShowMessageBox(context, "hello");
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, toast.getDuration());
        assertEquals(Gravity.CENTER, toast.getGravity());
    }
}
