// Stand-in for the ad service's banner size.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored banner as wide as asked, 50 dp high on phones, 60 on wider screens and 90 on tablets. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, width < 468 ? 50 : width < 728 ? 60 : 90);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
