package talrenix.pk.resumemaker.resumes.PenguenOnePage;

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

import talrenix.pk.resumemaker.AppSettings;
import talrenix.pk.resumemaker.DailogPopUp.DialogUtils;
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
import static talrenix.pk.resumemaker.utils.HtmlText.esc;

/**
 * Each instance builds its page once in onCreate. The section lists below are filled there and
 * only read afterwards, so showing changed data needs onCreate to run again.
 */
public class PenguenOnePage extends Activity {


    /**
     * Target of both setDesktopMode and the generated HTML, and also the view handed to
     * Downloadandshare by the download, email and share buttons.
     */
    WebView webView;
    /**
     * Section headings resolved in onCreate from textchangeprefs, with fixed English defaults as
     * fallback. Being static, they are shared by every instance and overwritten each time onCreate
     * runs.
     */
    static String ObjectivesTitle;
    static String QualificationsTitle;
    static String InterestsTitle;
    static String ProjectsTitle;
    static String PersonalInfoTitle;
    static String ExperienceTitle;
    static String ReferenceTitle;
    static String AchievementsTitle;
    /**
     * fab only toggles the menu; the other four are the menu items that showFABMenu and
     * closeFABMenu slide up and back.
     */
    FloatingActionButton fab, videofab, downloadfab, emailfab, sharefab;
    /**
     * True between showFABMenu and closeFABMenu. The main button reads it to choose between
     * opening and closing, and onBackPressed reads it to choose between closing and leaving.
     */
    boolean isFABOpen = false;
    /**
     * Result of getExternalFilesDirs for the DCIM/ResumeMaker/ subfolder; only element 0, the
     * primary volume, is ever passed on.
     */
    File[] directory;
    /**
     * Int read from default preferences under "key", 0 when absent. The value 2 skips every ad
     * path in this class, and the value is also forwarded to the email and share helpers.
     */
    int savedValue;
    SharedPreferences sharedPreferences;
    /**
     * Created only when savedValue is not 2, which is why onDestroy checks it for null.
     */
    private AdView mAdView;

