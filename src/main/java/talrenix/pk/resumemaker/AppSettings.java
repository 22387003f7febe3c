/*
 * Lets the user rename the eight resume section headings (objectives, qualifications, interests,
 * projects, personal information, experience, references, achievements) and keeps each new name in
 * a private preferences file. onCreate first shows or requests an interstitial ad held in a static
 * field of MainPage, tags the device through OneSignal, then opens the textchangeprefs file and
 * keeps its editor in static fields. Each heading is filled from its key, or from a fixed default
 * when the stored value is missing or empty. Tapping a section card opens a dialog with a live
 * preview. Confirm writes the preview text to the heading and to preferences, and cancel drops it.
 * InitAppSettingAds refills MainPage's ad slot asynchronously so a later visit has an ad ready.
 */
package talrenix.pk.resumemaker;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.onesignal.OneSignal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity whose state is only the views found in onCreate plus the static preference handles.
 * Every behaviour is wired up inside onCreate through anonymous listeners, and the one helper
 * method loads ads.
 */
public class AppSettings extends AppCompatActivity {
    /**
     * Heading labels for the eight sections. Besides showing the current names, each label's text
     * is what the matching dialog's preview falls back to when its input is cleared.
     */
    TextView intereststextview, achievementstextview, referencestextview, projectstextview, objectivestext
            , personalinfotext, qualificationtextview,versioName, experiencetextview;
    /**
     * Int read from the default preferences under "key"; onCreate only compares it with 2 to
     * decide whether the ad step runs at all.
     */
    int savedValue;
    /**
     * App-wide default preferences, used here only to read savedValue; the heading names live in
     * the separate textchangeSharedPreferences file.
     */
    SharedPreferences sharedPreferences;
    ImageButton backbtn,settingsvideohelpbutton;


    /**
     * Tappable cards, one per section; each click listener builds a fresh rename dialog for its
     * section.
     */
    CardView objectivescard, qualificationcard, interestscard, projectscard, personalinfocard,
            experiencecard, referancecard, achievementcard;

    /**
     * Static handle to the heading-name file, assigned in onCreate, so it stays null until this
     * activity has been created at least once in the process.
     */
    public static SharedPreferences textchangeSharedPreferences;
    /**
     * File name passed to getSharedPreferences with MODE_PRIVATE; public static, as are the keys
     * below, so any class can name the same file and keys.
     */
    public static final String textchangeprefs = "textchangeprefs";
    /**
     * One key per section. A stored empty string counts the same as no entry: the load step in
     * onCreate then shows the built-in default name.
     */
    public static final String objectivechangetextkey = "objectiveschangetextPref";
    public static final String qualificationchangetextkey = "qualificationchangetextPref";
    public static final String interestschangetextkey = "interestschangetextPref";
    public static final String projectschangetextkey = "projectschangetextPref";
    public static final String personalchangetextkey = "personalchangetextPref";
    public static final String experiencechangetextkey = "experiencechangetextPref";
    public static final String referencechangetextkey = "referencechangetextPref";
    public static final String achichangetextkey = "achichangetextPref";
    /**
     * Single editor reused by all eight confirm handlers; it is replaced on each onCreate with a
     * new editor of textchangeSharedPreferences.
     */
    static SharedPreferences.Editor editor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_app_settings);
        versioName =findViewById(R.id.version_name);
        // The version label is set from a literal in code, not read from the package info.
        versioName.setText("2.28");
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        ///////////////////////load interstatial add here//////////////////////////////////////////
        savedValue = sharedPreferences.getInt("key", 0);
        // The ad step runs for any stored value except 2. A fresh install has no entry, so getInt
        // returns the default 0 and ads run; a stored 2 skips showing and loading alike.
        if (savedValue != 2) {
            if(MainPage.interstial_appsetting!=null)
            {
                // Shows the ad cached in MainPage, then clears the slot so the same ad object is
                // not shown twice, then requests a new one so a later visit has an ad ready.
                MainPage.interstial_appsetting.show(AppSettings.this);
                MainPage.interstial_appsetting = null;
                InitAppSettingAds(getString(R.string.interstial_id_appsetting));
            }
            else
            {
                // No cached ad (never loaded, failed, or already used), so nothing is shown now;
                // only a load is started, and its result waits in MainPage for a later visit.
                InitAppSettingAds(getString(R.string.interstial_id_appsetting));
            }

        }
        /////////////////////onesignal segment/////////////////////////////////////
        JSONObject tags = new JSONObject();
        // JSONObject.put declares the checked JSONException; it is caught and printed, and the
        // tags object is still sent below.
        try {
            // Tag name and value are the same string; sendTags below hands the object to the
            // OneSignal SDK.
            tags.put("SETTINGS", "SETTINGS");
        } catch (JSONException e) {
            e.printStackTrace();
        }
