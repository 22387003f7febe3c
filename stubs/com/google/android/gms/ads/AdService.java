// Part of the ad service stand-in (not an SDK class): the one answer every interstitial load gets here, "no fill",
// posted to the main looper as a late answer from the network would be.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdService {
    public interface NoFill {
        void failed(LoadAdError error);
    }

    public static void answerNoFill(final NoFill callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.failed(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill: there is no ad service here."));
            }
        });
    }
}
