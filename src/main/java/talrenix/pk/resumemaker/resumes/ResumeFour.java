package talrenix.pk.resumemaker.resumes;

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

public class ResumeFour extends AppCompatActivity {

    /**
     * Section headings set in onCreate from saved custom text or English defaults. They are
     * static, so they outlive this instance, but each onCreate overwrites all eight before the
     * HTML uses them.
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
     * Shows the generated resume and is the source that Downloadandshare prints, emails or shares.
     */
    WebView webView;
    /**
     * True while the mini buttons are slid up. The main button toggles on it and onBackPressed
     * reads it to close the menu before leaving.
     */
    boolean isFABOpen = false;
    FloatingActionButton fab, downloadfab, emailfab, sharefab, videofab;
    Downloadandshare downloadandshare = new Downloadandshare();
    /**
     * Same object as this, kept so the anonymous click listeners can pass the activity to
     * Downloadandshare and Toast.
     */
    Activity activity = this;
    /**
     * Result of getExternalFilesDirs. The handlers always use index 0, the primary location the
     * API returns first.
     */
    File[] directory;

    /**
     * Turns on a desktop-style page when enabled by rewriting the user agent and enabling wide
     * viewport and overview mode. When disabled, it passes null, which makes the WebView use its
     * default agent.
     */
    public void setDesktopMode(WebView webView, boolean enabled) {
        String newUserAgent = webView.getSettings().getUserAgentString();
        if (enabled) {
            try {
                String ua = webView.getSettings().getUserAgentString();
                // Takes the first parenthesised group, from the first "(" to the first ")". For
                // example, "Mozilla/5.0 (Linux; Android 13) AppleWebKit/537.36" becomes
                // "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36".
                String androidOSString = webView.getSettings().getUserAgentString().substring(ua.indexOf("("), ua.indexOf(")") + 1);
                newUserAgent = webView.getSettings().getUserAgentString().replace(androidOSString, "(X11; Linux x86_64)");

            } catch (Exception e) {
                // If the agent has no "(" or ")", substring throws and lands here. newUserAgent
                // then still holds the current agent, so the setter below leaves it unchanged.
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
        webView.reload();
    }

    /**
     * Read from default preferences under "key" with 0 as default. The value 2 turns off every ad
     * path in this activity, and the value is also handed to the email and share helpers.
     */
    int savedValue;
    private AdView mAdView;
    SharedPreferences sharedPreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_four);
        directory = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DCIM + "/ResumeMaker/");

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Any value other than 2, including the default 0 for a missing key, shows ads.
        savedValue = sharedPreferences.getInt("key", 0/*default*/);
        if (savedValue != 2) {
            if (MainPage.interstial_id_webiew != null) {
                // Shows an interstitial that was loaded earlier, then clears the slot so the same
                // ad is not shown twice. Both branches start a fresh load, whose callback refills
                // the slot for the next caller.
                MainPage.interstial_id_webiew.show(this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();
            } else {
                InitWebViewAds();
            }
            // The banner is built in code and added to the R.id.adView container. This is why
            // mAdView stays null when ads are off, which onDestroy checks.
            FrameLayout adContainerView = findViewById(R.id.adView);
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

        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fixed web video address with ACTION_VIEW; whichever app handles web
                // links shows it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo")));
            }
        });


        webView = findViewById(R.id.webView);
        // Replaces the shared AppSettings preferences handle on each creation, so other code
        // reading that static sees this activity's instance.
        AppSettings.textchangeSharedPreferences = getSharedPreferences("textchangeprefs",MODE_PRIVATE);
        SharedPreferences.Editor edit = AppSettings.textchangeSharedPreferences.edit();

        // Each title uses the saved text, escaped, when it is non-empty, and otherwise falls back
        // to the English default. For example, a saved "Career Goal" becomes the objective
        // heading, while an empty or missing value gives "Objectives".
        if (!AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref", "").isEmpty()) {
            ObjectivesTitle = esc(AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref", ""));
        } else {
            ObjectivesTitle ="Objectives";
        }
        if (!AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref", "").isEmpty()) {
            QualificationsTitle = esc(AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref", ""));
        } else {
            QualificationsTitle ="Qualifications";
        }
        if (!AppSettings.textchangeSharedPreferences.getString("interestschangetextPref", "").isEmpty()) {
            InterestsTitle = esc(AppSettings.textchangeSharedPreferences.getString("interestschangetextPref", ""));
        } else {
            InterestsTitle ="Interests";
        }
        if (!AppSettings.textchangeSharedPreferences.getString("projectschangetextPref", "").isEmpty()) {
            ProjectsTitle = esc(AppSettings.textchangeSharedPreferences.getString("projectschangetextPref", ""));
        } else {
            ProjectsTitle ="Projects";
        }
        if (!AppSettings.textchangeSharedPreferences.getString("personalchangetextPref", "").isEmpty()) {
            PersonalInfoTitle = esc(AppSettings.textchangeSharedPreferences.getString("personalchangetextPref", ""));
        } else {
            PersonalInfoTitle ="Personal Information";
        }
        if (!AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref", "").isEmpty()) {
            ExperienceTitle = esc(AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref", ""));
        } else {
            ExperienceTitle ="Experience";
        }
        if (!AppSettings.textchangeSharedPreferences.getString("referencechangetextPref", "").isEmpty()) {
            ReferenceTitle = esc(AppSettings.textchangeSharedPreferences.getString("referencechangetextPref", ""));
        } else {
            ReferenceTitle ="References";
        }
        if (!AppSettings.textchangeSharedPreferences.getString("achichangetextPref", "").isEmpty()) {
            AchievementsTitle = esc(AppSettings.textchangeSharedPreferences.getString("achichangetextPref", ""));
        } else {
            AchievementsTitle ="Achievements";
        }

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The main button toggles the menu state; showFABMenu and closeFABMenu flip
                // isFABOpen themselves.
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
                // Sends a OneSignal tag with key and value "RESUMEFOUR" on every download tap. A
                // JSONException while building it is only printed, and the tags object is still
                // sent.
                JSONObject tags = new JSONObject();
                try {
                    tags.put("RESUMEFOUR", "RESUMEFOUR");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                OneSignal.sendTags(tags);
                // Repeats the interstitial step from onCreate: it shows the cached ad if one is
                // loaded and always starts loading the next one.
                if(savedValue != 2) {
                    if (MainPage.interstial_id_webiew != null) {
                        MainPage.interstial_id_webiew.show(ResumeFour.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();
                    } else {
                        InitWebViewAds();
                    }
                }
                // The print job starts only on a tap where permission is already held. If it is
                // missing, isStoragePermissionGranted opens the request and returns false, so only
                // the toast appears.
                if (isStoragePermissionGranted()) {
                    downloadandshare.createWebPrintJob(directory[0], activity, webView);
                }else {
                    Toast.makeText(activity, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();
                }
            }
        });
        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isStoragePermissionGranted()) {
                    // Unlike download, email and share pass savedValue on to the helper and show
                    // no interstitial here.
                    downloadandshare.emailfab(directory[0], activity, webView, savedValue);
                }else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Email Resume", Toast.LENGTH_LONG).show();
                }
            }
        });
        sharefab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isStoragePermissionGranted()) {
                    downloadandshare.sharefab(directory[0], activity, webView, savedValue);
                }else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Share Resume", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Reading from SharedPreferences
        TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey,MODE_PRIVATE);
        SharedPreferences.Editor editor = TemplateCatagory.personalInfoSharedPreferences.edit();

        // Every field is escaped before it reaches the HTML, and a missing key reads as an empty
        // string. The emptiness checks further down test these escaped values.
        String name = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nameKey", ""));
        String father = esc(TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey", ""));
        String dob = esc(TemplateCatagory.personalInfoSharedPreferences.getString("dobKey", ""));
        String address = esc(TemplateCatagory.personalInfoSharedPreferences.getString("addressKey", ""));
        String nationality =  esc(TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey", ""));
        String nic = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nicKey", ""));
        String maritalstatus = esc(TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey", ""));
        String religion = esc(TemplateCatagory.personalInfoSharedPreferences.getString("religionKey", ""));
        String phone = esc(TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey", ""));
        String email = esc(TemplateCatagory.personalInfoSharedPreferences.getString("emailKey", ""));
        String website = esc(TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey", ""));
        String objective = esc(TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey", ""));

        // EXPerience list
        List<Experience> experiencestimmy = new Gson().fromJson(TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", ""), new TypeToken<List<Experience>>() {
        }.getType());
        // Gson returns null for an empty or missing string, so the null check covers a resume with
        // no saved experience. Each saved entry is rebuilt with escaped fields and appended; two
        // saved jobs give two Experience objects in saved order.
        if (experiencestimmy != null) {
            for (int i = 0; i < experiencestimmy.size(); i++) {
                Experience experiences1 = new Experience(esc(experiencestimmy.get(i).getCompanyname()), esc(experiencestimmy.get(i).getDesignation()), esc(experiencestimmy.get(i).getStartDate()), esc(experiencestimmy.get(i).getEndDate()), esc(experiencestimmy.get(i).getJobDescription()));
                experiences.add(experiences1);
            }
        }

        //Managment Skills
        List<ManagmentSkills> managmentSkillsList = new Gson().fromJson(TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", ""), new TypeToken<List<ManagmentSkills>>() {
        }.getType());
        // Same pattern as experience: null from Gson skips the loop, and each skill name is
        // escaped into a new object.
        if (managmentSkillsList != null) {
            for (int i = 0; i < managmentSkillsList.size(); i++) {
                ManagmentSkills managmentSkills1 = new ManagmentSkills(esc(managmentSkillsList.get(i).getManagmentskill()));
                managmentSkillss.add(managmentSkills1);
            }
        }

        // qualification list
        List<Qualification> qualificationslist = new Gson().fromJson(TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", ""), new TypeToken<List<Qualification>>() {
        }.getType());
        // Qualifications keep their saved order, which is the order they appear on the page.
        if (qualificationslist != null) {
            for (int i = 0; i < qualificationslist.size(); i++) {
                Qualification qualifications1 = new Qualification(esc(qualificationslist.get(i).getDegreeName()), esc(qualificationslist.get(i).getInstituteName()), esc(qualificationslist.get(i).getStartDate()), esc(qualificationslist.get(i).getEndDate()));
                qualifications.add(qualifications1);
            }
        }

        // skills list
        List<TechniqalSkills> techniqalSkillsList = new Gson().fromJson(TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", ""), new TypeToken<List<TechniqalSkills>>() {
        }.getType());
        if (techniqalSkillsList != null) {
            for (int i = 0; i < techniqalSkillsList.size(); i++) {
                // The percentage is escaped too. The HTML build later appends "%" to it and uses
                // it both as label text and as the progress bar width.
                TechniqalSkills techniqalSkills1 = new TechniqalSkills(esc(techniqalSkillsList.get(i).gettechniqalskill()), esc(techniqalSkillsList.get(i).getSkillpercentage()));
                technicalskills.add(techniqalSkills1);
            }
        }

        // interest list
        List<Interests> interestsList1 = new Gson().fromJson(TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", ""), new TypeToken<List<Interests>>() {
        }.getType());
        // Interests are escaped one by one into interestsList, which decides whether the Interests
        // section appears.
        if (interestsList1 != null) {
            for (int i = 0; i < interestsList1.size(); i++) {
                Interests interests1 = new Interests(esc(interestsList1.get(i).getinterestname()));
                interestsList.add(interests1);
            }

        }

        // Project skills list
        List<Projects> projectsList = new Gson().fromJson(TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", ""), new TypeToken<List<Projects>>() {
        }.getType());
        // Projects are rebuilt with name, description, start, end and URL, all escaped.
        if (projectsList != null) {
            for (int i = 0; i < projectsList.size(); i++) {
                Projects projects = new Projects(esc(projectsList.get(i).getProjectName()), esc(projectsList.get(i).getProjectDescription()), esc(projectsList.get(i).getStartDate()), esc(projectsList.get(i).getEndDate()), esc(projectsList.get(i).getProjectUrl()));
                projectsArrayList.add(projects);
            }
        }

        //Achivements
        // Achi  skills list
        List<Achievemnts> achievemntsList = new Gson().fromJson(TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", ""), new TypeToken<List<Achievemnts>>() {
        }.getType());
        // Achievements carry title, date, organisation and description, each escaped before
        // storage in achievemntsArrayList.
        if (achievemntsList != null) {
            for (int i = 0; i < achievemntsList.size(); i++) {
                Achievemnts achievemnts = new Achievemnts(esc(achievemntsList.get(i).getAchiTitle()), esc(achievemntsList.get(i).getAchiDate()), esc(achievemntsList.get(i).getAchiOriginization()), esc(achievemntsList.get(i).getAchiDesc()));
                achievemntsArrayList.add(achievemnts);
            }
        }
        // Languages list
        List<Languages> languagesList = new Gson().fromJson(TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", ""), new TypeToken<List<Languages>>() {
        }.getType());
        // Languages pair a name with a proficiency value; both are printed together in the Skills
        // section.
        if (languagesList != null) {
            for (int i = 0; i < languagesList.size(); i++) {
                Languages languages = new Languages(esc(languagesList.get(i).getLanguage()), esc(languagesList.get(i).getExperties()));
                languagesArrayList.add(languages);
            }
        }

        //References

        List<Referance> referancesList = new Gson().fromJson(TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", ""), new TypeToken<List<Referance>>() {
        }.getType());
        // References are collected even when demand mode is on, but only the non-demand branch
        // below prints them.
        if (referancesList != null) {
            for (int i = 0; i < referancesList.size(); i++) {
                Referance referance = new Referance(esc(referancesList.get(i).getReferanceName()), esc(referancesList.get(i).getRaferanceDesignation()), esc(referancesList.get(i).getReferancePhone()), esc(referancesList.get(i).getReferanceEmail()), esc(referancesList.get(i).getReferanceOrginization()));
                referanceArrayList.add(referance);

            }
        }
        // Sections are appended in a fixed order: header, objective, projects, qualifications,
        // skills, experience, achievements, interests, personal information and references. Each
        // one appears only when it has data.
        StringBuilder sb = new StringBuilder();
        // Desktop mode is set before the page is loaded, so wide viewport and overview mode apply
        // to this content.
        setDesktopMode(webView, true);
        sb.append(String.format("<!DOCTYPE html><html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><title>Resume Four</title><link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/resumeFour/css/reset.css\" /><link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/resumeFour/css/main.css\" /><link rel=\"stylesheet\" href=\"file:///android_asset/resumeFour/css/stylesheet.css\" type=\"text/css\" charset=\"utf-8\" /><link rel=\"stylesheet\" href=\"file:///android_asset/resumeFour/css/progressbar.css\" type=\"text/css\" /><link rel=\"stylesheet\" href=\"file:///android_asset/resumeFour/css/print.css\" type=\"text/css\" media=\"print\" /></head><body><div id=\"container\">" +
                "<div class=\"section sectiontop\"><img src=\"%s\" id=\"profilepicture\" width=\"110\" height=\"110\"\n alt=\"profile_picture\"/>", "file:///" + TemplateCatagory.profilepictirepath));
        try {
            sb.append(String.format("<h1>%s</h1>", name));
        } catch (IndexOutOfBoundsException e) {
            Log.d("exception", e.getMessage());
        }

        // Contact items are added only for non-empty fields, in the order email, website, phone
        // and address. Address gets a fixed 250px width.
        sb.append(String.format("<ul>"));
        if (!email.isEmpty()) {
            sb.append(String.format("<li><span>E-mail:</span>%s</li>", email));
        }
        if (!website.isEmpty()) {
            sb.append(String.format("<li><span>Website:</span>%s</li>", website));
        }
        if (!phone.isEmpty()) {
            sb.append(String.format("<li><span>Phone:</span>%s</li>", phone));
        }
        if (!address.isEmpty()) {
            sb.append(String.format("<li style=\"width:250px;\"><span>Address:</span>%s</li>", address));
        }
        sb.append(String.format("</ul></div>"));
        if (!objective.isEmpty()) {
            sb.append(String.format("<div class=\"section personal\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\"><p>%s</p></div></div>" , ObjectivesTitle, objective));
        }
        // Each project always shows its name; URL, description and dates appear only when
        // non-empty. Dates depend only on the start date, so start "Jan 2020" with an empty end
        // prints "Jan 2020 - ".
        if (projectsArrayList.size() != 0) {
            sb.append(String.format("<div class=\"section education\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\">", ProjectsTitle));
            for (Projects projects : projectsArrayList) {
                sb.append(String.format("<div class=\"row selection_education\"><h4 class=\"title\">%s</h4>", projects.getProjectName()));
                if (!projects.getProjectUrl().isEmpty()) {
                    sb.append(String.format("<h5>%s</h5>", projects.getProjectUrl()));
                }
                if (!projects.getProjectDescription().isEmpty()) {
                    sb.append(String.format("<p style=\"margin-top:10px;\">%s</p>", projects.getProjectDescription()));

                }

                if (!projects.getStartDate().isEmpty()) {
                    sb.append(String.format("<a href=\"#\">%s - %s</a>", projects.getStartDate(), projects.getEndDate()));

                }
                sb.append(String.format("</div>"));
            }
            sb.append(String.format("</div></div>"));
        }
        // Qualifications use the same row layout as projects: degree as title, institute as
        // subheading, and a date range shown when the start date is non-empty.
        if (qualifications.size() != 0) {
            sb.append(String.format("<div class=\"section education\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\">", QualificationsTitle));
            for (Qualification qualifications1 : qualifications) {
                sb.append(String.format("<div class=\"row selection_education\"><h4 class=\"title\">%s</h4>", qualifications1.getDegreeName()));
                if (!qualifications1.getInstituteName().isEmpty()) {
                    sb.append(String.format("<h5>%s</h5>", qualifications1.getInstituteName()));
                }
                if (!qualifications1.getStartDate().isEmpty()) {
                    sb.append(String.format("<a href=\"#\">%s - %s</a>", qualifications1.getStartDate(), qualifications1.getEndDate()));
                }
                sb.append(String.format("</div>"));
            }
            sb.append(String.format("</div></div>"));
        }
        // The Skills section has the fixed heading "Skills", which is not taken from preferences.
        // It appears if any of technical, management or language lists has entries, and each
        // subsection appears only when its own list does.
        if (technicalskills.size() != 0 || managmentSkillss.size() != 0 ||languagesArrayList.size() != 0 ) {
            sb.append(String.format("<div class=\"section technical\"><div class=\"left\"><h3>Skills</h3></div><div class=\"right\">"));
            if (technicalskills.size() != 0) {
                sb.append(String.format("<div class=\"selection_education\"><h4 class=\"tech_head\">Technical Skills</h4><div class=\"col2\" style=\"margin-bottom: 10px;\">"));
                for (TechniqalSkills techniqalSkills : technicalskills) {
                    // With a stored percentage of "80", the label reads "name (80%)" and the inner
                    // span gets width 80%. The progress bar fill therefore follows the saved
                    // number directly.
                    sb.append(String.format("<h4>%s (%s) </h4><div class=\"progress-bar blue\"><span style=\"width: %s\"></span></div>", techniqalSkills.gettechniqalskill(),techniqalSkills.getSkillpercentage()+"%", techniqalSkills.getSkillpercentage() + "%"));
                }
                sb.append(String.format("</div ></div >"));
            }
            if (managmentSkillss.size() != 0) {
                sb.append(String.format("<div class=\"selection_education top-marg\"><h4 class=\"tech_head\">Management Skills</h4><div class=\"col2\" style=\"margin-bottom: 10px;\">"));
                for (ManagmentSkills managmentSkills : managmentSkillss) {
                    sb.append(String.format("<h4>%s</h4>", managmentSkills.getManagmentskill()));
                }
                sb.append(String.format("</div ></div >"));
            }
            if (languagesArrayList.size() != 0) {
                sb.append(String.format("<div class=\"selection_education top-marg\"><h4 class=\"tech_head\">Languages</h4><div class=\"col2\" style=\"margin-bottom: 10px;\">"));
                for (Languages languages : languagesArrayList) {
                    sb.append(String.format("<h4>%s (%s)</h4>", languages.getLanguage(),languages.getExperties() ));
                }
                sb.append(String.format("</div ></div >"));
            }
            sb.append(String.format("</div ></div>"));
        }
        // Experience rows are titled by designation, with the company as subheading. The date rule
        // is the same as for projects, so an empty end date still prints the dash.
        if (experiences.size() != 0) {
            sb.append(String.format("<div class=\"section education\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\">", ExperienceTitle));
            // The loop variable has the same name as the list field, so inside the loop
            // "experiences" means the current entry.
            for (Experience experiences : experiences) {
                sb.append(String.format("<div class=\"row selection_education\"><h4 class=\"title\">%s</h4>", experiences.getDesignation()));
                if (!experiences.getCompanyname().isEmpty()) {
                    sb.append(String.format("<h5>%s</h5>", experiences.getCompanyname()));
                }
                if (!experiences.getJobDescription().isEmpty()) {
                    sb.append(String.format("<p>%s</p>", experiences.getJobDescription()));
                }
                if (!experiences.getStartDate().isEmpty()) {
                    sb.append(String.format("<a href=\"#\">%s - %s</a>", experiences.getStartDate(), experiences.getEndDate()));
                }
                sb.append(String.format("</div>"));
            }
            sb.append(String.format("</div></div>"));
        }
        if (achievemntsArrayList.size() != 0) {
            sb.append(String.format("<div class=\"section education\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\">", AchievementsTitle));
            for (Achievemnts achievemnts : achievemntsArrayList) {
                sb.append(String.format("<div class=\"row selection_education\"><h4 class=\"title\">%s</h4>", achievemnts.getAchiTitle()));
                if (!achievemnts.getAchiOriginization().isEmpty()) {
                    sb.append(String.format("<h5>%s</h5>", achievemnts.getAchiOriginization()));
                }
                if (!achievemnts.getAchiDesc().isEmpty()) {
                    sb.append(String.format("<p>%s</p>", achievemnts.getAchiDesc()));
                }
                // Achievements show a single date instead of a range, and only when it is
                // non-empty.
                if (!achievemnts.getAchiDate().isEmpty()) {
                    sb.append(String.format("<a href=\"#\">%s</a>", achievemnts.getAchiDate()));
                }
                sb.append(String.format("</div>"));
            }
            sb.append(String.format("</div></div>"));
        }
        if (interestsList.size() != 0) {
            // Interests reuse the technical section layout, with one h4 per interest in a
            // two-column block.
            sb.append(String.format("<div class=\"section technical\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\">",InterestsTitle));
            sb.append(String.format("<div class=\"selection_education\"><div class=\"col2\" style=\"margin-bottom: 10px;\">"));
            for (Interests interests : interestsList) {
                sb.append(String.format("<h4>%s</h4>", interests.getinterestname() ));
            }
            sb.append(String.format("</div ></div >"));
            sb.append(String.format("</div ></div>"));
        }
        // The personal section appears if any one of these six fields is non-empty. Inside, each
        // field prints under a fixed English label, and the identity number is labelled "CNIC".
        if (!father.isEmpty() || !dob.isEmpty() || !nic.isEmpty() || !nationality.isEmpty() || !maritalstatus.isEmpty() || !religion.isEmpty()) {
            sb.append(String.format("<div class=\"section technical\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\"><div class=\"selection_education\"><div class=\"col2\" style=\"margin-bottom: 10px;\">" , PersonalInfoTitle));

            if (!father.isEmpty()) {
                sb.append(String.format("<p><span style=\"font-weight:bold;\">Father Name:</span> </br>%s</p>\n", father));
            }
            if (!dob.isEmpty()) {
                sb.append(String.format("<p><span style=\"font-weight:bold;\">Date Of Birth:</span> </br>%s</p>\n", dob));
            }
            if (!nic.isEmpty()) {
                sb.append(String.format("<p><span style=\"font-weight:bold;\">CNIC:</span> </br>%s</p>\n", nic));
            }
            if (!nationality.isEmpty()) {
                sb.append(String.format("<p><span style=\"font-weight:bold;\">Nationality:</span> </br>%s</p>\n", nationality));
            }
            if (!maritalstatus.isEmpty()) {
                sb.append(String.format("<p><span style=\"font-weight:bold;\">Marital Status:</span> </br>%s</p>\n", maritalstatus));
            }
            if (!religion.isEmpty()) {
                sb.append(String.format("<p><span style=\"font-weight:bold;\">Religion:</span> </br>%s</p>\n", religion));
            }
            sb.append(String.format("</div></div></div></div>"));
        }

        // When demand is false, each saved reference is listed, and the section is left out when
        // the list is empty. When demand is true, only the fixed "Request On Demand" text
        // is shown.
        if (!TemplateCatagory.demand && referanceArrayList.size() != 0) {
            sb.append(String.format("<div class=\"section technical\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\"><div class=\"selection_education\" style=\"margin-bottom: 10px;\">" , ReferenceTitle));
            for (Referance referances : referanceArrayList) {

                    // Every reference prints all five fields in a fixed order: name, designation,
                    // phone, email and organisation. Empty fields still produce empty paragraphs.
                    sb.append(String.format("<p><h3 style=\"font-weight: bold6;\">%s</h3>\n<p>%s</p>\n<p>%s</p><p>%s</p>\n<p>%s</p></p>",  referances.getReferanceName(),referances.getRaferanceDesignation(), referances.getReferancePhone(), referances.getReferanceEmail(),referances.getReferanceOrginization() ));

            }
            sb.append(String.format("</div></div></div>"));
        } else if (TemplateCatagory.demand) {
            // In demand mode, this section appears even when no references are saved, because this
            // branch does not check the list.
            sb.append(String.format("<div class=\"section technical\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\"><div class=\"selection_education\"><div class=\"col2\" style=\"margin-bottom: 10px;\">" , ReferenceTitle));
            sb.append(String.format("<p>%s\n</p>", "Request On Demand"));

            sb.append(String.format("</div></div></div></div>"));
        }
        // Closes the container div that was opened in the header, then the document.
        sb.append(String.format(" </div>\n" +
                "</body>\n" +
                "</html>"));

        webView.loadDataWithBaseURL("file:///", sb.toString(), "text/html", "utf-8", null);

    }

    /**
     * Slides each mini button up by its own dimension resource so they stack above the main
     * button, and marks the menu open.
     */
    private void showFABMenu() {
        isFABOpen = true;
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));
    }

    /**
     * Returns every mini button to its rest position with translationY 0 and marks the menu
     * closed.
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
        // The first back press closes an open menu; only a back press with the menu closed leaves
        // the activity.
        if (!isFABOpen) {
            super.onBackPressed();
        } else {
            closeFABMenu();
        }
    }

    @Override
    protected void onDestroy() {
        // The banner exists only when ads were enabled in onCreate, hence the null check before
        // releasing it.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Returns true only when write access is already held. On API 23 to 32 a missing
     * permission triggers the runtime request with request code 1 and returns false. Below 23 the
     * permission comes with installation, and on 33 and above app-specific storage needs none, so
     * it is always true.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted", "Permission is granted");
                return true;
            } else {
                Log.v("Revoked", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("Granted", "Permission is granted");
            return true;
        }
    }


    /**
     * These lists are created with the instance, so they are empty rather than null when onCreate
     * fills them. The HTML build reads them only after all are filled.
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

    private void loadBanner(AdView mAdView) {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // The adaptive size is set before loadAd, which needs a size to request a banner.
        mAdView.setAdSize(getAdSize());
        mAdView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Converts the screen width from pixels to density-independent units for the adaptive
        // banner. For example, 1080 px at density 2.625 gives 411 after truncation.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Starts an asynchronous interstitial load and returns at once. On success the ad goes into
     * the shared MainPage slot for the next show in onCreate or the download handler, and on
     * failure the slot is set to null so those callers take the load-again branch.
     */
    private void InitWebViewAds(){
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstial_id_webiew), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded( InterstitialAd interstitialAd) {
                MainPage.interstial_id_webiew = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad( LoadAdError loadAdError) {
                MainPage.interstial_id_webiew = null;
            }
        });
    }

}
