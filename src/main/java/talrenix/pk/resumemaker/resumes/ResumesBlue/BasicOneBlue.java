/*
 * Builds a resume page as HTML from values saved in shared preferences and shows it in a WebView,
 * with floating buttons to download, email or share it, plus banner and interstitial ads. onCreate
 * does all the work in a fixed order: ad setup unless the stored "key" value is 2, button wiring,
 * section titles from the "textchangeprefs" file, personal fields and nine JSON lists decoded with
 * Gson, then a StringBuilder filled section by section and loaded into the WebView. The download,
 * email and share handlers pass directory[0], the activity, the WebView and, for email and share,
 * savedValue to a Downloadandshare helper, each only after isStoragePermissionGranted returns
 * true. InitWebViewAds keeps an interstitial in a static field on MainPage so the next show call,
 * here or on a later download click, finds one already loaded.
 */
package talrenix.pk.resumemaker.resumes.ResumesBlue;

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
 * Activity that renders one resume template; all state lives in instance fields except the section
 * titles, which are static and rewritten on every onCreate.
 */
public class BasicOneBlue extends Activity {


    /**
     * Default shared preferences of the app, read once in onCreate only to fetch savedValue.
     */
    SharedPreferences sharedPreferences;
    /**
     * Value stored under "key" (0 when absent); 2 turns off both banner and interstitial ads, and
     * the value is also handed to the email and share helpers.
     */
    int savedValue;


    ////FAB
    FloatingActionButton fab, downloadfab, emailfab, sharefab,videofab;

    ///share/download
    Downloadandshare downloadandshare = new Downloadandshare();
    /**
     * Result of getExternalFilesDirs for the DCIM/ResumeMaker subpath; only element 0, the primary
     * external volume, is passed to the export helpers.
     */
    File[] directory;
    /**
     * Created only when ads are enabled, so it stays null when savedValue is 2; onDestroy checks
     * for that.
     */
    private AdView mAdView;
    /**
     * True while the four secondary buttons are fanned out above the main button; only showFABMenu
     * and closeFABMenu change it, and back press and the main button read it.
     */
    boolean isFABOpen = false;

