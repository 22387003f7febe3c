/*
 * Builds a one-page resume as HTML from saved data, shows it in a WebView, and offers download,
 * email and share actions for that page. onCreate reads section titles and personal details from
 * shared preferences, rebuilds each JSON-stored section list with Gson into escaped copies, then
 * writes a fixed stylesheet and markup into one StringBuilder, using the shared counter i to cap
 * how many entries each section shows, and loads the result with a file base URL. A floating
 * button slides four action buttons in and out; the file actions check storage permission and hand
 * the WebView and the first app storage directory to Downloadandshare. Unless the saved integer
 * under "key" is 2, the screen shows a preloaded interstitial kept in a static field of MainPage,
 * queues the next one, and adds an adaptive banner that onDestroy releases.
 */
package talrenix.pk.resumemaker.resumes.Crystal;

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
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import static talrenix.pk.resumemaker.utils.HtmlText.esc;

public class crystal extends Activity {
    /**
     * fab only opens and closes the menu; the other four are the menu entries that showFABMenu
     * slides upward.
     */
    FloatingActionButton fab,videofab, downloadfab,emailfab,sharefab;
    WebView webView;
    /**
     * Read once in onCreate from the default preferences under "key", defaulting to 0; the value 2
     * turns off all ad code here, and the value is also handed to the email and share helpers.
     */
    int savedValue;
    /**
     * Menu state, flipped only by showFABMenu and closeFABMenu and read by the fab listener and
     * onBackPressed so both agree on whether the menu is out.
     */
    boolean isFABOpen = false;
    /**
     * Filled in onCreate; every file action uses only entry 0, the primary volume.
     */
    File[] directory;
    Downloadandshare downloadandshare = new Downloadandshare();
    /**
     * Same object as this, kept so the anonymous listeners can pass the activity to helpers and
     * toasts.
     */
    Activity activity = this;
    String suggest;
    SharedPreferences sharedPreferences;
    /**
     * Static, so every instance shares them and each onCreate overwrites them; each holds either
     * escaped user text or an English default.
     */
    static  String ObjectivesTitle,ExperienceTitle,QualificationsTitle,InterestsTitle,ProjectsTitle,ReferenceTitle,AchievementsTitle,PersonalInfoTitle;
    /**
     * One counter shared by every rendering loop in onCreate. It must be 0 when a capped loop
     * starts, so each section sets it back to 0 after its loop. Without a reset, two
     * qualifications would leave i at 2, and the management skills cap of i <= 3 would then let
     * only two skills through.
     */
    int i = 0;

