/*
 * Builds a one-page résumé as HTML from values saved in shared preferences and shows it in a
 * WebView. Floating buttons pass that WebView to Downloadandshare to save, email or share it.
 * onCreate runs the steps in order: it reads section headings, personal fields and Gson-encoded
 * lists, escapes them into the instance lists, builds a left and a right column into one
 * StringBuilder, and loads the result. It shares static state with MainPage (the cached
 * interstitial ad) and with TemplateCatagory (the preferences handle, the profile picture path and
 * the demand flag). Ads are skipped when the saved int under "key" equals 2.
 */
package talrenix.pk.resumemaker.resumes.ProfessionalSinglePage;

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
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import static talrenix.pk.resumemaker.utils.HtmlText.esc;

/**
 * Each instance renders one résumé in onCreate and keeps it in webView, which the download, email
 * and share buttons hand on.
 */
public class ProfessionalSinglePageOne extends Activity {


    /**
     * fab toggles the menu; the other four are the menu items that showFABMenu slides up and
     * closeFABMenu slides back.
     */
    FloatingActionButton fab, downloadfab, emailfab, sharefab, videofab;
    /**
     * Tracks whether the menu is expanded, so fab and onBackPressed know whether to open or close
     * it.
     */
    boolean isFABOpen = false;
    /**
     * Filled by getExternalFilesDirs in onCreate; the button handlers always use element 0, the
     * primary external location.
     */
    File[] directory;

    WebView webView;
    Downloadandshare downloadandshare = new Downloadandshare();
    /**
     * Kept as a field so the anonymous click listeners can pass the Activity without writing the
     * outer-class form of this.
     */
    Activity activity = this;
    SharedPreferences sharedPreferences;
    private com.google.android.gms.ads.AdView mAdView;
    /**
     * Read once in onCreate and reused by the download handler and by the email and share calls,
     * so a later change to the preference is not seen until the screen is created again.
     */
    int savedValue;

    /**
     * When enabled, replaces the first parenthesised part of the WebView user agent with a desktop
     * Linux token and turns on wide viewport and overview mode. When disabled, it sets the agent
     * to null, which restores the WebView default. File and content access, DOM storage and pinch
     * zoom are turned on either way. onCreate calls this before the page is loaded, so the
     * settings apply to the résumé HTML.
     */
    public void setDesktopMode(WebView webView, boolean enabled) {
        String newUserAgent = webView.getSettings().getUserAgentString();
        if (enabled == true) {

            try

            {
                String ua = webView.getSettings().getUserAgentString();
                // Takes the text from the first "(" through the first ")". For "Mozilla/5.0
                // (Linux; Android 10) AppleWebKit" that is "(Linux; Android 10)", which the next
                // line swaps for "(X11; Linux x86_64)".
                String androidOSString = webView.getSettings().getUserAgentString().substring(ua.indexOf("("), ua.indexOf(")") + 1);
                newUserAgent = webView.getSettings().getUserAgentString().replace(androidOSString, "(X11; Linux x86_64)");

            } catch (
                    Exception e) {
                // With no "(" in the agent, indexOf gives -1 and substring throws. The exception
                // is caught here, so newUserAgent keeps the unmodified agent read above.
                e.printStackTrace();
            }
        } else {
            newUserAgent = null; // use default
        }


        webView.getSettings().setUserAgentString(newUserAgent);
        // Wide viewport and overview mode follow the flag, so the desktop-width layout is zoomed
        // out to fit the screen.
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setInitialScale(-50);
        webView.reload();

    }

    /**
     * Shared counter that caps how many entries each section renders. Each section loop raises it
     * per rendered item and sets it back to 0 afterwards, so every section starts counting from
     * zero. The parsing loops in onCreate declare their own local i, which shadows this field and
     * leaves it untouched.
     */
    int i = 0;
    /**
     * The lists below hold escaped copies of the saved entries. onCreate fills them once and then
     * reads them while building the HTML.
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
     * Section headings are static and reassigned on every onCreate, either from the text-change
     * preferences or from an English default.
     */
    static String ObjectivesTitle;
    static String QualificationsTitle;
    static String InterestsTitle;

