/*
 * Home screen of the resume app: it wires each button to an activity, the share sheet, the store
 * page or a mail client, and runs ads, billing and in-app updates around them. An int stored under
 * "key" in default SharedPreferences decides whether ads run: 2 means the ad-removal purchase was
 * made, and any other value (default 0) makes onCreate load a banner, show any preloaded main
 * interstitial from Splash and preload seven more interstitials into public static fields.
 * BillingConnector is built at the end of onCreate, and the purchase dialogs call into it; a
 * successful purchase of the ad-removal id stores 2 and relaunches the activity. The Play update
 * manager is created in onCreate and starts a flexible update when one is offered; onResume shows
 * a prompt once that download has finished.
 */
package talrenix.pk.resumemaker;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

import talrenix.pk.resumemaker.Activites.Profile_Activity;
import talrenix.pk.resumemaker.Activites.SevenDaysLogin;
import talrenix.pk.resumemaker.DailogPopUp.AdsFree;
import talrenix.pk.resumemaker.DailogPopUp.ProPopup;
import talrenix.pk.resumemaker.DailogPopUp.popupUpdate;
import talrenix.pk.resumemaker.HireCvWriter.HireCVWriter;
import talrenix.pk.resumemaker.PrivacyPolicy.privacy_policy;
import talrenix.pk.resumemaker.apprate.watchtutorialpopup;
import talrenix.pk.resumemaker.coverletter.coverletter;
import talrenix.pk.resumemaker.videotutorials_listview.Tutorialslistview;

import games.moisoni.google_iab.BillingConnector;
import games.moisoni.google_iab.BillingEventListener;
import games.moisoni.google_iab.models.BillingResponse;
import games.moisoni.google_iab.models.PurchaseInfo;
import games.moisoni.google_iab.models.SkuInfo;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds no state between launches itself; the ad-free flag is reread from preferences on every
 * onCreate, so a relaunch is how a new purchase takes effect.
 */
public class MainPage extends AppCompatActivity {
    SharedPreferences sharedPreferences;
    FrameLayout frameLayout;
    TextView privacypolicytext;
    ImageButton rateus;
    ImageButton share;
    ImageButton createnewcvbtn;
    ImageButton cvcatalogs;
    ImageButton settings;
    ImageButton hirecvwriters;
    ImageButton downloadsbtn;
    ImageButton sevendayslogin;
    ImageButton tutorials;
    ImageButton feedbackbtn;
    ImageButton coverletter;
    Date currentDate;
    Time currentTime;
    ImageButton noadsbtn;
    /**
     * Created only when ads are enabled, so it stays null for ad-free users; onDestroy checks for
     * that.
     */
    private AdView mAdView;
    /**
     * Assigned only by initializeBillingClient at the end of onCreate; every purchase callback
     * below dereferences it, so those dialogs depend on that call having run first.
     */
    private BillingConnector billingConnector;
    /**
     * Appended with every purchase reported to onProductsPurchased, whether or not its id matches.
     */
    private final List<PurchaseInfo> purchasedInfoList = new ArrayList<>();
    List<String> products;
    /**
     * Appended with every product reported to onProductsFetched, in the order the library delivers
     * them.
     */
    private final List<SkuInfo> fetchedSkuInfoList = new ArrayList<>();
    AppUpdateManager appUpdateManager;

    /**
     * Request code passed to the update flow; onActivityResult uses it to pick out the update
     * result from other results.
     */
    private int MY_REQUEST_CODE = 99;

    /**
     * Public static slots for preloaded interstitials, so a loaded ad outlives this activity
     * instance; each is null until its load succeeds and is set back to null when a load fails.
     */
    public static InterstitialAd interstial_coverletter;
    public static InterstitialAd interstial_appsetting;
    public static InterstitialAd interstial_cvcatalog;
    public static InterstitialAd interstial_downloads;
    public static InterstitialAd interstial_preview;
    public static InterstitialAd interstial_id_addnewprofile;
    public static InterstitialAd interstial_id_webiew;


