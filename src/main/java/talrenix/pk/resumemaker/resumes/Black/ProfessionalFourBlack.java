/*
 * Builds a resume as an HTML page from saved user data, shows it in a WebView, and offers export,
 * email and share actions behind a floating button menu, with banner and interstitial ads.
 * onCreate reads heading overrides and personal fields from two preference files and parses JSON
 * lists with Gson. It escapes each value with esc, then appends sections to a StringBuilder in a
 * fixed order and loads the result with a file base URL. The isFABOpen flag is shared by the menu
 * button, showFABMenu, closeFABMenu and the back key. The interstitial is kept in a static field
 * on MainPage: it is shown, cleared, then refilled asynchronously by InitWebViewAds.
 */
package talrenix.pk.resumemaker.resumes.Black;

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
 * Screen for one resume template. Everything is built once in onCreate, and later user actions
 * only act on the WebView that already holds the page.
 */
public class ProfessionalFourBlack extends AppCompatActivity {

    /**
     * The first button toggles the menu, and the other four slide out above it to run the actions.
     */
    FloatingActionButton fab, downloadfab, emailfab, sharefab, videofab;
    WebView webView;
    /**
     * True while the secondary buttons are moved up, so the next tap on the main button or a back
     * press closes the menu instead.
     */
    boolean isFABOpen = false;
    /**
     * Every export action uses only element 0 of this array, the first directory returned for the
     * app's external files.
     */
    File[] directory;
    /**
     * Read once in onCreate, and used to decide whether ads are created and shown. It is also
     * passed to the email and share helpers.
     */
    int savedValue;
    SharedPreferences sharedPreferences;
    Downloadandshare downloadandshare = new Downloadandshare();
    Activity activity = this;
    /**
     * Section headings, reassigned on every onCreate from the text preferences. They are static,
     * so the last values set stay on the class after the activity is gone.
     */
    static String ObjectivesTitle, QualificationsTitle,
            InterestsTitle, ProjectsTitle, PersonalInfoTitle,
            ExperienceTitle, ReferenceTitle, AchievementsTitle;