    /**
     * Sets a desktop-style user agent and the viewport, zoom and storage settings, then reloads.
     * enabled only controls the user agent, wide viewport and overview mode; the other settings
     * are applied the same way in both cases.
     */
    public void setDesktopMode(WebView webView, boolean enabled) {
        // Starts as the current agent, so if the rewrite below throws, the unchanged agent is set
        // again.
        String newUserAgent = webView.getSettings().getUserAgentString();
          /*this code will work for adding Custom User Agents in android*/
        if (enabled) {
            try {
                String ua = webView.getSettings().getUserAgentString();
                // Takes the first parenthesised block, such as "(Linux; Android 13; Pixel)" in
                // "Mozilla/5.0 (Linux; Android 13; Pixel) AppleWebKit/...", and replace swaps it
                // for the desktop Linux token while keeping the rest of the agent.
                String androidOSString = webView.getSettings().getUserAgentString().substring(ua.indexOf("("), ua.indexOf(")") + 1);
                newUserAgent = webView.getSettings().getUserAgentString().replace(androidOSString, "(X11; Linux x86_64)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Passing null to setUserAgentString makes the WebView use its default agent again.
            newUserAgent = null;
        }

        webView.getSettings().setUserAgentString(newUserAgent);
        // With both wide viewport and overview mode on, the page is laid out at its own width and
        // first shown zoomed out to fit the screen, like a desktop page.
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        // Turned on whatever enabled is; file access lets the page load file: URLs such as the
        // profile picture path.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setInitialScale(-50);
        // Reloads whatever is loaded now under the new settings; in onCreate this runs before any
        // page is loaded, and the loadDataWithBaseURL call at the end then uses these settings.
        webView.reload();
    }
    /**
     * Filled only in onCreate from the preference JSON; each entry is a new object built from
     * escaped field values rather than the decoded object itself.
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
     * Created only when ads are enabled, so it stays null when savedValue is 2; onDestroy checks
     * for that.
     */
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide every id looked up below, including the adView container, the
        // five buttons and the webView.
        setContentView(R.layout.activity_resume_one);
        // Returns one directory per storage volume, with the primary volume first; the DCIM
        // subpath sits inside the app's own external files area.
        directory = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DCIM + "/ResumeMaker/");
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        savedValue = sharedPreferences.getInt("key", 0);
        // Tags the device in OneSignal with the key CRYSTAL; if put throws, the error is printed
        // and the empty object is still sent.
        JSONObject tags = new JSONObject();
        try
        {
            tags.put("CRYSTAL", "CRYSTAL");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OneSignal.sendTags(tags);
        // Any value other than 2, including the default 0, turns on the interstitial and banner
        // code.
        if (savedValue != 2) {
            // Shows the interstitial loaded earlier, clears the static so it is shown only once,
            // and starts loading a replacement. InitWebViewAds runs in both branches and writes
            // the new ad back into the same static when it arrives.
            if (MainPage.interstial_id_webiew != null) {
                MainPage.interstial_id_webiew.show(this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();
            } else {
                InitWebViewAds();
            }
            // The banner is built in code: its unit id is set, it is added to the container, and
            // loadBanner sets the adaptive size before requesting the ad.
            FrameLayout adContainerView = findViewById(R.id.adView);
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banner_id_webview));
            adContainerView.addView(mAdView);
            loadBanner(mAdView);
        }

        // Describes which sections this template shows; the dialog appears on every onCreate,
        // including when the activity is recreated.
        suggest = "(Profile Picture, Objectives, Two Qualifications, Two Experiences, Technical and Management Skills, Languages and Interests)";
        cvInstructions(suggest);

        fab = findViewById(R.id.fab);
        downloadfab = findViewById(R.id.downloadfab);
        emailfab = findViewById(R.id.emailfab);
        sharefab = findViewById(R.id.sharefab);
        videofab = findViewById(R.id.videofab);
        webView = findViewById(R.id.webView);
        // Section titles that the user renamed are stored in a separate private preference file;
        // this assigns the shared static in AppSettings that other screens read too.
        AppSettings.textchangeSharedPreferences = getSharedPreferences("textchangeprefs", Context.MODE_PRIVATE);
        AppSettings.textchangeSharedPreferences.edit();

        // Each title below follows the same rule: a non-empty saved string is escaped and used,
        // and an empty or missing one falls back to the English default. For example, a saved
        // "Education" makes QualificationsTitle "Education", while nothing saved leaves
        // "Qualifications".
        if (!AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref","").isEmpty())
        {
            ObjectivesTitle = esc(AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref",""));
        }
        else {
            ObjectivesTitle = "Objectives";
        }
        if (!AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref","").isEmpty())
        {
            QualificationsTitle = esc(AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref",""));
        }
        else {
            QualificationsTitle = "Qualifications";
        }

        if (!AppSettings.textchangeSharedPreferences.getString("interestschangetextPref","").isEmpty())
        {
            InterestsTitle = esc(AppSettings.textchangeSharedPreferences.getString("interestschangetextPref",""));
        }
        else {
            InterestsTitle = "Interests";
        }

        if (!AppSettings.textchangeSharedPreferences.getString("projectschangetextPref","").isEmpty())
        {
            ProjectsTitle = esc(AppSettings.textchangeSharedPreferences.getString("projectschangetextPref",""));
        }
        else {
            ProjectsTitle = "Projects";
        }

        if (!AppSettings.textchangeSharedPreferences.getString("personalchangetextPref","").isEmpty())
        {
            PersonalInfoTitle = esc(AppSettings.textchangeSharedPreferences.getString("personalchangetextPref",""));
        }
        else {
            PersonalInfoTitle = "Personal Information";
        }

        if (!AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref","").isEmpty())
        {
            ExperienceTitle = esc(AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref",""));
        }
        else {
            ExperienceTitle = "Experience";
        }

        if (!AppSettings.textchangeSharedPreferences.getString("referencechangetextPref","").isEmpty())
        {
            ReferenceTitle = esc(AppSettings.textchangeSharedPreferences.getString("referencechangetextPref",""));
        }
        else {
            ReferenceTitle = "References";
        }

        if (!AppSettings.textchangeSharedPreferences.getString("achichangetextPref","").isEmpty())
        {
            AchievementsTitle = esc(AppSettings.textchangeSharedPreferences.getString("achichangetextPref",""));
        }
        else {
            AchievementsTitle = "Achievements";
        }

        // The same button toggles the menu, depending on isFABOpen.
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

        // Handle Download CV button click
        downloadfab.setOnClickListener(new View.OnClickListener() {
            // Shows and replaces a pending interstitial in the same way as onCreate, then goes on
            // to the file action straight away without waiting for the ad to close.
            @Override
            public void onClick(View v) {
                if (savedValue != 2) {
                    if (MainPage.interstial_id_webiew != null) {
                        MainPage.interstial_id_webiew.show(crystal.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();
                    } else {
                        InitWebViewAds();
                    }
                }
                // When permission is missing, isStoragePermissionGranted starts the system request
                // and returns false, so this click only shows the toast and the user must tap
                // again after granting.
                if (isStoragePermissionGranted()) {
                    // Hands the primary app directory, the activity and the rendered WebView to
                    // the helper that prints the page.
                    downloadandshare.createWebPrintJob(directory[0],crystal.this.activity,webView);
                } else {
                    Toast.makeText(crystal.this.activity, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();
                }
            }
        });

        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fixed web address with ACTION_VIEW, so any app that handles the link can
                // take it.
                crystal.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo")));
            }
        });

        // Handle Email CV button click
        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStoragePermissionGranted()) {
                    // Unlike download, email and share show no interstitial here and pass
                    // savedValue on to the helper.
                    downloadandshare.emailfab(directory[0], crystal.this.activity, webView, savedValue);
                } else {
                    Toast.makeText(crystal.this.activity, "Please Allow Storage Permission to Email Resume", Toast.LENGTH_LONG).show();
                }

            }
        });

        // Handle Share CV button click
        sharefab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStoragePermissionGranted()) {
                    downloadandshare.sharefab(directory[0], crystal.this.activity, webView, savedValue);
                } else {
                    Toast.makeText(crystal.this.activity, "Please Allow Storage Permission to Share Resume", Toast.LENGTH_LONG).show();
                }
            }
        });

        // The personal details file name comes from MainPage, and the open preferences are stored
        // in the shared static of TemplateCatagory.
        TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, Context.MODE_PRIVATE);
        TemplateCatagory.personalInfoSharedPreferences.edit();
        // A missing key gives "" and every personal field goes through esc before it reaches the
        // markup; the name is used even when empty.
        String name = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nameKey", ""));
        String fathername = esc(TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey", ""));
        String dateofbirth = esc(TemplateCatagory.personalInfoSharedPreferences.getString("dobKey", ""));
        String address = esc(TemplateCatagory.personalInfoSharedPreferences.getString("addressKey", ""));
        String nationality = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey", ""));
        String nic = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nicKey", ""));
        String maritalstatus = esc(TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey", ""));
        String religion = esc(TemplateCatagory.personalInfoSharedPreferences.getString("religionKey", ""));
        String phone = esc(TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey", ""));
        String email = esc(TemplateCatagory.personalInfoSharedPreferences.getString("emailKey", ""));
        String website = esc(TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey", ""));
        String objectives = esc(TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey", ""));

        /* EXPERIENCE INFORMATION */
        Gson gson_experience = new Gson();
        // A missing key gives "", Gson's fromJson returns null for empty input, and the null check
        // below then skips the section, leaving the list empty.
        String experienceJson = TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", "");
        Type experienceType = new TypeToken<List<Experience>>() {
        }.getType();
        List<Experience> experienceslist = gson_experience.fromJson(experienceJson, experienceType);
        if (experienceslist != null) {
            for (int i = 0; i < experienceslist.size(); i++) {
                // Company, designation and dates are escaped here, but the job description is kept
                // as stored; it is shortened and escaped only when rendered.
                Experience experiencehere = new Experience(esc(experienceslist.get(i).getCompanyname()), esc(experienceslist.get(i).getDesignation()),
                        esc(experienceslist.get(i).getStartDate()), esc(experienceslist.get(i).getEndDate()), experienceslist.get(i).getJobDescription());
                experiences.add(experiencehere);
            }
        }

        /* MANAGMENT SKILLS */
        Gson gson_managmentskill = new Gson();
        // Every section below repeats this pattern: read the JSON string, decode it as a typed
        // list through a TypeToken, and copy each entry into this activity's list with its text
        // fields passed through esc.
        String managmentskills = TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", "");
        Type managmentskillsType = new TypeToken<List<ManagmentSkills>>() {
        }.getType();
        List<ManagmentSkills> managmentSkillsList = gson_managmentskill.fromJson(managmentskills, managmentskillsType);
        if (managmentSkillsList != null) {
            for (int i = 0; i < managmentSkillsList.size(); i++) {
                ManagmentSkills managmentskillhere = new ManagmentSkills(esc(managmentSkillsList.get(i).getManagmentskill()));
                managmentSkillss.add(managmentskillhere);

            }
        }

        /* QUALIFICATION INFO*/
        Gson gson_qualification = new Gson();
        String qualifications_info = TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", "");
        Type qualificaionType = new TypeToken<List<Qualification>>() {
        }.getType();
        List<Qualification> qualificationslist = gson_qualification.fromJson(qualifications_info, qualificaionType);
        if (qualificationslist != null) {
            for (int i = 0; i < qualificationslist.size(); i++) {
                Qualification qualificationhere = new Qualification(esc(qualificationslist.get(i).getDegreeName()),
                        esc(qualificationslist.get(i).getInstituteName()), esc(qualificationslist.get(i).getStartDate()),
                        esc(qualificationslist.get(i).getEndDate()));
                qualifications.add(qualificationhere);
            }
        }

        /* TECHNIQAL SKILLS */
        Gson gson_technicalskils = new Gson();
        String technicalskillsJson = TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", "");
        Type techskillsType = new TypeToken<List<TechniqalSkills>>() {
        }.getType();
        List<TechniqalSkills> technicalSkillsList = gson_technicalskils.fromJson(technicalskillsJson, techskillsType);
        if (technicalSkillsList != null) {
            for (int i = 0; i < technicalSkillsList.size(); i++) {
                // The percentage is kept as an escaped string, because rendering puts it straight
                // into a CSS width and a label.
                TechniqalSkills techniqalSkillshere = new TechniqalSkills(esc(technicalSkillsList.get(i).gettechniqalskill())
                        , esc(technicalSkillsList.get(i).getSkillpercentage()));
                technicalskills.add(techniqalSkillshere);

            }
        }

        /* INTERESTS */
        Gson gson_interests = new Gson();
        String interestsJson = TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", "");
        Type interestType = new TypeToken<List<Interests>>() {
        }.getType();
        List<Interests> interestsarraylist = gson_interests.fromJson(interestsJson, interestType);
        if (interestsarraylist != null) {
            for (int i = 0; i < interestsarraylist.size(); i++) {
                Interests interestshere = new Interests(esc(interestsarraylist.get(i).getinterestname()));
                interestsList.add(interestshere);
            }
        }
        /* PROJECTS */
        Gson prjectsgson = new Gson();
        // Projects are stored under their own key and decoded into projectsArrayList in the same
        // way.
        String projects = TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", "");
        Type projectstype = new TypeToken<List<Projects>>() {
        }.getType();
        List<Projects> projectsList = prjectsgson.fromJson(projects, projectstype);
        if (projectsList != null) {
            for (int i = 0; i < projectsList.size(); i++) {
                Projects projectshere = new Projects(esc(projectsList.get(i).getProjectName()), esc(projectsList.get(i).getProjectDescription()), esc(projectsList.get(i).getStartDate()),
                        esc(projectsList.get(i).getEndDate()), esc(projectsList.get(i).getProjectUrl()));
                projectsArrayList.add(projectshere);

            }
        }
        /* ACHIEVEMNTS */
        Gson achigson = new Gson();
        // Achievements copy title, date, organisation and description, each escaped.
        String achi = TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", "");
        Type achitype = new TypeToken<List<Achievemnts>>() {
        }.getType();
        List<Achievemnts> achievemntsList = achigson.fromJson(achi, achitype);
        if (achievemntsList != null) {
            for (int i = 0; i < achievemntsList.size(); i++) {
                Achievemnts achievemnts = new Achievemnts(esc(achievemntsList.get(i).getAchiTitle()), esc(achievemntsList.get(i).getAchiDate()),
                        esc(achievemntsList.get(i).getAchiOriginization()), esc(achievemntsList.get(i).getAchiDesc()));
                achievemntsArrayList.add(achievemnts);
            }
        }
        /* LANGUAGES */
        Gson languagegson = new Gson();
        // Each language keeps its name and expertise, both escaped.
        String language = TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", "");
        Type languagetype = new TypeToken<List<Languages>>() {
        }.getType();
        List<Languages> languagesList = languagegson.fromJson(language, languagetype);
        if (languagesList != null) {
            for (int i = 0; i < languagesList.size(); i++) {
                Languages languages = new Languages(esc(languagesList.get(i).getLanguage()), esc(languagesList.get(i).getExperties()));
                languagesArrayList.add(languages);
            }
        }
        /* REFERANCE*/
        Gson refgson = new Gson();
        // Each reference keeps name, designation, phone, email and organisation, each escaped.
        String ref = TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", "");
        Type reftype = new TypeToken<List<Referance>>() {
        }.getType();
        List<Referance> referanceList = refgson.fromJson(ref, reftype);
        if (referanceList != null) {
            for (int i = 0; i < referanceList.size(); i++) {
                Referance referance = new Referance(esc(referanceList.get(i).getReferanceName()), esc(referanceList.get(i).getRaferanceDesignation()),
                        esc(referanceList.get(i).getReferancePhone()), esc(referanceList.get(i).getReferanceEmail()), esc(referanceList.get(i).getReferanceOrginization()));
                referanceArrayList.add(referance);
            }
        }

        // Applies the desktop agent and wide viewport before the page is loaded, so the page's
        // pixel heights are laid out at desktop width.
        setDesktopMode(webView,true);
        StringBuilder builder = new StringBuilder();
        // The template goes through String.format, so every literal percent sign in the CSS is
        // written as %% and comes out as one; for example "width: 100%%" renders as "width: 100%".
        // A single % would be read as a format specifier. User values arrive only as arguments, so
        // a % in them is never interpreted.
        builder.append(String.format("<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "\n" +
                "\t<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/ProfessionalSinglePage/font-awesome.min.css\">\n" +
                "\t<style type=\"text/css\">\n" +
                "\n" +
                "\tbody{\n" +
                "\t\tmargin:0px;}\n" +
                "\t\n" +
                ".header {\n" +
                "    width: 100%%;\n" +
                "    background: #333333;\n" +
                "    height: 320px;\n" +
                "}\n" +
                "\n" +
                ".profilepic {\n" +
                "    width: 40%%;\n" +
                "    float: left;\n" +
                "}\n" +
                "\n" +
                "\n" +
                ".personalinfo {\n" +
                "    width: 60%%;\n" +
                "    float: right;\n" +
                "    margin-top: 6%%;}\n" +
                "\n" +
                "img#pic {\n" +
                "           clip-path: polygon(50%% 0%%, 100%% 50%%, 50%% 100%%, 0%% 50%%);\n" +
                "    border: 31px solid yellow;\n" +
                "    display: block;\n" +
                "    margin-right: auto;\n" +
                "    width: 36%%;\n" +
                "    background-position: center;\n" +
                "    margin-top: 14%%;\n" +
                "    margin-left: 24%%;}\n" +
                "\n" +
                "\n" +
                ".name {\n" +
                "    font-size: 40px;\n" +
                "    font-family: sans-serif;\n" +
                "    color: yellow;\n" +
                "    font-weight: 900;\n" +
                "}\n" +
                "\n" +
                ".objectives {\n" +
                "    color: white;\n" +
                "    font-size: 14px;\n" +
                "    font-family: sans-serif;\n" +
                "    text-align: justify;\n" +
                "    width: 88%%;\n" +
                "}\n" +
                "\n" +
                ".info {\n" +
                "    margin-top: 2%%;\n" +
                "    width: 88%%;\n" +
                "}\n" +
                ".phone {\n" +
                "    width: 36%%;\n" +
                "    float: left;\n" +
                "    font-size: 14px;\n" +
                "    font-family: sans-serif;\n" +
                "    color: white;\n" +
                "}\n" +
                ".email {\n" +
                "       width: 62%%;\n" +
                "    float: left;\n" +
                "    font-size: 14px;\n" +
                "    font-family: sans-serif;\n" +
                "    color: white;\n" +
                "    word-break: break-all;\n" +
                "}\n" +
                "\n" +
                "i.fa.fa-phone {\n" +
                "    margin-right: 4%%;\n" +
                "    color: black;\n" +
                "    background: yellow;\n" +
                "    padding: 5%%;\n" +
                "    clip-path: polygon(50%% 0%%, 100%% 50%%, 50%% 100%%, 0%% 50%%);\n" +
                "}\n" +
                "\n" +
                "i.fa.fa-envelope {\n" +
                "    margin-right: 4%%;\n" +
                "    color: black;\n" +
                "    background: yellow;\n" +
                "    padding: 2.5%%;\n" +
                "    clip-path: polygon(50%% 0%%, 100%% 50%%, 50%% 100%%, 0%% 50%%);\n" +
                "}\n" +
                "\n" +
                ".expeirnceone {\n" +
                "    padding-left: 10%%;\n" +
                "}" +
                ".experienceandmgtskills {\n" +
                "    width: 100%%;\n" +
                "    height: 258px;\n" +
                "}\n" +
                ".experiencemain {\n" +
                "    width: 65%%;\n" +
                "    float: left;\n" +
                "    height: 258px;\n" +
                "    background: yellow;\n" +
                "    clip-path: polygon(0 0, 100%% 0, 100%% 20%%, 100%% 100%%, 80%% 100%%, 15%% 100%%, 0 64%%, 0%% 20%%);\n" +
                "}\n" +
                "\n" +
                ".mgtskills {\n" +
                "    width: 35%%;\n" +
                "    float: right;\n" +
                "    height: 258px;\n" +
                "    margin-top: -1px;\n" +
                "    background: #333333;\n" +
                "}\n" +
                "\n" +
                ".experiecetitle {\n" +
                "    margin-left: 10%%;\n" +
                "    font-size: 28px;\n" +
                "    font-family: sans-serif;\n" +
                "    margin-top: 4%%;\n" +
                "    margin-bottom: 3%%;\n" +
                "    font-weight: 600;\n" +
                "}\n" +
                ".mgtskillstitle {\n" +
                "    margin-left: 6%%;\n" +
                "    width: 70%%;\n" +
                "    font-size: 28px;\n" +
                "    font-family: sans-serif;\n" +
                "    margin-bottom: 5%%;\n" +
                "    font-weight: 600;\n" +
                "    padding-top: 6%%;\n" +
                "}\n" +
                ".innermgt {\n" +
                "    background: white;\n" +
                "    width: 100%%;\n" +
                "    height: 259px;\n" +
                "    clip-path: polygon(0 0, 70%% 0%%, 100%% 36%%, 100%% 70%%, 100%% 100%%, 30%% 100%%, 0 100%%, 0%% 30%%);\n" +
                "}\n" +
                ".experince {\n" +
                "    margin-left: 10%%;\n" +
                "    width: 83%%;\n" +
                "    display: flex;\n" +
                "}\n" +
                "\n" +
                "p.date {\n" +
                "    font-size: 38px;\n" +
                "    font-weight: 900;\n" +
                "    font-family: sans-serif;\n" +
                "    margin: auto;\n" +
                "    margin-top: 4%%;\n" +
                "}\n" +
                "\n" +
                "p.degreename {\n" +
                "    font-size: 14px;\n" +
                "    font-family: sans-serif;\n" +
                "    margin: auto;\n" +
                "}\n" +
                "p.institutename::before {\n" +
                "    content: 'From: ';\n" +
                "    font-family: sans-serif;\n" +
                "    font-size: 14px;\n" +
                "    font-weight: 900;\n" +
                "}\n" +
                "p.institutename {\n" +
                "    font-size: 14px;\n" +
                "    font-family: sans-serif;\n" +
                "    margin: auto;\n" +
                "    margin-top: 2%%;\n" +
                "    word-break: unset;\n" +
                "    margin-bottom: 8%%;\n" +
                "}\n" +
                "\n" +
                "ul.mgtskillsul {\n" +
                "    list-style: none;\n" +
                "    font-size: 14px;\n" +
                "    font-family: sans-serif;\n" +
                "    width: 70%%;\n" +
                "}\n" +
                "i.fa.fa-caret-right {\n" +
                "    color: yellow;\n" +
                "    font-size: 20px;\n" +
                "}\n" +
                "\n" +
                ".techskills {\n" +
                "    width: 40%%;\n" +
                "    background: white;\n" +
                "    height: 300px;\n" +
                "    float: left;\n" +
                "}\n" +
                "\n" +
                ".education {\n" +
                "    width: 60%%;\n" +
                "    background: #05ffff;\n" +
                "    height: 300px;\n" +
                "    float: right;\n" +
                "}\n" +
                "\n" +
                ".back {\n" +
                "    background: none !important;\n" +
                "}\n" +
                "\n" +
                ".sk {\n" +
                "    background: linear-gradient(90deg, #ffff00 0%%, #ff6a00 100%%);\n" +
                "    text-align: right;\n" +
                "    padding-right: 20px;\n" +
                "    color: white;\n" +
                "    line-height: 30px;\n" +
                "    border-radius: 0 20px 0px 0;\n" +
                "    margin-bottom: 1%%;\n" +
                "    margin-top: 13px;\n" +
                "}\n" +
                "\n" +
                ".back.skillbar.clearfix {\n" +
                "    width: 90%%;\n" +
                "}\n" +
                "\n" +
                "\n" +
                ".techskillstitle {\n" +
                "    margin-left: 16%%;\n" +
                "    font-size: 28px;\n" +
                "    font-family: sans-serif;\n" +
                "    margin-top: 7%%;\n" +
                "    margin-bottom: 3%%;\n" +
                "    font-weight: 600;\n" +
                "    color: black;\n" +
                "}\n" +
                "\n" +
                ".tech {\n" +
                "    margin-left: 17%%;\n" +
                "}\n" +
                "\n" +
                "stong {\n" +
                "    font-size: 14px;\n" +
                "    font-family: sans-serif;\n" +
                "    font-weight: 900;\n" +
                "    color: black;\n" +
                "}\n" +
                "\n" +
                ".education {\n" +
                "    width: 60%%;\n" +
                "    background: #ffff00;\n" +
                "    height: 300px;\n" +
                "    float: right;\n" +
                "}\n" +
                ".educationtitle {\n" +
                "    margin-left: 4%%;\n" +
                "    font-size: 28px;\n" +
                "    font-family: sans-serif;\n" +
                "    padding-top: 4%%;\n" +
                "    margin-bottom: 3%%;\n" +
                "    font-weight: 600;\n" +
                "    color: white;\n" +
                "}\n" +
                ".background {\n" +
                "    height: 100%%;\n" +
                "    background: #333333;\n" +
                "    width: 100%%;\n" +
                "    clip-path: polygon(0 0, 69%% 0, 100%% 0, 100%% 70%%, 83%% 100%%, 30%% 100%%, 0 100%%, 0%% 30%%);\n" +
                "}\n" +
                ".educationone {\n" +
                "    color: white;\n" +
                "}\n" +
                "\n" +
                "p.desc {\n" +
                "    font-size: 14px;\n" +
                "    font-family: sans-serif;\n" +
                "    text-align: left;\n" +
                "    width: 220px;\n" +
                "}\n" +
                "\n" +
                ".educationinner {\n" +
                "    margin-left: 4%%;\n" +
                "    width: 83%%;\n" +
                "    display: flex;\n" +
                "    margin-top: -4%%;\n" +
                "}\n" +
                ".techskillsandexperience {\n" +
                "    height: 300px;\n" +
                "}\n" +
                ".footer {\n" +
                "    height: 175px;\n" +
                "    background: yellow;\n" +
                "    width: 100%%;\n" +
                "}\n" +
                ".languagestitle {\n" +
                "        margin-left: 7%%;\n" +
                "    font-size: 28px;\n" +
                "    font-family: sans-serif;\n" +
                "    padding-top: 4%%;\n" +
                "    margin-top: 0%%;\n" +
                "    font-weight: 600;\n" +
                "    color: black;}\n" +
                ".interesttitle{\n" +
                "\t  margin-left: 7%%;\n" +
                "    font-size: 28px;\n" +
                "    font-family: sans-serif;\n" +
                "    padding-top: 3%%;\n" +
                "    font-weight: 600;\n" +
                "    color: black;\n" +
                "}\n" +
                "\n" +
                "i.fa.fa-bicycle {\n" +
                "    font-weight: 900;\n" +
                "}\n" +
                "i.fa.fa-language {\n" +
                "    font-weight: 900;\n" +
                "}\n" +
                "\n" +
                ".languagesul i.fa.fa-caret-right {\n" +
                "    color: black;\n" +
                "    font-size: 17px;\n" +
                "}\n" +
                "ul.languagesul {\n" +
                "    list-style: none;\n" +
                "    display: inline-flex;\n" +
                "    margin: 0px;\n" +
                "    width: 60%%;\n" +
                "        font-size: 14px;\n" +
                "        font-family: sans-serif;\n" +
                "    font-weight: 600;\n" +
                "}\n" +
                ".languagesul li {\n" +
                "    margin-right: 4%%;\n" +
                "}\n" +
                "\n" +
                ".interestsul i.fa.fa-caret-right {\n" +
                "    color: black;\n" +
                "   font-size: 17px;\n" +
                "}\n" +
                "ul.interestsul {\n" +
                "   list-style: none;\n" +
                "    display: inline-flex;\n" +
                "    margin: 0px;\n" +
                "    width: 60%%;\n" +
                "    font-size: 14px;\n" +
                "    margin-left: 4.5%%;\n" +
                "    font-family: sans-serif;\n" +
                "    font-weight: 600;}\n" +
                ".interestsul li {\n" +
                "    margin-right: 4%%;\n" +
                "}\n" +
                "@page {  margin: 0;}" +
                ".black {\n" +
                "    height: 69px;\n" +
                "    background: #333333;\n" +
                "}</style>\n" +
                "\n" +
                "\t<title>Crystal</title>\n" +
                "</head>\n" +
                "<body>" +
                "<div class=\"header\">"));
        // The picture wrapper is always written, so the header keeps its 40% left column even
        // without a photo.
        builder.append(String.format("<div class=\"profilepic\"> \n" +
                "\t\t<div class=\"border\">"));
        // The picture path is a static of TemplateCatagory; when it is null, no img is written and
        // the wrapper stays empty.
        if (TemplateCatagory.profilepictirepath != null) {
            builder.append(String.format("<img src=\"%s\" id=\"pic\"/>\n", "file:///" + TemplateCatagory.profilepictirepath));
        }
        builder.append(String.format("</div>\n" +
                "\t\t\t\n" +
                "\t</div>"));

        builder.append(String.format("<div class=\"personalinfo\"> \n"));
        // The name div is written even when the saved name is empty.
        builder.append(String.format("<div class=\"name\">%s</div>", name));
        // Objectives, phone and email are each written only when non-empty; the info wrapper
        // around phone and email is always present.
        if (!objectives.isEmpty()){
            builder.append(String.format("<div class=\"objectives\">%s</div>", objectives));
        }

        builder.append(String.format("<div class=\"info\">"));
        if (!phone.isEmpty()){
            builder.append(String.format("<div class=\"phone\"><i class=\"fa fa-phone\"></i>%s</div>", phone));
        }
        if (!email.isEmpty()){
            builder.append(String.format("<div class=\"email\"><i class=\"fa fa-envelope\"></i>%s</div>", email));
        }
        builder.append(String.format("</div>\n" +
                "\n" +
                "\t</div>\n" +
                "\n" +
                "</div>"));

        /* QUALIFICATIONS & MGT SKILLS*/
        if (qualifications.size() != 0 || managmentSkillss.size() != 0) {
            builder.append(String.format("<div class=\"experienceandmgtskills\">"));
            if (qualifications.size() != 0) {
                // The left panel is headed by the user's qualification title, not a fixed word.
                builder.append(String.format("<div class=\"experiencemain\"><div class=\"experiecetitle\">%s</div><div class=\"experince\">",QualificationsTitle));
                for (Qualification qualification : qualifications) {
                    // Caps the panel at two entries, for i equal to 0 and 1. The loop still walks
                    // the rest without writing them; with three qualifications the third is
                    // skipped, i ends at 2 and is reset to 0 below.
                    if (i <= 1) {
                        builder.append(String.format("<div class=\"expeirnceone\">\n" +
                                "\t\t\t\t<p class=\"date\">%s</p>\n" +
                                "\t\t\t\t<p class=\"degreename\">%s</p>\n" +
                                "\t\t\t\t<p class=\"institutename\">%s</p>\n" +
                                "\t\t\t</div>", qualification.getEndDate(), qualification.getDegreeName(), qualification.getInstituteName()));
                        i++;
                    }
                }
                i = 0;
                builder.append(String.format("</div>\n" +
                        "\t</div>\n"));
            }

            if (managmentSkillss.size() != 0) {

                // This heading is fixed text and does not use a saved title.
                builder.append(String.format("<div class=\"mgtskills\">\n" +
                        "\t\t<div class=\"innermgt\">\n" +
                        "\t\t\n" +
                        "\t\t\t<div class=\"mgtskillstitle\">MANAGEMENT SKILLS</div>\n" +
                        "\n" +
                        "\t\t\t\t<ul class=\"mgtskillsul\">"));
                for (ManagmentSkills managmentskill : managmentSkillss) {
                    // Writes at most four skills, for i from 0 to 3.
                    if (i <= 3) {
                        i++;
                        builder.append(String.format("<li><i class=\"fa fa-caret-right\"></i> %s </li>", managmentskill.getManagmentskill()));
                    }
                }
                builder.append(String.format("</ul>\n" +
                        "\n" +
                        "\t\t</div>\n" +
                        "\t</div>"));
                i=0;
            }

            builder.append(String.format("</div>"));
        }


        // The skills and experience band is added when either list has entries.
        if (technicalskills.size() != 0 || experiences.size() != 0) {
            builder.append(String.format("<div class=\"techskillsandexperience\">"));
            if (technicalskills.size() != 0) {
                builder.append(String.format("<div class=\"techskills\">\n" +
                        "\n" +
                        "\t\t<div class=\"techskillstitle\">SKILLS</div>\n" +
                        "\n" +
                        "\t\t<div class=\"tech\">"));
                for (TechniqalSkills techniqalSkills : technicalskills) {
                    // Writes at most five skill bars, for i from 0 to 4.
                    if (i<=4) {
                        i++;
                        // The percentage goes into three places: the data-percent attribute, the
                        // bar width and the bold label. A value of "80" gives width:80% and the
                        // label "80%". The stong element matches the "stong" rule in the
                        // stylesheet.
                        builder.append(String.format("<div class=\"back skillbar clearfix\" data-percent=\"%s\">\n" +
                                "<div class=\"sk skillbar-bar\" style=\"height:28px;width:%s%%;\"><stong>%s%%</stong> %s</div>\n" +
                                "</div>\n", techniqalSkills.getSkillpercentage(), techniqalSkills.getSkillpercentage(), techniqalSkills.getSkillpercentage(), techniqalSkills.gettechniqalskill()));
                }
            }
                builder.append(String.format("</div></div>"));
                i = 0;

            } else {
                // With no technical skills, a blank white skills column is still written beside
                // the experience panel.
                builder.append(String.format(" <div class=\"techskills\"><div class=\"tech\"></div></div>"));
            }
            if (experiences.size() !=0) {
                // Experience entries go into the right-hand panel styled by the .education and
                // .background rules, under ExperienceTitle.
                builder.append(String.format("<div class=\"education\">\n" +
                        "\t\t<div class=\"background\">\n" +
                        "\t\t\t\t\n" +
                        "\t\t\t\t<div class=\"educationtitle\">%s</div>\n" +
                        "\t\t\n" +
                        "\t\t\t<div class=\"educationinner\">", ExperienceTitle));
                for (Experience experience : experiences) {
                    // Writes at most two experiences, for i equal to 0 and 1.
                    if (i <= 1) {
                        i++;
                        // Uses the same date and name layout as qualifications, with designation
                        // in place of degree and company after the "From: " prefix.
                        builder.append(String.format("<div class=\"educationone\">\n" +
                                "\t\t\t\t<p class=\"date\">%s</p>\n" +
                                "\t\t\t\t<p class=\"degreename\">%s</p>\n" +
                                "\t\t\t\t<p class=\"institutename\">%s</p>\n", experience.getEndDate(), experience.getDesignation(), experience.getCompanyname()));
                        // The raw description is cut to its first 120 characters before esc runs,
                        // so the cut never splits an escaped sequence; a 150-character description
                        // shows its first 120. An empty description still gets an empty paragraph,
                        // so each entry has the same structure.
                        if (!experience.getJobDescription().isEmpty()) {
                            builder.append(String.format("<p class=\"desc\">%s </p>",
                                    esc(experience.getJobDescription().length() > 120 ?
                                            experience.getJobDescription().substring(0, 120) :
                                            experience.getJobDescription())
                            ));
                        } else {
                            builder.append(String.format("<p class=\"desc\"></p>"));
                        }
                        builder.append(String.format("</div>"));
                    }
                }
                i = 0;
                builder.append(String.format("\t</div>\n" +
                        "\n" +
                        "\t</div>\n" +
                        "\t</div>"));
            }
            builder.append(String.format("</div>"));
        }




        // The footer is added only when languages or interests exist; inside it, each list is
        // written only when it has entries.
        if (languagesArrayList.size() != 0 || interestsList.size() != 0) {
            builder.append(String.format("<div class=\"footer\">\n"));

            if (languagesArrayList.size() != 0) {
                // The languages heading is fixed text with an icon and does not use a saved title.
                builder.append(String.format("<div class=\"Languages\">\n" +
                        "\t\t<div class=\"languagestitle\">LANGUAGES <i class=\"fa fa-language\"></i>\n" +
                        "\t\t<ul class=\"languagesul\">"));
                for (Languages languages : languagesArrayList) {
                    // Writes at most five languages, each showing only its name.
                    if (i <=4) {
                        i++;
                    builder.append(String.format("<li><i class=\"fa fa-caret-right\"></i>%s</li>", languages.getLanguage()));
                    }
                }
                i=0;
                builder.append(String.format("</ul></div>\n" +
                        "\t\t\t\n" +
                        "\t</div>"));
            }
            // The interests heading uses InterestsTitle.
            if (interestsList.size() != 0) {
                builder.append(String.format("<div class=\"interests\">\n" +
                        "\t\t<div class=\"interesttitle\">%s <i class=\"fa fa-bicycle\"></i>\n" +
                        "\t\t<ul class=\"interestsul\">",InterestsTitle));
                for (Interests interests : interestsList) {
                    // Writes at most five interests, for i from 0 to 4.
                    if (i<=4) {
                        i++;
                        builder.append(String.format("<li><i class=\"fa fa-caret-right\"></i>%s</li>", interests.getinterestname()));
                    }
                }
                i=0;
                builder.append(String.format("</ul>\n" +
                        "\t\t</div>\n" +
                        "\t</div>"));
            }
            builder.append(String.format("</div>"));
        }
        // A dark strip always closes the page, even when the footer is left out.
        builder.append(String.format("<div class=\"black\"></div>"));


        builder.append(String.format("</body>\n" +
                "</html>"));

        // Loads the whole page from the string, with a file base URL (so the WebView lets it load the
        // local stylesheet and photo) and no history URL.
        webView.loadDataWithBaseURL("file:///", builder.toString(), "text/html", "utf-8", null);
    }

    /**
     * Each entry slides up by its own dimension, so they end up stacked above fab. animate() runs
     * asynchronously, while the flag changes at once.
     */
    private void showFABMenu() {
        isFABOpen = true;
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));
    }

    /**
     * A translation of 0 returns each button to its layout position under fab.
     */
    private void closeFABMenu() {
        isFABOpen = false;
        downloadfab.animate().translationY(0);
        emailfab.animate().translationY(0);
        sharefab.animate().translationY(0);
        videofab.animate().translationY(0);

    }

    /**
     * When the menu is open, back closes it instead of leaving the screen.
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
     * Returns whether files can be written now, and on API 23 to 32 asks for write permission when
     * it is missing. Outside that range it always returns true.
     */
    public boolean isStoragePermissionGranted() {
        // Only API 23 up to, but not including, API 33 asks at runtime; the else branch covers
        // both older and newer versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted", "Permission is granted");
                return true;
            } else {

                Log.v("Revoked", "Permission is revoked");
                // The request, with code 1, runs asynchronously, so this call returns false right
                // away and the caller's action does not run on this tap.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation, and the app folder needs none from sdk 33
            Log.v("Granted", "Permission is granted");
            return true;
        }
    }
    /**
     * Shows a dialog with the given text, built around this activity.
     */
    public void cvInstructions(String suggest) {
        DialogUtils dialogUtils = new DialogUtils(crystal.this, suggest);
        dialogUtils.showDialogBox();
    }
    /**
     * The size must be set before loadAd, so the adaptive size is set first and the request comes
     * after.
     */
    private void loadBanner(AdView mAdView) {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.setAdSize(getAdSize());
        mAdView.loadAd(adRequest);
    }

    /**
     * Converts the screen width from pixels to density-independent units for the adaptive banner
     * size. For example, 1080 pixels at density 2.75 gives 392.7, which the int cast truncates to
     * 392.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Uses the full display width, not the container's width.
        float adWidthPixels = outMetrics.widthPixels;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (adWidthPixels / density));
    }

    /**
     * Loads an interstitial into the static of MainPage, where the next show check in onCreate or
     * the download button finds it. A failed load sets the static to null, so the next check skips
     * showing and starts another load.
     */
    private void InitWebViewAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstial_id_webiew), adRequest, new InterstitialAdLoadCallback() {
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

    /**
     * Releases the banner only if one was created, which happens only when ads were enabled in
     * onCreate.
     */
    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
