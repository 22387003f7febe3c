/*
 * Builds a two-column resume page as one HTML string from values saved in shared preferences and
 * shows it in a WebView, with a floating button menu to print the page to a file, email it, share
 * it or open a video. onCreate runs every step in a fixed order: it sends a push tag, reads the ad
 * flag and shows or preloads ads, reads the section headings, parses each saved JSON list into the
 * instance lists while HTML-escaping most fields, switches the WebView to a desktop user agent,
 * and finally writes and loads the markup. The markup step reads the lists filled by the parsing
 * steps, so those steps must come first. Ads go through a static interstitial slot in MainPage
 * that this activity both empties and refills.
 */
package talrenix.pk.resumemaker.resumes.grovee;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.onesignal.OneSignal;

import talrenix.pk.resumemaker.AppSettings;
import talrenix.pk.resumemaker.MVC.Achievemnts;
import talrenix.pk.resumemaker.MVC.Experience;
import talrenix.pk.resumemaker.MVC.Interests;
import talrenix.pk.resumemaker.MVC.Languages;
import talrenix.pk.resumemaker.MVC.ManagmentSkills;
import talrenix.pk.resumemaker.MVC.Projects;
import talrenix.pk.resumemaker.MVC.Qualification;
import talrenix.pk.resumemaker.MVC.Referance;
import talrenix.pk.resumemaker.MVC.TechniqalSkills;
import talrenix.pk.resumemaker.MainPage;
import talrenix.pk.resumemaker.R;
import talrenix.pk.resumemaker.TemplateCatagory;
import talrenix.pk.resumemaker.utils.Downloadandshare;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import static talrenix.pk.resumemaker.utils.HtmlText.esc;

/**
 * Resume screen for one template. Its page state lives in instance fields and in static section
 * headings, which each onCreate rewrites.
 */
public class grovee extends Activity {
    /**
     * The main fab toggles the other four buttons, which stay stacked under it until showFABMenu
     * slides them upward.
     */
    FloatingActionButton fab, downloadfab, emailfab, sharefab,videofab;
    /**
     * True while the four secondary buttons are slid out; onBackPressed reads it so that Back
     * closes the menu before it leaves the screen.
     */
    boolean isFABOpen = false;
    WebView webView;
    /**
     * Helper that does the printing, emailing and sharing; each call is given the first external
     * files directory, this activity and the WebView holding the rendered page.
     */
    Downloadandshare downloadandshare = new Downloadandshare();
    /**
     * Outer-instance reference used inside the anonymous click listeners, where this would be the
     * listener.
     */
    Activity activity = grovee.this;
    private AdView mAdView;
    SharedPreferences sharedPreferences;
    /**
     * Counter shared by all the capped section loops in onCreate. Each section resets it to 0
     * after its loop, so the next section starts from zero; a section whose list is empty never
     * touches it.
     */
    int i=0;

    /**
     * Section headings: either the user's own text from textchangeprefs, HTML-escaped, or an
     * English default. Being static they are shared by every instance and overwritten by each
     * onCreate.
     */
    static String ObjectivesTitle;
    static String QualificationsTitle;
    static String InterestsTitle;
    static String ProjectsTitle;
    static String PersonalInfoTitle;
    static String ExperienceTitle;
    static String ReferenceTitle;

