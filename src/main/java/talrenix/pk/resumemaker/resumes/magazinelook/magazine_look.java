/*
 * Builds a one-page résumé as an HTML string from values kept in shared preferences and shows it
 * in a WebView, with a floating button menu for download, email and share. onCreate first handles
 * ads and button wiring. It then reads the custom section titles and the personal fields, parses
 * each stored JSON list with Gson into model objects whose text passes through esc, and appends
 * HTML sections in a fixed order before loading the result. The export buttons give the same
 * WebView and the first app-specific DCIM directory to Downloadandshare, after a storage
 * permission check. Unless the stored "key" value is 2, a banner and interstitial ads are shown;
 * the interstitial is cached in a static field on MainPage, which InitWebViewAds refills.
 */
package talrenix.pk.resumemaker.resumes.magazinelook;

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

/**
 * Activity whose page content is built once, in onCreate. The static title fields are shared by
 * every instance and are overwritten each time onCreate runs.
 */
public class magazine_look extends Activity {
    /**
     * Shows the generated page and is the view handed to Downloadandshare for all three export
     * actions.
     */
    WebView webView;
    /**
     * True while the four action buttons are slid out; read by the main button and by
     * onBackPressed to decide whether to open or close.
     */
    boolean isFABOpen = false;
    /**
     * fab toggles the menu; the other four buttons are the ones moved by showFABMenu and
     * closeFABMenu.
     */
    FloatingActionButton fab, downloadfab, emailfab, sharefab, videofab;
    /**
     * One helper per activity instance, shared by the download, email and share listeners.
     */
    Downloadandshare downloadandshare = new Downloadandshare();
    /**
     * Reference to this activity for use inside anonymous listeners, where this would name the
     * listener object instead.
     */
    Activity activity = this;
    /**
     * Created only when savedValue is not 2, so it can stay null; onDestroy checks for that before
     * destroying it.
     */
    private AdView mAdView;
    int i = 0;
    /**
     * Default preferences, read once in onCreate only to get savedValue.
     */
    SharedPreferences sharedPreferences;
    /**
     * Value stored under "key", defaulting to 0 when absent; 2 skips every ad in this screen, and
     * the value is also passed on to the email and share helpers.
     */
    int savedValue;
    /**
     * App-specific external directories for the DCIM subpath, one entry per storage volume; only
     * index 0 is used as the export target.
     */
    File directory[];


    /**
     * Filled in onCreate with copies of the stored entries whose strings have already been
     * escaped, so the HTML builder inserts getter values directly.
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
     * Section headings used in the page, set in onCreate either from user text in the
     * textchangeprefs store, escaped, or from fixed defaults.
     */
    static String ObjectivesTitle,QualificationsTitle,InterestsTitle,ProjectsTitle,AchievementsTitle,PersonalInfoTitle,ExperienceTitle,ReferenceTitle;

