/*
 * A Robolectric test that resolves the package's launch intent as a launcher would, and checks
 * that it points at Welcome. It then starts that screen, checks its texts and the title's bundled
 * typeface, and confirms that the continue button opens MainActivity.
 */
package com.brivalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    @Test
    public void launcherOpensWelcomeWhoseContinueOpensSearch() {
        Context context = RuntimeEnvironment.getApplication();
        // The package name is written out, so the manifest's launcher entry must belong to this
        // exact package.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage("com.brivalix");
        assertEquals(Welcome.class.getName(), launch.getComponent().getClassName());

        // The activity is built from the launcher's own intent, so it starts the way a real launch
        // would.
        Welcome welcome = Robolectric.buildActivity(Welcome.class, launch).setup().get();
        assertEquals("English - Balinese Dictionary",
                ((TextView) welcome.findViewById(R.id.tvsplash)).getText().toString());
        TextView title = welcome.findViewById(R.id.balititle);
        assertEquals("bli,", title.getText().toString());
        // The title's typeface must be loaded from the bundled font asset path.
        assertEquals("font/b_simbar.ttf",
                shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
        // Only the start of the disclaimer is fixed, so text after the two credit lines may change
        // without breaking the test.
        assertTrue(((TextView) welcome.findViewById(R.id.disclaimer)).getText().toString()
                .startsWith("Copyright: Example Author\ndeveloped by: Sample Developer"));

        // Tapping continue must start MainActivity, which getNextStartedActivity reports by class
        // name.
        welcome.findViewById(R.id.btncontinue).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}