    /**
     * Switches the WebView between a desktop-style and the default user agent and sets the
     * viewport to match. The reload at the end makes the new agent take effect for content already
     * loaded.
     */
    public void setDesktopMode(WebView webView, boolean enabled) {
        String newUserAgent = webView.getSettings().getUserAgentString();
        if (enabled) {
            try {
                String ua = webView.getSettings().getUserAgentString();
                // Replaces the first parenthesised platform part of the agent, so "Mozilla/5.0
                // (Linux; Android 10; X) AppleWebKit/537.36" becomes "Mozilla/5.0 (X11; Linux
                // x86_64) AppleWebKit/537.36". If the agent has no "(", substring gets -1 and
                // throws; the catch leaves the original agent in place.
                String desktopua = webView.getSettings().getUserAgentString().replace(ua.substring(ua.indexOf("("), ua.indexOf(")") + 1), "(X11; Linux x86_64)");
                newUserAgent = desktopua;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A null user agent makes the WebView fall back to its built-in default string.
            newUserAgent = null;
        }

        webView.getSettings().setUserAgentString(newUserAgent);
        // Wide viewport plus overview mode lays the page out at its full width and then zooms out
        // to fit the screen. Both follow the flag, while the storage, access and zoom settings
        // below are set the same way in either mode.
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setInitialScale(-50);
        // In onCreate this runs before any page is loaded; the later loadDataWithBaseURL call is
        // what renders the resume with the new settings.
        webView.reload();
    }

    /**
     * External app files directories for DCIM/ResumeMaker; only the first entry, the primary
     * storage one, is passed to the print, email and share helpers.
     */
    File[] directory;
    /**
     * Integer stored under "key" in the default preferences. When it equals 2, every ad call here
     * is skipped; the value is also handed to the email and share helpers.
     */
    int savedValue;

    /**
     * Runs the whole screen setup in order: push tag, ads, headings, button listeners, parsing of
     * the stored lists, WebView settings, and finally building and loading the HTML. The HTML step
     * reads the lists and headings set earlier in this method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_one);
        // Sends a single GROVEE tag to OneSignal for this device; a JSONException from put is only
        // printed, and the tags object is still sent.
        JSONObject tags = new JSONObject();
        try {
            tags.put("GROVEE","GROVEE");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OneSignal.sendTags(tags);
        // Resolves the directory under each external storage volume the app can use; the click
        // handlers below always index entry 0.
        directory = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DCIM + "/ResumeMaker/");
        //---------------------------------Android Shraed Pref----------------------------------------------------------//
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Defaults to 0 when nothing was saved, which leaves ads switched on.
        savedValue = sharedPreferences.getInt("key", 0);
        //-----------------------------------Android Shraed Pref--------------------------------------------------------//

        //---------------------------------------interstials and Banner----------------------------------------------------//
        if (savedValue != 2) {
            // A preloaded interstitial in MainPage's static slot is shown once and the slot is
            // cleared so it cannot be shown again. Either way a new one is requested, and its load
            // callback refills the slot later.
            if (MainPage.interstial_id_webiew != null) {
                MainPage.interstial_id_webiew.show(grovee.this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();
            } else {
                InitWebViewAds();
            }
            // The banner is created in code and placed inside the FrameLayout with id adView; its
            // unit id is set here, and loadBanner sets the size before loading.
            FrameLayout frameLayout = findViewById(R.id.adView);
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banner_id_webview));
            frameLayout.addView(mAdView);
            loadBanner(mAdView);
        }
//---------------------------------------interstials and Banner----------------------------------------------------//
        fab = findViewById(R.id.fab);
        downloadfab = findViewById(R.id.downloadfab);
        emailfab = findViewById(R.id.emailfab);
        sharefab = findViewById(R.id.sharefab);
        videofab = findViewById(R.id.videofab);
        webView = findViewById(R.id.webView);
        //--------------------------Shared Pref Title------------------------------------------------//
        AppSettings.textchangeSharedPreferences = getSharedPreferences("textchangeprefs", Context.MODE_PRIVATE);
        AppSettings.textchangeSharedPreferences.edit();
        if (!AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref", "").isEmpty()) {
            ObjectivesTitle = esc(AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref", ""));
        } else {
            ObjectivesTitle = "Objectives";
        }
        if (!AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref", "").isEmpty()) {
            QualificationsTitle = esc(AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref", ""));
        } else {
            QualificationsTitle = "Qualifications";
        }
        if (!AppSettings.textchangeSharedPreferences.getString("interestschangetextPref", "").isEmpty()) {
            InterestsTitle = esc(AppSettings.textchangeSharedPreferences.getString("interestschangetextPref", ""));
        } else {
            InterestsTitle = "Interests";
        }
        if (!AppSettings.textchangeSharedPreferences.getString("projectschangetextPref", "").isEmpty()) {
            ProjectsTitle = esc(AppSettings.textchangeSharedPreferences.getString("projectschangetextPref", ""));
        } else {
            ProjectsTitle = "Projects";
        }
        if (!AppSettings.textchangeSharedPreferences.getString("personalchangetextPref", "").isEmpty()) {
            PersonalInfoTitle = esc(AppSettings.textchangeSharedPreferences.getString("personalchangetextPref", ""));
        } else {
            PersonalInfoTitle = "Personal Information";
        }
        if (!AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref", "").isEmpty()) {
            ExperienceTitle = esc(AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref", ""));
        } else {
            ExperienceTitle = "Experience";
        }
        if (!AppSettings.textchangeSharedPreferences.getString("referencechangetextPref", "").isEmpty()) {
            ReferenceTitle = esc(AppSettings.textchangeSharedPreferences.getString("referencechangetextPref", ""));
        } else {
            ReferenceTitle = "References";
        }
        if (!AppSettings.textchangeSharedPreferences.getString("achichangetextPref", "").isEmpty()) {
            AchievementsTitle = esc(AppSettings.textchangeSharedPreferences.getString("achichangetextPref", ""));
        } else {
            AchievementsTitle = "Achievements";
        }

        //--------------------------Shared Pref Title------------------------------------------------//
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the main button opens the menu when closed and closes it when open.
                if (!isFABOpen) {
                    showFABMenu();
                } else {
                    closeFABMenu();
                }
            }
        });
        downloadfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Downloading shows or preloads an interstitial the same way onCreate does, unless
                // ads are switched off.
                if (savedValue != 2) {
                    if (MainPage.interstial_id_webiew != null) {
                        MainPage.interstial_id_webiew.show(grovee.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();
                    } else {
                        InitWebViewAds();
                    }
                }
                // The permission check may start a system prompt and return false at once, so on
                // first use only the toast appears and the user must tap again after granting.
                if (isStoragePermissionGranted()) {
                    // Hands the WebView to the helper along with the first storage directory so
                    // the rendered page can be printed to a file there.
                    downloadandshare.createWebPrintJob(directory[0], activity, webView);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();
                }
            }
        });
        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the fixed video address in whatever app handles view intents for it.
                Intent rateintent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo"));
                startActivity(rateintent);
            }
        });

        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStoragePermissionGranted()) {
                    // Email and share also pass savedValue to the helper, unlike the print call.
                    downloadandshare.emailfab(directory[0], activity, webView, savedValue);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Email Resume", Toast.LENGTH_LONG).show();
                }
            }
        });
        sharefab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStoragePermissionGranted()) {
                    downloadandshare.sharefab(directory[0], activity, webView, savedValue);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Share Resume", Toast.LENGTH_LONG).show();
                }
            }
        });


        //------------------------------shred preferance intent---------------------------------------------------//
        TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, Context.MODE_PRIVATE);
        // Personal details come from the preferences named by
        // MainPage.PersonalInfoSharedPreferancekey. Only name, address, phone, email and website
        // are kept, each escaped when read so it can go straight into the markup.
        TemplateCatagory.personalInfoSharedPreferences.edit();
        String name = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nameKey", ""));
        TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey", "");
        TemplateCatagory.personalInfoSharedPreferences.getString("dobKey", "");
        String address = esc(TemplateCatagory.personalInfoSharedPreferences.getString("addressKey", ""));
        TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey", "");
        TemplateCatagory.personalInfoSharedPreferences.getString("nicKey", "");
        TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey", "");
        TemplateCatagory.personalInfoSharedPreferences.getString("religionKey", "");
        String phone = esc(TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey", ""));
        String email = esc(TemplateCatagory.personalInfoSharedPreferences.getString("emailKey", ""));
        String website = esc(TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey", ""));
        TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey", "");
        // Each list section follows the same steps: read the JSON string, let Gson rebuild the
        // typed list through a TypeToken, then copy each item with its fields escaped. A missing
        // key yields "", which Gson turns into null, hence the null check before the loop.
        Gson gson_experience = new Gson();
        String json_experience = TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", "");
        List<Experience> experience_obj = gson_experience.fromJson(json_experience, new TypeToken<List<Experience>>() {
        }.getType());
        if (experience_obj != null) {
            for (int i = 0; i < experience_obj.size(); i++) {
                // Company, designation and dates are escaped now, but the job description is kept
                // raw. It is escaped later, after being cut to 120 characters, so the cut can
                // never split an escape sequence.
                Experience experience = new Experience(esc(experience_obj.get(i).getCompanyname()),esc(experience_obj.get(i).getDesignation()),esc(experience_obj.get(i).getStartDate()),
                        esc(experience_obj.get(i).getEndDate()),
                        experience_obj.get(i).getJobDescription());
                experiences.add(experience);
            }
        }
        // Management skills are copied with their single text field escaped.
        Gson gson_managmentSkill = new Gson();
        String json_managmentSkill = TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", "");
        List<ManagmentSkills> managmentSkills_obj = gson_managmentSkill.fromJson(json_managmentSkill, new TypeToken<List<ManagmentSkills>>() {
        }.getType());
        if (managmentSkills_obj != null) {
            for (int i = 0; i < managmentSkills_obj.size(); i++) {
                ManagmentSkills experience = new ManagmentSkills(esc(managmentSkills_obj.get(i).getManagmentskill()));
                managmentSkillss.add(experience);
            }
        }

        // Qualifications are copied with degree, institute and both dates escaped.
        Gson gson_qualification = new Gson();
        String json_qualification = TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", "");
        List<Qualification> qualification_obj = gson_qualification.fromJson(json_qualification, new TypeToken<List<Qualification>>() {
        }.getType());
        if (qualification_obj != null) {
            for (int i = 0; i < qualification_obj.size(); i++) {
                Qualification qualification = new Qualification(esc(qualification_obj.get(i).getDegreeName()),
                        esc(qualification_obj.get(i).getInstituteName()),
                        esc(qualification_obj.get(i).getStartDate()),
                        esc(qualification_obj.get(i).getEndDate()));
                qualifications.add(qualification);
            }
        }
        // Both the skill name and its percentage are escaped; the percentage later becomes a CSS
        // width as well as visible text.
        Gson gson_techniqalskill = new Gson();
        String json_techniqalskill = TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", "");
        List<TechniqalSkills> techniqalSkills_obj = gson_techniqalskill.fromJson(json_techniqalskill, new TypeToken<List<TechniqalSkills>>() {
        }.getType());
        if (techniqalSkills_obj != null) {
            for (int i = 0; i < techniqalSkills_obj.size(); i++) {
                TechniqalSkills techniqalSkills = new TechniqalSkills(esc(techniqalSkills_obj.get(i).gettechniqalskill()), esc(techniqalSkills_obj.get(i).getSkillpercentage()));
                technicalskills.add(techniqalSkills);
            }
        }

        // Interests are copied with their single name field escaped.
        Gson gson_interest = new Gson();
        String json_interest = TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", "");
        List<Interests> interests_obj = gson_interest.fromJson(json_interest, new TypeToken<List<Interests>>() {
        }.getType());
        if (interests_obj != null) {
            for (int i = 0; i < interests_obj.size(); i++) {
                Interests interests = new Interests(esc(interests_obj.get(i).getinterestname()));
                interestsList.add(interests);
            }
        }

        Gson gson_projects = new Gson();
        String json_projects = TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", "");
        List<Projects> projects_obj = gson_projects.fromJson(json_projects, new TypeToken<List<Projects>>() {
        }.getType());
        if (projects_obj != null) {
            for (int i = 0; i < projects_obj.size(); i++) {
                Projects projectlist = new Projects(esc(projects_obj.get(i).getProjectName()),
                        esc(projects_obj.get(i).getProjectDescription()),
                        esc(projects_obj.get(i).getStartDate()),
                        esc(projects_obj.get(i).getEndDate()),
                        esc(projects_obj.get(i).getProjectUrl()));
                projectsArrayList.add(projectlist);
            }
        }

        // Title, date and organisation are escaped now; the description stays raw until it is cut
        // to 120 characters in the markup step, as with experience.
        Gson gson_achievements = new Gson();
        String json_achievements = TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", "");
        List<Achievemnts> achievemnts_obj = gson_achievements.fromJson(json_achievements, new TypeToken<List<Achievemnts>>() {
        }.getType());
        if (achievemnts_obj != null) {
            for (int i = 0; i < achievemnts_obj.size(); i++) {
                Achievemnts achievementslist = new Achievemnts(esc(achievemnts_obj.get(i).getAchiTitle()),
                        esc(achievemnts_obj.get(i).getAchiDate()),
                        esc(achievemnts_obj.get(i).getAchiOriginization()),
                        achievemnts_obj.get(i).getAchiDesc());
                achievemntsArrayList.add(achievementslist);
            }
        }

        // Languages are copied with name and level escaped.
        Gson gson_language = new Gson();
        String json_language = TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", "");
        List<Languages> languages_obj = gson_language.fromJson(json_language, new TypeToken<List<Languages>>() {
        }.getType());
        if (languages_obj != null) {
            for (int i = 0; i < languages_obj.size(); i++) {
                Languages language = new Languages(esc(languages_obj.get(i).getLanguage()), esc(languages_obj.get(i).getExperties()));
                languagesArrayList.add(language);
            }
        }

        Gson gson_reference = new Gson();
        String json_reference = TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", "");
        List<Referance> reference_obj = gson_reference.fromJson(json_reference, new TypeToken<List<Referance>>() {
        }.getType());
        if (reference_obj != null) {
            for (int i = 0; i < reference_obj.size(); i++) {
                Referance referancelist = new Referance(esc(reference_obj.get(i).getReferanceName()), esc(reference_obj.get(i).getRaferanceDesignation()), esc(reference_obj.get(i).getReferancePhone()),
                        esc(reference_obj.get(i).getReferanceEmail()), esc(reference_obj.get(i).getReferanceOrginization()));
                referanceArrayList.add(referancelist);
            }
        }


//------------------------------shred preferance intent---------------------------------------------------//
        setDesktopMode(webView, true);
        // The page is built in one StringBuilder: the fixed head and stylesheet first, then the
        // left column, then the right column. Each section is added only when its list is
        // non-empty.
        StringBuilder sb = new StringBuilder();
        // String.format treats % as a format specifier, so every literal percent in the CSS is
        // written %%; a single % followed by a letter or a semicolon would make format throw. The
        // left column takes 40% of the width on a dark background and the right one 60%, and the
        // print media rules plus the zero page margin govern the printed output.
        sb.append(String.format("<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "\n" +
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/ProfessionalSinglePage/font-awesome.min.css\">" +
                "\t<style type=\"text/css\">\n" +
                "\n" +
                "\t\tbody {\n" +
                "    margin: auto;\n" +
                "}\n" +
                "\t\n" +
                "\t.content {\n" +
                "    width: 100%%;\n" +
                "    display: inline-flex;\n" +
                "}\n" +
                "\n" +
                ".left {\n" +
                "    float: left;\n" +
                "    width: 40%%;\n" +
                "    background: #09134a;\n" +
                "}\n" +
                "\n" +
                ".right {\n" +
                "    float: right;\n" +
                "    width: 60%%;\n" +
                "}\n" +
                ".left img {\n" +
                "\tborder-radius: 50%%;\n" +
                "    width: 40%%;\n" +
                "    margin-top: 10%%;\n" +
                "    margin-left: 30%%;\n" +
                "}\n" +
                ".left .hellotag {\n" +
                "    width: 60%%;\n" +
                "    text-align: center;\n" +
                "    font-size: 18px;\n" +
                "    margin-left: 17%%;\n" +
                "    margin-top: 7%%;\n" +
                "    padding: 10px;\n" +
                "    background: #2a2d40;\n" +
                "    color: white;\n" +
                "}\n" +
                "\n" +
                ".name {\n" +
                "    font-size: 32px;\n" +
                "    font-weight: bold;\n" +
                "    text-align: center;\n" +
                "    margin-top: 22px;\n" +
                "    color: white;\n" +
                "    font-family: sans-serif;\n" +
                "}\n" +
                "\n" +
                ".contactinfo {\n" +
                "    font-size: 26px;\n" +
                "    text-indent: 5%%; " +
                "    color: white;\n" +
                "    background: #2a2d40;\n" +
                "    font-weight: bolder;\n" +
                "    padding: 10px;\n" +
                "    margin-top: 5%%;\n" +
                "    font-family: sans-serif;\n" +
                "}\n" +
                ".languages{\n" +
                "\tfont-size: 26px;\n" +
                " text-indent: 5%%;    color: white;\n" +
                "    background: #2a2d40;\n" +
                "    font-weight: bolder;\n" +
                "    padding: 10px;\n" +
                "    margin-top: 3%%;\n" +
                "    font-family: sans-serif;\n" +
                "}\n" +
                ".interests{\n" +
                "\tfont-size: 26px;\n" +
                " text-indent: 5%%;    color: white;\n" +
                "    background: #2a2d40;\n" +
                "    font-weight: bolder;\n" +
                "    padding: 10px;\n" +
                "    margin-top: 3%%;\n" +
                "    font-family: sans-serif;\n" +
                "}\n" +
                "\n" +
                "i.fa.fa-user {\n" +
                "    margin-right: 3%%;\n" +
                "}\n" +
                "\n" +
                "i.fa.fa-mobile {\n" +
                "    margin-right: 12px;\n" +
                "}\n" +
                "\n" +
                ".phone {\n" +
                "    color: white;\n" +
                "    font-size: 12px;\n" +
                "        text-indent: 22px;\n" +
                "    margin-top: 20px;\n" +
                "}\n" +
                "\n" +
                ".email {\n" +
                "    color: white;\n" +
                "    font-size: 12px;\n" +
                "        text-indent: 20px;\n" +
                "    margin-top: 10px;\n" +
                "}\n" +
                "\n" +
                ".address {\n" +
                "width: 64%%;" +
                "    color: white;\n" +
                "    font-size: 12px;\n" +
                "        text-indent: 0px;\n" +
                " \tdisplay: inline-flex;\n" +
                "    margin-top: 10px;\n" +
                "}\n" +
                "\n" +
                ".website {\n" +
                "    color: white;\n" +
                "    font-size: 12px;\n" +
                "        text-indent: 20px;\n" +
                "    margin-top: 10px;\n" +
                "}\n" +
                "\n" +
                "i.fa.fa-envelope {\n" +
                "    margin-right: 12px;\n" +
                "}\n" +
                "\n" +
                "i.fa.fa-map {\n" +
                "    margin-right: 12px;\n" +
                "    margin-left: 16%%;\n" +
                "}\n" +
                "\n" +
                "i.fa.fa-globe {\n" +
                "    margin-right: 12px;\n" +
                "}\n" +
                "i.fa.fa-language {\n" +
                "    margin-right: 3%%;\n" +
                "}\n" +
                "\n" +
                "ul.list li {\n" +
                "    width: 33.33%%;\n" +
                "    text-align: center;\n" +
                "}\n" +
                "ul.list {\n" +
                "    display: inline-flex;\n" +
                "    list-style: none;\n" +
                "    width: 100%%;\n" +
                "    padding: 0px;\n" +
                "}\n" +
                "\n" +
                ".languagename {\n" +
                "    color: white;\n" +
                "    font-family: sans-serif;\n" +
                "}\n" +
                ".knowledge {\n" +
                "    color: white;\n" +
                "    font-weight: bold;\n" +
                "    font-family: sans-serif;\n" +
                "}\n" +
                "\n" +
                "ul.interestlist {\n" +
                "    list-style: none;\n" +
                "    color: white;\n" +
                "}\n" +
                "\n" +
                "ul.managmentskilllist{\n" +
                "\tlist-style: none;\n" +
                "    color: white;\n" +
                "}\n" +
                ".interestname {\n" +
                "    padding: 3px;\n" +
                "    font-family: sans-serif;\n" +
                "}\n" +
                ".skillname{\n" +
                "\tpadding: 3px;\n" +
                "    font-family: sans-serif;\n" +
                "}\n" +
                "i.fas.fa-caret-right {\n" +
                "    margin-right: 10px;\n" +
                "}\n" +
                "\n" +
                "i.fa.fa-headphones{\n" +
                "\tmargin-right: 3%%;\n" +
                "}\n" +
                ".managmentskill{\n" +
                "\tfont-size: 26px;\n" +
                " text-indent: 5%%;    color: white;\n" +
                "    background: #2a2d40;\n" +
                "    font-weight: bolder;\n" +
                "    padding: 10px;\n" +
                "    margin-top: 3%%;\n" +
                "    font-family: sans-serif;\n" +
                "}\n" +
                "\n" +
                "i.fa.fa-tasks{\n" +
                "\tmargin-right: 3%%;\n" +
                "}\n" +
                "\n" +
                "\n" +
                "\n" +
                ".vertical {\n" +
                "    width: auto;\n" +
                "    font-size: 23px;\n" +
                "    color: white;\n" +
                "    font-family: sans-serif;\n" +
                "    font-weight: bold;\n" +
                "    text-indent: 7%%;\n" +
                "    padding: 14px;\n" +
                "    background: #FF9800;\n" +
                "}\n" +
                "\n" +
                ".verticaltwo {\n" +
                "      width: auto;\n" +
                "    font-size: 23px;\n" +
                "    color: white;\n" +
                "    font-family: sans-serif;\n" +
                "    font-weight: bold;\n" +
                "    text-indent: 7%%;\n" +
                "    padding: 14px;\n" +
                "    background: #4CAF50;\n" +
                "}\n" +
                ".verticalthree {\n" +
                "      width: auto;\n" +
                "    font-size: 23px;\n" +
                "    color: white;\n" +
                "    font-family: sans-serif;\n" +
                "    font-weight: bold;\n" +
                "    text-indent: 7%%;\n" +
                "    padding: 14px;\n" +
                "    background: #1ea6e9;\n" +
                "}\n" +
                ".verticalfour{\n" +
                "      width: auto;\n" +
                "    font-size: 23px;\n" +
                "    color: white;\n" +
                "    font-family: sans-serif;\n" +
                "    font-weight: bold;\n" +
                "    text-indent: 7%%;\n" +
                "    padding: 14px;\n" +
                "    background: #e9901e;\n" +
                "}\n" +
                "\n" +
                "\n" +
                "\n" +
                ".educationlist {\n" +
                "    text-indent: 7%%;\n" +
                "    font-size: 16px;\n" +
                "    font-family: sans-serif;\n" +
                "    width: 80%%;\n" +
                "}\n" +
                "\n" +
                "\n" +
                "\n" +
                "li.educationname {\n" +
                "    font-weight: bolder;\n" +
                "    color: #09134a;\n" +
                "    font-size: 17px;\n" +
                "}\n" +
                "\n" +
                ".educationlist ul {\n" +
                "    list-style: none;\n" +
                "}\n" +
                "\n" +
                "li.educationname i.fa.fa-caret-right {\n" +
                "    margin-right: 0px;\n" +
                "}\n" +
                "\n" +
                "li.description {\n" +
                "    margin-left: 7%%;\n" +
                "    margin-right: 7%%;\n" +
                "}\n" +
                "\n" +
                "li.orginizationname {\n" +
                "    font-weight: 700;\n" +
                "    font-size: 12px;\n" +
                "}\n" +
                "\n" +
                "\n" +
                ".tag {\n" +
                "    width: 10%%;\n" +
                "    float: left;\n" +
                "    background: aquamarine;\n" +
                "    height: 400px;\n" +
                "}\n" +
                ".rightcontent {\n" +
                "    width: 90%%;\n" +
                "    float: right;\n" +
                "    background: #ecec03;\n" +
                "    height: 400px;\n" +
                "}\n" +
                "\n" +
                "\n" +
                ".skills {\n" +
                "    text-indent: 10px;\n" +
                "    text-align: left;\n" +
                "    padding-top: 10px;\n" +
                "    padding-bottom: 10px;\n" +
                "    color: white;\n" +
                "    font-family: sans-serif;\n" +
                "}" +
                ".container {\n" +
                "    margin-left: 14%%;\n" +
                "    margin-right: 14%%;\n" +
                "    margin-top: 1%%;\n" +
                "    margin-bottom: 1%%;\n" +
                "    background: #dcd9d9;\n" +
                "}\n" +
                "@media print{\n" +
                "\n" +
                "html, body {\n" +
                "        height: 100%%;\n" +
                "        margin: 0px;\n" +
                "    }\n" +
                "    .content {\n" +
                "        height: 100%%;\n" +
                "        \n" +
                "        width: 100%%;\n" +
                "    display: inline-flex;\n" +
                "    }\n" +
                "\n" +
                "    .vertical {\n" +
                "    width: auto;\n" +
                "    font-size: 23px;\n" +
                "    color: white;\n" +
                "    font-family: sans-serif;\n" +
                "    font-weight: bold;\n" +
                "    text-indent: 7%%;\n" +
                "    padding: 14px;\n" +
                "    background: #FF9800;\n" +
                "}\n" +
                "\n" +
                ".verticaltwo {\n" +
                "      width: auto;\n" +
                "    font-size: 23px;\n" +
                "    color: white;\n" +
                "    font-family: sans-serif;\n" +
                "    font-weight: bold;\n" +
                "    text-indent: 7%%;\n" +
                "    padding: 14px;\n" +
                "    background: #4CAF50;\n" +
                "}\n" +
                "\n" +
                "}\n" +
                "\n" +
                "\n" +
                "\n" +
                "\n" +
                "@page {\n" +
                "    margin: 0;\n" +
                "}" +
                "\t</style>\n" +
                "\t<title>Stylish</title>\n" +
                "</head><body>\n" +
                "\n" +
                "\t\t<div class=\"content\">\n" +
                "\t\t\t<div class=\"left\">"));
        if (TemplateCatagory.profilepictirepath != null) {
            sb.append(String.format("<img src=\"%s\"/>", "file:///" + TemplateCatagory.profilepictirepath));
        }
        // The greeting and name block is always written, even when the name is empty.
        sb.append(String.format("<div class=\"hellotag\">Hello, I am...</div>\n" +
                "\n" +
                "\t\t\t\t<div class=\"name\">%s</div>", name));
        // The contact heading is always written, even when all four contact fields below are
        // empty.
        sb.append(String.format("<div class=\"contactinfo\"><i class=\"fa fa-user\"></i>%s</div>\n", PersonalInfoTitle));

        // Each contact line is added only when its escaped value is non-empty.
        if (!phone.isEmpty()) {
            sb.append(String.format("<div class=\"phone\"><i class=\"fa fa-mobile\"></i>%s</div>\n", phone));
        }
        if (!email.isEmpty()) {
            sb.append(String.format("<div class=\"email\"><i class=\"fa fa-envelope\"></i>%s</div>\n", email));
        }
        if (!address.isEmpty()) {
            sb.append(String.format("<div class=\"address\"><i class=\"fa fa-map\"></i><div>%s</div></div>\n", address));
        }
        if (!website.isEmpty()) {
            sb.append(String.format("<div class=\"website\"><i class=\"fa fa-globe\"></i>%s</div>", website));
        }
        // At most three languages are shown: with five stored, i moves 0, 1, 2 and adds three
        // items, then fails the check for the last two while the loop still runs to the end. The
        // heading text here is fixed rather than taken from the preferences.
        if (languagesArrayList.size() != 0) {
            sb.append(String.format("<div class=\"languages\"><i class=\"fa fa-language\"></i>Languages</div><ul class=\"list\">\n"));
            for (Languages languages : languagesArrayList) {
                // The check reads i before incrementing it, so a limit of n lets n + 1 items
                // through; every capped loop below works the same way.
                if (i <= 2) {
                    i++;
                    sb.append(String.format("<li><div class=\"languagename\">%s</div> <div class=\"knowledge\">%s</div></li>\n", languages.getLanguage(), languages.getExperties()));
                }
            }
            sb.append(String.format("</ul>"));
            i=0;
        }
        // At most six interests are shown, since i passes the check at values 0 through 5.
        if (interestsList.size() != 0) {
            sb.append(String.format("<div class=\"interests\"><i class=\"fa fa-headphones\"></i>%s</div><ul class=\"interestlist\">", InterestsTitle));
            for (Interests interest : interestsList) {
                if (i<=5) {
                    i++;
                    sb.append(String.format("<li><div class=\"interestname\"><i class=\"fa fa-caret-right\"></i>%s</div></li>", interest.getinterestname()));
                }
            }
            sb.append(String.format("</ul>"));
            i=0;
        }
        // At most five management skills are shown, under a fixed heading.
        if (managmentSkillss.size() != 0) {
            sb.append(String.format("<div class=\"managmentskill\"><i class=\"fa fa-tasks\"></i>Management Skills</div><ul class=\"managmentskilllist\">"));
            for (ManagmentSkills management : managmentSkillss) {
                if (i<=4) {
                    i++;
                    sb.append(String.format("<li><div class=\"skillname\"><i class=\"fa fa-caret-right\"></i>%s</div></li>", management.getManagmentskill()));
                }
            }
            sb.append(String.format("</ul>"));
            i=0;
        }
        // Closes the left column and opens the right one, which holds the remaining sections.
        sb.append(String.format("</div>"));
        sb.append(String.format("<div class=\"right\">\n"));


         /* ----------------------------------------- qualification ----------------------------------------*/
        if (qualifications.size() != 0) {
            // At most three qualifications are shown, each with degree, date range and institute
            // in that order.
            sb.append(String.format("<div class=\"education\">\n" +
                    "<div class=\"vertical\"> <i class=\"fa fa-graduation-cap\"></i> %s</div>", QualificationsTitle));
            sb.append(String.format("<div class=\"educationlist\">"));
            for (Qualification q : qualifications
            ) {
                if (i<=2) {
                    i++;
                    sb.append(String.format("<ul>\n" +
                            "<li class=\"educationname\"><i class=\"fa fa-caret-right\"></i>%s</li>\n" +
                            "<li class=\"educationdate\">%s - %s</li>\n" +
                            "<li class=\"institutename\">%s</li>\n" +
                            "</ul>", q.getDegreeName(), q.getStartDate(), q.getEndDate(), q.getInstituteName()));

                }
            }
            i = 0;
            sb.append(String.format("</div>\n" + "</div>"));
        }

         /* --------------------------------------experience ---------------------------------------*/
        if (experiences.size() != 0) {

            // At most two experience entries are shown, with designation first and company last.
            sb.append(String.format("<div class=\"experience\">\n" +
                    "<div class=\"verticaltwo\"><i class=\"fa fa-briefcase\"></i> %s</div>", ExperienceTitle));
            sb.append(String.format("<div class=\"educationlist\">"));
            for (Experience experience : experiences
            ) {
                if (i<=1) {
                    i++;
                    sb.append(String.format("<ul>\n" +
                            "<li class=\"educationname\"><i class=\"fa fa-caret-right\"></i>%s</li>\n" +
                            "<li class=\"educationdate\">%s - %s</li>\n" +
                            "<li class=\"orginizationname\">%s</li>\n", experience.getDesignation(), experience.getStartDate(), experience.getEndDate(), experience.getCompanyname()));
                    if (!experience.getJobDescription().isEmpty()) {
                        // Cuts the raw description to 120 characters, then escapes it; a
                        // 150-character text keeps its first 120, while a shorter one is kept
                        // whole. The escaped result can be longer than 120 characters when it
                        // contains special characters.
                        sb.append(String.format("<li class=\"description\">%s</li>\n", esc(experience.getJobDescription().length() > 120 ? experience.getJobDescription().substring(0, 120) : experience.getJobDescription())));
                    }
                    sb.append(String.format("</ul>"));
                }
            }
            i = 0;
            sb.append(String.format("</div>\n" + "</div>"));
        }
        /* ---------------------------------------------------------- technical skills ------------------------------------------*/
        if (technicalskills.size() != 0) {

            // Up to four technical skills are drawn as bars, under a fixed heading. A stored
            // percentage of "75" gives a bar with width 75% labelled with the skill name and 75%.
            // This section has no inner list wrapper, so it closes only one div.
            sb.append(String.format("<div class=\"experience\">\n" +
                    "<div class=\"verticalthree\"> <i class=\"fa fa-pie-chart\"></i> Technical Skills</div>"));
            for (TechniqalSkills techniqalSkills : technicalskills
            ) {
                if (i<=3) {
                    i++;

                    sb.append(String.format("<div class=\"container\">\n" +
                            "<div class=\"skills css\" style=\"width: %s%%; background-color: #2196F3;\">%s %s%%</div>\n" +
                            "</div>", techniqalSkills.getSkillpercentage(), techniqalSkills.gettechniqalskill(), techniqalSkills.getSkillpercentage()));
                }
            }
            i = 0;
            sb.append(String.format("</div>\n"));
        }

          /* ---------------------------------------------------achievements----------------------------------------*/
        if (achievemntsArrayList.size() != 0) {


            // Only the first achievement is shown, because the check i <= 0 passes just once.
            sb.append(String.format("<div class=\"experience\">\n" +
                    "<div class=\"verticalfour\"><i class=\"fa fa-trophy\"></i> %s</div>", AchievementsTitle));
            sb.append(String.format("<div class=\"educationlist\">"));
            for (Achievemnts achievemnts : achievemntsArrayList
            ) {
                if (i<=0) {
                    i++;
                    sb.append(String.format("<ul>\n" +
                            "<li class=\"educationname\"><i class=\"fa fa-caret-right\"></i>%s</li>\n" +
                            "<li class=\"educationdate\">%s</li>\n" +
                            "<li class=\"orginizationname\">%s</li>\n", achievemnts.getAchiTitle(), achievemnts.getAchiDate(), achievemnts.getAchiOriginization()));
                    if (!achievemnts.getAchiDesc().isEmpty()) {
                        // Same cut-then-escape step as the experience description, applied to the
                        // achievement description.
                        sb.append(String.format("<li class=\"description\">%s</li>\n", esc(achievemnts.getAchiDesc().length() > 120 ? achievemnts.getAchiDesc().substring(0, 120) : achievemnts.getAchiDesc())));
                    }
                    sb.append(String.format("</ul>"));
                }
            }
            i = 0;
            sb.append(String.format("</div>\n" + "</div>"));
        }



        // These two closing tags end the right column and the outer content container.
        sb.append(String.format("</div>"));
        sb.append(String.format("</div>"));
        sb.append(String.format("</body></html>"));
        // The file base URL lets the page load the stylesheet, which the template refers to by
        // its full android_asset URL.
        webView.loadDataWithBaseURL("file:///", sb.toString(), "text/html", "utf-8", null);

    }