    static String ProjectsTitle;
    static String PersonalInfoTitle;
    static String ExperienceTitle;
    static String ReferenceTitle;
    static String AchievementsTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_one);

        // Resolves the DCIM/ResumeMaker/ folder under each external app-specific location; the
        // handlers write to or read from the first one.
        directory = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DCIM + "/ResumeMaker/");


        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // An int of 2 under "key" turns off every ad path in this screen: the interstitial here,
        // the banner and the interstitial in the download handler.
        savedValue = sharedPreferences.getInt("key", 0);
        if (savedValue != 2) {
            // If an interstitial was loaded earlier, it is shown once and the shared slot is
            // cleared so it cannot be shown twice. Both branches then start a new load, which
            // refills MainPage.interstial_id_webiew for the next show.
            if (MainPage.interstial_id_webiew != null) {
                MainPage.interstial_id_webiew.show(ProfessionalSinglePageOne.this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();
            } else {

                InitWebViewAds();
            }
            // The banner is created in code and added to this container, so its size can come from
            // getAdSize at run time.
            FrameLayout view = findViewById(R.id.adView);


            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banner_id_webview));
            view.addView(mAdView);
            loadBanner(mAdView);
        }


        fab = (FloatingActionButton) findViewById(R.id.fab);
        downloadfab = (FloatingActionButton) findViewById(R.id.downloadfab);
        emailfab = (FloatingActionButton) findViewById(R.id.emailfab);
        sharefab = (FloatingActionButton) findViewById(R.id.sharefab);
        videofab = (FloatingActionButton) findViewById(R.id.videofab);


        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo")));
            }
        });

        webView = findViewById(R.id.webView);

        // Heading overrides live in their own "textchangeprefs" file, apart from the résumé data.
        AppSettings.textchangeSharedPreferences = getSharedPreferences("textchangeprefs", Context.MODE_PRIVATE);
        AppSettings.textchangeSharedPreferences.edit();



        // Each heading follows the same pattern. A non-empty override is escaped and used; an
        // empty or missing one falls back to the fixed English title. For example, a saved "Career
        // Goal" becomes the heading of the objective section.
        final String  objectiveschangetextPref  = AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref","");
        if (! (objectiveschangetextPref.isEmpty()) )
            ObjectivesTitle = esc(AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref",""));
        else
            ObjectivesTitle="Objectives";



        final String qualificationchangetextPref  = AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref","");
        if (! (qualificationchangetextPref.isEmpty()) )
            QualificationsTitle = esc(AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref",""));
        else
            QualificationsTitle="Qualifications";



        final String interestschangetextPref  = AppSettings.textchangeSharedPreferences.getString("interestschangetextPref","");
        if (! (interestschangetextPref.isEmpty()) )
            InterestsTitle = esc(AppSettings.textchangeSharedPreferences.getString("interestschangetextPref",""));
        else
            InterestsTitle="Interests";




        final String  projectschangetextPref   = AppSettings.textchangeSharedPreferences.getString("projectschangetextPref","");
        if (! ( projectschangetextPref .isEmpty()) )
            ProjectsTitle = esc(AppSettings.textchangeSharedPreferences.getString("projectschangetextPref",""));
        else
            ProjectsTitle="Projects";


        final String  personalchangetextPref   = AppSettings.textchangeSharedPreferences.getString("personalchangetextPref","");
        if (! ( personalchangetextPref .isEmpty()) )
            PersonalInfoTitle = esc(AppSettings.textchangeSharedPreferences.getString("personalchangetextPref",""));
        else
            PersonalInfoTitle="Personal Information";


        final String  experiencechangetextPref   = AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref","");

        if (! ( experiencechangetextPref .isEmpty()) )
            ExperienceTitle = esc(AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref",""));
        else
            ExperienceTitle="Experience";


        final String  referencechangetextPref   = AppSettings.textchangeSharedPreferences.getString("referencechangetextPref","");
        if (! ( referencechangetextPref .isEmpty()) )
            ReferenceTitle = esc(AppSettings.textchangeSharedPreferences.getString("referencechangetextPref",""));
        else
            ReferenceTitle="References";

        final String  achichangetextPref   = AppSettings.textchangeSharedPreferences.getString("achichangetextPref","");
        if (! ( achichangetextPref .isEmpty()) )
            AchievementsTitle = esc(AppSettings.textchangeSharedPreferences.getString("achichangetextPref",""));
        else
            AchievementsTitle="Achievements";


        // Toggles the button menu open or closed based on isFABOpen.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

                // Sends a fixed tag to OneSignal before the export starts; a JSONException while
                // building it is only logged, and the tag object is sent anyway.
                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("ELEGANTONEPAGE", "ELEGANTONEPAGE");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                OneSignal.sendTags(jsonObject);/////////////////Store On dashboard
                // Same interstitial show-and-reload step as in onCreate, so a cached ad is shown
                // on each download while ads are enabled.
                if (savedValue != 2) {
                    if (MainPage.interstial_id_webiew != null) {
                        MainPage.interstial_id_webiew.show(ProfessionalSinglePageOne.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();
                    } else {

                        InitWebViewAds();
                    }
                }

                // When permission is missing, isStoragePermissionGranted has already started a
                // request. This click only shows a toast, so the user has to tap again after
                // granting it.
                if (isStoragePermissionGranted()) {


                    // Downloadandshare prints the current WebView content into the first external
                    // directory.
                    downloadandshare.createWebPrintJob(directory[0], activity, webView);


                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();
                }
            }
        });

        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isStoragePermissionGranted()) {
                    // The email and share actions pass savedValue too, so Downloadandshare gets
                    // the same ad setting.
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
                    downloadandshare.sharefab(directory[0], activity, webView, savedValue);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Share Resume", Toast.LENGTH_LONG).show();
                }

            }
        });


        // Résumé data is stored under MainPage.PersonalInfoSharedPreferancekey and reached through
        // the static handle on TemplateCatagory.
        TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, Context.MODE_PRIVATE);
        TemplateCatagory.personalInfoSharedPreferences.edit();

        // Each personal field is escaped once here, so the later String.format calls insert it
        // into the HTML unchanged. A missing key gives an empty string, and the sections below
        // test for that to leave the row out.
        final String nameKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nameKey", ""));
        final String fatherKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey", ""));
        final String dobKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("dobKey", ""));
        final String addressKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("addressKey", ""));
        final String nationalityKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey", ""));
        final String nicKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nicKey", ""));
        final String maritalstatusKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey", ""));
        final String religionKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("religionKey", ""));
        final String phoneKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey", ""));
        final String emailKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("emailKey", ""));
        TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey", "");
        final String objectiveKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey", ""));