    /**
     * Sets the flag, then slides each secondary button upward by its own dimension resource so
     * they stack at growing offsets above the main button.
     */
    private void showFABMenu() {
        isFABOpen = true;
        // Negative translationY moves a view up from its layout position, so the larger dimension
        // places a button higher.
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));
    }

    /**
     * Clears the flag and animates every secondary button back to translationY 0, its layout
     * position behind the main button.
     */
    private void closeFABMenu() {
        isFABOpen = false;
        downloadfab.animate().translationY(0);
        emailfab.animate().translationY(0);
        sharefab.animate().translationY(0);
        videofab.animate().translationY(0);
    }

    /**
     * Back press first collapses an open button menu and keeps the activity; only a back press
     * with the menu closed finishes it.
     */
    @Override
    public void onBackPressed() {
        if (!isFABOpen) {
            super.onBackPressed();
        } else {
            closeFABMenu();
        }
    }

    //// WebView
    WebView webView;

    /////////////////// Section titles
    static String ObjectivesTitle, QualificationsTitle, InterestsTitle, ProjectsTitle, PersonalInfoTitle, ExperienceTitle, ReferenceTitle, AchievementsTitle;

    /////Lists restored from shared prefs

    private List<Experience> experiences = new ArrayList<>();
    /**
     * Filled in onCreate with copies of the decoded entries whose fields are passed through esc;
     * the HTML builder reads only these lists. Instance fields start empty, so each new activity
     * builds from scratch.
     */
    private List<ManagmentSkills> managmentSkillss = new ArrayList<>();
    private List<TechniqalSkills> technicalskills = new ArrayList<>();
    private List<Qualification> qualifications = new ArrayList<>();
    private List<Interests> interestsList = new ArrayList<>();
    private List<Projects> projectsArrayList = new ArrayList<>();
    private List<Achievemnts> achievemntsArrayList = new ArrayList<>();
    private List<Languages> languagesArrayList = new ArrayList<>();
    private List<Referance> referanceArrayList = new ArrayList<>();


    ////////Activity
    Activity activity = this;

    //////Desktop Mode
    public void setDesktopMode(WebView webView, boolean enabled) {
        // Starts with the current agent, so if parsing below throws, the unchanged agent is
        // applied again instead of a partial string.
        String newUserAgent = webView.getSettings().getUserAgentString();
        if (enabled) {
            try {
                String ua = webView.getSettings().getUserAgentString();
                // Takes the text from the first "(" to the first ")" inclusive, e.g. "(Linux;
                // Android 10; K)" out of a mobile agent, and swaps it for a desktop Linux token so
                // pages serve their wide layout; a missing parenthesis makes substring throw,
                // which the catch absorbs.
                String androidOSString = webView.getSettings().getUserAgentString().substring(ua.indexOf("("), ua.indexOf(")") + 1);
                newUserAgent = webView.getSettings().getUserAgentString().replace(androidOSString, "(X11; Linux x86_64)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A null agent makes WebSettings fall back to the system default agent, which undoes
            // desktop mode.
            newUserAgent = null;
        }

        webView.getSettings().setUserAgentString(newUserAgent);
        // Wide viewport and overview mode follow the flag, so the page is laid out at desktop
        // width and then zoomed out to fit the screen.
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        // Reloads so the new settings apply to what is shown; onCreate calls this before any
        // content is loaded, and the later loadDataWithBaseURL replaces the page anyway.
        webView.reload();

    }


    /////////////////////// onCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_one);


        // Yields one app-specific folder per storage volume with the DCIM/ResumeMaker subpath
        // appended; on API 19 and up such folders need no storage permission.
        directory = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DCIM + "/ResumeMaker/");
        ////read shared prefs
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // 0 is the default, so a device with nothing stored gets ads.
        savedValue = sharedPreferences.getInt("key", 0);

        // Ad setup runs only for values other than 2; with 2, mAdView stays null and no
        // interstitial is requested.
        if (savedValue != 2) {
            //////////interstitial Ads
            if (MainPage.interstial_id_webiew != null) {
                // Shows the interstitial loaded earlier and clears the static slot so the same ad
                // object is never shown twice; both branches then start loading the next one,
                // which arrives later through the callback.
                MainPage.interstial_id_webiew.show(BasicOneBlue.this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();
            } else {
                InitWebViewAds();
            }
            /////// interstitial Ads Ends

            ////Bannner Ads
            FrameLayout frameLayout = findViewById(R.id.adView);
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banner_id_webview));
            frameLayout.addView(mAdView);
            loadBanner(mAdView);
        }

        // The main button and the three export buttons come from the layout; casts match their
        // declared types there.
        fab = (FloatingActionButton) findViewById(R.id.fab);
        downloadfab = (FloatingActionButton) findViewById(R.id.downloadfab);
        emailfab = (FloatingActionButton) findViewById(R.id.emailfab);
        sharefab = (FloatingActionButton) findViewById(R.id.sharefab);

        ///////video Fab
        videofab = (FloatingActionButton) findViewById(R.id.videofab);
        // Opens a fixed video page with ACTION_VIEW, so whichever app handles the link (browser or
        // video app) opens it.
        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + "UoEdfNJMOdo")));
            }
        });

        // Main button toggles the menu on the current flag: closed opens, open closes.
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

        // Download click runs three steps in order: send a tag, show an interstitial if ads are
        // on, then export the page if permission allows.
        downloadfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ////////Notifiers
                JSONObject tags = new JSONObject();
                try {
                    tags.put("BASICONEBLUE", "BASICONEBLUE");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                OneSignal.sendTags(tags);

                // Same interstitial logic as in onCreate, so each download can show a pending ad
                // and queue a new one.
                if (savedValue != 2) {
                    //////////interstitial Ads
                    if (MainPage.interstial_id_webiew != null) {
                        MainPage.interstial_id_webiew.show(BasicOneBlue.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();
                    } else {
                        InitWebViewAds();
                    }
                    /////// interstitial Ads Ends
                }
                // On API 23 to 28 without permission, the call starts a permission request and
                // returns false at once, so this click only shows the toast; there is no result
                // handler in this class, so the user taps again after granting.
                if (isStoragePermissionGranted()) {
                    // Exports the currently loaded WebView content into directory[0]; the helper
                    // receives the activity as context.
                    downloadandshare.createWebPrintJob(directory[0], activity, webView);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();
                }
            }
        });
        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same permission gate as download; email also gets savedValue, which the helper
                // receives along with the folder and WebView.
                if (isStoragePermissionGranted()) {
                    downloadandshare.emailfab(directory[0], activity, webView, savedValue);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Email Resume", Toast.LENGTH_LONG).show();
                }
            }
        });
        sharefab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share follows the email pattern, with its own toast text when permission is
                // missing.
                if (isStoragePermissionGranted()) {
                    downloadandshare.sharefab(directory[0], activity, webView, savedValue);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Share Resume", Toast.LENGTH_LONG).show();
                }

            }
        });
        ////////webView
        webView = findViewById(R.id.webView);
        ////////// Restore Shared preferances inititlaing

        AppSettings.textchangeSharedPreferences = getSharedPreferences("textchangeprefs", Context.MODE_PRIVATE);
        AppSettings.textchangeSharedPreferences.edit();


        // Each title follows one rule: a non-empty stored custom text is passed through esc and
        // used, an empty or missing one falls back to the English default. E.g. stored "Career
        // Goals" gives that text, stored "" gives "Objectives".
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

        // The personal section title uses the same rule with "Personal Information" as default.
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
        // References title default is plural "References"; the achievements key below is
        // "achichangetextPref".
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
        ///// Read Shared Preferences
        TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, Context.MODE_PRIVATE);
        TemplateCatagory.personalInfoSharedPreferences.edit();


        //////// Models for Shared Preferences
        String name, father, dob, address, nationality, nic, maritalstatus, religion, phone, email, website, Objectives;

        ////////////////// Shared Preferencec Data storage.
        name = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nameKey", ""));
        father = esc(TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey", ""));
        dob = esc(TemplateCatagory.personalInfoSharedPreferences.getString("dobKey", ""));
        address = esc(TemplateCatagory.personalInfoSharedPreferences.getString("addressKey", ""));
        nationality = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey", ""));
        nic = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nicKey", ""));
        maritalstatus = esc(TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey", ""));
        religion = esc(TemplateCatagory.personalInfoSharedPreferences.getString("religionKey", ""));
        phone = esc(TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey", ""));
        email = esc(TemplateCatagory.personalInfoSharedPreferences.getString("emailKey", ""));
        website = esc(TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey", ""));
        Objectives = esc(TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey", ""));
        ///////////////////////// Experience Loop Data
        List<Experience> experiencesInfolist;
        // Each list is stored as one JSON string; Gson returns null for an empty string, so a
        // missing key leaves the list null and the null check skips it.
        Gson gson = new Gson();
        String json = TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", "");
        Type type = new TypeToken<List<Experience>>(){}.getType();
        experiencesInfolist = gson.fromJson(json, type);
        if(experiencesInfolist!=null){
            for (int i = 0; i < experiencesInfolist.size(); i++) {
                // Each entry is rebuilt with every field passed through esc, so the HTML code
                // works on these copies and not on the decoded objects.
                Experience experience = new Experience(
                        esc(experiencesInfolist.get(i).getCompanyname()),
                        esc(experiencesInfolist.get(i).getDesignation()),
                        esc(experiencesInfolist.get(i).getStartDate()),
                        esc(experiencesInfolist.get(i).getEndDate()),
                        esc(experiencesInfolist.get(i).getJobDescription()));
                experiences.add(experience);
            }
        }
        ///////////////////////// ManagementSkill Loop data

        List<ManagmentSkills> managmentSkillslist;
        Gson gmamangmentskill = new Gson();
        // Management skills use the "ManagmentSkillKey" key and hold one field each, the skill
        // text.
        String jsonmanamgmentskill = TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", "");
        Type typemamangmentskill = new TypeToken<List<ManagmentSkills>>(){}.getType();
        managmentSkillslist = gmamangmentskill.fromJson(jsonmanamgmentskill, typemamangmentskill);
        if(managmentSkillslist!=null){
            for (int i = 0; i < managmentSkillslist.size(); i++) {
                ManagmentSkills managmentSkills = new ManagmentSkills(
                        esc(managmentSkillslist.get(i).getManagmentskill()));
                managmentSkillss.add(managmentSkills);
            }
        }
        ///////////////////////// Qualifications Loop Data
        List<Qualification> qualificationsiList;
        Gson gqulagetas = new Gson();
        // Qualifications keep degree, institute, start and end dates, all four printed later.
        String jsonqulaas = TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", "");
        Type typegqulas = new TypeToken<List<Qualification>>(){}.getType();
        qualificationsiList = gqulagetas.fromJson(jsonqulaas, typegqulas);
        if(qualificationsiList!=null){
            for (int i = 0; i < qualificationsiList.size(); i++) {
                Qualification qualificationModels = new Qualification(
                        esc(qualificationsiList.get(i).getDegreeName()),
                        esc(qualificationsiList.get(i).getInstituteName()),
                        esc(qualificationsiList.get(i).getStartDate()),
                        esc(qualificationsiList.get(i).getEndDate()));
                qualifications.add(qualificationModels);
            }

        }
        ///////////////////////// Technical Skills Loop Data
        List<TechniqalSkills> technicalSkillslist;
        Gson gtechnicalskillget = new Gson();
        // Technical skills keep name and percentage, but the HTML below prints only the name.
        String jsontechnicalskill = TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", "");
        Type typetechnicalskill = new TypeToken<List<TechniqalSkills>>(){}.getType();
        technicalSkillslist = gtechnicalskillget.fromJson(jsontechnicalskill, typetechnicalskill);

        if(technicalSkillslist!=null){
            for (int i = 0; i < technicalSkillslist.size(); i++) {
                TechniqalSkills technicalSkillsobject = new TechniqalSkills(
                        esc(technicalSkillslist.get(i).gettechniqalskill()),esc(technicalSkillslist.get(i).getSkillpercentage())
                       );
                technicalskills.add(technicalSkillsobject);
            }

        }
        ///////////////////////// Interests Loop Data
        List<Interests> interestsLists;
        Gson ginterestget = new Gson();
        // Interests hold a single name each, printed as list items.
        String jsoninterest = TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", "");
        Type typeinteres = new TypeToken<List<Interests>>(){}.getType();
        interestsLists = ginterestget.fromJson(jsoninterest, typeinteres);
        if(interestsLists!=null){
            for (int i = 0; i < interestsLists.size(); i++) {
                Interests interests = new Interests(
                        esc(interestsLists.get(i).getinterestname()));
                interestsList.add(interests);
            }
        }
        ///////////////////////// Projects Loop Data
        List<Projects> projectsList;
        Gson gprogetas = new Gson();
        // Projects keep name, description, dates and URL; the constructor order here is name,
        // description, start, end, URL.
        String jsonprojectget = TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", "");
        Type typegetpro = new TypeToken<List<Projects>>(){}.getType();
        projectsList = gprogetas.fromJson(jsonprojectget, typegetpro);
        if(projectsList!=null){
            for (int i = 0; i < projectsList.size(); i++) {
                Projects projects = new Projects(
                        esc(projectsList.get(i).getProjectName()),
                        esc(projectsList.get(i).getProjectDescription()),
                        esc(projectsList.get(i).getStartDate()),
                        esc(projectsList.get(i).getEndDate()),
                        esc(projectsList.get(i).getProjectUrl()));
                projectsArrayList.add(projects);
            }
        }
        ///////////////////////// Achievements Loop Data
        List<Achievemnts> achievemntsList;
        Gson gachigetas = new Gson();
        // Achievements are built in the order title, date, organization, description; the HTML
        // prints organization before date.
        String jsonachi = TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", "");
        Type typegetachi = new TypeToken<List<Achievemnts>>(){}.getType();
        achievemntsList = gachigetas.fromJson(jsonachi, typegetachi);
        if(achievemntsList!=null){
            for (int i = 0; i < achievemntsList.size(); i++) {
                Achievemnts achievemntsModels = new Achievemnts(
                        esc(achievemntsList.get(i).getAchiTitle()),
                        esc(achievemntsList.get(i).getAchiDate()),
                        esc(achievemntsList.get(i).getAchiOriginization()),esc(achievemntsList.get(i).getAchiDesc()));
                achievemntsArrayList.add(achievemntsModels);
            }
        }
        ///////////////////////// Languages Loop Data
        List<Languages> languagesList;
        Gson glangetas = new Gson();
        // Languages keep name and expertise, but only the name is printed.
        String jsonlangues = TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", "");
        Type typegetlangues = new TypeToken<List<Languages>>(){}.getType();
        languagesList = glangetas.fromJson(jsonlangues, typegetlangues);
        if(languagesList!=null){
            for (int i = 0; i < languagesList.size(); i++) {
                Languages languagesModels = new Languages(
                        esc(languagesList.get(i).getLanguage()),esc(languagesList.get(i).getExperties()));
                languagesArrayList.add(languagesModels);
            }
        }
        ///////////////////////// Reference Loop Data
        List<Referance>  referanceList;
        Gson gree = new Gson();
        // References keep name, designation, phone, email and organization, printed in that order
        // when listed.
        String jsonre = TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", "");
        Type typere = new TypeToken<List<Referance>>(){}.getType();
        referanceList= gree.fromJson(jsonre, typere);
        if(referanceList!=null){
            for (int i = 0; i < referanceList.size(); i++) {
                Referance referanceModels= new Referance(
                        esc(referanceList.get(i).getReferanceName()),
                        esc(referanceList.get(i).getRaferanceDesignation()),
                        esc(referanceList.get(i).getReferancePhone()),esc(referanceList.get(i).getReferanceEmail())
                        ,esc(referanceList.get(i).getReferanceOrginization()));
                referanceArrayList.add(referanceModels);
            }
        }
        //////////////////////////////////////////////////// HTML Content
        StringBuilder sb = new StringBuilder();

        // Desktop mode is set before the page is loaded, so the resume is laid out at desktop
        // width as it will be exported.
        setDesktopMode(webView, true);
        // Head with a stylesheet from the app assets and external font and script links; the
        // template has no placeholders.
        sb.append(String.format("<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<title>Basic One</title>\n" +
                "<meta name=\"description\" content=\"Basic Resume One\"/>\n" +
                "<meta charset=\"UTF-8\">\n" +
                "<link type=\"text/css\" rel=\"stylesheet\" href=\"file:///android_asset/resumeOne/styleblue.css\">\n" +
                "<link href='http://fonts.googleapis.com/css?family=Rokkitt:400,700|Lato:400,300' rel='stylesheet' type='text/css'>\n" +
                "<script src=\"//html5shiv.googlecode.com/svn/trunk/html5.js\"></script>\n" +
                "</head>\n" +
                "<body id=\"top\">\n" +
                "<div id=\"cv\" class=\"instaFade\">\n" +
                "<div class=\"mainDetails\">\n"));

        // Name and email are always written, even when empty; user values go in as format
        // arguments, so a percent sign in them is printed as is.
        sb.append(String.format("<div id=\"name\">\n" +
                "<h1 class=\"quickFade delayTwo\">%s</h1>\n" +
                "</div>\n" +
                "<div id=\"contactDetails\" class=\"quickFade delayFour\">\n" +
                "<ul>\n" +
                "<li><span style=\"font-weight:bold;\">Email:</span> %s</li>\n", name, email));
        // The website row appears only when a website was saved; mobile below is always written.
        if (!website.isEmpty()) {
            sb.append(String.format("<li><span style=\"font-weight:bold;\">Website:</span> %s</li>\n", website));
        }

        // Closes the contact list and the header block opened above.
        sb.append(String.format("<li><span style=\"font-weight:bold;\">Mobile:</span> %s</li>\n" +
                "</ul>\n" +
                "</div>\n" +
                "<div class=\"clear\"></div>\n" +
                "</div>\n", phone));
        // Opens the main area and writes the objectives section every time, even with no saved
        // objective text.
        sb.append(String.format("<div id=\"mainArea\" class=\"quickFade delayFive\">\n" +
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
                "</section>\n", ObjectivesTitle, Objectives));

        // Experience appears only with at least one entry; all entries share one article, each as
        // designation heading, company line and an optional description, and dates are not
        // printed.
        if (experiences.size() != 0) {
            sb.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n",ExperienceTitle));
            sb.append(String.format("\n<article>\n"));
            for (Experience experience : experiences) {
                sb.append(String.format("<h2>%s</h2>\n" +
                        "<p class=\"subDetails\">%s</p>\n", experience.getDesignation(), experience.getCompanyname()));
                if (!experience.getJobDescription().isEmpty()) {
                    sb.append(String.format("<p style=\"margin-top:5px;\">%s</p>\n", experience.getJobDescription()));
                }

            }
            sb.append(String.format("</article>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }
        // One "Key Skills" list appears if either skill list has entries, management skills first,
        // then technical ones, each in saved order; this heading is fixed and not taken from the
        // title preferences.
        if (managmentSkillss.size() != 0 || technicalskills.size() != 0) {
            sb.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>Key Skills</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<ul class=\"keySkills\">\n"));
            if (managmentSkillss.size() != 0) {
                for (ManagmentSkills managmentSkills : managmentSkillss) {
                    sb.append(String.format("<li>%s</li>\n", managmentSkills.getManagmentskill()));
                }
            }
            if (technicalskills.size() != 0) {
                for (TechniqalSkills qualificationModels : technicalskills) {
                    sb.append(String.format("<li>%s</li>\n", qualificationModels.gettechniqalskill()));
                }
            }

            sb.append(String.format("</ul>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }
        // Each qualification prints degree, institute and a "start - end" line, e.g. "2015 -
        // 2019"; entries are appended without a trailing newline.
        if (qualifications.size() != 0) {
            sb.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<article>\n",QualificationsTitle));
            for (Qualification qualification : qualifications) {
                sb.append(String.format("<h2>%s</h2>\n" +
                                "<p class=\"subDetails\">%s</p>\n" +
                                "<p>%s - %s</p>",
                        qualification.getDegreeName(),
                        qualification.getInstituteName(),
                        qualification.getStartDate(),
                        qualification.getEndDate()
                ));
            }
            sb.append(String.format("</article>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }
        // Each project prints its name, a coloured URL line only when a URL is set, its date
        // range, and the description only when non-empty.
        if (projectsArrayList.size() != 0) {
            sb.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<article>\n",ProjectsTitle));
            for (Projects projects : projectsArrayList) {
                sb.append(String.format("<h2>%s</h2>\n",
                        projects.getProjectName()));
                if (!projects.getProjectUrl().isEmpty()) {
                    sb.append(String.format("<p class=\"subDetails\" style=\"color:Blue;\">%s</p>\n", projects.getProjectUrl()));
                }
                sb.append(String.format("<p>%s - %s</p>\n",
                        projects.getStartDate(),
                        projects.getEndDate()));
                if (!projects.getProjectDescription().isEmpty()) {
                    // The negative top margin pulls the description up under the date line.
                    sb.append(String.format("<p style=\"margin-top:-15px;\">%s</p>", projects.getProjectDescription()));
                }

            }
            sb.append(String.format("</article>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }
        // Interests reuse the keySkills list style, one item per interest.
        if (interestsList.size() != 0) {
            sb.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<ul class=\"keySkills\">\n",InterestsTitle));
            for (Interests interests : interestsList) {
                sb.append(String.format("<li>%s</li>\n", interests.getinterestname()));
            }
            sb.append(String.format("</ul>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }
        // Each achievement prints title, organization and date, then the description with a
        // negative margin only when non-empty.
        if (achievemntsArrayList.size() != 0) {
            sb.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<article>\n",AchievementsTitle));
            for (Achievemnts achievemnts : achievemntsArrayList) {
                sb.append(String.format("<h2>%s</h2>\n<p class=\"subDetails\">%s</p>\n<p>%s</p>\n",
                        achievemnts.getAchiTitle(),
                        achievemnts.getAchiOriginization(),achievemnts.getAchiDate()));
                if (!achievemnts.getAchiDesc().isEmpty()) {
                    sb.append(String.format("<p style=\"margin-top:-15px;\">%s</p>", achievemnts.getAchiDesc()));
                }
            }
            sb.append(String.format("</article>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }
        // Languages section with a fixed heading; only language names are listed.
        if (languagesArrayList.size() != 0) {
            sb.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>Languages</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<ul class=\"keySkills\">\n"));
            for (Languages languages : languagesArrayList) {
                sb.append(String.format("<li>%s</li>\n", languages.getLanguage()));
                }
            sb.append(String.format("</ul>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }

        //Personal Information to be Displayed.
        if (!father.isEmpty() || !dob.isEmpty() || !nic.isEmpty() || !nationality.isEmpty() || !maritalstatus.isEmpty() || !religion.isEmpty() || !address.isEmpty()) {
                // The section appears only if at least one of seven fields is set, address
                // included, so an address alone shows the section.
                sb.append(String.format("<section>\n" +
                        "<div class=\"sectionTitle\">\n" +
                        "<h1>%s</h1>\n" +
                        "</div>\n" +
                        "<div class=\"sectionContent\">\n" +
                        "<ul class=\"keypersonal\">\n",PersonalInfoTitle));

                // Within the personal section each row is written only for a non-empty field, in a
                // fixed order ending with address.
                if (!father.isEmpty()) {

                    sb.append(String.format("<li><span style=\"font-weight:bold;\">Father Name:</span> %s</li>\n", father));
                }
                if (!dob.isEmpty()) {
                    sb.append(String.format("<li><span style=\"font-weight:bold;\">Date Of Birth:</span> %s</li>\n", dob));

                }
                if (!nic.isEmpty()) {
                    sb.append(String.format("<li><span style=\"font-weight:bold;\">CNIC:</span> %s</li>\n", nic));

                }
                if (!nationality.isEmpty()) {
                    sb.append(String.format("<li><span style=\"font-weight:bold;\">Nationality:</span> %s</li>\n", nationality));

                }
                if (!maritalstatus.isEmpty()) {
                    sb.append(String.format("<li><span style=\"font-weight:bold;\">Marital Status:</span> %s</li>\n", maritalstatus));

                }
                if (!religion.isEmpty()) {
                    sb.append(String.format("<li><span style=\"font-weight:bold;\">Religion:</span> %s</li>\n", religion));

                }
                if (!address.isEmpty()) {
                    sb.append(String.format("<li><span style=\"font-weight:bold;\">Address:</span> %s</li>\n", address));

                }

                sb.append(String.format("</ul>\n" +
                        "</div>\n" +
                        "<div class=\"clear\"></div>\n" +
                        "</section>\n"));
            }

        // The references section is written when demand is true or references are saved. With
        // demand false, each saved reference is listed. With demand true, a single "Request On
        // Demand" line replaces the entries.
        if (TemplateCatagory.demand || referanceArrayList.size() != 0) {
            sb.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<article>\n",ReferenceTitle));
        }

        // With demand false every saved reference is listed; if the list is also empty, nothing is
        // written and no section was opened above, so open and close tags stay paired.
        if (!TemplateCatagory.demand) {
            for (Referance referanceModels : referanceArrayList) {
                sb.append(String.format("<h2>%s</h2>\n" +
                                "<p class=\"subDetails\">%s</p>\n" +
                                "<p>%s</p><p style=\"margin-top:-20px;\">%s</p>\n<p style=\"margin-top:-16px;\">%s</p>",
                        referanceModels.getReferanceName(),
                        referanceModels.getRaferanceDesignation(),
                        referanceModels.getReferancePhone(),referanceModels.getReferanceEmail(),referanceModels.getReferanceOrginization()
                ));
            }
        } else if (TemplateCatagory.demand) {
            // With demand true a single "Request On Demand" line replaces the saved entries.
            sb.append(String.format("<h2>Request On Demand</h2>\n"));
        }

        // Closes the references section, when written, and the document, then builds the full
        // string in one pass.
        if (TemplateCatagory.demand || referanceArrayList.size() != 0) {
            sb.append(String.format("</article>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }
        // Closes body and html and turns the builder into the final string.
        String finalHtml = sb
                .append(String.format("</body>\n" +
                        "</html>"))


                .toString();
        webView.loadDataWithBaseURL("file:///", finalHtml, "text/html", "utf-8", null);


    }

    /**
     * Destroys the banner before the activity is torn down; the null check covers the ad-free case
     * where no banner was made.
     */
    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();

    }


    /**
     * From API 29 on, the result is true, because exports go to the app-specific folder, which needs
     * no permission. On API 23 to 28, write storage is checked at runtime. When missing, it is requested with
     * request code 1 and the method returns false at once, without waiting for the answer. Below
     * 23 the permission comes with install, so the result is always true.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted", "Permission is granted");
                return true;
            } else {

                Log.v("Revoked", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else {
            //permission is automatically granted on sdk<23 upon installation
            Log.v("Granted", "Permission is granted");
            return true;
        }
    }

    /////////////////////// Ads method
    private void loadBanner(AdView mAdView) {
        // Builds a default request and sets the adaptive size first, because the banner needs a
        // size before loadAd.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.setAdSize(getAdSize());
        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }

    //gettting bannersize
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // Reads the display metrics to turn the screen width from pixels into density-independent
        // units.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // E.g. 1080 px wide at density 2.75 gives 392 dp, the width passed for the adaptive
        // banner.
        float adWidthPixels = outMetrics.widthPixels;

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                BasicOneBlue.this, (int) (adWidthPixels / density));

    }

    /**
     * Loads an interstitial in the background and stores it in the static MainPage slot on success
     * or sets the slot to null on failure; the ad is shown later by whichever code finds the slot
     * filled, not by this load.
     */
    private void InitWebViewAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstial_id_webiew), adRequest, new InterstitialAdLoadCallback() {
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
