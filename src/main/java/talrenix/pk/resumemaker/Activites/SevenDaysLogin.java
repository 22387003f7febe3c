/*
 * Runs a seven-step daily reward screen in which each button, in order, unlocks an item after the
 * user watches a rewarded AdMob ad. Progress is kept in the default shared preferences as two
 * values: "rewardday", the next step to claim, and "currenttime", the epoch millis of the last
 * claim. Unlocked items are marked "Purchased" in the private "purchases" preferences. onCreate
 * uses initElements to restore colours, labels and clickability from that progress.
 * btnClickListners then attaches handlers that check a 24-hour gap, show the ad and, on reward,
 * advance both values and restyle the next button, while one rewarded ad is held in mRewardedAd
 * and reloaded after each use.
 */
package talrenix.pk.resumemaker.Activites;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import talrenix.pk.resumemaker.R;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Silences the deprecation warnings from android.preference.PreferenceManager, which the
 * preference helpers at the bottom of the class use to reach the default shared preferences.
 */
@SuppressWarnings("deprecation")

public class SevenDaysLogin extends AppCompatActivity {
    /**
     * The seven step buttons in claim order, elegantbtn being step 1 and magazinebtn step 7; each
     * reward handler greys its own button with #aaaaaa and turns the next one #2DA834.
     */
    Button elegantbtn, gracebtn, crystalbtn, passionbtn, groveebtn, cornovabtn, magazinebtn;
    /**
     * The ad ready to show, or null while none is loaded; set by the callbacks in loadRewardedAd
     * and cleared by each handler's full-screen callback once the ad has closed or failed to show.
     */
    private RewardedAd mRewardedAd;
    /**
     * True from the moment loadRewardedAd sends a request until its load callback runs, whichever
     * way the load ends.
     */
    boolean isLoading;
    /**
     * Replaced by a fresh editor of the default preferences on every saveDate or saveRewardDay
     * call.
     */
    SharedPreferences.Editor prefEditor;
    /**
     * Reassigned to the default preferences on every GetTime or getRewardDay call; this is where
     * "currenttime" and "rewardday" live.
     */
    SharedPreferences Dateprefs;
    /**
     * Private "purchases" preferences where the reward handlers store "Purchased" under a
     * per-button key; it must be assigned before btnClickListners, which takes its editor at the
     * start.
     */
    SharedPreferences myPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initElements, because its findViewById lookups depend
        // on it.
        setContentView(R.layout.activity_seven_days_login);
        myPrefs = getSharedPreferences("purchases", MODE_PRIVATE);

        // initElements comes before btnClickListners because the listeners are attached to the
        // button fields it fills in.
        initElements();
        btnClickListners();

