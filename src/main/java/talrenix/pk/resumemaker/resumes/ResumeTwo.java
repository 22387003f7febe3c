/*
 * Renders the user's saved resume data as an HTML page in a WebView, styled by a stylesheet and
 * icons from the app's assets. onCreate reads the section headings from one preferences file and
 * the personal fields and Gson-encoded JSON lists from another. It passes each stored string
 * through esc, copies the list entries into the list fields, then builds the whole page in one
 * StringBuilder, skipping empty sections, and loads it. A floating button opens a menu: download,
 * email and share check storage permission and hand the WebView and the first external files
 * directory to a Downloadandshare helper. Unless the int stored under "key" equals 2, the screen
 * shows and reloads an interstitial held in a MainPage static field and loads an adaptive banner.
 */
package talrenix.pk.resumemaker.resumes;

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
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import static talrenix.pk.resumemaker.utils.HtmlText.esc;

public class ResumeTwo extends AppCompatActivity {
/**
 * Filled once in onCreate, with one entry per storage volume. The download, email and share
 * buttons only ever use element 0.
 */
File directory[];
    FloatingActionButton fab, downloadfab, emailfab, sharefab, videofab;
    /**
     * True while the action buttons are slid out. Only showFABMenu and closeFABMenu change it; the
     * main button's listener and onBackPressed read it to decide whether to open or close the
     * menu.
     */
    boolean isFABOpen = false;
    Downloadandshare downloadandshare = new Downloadandshare();
    WebView webView;
    private AdView mAdView;
    SharedPreferences sharedPreferences;
    /**
     * Read once in onCreate from the default preferences under "key", with 0 as the default. When
     * it equals 2, no interstitial or banner is loaded or shown. The same value is passed on to
     * the helper's email and share calls.
     */
    int savedValue;
    /***
     * Section titles
     * */
    static String PersonalInfoTitle, ObjectivesTitle, ReferenceTitle, InterestsTitle, ExperienceTitle, ProjectsTitle, AchievementsTitle, QualificationsTitle;


    /***
     * Lists...
     * */
    private List<Experience> experiences = new ArrayList<>();
    /**
     * These lists start empty and are only appended to in onCreate, each with escaped copies of
     * the stored entries, so they hold this screen's data for the page it builds.
     */
    private List<ManagmentSkills> managmentSkillss = new ArrayList<>();
    private List<TechniqalSkills> technicalskills = new ArrayList<>();
    private List<Qualification> qualifications = new ArrayList<>();
    private List<Interests> interestsList = new ArrayList<>();
    private List<Projects> projectsArrayList = new ArrayList<>();
    private List<Achievemnts> achievemntsArrayList = new ArrayList<>();
    private List<Languages> languagesArrayList = new ArrayList<>();
    private List<Referance> referanceArrayList = new ArrayList<>();

