// Stand-in for the ad service's interstitial ad: every load answers "no fill" through onAdFailedToLoad.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdService;

public abstract class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest, final InterstitialAdLoadCallback callback) {
        AdService.answerNoFill(new AdService.NoFill() {
            @Override
            public void failed(com.google.android.gms.ads.LoadAdError error) {
                callback.onAdFailedToLoad(error);
            }
        });
    }

    public abstract void show(Activity activity);
}
