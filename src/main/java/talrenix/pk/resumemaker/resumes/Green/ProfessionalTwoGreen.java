/*
 * Builds one green resume template as an HTML page from the user's saved details and shows it in a
 * WebView, with a pop-out button menu to save the page as a print file, email it or share it.
 * onCreate does the work in a fixed order: ad setup, wiring the menu buttons, loading custom
 * section titles, decoding the stored personal data and JSON lists into escaped model objects,
 * then appending every section to one StringBuilder and loading it into the WebView. Saving,
 * emailing and sharing go through a Downloadandshare helper, which receives the first app-specific
 * DCIM folder and the rendered WebView. Ads are skipped when the stored subscription value is 2,
 * and the interstitial ad object is kept in a static slot on MainPage that other screens also read
 * and clear.
 */
package talrenix.pk.resumemaker.resumes.Green;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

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
 * A single screen that renders the resume once in onCreate; the lists below are filled there and
 * only read afterwards.
 */
public class ProfessionalTwoGreen extends AppCompatActivity {
    FloatingActionButton fab;
    FloatingActionButton downloadfab, emailfab, sharefab, videofab;
    /**
     * True while the three action buttons are slid out above the main button; onBackPressed and
     * the main button both read it to decide whether to open or close the menu.
     */
    boolean isFABOpen = false;

    WebView webView;

