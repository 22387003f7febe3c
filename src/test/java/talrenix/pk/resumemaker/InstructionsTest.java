/*
 * Checks that Instructions closes when either its OK or its back button is tapped, and that
 * Feedback builds and shows its content view.
 */
package talrenix.pk.resumemaker;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstructionsTest {

    @Test
    public void okAndBackEachCloseTheScreen() {
        // A fresh activity is set up for each id, because the first click already leaves an
        // activity finishing and would make a second check on it meaningless.
        for (int id : new int[]{R.id.btnok, R.id.backbtn}) {
            Activity activity = Robolectric.setupActivity(Instructions.class);
            activity.findViewById(id).performClick();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void feedbackShowsItsLayout() {
        assertNotNull(Robolectric.setupActivity(Feedback.class).findViewById(android.R.id.content));
    }
}