    // Swaps the platform part of the user agent so pages render in desktop layout; disabling restores the default agent.
    public void setDesktopMode(WebView webView, boolean enabled) {
        // Starts as the current agent, so if the substring step below throws, the agent is set
        // back to itself and nothing changes.
        String newUserAgent = webView.getSettings().getUserAgentString();

        if (enabled) {
            try {
                String ua = webView.getSettings().getUserAgentString();
                // Takes the first parenthesised group of the agent, e.g. "Mozilla/5.0 (Linux;
                // Android; X) AppleWebKit" yields "(Linux; Android; X)". With no parenthesis
                // indexOf returns -1, substring(-1, 0) throws, and the catch leaves the agent
                // unchanged.
                String androidOSString = webView.getSettings().getUserAgentString().substring(ua.indexOf("("), ua.indexOf(")") + 1);
                // replace swaps every occurrence of that group for the desktop platform text, so
                // the rest of the agent stays as it was.
                newUserAgent = webView.getSettings().getUserAgentString().replace(androidOSString, "(X11; Linux x86_64)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A null agent makes the WebView return to its built-in default agent string.
            newUserAgent = null;
        }

        webView.getSettings().setUserAgentString(newUserAgent);
        // Wide viewport and overview mode follow the flag, so the desktop setting lays out at the
        // page's own width and zooms out to fit it on screen.
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        // Applied whatever the flag; file access lets the page load the profile picture through
        // its file URL.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setInitialScale(-50);
        // Reload applies the new agent to whatever is already loaded; onCreate calls this before
        // the résumé is loaded, so here it only reloads the blank view.
        webView.reload();
    }

    /**
     * Does all of the screen's work in one pass: tag, ads, button wiring, reading stored data and
     * building the page. The HTML is built only here, so stored changes show only when the
     * activity is created again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide the ad container, the five buttons and the WebView looked up
        // below by their ids.
        setContentView(R.layout.activity_resume_one);

        // Marks in OneSignal that this template was opened; put only throws for invalid names, so
        // the catch just logs.
        JSONObject property =  new JSONObject();
        try {
            property.put("MAGAZINELOOK","MAGAZINELOOK");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OneSignal.sendTags(property);

        // Resolved once here and reused by every export click; an empty array would make the
        // directory[0] reads below throw.
        directory = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DCIM + "/ResumeMaker/");

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        savedValue = sharedPreferences.getInt("key", 0);
        // Every ad step sits inside this check, so when the stored value is 2 neither interstitial
        // nor banner is created.
        if (savedValue != 2) {
            FrameLayout adContainerView = findViewById(R.id.adView);
            // A cached interstitial is shown once and the field is cleared so it cannot be shown
            // twice; a new load is started in both branches so the field is refilled for the next
            // show.
            if (MainPage.interstial_id_webiew != null) {
                MainPage.interstial_id_webiew.show(this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();
            } else {
                InitWebViewAds();
            }


            // The banner is created in code, added to the container from the layout, then sized to
            // the screen width by loadBanner before its request goes out.
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banner_id_webview));
            adContainerView.addView(mAdView);
            loadBanner(mAdView);

        }

        fab = findViewById(R.id.fab);
        downloadfab = findViewById(R.id.downloadfab);
        emailfab = findViewById(R.id.emailfab);
        sharefab = findViewById(R.id.sharefab);
        videofab = findViewById(R.id.videofab);
        webView = findViewById(R.id.webView);

        // Custom titles come from a separate private store that AppSettings keeps in a static
        // field; an empty or missing value keeps the default heading.
        AppSettings.textchangeSharedPreferences=getSharedPreferences("textchangeprefs",MODE_PRIVATE);
        AppSettings.textchangeSharedPreferences.edit();

        // Example: a stored "Career Goal" is escaped and becomes the objectives heading, while an
        // empty string leaves it as "Objectives". The seven checks that follow use the same rule
        // with their own keys.
        if(!AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref","").isEmpty()) {
            ObjectivesTitle =  esc(AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref",""));
        } else {
            ObjectivesTitle = "Objectives";
        }
        if(!AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref","").isEmpty()) {
            QualificationsTitle =  esc(AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref",""));
        } else {
            QualificationsTitle = "Qualifications";
        } if(!AppSettings.textchangeSharedPreferences.getString("interestschangetextPref","").isEmpty()) {
            InterestsTitle =  esc(AppSettings.textchangeSharedPreferences.getString("interestschangetextPref",""));
        } else {
            InterestsTitle = "Interests";
        } if(!AppSettings.textchangeSharedPreferences.getString("projectschangetextPref","").isEmpty()) {
            ProjectsTitle =  esc(AppSettings.textchangeSharedPreferences.getString("projectschangetextPref",""));
        } else {
            ProjectsTitle = "Projects";
        } if(!AppSettings.textchangeSharedPreferences.getString("personalchangetextPref","").isEmpty()) {
            PersonalInfoTitle =  esc(AppSettings.textchangeSharedPreferences.getString("personalchangetextPref",""));
        } else {
            PersonalInfoTitle = "Personal Information";
        }if(!AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref","").isEmpty()) {
            ExperienceTitle =  esc(AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref",""));
        } else {
            ExperienceTitle = "Experience";
        } if(!AppSettings.textchangeSharedPreferences.getString("referencechangetextPref","").isEmpty()) {
            ReferenceTitle =  esc(AppSettings.textchangeSharedPreferences.getString("referencechangetextPref",""));
        } else {
            ReferenceTitle = "References";
        } if(!AppSettings.textchangeSharedPreferences.getString("achichangetextPref","").isEmpty()) {
            AchievementsTitle =  esc(AppSettings.textchangeSharedPreferences.getString("achichangetextPref",""));
        } else {
            AchievementsTitle = "Achievements";
        }


        // The main button only toggles the menu; the actions sit on the four buttons it slides
        // out.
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

        // Download sends its own tag and, for users who see ads, may show the cached interstitial
        // before the export starts.
        downloadfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                JSONObject property =  new JSONObject();
                try {
                    property.put("Magazinelook","Magazinelook");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                OneSignal.sendTags(property);

                // Same show-then-reload pattern as in onCreate, so a cached ad consumed here is
                // replaced for the next download.
                if (savedValue != 2) {
                    if (MainPage.interstial_id_webiew != null) {
                        MainPage.interstial_id_webiew.show(magazine_look.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();
                    } else {
                        InitWebViewAds();
                    }
                }

                // The print job targets directory[0]. When permission is missing the check also
                // raises the system request, so after granting the user must tap again.
                if (isStoragePermissionGranted()) {
                    downloadandshare.createWebPrintJob(directory[0], activity, webView);
                } else {

                    Toast.makeText(activity, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Opens a fixed video address with whatever app handles ACTION_VIEW for it.
        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo"));
                startActivity(i);
            }
        });

        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Email skips the tag and the interstitial but passes savedValue on to the helper.
                if (isStoragePermissionGranted()) {
                    downloadandshare.emailfab(directory[0], activity, webView, savedValue);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Email Resume", Toast.LENGTH_LONG).show();
                }
            }
        });

        sharefab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Share follows the same permission rule as email and also passes savedValue.
                if (isStoragePermissionGranted()) {
                    downloadandshare.sharefab(directory[0], activity, webView, savedValue);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Share Resume", Toast.LENGTH_LONG).show();
                }

            }
        });



        // Personal fields and all JSON lists come from the store named by
        // MainPage.PersonalInfoSharedPreferancekey; TemplateCatagory keeps the reference in a
        // static field.
        TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, MODE_PRIVATE);
        TemplateCatagory.personalInfoSharedPreferences.edit();

        // Each value is escaped with esc before it can reach the HTML; a missing key reads as an
        // empty string, which later checks treat as an absent field.
        String name = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nameKey", ""));
        String father = esc(TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey", ""));
        String dob = esc(TemplateCatagory.personalInfoSharedPreferences.getString("dobKey", ""));
        String address = esc(TemplateCatagory.personalInfoSharedPreferences.getString("addressKey", ""));
        String nationality = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey", ""));
        TemplateCatagory.personalInfoSharedPreferences.getString("nicKey", "");
        String maritalstatus = esc(TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey", ""));
        String religion = esc(TemplateCatagory.personalInfoSharedPreferences.getString("religionKey", ""));
        String phone = esc(TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey", ""));
        String email = esc(TemplateCatagory.personalInfoSharedPreferences.getString("emailKey", ""));
        String website = esc(TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey", ""));
        String objective = esc(TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey", ""));
        // Every list below follows the same steps: read its JSON string, parse it with a TypeToken
        // so Gson knows the element type, then copy each entry with escaped fields into the
        // matching field list.
        Gson gson = new Gson();
        String jsonExpText = TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", "");
        Type expType = new TypeToken<List<Experience>>() {
        }.getType();
        // Gson returns null for an empty string, so a missing key means no entries via the null
        // check; text that is not valid JSON would make fromJson throw instead.
        List<Experience> expList = gson.fromJson(jsonExpText, expType);

        if (expList != null) {
            for (int i = 0; i < expList.size(); i++) {
                // New objects are built rather than changing the parsed ones, so only escaped
                // copies go into the list the page is built from.
                Experience experience = new Experience(esc(expList.get(i).getCompanyname()), esc(expList.get(i).getDesignation()), esc(expList.get(i).getStartDate()), esc(expList.get(i).getEndDate()), esc(expList.get(i).getJobDescription()));
                experiences.add(experience);

            }
        }
        Gson gsonManagmentSkill = new Gson();
        String jsonManagmentText = TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", "");
        Type ManagmentSkillType = new TypeToken<List<ManagmentSkills>>() {
        }.getType();
        // Management skills hold a single text field each.
        List<ManagmentSkills> managmentSkills = gsonManagmentSkill.fromJson(jsonManagmentText, ManagmentSkillType);

        if (managmentSkills != null) {
            for (int i = 0; i < managmentSkills.size(); i++) {
                ManagmentSkills managmentSkills1 = new ManagmentSkills(esc(managmentSkills.get(i).getManagmentskill()));
                managmentSkillss.add(managmentSkills1);
            }
        }
        Gson gsonForQualification = new Gson();
        String qualification = TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", "");
        Type type = new TypeToken<List<Qualification>>() {
        }.getType();
        // Qualifications hold degree, institute, start date and end date, copied in that order.
        List<Qualification> qualificationList = gsonForQualification.fromJson(qualification, type);

        if (qualificationList != null) {
            for (int i = 0; i < qualificationList.size(); i++) {
                Qualification qualification1 = new Qualification(esc(qualificationList.get(i).getDegreeName()), esc(qualificationList.get(i).getInstituteName()), esc(qualificationList.get(i).getStartDate()), esc(qualificationList.get(i).getEndDate()));
                qualifications.add(qualification1);
            }
        }
        Gson gsonForTechnicalSkill = new Gson();
        String techniclaskill = TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", "");
        Type typetechniclaskill = new TypeToken<List<TechniqalSkills>>() {
        }.getType();
        // Technical skills pair a name with a percentage kept as text.
        List<TechniqalSkills> techniqalSkillsList = gsonForTechnicalSkill.fromJson(techniclaskill, typetechniclaskill);

        if (techniqalSkillsList != null) {
            for (int i = 0; i < techniqalSkillsList.size(); i++) {
                // The percentage stays a string; the page adds the percent sign itself when
                // writing it.
                TechniqalSkills techniqalSkills = new TechniqalSkills(esc(techniqalSkillsList.get(i).gettechniqalskill()), esc(techniqalSkillsList.get(i).getSkillpercentage()));
                technicalskills.add(techniqalSkills);
            }
        }
        Gson gsonForinterst = new Gson();
        String jsonInterestText = TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", "");
        Type interestType = new TypeToken<List<Interests>>() {
        }.getType();
        // Interests hold only a name each.
        List<Interests> interestsFromMemory = gsonForinterst.fromJson(jsonInterestText, interestType);

        if (interestsFromMemory != null) {
            for (int i = 0; i < interestsFromMemory.size(); i++) {
                Interests interests = new Interests(esc(interestsFromMemory.get(i).getinterestname()));
                interestsList.add(interests);
            }
        }
        Gson gsonForproject = new Gson();
        String jsonProjectText = TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", "");
        Type projectType = new TypeToken<List<Projects>>() {
        }.getType();
        List<Projects> projectsList = gsonForproject.fromJson(jsonProjectText, projectType);

        if (projectsList != null) {
            for (int i = 0; i < projectsList.size(); i++) {
                // Projects keep name, description, start date, end date and URL, in the order the
                // constructor takes them.
                Projects projects = new Projects(esc(projectsList.get(i).getProjectName()), esc(projectsList.get(i).getProjectDescription()), esc(projectsList.get(i).getStartDate()), esc(projectsList.get(i).getEndDate()), esc(projectsList.get(i).getProjectUrl()));
                projectsArrayList.add(projects);
            }
        }

        Gson gsonForachi = new Gson();
        String jsonachiText = TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", "");
        Type achiType = new TypeToken<List<Achievemnts>>() {
        }.getType();
        List<Achievemnts> achievemntsList = gsonForachi.fromJson(jsonachiText, achiType);

        if (achievemntsList != null) {
            for (int i = 0; i < achievemntsList.size(); i++) {
                // Achievements take title, date, organisation and description, matching the
                // getters used when the section is written.
                Achievemnts achievemnts = new Achievemnts(esc(achievemntsList.get(i).getAchiTitle()), esc(achievemntsList.get(i).getAchiDate()), esc(achievemntsList.get(i).getAchiOriginization()), esc(achievemntsList.get(i).getAchiDesc()));
                achievemntsArrayList.add(achievemnts);
            }
        }
        Gson gsonForLanguage = new Gson();
        String jsonLanguageText = TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", "");
        Type languageType = new TypeToken<List<Languages>>() {
        }.getType();
        List<Languages> languagesList = gsonForLanguage.fromJson(jsonLanguageText, languageType);

        if (languagesList != null) {
            for (int i = 0; i < languagesList.size(); i++) {
                // Each language pairs the language with its skill level text.
                Languages languages = new Languages(esc(languagesList.get(i).getLanguage()), esc(languagesList.get(i).getExperties()));
                languagesArrayList.add(languages);
            }
        }

        Gson gsonForRef = new Gson();
        String refJsonText = TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", "");
        Type RefType = new TypeToken<List<Referance>>() {
        }.getType();
        List<Referance> referances = gsonForRef.fromJson(refJsonText, RefType);

        if (referances != null) {
            for (int i = 0; i < referances.size(); i++) {
                // References take name, designation, phone, email and organisation, in the order
                // the constructor takes them.
                Referance referance = new Referance(esc(referances.get(i).getReferanceName()), esc(referances.get(i).getRaferanceDesignation()), esc(referances.get(i).getReferancePhone()), esc(referances.get(i).getReferanceEmail()), esc(referances.get(i).getReferanceOrginization()));
                referanceArrayList.add(referance);
            }
        }

        // Desktop settings are applied before the page is loaded, so the wide viewport and
        // overview mode are in place when the A4-width layout is drawn.
        setDesktopMode(webView, true);

        // All HTML goes through String.format, so every literal percent sign in the CSS is
        // doubled, e.g. "100%%" prints as "100%"; a new rule with a single % would make the format
        // call throw.
        StringBuilder sb = new StringBuilder();
        // The head holds all styling: A4 page sizing, print rules that hide no-print elements, and
        // the classes used below, such as sectionTitle, sectionContent, list, clients and
        // keySkills.
        sb.append(String.format("<html lang=\"et\" >\n" +
                "<head>\n" +
                "  <title>Jane Sample - Curriculum Vitae</title>\n" +
                "  <meta name=\"viewport\" content=\"width=device-width\" />\n" +
                "  <meta name=\"description\" content=\"Jane Sample - Curriculum Vitae\" />\n" +
                "  <meta charset=\"UTF-8\">\n" +
                "  <link rel=\"stylesheet\" href=\"https://cdnjs.cloudflare.com/ajax/libs/font-awesome/4.7.0/css/font-awesome.min.css\">\n" +
                "  <link href='https://fonts.googleapis.com/css?family=Oswald:400,700|Lato:400,300' rel='stylesheet' type='text/css'><style>\n" +
                "body {\n" +
                "  background: rgb(204,204,204); \n" +
                "}\n" +
                "\n" +
                "page {\n" +
                "  background: #fff;\n" +
                "  display: block;\n" +
                "  margin: 0 auto;\n" +
                "  margin-bottom: 5mm;\n" +
                "  margin-top: 5mm;\n" +
                "}\n" +
                "\n" +
                "page[size=\"A4\"] {  \n" +
                "  width: 210mm;\n" +
                "  height: 297mm;\n" +
                "}\n" +
                "\n" +
                "@page {\n" +
                "  size: 210mm 297mm;\n" +
                "  margin: 0; \n" +
                "\n" +
                "}\n" +
                "\n" +
                "@media print { \n" +
                "  html, body, page, {\n" +
                "    width: 210mm;\n" +
                "    height:100%%;\n" +
                "    margin: 0 !important; \n" +
                "    padding: 0 !important;\n" +
                "    overflow: hidden; \n" +
                "  }\n" +
                "\n" +
                "  .no-overflow{\n" +
                "  }\n" +
                "\n" +
                "  #Header, #Footer { \n" +
                "  }\n" +
                "\n" +
                "  button {\n" +
                "  }\n" +
                "\n" +
                "  size: A4 portrait;\n" +
                "  /* ... the rest of the rules ... */\n" +
                "}\n" +
                "\n" +
                "html,body,div,span,object,iframe,h1,h2,h3,h4,h5,h6,p,blockquote,pre,abbr,address,cite,code,del,dfn,em,img,ins,kbd,q,samp,small,strong,sub,sup,var,b,i,dl,dt,dd,ol,ul,li,fieldset,form,label,legend,table,caption,tbody,tfoot,thead,tr,th,td,article,aside,canvas,details,figcaption,figure,footer,header,hgroup,menu,nav,section,summary,time,mark,audio,video {\n" +
                "  border:0;\n" +
                "  font:inherit;\n" +
                "  font-size:100%%;\n" +
                "  margin:0;\n" +
                "  padding:0;\n" +
                "  vertical-align:baseline;\n" +
                "}\n" +
                "\n" +
                "article,aside,details,figcaption,figure,footer,header,hgroup,menu,nav,section {\n" +
                "  display:block;\n" +
                "}\n" +
                "\n" +
                "html, body {font-family: 'Lato', helvetica, arial, sans-serif; font-size: 11pt; color: #222;}\n" +
                "\n" +
                ".clear {clear: both;}\n" +
                "\n" +
                "p {\n" +
                "  line-height: 15pt;\n" +
                "  margin-bottom: 4mm;\n" +
                "  color: #444;\n" +
                "  word-break: break-word;\n" +
                "}\n" +
                "\n" +
                "a {\n" +
                "  color: #C8102E;\n" +
                "}\n" +
                "\n" +
                ".cv {\n" +
                "  width: 210mm;\n" +
                "  /*height: 297mm;*/\n" +
                "  background: #fff;\n" +
                "}\n" +
                "\n" +
                ".mainDetails {\n" +
                "  padding: 8mm 0 0 8mm;\n" +
                "  background: #fff;\n" +
                "}\n" +
                "\n" +
                "#name {\n" +
                "  float: left;\n" +
                "  text-transform: uppercase;\n" +
                "  padding: 8.5mm 0 0 7mm;\n" +
                "}\n" +
                "\n" +
                "#name h1 {\n" +
                "  font-size: 33pt;\n" +
                "  font-weight: 400;\n" +
                "  font-family: 'Oswald', Helvetica, Arial, sans-serif;\n" +
                "  line-height: 38pt;\n" +
                "  color:#C8102E;\n" +
                "  width: 150px;}\n" +
                "\n" +
                "#name h2 {\n" +
                "  font-size: 18pt;\n" +
                "  font-family: 'Oswald', Helvetica, Arial, sans-serif;\n" +
                "  line-height: 20pt;\n" +
                "}\n" +
                "\n" +
                "#mainArea, #mainAreaTwo {\n" +
                "  padding: 0 8mm;\n" +
                "}\n" +
                "\n" +
                "#headshot {\n" +
                "  width: 46mm;\n" +
                "  float: left;\n" +
                "  margin-top:10mm;\n" +
                "  margin-left:-.5mm;\n" +
                "}\n" +
                "\n" +
                "#headshot img {\n" +
                "  width: 100%%;\n" +
                "  height: auto;\n" +
                "  /*-webkit-border-radius: 50%%;\n" +
                "  border-radius: 50%%;*/\n" +
                "}\n" +
                "\n" +
                ".contactDetails {\n" +
                "  float:right;\n" +
                "  margin:10mm 8mm 0  0;\n" +
                "  width: 40%%;\n" +
                "}\n" +
                ".contactDetails ul { \n" +
                "  list-style-type: none;\n" +
                "  font-family: 'Oswald', Helvetica, Arial, sans-serif;\n" +
                "}\n" +
                "\n" +
                ".contactDetails ul li {\n" +
                "  line-height: 24pt;\n" +
                "  color: #444;\n" +
                "}\n" +
                "\n" +
                ".contactDetails ul li a, a[href^=tel] {\n" +
                "  color: #444; \n" +
                "  text-decoration: none;\n" +
                "  -webkit-transition: all .1s ease-in;\n" +
                "  -moz-transition: all .1s ease-in;\n" +
                "  -o-transition: all .1s ease-in;\n" +
                "  -ms-transition: all .1s ease-in;\n" +
                "  transition: all .1s ease-in;\n" +
                "}\n" +
                "\n" +
                ".contactDetails ul li a:hover { \n" +
                " box-shadow: 0 12px 16px 0 rgba(0,0,0,0.24), 0 17px 50px 0 rgba(0,0,0,0.19);\n" +
                " color:#C8102E;\n" +
                "}\n" +
                "\n" +
                ".icon {\n" +
                "  font-size: 14pt;\n" +
                "}\n" +
                "\n" +
                ".bold{\n" +
                "  font-weight:bold;\n" +
                "}\n" +
                "section {\n" +
                "  border-top: 1mm dotted  #444;\n" +
                "  padding: 4mm 0 0 0;\n" +
                "}\n" +
                "\n" +
                "section:first-child {\n" +
                "  border-top: 0;\n" +
                "  padding: 8mm 0 0 0;\n" +
                "}\n" +
                "\n" +
                "section:last-child {\n" +
                "  padding: 4mm 0 0 0;\n" +
                "}\n" +
                "\n" +
                ".sectionTitle {\n" +
                "  float: left;\n" +
                "  width: 50mm;\n" +
                "  margin-bottom:6mm; \n" +
                "}\n" +
                "\n" +
                ".sectionContent {\n" +
                "  float: right;\n" +
                "  width: 141mm;\n" +
                "}\n" +
                "\n" +
                ".sectionTitle h1 {\n" +
                "  font-family: 'Oswald', Helvetica, Arial, sans-serif;\n" +
                "  font-weight: 400;\n" +
                "  text-transform: uppercase;\n" +
                "  font-size: 18pt;\n" +
                "  color: #C8102E;\n" +
                "}\n" +
                "\n" +
                ".sectionContent h2 {\n" +
                "  font-family: 'Oswald', Helvetica, Arial, sans-serif;\n" +
                "  text-transform: uppercase;\n" +
                "  font-size: 18pt;\n" +
                "}\n" +
                "\n" +
                ".sectionContent h3 {\n" +
                "  font-family: 'Oswald', Helvetica, Arial, sans-serif;\n" +
                "  text-transform: uppercase;\n" +
                "  font-size: 14pt;\n" +
                "}\n" +
                "\n" +
                ".subDetails {\n" +
                "  font-family: 'Lato', Helvetica, Arial, sans-serif;\n" +
                "  font-size: 11pt;\n" +
                "  font-weight:bold;\n" +
                "  color: #C8102E;\n" +
                "}\n" +
                "\n" +
                ".nameDetails {\n" +
                "  font-size: 11pt;\n" +
                "  font-family: 'Lato', Helvetica, Arial, sans-serif;\n" +
                "  color: #444;\n" +
                "  text-transform: lowercase;\n" +
                "}\n" +
                "\n" +
                ".keySkills {\n" +
                "  list-style-type: none;\n" +
                "  -moz-column-count:3;\n" +
                "  -webkit-column-count:3;\n" +
                "  column-count:3;\n" +
                "  margin-bottom: 4mm;\n" +
                "  font-size: 11pt;\n" +
                "  color: #444;\n" +
                "  line-height: 15pt;\n" +
                "}\n" +
                "\n" +
                ".keySkills ul li {\n" +
                "  margin-bottom: 6mm;\n" +
                "}\n" +
                "\n" +
                ".clients {\n" +
                "  list-style-type: none;\n" +
                "  -moz-column-count:2;\n" +
                "  -webkit-column-count:2;\n" +
                "  column-count:2;\n" +
                "  margin-bottom: 4mm;\n" +
                "  font-size: 11pt;\n" +
                "  color: #444;\n" +
                "  line-height: 15pt;\n" +
                "  text-decoration: none;\n" +
                "}\n" +
                "\n" +
                ".clients ul li {\n" +
                "  margin-bottom: 6mm;\n" +
                "}\n" +
                "\n" +
                ".list {\n" +
                "  list-style-type: none;\n" +
                "  -moz-column-count:1;\n" +
                "  -webkit-column-count:1;\n" +
                "  column-count:1;\n" +
                "  margin-bottom: 4mm;\n" +
                "  font-size: 11pt;\n" +
                "  color: #444;\n" +
                "  line-height: 15pt;\n" +
                "}\n" +
                "\n" +
                "button{\n" +
                "  background-color: black;\n" +
                "  width:245px;\n" +
                "  border:none;\n" +
                "  outline:0;\n" +
                "  color: #fff;\n" +
                "  font-family: 'Oswald', Helvetica, Arial, sans-serif;\n" +
                "  font-size: 20px;\n" +
                "  font-weight:bold;\n" +
                "  padding: 8px 20px;\n" +
                "  text-align: center;\n" +
                "  text-decoration: none;\n" +
                "  display: inline-block;\n" +
                "  margin: 0px 550px;\n" +
                "  cursor: pointer; \n" +
                "  text-transform:uppercase\n" +
                "}\n" +
                "\n" +
                "button:hover {\n" +
                "  box-shadow: 0 12px 16px 0 rgba(0,0,0,0.24), 0 17px 50px 0 rgba(0,0,0,0.19);\n" +
                "  color: #C8102E;\n" +
                "}\n" +
                "@media print\n" +
                "{    \n" +
                "  .no-print, .no-print *\n" +
                "  {\n" +
                "    display: none !important;\n" +
                "  }\n" +
                "}\n" +
                "\n" +
                "#button{\n" +
                "  width:210mm;\n" +
                "  height:40px;\n" +
                "  position:fixed;\n" +
                "  z-index: 10;\n" +
                "  background: #C8102E;\n" +
                "  border-bottom:solid #C8102E 6px;\n" +
                "  top:0px;\n" +
                "\n" +
                "}\n" +
                "</style>\n" +
                "</head><body id=\"top\">\n" +
                "  <!--Page 1-->\n" +
                "  <page size=\"A4\"><div class=\"cv\"><div id=\"header\">\n" +
                "      <div class=\"contactDetails\">\n" +
                "        <ul>\n"));

