/*
 * Drives MainPage under Robolectric and checks that each home button starts its expected screen or
 * intent, and that the no-ads button follows the "key" preference. Setup alone makes MainPage
 * request storage write permission. With nothing stored, the banner holder has one child and the
 * button offers the ads-free purchase. With "key" at 2, the holder is empty and the button offers
 * pro support instead. Clicks are read back through the shadow's queue of started intents, and
 * each read consumes one entry.
 */
package talrenix.pk.resumemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import talrenix.pk.resumemaker.Activites.Profile_Activity;
import talrenix.pk.resumemaker.Activites.SevenDaysLogin;
import talrenix.pk.resumemaker.HireCvWriter.HireCVWriter;
import talrenix.pk.resumemaker.PrivacyPolicy.privacy_policy;
import talrenix.pk.resumemaker.videotutorials_listview.Tutorialslistview;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {

    /**
     * Returns the resource id the no-ads button's drawable was created from, so a test can tell
     * which icon MainPage chose without comparing bitmaps.
     */
    private static int noAdsIcon(MainPage activity) {
        return shadowOf(((ImageButton) activity.findViewById(R.id.noadsbtn)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Reads the confirm button label of the latest dialog. The two no-ads states show the same
     * popup and differ in this text.
     */
    private static String confirmText() {
        return ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.popupconfirm)).getText().toString();
    }

    @Test
    public void eachHomeButtonStartsItsScreenOrIntent() {
        MainPage activity = Robolectric.setupActivity(MainPage.class);
        // The permission request comes from setup alone, before any button is touched.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // Each row pairs a button id with the activity class its click must start. Rows are
        // checked in order against the intent queue, so a click that starts nothing leaves
        // getNextStartedActivity returning null and the check throws a NullPointerException.
        Object[][] screens = {{R.id.privacypolicy, privacy_policy.class}, {R.id.createnewcvbtn, Profile_Activity.class},
                {R.id.settings, AppSettings.class}, {R.id.cvcatalogs, CVCatalog.class}, {R.id.downloadsbtn, Downloads.class},
                {R.id.hirecvwriters, HireCVWriter.class}, {R.id.tutorials, Tutorialslistview.class},
                {R.id.coverletter, talrenix.pk.resumemaker.coverletter.coverletter.class},
                {R.id.sevendayslogin, SevenDaysLogin.class}};
        for (Object[] screen : screens) {
            activity.findViewById((Integer) screen[0]).performClick();
            assertEquals(((Class<?>) screen[1]).getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }

        // These three buttons start intents rather than screens of the app: rate carries the store
        // page as its data string, share wraps an ACTION_SEND inside a chooser, and feedback uses
        // a mailto Uri.
        activity.findViewById(R.id.ratebtn).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=talrenix.pk.resumemaker",
                shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        activity.findViewById(R.id.feedbackbtn).performClick();
        assertEquals("mailto", shadowOf(activity).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void noAdsPurchaseThroughBillingStaysUnpaid() {
        MainPage activity = Robolectric.setupActivity(MainPage.class);
        // With no stored "key", the banner holder has one child view and the button shows the
        // no-ads icon.
        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.adView)).getChildCount());
        assertEquals(R.mipmap.icon_noads, noAdsIcon(activity));

        activity.findViewById(R.id.noadsbtn).performClick();
        assertEquals(activity.getString(R.string.adsfree_buy), confirmText());
        ShadowDialog.getLatestDialog().findViewById(R.id.popupconfirm).performClick();
        // Idles the main looper so that anything posted after the confirm tap runs before the
        // preference is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Confirming only starts the billing flow, and no purchase completes under Robolectric, so
        // "key" keeps its default of 0 and MainPage stays open.
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(activity).getInt("key", 0));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withAdsBoughtOffThereIsNoBannerAndTheButtonOffersPro() {
        // commit() writes synchronously, so the value is in place before setupActivity reads it
        // during creation.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("key", 2).commit();
        MainPage activity = Robolectric.setupActivity(MainPage.class);
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.adView)).getChildCount());
        assertEquals(R.mipmap.ic_pro, noAdsIcon(activity));

        // In the bought-off state the same button opens the popup with the pro support text, and
        // the popup stays showing.
        activity.findViewById(R.id.noadsbtn).performClick();
        assertEquals(activity.getString(R.string.pro_support), confirmText());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
