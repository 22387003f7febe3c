/*
 * Renders the stored resume as an HTML page in a WebView, styled by the green stylesheets from the
 * resumeFour asset folder, and lets the user download, email or share it. onCreate reads renamed
 * section titles from one preferences file, then personal fields and Gson-encoded lists from the
 * personal-info preferences. It passes every stored string through esc and appends one block per
 * non-empty section to a StringBuilder, then loads the result into the WebView. A floating button
 * opens a menu of four buttons, whose handlers pass the WebView and the first app-specific
 * DCIM/ResumeMaker folder to Downloadandshare after a storage permission check. Unless the stored
 * int under "key" is 2, a banner is shown, and an interstitial held in a MainPage static field is
 * shown once and then reloaded for its next use.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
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
 * Each instance builds its page once, in onCreate; the nine lists start empty for every new
 * instance and only onCreate fills them, so the page shows the preferences as they were when the
 * screen opened.
 */
public class BasicFourGreen extends AppCompatActivity {

    /**
     * fab only opens and closes the menu; the other four are the menu entries that showFABMenu
     * slides up and closeFABMenu slides back.
     */
    FloatingActionButton fab, videofab, emailfab, sharefab, downloadfab;

    /**
     * Read once in onCreate; compared with 2 to decide whether ads are loaded and shown, and
     * passed on to the email and share helpers.
     */
    int savedValue;
    /**
     * Shared by the fab click handler and onBackPressed, and set only by showFABMenu and
     * closeFABMenu, so the toggle and the back key always agree on the menu state.
     */
    boolean isFABOpen = false;
    /**
     * Filled from getExternalFilesDirs in onCreate; only index 0 is used, by the download, email
     * and share handlers.
     */
    File[] directory;
    WebView webView;
    SharedPreferences sharedPreferences;
    Downloadandshare downloadandshare = new Downloadandshare();
    /**
     * Kept as a field so the anonymous click listeners can pass this activity to Downloadandshare
     * and Toast without writing BasicFourGreen.this each time.
     */
    Activity activity = BasicFourGreen.this;
    /**
     * These titles are static, so they are shared by every instance, and the latest onCreate
     * overwrites them; each onCreate sets all eight before it builds the page, so the page never
     * uses a title left from an earlier screen.
     */
    static String PersonalInfoTitle, ExperienceTitle, ReferenceTitle, ObjectivesTitle, QualificationsTitle, InterestsTitle, ProjectsTitle, AchievementsTitle;