        // Each contact line is added only when its value is non-empty, so the list can end up with
        // no items at all.
        if (!phone.isEmpty()) {
            sb.append(String.format("<li class=\"icon\"><i class=\"fa fa-mobile fa-2x\" style=\"margin-left: 1px;\">&nbsp;</i>%s</li>\n",phone));
        }
        if (!email.isEmpty()) {
            sb.append(String.format("<li class=\"icon\"><i class=\"fa fa-envelope\" style=\"margin-right: 5px;\">&nbsp;</i>%s</li>\n",email));
        }
        if (!address.isEmpty()) {
            sb.append(String.format("<li class=\"icon\"><i class=\"fa fa-map-marker fa-lg\" style=\"margin-left: 2px; margin-right: 5px;\">&nbsp;</i>%s</li>\n",address));
        }
        if (!website.isEmpty()) {
            sb.append(String.format("<li class=\"icon\"><i class=\"fa fa-globe fa-lg\" style=\"margin-right: 1px;\">&nbsp;</i>%s</li>\n",website));
        }

        // Closes the contact list, its wrapper and the header div opened in the head template.
        sb.append(String.format("        </ul>\n" +
                "      </div>\n" +
                "    </div>"));
        // The headshot div is always written, so the name block keeps its place even without a
        // picture.
        sb.append(String.format("<div class=\"mainDetails\"><div id=\"headshot\">"));

