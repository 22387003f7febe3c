package talrenix.pk.resumemaker.DailogPopUp;

import android.app.Activity;

import talrenix.pk.resumemaker.R;

/**
 * Shown by the no-ads button once ads are removed: it thanks the user and offers to buy the
 * no-ads item again as support.
 */
public class ProPopup {

    public interface AdListener {
        void onAction();
    }

    public static void showProPopup(Activity activity, final AdListener adListener) {
        AdsFree.showPopup(activity, R.layout.popup_pro, new Runnable() {
            @Override
            public void run() {
                adListener.onAction();
            }
        });
    }
}