    Downloadandshare downloadandshare = new Downloadandshare();
    /**
     * Alias of this for use inside the anonymous listeners, where this would refer to the listener
     * object.
     */
    Activity activity = this;
    // Counter limiting how many entries of each section are rendered
    int i = 0;
    String suggest;
    /**
     * Filled from JSON in onCreate with copies of the parsed entries, some fields passed through
     * esc before they reach the HTML.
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
     * Swaps the first parenthesised platform segment of the user agent for a desktop Linux one and
     * turns on wide viewport and overview layout, so the page is laid out at desktop width.
     * Example: "Mozilla/5.0 (Linux; Android; Phone) AppleWebKit" becomes "Mozilla/5.0 (X11; Linux
     * x86_64) AppleWebKit". Passing false sets a null user agent, which WebSettings treats as a
     * request for its default.
     */
    public void setDesktopMode(WebView webView, boolean enabled) {
        String newUserAgent = webView.getSettings().getUserAgentString();

        if (enabled) {
            try {
                String ua = webView.getSettings().getUserAgentString();
                // The segment runs from the first "(" through the first ")" inclusive. If either
                // character is missing, an index of -1 makes substring throw, and the catch leaves
                // newUserAgent as the unchanged original.
                String androidOSString = webView.getSettings().getUserAgentString().substring(ua.indexOf("("), ua.indexOf(")") + 1);
                newUserAgent = webView.getSettings().getUserAgentString().replace(androidOSString, "(X11; Linux x86_64)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            newUserAgent = null;
        }
        webView.getSettings().setUserAgentString(newUserAgent);
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setInitialScale(-50);
        // Reloads so the new agent and viewport settings take effect on whatever is loaded; when
        // called from onCreate nothing has been loaded yet, and the HTML arrives afterwards.
        webView.reload();
    }

    /**
     * Steps run in a fixed order. Ads and views are set up first, then titles and personal fields
     * are read, then every JSON list is parsed, and only then is the HTML assembled. The builder
     * reads all of these, so it must come last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_one);

        // Directories are resolved once here and reused by every export button, so the path is
        // fixed for the activity's lifetime.
        directory = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DCIM + "/ResumeMaker/");
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        savedValue = sharedPreferences.getInt("key", 0);
        if (savedValue != 2) {
            // An interstitial preloaded elsewhere sits in MainPage's static field. It is shown at
            // most once, and the field is cleared right away so no other screen shows the same ad.
            // A fresh load is started whether or not one was shown.
            if (MainPage.interstial_id_webiew != null) {
                MainPage.interstial_id_webiew.show(this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();
            } else {

                InitWebViewAds();
            }

            // The banner is created in code and placed into the R.id.adView container; its size
            // comes from getAdSize inside loadBanner.
            FrameLayout adContainerView = findViewById(R.id.adView);
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banner_id_webview));
            adContainerView.addView(mAdView);
            loadBanner(mAdView);
        }
        fab = findViewById(R.id.fab);
        downloadfab = findViewById(R.id.downloadfab);
        emailfab = findViewById(R.id.emailfab);
        sharefab = findViewById(R.id.sharefab);
        videofab = findViewById(R.id.videofab);

        webView = findViewById(R.id.webView);

        // Custom headings live in their own private preferences file, separate from the personal
        // data read further down.
        AppSettings.textchangeSharedPreferences = getSharedPreferences("textchangeprefs", Context.MODE_PRIVATE);
        AppSettings.textchangeSharedPreferences.edit();

        // Each heading uses the stored custom text when it is non-empty and a default otherwise.
        // For example, an empty qualificationchangetextPref yields "Qualifications", while a saved
        // value is first passed through esc.
        if (!AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref", "").isEmpty()) {
            ObjectivesTitle = AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref", "");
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
            ProjectsTitle = AppSettings.textchangeSharedPreferences.getString("projectschangetextPref", "");

        } else {
            ProjectsTitle = "Projects";

        }

        if (!AppSettings.textchangeSharedPreferences.getString("personalchangetextPref", "").isEmpty()) {
            PersonalInfoTitle = AppSettings.textchangeSharedPreferences.getString("personalchangetextPref", "");

        } else {
            PersonalInfoTitle = "Personal Information";

        }

        if (!AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref", "").isEmpty()) {
            ExperienceTitle = esc(AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref", ""));

        } else {
            ExperienceTitle = "Experience";

        }
        if (!AppSettings.textchangeSharedPreferences.getString("referencechangetextPref", "").isEmpty()) {
            ReferenceTitle = AppSettings.textchangeSharedPreferences.getString("referencechangetextPref", "");

        } else {
            ReferenceTitle = "References";

        }
        if (!AppSettings.textchangeSharedPreferences.getString("achichangetextPref", "").isEmpty()) {
            AchievementsTitle = AppSettings.textchangeSharedPreferences.getString("achichangetextPref", "");

        } else {
            AchievementsTitle = "Achievements";

        }
        // Toggles the four action buttons in and out, using isFABOpen to decide the direction.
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

        // Shows a pending interstitial before exporting, the same way onCreate does. The export
        // itself then runs only when the permission check returns true, so a denied check still
        // shows the ad.
        downloadfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (savedValue != 2) {
                    if (MainPage.interstial_id_webiew != null) {
                        MainPage.interstial_id_webiew.show(PenguenOnePage.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();
                    } else {

                        InitWebViewAds();
                    }
                }

                if (isStoragePermissionGranted()) {
                    // Hands the primary external directory, this activity and the rendered WebView
                    // to the shared export helper.
                    downloadandshare.createWebPrintJob(directory[0], activity, webView);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();
                }


            }

        });
        // Opens a fixed external video link with ACTION_VIEW, leaving the choice of app to the
        // system.
        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo"));
                startActivity(i);

            }

        });

        // Email and share differ from download in also passing savedValue to the helper and in
        // showing no interstitial here.
        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isStoragePermissionGranted()) {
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
        // Personal data and every section list are read from this preferences file, whose name
        // comes from MainPage.
        TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, Context.MODE_PRIVATE);
        TemplateCatagory.personalInfoSharedPreferences.edit();

        // Every field defaults to "", so the isEmpty checks in the HTML builder drop the matching
        // line when a field was never saved.
        final String NameKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nameKey", ""));
        TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey", "");
        TemplateCatagory.personalInfoSharedPreferences.getString("dobKey", "");
        final String AddressKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("addressKey", ""));
        TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey", "");
        TemplateCatagory.personalInfoSharedPreferences.getString("nicKey", "");
        TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey", "");
        TemplateCatagory.personalInfoSharedPreferences.getString("religionKey", "");
        final String PhoneKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey", ""));
        final String EmailKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("emailKey", ""));
        TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey", "");
        final String ObjectiveKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey", ""));


        // Sections are stored as JSON arrays under separate keys; each block below parses one of
        // them with its own TypeToken.
        String strObj = TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", "");

        Gson gson = new Gson();
        // Gson returns null for an empty string, which is what getString yields when the key is
        // absent, hence the null check before iterating.
        List<Experience> experiencesList = gson.fromJson(strObj, new TypeToken<List<Experience>>() {
        }.getType());
        if (experiencesList != null) {
            for (int i = 0; i < experiencesList.size(); i++) {
                // Each entry is rebuilt field by field through esc, so the list holds new objects
                // rather than the ones Gson produced.
                Experience experience = new Experience(esc(experiencesList.get(i).getCompanyname()), esc(experiencesList.get(i).getDesignation()),
                        esc(experiencesList.get(i).getStartDate()), esc(experiencesList.get(i).getEndDate()), esc(experiencesList.get(i).getJobDescription()));
                experiences.add(experience);

            }
        }
        String strMan = TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", "");

        Gson gsonMan = new Gson();
        List<ManagmentSkills> ManagmentSkillsList = gsonMan.fromJson(strMan, new TypeToken<List<ManagmentSkills>>() {
        }.getType());
        if (ManagmentSkillsList != null) {
            for (int i = 0; i < ManagmentSkillsList.size(); i++) {
                // Management skills are copied as they are, without passing through esc.
                ManagmentSkills managmentskills = new ManagmentSkills(ManagmentSkillsList.get(i).getManagmentskill());
                managmentSkillss.add(managmentskills);

            }
        }
        String strQual = TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", "");

        Gson gsonQual = new Gson();
        List<Qualification> qualificationList = gsonQual.fromJson(strQual, new TypeToken<List<Qualification>>() {
        }.getType());
        if (qualificationList != null) {
            for (int i = 0; i < qualificationList.size(); i++) {
                Qualification qualification = new Qualification(esc(qualificationList.get(i).getDegreeName()), esc(qualificationList.get(i).getInstituteName())
                        , esc(qualificationList.get(i).getStartDate()), esc(qualificationList.get(i).getEndDate()));
                qualifications.add(qualification);
            }
        }
        String strTecq = TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", "");

        Gson gsonTecq = new Gson();
        List<TechniqalSkills> technicalSkillsList = gsonTecq.fromJson(strTecq, new TypeToken<List<TechniqalSkills>>() {
        }.getType());
        if (technicalSkillsList != null) {
            for (int i = 0; i < technicalSkillsList.size(); i++) {
                // The skill name goes through esc, but the percentage string is kept as it is,
                // because the skills section later parses it with Integer.parseInt.
                TechniqalSkills techniqalSkills = new TechniqalSkills(esc(technicalSkillsList.get(i).gettechniqalskill()), technicalSkillsList.get(i).getSkillpercentage());
                technicalskills.add(techniqalSkills);
            }
        }
        String strInts = TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", "");

        Gson gsonInts = new Gson();
        List<Interests> interestsListTemp = gsonInts.fromJson(strInts, new TypeToken<List<Interests>>() {
        }.getType());
        if (interestsListTemp != null) {
            for (int i = 0; i < interestsListTemp.size(); i++) {
                Interests interests = new Interests(esc(interestsListTemp.get(i).getinterestname()));
                interestsList.add(interests);
            }
        }
        String strProj = TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", "");

        Gson gsonProj = new Gson();
        List<Projects> projectsListTemp = gsonProj.fromJson(strProj, new TypeToken<List<Projects>>() {
        }.getType());
        if (projectsListTemp != null) {
            for (int i = 0; i < projectsListTemp.size(); i++) {
                // Project, achievement and reference fields are copied without esc, unlike
                // experiences and qualifications.
                Projects projects = new Projects(projectsListTemp.get(i).getProjectName(), projectsListTemp.get(i).getProjectDescription(),
                        projectsListTemp.get(i).getStartDate(), projectsListTemp.get(i).getEndDate(), projectsListTemp.get(i).getProjectUrl());
                projectsArrayList.add(projects);
            }
        }
        String stAchi = TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", "");

        Gson gsonAchi = new Gson();
        List<Achievemnts> AchievemntsListTemp = gsonAchi.fromJson(stAchi, new TypeToken<List<Achievemnts>>() {
        }.getType());
        if (AchievemntsListTemp != null) {
            for (int i = 0; i < AchievemntsListTemp.size(); i++) {
                Achievemnts achievemnts = new Achievemnts(AchievemntsListTemp.get(i).getAchiTitle(), AchievemntsListTemp.get(i).getAchiDate(),
                        AchievemntsListTemp.get(i).getAchiOriginization(), AchievemntsListTemp.get(i).getAchiDesc());
                achievemntsArrayList.add(achievemnts);
            }
        }
        String struageS = TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", "");

        Gson gsonlang = new Gson();
        List<Languages> LanguageListTemp = gsonlang.fromJson(struageS, new TypeToken<List<Languages>>() {
        }.getType());
        if (LanguageListTemp != null) {
            for (int i = 0; i < LanguageListTemp.size(); i++) {
                // Both the language name and the expertise text pass through esc before rendering.
                Languages languages = new Languages(esc(LanguageListTemp.get(i).getLanguage()), esc(LanguageListTemp.get(i).getExperties()));
                languagesArrayList.add(languages);
            }
        }
        String strReference = TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", "");

        Gson gsonRef = new Gson();
        List<Referance> referanceListTemp = gsonRef.fromJson(strReference, new TypeToken<List<Referance>>() {
        }.getType());
        if (referanceListTemp != null) {
            for (int i = 0; i < referanceListTemp.size(); i++) {
                Referance referance = new Referance(referanceListTemp.get(i).getReferanceName(), referanceListTemp.get(i).getRaferanceDesignation(),
                        referanceListTemp.get(i).getReferancePhone(), referanceListTemp.get(i).getReferanceEmail(), referanceListTemp.get(i).getReferanceOrginization());
                referanceArrayList.add(referance);

            }

        }
        // Desktop mode is applied before loading so the page is first laid out with the wide
        // viewport rather than re-laid out afterwards.
        setDesktopMode(webView, true);
        // One builder collects the whole document; each append adds a fragment in document order,
        // and the result is loaded once at the end.
        final StringBuilder html = new StringBuilder();
        // The @page rule sets the printed page margin to zero. The two stylesheets come from app
        // assets, the icon font from another template's asset folder.
        html.append(String.format("<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "\t<title>First Template</title>\n" +
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/PenguenOnePage/style.css\" />" +
                "\t<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/ProfessionalSinglePage/font-awesome.min.css\">\n" +
                "<style type=\"text/css\">\n" +
                "\t\t@page \n" +
                "    {\n" +
                "        margin: 0mm;  \n" +
                "    }\n" +
                "\t</style>" +
                "</head>\n" +
                "<body>\n" +
                "<!-- main page start -->\n" +
                "<center>\n" +
                "<div class=\"page\">\n" +
                "\n" +
                "\n" +
                "\t<div class=\"header\">\n" +
                "\t\t<div class=\"shadow\">\n"));
        html.append(String.format("<div class=\"profile\">"));
        if (TemplateCatagory.profilepictirepath != null) {
            html.append(String.format("<img src=\"%s\" id=\"img\">", "file:///" + TemplateCatagory.profilepictirepath));
        }
        html.append(String.format("</div>\n" +
                "\t</div>"));
        html.append(String.format("<div class=\"bio_data\">"));
        html.append(String.format("<h2 id=\"name\">%s</h2>", NameKey));
        // The objective paragraph is omitted when the saved objective is empty, leaving only the
        // name in the bio block.
        if (!ObjectiveKey.isEmpty()) {
            html.append(String.format("<p id=\"careerobjectives\" >%s</p>", ObjectiveKey));

        }
        html.append(String.format("</div>\n" +
                "\t</div>" +
                "<div class=\"content_area\">" +
                "<div class=\"side_left\">\n" +
                "\t\t<h1 class=\"heading\">CONTACT</h1>"));
        // Each contact line is written only when its field is non-empty, so the CONTACT heading
        // can appear with no lines under it.
        if ((!PhoneKey.isEmpty())) {
            html.append(String.format("<p class=\"phone\"><i class=\"fa fa-phone\"></i> %s</p>", PhoneKey));
        }
        if ((!EmailKey.isEmpty()))
        {
            html.append(String.format("<p class=\"email\"><i class=\"fa fa-envelope-square\"></i> %s</p>", EmailKey));

        }
        if (!AddressKey.isEmpty()) {
            html.append(String.format("<p class=\"address\"><i class=\"fa fa-location-arrow\"></i>  %s</p>", AddressKey));

        }
        // At most five skills render: i starts at 0, the check i <= 4 passes for i = 0 through 4,
        // and each pass increments it, so the sixth and later entries are skipped.
        if (technicalskills.size() != 0) {
            html.append(String.format("<h1 class=\"heading\">SKILLS</h1>"));
            for (TechniqalSkills toFullList : technicalskills) {
                if (i <= 4) {
                    i++;
                    html.append(String.format("<p class=\"subheading\"><i class=\"fa fa-chevron-right\"></i>%s</p>", toFullList.gettechniqalskill()));
                    String percentg = toFullList.getSkillpercentage();
                    // A non-numeric or empty percentage makes parseInt throw
                    // NumberFormatException, which ends onCreate before the page is loaded.
                    int finalValue = Integer.parseInt(percentg);
                    // Each skill gets ten positions: the number of "dot" spans is the value
                    // divided by 10 and rounded down, and the rest are white entity spans.
                    // Example: 45 falls in [40,50), giving 4 dots and 6 empty positions, and 100
                    // gives 10 dots. A negative value takes this first branch and shows no dots,
                    // while a value above 100 matches no branch, so no row is appended.
                    if (finalValue < 10) {
                        html.append(String.format("<span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span>"));
                    } else if (finalValue < 20 && finalValue >= 10) {
                        html.append(String.format("<span class=\"dot\"></span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span>"));
                    } else if (finalValue < 30 && finalValue >= 20) {
                        html.append(String.format("<span class=\"dot\"></span><span class=\"dot\"></span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span>"));
                    } else if (finalValue < 40 && finalValue >= 30) {
                        html.append(String.format("<span class=\"dot\"></span><span class=\"dot\"></span><span class=\"dot\"></span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span>"));
                    } else if (finalValue < 50 && finalValue >= 40) {
                        html.append(String.format("<span class=\"dot\"></span><span class=\"dot\"></span><span class=\"dot\"></span><span class=\"dot\"></span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span>"));
                    } else if (finalValue < 60 && finalValue >= 50) {
                        html.append(String.format("<span class=\"dot\"></span><span class=\"dot\"></span><span class=\"dot\"></span><span class=\"dot\"></span><span class=\"dot\"></span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span>"));
                    } else if (finalValue < 70 && finalValue >= 60) {
                        html.append(String.format("<span class=\"dot\"></span><span class=\"dot\"></span><span class=\"dot\"></span><span class=\"dot\"></span><span class=\"dot\"></span><span class=\"dot\"></span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span>"));
                    } else if (finalValue < 80 && finalValue >= 70) {
                        html.append(String.format("<span class=\"dot\"></span><span class=\"dot\"></span><span class=\"dot\"></span><span class=\"dot\"></span><span class=\"dot\"></span><span class=\"dot\"></span><span class=\"dot\"></span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span>"));
                    } else if (finalValue < 90 && finalValue >= 80) {
                        html.append(String.format("<span class=\"dot\"></span><span class=\"dot\"></span><span class=\"dot\"></span><span class=\"dot\"></span><span class=\"dot\"></span><span class=\"dot\"></span><span class=\"dot\"></span><span class=\"dot\"></span><span style=\"font-size: 30px; color: white;\">&#3664;</span><span style=\"font-size: 30px; color: white;\">&#3664;</span>"));
                    } else if (finalValue < 100 && finalValue >= 90) {
                        html.append(String.format("<span class=\"dot\"></span><span class=\"dot\"></span><span class=\"dot\"></span><span class=\"dot\"></span><span class=\"dot\"></span><span class=\"dot\"></span><span class=\"dot\"></span><span class=\"dot\"></span><span class=\"dot\"></span><span style=\"font-size: 30px; color: white;\">&#3664;</span>"));
                    } else if (finalValue == 100) {
                        html.append(String.format("<span class=\"dot\"></span><span class=\"dot\"></span><span class=\"dot\"></span><span class=\"dot\"></span><span class=\"dot\"></span><span class=\"dot\"></span><span class=\"dot\"></span><span class=\"dot\"></span><span class=\"dot\"></span><span class=\"dot\"></span>"));

                    }

                }
            }
            // Reset inside the non-empty branch so the next section starts counting from zero; an
            // empty section never changes i.
            i = 0;
        }
        // Up to four languages render because of the i <= 3 check. Each span shows the expertise
        // above the language name, separated by a line break.
        if (languagesArrayList.size() != 0) {
            html.append(String.format("<h1 class=\"heading\">LANGUAGE</h1>"));
            for (Languages language : languagesArrayList) {
                if (i <= 3) {
                    i++;
                    html.append(String.format("<span class=\"dot_language\">%s<br>%s</span>", language.getExperties(), language.getLanguage()));
                }
            }
            i = 0;
        }
        // Up to five interests render, as a list under the custom or default interests heading.
        if (interestsList.size() != 0) {
            html.append(String.format("<h1 class=\"heading\">%s</h1>\n" +
                    "\t\t<ul class=\"passions\">", InterestsTitle));
            for (Interests intereststogetList : interestsList) {
                if (i <= 4) {
                    i++;
                    html.append(String.format("<li class=\"passionselement\"><i class=\"fa fa-chevron-right\"></i>%s</li>", intereststogetList.getinterestname()));
                }
            }
            i = 0;

            html.append(String.format("</ul>\n"));
        }
        // Closes the left column and opens the right one, which holds qualifications and
        // experience.
        html.append(String.format("</div><div class=\"side_right\">"));
        // Up to three qualifications render. Here i is incremented after the append, which gives
        // the same limit as incrementing first.
        if (qualifications.size() != 0) {
            html.append(String.format("<h1>%s &nbsp;<i class=\"fa fa-book\"></i></h1>",QualificationsTitle));
            for (Qualification qualification : qualifications) {
                if (i <= 2) {
                    html.append(String.format("<div class=\"qualificationcontainer\">\n" +
                            "\t\t<h3 class=\"date\">%s-%s</h3>\n" +
                            "\t\t<h3 class=\"degreename\">%s</h3>\n" +
                            "\t\t<div class=\"holder\">\n" +
                            "\t\t\t<p class=\"at\">At</p>\n" +
                            "\t\t<h6 class=\"institutename\">%s</h6>\n" +
                            "\t\t</div>\n" +
                            "\n" +
                            "\t\t</div><div class=\"line\"></div>", qualification.getStartDate(), qualification.getEndDate(), qualification.getDegreeName(), qualification.getInstituteName()));
                    i++;
                }
            }
            i = 0;
        }
        // Only the first two experiences render, because the check i <= 1 passes for i = 0 and 1.
        if (experiences.size() != 0) {
            html.append(String.format("<h1>%s &nbsp;<i class=\"fa fa-pencil-square\"></i></h1>",ExperienceTitle));
            for (Experience experience : experiences) {
                if (i <= 1) {
                    i++;
                    html.append(String.format("<div class=\"qualificationcontainer\">\n" +
                            "\t\t<h3 class=\"date\">%s - %s</h3>\n" +
                            "\t\t<h3 class=\"degreename\">%s</h3>\n" +
                            "\t\t<div class=\"holder\">\n" +
                            "\t\t\t<p class=\"at\">At</p>\n" +
                            "\t\t<h6 class=\"institutename\"> %s</h6>\n" +
                            "</div><p class=\"jobdescription\">%s</p>" +
                            "\t\t</div><div class=\"line\"></div>", experience.getStartDate(), experience.getEndDate(), experience.getDesignation(), experience.getCompanyname(),experience.getJobDescription()));
                }
            }
            i = 0;

        }

        // Closes the right column, the content area, the page div, the center element and the
        // document.
        html.append(String.format("</div>\n" +
                "\n" +
                "\t</div>\n" +
                "\n" +
                "\n" +
                "</div>\n" +
                "\n" +
                "</center>\n" +
                "\n" +
                "\n" +
                "\n" +
                "</body>\n" +
                "</html>"));
        webView.loadDataWithBaseURL("file:///", html.toString(), "text/html", "utf-8", null);

    }

    /**
     * Slides the four action buttons upward by growing dimension offsets, stacking them above the
     * main button: download is nearest and video farthest.
     */
    private void showFABMenu() {
        isFABOpen = true;
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));

    }


