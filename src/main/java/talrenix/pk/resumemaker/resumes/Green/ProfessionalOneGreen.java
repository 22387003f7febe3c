/*
 * Builds a resume as one HTML page from saved preferences, shows it in a WebView, and offers
 * download, email and share actions for it, with ads unless a stored setting turns them off.
 * onCreate runs the whole flow in order: it sets up ads, wires the floating buttons, reads section
 * titles and personal data, turns the JSON-encoded lists back into objects, appends HTML fragments
 * to a StringBuilder in a fixed section order, and loads the result. The floating buttons share
 * the isFABOpen flag with the back handler. Each interstitial is kept in the static
 * MainPage.interstial_id_webiew slot, where every show clears the slot and InitWebViewAds fills it
 * again asynchronously.
 */
package talrenix.pk.resumemaker.resumes.Green;

import android.Manifest;
import android.annotation.SuppressLint;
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
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import static talrenix.pk.resumemaker.utils.HtmlText.esc;

/**
 * Activity that renders a green professional resume template and hands the rendered WebView to the
 * Downloadandshare helper for printing, emailing and sharing.
 */
public class ProfessionalOneGreen extends Activity {
    /**
     * fab opens and closes the menu, and the other four are the mini buttons that slide up from it
     * in showFABMenu and back in closeFABMenu.
     */
    FloatingActionButton fab,downloadfab, emailfab, sharefab,videofab;
    /**
     * Section headings that the HTML uses, set on every onCreate from a custom value or an English
     * default; because they are static, all instances of this activity see the values written
     * last.
     */
    static String ObjectivesTitle, QualificationsTitle, InterestsTitle, ProjectsTitle, PersonalInfoTitle,ExperienceTitle,ReferenceTitle,AchievementsTitle;
    WebView webView;
    /**
     * Result of getExternalFilesDirs, with one entry per storage volume; only index 0, the primary
     * volume, is ever passed to the helper.
     */
    File[] directory;
    /**
     * Read from the default preferences under "key", with 0 when absent; the value 2 skips every
     * interstitial and banner here and is also passed to the email and share helpers.
     */
    int savedValue;
    SharedPreferences sharedPreferences;
    /**
     * True while the mini buttons are slid out; onBackPressed reads it to decide between closing
     * the menu and leaving the screen.
     */
    boolean isFABOpen = false;
    Downloadandshare downloadandshare = new Downloadandshare();
    /**
     * The activity itself, kept in a field so the click lambdas can hand it to Toast and to the
     * helper calls.
     */
    Activity activity = this;
    /**
     * Created only when ads are enabled and stays null otherwise, which is why onDestroy checks it
     * before destroying.
     */
    private AdView mAdView;