//sending the tags to onsignal
        OneSignal.sendTags(tags);
        // Must run before the heading loads and before the editor is made, since both use this
        // handle.
        textchangeSharedPreferences = getSharedPreferences(textchangeprefs, Context.MODE_PRIVATE);
        // Editor made once here and kept in the static field so every confirm listener writes
        // through the same object.
        editor = textchangeSharedPreferences.edit();

        settingsvideohelpbutton =findViewById(R.id.settingsvideohelpbutton);
        // The help button starts an ACTION_VIEW intent for a web address, so the system picks
        // which app opens it.
        settingsvideohelpbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=GxMx7p4vkHs"));
                startActivity(intent);
            }
        });


        // Cards come from the activity layout; their listeners are attached further down, after
        // the headings are filled.
        objectivescard = findViewById(R.id.objectivescard);
        qualificationcard = findViewById(R.id.qualificationcard);
        interestscard = findViewById(R.id.interestscard);
        projectscard = findViewById(R.id.projectscard);
        personalinfocard = findViewById(R.id.personalinfocard);
        experiencecard = findViewById(R.id.experiencecard);
        referancecard = findViewById(R.id.referancecard);
        achievementcard = findViewById(R.id.achievementcard);

        backbtn = findViewById(R.id.backbtn);
        // Back arrow in the layout, routed to onBackPressed so it behaves like the system back
        // key.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // These labels are filled from preferences just below, before any card listener can read
        // them.
        objectivestext = findViewById(R.id.objectivestext);
        qualificationtextview = findViewById(R.id.qualificationtextview);
        intereststextview = findViewById(R.id.intereststextview);
        projectstextview = findViewById(R.id.projectstextview);
        personalinfotext = findViewById(R.id.personalinfotext);
        experiencetextview = findViewById(R.id.experiencetextview);
        referencestextview = findViewById(R.id.referencestextview);
        achievementstextview = findViewById(R.id.achievementstextview);


        ////////////////////loading values form shared preff class
        //////////////////////////////load objectives text from preference class//////////////////////////////////////////////

        if (!textchangeSharedPreferences.getString(objectivechangetextkey,"").isEmpty())
        {
            // getString uses "" as its default, so a missing key and a stored empty string both
            // land in the else branch. For example, a stored "Career Goals" shows here; a missing
            // key shows "Objectives".
            objectivestext.setText(textchangeSharedPreferences.getString(objectivechangetextkey,""));
        }
        else
        {
            // Built-in name used until the user confirms a rename for this section.
            objectivestext.setText("Objectives");
        }
        //////////////////////////load qualification from shared preference,/////////////////////////////////////////////
        if (!textchangeSharedPreferences.getString(qualificationchangetextkey,"").isEmpty())
        {
            // Same rule as objectives: stored value if non-empty, else the default below.
            qualificationtextview.setText((textchangeSharedPreferences.getString(qualificationchangetextkey, "")));
        }
        else {
            // Default heading for qualifications.
            qualificationtextview.setText("Qualifications");
        }
        /////////////////////////////load interests from share preference,///////////////////////////////////////////
        if (!textchangeSharedPreferences.getString(interestschangetextkey,"").isEmpty())
        {
            // Interests heading from its key, same empty-means-default rule.
            intereststextview.setText((textchangeSharedPreferences.getString(interestschangetextkey, "")));
        }
        else
        {
            intereststextview.setText("Interests");
        }
        ///////////////////////////////load projects from shared preff,//////////////////////////////////////////////////
        if (!textchangeSharedPreferences.getString(projectschangetextkey,"").isEmpty())
        {
            // Projects heading from its key.
            projectstextview.setText((textchangeSharedPreferences.getString(projectschangetextkey, "")));
        }
        else
        {
            projectstextview.setText("Projects");
        }
        /////////////////////////////load personal info from shared pref///////////////////////////////////////////////
        if (!textchangeSharedPreferences.getString(personalchangetextkey,"").isEmpty())
        {
            // Personal information heading from its key.
            personalinfotext.setText((textchangeSharedPreferences.getString(personalchangetextkey, "")));
        }
        else
        {
            personalinfotext.setText("Personal Information");
        }
        //////////////////////loading experience from shared preff/////////////////////////////////////////////////////
        if (!textchangeSharedPreferences.getString(experiencechangetextkey,"").isEmpty())
        {
            // Experience heading from its key.
            experiencetextview.setText((textchangeSharedPreferences.getString(experiencechangetextkey, "")));
        }
        else
        {
            experiencetextview.setText("Experience");
        }
        //////////////////////////////////////loading references from shared preff/////////////////////////////////////
        if (!textchangeSharedPreferences.getString(referencechangetextkey,"").isEmpty())
        {
            // References heading from its key.
            referencestextview.setText((textchangeSharedPreferences.getString(referencechangetextkey, "")));
        }
        else
        {
            referencestextview.setText("References");
        }
        //////////////////////////////////////load achievements from shared preff//////////////////////////////////////
        if (!textchangeSharedPreferences.getString(achichangetextkey,"").isEmpty())
        {
            // Achievements heading from its key; after this all eight labels hold a non-empty
            // name.
            achievementstextview.setText((textchangeSharedPreferences.getString(achichangetextkey, "")));
        }
        else
        {
            achievementstextview.setText("Achievements");
        }
        //////////////////////////shared preference segment end /////////////////////////////////////////////////////////


        objectivescard.setOnClickListener(new View.OnClickListener() {
            // A new Dialog is built on each tap, so no input or preview from an earlier tap
            // carries over.
            @Override
            public void onClick(View v) {
                ///////////////////edittext dialog//////////////////////////////////////////
                Dialog dialog = new Dialog(AppSettings.this, R.style.CustomDialog);
                // Views are looked up on the dialog, not the activity, because they belong to the
                // popup layout set here.
                dialog.setContentView(R.layout.objectivestitlechangepopup);
                EditText objectivesedittext = dialog.findViewById(R.id.objedittextpopup);
                TextView popupobjtivetextview = dialog.findViewById(R.id.popupobjectivetextview);
                ImageButton confirm = dialog.findViewById(R.id.confirmpopupconfirm);
                ImageButton cancel = dialog.findViewById(R.id.cancel);
                // The preview starts with the current heading, so confirming without typing saves
                // the same name again.
                popupobjtivetextview.setText(objectivestext.getText().toString());
                // Only onTextChanged does work; the other two callbacks are required by the
                // TextWatcher interface and left empty.
                objectivesedittext.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        //////////////////////////set text to the textview from epdittext for live update////////////////////////
                        if (s.toString().isEmpty())
                        {
                            // A cleared input puts the preview back to the current heading.
                            // Example: heading "Objectives", type "Goals" and the preview reads
                            // "Goals"; delete every letter and it reads "Objectives" again.
                            popupobjtivetextview.setText(objectivestext.getText().toString());
                        }
                        else
                        {
                            // Any non-empty input, even spaces alone, replaces the preview word
                            // for word.
                            popupobjtivetextview.setText(s.toString());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                // create() sets up the dialog before show() puts it on screen.
                dialog.create();
                dialog.show();
                //////////////////////////////////////dismiss dialog segment//////////////////////////////////
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only closes the dialog; the heading and the preferences keep
                        // their old values.
                        dialog.dismiss();
                    }
                });

                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Confirm copies the preview, not the EditText, so the saved name is
                        // exactly what the user saw, with an empty input resolving to the old
                        // heading.
                        objectivestext.setText(popupobjtivetextview.getText().toString());
                        //////////////////////////save the value of edittext to save preference class/////////////////////////
                        editor.putString(objectivechangetextkey, popupobjtivetextview.getText().toString());
                        // apply() queues an asynchronous write and commit() writes to disk
                        // synchronously; once both return, the new name is in the file that the
                        // next onCreate reads.
                        editor.apply();
                        editor.commit();

                        // Dismiss comes after saving, so the dialog closes only once the value is
                        // stored.
                        dialog.dismiss();
                    }
                });
            }
        });
        ///////////////////////////////////////////qulification card click segment///////////////////////////////////////////////////////////////
        qualificationcard.setOnClickListener(new View.OnClickListener() {
            // Same flow as the objectives card, with the qualification popup layout, views and
            // key.
            @Override
            public void onClick(View v) {
                ///////////////////edittext dialog//////////////////////////////////////////
                Dialog dialog = new Dialog(AppSettings.this, R.style.CustomDialog);
                // Each section has its own popup layout; the confirm and cancel button ids are the
                // same across the layouts.
                dialog.setContentView(R.layout.qualificationtextchangepopup);
                EditText qualificationedittext = dialog.findViewById(R.id.qualificationedittextpopup);
                TextView popupqualificationtextview = dialog.findViewById(R.id.popupqualificationtextview);
                ImageButton confirm = dialog.findViewById(R.id.confirmpopupconfirm);
                ImageButton cancel = dialog.findViewById(R.id.cancel);
                // Preview seeded from the current qualifications heading.
                popupqualificationtextview.setText(qualificationtextview.getText().toString());
                ////////////////////////////edittext addtectchangelistner for live neittexxt updates///////////////////////// //
                qualificationedittext.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        //////////////////////////set text to the textview from epdittext for live update////////////////////////
                        if (s.toString().isEmpty())
                        {
                            // Empty input falls back to the current heading, as in the objectives
                            // dialog.
                            popupqualificationtextview.setText(qualificationtextview.getText().toString());
                        }
                        else
                        {
                            popupqualificationtextview.setText(s.toString());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                dialog.create();
                dialog.show();
                //////////////////////////////////////dismiss dialog segment//////////////////////////////////
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes without writing anything.
                        dialog.dismiss();
                    }
                });

                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Heading updated from the preview first, then the same text is stored
                        // under qualificationchangetextkey.
                        qualificationtextview.setText(popupqualificationtextview.getText().toString());
                        //////////////////////////save the value of edittext to save preference class/////////////////////////
                        editor.putString(qualificationchangetextkey, popupqualificationtextview.getText().toString());
                        // Same write pair as the objectives confirm, sharing the static editor.
                        editor.apply();
                        editor.commit();

                        // Closes after the value is stored.
                        dialog.dismiss();
                    }
                });
            }
        });
        //////////////////////////////////ineterests segment//////////////////////////////////////////////////

        interestscard.setOnClickListener(new View.OnClickListener() {
            // Interests dialog, built fresh on each tap like the others.
            @Override
            public void onClick(View v) {
                ///////////////////edittext dialog//////////////////////////////////////////
                Dialog dialog = new Dialog(AppSettings.this, R.style.CustomDialog);
                // Popup layout for the interests rename.
                dialog.setContentView(R.layout.interestspopuptextchange);
                EditText intereststextchangedialogedittext = dialog.findViewById(R.id.interestsedittextpopup);
                TextView intereststextchangedialogtextview = dialog.findViewById(R.id.popupintereststextview);
                ImageButton confirm = dialog.findViewById(R.id.confirmpopupconfirm);
                ImageButton cancel = dialog.findViewById(R.id.cancel);
                // Preview starts from the current interests heading.
                intereststextchangedialogtextview.setText(intereststextview.getText().toString());
                ////////////////////////////edittext addtectchangelistner for live neittexxt updates///////////////////////// //
                intereststextchangedialogedittext.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        //////////////////////////set text to the textview from epdittext for live update////////////////////////
                        if (s.toString().isEmpty()) {
                            // Cleared input shows the current interests heading again.
                            intereststextchangedialogtextview.setText(intereststextview.getText().toString());
                        } else {
                            intereststextchangedialogtextview.setText(s.toString());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                dialog.create();
                dialog.show();
                //////////////////////////////////////dismiss dialog segment//////////////////////////////////
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel discards the typed text.
                        dialog.dismiss();
                    }
                });
                ///////////////////////////////////set values from dialog to texts and do the jo/////////////////
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm copies the preview into the heading and then stores it under
                        // interestschangetextkey.
                        intereststextview.setText(intereststextchangedialogtextview.getText().toString());
                        //////////////////////////save the value of edittext to save preference class/////////////////////////
                        editor.putString(interestschangetextkey, intereststextchangedialogtextview.getText().toString());
                        // Write to the textchangeprefs file through the shared editor.
                        editor.apply();
                        editor.commit();

                        dialog.dismiss();
                    }
                });
            }
        });
        //////////////////////////////////ineterests segment end//////////////////////////////////////////////////

        ///////////////////////////////////////////projects segment start//////////////////////////////////////////////////
        projectscard.setOnClickListener(new View.OnClickListener() {
            // Projects dialog, same steps as the other sections.
            @Override
            public void onClick(View v) {
                ///////////////////edittext dialog//////////////////////////////////////////
                Dialog dialog = new Dialog(AppSettings.this, R.style.CustomDialog);
                // Popup layout for the projects rename.
                dialog.setContentView(R.layout.projectstextchangepopup);
                EditText projectstextchangedialogedittext = dialog.findViewById(R.id.projectsedittextpopup);
                TextView projectstextchangedialogtextview = dialog.findViewById(R.id.popupprojectsstextview);
                ImageButton confirm = dialog.findViewById(R.id.confirmpopupconfirm);
                ImageButton cancel = dialog.findViewById(R.id.cancel);
                // Preview seeded from the current projects heading.
                projectstextchangedialogtextview.setText(projectstextview.getText().toString());
                ////////////////////////////edittext addtectchangelistner for live neittexxt updates///////////////////////// //
                projectstextchangedialogedittext.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        ////////////////////////////////set value in textview for live text update,,,, //////////////////////
                        if (s.toString().isEmpty()) {
                            // Empty input reverts the preview to the current projects heading.
                            projectstextchangedialogtextview.setText(projectstextview.getText().toString());
                        } else {
                            projectstextchangedialogtextview.setText(s.toString());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                dialog.create();
                dialog.show();
                //////////////////////////////////////dismiss dialog segment//////////////////////////////////
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel leaves heading and preferences as they were.
                        dialog.dismiss();
                    }
                });
                ///////////////////////////////////set values from dialog to texts and do the jo/////////////////
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Heading and stored value both take the preview text, under
                        // projectschangetextkey.
                        projectstextview.setText(projectstextchangedialogtextview.getText().toString());
                        //////////////////////////save the value of edittext to save preference class/////////////////////////
                        editor.putString(projectschangetextkey, projectstextchangedialogtextview.getText().toString());
                        // Stores the projects name in the shared file.
                        editor.apply();
                        editor.commit();

                        dialog.dismiss();
                    }
                });
            }
        });
        ////////////////////////////////////////////projects segment end/////////////////////////////////////////////////
        /////////////////////////////////////////personal info project edittext///////////////////////////////////////////
        personalinfocard.setOnClickListener(new View.OnClickListener() {
            // Personal information dialog, created per tap.
            @Override
            public void onClick(View v) {
                ///////////////////edittext dialog//////////////////////////////////////////
                Dialog dialog = new Dialog(AppSettings.this, R.style.CustomDialog);
                // Popup layout for the personal information rename.
                dialog.setContentView(R.layout.personalinfotextchangepopup);
                EditText personalinfotextchangedialogedittext = dialog.findViewById(R.id.personalinfoedittextpopup);
                TextView personalinfodialogtextview = dialog.findViewById(R.id.popuppersonalinfotextview);
                ImageButton confirm = dialog.findViewById(R.id.confirmpopupconfirm);
                ImageButton cancel = dialog.findViewById(R.id.cancel);
                // Preview begins with the current personal information heading.
                personalinfodialogtextview.setText(personalinfotext.getText().toString());
                ////////////////////////////edittext addtectchangelistner for live neittexxt updates///////////////////////// //
                personalinfotextchangedialogedittext.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        //////////////////////////set text to the textview from epdittext for live update////////////////////////
                        if (s.toString().isEmpty())
                        {
                            // Empty input shows the current personal information heading.
                            personalinfodialogtextview.setText(personalinfotext.getText().toString());
                        }
                        else
                        {
                            personalinfodialogtextview.setText(s.toString());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                dialog.create();
                dialog.show();
                //////////////////////////////////////dismiss dialog segment//////////////////////////////////
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes without saving.
                        dialog.dismiss();
                    }
                });
                ///////////////////////////////////set values from dialog to texts and do the jo/////////////////
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm saves the preview under personalchangetextkey after updating the
                        // heading.
                        personalinfotext.setText(personalinfodialogtextview.getText().toString());
                        //////////////////////////save the value of edittext to save preference class/////////////////////////
                        editor.putString(personalchangetextkey, personalinfodialogtextview.getText().toString());
                        // Stores the personal information name.
                        editor.apply();
                        editor.commit();
                        dialog.dismiss();
                    }
                });
            }
        });
        /////////////////////////////////////personalinfo segment end/////////////////////////////////////////
        experiencecard.setOnClickListener(new View.OnClickListener() {
            // Experience dialog, same pattern as the sections above.
            @Override
            public void onClick(View v) {
                ///////////////////edittext dialog//////////////////////////////////////////
                Dialog dialog = new Dialog(AppSettings.this, R.style.CustomDialog);
                // Popup layout for the experience rename.
                dialog.setContentView(R.layout.experiencetextchagepopup);
                EditText experiencetexchangedialogedittext = dialog.findViewById(R.id.experienceedittextpopup);
                TextView experiencetextchangedialogtextview = dialog.findViewById(R.id.popupexperiencechangetextview);
                ImageButton confirm = dialog.findViewById(R.id.confirmpopupconfirm);
                ImageButton cancel = dialog.findViewById(R.id.cancel);
                // Preview seeded from the current experience heading.
                experiencetextchangedialogtextview.setText(experiencetextview.getText().toString());
                ////////////////////////////edittext addtectchangelistner for live neittexxt updates///////////////////////// //
                experiencetexchangedialogedittext.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        //////////////////////////set text to the textview from epdittext for live update////////////////////////
                        if (s.toString().isEmpty())
                        {
                            // Empty input falls back to the current experience heading.
                            experiencetextchangedialogtextview.setText(experiencetextview.getText().toString());
                        }
                        else
                        {
                            experiencetextchangedialogtextview.setText(s.toString());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                dialog.create();
                dialog.show();
                //////////////////////////////////////dismiss dialog segment//////////////////////////////////
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only dismisses.
                        dialog.dismiss();
                    }
                });
                ///////////////////////////////////set values from dialog to texts and do the job/////////////////
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Heading updated from the preview, then stored under
                        // experiencechangetextkey.
                        experiencetextview.setText(experiencetextchangedialogtextview.getText().toString());
                        //////////////////////////save the value of edittext to save preference class/////////////////////////
                        editor.putString(experiencechangetextkey, experiencetextchangedialogtextview.getText().toString());
                        // Stores the experience name.
                        editor.apply();
                        editor.commit();
                        dialog.dismiss();
                    }
                });
            }
        });
        ////////////////////////////////////////////referencecard segment//////////////////////////////////////////
        referancecard.setOnClickListener(new View.OnClickListener() {
            // References dialog, created on each tap of the references card.
            @Override
            public void onClick(View v) {
                ///////////////////edittext dialog//////////////////////////////////////////
                Dialog dialog = new Dialog(AppSettings.this, R.style.CustomDialog);
                // Popup layout for the references rename.
                dialog.setContentView(R.layout.referencetextchagepopup);
                EditText referencetextchangedialogedittext = dialog.findViewById(R.id.referenceedittextpopup);
                TextView referencetextchangedialogtextview = dialog.findViewById(R.id.popupreferencechangetextview);
                ImageButton confirm = dialog.findViewById(R.id.confirmpopupconfirm);
                ImageButton cancel = dialog.findViewById(R.id.cancel);
                // Preview starts from the current references heading.
                referencetextchangedialogtextview.setText(referencestextview.getText().toString());
                ////////////////////////////edittext addtectchangelistner for live neittexxt updates///////////////////////// //
                referencetextchangedialogedittext.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        //////////////////////////set text to the textview from face epdittext for live update////////////////////////
                        if (s.toString().isEmpty())
                        {
                            // Cleared input restores the current references heading in the
                            // preview.
                            referencetextchangedialogtextview.setText(referencestextview.getText().toString());
                        }
                        else
                        {
                            referencetextchangedialogtextview.setText(s.toString());
                        }

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                dialog.create();
                dialog.show();
                //////////////////////////////////////dismiss dialog segment//////////////////////////////////
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes without changing anything.
                        dialog.dismiss();
                    }
                });
                ///////////////////////////////////set values from dialog to texts and do the job/////////////////
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm writes the preview to the heading and under
                        // referencechangetextkey.
                        referencestextview.setText(referencetextchangedialogtextview.getText().toString());
                        //////////////////////////save the value of edittext to save preference class/////////////////////////
                        editor.putString(referencechangetextkey, referencetextchangedialogtextview.getText().toString());
                        // Stores the references name.
                        editor.apply();
                        editor.commit();
                        dialog.dismiss();
                    }
                });
            }
        });
        ///////////////////////////////////////reference segment end/////////////////////////////////////////////
