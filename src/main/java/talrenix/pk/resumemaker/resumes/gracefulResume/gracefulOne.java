/*
 * Builds and shows a one-page resume: on creation the activity reads the user's saved resume
 * sections from shared preferences, passes each stored string through esc, and assembles an HTML
 * page that a WebView renders with a bundled stylesheet and icons. Section titles come from a
 * second preferences file, with English defaults when nothing custom is stored. A floating button
 * opens a small menu whose buttons hand the WebView to Downloadandshare for printing, emailing or
 * sharing, each behind a storage permission check. Unless the stored "key" value is 2, the
 * activity shows a preloaded interstitial held in a static field of MainPage, preloads the next
 * one, and loads an adaptive banner.
 */
package talrenix.pk.resumemaker.resumes.gracefulResume;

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
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import static talrenix.pk.resumemaker.utils.HtmlText.esc;

/**
 * The whole page is built once in onCreate; later interaction only moves the menu buttons or
 * passes the already rendered WebView to the download and share helper.
 */
public class gracefulOne extends Activity {
    WebView webView;
    FloatingActionButton fab, downloadfab, emailfab,sharefab,videofab;
    /**
     * Read by the main button and by the back handler to decide whether to open or close the menu;
     * only showFABMenu and closeFABMenu change it.
     */
    boolean isFABOpen = false;
    private AdView mAdView;
    SharedPreferences sharedPreferences;
    /**
     * Read once from the default preferences under "key" with 0 as fallback; the value 2 turns off
     * every interstitial and banner, and the value is also forwarded to the email and share
     * helpers.
     */
    int savedValue;
    /**
     * Filled from getExternalFilesDirs in onCreate; only element 0 is ever used, as the output
     * folder for printing, emailing and sharing.
     */
    File[] directory;
    Downloadandshare downloadandshare = new Downloadandshare();
    Activity activity = this;
    /**
     * Shared cap counter for every section loop in onCreate: each loop counts the entries it has
     * written and resets it to 0 afterwards, so the next section starts its own cap from zero.
     */
    int i = 0;
    /**
     * These titles are static, so they keep the last loaded values across instances; onCreate
     * overwrites each of them before any markup is built.
     */
    static String ExperienceTitle;
    static String QualificationsTitle;
    static String InterestsTitle;
    static String ProjectsTitle;
    static String PersonalInfoTitle;
    static String AchievementsTitle;
    static String ReferenceTitle;
    static String ObjectivesTitle;
    /**
     * Each list holds escaped copies of the stored entries, filled in onCreate and read only while
     * the HTML is assembled.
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
     * Switches the WebView between a desktop-like and the default user agent, always enables DOM
     * storage, file and content access and pinch zoom without on-screen controls, then reloads so
     * the new settings take effect.
     */
    public void setDesktopMode(WebView webView, boolean enabled) {
        String newUserAgent = webView.getSettings().getUserAgentString();
        if (enabled) {
            try {
                String ua = webView.getSettings().getUserAgentString();
                // Cuts out the first parenthesised part of the agent string, brackets included;
                // for "Mozilla/5.0 (Linux; Android 13) AppleWebKit" that is "(Linux; Android 13)",
                // which the next line swaps for "(X11; Linux x86_64)".
                String androidOSString = webView.getSettings().getUserAgentString().substring(ua.indexOf("("), ua.indexOf(")") + 1);
                newUserAgent = webView.getSettings().getUserAgentString().replace(androidOSString, "(X11; Linux x86_64)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Passing null to setUserAgentString makes the WebView fall back to its built-in
            // default agent.
            newUserAgent = null;
        }
        webView.getSettings().setUserAgentString(newUserAgent);
        // Wide viewport and overview mode follow the flag, so desktop mode lays the page out at a
        // wide width and zooms out to fit the screen.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_one);
        // The folder is the DCIM subfolder "ResumeMaker" inside the app's external files area.
        directory = ContextCompat.getExternalFilesDirs(gracefulOne.this, Environment.DIRECTORY_DCIM +"/ResumeMaker/");
        sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext());
        savedValue = sharedPreferences.getInt("key", 0);

        JSONObject tags = new JSONObject();
        try {
            // A fixed tag is sent to OneSignal every time this page opens.
            tags.put("GRACEFUL", "GRACEFUL");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OneSignal.sendTags(tags);

        // Every ad step sits behind this check, so when savedValue is 2 neither an interstitial
        // nor a banner is created.
        if (savedValue != 2) {

            if (MainPage.interstial_id_webiew != null) {
                // The preloaded interstitial is shown and the shared field cleared so it cannot be
                // shown a second time, then a fresh one is requested to refill the field.
                MainPage.interstial_id_webiew.show(gracefulOne.this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();
            } else {
                InitWebViewAds();
            }
            // The banner view is built in code and placed into the layout's container before
            // loadBanner sizes and loads it.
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
        webView = findViewById(R.id.webView);

// change text
        AppSettings.textchangeSharedPreferences = getSharedPreferences("textchangeprefs", 0);
        SharedPreferences.Editor editorpersonalchange = AppSettings.textchangeSharedPreferences.edit();

        // Each title uses the custom text stored in textchangeprefs, passed through esc, when it
        // is non-empty, and otherwise a fixed English default; for example an empty
        // "objectiveschangetextPref" gives "Objectives".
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


        // The main button only toggles the menu; the other buttons stay reachable only while they
        // are moved out by showFABMenu.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFABOpen) {
                    showFABMenu();
                } else {
                    closeFABMenu();
                }
            }
        });

        // Download sends a tag, then shows or reloads the interstitial under the same savedValue
        // rule as onCreate, and only then starts the print job.
        downloadfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                JSONObject tags = new JSONObject();
                try {
                    tags.put("ELEGANTONEPAGE", "ELEGANTONEPAGE");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                OneSignal.sendTags(tags);

                if (savedValue != 2) {
                    if (MainPage.interstial_id_webiew != null) {
                        MainPage.interstial_id_webiew.show(gracefulOne.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();
                    } else {
                        InitWebViewAds();
                    }
                }
                // When the permission is missing, the check itself asks for it and returns false,
                // so this tap only shows a message and the user must tap again after granting.
                if (isStoragePermissionGranted()) {
                    downloadandshare.createWebPrintJob(directory[0], activity, webView);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Opens a fixed video address with ACTION_VIEW, leaving the choice of app to the system.
        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo"));
                startActivity(i);
            }
        });

        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStoragePermissionGranted()) {
                    // Email and share both pass savedValue along with the output folder and the
                    // rendered WebView.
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

        // The personal data preferences object is stored in a static field of TemplateCatagory, so
        // other screens that read that field see this instance.
        TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, 0);
        SharedPreferences.Editor editorpersonalinfo = TemplateCatagory.personalInfoSharedPreferences.edit();
        // Each personal field is read with an empty default and passed through esc; empty values
        // later suppress their lines in the page.
        String nameKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nameKey", ""));
        String fatherKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey", ""));
        String dobKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("dobKey", ""));
        String addressKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("addressKey", ""));
        String cityKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey", ""));
        String nicKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nicKey", ""));
        String maritalstatusKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey", ""));
        String genderKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("religionKey", ""));
        String phoneKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey", ""));
        String emailKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("emailKey", ""));
        String websiteKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey", ""));
        String ObjectiveKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey", ""));

        Gson gson = new Gson();
        String experiencejson = TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", "");
        Type type = new TypeToken<List<Experience>>() {
        }.getType();
        // Gson returns null for the empty default string, so the null check below treats a missing
        // key as an empty section.
        List<Experience> experiencesArray = gson.fromJson(experiencejson, type);

        if (experiencesArray != null) {
            for (int j = 0; j < experiencesArray.size(); j++) {
                // Each entry is rebuilt with every text field passed through esc, so no stored
                // text reaches the HTML unprocessed.
                Experience experience = new Experience(
                        esc(experiencesArray.get(j).getCompanyname()),
                        esc(experiencesArray.get(j).getDesignation()),
                        esc(experiencesArray.get(j).getStartDate()),
                        esc(experiencesArray.get(j).getEndDate()),
                        esc(experiencesArray.get(j).getJobDescription()));
                experiences.add(experience);
            }
        }

        Gson gsonmanagment = new Gson();

        String managmentSkill = TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", "");
        Type managmentskillstype = new TypeToken<List<ManagmentSkills>>() {
        }.getType();
        List<ManagmentSkills> manSkillsArrayList = gsonmanagment.fromJson(managmentSkill, managmentskillstype);

        if (manSkillsArrayList != null) {
            for (int j = 0; j < manSkillsArrayList.size(); j++) {
                ManagmentSkills managmentSkills = new ManagmentSkills(
                        esc(manSkillsArrayList.get(j).getManagmentskill()));
                managmentSkillss.add(managmentSkills);
            }
        }

        Gson gsonqualification = new Gson();

        String qualificationjson = TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", "");
        Type typequalification = new TypeToken<List<Qualification>>() {
        }.getType();
        List<Qualification> qualificationArrayList = gsonqualification.fromJson(qualificationjson, typequalification);

        if (qualificationArrayList != null) {
            for (int j = 0; j < qualificationArrayList.size(); j++) {
                Qualification qualification = new Qualification(
                        esc(qualificationArrayList.get(j).getDegreeName()),
                        esc(qualificationArrayList.get(j).getInstituteName()),
                        esc(qualificationArrayList.get(j).getStartDate()),
                        esc(qualificationArrayList.get(j).getEndDate()));
                qualifications.add(qualification);
            }
        }
        Gson gsonkills = new Gson();

        String technicalskillsjson = TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", "");
        Type typetechnical = new TypeToken<List<TechniqalSkills>>() {
        }.getType();
        // The skill percentage is escaped too, because it is later written straight into the CSS
        // width of the progress bar.
        List<TechniqalSkills> miscellaneousSkillsArrayList = gsonkills.fromJson(technicalskillsjson, typetechnical);

        if (miscellaneousSkillsArrayList != null) {
            for (int j = 0; j < miscellaneousSkillsArrayList.size(); j++) {
                TechniqalSkills misSkills = new TechniqalSkills(
                        esc(miscellaneousSkillsArrayList.get(j).gettechniqalskill()),
                        esc(miscellaneousSkillsArrayList.get(j).getSkillpercentage()));
                technicalskills.add(misSkills);
            }
        }

        Gson gsoninterest = new Gson();

        String interests = TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", "");
        Type interesttype = new TypeToken<List<Interests>>() {
        }.getType();
        List<Interests> interestsArrayListarray = gsoninterest.fromJson(interests, interesttype);

        if (interestsArrayListarray != null) {
            for (int j = 0; j < interestsArrayListarray.size(); j++) {
                Interests interest = new Interests(
                        esc(interestsArrayListarray.get(j).getinterestname()));
                interestsList.add(interest);
            }
        }

        Gson gsonproject = new Gson();

        String projcetjson = TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", "");
        Type typeprojcet = new TypeToken<List<Projects>>() {
        }.getType();
        List<Projects> projectsArray = gsonproject.fromJson(projcetjson, typeprojcet);

        if (projectsArray != null) {
            for (int j = 0; j < projectsArray.size(); j++) {
                Projects projectsss = new Projects(
                        esc(projectsArray.get(j).getProjectName()),
                        esc(projectsArray.get(j).getProjectDescription()),
                        esc(projectsArray.get(j).getStartDate()),
                        esc(projectsArray.get(j).getEndDate()),
                        esc(projectsArray.get(j).getProjectUrl()));
                projectsArrayList.add(projectsss);
            }
        }

        Gson gsonachiev = new Gson();

        String achievejson = TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", "");
        Type typeachievemnts = new TypeToken<List<Achievemnts>>() {
        }.getType();
        List<Achievemnts> achievemntsArray = gsonachiev.fromJson(achievejson, typeachievemnts);

        if (achievemntsArray != null) {
            for (int j = 0; j < achievemntsArray.size(); j++) {
                Achievemnts achievemnts = new Achievemnts(
                        esc(achievemntsArray.get(j).getAchiTitle()),
                        esc(achievemntsArray.get(j).getAchiDate()),
                        esc(achievemntsArray.get(j).getAchiOriginization()),
                        esc(achievemntsArray.get(j).getAchiDesc()));
                achievemntsArrayList.add(achievemnts);
            }
        }

        Gson gsonlanguage = new Gson();

        String languagejson = TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", "");
        Type typelanguage = new TypeToken<List<Languages>>() {
        }.getType();
        List<Languages> languagesArray = gsonlanguage.fromJson(languagejson, typelanguage);

        if (languagesArray != null) {
            for (int j = 0; j < languagesArray.size(); j++) {
                // The language expertise is copied without esc because it is only compared against
                // fixed strings below and never written into the page.
                Languages languages = new Languages(
                        esc(languagesArray.get(j).getLanguage()),
                        languagesArray.get(j).getExperties());
                languagesArrayList.add(languages);
            }
        }
        Gson gsonreference = new Gson();

        String referencejson = TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", "");
        Type typereferance = new TypeToken<List<Referance>>() {
        }.getType();
        List<Referance> referanceArrrayList = gsonreference.fromJson(referencejson, typereferance);

        if (referanceArrrayList != null) {
            for (int j = 0; j < referanceArrrayList.size(); j++) {
                Referance referenceadd = new Referance(
                        esc(referanceArrrayList.get(j).getReferanceName()),
                        esc(referanceArrrayList.get(j).getRaferanceDesignation()),
                        esc(referanceArrrayList.get(j).getReferancePhone()),
                        esc(referanceArrrayList.get(j).getReferanceEmail()),
                        esc(referanceArrrayList.get(j).getReferanceOrginization()));
                referanceArrayList.add(referenceadd);
            }
        }


        // Desktop mode is applied before the markup is loaded, so the page is laid out with the
        // wide viewport.
        setDesktopMode(webView, true);
        StringBuilder sb = new StringBuilder();
        // Opens the first container, the header block holding the picture and name; the stylesheet
        // and icons come from the app's assets under gracefulone.
        sb.append(String.format("<!DOCTYPE html><html><head><title>CV</title><meta charset=\"UTF-8\"><link href=\"file:///android_asset/gracefulone/css/style.css\" rel=\"stylesheet\" type=\"text/css\"/></head><body topmargin=\"10px\" leftmargin=\"30px\" marginheight=\"20px\" marginwidth=\"30px\"><div class=\"container\"><div class=\"profile\">"));
        if (TemplateCatagory.profilepictirepath != null) {
            String file = "file:///" + TemplateCatagory.profilepictirepath;
            sb.append(String.format("<img src=\"%s\" width=\"90px\" height=\"90px\" alt=\"dp\" align=\"left\"/>", file));
        }
        sb.append(String.format("<h2>%s</h2></div>", nameKey));
        sb.append(String.format("<div class=\"profile2\">"));
        // The objective block, with its customizable title, is written only when objective text
        // exists.
        if(!ObjectiveKey.isEmpty()) {
            sb.append(String.format("<h2>%s</h2><p>%s</p>", ObjectivesTitle, ObjectiveKey));
        }
        sb.append(String.format("</div></div>"));
        //Technical Skills
        sb.append(String.format("<div class=\"container\"><div class=\"row\"><div class=\"expo\">"));
        // Skills section with a fixed heading; the check i<=3 lets the first four skills through,
        // so a fifth or later skill is skipped.
        if (technicalskills.size() != 0) {
            sb.append(String.format("<div class=\"one\"><img src=\"file:///android_asset/gracefulone/img/config.png\" alt=\"skills\"/></div><div class=\"two\"><h3>PROFESSIONAL SKILLS</h3></div>"));
            for (TechniqalSkills technicalskill : technicalskills) {
                if(i<=3) {
                    i++;
                    // The percentage fills the width, so a stored "80" gives style width:80%; the
                    // doubled percent sign in the format produces one literal percent sign.
                    sb.append(String.format("<h4>%s</h4><div class=\"progress\"><div class=\"progress-bar\" role=\"progressbar\" aria-valuenow=\"90\" aria-valuemin=\"0\" aria-valuemax=\"100\" style=\"width:%s%%\"></div></div>", technicalskill.gettechniqalskill(), technicalskill.getSkillpercentage()));
                }
            }
            i=0;
        }

        //Language
        if (languagesArrayList.size() != 0) {
            // Languages section with a fixed heading; i<=1 caps it at the first two languages.
            sb.append(String.format("<div class=\"languageone\"><img src=\"file:///android_asset/gracefulone/img/languages.png\" alt=\"language\"/></div><div class=\"languagetwo\"><h3 id=\"head\">LANGUAGES</h3></div>"));
            for (Languages languages : languagesArrayList) {
                if(i<=1) {
                    i++;
                    sb.append(String.format("<h4>%s</h4><div class=\"progress\">", languages.getLanguage()));
                    // Expertise maps to bar width: Basic 50%, Intermediate 75%, Expert 100%; any
                    // other value leaves an empty progress container with no bar.
                    if (languages.getExperties().equals("Basic")) {
                        sb.append(String.format("<div class=\"progress-bar\" role=\"progressbar\" aria-valuenow=\"50\" aria-valuemin=\"0\" aria-valuemax=\"100\" style=\"width:50%%\"></div>"));
                    } else if (languages.getExperties().equals("Intermediate")) {
                        sb.append(String.format("<div class=\"progress-bar\" role=\"progressbar\" aria-valuenow=\"75\" aria-valuemin=\"0\" aria-valuemax=\"100\" style=\"width:75%%\"></div>"));
                    } else if (languages.getExperties().equals("Expert")) {
                        sb.append(String.format("<div class=\"progress-bar\" role=\"progressbar\" aria-valuenow=\"100\" aria-valuemin=\"0\" aria-valuemax=\"100\" style=\"width:100%%\"></div>"));
                    }
                    sb.append(String.format("</div>"));
                }
            }
            i=0;
        }

        //Interest
        if (interestsList.size() != 0) {
            // Interests use the customizable title and are capped at four list items by i<=3.
            sb.append(String.format("<div class=\"languageone\"><img src=\"file:///android_asset/gracefulone/img/interests.png\" alt=\"language\"></div><div class=\"languagetwo\"><h3 id=\"head\">%s</h3> </div>",InterestsTitle));
            sb.append(String.format("<ul class=\"interests\">"));
            for (Interests interest : interestsList) {
                if(i<=3) {
                    i++;
                    sb.append(String.format("<li>%s</li>", interest.getinterestname()));
                }
            }
            i=0;
            sb.append(String.format("</ul>"));
        }
        // Closes the left column that holds skills, languages and interests.
        sb.append(String.format("</div>"));

        //Experience
        sb.append(String.format("<div class=\"detail col-lg-8\">"));
        // Experience opens the wider detail column; i<=1 limits it to the first two jobs, each
        // with a date range, designation strip and company line.
        if (experiences.size() != 0) {
            sb.append(String.format("<div class=\"experienceone\"><img src=\"file:///android_asset/gracefulone/img/bag.png\" alt=\"bag\"/></div><div class=\"experiencetwo\"><h2>%s</h2></div><div class=\"abc\">",ExperienceTitle));
            for (Experience experience : experiences) {
                if(i<=1) {
                    i++;
                    sb.append(String.format("<div class=\"container c\"><div class =\"row\"><div class=\"col-lg-10\"><div class=\"date\">%s - %s</div></div>", experience.getStartDate(), experience.getEndDate()));
                    sb.append(String.format("<div class=\"col-lg-2\"><div class=\"strip\">%s</div></div></div></div>", experience.getDesignation()));
                    sb.append(String.format("<h3><strong>AT</strong> %s</h3>", experience.getCompanyname()));
                    // The job description paragraph is written only when the description is
                    // non-empty.
                    if(!experience.getJobDescription().isEmpty()) {
                        sb.append(String.format("<p>%s</p>", experience.getJobDescription()));
                    }
                }
            }
            i=0;
            sb.append(String.format("</div>"));
        }


        if (qualifications.size() != 0) {
            // Qualifications are capped at three entries by i<=2, each showing dates, degree and
            // institute.
            sb.append(String.format("<div class=\"educationone\"><img src=\"file:///android_asset/gracefulone/img/cap.png\" alt=\"cap\"/></div><div class=\"educationtwo\"><h2 id=\"f\">%s</h2></div><div class=\"abcqualifiacation\">",QualificationsTitle));
            for (Qualification qualification : qualifications) {
                if(i<=2) {
                    i++;
                    sb.append(String.format("<div class=\"container c\"><div class =\"row\"><div class=\"col-lg-10\"><div class=\"date\">%s - %s</div></div><div class=\"col-lg-2\"><div class=\"strip s\">%s</div></div></div></div><h5 class=\"textqualifiacation\"><strong>AT</strong> %s</h5>", qualification.getStartDate(), qualification.getEndDate(), qualification.getDegreeName(), qualification.getInstituteName()));
                }
            }
            i=0;
            sb.append(String.format("</div>"));
        }

        //Achievements
        if (achievemntsArrayList.size() != 0) {
            // Achievements show only the first entry, since i<=0 is true just once.
            sb.append(String.format("<div class=\"educationone\"><img src=\"file:///android_asset/gracefulone/img/achievements.png\" alt=\"victory\"/></div><div class=\"educationtwo\"><h2 id=\"a\">%s</h2></div><div class=\"abcqualifiacation\">",AchievementsTitle));
            for (Achievemnts achievemnts : achievemntsArrayList) {
                if(i<=0) {
                    i++;
                    sb.append(String.format("<div class=\"container c\"><div class =\"row\"><div class=\"col-lg-10\"><div class=\"date\">%s</div></div><div class=\"col-lg-2\"><div class=\"strip s\">%s</div></div></div></div><h3><strong>AT</strong> %s</h3>", achievemnts.getAchiDate(), achievemnts.getAchiTitle(), achievemnts.getAchiOriginization()));
                    if(!achievemnts.getAchiDesc().isEmpty()) {
                        sb.append(String.format("<p>%s</p>", achievemnts.getAchiDesc()));
                    }
                }
            }
            i=0;
            sb.append(String.format("</div>"));
        }else {
            // With no achievements a fixed 320px spacer takes their place in the detail column.
            sb.append(String.format("<div class=\"ar\" style=\"height: 320px;\"></div>"));
        }

        // Closes the detail column opened before the experience section.
        sb.append(String.format("</div>"));

        //Personal Info


        sb.append(String.format("<div class=\"container\"><div class=\"row\"><div class=\"info col-lg-4\"><h4 class=\"headercontact\">%s</h4>",PersonalInfoTitle));
        // Only phone, email and address appear in the contact block, and each is written only when
        // non-empty.
        if(!phoneKey.isEmpty()) {
            sb.append(String.format("<h4>%s</h4>", phoneKey));
        }
        if(!emailKey.isEmpty()) {
            sb.append(String.format("<h4>%s</h4>", emailKey));
        }
        if(!addressKey.isEmpty()) {
            sb.append(String.format("<h4>%s</h4>", addressKey));
        }

        sb.append(String.format("</div>"));
        sb.append(String.format("</div>"));
        sb.append(String.format("</div>"));
        sb.append(String.format("</body></html>"));


        // The file base URL puts the page in the file origin, which together with file access
        // enabled in setDesktopMode lets the asset stylesheet, icons and the profile picture load.
        webView.loadDataWithBaseURL("file:///", sb.toString(), "text/html", "utf-8", null);
    }

    /**
     * Moves the four action buttons upward by increasing dimension values so they stack above the
     * main button.
     */
    private void showFABMenu() {
        isFABOpen = true;
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));
    }

    /**
     * Returns all four buttons to their resting position under the main button.
     */
    private void closeFABMenu() {
        isFABOpen = false;
        downloadfab.animate().translationY(0);
        emailfab.animate().translationY(0);
        sharefab.animate().translationY(0);
        videofab.animate().translationY(0);
    }

    /**
     * Back first closes an open menu; only a second press, with the menu closed, leaves the
     * activity.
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
     * Runtime checking is done only from API 23 up to but not including API 33; outside that range
     * the method returns true without asking.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted", "Permission is granted");
                return true;
            } else {

                Log.v("Revoked", "Permission is revoked");
                // The request uses code 1, but this activity does not override
                // onRequestPermissionsResult, so a grant takes effect only on the next tap.
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation, and the app folder needs none from sdk 33
            Log.v("Granted", "Permission is granted");
            return true;
        }
    }


    /**
     * The adaptive size must be set on the view before loadAd is called.
     */
    private void loadBanner(AdView addview) {
        AdRequest adRequest =
                new AdRequest.Builder().build();

        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        addview.setAdSize(adSize);


        // Start loading the ad in the background.
        addview.loadAd(adRequest);
    }

    /**
     * The ad width is the screen width in density-independent units; for example 1080 pixels at
     * density 2.75 gives 392.7, truncated to 392.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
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
     * Requests a new interstitial and stores it in the shared MainPage field, which onCreate and
     * the download button read and clear after showing.
     */
    private void InitWebViewAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(gracefulOne.this, getString(R.string.interstial_id_webiew), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                MainPage.interstial_id_webiew = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // On failure the field is cleared, so the next show check finds null and only a
                // new load is started.
                MainPage.interstial_id_webiew = null;
            }
        });
    }

    /**
     * The banner view exists only when ads were enabled in onCreate, so it is checked for null
     * before being destroyed.
     */
    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
