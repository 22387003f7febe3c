/*
 * Shows a splash layout and, unless a stored preference says otherwise, starts loading a
 * full-screen ad into a public static field. It then sets up push notifications and, after about
 * two seconds, opens the introduction slider and closes itself. The ad load and the timer run on
 * their own, so the slider can open before the ad arrives; the static field stays null until the
 * load succeeds.
 */
package talrenix.pk.resumemaker;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.onesignal.OneSignal;

import talrenix.pk.resumemaker.IntroductionSlider.SliderActivity;

public class Splash extends AppCompatActivity {

    /**
     * Public and static so other classes can reach the loaded ad; it is null until a load succeeds
     * and is set back to null when loading fails.
     */
    public static InterstitialAd interstial_main_id;
    int savedValue;
    SharedPreferences sharedPreferences;

    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // A stored value of 2 skips ad setup entirely. Any other value, including the default 0
        // when the key is absent, initializes the ads SDK and requests an ad.
        savedValue = sharedPreferences.getInt("key", 0);

        if (savedValue != 2) {

            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {

                }
            });

            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(this,getString(R.string.interstial_id), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // interstial_main_id stays null until
                            // an ad is loaded.
                            interstial_main_id = interstitialAd;

                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            interstial_main_id = null;
                        }
                    });

        }


        onesignalstart();


        // The thread sleeps in 100 ms steps until 2000 ms have passed, twenty steps in all. The
        // finally block opens the slider and finishes this activity even if the sleep is
        // interrupted.
        Thread myThread = new Thread()
        {
            public void run() {

                try {
                    int waited = 0;
                    // Splash screen pause time
                    while (waited < 2000) {
                        sleep(100);
                        waited += 100;
                    }
                } catch (InterruptedException e) {
                    // do nothing
                } finally {
                    Intent intent = new Intent(getApplicationContext(),SliderActivity.class);
                    startActivity(intent);
                    finish();
                }
            };
        };
        myThread.start();


    }


    /**
     * Sets OneSignal's log levels, then initializes it with this context before assigning the app
     * id from ONESIGNAL_APP_ID.
     */
    private void onesignalstart() {
        // Enable verbose OneSignal logging to debug issues if needed.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        // OneSignal Initialization
        OneSignal.initWithContext(this);
        OneSignal.setAppId(ONESIGNAL_APP_ID);


    }
}