//////////////////////////////////achievements card click//////////////////////////////////////////////////
        achievementcard.setOnClickListener(new View.OnClickListener() {
            // Achievements dialog, the last of the eight rename flows.
            @Override
            public void onClick(View v) {
                ///////////////////edittext dialog//////////////////////////////////////////
                Dialog dialog = new Dialog(AppSettings.this, R.style.CustomDialog);
                // Popup layout for the achievements rename.
                dialog.setContentView(R.layout.achivementstextchangepopup);
                EditText achievementstextchangedialogedittext = dialog.findViewById(R.id.achiedittextpopup);
                TextView achievementstextchangedialogtextview = dialog.findViewById(R.id.popupachichangetextview);
                ImageButton confirm = dialog.findViewById(R.id.confirmpopupconfirm);
                ImageButton cancel = dialog.findViewById(R.id.cancel);
                // Preview seeded from the current achievements heading.
                achievementstextchangedialogtextview.setText(achievementstextview.getText().toString());
                ////////////////////////////edittext addtectchangelistner for live neittexxt updates///////////////////////// //
                achievementstextchangedialogedittext.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Same fallback: empty input shows the current achievements heading,
                        // otherwise the typed text.
                        if (s.toString().isEmpty())
                        {
                            achievementstextchangedialogtextview.setText(achievementstextview.getText().toString());
                        }
                        else
                        {
                            achievementstextchangedialogtextview.setText(s.toString());
                        }

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                dialog.create();
                dialog.show();
                //////////////////////////////////////dismiss dialog segment//////////////////////////////////
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel closes and keeps the old name.
                        dialog.dismiss();
                    }
                });
                ///////////////////////////////////set values from dialog to texts and do the job/////////////////
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Heading takes the preview text, which is then saved under
                        // achichangetextkey.
                        achievementstextview.setText(achievementstextchangedialogtextview.getText().toString());
                        //////////////////////////save the value of edittext to save preference class/////////////////////////
                        editor.putString(achichangetextkey, achievementstextchangedialogtextview.getText().toString());
                        // Stores the achievements name; the next onCreate loads it into the label.
                        editor.apply();
                        editor.commit();
                        dialog.dismiss();
                    }
                });
            }
        });

    }
    // loads the interstitial ad shown on this screen
    private void InitAppSettingAds(String unitid)
    {
        // Starts an asynchronous load for the given ad unit id; this method returns at once, and
        // the result arrives later in one of the two callbacks.
        InterstitialAd.load(AppSettings.this, unitid, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // A loaded ad is only stored, not shown; the next onCreate with savedValue other
                // than 2 finds it in MainPage and shows it.
                MainPage.interstial_appsetting = interstitialAd;
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // On failure the slot is cleared and no retry is made here, so the next visit
                // takes the load-only branch in onCreate.
                MainPage.interstial_appsetting = null;
            }

        });

    }
}
