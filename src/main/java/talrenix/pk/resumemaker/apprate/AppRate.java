/*
 * Keeps a launch counter and a first-launch timestamp in the "apprate" preferences and updates
 * them on every call to app_Launched. The rating dialog opens once both thresholds are met. The
 * dialog's buttons use the editor that app_Launched created. Rate and never set "dontshowagain",
 * which ends all later counting. Later sets nothing, and since count and time only grow, the
 * dialog comes back on every later launch.
 */
package talrenix.pk.resumemaker.apprate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import talrenix.pk.resumemaker.R;

/**
 * Asks the user to rate the app once it has been launched LAUNCHES_UNTIL_PROMPT times and
 * DAYS_UNTIL_PROMPT days have passed since the first launch, until the user rates or declines.
 */
public class AppRate {
    private final static int DAYS_UNTIL_PROMPT = 3;
    private final static int LAUNCHES_UNTIL_PROMPT = 3;

    public static void app_Launched(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("apprate", 0);
        // Once rate or never has set the flag, the method returns before counting, so launch_count
        // stops growing.
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();

        // The count includes this launch, so the very first call stores 1.
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // 0 means no date is stored yet; the first counted launch records the current time, and
        // the days are measured from it.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        // With both constants at 3, the third launch qualifies only if 3 * 86,400,000 =
        // 259,200,000 ms have passed since the first launch. The 24L keeps the product in long
        // arithmetic.
        if (launch_count >= LAUNCHES_UNTIL_PROMPT
                && System.currentTimeMillis() >= date_firstLaunch + DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000) {
            showRateDialog(mContext, editor);
        }
        // Runs right after the dialog is shown, before any button can be tapped, so count and date
        // are saved even if the dialog is left open.
        editor.apply();
    }

    private static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
        final Dialog dialog = new Dialog(mContext, R.style.CustomDialog);
        dialog.setContentView(R.layout.apprate_popup);

        Button rate = dialog.findViewById(R.id.ratenow);
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the flag at once, so the next app_Launched returns at its first check.
                editor.putBoolean("dontshowagain", true).apply();
                // Built from the running package's name, so the store page opened is this app's
                // own.
                mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + mContext.getPackageName())));
                dialog.dismiss();
            }
        });
        // Later only dismisses; the thresholds are still met, so the next launch shows the dialog
        // again.
        Button later = dialog.findViewById(R.id.ratelater);
        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button never = dialog.findViewById(R.id.ratenever);
        never.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putBoolean("dontshowagain", true).apply();
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