//////////////////////////////////////Experience////////////////////////////////////////
        Gson gsonexperience = new Gson();
        // Each list section is stored as a JSON array string. Gson returns null for an empty
        // string, which is why every parse below is null-checked: a section with no saved data
        // leaves its list empty.
        String jsonexperience = TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", "");

        Type typeexperience = new TypeToken<List<Experience>>() {
        }.getType();

        List<Experience> inputListexperience = gsonexperience.fromJson(jsonexperience, typeexperience);

        if (inputListexperience != null) {
            for (int i = 0; i < inputListexperience.size(); i++) {

                // Name, designation and dates are escaped now. The job description is kept raw so
                // it can be cut to 120 characters first and escaped afterwards, when the HTML is
                // built.
                Experience experience = new Experience(esc(inputListexperience.get(i).getCompanyname()), esc(inputListexperience.get(i).getDesignation()), esc(inputListexperience.get(i).getStartDate()),
                        esc(inputListexperience.get(i).getEndDate()), inputListexperience.get(i).getJobDescription());
                experiences.add(experience);

            }
        }

//////////////////////////////////////Managment Skills////////////////////////////////////////
        Gson gsonManagmentskill = new Gson();
        String jsonmanagmentskill = TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", "");

        Type typemanagmentskill = new TypeToken<List<ManagmentSkills>>() {
        }.getType();

        // Same decode-escape-copy pattern as experiences, for the single skill name of each entry.
        List<ManagmentSkills> inputListmanagmentskill = gsonManagmentskill.fromJson(jsonmanagmentskill, typemanagmentskill);

        if (inputListmanagmentskill != null) {
            for (int i = 0; i < inputListmanagmentskill.size(); i++) {

                ManagmentSkills managmentSkills = new ManagmentSkills(esc(inputListmanagmentskill.get(i).getManagmentskill()));
                managmentSkillss.add(managmentSkills);

            }
        }

//////////////////////////////////////Qualification Information////////////////////////////////////////
        Gson gsonqualifications = new Gson();
        String jsonqualifications = TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", "");

        Type typequalifications = new TypeToken<List<Qualification>>() {
        }.getType();
        List<Qualification> inputListqualifications = gsonqualifications.fromJson(jsonqualifications, typequalifications);

        if (inputListqualifications != null) {
            for (int i = 0; i < inputListqualifications.size(); i++) {

                // All four qualification fields are escaped, since none of them is shortened
                // later.
                Qualification qualifications_item = new Qualification(esc(inputListqualifications.get(i).getDegreeName()), esc(inputListqualifications.get(i).getInstituteName()),
                        esc(inputListqualifications.get(i).getStartDate()), esc(inputListqualifications.get(i).getEndDate()));
                qualifications.add(qualifications_item);

            }
        }

//////////////////////////////////////Technical Skills////////////////////////////////////////
        Gson gsontechnicalskill = new Gson();
        String jsontechnicalskill = TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", "");

        Type typetechnicalskill = new TypeToken<List<TechniqalSkills>>() {
        }.getType();
        List<TechniqalSkills> inputListtechnicalskill = gsontechnicalskill.fromJson(jsontechnicalskill, typetechnicalskill);

        if (inputListtechnicalskill != null) {
            for (int i = 0; i < inputListtechnicalskill.size(); i++) {

                // The percentage is escaped like the name but later goes into a CSS width as well
                // as the label, so it is expected to be a bare number.
                TechniqalSkills techniqalSkills = new TechniqalSkills(esc(inputListtechnicalskill.get(i).gettechniqalskill()), esc(inputListtechnicalskill.get(i).getSkillpercentage()));
                technicalskills.add(techniqalSkills);

            }
        }
