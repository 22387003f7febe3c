/*
 * Builds an HTML resume from the user's saved personal details and section lists, shows it in a
 * WebView, and offers a floating button menu to print it to PDF, email it or share it through
 * Downloadandshare. All the work happens in onCreate, in this order: ad setup (skipped when the
 * stored int under "key" equals 2), button wiring, loading the section headings from
 * "textchangeprefs", and reading each section list from JSON with Gson while HTML-escaping every
 * field. It then appends the markup to a StringBuilder and loads the result into the WebView.
 * Interstitial ads pass through the static MainPage.interstial_id_webiew: showing one clears it,
 * and InitWebViewAds loads the next one in the background. The storage permission is checked again
 * on each export click.
 */
package talrenix.pk.resumemaker.resumes.ProfessionalSideInfoResume;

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
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import static talrenix.pk.resumemaker.utils.HtmlText.esc;

/**
 * A plain framework Activity, so checkSelfPermission, getWindowManager and onBackPressed are the
 * platform's own methods, not AppCompat ones.
 */
public class ProfessionalSideInfoResume extends Activity {

    /**
     * True while the four secondary buttons are raised. It is read by the main button's click and
     * by onBackPressed, and it changes only in showFABMenu and closeFABMenu.
     */
    boolean isFABOpen = false;
    FloatingActionButton fab;
    FloatingActionButton downloadfab;
    FloatingActionButton emailfab;
    FloatingActionButton sharefab;
    FloatingActionButton videofab;
    WebView webView;
    /**
     * Read once in onCreate from the default preferences under "key", with 0 when the key is
     * absent. A value of 2 skips the banner and interstitial code in onCreate and in the download
     * click; the value is also passed on to the email and share calls.
     */
    int savedValue;
    SharedPreferences sharedPreferences;
    private AdView mAdView;
    /**
     * These headings are static, so every instance shares them and the most recent onCreate
     * decides their values. Each holds either the user's escaped custom text or a fixed English
     * default.
     */
    static String ObjectivesTitle;
    static String QualificationsTitle;
    static String InterestsTitle;
    static String ProjectsTitle;
    static String ExperienceTitle;
    static String ReferenceTitle;
    static String AchievementsTitle;
    static String PersonalInfoTitle;
    /**
     * Each section list starts empty for every new activity instance and is filled once in
     * onCreate with escaped copies of the stored entries, keeping their stored order.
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
     * One app-specific external DCIM/ResumeMaker directory per storage volume; the export calls
     * always use element 0.
     */
    File[] directory;
    Downloadandshare downloadandshare = new Downloadandshare();
    /**
     * An alias for this, so the anonymous click listeners can pass the Activity without writing
     * the qualified this.
     */
    Activity activity = this;