    private com.google.android.gms.ads.AdView mAdView;
    /**
     * These lists start empty and are filled once in onCreate with escaped copies of the stored
     * entries, then read while the HTML is built.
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
     * Swaps the first parenthesised part of the user agent for a desktop Linux token and switches
     * on wide viewport and overview mode. Passing false resets the user agent to the WebView
     * default. It always reloads the view, so calling it before any content is loaded reloads
     * nothing useful.
     */
    public void setDesktopMode(WebView webView, boolean enabled) {
        String newUA = webView.getSettings().getUserAgentString();
        if (enabled) {
            try {
                String ua = webView.getSettings().getUserAgentString();
                // Takes the text from the first "(" through the first ")". For example,
                // "Mozilla/5.0 (Linux; Android 13) AppleWebKit" gives "(Linux; Android 13)", which
                // the next line replaces to give "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit".
                String androidOSString = webView.getSettings().getUserAgentString().substring(ua.indexOf("("), ua.indexOf(")") + 1);
                newUA = webView.getSettings().getUserAgentString().replace(androidOSString, "(X11; Linux x86_64)");

            } catch (Exception e) {
                // If the user agent has no "(", indexOf returns -1 and substring throws. The
                // exception lands here and newUA keeps the unchanged user agent.
                e.printStackTrace();
            }
        } else {
            // A null user agent string makes the WebView fall back to its built-in default.
            newUA = null;
        }
        webView.getSettings().setUserAgentString(newUA);
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.reload();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_four);
        // The DCIM subfolder path is resolved under each app-specific external storage volume, and
        // the result is an array with one entry per volume.
        directory = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DCIM + "/ResumeMaker/");
        ////   Banner Ad
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // A missing key reads as 0. Any stored value other than 2 turns on both the interstitial
        // and the banner below.
        savedValue = sharedPreferences.getInt("key", 0);
        if (savedValue != 2) {
            if (MainPage.interstial_id_webiew != null) {
                // The shared interstitial is shown only if a previous load filled it. It is
                // cleared right away so it cannot be shown twice, and a new load starts to refill
                // it for the next show.
                MainPage.interstial_id_webiew.show(ProfessionalFourBlack.this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();
            } else {
                InitWebViewAds();
            }
            // The banner view is created in code and added to the placeholder layout. loadBanner
            // gives it a size before requesting an ad.
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.adView);
            mAdView = new com.google.android.gms.ads.AdView(ProfessionalFourBlack.this);
            mAdView.setAdUnitId(getString(R.string.banner_id_webview));
            frameLayout.addView(mAdView);
            loadBanner(mAdView);
        }

        fab = (FloatingActionButton) findViewById(R.id.fab);
        downloadfab = (FloatingActionButton) findViewById(R.id.downloadfab);
        emailfab = (FloatingActionButton) findViewById(R.id.emailfab);
        sharefab = (FloatingActionButton) findViewById(R.id.sharefab);
        videofab = (FloatingActionButton) findViewById(R.id.videofab);
        webView = findViewById(R.id.webView);
        ///////   Checking shared preferences Title of Customised Layout
        AppSettings.textchangeSharedPreferences = getSharedPreferences("textchangeprefs", Context.MODE_PRIVATE);
        AppSettings.textchangeSharedPreferences.edit();
        // Each heading follows the same rule. A missing or empty preference gives the English
        // default, and any other value is escaped before it is placed into the HTML.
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
        }
        else {
            AchievementsTitle = "Achievements";
        }

        // Toggles the menu based on isFABOpen, which showFABMenu and closeFABMenu keep in step
        // with the button positions.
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
        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fixed video address with ACTION_VIEW, so the system picks whichever
                // installed app handles the link.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo"));
                startActivity(intent);
            }
        });
        downloadfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a OneSignal tag whose key and value are the same constant string, marking
                // that this template was exported.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("PROFESSIONALFOURBLACK", "PROFESSIONALFOURBLACK");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                OneSignal.sendTags(jsonObject);
                // The same interstitial rule as in onCreate: show a loaded ad once, clear it and
                // start loading another.
                if (savedValue != 2) {
                    if (MainPage.interstial_id_webiew != null) {
                        MainPage.interstial_id_webiew.show(ProfessionalFourBlack.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();
                    } else {
                        InitWebViewAds();
                    }
                }
                // If permission is missing, the check starts a permission request and returns
                // false at once. This tap only shows the toast, and the user must tap again after
                // granting.
                if (isStoragePermissionGranted()) {
                    // The current WebView content and the first external files directory go to the
                    // helper that produces the file.
                    downloadandshare.createWebPrintJob(directory[0], activity, webView);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();
                }
            }
        });
        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStoragePermissionGranted()) {
                    // savedValue is passed through as well, so the helper can make its own choice
                    // based on the same stored preference as the ad logic.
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
        // Personal data comes from the preferences file named by MainPage's key. Single fields are
        // escaped strings, and each list is stored as a JSON array under its own key.
        TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, Context.MODE_PRIVATE);
        TemplateCatagory.personalInfoSharedPreferences.edit();
        SharedPreferences personalInfoSharedPreferences = TemplateCatagory.personalInfoSharedPreferences;
        // A missing key reads as "", so every field below is a non-null escaped string. The later
        // isEmpty checks rely on this to decide which lines and sections appear.
        String name = esc(personalInfoSharedPreferences.getString("nameKey", ""));
        String dadname = esc(personalInfoSharedPreferences.getString("fatherKey", ""));
        String DOB = esc(personalInfoSharedPreferences.getString("dobKey", ""));
        String Address = esc(personalInfoSharedPreferences.getString("addressKey", ""));
        String Nationality = esc(personalInfoSharedPreferences.getString("nationalityKey", ""));
        String CNIC = esc(personalInfoSharedPreferences.getString("nicKey", ""));
        String maritalStatus = esc(personalInfoSharedPreferences.getString("maritalstatusKey", ""));
        String religion = esc(personalInfoSharedPreferences.getString("religionKey", ""));
        String phone = esc(personalInfoSharedPreferences.getString("phoneKey", ""));
        String email = esc(personalInfoSharedPreferences.getString("emailKey", ""));
        String website = esc(personalInfoSharedPreferences.getString("websiteKey", ""));
        String objective = esc(personalInfoSharedPreferences.getString("objectiveKey", ""));
        Gson gson = new Gson();
        String json_experience = personalInfoSharedPreferences.getString("experienceKey", "");
        // Gson returns null for an empty string, so a list that was never saved arrives as null.
        // The null check then leaves the list empty and its section is skipped.
        List<Experience> myexperienceList = gson.fromJson(json_experience, new TypeToken<List<Experience>>() {
        }.getType());
        if (myexperienceList != null) {
            for (int i = 0; i < myexperienceList.size(); i++) {
                // Each stored entry is copied into a new object with every field escaped, in
                // stored order. Two saved jobs give two entries rendered in the same order, and
                // none of the HTML code below needs to escape them again.
                Experience experience = new Experience(
                        esc(myexperienceList.get(i).getCompanyname()),
                        esc(myexperienceList.get(i).getDesignation()),
                        esc(myexperienceList.get(i).getStartDate()),
                        esc(myexperienceList.get(i).getEndDate()),
                        esc(myexperienceList.get(i).getJobDescription())
                );
                experiences.add(experience);
            }
        }
        Gson gson2 = new Gson();
        String json_Msskill = personalInfoSharedPreferences.getString("ManagmentSkillKey", "");
        List<ManagmentSkills> myManagmentList = gson2.fromJson(json_Msskill, new TypeToken<List<ManagmentSkills>>() {
        }.getType());
        if (myManagmentList != null) {
            for (int i = 0; i < myManagmentList.size(); i++) {
                ManagmentSkills managmentSkills = new ManagmentSkills(
                        esc(myManagmentList.get(i).getManagmentskill())
                );
                managmentSkillss.add(managmentSkills);
            }
        }
        Gson gson3 = new Gson();
        String json_Qualification = personalInfoSharedPreferences.getString("qualificationKey", "");
        List<Qualification> myqualificationList = gson3.fromJson(json_Qualification, new TypeToken<List<Qualification>>() {
        }.getType());
        if (myqualificationList != null) {
            for (int i = 0; i < myqualificationList.size(); i++) {
                Qualification qualification = new Qualification(
                        esc(myqualificationList.get(i).getDegreeName()),
                        esc(myqualificationList.get(i).getInstituteName()),
                        esc(myqualificationList.get(i).getStartDate()),
                        esc(myqualificationList.get(i).getEndDate())
                );
                qualifications.add(qualification);
            }
        }
        Gson gson4 = new Gson();
        String json_TSkill = personalInfoSharedPreferences.getString("technicalskillKey", "");
        List<TechniqalSkills> mytechSkillList = gson4.fromJson(json_TSkill, new TypeToken<List<TechniqalSkills>>() {
        }.getType());
        if (mytechSkillList != null) {
            for (int i = 0; i < mytechSkillList.size(); i++) {
                // The percentage is kept as escaped text. Later it is reused both in the label and
                // as a CSS width, so "80" renders as "(80%)" and as width: 80%.
                TechniqalSkills techniqalSkills = new TechniqalSkills(
                        esc(mytechSkillList.get(i).gettechniqalskill()),
                        esc(mytechSkillList.get(i).getSkillpercentage())
                );
                technicalskills.add(techniqalSkills);
            }
        }
        Gson gson5 = new Gson();
        String json_interest = personalInfoSharedPreferences.getString("interestKey", "");
        List<Interests> myinterestList = gson5.fromJson(json_interest, new TypeToken<List<Interests>>() {
        }.getType());
        if (myinterestList != null) {
            for (int i = 0; i < myinterestList.size(); i++) {
                // The variable name aside, this builds an Interests entry that holds only the
                // escaped interest name.
                Interests techniqalSkills = new Interests(
                        esc(myinterestList.get(i).getinterestname())
                );
                interestsList.add(techniqalSkills);
            }
        }
        Gson gson6 = new Gson();
        String json_Projects = personalInfoSharedPreferences.getString("ProjectsKey", "");
        List<Projects> myProjectList = gson6.fromJson(json_Projects, new TypeToken<List<Projects>>() {
        }.getType());
        if (myProjectList != null) {
            for (int i = 0; i < myProjectList.size(); i++) {
                Projects projects = new Projects(
                        esc(myProjectList.get(i).getProjectName()),
                        esc(myProjectList.get(i).getProjectDescription()),
                        esc(myProjectList.get(i).getStartDate()),
                        esc(myProjectList.get(i).getEndDate()),
                        esc(myProjectList.get(i).getProjectUrl())
                );
                projectsArrayList.add(projects);
            }
        }
        //parsing Achivements
        Gson gson7 = new Gson();
        String json_achivement = personalInfoSharedPreferences.getString("AchiKey", "");
        List<Achievemnts> myAchievmentsList = gson7.fromJson(json_achivement, new TypeToken<List<Achievemnts>>() {
        }.getType());
        // Achievements carry title, date, organisation and description. Any of them may be empty,
        // and the rendering code checks each one separately.
        if (myAchievmentsList != null) {
            for (int i = 0; i < myAchievmentsList.size(); i++) {
                Achievemnts achievemnts = new Achievemnts(
                        esc(myAchievmentsList.get(i).getAchiTitle()),
                        esc(myAchievmentsList.get(i).getAchiDate()),
                        esc(myAchievmentsList.get(i).getAchiOriginization()),
                        esc(myAchievmentsList.get(i).getAchiDesc())

                );
                achievemntsArrayList.add(achievemnts);
            }
        }
        Gson gson8 = new Gson();
        String json_language = personalInfoSharedPreferences.getString("LanguageKey", "");
        List<Languages> myLanguageList = gson8.fromJson(json_language, new TypeToken<List<Languages>>() {
        }.getType());
        if (myLanguageList != null) {
            for (int i = 0; i < myLanguageList.size(); i++) {
                Languages languages = new Languages(
                        esc(myLanguageList.get(i).getLanguage()),
                        esc(myLanguageList.get(i).getExperties())
                );
                languagesArrayList.add(languages);
            }
        }
        Gson gson9 = new Gson();
        String json_reference = personalInfoSharedPreferences.getString("RefKey", "");
        // Reference entries keep five fields. The reference section prints all five even when some
        // are empty.
        List<Referance> myRefList = gson9.fromJson(json_reference, new TypeToken<List<Referance>>() {
        }.getType());
        if (myRefList != null) {
            for (int i = 0; i < myRefList.size(); i++) {
                Referance referance = new Referance(
                        esc(myRefList.get(i).getReferanceName()),
                        esc(myRefList.get(i).getRaferanceDesignation()),
                        esc(myRefList.get(i).getReferancePhone()),
                        esc(myRefList.get(i).getReferanceEmail()),
                        esc(myRefList.get(i).getReferanceOrginization())
                );
                referanceArrayList.add(referance);
            }
        }