    /**
     * Filled by the parsing steps in onCreate and read by its markup steps; the project and
     * reference lists are filled but not written into the page.
     */
    private List<Experience> experiences = new ArrayList<>();
    private List<ManagmentSkills> managmentSkillss = new ArrayList<>();
    private List<TechniqalSkills> technicalskills = new ArrayList<>();
    private List<Qualification> qualifications = new ArrayList<>();
    private List<Interests> interestsList = new ArrayList<>();
    private List<Projects> projectsArrayList = new ArrayList<>();
    private List<Achievemnts> achievemntsArrayList = new ArrayList<>();
    private List<Languages> languagesArrayList = new ArrayList<>();
    private List<Referance> referanceArrayList = new ArrayList<>();
    /**
     * Heading for the achievements section, set in onCreate with the other headings.
     */
    static String AchievementsTitle;

    /**
     * Slides each secondary button up by its own dimension resource; a negative Y translation
     * moves it up, and the larger offsets stack the buttons one above the other.
     */
    private void showFABMenu() {
        isFABOpen = true;
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));

    }

    /**
     * Returns every secondary button to translation 0, back under the main button.
     */
    private void closeFABMenu() {
        isFABOpen = false;

        downloadfab.animate().translationY(0);
        emailfab.animate().translationY(0);
        sharefab.animate().translationY(0);
        videofab.animate().translationY(0);

    }

    /**
     * When the menu is open, Back only closes it; a second Back then leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (!isFABOpen) {
            super.onBackPressed();
        } else {
            closeFABMenu();
        }
    }


    /**
     * Reports whether writing to external storage is allowed, and starts the permission prompt
     * when it is not.
     */
    public boolean isStoragePermissionGranted() {
        // The runtime check applies only from API 23 up to below API 33; outside that range the
        // method returns true without checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted", "Permission is granted");
                return true;
            } else {

                Log.v("Revoked", "Permission is revoked");
                // Requests the permission with code 1 and returns false straight away, without
                // waiting for the answer, so the caller shows its toast.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else {
            Log.v("Granted", "Permission is granted");
            return true;
        }
    }

    /**
     * The adaptive size must be set on the AdView before loadAd, since a banner's size cannot be
     * changed once it has loaded.
     */
    private void loadBanner(AdView mAdView) {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.setAdSize(getAdSize());
        mAdView.loadAd(adRequest);

    }

    /**
     * Uses the full screen width in density-independent pixels to get an anchored adaptive banner
     * size for the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixels divided by density gives dp: a 1080-pixel-wide screen at density 2.625 gives an
        // ad width of 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Requests an interstitial in the background; the result lands in MainPage's static slot,
     * where onCreate and the download button pick it up on a later visit or tap.
     */
    private void InitWebViewAds() {
        AdRequest interstialad_id_webiew = new AdRequest.Builder().build();
        InterstitialAd.load(grovee.this, getString(R.string.interstial_id_webiew), interstialad_id_webiew,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(
                            @NonNull InterstitialAd interstialAd) {
                        // Stores the loaded ad so the next show call can use it without waiting.
                        MainPage.interstial_id_webiew = interstialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // On failure the slot is cleared, so callers take the preload-only branch.
                        MainPage.interstial_id_webiew = null;
                    }
                });
    }

    /**
     * The banner exists only when ads were enabled in onCreate, hence the null check before
     * destroying it.
     */
    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

}
