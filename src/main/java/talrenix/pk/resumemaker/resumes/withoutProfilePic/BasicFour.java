/*
 * Renders a saved resume as an HTML page in a WebView and offers download, email and share actions
 * on it through a floating button menu. onCreate reads section titles from one preference file,
 * and personal details plus JSON-encoded lists from another. It passes each text value through
 * esc, rebuilds the lists as model objects and concatenates one HTML document that links
 * stylesheets from the app's resumeFour asset folder. Unless the stored int under "key" equals 2,
 * it also shows a cached interstitial, loads a replacement into the static
 * MainPage.interstial_id_webiew slot, and attaches an adaptive banner. The file actions need
 * webView to be loaded and isStoragePermissionGranted to pass, and they hand the first
 * app-specific DCIM directory to Downloadandshare.
 */
package talrenix.pk.resumemaker.resumes.withoutProfilePic;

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
 * Activity for one resume layout. All data is read once in onCreate, so preference edits made
 * elsewhere appear only when the activity is created again.
 */
public class BasicFour extends AppCompatActivity {
    WebView webView;
    Downloadandshare downloadandshare = new Downloadandshare();
    Activity activity = this;
    /**
     * Result of getExternalFilesDirs for DCIM/ResumeMaker/. Only element 0, the primary storage
     * location, is passed to the file actions.
     */
    File directory[];
    /**
     * Int read from default preferences under "key". A value of 2 skips both interstitial and
     * banner setup, and the same value is passed on to the email and share calls.
     */
    int savedValue;
    SharedPreferences sharedPreferences;

    FloatingActionButton fab, downloadfab, emailfab, sharefab, videofab;
    /**
     * Tracks whether the four action buttons are slid out. Clicks on fab and back presses toggle
     * on it.
     */
    boolean isFABOpen = false;

    private AdView mAdView;

    /**
     * Heading labels, static and reassigned on every onCreate from "textchangeprefs". Each holds
     * the escaped custom value when one is stored, or a fixed English label when the stored string
     * is empty.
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
     * Filled only by onCreate, which appends rebuilt copies of the stored entries with their text
     * fields passed through esc. The HTML builder reads these lists, not the raw parsed ones.
     */
    private List<Experience> experiences = new ArrayList<Experience>();
    private List<ManagmentSkills> managmentSkillss = new ArrayList<ManagmentSkills>();
    private List<TechniqalSkills> technicalskills = new ArrayList<TechniqalSkills>();
    private List<Qualification> qualifications = new ArrayList<Qualification>();
    private List<Interests> interestsList = new ArrayList<Interests>();
    private List<Projects> projectsArrayList = new ArrayList<Projects>();
    private List<Achievemnts> achievemntsArrayList = new ArrayList<Achievemnts>();
    private List<Languages> languagesArrayList = new ArrayList<Languages>();
    private List<Referance> referanceArrayList = new ArrayList<Referance>();