//////////////////////////////////////Interests////////////////////////////////////////
        Gson gsoninterests = new Gson();
        String jsoninterests = TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", "");

        Type typeinterests = new TypeToken<List<Interests>>() {
        }.getType();
        List<Interests> inputListinterests = gsoninterests.fromJson(jsoninterests, typeinterests);

        if (inputListinterests != null) {
            for (int i = 0; i < inputListinterests.size(); i++) {

                Interests interests = new Interests(esc(inputListinterests.get(i).getinterestname()));
                interestsList.add(interests);

            }
        }
//////////////////////////////////////Projects////////////////////////////////////////
        Gson gsonProjects = new Gson();
        String jsonProjects = TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", "");

        Type typeProjects = new TypeToken<List<Projects>>() {
        }.getType();
        List<Projects> inputListProjects = gsonProjects.fromJson(jsonProjects, typeProjects);

        if (inputListProjects != null) {
            for (int i = 0; i < inputListProjects.size(); i++) {

                // As with experience, the project description stays raw for the later
                // 120-character cut; name, dates and URL are escaped now.
                Projects projects = new Projects(esc(inputListProjects.get(i).getProjectName()), inputListProjects.get(i).getProjectDescription(), esc(inputListProjects.get(i).getStartDate()), esc(inputListProjects.get(i).getEndDate()), esc(inputListProjects.get(i).getProjectUrl()));
                projectsArrayList.add(projects);

            }
        }

//////////////////////////////////////Achievements/////////////////////////////////////////

        Gson gsonAchievements = new Gson();
        String jsonAchievements = TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", "");

        Type typeAchievements = new TypeToken<List<Achievemnts>>() {
        }.getType();
        List<Achievemnts> inputListAchievements = gsonAchievements.fromJson(jsonAchievements, typeAchievements);

        if (inputListAchievements != null) {
            for (int i = 0; i < inputListAchievements.size(); i++) {

                // The achievement description is the only field left raw, for the same
                // truncate-then-escape step used in the achievements section.
                Achievemnts achievemnts = new Achievemnts(esc(inputListAchievements.get(i).getAchiTitle()), esc(inputListAchievements.get(i).getAchiDate()), esc(inputListAchievements.get(i).getAchiOriginization()), inputListAchievements.get(i).getAchiDesc());
                achievemntsArrayList.add(achievemnts);

            }
        }


//////////////////////////////////////Languages/////////////////////////////////////////

        Gson gsonLanguages = new Gson();
        String jsonLanguages = TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", "");

        Type typeLanguages = new TypeToken<List<Languages>>() {
        }.getType();
        List<Languages> inputListLanguages = gsonLanguages.fromJson(jsonLanguages, typeLanguages);

        if (inputListLanguages != null) {
            for (int i = 0; i < inputListLanguages.size(); i++) {

                Languages languages = new Languages(esc(inputListLanguages.get(i).getLanguage()), esc(inputListLanguages.get(i).getExperties()));
                languagesArrayList.add(languages);

            }
        }

//////////////////////////////////////Reference/////////////////////////////////////////


        Gson gsonReferance = new Gson();
        String jsonReferance = TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", "");

        Type typeReferance = new TypeToken<List<Referance>>() {
        }.getType();
        List<Referance> inputListReferance = gsonReferance.fromJson(jsonReferance, typeReferance);

        if (inputListReferance != null) {
            for (int i = 0; i < inputListReferance.size(); i++) {

                // Every reference field is escaped here, since the reference section prints them
                // whole.
                Referance referance = new Referance(esc(inputListReferance.get(i).getReferanceName()), esc(inputListReferance.get(i).getRaferanceDesignation()),
                        esc(inputListReferance.get(i).getReferancePhone()), esc(inputListReferance.get(i).getReferanceEmail()), esc(inputListReferance.get(i).getReferanceOrginization()));
                referanceArrayList.add(referance);

            }

        }