/////////   Tags Div tag starts
        final StringBuilder resumeBody = new StringBuilder();
        // This runs while the view is still empty, so its reload does nothing visible. The desktop
        // settings then apply to the page loaded at the end of onCreate.
        setDesktopMode(webView, true);
        // Stylesheets use absolute android_asset URLs, which the file base URL of the load lets
        // the page read. Section order in the resume is the order of the append
        // calls that follow.
        resumeBody.append(String.format("<!DOCTYPE html><html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><title>Resume Four</title>" +
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/resumeFour/css/reset.css\" />" +
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/resumeFour/css/mainblack.css\" />" +
                "<link rel=\"stylesheet\" href=\"file:///android_asset/resumeFour/css/stylesheet.css\" type=\"text/css\" charset=\"utf-8\" />" +
                "<link rel=\"stylesheet\" href=\"file:///android_asset/resumeFour/css/progressbarblack.css\" type=\"text/css\" />" +
                "<link rel=\"stylesheet\" href=\"file:///android_asset/resumeFour/css/printblack.css\" type=\"text/css\" media=\"print\" /></head>" +
                "<body><div id=\"container\"><div class=\"section sectiontop\">"));
        if (TemplateCatagory.profilepictirepath != null) {
            resumeBody.append(String.format("<img src=\"%s\" id=\"profilepicture\" width=\"110\" height=\"110\"\n" +
                    " alt=\"profile_picture\"/>", "file:///" + TemplateCatagory.profilepictirepath));
        }
        // The name heading is always written, even when empty. The contact lines below appear only
        // for non-empty values, and the address line gets a fixed width.
        resumeBody.append(String.format("<h1>%s</h1>", name));
        resumeBody.append(String.format("<ul>"));
        if (!email.isEmpty()) {
            resumeBody.append(String.format("<li><span>E-mail:</span>%s</li>", email));
        }
        if (!website.isEmpty()) {
            resumeBody.append(String.format("<li><span>Website:</span>%s</li>", website));
        }
        if (!phone.isEmpty()) {
            resumeBody.append(String.format("<li><span>Phone:</span>%s</li>", phone));
        }
        if (!Address.isEmpty()) {
            resumeBody.append(String.format("<li style=\"width:250px;\"><span>Address:</span>%s</li>", Address));
        }
        resumeBody.append(String.format("</ul></div>"));
        // The objective section appears only when objective text was saved. Its heading is the
        // possibly overridden ObjectivesTitle.
        if (!objective.isEmpty()) {
            resumeBody.append(String.format("<div class=\"section personal\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\"><p>%s</p></div></div>", ObjectivesTitle, objective));
        }
        ////       Projects Portion Starts
        if (!(projectsArrayList.size() == 0)) {
            // Each project always shows its name. URL, description and date line are optional.
            resumeBody.append(String.format("<div class=\"section education\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\">", ProjectsTitle));
            for (Projects projects : projectsArrayList) {
                resumeBody.append(String.format("<div class=\"row selection_education\"><h4 class=\"title\">%s</h4>", projects.getProjectName()));
                if (!projects.getProjectUrl().isEmpty()) {
                    resumeBody.append(String.format("<h5>%s</h5>", projects.getProjectUrl()));
                }
                if (!projects.getProjectDescription().isEmpty()) {
                    resumeBody.append(String.format("<p style=\"margin-top:10px;\">%s</p>", projects.getProjectDescription()));
                }
                if (!projects.getStartDate().isEmpty()) {
                    // The date line depends only on the start date. A start of "2019" with an
                    // empty end prints "2019 - ".
                    resumeBody.append(String.format("<a href=\"#\">%s - %s</a>", projects.getStartDate(), projects.getEndDate()));
                }
                resumeBody.append(String.format("</div>"));
            }
            resumeBody.append(String.format("</div></div>"));
        }
        //////////       Projects Portion ends
        /////////       Qualifications Portion of Layout Starts
        if (!(qualifications.size() == 0)) {
            resumeBody.append(String.format("<div class=\"section education\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\">", QualificationsTitle));
            for (Qualification qualification : qualifications) {
                resumeBody.append(String.format("<div class=\"row selection_education\"><h4 class=\"title\">%s</h4>", qualification.getDegreeName()));
                if (!qualification.getInstituteName().isEmpty()) {
                    resumeBody.append(String.format("<h5>%s</h5>", qualification.getInstituteName()));
                }
                if (!qualification.getStartDate().isEmpty()) {
                    resumeBody.append(String.format("<a href=\"#\">%s - %s</a>", qualification.getStartDate(), qualification.getEndDate()));
                }
                resumeBody.append(String.format("</div>"));
            }
            resumeBody.append(String.format("</div></div>"));
        }
        //////////  Portion of Qualification Ends Here
        //////  Portion of Skills starts
        if (!(technicalskills.size() == 0) || !(managmentSkillss.size() == 0) || !(languagesArrayList.size() == 0)) {
            resumeBody.append(String.format("<div class=\"section technical\"><div class=\"left\"><h3>Skills</h3></div><div class=\"right\">"));
            /////////          Technical Skills Portion Starts here
            if (!(technicalskills.size() == 0)) {
                resumeBody.append(String.format("<div class=\"selection_education\"><h4 class=\"tech_head\">Technical Skills</h4>" +
                        "<div class=\"col2\" style=\"margin-bottom: 10px;\">"));
                for (TechniqalSkills techniqalSkills : technicalskills) {
                    // The same percentage string fills both the label and the bar width. For
                    // "Java" with "75", this gives "Java (75%)" and a span 75% wide.
                    resumeBody.append(String.format("<h4>%s (%s) </h4>" +
                            "<div class=\"progress-bar blue\"><span style=\"width: %s\"></span></div>", techniqalSkills.gettechniqalskill(), techniqalSkills.getSkillpercentage() + "%", techniqalSkills.getSkillpercentage() + "%"));
                }
                resumeBody.append(String.format("</div >" +
                        "</div >"));
            }
            /////       Managment Skill Portion Starts here
            if (!(managmentSkillss.size() == 0)) {
                resumeBody.append(String.format("<div class=\"selection_education top-marg\"><h4 class=\"tech_head\">Management Skills</h4>" +
                        "<div class=\"col2\" style=\"margin-bottom: 10px;\">"));
                for (ManagmentSkills managmentSkills : managmentSkillss) {
                    resumeBody.append(String.format("<h4>%s</h4>", managmentSkills.getManagmentskill()));
                }
                resumeBody.append(String.format("</div >" +
                        "</div >"));
            }
            ////     Language Portion for skills Starts here
            if (!(languagesArrayList.size() == 0)) {
                resumeBody.append(String.format("<div class=\"selection_education top-marg\"><h4 class=\"tech_head\">Languages</h4>" +
                        "<div class=\"col2\" style=\"margin-bottom: 10px;\">"));
                for (Languages languaging : languagesArrayList) {
                    // Each language shows its name followed by the proficiency text in
                    // parentheses.
                    resumeBody.append(String.format("<h4>%s (%s)</h4>", languaging.getLanguage(), languaging.getExperties()));
                }
                resumeBody.append(String.format("</div >" +
                        "</div >"));
            }
            resumeBody.append(String.format("</div >" +
                    "</div>"));
        }
        ///////////////  Portion for Skills End here
        /////////////////////// Experience Portion start from here
        if (!(experiences.size() == 0)) {
            // Experience items use the designation as the title, then the company, description and
            // date range, each shown only when non-empty.
            resumeBody.append(String.format("<div class=\"section education\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\">", ExperienceTitle));
            for (Experience experience : experiences) {
                resumeBody.append(String.format("<div class=\"row selection_education\"><h4 class=\"title\">%s</h4>", experience.getDesignation()));
                if (!experience.getCompanyname().isEmpty()) {
                    resumeBody.append(String.format("<h5>%s</h5>", experience.getCompanyname()));
                }
                if (!experience.getJobDescription().isEmpty()) {
                    resumeBody.append(String.format("<p>%s</p>", experience.getJobDescription()));
                }
                if (!experience.getStartDate().isEmpty()) {
                    resumeBody.append(String.format("<a href=\"#\">%s - %s</a>", experience.getStartDate(), experience.getEndDate()));
                }
                resumeBody.append(String.format("</div>"));
            }
            resumeBody.append(String.format("</div></div>"));
        }
        //////////////////////// Experience Portion ends here
        /////////////////////////// Achievements Portion Starts here
        if (!(achievemntsArrayList.size() == 0)) {
            resumeBody.append(String.format("<div class=\"section education\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\">", AchievementsTitle));
            for (Achievemnts achievemnts : achievemntsArrayList) {
                resumeBody.append(String.format("<div class=\"row selection_education\"><h4 class=\"title\">%s</h4>", achievemnts.getAchiTitle()));
                if (!achievemnts.getAchiOriginization().isEmpty()) {
                    resumeBody.append(String.format("<h5>%s</h5>", achievemnts.getAchiOriginization()));
                }
                if (!achievemnts.getAchiDesc().isEmpty()) {
                    resumeBody.append(String.format("<p>%s</p>", achievemnts.getAchiDesc()));
                }
                if (!achievemnts.getAchiDate().isEmpty()) {
                    // Achievements show a single date and no range.
                    resumeBody.append(String.format("<a href=\"#\">%s</a>", achievemnts.getAchiDate()));
                }
                resumeBody.append(String.format("</div>"));
            }
            resumeBody.append(String.format("</div></div>"));
        }
        //////////////////////// Achievements Portion Ends Here

        ////   Portion for interests starts here
        if (!(interestsList.size() == 0)) {
            // Interests reuse the same column layout as the skills subsections, with one heading
            // per interest.
            resumeBody.append(String.format("<div class=\"section technical\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\">", InterestsTitle));
            resumeBody.append(String.format("<div class=\"selection_education\">" +
                    "<div class=\"col2\" style=\"margin-bottom: 10px;\">"));
            for (Interests interest : interestsList) {
                resumeBody.append(String.format("<h4>%s</h4>", interest.getinterestname()));
            }
            resumeBody.append(String.format("</div >" +
                    "</div >"));
            resumeBody.append(String.format("</div >" +
                    "</div>"));
        }
        /////    Its Interest Portion end here
        /////////   portion for Personal Information Starts here
        if (!(dadname.isEmpty()) || !(DOB.isEmpty()) || !(CNIC.isEmpty()) || !(Nationality.isEmpty())
                || !(maritalStatus.isEmpty()) || !(religion.isEmpty())) {
            resumeBody.append(String.format("<div class=\"section technical\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\">", PersonalInfoTitle));
            resumeBody.append(String.format("<div class=\"selection_education\">" +
                    "<div class=\"col2\" style=\"margin-bottom: 10px;\">"));
            if (!dadname.isEmpty()) {
                resumeBody.append(String.format("<p><span style=\"font-weight:bold;\">Father Name:</span> </br>%s</p>\n", dadname));
            }
            if (!DOB.isEmpty()) {
                resumeBody.append(String.format("<p><span style=\"font-weight:bold;\">Date Of Birth:</span> </br>%s</p>\n", DOB));
            }
            if (!CNIC.isEmpty()) {
                resumeBody.append(String.format("<p><span style=\"font-weight:bold;\">CNIC:</span> </br>%s</p>\n", CNIC));
            }
            if (!Nationality.isEmpty()) {
                resumeBody.append(String.format("<p><span style=\"font-weight:bold;\">Nationality:</span> </br>%s</p>\n", Nationality));
            }
            if (!maritalStatus.isEmpty()) {
                resumeBody.append(String.format("<p><span style=\"font-weight:bold;\">Marital Status:</span> </br>%s</p>\n", maritalStatus));
            }
            if (!religion.isEmpty()) {
                resumeBody.append(String.format("<p><span style=\"font-weight:bold;\">Religion:</span> </br>%s</p>\n", religion));
            }
            resumeBody.append(String.format("</div>" +
                    "</div>"));
            resumeBody.append(String.format("</div>" +
                    "</div>"));
        }
        ///////////   Personal Information portion end here
        //////////////////////////   Reference Portion Starts Here
        if (!TemplateCatagory.demand && !referanceArrayList.isEmpty()) {
            resumeBody.append(String.format("<div class=\"section technical\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\">", ReferenceTitle));
            resumeBody.append(String.format("<div class=\"selection_education\" style=\"margin-bottom: 10px;\">"));
            for (Referance ref : referanceArrayList) {
                // Every reference prints all five fields in a fixed order, even empty ones, so an
                // entry missing its phone still leaves an empty paragraph.
                resumeBody.append(String.format("<p><h3 style=\"font-weight: bold6;\">%s</h3>\n" +
                        "<p>%s</p>\n" +
                        "<p>%s</p><p>%s</p>\n" +
                        "<p>%s</p></p>", ref.getReferanceName(), ref.getRaferanceDesignation(),
                        ref.getReferancePhone(), ref.getReferanceEmail(), ref.getReferanceOrginization()));
            }
            resumeBody.append(String.format("</div>" +
                    "</div>" +
                    "</div>"));
        } else if (TemplateCatagory.demand) {
            // The placeholder branch writes the section heading and a fixed request-on-demand line
            // in place of the list.
            resumeBody.append(String.format("<div class=\"section technical\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\">", ReferenceTitle));
            resumeBody.append(String.format("<div class=\"selection_education\">" +
                    "<div class=\"col2\" style=\"margin-bottom: 10px;\">"));
            resumeBody.append(String.format("<p>Request On Demand\n" +
                    "</p>"));
            resumeBody.append(String.format("</div>" +
                    "</div>"));
            resumeBody.append(String.format("</div>" +
                    "</div>"));
        }