    /**
     * Switches the WebView between a desktop-style user agent with a wide viewport and the default
     * mobile setup. DOM storage, content access and file access are turned on in both cases, and
     * the page is reloaded so the new settings apply.
     */
    public void setDesktopMode(WebView webView, boolean enabled) {
        String newUserAgent = webView.getSettings().getUserAgentString();
        if (enabled) {
            try {
                String ua = webView.getSettings().getUserAgentString();
                // Takes the text from the first "(" through the first ")" inclusive, for example
                // "(Linux; Android 13; Pixel)" from a mobile user agent; when either bracket is
                // missing, substring throws and the catch below keeps the unchanged agent.
                String androidOSString = webView.getSettings().getUserAgentString().substring(ua.indexOf("("), ua.indexOf(")") + 1);
                // String.replace swaps every occurrence of that platform text, so the agent keeps
                // its engine tokens but reports a desktop Linux platform.
                newUserAgent = webView.getSettings().getUserAgentString().replace(androidOSString, "(X11; Linux x86_64)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A null user agent makes WebSettings fall back to the system default, which undoes an
            // earlier desktop switch.
            newUserAgent = null;
        }
        webView.getSettings().setUserAgentString(newUserAgent);
        // The wide viewport and overview mode follow the flag, so in desktop mode the page is laid
        // out at desktop width and zoomed out to fit the screen.
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        // Reloads whatever is currently loaded; in onCreate this call comes before the resume HTML
        // is loaded, so the settings are already in place when loadDataWithBaseURL runs.
        webView.reload();
    }

    /**
     * These lists start empty and are filled once in onCreate from the decoded JSON, in saved
     * order; the HTML builder reads only these lists and not the decoded temporaries.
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

    @SuppressLint({"MissingInflatedId", "ResourceType"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order inside onCreate matters: the layout must be set before any findViewById, and the
        // lists and titles must be filled before the HTML is built at the end.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_one);

        fab = findViewById(R.id.fab);
        // Gives the app-specific DCIM folder with the ResumeMaker subfolder on each volume; the
        // download, email and share actions all use the first entry.
        directory = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DCIM + "/ResumeMaker/");
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        savedValue = sharedPreferences.getInt("key", 0);
        // Every ad call is gated on savedValue; with 2 stored, no interstitial is shown, none is
        // loaded, and no banner view is created.
        if (savedValue != 2) {
            // A preloaded interstitial in the shared static slot is shown once and the slot is
            // cleared so it cannot show twice; in either case a fresh load starts so a later
            // action has one ready.
            if (MainPage.interstial_id_webiew != null) {
                MainPage.interstial_id_webiew.show(this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();
            } else {
                InitWebViewAds();
            }
            // The banner is built in code and added to the FrameLayout with id adView, and
            // loadBanner sets its adaptive size before requesting an ad.
            FrameLayout adContainerView = findViewById(R.id.adView);
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banner_id_webview));
            adContainerView.addView(mAdView);
            loadBanner(mAdView);
        }



        downloadfab = findViewById(R.id.downloadfab);
        emailfab = findViewById(R.id.emailfab);
        sharefab = findViewById(R.id.sharefab);
        videofab = findViewById(R.id.videofab);

        // Opens a fixed video URL through ACTION_VIEW, so whichever installed app handles the link
        // shows it.
        videofab.setOnClickListener(v -> {
            Intent i = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo"));
            startActivity(i);

        });

        // The main button toggles the mini-button menu according to isFABOpen.
        fab.setOnClickListener(v -> {
            if (!isFABOpen) {
                showFABMenu();
            } else {
                closeFABMenu();
            }
        });

        // Sends a tag named after this template, runs the interstitial step again when ads are on,
        // and then starts the print job if storage access passes. The print starts right after
        // show is called, without waiting for the ad to close.
        downloadfab.setOnClickListener(v -> {

            JSONObject tags = new JSONObject();
            try {
                // The key and the value are the same template name; put declares the checked
                // JSONException, which is why the catch is needed.
                tags.put("PROFESSIONALONEGREEN", "PROFESSIONALONEGREEN");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            OneSignal.sendTags(tags);

            if (savedValue != 2) {
                if (MainPage.interstial_id_webiew != null) {
                    MainPage.interstial_id_webiew.show(this);
                    MainPage.interstial_id_webiew = null;
                    InitWebViewAds();
                } else {
                    InitWebViewAds();
                }
            }

            // When the check returns false it has already asked for the permission, so the user
            // sees the Toast and has to tap again after granting.
            if (isStoragePermissionGranted()) {
                // webView is assigned later in onCreate, but this lambda only reads it when
                // clicked, by which time the page has been loaded into it.
                downloadandshare.createWebPrintJob(directory[0], activity, webView);
            } else {
                Toast.makeText(activity, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();
            }

        });

        emailfab.setOnClickListener(v -> {
            if (isStoragePermissionGranted()) {
                // Same permission gate as download, and this call also passes savedValue on to the
                // helper.
                downloadandshare.emailfab(directory[0], activity, webView, savedValue);
            } else {
                Toast.makeText(activity, "Please Allow Storage Permission to Email Resume", Toast.LENGTH_LONG).show();
            }
        });
        sharefab.setOnClickListener(v -> {
            if (isStoragePermissionGranted()) {
                // Share follows the same pattern as email with its own message when access is
                // refused.
                downloadandshare.sharefab(directory[0], activity, webView, savedValue);
            } else {
                Toast.makeText(activity, "Please Allow Storage Permission to Share Resume", Toast.LENGTH_LONG).show();
            }
        });

        // Assigned after the listeners are wired, which works because the listeners read the field
        // only when clicked.
        webView = findViewById(R.id.webView);
//        shared prefs
        AppSettings.textchangeSharedPreferences = getSharedPreferences("textchangeprefs", MODE_PRIVATE);
        AppSettings.textchangeSharedPreferences.edit();
        // Each heading takes the stored text when non-empty, and an absent or empty value falls
        // back to the default; for example an empty "objectiveschangetextPref" gives "Objectives".
        if (!AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref", "").isEmpty()) {
            ObjectivesTitle = AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref", "");
        } else {
            ObjectivesTitle = "Objectives";
        }
        if (!AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref", "").isEmpty()) {
            QualificationsTitle = AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref", "");
        } else {
            QualificationsTitle = "Qualifications";
        }
        if (!AppSettings.textchangeSharedPreferences.getString("interestschangetextPref", "").isEmpty()) {
            InterestsTitle = AppSettings.textchangeSharedPreferences.getString("interestschangetextPref", "");
        } else {
            InterestsTitle = "Interests";
        }
        if (!AppSettings.textchangeSharedPreferences.getString("projectschangetextPref", "").isEmpty()) {
            ProjectsTitle = AppSettings.textchangeSharedPreferences.getString("projectschangetextPref", "");
        } else {
            ProjectsTitle = "Projects";
        }
        if (!AppSettings.textchangeSharedPreferences.getString("personalchangetextPref", "").isEmpty()) {
            PersonalInfoTitle = AppSettings.textchangeSharedPreferences.getString("personalchangetextPref", "");
        } else {
            PersonalInfoTitle = "Personal Information";
        }
        if (!AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref", "").isEmpty()) {
            ExperienceTitle = AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref", "");
        } else {
            ExperienceTitle = "Experience";
        }
        if (!AppSettings.textchangeSharedPreferences.getString("referencechangetextPref", "").isEmpty()) {
            ReferenceTitle = AppSettings.textchangeSharedPreferences.getString("referencechangetextPref", "");
        } else {
            ReferenceTitle = "References";
        }
        if (!AppSettings.textchangeSharedPreferences.getString("achichangetextPref", "").isEmpty()) {
            AchievementsTitle = AppSettings.textchangeSharedPreferences.getString("achichangetextPref", "");
        } else {
            AchievementsTitle = "Achievements";
        }

        // The personal data and every list come from the preferences file named by
        // MainPage.PersonalInfoSharedPreferancekey, and the handle is kept in a static field of
        // TemplateCatagory.
        TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, MODE_PRIVATE);
        TemplateCatagory.personalInfoSharedPreferences.edit();

        // Each scalar defaults to an empty string when its key is absent, which the isEmpty checks
        // further down rely on to decide whether a line or section is printed.
        String nameinfo = TemplateCatagory.personalInfoSharedPreferences.getString("nameKey", "");
        String fatherNameInfo = TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey", "");
        String dobInfo = TemplateCatagory.personalInfoSharedPreferences.getString("dobKey", "");
        String addressinfo = TemplateCatagory.personalInfoSharedPreferences.getString("addressKey", "");
        String nationalityinfo = TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey", "");
        String cnicinfo = TemplateCatagory.personalInfoSharedPreferences.getString("nicKey", "");
        String statusinfo = TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey", "");
        String religioninfo = TemplateCatagory.personalInfoSharedPreferences.getString("religionKey", "");
        String phoneinfo = TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey", "");
        String emailinfo = TemplateCatagory.personalInfoSharedPreferences.getString("emailKey", "");
        String websiteinfo = TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey", "");
        String objectivesinfo = TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey", "");
        //fetch arraylist
        String experienceslist = TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", "");
        // Gson returns null for the empty string given for a missing key, so the null check below
        // stands for "no saved entries"; malformed JSON throws a JsonSyntaxException from fromJson
        // instead.
        List<Experience> experienceList = new Gson().fromJson(experienceslist, new TypeToken<List<Experience>>() {
        }.getType());

        if (experienceList != null) {
            // Each decoded entry is copied field by field into a new Experience through its
            // constructor and appended in stored order.
            for (int i = 0; i < experienceList.size(); i++) {
                Experience experience = new Experience(experienceList.get(i).getCompanyname(), experienceList.get(i).getDesignation(), experienceList.get(i).getStartDate(), experienceList.get(i).getEndDate(), experienceList.get(i).getJobDescription());
                experiences.add(experience);
            }
        }

        // Keys are case-sensitive and differ in style from list to list, so each one has to match
        // the key used when the list was saved.
        String managmentSkilllist = TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", "");
        List<ManagmentSkills> managmentSkillsList = new Gson().fromJson(managmentSkilllist, new TypeToken<List<ManagmentSkills>>() {
        }.getType());

        // Management skills carry a single text field, which is later listed under Key Skills
        // ahead of the technical skills.
        if (managmentSkillsList != null) {
            for (int i = 0; i < managmentSkillsList.size(); i++) {
                ManagmentSkills managmentSkills = new ManagmentSkills(managmentSkillsList.get(i).getManagmentskill());
                managmentSkillss.add(managmentSkills);
            }
        }

        String qualificationlist = TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", "");
        List<Qualification> qualificationList = new Gson().fromJson(qualificationlist, new TypeToken<List<Qualification>>() {
        }.getType());

        // Qualifications keep degree, institute and both dates, and all four are printed.
        if (qualificationList != null) {
            for (int i = 0; i < qualificationList.size(); i++) {
                Qualification qualifications1 = new Qualification(qualificationList.get(i).getDegreeName(), qualificationList.get(i).getInstituteName(), qualificationList.get(i).getStartDate(), qualificationList.get(i).getEndDate());
                qualifications.add(qualifications1);
            }
        }

        String techlist = TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", "");
        List<TechniqalSkills> techniqalSkillsList = new Gson().fromJson(techlist, new TypeToken<List<TechniqalSkills>>() {
        }.getType());

        // The skill percentage is copied as well, but the HTML below prints only the skill name.
        if (techniqalSkillsList != null) {
            for (int i = 0; i < techniqalSkillsList.size(); i++) {
                TechniqalSkills techniqalSkills = new TechniqalSkills(techniqalSkillsList.get(i).gettechniqalskill(), techniqalSkillsList.get(i).getSkillpercentage());
                technicalskills.add(techniqalSkills);
            }
        }

        String interestslist = TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", "");
        List<Interests> interestsList1 = new Gson().fromJson(interestslist, new TypeToken<List<Interests>>() {
        }.getType());

        // Interests are single names and are later printed as one bullet list.
        if (interestsList1 != null) {
            for (int i = 0; i < interestsList1.size(); i++) {
                Interests interests = new Interests(interestsList1.get(i).getinterestname());
                interestsList.add(interests);
            }
        }

        String Projectslist = TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", "");
        List<Projects> projectsList1 = new Gson().fromJson(Projectslist, new TypeToken<List<Projects>>() {
        }.getType());

        // Projects keep the URL, which is printed only when it is non-empty.
        if (projectsList1 != null) {
            for (int i = 0; i < projectsList1.size(); i++) {
                Projects projects = new Projects(projectsList1.get(i).getProjectName(), projectsList1.get(i).getProjectDescription(), projectsList1.get(i).getStartDate(), projectsList1.get(i).getEndDate(), projectsList1.get(i).getProjectUrl());
                projectsArrayList.add(projects);
            }
        }
        String achilist = TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", "");
        List<Achievemnts> achievemntsList = new Gson().fromJson(achilist, new TypeToken<List<Achievemnts>>() {
        }.getType());

        // Achievements keep title, date, organisation and description, and the description
        // paragraph is optional in the output.
        if (achievemntsList != null) {
            for (int i = 0; i < achievemntsList.size(); i++) {
                Achievemnts achievemnts = new Achievemnts(achievemntsList.get(i).getAchiTitle(), achievemntsList.get(i).getAchiDate(), achievemntsList.get(i).getAchiOriginization(), achievemntsList.get(i).getAchiDesc());
                achievemntsArrayList.add(achievemnts);
            }
        }

        String languagelist = TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", "");
        List<Languages> languagesList = new Gson().fromJson(languagelist, new TypeToken<List<Languages>>() {
        }.getType());

        // The expertise value is copied as well, but only the language name appears in the HTML.
        if (languagesList != null) {
            for (int i = 0; i < languagesList.size(); i++) {
                Languages languages = new Languages(languagesList.get(i).getLanguage(), languagesList.get(i).getExperties());
                languagesArrayList.add(languages);
            }
        }

        String referancelist = TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", "");
        List<Referance> referancesList = new Gson().fromJson(referancelist, new TypeToken<List<Referance>>() {
        }.getType());

        // References are built with five fields, and whether they are printed depends on
        // TemplateCatagory.demand further down.
        if (referancesList != null) {
            for (int i = 0; i < referancesList.size(); i++) {
                Referance referance = new Referance(referancesList.get(i).getReferanceName(), referancesList.get(i).getRaferanceDesignation(), referancesList.get(i).getReferancePhone(), referancesList.get(i).getReferanceEmail(),referancesList.get(i).getReferanceOrginization());
                referanceArrayList.add(referance);
            }
        }
        // The page is built as one string by appending fragments in order, so each section's
        // opening and closing tags have to be appended in matching pairs.
        StringBuilder html5 = new StringBuilder();
        // Turned on before loading so the resume is laid out at desktop width and scaled to fit.
        setDesktopMode(webView, true);
        html5.append(String.format(
                "<!DOCTYPE html>\n" +
                        "<html>\n" +
                        "<head>\n" +
                        "<title>Basic One</title>\n" +
                        "<meta name=\"description\" content=\"Basic Resume One\"/>\n" +
                        "<meta charset=\"UTF-8\">\n" +
                        "<link type=\"text/css\" rel=\"stylesheet\" href=\"file:///android_asset/resumeOne/stylegreen.css\">\n" +
                        "<link href='http://fonts.googleapis.com/css?family=Rokkitt:400,700|Lato:400,300' rel='stylesheet' type='text/css'>\n" +
                        "<script src=\"//html5shiv.googlecode.com/svn/trunk/html5.js\"></script>\n" +
                        "</head>\n" +
                        "<body id=\"top\">\n" +
                        "<div id=\"cv\" class=\"instaFade\">\n" +
                        "<div class=\"mainDetails\">\n" +
                        "<div id=\"headshot\" class=\"quickFade\">\n"
        ));
        // The image tag is added only when a picture path is set, and the headshot div is opened
        // and closed either way, so the layout keeps the same structure without a photo.
        if (TemplateCatagory.profilepictirepath != null) {
            html5.append(String.format(
                    "<img src=\"%s\" alt=\"Profile Picture\" />\n", "file:///" + TemplateCatagory.profilepictirepath
            ));
        }

        // Name and email are printed even when empty, unlike the website line below.
        html5.append(
                String.format(
                        "</div>\n" +
                                "<div id=\"name\">\n" +
                                "<h1 class=\"quickFade delayTwo\">%s</h1>\n" +
                                "</div>\n" +
                                "<div id=\"contactDetails\" class=\"quickFade delayFour\">\n" +
                                "<ul>\n" +
                                "<li><span style=\"font-weight:bold;\">Email:</span> %s</li>\n" +
                                "", esc(nameinfo), esc(emailinfo)));
        // The website line appears only when one is saved, while the mobile line that follows is
        // always printed and closes the contact list and header block.
        if (!websiteinfo.isEmpty()) {
            html5.append(
                    String.format(
                            "<li><span style=\"font-weight:bold;\">Website:</span> %s</li>\n", esc(websiteinfo)));
        }
        html5.append(
                String.format(
                        "<li><span style=\"font-weight:bold;\">Mobile:</span> %s</li>\n" +
                                "</ul>\n" +
                                "</div>\n" +
                                "<div class=\"clear\"></div>\n" +
                                "</div>\n", esc(phoneinfo)));

        // The objectives section is always present, even when the objective text is empty, and it
        // opens the mainArea div that holds every later section.
        html5.append(String.format(
                "<div id=\"mainArea\" class=\"quickFade delayFive\">\n" +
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
                        "</section>\n", esc(ObjectivesTitle), esc(objectivesinfo)));
        // Experience is rendered only when at least one entry exists, and all entries share one
        // article; start and end dates are loaded but not printed here.
        if (experiences.size() != 0) {
            html5.append(
                    String.format(
                            "<section>\n" +
                                    "<div class=\"sectionTitle\">\n" +
                                    "<h1>%s</h1>\n" +
                                    "</div>\n" +
                                    "<div class=\"sectionContent\">\n" +
                                    "", esc(ExperienceTitle)));

            html5.append(
                    String.format(
                            "\n" +
                                    "<article>\n" +
                                    ""));
            for (Experience experience : experiences) {
                html5.append(
                        String.format(
                                "<h2>%s</h2>\n" +
                                        "<p class=\"subDetails\">%s</p>\n" +
                                        "", esc(experience.getDesignation()), esc(experience.getCompanyname())));

                // A job description gets its own paragraph only when it is non-empty, so entries
                // without one show just designation and company.
                if (!experience.getJobDescription().isEmpty()) {
                    html5.append(
                            String.format(
                                    "<p style=\"margin-top:5px;\">%s</p>\n" +
                                            "", esc(experience.getJobDescription())));
                }
            }
            html5.append(
                    String.format(
                            "</article>\n" +
                                    "</div>\n" +
                                    "<div class=\"clear\"></div>\n" +
                                    "</section>\n"));
        }
        // Both skill lists are merged under one fixed "Key Skills" heading that does not use a
        // custom title, with management skills listed first and technical skills after them.
        if (managmentSkillss.size() != 0 || technicalskills.size()!=0) {
            html5.append(
                    String.format(
                            "<section>\n" +
                                    "<div class=\"sectionTitle\">\n" +
                                    "<h1>Key Skills</h1>\n" +
                                    "</div>\n" +
                                    "<div class=\"sectionContent\">\n" +
                                    "<ul class=\"keySkills\">\n" +
                                    ""));
            if(managmentSkillss.size() !=0)
            {
                for (ManagmentSkills managmentSkills : managmentSkillss) {
                    html5.append(
                            String.format(
                                    "<li>%s</li>\n" +
                                            "", esc(managmentSkills.getManagmentskill())));
                }
            }
            if(technicalskills.size() != 0)
            {
                for (TechniqalSkills techniqalSkills : technicalskills)
                {
                    html5.append(
                            String.format("<li>%s</li>\n",esc(techniqalSkills.gettechniqalskill())
                            ));
                }
            }
            html5.append(
                    String.format(
                            "</ul>\n" +
                                    "</div>\n" +
                                    "<div class=\"clear\"></div>\n" +
                                    "</section>\n"));
        }

        // Each qualification prints degree, institute and a "start - end" line; for example start
        // "2015" and end "2019" gives "2015 - 2019".
        if (qualifications.size() != 0) {
            html5.append(
                    String.format(
                            "<section>\n" +
                                    "<div class=\"sectionTitle\">\n" +
                                    "<h1>%s</h1>\n" +
                                    "</div>\n" +
                                    "<div class=\"sectionContent\">\n" +
                                    "<article>\n" +
                                    "", esc(QualificationsTitle)));
            for (Qualification qualification : qualifications) {
                html5.append(
                        String.format(
                                "<h2>%s</h2>\n" +
                                        "<p class=\"subDetails\">%s</p>\n" +
                                        "<p>%s - %s</p>" +
                                        "", esc(qualification.getDegreeName()), esc(qualification.getInstituteName()), esc(qualification.getStartDate()), esc(qualification.getEndDate())));
            }
            html5.append(
                    String.format(
                            "</article>\n" +
                                    "</div>\n" +
                                    "<div class=\"clear\"></div>\n" +
                                    "</section>\n"));
        }
        // Each project always prints its name and date range, and adds the URL line and the
        // description only when those are non-empty.
        if (projectsArrayList.size() != 0) {
            html5.append(
                    String.format(
                            "<section>\n" +
                                    "<div class=\"sectionTitle\">\n" +
                                    "<h1>%s</h1>\n" +
                                    "</div>\n" +
                                    "<div class=\"sectionContent\">\n" +
                                    "<article>\n" +
                                    "", esc(ProjectsTitle)));
            for (Projects projects : projectsArrayList) {
                html5.append(
                        String.format(
                                "<h2>%s</h2>\n" +

                                        "", esc(projects.getProjectName())));
                if (!projects.getProjectUrl().isEmpty()) {
                    html5.append(
                            String.format(
                                    "<p class=\"subDetails\" style=\"color:Blue;\">%s</p>\n" +
                                            "", esc(projects.getProjectUrl())));
                }
                html5.append(
                        String.format(
                                "<p>%s - %s</p>\n" +
                                        "", esc(projects.getStartDate()), esc(projects.getEndDate())));
                // The negative top margin pulls the description up under the date line.
                if (!projects.getProjectDescription().isEmpty()) {
                    html5.append(
                            String.format(
                                    "<p style=\"margin-top:-15px;\">%s</p>" +
                                            "", esc(projects.getProjectDescription())));
                }
            }

            html5.append(
                    String.format(
                            "</article>\n" +
                                    "</div>\n" +
                                    "<div class=\"clear\"></div>\n" +
                                    "</section>\n"));
        }
        // Interests reuse the keySkills list style under the custom interests heading.
        if (interestsList.size() != 0) {
            html5.append(
                    String.format(
                            "<section>\n" +
                                    "<div class=\"sectionTitle\">\n" +
                                    "<h1>%s</h1>\n" +
                                    "</div>\n" +
                                    "<div class=\"sectionContent\">\n" +
                                    "<ul class=\"keySkills\">\n" +
                                    "", esc(InterestsTitle)));
            for (Interests interests : interestsList) {
                html5.append(
                        String.format(
                                "<li>%s</li>\n" +
                                        "", esc(interests.getinterestname())));
            }
            html5.append(
                    String.format(
                            "</ul>\n" +
                                    "</div>\n" +
                                    "<div class=\"clear\"></div>\n" +
                                    "</section>\n"));
        }
        // Each achievement prints title, organisation and date in that order, and the description
        // only when it is non-empty.
        if (achievemntsArrayList.size() != 0) {
            html5.append(
                    String.format(
                            "<section>\n" +
                                    "<div class=\"sectionTitle\">\n" +
                                    "<h1>%s</h1>\n" +
                                    "</div>\n" +
                                    "<div class=\"sectionContent\">\n" +
                                    "<article>\n" +
                                    "", esc(AchievementsTitle)));
            for (Achievemnts achievemnts : achievemntsArrayList) {
                html5.append(
                        String.format(
                                "<h2>%s</h2>\n" +
                                        "<p class=\"subDetails\">%s</p>\n" +
                                        "<p>%s</p>\n" +
                                        "", esc(achievemnts.getAchiTitle()), esc(achievemnts.getAchiOriginization()), esc(achievemnts.getAchiDate())));
                if (!achievemnts.getAchiDesc().isEmpty()) {
                    html5.append(
                            String.format(
                                    "<p style=\"margin-top:-15px;\">%s</p>" +
                                            "", esc(achievemnts.getAchiDesc())));
                }
            }

            html5.append(
                    String.format(
                            "</article>\n" +
                                    "</div>\n" +
                                    "<div class=\"clear\"></div>\n" +
                                    "</section>\n"));
        }
        // Languages use a fixed heading and print only the names.
        if (languagesArrayList.size() != 0) {
            html5.append(
                    String.format(
                            "<section>\n" +
                                    "<div class=\"sectionTitle\">\n" +
                                    "<h1>Languages</h1>\n" +
                                    "</div>\n" +
                                    "<div class=\"sectionContent\">\n" +
                                    "<ul class=\"keySkills\">\n" +
                                    ""));
            for (Languages languages : languagesArrayList) {
                html5.append(
                        String.format("<li>%s</li>\n", esc(languages.getLanguage())
                        ));
            }
            html5.append(
                    String.format(
                            "</ul>\n" +
                                    "</div>\n" +
                                    "<div class=\"clear\"></div>\n" +
                                    "</section>\n"));
        }

        // The section opens only if at least one of these seven fields is set. Address is printed
        // only inside this section, so it is one of them.
        if (!fatherNameInfo.isEmpty() ||!dobInfo.isEmpty()||!cnicinfo.isEmpty()||!nationalityinfo.isEmpty()|| !statusinfo.isEmpty() || !religioninfo.isEmpty() || !addressinfo.isEmpty()) {
            // Inside the section, each field gets its own bold-labelled line only when non-empty,
            // in a fixed order from father name to address.
            html5.append(
                    String.format(
                            "<section>\n" +
                                    "<div class=\"sectionTitle\">\n" +
                                    "<h1>%s</h1>\n" +
                                    "</div>\n" +
                                    "<div class=\"sectionContent\">\n" +
                                    "<ul class=\"keypersonal\">\n" +
                                    "", esc(PersonalInfoTitle)));

            if (!fatherNameInfo.isEmpty()) {
                html5.append(String.format("<li><span style=\"font-weight:bold;\">Father Name:</span> %s</li>\n", esc(fatherNameInfo)
                ));
            }
            if (!dobInfo.isEmpty()) {
                html5.append(String.format("<li><span style=\"font-weight:bold;\">Date Of Birth:</span> %s</li>\n", esc(dobInfo)
                ));
            }
            if (!cnicinfo.isEmpty()) {
                html5.append(String.format("<li><span style=\"font-weight:bold;\">CNIC:</span> %s</li>\n", esc(cnicinfo)
                ));
            }
            if (!nationalityinfo.isEmpty()) {
                html5.append(String.format("<li><span style=\"font-weight:bold;\">Nationality:</span> %s</li>\n", esc(nationalityinfo)
                ));
            }
            if (!statusinfo.isEmpty()) {
                html5.append(String.format("<li><span style=\"font-weight:bold;\">Marital Status:</span> %s</li>\n", esc(statusinfo)
                ));
            }
            if (!religioninfo.isEmpty()) {
                html5.append(String.format("<li><span style=\"font-weight:bold;\">Religion:</span> %s</li>\n", esc(religioninfo)
                ));
            }
            if (!addressinfo.isEmpty()) {
                html5.append(String.format("<li><span style=\"font-weight:bold;\">Address:</span> %s</li>\n", esc(addressinfo)
                ));
            }

            html5.append(
                    String.format(
                            "</ul>\n" +
                                    "</div>\n" +
                                    "<div class=\"clear\"></div>\n" +
                                    "</section>\n"));
        }

        // The references heading is rendered when demand is true or references are saved. If
        // demand is false and no references are saved, the section is left out.
        if (TemplateCatagory.demand == true || referanceArrayList.size() != 0) {
            html5.append(
                    String.format(
                            "<section>\n" +
                                    "<div class=\"sectionTitle\">\n" +
                                    "<h1>%s</h1>\n" +
                                    "</div>\n" +
                                    "<div class=\"sectionContent\">\n" +
                                    "<article>\n" +
                                    "", esc(ReferenceTitle)));
        }
        // With demand false, every saved reference is printed with name, designation, phone, email
        // and organisation; with demand true, only the "Request On Demand" line is printed and
        // saved references are ignored. For example, demand true with three references gives the
        // heading and the placeholder, and demand false with none gives no section.
        if (TemplateCatagory.demand == false) {
            for (Referance referance : referanceArrayList) {
                html5.append(
                        String.format(
                                "<h2>%s</h2>\n" +
                                        "<p class=\"subDetails\">%s</p>\n" +
                                        "<p>%s</p><p style=\"margin-top:-20px;\">%s</p>\n" +
                                        "<p style=\"margin-top:-16px;\">%s</p>" +
                                        "", esc(referance.getReferanceName()), esc(referance.getRaferanceDesignation()), esc(referance.getReferancePhone()), esc(referance.getReferanceEmail()),esc(referance.getReferanceOrginization())));

            }
        } else if (TemplateCatagory.demand == true) {
            html5.append(
                    String.format(
                            "<h2>Request On Demand</h2>\n" +
                                    ""));
        }
        // Uses the same condition as the opening block, so the article, div and section tags are
        // closed exactly when they were opened.
        if (TemplateCatagory.demand == true || referanceArrayList.size() != 0) {
            html5.append(
                    String.format(
                            "</article>\n" +
                                    "</div>\n" +
                                    "<div class=\"clear\"></div>\n" +
                                    "</section>\n"));
        }
        // Ends the document, after which the whole builder is passed to the WebView at once.
        html5.append(
                String.format(
                        "</body>\n" +
                                "</html>"));
        webView.loadDataWithBaseURL("file:///", html5.toString(), "text/html", "utf-8", null);
    }

    /**
     * Each mini button moves up by its own dimension so they stack above the main button, with the
     * video button placed furthest up; a negative translationY moves a view upward.
     */
    private void showFABMenu() {

        isFABOpen = true;
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));
    }

