/*
 * Builds a resume as a single HTML page from saved preferences and shows it in a WebView, with
 * floating buttons that pass the rendered view to Downloadandshare for saving, emailing or
 * sharing. onCreate does all the work in a fixed order: it decides on ads from the saved "key"
 * value, reads the custom section titles and personal fields, decodes each JSON list with Gson
 * into the instance lists, switches the WebView to a desktop user agent, then appends HTML section
 * by section to one string and loads it. Most section loops share the instance counter i to cap
 * how many items they print, so i must be back at 0 before each loop starts. Section titles live
 * in static fields. The cached interstitial ad lives in a static field on MainPage, which this
 * class both shows and refills.
 */
package talrenix.pk.resumemaker.resumes.Passion;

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

public class passion_multipage extends Activity {
    WebView webView;
    FloatingActionButton fab, downloadfab, videofab, sharefab, emailfab;
    /**
     * Per-volume app-specific folders from getExternalFilesDirs. The click handlers always pass
     * element 0, the primary volume, to Downloadandshare, so this array is assumed to be
     * non-empty.
     */
    File[] directory;
    /**
     * Tracks whether the four secondary buttons are fanned out. The main button's toggle and
     * onBackPressed both read it, and showFABMenu and closeFABMenu are the only methods that set
     * it.
     */
    boolean isFABOpen = false;
    Downloadandshare downloadandshare = new Downloadandshare();
    private AdView mAdView;
    /**
     * Section headings filled in by onCreate, each either a user-customised text passed through
     * esc or an English default. They are static, so their values outlive this activity instance
     * until the next onCreate overwrites them.
     */
    static String ObjectivesTitle, QualificationsTitle, InterestsTitle, ProjectsTitle,
            PersonalInfoTitle, ExperienceTitle, ReferenceTitle, AchievementsTitle;
    /**
     * Read from the default preferences under "key". Any value other than 2 enables the
     * interstitial and banner ads, and the same value is forwarded to Downloadandshare for email
     * and share.
     */
    int savedValue;
    SharedPreferences sharedPreferences;

