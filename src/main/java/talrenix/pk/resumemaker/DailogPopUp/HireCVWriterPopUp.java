/*
 * Keeps a launch counter and a dontshowagain flag in the hirecvwriterpopup preferences, and
 * decides from them on each app_Launched call whether to show the hire-a-writer dialog. Of the
 * dialog's three buttons, confirm and never both set the flag, which ends all later prompts. Later
 * only dismisses the dialog.
 */
package talrenix.pk.resumemaker.DailogPopUp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import talrenix.pk.resumemaker.HireCvWriter.HireCVWriter;
import talrenix.pk.resumemaker.R;

/**
 * Counts the launches of the CV editor and, every fifth launch, offers to have the CV written by
 * a professional (HireCVWriter), until the user has either accepted or said no for good.
 */
public class HireCVWriterPopUp {

    static final int LAUNCHES_UNTIL_PROMPT = 5;

    public static void app_Launched(final Activity activity) {
        final SharedPreferences prefs = activity.getSharedPreferences("hirecvwriterpopup", 0);
        // Once the flag is set, the counter is no longer updated either.
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }
        // Example: a stored 4 gives 5, which is not below 5, so the dialog shows. A stored 0 to 3
        // gives 1 to 4, which is saved, and nothing shows.
        int launchcount = prefs.getInt("launchcount", 0) + 1;
        if (launchcount < LAUNCHES_UNTIL_PROMPT) {
            prefs.edit().putInt("launchcount", launchcount).apply();
            return;
        }
        // The count is reset before the dialog shows, so whichever button is pressed, the next
        // prompt comes five calls later unless the flag gets set.
        prefs.edit().putInt("launchcount", 0).apply();

        final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.setContentView(R.layout.popup_hirecvwriter);
        dialog.findViewById(R.id.hirecvwriterconfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before HireCVWriter starts, so the offer is not made again after
                // it is accepted.
                prefs.edit().putBoolean("dontshowagain", true).apply();
                dialog.dismiss();
                activity.startActivity(new Intent(activity, HireCVWriter.class));
            }
        });
        dialog.findViewById(R.id.hirecvwriterlater).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.hirecvwriternever).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.edit().putBoolean("dontshowagain", true).apply();
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
