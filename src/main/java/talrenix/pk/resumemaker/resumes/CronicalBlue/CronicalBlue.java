/*
 * Builds a one-page resume as an HTML string from values saved in shared preferences and shows it
 * in a WebView, with floating buttons to download, email or share it. onCreate does all the work
 * in a fixed order. It decides on ads from a stored int and reads custom section titles into
 * static fields. It then decodes each saved JSON list with Gson into member lists, passing every
 * text field through esc, and appends markup section by section before loading the result. The
 * interstitial ad lives in a static field on MainPage; it is shown here and refilled by
 * InitWebViewAds, while the export actions go through Downloadandshare once the storage permission
 * check passes.
 */
package talrenix.pk.resumemaker.resumes.CronicalBlue;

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
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import static talrenix.pk.resumemaker.utils.HtmlText.esc;

/**
 * Activity for one resume template; its state sits in the fields below and is filled during
 * onCreate before the HTML is built.
 */
public class CronicalBlue extends Activity {

    /**
     * The main fab toggles the other four, which slide up in showFABMenu and back in closeFABMenu.
     */
    FloatingActionButton fab, downloadfab, emailfab, sharefab, videofab;
    WebView  webView;
    /* download and share events*/
    File[] directory;
    /**
     * Whether the four action buttons are slid out; read by the main fab click and by
     * onBackPressed to decide between opening, closing and leaving.
     */
    boolean isFABOpen = false;
    /**
     * Helper that receives the directory, the activity and the WebView for the download, email and
     * share actions.
     */
    Downloadandshare downloadandshare = new Downloadandshare();
    /**
     * Kept so the anonymous click listeners can pass the activity without writing
     * CronicalBlue.this.
     */
    Activity activity = this;
    int i = 0;
    /**
     * Copy of the int stored under "key" in the default shared preferences. Any value other than 2
     * turns on the banner and interstitial, and the value is also handed to the email and share
     * helpers.
     */
    int savedValue;
    SharedPreferences sharedPreferences;
    /**
     * Created only when ads are on, so it stays null otherwise; onDestroy checks for that.
     */
    private AdView mAdView;
    /**
     * Section headings, set in onCreate from user-chosen text or from defaults. They are static,
     * so the latest onCreate of any instance overwrites them.
     */
    static String ObjectivesTitle, AchievementsTitle, QualificationsTitle, InterestsTitle,
            ProjectsTitle, PersonalInfoTitle, ExperienceTitle, ReferenceTitle;

    /**
     * These member lists hold the decoded entries with each text field already passed through esc.
     * The HTML loops read only from these lists, not from the raw Gson results.
     */
    private List<Experience> experiences = new ArrayList<Experience>();
    private List<ManagmentSkills> managmentSkillss = new ArrayList<ManagmentSkills>();
    private List<TechniqalSkills> technicalskills = new ArrayList<TechniqalSkills>();
    private List<Qualification> qualifications = new ArrayList<Qualification>();
    private List<Interests> interestsList = new ArrayList<Interests>();
    private List<Projects> projectsArrayList = new ArrayList<Projects>();
    private List<Achievemnts> achievemntsArrayList = new ArrayList<Achievemnts>();
    private List<Languages> languagesArrayList = new ArrayList<>();
    private List<Referance> referanceArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the adView container, the five fab ids and the webView looked up
        // below, or findViewById returns null and the listener setup fails.
        setContentView(R.layout.activity_resume_one);

        // One app-specific external directory per storage volume, each with the DCIM/ResumeMaker/
        // subpath; only element 0 is used, by the export actions.
        directory = ContextCompat.getExternalFilesDirs(CronicalBlue.this, Environment.DIRECTORY_DCIM + "/ResumeMaker/");

        //ads and purchase implementation
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // A missing key reads as 0, so ads are on until the value 2 has been stored.
        savedValue = sharedPreferences.getInt("key", 0);

