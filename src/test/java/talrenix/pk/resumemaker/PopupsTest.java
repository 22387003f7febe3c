/*
 * Checks the rating prompt that opening preview can raise, and the instructions popup a resume
 * template shows on start. The rating rules run through the "apprate" preferences. A first-launch
 * date more than three days old, together with a third launch, brings the prompt. Tapping rate now
 * opens the store, dismisses the prompt and keeps it from coming back.
 */
package talrenix.pk.resumemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import talrenix.pk.resumemaker.resumes.Crystal.crystal;

@RunWith(RobolectricTestRunner.class)
public class PopupsTest {

    @Test
    public void ratePromptShowsFromTheThirdLaunchAfterThreeDaysUntilRated() {
        // The "apprate" file is where the rating prompt keeps its first-launch date.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("apprate", Context.MODE_PRIVATE);
        Robolectric.setupActivity(preview.class);
        // First launch: no prompt.
        assertNull(ShadowDialog.getLatestDialog());

        // Backdating the first launch by four days puts it past the three-day wait. The second
        // launch still shows nothing and the third shows the prompt.
        prefs.edit().putLong("date_firstlaunch", System.currentTimeMillis() - 4L * 24 * 60 * 60 * 1000).commit();
        Robolectric.setupActivity(preview.class);
        assertNull(ShadowDialog.getLatestDialog());
        Robolectric.setupActivity(preview.class);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.ratenow).performClick();
        assertEquals("market://details?id=talrenix.pk.resumemaker",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertFalse(prompt.isShowing());

        // The reset clears the latest dialog, so the final null check sees only what a fourth
        // launch, after rating, would show.
        ShadowDialog.reset();
        Robolectric.setupActivity(preview.class);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void templateShowsItsInstructions() {
        // crystal opens its instructions popup during setup. The text mentions the profile
        // picture, and the OK button dismisses the popup.
        Robolectric.setupActivity(crystal.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.instructionstext)).getText().toString().contains("Profile Picture"));
        dialog.findViewById(R.id.instructionsok).performClick();
        assertFalse(dialog.isShowing());
    }
}