    public static String PersonalInfoSharedPreferancekey = "PersonalPref";

    /**
     * Returns true when writing to external storage is already allowed; on API 23 and later, if it
     * is not, it asks for the permission with request code 1 and returns false straight away,
     * without waiting for the answer.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted", "Permission is granted");
                return true;
            } else {

                Log.v("Revoked", "Permission is revoked");
                // The request is asynchronous; the user's choice arrives later through the
                // activity's permission callback, not through this return value.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation

            Log.v("Granted", "Permission is granted");
            return true;
        }
    }

    /**
     * Ad-free flag read from preferences under "key"; 2 means ads were removed, and any other
     * value keeps ads on.
     */
    int savedValue;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_page);
        // savedValue has not been read from preferences yet at this point and still holds its
        // default 0, so the ads SDK is initialised on every launch, ad-free or not.
        if (savedValue != 2) {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {

                }
            });


        }

        // The boolean result is ignored here; the call only serves to trigger the permission
        // request when needed.
        isStoragePermissionGranted();
        googlePlayAppUpdate();
        // The listener calls billingConnector, which is only assigned by initializeBillingClient
        // at the end of this method, so the action has to fire after onCreate finishes.
        AdsFree.adfreetimedpopup(MainPage.this, new AdsFree.AdListener() {
            @Override
            public void onAction() {
                // Start the in-app purchase flow
                billingConnector.purchase(MainPage.this, "ads_remove");
            }
        });

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Default 0 when nothing was saved; only a completed ad-removal purchase writes 2.
        savedValue = sharedPreferences.getInt("key", 0);
        // Everything in this block (interstitial preloads, the adaptive banner and the main
        // interstitial) is skipped once the purchase flag is 2.
        if (savedValue != 2) {

            LoadInstrialAds();


            frameLayout = findViewById(R.id.adView);
            mAdView = new AdView(this);
            // The banner is built in code rather than in the layout so that an ad-free user never
            // gets an AdView; the frame from the layout is only its container.
            mAdView.setAdUnitId(getString(R.string.banner_id));
            frameLayout.addView(mAdView);
            loadBanner(mAdView);

            // A main interstitial left loaded in Splash is shown once and the slot is cleared
            // right away, so it cannot be shown twice; InitMainAds then refills the slot for later
            // use, and runs in both branches.
            if (Splash.interstial_main_id != null) {
                Splash.interstial_main_id.show(MainPage.this);
                Splash.interstial_main_id = null;
                InitMainAds();

            } else {
                InitMainAds();
            }


        }

        watchtutorialpopup.app_Launched(MainPage.this);


        privacypolicytext = findViewById(R.id.privacypolicy);
        privacypolicytext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent okay = new Intent(MainPage.this, privacy_policy.class);
                startActivity(okay);
            }
        });


        rateus = findViewById(R.id.ratebtn);
        rateus.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                String packageName = getPackageName();

                // Opens the app's store listing built from its own package name, so the link keeps
                // working if the application id changes.
                startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        });


        share = findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                shareIt();
            }
        });


        createnewcvbtn = findViewById(R.id.createnewcvbtn);
        createnewcvbtn.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                Intent resume = new Intent(MainPage.this, Profile_Activity.class);
                startActivity(resume);
            }
        });


        settings = findViewById(R.id.settings);
        settings.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                Intent Settings = new Intent(MainPage.this, AppSettings.class);
                startActivity(Settings);


            }
        });


        feedbackbtn = findViewById(R.id.feedbackbtn);
        feedbackbtn.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                Intent Feedback = new Intent(Intent.ACTION_VIEW);
                // A mailto URI with ACTION_VIEW lets the user pick a mail app with the address
                // already filled in.
                Feedback.setData(Uri.parse("mailto:feedback@resume-app.example"));
                startActivity(Feedback);
            }
        });


        cvcatalogs = findViewById(R.id.cvcatalogs);
        cvcatalogs.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                Intent catalogs = new Intent(MainPage.this, CVCatalog.class);
                startActivity(catalogs);
            }
        });


        downloadsbtn = findViewById(R.id.downloadsbtn);
        downloadsbtn.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                Intent downloads = new Intent(MainPage.this, Downloads.class);
                startActivity(downloads);
            }
        });


        hirecvwriters = findViewById(R.id.hirecvwriters);
        hirecvwriters.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                Intent cvwriters = new Intent(MainPage.this, HireCVWriter.class);
                startActivity(cvwriters);
            }
        });


        noadsbtn = findViewById(R.id.noadsbtn);
        // Button icon reflects the flag: the no-ads icon while ads are on, the pro icon after
        // purchase.
        if (savedValue != 2) {
            noadsbtn.setImageResource(R.mipmap.icon_noads);
        } else {
            noadsbtn.setImageResource(R.mipmap.ic_pro);
        }

        noadsbtn.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                // Reads the field as it was set in onCreate; a purchase made in this instance is
                // only reflected after the relaunch done in onProductsPurchased.
                if (savedValue != 2) {
                    AdsFree.showDialogBox(MainPage.this, new AdsFree.AdListener() {
                        @Override
                        public void onAction() {
                            // Start the in-app purchase flow
                            billingConnector.purchase(MainPage.this, "ads_remove");
                        }
                    });
                } else {
                    // Both dialogs hand back to the same purchase call for "ads_remove"; only the
                    // dialog shown differs by state.
                    ProPopup.showProPopup(MainPage.this, new ProPopup.AdListener() {
                        @Override
                        public void onAction() {
                            // Start the in-app purchase flow
                            billingConnector.purchase(MainPage.this, "ads_remove");
                        }
                    });
                }


            }
        });


        tutorials = findViewById(R.id.tutorials);
        tutorials.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                Intent tuts = new Intent(MainPage.this, Tutorialslistview.class);
                startActivity(tuts);

            }
        });


        coverletter = findViewById(R.id.coverletter);
        coverletter.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                Intent coverletterIntent = new Intent(MainPage.this, coverletter.class);
                startActivity(coverletterIntent);

            }
        });


        sevendayslogin = findViewById(R.id.sevendayslogin);
        sevendayslogin.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                startActivity(new Intent(MainPage.this, SevenDaysLogin.class));
            }
        });


        // Must run last-but-not-after any purchase can be triggered; the same id "ads_remove" is
        // used by every purchase call in this class.
        initializeBillingClient("ads_remove");
    }

    private void shareIt() {

        String packageName = getPackageName();
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // Message text ends with the store link for this package, so recipients land on the app
        // listing.
        String msg = "Now Create Professional Resumes from " + "Resume and Cv Maker " + "Android app visit" + " https://play.google.com/store/apps/details?id=" + packageName;
        String sub = "Resume and Cv Maker";
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, sub);
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
        // Wrapping in a chooser makes the system show the share sheet every time instead of
        // reusing a default app.
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }


    /**
     * Creates the manager kept in appUpdateManager, which onResume also uses, so this must run in
     * onCreate before the first onResume.
     */
    private void googlePlayAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(MainPage.this);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // An update is requested only when Play reports one available and allows the
                // FLEXIBLE type; in any other case nothing is started.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                        appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    requestForUpdate(appUpdateInfo);
                } else {
                    navigateToNextActivity();
                }
            }
        });
    }

    private void requestForUpdate(AppUpdateInfo appUpdateInfo) {

        try {
            // Starts the flexible update flow; its outcome comes back to onActivityResult under
            // MY_REQUEST_CODE.
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, MainPage.this, MY_REQUEST_CODE);

        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    private void navigateToNextActivity() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == MY_REQUEST_CODE) {
            // Any non-OK result for the update request, such as the user cancelling, shows a toast
            // that includes the raw result code.
            if (resultCode != RESULT_OK) {
                Toast.makeText(MainPage.this, "App Update Flow Failed! " + resultCode, Toast.LENGTH_SHORT).show();

            }
        }

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, so a flexible update that finished downloading while the app
        // was in the background is still noticed.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // DOWNLOADED means the flexible update is on the device and waiting to be
                // installed; the manager is handed to popupUpdate together with the dialog.
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {

                    new popupUpdate(MainPage.this, appUpdateManager).showDialogBox();


                }
            }
        });
    }


    /**
     * Writes to the same default preferences that onCreate reads "key" from.
     */
    public void SaveInt(String key, int value) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        // commit writes synchronously, so the value is stored before this method returns, unlike
        // apply.
        editor.commit();
    }

    /**
     * Starts one load for each of the seven static interstitial slots; loads run in parallel and
     * each callback fills or clears only its own slot.
     */
    public void LoadInstrialAds() {
        InitPreviewAds(getString(R.string.interstial_id_preview));
        InitDownloadAds(getString(R.string.interstial_id_downloads));
        InitCoverLetterAds(getString(R.string.interstial_id_coverletter));
        InitAppSettingAds(getString(R.string.interstial_id_appsetting));
        InitCVCatalogAds(getString(R.string.interstial_id_cvcatalog));
        // Unlike the others, the web view loader reads its unit id itself instead of taking it as
        // a parameter.
        InitWebViewAds();
        InitAddNewProfileAds(getString(R.string.interstial_id_addnewprofile));

    }


    private void loadBanner(AdView mAdView) {

        // Ad size has to be set before loadAd; the size comes from getAdSize, which fits the
        // current screen width.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Apply the adaptive ad size.
        mAdView.setAdSize(getAdSize());
        // Start loading the ad.
        mAdView.loadAd(adRequest);

    }


    /**
     * Turns the screen width in pixels into dp for the adaptive banner: for example 1080 px at
     * density 2.625 gives (int)(1080 / 2.625) = 411 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates toward zero, so the banner width never goes beyond the screen width
        // in dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return it for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // Setup new BillingConnector instance with all required params and start the connection
    private void initializeBillingClient(String skuitem) {
        List<String> consumableList = new ArrayList<>();
        consumableList.add(skuitem);

        // The single id is registered as consumable, and the builder turns on automatic
        // acknowledgement and consumption, so the library handles both steps; the ad-free state
        // this class uses is the preference written in onProductsPurchased.
        billingConnector = new BillingConnector(this, getResources().getString(R.string.pub_key))
                .setConsumableIds(consumableList)
                .autoAcknowledge()
                .autoConsume()
                .enableLogging()
                .connect();

        // Set BillingEventListener to receive different event callbacks
        billingConnector.setBillingEventListener(new BillingEventListener() {
            @Override
            public void onProductsFetched(List<SkuInfo> skuInfoList) {
                // Every fetched product is kept, not just the one matching skuitem.
                for (SkuInfo skuInfo : skuInfoList) {
                    String productId = skuInfo.getSku();
                    String price = skuInfo.getPrice();
                    if (productId.equalsIgnoreCase(skuitem)) {
                    }
                    fetchedSkuInfoList.add(skuInfo);
                }
            }

            @Override
            public void onPurchasedProductsFetched(List<PurchaseInfo> purchaseInfoList) {
                // Purchases already owned are looped over but produce no change here, so the
                // ad-free state rests on the saved preference.
                for (PurchaseInfo purchaseInfo : purchaseInfoList) {
                    String productId = purchaseInfo.getSku();
                    if (productId.equalsIgnoreCase(skuitem)) {
                    }

                }
            }

            @Override
            public void onProductsPurchased(List<PurchaseInfo> purchasedProducts) {
                // Each purchase is handled separately; ids are compared case-insensitively with
                // the one registered in initializeBillingClient.
                for (PurchaseInfo purchaseInfo : purchasedProducts) {
                    String productId = purchaseInfo.getSku();
                    String purchase_token = purchaseInfo.getPurchaseToken();
                    if (productId.equalsIgnoreCase(skuitem)) {
                        Toast.makeText(MainPage.this, "You have Successfully Purchased No ads version Resume Maker. ", Toast.LENGTH_SHORT).show();
                        // finish followed by startActivity(getIntent()) relaunches this screen;
                        // the new instance rereads "key" in onCreate and, seeing 2, skips all ad
                        // loading.
                        finish();
                        startActivity(getIntent());
                        // Stored with commit, so the flag is already on disk before this callback
                        // returns; the icon update below only changes the instance that is
                        // finishing.
                        SaveInt("key", 2);
                        noadsbtn.setImageResource(R.mipmap.ic_pro);
                    }
                    // Recorded after the id check, so non-matching purchases are also collected.
                    purchasedInfoList.add(purchaseInfo);
                }
            }

            @Override
            public void onPurchaseAcknowledged(PurchaseInfo purchaseInfo) {
                String productId = purchaseInfo.getSku();
                if (productId.equalsIgnoreCase(skuitem)) {
                }
            }

            @Override
            public void onPurchaseConsumed(PurchaseInfo purchaseInfo) {
                String productId = purchaseInfo.getSku();
                if (productId.equalsIgnoreCase(skuitem)) {
                }
            }

            @Override
            public void onBillingError(BillingConnector billingConnector, BillingResponse response) {
                // Every error type, CLIENT_NOT_READY included, ends in the same log line below; no
                // retry is made here.
                switch (response.getErrorType()) {
                    case CLIENT_NOT_READY:
                        break;
                    default:
                        break;
                }

                Log.d("BillingConnector", "Error type: " + response.getErrorType() + " Response code: " +
                        response.getResponseCode() + " Message: " + response.getDebugMessage());
            }
        });
    }


    /**
     * Refills the shared main interstitial slot held in Splash after the current one has been
     * used, or clears it if the load fails.
     */
    private void InitMainAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstial_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                Splash.interstial_main_id = interstitialAd;

            }


            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Splash.interstial_main_id = null;

            }
        });

    }


    /**
     * Each Init*Ads method follows the same pattern: build a fresh AdRequest, load the
     * interstitial for the given unit id, store it in its static slot on success, or null it on
     * failure so other code can test for null.
     */
    private void InitPreviewAds(String Inters_unit_id) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, Inters_unit_id, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                interstial_preview = interstitialAd;

            }


            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstial_preview = null;

            }
        });

    }


    private void InitDownloadAds(String Inters_unit_id) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, Inters_unit_id, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                interstial_downloads = interstitialAd;

            }


            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstial_downloads = null;

            }
        });

    }


    private void InitCoverLetterAds(String Inters_unit_id) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, Inters_unit_id, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                interstial_coverletter = interstitialAd;

            }


            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstial_coverletter = null;

            }
        });

    }


    private void InitAppSettingAds(String Inters_unit_id) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, Inters_unit_id, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                interstial_appsetting = interstitialAd;

            }


            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstial_appsetting = null;

            }
        });

    }


    private void InitCVCatalogAds(String Inters_unit_id) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, Inters_unit_id, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                interstial_cvcatalog = interstitialAd;

            }


            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstial_cvcatalog = null;

            }
        });

    }


    private void InitWebViewAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstial_id_webiew), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                interstial_id_webiew = interstitialAd;

            }


            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstial_id_webiew = null;

            }
        });

    }


    private void InitAddNewProfileAds(String Inters_unit_id) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, Inters_unit_id, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                interstial_id_addnewprofile = interstitialAd;

            }


            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstial_id_addnewprofile = null;

            }
        });

    }


    @Override
    protected void onDestroy() {
        // mAdView exists only when ads were enabled in onCreate, hence the null check before
        // destroying it.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

}