    /**
     * When enabled, the first parenthesised part of the user agent is swapped for a desktop Linux
     * platform, and the wide viewport and overview mode are switched on. For example, "Mozilla/5.0
     * (Linux; Android 13; X) AppleWebKit..." becomes "Mozilla/5.0 (X11; Linux x86_64)
     * AppleWebKit...". When disabled, the agent is set to null, which the WebView treats as a
     * request for its default agent.
     */
    public void setDesktopMode(final WebView webView, boolean enabled) {
        String newUserAgent = webView.getSettings().getUserAgentString();
        if (enabled) {
            try {
                String ua = webView.getSettings().getUserAgentString();
                // The substring runs from the first "(" through the first ")" inclusive. If either
                // bracket is absent, indexOf gives -1 and substring throws. The catch below then
                // leaves newUserAgent at the unchanged current agent.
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
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        // onCreate calls this before it loads the HTML, so the later loadDataWithBaseURL renders
        // with these settings already in place.
        webView.reload();
    }
   /**
    * Kept so the anonymous click listeners can pass the activity to Toast and the helper, since
    * "this" inside them means the listener.
    */
   Activity activity = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_two);
        // The folder is a DCIM "ResumeMaker" subfolder inside the app's own external files area,
        // which is why the permission check treats Android 13 and later as needing no storage
        // permission.
        directory = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DCIM + "/ResumeMaker/");
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        savedValue = sharedPreferences.getInt("key", 0);
        // A preloaded interstitial is shown at most once: the shared field is cleared right after
        // show, so it cannot be shown a second time. The next load is then started, which refills
        // the field when it succeeds. If nothing is preloaded, only the load is started.
        if (savedValue != 2) {
            if (MainPage.interstial_id_webiew != null) {
                MainPage.interstial_id_webiew.show(ResumeTwo.this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();
            } else {
                InitWebViewAds();
            }
            // The banner view is created in code and placed in the adView frame. loadBanner gives
            // it a size that fits the screen width before requesting an ad.
            FrameLayout adContainerView = findViewById(R.id.adView);
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banner_id_webview));
            adContainerView.addView(mAdView);
            loadBanner(mAdView);
        }
        // These lookups must follow setContentView, or findViewById returns null and the listener
        // setup below fails.
        fab = (FloatingActionButton) findViewById(R.id.fab);
        downloadfab = (FloatingActionButton) findViewById(R.id.downloadfab);
        emailfab = (FloatingActionButton) findViewById(R.id.emailfab);
        sharefab = (FloatingActionButton) findViewById(R.id.sharefab);
        videofab = (FloatingActionButton) findViewById(R.id.videofab);
        // Opens a fixed video address through ACTION_VIEW, so the system picks whichever app
        // handles it.
        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo"));
                startActivity(intent);
            }
        });
        webView = findViewById(R.id.webView);
        // The section heading overrides live in this preferences file. A non-empty stored string
        // replaces the built-in English heading after passing through esc, while an empty or
        // missing one keeps the default. The titles are static, so each onCreate reassigns them.
        AppSettings.textchangeSharedPreferences = getSharedPreferences("textchangeprefs", 0);
        AppSettings.textchangeSharedPreferences.edit();

        /***
         * set Default Header According to Shared prefs
         * */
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
        // Achievements uses the key "achichangetextPref", unlike the other headings' fuller names.
        if (!AppSettings.textchangeSharedPreferences.getString("achichangetextPref", "").isEmpty()) {
            AchievementsTitle = esc(AppSettings.textchangeSharedPreferences.getString("achichangetextPref", ""));
        } else {
            AchievementsTitle = "Achievements";
        }


        // Toggles the menu, so repeated taps alternate between slide-out and slide-back.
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


        // A download first tags the push-notification user with a RESUMETWO pair through
        // OneSignal. It then repeats the interstitial show-and-reload step from onCreate, and only
        // then checks permission. When permission is missing, isStoragePermissionGranted has
        // already asked for it, so the user has to tap again after granting.
        downloadfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject tags = new JSONObject();
                try {
                    tags.put("RESUMETWO", "RESUMETWO");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                OneSignal.sendTags(tags);
                if (savedValue != 2) {
                    if (MainPage.interstial_id_webiew != null) {
                        MainPage.interstial_id_webiew.show(ResumeTwo.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();
                    } else {
                        InitWebViewAds();
                    }
                }

                if (isStoragePermissionGranted()) {
                    // The helper prints the current WebView page into the first external files
                    // directory, so the page must have finished loading for the output to hold the
                    // resume.
                    downloadandshare.createWebPrintJob(directory[0],activity, webView);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();
                }


            }
        });
        // Email and share follow the same permission gate as download but skip the tag and the
        // interstitial, passing savedValue to the helper instead.
        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStoragePermissionGranted()) {
                    downloadandshare.emailfab(directory[0],activity, webView,savedValue);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Email Resume", Toast.LENGTH_LONG).show();
                }
            }
        });
        sharefab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStoragePermissionGranted()) {
                    downloadandshare.sharefab(directory[0],activity, webView,savedValue);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Share Resume", Toast.LENGTH_LONG).show();
                }
            }
        });

        /***
         * Personal Info
         * */
        TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, 0);
        TemplateCatagory.personalInfoSharedPreferences.edit();
        // Each personal field defaults to "" and is passed through esc before use. An empty result
        // later means that line or section is left out of the page.
        String personalInfoStringkey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nameKey", ""));
        String fatherName = esc(TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey", ""));
        String dateOfBirth = esc(TemplateCatagory.personalInfoSharedPreferences.getString("dobKey", ""));
        String address = esc(TemplateCatagory.personalInfoSharedPreferences.getString("addressKey", ""));
        String nationality = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey", ""));
        String nic = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nicKey", ""));
        String maritalStatus = esc(TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey", ""));
        String religion = esc(TemplateCatagory.personalInfoSharedPreferences.getString("religionKey", ""));
        String phone = esc(TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey", ""));
        String email = esc(TemplateCatagory.personalInfoSharedPreferences.getString("emailKey", ""));
        String website = esc(TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey", ""));
        String objective = esc(TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey", ""));
        // Each list is stored as JSON text. A TypeToken is used so Gson knows the element type of
        // the generic List. Gson returns null for an empty string, so the null check covers the
        // case where nothing was ever saved.
        Gson gsonExperience = new Gson();
        String jsonExperience = TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", "");
        java.lang.reflect.Type toptype = new TypeToken<List<Experience>>() {
        }.getType();
        List<Experience> experienceList = gsonExperience.fromJson(jsonExperience, toptype);
        if (experienceList != null) {
            for (int i = 0; i < experienceList.size(); i++) {
                // Each entry is rebuilt with every text field passed through esc, so the HTML
                // below uses only escaped values.
                Experience experience = new Experience(esc(experienceList.get(i).getCompanyname()), esc(experienceList.get(i).getDesignation()), esc(experienceList.get(i).getStartDate()), esc(experienceList.get(i).getEndDate()), esc(experienceList.get(i).getJobDescription()));
                experiences.add(experience);
            }
        }


        // Management skills follow the same JSON-to-escaped-list pattern, one text field per
        // entry.
        Gson gsonmanagmentskill = new Gson();
        String jsonmanagmentskillsKey = TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", "");
        java.lang.reflect.Type toptypemanagmentSkillsKey = new TypeToken<List<ManagmentSkills>>() {
        }.getType();
        List<ManagmentSkills> managmentSkillsList = gsonmanagmentskill.fromJson(jsonmanagmentskillsKey, toptypemanagmentSkillsKey);
        if (managmentSkillsList != null) {
            for (int i = 0; i < managmentSkillsList.size(); i++) {
                ManagmentSkills managmentSkills = new ManagmentSkills(esc(managmentSkillsList.get(i).getManagmentskill()));
                managmentSkillss.add(managmentSkills);
            }
        }

        // Qualifications keep degree, institute, start date and end date, all escaped.
        Gson gsonQualification = new Gson();
        String jsonQualificaitionKey = TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", "");
        java.lang.reflect.Type identifierqualification = new TypeToken<List<Qualification>>() {
        }.getType();
        List<Qualification> qualificationList = gsonQualification.fromJson(jsonQualificaitionKey, identifierqualification);
        if (qualificationList != null) {
            for (int i = 0; i < qualificationList.size(); i++) {
                Qualification qualification = new Qualification(esc(qualificationList.get(i).getDegreeName()), esc(qualificationList.get(i).getInstituteName()), esc(qualificationList.get(i).getStartDate()), esc(qualificationList.get(i).getEndDate()));
                qualifications.add(qualification);
            }
        }


        // Technical skills keep both the name and the percentage, but the page below prints only
        // the name.
        Gson gsontechnicalskill = new Gson();
        String jsonTechnicalSkillKey = TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", "");
        java.lang.reflect.Type identifiertechnicalskill = new TypeToken<List<TechniqalSkills>>() {
        }.getType();
        List<TechniqalSkills> techniqalSkills = gsontechnicalskill.fromJson(jsonTechnicalSkillKey, identifiertechnicalskill);
        if (techniqalSkills != null) {
            for (int i = 0; i < techniqalSkills.size(); i++) {
                TechniqalSkills technicalskill = new TechniqalSkills(esc(techniqalSkills.get(i).gettechniqalskill()), esc(techniqalSkills.get(i).getSkillpercentage()));
                technicalskills.add(technicalskill);
            }
        }
        /***
         * Interests Json convert to List
         * */
        Gson gsonInterest = new Gson();
        // Interests are a single-field list stored under "interestKey".
        String jsonInterestKey = TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", "");
        java.lang.reflect.Type identifierInterestKey = new TypeToken<List<Interests>>() {
        }.getType();
        List<Interests> interestsKeyList = gsonInterest.fromJson(jsonInterestKey, identifierInterestKey);
        if (interestsKeyList != null) {
            for (int i = 0; i < interestsKeyList.size(); i++) {
                Interests interests = new Interests(esc(interestsKeyList.get(i).getinterestname()));
                interestsList.add(interests);
            }
        }


        /***
         * ProjectsKey Json convert to List
         * */
        Gson gsonprojects = new Gson();
        // Projects keep five escaped fields. The URL and description are checked for emptiness
        // when the page is built.
        String jsonProjectsKey = TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", "");
        Type identifierProjectsKey = new TypeToken<List<Projects>>() {
        }.getType();
        final List<Projects> ProjectsKeyList = gsonprojects.fromJson(jsonProjectsKey, identifierProjectsKey);
        if (ProjectsKeyList != null) {
            for (int i = 0; i < ProjectsKeyList.size(); i++) {
                Projects Projects = new Projects(esc(ProjectsKeyList.get(i).getProjectName()), esc(ProjectsKeyList.get(i).getProjectDescription()), esc(ProjectsKeyList.get(i).getStartDate()), esc(ProjectsKeyList.get(i).getEndDate()), esc(ProjectsKeyList.get(i).getProjectUrl()));
                projectsArrayList.add(Projects);
            }
        }

        /***
         * AchiKey Json convert to List
         * */
        Gson achievementsGson = new Gson();
        // Achievements keep title, date, organisation and description. The description decides
        // whether a bullet list is added.
        String jsonachievementsKey = TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", "");
        Type identifiertachievementsKey = new TypeToken<List<Achievemnts>>() {
        }.getType();
        final List<Achievemnts> achievemntsList = achievementsGson.fromJson(jsonachievementsKey, identifiertachievementsKey);
        if (achievemntsList != null) {
            for (int i = 0; i < achievemntsList.size(); i++) {
                Achievemnts achievemnts = new Achievemnts(esc(achievemntsList.get(i).getAchiTitle()), esc(achievemntsList.get(i).getAchiDate()), esc(achievemntsList.get(i).getAchiOriginization()), esc(achievemntsList.get(i).getAchiDesc()));
                achievemntsArrayList.add(achievemnts);
            }
        }
        // Languages keep the language and its expertise level, and only the language is printed
        // below.
        Gson gsonLanguages = new Gson();
        String jsonlanguageKey = TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", "");
        Type identifierlanguageKey = new TypeToken<List<Languages>>() {
        }.getType();
        final List<Languages> languageslist = gsonLanguages.fromJson(jsonlanguageKey, identifierlanguageKey);
        if (languageslist != null) {
            for (int i = 0; i < languageslist.size(); i++) {
                Languages languages = new Languages(esc(languageslist.get(i).getLanguage()), esc(languageslist.get(i).getExperties()));
                languagesArrayList.add(languages);
            }
        }

        // References keep five escaped fields, printed in a fixed order unless
        // TemplateCatagory.demand replaces them.
        Gson gsonReferance = new Gson();
        String jsonReferanceKey = TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", "");
        Type identifierReferanceKey = new TypeToken<List<Referance>>() {
        }.getType();
        final List<Referance> referancesList = gsonReferance.fromJson(jsonReferanceKey, identifierReferanceKey);
        if (referancesList != null) {
            for (int i = 0; i < referancesList.size(); i++) {
                Referance referance = new Referance(esc(referancesList.get(i).getReferanceName()), esc(referancesList.get(i).getRaferanceDesignation()), esc(referancesList.get(i).getReferancePhone()), esc(referancesList.get(i).getReferanceEmail()), esc(referancesList.get(i).getReferanceOrginization()));
                referanceArrayList.add(referance);
            }
        }
        // The whole page is assembled as one string and loaded at the end. setDesktopMode runs
        // first so the page is laid out at desktop width.
        StringBuilder rows = new StringBuilder();
        setDesktopMode(webView, true);
        // Markup goes through String.format. User values only enter as %s arguments, so a % typed
        // by the user is printed as is, while a literal % added to a template string would be read
        // as a format code.
        rows.append(String.format("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n" +
                "<html xmlns=\"http://www.w3.org/1999/xhtml\">\n" +
                "<head>\n" +
                "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />\n" +
                "<title>Resume</title>\n" +
                "<link type=\"text/css\" rel=\"stylesheet\" href=\"file:///android_asset/resumeTwo/blue.css\" />\n" +
                "\n" +
                "<!--[if IE 7]>\n" +
                "<link href=\"css/ie7.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                "<![endif]-->\n" +
                "<!--[if IE 6]>\n" +
                "<link href=\"css/ie6.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                "<![endif]-->\n" +
                "</head><body>" +
                "<div id=\"paper\">" +
                "<div class=\"paper-top\"></div>" +
                "<div id=\"paper-mid\"><div class=\"entry\">"));
        if (TemplateCatagory.profilepictirepath != null) {
            rows.append(String.format("<img class=\"portrait\" src=\"%s\" alt=\"John Smith\" />", "file:///" + TemplateCatagory.profilepictirepath));
        }
        try {
            // This opens the list that the contact items below go into. It stays open until the
            // closing markup that follows them.
            rows.append(String.format("<div class=\"self\">\n" +
                    "<h1 class=\"name\">%s<br /></h1>\n" +
                    "<ul>", personalInfoStringkey));
        } catch (IndexOutOfBoundsException e) {
            Log.d("exception", e.getMessage());
        }
        // Address and website are optional items, but the mail and phone items are always written,
        // even with empty text.
        if (!address.isEmpty()) {
            rows.append(String.format("<li class=\"ad\"><img src=\"file:///android_asset/resumeTwo/images/icn-ad.gif\"><span style=\"margin-left:4px;\">%s</span></li>\n", address));
        }
        rows.append(String.format("<li class=\"mail\"><img src=\"file:///android_asset/resumeTwo/images/icn-mail.gif\"><span style=\"margin-left:4px;\">%s</span></li>\n" +
                "<li class=\"tel\"><img src=\"file:///android_asset/resumeTwo/images/icn-tel.gif\"><span style=\"margin-left:4px;\">%s</span></li>\n", email, phone));
        if (!website.isEmpty()) {
            rows.append(String.format("<li class=\"web\"><img src=\"file:///android_asset/resumeTwo/images/icn-web.gif\"><span style=\"margin-left:4px;\">%s</span></li>\n", website));
        }

        // Closes the contact list, the self block and the first entry. The paper-mid wrapper
        // opened in the head stays open until the final append.
        rows.append(String.format("</ul>" +
                "</div>" +
                "</div>"));
        /***
         * Check For Objectives
         * */
        if (!objective.isEmpty()) {
            // The objective section appears only when the objective text is non-empty, headed by
            // the possibly customised ObjectivesTitle.
            rows.append(String.format("<div class=\"entry\">" +
                    "<h2>%s</h2>" +
                    "<p>%s</p>"
                    + "</div>", ObjectivesTitle, objective));
        }


        /***
         * Qualification
         * */
        if (qualifications.size() != 0) {
            // Each qualification prints its dates as the heading, then the institute with the
            // degree in italics. For example, start "2015" and end "2019" give "<h3>2015 -
            // 2019</h3>".
            rows.append(String.format("<div class=\"entry\"><h2>%s</h2>", QualificationsTitle));
            for (Qualification qualification : qualifications) {
                rows.append(String.format("<div class=\"content\">" +
                                "<h3>%s - %s</h3>" +
                                "<p>%s<br /><em>%s</em></p>" +
                                "</div>",
                        qualification.getStartDate(), qualification.getEndDate(), qualification.getInstituteName(), qualification.getDegreeName()));
            }
            rows.append(String.format("</div>\n"));
        }
        /***
         * Experience
         * */
        if (experiences.size() != 0) {
            // Each experience opens a content block that stays unclosed after this append. Both
            // branches below close it, and only one adds the description as a single bullet.
            rows.append(String.format("<div class=\"entry\"><h2>%s</h2>", ExperienceTitle));
            for (Experience experience : experiences) {
                rows.append(String.format("<div class=\"content\">" +
                                "<h3>%s - %s</h3>" +
                                "<p>%s<br />" +
                                "<em>%s</em>" +
                                "</p>", experience.getStartDate(), experience.getEndDate(), experience.getCompanyname(), experience.getDesignation()
                ));

                if (!experience.getJobDescription().isEmpty()){
                    rows.append(String.format("<ul class=\"info\">" +
                            "<li>%s</li>" +
                            "</ul>" +
                            "</div>", experience.getJobDescription()));
                } else {
                    rows.append("</div>");
                }


            }
            rows.append(String.format("</div>"));
        }

        /***
         * Skills
         * */
        if (technicalskills.size() != 0 || managmentSkillss.size() != 0|| languagesArrayList.size()!=0) {
            // The outer test is true when at least one of the three lists has entries, so the
            // SKILLS entry always holds at least one sub-block. Its heading is fixed text, not one
            // of the preference titles.
            rows.append(String.format("<div class=\"entry\">" +
                    "<h2>SKILLS</h2>"));
            if (technicalskills.size() != 0) {
                rows.append(String.format("<div class=\"content\"><h3>Technical Skills</h3><ul class=\"skills\">"));
                for (TechniqalSkills techniqalSkill : technicalskills) {
                    // Only the skill name is printed here.
                    rows.append(String.format("<li>%s</li>\n", techniqalSkill.gettechniqalskill()));
                }

                rows.append(String.format("</ul></div>"));
            }

            if (managmentSkillss.size() != 0) {
                rows.append(String.format("<div class=\"content\"><h3>Management Skills</h3><ul class=\"skills\">"));
                for (ManagmentSkills tmanagmentSkillss : managmentSkillss) {
                    // Management skills get their own sub-block with the same list markup as
                    // technical skills.
                    rows.append(String.format("<li>%s</li>\n", tmanagmentSkillss.getManagmentskill()));
                }

                rows.append(String.format("</ul></div>"));
            }

            if (languagesArrayList.size() != 0) {
                rows.append(String.format("<div class=\"content\"><h3>Languages</h3><ul class=\"skills\">"));
                for (Languages languages : languagesArrayList) {
                    // Only the language name is printed here; its expertise level is not used.
                    rows.append(String.format("<li>%s</li>\n", languages.getLanguage()));
                }

                rows.append(String.format("</ul></div>"));
            }
            rows.append(String.format("</div>"));
        }
        /***
         * Projects
         * */

        if (projectsArrayList.size() != 0) {
            // For each project, the paragraph opened here is closed in both URL branches, and the
            // content block is closed in both description branches. Together they keep the markup
            // balanced whether the URL or description is empty.
            rows.append(String.format("<div class=\"entry\"><h2>%s</h2>", ProjectsTitle));
            for (Projects projects : projectsArrayList) {
                rows.append(String.format("<div class=\"content\">" +
                                "<h3>%s - %s</h3>" +
                                "<p>%s<br />",  projects.getStartDate(), projects.getEndDate(),projects.getProjectName()
                ));
                if (!projects.getProjectUrl().isEmpty()){
                    rows.append(String.format("<em>%s</em></p>", projects.getProjectUrl()));
                } else {
                    rows.append("</p>");
                }
                if(!projects.getProjectDescription().isEmpty()){
                    rows.append(String.format("<ul class=\"info\">" +
                            "<li>%s</li>" +
                            "</ul>" +
                            "</div>", projects.getProjectDescription()));
                } else {
                    rows.append("</div>");
                }

            }
            rows.append(String.format("</div>"));
        }
        /***
         * Achievements
         * */
        if (achievemntsArrayList.size()!=0){
            // Achievements use the date as the heading, then the title and organisation. The
            // description adds a bullet only when it is non-empty.
            rows.append(String.format("<div class=\"entry\"><h2>%s</h2>", AchievementsTitle));
            for (Achievemnts achievemnts : achievemntsArrayList) {
                rows.append(String.format("<div class=\"content\">" +
                                "<h3>%s</h3>" +
                                "<p>%s<br /><em>%s</em></p>",achievemnts.getAchiDate(), achievemnts.getAchiTitle()
                        , achievemnts.getAchiOriginization()
                ));
                if(!achievemnts.getAchiDesc().isEmpty()){
                    rows.append( String.format("<ul class=\"info\">" +
                            "<li>%s</li>" +
                            "</ul>" +
                            "</div>", achievemnts.getAchiDesc()));
                } else {
                    rows.append("</div>");
                }

            }
            rows.append(String.format("</div>"));
        }

        /***
         * Interests
         * */
        if (interestsList.size()!=0){
            // Interests print as a single bullet list under the possibly customised heading.
            rows.append(String.format("<div class=\"entry\"><h2>%s</h2>", InterestsTitle));
            if (interestsList.size() != 0) {
                rows.append(String.format("<div class=\"content\"><ul class=\"skills\">"));
                for (Interests interests : interestsList) {
                    rows.append(String.format("<li>%s</li>\n", interests.getinterestname()));
                }
                rows.append(String.format("</ul></div>"));
            }
            rows.append(String.format("</div>"));
        }

        // The personal section appears when any of the six fields has text, and each item is
        // written only for a non-empty field. For example, if only date of birth and nationality
        // are filled, the section holds exactly those two items.
        if (!fatherName.isEmpty() || !dateOfBirth.isEmpty() || !nic.isEmpty() || !nationality.isEmpty() || !maritalStatus.isEmpty() || !religion.isEmpty()) {
            rows.append(String.format("<div class=\"entry\">" +
                    "<h2 style=\"line-height: 1;\">%s</h2>", PersonalInfoTitle));
            rows.append(String.format("<div class=\"content\"><div class=\"personaldiv\"></div><ul class=\"personalinfo\">"));
            if (!fatherName.isEmpty()) {
                rows.append(String.format("<li><span style=\"font-weight:bold;\">Father Name:</span> </br>%s</li>\n", fatherName));
            }
            if (!dateOfBirth.isEmpty()) {
                rows.append(String.format("<li><span style=\"font-weight:bold;\">Date Of Birth:</span> </br>%s</li>\n", dateOfBirth));
            }
            if (!nic.isEmpty()) {
                rows.append(String.format("<li><span style=\"font-weight:bold;\">CNIC:</span> </br>%s</li>\n", nic));
            }
            if (!nationality.isEmpty()) {
                rows.append(String.format("<li><span style=\"font-weight:bold;\">Nationality:</span> </br>%s</li>\n", nationality));
            }

            if (!maritalStatus.isEmpty()) {
                rows.append(String.format("<li><span style=\"font-weight:bold;\">Marital Status:</span> </br>%s</li>\n", maritalStatus));
            }
            if (!religion.isEmpty()) {
                rows.append(String.format("<li><span style=\"font-weight:bold;\">Religion:</span> </br>%s</li>\n", religion));
            }
            rows.append(String.format("</ul></div>"));
            rows.append(String.format("</div>"));
        }



        /***
         * References
         * */

        if (TemplateCatagory.demand == true || referanceArrayList.size() != 0) {
            rows.append(String.format("<div class=\"entry\">" +
                    "<h2 style=\"line-height: 1;\">%s</h2>", ReferenceTitle));
        }
        // When TemplateCatagory.demand is true, the saved references are replaced by a fixed
        // "Request On Demand" line. The References heading is written in both cases, but left out
        // when demand is false and the list is empty.
        if (TemplateCatagory.demand == false) {
            // Each reference prints five paragraphs in a fixed order: name, designation, phone,
            // email and organisation. Empty fields still produce empty paragraphs.
            for (Referance referance : referanceArrayList) {
                rows.append(String.format("<div class=\"content\"><h3>%s</h3>\n" +
                        "<p>%s</p>\n" +
                        "<p>%s</p>" +
                        "<p>%s</p>\n" +
                        "<p>%s</p>"

                                + "</div>",
                        referance.getReferanceName(),
                        referance.getRaferanceDesignation(),
                        referance.getReferancePhone(),
                        referance.getReferanceEmail(),
                        referance.getReferanceOrginization()
                ));

            }
        } else if (TemplateCatagory.demand == true) {
            rows.append(String.format("<div>" +
                    "<p>Request On Demand</p>\n" +
                    "</div>"));
        }


        // This closes the references entry, when it was written, and the page wrapper, then adds the
        // paper bottom and ends the document.
        if (TemplateCatagory.demand == true || referanceArrayList.size() != 0) {
            rows.append(String.format("</div>\n"));
        }
        rows.append(String.format("</div>\n" +
                "<div class=\"paper-bottom\"></div>" +
                "</div>\n" +
                "</body>\n" +
                "</html>"));
        webView.loadDataWithBaseURL("file:///", rows.toString(), "text/html", "utf-8", null);
    }

    /**
     * Each button is moved up by a larger dimension, so they stack above the main button in the
     * order download, email, share, video. A negative translationY moves a view up.
     */
    private void showFABMenu() {
        isFABOpen = true;
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));
    }

    /**
     * Setting translationY back to 0 returns each button to its layout position behind the main
     * button.
     */
    private void closeFABMenu() {
        isFABOpen = false;
        downloadfab.animate().translationY(0);
        emailfab.animate().translationY(0);
        sharefab.animate().translationY(0);
        videofab.animate().translationY(0);
    }

    /**
     * While the menu is open, back only closes it; the next back press leaves the screen.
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
        // mAdView stays null when savedValue is 2, because the banner is only created inside the
        // ad block in onCreate.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Only Android 6 through 12 get the runtime check. When permission is missing, the request is
     * fired with request code 1 and false is returned at once, because the user's answer arrives
     * later.
     */
    public boolean isStoragePermissionGranted() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted", "Permission is granted");
                return true;
            } else {

                Log.v("Revoked", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation, and the app folder needs none from sdk 33

            Log.v("Granted", "Permission is granted");
            return true;
        }


    }

    /**
     * The adaptive size has to be set on the view before loadAd is called.
     */
    private void loadBanner(AdView mAdView2) {
        AdRequest adRequest =
                new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        mAdView2.setAdSize(adSize);

        // Start loading the ad in the background.
        mAdView2.loadAd(adRequest);
    }

    /**
     * The width in dp is the screen width in pixels divided by the density, truncated. For
     * example, 1080 px at density 2.75 gives 392.7, which becomes 392.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The load runs asynchronously and does not show anything. On success the ad is parked in the
     * MainPage static field for the next show call on any screen that checks it, and on failure
     * the field is set to null so those checks skip showing.
     */
    private void InitWebViewAds(){
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(ResumeTwo.this, getString(R.string.interstial_id_webiew), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {

                        MainPage.interstial_id_webiew = interstitialAd;
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        MainPage.interstial_id_webiew = null;
                    }
                });

    }

}