        if (savedValue != 2) {
            // A preloaded interstitial is shown once, the static slot is cleared, and a new one is
            // requested. With none ready, only the request is made, so the slot can be filled for
            // the next screen that checks it.
            if (MainPage.interstial_id_webiew !=null){
                MainPage.interstial_id_webiew.show(this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();
            }else {
                InitWebViewAds();
            }

            // The AdView is created in code and added to the FrameLayout so its adaptive size can
            // be set in loadBanner before the first load.
            FrameLayout adContainer = findViewById(R.id.adView);
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banner_id_webview));
            adContainer.addView(mAdView);
            loadBanner(mAdView);
        }
        fab = (FloatingActionButton) findViewById(R.id.fab);
        downloadfab = (FloatingActionButton) findViewById(R.id.downloadfab);
        emailfab = (FloatingActionButton) findViewById(R.id.emailfab);
        sharefab = (FloatingActionButton) findViewById(R.id.sharefab);
        videofab = (FloatingActionButton) findViewById(R.id.videofab);
        webView = findViewById(R.id.webView);


        // Custom headings live in a separate private preferences file; the static handle on
        // AppSettings is reassigned on every onCreate.
        AppSettings.textchangeSharedPreferences = getSharedPreferences("textchangeprefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor textchangetextviewpre = AppSettings.textchangeSharedPreferences.edit();

        // setting objective txt
        if (!AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref", "").isEmpty()) {
            // Each heading follows the same rule. A non-empty stored string is passed through esc
            // and used, while a missing or empty one falls back to a fixed English title. A value
            // of only spaces is not empty and is kept.
            ObjectivesTitle = esc(AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref", ""));
        } else {
            ObjectivesTitle = "Objectives";
        }
        // setting qualification txt
        if (!AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref", "").isEmpty()) {
            QualificationsTitle = esc(AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref", ""));
        } else {
            QualificationsTitle = "Qualifications";
        }
        // setting interests txt
        if (!AppSettings.textchangeSharedPreferences.getString("interestschangetextPref", "").isEmpty()) {
            InterestsTitle = esc(AppSettings.textchangeSharedPreferences.getString("interestschangetextPref", ""));
        } else {
            InterestsTitle = "Interests";
        }
        // setting projects txt
        if (!AppSettings.textchangeSharedPreferences.getString("projectschangetextPref", "").isEmpty()) {
            ProjectsTitle = esc(AppSettings.textchangeSharedPreferences.getString("projectschangetextPref", ""));
        } else {
            ProjectsTitle = "Projects";
        }
        // setting persnonal info txt
        if (!AppSettings.textchangeSharedPreferences.getString("personalchangetextPref", "").isEmpty()) {
            PersonalInfoTitle = esc(AppSettings.textchangeSharedPreferences.getString("personalchangetextPref", ""));
        } else {
            PersonalInfoTitle = "Personal Information";
        }
        // setting experience txt
        if (!AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref", "").isEmpty()) {
            ExperienceTitle = esc(AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref", ""));
        } else {
            ExperienceTitle = "Experience";
        }
        // setting references txt
        if (!AppSettings.textchangeSharedPreferences.getString("referencechangetextPref", "").isEmpty()) {
            ReferenceTitle = esc(AppSettings.textchangeSharedPreferences.getString("referencechangetextPref", ""));
        } else {
            ReferenceTitle = "References";
        }
        //achievemnts text
        if (!AppSettings.textchangeSharedPreferences.getString("achichangetextPref", "").isEmpty()) {
            AchievementsTitle = esc(AppSettings.textchangeSharedPreferences.getString("achichangetextPref", ""));
        } else {
            AchievementsTitle = "Achievements";
        }


        // Branches on the flag, so each tap alternates between sliding the four buttons out and
        // bringing them back.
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
            public void onClick(View v) {

                // Sends a OneSignal tag whose key and value are both the template name before any
                // other work. A JSONException from put is only printed, and the possibly empty
                // object is still sent.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("CRONICALBLUE", "CRONICALBLUE");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                OneSignal.sendTags(jsonObject);

                // Same interstitial step as in onCreate: show and clear a ready ad, then request
                // the next one.
                if (savedValue != 2){
                    if (MainPage.interstial_id_webiew !=null){
                        MainPage.interstial_id_webiew.show(CronicalBlue.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();
                    }else {
                        InitWebViewAds();
                    }
                }

                // Export runs only when permission is already held. Otherwise
                // isStoragePermissionGranted starts the system request and this tap only shows the
                // toast, so the user has to tap again after granting.
                if (isStoragePermissionGranted()) {
                    // Passes the primary directory, the activity and the WebView holding the
                    // loaded resume to the helper.
                    downloadandshare.createWebPrintJob(directory[0], activity, webView);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();
                }


            }
        });

        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a fixed video address in whatever app handles ACTION_VIEW for it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo")));
            }
        });

        // Email and share follow the download pattern but skip the tag and the interstitial;
        // instead they pass savedValue on to the helper.
        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStoragePermissionGranted()) {
                    downloadandshare.emailfab(directory[0], activity, webView,savedValue);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Email Resume", Toast.LENGTH_LONG).show();
                }
            }
        });

        sharefab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStoragePermissionGranted()) {
                    downloadandshare.sharefab(directory[0], activity, webView,savedValue);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Share Resume", Toast.LENGTH_LONG).show();
                }
            }
        });


        // setting data here

        TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, Context.MODE_PRIVATE);
        SharedPreferences.Editor personalInfoSharedPreferancesEditor = TemplateCatagory.personalInfoSharedPreferences.edit();


        // declaring personal info structure begin
        String nameText = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nameKey", ""));
        // Single fields default to an empty string when missing and pass through esc. Later
        // sections test isEmpty on these results to decide what to print, so an empty field is
        // simply left out of the page.
        String fnameText = esc(TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey", ""));
        String dobText = esc(TemplateCatagory.personalInfoSharedPreferences.getString("dobKey", ""));
        String addressText = esc(TemplateCatagory.personalInfoSharedPreferences.getString("addressKey", ""));
        String nationalityText = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey", ""));
        String nicText = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nicKey", ""));
        String maritalstatusText = esc(TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey", ""));
        String religionText = esc(TemplateCatagory.personalInfoSharedPreferences.getString("religionKey", ""));
        String phoneText = esc(TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey", ""));
        String emailText = esc(TemplateCatagory.personalInfoSharedPreferences.getString("emailKey", ""));
        String websiteText = esc(TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey", ""));
        String objectiveText = esc(TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey", ""));
        //declaring personal info along end
        //declaring experience structure begin
        String experincelist = TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", "");
        // Lists are stored as JSON arrays. Gson returns null for the empty default, which the null
        // check below treats as no entries. Each entry is rebuilt with esc applied to every text
        // field, and the same decode, check and rebuild pattern repeats for every list key below.
        List<Experience> experienceArrayList = new Gson().fromJson(
                experincelist, new TypeToken<List<Experience>>() {
                }.getType()
        );

        // adding experience data to list
        if (experienceArrayList != null) {
            for (int i = 0; i < experienceArrayList.size(); i++) {
                Experience experience = new Experience(
                        esc(experienceArrayList.get(i).getCompanyname()),
                        esc(experienceArrayList.get(i).getDesignation()),
                        esc(experienceArrayList.get(i).getStartDate()),
                        esc(experienceArrayList.get(i).getEndDate()),
                        esc(experienceArrayList.get(i).getJobDescription())
                );
                experiences.add(experience);

            }
        }
        //declaring management skills structure begin
        String managmentskillList = TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", "");
        // Management skills carry a single text field per entry.
        List<ManagmentSkills> managmentSkillsArrayList = new Gson().fromJson(
                managmentskillList, new TypeToken<List<ManagmentSkills>>() {
                }.getType()
        );

        // adding managment skill data to list
        if (managmentSkillsArrayList != null) {
            for (int i = 0; i < managmentSkillsArrayList.size(); i++) {
                ManagmentSkills managmentSkills = new ManagmentSkills(esc(managmentSkillsArrayList.get(i).getManagmentskill()));
                managmentSkillss.add(managmentSkills);
            }
        }
        // declaring qualification structure begin
        String qualificationList = TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", "");
        List<Qualification> qualificationArrayList = new Gson().fromJson(
                qualificationList, new TypeToken<List<Qualification>>() {
                }.getType()
        );
        // adding qualification data to list
        if (qualificationArrayList != null) {
            for (int i = 0; i < qualificationArrayList.size(); i++) {
                Qualification qualification = new Qualification(
                        esc(qualificationArrayList.get(i).getDegreeName()),
                        esc(qualificationArrayList.get(i).getInstituteName()),
                        esc(qualificationArrayList.get(i).getStartDate()),
                        esc(qualificationArrayList.get(i).getEndDate())
                );
                qualifications.add(qualification);
            }
        }
        //declaring technical skills structure begin
        String technicalskilllist = TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", "");
        // The skill percentage is kept as text, and later placed both in a CSS width and in the
        // visible label.
        List<TechniqalSkills> technicalskillsArrayList = new Gson().fromJson(
                technicalskilllist, new TypeToken<List<TechniqalSkills>>() {
                }.getType()
        );

        // adding technical skill data to list
        if (technicalskillsArrayList != null) {
            for (int i = 0; i < technicalskillsArrayList.size(); i++) {
                TechniqalSkills techniqalSkills = new TechniqalSkills(
                        esc(technicalskillsArrayList.get(i).gettechniqalskill()),
                        esc(technicalskillsArrayList.get(i).getSkillpercentage())
                );
                technicalskills.add(techniqalSkills);
            }
        }
        // declaring interest structure begin
        String interestListList = TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", "");
        List<Interests> interestArrayList = new Gson().fromJson(
                interestListList, new TypeToken<List<Interests>>() {
                }.getType()
        );
        // adding interests data to list
        if (interestArrayList != null) {
            for (int i = 0; i < interestArrayList.size(); i++) {
                Interests interests = new Interests(esc(interestArrayList.get(i).getinterestname()));
                interestsList.add(interests);
            }
        }
        // declaring projects here
        String projectsListList = TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", "");
        List<Projects> projectsListArrayList = new Gson().fromJson(
                projectsListList, new TypeToken<List<Projects>>() {
                }.getType()
        );

        // adding projects data to list
        if (projectsListArrayList != null) {
            for (int i = 0; i < projectsListArrayList.size(); i++) {
                Projects projects = new Projects(
                        esc(projectsListArrayList.get(i).getProjectName()),
                        esc(projectsListArrayList.get(i).getProjectDescription()),
                        esc(projectsListArrayList.get(i).getStartDate()),
                        esc(projectsListArrayList.get(i).getEndDate()),
                        esc(projectsListArrayList.get(i).getProjectUrl())
                );
                projectsArrayList.add(projects);
            }
        }
        // declaring achivements here
        String achivementListList = TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", "");
        List<Achievemnts> achievemntsListArrayList = new Gson().fromJson(
                achivementListList, new TypeToken<List<Achievemnts>>() {
                }.getType()
        );

        // adding achievemnts data to list
        if (achievemntsListArrayList != null) {
            for (int i = 0; i < achievemntsListArrayList.size(); i++) {
                Achievemnts achievemnts = new Achievemnts(
                        esc(achievemntsListArrayList.get(i).getAchiTitle()),
                        esc(achievemntsListArrayList.get(i).getAchiDate()),
                        esc(achievemntsListArrayList.get(i).getAchiOriginization()),
                        esc(achievemntsListArrayList.get(i).getAchiDesc())
                );
                achievemntsArrayList.add(achievemnts);
            }
        }
        //declaring languages here
        String languagesListList = TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", "");
        // Each language entry keeps a name and a level of expertise, both passed through esc.
        List<Languages> langugsListArrayList = new Gson().fromJson(
                languagesListList, new TypeToken<List<Languages>>() {
                }.getType()
        );

        // adding languages data to list
        if (langugsListArrayList != null) {
            for (int i = 0; i < langugsListArrayList.size(); i++) {
                Languages languages = new Languages(
                        esc(langugsListArrayList.get(i).getLanguage()),
                        esc(langugsListArrayList.get(i).getExperties())
                );
                languagesArrayList.add(languages);
            }
        }
        //referance declaring here
        String refernsLostList = TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", "");
        List<Referance> referanceArrayListlistArrayList = new Gson().fromJson(
                refernsLostList, new TypeToken<List<Referance>>() {
                }.getType()
        );

        // adding references data to list
        if (referanceArrayListlistArrayList != null) {
            for (int i = 0; i < referanceArrayListlistArrayList.size(); i++) {
                Referance referance = new Referance(
                        esc(referanceArrayListlistArrayList.get(i).getReferanceName()),
                        esc(referanceArrayListlistArrayList.get(i).getRaferanceDesignation()),
                        esc(referanceArrayListlistArrayList.get(i).getReferancePhone()),
                        esc(referanceArrayListlistArrayList.get(i).getReferanceEmail()),
                        esc(referanceArrayListlistArrayList.get(i).getReferanceOrginization())
                );
                referanceArrayList.add(referance);
            }
        }
        //referance declaring end here

        final StringBuilder stringBuilder = new StringBuilder();

        //webview
        setDesktopMode(webView, true);
        //bootstruct and other things header
        stringBuilder.append(String.format("" +
                "<html lang=\"en\"\n" +
                "><head><meta charset=\"utf-8\"><meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1, user-scalable=yes\"><link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/ProfessionalSinglePage/font-awesome.min.css\"><link href=\"https://fonts.googleapis.com/css?family=Open+Sans:400,700,800\" rel=\"stylesheet\"><link href=\"file:///android_asset/cronicalblue/style.css\" rel=\"stylesheet\" type=\"text/css\" >" +
                "</head>" +
                "<body >" +
                "<div id=\"wrapper\"><div class=\"container\"><div class=\"container_inner\"><div class=\"top_header\"><div class=\"main-text\"><div class=\"left02\">"));
        if (TemplateCatagory.profilepictirepath !=null){
            stringBuilder.append(String.format("<div class=\"img-about\"><img src=\"%s\" alt=\"\" /></div>", "file:///" + TemplateCatagory.profilepictirepath));
        }
        // name
        try {
            // The name heading also closes the left02 column opened in the header template.
            stringBuilder.append(String.format("<h1 id=\"name\">%s</h1></div>", nameText));
        } catch (IndexOutOfBoundsException e) {
            Log.d("exception", e.getMessage());
        }
        // Right column of the header: a list of contact lines, each added only when its text is
        // non-empty, with the icon placed after the text to suit the right alignment.
        stringBuilder.append(String.format("<div class=\"right02\">"));
        stringBuilder.append(String.format("<ul style=\"font-size: 12px; color: #fff; text-align: right; line-height: 18px; margin-top: 101px;\">"));
        //contact info
        if (!phoneText.isEmpty()) {
            stringBuilder.append(String.format("<li>%s" + "<i class=\"fa fa-phone-square\" style=\"margin-left: 10px; margin-right: 1px;font-size: 14px;\"></i></li>", phoneText));
        }
        if (!emailText.isEmpty()) {
            stringBuilder.append(String.format("<li>%s" + "<i class=\"fa fa-envelope\" style=\"margin-left: 10px;font-size: 13px;\"></i></li>", emailText));
        }
        if (!addressText.isEmpty()) {
            stringBuilder.append(String.format("<li>%s" + "<i class=\"fa fa-globe\" style=\"margin-left: 10px; margin-right: 1px;font-size: 14px;\"></i></li>", addressText));
        }
        stringBuilder.append(String.format("</ul>"));
        // Closes the right column and the header divs opened in the first template.
        stringBuilder.append(String.format("</div></div></div>"));
        //objective test or simple class center start here
        stringBuilder.append(String.format("<div class=\"center\">"));
        if (!objectiveText.isEmpty()) {
            // The objective block fills two placeholders in order: the heading, then the objective
            // text.
            stringBuilder.append(String.format(
                    "<div id=\"sortObective\" class=\"sortItems\" data-sort='1'>" +
                            "<div class=\"main-text\">" +
                            "<h3 class=\"careerobjective\">%s</h3>" +
                            "<p id=\"objective\">%s</p>" +
                            "</div>" +
                            "</div>", ObjectivesTitle, objectiveText));
        }
        //experience
        if (experiences.size() != 0) {

            // The experience wrapper and heading are opened once. Each entry prints its dates on
            // the left and its title and company on the right, with the description only when
            // non-empty.
            stringBuilder.append(String.format("<div id=\"sortWork\" class=\"sortItems\" data-sort='2'><div class=\"main-text experience\"><h3 class=\"hexperience\">%s</h3>", ExperienceTitle));

            for (final Experience experience : experiences) {

                stringBuilder.append(String.format("" +
                        "<div class=\"common experience\"  id=\"work1\">" +
                        "<div class=\"left01\">" +
                        "<p><span id=\"orgfrom1\">%s</span> - <span id=\"orgto1\">%s</span>" +
                        "</p></div>" +
                        "<div class=\"right01\">" +
                        "<h4><span id=\"designation1\">%s</span></h4>" +
                        "<h6><span id=\"organization1\"><span style=\"font-weight: normal; font-size:12px; color:#0c90cc;\">At </span>%s</span></h6>", experience.getStartDate(), experience.getEndDate(), experience.getDesignation(), experience.getCompanyname())
                );
                if (!experience.getJobDescription().isEmpty()) {
                    stringBuilder.append(String.format("<div class=\"text\">%s</div>", experience.getJobDescription()));
                }
                // Closes the right01 and entry divs opened in the entry template.
                stringBuilder.append(String.format("" +
                        "</div>" +
                        "</div>"));

            }
            // Closes the main-text and section wrappers opened before the loop.
            stringBuilder.append(String.format("</div>\n</div>\n"));
        }
        //qualification
        if (qualifications.size() != 0){
            // Qualification entries have no optional parts, so each one is a single fixed
            // template. The three closing tags after the loop match the edu, main-text and section
            // divs.
            stringBuilder.append(String.format("<div id=\"sortEdu\" class=\"sortItems\" data-sort='3'><div class=\"main-text education\"><h3 class=\"heducation\">%s</h3><div class=\"edu\">", QualificationsTitle));
            for (final Qualification qf : qualifications) {
                stringBuilder.append(String.format("" +
                        "<div class=\"common\" id=\"et1\">" +
                        "<div class=\"left01\">" +

                        "<p><span id=\"orgfrom2\">%s</span> - <span id=\"orgto2\">%s</span>" +
                        "</p>" +
                        "</div>" +
                        "<div class=\"right01\">" +
                        "<h4 id=\"course1\">%s</h4>" +
                        "<h6 id=\"university1\"><span style=\"font-weight: normal; font-size:12px; color:#0c90cc;\">From </span>%s</h6>" +
                        "</div>" +
                        "</div>", qf.getStartDate(), qf.getEndDate(), qf.getDegreeName(), qf.getInstituteName()));
            }
            stringBuilder.append(String.format("</div></div></div>"));
        }
        //skills
        if (managmentSkillss.size() != 0 || technicalskills.size() != 0 || languagesArrayList.size() != 0) {
            // The skills block opens when any of the three lists has entries, although languages
            // are printed later in their own column. Its heading is fixed text rather than a
            // custom title. Technical skills fill the left half and management skills the right,
            // and both halves are opened even when empty so the closing tags match.
            stringBuilder.append(String.format("<div class=\"main-text\" style=\"margin-top: -15px;\"><h3 class=\"hskills\">SKILLS </h3><div class=\"skills\"><div class=\"left\">"));

            if (technicalskills.size() != 0) {
                stringBuilder.append(String.format("<div class=\"skills-list\"><h6 style=\"margin-bottom: 10px; font-size: 14px;\">Technical Skills</h6>"));
                for (final TechniqalSkills ts : technicalskills) {
                    // %% prints a literal percent sign, so a stored percentage of 80 gives width:
                    // 80%; on the bar and the label 80%. The value is used as text and is not
                    // range-checked.
                    stringBuilder.append(
                            String.format("" +
                                    "<p class=\"skills-name\">%s</p>" +
                                    "<div class=\"skills-progress\">" +
                                    "<div class=\"skill-bar-inner\" style=\"width: %s%%;\"></div><span>%s%%</span>" +
                                    "</div>" +
                                    "", ts.gettechniqalskill(), ts.getSkillpercentage(), ts.getSkillpercentage())
                    );

                }
                stringBuilder.append(String.format("</div>"));
            }
            // The left half closes and the right half opens whichever lists are filled.
            stringBuilder.append(String.format("</div>"));
            stringBuilder.append(String.format("<div class=\"right\">"));
            if (managmentSkillss.size() != 0) {
                stringBuilder.append(String.format("<div class=\"skills-list\"><h6 style=\"margin-bottom: 10px; margin-top: 30px; font-size: 14px;\">Management Skills</h6>"));
                for (final ManagmentSkills ms : managmentSkillss) {
                    stringBuilder.append(String.format("<div id=\"foi\" class=\"mgt_skills\" style=\"color: #000;\"><i class=\"fa fa-check-square-o\" style=\"margin-right: 10px; margin-left: -22px; color: #0C90CC;\"></i>%s</div>",ms.getManagmentskill()));
                }
                stringBuilder.append(String.format("</div>"));
            }
            stringBuilder.append(String.format("</div>"));
            // Closes the skills container and its main-text wrapper.
            stringBuilder.append(String.format("</div></div>"));

        }
        //projects
        if (projectsArrayList.size() != 0){
            // Projects reuse the qualification section's classes and ids, so they take the same
            // styles. The URL and description lines appear only when non-empty.
            stringBuilder.append(String.format("<div id=\"sortEdu\" class=\"sortItems\" data-sort='3'>" +
                    "<div class=\"main-text education\">" +
                    "<h3 class=\"heducation\">%s</h3>" +
                    "<div class=\"edu\">", ProjectsTitle));
            for (final Projects projects : projectsArrayList) {
                stringBuilder.append(String.format("" +
                        "<div class=\"common\" id=\"et1\">" +
                        "<div class=\"left01\">" +
                        "<p><span id=\"orgfrom2\">%s</span> - <span id=\"orgto2\">%s</span>" +
                        "</p>" +
                        "</div>" +
                        "<div class=\"right01\">" +
                        "<h4 id=\"course1\">%s</h4>", projects.getStartDate(), projects.getEndDate(), projects.getProjectName()));
                if (!projects.getProjectUrl().isEmpty()) {
                    stringBuilder.append(String.format("<p style=\"font-weight: bold; font-size:12px; color:#0c90cc; margin-bottom: 0px;\">%s</p>", projects.getProjectUrl()));
                }
                if (!projects.getProjectDescription().isEmpty()) {
                    stringBuilder.append(String.format("<div class=\"text\">%s</div>", projects.getProjectDescription()));
                }
                stringBuilder.append(String.format("</div></div>"));
            }

            stringBuilder.append(String.format("" +
                    "</div>" +
                    "</div>" +
                    "</div>"));
        }
      //Achievemnts
        if (achievemntsArrayList.size() != 0){

            // Achievements use the same layout with a single date on the left instead of a range.
            // The organization follows the From label, and the description is optional.
            stringBuilder.append(String.format("<div id=\"sortEdu\" class=\"sortItems\" data-sort='3'>" +
                    "<div class=\"main-text education\">" +
                    "<h3 class=\"heducation\">%s </h3>" +
                    "<div class=\"edu\">", AchievementsTitle));
            for (final Achievemnts achievemnts : achievemntsArrayList) {
                stringBuilder.append(String.format("" +
                        "<div class=\"common\" id=\"et1\">" +
                        "<div class=\"left01\">" +
                        "<p><span id=\"orgfrom2\">%s</span></p>" +
                        "</div>" +
                        "<div class=\"right01\">" +
                        "<h4 id=\"course1\">%s</h4>" +
                        "<h6 id=\"university1\"><span style=\"font-weight: normal; font-size:12px; color:#0c90cc;\">From </span>%s</h6>", achievemnts.getAchiDate(), achievemnts.getAchiTitle(), achievemnts.getAchiOriginization()));
                if (!achievemnts.getAchiDesc().isEmpty()) {
                    stringBuilder.append(String.format("<div class=\"text\">%s</div>", achievemnts.getAchiDesc()));
                }
                stringBuilder.append(String.format("</div></div>"));
            }

            stringBuilder.append(String.format("" +
                    "</div>" +
                    "</div>" +
                    "</div>"));
        }

        //language
        stringBuilder.append(String.format("" +
                "<div class=\"left\">"));

        // A left column is opened just before this check and closed after it whether or not there
        // are languages, paired with the interests column on the right. The Languages heading is
        // fixed text.
        if (languagesArrayList.size() != 0) {
            stringBuilder.append(String.format("<div class=\"skills-list\"><h3>Languages</h3>"));
            for (final Languages l : languagesArrayList) {
                stringBuilder.append(String.format("" +
                        "<div class=\"left02\">" +
                        "<div id=\"foi\" class=\"mgt_skills\">" +
                        "<h5 class=\"skills-name\" style=\"color: #000;\"><i class=\"fa fa-check-square-o\" style=\"margin-right: 10px; margin-left: -22px; color: #0C90CC;\"></i>%s" +
                        "<p style=\"color: black; font-weight: normal; font-size: 12px; margin-top: -5px; margin-left: -1px;\">%s</p>" +
                        "</h5>" +
                        "</div>" +
                        "</div>", l.getLanguage(),l.getExperties()));

            }
            stringBuilder.append(String.format("</div>"));
        }

        stringBuilder.append(String.format("</div>"));
        //interest
        stringBuilder.append(String.format("<div class=\"right\">"));
        // Interests use the custom heading inside the right column, and each name becomes its own
        // small block.
        if (interestsList.size() != 0) {
            stringBuilder.append(String.format("<div class=\"main-text\"><h3  class=\"interests hinterest\">%s</h3>",InterestsTitle));
            for (final Interests interests : interestsList) {
                stringBuilder.append(String.format("" +
                        "<div class=\"left02\">" +
                        "<div id=\"foi\" class=\"interests_val\">%s</div>" +
                        "</div>", interests.getinterestname()));

            }
            stringBuilder.append(String.format("</div>"));
        }
        stringBuilder.append(String.format(
                "</div>"));
        //personal information info
        if (!fnameText.isEmpty() || !dobText.isEmpty() || !nicText.isEmpty() || !nationalityText.isEmpty() || !maritalstatusText.isEmpty() || !religionText.isEmpty() || !websiteText.isEmpty()) {
            // Personal information appears when any of seven fields is set. Name, phone, email,
            // address and objective are not checked here because they are printed in the header
            // and objective block. Each present field gets its own labelled line.
            stringBuilder.append(String.format("<div class=\"main-text\" style=\"margin-top: 30px;\">" +
                    "<h3 class=\"hprofile\">%s</h3>", PersonalInfoTitle));
            stringBuilder.append(String.format("<ul>"));
            if (!fnameText.isEmpty()) {
                stringBuilder.append(String.format("<div class=\"left02\">" +
                        "<li class=\"mydob\"><span>Father's Name</span><span style=\"font-weight:normal;\">%s</span></li>" +
                        "</div>", fnameText));
            }
            if (!dobText.isEmpty()) {
                stringBuilder.append(String.format("<div class=\"left02\">" +
                        "<li class=\"mydob\"><span>Date Of Birth</span><span style=\"font-weight:normal;\">%s</span></li>" +
                        "</div>", dobText));
            }
            if (!nationalityText.isEmpty()) {
                stringBuilder.append(String.format("<div class=\"left02\">" +
                        "<li class=\"mydob\"><span>Nationality</span><span style=\"font-weight:normal;\">%s</span></li>" +
                        "</div>", nationalityText));
            }
            if (!religionText.isEmpty()) {
                stringBuilder.append(String.format("<div class=\"left02\">" +
                        "<li class=\"mydob\"><span>Religion</span><span style=\"font-weight:normal;\">%s</span></li>" +
                        "</div>", religionText));
            }
            if (!maritalstatusText.isEmpty()) {
                stringBuilder.append(String.format("<div class=\"left02\">" +
                        "<li class=\"mydob\"><span>Marital Status</span><span style=\"font-weight:normal;\">%s</span></li>" +
                        "</div>", maritalstatusText));
            }
            if (!nicText.isEmpty()) {
                stringBuilder.append(String.format("<div class=\"left02\">" +
                        "<li class=\"mydob\"><span>National ID Card</span><span style=\"font-weight:normal;\">%s</span></li>" +
                        "</div>", nicText));
            }
            if (!websiteText.isEmpty()) {
                stringBuilder.append(String.format("<div class=\"left02\">" +
                        "<li class=\"mydob\"><span>Website</span><span style=\"font-weight:normal;\">%s</span></li>" +
                        "</div>", websiteText));
            }

            // Closes the list and the main-text wrapper opened with the heading.
            stringBuilder.append(String.format("</ul></div>"));
        }
        //references
        if (TemplateCatagory.demand || referanceArrayList.size() != 0) {
            // The heading and its main-text div open under the same condition as the close further
            // down, which keeps the tags balanced in every case.
            stringBuilder.append(String.format(
                    "<div class=\"main-text\">" +
                            "<h3 class=\"hreference reference\">%s</h3>", ReferenceTitle));
        }
        // When demand is set, the reference heading is followed only by a placeholder line instead
        // of the entries. Otherwise the heading is left out when the list is empty.
        if (!TemplateCatagory.demand) {
            for (final Referance referance : referanceArrayList) {
                stringBuilder.append(String.format("<div class=\"references\">" +
                        "<h4 id=\"course2\">%s</h4>", referance.getReferanceName()));
                // Designation and organization print only when both are non-empty. The email line
                // is optional, but the contact number line is always written and also closes the
                // list and the entry.
                if (!referance.getReferanceOrginization().isEmpty() && !referance.getRaferanceDesignation().isEmpty()) {
                    stringBuilder.append(String.format("<h6 id=\"university2\">%s<span style=\"font-weight: bold; font-size:14px; color:#0c90cc;\">At </span>%s</h6>", referance.getRaferanceDesignation(), referance.getReferanceOrginization()));
                }
                stringBuilder.append(String.format("<ul style=\"margin-top: 3px;\">"));
                if (!referance.getReferanceEmail().isEmpty()) {

                    stringBuilder.append(String.format("<li class=\"mydob\"><span>Email Address :</span><span style=\"font-weight: normal;\">%s</span></li>", referance.getReferanceEmail()));
                }
                stringBuilder.append(String.format("<li class=\"mydob\"><span>Contact Number :</span><span style=\"font-weight: normal;\">%s</span></li></ul></div>", referance.getReferancePhone()));
            }
        } else if (TemplateCatagory.demand) {
            stringBuilder.append(String.format("<p>Request On Demand</p>"));
        }
        if (TemplateCatagory.demand || referanceArrayList.size() != 0) {
            stringBuilder.append(String.format("</div>"));
        }
        // Closes the center div, then the remaining wrappers and the document.
        stringBuilder.append(String.format("</div>"));
        stringBuilder.append(String.format("</div></div></div></div></body></html>"));
        webView.loadDataWithBaseURL("file:///", stringBuilder.toString(), "text/html", "utf-8", null);
    }

    //custom methods for webview and ads

    public void setDesktopMode(WebView webView, boolean enabled) {
        // Starts from the current user agent, so a failed rewrite leaves it unchanged.
        String newUserAgent = webView.getSettings().getUserAgentString();
        if (enabled) {
            try {
                String ua = webView.getSettings().getUserAgentString();
                // Cuts from the first ( through the first ), which is the platform part. A string
                // like A (Linux; Android 13) B becomes A (X11; Linux x86_64) B. If either bracket
                // is missing, indexOf gives -1 and substring throws, and the catch only prints the
                // error.
                String androidOSString = webView.getSettings().getUserAgentString().substring(ua.indexOf("("), ua.indexOf(")") + 1);
                newUserAgent = webView.getSettings().getUserAgentString().replace(androidOSString, "(X11; Linux x86_64)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Null makes the WebView fall back to its default user agent.
            newUserAgent = null;
        }

        webView.getSettings().setUserAgentString(newUserAgent);
        // When enabled, the wide viewport and overview mode lay the page out at a desktop width
        // and zoom out to fit. Pinch zoom stays available while the on-screen zoom buttons are
        // hidden.
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setInitialScale(-50);
        // Reload applies the new settings to any page already in the view; in onCreate it runs
        // before the resume is loaded.
        webView.reload();
    }


    /**
     * Sets the flag first so the next tap closes the menu, then slides each action button up by
     * its own dimension resource so they stack above the main fab.
     */
    private void showFABMenu(){
        isFABOpen=true;
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));
    }

    /**
     * Clears the flag and returns all four buttons to their resting place.
     */
    private void closeFABMenu(){
        isFABOpen=false;
        downloadfab.animate().translationY(0);
        emailfab.animate().translationY(0);
        sharefab.animate().translationY(0);
        videofab.animate().translationY(0);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open menu; only a press with the menu closed leaves the activity.
        if(!isFABOpen){
            super.onBackPressed();
        }else{
            closeFABMenu();
        }
    }

    public boolean isStoragePermissionGranted() {
        // Asks only on API 23 through 32, where write access is a runtime permission. When it is
        // missing, this starts the system request with code 1 and returns false at once, without
        // waiting for the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted", "Permission is granted");
                return true;
            } else {

                Log.v("Revoked", "Permission is revoked");
                ActivityCompat.requestPermissions(CronicalBlue.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation, and the app folder needs none from sdk 33

            Log.v("Granted", "Permission is granted");
            return true;
        }
    }

    //ads goes here
    private void loadBanner(AdView adView) {
        // Create an ad request.

        AdRequest adRequest = new AdRequest.Builder().build();

        // The adaptive size is set on the view before loadAd, so the request is made at that size.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The banner width in dp is the pixel width divided by density, truncated. For example,
        // 1080 px at density 2.75 gives 392.7, which becomes 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

    }

    /**
     * Requests an interstitial and stores it in the static slot on MainPage when it arrives, so
     * whichever screen checks next can show it; a failure clears the slot. The load is
     * asynchronous, so the slot is usually still null right after this call returns.
     */
    private void InitWebViewAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstial_id_webiew), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    MainPage.interstial_id_webiew = interstitialAd;
                }
                @Override
                public void onAdFailedToLoad(LoadAdError e) {
                    MainPage.interstial_id_webiew=null;

                }
            });
    }

    @Override
    protected void onDestroy() {
        // mAdView is null when ads were off, so it is destroyed only if it was created, and before
        // super.onDestroy.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

}
