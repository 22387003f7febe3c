/*
 * Shows a two-column grid of resume template cards and, unless the int stored in default shared
 * preferences under "key" equals 2, also shows an adaptive banner and an interstitial. onCreate
 * reads that preference first and sets up the ads. It then binds the RecyclerView to
 * CvCatalogMVCSList, fills that list with fixed title and drawable pairs, and sends a OneSignal
 * tag. The interstitial lives in the static field MainPage.interstial_cvcatalog. A loaded ad waits
 * there until the next onCreate shows it, clears the field and starts loading the next one.
 * onDestroy releases the banner that onCreate created.
 */
package talrenix.pk.resumemaker;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.onesignal.OneSignal;

import talrenix.pk.resumemaker.MVC.CvCatalogMVC;
import talrenix.pk.resumemaker.adaptors.CvCatalogAdopter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CVCatalog extends AppCompatActivity {
    /**
     * The same list object is handed to the adapter in onCreate and is filled afterwards by
     * PrepareCvCatalogData; it is a per-instance field, so each new activity starts from an empty
     * list.
     */
    public List<CvCatalogMVC> CvCatalogMVCSList = new ArrayList<>();
    private RecyclerView CvCatalogrecyclerview;
    private CvCatalogAdopter cvCatalogAdopter;
    FrameLayout frameLayout;
    /**
     * Created only when ads are enabled and stays null otherwise, which is why onDestroy checks it
     * before destroying it.
     */
    private AdView mAdView;
    /**
     * Read from default shared preferences under "key", with 0 when the key is absent; only the
     * value 2 skips both the banner and the interstitial here.
     */
    int savedValue;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cvcatalog);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        savedValue = sharedPreferences.getInt("key", 0);
        if (savedValue != 2) {
            // The banner is built in code and added to the adView FrameLayout, so its unit id and
            // adaptive size can be set before the load request is made.
            frameLayout = (FrameLayout) findViewById(R.id.adView);
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banner_id_cv_catalog));
            frameLayout.addView(mAdView);
            loadBanner(mAdView);
            if (savedValue != 2) {
                // A ready interstitial is shown at most once: the static slot is cleared right
                // after show so a later onCreate cannot show the same ad again, and a new load is
                // then started to refill the slot.
                if (MainPage.interstial_cvcatalog != null) {
                    MainPage.interstial_cvcatalog.show(this);
                    MainPage.interstial_cvcatalog = null;
                    InitCVCatalogAds(getString(R.string.interstial_id_cvcatalog));
                } else {
                    // Nothing is ready, either on the first visit or because the last load failed,
                    // so a load is started and the ad can be shown on the next visit.
                    InitCVCatalogAds(getString(R.string.interstial_id_cvcatalog));
                }
            }
        }

        CvCatalogrecyclerview = findViewById(R.id.recyclerview);
        cvCatalogAdopter = new CvCatalogAdopter(CvCatalogMVCSList);
        // Two cells per row, so the 46 entries added below fill 23 rows.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
        CvCatalogrecyclerview.setLayoutManager(layoutManager);
        CvCatalogrecyclerview.setItemAnimator(new DefaultItemAnimator());
        CvCatalogrecyclerview.setAdapter(cvCatalogAdopter);


        // Runs after setAdapter, so the entries go into the list that the adapter was already
        // given.
        PrepareCvCatalogData();

        // Tags this device in OneSignal with CVCATALOG each time the screen is created. A
        // JSONException from put is only printed, and sendTags still runs with whatever the object
        // holds.
        JSONObject Tags = new JSONObject();
        try {
            Tags.put("CVCATALOG", "CVCATALOG");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OneSignal.sendTags(Tags);

    }

    /**
     * Appends 46 fixed entries in grid order, each pairing a display title with a preview
     * drawable. The method only appends, so a second call on the same instance would list every
     * template twice; onCreate calls it once.
     */
    private void PrepareCvCatalogData() {
        CvCatalogMVC Senani1 = new CvCatalogMVC("PENGUEN ONE PAGE", R.drawable.penguenonepage);
        CvCatalogMVCSList.add(Senani1);

        CvCatalogMVC Senani2 = new CvCatalogMVC("CRYSTAL ONE PAGE", R.drawable.crystal);
        CvCatalogMVCSList.add(Senani2);

        CvCatalogMVC Senani3 = new CvCatalogMVC("GRACEFUL ONE PAGE", R.drawable.graceful);
        CvCatalogMVCSList.add(Senani3);

        CvCatalogMVC Senani4 = new CvCatalogMVC("PASSION ONE PAGE", R.drawable.passionblue);
        CvCatalogMVCSList.add(Senani4);

        CvCatalogMVC Senani5 = new CvCatalogMVC("GROVEE ONE PAGE", R.drawable.grovee);
        CvCatalogMVCSList.add(Senani5);

        CvCatalogMVC Senani6 = new CvCatalogMVC("CORNOVA MULTIPAGE", R.drawable.cornovamultipage);
        CvCatalogMVCSList.add(Senani6);

        CvCatalogMVC Senani7 = new CvCatalogMVC("MAGAZINE LOOK", R.drawable.magazinelook);
        CvCatalogMVCSList.add(Senani7);

        CvCatalogMVC Senani8 = new CvCatalogMVC("ELEGANT ONE PAGE", R.drawable.elegant_one_page);
        CvCatalogMVCSList.add(Senani8);

        CvCatalogMVC Senani9 = new CvCatalogMVC("PASSION MULTIPAGE", R.drawable.passionmultipage);
        CvCatalogMVCSList.add(Senani9);

        CvCatalogMVC Senani10 = new CvCatalogMVC("SIDEBAR RESUME", R.drawable.sidebarresume);
        CvCatalogMVCSList.add(Senani10);

        CvCatalogMVC Senani11 = new CvCatalogMVC("FUNKY INFO GRAPHICS", R.drawable.funkyinfographics);
        CvCatalogMVCSList.add(Senani11);

        CvCatalogMVC Senani12 = new CvCatalogMVC("CRONICAL BLUE", R.drawable.cronicalblue);
        CvCatalogMVCSList.add(Senani12);

        CvCatalogMVC Senani13 = new CvCatalogMVC("USA TEMPLATE", R.drawable.usa);
        CvCatalogMVCSList.add(Senani13);

        CvCatalogMVC Senani14 = new CvCatalogMVC("PROFESSIONAL TWO", R.drawable.professional_two);
        CvCatalogMVCSList.add(Senani14);

        CvCatalogMVC Senani15 = new CvCatalogMVC("BASIC MINION PRO", R.drawable.minion);
        CvCatalogMVCSList.add(Senani15);

        CvCatalogMVC Senani16 = new CvCatalogMVC("PROFESSIONAL FOUR", R.drawable.professional_four);
        CvCatalogMVCSList.add(Senani16);

        CvCatalogMVC Senani17 = new CvCatalogMVC("PROFESSIONAL ONE", R.drawable.professional_one);
        CvCatalogMVCSList.add(Senani17);

        CvCatalogMVC Senani18 = new CvCatalogMVC("PROFESSIONAL THREE", R.drawable.professional_three);
        CvCatalogMVCSList.add(Senani18);

        CvCatalogMVC Senani19 = new CvCatalogMVC("BASIC TWO", R.drawable.basic_two);
        CvCatalogMVCSList.add(Senani19);

        CvCatalogMVC Senani20 = new CvCatalogMVC("BASIC FOUR", R.drawable.basic_four);
        CvCatalogMVCSList.add(Senani20);

        CvCatalogMVC Senani21 = new CvCatalogMVC("BASIC ONE", R.drawable.basic_one);
        CvCatalogMVCSList.add(Senani21);

        CvCatalogMVC Senani22 = new CvCatalogMVC("PROFESSIONAL TWO ORANGE", R.drawable.professional_two_orange);
        CvCatalogMVCSList.add(Senani22);

        CvCatalogMVC Senani23 = new CvCatalogMVC("BASIC THREE", R.drawable.basic_three);
        CvCatalogMVCSList.add(Senani23);

        CvCatalogMVC Senani24 = new CvCatalogMVC("PROFESSIONAL THREE ORANGE", R.drawable.professional_three_green);
        CvCatalogMVCSList.add(Senani24);

        CvCatalogMVC Senani25 = new CvCatalogMVC("PROFESSIONAL ONE BLUE", R.drawable.professional_one_blue);
        CvCatalogMVCSList.add(Senani25);

        CvCatalogMVC Senani26 = new CvCatalogMVC("PROFESSIONAL ONE BLACK", R.drawable.professional_one_black);
        CvCatalogMVCSList.add(Senani26);

        CvCatalogMVC Senani27 = new CvCatalogMVC("PROFESSIONAL THREE BLUE", R.drawable.professional_three_blue);
        CvCatalogMVCSList.add(Senani27);

        CvCatalogMVC Senani28 = new CvCatalogMVC("PROFESSIONAL FOUR BLACK", R.drawable.professional_four_black);
        CvCatalogMVCSList.add(Senani28);

        CvCatalogMVC Senani29 = new CvCatalogMVC("PROFESSIONAL FOUR ORANGE", R.drawable.professional_four_orange);
        CvCatalogMVCSList.add(Senani29);

        CvCatalogMVC Senani30 = new CvCatalogMVC("PROFESSIONAL TWO GREEN", R.drawable.professional_two_green);
        CvCatalogMVCSList.add(Senani30);

        CvCatalogMVC Senani31 = new CvCatalogMVC("PROFESSIONAL TWO BLACK", R.drawable.professional_two_black);
        CvCatalogMVCSList.add(Senani31);

        CvCatalogMVC Senani32 = new CvCatalogMVC("PROFESSIONAL FOUR GREEN", R.drawable.professional_four_green);
        CvCatalogMVCSList.add(Senani32);

        CvCatalogMVC Senani33 = new CvCatalogMVC("PROFESSIONAL ONE GREEN", R.drawable.professional_one_green);
        CvCatalogMVCSList.add(Senani33);

        CvCatalogMVC Senani34 = new CvCatalogMVC("BASIC TWO BLACK", R.drawable.basic_two_black);
        CvCatalogMVCSList.add(Senani34);

        CvCatalogMVC Senani35 = new CvCatalogMVC("PROFESSIONAL THREE GREEN", R.drawable.professional_three_green);
        CvCatalogMVCSList.add(Senani35);

        CvCatalogMVC Senani36 = new CvCatalogMVC("BASIC ONE GREEN", R.drawable.basic_one_green);
        CvCatalogMVCSList.add(Senani36);

        CvCatalogMVC Senani37 = new CvCatalogMVC("BASIC ONE BLACK", R.drawable.basic_one_black);
        CvCatalogMVCSList.add(Senani37);

        CvCatalogMVC Senani38 = new CvCatalogMVC("BASIC THREE GREEN", R.drawable.basic_three_green);
        CvCatalogMVCSList.add(Senani38);

        CvCatalogMVC Senani39 = new CvCatalogMVC("BASIC FOUR BLACK", R.drawable.basic_four_black);
        CvCatalogMVCSList.add(Senani39);

        CvCatalogMVC Senani40 = new CvCatalogMVC("BASIC TWO ORANGE", R.drawable.basic_two_orange);
        CvCatalogMVCSList.add(Senani40);

        CvCatalogMVC Senani41 = new CvCatalogMVC("BASIC TWO GREEN", R.drawable.basic_two_green);
        CvCatalogMVCSList.add(Senani41);

        CvCatalogMVC Senani42 = new CvCatalogMVC("BASIC FOUR ORANGE", R.drawable.basic_four_orange);
        CvCatalogMVCSList.add(Senani42);

        CvCatalogMVC Senani43 = new CvCatalogMVC("BASIC FOUR GREEN", R.drawable.basic_four_green);
        CvCatalogMVCSList.add(Senani43);

        CvCatalogMVC Senani44 = new CvCatalogMVC("BASIC THREE BLUE", R.drawable.basic_three_blue);
        CvCatalogMVCSList.add(Senani44);

        CvCatalogMVC Senani45 = new CvCatalogMVC("BASIC THREE ORANGE", R.drawable.basic_three_orange);
        CvCatalogMVCSList.add(Senani45);

        CvCatalogMVC Senani46 = new CvCatalogMVC("BASIC ONE BLUE", R.drawable.basic_one_blue);
        CvCatalogMVCSList.add(Senani46);
    }


    /**
     * The adaptive size is set on the AdView before loadAd is called, because AdMob requires the
     * size to be fixed before a request is made.
     */
    private void loadBanner(AdView banner) {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        banner.setAdSize(adSize);
        banner.loadAd(adRequest);

    }

    /**
     * Converts the screen width from pixels to density-independent pixels, the unit the adaptive
     * banner API takes. For example, 1080 px at density 2.75 gives 392.7, which the int cast
     * truncates to 392. The returned size spans that width, with a height picked for the current
     * orientation.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Starts an asynchronous load. The result is stored in the static MainPage slot rather than in
     * this activity, so it survives this screen closing and the next onCreate picks it up.
     */
    private void InitCVCatalogAds(String Id) {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, Id, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        MainPage.interstial_cvcatalog = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clearing the slot on failure makes the next onCreate take the load-again
                        // branch rather than showing an old ad.
                        MainPage.interstial_cvcatalog = null;
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // mAdView is null when ads were skipped because savedValue was 2.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
