/*
 * Checks the rules behind three popups: the ads-free offer, the tutorial offer and the in-app
 * update prompt. Each is triggered directly on a bare Activity, and its dialog is fetched through
 * ShadowDialog.getLatestDialog. The ads-free offer depends on the "lastshown" time in the
 * "adsfreetimedpopup" preferences. The tutorial offer depends on how many launches have been
 * counted. The update prompt hands its restart to the AppUpdateManager passed to its constructor.
 */
package talrenix.pk.resumemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.tasks.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import talrenix.pk.resumemaker.DailogPopUp.AdsFree;
import talrenix.pk.resumemaker.DailogPopUp.popupUpdate;
import talrenix.pk.resumemaker.apprate.watchtutorialpopup;
import talrenix.pk.resumemaker.videotutorials_listview.Tutorialslistview;

@RunWith(RobolectricTestRunner.class)
public class PopupRulesTest {

    @Test
    public void adsFreeOfferWaitsADayThenConfirmStartsThePurchase() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // A one-element array lets the anonymous listener count its calls, since a plain local int
        // cannot be changed from inside it.
        final int[] purchases = {0};
        AdsFree.AdListener buy = new AdsFree.AdListener() {
            @Override
            public void onAction() {
                purchases[0]++;
            }
        };
        // Neither of two calls in a row shows a dialog.
        AdsFree.adfreetimedpopup(activity, buy);
        AdsFree.adfreetimedpopup(activity, buy);
        assertNull(ShadowDialog.getLatestDialog());

        // Setting "lastshown" back 25 hours, one hour more than a day, makes the next call show
        // the offer. 25 * 60 * 60 * 1000L is 90,000,000 ms, and the L keeps the product in long
        // arithmetic.
        activity.getSharedPreferences("adsfreetimedpopup", 0).edit()
                .putLong("lastshown", System.currentTimeMillis() - 25 * 60 * 60 * 1000L).apply();
        AdsFree.adfreetimedpopup(activity, buy);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // One confirm tap must call the listener exactly once and dismiss the dialog.
        dialog.findViewById(R.id.popupconfirm).performClick();
        assertEquals(1, purchases[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tutorialOfferComesOnTheThirdLaunchUntilWatched() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The first two launches show nothing, and the third shows the offer, whose confirm starts
        // Tutorialslistview.
        watchtutorialpopup.app_Launched(activity);
        watchtutorialpopup.app_Launched(activity);
        assertNull(ShadowDialog.getLatestDialog());
        watchtutorialpopup.app_Launched(activity);
        ShadowDialog.getLatestDialog().findViewById(R.id.popupconfirm).performClick();
        assertEquals(Tutorialslistview.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The reset clears the latest dialog, so the null check below sees only dialogs from the
        // next three launches. Once the offer has been accepted, none of those launches shows it
        // again.
        ShadowDialog.reset();
        for (int i = 0; i < 3; i++) {
            watchtutorialpopup.app_Launched(activity);
        }
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void updatePromptRestartCompletesTheDownloadedUpdate() {
        final int[] completed = {0};
        // A hand-written manager: completeUpdate counts its calls, while the other two methods
        // return null and false.
        AppUpdateManager store = new AppUpdateManager() {
            @Override
            public Task<AppUpdateInfo> getAppUpdateInfo() {
                return null;
            }

            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) {
                return false;
            }

            @Override
            public Task<Void> completeUpdate() {
                completed[0]++;
                return null;
            }
        };
        // Shows the update prompt directly. One confirm tap must call completeUpdate exactly once.
        new popupUpdate(Robolectric.setupActivity(Activity.class), store).showDialogBox();
        ShadowDialog.getLatestDialog().findViewById(R.id.popupconfirm).performClick();
        assertEquals(1, completed[0]);
    }
}