    /**
     * Applies the WebView settings used for rendering. When enabled is true, it swaps the
     * parenthesised platform part of the user agent for a Linux desktop one and turns on wide
     * viewport and overview mode. When false, it clears the custom agent and turns both off. The
     * storage, file access and zoom settings are applied either way, and the view is reloaded at
     * the end.
     */
    public void setDesktopMode(WebView webView, boolean enabled) {

        String newUserAgent = webView.getSettings().getUserAgentString();
        if (enabled) {
            try {
                String ua = webView.getSettings().getUserAgentString();
                // Cuts the user agent from the first "(" to the first ")" inclusive and replaces
                // every occurrence of that text. For example, "Mozilla/5.0 (Linux; Android 13; wv)
                // AppleWebKit/537.36" becomes "Mozilla/5.0 (X11; Linux x86_64)
                // AppleWebKit/537.36".
                String desktopUserAgent = webView.getSettings().getUserAgentString().replace(ua.substring(ua.indexOf("("), ua.indexOf(")") + 1), "(X11; Linux x86_64)");
                newUserAgent = desktopUserAgent;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Passing null to setUserAgentString makes the WebView go back to its default agent.
            newUserAgent = null;
        }
        webView.getSettings().setUserAgentString(newUserAgent);
        // Wide viewport and overview mode follow the flag, so the fixed-width page is laid out as
        // on a desktop and then zoomed out to fit the screen width.
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        webView.setInitialScale(-50);
        // Reload re-requests whatever is loaded with the new settings. In onCreate this runs
        // before any content is loaded, and the later loadDataWithBaseURL call supplies the page.
        webView.reload();

    }

    /**
     * Keeps a reference to this activity that the anonymous click listeners pass to
     * Downloadandshare and to Toast.
     */
    Activity activity = this;
    /**
     * Shared item counter for the HTML-building loops in onCreate. Each section counts the items
     * it prints and resets this to 0 afterwards, so a section that forgot the reset would silently
     * cap or hide the next section's items.
     */
    int i = 0;
    /**
     * These lists start empty and are filled only in onCreate from the Gson-decoded preference
     * JSON, with most text fields passed through esc while copying.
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
     * Does all setup and rendering in one pass: ads, button wiring, reading and copying every
     * saved section, then building and loading the HTML. Nothing is rebuilt later, so changes to
     * saved data appear only when the activity is created again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_one);
        // The DCIM subfolder name is appended to the type argument, so each returned directory
        // already points inside that nested folder.
        directory = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DCIM + "/ResumeMaker/");
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        savedValue = sharedPreferences.getInt("key", 0);
        JSONObject extras = new JSONObject();
        try {
            // Tags the push-notification user with a key naming this template. The JSONException
            // catch only covers put, which cannot fail for a constant string key and value.
            extras.put("PASSIONMULTIPAGE", "PASSIONMULTIPAGE");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OneSignal.sendTags(extras);
        // With ads enabled, a preloaded interstitial is shown if one is cached. The cache is then
        // cleared so the same ad is never shown twice, and InitWebViewAds starts loading a
        // replacement either way.
        if (savedValue != 2) {
            if (MainPage.interstial_id_webiew != null) {
                MainPage.interstial_id_webiew.show(this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();
            } else {
                InitWebViewAds();
            }
            // The banner is created only on this branch, so mAdView stays null when savedValue is
            // 2. onDestroy checks for that.
            FrameLayout adContainerView = findViewById(R.id.adView);
            // Create an AdView and set the ad unit ID on it.
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banner_id_webview));
            adContainerView.addView(mAdView);
            loadBanner(mAdView);
        }

        fab = (FloatingActionButton) findViewById(R.id.fab);
        downloadfab = (FloatingActionButton) findViewById(R.id.downloadfab);
        emailfab = (FloatingActionButton) findViewById(R.id.emailfab);
        sharefab = (FloatingActionButton) findViewById(R.id.sharefab);
        videofab = (FloatingActionButton) findViewById(R.id.videofab);

        webView = findViewById(R.id.webView);

        // Each title follows the same rule: a non-empty saved text is passed through esc and used,
        // while a missing key or an empty string falls back to the English default.
        AppSettings.textchangeSharedPreferences = getSharedPreferences("textchangeprefs", MODE_PRIVATE);
        AppSettings.textchangeSharedPreferences.edit();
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
        // The main button toggles the fan-out menu, and its state is kept in isFABOpen.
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
        // Download follows the same ad rule as onCreate: it shows a cached interstitial and clears
        // it, then preloads the next one, before checking storage permission.
        downloadfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (savedValue != 2) {
                    if (MainPage.interstial_id_webiew != null) {
                        MainPage.interstial_id_webiew.show(passion_multipage.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();
                    } else {
                        InitWebViewAds();
                    }
                }
                // On Android 6 to 12 the first tap may only trigger the permission prompt and
                // return false, so the user sees the toast and must tap again after granting.
                if (isStoragePermissionGranted()) {
                    // Hands the primary external folder, this activity and the already loaded
                    // WebView to Downloadandshare. The page must have finished loading for the
                    // output to contain the resume.
                    downloadandshare.createWebPrintJob(directory[0], activity, webView);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();
                }
            }
        });
        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fixed video link through whatever app handles ACTION_VIEW for it.
                Intent linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + "UoEdfNJMOdo"));
                startActivity(linkIntent);
            }
        });
        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStoragePermissionGranted()) {
                    // Email and share, unlike download, show no interstitial here and instead pass
                    // savedValue on to Downloadandshare.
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

        // Every personal field and section list below is read from this one preferences file. A
        // missing key yields "", which the later isEmpty checks treat as "leave out".
        TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, MODE_PRIVATE);
        TemplateCatagory.personalInfoSharedPreferences.edit();

        // Header and personal-info strings are passed through esc once here and then inserted into
        // the HTML unchanged.
        String name = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nameKey", ""));
        String Father = esc(TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey", ""));
        String DateOfBirth = esc(TemplateCatagory.personalInfoSharedPreferences.getString("dobKey", ""));
        String Address = esc(TemplateCatagory.personalInfoSharedPreferences.getString("addressKey", ""));
        String nationality = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey", ""));
        String Nic = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nicKey", ""));
        String marritalstatus = esc(TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey", ""));
        String religion = esc(TemplateCatagory.personalInfoSharedPreferences.getString("religionKey", ""));
        String Number = esc(TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey", ""));
        String email = esc(TemplateCatagory.personalInfoSharedPreferences.getString("emailKey", ""));
        String url = esc(TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey", ""));
        String Objective = esc(TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey", ""));

        Gson gson = new Gson();
        // Gson returns null for an empty string, so a missing key skips the copy loop below and
        // leaves the experience list empty, which hides the whole section.
        String json = TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", "");
        Type type = new TypeToken<List<Experience>>() {
        }.getType();
        List<Experience> ex = gson.fromJson(json, type);
        if (ex != null) {
            // This loop declares its own local i, which shadows the field, so decoding leaves the
            // shared render counter at 0 for the rendering code below.
            for (int i = 0; i < ex.size(); i++) {
                // The job description is copied without esc because rendering first cuts it to 120
                // characters and only then applies esc.
                Experience experience = new Experience(esc(ex.get(i).getCompanyname()), esc(ex.get(i).getDesignation()), esc(ex.get(i).getStartDate()), esc(ex.get(i).getEndDate()), ex.get(i).getJobDescription());
                experiences.add(experience);
            }
        }

        Gson gsonn = new Gson();
        String jsonnn = TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", "");
        Type typee = new TypeToken<List<ManagmentSkills>>() {
        }.getType();
        List<ManagmentSkills> mgmt = gsonn.fromJson(jsonnn, typee);
        if (mgmt != null) {
            for (int i = 0; i < mgmt.size(); i++) {
                ManagmentSkills managmentSkills = new ManagmentSkills(esc(mgmt.get(i).getManagmentskill()));
                managmentSkillss.add(managmentSkills);
            }
        }
        Gson gsonss = new Gson();
        String jsonss = TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", "");
        Type teess = new TypeToken<List<Qualification>>() {
        }.getType();
        List<Qualification> que = gsonss.fromJson(jsonss, teess);
        if (que != null) {
            for (int i = 0; i < que.size(); i++) {
                Qualification qualification = new Qualification(esc(que.get(i).getDegreeName()), esc(que.get(i).getInstituteName()), esc(que.get(i).getStartDate()), esc(que.get(i).getEndDate()));
                qualifications.add(qualification);
            }
        }
        Gson gsontec = new Gson();
        String jsontec = TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", "");
        Type tytec = new TypeToken<List<TechniqalSkills>>() {
        }.getType();
        List<TechniqalSkills> tec = gsontec.fromJson(jsontec, tytec);
        if (tec != null) {
            for (int i = 0; i < tec.size(); i++) {
                // The percentage is passed through esc like the name because it is later written
                // into both the bar's inline style width and its label.
                TechniqalSkills techniqalSkills = new TechniqalSkills(esc(tec.get(i).gettechniqalskill()), esc(tec.get(i).getSkillpercentage()));
                technicalskills.add(techniqalSkills);
            }

        }

        Gson gsoni = new Gson();
        String jsoni = TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", "");
        Type tyi = new TypeToken<List<Interests>>() {
        }.getType();
        List<Interests> interests = gsoni.fromJson(jsoni, tyi);

        if (interests != null) {
            for (int i = 0; i < interests.size(); i++) {
                Interests interests1 = new Interests(esc(interests.get(i).getinterestname()));
                interestsList.add(interests1);
            }
        }
        Gson gsonp = new Gson();
        String jsonp = TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", "");
        Type typ = new TypeToken<List<Projects>>() {
        }.getType();
        List<Projects> projects = gsonp.fromJson(jsonp, typ);
        if (projects != null) {
            for (int i = 0; i < projects.size(); i++) {
                // As with experience, the project description stays raw here and is passed through
                // esc after truncation at render time.
                Projects project = new Projects(esc(projects.get(i).getProjectName()), projects.get(i).getProjectDescription(), esc(projects.get(i).getStartDate()), esc(projects.get(i).getEndDate()), esc(projects.get(i).getProjectUrl()));
                projectsArrayList.add(project);
            }
        }
        Gson gsona = new Gson();
        String jsona = TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", "");
        Type typa = new TypeToken<List<Achievemnts>>() {
        }.getType();
        List<Achievemnts> achievemntst = gsona.fromJson(jsona, typa);
        if (achievemntst != null) {
            for (int i = 0; i < achievemntst.size(); i++) {
                // All four achievement fields, including the description, are passed through esc
                // here, so rendering inserts them directly without a length cap.
                Achievemnts achievemnts = new Achievemnts(esc(achievemntst.get(i).getAchiTitle()), esc(achievemntst.get(i).getAchiDate()), esc(achievemntst.get(i).getAchiOriginization()), esc(achievemntst.get(i).getAchiDesc()));
                achievemntsArrayList.add(achievemnts);
            }
        }

        Gson gsonl = new Gson();
        String jsonl = TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", "");
        Type tyl = new TypeToken<List<Languages>>() {
        }.getType();
        List<Languages> languagest = gsonl.fromJson(jsonl, tyl);
        if (languagest != null) {
            for (int i = 0; i < languagest.size(); i++) {
                Languages achievemnts = new Languages(esc(languagest.get(i).getLanguage()), esc(languagest.get(i).getExperties()));
                languagesArrayList.add(achievemnts);
            }
        }

        Gson gsonr = new Gson();
        String jsonr = TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", "");
        Type tyr = new TypeToken<List<Referance>>() {
        }.getType();
        List<Referance> referancet = gsonr.fromJson(jsonr, tyr);
        if (referancet != null) {
            for (int i = 0; i < referancet.size(); i++) {
                Referance achievemnts = new Referance(esc(referancet.get(i).getReferanceName()), esc(referancet.get(i).getRaferanceDesignation()), esc(referancet.get(i).getReferancePhone()), esc(referancet.get(i).getReferanceEmail()), esc(referancet.get(i).getReferanceOrginization()));
                referanceArrayList.add(achievemnts);
            }
        }


        // Applied before the page is loaded so that the first layout already uses the desktop
        // agent and wide viewport.
        setDesktopMode(webView, true);
        // Every piece of the page goes through String.format, so each literal percent sign in CSS
        // or HTML must be written as %%. An added rule such as "width: 50%" without doubling would
        // throw at runtime. User text is safe because it is always passed as a %s argument rather
        // than as part of the format string.
        String Main = String.format("<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/ProfessionalSinglePage/font-awesome.min.css\">" +
                "<style type=\"text/css\">\n" +
                "\t\tbody {\n" +
                "    margin: 0px;\n" +
                "}\n" +
                ".topheader {\n" +
                "    width: 100%%;\n" +
                "    display: inline-flex;\n" +
                "}\n" +
                ".left {\n" +
                "    width: 33.33%%;\n" +
                "}\n" +
                "\n" +
                ".center {\n" +
                "    width: 33.33%%;\n" +
                "    text-align: center;\n" +
                "}\n" +
                ".right {\n" +
                "    width: 33.33%%;\n" +
                "}\n" +
                "\n" +
                ".center img {\n" +
                "    width: 85%%;\n" +
                "}" +
                ".aboutmetitle {\n" +
                "    font-size: 30px;\n" +
                "    font-weight: 900;\n" +
                "    text-indent: 12%%;\n" +
                "    margin-top: 18%%;\n" +
                "    font-family: sans-serif;\n" +
                "}\n" +
                "\n" +
                ".aboutmedesc {\n" +
                "    font-family: sans-serif;\n" +
                "    margin-left: 12%%;\n" +
                "    font-size: 14px;\n" +
                "}\n" +
                "\n" +
                "\n" +
                ".phonediv {\n" +
                "    width: 50%%;\n" +
                "    text-align: center;\n" +
                "}\n" +
                "i.fa.fa-mobile {\n" +
                "    font-size: 52px;\n" +
                "    color: #ffc107;\n" +
                "}\n" +
                ".phone {\n" +
                "    text-align: center;\n" +
                "    font-size: 14px;\n" +
                "    font-family: sans-serif;\n" +
                "}\n" +
                "\n" +
                ".one {\n" +
                "    display: inline-flex;\n" +
                "    margin-top: 12%%;\n" +
                "    width: 92%%;\n" +
                "}\n" +
                "\n" +
                ".two {\n" +
                "    display: inline-flex;\n" +
                "    margin-top: 1%%;\n" +
                "    width: 92%%;\n" +
                "}\n" +
                "\n" +
                ".emaildiv {\n" +
                "    width: 50%%;\n" +
                "    text-align: center;\n" +
                "}\n" +
                "i.fa.fa-at {\n" +
                "    font-size: 50px;\n" +
                "    color: #ffc107;\n" +
                "}\n" +
                ".email {\n" +
                "    text-align: center;\n" +
                "    font-size: 14px;\n" +
                "    font-family: sans-serif;\n" +
                "    word-break: break-word;\n" +
                "    margin-top: 2px;\n" +
                "}\n" +
                "\n" +
                "i.fa.fa-globe{\n" +
                "    font-size: 50px;\n" +
                "    color: #ffc107;\n" +
                "}\n" +
                "i.fa.fa-map-marker{\n" +
                "    font-size: 50px;\n" +
                "    color: #ffc107;\n" +
                "}\n" +
                "\n" +
                ".name {\n" +
                "    background: #ffc107;\n" +
                "    padding: 5%%;\n" +
                "    margin-top: 2%%;\n" +
                "    color: white;\n" +
                "    font-weight: bold;\n" +
                "    font-size: 26px;\n" +
                "    font-family: sans-serif;\n" +
                "    text-align: center;\n" +
                "    margin-left: -28%%;\n" +
                "}\n" +
                "\n" +
                ".experiencetitle {\n" +
                "    width: 100%%;\n" +
                "    text-align: center;\n" +
                "    font-size: 30px;\n" +
                "    font-weight: 900;\n" +
                "    font-family: sans-serif;\n" +
                "    margin-top: 3%%;\n" +
                "}\n" +
                "\n" +
                ".experiencetitle::before, .experiencetitle::after {\n" +
                "    display: inline-block;\n" +
                "    content: \"\";\n" +
                "    border-top: .3rem solid #ffc107;\n" +
                "    width: 4rem;\n" +
                "    margin: 0px 1rem;\n" +
                "    transform: translateY(-0.4rem);\n" +
                "}\n" +
                "\n" +
                ".educationtitle {\n" +
                "    width: 100%%;\n" +
                "    text-align: center;\n" +
                "    font-size: 30px;\n" +
                "    font-weight: 900;\n" +
                "    font-family: sans-serif;\n" +
                "    margin-top: 3%%;\n" +
                "}\n" +
                "\n" +
                ".educationtitle::before, .educationtitle::after {\n" +
                "    display: inline-block;\n" +
                "    content: \"\";\n" +
                "    border-top: .3rem solid #ffc107;\n" +
                "    width: 4rem;\n" +
                "    margin: 0px 1rem;\n" +
                "    transform: translateY(-0.4rem);\n" +
                "}\n" +
                "\n" +
                ".referencetitle {\n" +
                "    width: 100%%;\n" +
                "    text-align: center;\n" +
                "    font-size: 30px;\n" +
                "    font-weight: 900;\n" +
                "    font-family: sans-serif;\n" +
                "    margin-top: 3%%;\n" +
                "}\n" +
                "\n" +
                ".referencetitle::before, .referencetitle::after {\n" +
                "    display: inline-block;\n" +
                "    content: \"\";\n" +
                "    border-top: .3rem solid #ffc107;\n" +
                "    width: 4rem;\n" +
                "    margin: 0px 1rem;\n" +
                "    transform: translateY(-0.4rem);\n" +
                "}\n" +
                "\n" +
                "\n" +
                "\n" +
                "\n" +
                "\n" +
                ".skillstitle {\n" +
                "    width: 100%%;\n" +
                "    text-align: center;\n" +
                "    font-size: 30px;\n" +
                "    font-weight: 900;\n" +
                "    font-family: sans-serif;\n" +
                "    margin-top: 3%%;\n" +
                "}\n" +
                "\n" +
                ".skillstitle::before, .skillstitle::after {\n" +
                "    display: inline-block;\n" +
                "    content: \"\";\n" +
                "    border-top: .3rem solid #ffc107;\n" +
                "    width: 4rem;\n" +
                "    margin: 0px 1rem;\n" +
                "    transform: translateY(-0.4rem);\n" +
                "}\n" +
                "\n" +
                "\n" +
                "\n" +
                "\n" +
                ".experienceone {\n" +
                "    width: 94%%;\n" +
                "    display: inline-flex;\n" +
                "    margin-left: 0%%;\n" +
                "    margin-right: 0%%;\n" +
                "    border-left: 30px solid #ffc107;\n" +
                "    border-right: 30px solid #ffc107;\n" +
                "    margin-top: 2%%;\n" +
                "}\n" +
                "\n" +
                ".experiencedate {\n" +
                "    width: 25%%;\n" +
                "    text-align: center;\n" +
                "    margin-top: 2%%;\n" +
                "    font-family: sans-serif;\n" +
                "    font-size: 18px;\n" +
                "    font-weight: 900;\n" +
                "}\n" +
                ".experiencename {\n" +
                "    width: 40%%;\n" +
                "    text-align: center;\n" +
                "    padding: 0%%;\n" +
                "    background: #ffc107;\n" +
                "    padding-top: 2%%;\n" +
                "    color: white;\n" +
                "    padding-bottom: 2%%;\n" +
                "}\n" +
                ".orginization {\n" +
                "    font-size: 16px;\n" +
                "    font-family: sans-serif;\n" +
                "    margin-bottom: 1%%;\n" +
                "    font-weight: bold;\n" +
                "}\n" +
                "\n" +
                ".desiginition {\n" +
                "    font-size: 14px;\n" +
                "    font-family: sans-serif;\n" +
                "}\n" +
                "\n" +
                ".experiencedesc {\n" +
                "    width: 55%%;\n" +
                "    margin-left: 4%%;\n" +
                "    margin-right: 4%%;\n" +
                "    text-align: unset;\n" +
                "    padding: 1%%;\n" +
                "}\n" +
                ".educontainer {\n" +
                "    width: 94%%;\n" +
                "    display: inline-flex;\n" +
                "    margin-left: 3%%;\n" +
                "    margin-right: 3%%;\n" +
                "    margin-top: 2%%;\n" +
                "}\n" +
                ".refcontainer {\n" +
                "    width: 94%%;\n" +
                "    display: inline-flex;\n" +
                "    margin-left: 3%%;\n" +
                "    margin-right: 3%%;\n" +
                "    margin-top: 2%%;\n" +
                "}\n" +
                "\n" +
                "\n" +
                ".educationone {\n" +
                "    width: 33.33%%;\n" +
                "    padding: 4%%;\n" +
                "    margin: 3px;\n" +
                "}\n" +
                "\n" +
                ".educationtwo {\n" +
                "    width: 33.33%%;\n" +
                "    padding: 4%%;\n" +
                "    margin: 3px;\n" +
                "    background: #ffc107;\n" +
                "    color: white;\n" +
                "}\n" +
                "\n" +
                ".refone {\n" +
                "    width: 50%%;\n" +
                "    padding: 4%%;\n" +
                "    margin: 3px;\n" +
                "}\n" +
                "\n" +
                ".reftwo {\n" +
                "    width: 50%%;\n" +
                "    padding: 4%%;\n" +
                "    margin: 3px;\n" +
                "    background: #ffc107;\n" +
                "    color: white;\n" +
                "}\n" +
                "\n" +
                "\n" +
                ".edudate {\n" +
                "    font-weight: 900;\n" +
                "    text-align: center;\n" +
                "    font-size: 18px;\n" +
                "    font-family: sans-serif;\n" +
                "    border-bottom: 3px solid #ffc107;\n" +
                "    margin-bottom: 9%%;\n" +
                "}\n" +
                "\n" +
                ".educationtwo .edudate {\n" +
                "    font-weight: 900;\n" +
                "    text-align: center;\n" +
                "    font-size: 18px;\n" +
                "    font-family: sans-serif;\n" +
                "    border-bottom: 3px solid #000000;\n" +
                "    margin-bottom: 9%%;\n" +
                "    color: white;\n" +
                "}\n" +
                "\n" +
                ".edudegree {\n" +
                "    font-size: 16px;\n" +
                "    font-family: sans-serif;\n" +
                "    font-weight: 600;\n" +
                "    text-align: center;\n" +
                "}\n" +
                "\n" +
                ".eduinstitute {\n" +
                "    text-align: center;\n" +
                "    font-size: 14px;\n" +
                "    font-family: sans-serif;\n" +
                "}\n" +
                ".eduinstitute::before {\n" +
                "    content: 'From: ';\n" +
                "    font-weight: 900;\n" +
                "    font-size: 14px;\n" +
                "    font-family: sans-serif;\n" +
                "}\n" +
                ".skills {\n" +
                "    width: 94%%;\n" +
                "    display: inline-flex;\n" +
                "    margin-left: 3%%;\n" +
                "    margin-right: 3%%;\n" +
                "    margin-top: 0%%;\n" +
                "    margin-bottom: 2%%;\n" +
                "}\n" +
                ".tech {\n" +
                "    width: 50%%;\n" +
                "    border-right: 7px solid #ffc107;\n" +
                "    margin-right: -1%%;\n" +
                "}\n" +
                ".mgt {\n" +
                "    width: 50%%;\n" +
                "     border-left: 7px solid #ffc107;\n" +
                "}\n" +
                "\n" +
                "\n" +
                "p {\n" +
                "  color : white;\n" +
                "}\n" +
                ".back {\n" +
                "    background: none !important;\n" +
                "}\n" +
                "\n" +
                ".sk {\n" +
                "    background: linear-gradient(90deg, #ff8722 0%%, #ffc107 100%%);\n" +
                "    text-align: right;\n" +
                "    padding-right: 20px;\n" +
                "    color: white;\n" +
                "    line-height: 30px;\n" +
                "    border-radius: 0 20px 0px 0;\n" +
                "    margin-bottom: 1%%;\n" +
                "}\n" +
                "\n" +
                ".back.skillbar.clearfix {\n" +
                "    width: 90%%;\n" +
                "}\n" +
                "\n" +
                "ul.managmentskilllist {\n" +
                "    list-style: none;\n" +
                "    text-align: right;\n" +
                "    font-size: 14px;\n" +
                "    font-family: sans-serif;\n" +
                "}\n" +
                "\n" +
                ".fa-caret-left:before {\n" +
                "    content: \"\\f0d9\";\n" +
                "    color: #ffc107;\n" +
                "}\n" +
                "\n" +
                "i.fa.fa-caret-right {\n" +
                "    color: #ffc107;\n" +
                "}\n" +
                "\n" +
                "\n" +
                "stong {\n" +
                "    color: black;\n" +
                "    font-weight: 900;\n" +
                "    font-family: sans-serif;\n" +
                "}\n" +
                "\n" +
                ".experiencediv {\n" +
                "    display: block;\n" +
                "}\n" +
                "\n" +
                "\n" +
                ".interestsandlanguages {\n" +
                "    display: inline-flex;\n" +
                "    width: 94%%;\n" +
                "    margin-left: 3%%;\n" +
                "    margin-right: 3%%;\n" +
                "}\n" +
                ".interests {\n" +
                "    width: 50%%;\n" +
                "}\n" +
                ".languages {\n" +
                "    width: 50%%;\n" +
                "}\n" +
                "\n" +
                ".languages::before, .languages::after {\n" +
                "    display: inline-block;\n" +
                "    content: \"\";\n" +
                "    border-top: .3rem solid #ffc107;\n" +
                "    width: 4rem;\n" +
                "    margin: 0px 1rem;\n" +
                "    transform: translateY(-0.4rem);\n" +
                "}\n" +
                "\n" +
                ".interests::before, .interests::after {\n" +
                "    display: inline-block;\n" +
                "    content: \"\";\n" +
                "    border-top: .3rem solid #ffc107;\n" +
                "    width: 4rem;\n" +
                "    margin: 0px 1rem;\n" +
                "    transform: translateY(-0.4rem);\n" +
                "}\n" +
                "\n" +
                "\n" +
                ".languages {\n" +
                "    width: 100%%;\n" +
                "    text-align: center;\n" +
                "    font-size: 30px;\n" +
                "    font-weight: 900;\n" +
                "    font-family: sans-serif;\n" +
                "    margin-top: 3%%;\n" +
                "}\n" +
                "\n" +
                ".interests {\n" +
                "    width: 100%%;\n" +
                "    text-align: center;\n" +
                "    font-size: 30px;\n" +
                "    font-weight: 900;\n" +
                "    font-family: sans-serif;\n" +
                "    margin-top: 3%%;\n" +
                "}\n" +
                "\n" +
                "ul.languagedata {\n" +
                "    width: 50%%;\n" +
                "    list-style: none;\n" +
                "    text-align: right;\n" +
                "    margin-left: 10%%;\n" +
                "    font-size: 14px;\n" +
                "    font-family: sans-serif;\n" +
                "    \n" +
                "}\n" +
                "\n" +
                "ul.interestslist {\n" +
                "    width: 67%%;\n" +
                "    list-style: none;\n" +
                "    text-align: left;\n" +
                "    margin-left: -2%%;\n" +
                "    font-size: 14px;\n" +
                "    font-family: sans-serif;\n" +
                "    border-right: 6px solid #ffc107;\n" +
                "}\n" +
                "\n" +
                ".refname {\n" +
                "    font-weight: 900;\n" +
                "    text-align: center;\n" +
                "    font-size: 18px;\n" +
                "    font-family: sans-serif;\n" +
                "    border-bottom: 3px solid #ffc107;\n" +
                "    margin-bottom: 9%%;\n" +
                "}\n" +
                ".reftwo .refname {\n" +
                "    font-weight: 900;\n" +
                "    text-align: center;\n" +
                "    font-size: 18px;\n" +
                "    font-family: sans-serif;\n" +
                "    border-bottom: 3px solid #000000;\n" +
                "    margin-bottom: 9%%;\n" +
                "}\n" +
                "\n" +
                ".refdesignation::before {\n" +
                "    content: 'Designation: ';\n" +
                "    font-size: 14px;\n" +
                "    font-weight: 900;\n" +
                "    font-family: sans-serif;\n" +
                "}\n" +
                "\n" +
                ".refphone::before {\n" +
                "    content: 'Phone: ';\n" +
                "    font-size: 14px;\n" +
                "    font-weight: 900;\n" +
                "    font-family: sans-serif;\n" +
                "}\n" +
                ".refaddress::before {\n" +
                "    content: 'Email: ';\n" +
                "    font-size: 14px;\n" +
                "    font-weight: 900;\n" +
                "    font-family: sans-serif;\n" +
                "}\n" +
                ".reforginization::before {\n" +
                "    content: 'Orginization: ';\n" +
                "    font-size: 14px;\n" +
                "    font-weight: 900;\n" +
                "    font-family: sans-serif;\n" +
                "}\n" +
                "\n" +
                ".url {\n" +
                "    color: black;\n" +
                "    font-family: sans-serif;\n" +
                "    font-size: 14px;\n" +
                "    font-weight: 600;\n" +
                "}\n" +
                "\n" +
                "ul.personalinfoul {\n" +
                "    list-style: none;\n" +
                "    display: flex;\n" +
                "    text-align: center;\n" +
                "    background: #ffc107;\n" +
                "    padding-top: 2%%;\n" +
                "    padding-bottom: 2%%;\n" +
                "}\n" +
                "strong {\n" +
                "    color: white;\n" +
                "    font-family: sans-serif;\n" +
                "    font-weight: bolder;\n" +
                "    font-size: inherit;\n" +
                "}\n" +
                "\n" +
                "ul.personalinfoul {\n" +
                "    list-style: none;\n" +
                "    display: inline-flex;\n" +
                "    text-align: center;\n" +
                "    background: #ffc107;\n" +
                "    padding-top: 2%%;\n" +
                "    padding-bottom: 2%%;\n" +
                "    width: 90%%;\n" +
                "    margin-left: 3%%;\n" +
                "    margin-right: 3%%;\n" +
                "}\n" +
                "\n" +
                ".personalinfoul li {\n" +
                "    padding: 1.5%%;\n" +
                "    font-family: sans-serif;\n" +
                "}" +
                "@page { margin: 0; }" +
                ".experiencediv{display: block;margin-top:10%%;}" +
                ".desc {\n" +
                "    margin-top: 3%%;\n" +
                "    text-align: justify;\n" +
                "    font-family: sans-serif;\n" +
                "    font-size: 14px;\n" +
                "}\n" +
                "\n" +
                ".desc::before {\n" +
                "    content: 'Description: ';\n" +
                "    font-family: sans-serif;\n" +
                "    font-weight: 900;\n" +
                "    font-size: 14px;\n" +
                "}" +
                ".personalinfo {\n" +
                "    font-size: 14px;\n" +
                "    font-family: sans-serif;\n" +
                "}" +
                "\t</style>\n" +
                "\t<title>Passion Resume</title>\n" +
                "</head><body>\n" +
                "<div class=\"topheader\">\n");
        // The header is a three-column flex row, left, center and right, each a third of the
        // width. The left column holds the objective heading and text when an objective exists.
        try {
            if (!Objective.isEmpty()) {
                Main = Main + String.format("<div class=\"left\">\n" +
                        "\t\t\t<div class=\"aboutmetitle\">%s</div>", ObjectivesTitle);
                Main = Main + String.format("<div class=\"aboutmedesc\">%s</div>" +
                        "</div>", Objective);
            } else {
                // An empty left column is still emitted so that the picture and contact columns
                // keep their positions.
                Main = Main + String.format("<div class=\"left\">\n" +
                        "</div>");
            }
        } catch (IndexOutOfBoundsException e) {
            Log.d("exception", e.getMessage());
        }

        // The center column is emitted only when a profile picture path is set, and the path is
        // turned into a file URL. Without it, the header holds only the left and right columns.
        if (TemplateCatagory.profilepictirepath != null) {
            Main = Main + String.format("<div class=\"center\"><img src=\"%s\"/></div>", "file:///" + TemplateCatagory.profilepictirepath);
        }
        // The right column holds two two-cell rows, phone and email then website and address,
        // followed by the name banner. Each cell appears only for non-empty text.
        Main = Main + String.format("<div class=\"right\">");

        // Row one: phone and email cells, each half of the row's width.
        Main = Main + String.format("<div class=\"one\">");
        if (!Number.isEmpty()) {
            Main = Main + String.format("<div class=\"phonediv\">\n" +
                    "\t\t<i class=\"fa fa-mobile\"></i>\n" +
                    "\t\t<div class=\"phone\"> %s</div>\n" +
                    "\n" +
                    "\t</div>", Number);
        }

        if (!email.isEmpty()) {
            Main = Main + String.format("<div class=\"emaildiv\"><i class=\"fa fa-at\"></i><div class=\"email\"> %s</div></div>", email);
        }
        Main = Main + String.format("</div>");

        // Row two reuses the phone and email cell classes for website and address, so both rows
        // share the same layout.
        Main = Main + String.format("<div class=\"two\">");
        if (!url.isEmpty()) {
            Main = Main + String.format("<div class=\"phonediv\">\n" +
                    "\t\t<i class=\"fa fa-globe\"></i>\n" +
                    "\t\t<div class=\"phone\"> %s</div>\n" +
                    "\n" +
                    "\t</div>", url);
        }

        if (!Address.isEmpty()) {
            Main = Main + String.format("<div class=\"emaildiv\">\n" +
                    "\t\t<i class=\"fa fa-map-marker\"></i>\n" +
                    "\t\t<div class=\"email\"> %s</div>\n" +
                    "\n" +
                    "\t</div>", Address);
        }
        Main = Main + String.format("</div>");
        // The name banner uses a negative left margin in its CSS so it extends left beyond the
        // right column.
        if (!name.isEmpty()) {
            Main = Main + String.format("<div class=\"name\">%s</div>", name);
        }
        // The first closing tag ends the right column and the second ends the topheader row, which
        // was opened at the end of the style template.
        Main = Main + String.format("</div>");
        Main = Main + String.format("</div>");


        // The experience section is emitted only with at least one entry. Its title and item
        // wrapper reuse the experiencediv classes that the projects section also uses.
        if (experiences.size() != 0) {
            Main = Main + String.format("<div class=\"experiencediv\"><div class=\"experiencetitle\">%s</div>", ExperienceTitle);
            for (Experience experience : experiences) {
                // Caps the section at three rows. With five entries, i goes 0, 1, 2, 3 over the
                // first three, and entries four and five are iterated but skipped because i stays
                // at 3.
                if (i <= 2) {
                    i++;
                    // Each row has three cells: date range, a highlighted block with company and
                    // designation, and a description cell that the next branch fills.
                    Main = Main + String.format("<div class=\"experienceone\">\n" +
                            "<div class=\"experiencedate\">%s - %s</div>\n" +
                            "<div class=\"experiencename\">\n" +
                            "<div class=\"orginization\">%s</div>\n" +
                            "<div class=\"desiginition\">%s</div>\n" +
                            "</div>", experience.getStartDate(), experience.getEndDate(), experience.getCompanyname(), experience.getDesignation());


                    // The description must be non-null. It is cut to its first 120 characters
                    // before esc, so a 150-character text keeps characters 0 to 119, while an
                    // 80-character one is kept whole. An empty one still gets an empty cell so the
                    // row keeps three columns.
                    if (!experience.getJobDescription().isEmpty()) {
                        Main = Main + String.format("<div class=\"experiencedesc\">%s</div>\n", esc(experience.getJobDescription().length() > 120 ? experience.getJobDescription().substring(0, 120) : experience.getJobDescription()));
                    } else {
                        Main = Main + String.format("<div class=\"experiencedesc\"></div>\n");
                    }
                    Main = Main + String.format("</div>");
                }
            }
            // The reset happens after the loop regardless of how many entries were printed, so the
            // qualifications loop starts its one-two-one pattern at 0.
            i = 0;
            Main = Main + String.format("</div>\n");
        }
        // Prints at most three qualification cards and highlights the middle one. For entries A,
        // B, C, D: at i=0 A becomes educationone, at i=1 B becomes educationtwo, at i=2 C becomes
        // educationone, and at i=3 D fails i<=2 and is skipped.
        if (qualifications.size() != 0) {

            Main = Main + String.format("<div class=\"educationdiv\"><div class=\"educationtitle\">%s</div>", QualificationsTitle);
            Main = Main + String.format("<div class=\"educontainer\">");

            for (Qualification qualification : qualifications) {
                if (i <= 2 && i == 1) {
                    // The uppercase %S conversion prints the degree name in capital letters,
                    // unlike the lowercase %s used for the other fields.
                    Main = Main + String.format("<div class=\"educationtwo\">\n" +
                            "<div class=\"edudate\">%s-%s</div>\n" +
                            "<div class=\"edudegree\">%S</div>\n" +
                            "<div class=\"eduinstitute\">%s</div>\n" +
                            "</div>", qualification.getStartDate(), qualification.getEndDate(), qualification.getDegreeName(), qualification.getInstituteName());
                    i++;
                } else {
                    if (i <= 2) {
                        Main = Main + String.format("<div class=\"educationone\">\n" +
                                "<div class=\"edudate\">%s-%s</div>\n" +
                                "<div class=\"edudegree\">%S</div>\n" +
                                "<div class=\"eduinstitute\">%s</div>\n" +
                                "</div>", qualification.getStartDate(), qualification.getEndDate(), qualification.getDegreeName(), qualification.getInstituteName());
                        i++;
                    }
                }
            }
            i = 0;
            Main = Main + String.format("</div>\n" +
                    "</div>");
        }
        // The skills block appears if either list has entries. Its heading is the fixed text
        // "Skills" and is not read from the text-change preferences.
        if (managmentSkillss.size() != 0 || technicalskills.size() != 0) {


            Main = Main + String.format("<div class=\"skill\">\n" +
                    "\t\t\n" +
                    "\t<div class=\"skillstitle\">Skills</div>\n" +
                    "\n" +
                    "\t\t<div class=\"skills\">");
            // Technical skills fill the left half as gradient bars, and management skills fill the
            // right half as a list.
            if (technicalskills.size() != 0) {
                Main = Main + String.format(" <div class=\"tech\">");
                for (TechniqalSkills tech : technicalskills) {

                    // Caps both skill lists at five entries each, since i runs 0 to 4 before the
                    // check fails.
                    if (i <= 4) {
                        i++;
                        // The percentage fills three slots: the data attribute, the bar width and
                        // the label. A skill "Drawing" at "75" yields a bar with width:75%
                        // labelled "75% Drawing", so a non-numeric value produces an invalid
                        // width.
                        Main = Main + String.format("<div class=\"back skillbar clearfix\" data-percent=\"%s\">\n" +
                                "<div class=\"sk skillbar-bar\" style=\"height:28px;width:%s%%;\"><stong>%s%%</stong> %s</div>\n" +
                                "</div>\n", tech.getSkillpercentage(), tech.getSkillpercentage(), tech.getSkillpercentage(), tech.gettechniqalskill());
                    }
                }
                Main = Main + String.format("</div>");
                i = 0;
            } else {
                // An empty tech column is still emitted so the management list stays in the right
                // half.
                Main = Main + String.format(" <div class=\"tech\"></div>");
            }

            // No placeholder is emitted when management skills are empty, so the tech column is
            // then the only child of the row.
            if (managmentSkillss.size() != 0) {
                Main = Main + String.format("<div class=\"mgt\">" +
                        "<ul class=\"managmentskilllist\">");
                for (ManagmentSkills mgt : managmentSkillss) {

                    if (i <= 4) {
                        i++;
                        Main = Main + String.format("<li><div class=\"skillname\"></i>%s <i class=\"fa fa-caret-left\"></i></div></li>", mgt.getManagmentskill());
                    }
                }
                Main = Main + String.format("</ul></div>");
                i = 0;
            }
            Main = Main + String.format("</div>\n" +
                    "\n" +
                    "</div>\n");
        }

        // Projects reuse the experience row layout, with the project URL in the slot where
        // experience shows the designation. They are capped at three rows by the same counter
        // rule.
        if (projectsArrayList.size() != 0) {
            Main = Main + String.format("<div class=\"experiencediv\"><div class=\"experiencetitle\">%s</div>", ProjectsTitle);
            for (Projects project : projectsArrayList) {
                if (i <= 2) {
                    i++;
                    Main = Main + String.format("<div class=\"experienceone\">\n" +
                            "<div class=\"experiencedate\">%s - %s</div>\n" +
                            "<div class=\"experiencename\">\n" +
                            "<div class=\"orginization\">%s</div>\n" +
                            "<div class=\"url\">%s</div>\n" +
                            "</div>", project.getStartDate(), project.getEndDate(), project.getProjectName(), project.getProjectUrl());


                    // Same 120-character cut as experience, with esc applied after truncation. An
                    // empty description still yields an empty third cell.
                    if (!project.getProjectDescription().isEmpty()) {
                        Main = Main + String.format("<div class=\"experiencedesc\">%s</div>\n", esc(project.getProjectDescription().length() > 120 ? project.getProjectDescription().substring(0, 120) : project.getProjectDescription()));
                    } else {
                        Main = Main + String.format("<div class=\"experiencedesc\"></div>\n");
                    }
                    Main = Main + String.format("</div>");

                }

            }
            i = 0;
            Main = Main + String.format("</div>\n");
        }

        // Achievements reuse the qualification card classes and the same one-two-one rule, so at
        // most three cards are printed and the second is highlighted.
        if (achievemntsArrayList.size() != 0) {

            Main = Main + String.format("<div class=\"educationdiv\"><div class=\"educationtitle\">%s</div>", AchievementsTitle);
            Main = Main + String.format("<div class=\"educontainer\">");

            for (Achievemnts achievemnts : achievemntsArrayList) {
                if (i <= 2 && i == 1) {
                    Main = Main + String.format("<div class=\"educationtwo\">\n" +
                            "<div class=\"edudate\">%s</div>\n" +
                            "<div class=\"edudegree\">%s</div>\n" +
                            "<div class=\"eduinstitute\">%s</div>\n", achievemnts.getAchiDate(), achievemnts.getAchiTitle(), achievemnts.getAchiOriginization());
                    // The description paragraph is added only when non-empty and is not truncated,
                    // so long texts make that card taller than its neighbours.
                    if (!achievemnts.getAchiDesc().isEmpty()) {
                        Main = Main + String.format("<div class=\"desc\">%s</div>", achievemnts.getAchiDesc());
                    }
                    Main = Main + String.format("</div>");
                    i++;
                } else {
                    if (i <= 2) {
                        Main = Main + String.format("<div class=\"educationone\">\n" +
                                "<div class=\"edudate\">%s</div>\n" +
                                "<div class=\"edudegree\">%s</div>\n" +
                                "<div class=\"eduinstitute\">%s</div>\n", achievemnts.getAchiDate(), achievemnts.getAchiTitle(), achievemnts.getAchiOriginization());
                        if (!achievemnts.getAchiDesc().isEmpty()) {
                            Main = Main + String.format("<div class=\"desc\">%s</div>", achievemnts.getAchiDesc());
                        }
                        Main = Main + String.format("</div>");
                        i++;
                    }
                }
            }
            i = 0;
            Main = Main + String.format("</div>\n" +
                    "</div>");
        }

        // Interests and languages are drawn as two separate flex rows: this first row holds only
        // the headings, and the second row holds the matching lists.
        if (interestsList.size() != 0 || languagesArrayList.size() != 0) {
            Main = Main + String.format("<div class=\"interestsandlanguages\">\n");
            if (interestsList.size() != 0) {
                Main = Main + String.format("<div class=\"interests\">%s</div>\n", InterestsTitle);
            }
            if (languagesArrayList.size() != 0) {
                // The languages heading is fixed English text, while the interests heading comes
                // from the customisable InterestsTitle.
                Main = Main + String.format("<div class=\"languages\">Languages</div>\n");
            }
            Main = Main + String.format("\t\t</div>");
        }

        // Second row: interests list on the left and languages list on the right, each capped at
        // five items by the shared counter.
        if (interestsList.size() != 0 || languagesArrayList.size() != 0) {

            Main = Main + String.format(" <div class=\"interestsandlanguages\">");
            if (interestsList.size() != 0) {
                Main = Main + String.format("<ul class=\"interestslist\">");
                for (Interests int1 : interestsList) {
                    if (i <= 4) {
                        i++;
                        Main = Main + String.format("<li><div class=\"skillname\"><i class=\"fa fa-caret-right\"></i> %s</div></li>", int1.getinterestname());
                    }
                }
                Main = Main + String.format("</ul>");
                i = 0;
            } else {
                // An empty interests list is still emitted so the languages list stays on the
                // right, and likewise an empty languages list is emitted further down.
                Main = Main + String.format(" <ul class=\"interestslist\"></ul>");
            }

            if (languagesArrayList.size() != 0) {
                Main = Main + String.format("<ul class=\"languagedata\">");
                for (Languages lang : languagesArrayList) {

                    if (i <= 4) {
                        i++;
                        Main = Main + String.format("<li><div class=\"skillname\"></i>%s <i class=\"fa fa-caret-left\"></i></div> </li>", lang.getLanguage());
                    }
                }
                Main = Main + String.format("</ul>");
                i = 0;
            } else {
                Main = Main + String.format("<ul class=\"languagedata\"></ul>");
            }
            Main = Main + String.format("</div>");
        }
        // References use their own local counter instead of the shared field, so they neither
        // depend on nor disturb i.
        if (referanceArrayList.size() != 0) {

            Main = Main + String.format("<div class=\"references\"><div class=\"referencetitle\">%s</div><div class=\"refcontainer\">", ReferenceTitle);
            int in = 0;
            for (Referance ref : referanceArrayList) {
                // The first reference goes into the plain card and the second into the highlighted
                // card. From the third on, in is 2 or more, so those references are iterated but
                // never printed.
                if (in == 0) {
                    Main = Main + String.format(
                            "<div class=\"refone\">\n" +
                                    "\t\t\t\t\t\t\t<div class=\"refname\">%s</div>\n", ref.getReferanceName());
                    if (!ref.getRaferanceDesignation().isEmpty()) {
                        Main = Main + String.format("\t\t\t\t\t\t\t<div class=\"refdesignation\">%s</div>\n", ref.getRaferanceDesignation());
                    }
                    // The phone line is always printed, even when empty, while designation, email
                    // and organisation lines appear only when non-empty.
                    Main = Main + String.format("\t\t\t\t\t\t\t<div class=\"refphone\">%s</div>\n", ref.getReferancePhone());
                    if (!ref.getReferanceEmail().isEmpty()) {
                        Main = Main + String.format("\t\t\t\t\t\t\t<div class=\"refaddress\">%s</div>\n", ref.getReferanceEmail(), ref);
                    }
                    if (!ref.getReferanceOrginization().isEmpty()) {
                        Main = Main + String.format("\t\t\t\t\t\t\t<div class=\"reforginization\">%s</div>\n", ref.getReferanceOrginization());
                    }


                    Main = Main + String.format("\t\t\t\t\t</div>");
                } else {
                    // Only index 1 matches here. Any further index falls through both branches and
                    // is only counted.
                    if (in == 1) {
                        Main = Main + String.format(
                                "<div class=\"reftwo\">\n" +
                                        "\t\t\t\t\t\t\t<div class=\"refname\">%s</div>\n",
                                ref.getReferanceName()
                        );
                        if (!ref.getRaferanceDesignation().isEmpty()) {
                            Main = Main + String.format("\t\t\t\t\t\t\t<div class=\"refdesignation\">%s</div>\n", ref.getRaferanceDesignation());
                        }
                        Main = Main + String.format("\t\t\t\t\t\t\t<div class=\"refphone\">%s</div>\n", ref.getReferancePhone());
                        if (!ref.getReferanceEmail().isEmpty()) {
                            Main = Main + String.format("\t\t\t\t\t\t\t<div class=\"refaddress\">%s</div>\n", ref.getReferanceEmail(), ref);
                        }
                        if (!ref.getReferanceOrginization().isEmpty()) {
                            Main = Main + String.format("\t\t\t\t\t\t\t<div class=\"reforginization\">%s</div>\n", ref.getReferanceOrginization());
                        }
                        Main = Main + String.format("\t\t\t\t\t</div>");
                    }
                }
                in++;
            }
            Main = Main + String.format("\t</div></div>");

        }

        // The closing block lists the six personal fields that the header does not show. It
        // appears only if at least one of them is non-empty, and each list item is added only for
        // its own non-empty value.
        if (!Father.isEmpty() || !religion.isEmpty() || !Nic.isEmpty() || !marritalstatus.isEmpty() || !DateOfBirth.isEmpty() || !nationality.isEmpty()) {

            Main = Main + String.format("<div class=\"otherinfo\"><div class=\"referencetitle\">%s</div>", PersonalInfoTitle);
            Main = Main + String.format("  <div class=\"personalinfo\"><ul class=\"personalinfoul\">");

            if (!Father.isEmpty()) {
                // The field labels are fixed English text, unlike the section heading, which comes
                // from PersonalInfoTitle.
                Main = Main + String.format("<li><i class=\"fa fa-caret-right\"></i><STRONG> Father Name:   </STRONG></br>%s</li>", Father);
            }

            if (!religion.isEmpty()) {
                Main = Main + String.format("<li><i class=\"fa fa-caret-right\"></i><STRONG> Religion:      </STRONG></br>%s</li>", religion);
            }


            if (!Nic.isEmpty()) {
                Main = Main + String.format("<li><i class=\"fa fa-caret-right\"></i><STRONG> CNIC No#:      </STRONG></br>%s</li>", Nic);
            }

            if (!marritalstatus.isEmpty()) {
                Main = Main + String.format("<li><i class=\"fa fa-caret-right\"></i><STRONG> Marital Status:</STRONG></br>%s</li>", marritalstatus);
            }


            if (!DateOfBirth.isEmpty()) {
                Main = Main + String.format("<li><i class=\"fa fa-caret-right\"></i><STRONG> Date Of Birth: </STRONG></br>%s</li>", DateOfBirth);
            }


            if (!nationality.isEmpty()) {
                Main = Main + String.format("<li><i class=\"fa fa-caret-right\"></i><STRONG> Nationality:   </STRONG></br>%s</li>", nationality);
            }

            Main = Main + String.format("</ul>");
            Main = Main + String.format("</div></div>");
        }


        // This closes body and html. Every section above closed its own containers, so the tags in
        // the string stay balanced.
        Main = Main + String.format("</body>\n" +
                "</html>");
        webView.loadDataWithBaseURL("file:///", Main, "text/html", "utf-8", null);
    }

    /**
     * Slides the four secondary buttons upward by growing dimension offsets so they stack above
     * the main button, from download nearest to video farthest, and marks the menu as open.
     */
    private void showFABMenu() {
        isFABOpen = true;
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));
    }

    /**
     * Animates every secondary button back to zero translation and marks the menu closed. Both
     * onBackPressed and the main button's second tap rely on this.
     */
    private void closeFABMenu() {
        isFABOpen = false;
        downloadfab.animate().translationY(0);
        emailfab.animate().translationY(0);
        sharefab.animate().translationY(0);
        videofab.animate().translationY(0);
    }

    /**
     * While the menu is open, back only closes it. The activity finishes on a back press only when
     * the menu is already closed.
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
     * Returns whether saving may go ahead right now. Only on API 23 to 32 is
     * WRITE_EXTERNAL_STORAGE checked at runtime, and if it is missing the request is started and
     * false is returned. Every other API level returns true without any check.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted", "Permission is granted");
                return true;
            } else {

                Log.v("Revoked", "Permission is revoked");
                // The request runs asynchronously with request code 1, so this call cannot report
                // the user's answer. Callers therefore show a toast and rely on a later tap.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation, and the app folder needs none from sdk 33

            Log.v("Granted", "Permission is granted");
            return true;
        }
    }

    /**
     * Sizes the banner to the screen before loading it, since setAdSize is called before loadAd
     * here.
     */
    private void loadBanner(AdView mAdView) {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Set the ad size and load the ad.
        mAdView.setAdSize(getAdSize());
        mAdView.loadAd(adRequest);
    }

    /**
     * Computes an anchored adaptive banner size for the current orientation from the full display
     * width converted to density-independent pixels.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp with truncation. For example, 1080 pixels at density 2.75 gives
        // 392.7, which becomes 392.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Starts loading a new interstitial into the static MainPage slot that onCreate and the
     * download button show from. The load is asynchronous, so the slot is filled only when the
     * callback fires.
     */
    private void InitWebViewAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstial_id_webiew), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Stores the ready ad so the next onCreate of a template page, or the next
                // download tap, can show it.
                MainPage.interstial_id_webiew = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // On failure the slot is cleared, so later callers simply skip the interstitial
                // and request a new one.
                MainPage.interstial_id_webiew = null;

            }
        });
    }

    /**
     * Releases the banner only if onCreate created it, which happens only when savedValue is not
     * 2.
     */
    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