    /**
     * When enabled, replaces the first parenthesised platform token of the WebView's user agent
     * with a desktop Linux token and turns on wide viewport and overview mode, so the page lays
     * out at desktop width and is then scaled to fit. When disabled, the user agent goes back to
     * the WebView default. DOM storage and file and content access are switched on in both cases,
     * and the view is reloaded.
     */
    public void setDesktopMode(WebView webView, boolean enabled) {
        String newUserAgent = webView.getSettings().getUserAgentString();
        if (enabled) {
            try {
              String ua = webView.getSettings().getUserAgentString();
                // The token runs from the first "(" through the first ")". For example,
                // "Mozilla/5.0 (Linux; Android 13; X) AppleWebKit/..." becomes "Mozilla/5.0 (X11;
                // Linux x86_64) AppleWebKit/...". If "(" is missing, indexOf returns -1 and
                // substring throws; the catch then leaves newUserAgent as the unchanged original.
                String webkitVersion = webView.getSettings().getUserAgentString().substring(ua.indexOf("("), ua.indexOf(")") + 1);
                newUserAgent = webView.getSettings().getUserAgentString().replace(webkitVersion,"(X11; Linux x86_64)") ;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A null user agent tells the WebView to use its built-in default string.
            newUserAgent = null;
        }
        webView.getSettings().setUserAgentString(newUserAgent);
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        // In onCreate this runs before loadDataWithBaseURL, so the generated page that loads later
        // already uses these settings.
        webView.reload();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_one);
        // Asks for the DCIM/ResumeMaker subfolder inside the app's external files area on every
        // volume. The resulting array is what the download, email and share actions write into.
        directory = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DCIM + "/ResumeMaker/");
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        savedValue = sharedPreferences.getInt("key", 0);
        // When ads apply, any preloaded interstitial is shown and then cleared, so the same object
        // is never shown twice, and a replacement load starts. With no preloaded ad, only the load
        // starts. The adaptive banner is then built in code and added to the adView container
        // before it loads.
        if (savedValue != 2) {
            if (MainPage.interstial_id_webiew != null) {
                MainPage.interstial_id_webiew.show(this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();
            } else {
                InitWebViewAds();
            }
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
        // The video button hands a fixed web address to whatever app handles ACTION_VIEW.
        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo")));
            }
        });
        webView = findViewById(R.id.webView);
        // Wide viewport is set here and again by setDesktopMode before the page loads.
        webView.getSettings().setUseWideViewPort(true);
        AppSettings.textchangeSharedPreferences = getSharedPreferences("textchangeprefs", Context.MODE_PRIVATE);
        AppSettings.textchangeSharedPreferences.edit();
        // The same pattern repeats for all eight headings. A non-empty custom heading from
        // textchangeprefs is escaped with esc, because it is inserted into HTML; otherwise the
        // default English word is used. An absent key reads as "", so it falls back to the
        // default.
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
        // The main button toggles the secondary menu open or closed according to isFABOpen.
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
        // Sends a OneSignal tag naming this template, then repeats the interstitial
        // show-and-reload step from onCreate. Only after that does it print the WebView to PDF in
        // directory[0]. If the permission is missing, isStoragePermissionGranted starts the
        // request and returns false, so the user sees the toast and must tap again after granting.
        downloadfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("PROFESSIONALSIDEINFORESUME", "PROFESSIONALSIDEINFORESUME");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                OneSignal.sendTags(jsonObject);
                if (savedValue != 2) {
                    if (MainPage.interstial_id_webiew != null) {
                        MainPage.interstial_id_webiew.show(ProfessionalSideInfoResume.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();
                    } else {
                        InitWebViewAds();
                    }
                }
                if (isStoragePermissionGranted()) {
                    downloadandshare.createWebPrintJob(directory[0], activity, webView);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Email and share use the same permission gate but show no interstitial here. savedValue
        // is passed along to Downloadandshare.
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
            public void onClick(View v) {
                if (isStoragePermissionGranted()) {
                    downloadandshare.sharefab(directory[0], activity, webView, savedValue);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Share Resume", Toast.LENGTH_LONG).show();
                }
            }
        });
        // The personal-info preferences file, named by MainPage.PersonalInfoSharedPreferancekey,
        // is kept in the static TemplateCatagory field and is the source of every value below.
        TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, Context.MODE_PRIVATE);
        TemplateCatagory.personalInfoSharedPreferences.edit();
        // Each scalar is escaped before use. Missing keys give "", which the isEmpty checks in the
        // markup section use to leave that line out.
        String name = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nameKey", ""));
        TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey", "");
        String dob = esc(TemplateCatagory.personalInfoSharedPreferences.getString("dobKey", ""));
        String address = esc(TemplateCatagory.personalInfoSharedPreferences.getString("addressKey", ""));
        TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey", "");
        TemplateCatagory.personalInfoSharedPreferences.getString("nicKey", "");
        TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey", "");
        TemplateCatagory.personalInfoSharedPreferences.getString("religionKey", "");
        String phone = esc(TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey", ""));
        String email = esc(TemplateCatagory.personalInfoSharedPreferences.getString("emailKey", ""));
        String website = esc(TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey", ""));
        String objective = esc(TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey", ""));
        // Each section is stored as a JSON array under its own key. Gson returns null for the ""
        // default of a missing key, so the null check leaves that section's list empty. Every
        // entry is rebuilt with all of its string fields passed through esc, so characters such as
        // < or & typed by the user cannot break the generated markup.
        Gson gson = new Gson();
        String utJson = TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", "");
        Type type = new TypeToken<List<Experience>>() {
        }.getType();
        List<Experience> experienceList = gson.fromJson(utJson, type);
        if (experienceList != null) {
            for (int i = 0; i < experienceList.size(); i++) {
                Experience experience = new Experience(esc(experienceList.get(i).getCompanyname()), esc(experienceList.get(i).getDesignation()),
                        esc(experienceList.get(i).getStartDate()), esc(experienceList.get(i).getEndDate()), esc(experienceList.get(i).getJobDescription()));
                experiences.add(experience);
            }
        }
        utJson = TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", "");
        type = new TypeToken<List<ManagmentSkills>>() {
        }.getType();
        List<ManagmentSkills> managmentSkillsList = gson.fromJson(utJson, type);
        if (managmentSkillsList != null) {
            for (int i = 0; i < managmentSkillsList.size(); i++) {
                ManagmentSkills managmentSkills = new ManagmentSkills(esc(managmentSkillsList.get(i).getManagmentskill()));
                this.managmentSkillss.add(managmentSkills);
            }
        }
        utJson = TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", "");
        type = new TypeToken<List<Qualification>>() {
        }.getType();
        List<Qualification> qualificationList = gson.fromJson(utJson, type);
        if (qualificationList != null) {
            for (int i = 0; i < qualificationList.size(); i++) {
                Qualification qualification = new Qualification(esc(qualificationList.get(i).getDegreeName()), esc(qualificationList.get(i).getInstituteName()),
                        esc(qualificationList.get(i).getStartDate()), esc(qualificationList.get(i).getEndDate()));
                qualifications.add(qualification);
            }
        }
        utJson = TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", "");
        type = new TypeToken<List<TechniqalSkills>>() {
        }.getType();
        List<TechniqalSkills> technicalSkillList = gson.fromJson(utJson, type);
        if (technicalSkillList != null) {
            for (int i = 0; i < technicalSkillList.size(); i++) {
                // Both the skill name and the percentage are escaped, but this template renders
                // only the name.
                TechniqalSkills techniqalSkills = new TechniqalSkills(esc(technicalSkillList.get(i).gettechniqalskill()), esc(technicalSkillList.get(i).getSkillpercentage()));
                technicalskills.add(techniqalSkills);
            }
        }
        utJson = TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", "");
        type = new TypeToken<List<Interests>>() {
        }.getType();
        List<Interests> savedInterestsList = gson.fromJson(utJson, type);
        if (savedInterestsList != null) {
            for (int i = 0; i < savedInterestsList.size(); i++) {
                Interests interests = new Interests(esc(savedInterestsList.get(i).getinterestname()));
                this.interestsList.add(interests);
            }
        }
        utJson = TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", "");
        type = new TypeToken<List<Projects>>() {
        }.getType();
        List<Projects> projectsList = gson.fromJson(utJson, type);
        if (projectsList != null) {
            for (int i = 0; i < projectsList.size(); i++) {
                Projects projects = new Projects(esc(projectsList.get(i).getProjectName()), esc(projectsList.get(i).getProjectDescription()),
                        esc(projectsList.get(i).getStartDate()), esc(projectsList.get(i).getEndDate()), esc(projectsList.get(i).getProjectUrl()));
                projectsArrayList.add(projects);
            }
        }
        utJson = TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", "");
        type = new TypeToken<List<Achievemnts>>() {
        }.getType();
        List<Achievemnts> achivmentsList = gson.fromJson(utJson, type);
        if (achivmentsList != null) {
            for (int i = 0; i < achivmentsList.size(); i++) {
                Achievemnts achievemnts = new Achievemnts(esc(achivmentsList.get(i).getAchiTitle()), esc(achivmentsList.get(i).getAchiDate()),
                        esc(achivmentsList.get(i).getAchiOriginization()), esc(achivmentsList.get(i).getAchiDesc()));
                achievemntsArrayList.add(achievemnts);
            }
        }
        utJson = TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", "");
        type = new TypeToken<List<Languages>>() {
        }.getType();
        List<Languages> languagesList = gson.fromJson(utJson, type);
        if (languagesList != null) {
            for (int i = 0; i < languagesList.size(); i++) {
                // Both fields are escaped, but only the language name appears in the sidebar.
                Languages languages = new Languages(esc(languagesList.get(i).getLanguage()), esc(languagesList.get(i).getExperties()));
                languagesArrayList.add(languages);
            }
        }
        utJson = TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", "");
        type = new TypeToken<List<Referance>>() {
        }.getType();
        List<Referance> referanceList = gson.fromJson(utJson, type);
        if (referanceList != null) {
            for (int i = 0; i < referanceList.size(); i++) {
                Referance referance = new Referance(esc(referanceList.get(i).getReferanceName()), esc(referanceList.get(i).getRaferanceDesignation()),
                        esc(referanceList.get(i).getReferancePhone()), esc(referanceList.get(i).getReferanceEmail()), esc(referanceList.get(i).getReferanceOrginization()));
                referanceArrayList.add(referance);
            }
        }
        // The page has two parts. section#main holds the header (photo, name, date of birth)
        // followed by the objective, experience, projects, qualifications and achievements blocks.
        // aside#sidebar holds contact, skills, languages, interests and references. The
        // stylesheets and icon font come from the app's asset folder.
        StringBuilder sb = new StringBuilder();
        // Desktop mode is applied before the HTML loads, so the template is laid out at desktop
        // width, which the stylesheet is styled for.
        setDesktopMode(webView,true);
        sb.append(String.format("<!DOCTYPE html>" +
                "<html>" +
                "<head>" +
                "<meta charset=\"utf-8\" />" +
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/assets/css/font-awesome.min.css\" />" +
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/ProfessionalSideInfoResume/style.css\" />" +
                "</head>" +
                "<body lang=\"en\">" +
                "<section id=\"main\">" +
                "<header id=\"title\">"));
        if (TemplateCatagory.profilepictirepath != null) {
            sb.append(String.format("<div id=\"headshot\">" +
                    "<img src=\"%s\" alt=\"\" />" +
                    "</div>", "file:///" + TemplateCatagory.profilepictirepath));
        }
        // The name heading is always written, even when the name is empty.
        try {
            sb.append(String.format("<h1>%s</h1>", name));
        } catch (IndexOutOfBoundsException e) {
            Log.d("exception", e.getMessage());
        }
        // The date of birth line appears only when a date is saved.
        if (!dob.isEmpty()) {
            sb.append(String.format("<span class=\"subtitle\"><strong>D.O.B: </strong>%s</span>", dob));
        }
        sb.append(String.format("</header>"));
        // Every main section follows the same rule: it is written only when it has content, as a
        // main-block section with an icon heading followed by one blocks section per entry.
        if (!objective.isEmpty()) {
            sb.append(String.format("<section class=\"main-block\">" +
                    "<h2> <i class=\"fa fa-user\"></i> %s</h2>", ObjectivesTitle));
            sb.append(String.format("<section class=\"blocks\">" +
                    "<div class=\"details\" >" +
                    "<span>%s</span>" +
                    "</div >" +
                    "</section>" +
                    "</section>", objective));
        }
        if (experiences.size() != 0) {
            sb.append(String.format("<section class=\"main-block\">" +
                    "<h2><i class=\"fa fa-suitcase\"></i> %s </h2>", ExperienceTitle));
            for (Experience experience : experiences) {
                // Format arguments in order: start date, end date, designation as the h3 heading,
                // and company as the place line.
                sb.append(String.format("<section class=\"blocks\">" +
                        "<div class=\"date\" >" +
                        "<span > %s </span >" +
                        "<span > %s </span >" +
                        "</div >" +
                        "<div class=\"decorator\" ></div >" +
                        "<div class=\"details\" >" +
                        "<header >" +
                        "<h3 >%s</h3 >" +
                        "<span class=\"place\">%s</span>" +
                        "</header >", experience.getStartDate(), experience.getEndDate(), experience.getDesignation(), experience.getCompanyname()));
                // An optional description is written as a single list item holding the whole text.
                if (!experience.getJobDescription().isEmpty()) {
                    sb.append(String.format("<div >" +
                            "<ul >" +
                            "<li >%s</li >" +
                            "</ul >" +
                            "</div >", experience.getJobDescription()));
                }
                // This closes the details div and the blocks section opened above. It must come
                // after the optional description so that the description stays inside details.
                sb.append(String.format("</div >" +
                        "</section >"));
            }
            sb.append(String.format("</section >"));
        }
        if (projectsArrayList.size() != 0) {
            sb.append(String.format("<section class=\"main-block\">" +
                    "<h2><i class=\"fa fa-folder-open\"></i> %s </h2>", ProjectsTitle));
            for (Projects projects : projectsArrayList) {
                sb.append(String.format("<section class=\"blocks\">" +
                        "<div class=\"date\" >" +
                        "<span > %s </span >" +
                        "<span > %s </span >" +
                        "</div >" +
                        "<div class=\"decorator\" ></div >" +
                        "<div class=\"details\" >" +
                        "<header >" +
                        "<h3 >%s</h3 >", projects.getStartDate(), projects.getEndDate(), projects.getProjectName()));
                // The project URL takes the place slot only when present. The header is closed
                // afterwards in either case, so the markup stays balanced.
                if (!projects.getProjectUrl().isEmpty()) {
                    sb.append(String.format("<span class=\"place\">%s</span>", projects.getProjectUrl()));
                }
                sb.append(String.format("</header >"));
                if (!projects.getProjectDescription().isEmpty()) {
                    sb.append(String.format("<div >" +
                            "<ul >" +
                            "<li>%s</li >" +
                            "</ul >" +
                            "</div >", projects.getProjectDescription()));
                }
                sb.append(String.format("</div >" +
                        "</section >"));
            }
            sb.append(String.format("</section >"));
        }
        if (qualifications.size() != 0) {
            // Qualifications and achievements use the "concise" variant of main-block. Each
            // qualification block opens and closes in one call because it has no optional parts.
            sb.append(String.format("<section class=\"main-block concise\">" +
                    "<h2><i class=\" fa fa-graduation-cap \"></i> %s</h2>", QualificationsTitle));
            for (Qualification qualification : qualifications) {
                sb.append(String.format("<section class=\" blocks \">" +
                        "<div class=\" date \">" +
                        "<span>%s</span>" +
                        "<span>%s</span>" +
                        "</div>" +
                        "<div class=\" decorator \"></div>" +
                        "<div class=\" details \">" +
                        "<header>" +
                        "<h3>%s</h3>" +
                        "<span class=\" place \">%s</span>" +
                        "</header>" +
                        "</div>" +
                        "</section>", qualification.getStartDate(), qualification.getEndDate(), qualification.getDegreeName(), qualification.getInstituteName()));
            }
            sb.append(String.format("</section>"));
        }
        if (achievemntsArrayList.size() != 0) {
            sb.append(String.format("<section class=\"main-block concise\">" +
                    "<h2><i class=\"fa fa-trophy\"></i> %s</h2>", AchievementsTitle));
            for (Achievemnts achievemnts : achievemntsArrayList) {
                // Achievements carry a single date span, unlike experience and projects, which
                // show a start and an end.
                sb.append(String.format("<section class=\" blocks \">" +
                        "<div class=\" date \">" +
                        "<span>%s</span>" +
                        "</div>" +
                        "<div class=\" decorator \"></div>" +
                        "<div class=\" details \">" +
                        "<header>" +
                        "<h3>%s</h3>" +
                        "<span class=\" place \">%s</span>" +
                        "</header>", achievemnts.getAchiDate(), achievemnts.getAchiTitle(), achievemnts.getAchiOriginization()));
                if (!achievemnts.getAchiDesc().isEmpty()) {
                    sb.append(String.format("<div>" +
                            "<ul >" +
                            "<li>%s</li >" +
                            "</ul >" +
                            "</div >", achievemnts.getAchiDesc()));
                }
                sb.append(String.format("</div>" +
                        "</section>"));
            }
            sb.append(String.format("</section>"));
        }
        // Closes section#main from the opening markup; everything after this goes into the
        // sidebar.
        sb.append(String.format("</section>"));
        // The contact block is always written, even if all four fields are empty, in which case
        // only the heading and an empty list appear. Items are in the order website, address,
        // email, phone.
        sb.append(String.format("<aside id=\"sidebar\">" +
                "<div class=\"side-block\" id=\"contact\">" +
                "<h1 id=\"bar\">Contact Info</h1>" +
                "<ul>"));
        if (!website.isEmpty()) {
            sb.append(String.format("<li><i class=\"fa fa-globe\"></i> %s</li>", website));
        }
        if (!address.isEmpty()) {
            sb.append(String.format("<li><i class=\"fa fa-home\"></i> %s</li>", address));
        }
        if (!email.isEmpty()) {
            sb.append(String.format("<li><i class=\"fa fa-envelope\"></i> %s</li>", email));
        }
        if (!phone.isEmpty()) {
            sb.append(String.format("<li><i class=\"fa fa-phone\"></i> %s</li>", phone));
        }
        sb.append(String.format("</ul>" +
                "</div>"));
        // The Skills block appears when either list has entries. Management and technical skills
        // each get their own list, with management skills first.
        if (managmentSkillss.size() != 0 || technicalskills.size() != 0) {
            sb.append(String.format("<div class=\"side-block\" id=\"skills\">" +
                    "<h1 id=\"bar\">Skills</h1>"));
            if (managmentSkillss.size() != 0) {
                sb.append(String.format("<ul>"));
                for (ManagmentSkills managmentSkills :
                        managmentSkillss) {
                    sb.append(String.format("<li>%s</li>", managmentSkills.getManagmentskill()));
                }
                sb.append(String.format("</ul>"));
            }

            if (technicalskills.size() != 0) {
                sb.append(String.format("<ul>"));
                for (TechniqalSkills techniqalSkills :
                        technicalskills) {
                    sb.append(String.format("<li>%s</li>", techniqalSkills.gettechniqalskill()));
                }
                sb.append(String.format("</ul>"));
            }
            sb.append(String.format("</div>"));
        }
        // Languages and interests reuse the side-block markup. Their closing div sits inside the
        // inner check, which repeats the outer condition and so always holds here.
        if (languagesArrayList.size() != 0) {
            sb.append(String.format("<div class=\"side-block\" id=\"skills\">" +
                    "<h1 id=\"bar\">Languages</h1>"));
            if (languagesArrayList.size() != 0) {
                sb.append(String.format("<ul>"));
                for (Languages languages :
                        languagesArrayList) {
                    sb.append(String.format("<li>%s</li>", languages.getLanguage()));
                }
                sb.append(String.format("</ul>"));
                sb.append(String.format("</div>"));
            }
        }
        // Unlike the fixed Contact Info, Skills and Languages headings, the interests heading uses
        // the user-customisable InterestsTitle.
        if (interestsList.size() != 0) {
            sb.append(String.format("<div class=\"side-block\" id=\"skills\">" +
                    "<h1 id=\"bar\">%s</h1>", InterestsTitle));
            if (interestsList.size() != 0) {
                sb.append(String.format("<ul>"));
                for (Interests interests :
                        interestsList) {
                    sb.append(String.format("<li>%s</li>", interests.getinterestname()));
                }
                sb.append(String.format("</ul>"));
                sb.append(String.format("</div>"));
            }
        }
        // The references heading is written when demand is set or references are saved. When
        // TemplateCatagory.demand is set, a single placeholder line replaces the list of entries.
        if (TemplateCatagory.demand || referanceArrayList.size() != 0) {
            sb.append(String.format("<div class=\"side-block\"><h1 id=\"bar\">%s</h1>", ReferenceTitle));
        }
        if (!TemplateCatagory.demand) {
            // For each reference, the name and phone are always written, while designation, email
            // and organization lines are added only when non-empty. Each reference is wrapped in
            // its own div.
            for (Referance referance : referanceArrayList) {
                sb.append(String.format("<div id=\"referances\"><h3><strong>Name: </strong>%s</h3>\n", referance.getReferanceName()));
                if (!referance.getRaferanceDesignation().isEmpty()) {
                    sb.append(String.format("<p><strong>Designation: </strong>%s</p>\n", referance.getRaferanceDesignation()));
                }
                sb.append(String.format("<p><strong>Phone#: </strong>%s</p>", referance.getReferancePhone()));
                if (!referance.getReferanceEmail().isEmpty()) {
                    sb.append(String.format("<p><strong>Email: </strong>%s</p>\n", referance.getReferanceEmail()));
                }
                if (!referance.getReferanceOrginization().isEmpty()) {
                    sb.append(String.format("<p><strong>Organizationa: </strong>%s</p>", referance.getReferanceOrginization()));
                }
                sb.append(String.format("</div>"));
            }
        } else if (TemplateCatagory.demand) {
            sb.append(String.format("<h2>Request On Demand</h2>\n"));
        }
        // This check mirrors the one that opened the references block, so the opening and closing
        // div are always both written or both skipped.
        if (TemplateCatagory.demand || referanceArrayList.size() != 0) {
            sb.append(String.format("</div>"));
        }
        sb.append(String.format("</aside>"));
        sb.append(String.format("</body>" +
                "</html>"));
        webView.loadDataWithBaseURL("file:///", sb.toString(), "text/html", "utf-8", null);
    }

    /**
     * Raises the four secondary buttons by increasing dimension values (55, 105, 155 and 255),
     * stacking them above the main button, and marks the menu open.
     */
    private void showFABMenu() {
        isFABOpen = true;
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));
    }

    /**
     * Returns every secondary button to its resting position and marks the menu closed.
     */
    private void closeFABMenu() {
        isFABOpen = false;
        downloadfab.animate().translationY(0);
        emailfab.animate().translationY(0);
        sharefab.animate().translationY(0);
        videofab.animate().translationY(0);
    }

    /**
     * A back press first collapses an open menu. Only when the menu is already closed does back
     * leave the activity.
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
     * mAdView stays null when ads were skipped in onCreate, so the banner is destroyed only if it
     * was created.
     */
    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Only on API 23 to 32 is WRITE_EXTERNAL_STORAGE checked at run time. When it is missing, the
     * request starts with code 1 and false is returned at once, without waiting for the user's
     * answer, so the caller skips its action for that click. Every other API level returns true.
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
     * The adaptive size has to be set on the AdView before loadAd runs.
     */
    private void loadBanner(AdView mAdView) {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.setAdSize(getAdSize());
        mAdView.loadAd(adRequest);
    }

    /**
     * Converts the screen width from pixels to density-independent units and asks for an anchored
     * adaptive banner of that width in the current orientation. For example, 1080 px at density
     * 2.625 gives 411.43, which the int cast truncates to 411.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Starts a background interstitial load. On success the ad is stored in the static
     * MainPage.interstial_id_webiew, where the next show point can use it; on failure the field is
     * cleared, so show points find null and just start another load.
     */
    private void InitWebViewAds() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.interstial_id_webiew), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstialAd) {
                        MainPage.interstial_id_webiew = interstialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        MainPage.interstial_id_webiew = null;
                    }
                });

    }


}