        // The picture path is a static value held by TemplateCatagory; when it is null the
        // headshot stays empty. The path is prefixed with a file scheme so the WebView, loaded
        // with a file base URL, can read it from local storage.
        if (TemplateCatagory.profilepictirepath != null) {
            sb.append(String.format("<img id=\"avatar\" src=\"%s\" alt=\"Jane Sample\" />", "file:///".concat(TemplateCatagory.profilepictirepath)));
        }
        sb.append(String.format("</div><div id=\"name\">"));

        // With a date of birth it appears under the name inside the heading; without one an empty
        // span is written, so the markup keeps the same shape.
        if (!dob.isEmpty()) {
            sb.append(String.format("<h1>%s<span class=\"nameDetails\">&nbsp;&nbsp;</br>%s</span></h1>",name,dob));
        } else {
            sb.append(String.format("<h1>%s<span class=\"nameDetails\"></span></h1>",name));
        }
        // Closes the name block and mainDetails, then opens mainArea, which holds every section
        // that follows.
        sb.append(String.format("</div><div class=\"clear\"></div></div><div id=\"mainArea\">"));

        // Sections from here on appear only when they have content, in this order: objectives,
        // qualifications, experience, projects, achievements, skills, personal info, interests,
        // languages, references. Personal info is the one section written every time.
        if (!objective.isEmpty()) {
            sb.append(String.format("<section><article><div class=\"sectionTitle\"><h1>%s</h1>",ObjectivesTitle));
            sb.append(String.format("</div><div class=\"sectionContent\"><p>%s</p></div></article><div class=\"clear\"></div></section>",objective));
        }
        if (qualifications.size() != 0) {
            sb.append(String.format(
                    "<section>\n" +
                            "      <div class=\"sectionTitle\">\n" +
                            "        <h1>%s</h1>\n",QualificationsTitle));

            // Each list section writes its heading, closes the title div, then opens the content
            // div and list; the closing block after the loop must match these three tags.
            sb.append(String.format("</div>\n" +
                    "      <div class=\"sectionContent\">\n" +
                    "        <ul class=\"list\">\n"));

            for (Qualification qualificationItem : qualifications) {
                // Values fill the placeholders in order: start date, end date, degree, institute.
                // E.g. 2015, 2019, BSc, City College gives "2015 - 2019", then BSc as the heading,
                // then "From City College".
                sb.append(String.format("<li>\n" +
                                "            <span class=\"subDetails\">%s - %s</span>\n" +
                                "            <h3>%s</h3>\n" +
                                "            <span class=\"bold\">From</span>&nbsp;<span class=\"subDetails\">%s</span>\n" +
                                "          </li>\n",
                        qualificationItem.getStartDate(),qualificationItem.getEndDate(),qualificationItem.getDegreeName(),qualificationItem.getInstituteName()));
            }

            sb.append(String.format("</ul>\n" +
                    "      </div>\n" +
                    "      <div class=\"clear\"></div>\n" +
                    "    </section>"));
        }
        // Experience uses the same layout as qualifications, with "at" before the company in place
        // of "From".
        if (experiences.size() != 0) {
            sb.append(String.format("<section>\n" +
                    "      <div class=\"sectionTitle\">\n" +
                    "        <h1>%s</h1>\n", ExperienceTitle));

            sb.append(String.format("</div>\n" +
                    "      <div class=\"sectionContent\">\n" +
                    "        <ul class=\"list\">\n"));

            for (Experience experience : experiences) {
                sb.append(String.format("<li>\n" +
                                "            <span class=\"subDetails\">%s - %s</span>\n" +
                                "            <h3>%s</h3>\n" +
                                "            <span class=\"bold\">at</span>&nbsp;<span class=\"subDetails\">%s</span>\n",
                        experience.getStartDate(),experience.getEndDate(),experience.getDesignation(),experience.getCompanyname()));

                // The description paragraph is added only when non-empty, so an empty field leaves
                // no blank paragraph under the entry.
                if (!experience.getJobDescription().isEmpty()){
                    sb.append(String.format("<p>%s</p>\n",experience.getJobDescription()));
                }
                sb.append(String.format("</li>\n"));
            }
            sb.append(String.format("</ul>\n" +
                    "      </div>\n" +
                    "      <div class=\"clear\"></div>\n" +
                    "    </section>"));
        }
        // Projects show the name first, then the date range, with the URL and description as
        // optional lines.
        if (projectsArrayList.size() != 0) {
            sb.append(String.format(" <section>\n" +
                    "      <div class=\"sectionTitle\">\n" +
                    "        <h1>%s</h1>\n",ProjectsTitle));

            sb.append(String.format("</div>\n" +
                    "      <div class=\"sectionContent\">\n" +
                    "        <ul class=\"list\">\n"));

            for (Projects projects : projectsArrayList) {
                sb.append(String.format("<li>\n" +
                                "            <h3>%s</h3>\n" +
                                "            <span class=\"bold\">On</span>&nbsp;<span class=\"subDetails\">%s - %s</span><br>\n",
                        projects.getProjectName(),projects.getStartDate(),projects.getEndDate()));
                // URL and description each get their own line only when they hold text.
                if (!projects.getProjectUrl().isEmpty()) {
                    sb.append(String.format("<span class=\"bold\">%s</span>\n",projects.getProjectUrl()));
                }
                if (!projects.getProjectDescription().isEmpty()) {
                    sb.append(String.format("<p>%s</p>\n",projects.getProjectDescription()));
                }

                sb.append(String.format("</li>\n"));
            }
            sb.append(String.format("</ul>\n" +
                    "      </div>\n" +
                    "      <div class=\"clear\"></div>\n" +
                    "    </section>"));
        }
        // Achievements show the date, then the title as heading and the organisation after "From",
        // with an optional description.
        if (achievemntsArrayList.size() != 0) {
            sb.append(String.format("<section>\n" +
                    "      <div class=\"sectionTitle\">\n" +
                    "        <h1>%s</h1>\n",AchievementsTitle));

            sb.append(String.format("</div>\n" +
                    "      <div class=\"sectionContent\">\n" +
                    "        <ul class=\"list\">\n"));

            for (Achievemnts achievemnts : achievemntsArrayList) {
                sb.append(String.format("<li>\n" +
                                "            <span class=\"subDetails\">%s</span>\n" +
                                "            <h3>%s</h3>\n" +
                                "            <span class=\"bold\">From</span>&nbsp;<span class=\"subDetails\">%s</span>\n",
                        achievemnts.getAchiDate(),achievemnts.getAchiTitle(),achievemnts.getAchiOriginization()));

                if (!achievemnts.getAchiDesc().isEmpty()) {
                    sb.append(String.format(" <p>%s</p>\n",achievemnts.getAchiDesc()));
                }

                sb.append(String.format("</li>\n"));
            }
            sb.append(String.format("</ul>\n" +
                    "      </div>\n" +
                    "      <div class=\"clear\"></div>\n" +
                    "    </section>"));
        }
        // One Skills section is shared by both skill lists: it appears when either has entries,
        // and each subsection only when its own list does. Its heading is fixed text, not one of
        // the configurable titles.
        if (technicalskills.size() != 0 || managmentSkillss.size() != 0) {
            sb.append(String.format("<section>\n" +
                    "      <div class=\"sectionTitle\">\n" +
                    "        <h1>Skills</h1>\n" +
                    "      </div>\n" +
                    "      <div class=\"sectionContent\">\n"));

            if (technicalskills.size() != 0) {
                sb.append(String.format("<h3>Technical Skills</h3>\n" +
                        "        <ul class=\"clients\">\n"));

                for (TechniqalSkills techniqalSkills : technicalskills) {
                    // "%s%%" writes the stored percentage followed by a literal percent sign, e.g.
                    // "80" becomes "80%" before the skill name.
                    sb.append(String.format("<li><span class=\"subDetails\" style=\"font-size: 11px; text-decoration: underline;\">%s%%</span>&nbsp;%s</li>\n",
                            techniqalSkills.getSkillpercentage(),techniqalSkills.gettechniqalskill()));
                }
                sb.append(String.format("</ul>\n"));
            }
            // Management skills use the single-column list, each item drawn with a dot icon in the
            // accent colour.
            if (managmentSkillss.size() != 0) {
                sb.append(String.format("<h3>Management Skills</h3>\n" +
                        "        <ul class=\"list\">\n"));

                for (ManagmentSkills skills : managmentSkillss) {
                    sb.append(String.format("<li>\n" +
                                    "<p style=\"margin-left: 22px; margin-bottom: 0px;\"><i class=\"fa fa-dot-circle-o\" style=\"color:#C8102E; margin-left: -22px;margin-right: 10px;\"></i>%s</p>\n" +
                                    "</li>\n",
                            skills.getManagmentskill()));
                }
                sb.append(String.format("</ul>\n"));
            }
            sb.append(String.format("</div>\n" +
                    "      <div class=\"clear\"></div>\n" +
                    "    </section>"));
        }
        // Written even when every field below is empty; then only the heading and an empty list
        // appear.
        sb.append(String.format("<section>\n" +
                "      <div class=\"sectionTitle\">\n" +
                "        <h1>%s</h1>\n",PersonalInfoTitle ));
        sb.append(String.format("</div>\n" +
                "      <div class=\"sectionContent\">\n" +
                "        <ul class=\"clients\">\n"));

