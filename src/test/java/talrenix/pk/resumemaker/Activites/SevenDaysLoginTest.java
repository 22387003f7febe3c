/*
 * Robolectric tests for SevenDaysLogin's daily reward buttons. The screen reads the day reached
 * from "rewardday" and the last claim time from "currenttime" in the default preferences. It
 * writes each unlocked template as "Purchased" into the "purchases" preferences. The tests seed
 * those values, open the screen, then check button texts, toasts and stored values.
 */
package talrenix.pk.resumemaker.Activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import talrenix.pk.resumemaker.R;

@SuppressWarnings("deprecation")
@RunWith(RobolectricTestRunner.class)
public class SevenDaysLoginTest {
    /**
     * One hour in milliseconds. Claim times are seeded as the current time minus whole and half
     * hours, so the screen sees a known elapsed wait.
     */
    private static final long HOUR = 3600_000L;

    private static SharedPreferences purchases() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("purchases", Context.MODE_PRIVATE);
    }

    private static SharedPreferences progress() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static SevenDaysLogin open() {
        SevenDaysLogin activity = Robolectric.setupActivity(SevenDaysLogin.class);
        // Idling the main looper delivers the ad load's result before any tap.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((Button) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aTapBeforeTheAdHasLoadedShowsTheNoAdMessageAndUnlocksNothing() {
        // The screen is resumed, but the main looper has not yet delivered the load's answer.
        SevenDaysLogin activity = Robolectric.buildActivity(SevenDaysLogin.class).create().start().resume().get();
        activity.findViewById(R.id.elegantbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Please check your internet connection..!", ShadowToast.getTextOfLatestToast());
        assertFalse(purchases().contains("elegantcardview"));
        assertEquals(0, progress().getInt("rewardday", 0));
    }

    @Test
    public void aWatchedAdUnlocksDayOneAndDayTwoWaitsItsHours() {
        SevenDaysLogin activity = open();
        activity.findViewById(R.id.elegantbtn).performClick();
        assertEquals("Purchased", purchases().getString("elegantcardview", ""));
        // One claim moves rewardday from its default to 2, so day two's button is next.
        assertEquals(2, progress().getInt("rewardday", 0));
        assertEquals("CLAIMED", text(activity, R.id.elegantbtn));

        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.gracebtn).performClick();
        // The claim just stored resets the clock, so day two is refused right away.
        assertEquals("Come Back After 24 Hours To Claim This Reward", ShadowToast.getTextOfLatestToast());
        assertFalse(purchases().contains("graceful_product_id"));
    }

    @Test
    public void theButtonsShowTheStoredDay() {
        progress().edit().putInt("rewardday", 4)
                .putLong("currenttime", System.currentTimeMillis() - 5 * HOUR - HOUR / 2).commit();
        SevenDaysLogin activity = open();

        assertEquals("CLAIMED", text(activity, R.id.crystalbtn));
        assertEquals("Watch AD And CLAIM It After 19 Hours", text(activity, R.id.passionbtn));
    }

    @Test
    public void theWaitEndsAtTwentyFourWholeHoursAndDayEightShowsAllClaimed() {
        progress().edit().putInt("rewardday", 2)
                .putLong("currenttime", System.currentTimeMillis() - 24 * HOUR - HOUR / 2).commit();
        assertEquals("Claim It Now", text(open(), R.id.gracebtn));

        // Only rewardday changes here; the claim time seeded above stays. At day 8 the magazinebtn
        // is expected to read CLAIMED.
        progress().edit().putInt("rewardday", 8).commit();
        assertEquals("CLAIMED", text(open(), R.id.magazinebtn));
    }
}
