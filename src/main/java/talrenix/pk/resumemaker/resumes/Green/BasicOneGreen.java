/*
 * Builds a resume page as one HTML string from values saved in shared preferences and shows it in
 * a WebView, with a floating button menu to save, email or share it. onCreate does all the work in
 * a fixed order: it shows and reloads ads when they are enabled, wires the buttons, resolves
 * section titles, decodes the stored lists into the list fields, then appends each section to a
 * StringBuilder and loads the result. The int stored under "key" in the default preferences
 * decides whether ads run: when it equals 2, no interstitial or banner is shown. The interstitial
 * is shared with other screens through a static field on MainPage, which InitWebViewAds fills when
 * a load succeeds. The save, email and share buttons each need isStoragePermissionGranted to
 * return true, and each hands the activity, the WebView and the first app-specific DCIM folder to
 * Downloadandshare.
 */
package talrenix.pk.resumemaker.resumes.Green;

import android.Manifest;
import android.app.Activity;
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

public class BasicOneGreen extends Activity {
    /**
     * The main fab toggles the other four between their resting and raised positions; isFABOpen
     * records which of the two states is showing, and the back key reads it too.
     */
    FloatingActionButton fab, downloadfab, emailfab, sharefab, videofab;
    WebView webView;
    boolean isFABOpen = false;
    /**
     * One helper instance for the life of the screen, used by the download, email and share
     * handlers alike.
     */
    Downloadandshare downloadandshare = new Downloadandshare();
    /**
     * Kept so the anonymous click listeners can pass the activity to the helper and to toasts
     * without writing BasicOneGreen.this.
     */
    Activity activity = this;

    SharedPreferences sharedPreferences;
    /**
     * Read once in onCreate from the default preferences under "key", where a missing value reads
     * as 0. The value 2 turns off every ad path on this screen, and the same number is passed on
     * to the email and share helpers.
     */
    int savedValue;

    /**
     * Result of getExternalFilesDirs for a ResumeMaker folder under DCIM, one entry per storage
     * volume; only index 0, the primary volume, is ever used.
     */
    File[] directory;

    /**
     * Created only when ads are on, so it stays null otherwise and onDestroy checks it before
     * calling destroy.
     */
    private AdView mAdView;
    /**
     * Section headings, set in onCreate to either the user's custom text from textchangeprefs or a
     * default English title. They are static, so every instance of this class shares the values
     * the most recent onCreate wrote.
     */
    static String ObjectivesTitle;
    static String QualificationsTitle;
    static String ExperienceTitle;
    static String InterestsTitle;
    static String ProjectsTitle;
    static String AchievementsTitle;
    static String ReferenceTitle;
    static String PersonalInfoTitle;

    /**
     * Filled only in onCreate from the JSON lists stored in the personal info preferences, with
     * every text field passed through esc before the entry is kept. An empty list makes its
     * section disappear from the page, except references when demand is set.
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
     * Swaps the parenthesised platform part of the user agent for a desktop Linux token and turns
     * on wide viewport and overview mode, so the page is laid out at desktop width and scaled to
     * fit. Example: "Mozilla/5.0 (Linux; Android 13; X) AppleWebKit" becomes "Mozilla/5.0 (X11;
     * Linux x86_64) AppleWebKit". Passing false sets a null user agent, which the WebView treats
     * as its default, and turns both layout flags off.
     */
    public void setDesktopMode(WebView webView, boolean enabled) {
        String newUserAgent = webView.getSettings().getUserAgentString();
        if (enabled) {
            try {
                String ua = webView.getSettings().getUserAgentString();
                // Takes the text from the first "(" through the first ")". If "(" is missing the
                // start index is -1, and if ")" is missing the end index is 0; either way
                // substring throws, the catch prints it, and newUserAgent keeps the unchanged
                // agent read above.
                String androidOSString = webView.getSettings().getUserAgentString().substring(ua.indexOf("("), ua.indexOf(")") + 1);
                newUserAgent = webView.getSettings().getUserAgentString().replace(androidOSString, "(X11; Linux x86_64)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            newUserAgent = null;
        }

        // Applied after the branch so the changed, the unchanged and the reset agent all go
        // through the same setter.
        webView.getSettings().setUserAgentString(newUserAgent);
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        // These three flags are set the same way whether desktop mode is turned on or off.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        // Reload re-requests whatever the WebView currently holds with the new settings; the HTML
        // loaded at the end of onCreate is read with these settings already in place.
        webView.reload();
    }

    //-----------HTML Content------------------------------//
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_one);
        // Looks up, and creates if needed, the app-specific DCIM/ResumeMaker folder on each
        // storage volume; the save, email and share paths all use the first entry.
        directory = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DCIM + "/ResumeMaker/");
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        savedValue = sharedPreferences.getInt("key", 0);