    /**
     * Moving every mini button back to translation zero returns it to its layout position behind
     * the main button.
     */
    private void closeFABMenu() {

        isFABOpen = false;
        downloadfab.animate().translationY(0);
        emailfab.animate().translationY(0);
        sharefab.animate().translationY(0);
        videofab.animate().translationY(0);
    }

    /**
     * Back first closes an open menu, and only a second press with the menu closed leaves the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if (!isFABOpen) {
            super.onBackPressed();
        } else {
            closeFABMenu();
        }
    }

    @Override
    protected void onDestroy() {
        // The banner exists only when ads were enabled, and destroying it releases its resources
        // with the activity.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Write access is checked at runtime only on API 23 to 32; for example on API 30 without the
     * grant it asks with request code 1 and returns false, while below 23 or from 33 it returns
     * true at once.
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
     * The adaptive size has to be set on the view before loadAd, and the ad then loads in the
     * background.
     */
    private void loadBanner(AdView mAdView) {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Get the ad size with screen width.
        mAdView.setAdSize(getAdSize());
        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }

    /**
     * Converts the display width from pixels to density-independent units, for example 1080 px at
     * density 2.625 gives 411 after the int cast drops the fraction, and asks for an anchored
     * adaptive banner of that width in the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
    }
    /**
     * Starts an asynchronous interstitial load; it returns at once, and the ad becomes available
     * only once the callback stores it in the shared static slot.
     */
    private void InitWebViewAds() {

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.interstial_id_webiew), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstialAd) {
                // The loaded ad is kept in MainPage's static field so the next show, whether here
                // or in another screen that reads the same slot, can use it.
                MainPage.interstial_id_webiew = interstialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load leaves the slot null, so the next show is skipped and only a new
                // load is started.
                MainPage.interstial_id_webiew = null;
            }
        });
    }
}