    /**
     * Slides each action button up by its own dimension resource so they stack above fab. The
     * value is negated because a negative translationY moves a view up.
     */
    private void showFABMenu() {
        isFABOpen = true;
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));
    }

    /**
     * Returns all four buttons to translation 0, back under fab, and clears the flag.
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
        if (!isFABOpen) {
            super.onBackPressed();
        } else {
            closeFABMenu();
        }
    }

    /**
     * Switches the WebView between a desktop-style and the default user agent and viewport
     * handling, then reloads. With enabled true, the first parenthesised part of the agent string
     * is swapped, so "Mozilla/5.0 (Linux; Android 13; Phone) AppleWebKit/537.36" becomes
     * "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36".
     */
    public void setDesktopMode(WebView webView, boolean enabled) {
        String newUserAgent = webView.getSettings().getUserAgentString();

        if (enabled) {
            try {
                String ua = webView.getSettings().getUserAgentString();
                // If the agent string has no "(" or ")", indexOf yields -1 and substring throws.
                // The catch then leaves newUserAgent as the unchanged current string.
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
        // Wide viewport and overview mode follow the flag, so in desktop mode the page is laid out
        // at its CSS width and zoomed out to fit the screen. DOM storage and file and content
        // access are turned on in both cases.
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        // In onCreate this reload runs before loadDataWithBaseURL, which then replaces whatever
        // was loaded.
        webView.reload();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_four);

        // Resolves per-storage app directories for DCIM/ResumeMaker/. The download, email and
        // share handlers use index 0.
        directory = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DCIM + "/ResumeMaker/");

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        savedValue = sharedPreferences.getInt("key", 0);

        // A cached interstitial from MainPage is shown once and the static slot cleared so it
        // cannot be shown twice. InitWebViewAds then requests a new one, and its callback stores
        // that ad back in the same slot for the next show.
        if (savedValue != 2) {
            if (MainPage.interstial_id_webiew != null) {
                MainPage.interstial_id_webiew.show(this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();
            } else {
                InitWebViewAds();
            }
            // The banner is created in code, placed into the adView FrameLayout, then sized and
            // loaded by loadBanner. When savedValue is 2, mAdView stays null, which onDestroy
            // checks.
            FrameLayout adContainerView = findViewById(R.id.adView);
            // Create an ad view.
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banner_id_webview));
            adContainerView.addView(mAdView);
            // Start loading the ad in the background.
            loadBanner(mAdView);
        }

        fab = (FloatingActionButton) findViewById(R.id.fab);
        downloadfab = (FloatingActionButton) findViewById(R.id.downloadfab);
        emailfab = (FloatingActionButton) findViewById(R.id.emailfab);
        sharefab = (FloatingActionButton) findViewById(R.id.sharefab);
        videofab = (FloatingActionButton) findViewById(R.id.videofab);

        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a fixed web address with ACTION_VIEW, leaving it to whichever app handles
                // that link.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo")));
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The main button only toggles the menu. Each action button has its own listener
                // and works whether or not the menu is open.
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
                // Tags the notification user with a BASICFOUR key before the download. A
                // JSONException from put is only printed, and the tags are still sent.
                JSONObject tags = new JSONObject();
                try {
                    tags.put("BASICFOUR", "BASICFOUR");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                OneSignal.sendTags(tags);

                // Repeats the show-once-then-reload interstitial sequence from onCreate on every
                // download tap while savedValue is not 2.
                if (savedValue != 2) {
                    if (MainPage.interstial_id_webiew != null) {
                        MainPage.interstial_id_webiew.show(BasicFour.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();
                    } else {
                        InitWebViewAds();
                    }
                }
                // On API 23 to 32 without the permission, isStoragePermissionGranted has already
                // started the system request and returned false, so this tap only shows the toast.
                // The print job into directory[0] runs on a tap after the permission is granted.
                if (isStoragePermissionGranted() == true) {
                    downloadandshare.createWebPrintJob(directory[0], activity, webView);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();
                }
            }
        });

        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isStoragePermissionGranted() == true) {
                    // Email and share skip the interstitial and pass savedValue to
                    // Downloadandshare together with the primary directory and the rendered
                    // WebView.
                    downloadandshare.emailfab(directory[0], activity, webView, savedValue);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Email Resume", Toast.LENGTH_LONG).show();
                }
            }
        });

        sharefab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isStoragePermissionGranted() == true) {
                    downloadandshare.sharefab(directory[0], activity, webView, savedValue);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Share Resume", Toast.LENGTH_LONG).show();
                }
            }
        });

        // webView must be assigned before setDesktopMode and loadDataWithBaseURL below. The click
        // handlers above read the field only when tapped, after onCreate has finished.
        webView = findViewById(R.id.webView);

        //Text change shared Prefrances
        AppSettings.textchangeSharedPreferences = getSharedPreferences("textchangeprefs", Context.MODE_PRIVATE);
        AppSettings.textchangeSharedPreferences.edit();

        // Each custom heading is used only if its stored string is non-empty. An empty or absent
        // value falls back to the fixed label.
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
        }//achivement text change
        if (!AppSettings.textchangeSharedPreferences.getString("achichangetextPref", "").isEmpty()) {
            AchievementsTitle = esc(AppSettings.textchangeSharedPreferences.getString("achichangetextPref", ""));
        } else {
            AchievementsTitle = "Achievements";
        }


        //Personal Shared Preferanvce
        TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, Context.MODE_PRIVATE);
        TemplateCatagory.personalInfoSharedPreferences.edit();


        //Personal Information ::
        String userName = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nameKey", ""));
        String fatherName = esc(TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey", ""));
        String dateofBirth = esc(TemplateCatagory.personalInfoSharedPreferences.getString("dobKey", ""));
        String Address = esc(TemplateCatagory.personalInfoSharedPreferences.getString("addressKey", ""));
        String nationality = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey", ""));
        String nic = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nicKey", ""));
        String marialstatus = esc(TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey", ""));
        String religion = esc(TemplateCatagory.personalInfoSharedPreferences.getString("religionKey", ""));
        String phonenumber = esc(TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey", ""));
        String email = esc(TemplateCatagory.personalInfoSharedPreferences.getString("emailKey", ""));
        String website = esc(TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey", ""));
        String objective = esc(TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey", ""));

        //Experience
        Gson gsonexperience = new Gson();
        // Gson returns null for an empty string, which is the default when a key was never
        // written, so this null check turns a missing list into an empty section. Each parsed
        // entry is rebuilt with its text fields passed through esc.
        List<Experience> experienceList = gsonexperience.fromJson(TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", ""), new TypeToken<List<Experience>>() {
        }.getType());
        if (experienceList != null) {
            for (int i = 0; i < experienceList.size(); i++) {
                Experience experience = new Experience(esc(experienceList.get(i).getCompanyname()), esc(experienceList.get(i).getDesignation()), esc(experienceList.get(i).getStartDate()), esc(experienceList.get(i).getEndDate()), esc(experienceList.get(i).getJobDescription()));
                experiences.add(experience);
            }
        }

        //Managment Skills
        Gson gsonManagemntSkills = new Gson();
        List<ManagmentSkills> mangamentSkillslist = gsonManagemntSkills.fromJson(TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", ""), new TypeToken<List<ManagmentSkills>>() {
        }.getType());
        if (mangamentSkillslist != null) {
            for (int i = 0; i < mangamentSkillslist.size(); i++) {
                ManagmentSkills managmentSkills = new ManagmentSkills(esc(mangamentSkillslist.get(i).getManagmentskill()));
                managmentSkillss.add(managmentSkills);
            }
        }


        //qualification
        Gson gsonqualification = new Gson();
        List<Qualification> qualificationlist = gsonqualification.fromJson(TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", ""), new TypeToken<List<Qualification>>() {
        }.getType());
        if (qualificationlist != null) {
            for (int i = 0; i < qualificationlist.size(); i++) {
                Qualification qualification = new Qualification(esc(qualificationlist.get(i).getDegreeName()), esc(qualificationlist.get(i).getInstituteName()), esc(qualificationlist.get(i).getStartDate()), esc(qualificationlist.get(i).getEndDate()));
                qualifications.add(qualification);
            }
        }


        String Nationality = nationality;
        String Nic = nic;
        String Maritialstatus = marialstatus;
        String Religion = religion;

        //Technical Skills
        Gson gsontechnicalSkills = new Gson();
        List<TechniqalSkills> technicalskillslist = gsontechnicalSkills.fromJson(TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", ""), new TypeToken<List<TechniqalSkills>>() {
        }.getType());
        if (technicalskillslist != null) {
            for (int i = 0; i < technicalskillslist.size(); i++) {
                // The skill percentage is copied here without esc and escaped later, when the HTML
                // is built, so it still passes through esc once.
                TechniqalSkills techniqalSkills = new TechniqalSkills(esc(technicalskillslist.get(i).gettechniqalskill()), technicalskillslist.get(i).getSkillpercentage());
                technicalskills.add(techniqalSkills);
            }
        }


        //Interests
        Gson gsonInterests = new Gson();
        List<Interests> interestslist = gsonInterests.fromJson(TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", ""), new TypeToken<List<Interests>>() {
        }.getType());
        if (interestslist != null) {
            for (int i = 0; i < interestslist.size(); i++) {
                Interests interests = new Interests(esc(interestslist.get(i).getinterestname()));
                interestsList.add(interests);
            }
        }


        //Projects
        Gson gsonProjects = new Gson();
        List<Projects> projectslist = gsonProjects.fromJson(TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", ""), new TypeToken<List<Projects>>() {
        }.getType());
        if (projectslist != null) {
            for (int i = 0; i < projectslist.size(); i++) {
                Projects projects = new Projects(esc(projectslist.get(i).getProjectName()), esc(projectslist.get(i).getProjectDescription()), esc(projectslist.get(i).getStartDate()), esc(projectslist.get(i).getEndDate()), esc(projectslist.get(i).getProjectUrl()));
                projectsArrayList.add(projects);
            }

        }


        //Achievemnts
        Gson gsonAchivements = new Gson();
        List<Achievemnts> achievemntslist = gsonAchivements.fromJson(TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", ""), new TypeToken<List<Achievemnts>>() {
        }.getType());
        if (achievemntslist != null) {
            for (int i = 0; i < achievemntslist.size(); i++) {
                Achievemnts achievemnts = new Achievemnts(esc(achievemntslist.get(i).getAchiTitle()), esc(achievemntslist.get(i).getAchiDate()), esc(achievemntslist.get(i).getAchiOriginization()), esc(achievemntslist.get(i).getAchiDesc()));
                achievemntsArrayList.add(achievemnts);
            }

        }
        //Languages
        Gson gsonLanguages = new Gson();
        List<Languages> languages = gsonLanguages.fromJson(TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", ""), new TypeToken<List<Languages>>() {
        }.getType());
        if (languages != null) {
            for (int i = 0; i < languages.size(); i++) {
                // The expertise level is likewise copied as is here and escaped only at render
                // time, while the language name is escaped now.
                Languages Lan = new Languages(esc(languages.get(i).getLanguage()), languages.get(i).getExperties());
                languagesArrayList.add(Lan);
            }
        }

        //Referances
        Gson gsonReferance = new Gson();
        List<Referance> referancesList = gsonReferance.fromJson(TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", ""), new TypeToken<List<Referance>>() {
        }.getType());
        if (referancesList != null) {
            for (int i = 0; i < referancesList.size(); i++) {
                Referance ref = new Referance(esc(referancesList.get(i).getReferanceName()), esc(referancesList.get(i).getRaferanceDesignation()), esc(referancesList.get(i).getReferancePhone()), esc(referancesList.get(i).getReferanceEmail()), esc(referancesList.get(i).getReferanceOrginization()));
                referanceArrayList.add(ref);
            }

        }

        // The document is assembled in a fixed section order: header with name and contacts,
        // objective, projects, qualifications, skills, experience, achievements, interests,
        // personal information, references. Any section whose data is empty is left out entirely.
        StringBuilder stringBuilder = new StringBuilder();
        boolean mode = true;
        // Desktop mode is applied before the HTML is loaded, so the wide viewport is active when
        // the page first lays out.
        setDesktopMode(webView, mode);
        stringBuilder.append(String.format("<!DOCTYPE html><html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><title>Resume Four</title><link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/resumeFour/css/reset.css\" /><link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/resumeFour/css/main.css\" /><link rel=\"stylesheet\" href=\"file:///android_asset/resumeFour/css/stylesheet.css\" type=\"text/css\" charset=\"utf-8\" /><link rel=\"stylesheet\" href=\"file:///android_asset/resumeFour/css/progressbar.css\" type=\"text/css\" /><link rel=\"stylesheet\" href=\"file:///android_asset/resumeFour/css/print.css\" type=\"text/css\" media=\"print\" /></head><body>" +
                "<div id=\"container\"><div class=\"section sectiontop\">"));

        try {
            // The name h1 is written even when the stored name is empty, unlike the contact lines
            // below.
            stringBuilder.append(String.format("<h1>%s</h1>", userName));
        } catch (IndexOutOfBoundsException e) {
            Log.d("exception", e.getMessage());
        }


        stringBuilder.append(String.format("<ul>"));

        // Contact lines appear only for non-empty values, so a resume with no contact data still
        // gets an empty ul in the header.
        if (!email.isEmpty()) {
            stringBuilder.append(String.format("<li><span>E-mail:</span>%s</li>", email));
        }
        if (!website.isEmpty()) {
            stringBuilder.append(String.format("<li><span>Website:</span>%s</li>", website));
        }
        if (!phonenumber.isEmpty()) {
            stringBuilder.append(String.format("<li><span>Phone:</span>%s</li>", phonenumber));
        }
        if (!Address.isEmpty()) {
            // The address item gets a fixed 250px width inline, unlike the other contact items.
            stringBuilder.append(String.format("<li style=\"width:250px;\"><span>Address:</span>%s</li>", Address));
        }


        stringBuilder.append(String.format("</ul></div>"));

        // The objective section uses the personal class and ObjectivesTitle, and is written only
        // when the objective text is non-empty.
        if (!objective.isEmpty()) {
            stringBuilder.append(String.format("<div class=\"section personal\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\"><p>%s</p></div></div>", ObjectivesTitle, objective));
        }

        // Project, qualification, experience and achievement entries share one row markup: an h4
        // title, an optional h5 subtitle, an optional paragraph and an optional date link. The
        // range is printed only when the start date is set, and the end date is printed as is, so
        // start "2019" with an empty end gives "2019 - ".
        if (projectsArrayList.size() != 0) {
            stringBuilder.append(String.format("<div class=\"section education\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\">", ProjectsTitle));
            for (Projects projects : projectsArrayList) {
                stringBuilder.append(String.format("<div class=\"row selection_education\"><h4>%s</h4>", projects.getProjectName()));
                if (!projects.getProjectUrl().isEmpty()) {
                    stringBuilder.append(String.format("<h5>%s</h5>", projects.getProjectUrl()));
                }
                if (!projects.getProjectDescription().isEmpty()) {
                    stringBuilder.append(String.format("<p style=\"margin-top:10px;\">%s</p>", projects.getProjectDescription()));
                }
                if (!projects.getStartDate().isEmpty()) {
                    stringBuilder.append(String.format("<a href=\"#\">%s - %s</a>", projects.getStartDate(), projects.getEndDate()));
                }
                stringBuilder.append(String.format("</div>"));
            }
            stringBuilder.append(String.format("</div></div>"));
        }
        if (qualifications.size() != 0) {
            stringBuilder.append(String.format("<div class=\"section education\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\">", QualificationsTitle));
            for (Qualification qualification : qualifications) {
                stringBuilder.append(String.format("<div class=\"row selection_education\"><h4>%s</h4>", qualification.getDegreeName()));
                if (!qualification.getInstituteName().isEmpty()) {
                    stringBuilder.append(String.format("<h5>%s</h5>", qualification.getInstituteName()));
                }
                if (!qualification.getStartDate().isEmpty()) {
                    stringBuilder.append(String.format("<a href=\"#\">%s - %s</a>", qualification.getStartDate(), qualification.getEndDate()));
                }
                stringBuilder.append(String.format("</div>"));
            }
            stringBuilder.append(String.format("</div></div>"));
        }

        // The Skills block appears when any of technical skills, management skills or languages is
        // non-empty, with a sub-block only for each non-empty list. Its headings are fixed English
        // labels, not read from the text-change preferences.
        if (technicalskills.size() == 0 && managmentSkillss.size() == 0 && languagesArrayList.size() == 0) {

        } else {
            stringBuilder.append(String.format("<div class=\"section technical\"><div class=\"left\"><h3>Skills</h3></div><div class=\"right\">"));
            if (technicalskills.size() != 0) {
                stringBuilder.append(String.format("<div class=\"selection_education\"><h4 class=\"tech_head\">Technical Skills</h4><div class=\"col2\" style=\"margin-bottom: 10px;\">"));
                for (TechniqalSkills techniqalSkills : technicalskills) {
                    // The percentage fills both the label and the bar width: a stored "75" for
                    // "Design" gives "Design (75%)" and a span styled width: 75%. The "%" is
                    // appended after esc as an argument, outside the format pattern, so
                    // String.format does not read it as a specifier.
                    stringBuilder.append(String.format("<h4>%s (%s) </h4><div class=\"progress-bar blue\"><span style=\"width: %s\"></span></div>",
                            techniqalSkills.gettechniqalskill(), esc(techniqalSkills.getSkillpercentage()) + "%", esc(techniqalSkills.getSkillpercentage()) + "%"));
                }
                stringBuilder.append(String.format("</div ></div >"));
            }
            if (managmentSkillss.size() != 0) {
                stringBuilder.append(String.format("<div class=\"selection_education top-marg\"><h4 class=\"tech_head\">Management Skills</h4><div class=\"col2\" style=\"margin-bottom: 10px;\">"));
                for (ManagmentSkills managmentSkills : managmentSkillss) {
                    stringBuilder.append(String.format("<h4>%s</h4>", managmentSkills.getManagmentskill()));
                }
                stringBuilder.append(String.format("</div ></div >"));
            }
            if (languagesArrayList.size() != 0) {
                stringBuilder.append(String.format("<div class=\"selection_education top-marg\"><h4 class=\"tech_head\">Languages</h4><div class=\"col2\" style=\"margin-bottom: 10px;\">"));
                for (Languages languages2 : languagesArrayList) {
                    stringBuilder.append(String.format("<h4>%s (%s)</h4>", languages2.getLanguage(), esc(languages2.getExperties())));
                }

                stringBuilder.append(String.format("</div ></div >"));
            }
            stringBuilder.append(String.format("</div ></div>"));
        }

        if (experiences.size() != 0) {
            stringBuilder.append(String.format("<div class=\"section education\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\">", ExperienceTitle));
            for (Experience experience : experiences) {
                stringBuilder.append(String.format("<div class=\"row selection_education\"><h4>%s</h4>", experience.getDesignation()));
                if (!experience.getCompanyname().isEmpty()) {
                    stringBuilder.append(String.format("<h5>%s</h5>", experience.getCompanyname()));
                }
                if (!experience.getJobDescription().isEmpty()) {
                    stringBuilder.append(String.format("<p>%s</p>", experience.getJobDescription()));
                }
                if (!experience.getStartDate().isEmpty()) {
                    stringBuilder.append(String.format("<a href=\"#\">%s - %s</a>", experience.getStartDate(), experience.getEndDate()));
                }
                stringBuilder.append(String.format("</div>"));
            }
            stringBuilder.append(String.format("</div></div>"));
        }

        if (achievemntsArrayList.size() != 0) {
            stringBuilder.append(String.format("<div class=\"section education\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\">", AchievementsTitle));
            for (Achievemnts achievemnts : achievemntsArrayList) {
                stringBuilder.append(String.format("<div class=\"row selection_education\"><h4>%s</h4>", achievemnts.getAchiTitle()));
                if (!achievemnts.getAchiOriginization().isEmpty()) {
                    stringBuilder.append(String.format("<h5>%s</h5>", achievemnts.getAchiOriginization()));
                }
                if (!achievemnts.getAchiDesc().isEmpty()) {
                    stringBuilder.append(String.format("<p>%s</p>", achievemnts.getAchiDesc()));
                }
                if (!achievemnts.getAchiDate().isEmpty()) {
                    stringBuilder.append(String.format("<a href=\"#\">%s</a>", achievemnts.getAchiDate()));
                }
                stringBuilder.append(String.format("</div>"));
            }
            stringBuilder.append(String.format("</div></div>"));
        }

        // Interests reuse the technical section style, with one h4 per interest inside a
        // two-column container.
        if (interestsList.size() != 0) {
            stringBuilder.append(String.format("<div class=\"section technical\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\">", InterestsTitle));

            stringBuilder.append(String.format("<div class=\"selection_education\"><div class=\"col2\" style=\"margin-bottom: 10px;\">"));
            for (Interests interests : interestsList) {
                stringBuilder.append(String.format("<h4>%s</h4>", interests.getinterestname()));
            }
            stringBuilder.append(String.format("</div ></div >"));

            stringBuilder.append(String.format("</div ></div>"));
        }


        // The personal-information block is dropped only when all six fields are empty. Name and
        // contact fields are not part of this check because the header already shows them.
        if (fatherName.isEmpty() && dateofBirth.isEmpty() && Nic.isEmpty() && Nationality.isEmpty() && Maritialstatus.isEmpty() && Religion.isEmpty()) {

        } else {
            stringBuilder.append(String.format("<div class=\"section technical\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\"><div class=\"selection_education\"><div class=\"col2\" style=\"margin-bottom: 10px;\">", PersonalInfoTitle));

            if (!fatherName.isEmpty()) {
                stringBuilder.append(String.format("<p><span style=\"font-weight:bold;\">Father Name:</span> </br>%s</p>\n", fatherName));
            }
            if (!dateofBirth.isEmpty()) {
                stringBuilder.append(String.format("<p><span style=\"font-weight:bold;\">Date Of Birth:</span> </br>%s</p>\n", dateofBirth));
            }
            if (!Nic.isEmpty()) {
                stringBuilder.append(String.format("<p><span style=\"font-weight:bold;\">CNIC:</span> </br>%s</p>\n", Nic));
            }
            if (!Nationality.isEmpty()) {
                stringBuilder.append(String.format("<p><span style=\"font-weight:bold;\">Nationality:</span> </br>%s</p>\n", Nationality));
            }
            if (!Maritialstatus.isEmpty()) {
                stringBuilder.append(String.format("<p><span style=\"font-weight:bold;\">Marital Status:</span> </br>%s</p>\n", Maritialstatus));
            }
            if (!Religion.isEmpty()) {
                stringBuilder.append(String.format("<p><span style=\"font-weight:bold;\">Religion:</span> </br>%s</p>\n", Religion));
            }
            stringBuilder.append(String.format("</div></div></div></div>"));
        }


        // With TemplateCatagory.demand set, the stored references are replaced by a single
        // "Request On Demand" line. Otherwise each stored reference is listed, and the section is
        // left out when the list is empty.
        if (!TemplateCatagory.demand && referanceArrayList.size() != 0) {
            stringBuilder.append(String.format("<div class=\"section technical\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\"><div class=\"selection_education\" style=\"margin-bottom: 10px;\">", ReferenceTitle));

            for (Referance referance : referanceArrayList) {
                // Each reference prints name, designation, phone, email and organisation in that
                // order. Empty values are still emitted as empty paragraphs.
                stringBuilder.append(String.format("<p><h3 style=\"font-weight: bold6;\">%s</h3>\n<p>%s</p>\n<p>%s</p><p>%s</p>\n<p>%s</p></p>", referance.getReferanceName(),
                        referance.getRaferanceDesignation(), referance.getReferancePhone(), referance.getReferanceEmail(), referance.getReferanceOrginization()));
            }

            stringBuilder.append(String.format("</div></div></div>"));
        } else if (TemplateCatagory.demand) {
            stringBuilder.append(String.format("<div class=\"section technical\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\"><div class=\"selection_education\"><div class=\"col2\" style=\"margin-bottom: 10px;\">", ReferenceTitle));
            stringBuilder.append(String.format("<p>Request On Demand\n</p>"));

            stringBuilder.append(String.format("</div></div></div></div>"));
        }

        // Closes the container div opened in the header markup, then the body and the document.
        stringBuilder.append(String.format(" </div>\n" +
                "</body>\n" +
                "</html>"));

        // Loads the finished string as UTF-8 HTML with a file base URL and no history URL. The
        // download, email and share actions all work on this rendered page.
        webView.loadDataWithBaseURL("file:///", stringBuilder.toString(), "text/html", "utf-8", null);

    }

    @Override
    protected void onDestroy() {
        // mAdView is null when savedValue is 2, because no banner is created then.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Returns true without asking below API 23 and from API 33 on. On API 23 to 32 it checks
     * WRITE_EXTERNAL_STORAGE; when that is not granted, it starts the system request with request
     * code 1 and returns false at once, without waiting for the user's answer.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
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

    private void loadBanner(AdView mAdView2) {
        AdRequest adRequest =
                new AdRequest.Builder().build();
        // The adaptive size must be set before loadAd; getAdSize computes it from the current
        // display width.
        mAdView2.setAdSize(getAdSize());
        // Start loading the ad in the background.
        mAdView2.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent width: a 1080-pixel-wide display at density 2.75
        // gives 1080 / 2.75 ≈ 392.7, which the cast truncates to 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Requests an interstitial asynchronously and returns before either callback runs. On success
     * the ad goes into the static MainPage.interstial_id_webiew slot for the next show; on failure
     * the slot is cleared, so the show checks see null and skip showing.
     */
    private void InitWebViewAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstial_id_webiew), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstialAd) {
                MainPage.interstial_id_webiew = interstialAd;
            }

            @Override
            public void onAdFailedToLoad(@androidx.annotation.NonNull LoadAdError loadAdError) {
                MainPage.interstial_id_webiew = null;
            }
        });
    }
}
