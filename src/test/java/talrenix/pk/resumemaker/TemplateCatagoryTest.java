package talrenix.pk.resumemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import talrenix.pk.resumemaker.Activites.Profile_Activity;

@RunWith(RobolectricTestRunner.class)
public class TemplateCatagoryTest {

    @After
    public void resetSelectedProfile() {
        MainPage.PersonalInfoSharedPreferancekey = "PersonalPref";
    }

    static SharedPreferences store(String profile) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(profile, Context.MODE_PRIVATE);
    }

    static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 800, 1200);
        return list;
    }

    @Test
    public void profileOpenedFromTheGridShowsItsOwnData() {
        store("PersonalPref").edit().putString(TemplateCatagory.FullNameKey, "Default Person").commit();
        store("Work").edit().putString(TemplateCatagory.FullNameKey, "Work Person")
                .putString(TemplateCatagory.InterestsKey, "[{\"interestname\":\"Chess\"}]").commit();
        RuntimeEnvironment.getApplication().getSharedPreferences(Profile_Activity.ProfilesNamePref, Context.MODE_PRIVATE)
                .edit().putString(Profile_Activity.Profiles, "[{\"Profile_Name\":\"My Profile\"},{\"Profile_Name\":\"Work\"}]").commit();
        Profile_Activity profiles = Robolectric.setupActivity(Profile_Activity.class);
        list(profiles, R.id.profile_recycler_view).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(profiles).getNextStartedActivity();
        assertEquals(TemplateCatagory.class.getName(), opened.getComponent().getClassName());

        TemplateCatagory editor = Robolectric.buildActivity(TemplateCatagory.class, opened).setup().get();
        assertEquals("Work Person", ((EditText) editor.findViewById(R.id.name)).getText().toString());
        assertEquals(1, list(editor, R.id.interestrecyclerview).getAdapter().getItemCount());
    }
}