//////////////////////////////////////////////////////////////////////////
        ////////////////////////// web View Code to Show in Html Format
        StringBuilder sb = new StringBuilder();

        // Runs before loadDataWithBaseURL, so the desktop agent and wide viewport are in place
        // when the résumé is rendered.
        setDesktopMode(webView, true);

        //HTML Content to Show the Info.

        sb.append(String.format("<html lang=\"en\"\n" + "><head><meta charset=\"utf-8\"><meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1, user-scalable=yes\"><link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/ProfessionalSinglePage/font-awesome.min.css\">" +
                "<link href=\"https://fonts.googleapis.com/css?family=Open+Sans:400,700,800\" rel=\"stylesheet\">" +
                "<link href=\"file:///android_asset/ProfessionalSinglePage/style.css\" rel=\"stylesheet\" type=\"text/css\" >" +
                "</head><body >" +
                "<div id=\"wrapper\">" +
                "<div class=\"container\">" +
                "<div class=\"container_inner\">" +
                "<div class=\"top_header\">" +
                "<div class=\"main-text\">" +
                "<div class=\"left02\">"));
        if (TemplateCatagory.profilepictirepath != null) {
            sb.append(String.format("<div class=\"img-about\"><img src=\"%s\" alt=\"\" /></div>", "file:///" + TemplateCatagory.profilepictirepath));
        }

        // User text is always passed as a format argument, never as the format string, so a "%"
        // inside it is printed as-is.
        try {
            sb.append(String.format("<h1 id=\"name\">%s</h1></div>", nameKey));
        } catch (Exception e) {

        }
        // Right-hand side of the header: phone, email and address each become a list item only
        // when non-empty.
        sb.append(String.format("<div class=\"right02\"><ul style=\"font-size: 12px; color: #fff; text-align: right; line-height: 18px; margin-top: 101px;\">"));
        try {
            if (!phoneKey.isEmpty()) {
                sb.append(String.format("<li>%s<i class=\"fa fa-phone-square\" style=\"margin-left: 10px; margin-right: 1px;font-size: 14px;\"></i></li>", phoneKey));
            }
        } catch (IndexOutOfBoundsException e) {
            Log.d("exception", e.getMessage());
        }

        if (!emailKey.isEmpty()) {
            sb.append(String.format("<li>%s<i class=\"fa fa-envelope\" style=\"margin-left: 10px;font-size: 13px;\"></i></li>", emailKey));
        }
        if (!addressKey.isEmpty()) {
            sb.append(String.format("<li>%s<i class=\"fa fa-globe\" style=\"margin-left: 10px; margin-right: 1px;font-size: 14px;\"></i></li>", addressKey));
        }

        // Closes the header and opens the left column. The left column holds objective,
        // experience, qualifications, projects and personal information, in that order.
        sb.append(String.format("</ul></div></div></div>" +
                "<div class=\"left\">" +
                "<div id=\"customer\">"));

        // The objective block is left out entirely when no objective text was saved.
        if (!objectiveKey.isEmpty()) {
            sb.append(String.format("<div id=\"sortObective\" class=\"sortItems\" data-sort='1'><div class=\"main-text\"><h3 class=\"careerobjective\">%s</h3><p id=\"objective\">%s</p></div></div>", ObjectivesTitle, objectiveKey));
        }



        // A section is emitted only when its list has entries, so an empty list adds neither
        // heading nor wrapper.
        if (experiences.size()!=0) {


            sb.append(String.format("<div id=\"sortWork\" class=\"sortItems\" data-sort='2'><div class=\"main-text experience\"><h3 class=\"hexperience\">%s</h3>", ExperienceTitle));
            for (Experience exp : experiences) {
                // With i starting at 0, the check lets through i = 0, 1 and 2. At most three
                // experiences are rendered; with five saved, the last two are skipped while the
                // loop still runs to the end.
                if (i <= 2) {

                    i = i + 1;
                    sb.append(String.format("<div class=\"common experience\"  id=\"work1\"><div class=\"left01\"><p><span id=\"orgfrom1\">%s</span> - <span id=\"orgto1\">%s</span></p></div><div class=\"right01\"><h4><span id=\"designation1\">%s</span></h4><h6><span id=\"organization1\"><span style=\"font-weight: normal; font-size:12px; color:#0c90cc;\">At </span>%s</span></h6>", exp.getStartDate(), exp.getEndDate(), exp.getDesignation(), exp.getCompanyname()));
                    if (!exp.getJobDescription().isEmpty()) {
                        // Descriptions longer than 120 characters are cut to their first 120 raw
                        // characters, and only then escaped. A 200-character description shows
                        // characters 0 to 119 with no marker that it was cut.
                        sb.append(String.format("<div class=\"text\">%s</div>", esc(exp.getJobDescription().length() > 120 ? exp.getJobDescription().substring(0, 120) : exp.getJobDescription())));
                    }

                    sb.append(String.format("</div></div>"));
                }
            }
            // Resets the shared counter so the next section again allows its full number of
            // entries.
            i = 0;
            sb.append(String.format("</div>\n" + "</div>\n"));
        }


        // Qualifications use the same three-entry cap, each showing a date range, degree and
        // institute.
        if (qualifications.size()!=0) {
            sb.append(String.format("<div id=\"sortEdu\" class=\"sortItems\" data-sort='3'><div class=\"main-text education\"><h3 class=\"heducation\">%s</h3><div class=\"edu\">", QualificationsTitle));

            for (Qualification qual : qualifications) {

                if (i <= 2) {
                    i = i + 1;
                    sb.append(String.format("<div class=\"common\" id=\"et1\"><div class=\"left01\"><p><span id=\"orgfrom2\">%s</span> - <span id=\"orgto2\">%s</span></p></div><div class=\"right01\"><h4 id=\"course1\">%s</h4><h6 id=\"university1\"><span style=\"font-weight: normal; font-size:12px; color:#0c90cc;\">From </span>%s</h6></div></div>"
                            , qual.getStartDate(), qual.getEndDate(), qual.getDegreeName(), qual.getInstituteName()));
                }
            }
            i = 0;
            sb.append(String.format("</div></div></div>"));
        }

        // Projects reuse the education markup and the three-entry cap. A URL line and a shortened
        // description are added only when present.
        if (projectsArrayList.size()!=0) {
            sb.append(String.format("<div id=\"sortEdu\" class=\"sortItems\" data-sort='3'><div class=\"main-text education\"><h3 class=\"heducation\">%s</h3><div class=\"edu\">", ProjectsTitle));

            for (Projects projects : projectsArrayList) {

                if (i <= 2) {
                    i = i + 1;
                    sb.append(String.format("<div class=\"common\" id=\"et1\"><div class=\"left01\"><p><span id=\"orgfrom2\">%s</span> - <span id=\"orgto2\">%s</span></p></div><div class=\"right01\"><h4 id=\"course1\">%s</h4>"
                            , projects.getStartDate(), projects.getEndDate(), projects.getProjectName()));
                    // The project URL is printed as plain text, not as a link.
                    if (!projects.getProjectUrl().isEmpty()) {
                        sb.append(String.format("<p style=\"font-weight: bold; font-size:12px; color:#0c90cc; margin-bottom: 0px;\">%s</p>", projects.getProjectUrl()));
                    }

                    if (!projects.getProjectDescription().isEmpty()) {
                        sb.append(String.format("<div class=\"text\">%s</div>", esc(projects.getProjectDescription().length() > 120 ? projects.getProjectDescription().substring(0, 120) : projects.getProjectDescription())));
                    }

                    sb.append(String.format("</div></div>"));
                }
            }
            i = 0;
            sb.append(String.format("</div></div></div>"));
        }


        // The personal block appears if at least one of these six fields is non-empty. Phone,
        // email and address are in the header and are not tested here.
        if (!fatherKey.isEmpty() || !dobKey.isEmpty() ||
                !nicKey.isEmpty() || !nationalityKey.isEmpty() ||
                !maritalstatusKey.isEmpty() || !religionKey.isEmpty()) {


            // Inside the block, each of the six fields adds its labelled row only when non-empty,
            // in this fixed order.
            sb.append(String.format("<div class=\"main-text\"><h3 class=\"hprofile\">%s</h3>", PersonalInfoTitle));
            sb.append(String.format("<ul>"));


            if (!fatherKey.isEmpty()) {

                sb.append(String.format("<li class=\"mydob\"><span>Father's Name</span><span style=\"font-weight:normal;\">%s</span></li>", fatherKey));

            }
            if (!dobKey.isEmpty()) {

                sb.append(String.format("<li class=\"mydob\"><span>Date Of Birth</span><span style=\"font-weight:normal;\">%s</span></li>", dobKey));

            }


            if (!nationalityKey.isEmpty()) {

                sb.append(String.format("<li class=\"mydob\"><span>Nationality</span><span style=\"font-weight:normal;\">%s</span></li>", nationalityKey));

            }

            if (!religionKey.isEmpty()) {

                sb.append(String.format("<li class=\"mydob\"><span>Religion</span><span style=\"font-weight:normal;\">%s</span></li>", religionKey));

            }

            if (!maritalstatusKey.isEmpty()) {

                sb.append(String.format("<li class=\"mydob\"><span>Marital Status</span><span style=\"font-weight:normal;\">%s</span></li>", maritalstatusKey));

            }

            if (!nicKey.isEmpty()) {

                sb.append(String.format("<li class=\"mydob\"><span>National ID Card</span><span style=\"font-weight:normal;\">%s</span></li>", nicKey));

            }


            sb.append(String.format("</ul></div>"));
        }
        // Closes the left column and opens the right. The right column holds achievements, skills,
        // interests and references.
        sb.append(String.format("</div></div>"));
        sb.append(String.format("<div class=\"right\">"));