    /**
     * Each list holds new model objects whose fields have passed through esc, not the objects Gson
     * decoded; the HTML builder reads only these lists.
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
     * Switches the WebView between a desktop-looking and a default user agent and layout, then
     * reloads; onCreate calls it with true before it loads the resume, so the page is laid out as
     * on a desktop.
     */
    public void setDesktopMode(final WebView webView, boolean enabled) {
        String newUserAgent = webView.getSettings().getUserAgentString();
        if (enabled) {
            try {
                String ua = webView.getSettings().getUserAgentString();
                // Cuts out the first parenthesised part of the agent, for example "(Linux; Android
                // 10; K)" from "Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36", so that
                // the next line can swap it for the desktop Linux token.
                String androidOSString = webView.getSettings().getUserAgentString().substring(ua.indexOf("("), ua.indexOf(")") + 1);
                newUserAgent = webView.getSettings().getUserAgentString().replace(androidOSString, "(X11; Linux x86_64)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Passing null to setUserAgentString makes the WebView fall back to its default agent.
            newUserAgent = null;
        }
        webView.getSettings().setUserAgentString(newUserAgent);
        // With a wide viewport and overview mode both on, the page is laid out at its desktop
        // width and then zoomed out to fit the screen, instead of being reflowed to the phone
        // width.
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        // Reloads whatever is loaded at the time; in onCreate nothing has been loaded yet, and the
        // new settings apply to the page loaded at the end of onCreate.
        webView.reload();
    }

    /**
     * Stays null when ads are skipped (savedValue is 2), which is why onDestroy checks it before
     * calling destroy.
     */
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_four);
        // Returns one app-specific DCIM/ResumeMaker folder per storage volume; the primary one
        // comes first, and that is the only one this activity uses.
        directory = ContextCompat.getExternalFilesDirs(BasicFourGreen.this, Environment.DIRECTORY_DCIM + "/ResumeMaker/");
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // A missing preference reads as 0, which is not 2, so a first run takes the ad path.
        savedValue = sharedPreferences.getInt("key", 0);
        if (savedValue != 2) {
            // An interstitial loaded earlier is kept in a MainPage static field; it is shown here
            // and the field is cleared so the same ad is not shown twice, then InitWebViewAds
            // starts loading the next one into that field.
            if (MainPage.interstial_id_webiew != null) {
                MainPage.interstial_id_webiew.show(BasicFourGreen.this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();

            } else {
                InitWebViewAds();

            }

            // The banner is built in code and placed in the adView FrameLayout, so the layout
            // holds only an empty container; loadBanner sizes it to the screen width before
            // loading.
            FrameLayout adContainer = findViewById(R.id.adView);
            mAdView = new AdView(BasicFourGreen.this);
            mAdView.setAdUnitId(getString(R.string.banner_id_webview));
            adContainer.addView(mAdView);
            loadBanner(mAdView);

        }

        fab = findViewById(R.id.fab);
        downloadfab = findViewById(R.id.downloadfab);
        emailfab = findViewById(R.id.emailfab);
        sharefab = findViewById(R.id.sharefab);
        webView = findViewById(R.id.webView);
        videofab = findViewById(R.id.videofab);


        AppSettings.textchangeSharedPreferences = getSharedPreferences("textchangeprefs", MODE_PRIVATE);
        AppSettings.textchangeSharedPreferences.edit();

        // section titles the user may have renamed
        if (!(AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref", "").isEmpty())) {
            // An empty or missing preference means the user kept the default, so the fixed English
            // title is used; only user-entered titles go through esc, and the defaults are
            // inserted as they are.
            ObjectivesTitle = esc(AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref", ""));
        } else {
            ObjectivesTitle = "Objectives";
        }

        if (!(AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref", "").isEmpty())) {
            QualificationsTitle = esc(AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref", ""));
        } else {
            QualificationsTitle = "Qualifications";
        }

        if (!(AppSettings.textchangeSharedPreferences.getString("interestschangetextPref", "").isEmpty())) {
            InterestsTitle = esc(AppSettings.textchangeSharedPreferences.getString("interestschangetextPref", ""));
        } else {
            InterestsTitle = "Interests";
        }

        if (!(AppSettings.textchangeSharedPreferences.getString("projectschangetextPref", "").isEmpty())) {
            ProjectsTitle = esc(AppSettings.textchangeSharedPreferences.getString("projectschangetextPref", ""));
        } else {
            ProjectsTitle = "Projects";
        }

        if (!(AppSettings.textchangeSharedPreferences.getString("personalchangetextPref", "").isEmpty())) {
            PersonalInfoTitle = esc(AppSettings.textchangeSharedPreferences.getString("personalchangetextPref", ""));
        } else {
            PersonalInfoTitle = "Personal Information";
        }

        if (!(AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref", "").isEmpty())) {
            ExperienceTitle = esc(AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref", ""));
        } else {
            ExperienceTitle = "Experience";
        }

        if (!(AppSettings.textchangeSharedPreferences.getString("referencechangetextPref", "").isEmpty())) {
            ReferenceTitle = esc(AppSettings.textchangeSharedPreferences.getString("referencechangetextPref", ""));
        } else {
            ReferenceTitle = "References";
        }
        if (!(AppSettings.textchangeSharedPreferences.getString("achichangetextPref", "").isEmpty())) {
            AchievementsTitle = esc(AppSettings.textchangeSharedPreferences.getString("achichangetextPref", ""));
        } else {
            AchievementsTitle = "Achievements";
        }

        // One button toggles the menu; isFABOpen decides whether this tap opens it or closes it.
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
                // The tag is sent on every download tap, before the ad and permission checks, so
                // it is sent even when the permission is then refused.
                JSONObject obj = new JSONObject();
                try {
                    obj.put("BASICFOURGREEN", "BASICFOURGREEN");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                OneSignal.sendTags(obj);
                // Same ad sequence as in onCreate: show the cached interstitial once, clear it,
                // and start loading the next; when none is cached, only a new load starts.
                if (savedValue != 2) {
                    if (MainPage.interstial_id_webiew != null) {
                        MainPage.interstial_id_webiew.show(BasicFourGreen.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();
                    } else {
                        InitWebViewAds();
                    }
                }
                // When the check fails, it has already opened the permission request, so the toast
                // tells the user to allow it and tap again; nothing retries the download on its
                // own.
                if (isStoragePermissionGranted()) {
                    downloadandshare.createWebPrintJob(directory[0], activity, webView);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();
                }
            }
        });

        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the video in whatever app on the device handles a view intent for this
                // URL.
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo"));
                startActivity(in);
            }
        });
        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isStoragePermissionGranted()) {
                    // Unlike download, email and share show no interstitial here; savedValue goes
                    // to the helper instead.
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

        // Reassigns a static field on TemplateCatagory, so other code that reads it afterwards
        // sees this preferences file.
        TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, MODE_PRIVATE);
        TemplateCatagory.personalInfoSharedPreferences.edit();

        // Missing keys read as "" before esc; each personal field is read once here and used only
        // when the page is built below.
        final String personalName = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nameKey", ""));
        final String personalFather = esc(TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey", ""));
        final String personalDOB = esc(TemplateCatagory.personalInfoSharedPreferences.getString("dobKey", ""));
        final String personalAddress = esc(TemplateCatagory.personalInfoSharedPreferences.getString("addressKey", ""));
        final String personalNationality = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey", ""));
        final String personalCnic = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nicKey", ""));
        final String personlStatus = esc(TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey", ""));
        final String personalReligion = esc(TemplateCatagory.personalInfoSharedPreferences.getString("religionKey", ""));
        final String personalPhone = esc(TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey", ""));
        final String personalEmail = esc(TemplateCatagory.personalInfoSharedPreferences.getString("emailKey", ""));
        final String personalWebSite = esc(TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey", ""));
        final String personalObjective = esc(TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey", ""));
        Gson gson = new Gson();
        // An absent key gives "", and Gson returns null for empty input, so the null check skips
        // the loop and the experience list stays empty; the same pattern repeats for every list
        // below.
        List<Experience> curExperiences = gson.fromJson(
                TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", ""),
                new TypeToken<List<Experience>>() {
                }.getType());
        if (curExperiences != null) {
            for (int i = 0; i < curExperiences.size(); i++) {
                // Each field of each entry goes through esc before the new Experience is stored,
                // so the builder below can insert the values straight into the HTML.
                Experience experience = new Experience(esc(curExperiences.get(i).getCompanyname()), esc(curExperiences.get(i).getDesignation()), esc(curExperiences.get(i).getStartDate()),
                        esc(curExperiences.get(i).getEndDate()), esc(curExperiences.get(i).getJobDescription()));
                experiences.add(experience);
            }

        }

        gson = new Gson();
        List<ManagmentSkills> curManSkills = gson.fromJson(
                TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", ""),
                new TypeToken<List<ManagmentSkills>>() {
                }.getType());
        if (curManSkills != null) {
            for (int i = 0; i < curManSkills.size(); i++) {
                ManagmentSkills managmentSkills = new ManagmentSkills(esc(curManSkills.get(i).getManagmentskill()));
                managmentSkillss.add(managmentSkills);
            }

        }


        gson = new Gson();
        List<Qualification> curQualiSkills = gson.fromJson(
                TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", ""),
                new TypeToken<List<Qualification>>() {
                }.getType());
        if (curQualiSkills != null) {
            for (int i = 0; i < curQualiSkills.size(); i++) {
                Qualification qualification = new Qualification(esc(curQualiSkills.get(i).getDegreeName()), esc(curQualiSkills.get(i).getInstituteName()),
                        esc(curQualiSkills.get(i).getStartDate()), esc(curQualiSkills.get(i).getEndDate()));
                qualifications.add(qualification);
            }

        }


        gson = new Gson();
        List<TechniqalSkills> curTechSkills = gson.fromJson(
                TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", ""),
                new TypeToken<List<TechniqalSkills>>() {
                }.getType());
        if (curTechSkills != null) {
            for (int i = 0; i < curTechSkills.size(); i++) {
                // The percentage is kept as a string and later used both as visible text and as
                // the CSS width of the progress bar.
                TechniqalSkills techniqalSkills = new TechniqalSkills(esc(curTechSkills.get(i).gettechniqalskill()), esc(curTechSkills.get(i).getSkillpercentage()));
                technicalskills.add(techniqalSkills);
            }

        }



        gson = new Gson();
        List<Interests> curInterestSkills = gson.fromJson(
                TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", ""),
                new TypeToken<List<Interests>>() {
                }.getType());
        if (curInterestSkills != null) {
            for (int i = 0; i < curInterestSkills.size(); i++) {
                Interests interests = new Interests(esc(curInterestSkills.get(i).getinterestname()));

                interestsList.add(interests);
            }

        }


        gson = new Gson();
        List<Projects> curProjectsSkills = gson.fromJson(
                TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", ""),
                new TypeToken<List<Projects>>() {
                }.getType());
        if (curProjectsSkills != null) {
            for (int i = 0; i < curProjectsSkills.size(); i++) {
                Projects projects = new Projects(esc(curProjectsSkills.get(i).getProjectName()), esc(curProjectsSkills.get(i).getProjectDescription()),
                        esc(curProjectsSkills.get(i).getStartDate()), esc(curProjectsSkills.get(i).getEndDate()), esc(curProjectsSkills.get(i).getProjectUrl()));
                projectsArrayList.add(projects);
            }

        }

        gson = new Gson();
        List<Achievemnts> curAchiSkills = gson.fromJson(
                TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", ""),
                new TypeToken<List<Achievemnts>>() {
                }.getType());
        if (curAchiSkills != null) {
            for (int i = 0; i < curAchiSkills.size(); i++) {
                Achievemnts achievemnts = new Achievemnts(esc(curAchiSkills.get(i).getAchiTitle()), esc(curAchiSkills.get(i).getAchiDate()),
                        esc(curAchiSkills.get(i).getAchiOriginization()), esc(curAchiSkills.get(i).getAchiDesc()));
                achievemntsArrayList.add(achievemnts);
            }

        }

        gson = new Gson();
        List<Languages> curLanguageSkills = gson.fromJson(
                TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", ""),
                new TypeToken<List<Languages>>() {
                }.getType());
        if (curLanguageSkills != null) {
            for (int i = 0; i < curLanguageSkills.size(); i++) {
                Languages languages = new Languages(esc(curLanguageSkills.get(i).getLanguage()), esc(curLanguageSkills.get(i).getExperties()));
                languagesArrayList.add(languages);
            }

        }


        gson = new Gson();
        List<Referance> curReferenceSkills = gson.fromJson(
                TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", ""),
                new TypeToken<List<Referance>>() {
                }.getType());
        if (curReferenceSkills != null) {
            for (int i = 0; i < curReferenceSkills.size(); i++) {
                // References keep all five fields even when some are empty, because the references
                // block below prints every field without checking for empty values.
                Referance referance = new Referance(esc(curReferenceSkills.get(i).getReferanceName()), esc(curReferenceSkills.get(i).getRaferanceDesignation()), esc(curReferenceSkills.get(i).getReferancePhone())
                        , esc(curReferenceSkills.get(i).getReferanceEmail()), esc(curReferenceSkills.get(i).getReferanceOrginization()));
                referanceArrayList.add(referance);

            }

        }

        // Every later append goes into this one builder, in page order: header, objective,
        // projects, qualifications, skills, experience, achievements, interests, personal details,
        // references.
        StringBuilder html = new StringBuilder();
        // Set before loadDataWithBaseURL so the resume is first drawn with the desktop agent and
        // wide viewport.
        setDesktopMode(webView, true);

        // Opens the container div and the top section; the top section is closed after the contact
        // list, and the container is closed just before the closing body tag.
        html.append(String.format("<!DOCTYPE html><html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><title>Resume Four</title>" +
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/resumeFour/css/reset.css\" />" +
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/resumeFour/css/maingreen.css\" />" +
                "<link rel=\"stylesheet\" href=\"file:///android_asset/resumeFour/css/stylesheet.css\" type=\"text/css\" charset=\"utf-8\" />" +
                "<link rel=\"stylesheet\" href=\"file:///android_asset/resumeFour/css/progressbargreen.css\" type=\"text/css\" />" +
                "<link rel=\"stylesheet\" href=\"file:///android_asset/resumeFour/css/printgreen.css\" type=\"text/css\" media=\"print\" /></head><body>" +
                "<div id=\"container\"><div class=\"section sectiontop\">" +
                ""));

        // The name heading is always written, even when empty; user text goes in only as format
        // arguments, so a "%" typed by the user does not break String.format.
        html.append(String.format("<h1>%s</h1>", personalName));
        html.append(String.format("<ul>"));


        // Each contact item is written only when its value is non-empty, so an empty email or
        // phone leaves no empty label.
        if (!personalEmail.isEmpty()) {
            html.append(String.format("<li><span>E-mail:</span>%s</li>", personalEmail));
        }
        if (!personalWebSite.isEmpty()) {
            html.append(String.format("<li><span>Website:</span>%s</li>", personalWebSite));
        }
        if (!personalPhone.isEmpty()) {
            html.append(String.format("<li><span>Phone:</span>%s</li>", personalPhone));
        }
        if (!personalAddress.isEmpty()) {
            html.append(String.format("<li style=\"width:250px;\"><span>Address:</span>%s</li>", personalAddress));
        }
        html.append(String.format("</ul></div>"));


        if (!personalObjective.isEmpty()) {
            // Objective uses the same left-title, right-body layout as the other sections, and the
            // section is left out when the objective is empty.
            html.append(String.format("<div class=\"section personal\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\"><p>%s</p></div></div>", ObjectivesTitle, personalObjective));
        }
        // Projects come before qualifications and experience on this template; an empty list
        // leaves the whole section out, heading included.
        if (projectsArrayList.size() != 0) {
            html.append(String.format("<div class=\"section education\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\">", ProjectsTitle));
            for (Projects projects : projectsArrayList) {
                html.append(String.format("<div class=\"row selection_education\"><h4>%s</h4>", projects.getProjectName()));
                if (!projects.getProjectUrl().isEmpty()) {
                    html.append(String.format("<h5>%s</h5>", projects.getProjectUrl()));
                }
                if (!projects.getProjectDescription().isEmpty()) {
                    html.append(String.format("<p style=\"margin-top:10px;\">%s</p>", projects.getProjectDescription()));
                }
                // The date range is written only when a start date exists, and the end date is not
                // checked: start "2019" with an empty end prints "2019 - ".
                if (!projects.getStartDate().isEmpty()) {
                    html.append(String.format("<a href=\"#\">%s - %s</a>", projects.getStartDate(), projects.getEndDate()));
                }
                html.append(String.format("</div>"));
            }
            html.append(String.format("</div></div>"));
        }
        if (qualifications.size() != 0) {
            html.append(String.format("<div class=\"section education\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\">", QualificationsTitle));
            for (Qualification qual : qualifications) {
                html.append(String.format("<div class=\"row selection_education\"><h4>%s</h4>", qual.getDegreeName()));
                if (!qual.getInstituteName().isEmpty()) {
                    html.append(String.format("<h5>%s</h5>", qual.getInstituteName()));
                }
                if (!qual.getStartDate().isEmpty()) {
                    html.append(String.format("<a href=\"#\">%s - %s</a>", qual.getStartDate(), qual.getEndDate()));
                }
                html.append(String.format("</div>"));
            }
            html.append(String.format("</div></div>"));
        }

        // The Skills section appears if any of its three lists has entries; its heading and
        // sub-headings are fixed English text and do not use the renamed titles.
        if (technicalskills.size() != 0 || managmentSkillss.size() != 0 || languagesArrayList.size() != 0) {
            html.append(String.format("<div class=\"section technical\"><div class=\"left\"><h3>Skills</h3></div><div class=\"right\">"));

            if (technicalskills.size() != 0) {
                html.append(String.format("<div class=\"selection_education\"><h4 class=\"tech_head\">Technical Skills</h4><div class=\"col2\" style=\"margin-bottom: 10px;\">"));
                for (TechniqalSkills skills : technicalskills) {
                    // The percentage is used twice: for example "80" becomes "Java (80%)" as text
                    // and "width: 80%" on the bar span, so the bar fills 80 percent of its track.
                    html.append(String.format("<h4>%s (%s) </h4><div class=\"progress-bar blue\"><span style=\"width: %s\"></span></div>", skills.gettechniqalskill(), skills.getSkillpercentage() + "%", skills.getSkillpercentage() + "%"));
                }
                html.append(String.format("</div ></div >"));
            }
            if (managmentSkillss.size() != 0) {
                html.append(String.format("<div class=\"selection_education top-marg\"><h4 class=\"tech_head\">Management Skills</h4><div class=\"col2\" style=\"margin-bottom: 10px;\">"));
                for (ManagmentSkills skills : managmentSkillss) {
                    html.append(String.format("<h4>%s</h4>", skills.getManagmentskill()));
                }
                html.append(String.format("</div ></div >"));
            }

            if (languagesArrayList.size() != 0) {
                html.append(String.format("<div class=\"selection_education top-marg\"><h4 class=\"tech_head\">Languages</h4><div class=\"col2\" style=\"margin-bottom: 10px;\">"));
                for (Languages skills : languagesArrayList) {
                    html.append(String.format("<h4>%s (%s)</h4>", skills.getLanguage(), skills.getExperties()));
                }
                html.append(String.format("</div ></div >"));
            }
            html.append(String.format("</div ></div>"));

        }

        // Experience entries lead with the designation as heading and put the company under it;
        // the date range follows the same start-only rule as projects.
        if (experiences.size() != 0) {
            html.append(String.format("<div class=\"section education\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\">", ExperienceTitle));
            for (Experience experience : experiences) {
                html.append(String.format("<div class=\"row selection_education\"><h4>%s</h4>", experience.getDesignation()));
                if (!experience.getCompanyname().isEmpty()) {
                    html.append(String.format("<h5>%s</h5>", experience.getCompanyname()));
                }
                if (!experience.getJobDescription().isEmpty()) {
                    html.append(String.format("<p>%s</p>", experience.getJobDescription()));
                }
                if (!experience.getStartDate().isEmpty()) {
                    html.append(String.format("<a href=\"#\">%s - %s</a>", experience.getStartDate(), experience.getEndDate()));
                }
                html.append(String.format("</div>"));
            }
            html.append(String.format("</div></div>"));
        }

        // Achievements show a single date rather than a range, written only when non-empty.
        if (achievemntsArrayList.size() != 0) {
            html.append(String.format("<div class=\"section education\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\">", AchievementsTitle));
            for (Achievemnts achi : achievemntsArrayList) {
                html.append(String.format("<div class=\"row selection_education\"><h4>%s</h4>", achi.getAchiTitle()));
                if (!achi.getAchiOriginization().isEmpty()) {
                    html.append(String.format("<h5>%s</h5>", achi.getAchiOriginization()));
                }
                if (!achi.getAchiDesc().isEmpty()) {
                    html.append(String.format("<p>%s</p>", achi.getAchiDesc()));
                }
                if (!achi.getAchiDate().isEmpty()) {
                    html.append(String.format("<a href=\"#\">%s</a>", achi.getAchiDate()));
                }
                html.append(String.format("</div>"));
            }
            html.append(String.format("</div></div>"));
        }
        // Interests reuse the two-column list markup of the skills blocks, without a sub-heading.
        if (interestsList.size() != 0) {
            html.append(String.format("<div class=\"section technical\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\">", InterestsTitle));

            html.append(String.format("<div class=\"selection_education\"><div class=\"col2\" style=\"margin-bottom: 10px;\">"));
            for (Interests interests : interestsList) {
                html.append(String.format("<h4>%s</h4>", interests.getinterestname()));
            }
            html.append(String.format("</div ></div >"));

            html.append(String.format("</div ></div>"));

        }

        // The personal details section appears if any one of the six fields is non-empty, and each
        // line inside it is written only for a non-empty field.
        if (!personalFather.isEmpty() || !personalDOB.isEmpty() || !personalCnic.isEmpty()
                || !personalNationality.isEmpty() || !personlStatus.isEmpty() || !personalReligion.isEmpty()) {
            html.append(String.format("<div class=\"section technical\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\"><div class=\"selection_education\"><div class=\"col2\" style=\"margin-bottom: 10px;\">", PersonalInfoTitle));

            if (!personalFather.isEmpty()) {
                html.append(String.format("<p><span style=\"font-weight:bold;\">Father Name:</span> </br>%s</p>\n", personalFather));
            }

            if (!personalDOB.isEmpty()) {
                html.append(String.format("<p><span style=\"font-weight:bold;\">Date Of Birth:</span> </br>%s</p>\n", personalDOB));
            }
            if (!personalCnic.isEmpty()) {
                html.append(String.format("<p><span style=\"font-weight:bold;\">CNIC:</span> </br>%s</p>\n", personalCnic));
            }
            if (!personalNationality.isEmpty()) {
                html.append(String.format("<p><span style=\"font-weight:bold;\">Nationality:</span> </br>%s</p>\n", personalNationality));
            }
            if (!personlStatus.isEmpty()) {
                html.append(String.format("<p><span style=\"font-weight:bold;\">Marital Status:</span> </br>%s</p>\n", personlStatus));
            }
            if (!personalReligion.isEmpty()) {
                html.append(String.format("<p><span style=\"font-weight:bold;\">Religion:</span> </br>%s</p>\n", personalReligion));
            }
            html.append(String.format("</div></div></div></div>"));

        }

        // When demand is false, the references section is left out if the list is empty. Each
        // reference's five fields are printed without empty checks. When demand is true, only the
        // placeholder line appears, whatever references are stored.
        if (!TemplateCatagory.demand && referanceArrayList.size() != 0) {

            html.append(String.format("<div class=\"section technical\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\"><div class=\"selection_education\" style=\"margin-bottom: 10px;\">", ReferenceTitle));
            for (Referance referance : referanceArrayList) {
                html.append(String.format("<p><h3 style=\"font-weight: bold6;\">%s</h3>\n<p>%s</p>\n<p>%s</p><p>%s</p>\n<p>%s</p></p>",
                        referance.getReferanceName(), referance.getRaferanceDesignation(), referance.getReferancePhone(), referance.getReferanceEmail(), referance.getReferanceOrginization()));
            }
            html.append(String.format("</div></div></div>"));

        } else if (TemplateCatagory.demand) {
            html.append(String.format("<div class=\"section technical\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\"><div class=\"selection_education\"><div class=\"col2\" style=\"margin-bottom: 10px;\">", ReferenceTitle));
            html.append(String.format("<p>Request On Demand\n</p>"));
            html.append(String.format("</div></div></div></div>"));
        }

        // Closes the container div opened in the head template, after every optional section.
        html.append(String.format(" </div>\n" +
                "</body>\n" +
                "</html>"));

        webView.loadDataWithBaseURL("file:///", html.toString(), "text/html", "utf-8", null);


    }

    /**
     * Slides the four buttons up by rising dimensions, download nearest the fab and video
     * farthest, so they stack above it without overlapping.
     */
    private void showFABMenu() {
        isFABOpen = true;
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));
    }

    /**
     * Moving every button back to translation 0 stacks them under the fab again.
     */
    private void closeFABMenu() {
        isFABOpen = false;
        downloadfab.animate().translationY(0);
        emailfab.animate().translationY(0);
        sharefab.animate().translationY(0);
        videofab.animate().translationY(0);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open menu and leaves the activity only when the menu is already
        // closed.
        if (!isFABOpen) {
            super.onBackPressed();
        } else {
            closeFABMenu();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the banner's resources when it exists; it exists only when ads were set up in
        // onCreate.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    public boolean isStoragePermissionGranted() {
        // From API 23 to 28, storage access is a runtime grant. A denied check requests it with request
        // code 1 and reports false for the current action. Below 23, the install-time grant is
        // taken as given; from API 29 the app-specific folder used here needs no grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted", "Permission is granted");
                return true;
            } else {

                Log.v("Revoked", "Permission is revoked");
                // The user's answer comes back asynchronously and this class does not handle it,
                // so the caller gets false now and the user has to tap the button again after
                // granting.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //granted on sdk<23 upon installation; not needed for the app-specific folder from sdk 29

            Log.v("Granted", "Permission is granted");
            return true;
        }
    }

    /**
     * The ad size must be set before loadAd; getAdSize derives it from the current screen width.
     */
    private void loadBanner(AdView mAdView) {
        // Create an ad request.
        AdRequest adRequest =
                new AdRequest.Builder().build();


        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        mAdView.setAdSize(adSize);

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);

    }

    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent units, for example 1080 px at density 2.75 gives
        // 392.7, truncated to 392, the width the adaptive banner size expects.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Loads an interstitial asynchronously into the MainPage static field; nothing is shown here,
     * and the download handler or the next onCreate shows it when it is ready.
     */
    private void InitWebViewAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(BasicFourGreen.this, getString(R.string.interstial_id_webiew), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                // Storing the ad in the static field is how it reaches the next show call, which
                // may run in this activity or in another one that reads the same field.
                MainPage.interstial_id_webiew = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Clearing the field on failure makes the next check take the branch that only
                // starts a new load.
                MainPage.interstial_id_webiew = null;
            }
        });
    }
}
