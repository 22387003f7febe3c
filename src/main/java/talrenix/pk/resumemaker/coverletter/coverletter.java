/*
 * An Android activity for filling in a cover letter whose fields are split across five cards, with
 * one card shown at a time. Each field is saved to a private preferences file on every edit and
 * put back when the screen opens. Unless the int stored under "key" in the default preferences
 * equals 2, it adds an adaptive banner. In that case it also shows and reloads an interstitial
 * kept in a static slot on MainPage whenever a button is tapped, except on the first tap of the
 * preview button. In onCreate, the preferences and editor are set up before the views are bound,
 * the watchers are added and the saved text is restored.
 */
package talrenix.pk.resumemaker.coverletter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import talrenix.pk.resumemaker.MainPage;
import talrenix.pk.resumemaker.R;

import java.util.Calendar;

public class coverletter extends AppCompatActivity {

    /**
     * Five buttons switch cards, one opens the date picker, one goes back and one opens the
     * preview screen.
     */
    ImageButton personalInfoBtn,toSendBtn,sendDateBtn,descriptionBtn,signatureBtn,senddatepickerBtn,backbtn,perviewcover;

    EditText nameEditText,designationEditText,addressEditText,phonenoEditText,emailEditText,sendtotitle,sendtonameEditText,tosenddesignationEditText,addressofpersonEditText,tosenddateedittextEditText,descriptionedittext,signatureedittext;

    /**
     * The five card handlers keep exactly one of these visible and set the rest to INVISIBLE, so
     * hidden cards still take their layout space.
     */
    CardView personalInfoCardview,toSendCardView,dateCardView,descriptionCardView,signatureCardView;

    DatePickerDialog datePickerDialog;

    FrameLayout frameLayout;