//////////////////Achivements////////////////////////////////////////////////////////////////////////////////////////////
        if (achievemntsArrayList.size()!=0){
            // Achievements follow the three-entry cap. Each shows date, title and organisation,
            // plus a description cut to 120 characters when one exists.
            sb.append(String.format("<div id=\"sortEdu\" class=\"sortItems\" data-sort='3'><div class=\"main-text education\"><h3 class=\"heducation\">%s </h3><div class=\"edu\">",AchievementsTitle));

            for (Achievemnts achievemnts : achievemntsArrayList) {

                if (i <= 2) {
                    i = i + 1;
                    sb.append(String.format("<div class=\"common\" id=\"et1\"><div class=\"left01\"><p><span id=\"orgfrom2\">%s</span></p></div><div class=\"right01\"><h4 id=\"course1\">%s</h4><h6 id=\"university1\"><span style=\"font-weight: normal; font-size:12px; color:#0c90cc;\">From </span>%s</h6>"
                            , achievemnts.getAchiDate(), achievemnts.getAchiTitle(), achievemnts.getAchiOriginization()));



                    if (!achievemnts.getAchiDesc().isEmpty()) {
                        sb.append(String.format("<div class=\"text\">%s</div>", esc(achievemnts.getAchiDesc().length() > 120 ? achievemnts.getAchiDesc().substring(0, 120) : achievemnts.getAchiDesc())));
                    }

                    sb.append(String.format("</div></div>"));
                }
            }
            i = 0;
            sb.append(String.format("</div></div></div>"));
        }
