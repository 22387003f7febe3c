// Stand-in for the ad service's rewarded ad: every load answers "no fill" through onAdFailedToLoad,
// so no reward is ever earned here.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdService;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest, final RewardedAdLoadCallback callback) {
        AdService.answerNoFill(new AdService.NoFill() {
            @Override
            public void failed(com.google.android.gms.ads.LoadAdError error) {
                callback.onAdFailedToLoad(error);
            }
        });
    }

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