        // Ads run unless the stored value is exactly 2; any other number, including the default 0,
        // keeps them on.
        if (!(savedValue == 2)) {
            // If another screen already loaded an interstitial, it is shown once and the shared
            // field is cleared so the same ad cannot be shown twice; either branch then starts
            // loading the next one into that field.
            if (MainPage.interstial_id_webiew != null) {
                MainPage.interstial_id_webiew.show(BasicOneGreen.this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();
            } else {
                InitWebViewAds();
            }

            // The banner is built in code and placed into the adView frame of the layout; its size
            // depends on screen width, worked out in getAdSize before loadBanner starts the
            // request.
            FrameLayout adContainerView = findViewById(R.id.adView);
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banner_id_webview));
            adContainerView.addView(mAdView);
            loadBanner(mAdView);
        }

        fab = (FloatingActionButton) findViewById(R.id.fab);
        downloadfab = (FloatingActionButton) findViewById(R.id.downloadfab);
        emailfab = (FloatingActionButton) findViewById(R.id.emailfab);
        sharefab = (FloatingActionButton) findViewById(R.id.sharefab);
        videofab = (FloatingActionButton) findViewById(R.id.videofab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same button opens and closes the menu, going by the current isFABOpen value.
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
                // Each download sends the tag BASICONEGREEN with the same key and value to
                // OneSignal; a JSONException from put is only printed, and the tags object is
                // still sent.
                JSONObject tags = new JSONObject();
                try {
                    tags.put("BASICONEGREEN", "BASICONEGREEN");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                OneSignal.sendTags(tags);

                // Same ad step as in onCreate: show a ready interstitial once, clear the shared
                // field and queue another load, all before the print job starts.
                if (!(savedValue == 2)) {
                    if (MainPage.interstial_id_webiew != null) {
                        MainPage.interstial_id_webiew.show(BasicOneGreen.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();
                    } else {
                        InitWebViewAds();
                    }
                }
                // When the permission is missing, isStoragePermissionGranted starts the system
                // request and returns false at once, so the user has to tap again after granting
                // it.
                if (isStoragePermissionGranted()) {
                    // The print job works from the WebView, which already holds the resume HTML
                    // loaded at the end of onCreate.
                    downloadandshare.createWebPrintJob(directory[0], activity, webView);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();
                }
            }
        });
        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a fixed video address in whatever app handles ACTION_VIEW for web
                // addresses; it needs no permission and ignores the ad setting.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo"));
                startActivity(intent);
            }
        });
        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isStoragePermissionGranted()) {
                    // Unlike download, email passes savedValue through to the helper, and no ad is
                    // shown on this path here.
                    downloadandshare.emailfab(directory[0], activity, webView, savedValue);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Email Resume", Toast.LENGTH_LONG).show();
                }
            }
        });
        sharefab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isStoragePermissionGranted()) {
                    // Share follows the same permission rule as email and likewise passes
                    // savedValue on.
                    downloadandshare.sharefab(directory[0], activity, webView, savedValue);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Share Resume", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Assigned after the listeners are set up; they only read webView when clicked, by which
        // time onCreate has finished and the field is set.
        webView = findViewById(R.id.webView);

        AppSettings.textchangeSharedPreferences = getSharedPreferences("textchangeprefs", 0);
        AppSettings.textchangeSharedPreferences.edit();

        // Each title uses the user's text when its key holds a non-empty string, otherwise a
        // default English heading. Example: with objectiveschangetextPref set to "Goals" the first
        // section header reads Goals; with the key unset or empty it reads Objectives.
        if (AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref", "").isEmpty()) {
            ObjectivesTitle = "Objectives";
        } else {
            ObjectivesTitle = esc(AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref", ""));
        }
        if (AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref", "").isEmpty()) {
            QualificationsTitle = "Qualifications";
        } else {
            QualificationsTitle = esc(AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref", ""));
        }
        if (AppSettings.textchangeSharedPreferences.getString("interestschangetextPref", "").isEmpty()) {
            InterestsTitle = "Interests";
        } else {
            InterestsTitle = esc(AppSettings.textchangeSharedPreferences.getString("interestschangetextPref", ""));
        }
        if (AppSettings.textchangeSharedPreferences.getString("projectschangetextPref", "").isEmpty()) {
            ProjectsTitle = "Projects";
        } else {
            ProjectsTitle = esc(AppSettings.textchangeSharedPreferences.getString("projectschangetextPref", ""));
        }
        if (AppSettings.textchangeSharedPreferences.getString("personalchangetextPref", "").isEmpty()) {
            PersonalInfoTitle = "Personal Information";
        } else {
            PersonalInfoTitle = esc(AppSettings.textchangeSharedPreferences.getString("personalchangetextPref", ""));
        }
        if (AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref", "").isEmpty()) {
            ExperienceTitle = "Experience";
        } else {
            ExperienceTitle = esc(AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref", ""));
        }
        if (AppSettings.textchangeSharedPreferences.getString("referencechangetextPref", "").isEmpty()) {
            ReferenceTitle = "References";
        } else {
            ReferenceTitle = esc(AppSettings.textchangeSharedPreferences.getString("referencechangetextPref", ""));
        }
        if (AppSettings.textchangeSharedPreferences.getString("achichangetextPref", "").isEmpty()) {
            AchievementsTitle = "Achievements";
        } else {
            AchievementsTitle = esc(AppSettings.textchangeSharedPreferences.getString("achichangetextPref", ""));
        }
        //---------Recieve Shared PRefrances-----------------------------//


        TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, 0);
        TemplateCatagory.personalInfoSharedPreferences.edit();
        // Every personal field goes through esc before use, and missing keys read as empty
        // strings; those empty values later decide which optional lines and sections are left out
        // of the page.
        String NamePrefencestr = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nameKey", ""));
        String fatherNamePrefecnestr = esc(TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey", ""));
        String dobPreferencestr = esc(TemplateCatagory.personalInfoSharedPreferences.getString("dobKey", ""));
        String addresspreferencestr = esc(TemplateCatagory.personalInfoSharedPreferences.getString("addressKey", ""));
        String nationalityPreferencestr = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey", ""));
        String nicPreferencestr = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nicKey", ""));
        String maritalPreferencestr = esc(TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey", ""));
        String religionPreferencestr = esc(TemplateCatagory.personalInfoSharedPreferences.getString("religionKey", ""));
        String phonePreferencestr = esc(TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey", ""));
        String emailPreferencestr = esc(TemplateCatagory.personalInfoSharedPreferences.getString("emailKey", ""));
        String websitePreferencestr = esc(TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey", ""));
        String objectivePreferencestr = esc(TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey", ""));
        // Each list is stored as a JSON array under its own key. For a missing key the stored
        // value is the empty string, Gson returns null for empty input, and the null check then
        // leaves the list field empty.
        Gson gson5 = new Gson();
        String json5 = TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", "");
        List<Experience> experiencesprefence = gson5.fromJson(json5, new TypeToken<List<Experience>>() {
        }.getType());
        if (experiencesprefence != null) {
            for (int a = 0; a < experiencesprefence.size(); a++) {
                // A new Experience is built field by field, so every text value in the kept entry
                // has gone through esc; dates are carried over even though the page does not print
                // them.
                Experience experience = new Experience(esc(experiencesprefence.get(a).getCompanyname()), esc(experiencesprefence.get(a).getDesignation()),
                        esc(experiencesprefence.get(a).getStartDate()), esc(experiencesprefence.get(a).getEndDate()), esc(experiencesprefence.get(a).getJobDescription()));
                experiences.add(experience);
            }
        }
        Gson gson6 = new Gson();
        String json6 = TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", "");
        List<ManagmentSkills> managmentSkillsprefence = gson6.fromJson(json6, new TypeToken<List<ManagmentSkills>>() {
        }.getType());
        if (managmentSkillsprefence != null) {
            for (int a = 0; a < managmentSkillsprefence.size(); a++) {
                // Only the skill name is stored, escaped, for the shared Key Skills list further
                // down.
                ManagmentSkills managmentSkills = new ManagmentSkills(esc(managmentSkillsprefence.get(a).getManagmentskill()));
                managmentSkillss.add(managmentSkills);
            }
        }
        Gson gson7 = new Gson();
        String json7 = TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", "");
        List<Qualification> qualificationPrefence = gson7.fromJson(json7, new TypeToken<List<Qualification>>() {
        }.getType());
        if (qualificationPrefence != null) {
            for (int a = 0; a < qualificationPrefence.size(); a++) {
                // The four text fields are copied in the same order the constructor takes them,
                // each through esc.
                Qualification qualification = new Qualification(esc(qualificationPrefence.get(a).getDegreeName()),
                        esc(qualificationPrefence.get(a).getInstituteName()),
                        esc(qualificationPrefence.get(a).getStartDate()),
                        esc(qualificationPrefence.get(a).getEndDate()));
                qualifications.add(qualification);
            }
        }
        Gson gson8 = new Gson();
        String json8 = TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", "");
        List<TechniqalSkills> techniqalSkillsPref = gson8.fromJson(json8, new TypeToken<List<TechniqalSkills>>() {
        }.getType());
        if (techniqalSkillsPref != null) {
            for (int a = 0; a < techniqalSkillsPref.size(); a++) {
                // The percentage is escaped and kept with each skill, but the page below prints
                // only the skill name.
                TechniqalSkills techniqalSkills1 = new TechniqalSkills(esc(techniqalSkillsPref.get(a).gettechniqalskill()), esc(techniqalSkillsPref.get(a).getSkillpercentage()));
                technicalskills.add(techniqalSkills1);
            }
        }
        Gson gson9 = new Gson();
        String json9 = TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", "");
        List<Interests> interestsPrefence = gson9.fromJson(json9, new TypeToken<List<Interests>>() {
        }.getType());
        if (interestsPrefence != null) {
            for (int a = 0; a < interestsPrefence.size(); a++) {
                // Interest entries carry one name each and become one list item apiece.
                Interests interests = new Interests(esc(interestsPrefence.get(a).getinterestname()));
                interestsList.add(interests);
            }
        }
        Gson gson10 = new Gson();
        String json10 = TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", "");
        List<Projects> projectsPref = gson10.fromJson(json10, new TypeToken<List<Projects>>() {
        }.getType());
        if (projectsPref != null) {
            for (int a = 0; a < projectsPref.size(); a++) {
                // The project URL is kept even when empty; the page then tests it with isEmpty to
                // decide whether a link line is printed.
                Projects projects1 = new Projects(esc(projectsPref.get(a).getProjectName()), esc(projectsPref.get(a).getProjectDescription()),
                        esc(projectsPref.get(a).getStartDate()), esc(projectsPref.get(a).getEndDate()), esc(projectsPref.get(a).getProjectUrl()));
                projectsArrayList.add(projects1);
            }
        }
        Gson gson11 = new Gson();
        String json11 = TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", "");
        List<Achievemnts> achievemntsPref = gson11.fromJson(json11, new TypeToken<List<Achievemnts>>() {
        }.getType());
        if (achievemntsPref != null) {
            for (int a = 0; a < achievemntsPref.size(); a++) {
                // Constructor order here is title, date, organisation, description; the page
                // prints organisation before date.
                Achievemnts achievemnts = new Achievemnts(esc(achievemntsPref.get(a).getAchiTitle()),
                        esc(achievemntsPref.get(a).getAchiDate()),
                        esc(achievemntsPref.get(a).getAchiOriginization()),
                        esc(achievemntsPref.get(a).getAchiDesc()));
                achievemntsArrayList.add(achievemnts);
            }
        }
        Gson gson12 = new Gson();
        String json12 = TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", "");
        List<Languages> languagesPref = gson12.fromJson(json12, new TypeToken<List<Languages>>() {
        }.getType());
        if (languagesPref != null) {
            for (int a = 0; a < languagesPref.size(); a++) {
                // Language and expertise are both kept; only the language name reaches the page.
                Languages Languages = new Languages(esc(languagesPref.get(a).getLanguage()), esc(languagesPref.get(a).getExperties()));
                languagesArrayList.add(Languages);
            }
        }
        Gson gson13 = new Gson();
        String json13 = TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", "");
        List<Referance> referancePref = gson13.fromJson(json13, new TypeToken<List<Referance>>() {
        }.getType());
        if (referancePref != null) {
            for (int a = 0; a < referancePref.size(); a++) {
                // Reference fields are copied in the constructor's order and printed in this same
                // order below.
                Referance referance = new Referance(esc(referancePref.get(a).getReferanceName()),
                        esc(referancePref.get(a).getRaferanceDesignation()),
                        esc(referancePref.get(a).getReferancePhone()),
                        esc(referancePref.get(a).getReferanceEmail()),
                        esc(referancePref.get(a).getReferanceOrginization()));
                referanceArrayList.add(referance);
            }
        }


        //---------Recieve Shared Prefrences End----------------------------//
        StringBuilder stringBuilder = new StringBuilder();
        // Desktop mode is set before the HTML is loaded, so the first layout of the page already
        // uses the wide viewport.
        setDesktopMode(webView, true);
        // The head links the green stylesheet from the app assets and a web font from the network;
        // the body opens the cv and mainDetails containers that the header blocks below fill.
        stringBuilder.append(String.format("<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<title>Basic One</title>\n" +
                "<meta name=\"description\" content=\"Basic Resume One\"/>\n" +
                "<meta charset=\"UTF-8\">\n" +
                "<link type=\"text/css\" rel=\"stylesheet\" href=\"file:///android_asset/resumeOne/stylegreen.css\">\n" +
                "<link href='http://fonts.googleapis.com/css?family=Rokkitt:400,700|Lato:400,300' rel='stylesheet' type='text/css'>\n" +
                "<script src=\"//html5shiv.googlecode.com/svn/trunk/html5.js\"></script>\n" +
                "</head>\n" +
                "<body id=\"top\">\n" +
                "<div id=\"cv\" class=\"instaFade\">\n" +
                "<div class=\"mainDetails\">\n"));
        // Name and email are always printed, even when they are empty strings; the website line
        // only appears when it has text.
        stringBuilder.append(String.format("<div id=\"name\">\n" +
                        "<h1 class=\"quickFade delayTwo\">%s</h1>\n" +
                        "</div>\n" +
                        "<div id=\"contactDetails\" class=\"quickFade delayFour\">\n" +
                        "<ul>\n" +
                        "<li><span style=\"font-weight:bold;\">Email:</span> %s</li>\n",
                NamePrefencestr,
                emailPreferencestr));
        if (!websitePreferencestr.isEmpty()) {
            stringBuilder.append(String.format("<li><span style=\"font-weight:bold;\">Website:</span> %s</li>\n", websitePreferencestr));
        }
        // The mobile line is printed unconditionally, then the header block is closed and cleared
        // before the main area starts.
        stringBuilder.append(String.format("<li><span style=\"font-weight:bold;\">Mobile:</span> %s</li>\n" +
                "</ul>\n" +
                "</div>\n" +
                "<div class=\"clear\"></div>\n" +
                "</div>\n", phonePreferencestr));
        // The Objectives section is always written, unlike the later sections that depend on list
        // contents or on non-empty fields.
        stringBuilder.append(String.format("<div id=\"mainArea\" class=\"quickFade delayFive\">\n" +
                        "<section>\n" +
                        "<article>\n" +
                        "<div class=\"sectionTitle\">\n" +
                        "<h1>%s</h1>\n" +
                        "</div>\n" +
                        "<div class=\"sectionContent\">\n" +
                        "<p>%s</p>\n" +
                        "</div>\n" +
                        "</article>\n" +
                        "<div class=\"clear\"></div>\n" +
                        "</section>\n", ObjectivesTitle, objectivePreferencestr));
        // All experience entries share one article: designation as heading, company beneath it,
        // and the description only when non-empty. Example: two jobs where only the first has a
        // description give two headings, two subDetails lines and one description paragraph.
        if (experiences.size() != 0) {
            stringBuilder.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n", ExperienceTitle));
            stringBuilder.append(String.format("\n<article>\n"));
            for (Experience experience : experiences) {
                stringBuilder.append(String.format("<h2>%s</h2>\n<p class=\"subDetails\">%s</p>\n"
                        , experience.getDesignation(), experience.getCompanyname()));
                if (!experience.getJobDescription().isEmpty()) {
                    stringBuilder.append(String.format("<p style=\"margin-top:5px;\">%s</p>\n", experience.getJobDescription()));
                }
            }
            stringBuilder.append(String.format("</article>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }
        // Management and technical skills share one list under a fixed Key Skills heading that no
        // custom title changes; management skills come first. Example: two management skills and
        // one technical skill give three list items in that order, and the section is written if
        // either list has entries.
        if (managmentSkillss.size() != 0 || technicalskills.size() != 0) {
            stringBuilder.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>Key Skills</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<ul class=\"keySkills\">\n"));
            if (managmentSkillss.size() != 0) {
                for (ManagmentSkills managmentSkills : managmentSkillss) {
                    stringBuilder.append(String.format("<li>%s</li>\n", managmentSkills.getManagmentskill()));
                }
            }
            if (technicalskills.size() != 0) {
                for (TechniqalSkills techniqalSkills : technicalskills) {
                    stringBuilder.append(String.format("<li>%s</li>\n", techniqalSkills.gettechniqalskill()));
                }
            }
            stringBuilder.append(String.format("</ul>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }
        // Each entry prints degree, institute and a "start - end" line. Example: start "2018" and
        // an empty end date give the line "2018 - ".
        if (qualifications.size() != 0) {
            stringBuilder.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<article>\n", QualificationsTitle));
            for (Qualification qualification : qualifications) {
                stringBuilder.append(String.format("<h2>%s</h2>\n" +
                                "<p class=\"subDetails\">%s</p>\n" +
                                "<p>%s - %s</p>"
                        , qualification.getDegreeName(), qualification.getInstituteName(),
                        qualification.getStartDate(), qualification.getEndDate()));
            }
            stringBuilder.append(String.format("</article>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }

        // Projects print the name, then the URL in blue only when it is non-empty, then the date
        // line always, then the description only when non-empty, pulled up by a negative top
        // margin.
        if (projectsArrayList.size() != 0) {
            stringBuilder.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<article>\n", ProjectsTitle));

            for (Projects projects : projectsArrayList) {
                stringBuilder.append(String.format("<h2>%s</h2>\n", projects.getProjectName()));
                if (!projects.getProjectUrl().isEmpty()) {
                    stringBuilder.append(String.format("<p class=\"subDetails\" style=\"color:Blue;\">%s</p>\n", projects.getProjectUrl()));
                }
                stringBuilder.append(String.format("<p>%s - %s</p>\n", projects.getStartDate(), projects.getEndDate()));
                if (!projects.getProjectDescription().isEmpty()) {
                    stringBuilder.append(String.format("<p style=\"margin-top:-15px;\">%s</p>", projects.getProjectDescription()));
                }
            }
            stringBuilder.append(String.format("</article>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }
        // Interests reuse the keySkills list style, one list item per stored name, under the
        // interests title.
        if (interestsList.size() != 0) {
            stringBuilder.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<ul class=\"keySkills\">\n", InterestsTitle));
            for (Interests interests : interestsList) {
                stringBuilder.append(String.format("<li>%s</li>\n", interests.getinterestname()));
            }
            stringBuilder.append(String.format("</ul>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }
        // Each achievement prints title, organisation and date in that order, and adds the
        // description only when it is non-empty.
        if (achievemntsArrayList.size() != 0) {
            stringBuilder.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<article>\n", AchievementsTitle));
            for (Achievemnts achievemnts : achievemntsArrayList) {
                stringBuilder.append(String.format("<h2>%s</h2>\n" +
                                "<p class=\"subDetails\">%s</p>\n" +
                                "<p>%s</p>\n", achievemnts.getAchiTitle(),
                        achievemnts.getAchiOriginization(), achievemnts.getAchiDate()));
                if (!achievemnts.getAchiDesc().isEmpty()) {
                    stringBuilder.append(String.format("<p style=\"margin-top:-15px;\">%s</p>", achievemnts.getAchiDesc()));
                }
            }
            stringBuilder.append(String.format("</article>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }
        // Languages use a fixed heading that ignores custom titles and list only the language
        // names, in stored order.
        if (languagesArrayList.size() != 0) {
            stringBuilder.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>Languages</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<ul class=\"keySkills\">\n"));
            for (Languages languages : languagesArrayList) {
                stringBuilder.append(String.format("<li>%s</li>\n", languages.getLanguage()));
            }
            stringBuilder.append(String.format("</ul>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }
        // The Personal Information section appears only if at least one of these seven fields is
        // non-empty, address included.
        if (!fatherNamePrefecnestr.isEmpty() || !dobPreferencestr.isEmpty() || !nicPreferencestr.isEmpty() || !nationalityPreferencestr.isEmpty()
                || !maritalPreferencestr.isEmpty() || !religionPreferencestr.isEmpty() || !addresspreferencestr.isEmpty()) {
            stringBuilder.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<ul class=\"keypersonal\">\n", PersonalInfoTitle));
            // Each personal line is added only when its value is non-empty, in a fixed order
            // ending with the address.
            if (!fatherNamePrefecnestr.isEmpty()) {
                stringBuilder.append(String.format("<li><span style=\"font-weight:bold;\">Father Name:</span> %s</li>\n", fatherNamePrefecnestr));
            }
            if (!dobPreferencestr.isEmpty()) {
                stringBuilder.append(String.format("<li><span style=\"font-weight:bold;\">Date Of Birth:</span> %s</li>\n", dobPreferencestr));
            }
            if (!nicPreferencestr.isEmpty()) {
                stringBuilder.append(String.format("<li><span style=\"font-weight:bold;\">CNIC:</span> %s</li>\n", nicPreferencestr));
            }
            if (!nationalityPreferencestr.isEmpty()) {
                stringBuilder.append(String.format("<li><span style=\"font-weight:bold;\">Nationality:</span> %s</li>\n", nationalityPreferencestr));
            }
            if (!maritalPreferencestr.isEmpty()) {
                stringBuilder.append(String.format("<li><span style=\"font-weight:bold;\">Marital Status:</span> %s</li>\n", maritalPreferencestr));
            }
            if (!religionPreferencestr.isEmpty()) {
                stringBuilder.append(String.format("<li><span style=\"font-weight:bold;\">Religion:</span> %s</li>\n", religionPreferencestr));
            }
            if (!addresspreferencestr.isEmpty()) {
                stringBuilder.append(String.format("<li><span style=\"font-weight:bold;\">Address:</span> %s</li>\n", addresspreferencestr));
            }
            stringBuilder.append(String.format("</ul>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }
        // Like the other list sections, this one is skipped when the reference list is empty,
        // unless demand is set.
        if (TemplateCatagory.demand || referanceArrayList.size() != 0) {
            stringBuilder.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<article>\n", ReferenceTitle));
        }
        // When demand is set, the reference entries are replaced by a single fixed heading.
        if (!TemplateCatagory.demand) {
            // Each reference gives a name heading and four lines; phone has no trailing newline
            // and the next two lines use negative top margins to sit close beneath it.
            for (Referance referance : referanceArrayList) {
                stringBuilder.append(String.format("<h2>%s</h2>\n" +
                        "<p class=\"subDetails\">%s</p>\n" +
                        "<p>%s</p>" +
                        "<p style=\"margin-top:-20px;\">%s</p>\n" +
                        "<p style=\"margin-top:-16px;\">%s</p>", referance.getReferanceName(), referance.getRaferanceDesignation(),
                        referance.getReferancePhone(), referance.getReferanceEmail(), referance.getReferanceOrginization()));
            }
        } else if (TemplateCatagory.demand) {
            stringBuilder.append(String.format("<h2>Request On Demand</h2>\n"));
        }
        // This test repeats the opening condition exactly, so the closing tags are written only
        // when the section was opened; changing one test without the other would leave unbalanced
        // markup.
        if (TemplateCatagory.demand || referanceArrayList.size() != 0) {
            stringBuilder.append(String.format("</article>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }
        // Closes the body and the html document after the last optional section.
        stringBuilder.append(String.format("</body>\n" +
                "</html>"));

        webView.loadDataWithBaseURL("file:///", stringBuilder.toString(), "text/html", "utf-8", null);
    }


    /**
     * Slides each secondary button up by its own dimension resource, so the four stack above the
     * main fab at growing distances with video highest.
     */
    private void showFABMenu() {
        isFABOpen = true;
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));
    }

    /**
     * Returns every secondary button to translation 0, back to its resting place under the main
     * fab.
     */
    private void closeFABMenu() {
        isFABOpen = false;
        downloadfab.animate().translationY(0);
        emailfab.animate().translationY(0);
        sharefab.animate().translationY(0);
        videofab.animate().translationY(0);
    }

    /**
     * Back first collapses an open menu; only a press with the menu already closed leaves the
     * screen.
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
     * Releases the banner if one was created; when ads are off mAdView was never set and stays
     * null.
     */
    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Only API 23 through 32 need the runtime write permission. There the method returns the
     * current grant state and, if it is not granted, asks for it with request code 1 and returns
     * false without waiting for the answer. Below 23 and from 33 on it always returns true without
     * asking.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted", "Permission is granted");
                return true;
            } else {

                Log.v("Revoked", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation, and the app folder needs none from sdk 33
            Log.v("Granted", "Permission is granted");
            return true;
        }
    }

    /**
     * Sets the adaptive size on the view before loadAd, since a banner needs its size before a
     * request is made.
     */
    private void loadBanner(AdView mAdView) {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Get the adaptive ad size.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        mAdView.setAdSize(adSize);
        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }

    /**
     * Converts the display width from pixels to density-independent units and asks for an anchored
     * adaptive banner that fits it in the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // The int cast truncates. Example: 1080 pixels at density 2.75 gives 392.7, which becomes
        // a width of 392.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
     /**
      * Starts an asynchronous interstitial load and stores the result in MainPage's static field,
      * which this screen and others read and clear when they show it. A failed load sets the field
      * to null, so the next show step skips the ad and simply starts another load.
      */
     private void InitWebViewAds() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.interstial_id_webiew), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        MainPage.interstial_id_webiew = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        MainPage.interstial_id_webiew = null;

                    }
                });
    }


}