////////////////////////////////Skills///////////////////////////////////
        if (managmentSkillss.size()!=0||technicalskills.size()!=0||languagesArrayList.size()!=0) {
            // The skills wrapper is shown if any of technical skills, management skills or
            // languages has entries. Its heading is fixed and, unlike the other sections, does not
            // read a text-change preference.
            sb.append(String.format("<div class=\"main-text\" style=\"margin-top: -15px;\"><h3 class=\"hskills\">SKILLS </h3><div class=\"skills\">"));

            if (technicalskills.size()!=0) {
                sb.append(String.format("<div class=\"skills-list\"><h6 style=\"margin-bottom: 10px; font-size: 14px;\">Technical Skills</h6>"));
                for (TechniqalSkills techniqalSkills : technicalskills) {

                    // Skill lists use i <= 3, which allows i = 0 to 3, so up to four items each.
                    if (i <= 3) {

                        i = i + 1;
                        // The same percentage sets the bar width and the label; "%%" prints a
                        // literal percent sign, so "80" gives width: 80% and the label 80%.
                        sb.append(String.format("<p class=\"skills-name\">%s</p><div class=\"skills-progress\"><div class=\"skill-bar-inner\" style=\"width: %s%%;\"></div><span>%s%%</span></div>", techniqalSkills.gettechniqalskill(), techniqalSkills.getSkillpercentage(), techniqalSkills.getSkillpercentage()));
                    }

                }
                i = 0;
                sb.append(String.format("</div>"));
            }


            if (managmentSkillss.size()!=0) {
                sb.append(String.format("<div class=\"skills-list\"><h6 style=\"margin-bottom: 10px; margin-top: 30px; font-size: 14px;\">Management Skills</h6>"));
                for (ManagmentSkills managmentSkills : managmentSkillss) {
                    // Up to four management skills, each printed with a trailing full stop.
                    if (i <= 3) {
                        i = i + 1;
                        sb.append(String.format("<div id=\"foi\" class=\"mgt_skills\"><i class=\"fa fa-check-square-o\" style=\"margin-right: 10px; margin-left: -22px; color: #0C90CC;\"></i>%s.</div>", managmentSkills.getManagmentskill()));
                    }
                }
                i = 0;
                sb.append(String.format("</div>"));
            }
            if (languagesArrayList.size()!=0) {
                sb.append(String.format("<div class=\"skills-list\"><h6 style=\"margin-bottom: 10px; margin-top: 20px; font-size: 14px;\">Communication Skills</h6>"));
                for (Languages languages : languagesArrayList) {

                    // Languages form the third sub-list, up to four items, each with its
                    // proficiency text under the name.
                    if (i <= 3) {
                        i = i + 1;
                        sb.append(String.format("<div class=\"left02\"><div id=\"foi\" class=\"mgt_skills\"><h5 class=\"skills-name\"><i class=\"fa fa-check-square-o\" style=\"margin-right: 10px; margin-left: -22px; color: #0C90CC;\"></i>%s<p style=\"color: black; font-weight: normal; font-size: 12px; margin-top: -5px; margin-left: -26px;\">%s</p></h5></div></div>", languages.getLanguage(), languages.getExperties()));
                    }
                }
                i = 0;
                sb.append(String.format("</div>"));
            }

            sb.append(String.format("</div></div>"));
        }
