/*
 * Keeps a launch counter in the "watchtutorialpopup" preferences. Each launch that reaches the
 * threshold resets the counter to zero and shows a dialog offering the tutorial list. Confirming
 * sets "watched", which ends all later counting. Cancelling only dismisses, so the cycle starts
 * over.
 */
package talrenix.pk.resumemaker.apprate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import talrenix.pk.resumemaker.R;
import talrenix.pk.resumemaker.videotutorials_listview.Tutorialslistview;

/**
 * Counts the app's launches and, every third launch, offers the video tutorials, until the user
 * has chosen to watch them once.
 */
public class watchtutorialpopup {

    static final int LAUNCHES_UNTIL_PROMPT = 3;

    public static void app_Launched(final Activity activity) {
        final SharedPreferences prefs = activity.getSharedPreferences("watchtutorialpopup", 0);
        if (prefs.getBoolean("watched", false)) {
            return;
        }
        int launchcount = prefs.getInt("launchcount", 0) + 1;
        // From a stored 0 or 1, the new count of 1 or 2 is saved and the method returns. A stored
        // 2 becomes 3, is reset and shows the dialog, so it appears on launches 3, 6, 9 and so on.
        if (launchcount < LAUNCHES_UNTIL_PROMPT) {
            prefs.edit().putInt("launchcount", launchcount).apply();
            return;
        }
        // Reset before the dialog is built, so the cycle restarts whether the user confirms,
        // cancels or leaves the dialog open.
        prefs.edit().putInt("launchcount", 0).apply();

        final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.setContentView(R.layout.popup_watchtutorial);
        dialog.findViewById(R.id.popupconfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only confirming sets the flag, and the flag is checked first on every launch.
                prefs.edit().putBoolean("watched", true).apply();
                dialog.dismiss();
                // The dialog is dismissed before the tutorial screen starts, so it does not stay
                // attached to the activity behind.
                activity.startActivity(new Intent(activity, Tutorialslistview.class));
            }
        });
        dialog.findViewById(R.id.popupcancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
