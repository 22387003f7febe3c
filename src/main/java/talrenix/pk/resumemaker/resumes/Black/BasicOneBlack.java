/*
 * Builds an HTML resume from saved user data and shows it in a WebView, with a floating menu to
 * print it to PDF, email it, share it or open a video. onCreate does everything in order. It
 * handles ads, loads the section titles, wires the buttons, decodes the stored JSON lists into
 * escaped copies, appends each non-empty section to one StringBuilder and loads the result. The
 * download, email and share buttons all pass the first app-specific DCIM folder, this activity and
 * the WebView to Downloadandshare, and they only act once storage permission passes. Interstitial
 * ads are handed between screens through the static MainPage.interstial_id_webiew slot.
 */
package talrenix.pk.resumemaker.resumes.Black;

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
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import static talrenix.pk.resumemaker.utils.HtmlText.esc;

public class BasicOneBlack extends Activity {


    /**
     * The main fab toggles the other four buttons, which slide up by different offsets so they
     * stack above it.
     */
    FloatingActionButton fab, downloadfab, emailfab, sharefab, videofab;
    WebView webView;
    /**
     * Tracks whether the button menu is expanded; the main button and the Back key use it to
     * choose between opening and closing.
     */
    boolean isFABOpen = false;
    /**
     * Ad mode read from default preferences under "key"; the value 2 skips every interstitial and
     * the banner, and it is also forwarded to the email and share helpers.
     */
    int savedValue;
    /**
     * Holds the app-specific external folders returned for DCIM/ResumeMaker; only index 0, the
     * primary storage entry, is ever used as the output folder.
     */
    File[] directory;
    /**
     * Static heading texts, filled in onCreate from user overrides or defaults. Being static, they
     * are shared by every instance of this class.
     */
    static String ObjectivesTitle, QualificationsTitle, ProjectsTitle, InterestsTitle, PersonalInfoTitle, ExperienceTitle, ReferenceTitle, AchievementsTitle;
    SharedPreferences sharedPreferences;

    Downloadandshare downloadandshare = new Downloadandshare();
    Activity activity = this;
    /**
     * These lists start empty and are filled once in onCreate with HTML-escaped copies of the
     * stored entries. The HTML builder then reads only from them.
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
     * Stays null when ads are off (savedValue == 2), which is why onDestroy checks it before
     * destroying.
     */
    private AdView mAdView;


    /**
     * Switches the WebView between a desktop-style user agent with wide viewport and the default
     * mobile behaviour, then reloads. Enabled: the first "(...)" group of the current agent is
     * swapped for "(X11; Linux x86_64)". For example "Mozilla/5.0 (Linux; Android 13; X)
     * AppleWebKit..." becomes "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit...". Disabled: null is
     * passed, which restores the WebView's default agent.
     */
    public void setDesktopMode(WebView webView, boolean enabled) {
        String newUserAgent = webView.getSettings().getUserAgentString();
        if (enabled) {
            try {
                String ua = webView.getSettings().getUserAgentString();
                // Takes the text from the first '(' through the first ')' inclusive. If the agent
                // has no parentheses, indexOf gives -1 and substring throws. The catch then leaves
                // newUserAgent as the unchanged agent.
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
        // DOM storage and file/content access are turned on in both modes, independent of the
        // enabled flag.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        // Reloads so the new agent and viewport settings apply. onCreate then replaces the content
        // with loadDataWithBaseURL right after calling this.
        webView.reload();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_one);


        fab = findViewById(R.id.fab);
        downloadfab = findViewById(R.id.downloadfab);
        emailfab = findViewById(R.id.emailfab);
        sharefab = findViewById(R.id.sharefab);
        videofab = findViewById(R.id.videofab);
        webView = findViewById(R.id.webView);
        // The returned array can hold one entry per storage volume; every later use takes
        // directory[0].
        directory = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DCIM+"/ResumeMaker/");


        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        savedValue = sharedPreferences.getInt("key", 0);

        // When ads are on, a preloaded interstitial is shown once and the shared slot is cleared
        // so it cannot be shown twice. Then a fresh one is requested for the next screen. A new
        // load is started in both branches.
        if (savedValue != 2) {
            if (MainPage.interstial_id_webiew != null) {
                MainPage.interstial_id_webiew.show(this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();
            } else {
                InitWebViewAds();
            }
            // Load ads into Banner Ads.
            FrameLayout adContainerView = findViewById(R.id.adView);

            // The banner is created in code rather than in the layout so its adaptive size can be
            // computed from the screen width before loading.
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banner_id_webview));
            adContainerView.addView(mAdView);
            loadBanner(mAdView);
        }