        // Each field adds two list items, a label and then its value, into the two-column clients
        // list.
        if (!father.isEmpty()) {
            sb.append(String.format("<li><span class=\"subDetails\">Father Name:</span></li>\n<li>%s</li>\n",father));
        }
        if (!maritalstatus.isEmpty()) {
            sb.append(String.format("<li><span class=\"subDetails\">Marital Status:</span></li>\n<li>%s</li>\n",maritalstatus));
        }
        if (!dob.isEmpty()) {
            sb.append(String.format("<li><span class=\"subDetails\">Date Of Birth:</span></li>\n<li>%s</li>\n",dob));
        }
        if (!religion.isEmpty()) {
            sb.append(String.format("<li><span class=\"subDetails\">Religion:</span></li>\n<li>%s</li>\n",religion));
        }
        // The address appears here as well as in the contact details at the top when it is set.
        if (!address.isEmpty()) {
            sb.append(String.format("<li><span class=\"subDetails\">Address:</span></li>\n<li>%s</li>\n",address));
        }
        if (!nationality.isEmpty()) {
            sb.append(String.format("<li><span class=\"subDetails\">Nationality:</span></li>\n<li>%s</li>\n",nationality));
        }

        // Closes the personal info list, content div and section, matching the opening steps
        // above.
        sb.append(String.format("</ul>\n" +
                "      </div>\n" +
                "      <div class=\"clear\"></div>\n" +
                "    </section>"));
        // Interests go into the three-column keySkills list, one item per interest.
        if (interestsList.size() != 0) {
            sb.append(String.format("<section>\n" +
                    "      <div class=\"sectionTitle\">\n" +
                    "        <h1>%s</h1>\n",InterestsTitle));
            sb.append(String.format("</div>\n" +
                    "      <div class=\"sectionContent\">\n" +
                    "        <ul class=\"keySkills\">\n"));

            for (Interests interests : interestsList) {
                sb.append(String.format("<li>%s</li>\n",interests.getinterestname()));
            }
            sb.append(String.format("</ul>\n" +
                    "      </div>\n" +
                    "      <div class=\"clear\"></div>\n" +
                    "    </section>"));
        }
        // The Languages heading is fixed text, and the section is written only when at least one
        // language is stored.
        if (languagesArrayList.size() != 0) {
            sb.append(String.format(" <section>\n" +
                    "      <div class=\"sectionTitle\">\n" +
                    "        <h1>Languages</h1>\n" +
                    "      </div>\n" +
                    "      <div class=\"sectionContent\">\n" +
                    "        <ul class=\"keySkills\">\n"));

            for (Languages languages : languagesArrayList) {
                // Each language adds two items, its name and then its level, into the keySkills
                // columns.
                sb.append(String.format("<li><span class=\"subDetails\">%s</span></li>\n" +
                        "<li>%s</li>\n",languages.getLanguage(),languages.getExperties()));
            }
            sb.append(String.format(" </ul>\n" +
                    "      </div>\n" +
                    "      <div class=\"clear\"></div>\n" +
                    "    </section>"));
        }

