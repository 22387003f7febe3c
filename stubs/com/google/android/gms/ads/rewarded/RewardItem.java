// Stand-in for the ad service's reward: the app reads nothing from it.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