///////////////////Intersts//////////////////////////////////////////////////////////////////////////////////////////////
        if (interestsList.size()!=0) {
            sb.append(String.format("<div class=\"main-text\" style=\"margin-top: -15px;\"><h3  class=\"interests hinterest\">%s</h3>",InterestsTitle));
            for (Interests interests : interestsList) {
                // Interests are capped at four, using the same i <= 3 check.
                if (i <= 3) {
                    i = i + 1;
                    sb.append(String.format("<div class=\"left02\"><div id=\"foi\" class=\"interests_val\">%s</div></div>",interests.getinterestname()));
                }
            }
            i = 0;
            sb.append(String.format("</div>"));
        }

      ///////////////////////////////References/////////////////////////////////////////////////////////////////////////////////////////////////////////

        if (TemplateCatagory.demand || referanceArrayList.size()!=0) {
            // The references wrapper opens if demand is set or at least one reference exists; the
            // matching check further down closes it under the same condition.
            sb.append(String.format("<div class=\"main-text\"><h3  class=\"hreference reference\">%s</h3>",ReferenceTitle));
        }


        // When TemplateCatagory.demand is set, the reference entries are replaced by the "Request
        // On Demand" notice. The References heading above is left out when demand is not set and
        // the list is empty.
        if (!TemplateCatagory.demand)
        {
            for (Referance referance : referanceArrayList)
            {
                // i <= 1 allows i = 0 and 1, so at most two references are rendered.
                if (i <= 1)
                {
                    i = i + 1;
                    sb.append(String.format("<div class=\"references\"><h4 id=\"course2\">%s</h4>", referance.getReferanceName()));

                    // The designation-at-organisation line needs both values. If either is empty,
                    // the line is dropped and the other value is not shown.
                    if (!referance.getReferanceOrginization().isEmpty() && !referance.getRaferanceDesignation().isEmpty()) {
                        sb.append(String.format("<h6 id=\"university2\">%s<span style=\"font-weight: bold; font-size:14px; color:#0c90cc;\">At </span>%s</h6>", referance.getRaferanceDesignation(), referance.getReferanceOrginization()));
                    }
                    sb.append(String.format("<ul style=\"margin-top: 3px;\">"));
                    if (!referance.getReferanceEmail().isEmpty()) {
                        sb.append(String.format("<li class=\"mydob\"><span>Email Address :</span><span style=\"font-weight: normal;\">%s</span></li>", referance.getReferanceEmail()));
                    }



                    // The contact number row is written for every rendered reference, even when
                    // the phone text is empty, and it closes that reference's list and block.
                    sb.append(String.format("<li class=\"mydob\"><span>Contact Number :</span><span style=\"font-weight: normal;\">%s</span></li></ul></div>", referance.getReferancePhone()));

                }
            }
            i = 0;
        }
        else {
            if (TemplateCatagory.demand) {
                sb.append(String.format("<h2>Request On Demand</h2>\n"));
            }
        }
        // Uses the same condition as the opening check, so the wrapper's div is closed only when
        // it was opened.
        if (TemplateCatagory.demand || referanceArrayList.size()!=0) {
            sb.append(String.format("</div>"));
        }
        sb.append(String.format("</div>"));
        ///referance insert End//////
        sb.append(String.format("</div></div></div></div></body></html>"));


        webView.loadDataWithBaseURL("file:///", sb.toString(), "text/html", "utf-8", null);
    }

    /**
     * Moves the four action buttons up by increasing dimension offsets so they stack above fab,
     * and records the open state.
     */
    private void showFABMenu() {

        isFABOpen = true;
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));
    }

    /**
     * Returns every action button to its resting position and clears the open flag.
     */
    private void closeFABMenu() {
        isFABOpen = false;
        downloadfab.animate().translationY(0);
        emailfab.animate().translationY(0);
        sharefab.animate().translationY(0);
        videofab.animate().translationY(0);
    }

    /**
     * Back closes an open button menu first; only when the menu is closed does it leave the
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
     * Returns true when writing to external storage is allowed. On API 23 to 32 it checks the
     * runtime grant. If there is no grant it starts a permission request with code 1 and returns
     * false immediately, without waiting for the user's answer, so the caller shows a toast and
     * does nothing else. Below API 23 the install-time grant is enough. From API 33 the legacy
     * write permission is never granted, and the app-specific directory used here needs none.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted", "Permission is granted");
                return true;
            } else {

                Log.v("Revoked", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation, and not needed on sdk>=33
            Log.v("Granted", "Permission is granted");
            return true;
        }
    }

    /**
     * Sizes the banner before requesting it; getAdSize needs the window, so this runs after the
     * content view is set.
     */
    private void loadBanner(AdView adView) {
        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();

        adView.setAdSize(getAdSize());

        // Start loading the ad in the background.
        adView.loadAd(adRequest);



    }

    // Determine the screen width (less decorations) to use for the ad width.
    private AdSize getAdSize() {
        // The adaptive size takes the width in density-independent pixels. For example, 1080
        // pixels at density 2.75 gives 392 after the int cast truncates 392.7.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Starts an asynchronous interstitial load. On success the ad goes into the static MainPage
     * slot, where the next show step in onCreate or the download handler finds it. On failure the
     * slot is cleared, so those steps skip showing.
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

    /**
     * Destroys the banner only when one was created; with ads disabled mAdView stays null.
     */
    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

}
