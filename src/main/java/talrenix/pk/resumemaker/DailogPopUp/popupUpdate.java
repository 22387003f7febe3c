/*
 * Wraps the shared AdsFree popup with the update layout. Confirming dismisses it and asks the
 * AppUpdateManager to finish the update, while cancelling only dismisses it.
 */
package talrenix.pk.resumemaker.DailogPopUp;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateManager;

import talrenix.pk.resumemaker.R;

/**
 * The install prompt for an update the store has downloaded: restart installs it now.
 */
public class popupUpdate {

    Activity activity;
    AppUpdateManager appUpdateManager;

    public popupUpdate(Activity activity, AppUpdateManager appUpdateManager) {
        this.activity = activity;
        this.appUpdateManager = appUpdateManager;
    }

    public void showDialogBox() {
        AdsFree.showPopup(activity, R.layout.popup_update, new Runnable() {
            @Override
            public void run() {
                // For an update the store has already downloaded, completeUpdate installs it and
                // restarts the app.
                appUpdateManager.completeUpdate();
            }
        });
    }
}