    /**
     * Private preferences file named by coverletterSharedPreferancekey; each key constant below
     * pairs one EditText with its stored string.
     */
    public SharedPreferences coverletterSharedPreferences;
    public final String coverletterSharedPreferancekey="CoverPref";
    public final String nameKey="namekey";
    public final String designationKey="designationkey";
    public final String addressKey="addresskey";
    public final String phoneKey="phonekey";
    public final String emailKey="emailkey";
    public final String sendtotitleKey="sendtotitlekey";
    public final String tosendnameKey="tosendnamekey";
    public final String tosenddesignationKey="tosenddesignationkey";
    public final String tosendaddresskey="tosendaddresskey";
    public final String tosenddateKey="tosenddatekey";
    public final String descriptionKey="descriptionkey";
    public final String signatureKey="signaturekey";
    /**
     * A single editor created in onCreate and shared by every text watcher, so it must exist
     * before any watcher fires.
     */
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coverletter);

        // This is the default preferences file, separate from the CoverPref file that holds the
        // letter fields.
        final SharedPreferences savedValue = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // A stored value of 2 turns off every ad on this screen; a missing value reads as 0, so
        // ads are shown by default. The listeners capture this value once, so a change made while
        // the activity is open is not seen.
        int adcreation = savedValue.getInt("key", 0);

        if(adcreation!=2)
        {
            frameLayout = findViewById(R.id.adView);
            // The banner is built in code and added to the frame; onDestroy releases it through
            // the mAdView field.
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banner_id_coverlater_main));
            frameLayout.addView(mAdView);
            loadBanner(mAdView);

            // If an interstitial is cached, show it and then start loading the next one;
            // InitCoverLetterAds clears the slot first, so the same ad cannot be shown twice.
            if (MainPage.interstial_coverletter != null) {

                MainPage.interstial_coverletter.show(this);
                InitCoverLetterAds();
            } else {
                //ads
                InitCoverLetterAds();
            }
        }

        // Must run before settingSavedData, because restoring text fires the watchers, which write
        // through editor.
        coverletterSharedPreferences=getSharedPreferences(coverletterSharedPreferancekey, Context.MODE_PRIVATE);
        editor=coverletterSharedPreferences.edit();

        bindViews();
        textChangeListeners();
        // Restoring after the watchers are attached makes each setText run them: the same value is
        // written back and the text size is set for empty or filled fields.
        settingSavedData();

        // Each card button shows its own card, hides the other four, and then runs the same
        // interstitial show-or-load step used in onCreate.
        personalInfoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                personalInfoCardview.setVisibility(View.VISIBLE);
                toSendCardView.setVisibility(View.INVISIBLE);
                dateCardView.setVisibility(View.INVISIBLE);
                descriptionCardView.setVisibility(View.INVISIBLE);
                signatureCardView.setVisibility(View.INVISIBLE);


                if (adcreation != 2) {

                    if (MainPage.interstial_coverletter != null) {

                        MainPage.interstial_coverletter.show(coverletter.this);
                        InitCoverLetterAds();
                    } else {
                        //ads
                        InitCoverLetterAds();
                    }
                }
            }
        });


        toSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                personalInfoCardview.setVisibility(View.INVISIBLE);
                toSendCardView.setVisibility(View.VISIBLE);
                dateCardView.setVisibility(View.INVISIBLE);
                descriptionCardView.setVisibility(View.INVISIBLE);
                signatureCardView.setVisibility(View.INVISIBLE);


                if (adcreation != 2) {

                    if (MainPage.interstial_coverletter != null) {

                        MainPage.interstial_coverletter.show(coverletter.this);
                        InitCoverLetterAds();
                    } else {
                        //ads
                        InitCoverLetterAds();
                    }
                }
            }
        });

        sendDateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                personalInfoCardview.setVisibility(View.INVISIBLE);
                toSendCardView.setVisibility(View.INVISIBLE);
                dateCardView.setVisibility(View.VISIBLE);
                descriptionCardView.setVisibility(View.INVISIBLE);
                signatureCardView.setVisibility(View.INVISIBLE);

                if (adcreation != 2) {

                    if (MainPage.interstial_coverletter != null) {

                        MainPage.interstial_coverletter.show(coverletter.this);
                        InitCoverLetterAds();
                    } else {
                        //ads
                        InitCoverLetterAds();
                    }
                }
            }
        });

        descriptionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                personalInfoCardview.setVisibility(View.INVISIBLE);
                toSendCardView.setVisibility(View.INVISIBLE);
                dateCardView.setVisibility(View.INVISIBLE);
                descriptionCardView.setVisibility(View.VISIBLE);
                signatureCardView.setVisibility(View.INVISIBLE);

                if (adcreation != 2) {

                    if (MainPage.interstial_coverletter != null) {

                        MainPage.interstial_coverletter.show(coverletter.this);
                        InitCoverLetterAds();
                    } else {
                        //ads
                        InitCoverLetterAds();

                    }
                }

            }
        });

        signatureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                personalInfoCardview.setVisibility(View.INVISIBLE);
                toSendCardView.setVisibility(View.INVISIBLE);
                dateCardView.setVisibility(View.INVISIBLE);
                descriptionCardView.setVisibility(View.INVISIBLE);
                signatureCardView.setVisibility(View.VISIBLE);


                if (adcreation != 2) {

                    if (MainPage.interstial_coverletter != null) {

                        MainPage.interstial_coverletter.show(coverletter.this);
                        InitCoverLetterAds();
                    } else {
                        //ads
                        InitCoverLetterAds();
                    }
                }
            }
        });

        senddatepickerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker opens on today's date, read from the device calendar.
                final Calendar calendar=Calendar.getInstance();

                final int day=calendar.get(Calendar.DAY_OF_MONTH);
                final int month=calendar.get(Calendar.MONTH);
                final int year=calendar.get(Calendar.YEAR);

                // The callback's parameters shadow the outer day, month and year, so the text is
                // built from the chosen date, not from today.
                datePickerDialog=new DatePickerDialog(coverletter.this,android.R.style.Theme_Holo_Dialog,new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                        // DatePicker months are 0-based, so the value is shifted by one: day 5
                        // with month 2 is written as "5/3/" followed by the year. Setting the text
                        // fires the watcher, which saves it under tosenddateKey.
                        tosenddateedittextEditText.setText(dayOfMonth + "/" + (month+1) + "/" + year);
                    }
                },year,month,day);
                datePickerDialog.show();

                // The ad step runs right after the dialog is shown, so an interstitial can open on
                // top of the picker.
                if (adcreation != 2) {

                    if (MainPage.interstial_coverletter != null) {

                        MainPage.interstial_coverletter.show(coverletter.this);
                        InitCoverLetterAds();
                    } else {
                        //ads
                        InitCoverLetterAds();
                    }
                }
            }
        });

        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The ad step runs before onBackPressed, so a cached interstitial is shown as the
                // activity starts to close.
                if (adcreation!=2)
                {

                    if (MainPage.interstial_coverletter != null) {

                        MainPage.interstial_coverletter.show(coverletter.this);
                        InitCoverLetterAds();
                    } else {
                        //ads
                        InitCoverLetterAds();
                    }
                }
                onBackPressed();
            }
        });

        perviewcover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The preview screen is started before the ad step runs.
                startActivity(new Intent(coverletter.this,Basiccoverletter.class));


                if (adcreation!=2)
                {

                    if (MainPage.interstial_coverletter != null) {

                        MainPage.interstial_coverletter.show(coverletter.this);
                        InitCoverLetterAds();
                    } else {
                        //ads
                        InitCoverLetterAds();
                    }
                }

            }
        });

    }


    /**
     * Fills every field from the CoverPref file; a key that was never saved gives "", which leaves
     * the field empty and its hint visible.
     */
    private void settingSavedData() {

        nameEditText.setText(coverletterSharedPreferences.getString(nameKey,""));
        designationEditText.setText(coverletterSharedPreferences.getString(designationKey,""));
        addressEditText.setText(coverletterSharedPreferences.getString(addressKey,""));
        phonenoEditText.setText(coverletterSharedPreferences.getString(phoneKey,""));
        emailEditText.setText(coverletterSharedPreferences.getString(emailKey,""));
        sendtotitle.setText(coverletterSharedPreferences.getString(sendtotitleKey,""));
        sendtonameEditText.setText(coverletterSharedPreferences.getString(tosendnameKey,""));
        tosenddesignationEditText.setText(coverletterSharedPreferences.getString(tosenddesignationKey,""));
        addressofpersonEditText.setText(coverletterSharedPreferences.getString(tosendaddresskey,""));
        tosenddateedittextEditText.setText(coverletterSharedPreferences.getString(tosenddateKey,""));
        descriptionedittext.setText(coverletterSharedPreferences.getString(descriptionKey,""));
        signatureedittext.setText(coverletterSharedPreferences.getString(signatureKey,""));

    }

    /**
     * Attaches one size-and-save watcher to each field, pairing every EditText with its key
     * constant.
     */
    private void textChangeListeners() {

        showHintFor(nameEditText,nameKey);
        showHintFor(designationEditText,designationKey);
        showHintFor(addressEditText,addressKey);
        showHintFor(phonenoEditText,phoneKey);
        showHintFor(emailEditText,emailKey);
        showHintFor(signatureedittext,signatureKey);
        showHintFor(sendtotitle,sendtotitleKey);
        showHintFor(sendtonameEditText,tosendnameKey);
        showHintFor(tosenddesignationEditText,tosenddesignationKey);
        showHintFor(addressofpersonEditText,tosendaddresskey);
        showHintFor(tosenddateedittextEditText,tosenddateKey);
        showHintFor(descriptionedittext,descriptionKey);
        showHintFor(signatureedittext,signatureKey);

    }

    /**
     * Looks up all views from activity_coverletter; this must run before the listeners are set or
     * the saved data is restored, since those steps use these fields.
     */
    private void bindViews() {

        //Imagebuttons
        personalInfoBtn = findViewById(R.id.personalinfo);
        toSendBtn = findViewById(R.id.tosend);
        sendDateBtn = findViewById(R.id.senddate);
        descriptionBtn = findViewById(R.id.description);
        signatureBtn = findViewById(R.id.signature);
        senddatepickerBtn=findViewById(R.id.senddatepicker);
        backbtn=findViewById(R.id.backbtn);
        perviewcover=findViewById(R.id.perviewcover);
        
        //Cardviews
        personalInfoCardview=findViewById(R.id.personalinfocardview);
        toSendCardView=findViewById(R.id.tosendcardview);
        dateCardView=findViewById(R.id.datecardview);
        descriptionCardView=findViewById(R.id.descriptioncardview);
        signatureCardView=findViewById(R.id.signaturecardview);
        
        //EditTexts
        nameEditText=findViewById(R.id.name);
        designationEditText=findViewById(R.id.designation);
        addressEditText=findViewById(R.id.address);
        phonenoEditText=findViewById(R.id.phoneno);
        emailEditText=findViewById(R.id.email);
        sendtotitle=findViewById(R.id.sendtotitle);
        sendtonameEditText=findViewById(R.id.sendtoname);
        tosenddesignationEditText=findViewById(R.id.tosenddesignation);
        addressofpersonEditText=findViewById(R.id.addressofperson);
        tosenddateedittextEditText=findViewById(R.id.tosenddateedittext);
        descriptionedittext=findViewById(R.id.descriptionedittext);
        signatureedittext=findViewById(R.id.signatureedittext);

    }

    /**
     * Adds a watcher that switches the text size by content and saves the field's full text under
     * key after each change.
     */
    private void showHintFor(final EditText view, final String key)
    {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An empty field shows its hint at 10sp; as soon as it holds any character it
                // switches to 16sp, and back again when it is cleared.
                if(s.length() == 0)
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                else
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole current text is stored on every keystroke, so the saved copy always
                // matches the field and comes back on the next launch.
                editor.putString(key,s.toString());
                editor.apply();
                editor.commit();
            }
        });
    }



    /**
     * Only set when ads are enabled; otherwise it stays null, which onDestroy checks for.
     */
    private com.google.android.gms.ads.AdView mAdView;

    @Override
    protected void onDestroy() {
        // Releases the banner before the activity is torn down.
        if (mAdView != null) mAdView.destroy();
        super.onDestroy();
    }

    private void loadBanner(com.google.android.gms.ads.AdView mAdView) {

        AdRequest adRequest = new AdRequest.Builder().build();

        // The size is set before loadAd, since an AdView needs a size before it can load.
        mAdView.setAdSize(getAdSize());
        mAdView.loadAd(adRequest);
    }


    /**
     * Converts the screen width from pixels to dp for the adaptive banner: for example, 1080 px at
     * density 2.75 gives 392.7, which the int cast truncates to 392 dp.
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
     * Clears the shared slot first, so callers never show a stale ad while the new one loads; the
     * slot stays null until a load succeeds.
     */
    private void InitCoverLetterAds() {

        MainPage.interstial_coverletter = null;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstial_id_coverletter), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // This fills the slot, which was cleared when the load began.
                        MainPage.interstial_coverletter = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // On failure the slot stays empty, so the next tap skips showing an ad and
                        // simply tries to load again.
                        MainPage.interstial_coverletter = null;
                    }
                });
    }

}
