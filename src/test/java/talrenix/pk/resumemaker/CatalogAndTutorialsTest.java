/*
 * Robolectric tests checking two things. Both catalog screens list 46 templates with PENGUEN ONE
 * PAGE first. A tutorial row starts a view intent for its own video link.
 */
package talrenix.pk.resumemaker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import talrenix.pk.resumemaker.Activites.MainScreen_CVCatalog_Activity;
import talrenix.pk.resumemaker.videotutorials_listview.Tutorialslistview;

@RunWith(RobolectricTestRunner.class)
public class CatalogAndTutorialsTest {

    @Test
    public void bothCatalogScreensListTheTemplates() {
        // Both activities are expected to use the same recyclerview id and row layout, so one loop
        // checks them both.
        for (Class<? extends Activity> screen : Arrays.asList(CVCatalog.class, MainScreen_CVCatalog_Activity.class)) {
            RecyclerView grid = Robolectric.setupActivity(screen).findViewById(R.id.recyclerview);
            assertEquals(46, grid.getAdapter().getItemCount());
            // The first row's title comes from the laid-out child at index 0, which is adapter
            // position 0 while the grid is unscrolled.
            assertEquals("PENGUEN ONE PAGE", ((TextView) grid.getChildAt(0).findViewById(R.id.cvcatalogtitle)).getText().toString());
        }
    }

    @Test
    public void aTutorialRowOpensItsVideo() {
        Tutorialslistview activity = Robolectric.setupActivity(Tutorialslistview.class);
        ListView list = activity.findViewById(R.id.tutorialslist);
        // Taps the third row, passing position and id as 2. It must open the third link.
        list.performItemClick(list.getChildAt(2), 2, 2);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.youtube.com/watch?v=OzqFDaC3j1w", intent.getDataString());
    }
}
