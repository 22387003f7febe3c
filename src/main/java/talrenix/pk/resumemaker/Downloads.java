/*
 * Lists the names of PDF files found under the app's external DCIM/ResumeMaker folder in a
 * two-column grid. Unless the int stored under "key" equals 2, it also shows an interstitial.
 * onCreate resolves the folder and handles the interstitial. It then binds the RecyclerView to the
 * static downloadsMVCS list, clears that list and walks the folder tree with Search_Dir. The
 * interstitial uses the static MainPage.interstial_downloads slot: a preloaded ad is shown once
 * and cleared, and a new load refills the slot for the next visit.
 */
package talrenix.pk.resumemaker;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import talrenix.pk.resumemaker.MVC.downloadsMVC;
import talrenix.pk.resumemaker.adaptors.DownloadsAdopter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Downloads extends AppCompatActivity {


    /**
     * Static, so it outlives each activity instance and is shared by all of them.
     */
    static List<downloadsMVC> downloadsMVCS = new ArrayList<>();
    ImageButton backbtn;
    private DownloadsAdopter downloadsAdopter;
    private RecyclerView downloadsrecyclerview;
    File[] directory;
    FrameLayout frameLayout;
    int savedValue;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloads);

        // Returns one entry per external storage volume under app-specific storage; only the
        // first, the primary volume, is scanned below.
        directory = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DCIM + "/ResumeMaker/");

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        savedValue = sharedPreferences.getInt("key", 0);

        // Same rule as elsewhere: only a stored value of 2 skips the interstitial, and an absent
        // key reads as 0, so ads are shown.
        if (savedValue != 2) {
            if (MainPage.interstial_downloads != null) {
                MainPage.interstial_downloads.show(this);
                MainPage.interstial_downloads = null;
                InitDownloadAds(getString(R.string.interstial_id_downloads));
            } else {
                InitDownloadAds(getString(R.string.interstial_id_downloads));
            }
        }

        backbtn = findViewById(R.id.backbtn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        downloadsrecyclerview = findViewById(R.id.downloadsrecyclerview);
        downloadsAdopter = new DownloadsAdopter(downloadsMVCS, this);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
        downloadsrecyclerview.setLayoutManager(layoutManager);
        downloadsrecyclerview.setItemAnimator(new DefaultItemAnimator());
        downloadsrecyclerview.setAdapter(downloadsAdopter);

        // The list is static, so drop entries left from an earlier visit before rescanning
        downloadsMVCS.clear();
       Search_Dir(directory[0]);
    }




    /**
     * Depth-first walk. Each subfolder is recursed into, and each plain file whose name ends in
     * ".pdf" adds its bare name, not its path, to the list. The match is case-sensitive, so a file
     * ending in ".PDF" is skipped. listFiles returns null for a missing or unreadable folder,
     * which ends that branch with nothing added. The adapter must exist before this is called,
     * because each match calls notifyDataSetChanged on it.
     */
    public void Search_Dir(File dir) {
        File FileList[] = dir.listFiles();
        if (FileList != null) {
            for (int i = 0; i < FileList.length; i++) {
                if (FileList[i].isDirectory()) {
                    Search_Dir(FileList[i]);
                } else {
                    if (FileList[i].getName().endsWith(".pdf")) {
                        downloadsMVC d1 = new downloadsMVC(FileList[i].getName());
                        downloadsMVCS.add(d1);
                        downloadsAdopter.notifyDataSetChanged();

                    }
                }
            }
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }


    private void loadBanner (AdView banner) {
            AdRequest adRequest = new AdRequest.Builder().build();
            AdSize adSize = getAdSize();
            banner.setAdSize(adSize);
            banner.loadAd(adRequest);

        }

        private AdSize getAdSize () {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // Width in density-independent pixels; for example, 720 px at density 2.0 gives 360.
            int adWidth = (int) (widthPixels / density);

            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        }

        private void InitDownloadAds (String Id){
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(this, Id, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            MainPage.interstial_downloads = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // A failed load leaves the slot empty, so the next onCreate starts
                            // another load rather than showing an ad.
                            MainPage.interstial_downloads = null;
                        }
                    });
        }
    }