        // The references heading is written when demand is set or references are stored. What
        // follows depends on the demand flag.
        if (TemplateCatagory.demand || referanceArrayList.size() != 0) {
            sb.append(String.format("<section>\n" +
                    "      <div class=\"sectionTitle\">\n" +
                    "        <h1>%s</h1>\n",ReferenceTitle));

            // Closes only the title div; the content div, when there is one, is opened by the
            // block below.
            sb.append(String.format("</div>\n"));
        }

        // When demand is false, every stored reference is listed, and an empty list leaves out
        // the whole section. When it is true, a placeholder line replaces the list.
        if (!TemplateCatagory.demand && referanceArrayList.size() != 0) {
            sb.append(String.format(
                    "      <div class=\"sectionContent\">\n" +
                            "        <ul class=\"list\">\n"));

            // Each reference becomes one item with the name as heading and optional designation
            // and organisation after it.
            for (Referance referance : referanceArrayList) {
                sb.append(String.format("<li>\n" +
                        "<h3>%s</h3>\n",referance.getReferanceName()));

                if (!referance.getRaferanceDesignation().isEmpty()) {
                    sb.append(String.format("<span class=\"subDetails\">%s</span>",referance.getRaferanceDesignation()));
                }
                if (!referance.getReferanceOrginization().isEmpty()) {
                    sb.append(String.format("<span class=\"bold\">&nbsp;At&nbsp;</span>&nbsp;<span class=\"subDetails\">%s</span>\n",
                            referance.getReferanceOrginization()));
                }
                // Each reference nests its own two-column contact list inside its list item.
                sb.append(String.format( "<div class=\"sectionContent\">\n" +
                        "<ul class=\"clients\">\n"));

                // The phone row is written for every reference, whatever its value; the email row
                // only when the email is non-empty.
                sb.append(String.format("<li><span class=\"bold\">Phone:</span></li>\n" +
                        "<li>%s</li>\n",referance.getReferancePhone()));

                if (!referance.getReferanceEmail().isEmpty()) {
                    sb.append(String.format("<li><span class=\"bold\">Email:</span></li>\n" +
                            "<li>%s</li>\n",referance.getReferanceEmail()));
                }

                // Closes the nested contact list, its div and the reference's item before the next
                // reference starts.
                sb.append(String.format( "</ul>\n" +
                        "</div>\n" +
                        "</li>\n"));
            }
            // Closes the outer reference list and its content div, opened before the loop.
            sb.append(String.format("</ul>\n" +
                    "      </div>\n"));
        }
        else if (TemplateCatagory.demand) {
            // Under demand the section holds only this paragraph after the title and has no
            // content div.
            sb.append(String.format("<p>Request On Demand</p>"));
        }