    /**
     * Animates every action button back to translation 0, under the main button, and marks the
     * menu closed.
     */
    private void closeFABMenu() {
        isFABOpen = false;
        downloadfab.animate().translationY(0);
        emailfab.animate().translationY(0);
        sharefab.animate().translationY(0);
        videofab.animate().translationY(0);


    }

    /**
     * Back first collapses an open menu; only a press with the menu closed leaves the activity.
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
     * Only API 23 through 32 query WRITE_EXTERNAL_STORAGE at runtime; older versions and API 33
     * and later return true without checking. On a denial it starts a request with code 1 and
     * returns false at once, so the click that triggered it shows a toast. The action runs only on
     * a later click, after permission is granted.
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
        } else { //permission is automatically granted on sdk<23 upon installation, and the app folder needs none from sdk 33

            Log.v("Granted", "Permission is granted");
            return true;
        }
    }


    /**
     * Shows the DialogUtils dialog for the given type with this activity as its context.
     */
    public void cvInstructions(String type) {

        new DialogUtils(this, type).showDialogBox();
    }

    /**
     * The banner's size is set before loadAd, using the anchored adaptive size from getAdSize for
     * the current screen width.
     */
    private void loadBanner(AdView adView) {

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        // Load the adView.
        adView.loadAd(adRequest);
    }

    /**
     * Converts the screen width from pixels to density-independent pixels by dividing by density
     * and truncating. Example: 1080 px at density 2.75 gives 392.7, cast to 392.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Starts an asynchronous interstitial load whose result lands in MainPage's static field. That
     * field is read by onCreate and the download button, so an ad loaded here may be shown by a
     * later click or by another screen that reads the same field.
     */
    private void InitWebViewAds() {


        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstial_id_webiew), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The shared interstitial reference stays null until an ad is loaded.
                MainPage.interstial_id_webiew = interstitialAd;

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Clear the shared interstitial reference on failure
                MainPage.interstial_id_webiew = null;

            }
        });
    }

    /**
     * The banner exists only when ads were enabled at creation, so it is destroyed only if
     * present, before the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