////  Reference Portion ends Here
        resumeBody.append(String.format(" </div>\n" +
                "</body>\n" +
                "</html>"));

        // The file base URL lets the page load the local files that every absolute asset
        // reference above names.
        webView.loadDataWithBaseURL("file:///", resumeBody.toString(), "text/html", "utf-8", null);
    }

////// Animation Starts from here
    private void showFABMenu() {
        // The flag is set before the animations start, so a quick second tap or a back press
        // already takes the closing path.
        isFABOpen = true;
        // Each button moves up by a larger dimension resource, so the four stack in order above
        // the main button: download lowest, video highest.
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));
    }

    private void closeFABMenu() {
        // Puts all four buttons back to their resting position, so the next toggle opens the menu
        // again.
        isFABOpen = false;
        downloadfab.animate().translationY(0);
        emailfab.animate().translationY(0);
        sharefab.animate().translationY(0);
        videofab.animate().translationY(0);
    }

    @Override
    public void onBackPressed() {
        // While the menu is open, back only collapses it. The activity closes only on a back press
        // with the menu shut.
        if (!isFABOpen) {
            super.onBackPressed();
        } else {
            closeFABMenu();
        }
    }

    @Override
    protected void onDestroy() {
        // mAdView stays null when ads were turned off by savedValue being 2, hence the check
        // before destroying it.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    public boolean isStoragePermissionGranted() {
        // Only API 23 up to but not including 33 need a runtime check for this permission. Other
        // versions fall through to the always-true branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted", "Permission is granted");
                return true;
            } else {
                Log.v("Revoked", "Permission is revoked");
                // Asks for the permission with request code 1 and returns false before the user
                // answers. The calling action therefore shows its toast this time, whatever the
                // answer.
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation, and the app folder needs none from sdk 33
            Log.v("Granted", "Permission is granted");
            return true;
        }
    }


    ///////////////////////// Banner Ads Methods and Code

    private void loadBanner(com.google.android.gms.ads.AdView mAdView) {
        // The ad size is set before loadAd because the banner view needs a size before it can load
        // an ad.
        AdRequest adRequest =
                new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        mAdView.setAdSize(adSize);
        mAdView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the screen width from pixels to density-independent units. For example, 1080
        // pixels at density 2.625 gives 411 after the int cast drops the fraction.
        int adWidth = (int) (widthPixels / density);
        // Asks for an anchored adaptive banner that fits that width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    ///////////////////// Interstial Ads on WebView Layouts
    private void InitWebViewAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading runs asynchronously. The callback fills or clears the shared static field, so a
        // later show sees whatever the most recent load produced, even if it finished after this
        // screen moved on.
        InterstitialAd.load(
                this,
                getString(R.string.interstial_id_webiew),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The loaded ad replaces whatever was in the shared field. The next code
                        // that checks for a non-null value will show it.
                        MainPage.interstial_id_webiew = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Clearing the field on failure makes the next check skip showing and
                        // start a new load instead.
                        MainPage.interstial_id_webiew = null;
                    }
                });
    }
}
