/*
 * Builds an orange-styled resume page in a WebView from data the user saved in shared preferences,
 * and lets the user print, email or share it as a file. onCreate does all the work in a fixed
 * order: it shows and reloads the interstitial ad, wires the floating buttons, resolves section
 * titles, reads personal fields and Gson-encoded lists into the member lists, then concatenates
 * one HTML string and loads it. The floating buttons hand the loaded WebView and the first
 * external files directory to Downloadandshare, after isStoragePermissionGranted agrees. Ad state
 * is shared with other screens through the static MainPage.interstial_id_webiew slot, which this
 * class both consumes and refills.
 */
package talrenix.pk.resumemaker.resumes.Orange;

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
 * Activity for one resume template; it holds no data beyond what onCreate reads, so every launch
 * rebuilds the page from the current preferences.
 */
public class BasicFourOrange extends AppCompatActivity {
    WebView webView;
    FloatingActionButton fab;
    FloatingActionButton downloadfab;
    FloatingActionButton emailfab;
    FloatingActionButton sharefab;
    FloatingActionButton videofab;
    /**
     * Section headings are static, so they are shared by all instances and overwritten on each
     * onCreate; they are only read while the HTML is built in that same call.
     */
    static String PersonalInfoTitle;
    static String ExperienceTitle;
    static String QualificationsTitle;
    static String InterestsTitle;
    static String ProjectsTitle;
    static String ReferenceTitle;
    static String AchievementsTitle;
    /**
     * Tracks whether the four secondary buttons are slid out; showFABMenu and closeFABMenu keep it
     * in step with the animation, and onBackPressed reads it.
     */
    boolean isFABOpen = false;
    /**
     * Receives the target directory, this activity and the WebView on every print, email or share
     * click.
     */
    Downloadandshare downloadandshare = new Downloadandshare();
    Activity activity = this;
    static String ObjectivesTitle;
    /**
     * Filled once in onCreate from preferences; the HTML builder then checks each list's size to
     * decide whether its section appears at all.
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
    SharedPreferences sharedPreferences;
    /**
     * Integer read from the default preferences under "key"; any value other than 2 turns on the
     * interstitial and banner ads, and it is also passed on to the email and share helpers.
     */
    int savedValue;
    /**
     * Result of getExternalFilesDirs; only element 0 is used as the folder handed to the print,
     * email and share helpers.
     */
    File[] directory;
    private AdView mAdView;
    /**
     * Slides each secondary button upward by its own dimension so they stack above the main
     * button; negative translationY moves a view up.
     */
    private void showFABMenu() {
        isFABOpen = true;
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));

    }
    /**
     * Returns every secondary button to translation 0, stacking them back behind the main button.
     */
    private void closeFABMenu() {
        isFABOpen = false;
        downloadfab.animate().translationY(0);
        emailfab.animate().translationY(0);
        sharefab.animate().translationY(0);
        videofab.animate().translationY(0);
    }
    /**
     * A back press while the menu is open only closes the menu; a second press then leaves the
     * activity as usual.
     */
    @Override
    public void onBackPressed(){
        if (!isFABOpen) {
            super.onBackPressed();
        } else {
            closeFABMenu();
        }
    }

    public void setDesktopMode(WebView mWebView, boolean enabled) {
        String newUserAgent = mWebView.getSettings().getUserAgentString();

        if (enabled) {
            try {
                String ua = mWebView.getSettings().getUserAgentString();
                // Takes the first parenthesised block, brackets included; for "Mozilla/5.0 (Linux;
                // Android 10) AppleWebKit" it yields "(Linux; Android 10)", which the next line
                // replaces with "(X11; Linux x86_64)".
                String androidOSString = mWebView.getSettings().getUserAgentString().substring(ua.indexOf("("), ua.indexOf(")") + 1);
                newUserAgent = mWebView.getSettings().getUserAgentString().replace(androidOSString, "(X11; Linux x86_64)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A null user agent makes the WebView fall back to its default string, undoing the
            // desktop swap.
            newUserAgent = null;
        }

        mWebView.getSettings().setUserAgentString(newUserAgent);
        mWebView.getSettings().setUseWideViewPort(enabled);
        mWebView.getSettings().setLoadWithOverviewMode(enabled);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowContentAccess(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.reload();
    }

    /**
     * Order matters here: the layout must be set before any findViewById, the WebView must be
     * found before setDesktopMode, and all lists must be filled before the HTML is built and
     * loaded at the end.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_four);
        // Asks for a DCIM/ResumeMaker subfolder inside the app's external files area; the array
        // has one entry per storage volume, and index 0 is the primary one.
        directory = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DCIM + "/ResumeMaker/");
        ///////////////////////Admob Interstial & Banner Integration//////////////////////////
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        savedValue = sharedPreferences.getInt("key", 0);
        if (savedValue !=2) {
            // Shows an interstitial already preloaded by another screen, if any, then clears the
            // shared slot so the same ad object is not shown twice.
            if (MainPage.interstial_id_webiew != null) {
                MainPage.interstial_id_webiew.show(this);
                MainPage.interstial_id_webiew = null;
                // Both branches start a fresh interstitial load; the result lands asynchronously
                // in the shared static slot for the next download click or the next screen.
                InitWebViewAds();
            } else {
                InitWebViewAds();
            }
            // The banner is created in code and added to the FrameLayout placeholder, so it exists
            // only when ads are on; onDestroy's null check covers the ad-free case.
            FrameLayout layout = (FrameLayout) findViewById(R.id.adView);
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banner_id_webview));
            layout.addView(mAdView);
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
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo"));
                startActivity(intent);
            }
        });
        // The main button toggles the menu according to isFABOpen.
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
        // A download click tags the device through OneSignal with this template's name, shows any
        // ready interstitial, then asks Downloadandshare to print the WebView into the primary
        // files directory.
        downloadfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject obj = new JSONObject();
                try {
                    // Key and value are the same template identifier; a JSONException here only
                    // skips the tag, and sendTags still runs with the empty object.
                    obj.put("BASICFOURORANGE","BASICFOURORANGE");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                OneSignal.sendTags(obj);

                // Same show-then-reload pattern as in onCreate, so an ad loaded after the screen
                // opened can appear on the first download.
                if (savedValue !=2) {
                    if (MainPage.interstial_id_webiew != null) {
                        MainPage.interstial_id_webiew.show(BasicFourOrange.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();
                    } else {
                        InitWebViewAds();
                    }
                }
                // Without permission the helper is not called; the user sees a toast and must tap
                // again after granting, because the click is not repeated.
                if(isStoragePermissionGranted()) {
                    downloadandshare.createWebPrintJob(directory[0], activity, webView);
                }else {
                    Toast.makeText(activity,"Please Allow Storage Permission",Toast.LENGTH_LONG).show();
                }

            }
        });
        // Email and share pass savedValue on as well, unlike the print call, and follow the same
        // permission gate as download.
        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isStoragePermissionGranted()) {
                    downloadandshare.emailfab(directory[0], activity, webView, savedValue);
                }else {
                    Toast.makeText(activity,"Please Allow Storage Permission to Email Resume",Toast.LENGTH_LONG).show();
                }
            }
        });
        sharefab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isStoragePermissionGranted()) {
                    downloadandshare.sharefab(directory[0], activity, webView, savedValue);
                }else {
                    Toast.makeText(activity,"Please Allow Storage Permission to Share Resume",Toast.LENGTH_LONG).show();
                }
            }
        });
        // Looked up only after the listeners are set; the listeners read webView at click time, so
        // they see the assigned view.
        webView = findViewById(R.id.webView);

        // The title keys live in a separate "textchangeprefs" file; an empty or missing value
        // falls back to the built-in English heading below.
        AppSettings.textchangeSharedPreferences = this.getSharedPreferences("textchangeprefs", Context.MODE_PRIVATE);
        AppSettings.textchangeSharedPreferences.edit();
        // Each custom heading passes through esc before it is inserted into the page, while the
        // defaults are inserted as they stand.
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



        // Personal fields and every list come from the preferences file named by
        // MainPage.PersonalInfoSharedPreferancekey; a missing key reads as "".
        TemplateCatagory.personalInfoSharedPreferences = this.getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, Context.MODE_PRIVATE);
        TemplateCatagory.personalInfoSharedPreferences.edit();

        // Every single-value field passes through esc here, so the builder below inserts them
        // without further processing.
        String name = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nameKey", ""));
        String fatherName = esc(TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey", ""));
        String dob = esc(TemplateCatagory.personalInfoSharedPreferences.getString("dobKey", ""));
        String address = esc(TemplateCatagory.personalInfoSharedPreferences.getString("addressKey", ""));
        String nationality = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey", ""));
        String Cnic = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nicKey", ""));
        String maritalstatus = esc(TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey", ""));
        String religion = esc(TemplateCatagory.personalInfoSharedPreferences.getString("religionKey", ""));
        String phone = esc(TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey", ""));
        String email = esc(TemplateCatagory.personalInfoSharedPreferences.getString("emailKey", ""));
        String website = esc(TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey", ""));
        String objective = esc(TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey", ""));


        /////////////////Getting Experiences Data//////////////////////////////////////////////
        Gson gson = new Gson();
        // For an empty string Gson returns null instead of throwing, which is why each list read
        // is wrapped in a null check; a missing key therefore gives an empty section that is left
        // out.
        String json = TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", "");
        List < Experience > experiencelist = gson.fromJson(json, new TypeToken<List<Experience>>() {
        }.getType());
        if (experiencelist != null) {
            for (int i = 0; i < experiencelist.size(); i++) {
                // Each entry is rebuilt with every text field passed through esc, so the
                // Experience objects held in experiences are already processed when rendered.
                Experience experience = new Experience(esc(experiencelist.get(i).getCompanyname()), esc(experiencelist.get(i).getDesignation()), esc(experiencelist.get(i).getStartDate()), esc(experiencelist.get(i).getEndDate()), esc(experiencelist.get(i).getJobDescription()));
                experiences.add(experience);
            }
        }

        /////////////////Getting Managment Skills Data//////////////////////////////////////////////
        json = TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", "");
        List <ManagmentSkills> managmentSkillslist = gson.fromJson(json, new TypeToken<List<ManagmentSkills>>() {
        }.getType());
        if (managmentSkillslist != null) {
            for (int i = 0; i < managmentSkillslist.size(); i++) {
                ManagmentSkills managmentSkills = new ManagmentSkills(esc(managmentSkillslist.get(i).getManagmentskill()));
                managmentSkillss.add(managmentSkills);
            }
        }
        ///////////Getting qualification  Data//////////////////////////////////////////////////
        json = TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", "");
        List <Qualification> qualifications1 = gson.fromJson(json, new TypeToken<List<Qualification>>() {
        }.getType());
        if (qualifications1 != null) {
            for (int i = 0; i < qualifications1.size(); i++) {
                Qualification qualification = new Qualification(esc(qualifications1.get(i).getDegreeName()), esc(qualifications1.get(i).getInstituteName()), esc(qualifications1.get(i).getStartDate()), esc(qualifications1.get(i).getEndDate()));
                qualifications.add(qualification);
            }
        }
        /////////////////Getting Technical Skills Data//////////////////////////////////////////////
        json = TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", "");
        List <TechniqalSkills> techniqalSkills = gson.fromJson(json, new TypeToken<List<TechniqalSkills>>() {
        }.getType());
        if (techniqalSkills != null) {
            for (int i = 0; i < techniqalSkills.size(); i++) {
                // Skills are copied unprocessed; esc is applied when the progress-bar HTML is
                // built instead, so each value still goes through it only once.
                TechniqalSkills techniqalSkills1 = new TechniqalSkills(techniqalSkills.get(i).gettechniqalskill(), techniqalSkills.get(i).getSkillpercentage());
                technicalskills.add(techniqalSkills1);
            }
        }

        /////////////////Getting Interests Data//////////////////////////////////////////////
        json = TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", "");
        List <Interests> interests = gson.fromJson(json, new TypeToken<List<Interests>>() {
        }.getType());
        if (interests != null) {
            for (int i = 0; i < interests.size(); i++) {
                Interests interests1 = new Interests(esc(interests.get(i).getinterestname()));
                interestsList.add(interests1);
            }
        }

        /////////////////Getting Projects Data//////////////////////////////////////////////
        json = TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", "");
        List <Projects> projects = gson.fromJson(json, new TypeToken<List<Projects>>() {
        }.getType());
        if (projects != null) {
            for (int i = 0; i < projects.size(); i++) {
                Projects projects1 = new Projects(esc(projects.get(i).getProjectName()),esc(projects.get(i).getProjectDescription()),esc(projects.get(i).getStartDate()),esc(projects.get(i).getEndDate()),esc(projects.get(i).getProjectUrl()));
                projectsArrayList.add(projects1);
            }
        }

        /////////////////Getting Achievements Data//////////////////////////////////////////////
        json = TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", "");
        List <Achievemnts> achievemnts = gson.fromJson(json, new TypeToken<List<Achievemnts>>() {
        }.getType());
        if (achievemnts != null) {
            for (int i = 0; i < achievemnts.size(); i++) {
                Achievemnts achievemnts1 = new Achievemnts(esc(achievemnts.get(i).getAchiTitle()),esc(achievemnts.get(i).getAchiDate()),esc(achievemnts.get(i).getAchiOriginization()), esc(achievemnts.get(i).getAchiDesc()));
                achievemntsArrayList.add(achievemnts1);
            }
        }

        /////////////////Getting Languages Data//////////////////////////////////////////////
        json = TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", "");
        List <Languages> languages = gson.fromJson(json, new TypeToken<List<Languages>>() {
        }.getType());
        if (languages != null) {
            for (int i = 0; i < languages.size(); i++) {
                // Languages, like references below, are stored as read and processed with esc only
                // at render time.
                Languages languages1 = new Languages(languages.get(i).getLanguage(),languages.get(i).getExperties());
                languagesArrayList.add(languages1);
            }
        }
        /////////////////Getting Reference Data//////////////////////////////////////////////
        json = TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", "");
        List <Referance> referances = gson.fromJson(json, new TypeToken<List<Referance>>() {
        }.getType());
        if (referances != null) {
            for (int i = 0; i < referances.size(); i++) {
                Referance referances1 = new Referance(referances.get(i).getReferanceName(),referances.get(i).getRaferanceDesignation(),referances.get(i).getReferancePhone(),referances.get(i).getReferanceEmail(),referances.get(i).getReferanceOrginization());
                referanceArrayList.add(referances1);
            }
        }



        // The page is one string built in reading order: header, objectives, projects,
        // qualifications, skills, experience, achievements, interests, personal information, then
        // references.
        StringBuilder htmlText = new StringBuilder();
        // Runs before the content is loaded so the desktop user agent and viewport settings are in
        // place when the page is first rendered.
        setDesktopMode(webView, true);
        htmlText.append(String.format("<!DOCTYPE html><html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><title>Resume Four</title><link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/resumeFour/css/reset.css\" /><link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/resumeFour/css/mainorange.css\" /><link rel=\"stylesheet\" href=\"file:///android_asset/resumeFour/css/stylesheet.css\" type=\"text/css\" charset=\"utf-8\" /><link rel=\"stylesheet\" href=\"file:///android_asset/resumeFour/css/progressbarorange.css\" type=\"text/css\" /><link rel=\"stylesheet\" href=\"file:///android_asset/resumeFour/css/printorange.css\" type=\"text/css\" media=\"print\" />"));
        htmlText.append(String.format("</head><body><div id=\"container\"><div class=\"section sectiontop\">"));
        // The name heading is always written, even when empty, unlike the contact items that
        // follow.
        htmlText.append(String.format("<h1>%s</h1>", name));
        htmlText.append(String.format("<ul>"));
        // Each contact line appears only when its field is non-empty, so an unfilled resume gives
        // an empty <ul>.
        if (!(email).isEmpty())  htmlText.append(String.format("<li><span>E-mail:</span>%s</li>", email));
        if (!(website).isEmpty())  htmlText.append(String.format("<li><span>Website:</span>%s</li>", website));
        if (!(phone).isEmpty())  htmlText.append(String.format("<li><span>Phone:</span>%s</li>", phone));
        if (!(address).isEmpty())  htmlText.append(String.format("<li style=\"width:250px;\"><span>Address:</span>%s</li>", address));
        htmlText.append(String.format("</ul></div>"));
        // The objective block uses the same left-heading, right-body layout as every later
        // section, and is omitted when the objective is empty.
        if (!(objective).isEmpty())  htmlText.append(String.format("<div class=\"section personal\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\"><p>%s</p></div></div>",ObjectivesTitle, objective));
        // A section wrapper is opened only for a non-empty list, and each row closes its own div
        // before the wrapper is closed, keeping the markup balanced.
        if (projectsArrayList.size() != 0) {
            htmlText.append(String.format("<div class=\"section education\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\">",ProjectsTitle));
            for (Projects project : projectsArrayList) {
                htmlText.append(String.format("<div class=\"row selection_education\"><h4>%s</h4>", project.getProjectName()));
                if (!(project.getProjectUrl()).isEmpty()) htmlText.append(String.format("<h5>%s</h5>", project.getProjectUrl()));
                if (!(project.getProjectDescription()).isEmpty())  htmlText.append(String .format("<p style=\"margin-top:10px;\">%s</p>", project.getProjectDescription()));
                // The date range depends only on the start date; with start "2019" and an empty
                // end it renders "2019 - ".
                if (!(project.getStartDate()).isEmpty()) htmlText.append(String.format("<a href=\"#\">%s - %s</a>",project.getStartDate(), project.getEndDate()));
                htmlText.append(String.format("</div>"));
            }
            htmlText.append(String.format("</div></div>"));
        }
        if (qualifications.size() != 0) {
            htmlText.append(String.format("<div class=\"section education\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\">", QualificationsTitle));
            for (Qualification education : qualifications) {
                htmlText.append(String.format("<div class=\"row selection_education\"><h4>%s</h4>", education.getDegreeName()));
                if (!(education.getInstituteName()).isEmpty())  htmlText.append(String.format("<h5>%s</h5>",education.getInstituteName()));
                if (!(education.getStartDate()).isEmpty()) htmlText.append(String.format("<a href=\"#\">%s - %s</a>", education.getStartDate(), education.getEndDate()));
                htmlText.append(String.format("</div>"));
            }
            htmlText.append(String.format("</div></div>"));
        }
        // One Skills section groups three sub-lists and appears if any of them is non-empty; each
        // sub-list then adds its own block only when it has entries.
        if (technicalskills.size() != 0 || managmentSkillss.size()!=0 || languagesArrayList.size() != 0) {
            // This heading is fixed text and does not come from the custom-title preferences.
            htmlText.append(String.format("<div class=\"section technical\"><div class=\"left\"><h3>Skills</h3></div><div class=\"right\">"));
                if(technicalskills.size() !=0) {
                    htmlText.append(String.format("<div class=\"selection_education\"><h4 class=\"tech_head\">Technical Skills</h4><div class=\"col2\" style=\"margin-bottom: 10px;\">"));
                    for (TechniqalSkills skills : technicalskills) {
                        // The percentage is used twice, once as the label and once as the bar
                        // width; a stored 80 produces "Java (80%)" and a span with style width
                        // 80%, so values above 100 widen the span past its track.
                        htmlText.append(String.format("<h4>%s (%s) </h4><div class=\"progress-bar blue\"><span style=\"width: %s\"></span></div>",esc(String.valueOf(skills.gettechniqalskill())), esc(skills.getSkillpercentage()+"%"),esc(skills.getSkillpercentage()+"%")));
                    }
                    htmlText.append(String.format("</div ></div >"));}
                if(managmentSkillss.size() !=0) {
                    htmlText.append(String.format("<div class=\"selection_education top-marg\"><h4 class=\"tech_head\">Management Skills</h4><div class=\"col2\" style=\"margin-bottom: 10px;\">"));
                    for (ManagmentSkills skills : managmentSkillss) {
                        htmlText.append(String.format("<h4>%s</h4>", skills.getManagmentskill()));
                    }
                    htmlText.append(String.format("</div ></div >"));}

                if(languagesArrayList.size() !=0) {
                    htmlText.append(String.format("<div class=\"selection_education top-marg\"><h4 class=\"tech_head\">Languages</h4><div class=\"col2\" style=\"margin-bottom: 10px;\">"));
                    for (Languages skills : languagesArrayList) {
                        // String.valueOf turns a null language or level into the text "null"
                        // before esc, so a missing field shows that word rather than failing.
                        htmlText.append(String.format("<h4>%s (%s)</h4>", esc(String.valueOf(skills.getLanguage())), esc(String.valueOf(skills.getExperties()))));
                    }
                    htmlText.append(String.format("</div ></div >"));}
                htmlText.append(String.format("</div ></div>"));
        }
        // Rows show the designation as the main heading and the company beneath it, the reverse of
        // the order in which Experience stores them.
        if (experiences.size() != 0) {
            htmlText.append(String.format("<div class=\"section education\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\">",ExperienceTitle));
            for (Experience experience : experiences) {
                htmlText.append(String.format("<div class=\"row selection_education\"><h4>%s</h4>", experience.getDesignation()));
                if (!(experience.getCompanyname()).isEmpty()) htmlText.append(String.format("<h5>%s</h5>", experience.getCompanyname()));
                if (!(experience.getJobDescription()).isEmpty()) htmlText .append(String.format("<p>%s</p>",experience.getJobDescription()));
                if (!(experience.getStartDate()).isEmpty()) htmlText.append(String.format("<a href=\"#\">%s - %s</a>",experience.getStartDate(), experience.getEndDate()));
                htmlText.append(String.format("</div>"));
            }
            htmlText.append(String.format("</div></div>"));
        }
        // Achievement rows show a single date rather than a range.
        if (achievemntsArrayList.size() != 0) {
            htmlText.append(String.format("<div class=\"section education\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\">",AchievementsTitle));
            for (Achievemnts achievemnts1 : achievemntsArrayList) {
                htmlText.append(String.format("<div class=\"row selection_education\"><h4>%s</h4>", achievemnts1.getAchiTitle()));
                if (!(achievemnts1.getAchiOriginization()).isEmpty()) htmlText.append(String.format("<h5>%s</h5>", achievemnts1.getAchiOriginization()));
                if (!(achievemnts1.getAchiDesc()).isEmpty()) htmlText.append(String.format("<p>%s</p>", achievemnts1.getAchiDesc()));
                if (!(achievemnts1.getAchiDate()).isEmpty())htmlText.append(String.format("<a href=\"#\">%s</a>", achievemnts1.getAchiDate()));
                htmlText.append(String.format("</div>"));
            }
            htmlText.append(String.format("</div></div>"));
        }
        // Interests reuse the two-column layout of the skills blocks, one h4 per entry.
        if (interestsList.size() != 0) {
            htmlText.append(String.format("<div class=\"section technical\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\">",InterestsTitle));
            htmlText.append(String.format("<div class=\"selection_education\"><div class=\"col2\" style=\"margin-bottom: 10px;\">"));
            for (Interests interests1 : interestsList) {
                htmlText.append(String.format("<h4>%s</h4>", interests1.getinterestname()));
            }
            htmlText.append(String.format("</div ></div >"));
            htmlText.append(String.format("</div ></div>"));
        }
        // The personal block appears if at least one of the six fields is set; each line inside is
        // then added only for a non-empty field.
        if ((!(fatherName).isEmpty())||(!(dob).isEmpty())||(!(Cnic).isEmpty())||(!(nationality).isEmpty())||(!(maritalstatus).isEmpty())||(!(religion).isEmpty())) {
            htmlText.append(String.format("<div class=\"section technical\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\"><div class=\"selection_education\"><div class=\"col2\" style=\"margin-bottom: 10px;\">",PersonalInfoTitle));
            if (!(fatherName).isEmpty())htmlText.append(String.format("<p><span style=\"font-weight:bold;\">Father Name:</span> </br>%s</p>\n", fatherName));
            if (!(dob).isEmpty())htmlText.append(String.format("<p><span style=\"font-weight:bold;\">Date Of Birth:</span> </br>%s</p>\n", dob));
            if (!(Cnic).isEmpty())htmlText.append(String.format("<p><span style=\"font-weight:bold;\">CNIC:</span> </br>%s</p>\n", Cnic));
            if (!(nationality).isEmpty()) htmlText.append(String.format("<p><span style=\"font-weight:bold;\">Nationality:</span> </br>%s</p>\n", nationality));
            if (!(maritalstatus).isEmpty()) htmlText.append(String.format("<p><span style=\"font-weight:bold;\">Marital Status:</span> </br>%s</p>\n", maritalstatus));
            if (!(religion).isEmpty()) htmlText.append(String.format("<p><span style=\"font-weight:bold;\">Religion:</span> </br>%s</p>\n", religion));
            htmlText.append(String.format("</div></div></div></div>"));
        }

        // When demand is false, the References section is left out if the list is empty. When
        // it is true, only placeholder text is shown in place of the entries.
        if (!TemplateCatagory.demand && referanceArrayList.size() != 0) {
            // Reference rows are written with esc applied here, because the list was filled with
            // unprocessed values in onCreate.
            htmlText.append(String.format("<div class=\"section technical\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\"><div class=\"selection_education\" style=\"margin-bottom: 10px;\">",ReferenceTitle));
            for (Referance references : referanceArrayList) {
                htmlText.append(String.format("<p><h3 style=\"font-weight: bold6;\">%s</h3>\n<p>%s</p>\n<p>%s</p><p>%s</p>\n<p>%s</p></p>",
                        esc(String.valueOf(references.getReferanceName())),esc(String.valueOf(references.getRaferanceDesignation())),esc(String.valueOf(references.getReferancePhone())), esc(String.valueOf(references.getReferanceEmail())), esc(String.valueOf(references.getReferanceOrginization()))));
            }
            htmlText.append(String.format("</div></div></div>"));
        } else if (TemplateCatagory.demand ) {
            // The placeholder block is written whenever demand is set, whether or not any
            // references were saved.
            htmlText.append(String.format("<div class=\"section technical\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\"><div class=\"selection_education\"><div class=\"col2\" style=\"margin-bottom: 10px;\">",ReferenceTitle));
            htmlText.append(String.format("<p>Request On Demand\n</p>"));
            htmlText.append(String.format("</div></div></div></div>"));
        }

        // Closes the container div opened in the head string, then the body and html.
        htmlText.append(String.format(" </div>\n</body>\n</html>"));


        webView.loadDataWithBaseURL ("file:///", htmlText.toString(), "text/html", "utf-8", null);
    }
    /**
     * Destroys the banner only if ads were on and it was created in onCreate.
     */
    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
    /**
     * Returns whether the print, email and share helpers may run now; on a false result a
     * permission request is already on screen.
     */
    public  boolean isStoragePermissionGranted() {
        // Only API 23 through 32 check WRITE_EXTERNAL_STORAGE at run time; on older versions it is
        // granted at install, and from API 33 writing to the app's own folder needs no permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (this.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted","Permission is granted");
                return true;
            } else {

                Log.v("Revoked","Permission is revoked");
                // Request code 1 triggers the system dialog; the answer arrives asynchronously, so
                // this call still returns false.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation, and the app folder needs none from sdk 33
            Log.v("Granted","Permission is granted");
            return true;
        }
    }
    /**
     * Sizes the banner before loading it; the ad size must be set before loadAd.
     */
    private void loadBanner(AdView thisPointer) {

        AdRequest adRequest = new AdRequest.Builder().build();
        thisPointer.setAdSize(getAdSize());
        thisPointer.loadAd(adRequest);
    }
    /**
     * Converts the screen width to dp for an anchored adaptive banner; 1080 px at density 2.75
     * gives 392.7, which the int cast truncates to 392.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);
    }
    /**
     * Starts an asynchronous interstitial load; callers do not wait, so the ad is only usable on a
     * later click or screen.
     */
    private void InitWebViewAds (){
        AdRequest interstialadRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,getString(R.string.interstial_id_webiew), interstialadRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Stores the loaded ad in the static slot that this and other screens check before
                // calling show.
                MainPage.interstial_id_webiew = interstitialAd;
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load clears the slot so no later check tries to show a missing ad.
                MainPage.interstial_id_webiew = null;
            }
        });
    }
}
