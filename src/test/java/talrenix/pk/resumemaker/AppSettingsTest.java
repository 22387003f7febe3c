/*
 * Robolectric tests for renaming the Objectives section title in AppSettings. A confirmed title is
 * shown by a newly created activity and stored in AppSettings.textchangeSharedPreferences under
 * objectivechangetextkey. Confirming an empty box, or cancelling, leaves the default "Objectives".
 */
package talrenix.pk.resumemaker;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    /**
     * Taps the objectives card, types into the dialog that opens, and returns that dialog so each
     * test can choose confirm or cancel.
     */
    private static Dialog rename(AppSettings activity, String title) {
        activity.findViewById(R.id.objectivescard).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.objedittextpopup)).setText(title);
        return dialog;
    }

    @Test
    public void renamedTitleIsKept() {
        AppSettings activity = Robolectric.setupActivity(AppSettings.class);
        rename(activity, "Career Goals").findViewById(R.id.confirmpopupconfirm).performClick();

        // A second activity reads the title back, which shows it was saved and not only set on the
        // first screen's text view.
        AppSettings again = Robolectric.setupActivity(AppSettings.class);
        assertEquals("Career Goals", ((TextView) again.findViewById(R.id.objectivestext)).getText().toString());
        assertEquals("Career Goals", AppSettings.textchangeSharedPreferences.getString(AppSettings.objectivechangetextkey, ""));
    }

    @Test
    public void clearedBoxOrCancelKeepsTheTitle() {
        AppSettings activity = Robolectric.setupActivity(AppSettings.class);
        Dialog typed = rename(activity, "Aims");
        ((EditText) typed.findViewById(R.id.objedittextpopup)).setText("");
        typed.findViewById(R.id.confirmpopupconfirm).performClick();
        // This rename opens a new dialog, and cancel must discard what was typed into it.
        rename(activity, "Aims").findViewById(R.id.cancel).performClick();

        assertEquals("Objectives", ((TextView) activity.findViewById(R.id.objectivestext)).getText().toString());
    }
}