    /**
     * Slides each action button up by its own dimension so they stack above the main button
     * without overlapping, and marks the menu as open.
     */
    private void showFABMenu() {
        isFABOpen = true;
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));
    }

    /**
     * Moves every action button back to its resting offset of zero, which hides them behind the
     * main button again.
     */
    private void closeFABMenu() {
        isFABOpen = false;
        downloadfab.animate().translationY(0);
        emailfab.animate().translationY(0);
        sharefab.animate().translationY(0);
        videofab.animate().translationY(0);
    }

    /**
     * Helper that turns the WebView into a file and starts the save, email or share flow; the
     * click listeners below hand it the folder, this activity and the WebView.
     */
    Downloadandshare downloadandshare = new Downloadandshare();
    /**
     * Keeps a reference to this activity so the anonymous click listeners can pass it without
     * writing ProfessionalTwoGreen.this.
     */
    Activity activity = this;

    /**
     * Escaped copies of the saved resume entries, filled in onCreate in the same order as the
     * stored JSON arrays and then read while the HTML is built.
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
     * Back closes an open button menu first; only a second press, with the menu closed, leaves the
     * screen.
     */
    @Override
    public void onBackPressed(){
       if(!isFABOpen){
           super.onBackPressed();
       }else{
           closeFABMenu();
       }
    }

    /**
     * Switches the WebView between a desktop-style and a default user agent and matches the
     * viewport settings to it, so the wide resume layout is drawn at full page width and then
     * scaled to fit the screen.
     */
    public void setDesktopMode(WebView webView, boolean enabled) {
        String newUserAgent = webView.getSettings().getUserAgentString();
        if (enabled) {
            try {
                String ua = webView.getSettings().getUserAgentString();
                // Cuts out the first parenthesised block of the user agent, from the first "(" to
                // the first ")"; for a string shaped like "A (B; C) D" this yields "(B; C)", and
                // the next line turns the whole string into "A (X11; Linux x86_64) D".
                String androidOSString = webView.getSettings().getUserAgentString().substring(ua.indexOf("("), ua.indexOf(")") + 1);
                newUserAgent = webView.getSettings().getUserAgentString().replace(androidOSString, "(X11; Linux x86_64)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Passing null to setUserAgentString makes the WebView fall back to its built-in
            // default user agent.
            newUserAgent = null;
        }

        webView.getSettings().setUserAgentString(newUserAgent);
        // Wide viewport plus overview mode follow the same flag, so desktop mode lays the page out
        // at its own width and zooms out to the screen.
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        // Reloads whatever the WebView holds so the new settings apply; in onCreate this runs
        // before the resume HTML is loaded.
        webView.reload();
    }

    //WebView ads variables
    private AdView mAdView;


    /**
     * App-specific external folders for DCIM/ResumeMaker, one per storage volume; only the first
     * entry, the primary volume, is passed to the save, email and share calls.
     */
    File[] directory;

    SharedPreferences sharedPreferences;
    /**
     * Subscription flag read from default preferences under "key", defaulting to 0; the value 2
     * turns off the banner, the interstitial and the ad reload in this screen.
     */
    int savedValue;

    //Section titles
    static String ObjectivesTitle;
    /**
     * These titles are static, so every instance shares them; each onCreate overwrites all of them
     * before the HTML is built.
     */
    static String QualificationsTitle;
    static String InterestsTitle;
    static String ProjectsTitle;
    static String PersonalInfoTitle;
    static String ExperienceTitle;
    static String ReferenceTitle;
    static String AchievementsTitle;


    /**
     * Everything happens here in one pass: the resume is generated once and not rebuilt if the
     * stored data changes while the screen is open.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_two);

        // The folder path is appended to DCIM, so files go into a ResumeMaker subfolder inside the
        // app's own external storage area.
        directory = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DCIM +
                "/ResumeMaker/");

        //Checking Subscription Value
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        savedValue = sharedPreferences.getInt("key", 0);
        // Any value other than 2, including the default 0 when nothing was saved, shows ads.
        if (savedValue != 2) {

            // Shows the interstitial already loaded by another screen, clears the shared slot so
            // the same ad object is not shown twice, and starts loading the next one; when nothing
            // is cached it only starts loading.
            if (MainPage.interstial_id_webiew != null) {
                MainPage.interstial_id_webiew.show(this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();

            } else {
                InitWebViewAds();

            }

            // The banner is created in code and added to the adView container; its size is worked
            // out from the screen width by loadBanner and getAdSize.
            FrameLayout adContainerView = findViewById(R.id.adView);
            // Step 1 - Create an AdView and set the ad unit ID on it.
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banner_id_webview));
            adContainerView.addView(mAdView);
            loadBanner(mAdView);
        }

        // These lookups must run before any listener is attached, since all five buttons are used
        // inside the listeners and the menu methods.
        fab = findViewById(R.id.fab);
        downloadfab = findViewById(R.id.downloadfab);
        emailfab = findViewById(R.id.emailfab);
        sharefab = findViewById(R.id.sharefab);
        videofab = findViewById(R.id.videofab);

        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo")));
            }
        });

        // The main button toggles the menu based on isFABOpen.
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
        // The download button tags the user in OneSignal, may show an interstitial, and then
        // starts a print job for the WebView content if storage permission is available.
        downloadfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a one-key tag object named after this template; the put call only throws
                // for a null key or non-finite number, so the catch just logs.
                JSONObject tags = new JSONObject();
                try {
                    tags.put("PROFESSIONALTWOGREEN", "PROFESSIONALTWOGREEN");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                OneSignal.sendTags(tags);
                // Same ad rule as in onCreate, repeated on every download tap so a fresh
                // interstitial can be shown each time one has finished loading.
                if (savedValue != 2) {
                    if (MainPage.interstial_id_webiew != null) {
                        MainPage.interstial_id_webiew.show(ProfessionalTwoGreen.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();

                    } else {
                        InitWebViewAds();

                    }

                }
                // On API 23 to 32 without permission this call also opens the permission prompt
                // and returns false, so the user must tap again after granting.
                if (isStoragePermissionGranted()) {
                    // directory[0] is the primary-volume folder chosen in onCreate; the WebView
                    // must already hold the resume, which it does once onCreate has finished.
                    downloadandshare.createWebPrintJob(directory[0], activity, webView);


                } else {
                    Toast.makeText(activity,
                            "Please Allow Storage Permission", Toast.LENGTH_LONG).show();
                }
            }
        });
        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStoragePermissionGranted()) {

                    // The subscription value is passed on so the helper can apply the same paid or
                    // free handling when emailing.
                    downloadandshare.emailfab(directory[0], activity, webView, savedValue);


                } else {
                    Toast.makeText(activity,
                            "Please Allow Storage Permission to Email Resume", Toast.LENGTH_LONG).show();
                }
            }
        });
        sharefab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStoragePermissionGranted()) {

                    // Same flow as email, but the helper shares the generated file instead; the
                    // subscription value travels with it.
                    downloadandshare.sharefab(directory[0], activity, webView, savedValue);


                } else {
                    Toast.makeText(activity,
                            "Please Allow Storage Permission to Share Resume", Toast.LENGTH_LONG).show();
                }

            }
        });
        // The WebView is looked up after the listeners, which only read it when clicked, and
        // before setDesktopMode and the final load, which need it.
        webView = findViewById(R.id.webView);

        AppSettings.textchangeSharedPreferences = getSharedPreferences("textchangeprefs", Context.MODE_PRIVATE);
        AppSettings.textchangeSharedPreferences.edit();

        // Each section title uses the user's custom text from textchangeprefs when it is
        // non-empty, escaped with esc because it is placed straight into the HTML; an empty or
        // missing value falls back to the English default.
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
        // Personal details and all section lists come from the preferences file named by
        // MainPage.PersonalInfoSharedPreferancekey; missing keys read as empty strings.
        TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, Context.MODE_PRIVATE);
        TemplateCatagory.personalInfoSharedPreferences.edit();
        // Each single value is escaped before use, so the isEmpty checks further down test the
        // escaped text, and a missing key gives an empty string that hides its line.
        String nameinfo = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nameKey", ""));
        String fatherNameinfo = esc(TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey", ""));
        String dobinfo = esc(TemplateCatagory.personalInfoSharedPreferences.getString("dobKey", ""));
        String adderssinfo = esc(TemplateCatagory.personalInfoSharedPreferences.getString("addressKey", ""));
        String nationalinfo = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey", ""));
        String nicinfo = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nicKey", ""));
        String marstatusinfo = esc(TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey", ""));
        String religioninfo = esc(TemplateCatagory.personalInfoSharedPreferences.getString("religionKey", ""));
        String contactinfo = esc(TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey", ""));
        String emailinfo = esc(TemplateCatagory.personalInfoSharedPreferences.getString("emailKey", ""));
        String websiteinfo = esc(TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey", ""));
        String objectiveinfo = esc(TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey", ""));

        // Lists are stored as JSON arrays under their own keys; the raw JSON is not escaped, only
        // the fields copied out of each decoded entry.
        String expinfo = TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", "");
        Gson gson = new Gson();
        // The TypeToken supplies the generic List type that Gson cannot infer from the class
        // alone; for an empty string Gson returns null, which the following check treats as no
        // entries.
        List<Experience> experienceList = gson.fromJson(expinfo, new TypeToken<List<Experience>>() {
        }.getType());
        if (experienceList != null) {
            for (int i = 0; i < experienceList.size(); i++) {
                // A new Experience is built from escaped copies of all five fields, keeping the
                // stored order; a two-entry array gives experiences two items, the first stored
                // job first.
                Experience experience = new Experience(esc(experienceList.get(i).getCompanyname()),
                        esc(experienceList.get(i).getDesignation()), esc(experienceList.get(i).getStartDate()),
                        esc(experienceList.get(i).getEndDate()), esc(experienceList.get(i).getJobDescription()));
                experiences.add(experience);
            }

        }
        //Managment Skills
        String managmentSkillInfo = TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", "");
        Gson gs = new Gson();
        List<ManagmentSkills> skillsList = gs.fromJson(managmentSkillInfo, new TypeToken<List<ManagmentSkills>>() {
        }.getType());
        if (skillsList != null) {
            for (int i = 0; i < skillsList.size(); i++) {
                // Management skills carry only a name, escaped the same way as the other entries.
                ManagmentSkills managmentSkills = new ManagmentSkills(esc(skillsList.get(i).getManagmentskill())
                );
                managmentSkillss.add(managmentSkills);
            }

        }
        //Qualification

        String qualfiationInfo = TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", "");
        Gson g = new Gson();
        List<Qualification> qualificationsList = g.fromJson(qualfiationInfo, new TypeToken<List<Qualification>>() {
        }.getType());
        if (qualificationsList != null) {
            for (int i = 0; i < qualificationsList.size(); i++) {
                Qualification qualification = new Qualification(esc(qualificationsList.get(i).getDegreeName()),
                        esc(qualificationsList.get(i).getInstituteName()), esc(qualificationsList.get(i).getStartDate()),
                        esc(qualificationsList.get(i).getEndDate())
                );
                qualifications.add(qualification);
            }

        }
        // Technical Skills


        String technicalSkillInfo = TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", "");
        Gson gso = new Gson();
        List<TechniqalSkills> techniqalSkillsList = gso.fromJson(technicalSkillInfo, new TypeToken<List<TechniqalSkills>>() {
        }.getType());
        if (techniqalSkillsList != null) {
            for (int i = 0; i < techniqalSkillsList.size(); i++) {
                // The percentage is escaped and kept on the object, but this template prints only
                // the skill name.
                TechniqalSkills techniqalSkills = new TechniqalSkills(esc(techniqalSkillsList.get(i).gettechniqalskill()),
                        esc(techniqalSkillsList.get(i).getSkillpercentage()));
                technicalskills.add(techniqalSkills);
            }

        }
        // Interest


        String interestSkillInfo = TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", "");
        Gson interest = new Gson();
        // Interests, projects, achievements, languages and references below follow the same
        // decode, null-check and escape-copy pattern as experience.
        List<Interests> interestList = interest.fromJson(interestSkillInfo, new TypeToken<List<Interests>>() {
        }.getType());
        if (interestList != null) {
            for (int i = 0; i < interestList.size(); i++) {
                Interests interests = new Interests(esc(interestList.get(i).getinterestname()));
                interestsList.add(interests);
            }

        }

        // Additional info
        //Projects


        String ProjectsSkillInfo = TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", "");
        Gson Projects = new Gson();
        List<Projects> projectsList = Projects.fromJson(ProjectsSkillInfo, new TypeToken<List<Projects>>() {
        }.getType());
        if (projectsList != null) {
            for (int i = 0; i < projectsList.size(); i++) {
                Projects projects = new Projects(esc(projectsList.get(i).getProjectName()),
                        esc(projectsList.get(i).getProjectDescription()),
                        esc(projectsList.get(i).getStartDate()),
                        esc(projectsList.get(i).getEndDate()), esc(projectsList.get(i).getProjectUrl()));
                projectsArrayList.add(projects);
            }

        }
        // Achievements

        String AchiSkillInfo = TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", "");
        Gson achievments = new Gson();
        List<Achievemnts> achievementsList = achievments.fromJson(AchiSkillInfo, new TypeToken<List<Achievemnts>>() {
        }.getType());
        if (achievementsList != null) {
            for (int i = 0; i < achievementsList.size(); i++) {
                Achievemnts achievemnts = new Achievemnts(esc(achievementsList.get(i).getAchiTitle()),
                        esc(achievementsList.get(i).getAchiDate()),
                        esc(achievementsList.get(i).getAchiOriginization()),
                        esc(achievementsList.get(i).getAchiDesc()));
                achievemntsArrayList.add(achievemnts);
            }

        }
        // Languages

        String LanguageSkillInfo = TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", "");
        Gson languages = new Gson();
        List<Languages> l = languages.fromJson(LanguageSkillInfo, new TypeToken<List<Languages>>() {
        }.getType());
        if (l != null) {
            for (int i = 0; i < l.size(); i++) {
                // Both language name and expertise are escaped; the HTML lists only the language
                // name.
                Languages language = new Languages(esc(l.get(i).getLanguage()),
                        esc(l.get(i).getExperties()));
                languagesArrayList.add(language);
            }

        }
        // Referance

        String RefSkillInfo = TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", "");
        Gson referanceGson = new Gson();
        List<Referance> R = referanceGson.fromJson(RefSkillInfo, new TypeToken<List<Referance>>() {
        }.getType());
        if (R != null) {
            for (int i = 0; i < R.size(); i++) {
                // References copy five escaped fields; they are rendered only when
                // TemplateCatagory.demand is false.
                Referance referance1 = new Referance(esc(R.get(i).getReferanceName()),
                        esc(R.get(i).getRaferanceDesignation()),
                        esc(R.get(i).getReferancePhone()),
                        esc(R.get(i).getReferanceEmail()),
                        esc(R.get(i).getReferanceOrginization()));
                referanceArrayList.add(referance1);
            }

        }
        // The whole page is assembled in this builder in section order: header, objective,
        // qualifications, experience, skills, projects, achievements, interests, personal
        // information, references.
        final StringBuilder html = new StringBuilder();
        // Desktop mode is set before the content is loaded so the wide resume layout uses the
        // desktop viewport.
        setDesktopMode(webView, true);
        // String.format here has no arguments and the fixed text contains no % sign, so it returns
        // the text unchanged; the stylesheet comes from the app's assets.
        html.append(String.format("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n" +
                "<html xmlns=\"http://www.w3.org/1999/xhtml\">\n" +
                "<head>\n" +
                "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />\n" +
                "<title>Resume</title>\n" +
                "<link type=\"text/css\" rel=\"stylesheet\" href=\"file:///android_asset/resumeTwo/green.css\" />\n" +
                "\n<!--[if IE 7]>\n" +
                "<link href=\"css/ie7.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                "<![endif]-->\n" +
                "<!--[if IE 6]>\n" +
                "<link href=\"css/ie6.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                "<![endif]-->\n" +
                "</head>" +

                "<body><div id=\"paper\"><div class=\"paper-top\"></div><div id=\"paper-mid\"><div class=\"entry\">"));
        if (TemplateCatagory.profilepictirepath != null) {
            html.append(String.format("<img class=\"portrait\" src=\"%s\" alt=\"John Smith\" />",
                    "file:///" + TemplateCatagory.profilepictirepath));
        }
        // The name heading is always written, even when the name is empty, and it opens the
        // contact list that the next lines fill.
        html.append(String.format("<div class=\"self\">\n" +
                "<h1 class=\"name\">%s<br /></h1>\n" +
                "<ul>", nameinfo));
        // Address and website lines are optional and left out when empty, while the email and
        // phone lines are always written.
        if (!adderssinfo.isEmpty()) {
            html.append(String.format("<li class=\"ad\"><img src=\"file:///android_asset/resumeTwo/images/icn-ad.gif\"><span style=\"margin-left:4px;\">%s</span></li>\n", adderssinfo));
        }
        html.append(String.format("<li class=\"mail\"><img src=\"file:///android_asset/resumeTwo/images/icn-mail.gif\"><span style=\"margin-left:4px;\">%s</span></li>\n" +
                "<li class=\"tel\"><img src=\"file:///android_asset/resumeTwo/images/icn-tel.gif\"><span style=\"margin-left:4px;\">%s</span></li>\n", emailinfo, contactinfo));
        if (!websiteinfo.isEmpty()) {
            html.append(String.format("<li class=\"web\"><img src=\"file:///android_asset/resumeTwo/images/icn-web.gif\"><span style=\"margin-left:4px;\">%s</span></li>\n", websiteinfo));
        }
        html.append(String.format("</ul></div></div>"));
        // The objective section appears only when objective text exists, under the custom or
        // default title.
        if (!objectiveinfo.isEmpty()) {
            html.append(String.format("<div class=\"entry\"><h2>%s</h2><p>%s</p></div>", ObjectivesTitle, objectiveinfo));
        }
        // A section header is written only when its list has entries, so an empty list leaves no
        // empty heading.
        if (qualifications.size() != 0) {
            html.append(String.format("<div class=\"entry\"><h2>%s</h2>",QualificationsTitle));

            for (Qualification qualification : qualifications) {
                // Dates go in the heading and institute over degree in the body; for 2015, 2019,
                // an institute named X and a BSc this produces "2015 - 2019" above "X" with "BSc"
                // in italics.
                html.append(String.format("<div class=\"content\"><h3>%s - %s</h3><p>%s<br /><em>%s</em></p></div>",
                        qualification.getStartDate(),
                        qualification.getEndDate(),
                        qualification.getInstituteName(),
                        qualification.getDegreeName()));
            }
            html.append(String.format("</div>\n"));
        }
        // Experience uses the same heading layout as qualifications, with company above the
        // designation in italics.
        if (experiences.size() != 0) {
            html.append(String.format("<div class=\"entry\"><h2>%s</h2>",ExperienceTitle));

            for (Experience experience : experiences) {
                html.append(String.format("<div class=\"content\"><h3>%s - %s</h3><p>%s<br /><em>%s</em></p>",
                        experience.getStartDate(),
                        experience.getEndDate(),
                        experience.getCompanyname(),
                        experience.getDesignation()));
                // The description bullet is added only for non-empty text; the entry's div is
                // closed on the next line in both cases.
                if (!experience.getJobDescription().isEmpty()) {
                    html.append(String.format("<ul class=\"info\"><li>%s</li></ul>", experience.getJobDescription()));
                }
                html.append(String.format("</div>"));
            }
            html.append(String.format("</div>"));
        }
        // The skills block is written when any of its three lists has entries, and each list
        // inside gets its own sub-block only when non-empty.
        if (technicalskills.size() != 0 || managmentSkillss.size() != 0 || languagesArrayList.size() != 0) {
            // This heading is fixed text and is not taken from the custom title preferences.
            html.append(String.format("<div class=\"entry\"><h2>SKILLS</h2>"));
            if (technicalskills.size() != 0) {
                html.append(String.format("<div class=\"content\"><h3>Technical Skills</h3><ul class=\"skills\">"));

                // Technical skills, management skills and languages are each shown as a plain list
                // of names.
                for (TechniqalSkills skill : technicalskills) {
                    html.append(String.format("<li>%s</li>\n",
                            skill.gettechniqalskill()));
                }
                html.append(String.format("</ul></div>"));
            }
            if (managmentSkillss.size() != 0) {
                html.append(String.format("<div class=\"content\"><h3>Management Skills</h3><ul class=\"skills\">"));

                for (ManagmentSkills skill : managmentSkillss) {
                    html.append(String.format("<li>%s</li>\n",
                            skill.getManagmentskill()));
                }
                html.append(String.format("</ul></div>"));
            }
            if (languagesArrayList.size() != 0) {
                html.append(String.format("<div class=\"content\"><h3>Languages</h3><ul class=\"skills\">"));

                for (Languages skill : languagesArrayList) {
                    html.append(String.format("<li>%s</li>\n",
                            skill.getLanguage()));
                }
                html.append(String.format("</ul></div>"));
            }

            html.append(String.format("</div>"));
        }
        // Projects put the dates in the heading, then the name, then the URL in italics when one
        // exists.
        if (projectsArrayList.size() != 0) {
            html.append(String.format("<div class=\"entry\"><h2>%s</h2>",ProjectsTitle));

            for (Projects project : projectsArrayList) {
                // The paragraph opened here is closed after the optional URL, whether or not a URL
                // was added.
                html.append(String.format("<div class=\"content\"><h3>%s - %s</h3><p>%s<br />",
                        project.getStartDate(),
                        project.getEndDate(),
                        project.getProjectName()));
                // Empty URL and description fields are skipped so no empty italic line or bullet
                // is left behind.
                if (!project.getProjectUrl().isEmpty()) {
                    html.append(String.format("<em>%s</em>", project.getProjectUrl()));
                }
                html.append(String.format("</p>"));

                if (!project.getProjectDescription().isEmpty()) {
                    html.append(String.format("<ul class=\"info\"><li>%s</li></ul>", project.getProjectDescription()));
                }
                html.append(String.format("</div>"));
            }
            html.append(String.format("</div>"));
        }
        // Achievements show the date as the heading, then the title and organisation, then an
        // optional description bullet.
        if (achievemntsArrayList.size() != 0) {
            html.append(String.format("<div class=\"entry\"><h2>%s</h2>",AchievementsTitle));

            for (Achievemnts achievemnt : achievemntsArrayList) {
                html.append(String.format("<div class=\"content\"><h3>%s</h3><p>%s<br /><em>%s</em></p>",
                        achievemnt.getAchiDate(),
                        achievemnt.getAchiTitle(),
                        achievemnt.getAchiOriginization()));
                if (!achievemnt.getAchiDesc().isEmpty()) {
                    html.append(String.format("<ul class=\"info\"><li>%s</li></ul>", achievemnt.getAchiDesc()));
                }
                html.append(String.format("</div>"));

            }
            html.append(String.format("</div>"));
        }



        // Interests are listed as plain items under the custom or default title.
        if (interestsList.size() != 0) {
            html.append(String.format("<div class=\"entry\"><h2>%s</h2>",InterestsTitle));
            if (interestsList.size() != 0) {
                html.append(String.format("<div class=\"content\"><ul class=\"skills\">"));

                for (Interests interests : interestsList) {
                    html.append(String.format("<li>%s</li>\n",
                            interests.getinterestname()));
                }
                html.append(String.format("</ul></div>"));
            }

            html.append(String.format("</div>"));
        }

      // The personal information section is written when at least one of these six fields is
      // non-empty; name, address, email, phone and website are already in the header and are not
      // repeated.
      if(!fatherNameinfo.isEmpty()||!dobinfo.isEmpty()||!nicinfo.isEmpty()||!nationalinfo.isEmpty()||!marstatusinfo.isEmpty()||!religioninfo.isEmpty()){

            // Each field below gets its own bold label and is added only when its value is
            // non-empty.
            html.append(String.format("<div class=\"entry\"><h2 style=\"line-height: 1;\">%s</h2>",PersonalInfoTitle));
            html.append(String.format("<div class=\"content\"><div class=\"personaldiv\"></div><ul class=\"personalinfo\">"));
            if (!fatherNameinfo.isEmpty()) {
               html.append(String.format("<li><span style=\"font-weight:bold;\">Father Name:</span> </br>%s</li>\n",
                       fatherNameinfo));
            }
            if (!dobinfo.isEmpty()) {
               html.append(String.format("<li><span style=\"font-weight:bold;\">Date Of Birth:</span> </br>%s</li>\n",
                       dobinfo));
            }
            if (!nicinfo.isEmpty()) {
               html.append(String.format("<li><span style=\"font-weight:bold;\">CNIC:</span> </br>%s</li>\n",
                       nicinfo));
            }
            if (!nationalinfo.isEmpty()) {
               html.append(String.format("<li><span style=\"font-weight:bold;\">Nationality:</span> </br>%s</li>\n",
                       nationalinfo));
            }
            if (!marstatusinfo.isEmpty()) {
               html.append(String.format("<li><span style=\"font-weight:bold;\">Marital Status:</span> </br>%s</li>\n",
                       marstatusinfo));
            }
            if (!religioninfo.isEmpty()) {
               html.append(String.format("<li><span style=\"font-weight:bold;\">Religion:</span> </br>%s</li>\n",
                       religioninfo));
            }
            html.append(String.format("</ul></div>"));

            html.append(String.format("</div>"));
        }

        // The references heading is written when demand is set or references are saved. When
        // TemplateCatagory.demand is true, the stored references are replaced by a fixed
        // placeholder line.
        if (TemplateCatagory.demand || referanceArrayList.size() != 0) {
            html.append(String.format("<div class=\"entry\"><h2 style=\"line-height: 1;\">%s</h2>",ReferenceTitle));
        }
        if (!TemplateCatagory.demand) {
            for (Referance referance : referanceArrayList) {
                html.append(String.format("<div class=\"content\"><h3>%s</h3>\n" +
                                "<p>%s</p>\n" +"<p>%s</p>" +
                                "<p>%s</p>\n"+"<p>%s</p></div>",
                        referance.getReferanceName(),
                        referance.getRaferanceDesignation(),
                        referance.getReferancePhone(),
                        referance.getReferanceEmail(),
                        referance.getReferanceOrginization()
                ));
            }


        } else if (TemplateCatagory.demand) {
            html.append(String.format("<div><p>Request On Demand</p>\n" +
                    "</div>"));
        }
        // This repeats the opening condition so the references div is closed exactly when it was
        // opened above.
        if (TemplateCatagory.demand || referanceArrayList.size() != 0) {
            html.append(String.format("</div>\n"));
        }
        // Closes the paper-mid container opened in the page header and adds the bottom decoration
        // before ending the document.
        html.append(String.format("</div>\n" +
                "<div class=\"paper-bottom\"></div></div>\n" +
                "</body>\n" +
                "</html>"));
        webView.loadDataWithBaseURL("file:///", html.toString(), "text/html", "utf-8", null);
    }


    /**
     * The banner exists only when ads were shown, so it is destroyed only if it was created.
     */
    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Reports whether the app may write to storage, and asks for the permission when it cannot.
     */
    public boolean isStoragePermissionGranted() {
        // A runtime check is needed only from API 23 up to, but not including, API 33; on other
        // versions the method returns true without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted", "Permission is granted");
                return true;
            } else {

                Log.v("Revoked", "Permission is revoked");
                // Request code 1 identifies this request; the method still returns false at once,
                // because the user's answer arrives later through the system dialog.
                ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation, and the app folder needs none from sdk 33

            Log.v("Granted", "Permission is granted");
            return true;
        }
    }

    /**
     * Sizes the banner to the current screen width before loading it; the size must be set on the
     * AdView before loadAd is called.
     */
    private void loadBanner(AdView adView) {
        AdRequest adRequest =
                new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        // Step 2 - Set the ad size on the AdView.
        adView.setAdSize(adSize);
        // Step 3 - Initiate a generic request to load it with an ad.
        adView.loadAd(adRequest);
    }

    /**
     * Returns an adaptive anchored banner size for the current orientation, using the screen width
     * in density-independent pixels.
     */
    private AdSize getAdSize() {
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts pixels to dp; for example, 1080 px at density 2.75 gives 392.7, which the int
        // cast truncates to 392.
        int adWidth = (int) (widthPixels / density);
        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Starts an asynchronous interstitial load and stores the result in the static slot on
     * MainPage, where the next onCreate or download tap in any screen that checks it can show it.
     */
    private void InitWebViewAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAdLoadCallback interstialAdLoadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // A successful load replaces whatever was in the shared slot.
                MainPage.interstial_id_webiew = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // On failure the slot is cleared, so the next check finds no ad and only requests
                // another load.
                MainPage.interstial_id_webiew = null;
            }
        };
        // The load uses the WebView interstitial ad unit ID from resources and reports back only
        // through the callback above.
        InterstitialAd.load(this, getString(R.string.interstial_id_webiew), adRequest, interstialAdLoadCallback);
    }
}