        // Closes the references section, when written, then the cv and header wrappers, the page
        // and the body.
        if (TemplateCatagory.demand || referanceArrayList.size() != 0) {
            // Uses the same condition as the block that opens the section, so the section tag is
            // closed exactly when it was opened.
            sb.append(String.format("      <div class=\"clear\"></div>\n" +
                    "    </section>"));
        }
        // Written in every case, so each section above must leave its own tags balanced before
        // this point.
        sb.append(String.format(
                "</div>\n" +
                        "</div> \n" +
                        "</page>\n" +
                        "\n" +
                        "</body>\n" +
                        "<html>"));
        // The page is passed as a string with a file base URL and is decoded as UTF-8.
        webView.loadDataWithBaseURL("file:///", sb.toString(), "text/html", "utf-8", null);

    }

    /**
     * Slides the four action buttons up by growing offsets taken from dimension resources, so they
     * stack above the main button; the animations run without blocking.
     */
    private void showFABMenu() {
        isFABOpen = true;
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));
    }

    /**
     * A translation of 0 returns each button to its layout position, undoing the offsets set by
     * showFABMenu.
     */
    private void closeFABMenu() {
        isFABOpen = false;
        downloadfab.animate().translationY(0);
        emailfab.animate().translationY(0);
        sharefab.animate().translationY(0);
        videofab.animate().translationY(0);
    }

    /**
     * Back closes an open menu first; only a press with the menu closed reaches the default
     * handling and leaves the screen.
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
     * Returns true when writing may proceed. Only API 23 through 32 need the runtime grant; when
     * it is missing, the request starts and false is returned at once without waiting for the
     * answer, so callers show a toast and the user taps again.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted", "Permission is granted");
                return true;
            } else {
                Log.v("Revoked", "Permission is revoked");
                // Request code 1 identifies this request in any result callback; the method does
                // not wait for that result.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation, and the app folder needs none from sdk 33
            Log.v("Granted", "Permission is granted");
            return true;
        }
    }

    /**
     * Builds a default request and sets the adaptive size before loading, since an AdView needs
     * its size before loadAd is called.
     */
    private void loadBanner(AdView adView) {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Set the custom size.
        adView.setAdSize(getAdSize());

        // Start loading the ad.
        adView.loadAd(adRequest);
    }

    /**
     * Width in dp is pixels divided by density, e.g. 1080 px at density 2.625 gives 411.43,
     * truncated to 411. That width selects an anchored adaptive banner for the current
     * orientation.
     */
    private AdSize getAdSize() {

        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (adWidthPixels / density));
    }

    /**
     * Starts an asynchronous load whose result is kept in a static field on MainPage, so it
     * outlives this activity and any screen reading that field may show it.
     */
    private void InitWebViewAds(){
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(magazine_look.this,getString(R.string.interstial_id_webiew), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // Cache the loaded ad for the next show.
                        MainPage.interstial_id_webiew = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load leaves the field null, so the next show attempt skips the
                        // ad and starts another load.
                        MainPage.interstial_id_webiew =null;
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The banner exists only for users who see ads, hence the null check before releasing it.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
