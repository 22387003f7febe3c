package talrenix.pk.resumemaker.DailogPopUp;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import talrenix.pk.resumemaker.R;

/**
 * The offer to buy the no-ads version. The timed form offers it at most once a day: the first call
 * only starts the clock, kept in its own preferences.
 */
public class AdsFree {

    public interface AdListener {
        void onAction();
    }

    static final long PERIOD = 24 * 60 * 60 * 1000L;

    public static void adfreetimedpopup(Activity activity, AdListener adListener) {
        SharedPreferences prefs = activity.getSharedPreferences("adsfreetimedpopup", 0);
        long now = System.currentTimeMillis();
        long lastshown = prefs.getLong("lastshown", 0);
        if (lastshown == 0 || now - lastshown >= PERIOD) {
            prefs.edit().putLong("lastshown", now).apply();
            if (lastshown != 0) {
                showDialogBox(activity, adListener);
            }
        }
    }

    public static void showDialogBox(Activity activity, final AdListener adListener) {
        showPopup(activity, R.layout.popup_adsfree, new Runnable() {
            @Override
            public void run() {
                adListener.onAction();
            }
        });
    }

    /**
     * Shows one of this package's popups: its confirm button closes it and runs onConfirm, its
     * cancel button only closes it.
     */
    static void showPopup(Activity activity, int layout, final Runnable onConfirm) {
        final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.setContentView(layout);
        dialog.findViewById(R.id.popupconfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onConfirm.run();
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
