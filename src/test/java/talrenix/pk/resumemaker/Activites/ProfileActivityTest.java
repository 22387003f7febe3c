/*
 * Robolectric tests for Profile_Activity's profile grid. A named profile that is added is still
 * listed by a new activity instance. Empty or duplicate names keep the name dialog open with an
 * error. A fourth profile is offered for purchase, gated on the "add_profile" value in the
 * "purchases" preferences. Tapping a profile sets MainPage.PersonalInfoSharedPreferancekey. Tests
 * seed profiles as a JSON array stored under Profile_Activity.Profiles.
 */
package talrenix.pk.resumemaker.Activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import talrenix.pk.resumemaker.MainPage;
import talrenix.pk.resumemaker.R;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @After
    public void resetSelectedProfile() {
        // The key is a static field, so without this reset a tap in one test would change which
        // store later tests start from.
        MainPage.PersonalInfoSharedPreferancekey = "PersonalPref";
    }

    /**
     * For ("My Profile", "Work") this builds [{"Profile_Name":"My
     * Profile"},{"Profile_Name":"Work"}]. The comma is added only once the builder holds more than
     * the opening bracket. Names are not escaped, so they must not contain quotes.
     */
    private static void storeProfiles(String... names) {
        StringBuilder json = new StringBuilder("[");
        for (String name : names) {
            json.append(json.length() > 1 ? "," : "").append("{\"Profile_Name\":\"").append(name).append("\"}");
        }
        // commit() writes synchronously, so an activity set up right after this reads the seeded
        // list.
        RuntimeEnvironment.getApplication().getSharedPreferences(Profile_Activity.ProfilesNamePref, Context.MODE_PRIVATE)
                .edit().putString(Profile_Activity.Profiles, json + "]").commit();
    }

    private static RecyclerView grid(Profile_Activity activity) {
        RecyclerView grid = activity.findViewById(R.id.profile_recycler_view);
        // A RecyclerView creates no row views until it has been measured and laid out. The fixed
        // 800 by 1200 box gives rows 0 and 1 view holders that the tests can click.
        grid.measure(0, 0);
        grid.layout(0, 0, 800, 1200);
        return grid;
    }

    private static Dialog tapAdd(Profile_Activity activity) {
        activity.findViewById(R.id.addnewprofile).performClick();
        // Returns whichever dialog the add button opened: the name dialog or, past the profile
        // limit, the purchase offer.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void addedProfileIsListedAndKept() {
        Profile_Activity activity = Robolectric.setupActivity(Profile_Activity.class);
        Dialog dialog = tapAdd(activity);
        ((EditText) dialog.findViewById(R.id.profilename)).setText("Work");
        dialog.findViewById(R.id.add).performClick();
        assertFalse(dialog.isShowing());

        RecyclerView grid = grid(Robolectric.setupActivity(Profile_Activity.class));
        // The expected 2 is the default profile plus "Work". The count is read from a freshly
        // created activity, which shows the name was stored and not only drawn.
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void emptyAndDuplicateNamesAreRefused() {
        Profile_Activity activity = Robolectric.setupActivity(Profile_Activity.class);
        Dialog dialog = tapAdd(activity);
        EditText name = dialog.findViewById(R.id.profilename);
        name.setText("");
        dialog.findViewById(R.id.add).performClick();
        // The empty name is checked first. "My Profile" then hits the duplicate check, because the
        // activity already lists it as its default.
        assertEquals("Please Enter Profile Name", name.getError().toString());
        name.setText("My Profile");
        dialog.findViewById(R.id.add).performClick();
        assertEquals("Profile Name Already Exists", name.getError().toString());
        assertTrue(dialog.isShowing());
        assertEquals(1, grid(activity).getAdapter().getItemCount());
    }

    @Test
    public void fourthProfileNeedsThePurchaseWhichStaysUnpaid() {
        storeProfiles("My Profile", "Work", "Sport");
        Profile_Activity activity = Robolectric.setupActivity(Profile_Activity.class);
        Dialog offer = tapAdd(activity);
        // With three stored profiles, the add button shows the offer instead, which has no name
        // field.
        assertNull(offer.findViewById(R.id.profilename));
        offer.findViewById(R.id.btn_confirm_profile).performClick();
        // Runs the work posted by the confirm button. Afterwards the offer is closed, no newer
        // dialog has appeared, and add_profile is still empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(offer.isShowing());
        assertEquals(offer, ShadowDialog.getLatestDialog());
        assertEquals("", activity.getSharedPreferences("purchases", Context.MODE_PRIVATE).getString("add_profile", ""));

        // Once bought (set here as the store would), the fourth one opens the name dialog.
        activity.prefs.edit().putString("add_profile", "Purchased").commit();
        assertNotNull(tapAdd(activity).findViewById(R.id.profilename));
    }

    @Test
    public void tappedProfileBecomesTheSelectedStore() {
        storeProfiles("My Profile", "Work");
        RecyclerView grid = grid(Robolectric.setupActivity(Profile_Activity.class));
        // Position 1 selects "Work" by its name. Position 0, the default profile, maps back to
        // "PersonalPref" instead.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Work", MainPage.PersonalInfoSharedPreferancekey);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("PersonalPref", MainPage.PersonalInfoSharedPreferancekey);
    }
}
