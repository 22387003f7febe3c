// Stand-in for the ad service's rewarded ad: every load answers with an ad through onAdLoaded, posted to the
// main looper as a late answer from the network would be. Shown, the ad reports what a watched ad reports, at
// once: it is shown, its reward is earned, then it is dismissed. There is no screen and no timer.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest adRequest, final RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(new RewardedAd());
            }
        });
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        if (listener != null) {
            listener.onUserEarnedReward(new RewardItem() {
            });
        }
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
