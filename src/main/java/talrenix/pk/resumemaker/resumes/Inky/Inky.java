package talrenix.pk.resumemaker.resumes.Inky;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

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

import androidx.annotation.RequiresApi;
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

public class Inky extends Activity {
    FloatingActionButton fab, downloadfab, emailfab, sharefab, videofab;
    WebView webView;
    private AdView mAdView;
    /**
     * Static, so every instance of this activity shares these titles. onCreate overwrites them
     * each time from the text-change preferences, falling back to the built-in English headings.
     */
    static String ObjectivesTitle, QualificationsTitle, InterestsTitle, ProjectsTitle, PersonalInfoTitle, ExperienceTitle, ReferenceTitle, AchievementsTitle;
    /**
     * Filled in onCreate from ContextCompat.getExternalFilesDirs. Only element 0, the first
     * app-specific external folder, is passed to the download, email and share helpers.
     */
    File[] directory;
    Activity activity = this;
    /**
     * Item counter shared by the HTML section loops in onCreate. Each section relies on it
     * starting at 0 and sets it back to 0 after its loop. The list-copying loops declare their own
     * local i, which shadows this field and leaves it untouched.
     */
    int i = 0;
    SharedPreferences sharedPreferences;
    /**
     * Int read from default shared preferences under "key". When it equals 2, no banner is created
     * and no interstitial is shown or requested; it is also forwarded to the email and share
     * helpers.
     */
    int savedValue;
    /**
     * True while the four secondary buttons are slid out; fab clicks and the back key both read it
     * to decide whether to open or close the menu.
     */
    boolean isFABOpen = false;
    Downloadandshare downloadandshare = new Downloadandshare();
    /**
     * These lists hold escaped copies of the saved entries and are filled once in onCreate before
     * the HTML is built; an empty list means its section is left out of the page.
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
    //for showing desktop mode when webView was initialize
    public void setDesktopMode(WebView webView, boolean enabled) {
        // Starts as the current agent so that a failed rewrite below leaves the WebView's agent
        // unchanged.
        String newUserAgent = webView.getSettings().getUserAgentString();
        if (enabled) {
            try {
                String ua0 = webView.getSettings().getUserAgentString();
                // Takes the first parenthesised platform part, from the first "(" through the
                // first ")". If the agent has no "(", indexOf returns -1, substring throws, and
                // the catch keeps the original agent.
                String ua1 = webView.getSettings().getUserAgentString().substring(ua0.indexOf("("), ua0.indexOf(")") + 1);
                // Swaps the platform part for a desktop Linux one. For example "Mozilla/5.0
                // (Linux; Android 13; Pixel) AppleWebKit/537.36" becomes "Mozilla/5.0 (X11; Linux
                // x86_64) AppleWebKit/537.36", so the page lays out as on a desktop browser.
                newUserAgent = webView.getSettings().getUserAgentString().replace(ua1, "(X11; Linux x86_64)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A null agent string makes WebSettings go back to its default user agent.
            newUserAgent = null;
        }
        webView.getSettings().setUserAgentString(newUserAgent);
        // Wide viewport plus overview mode make the WebView honour a desktop-width layout and zoom
        // out to fit it; both follow the enabled flag.
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setInitialScale(-50);
        // onCreate calls this before any HTML is loaded, so at that point the reload has no page
        // to act on; the settings still apply to the content loaded afterwards.
        webView.reload();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_one);
        //Get The Directory of Folder
        directory = ContextCompat.getExternalFilesDirs(Inky.this, Environment.DIRECTORY_DCIM + "/ResumeMaker/");
        sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext());
        savedValue = sharedPreferences.getInt("key", 0);
        //Tage For oneSignal notification
        JSONObject tages = new JSONObject();
        try {
            // Tags this user for OneSignal push targeting with the key and value PASSION; a
            // JSONException here only prints a stack trace and the tags are still sent.
            tages.put("PASSION", "PASSION");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OneSignal.sendTags(tages);
        // Initialize Ad Mob
        if (savedValue != 2) {
            //For showing interstial Advertismet
            if (MainPage.interstial_id_webiew != null) {
                MainPage.interstial_id_webiew.show(Inky.this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();
            } else {
                InitWebViewAds();
            }
            // The banner is built in code and added to the adView container; mAdView stays null
            // when ads are off, which onDestroy checks.
            FrameLayout adContainerView = findViewById(R.id.adView);
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banner_id_webview));
            adContainerView.addView(mAdView);
            loadBanner(mAdView);
        }
        //Floating Action Buttons
        fab = findViewById(R.id.fab);
        downloadfab = findViewById(R.id.downloadfab);
        emailfab = findViewById(R.id.emailfab);
        sharefab = findViewById(R.id.sharefab);
        videofab = findViewById(R.id.videofab);
        webView = findViewById(R.id.webView);

        //retriev text for all sections
        AppSettings.textchangeSharedPreferences = getSharedPreferences("textchangeprefs", 0);
        final SharedPreferences.Editor editor2 = AppSettings.textchangeSharedPreferences.edit();
        // Each title is replaced only when the user saved non-empty text, which is escaped before
        // it goes into the HTML. An empty or missing value keeps the default heading.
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
        // The main button toggles the menu, so a second tap slides the four buttons back.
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
        //When download pdf button was clicked
        downloadfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A download also shows any ready interstitial and queues the next one, the same
                // as in onCreate. The print job runs whether or not an ad was shown.
                if (savedValue != 2) {
                    if (MainPage.interstial_id_webiew != null) {
                        MainPage.interstial_id_webiew.show(Inky.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();
                    } else {
                        InitWebViewAds();
                    }
                }
                // When permission is missing, the check starts the system request and returns
                // false, so the user has to tap again after granting it.
                if (isStoragePermissionGranted()) {
                    downloadandshare.createWebPrintJob(directory[0], activity, webView);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();
                }
            }
        });
        //Video CV Button
        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a fixed video address with ACTION_VIEW, so the system picks a browser or
                // video app to handle it.
                startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo"))
                );
            }
        });
        //When email button was clicked
        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStoragePermissionGranted()) {
                    downloadandshare.emailfab(directory[0], activity, webView, savedValue);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Email Resume", Toast.LENGTH_LONG).show();
                }
            }
        });
        //When share button was clicked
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
        //Retrieve Data from Shared Prefs
        TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, MODE_PRIVATE);
        SharedPreferences.Editor personalInfeditor = TemplateCatagory.personalInfoSharedPreferences.edit();
        String name = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nameKey", ""));
        String fatherName = esc(TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey", ""));
        String dob = esc(TemplateCatagory.personalInfoSharedPreferences.getString("dobKey", ""));
        String address = esc(TemplateCatagory.personalInfoSharedPreferences.getString("addressKey", ""));
        String nationality = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey", ""));
        String nic = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nicKey", ""));
        String marriedStatus = esc(TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey", ""));
        String religion = esc(TemplateCatagory.personalInfoSharedPreferences.getString("religionKey", ""));
        String phone = esc(TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey", ""));
        String email = esc(TemplateCatagory.personalInfoSharedPreferences.getString("emailKey", ""));
        String website = esc(TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey", ""));
        String objective = esc(TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey", ""));
        //This is for retrieve Experiences
        Gson gson = new Gson();
        // TypeToken keeps the generic element type so Gson builds a List of Experience instead of
        // raw maps.
        Type typey = new TypeToken<List<Experience>>() {
        }.getType();
        // A missing key gives "", and Gson returns null for empty JSON, which is why each list is
        // null-checked before it is copied.
        List<Experience> experienceList = gson.fromJson(TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", ""), typey);
        if (experienceList != null) {
            for (int i = 0; i < experienceList.size(); i++) {
                //This is for retrieve Experiences
                Experience experience = new Experience(esc(experienceList.get(i).getCompanyname())
                        , esc(experienceList.get(i).getDesignation())
                        , esc(experienceList.get(i).getStartDate())
                        , esc(experienceList.get(i).getEndDate())
                        , experienceList.get(i).getJobDescription());
                experiences.add(experience);
            }
        }
        //This is for Retrieve Management Skills
        Type managemententSkill = new TypeToken<List<ManagmentSkills>>() {
        }.getType();
        // Skill, qualification, interest, project, achievement, language and reference lists below
        // follow the same pattern: read a JSON string, deserialize, null-check, then add escaped
        // copies to the matching field list.
        List<ManagmentSkills> managmentSkillList = gson.fromJson(TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", ""), managemententSkill);
        if (managmentSkillList != null) {
            for (int i = 0; i < managmentSkillList.size(); i++) {
                ManagmentSkills managmentSkills = new ManagmentSkills(esc(managmentSkillList.get(i).getManagmentskill()));
                managmentSkillss.add(managmentSkills);
            }
        }
        //This is for Retrieve Quialification
        Type qualificationType = new TypeToken<List<Qualification>>() {
        }.getType();
        List<Qualification> qualificationList = gson.fromJson(TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", ""), qualificationType);
        if (qualificationList != null) {
            for (int i = 0; i < qualificationList.size(); i++) {
                Qualification qualification = new Qualification(esc(qualificationList.get(i).getDegreeName())
                        , esc(qualificationList.get(i).getInstituteName())
                        , esc(qualificationList.get(i).getStartDate())
                        , esc(qualificationList.get(i).getEndDate()));
                qualifications.add(qualification);
            }
        }
        //This is for Retrieve Technical Skills
        Type technicalskill = new TypeToken<List<TechniqalSkills>>() {
        }.getType();
        List<TechniqalSkills> techniquaList = gson.fromJson(TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", ""), technicalskill);
        if (techniquaList != null) {
            for (int i = 0; i < techniquaList.size(); i++) {
                TechniqalSkills techniqalSkills = new TechniqalSkills(esc(techniquaList.get(i).gettechniqalskill())
                        , esc(techniquaList.get(i).getSkillpercentage()));
                technicalskills.add(techniqalSkills);
            }
        }
        //This is for retrieve Interested Skills
        Type interestType = new TypeToken<List<Interests>>() {
        }.getType();
        List<Interests> interestslist = gson.fromJson(TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", ""), interestType);
        if (interestslist != null) {
            for (int i = 0; i < interestslist.size(); i++) {
                Interests interests = new Interests(esc(interestslist.get(i).getinterestname()));
                interestsList.add(interests);
            }
        }
        //This is for retrieve Projects Skills
        Type projectType = new TypeToken<List<Projects>>() {
        }.getType();
        List<Projects> projects = gson.fromJson(TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", ""), projectType);
        if (projects != null) {
            for (int i = 0; i < projects.size(); i++) {
                Projects projects1 = new Projects(esc(projects.get(i).getProjectName())
                        , esc(projects.get(i).getProjectDescription())
                        , esc(projects.get(i).getStartDate())
                        , esc(projects.get(i).getEndDate())
                        , esc(projects.get(i).getProjectUrl()));
                projectsArrayList.add(projects1);
            }
        }
        //This is for retrieve Achivements Skills
        Type achie = new TypeToken<List<Achievemnts>>() {
        }.getType();
        List<Achievemnts> achievemnts = gson.fromJson(TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", ""), achie);
        if (achievemnts != null) {
            for (int i = 0; i < achievemnts.size(); i++) {
                Achievemnts achievemnts1 = new Achievemnts(esc(achievemnts.get(i).getAchiTitle())
                        , esc(achievemnts.get(i).getAchiDate())
                        , esc(achievemnts.get(i).getAchiOriginization())
                        , esc(achievemnts.get(i).getAchiDesc()));
                achievemntsArrayList.add(achievemnts1);
            }
        }
        //This is for retrieve Languages Skills
        Type languaes = new TypeToken<List<Languages>>() {
        }.getType();
        List<Languages> languages = gson.fromJson(TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", ""), languaes);
        if (languages != null) {
            for (int i = 0; i < languages.size(); i++) {
                Languages languages1 = new Languages(esc(languages.get(i).getLanguage())
                        , esc(languages.get(i).getExperties()));
                languagesArrayList.add(languages1);
            }
        }
        //This is for retrieve References
        Type referanceType = new TypeToken<List<Referance>>() {
        }.getType();
        // References are collected like the other lists, but no reference section is written into
        // this page's HTML.
        List<Referance> referances = gson.fromJson(TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", ""), referanceType);
        if (referances != null) {
            for (int i = 0; i < referances.size(); i++) {
                Referance referance = new Referance(esc(referances.get(i).getReferanceName())
                        , esc(referances.get(i).getRaferanceDesignation())
                        , esc(referances.get(i).getReferancePhone())
                        , esc(referances.get(i).getReferanceEmail())
                        , esc(referances.get(i).getReferanceOrginization()));
                referanceArrayList.add(referance);
            }
        }
        // Set the hard-coded HTML file (CV Index file) into the WebView
        setDesktopMode(webView, true);
        String htmlData = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "\t<title>Sixth template</title>\n" +
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/Inky/style.css\">" +
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/ProfessionalSinglePage/font-awesome.min.css\">" +
                "</head>\n" +
                "<body>\n" +
                "\n" +
                "\n" +
                "\t<div class=\"wrapper\">\n" +
                "\t\t\n" +
                "\t\t<header>\n" +
                "\t\t\t<div class=\"header_first\">\n" +
                "\t\t\t\t\n" +
                "\n" +
                "\t\t\t</div>" +
                "<div class=\"header_second\">\n";
        // Each contact line is written only when its value is non-empty. Phone and email go in the
        // second header block, website and address in the third.
        if (phone.isEmpty()) {
        } else {
            String sub1 = String.format("\t\t\t\t<i class=\"fa fa-pencil\"></i><span>%s</span><br>", phone);
            htmlData += sub1;
        }
        if (email.isEmpty()) {
        } else {
            String sub1 = String.format("<i class=\"fa fa-university\"></i><span>%s</span>", email);
            htmlData += sub1;
        }
        htmlData += "</div>";
        htmlData += "<div class=\"header_third\">";
        if (website.isEmpty()) {
        } else {
            String sub1 = String.format("<i class=\"fa fa-facebook-square\"></i><span>%s</span><br>", website);
            htmlData += sub1;
        }
        if (address.isEmpty()) {
        } else {
            String sub1 = String.format("<i class=\"fa fa-diamond\"></i><span>%s</span><br>", address);
            htmlData += sub1;
        }
        htmlData += "</div>" +
                "\t</header>" +
                "<div class=\"about\">\n" +
                "\t\t\t<div class=\"about_first\">\n" +
                "\t\t\t\t<center>";
        if (TemplateCatagory.profilepictirepath == null) {
        } else {
            String sub2 = String.format("<div class=\"profile\">\n" +
                    "\t\t\t\t\t<img src=\"%s\">\n" +
                    "\t\t\t\t</div>","file:///"+TemplateCatagory.profilepictirepath);
            htmlData += sub2;
        }
        if (name.isEmpty()) {
        } else {
            String nme = String.format("<h2><span style=\"color: red; font-weight: bold;\">%s</span></h2>", name);
            htmlData += nme;
        }
        htmlData += "</center>\n" +
                "\t\t\t</div>";
        // An empty objective still emits an empty about_second div, keeping the about block's
        // markup the same either way.
        if (objective.isEmpty()) {
            htmlData += "<div class=\"about_second\"></div>";
        } else {
            String objectiveTitle = String.format("<div class=\"about_second\"><h1>%s</h1>", ObjectivesTitle);
            htmlData += objectiveTitle;
            String obj = String.format("<p>%s</p></div>", objective);
            htmlData += obj;
        }
        htmlData += "</div>";

        // With no qualifications the heading is skipped as well as the items, so an empty section
        // leaves no trace.
        if (qualifications.size() == 0) {

        } else {
            String edu = String.format("<div class=\"edu_heading\"><center><h1 style=\"color: #d64b4b;\">%s</h1></center>\n" +
                    "\t\t</div>",QualificationsTitle);
            htmlData += edu;
            htmlData += "<div class=\"education\">";
            for (Qualification q : qualifications) {
                // At most four qualifications are shown: i runs 0..3 for the first four, and later
                // ones are only counted. Each card shows the end date as tooltip text, then degree
                // and institute.
                if (i <= 3) {
                    String q1 = String.format("<div class=\"grid-item\">\n" +
                            "\t\t\t\t<div class=\"tooltip\">\n" +
                            " \t\t\t\t <span class=\"tooltiptext\">%s</span>\n" +
                            "\t\t\t\t</div>\n" +
                            "\t\t\t\t<h3>%s</h3>\n" +
                            "\t\t\t\t<p>%s</p>\n" +
                            "\t\t\t</div>", q.getEndDate(), q.getDegreeName(), q.getInstituteName());
                    htmlData += q1;
                }
                i++;
            }
            htmlData += "</div>";
            // Resetting i is required because the next section starts counting from the same
            // field.
            i = 0;
        }
        htmlData += "<br>\n" +
                "\t\t<div class=\"contentarea\">\n" +
                "\t\t\t<div class=\"left_side\">";
        if (experiences.size() == 0) {

        } else {
            String e1 = String.format("<div class=\"experience_h1\">\n" +
                    "\t\t\t\t\t<center><h1>%s</h1></center>\n" +
                    "\t\t\t\t</div>",ExperienceTitle);
            htmlData += e1;
            htmlData += "<div class=\"exp_exp\">";
            for (Experience experience : experiences) {
                // At most two experiences are shown. The first gets the extra
                // experience_text_first_heading class, the second plain experience_text, and the
                // rest are skipped.
                if (i <= 1) {
                    if (i == 0) {
                        String q4 = String.format("<div class=\"experience_text experience_text_first_heading\">\n" +
                                        "\t\t\t\t\t\t<h3>%s <strong> <i style=\"color: red\"> at </i> </strong> %s</h3>\n" +
                                        "\t\t\t\t\t\t<p>%s - %s</p>\n",
                                experience.getDesignation(), experience.getCompanyname(),
                                experience.getStartDate(), experience.getEndDate());
                        htmlData += q4;
                        if (experience.getJobDescription().isEmpty()) {
                            htmlData += String.format("</div>\n");
                        } else {
                            // Descriptions longer than 120 characters are cut before escaping. A
                            // 150-character description keeps characters 0..119, and escaping may
                            // then make the printed string longer than 120.
                            String q5 = String.format("<p><Strong>Description:</Strong>%s</p></div>", esc(experience.getJobDescription().length() > 120
                                            ? experience.getJobDescription().substring(0, 120)
                                            : experience.getJobDescription())
                            );
                            htmlData += q5;
                        }
                    } else {
                        String q4 = String.format("<div class=\"experience_text\">\n" +
                                        "\t\t\t\t\t\t<h3>%s <strong> <i style=\"color: red\"> at </i> </strong> %s</h3>\n" +
                                        "\t\t\t\t\t\t<p>%s - %s</p>\n",
                                experience.getDesignation(), experience.getCompanyname(),
                                experience.getStartDate(), experience.getEndDate());
                        htmlData += q4;
                        if (experience.getJobDescription().isEmpty()) {
                            htmlData += String.format("</div>\n");
                        } else {
                            String q5 = String.format("<p><Strong>Description:</Strong>%s</p></div>", esc(experience.getJobDescription().length() > 120
                                    ? experience.getJobDescription().substring(0, 120)
                                    : experience.getJobDescription())
                            );
                            htmlData += q5;
                        }
                    }

                }
                i++;
            }
            htmlData += "</div>";
            i = 0;
        }
        // Closes left_side; the right column is written only if at least one skill list has
        // entries.
        htmlData += "</div>\n";
        if (managmentSkillss.size() != 0 || technicalskills.size() != 0) {
            htmlData += "<div class=\"right_side\">";
            if (technicalskills.size() != 0) {
                String w1 = String.format(" <div class=\"experience_h1\">\n" +
                        "\t\t\t\t\t<center><h1>TECHNICAL SKILL</h1>\n" +
                        "\t\t\t\t</div>");
                htmlData += w1;
                for (TechniqalSkills t : technicalskills) {
                    // At most four technical skills are shown. The first three (i 0..2) are
                    // followed by two line breaks and the fourth (i == 3) by none, so the last bar
                    // has no gap under it. Each percentage sets a progress bar out of 100.
                    if (i <= 2) {
                        String o1 = String.format("&nbsp; &nbsp; <emp>%s</emp> &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;<progress value=\"%s\" max=\"100\"></progress>\n" +
                                "\n" +
                                "\t\t\t\t\t\t\t<br><br>", t.gettechniqalskill(), t.getSkillpercentage());
                        htmlData += o1;
                    } else if (i == 3) {
                        String o1 = String.format("&nbsp; &nbsp; <emp>%s</emp> &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;<progress value=\"%s\" max=\"100\"></progress>\n" +
                                "\n", t.gettechniqalskill(), t.getSkillpercentage());
                        htmlData += o1;
                    }
                    i++;
                }
                htmlData += "</center>";
                i = 0;
            }
            if (managmentSkillss.size() == 0) {

            } else {
                htmlData += "<div class=\"right_bottom\">\n" +
                        "\t\t\t\t\t<div class=\"skl\">\n" +
                        "\t\t\t\t\t\t<center><h1>Management Skills</h1></center>\n" +
                        "\t\t\t\t\t</div>";
                for (ManagmentSkills m : managmentSkillss) {
                    // The post-increment compares i before raising it, so values 0..3 pass and
                    // four management skills are shown. i keeps climbing for the rest and is reset
                    // after the loop.
                    if (i++ <= 3) {
                        String q3 = String.format("<div class=\"one\">\n" +
                                "\t\t\t\t\t\t<p>%s</p>\n" +
                                "\t\t\t\t\t</div>", m.getManagmentskill());
                        htmlData += q3;
                    }
                }
                htmlData += "</div>";
                i = 0;
            }
            htmlData += "</div>";
        }
        htmlData += "</div>\n" +
                "\n" +
                "\t\t<br>\n" +
                "\t\t</div>\n" +
                "\t<!-- end of wrapper -->\n" +
                "\n" +
                "\n" +
                "\t\n" +
                "\n" +
                "</body>\n" +
                "</html>";
        webView.loadDataWithBaseURL("file:///", htmlData, "text/html", "utf-8", null);
    }
    //Animation For FloatinsActionButton
    private void showFABMenu() {
        // Negative Y translations move the buttons upward, and growing dimensions stack them above
        // the main button in a fixed order.
        isFABOpen = true;
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));
    }
    //Animation For FloatinsActionButton
    private void closeFABMenu() {
        // Setting translationY to 0 animates each button back onto its layout position under the
        // main button.
        isFABOpen = false;
        downloadfab.animate().translationY(0);
        emailfab.animate().translationY(0);
        sharefab.animate().translationY(0);
        videofab.animate().translationY(0);
    }
    //When Back press was clicked
    @Override
    public void onBackPressed() {
        // While the menu is open, the first back press only closes it; the activity finishes only
        // when the menu is already shut.
        if (!isFABOpen) {
            super.onBackPressed();
        } else {
            closeFABMenu();
        }
    }
    //When user Ask for Storage Permission
    @RequiresApi(api = Build.VERSION_CODES.M)
    public boolean isStoragePermissionGranted() {
        // The runtime check applies only from API 23 up to, but not including, API 33 (TIRAMISU).
        // Older and newer versions fall through to true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted", "Permission is granted");
                return true;
            } else {

                Log.v("Revoked", "Permission is revoked");
                // Request code 1 starts the system dialog, and the method returns false at once,
                // so the caller shows its toast and skips the action for this tap.
                ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation, and the app folder needs none from sdk 33

            Log.v("Granted", "Permission is granted");
            return true;
        }
    }
    //Method for loading Adds
    private void loadBanner(AdView ad) {

        // Uses a default request. The adaptive size must be set on the AdView before loadAd,
        // because the banner size can't be changed once loading starts.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        ad.setAdSize(adSize);

        // Start loading the ad in the background.
        ad.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width from pixels to dp for the adaptive banner. For example 1080 px
        // at density 2.75 gives 392.7, truncated to 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    private void InitWebViewAds(){
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous. The ad becomes available only through the callback, so a load
        // started in onCreate can at best be shown on a later download tap or a later visit.
        InterstitialAd.load(this, getString(R.string.interstial_id_webiew), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd){
                        // Storing the ad in MainPage's static field lets any later screen show it,
                        // and whoever shows it is expected to set the field back to null.
                        MainPage.interstial_id_webiew = interstitialAd;
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load clears the field so callers see null and start a new
                        // request next time, not a stale ad.
                        MainPage.interstial_id_webiew = null;
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // mAdView is null when ads are turned off, so only a banner that was actually created is
        // destroyed before the activity goes away.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
