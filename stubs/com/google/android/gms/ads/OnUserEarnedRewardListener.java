// Stand-in for the ad service's reward listener; nothing here ever calls it, since no rewarded ad is served.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