        // codes for admobs

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Starts the first load so an ad is usually ready when a button is tapped; until it
        // arrives each tap only shows the connection toast and asks for another load.
        loadRewardedAd();

    }


    /**
     * Attaches the seven click handlers. Steps 2 to 7 share one shape: measure whole hours since
     * the saved claim time, refuse with a countdown toast under 24, otherwise show the ad and
     * apply the reward inside the earned-reward callback. Step 1 has no time check.
     */
    private void btnClickListners() {


        // One editor is shared by every reward callback below; each writes its own key as
        // "Purchased" into the "purchases" preferences.
        SharedPreferences.Editor editor = myPrefs.edit();
        elegantbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // With no ad loaded nothing is granted; the tap triggers a reload and the user has
                // to tap again once it has arrived.
                if (mRewardedAd == null) {
                    Toast.makeText(SevenDaysLogin.this, "Please check your internet connection..!", Toast.LENGTH_SHORT).show();
                    loadRewardedAd();
                    return;
                }

                // The callbacks are attached just before show so they belong to the ad being shown
                // now.
                mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // A failed show drops the ad without reloading; the next tap then hits the
                        // null check above, which starts a load.
                        mRewardedAd = null;

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {

                        // A rewarded ad can be shown only once, so after it closes the reference
                        // is cleared and a new one is requested for the next step.
                        mRewardedAd = null;
                        loadRewardedAd();
                    }
                });

                // Progress changes only inside this listener, so closing the ad before the reward
                // is earned leaves the saved step and time untouched.
                mRewardedAd.show(SevenDaysLogin.this, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {

                        // This claim time is what the next button's 24-hour check subtracts from
                        // the current time.
                        long millis = Calendar.getInstance().getTime().getTime();
                        saveDate("currenttime", millis);

                        // Step 1 done: rewardday becomes 2, which initElements reads on the next
                        // launch to show gracebtn as the active step.
                        saveRewardDay("rewardday", 2);
                        elegantbtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
                        gracebtn.setBackgroundColor(Color.parseColor("#2DA834"));


                        editor.putString("elegantcardview", "Purchased");
                        editor.apply();
                        editor.commit();
                        gracebtn.setClickable(true);
                        elegantbtn.setText("CLAIMED");


                    }
                });
            }
        });


        gracebtn.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {


                // Milliseconds since the last claim. Before any claim GetTime returns 0, so this
                // is the whole epoch time and the check below passes.
                long milli1 = Calendar.getInstance().getTime().getTime() - GetTime("currenttime");
                // toHours truncates, so 23 h 59 m gives 23, which still fails the check below, and
                // 10 h 30 m gives 10.
                long hrs = TimeUnit.MILLISECONDS.toHours(milli1);


                // Example: a claim saved 10 h 30 m ago gives hrs 10, so the else branch toasts
                // "Come Back After 14 Hours"; at 24 h or more the ad flow runs.
                if (hrs >= 24) {

                    if (mRewardedAd == null) {
                        Toast.makeText(SevenDaysLogin.this, "Please check your internet connection..!", Toast.LENGTH_SHORT).show();
                        loadRewardedAd();
                        return;
                    }

                    mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            mRewardedAd = null;

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {

                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            mRewardedAd = null;
                            loadRewardedAd();
                        }
                    });

                    mRewardedAd.show(SevenDaysLogin.this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {


                            long millis = Calendar.getInstance().getTime().getTime();
                            saveDate("currenttime", millis);

                            // Advances the stored step to 3 so a relaunch shows crystalbtn as the
                            // active button.
                            saveRewardDay("rewardday", 3);
                            gracebtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
                            crystalbtn.setBackgroundColor(Color.parseColor("#2DA834"));


                            editor.putString("graceful_product_id", "Purchased");
                            editor.apply();
                            editor.commit();
                            gracebtn.setText("CLAIMED");

                            crystalbtn.setText("Watch AD And CLAIM It After " + (24 - hrs) + " Hours");
                            // hrs was captured when the tap passed the 24-hour check, so 24 - hrs
                            // is at most 0 here and the next button's label becomes "Claim It
                            // Now"; its own wait is still enforced by the time saved just above.
                            if (24 - hrs >= 1) {
                                crystalbtn.setText("Watch AD And CLAIM It After " + (24 - hrs) + " Hours");
                            } else {
                                crystalbtn.setText("Claim It Now");
                            }
                            crystalbtn.setClickable(true);


                        }
                    });
                } else
                    Toast.makeText(SevenDaysLogin.this, "Come Back After " + (24 - hrs) + " Hours To Claim This Reward", Toast.LENGTH_LONG).show();


            }
        });


        // Step 3 uses the same gate and ad flow as step 2, ending at rewardday 4 and the "crystal"
        // key, with passionbtn as the next active button.
        crystalbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Measured from the time saved by the step 2 claim.
                long milli1 = Calendar.getInstance().getTime().getTime() - GetTime("currenttime");
                long hrs = TimeUnit.MILLISECONDS.toHours(milli1);

                if (hrs >= 24) {
                    if (mRewardedAd == null) {
                        Toast.makeText(SevenDaysLogin.this, "Please check your internet connection..!", Toast.LENGTH_SHORT).show();
                        loadRewardedAd();
                        return;
                    }


                    mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            mRewardedAd = null;

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {

                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            mRewardedAd = null;
                            loadRewardedAd();
                        }
                    });

                    mRewardedAd.show(SevenDaysLogin.this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {

                            long millis = Calendar.getInstance().getTime().getTime();
                            // Overwriting the claim time makes passionbtn's check count from this
                            // moment.
                            saveDate("currenttime", millis);

                            crystalbtn.setText("CLAIMED");
                            crystalbtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
                            passionbtn.setBackgroundColor(Color.parseColor("#2DA834"));

                            saveRewardDay("rewardday", 4);

                            editor.putString("crystal", "Purchased");
                            editor.apply();
                            editor.commit();
                            // As in step 2, hrs is at least 24 here, so this always picks "Claim
                            // It Now".
                            if (24 - hrs >= 1) {
                                passionbtn.setText("Watch AD And CLAIM It After " + (24 - hrs) + " Hours");
                            } else {
                                passionbtn.setText("Claim It Now");
                            }
                            passionbtn.setClickable(true);

                        }
                    });
                } else
                    Toast.makeText(SevenDaysLogin.this, "Come Back After " + (24 - hrs) + " Hours To Claim This Reward", Toast.LENGTH_LONG).show();


            }
        });


        // Step 4 works like the earlier steps; the reward stores rewardday 5 and the "passion" key
        // and moves the green highlight to groveebtn.
        passionbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                long milli1 = Calendar.getInstance().getTime().getTime() - GetTime("currenttime");
                long hrs = TimeUnit.MILLISECONDS.toHours(milli1);

                if (hrs >= 24) {


                    // Each step has its own null check, so a missing ad at any step only reloads,
                    // without touching the saved time or step.
                    if (mRewardedAd == null) {
                        Toast.makeText(SevenDaysLogin.this, "Please check your internet connection..!", Toast.LENGTH_SHORT).show();
                        loadRewardedAd();
                        return;
                    }


                    mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            mRewardedAd = null;

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {

                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            mRewardedAd = null;
                            loadRewardedAd();
                        }
                    });

                    mRewardedAd.show(SevenDaysLogin.this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {

                            // The stored value is what groveebtn's check later subtracts from the
                            // current time.
                            long millis = Calendar.getInstance().getTime().getTime();
                            passionbtn.setText("CLAIMED");
                            saveDate("currenttime", millis);

                            passionbtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
                            groveebtn.setBackgroundColor(Color.parseColor("#2DA834"));


                            saveRewardDay("rewardday", 5);

                            editor.putString("passion", "Purchased");
                            editor.apply();
                            editor.commit();

                            if (24 - hrs >= 1) {
                                groveebtn.setText("Watch AD And CLAIM It After " + (24 - hrs) + " Hours");
                            } else {
                                groveebtn.setText("Claim It Now");
                            }
                            groveebtn.setClickable(true);

                        }
                    });
                } else
                    Toast.makeText(SevenDaysLogin.this, "Come Back After " + (24 - hrs) + " Hours To Claim This Reward", Toast.LENGTH_LONG).show();


            }
        });


        // Step 5 rewards with rewardday 6 and the "grovee" key, handing the active colour to
        // cornovabtn.
        groveebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                long milli1 = Calendar.getInstance().getTime().getTime() - GetTime("currenttime");
                long hrs = TimeUnit.MILLISECONDS.toHours(milli1);

                if (hrs >= 24) {


                    if (mRewardedAd == null) {
                        Toast.makeText(SevenDaysLogin.this, "Please check your internet connection..!", Toast.LENGTH_SHORT).show();
                        loadRewardedAd();
                        return;
                    }


                    mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            mRewardedAd = null;

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {

                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            mRewardedAd = null;
                            loadRewardedAd();
                        }
                    });

                    mRewardedAd.show(SevenDaysLogin.this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {

                            long millis = Calendar.getInstance().getTime().getTime();
                            saveDate("currenttime", millis);

                            groveebtn.setText("CLAIMED");
                            groveebtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
                            cornovabtn.setBackgroundColor(Color.parseColor("#2DA834"));

                            // The stored step tells initElements on relaunch that five buttons
                            // read CLAIMED and cornovabtn is active.
                            saveRewardDay("rewardday", 6);

                            editor.putString("grovee", "Purchased");
                            editor.apply();
                            editor.commit();

                            if (24 - hrs >= 1) {
                                cornovabtn.setText("Watch AD And CLAIM It After " + (24 - hrs) + " Hours");
                            } else {
                                cornovabtn.setText("Claim It Now");
                            }
                            cornovabtn.setClickable(true);

                        }
                    });
                } else
                    Toast.makeText(SevenDaysLogin.this, "Come Back After " + (24 - hrs) + " Hours To Claim This Reward", Toast.LENGTH_LONG).show();


            }
        });


        // Step 6 rewards with rewardday 7 and the "cornova_multipage_id" key, preparing
        // magazinebtn as the final step.
        cornovabtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                long milli1 = Calendar.getInstance().getTime().getTime() - GetTime("currenttime");
                long hrs = TimeUnit.MILLISECONDS.toHours(milli1);

                if (hrs >= 24) {


                    if (mRewardedAd == null) {
                        Toast.makeText(SevenDaysLogin.this, "Please check your internet connection..!", Toast.LENGTH_SHORT).show();
                        loadRewardedAd();
                        return;
                    }


                    mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            mRewardedAd = null;

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {

                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            mRewardedAd = null;
                            loadRewardedAd();
                        }
                    });

                    mRewardedAd.show(SevenDaysLogin.this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {

                            long millis = Calendar.getInstance().getTime().getTime();
                            saveDate("currenttime", millis);

                            cornovabtn.setText("CLAIMED");
                            cornovabtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
                            magazinebtn.setBackgroundColor(Color.parseColor("#2DA834"));

                            // The value 7 tells initElements that only magazinebtn remains.
                            saveRewardDay("rewardday", 7);

                            editor.putString("cornova_multipage_id", "Purchased");
                            editor.apply();
                            editor.commit();

                            if (24 - hrs >= 1) {
                                magazinebtn.setText("Watch AD And CLAIM It After " + (24 - hrs) + " Hours");
                            } else {
                                magazinebtn.setText("Claim It Now");
                            }
                            magazinebtn.setClickable(true);

                        }
                    });
                } else
                    Toast.makeText(SevenDaysLogin.this, "Come Back After " + (24 - hrs) + " Hours To Claim This Reward", Toast.LENGTH_LONG).show();


            }
        });


        // Step 7 is the last: there is no following button, so the reward only greys this one and
        // stores rewardday 8.
        magazinebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                long milli1 = Calendar.getInstance().getTime().getTime() - GetTime("currenttime");
                long hrs = TimeUnit.MILLISECONDS.toHours(milli1);

                if (hrs >= 24) {


                    if (mRewardedAd == null) {
                        Toast.makeText(SevenDaysLogin.this, "Please check your internet connection..!", Toast.LENGTH_SHORT).show();
                        loadRewardedAd();
                        return;
                    }


                    mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            mRewardedAd = null;

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {

                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            mRewardedAd = null;
                            loadRewardedAd();
                        }
                    });

                    mRewardedAd.show(SevenDaysLogin.this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {

                            long millis = Calendar.getInstance().getTime().getTime();
                            saveDate("currenttime", millis);

                            magazinebtn.setText("CLAIMED");
                            magazinebtn.setBackgroundColor(Color.parseColor("#aaaaaa"));

                            // The value 8 falls into the final else branch of initElements, which
                            // shows every button as CLAIMED.
                            saveRewardDay("rewardday", 8);

                            editor.putString("magazine_look", "Purchased");
                            editor.apply();
                            editor.commit();
                            // The earlier steps set the next button clickable, while the last step
                            // sets its own button not clickable.
                            magazinebtn.setClickable(false);
                        }
                    });
                } else
                    Toast.makeText(SevenDaysLogin.this, "Come Back After " + (24 - hrs) + " Hours To Claim This Reward", Toast.LENGTH_LONG).show();


            }
        });


    }

    /**
     * Requests one rewarded ad for the unit id in R.string.rewarded_id. The result arrives
     * asynchronously, so mRewardedAd keeps its current value until one of the callbacks runs.
     */
    private void loadRewardedAd() {
        isLoading = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this, getString(R.string.rewarded_id), adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                // Stored for the next button tap; nothing is shown automatically.
                mRewardedAd = rewardedAd;
                isLoading = false;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed load leaves no ad, so the next tap shows the connection toast and
                // retries.
                mRewardedAd = null;
                isLoading = false;
            }
        });
    }

    /**
     * Looks up the buttons and restores the screen from saved progress. Steps before the one in
     * rewardday read CLAIMED and are grey, that step is green and is the only one set clickable,
     * and later steps are grey.
     */
    private void initElements() {
        elegantbtn = findViewById(R.id.elegantbtn);
        gracebtn = findViewById(R.id.gracebtn);
        crystalbtn = findViewById(R.id.crystalbtn);
        passionbtn = findViewById(R.id.passionbtn);
        groveebtn = findViewById(R.id.groveebtn);
        cornovabtn = findViewById(R.id.cornovabtn);
        magazinebtn = findViewById(R.id.magazinebtn);

        // Hours since the last claim, used only for the countdown label of the active button; on
        // rewardday 0 no countdown is shown.
        long milli1 = Calendar.getInstance().getTime().getTime() - GetTime("currenttime");
        long hrs = TimeUnit.MILLISECONDS.toHours(milli1);
        // "rewardday" holds the next day to claim (2..7), 0 before the first claim and 8 when all are claimed
        int rewardDay=getRewardDay("rewardday");

        // Nothing has been claimed yet, so only elegantbtn is green and set clickable, and its
        // text keeps the layout's value.
        if (rewardDay==0){
            gracebtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
            crystalbtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
            passionbtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
            groveebtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
            cornovabtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
            magazinebtn.setBackgroundColor(Color.parseColor("#aaaaaa"));

            elegantbtn.setBackgroundColor(Color.parseColor("#2DA834"));

            elegantbtn.setClickable(true);
            gracebtn.setClickable(false);
            crystalbtn.setClickable(false);
            passionbtn.setClickable(false);
            groveebtn.setClickable(false);
            cornovabtn.setClickable(false);
            magazinebtn.setClickable(false);


        }else if (rewardDay==2){
            elegantbtn.setText("CLAIMED");

            // Example: a claim 5 h ago gives hrs 5 and the label "Watch AD And CLAIM It After 19
            // Hours"; at 24 h or later 24 - hrs drops below 1 and the label is "Claim It Now".
            if ((24 - hrs) >= 1) {
                gracebtn.setText("Watch AD And CLAIM It After " + (24 - hrs) + " Hours");
            } else {
                gracebtn.setText("Claim It Now");
            }

            gracebtn.setBackgroundColor(Color.parseColor("#2DA834"));
            crystalbtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
            passionbtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
            groveebtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
            cornovabtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
            magazinebtn.setBackgroundColor(Color.parseColor("#aaaaaa"));

            elegantbtn.setBackgroundColor(Color.parseColor("#aaaaaa"));

            elegantbtn.setClickable(false);
            gracebtn.setClickable(true);
            crystalbtn.setClickable(false);
            passionbtn.setClickable(false);
            groveebtn.setClickable(false);
            cornovabtn.setClickable(false);
            magazinebtn.setClickable(false);

        }else if (rewardDay==3){
            // Step 3 is active: the first two buttons read CLAIMED and crystalbtn gets the
            // countdown label.
            elegantbtn.setText("CLAIMED");
            gracebtn.setText("CLAIMED");

            if ((24 - hrs) >= 1) {
                crystalbtn.setText("Watch AD And CLAIM It After " + (24 - hrs) + " Hours");
            } else {
                crystalbtn.setText("Claim It Now");
            }
            gracebtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
            crystalbtn.setBackgroundColor(Color.parseColor("#2DA834"));
            passionbtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
            groveebtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
            cornovabtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
            magazinebtn.setBackgroundColor(Color.parseColor("#aaaaaa"));

            elegantbtn.setBackgroundColor(Color.parseColor("#aaaaaa"));

            elegantbtn.setClickable(false);
            gracebtn.setClickable(false);
            crystalbtn.setClickable(true);
            passionbtn.setClickable(false);
            groveebtn.setClickable(false);
            cornovabtn.setClickable(false);
            magazinebtn.setClickable(false);


        }else if (rewardDay==4){
            // Step 4 is active: three buttons read CLAIMED and passionbtn carries the countdown.
            elegantbtn.setText("CLAIMED");
            gracebtn.setText("CLAIMED");
            crystalbtn.setText("CLAIMED");


            if ((24 - hrs) >= 1) {
                passionbtn.setText("Watch AD And CLAIM It After " + (24 - hrs) + " Hours");
            } else {
                passionbtn.setText("Claim It Now");
            }
            gracebtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
            crystalbtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
            passionbtn.setBackgroundColor(Color.parseColor("#2DA834"));
            groveebtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
            cornovabtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
            magazinebtn.setBackgroundColor(Color.parseColor("#aaaaaa"));

            elegantbtn.setBackgroundColor(Color.parseColor("#aaaaaa"));

            elegantbtn.setClickable(false);
            gracebtn.setClickable(false);
            crystalbtn.setClickable(false);
            passionbtn.setClickable(true);
            groveebtn.setClickable(false);
            cornovabtn.setClickable(false);
            magazinebtn.setClickable(false);


        }
        else if (rewardDay==5){
            // Step 5 is active: groveebtn carries the countdown and the four before it read
            // CLAIMED.
            elegantbtn.setText("CLAIMED");
            gracebtn.setText("CLAIMED");
            crystalbtn.setText("CLAIMED");
            passionbtn.setText("CLAIMED");



            if ((24 - hrs) >= 1) {
                groveebtn.setText("Watch AD And CLAIM It After " + (24 - hrs) + " Hours");
            } else {
                groveebtn.setText("Claim It Now");
            }
            gracebtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
            crystalbtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
            passionbtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
            groveebtn.setBackgroundColor(Color.parseColor("#2DA834"));
            cornovabtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
            magazinebtn.setBackgroundColor(Color.parseColor("#aaaaaa"));

            elegantbtn.setBackgroundColor(Color.parseColor("#aaaaaa"));

            elegantbtn.setClickable(false);
            gracebtn.setClickable(false);
            crystalbtn.setClickable(false);
            passionbtn.setClickable(false);
            groveebtn.setClickable(true);
            cornovabtn.setClickable(false);
            magazinebtn.setClickable(false);

        }
        else if (rewardDay==6){
            // Step 6 is active: cornovabtn carries the countdown.
            elegantbtn.setText("CLAIMED");
            gracebtn.setText("CLAIMED");
            crystalbtn.setText("CLAIMED");
            passionbtn.setText("CLAIMED");
            groveebtn.setText("CLAIMED");



            if ((24 - hrs) >= 1) {
                cornovabtn.setText("Watch AD And CLAIM It After " + (24 - hrs) + " Hours");
            } else {
                cornovabtn.setText("Claim It Now");
            }
            gracebtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
            crystalbtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
            passionbtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
            groveebtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
            cornovabtn.setBackgroundColor(Color.parseColor("#2DA834"));
            magazinebtn.setBackgroundColor(Color.parseColor("#aaaaaa"));

            elegantbtn.setBackgroundColor(Color.parseColor("#aaaaaa"));

            elegantbtn.setClickable(false);
            gracebtn.setClickable(false);
            crystalbtn.setClickable(false);
            passionbtn.setClickable(false);
            groveebtn.setClickable(false);
            cornovabtn.setClickable(true);
            magazinebtn.setClickable(false);

        }
        else if (rewardDay==7){
            // Step 7 is active: magazinebtn, the last button, carries the countdown.
            elegantbtn.setText("CLAIMED");
            gracebtn.setText("CLAIMED");
            crystalbtn.setText("CLAIMED");
            passionbtn.setText("CLAIMED");
            groveebtn.setText("CLAIMED");
            cornovabtn.setText("CLAIMED");



            if ((24 - hrs) >= 1) {
                magazinebtn.setText("Watch AD And CLAIM It After " + (24 - hrs) + " Hours");
            } else {
                magazinebtn.setText("Claim It Now");
            }
            gracebtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
            crystalbtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
            passionbtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
            groveebtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
            cornovabtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
            magazinebtn.setBackgroundColor(Color.parseColor("#2DA834"));

            elegantbtn.setBackgroundColor(Color.parseColor("#aaaaaa"));

            elegantbtn.setClickable(false);
            gracebtn.setClickable(false);
            crystalbtn.setClickable(false);
            passionbtn.setClickable(false);
            groveebtn.setClickable(false);
            cornovabtn.setClickable(false);
            magazinebtn.setClickable(true);

        }
        else {
            // This branch covers 8, written by the last reward, and any other value not matched
            // above, such as 1: every button reads CLAIMED, is grey and is set not clickable.
            elegantbtn.setText("CLAIMED");
            gracebtn.setText("CLAIMED");
            crystalbtn.setText("CLAIMED");
            passionbtn.setText("CLAIMED");
            groveebtn.setText("CLAIMED");
            cornovabtn.setText("CLAIMED");
            magazinebtn.setText("CLAIMED");

            gracebtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
            crystalbtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
            passionbtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
            groveebtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
            cornovabtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
            magazinebtn.setBackgroundColor(Color.parseColor("#aaaaaa"));

            elegantbtn.setBackgroundColor(Color.parseColor("#aaaaaa"));

            elegantbtn.setClickable(false);
            gracebtn.setClickable(false);
            crystalbtn.setClickable(false);
            passionbtn.setClickable(false);
            groveebtn.setClickable(false);
            cornovabtn.setClickable(false);
            magazinebtn.setClickable(false);

        }


    }


    /**
     * Reads a saved epoch-millis value from the default preferences, returning 0 when the key was
     * never written; the handlers subtract it from the current time.
     */
    private long GetTime(String time_key) {
        Dateprefs = PreferenceManager.getDefaultSharedPreferences(this);

        return Dateprefs.getLong(time_key, 0);


    }

    /**
     * Reads the saved step number, returning 0 when it was never written, which initElements
     * treats as nothing claimed.
     */
    private int getRewardDay(String day_key){
        Dateprefs=PreferenceManager.getDefaultSharedPreferences(this);
        return Dateprefs.getInt(day_key,0);
    }

    /**
     * Stores a time in the default preferences; apply writes to disk in the background, but the
     * in-memory value is visible to the next GetTime at once.
     */
    private void saveDate(String time_key, long time_value) {
        prefEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        prefEditor.putLong(time_key, time_value);

        prefEditor.apply();

    }
    /**
     * Stores the next step number, which initElements will restore on the next launch.
     */
    private void saveRewardDay(String day_key, int day_value) {
        prefEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        prefEditor.putInt(day_key, day_value);

        prefEditor.apply();

    }

}