        AppSettings.textchangeSharedPreferences = getSharedPreferences("textchangeprefs", MODE_PRIVATE);
        AppSettings.textchangeSharedPreferences.edit();

        // Each heading uses the user's custom text from "textchangeprefs" when it is non-empty,
        // escaped with esc because it is inserted into HTML. An empty or missing value falls back
        // to the fixed default English heading. The same pattern repeats for all eight titles.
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


        // The main button only toggles the menu; the action buttons stay reachable only when they
        // have been slid out.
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

        downloadfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tags the push-notification user with this template's name before the download
                // goes ahead. A JSONException from put is only logged, and the tag is still sent
                // with whatever the object holds.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("BASICONEBLACK", "BASICONEBLACK");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                OneSignal.sendTags(jsonObject);

                // A download click shows the pending interstitial under the same rules as
                // onCreate. The print job still starts right after, without waiting for the ad to
                // be dismissed.
                if (savedValue != 2) {
                    if (MainPage.interstial_id_webiew != null) {
                        MainPage.interstial_id_webiew.show(BasicOneBlack.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();
                    } else {
                        InitWebViewAds();
                    }
                }

                // On API 23–32 the first click without permission only triggers the system request
                // and shows a toast. The user must tap again after granting.
                if (isStoragePermissionGranted()) {
                    downloadandshare.createWebPrintJob(directory[0],activity, webView);
                } else {
                    Toast.makeText(BasicOneBlack.this, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();
                }
            }
        });
        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo"));
                startActivity(intent);
            }
        });
        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isStoragePermissionGranted()) {
                    // The email and share paths also pass savedValue, so the helper can act on the
                    // ad mode; download does not pass it.
                    downloadandshare.emailfab(directory[0],activity, webView, savedValue);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Email Resume", Toast.LENGTH_LONG).show();
                }
            }
        });
        sharefab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isStoragePermissionGranted()) {
                    downloadandshare.sharefab(directory[0],activity, webView, savedValue);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Share Resume", Toast.LENGTH_LONG).show();
                }
            }
        });


        /*Personal Info Shared Preferances*/
        TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, MODE_PRIVATE);
        TemplateCatagory.personalInfoSharedPreferences.edit();
        /*Caling Personal Info Shared Preferances*/
        String name = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nameKey", ""));
        String fatherName = esc(TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey", ""));
        String dob = esc(TemplateCatagory.personalInfoSharedPreferences.getString("dobKey", ""));
        String address = esc(TemplateCatagory.personalInfoSharedPreferences.getString("addressKey", ""));
        String nationality = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey", ""));
        String cnic = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nicKey", ""));
        String maritalStatus = esc(TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey", ""));
        String religion = esc(TemplateCatagory.personalInfoSharedPreferences.getString("religionKey", ""));
        String phone = esc(TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey", ""));
        String email = esc(TemplateCatagory.personalInfoSharedPreferences.getString("emailKey", ""));
        String website = esc(TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey", ""));
        String objective = esc(TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey", ""));

        /*calling arraylist*/
        Gson gson = new Gson();
        // Each list is stored as a JSON string. A missing key yields "", which Gson turns into
        // null rather than an empty list, hence the null checks that leave the field list empty.
        String json = TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", "");
        Type type = new TypeToken<List<Experience>>() {
        }.getType();
        List<Experience> finaltext = gson.fromJson(json, type);

        if (finaltext != null) {
            for (int i = 0; i < finaltext.size(); i++) {
                // Entries are rebuilt through the constructor so every text field is passed
                // through esc. The later String.format calls insert these values as arguments, so
                // the HTML only ever sees escaped text.
                Experience experience = new Experience(esc(finaltext.get(i).getCompanyname()), esc(finaltext.get(i).getDesignation()), esc(finaltext.get(i).getStartDate()), esc(finaltext.get(i).getEndDate()), esc(finaltext.get(i).getJobDescription()));
                experiences.add(experience);
            }
        }
        gson = new Gson();
        json = TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", "");
        type = new TypeToken<List<ManagmentSkills>>() {
        }.getType();
        List<ManagmentSkills> managmentnow = gson.fromJson(json, type);

        if (managmentnow != null) {

            for (int i = 0; i < managmentnow.size(); i++) {
                // Same decode-and-escape step for management skills; each entry carries only the
                // one skill name.
                ManagmentSkills managmentSkills = new ManagmentSkills(esc(managmentnow.get(i).getManagmentskill()));
                managmentSkillss.add(managmentSkills);
            }
        }
        gson = new Gson();
        json = TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", "");
        type = new TypeToken<List<Qualification>>() {
        }.getType();
        List<Qualification> qualificationnow = gson.fromJson(json, type);

        if (qualificationnow != null) {

            for (int i = 0; i < qualificationnow.size(); i++) {
                Qualification qualification = new Qualification(esc(qualificationnow.get(i).getDegreeName()), esc(qualificationnow.get(i).getInstituteName()), esc(qualificationnow.get(i).getStartDate()), esc(qualificationnow.get(i).getEndDate()));
                qualifications.add(qualification);
            }
        }
        gson = new Gson();
        json = TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", "");
        type = new TypeToken<List<TechniqalSkills>>() {
        }.getType();
        List<TechniqalSkills> techniqalskillnow = gson.fromJson(json, type);

        if (techniqalskillnow != null) {

            for (int i = 0; i < techniqalskillnow.size(); i++) {
                // Technical skills keep both the name and the percentage, but the HTML below only
                // prints the name.
                TechniqalSkills techniqalSkills = new TechniqalSkills(esc(techniqalskillnow.get(i).gettechniqalskill()), esc(techniqalskillnow.get(i).getSkillpercentage()));
                technicalskills.add(techniqalSkills);
            }
        }
        gson = new Gson();
        json = TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", "");
        type = new TypeToken<List<Interests>>() {
        }.getType();
        List<Interests> interestsnow = gson.fromJson(json, type);

        if (interestsnow != null) {

            for (int i = 0; i < interestsnow.size(); i++) {
                Interests interests = new Interests(esc(interestsnow.get(i).getinterestname()));
                interestsList.add(interests);
            }
        }
        gson = new Gson();
        json = TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", "");
        type = new TypeToken<List<Projects>>() {
        }.getType();
        List<Projects> projectsnow = gson.fromJson(json, type);

        if (projectsnow != null) {

            for (int i = 0; i < projectsnow.size(); i++) {
                // Projects keep name, description, dates and URL; the builder later omits the URL
                // and description lines when they are empty.
                Projects projects = new Projects(esc(projectsnow.get(i).getProjectName()), esc(projectsnow.get(i).getProjectDescription()), esc(projectsnow.get(i).getStartDate()), esc(projectsnow.get(i).getEndDate()), esc(projectsnow.get(i).getProjectUrl()));
                projectsArrayList.add(projects);
            }
        }
        gson = new Gson();
        json = TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", "");
        type = new TypeToken<List<Achievemnts>>() {
        }.getType();
        List<Achievemnts> achievemntsnow = gson.fromJson(json, type);

        if (achievemntsnow != null) {

            for (int i = 0; i < achievemntsnow.size(); i++) {
                Achievemnts achievemnts = new Achievemnts(esc(achievemntsnow.get(i).getAchiTitle()), esc(achievemntsnow.get(i).getAchiDate()), esc(achievemntsnow.get(i).getAchiOriginization()), esc(achievemntsnow.get(i).getAchiDesc()));
                achievemntsArrayList.add(achievemnts);
            }
        }

        gson = new Gson();
        json = TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", "");
        type = new TypeToken<List<Languages>>() {
        }.getType();
        List<Languages> languages = gson.fromJson(json, type);

        if (languages != null) {

            for (int i = 0; i < languages.size(); i++) {
                // Languages keep the language and its expertise, yet only the language name is
                // rendered in this template.
                Languages lang = new Languages(esc(languages.get(i).getLanguage()), esc(languages.get(i).getExperties()));
                languagesArrayList.add(lang);
            }
        }
        gson = new Gson();
        json = TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", "");
        type = new TypeToken<List<Referance>>() {
        }.getType();
        List<Referance> refNow = gson.fromJson(json, type);

        if (refNow != null) {

            for (int i = 0; i < refNow.size(); i++) {
                // References are escaped here even though the References section may print only a
                // placeholder when TemplateCatagory.demand is set.
                Referance referance = new Referance(esc(refNow.get(i).getReferanceName()), esc(refNow.get(i).getRaferanceDesignation()), esc(refNow.get(i).getReferancePhone()), esc(refNow.get(i).getReferanceEmail()), esc(refNow.get(i).getReferanceOrginization()));
                referanceArrayList.add(referance);

            }
        }


        /*First Resume Design*/

        StringBuilder builder = new StringBuilder();
        // Called before the HTML is built so the stylesheet's desktop layout applies when the page
        // loads below.
        setDesktopMode(webView, true);
        // Head of the page: links the dark stylesheet from the app's assets and remote web fonts,
        // then opens the cv container that every later section is appended into.
        builder.append(String.format("<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<title>Basic One</title>\n" +
                "<meta name=\"description\" content=\"Basic Resume One\"/>\n" +
                "<meta charset=\"UTF-8\">\n" +
                "<link type=\"text/css\" rel=\"stylesheet\" href=\"file:///android_asset/resumeOne/styleblack.css\">\n" +
                "<link href='http://fonts.googleapis.com/css?family=Rokkitt:400,700|Lato:400,300' rel='stylesheet' type='text/css'>\n" +
                "<script src=\"//html5shiv.googlecode.com/svn/trunk/html5.js\"></script>\n" +
                "</head>\n" +
                "<body id=\"top\">\n" +
                "<div id=\"cv\" class=\"instaFade\">\n"));


        /*Section one Start*/
        builder.append(String.format("<div class=\"mainDetails\">\n"));

        // The header always prints name and email, even when empty. The contact list is left open
        // here so an optional Website line can be inserted before Mobile closes it.
        builder.append(String.format("<div id=\"name\">\n" +
                "<h1 class=\"quickFade delayTwo\">%s</h1>\n" +
                "</div>\n" +
                "<div id=\"contactDetails\" class=\"quickFade delayFour\">\n" +
                "<ul>\n" +
                "<li><span style=\"font-weight:bold;\">Email:</span> %s</li>\n", name, email));

        // Website is the only header item that is omitted when empty.
        if (!website.isEmpty()) {
            builder.append(String.format("<li><span style=\"font-weight:bold;\">Website:</span> %s</li>\n", website));
        }
        // Closes the contact list and the mainDetails block. Phone is printed unconditionally,
        // like email.
        builder.append(String.format("<li><span style=\"font-weight:bold;\">Mobile:</span> %s</li>\n" +
                "</ul>\n" +
                "</div>\n" +
                "<div class=\"clear\"></div>\n" +
                "</div>\n", phone));

        /*Section one End*/

        /*Section Two Start*/

        builder.append(String.format("<div id=\"mainArea\" class=\"quickFade delayFive\">\n" +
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
                "</section>\n", ObjectivesTitle, objective));


        /*Section Two End*/

        /*Section Three Start*/
        if (experiences.size() != 0) {
            // Experience section: each job prints designation as the heading and company below.
            // Start and end dates are stored but not shown in this template.
            builder.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n", ExperienceTitle));

            builder.append(String.format("\n<article>\n"));

            for (Experience experience : experiences) {
                builder.append(String.format("<h2>%s</h2>\n" +
                        "<p class=\"subDetails\">%s</p>\n", experience.getDesignation(), experience.getCompanyname()));

                // The description paragraph is skipped when empty so no blank spaced paragraph
                // appears.
                if (!experience.getJobDescription().isEmpty()) {
                    builder.append(String.format("<p style=\"margin-top:5px;\">%s</p>\n", experience.getJobDescription()));
                }
            }
            builder.append(String.format("</article>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }

        /*Section three End*/

        /*Section Four Start*/
        if (managmentSkillss.size() != 0 || technicalskills.size() != 0) {
            // One "Key Skills" list with a fixed heading (no custom title) merges both skill
            // kinds. Management skills come first, then technical ones. The section appears if
            // either list has entries.
            builder.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>Key Skills</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<ul class=\"keySkills\">\n"));
            if (managmentSkillss.size() != 0) {

                for (ManagmentSkills managmentSkills : managmentSkillss) {
                    builder.append(String.format("<li>%s</li>\n", managmentSkills.getManagmentskill()));
                }

            }
            if (technicalskills.size() != 0) {
                for (TechniqalSkills techniqalSkills : technicalskills) {
                    builder.append(String.format("<li>%s</li>\n", techniqalSkills.gettechniqalskill()));
                }

            }

            builder.append(String.format("</ul>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }

        /*Section Four End*/

        /*Section Five Start*/
        if (qualifications.size() != 0) {

            // Qualifications print degree, institute and a "start - end" line. The dates are
            // joined with " - " even when one side is empty, giving e.g. "2019 - ".
            builder.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<article>\n", QualificationsTitle));


            for (Qualification qualification : qualifications) {
                builder.append(String.format("<h2>%s</h2>\n" +
                        "<p class=\"subDetails\">%s</p>\n" +
                        "<p>%s - %s</p>", qualification.getDegreeName(), qualification.getInstituteName(), qualification.getStartDate(), qualification.getEndDate()));
            }
            builder.append(String.format("</article>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));

        }

        /*Section Five End*/

        /*Section Six Start*/
        if (projectsArrayList.size() != 0) {
            // Each project prints its name, then the URL line in blue only if present, then the
            // date range and an optional description. The description gets a negative top margin
            // to sit close to the dates.
            builder.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<article>\n", ProjectsTitle));


            for (Projects projects : projectsArrayList) {
                builder.append(String.format("<h2>%s</h2>\n", projects.getProjectName()));

                if (!projects.getProjectUrl().isEmpty()) {
                    builder.append(String.format("<p class=\"subDetails\" style=\"color:Blue;\">%s</p>\n", projects.getProjectUrl()));
                }
                builder.append(String.format("<p>%s - %s</p>\n", projects.getStartDate(), projects.getEndDate()));
                if (!projects.getProjectDescription().isEmpty()) {
                    builder.append(String.format("<p style=\"margin-top:-15px;\">%s</p>", projects.getProjectDescription()));
                }

            }
            builder.append(String.format("</article>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));

        }

        /*Section Six End*/

        /*Section Seven Start*/

        if (interestsList.size() != 0) {

            // Interests reuse the keySkills list style, one item per interest.
            builder.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<ul class=\"keySkills\">\n", InterestsTitle));


            for (Interests interests : interestsList) {
                builder.append(String.format("<li>%s</li>\n", interests.getinterestname()));
            }

            builder.append(String.format("</ul>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));

        }

        /*Section Seven End*/

        /*Section Eight Start*/
        if (achievemntsArrayList.size() != 0) {

            // Achievements print title, organisation and date on separate lines. The description
            // follows only when non-empty, pulled up by a negative margin.
            builder.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<article>\n", AchievementsTitle));
            for (Achievemnts achievemnts : achievemntsArrayList) {
                builder.append(String.format("<h2>%s</h2>\n" +
                        "<p class=\"subDetails\">%s</p>\n" +
                        "<p>%s</p>\n", achievemnts.getAchiTitle(), achievemnts.getAchiOriginization(), achievemnts.getAchiDate()));
                if (!achievemnts.getAchiDesc().isEmpty()) {
                    builder.append(String.format("<p style=\"margin-top:-15px;\">%s</p>", achievemnts.getAchiDesc()));
                }
            }

            builder.append(String.format("</article>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));

        }

        /*Section Eight End*/

        /*Section Nine Start*/

        if (languagesArrayList.size() != 0) {

            // Languages use a fixed "Languages" heading rather than a customizable title.
            builder.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>Languages</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<ul class=\"keySkills\">\n"));


            for (Languages language : languagesArrayList) {
                builder.append(String.format("<li>%s</li>\n", language.getLanguage()));
            }

            builder.append(String.format("</ul>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));

        }

        /*Section Nine End*/

        /*Section Ten Start*/
        if (!fatherName.isEmpty() || !dob.isEmpty() || !cnic.isEmpty() || !nationality.isEmpty() ||
                !maritalStatus.isEmpty() || !religion.isEmpty() || !address.isEmpty()) {
            builder.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<ul class=\"keypersonal\">\n", PersonalInfoTitle));

            if (!fatherName.isEmpty()) {
                builder.append(String.format("<li><span style=\"font-weight:bold;\">Father Name:</span> %s</li>\n", fatherName));
            }
            if (!dob.isEmpty()) {
                builder.append(String.format("<li><span style=\"font-weight:bold;\">Date Of Birth:</span> %s</li>\n", dob));
            }
            if (!cnic.isEmpty()) {
                builder.append(String.format("<li><span style=\"font-weight:bold;\">CNIC:</span> %s</li>\n", cnic));
            }
            if (!nationality.isEmpty()) {
                builder.append(String.format("<li><span style=\"font-weight:bold;\">Nationality:</span> %s</li>\n", nationality));
            }
            if (!maritalStatus.isEmpty()) {
                builder.append(String.format("<li><span style=\"font-weight:bold;\">Marital Status:</span> %s</li>\n", maritalStatus));
            }
            if (!religion.isEmpty()) {
                builder.append(String.format("<li><span style=\"font-weight:bold;\">Religion:</span> %s</li>\n", religion));
            }
            if (!address.isEmpty()) {
                builder.append(String.format("<li><span style=\"font-weight:bold;\">Address:</span> %s</li>\n", address));
            }
            builder.append(String.format("</ul>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }

        /*Section Ten End*/
        /*Section Eleven Start*/
        if (TemplateCatagory.demand || referanceArrayList.size() != 0) {
            builder.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<article>\n", ReferenceTitle));
        }

        // When demand is set, a single placeholder heading replaces every reference entry. The
        // References section itself is skipped when demand is off and there are no references.
        if (!TemplateCatagory.demand) {
            for (Referance referance : referanceArrayList) {
                // Each reference prints name, designation, phone, email and organisation. Negative
                // margins pull the last three lines together into one compact block.
                builder.append(String.format("<h2>%s</h2>\n" +
                        "<p class=\"subDetails\">%s</p>\n" +
                        "<p>%s</p><p style=\"margin-top:-20px;\">%s</p>\n" +
                        "<p style=\"margin-top:-16px;\">%s</p>", referance.getReferanceName(), referance.getRaferanceDesignation(), referance.getReferancePhone(), referance.getReferanceEmail(), referance.getReferanceOrginization()));
            }
        } else if (TemplateCatagory.demand) {
            builder.append(String.format("<h2>Request On Demand</h2>\n"));
        }
        if (TemplateCatagory.demand || referanceArrayList.size() != 0) {
            builder.append(String.format("</article>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }
        // Ends the document; the string is complete only after this append.
        builder.append(String.format("</body>\n" +
                "</html>"));
        /*Section Eleven End*/
        webView.loadDataWithBaseURL("file:///", builder.toString(), "text/html", "utf-8", null);
    }


    //Show FAB Menu
    private void showFABMenu() {
        // Slides the four action buttons up by increasing dimension offsets (55, 105, 155 and 255
        // in resource names) so they stack above the main button without overlapping.
        isFABOpen = true;

        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));

    }

    //Close FAB Menu
    private void closeFABMenu() {
        isFABOpen = false;

        // Animating back to translation 0 returns every action button behind the main button.
        downloadfab.animate().translationY(0);
        emailfab.animate().translationY(0);
        sharefab.animate().translationY(0);
        videofab.animate().translationY(0);
    }

    @Override
    public void onBackPressed() {
        // Close the FAB Menu when the BACK button is pressed
        if (!isFABOpen) {
            super.onBackPressed();
        } else {
            closeFABMenu();
        }
    }

    //Runtime Writing Storage Permissions
    public boolean isStoragePermissionGranted() {
        // Runtime write permission is only checked on API 23 through 32. Below 23 it is granted at
        // install time, and from 33 on the app-specific folder needs none, so those versions
        // return true directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted", "Permission is granted");
                return true;
            } else {
                Log.v("Revoked", "Permission is revoked");
                // Requests with code 1 and returns false straight away; the current click does
                // nothing further even if the user then grants it.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation, and the app folder needs none from sdk 33
            Log.v("Granted", "Permission is granted");
            return true;
        }
    }

    /**
     * Sizes the banner before loading, since the ad view needs a size set before loadAd.
     */
    private void loadBanner(AdView mAdView) {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        mAdView.setAdSize(adSize);
        mAdView.loadAd(adRequest);
    }

    /**
     * Converts the screen width from pixels to density-independent units for the adaptive banner.
     * For example, 1080 px at density 3.0 gives adWidth 360.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // The cast truncates, so 1079 px at density 2.75 gives 392.36… and becomes 392.
        int adWidth = (int) (adWidthPixels / density);

        // Adaptive banner sized for the current orientation
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);
    }

    //Interstials Ads init
    private void InitWebViewAds() {
        // Loads asynchronously; the result arrives later in the callback, so the ad shown on a
        // given click is always one loaded earlier.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstial_id_webiew), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstialAd) {
                // Storing the loaded ad in MainPage's static slot is what lets the next show call
                // in this or another screen find it.
                MainPage.interstial_id_webiew = interstialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load clears the slot, so later show checks see null and simply start
                // another load.
                MainPage.interstial_id_webiew = null;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the activity is torn down. The null check covers the ads-off
        // case, where no banner was ever created.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

}
