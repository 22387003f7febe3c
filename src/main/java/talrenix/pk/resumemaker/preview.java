package talrenix.pk.resumemaker;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.tabs.TabLayout;
import com.onesignal.OneSignal;

import talrenix.pk.resumemaker.apprate.AppRate;
import talrenix.pk.resumemaker.previewfragments.AllPreviewFragment;
import talrenix.pk.resumemaker.previewfragments.BasicPreviewFragment;
import talrenix.pk.resumemaker.previewfragments.Bundles;
import talrenix.pk.resumemaker.previewfragments.CountryPreviewFragment;
import talrenix.pk.resumemaker.previewfragments.Premium;
import talrenix.pk.resumemaker.previewfragments.ProfessionalPreviewFragmant;
import talrenix.pk.resumemaker.previewfragments.SinglePageFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen showing resume templates in tabs. Banner and interstitial ads appear unless the stored
 * "key" preference is 2.
 */
public class preview extends AppCompatActivity {

    ViewPager viewPager;
    TabLayout tabLayout;
    private AdView mAdView;
    FrameLayout frameLayout;
    int savedValue;
    SharedPreferences sharedPreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        AppRate.app_Launched(this);
        JSONObject obj = new JSONObject();
        try {
            // put declares the checked JSONException, so the catch is needed even with a constant
            // key and value.
            obj.put("PREVIEW", "PREVIEW");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OneSignal.sendTags(obj);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // A missing "key" reads as 0, so ads are shown until the value is set to 2.
        savedValue = sharedPreferences.getInt("key", 0);
        if (savedValue!=2){
            frameLayout = findViewById(R.id.adView);
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banner_id_activity_preview));
            frameLayout.addView(mAdView);
            loadBanner(mAdView);
            if (savedValue!=2){
                // This shows an interstitial cached by an earlier visit. If nothing is cached, it
                // only starts a load, so no interstitial appears on the first visit.
                if(MainPage.interstial_preview == null){
                    InitPreviewAds(getString(R.string.interstial_id_preview));
                }
                else
                {
                    MainPage.interstial_preview.show(preview.this);
                    MainPage.interstial_preview = null;
                    // An InterstitialAd can only be shown once, so a fresh one is requested to
                    // replace it for the next visit.
                    InitPreviewAds(getString(R.string.interstial_id_preview));
                }
            }
        }

        viewPager =  findViewById(R.id.pager);
        setupViewPager(viewPager);
        tabLayout = findViewById(R.id.tab_layout);
        // setupWithViewPager reads the tab titles from the adapter's getPageTitle, so the adapter
        // must already be set.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Keeps fragments and titles in two parallel lists. addFragment appends to both, so
     * getPageTitle(position) always matches getItem(position).
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Tabs appear in insertion order: "All" is position 0 and "Basic" is position 6.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new AllPreviewFragment(), "All");
        adapter.addFragment(new Premium(), "Premium");
        adapter.addFragment(new Bundles(), "Bundles");
        adapter.addFragment(new ProfessionalPreviewFragmant(), "Professional");
        adapter.addFragment(new CountryPreviewFragment(), "Country");
        adapter.addFragment(new SinglePageFragment(), "Single Page");
        adapter.addFragment(new BasicPreviewFragment(), "Basic");
        viewPager.setAdapter(adapter);
    }

    private void loadBanner(AdView mAdView)
    {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        AdSize adSize = getAdSize();
        mAdView.setAdSize(adSize);
        mAdView.loadAd(adRequest);
    }
    /**
     * Returns an anchored adaptive banner size for the full screen width in dp, in the current
     * orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts pixels to dp and truncates. For example, 1080 px at density 2.75 gives 392.7,
        // which becomes 392.
        int adWidth = (int) (widthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    private void InitPreviewAds(String interstial_id) {
        InterstitialAd.load(preview.this,interstial_id, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // Cache the loaded ad so it can be shown on the next visit.
                MainPage.interstial_preview = interstitialAd;


            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Clearing the cache means the next visit loads a new ad instead of showing one.
                MainPage.interstial_preview = null;
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
