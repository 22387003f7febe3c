/*
 * Builds a resume as an HTML page from data saved in shared preferences and shows it in a WebView
 * with a green stylesheet. A floating button menu can save the page through a print job, email it,
 * share it or open a video. onCreate does all the work in order: it sets up ads unless the int
 * stored under "key" is 2, wires the buttons, reads custom section titles and the saved entries,
 * escapes every user string, appends each non-empty section to one StringBuilder and loads the
 * result. The interstitial ad lives in a static field on MainPage, which this class shows, clears
 * and refills. Saving, emailing and sharing go through Downloadandshare and first call
 * isStoragePermissionGranted.
 */
package talrenix.pk.resumemaker.resumes.Green;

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
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import static talrenix.pk.resumemaker.utils.HtmlText.esc;

/**
 * Activity for one resume template. The saved data is read only in onCreate, so changes made
 * elsewhere appear only after the activity is created again.
 */
public class BasicTwoGreen extends AppCompatActivity {
    /**
     * Assigned in onCreate after the button listeners are set. The listeners read it only when
     * clicked, and by then it has been assigned.
     */
    WebView webView;
    /**
     * fab opens and closes the menu. The other four are the menu items that showFABMenu slides up
     * and closeFABMenu slides back.
     */
    FloatingActionButton fab, downloadfab, emailfab, sharefab, videofab;
    /**
     * Tracks whether the menu is open. Both the fab click and onBackPressed branch on it.
     */
    boolean isFABOpen = false;
    Downloadandshare downloadandshare = new Downloadandshare();
    /**
     * Holds this activity for the anonymous listeners, where this would mean the listener itself.
     */
    Activity activity = this;

    /**
     * Escaped copies of the saved entries, filled in onCreate and read while the HTML is built.
     * Each starts empty, so a missing preference just leaves its section out of the page.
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
     * Section headings, static so every instance shares them. onCreate sets each one to the
     * escaped custom text from textchangeprefs or to an English default.
     */
    static String ObjectivesTitle, QualificationsTitle, InterestsTitle, ProjectsTitle, PersonalInfoTitle, ReferenceTitle, AchievementsTitle, ExperienceTitle;

    /**
     * Swaps the first parenthesised part of the WebView user agent for a desktop Linux one when
     * enabled, and turns on wide viewport and overview mode so the page lays out at desktop width
     * and scales to fit. For example, "Mozilla/5.0 (Linux; Android 13; X) AppleWebKit/537.36"
     * becomes "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36". Passing false sets the agent
     * to null, which restores the WebView default.
     */
    public void setDesktopMode(WebView webView, boolean enabled) {
        String newUserAgent = webView.getSettings().getUserAgentString();
        if (enabled) {
            try {
                String ua = webView.getSettings().getUserAgentString();
                // If the agent has no "(" the index is -1 and substring throws. The catch then
                // leaves newUserAgent as the unchanged agent read at the top of the method.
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
        // These three settings are set to true whatever enabled is.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        // Reloads so the new agent and viewport apply. In onCreate this runs before any page is
        // loaded, and the later loadDataWithBaseURL call replaces whatever the reload shows.
        webView.reload();
    }

    SharedPreferences sharedPreferences;
    /**
     * Read from the default preferences, and 0 when the key is absent. Every ad step runs only
     * when this value is not 2, and the value is also passed to the email and share helpers.
     */
    int savedValue;
    /**
     * Created only when ads are enabled, so it stays null otherwise, and onDestroy checks for
     * that.
     */
    private AdView mAdView;
    /**
     * One app-specific external files directory per storage volume. Index 0, the primary volume,
     * is the one handed to the save, email and share helpers.
     */
    File[] directory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_two);
        // Asks for a DCIM/ResumeMaker subfolder inside each app-specific external files directory.
        // The array is read in the click handlers, so it must be set before any button can be
        // tapped.
        directory = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DCIM + "/ResumeMaker/");
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        savedValue = sharedPreferences.getInt("key", 0);
        // Any value but 2, including the default 0, enables ads. A cached interstitial is shown
        // once and the static slot is cleared at once so the same ad is never shown twice. A new
        // load then refills the slot for the next screen or the next download tap.
        if (savedValue != 2) {
            if (MainPage.interstial_id_webiew != null) {
                MainPage.interstial_id_webiew.show(BasicTwoGreen.this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();
            } else {
                InitWebViewAds();
            }
            // The banner is built in code and added to the adView frame. Its size depends on the
            // screen width worked out in getAdSize.
            FrameLayout frameLayout = findViewById(R.id.adView);
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banner_id_webview));
            frameLayout.addView(mAdView);
            loadBanner(mAdView);
        }
        fab = (FloatingActionButton) findViewById(R.id.fab);
        downloadfab = (FloatingActionButton) findViewById(R.id.downloadfab);
        emailfab = (FloatingActionButton) findViewById(R.id.emailfab);
        sharefab = (FloatingActionButton) findViewById(R.id.sharefab);
        videofab = (FloatingActionButton) findViewById(R.id.videofab);
        // A single button toggles the menu, using isFABOpen to pick the direction.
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
        // Opens a fixed video address with ACTION_VIEW, handled by whichever browser or app claims
        // the link.
        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo"));
                startActivity(browser);
            }
        });
        downloadfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a one-key tag that names this template and sends it with OneSignal each
                // time download is tapped, before any ad or permission step.
                JSONObject tags = new JSONObject();
                try {
                    tags.put("BASICTWOGREEN", "BASICTWOGREEN");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                OneSignal.sendTags(tags);
                // Same interstitial step as in onCreate, so a download tap shows the ad stored by
                // the earlier load if that load finished.
                if (savedValue != 2) {
                    if (MainPage.interstial_id_webiew != null) {
                        MainPage.interstial_id_webiew.show(BasicTwoGreen.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();
                    } else {
                        InitWebViewAds();
                    }
                }
                // The print job starts only with permission. When the check has just asked for it,
                // this tap shows the toast, and the user must tap again after granting.
                if (isStoragePermissionGranted()) {
                    downloadandshare.createWebPrintJob(directory[0], activity, webView);
                } else Toast.makeText(activity, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();
            }
        });
        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStoragePermissionGranted()) {
                    // Email and share pass savedValue on to the helper, so the helper sees the
                    // same ad setting as this screen.
                    downloadandshare.emailfab(directory[0], activity, webView, savedValue);
                } else
                    Toast.makeText(activity, "Please Allow Storage Permission to Email Resume", Toast.LENGTH_LONG).show();
            }
        });
        sharefab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStoragePermissionGranted()) {
                    downloadandshare.sharefab(directory[0], activity, webView, savedValue);
                } else
                    Toast.makeText(activity, "Please Allow Storage Permission to Share Resume", Toast.LENGTH_LONG).show();
            }
        });

        //Webiew
        webView = findViewById(R.id.webView);
        // Custom section titles are kept in their own preferences file, whose handle is stored in
        // the shared AppSettings field.
        AppSettings.textchangeSharedPreferences = this.getSharedPreferences("textchangeprefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = AppSettings.textchangeSharedPreferences.edit();
        // Each title uses the saved text, HTML-escaped, when it is non-empty, and otherwise the
        // default. An empty value and a missing key both give the default.
        if (!AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref", "").isEmpty())
            ObjectivesTitle = esc(AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref", ""));
        else
            ObjectivesTitle = "Objectives";
        if (!AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref", "").isEmpty())
            QualificationsTitle = esc(AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref", ""));
        else
            QualificationsTitle = "Qualifications";
        if (!AppSettings.textchangeSharedPreferences.getString("interestschangetextPref", "").isEmpty())
            InterestsTitle = esc(AppSettings.textchangeSharedPreferences.getString("interestschangetextPref", ""));
        else
            InterestsTitle = "Interests";
        if (!AppSettings.textchangeSharedPreferences.getString("projectschangetextPref", "").isEmpty())
            ProjectsTitle = esc(AppSettings.textchangeSharedPreferences.getString("projectschangetextPref", ""));
        else
            ProjectsTitle = "Projects";
        if (!AppSettings.textchangeSharedPreferences.getString("personalchangetextPref", "").isEmpty())
            PersonalInfoTitle = esc(AppSettings.textchangeSharedPreferences.getString("personalchangetextPref", ""));
        else
            PersonalInfoTitle = "Personal Information";
        if (!AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref", "").isEmpty())
            ExperienceTitle = esc(AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref", ""));
        else
            ExperienceTitle = "Experience";
        if (!AppSettings.textchangeSharedPreferences.getString("referencechangetextPref", "").isEmpty())
            ReferenceTitle = esc(AppSettings.textchangeSharedPreferences.getString("referencechangetextPref", ""));
        else
            ReferenceTitle = "References";
        if (!AppSettings.textchangeSharedPreferences.getString("achichangetextPref", "").isEmpty())
            AchievementsTitle = esc(AppSettings.textchangeSharedPreferences.getString("achichangetextPref", ""));
        else
            AchievementsTitle = "Achievements";

        // Personal data and the lists come from the preferences file named by
        // MainPage.PersonalInfoSharedPreferancekey. The handle is kept in the static
        // TemplateCatagory field.
        TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, Context.MODE_PRIVATE);
        editor = TemplateCatagory.personalInfoSharedPreferences.edit();

        // Each value is escaped with esc as it is read, and a missing key gives an empty string.
        // Later checks use that emptiness to decide whether a line or section is printed.
        String name = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nameKey", ""));
        String fathername = esc(TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey", ""));
        String dob = esc(TemplateCatagory.personalInfoSharedPreferences.getString("dobKey", ""));
        String address = esc(TemplateCatagory.personalInfoSharedPreferences.getString("addressKey", ""));
        String nationality = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey", ""));
        String cnic = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nicKey", ""));
        String maritalstatus = esc(TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey", ""));
        String religion = esc(TemplateCatagory.personalInfoSharedPreferences.getString("religionKey", ""));
        String phone = esc(TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey", ""));
        String email = esc(TemplateCatagory.personalInfoSharedPreferences.getString("emailKey", ""));
        String website = esc(TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey", ""));
        String objectives = esc(TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey", ""));

        // Each list is stored as a JSON array string. For a missing key the default "" makes Gson
        // return null, so the null check skips the list and it stays empty.
        String experienceJSON = TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", "");
        Type type1 = new TypeToken<List<Experience>>() {
        }.getType();
        List<Experience> experienceList = new Gson().fromJson(experienceJSON, type1);
        if (experienceList != null) {
            for (int i = 0; i < experienceList.size(); i++) {
                // Every entry is rebuilt with each field escaped, so the HTML code below can
                // insert the getters directly.
                Experience experience = new Experience(esc(experienceList.get(i).getCompanyname()), esc(experienceList.get(i).getDesignation()),
                        esc(experienceList.get(i).getStartDate()), esc(experienceList.get(i).getEndDate()), esc(experienceList.get(i).getJobDescription()));
                experiences.add(experience);
            }
        }

        String managmentSkillsJSON = TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", "");
        Type type4 = new TypeToken<List<ManagmentSkills>>() {
        }.getType();
        // Same pattern as experience: parse, skip on null, then copy each entry with escaped
        // fields.
        List<ManagmentSkills> managmentSkillsList = new Gson().fromJson(managmentSkillsJSON, type4);
        if (managmentSkillsList != null) {
            for (int i = 0; i < managmentSkillsList.size(); i++) {
                ManagmentSkills managmentSkills = new ManagmentSkills(esc(managmentSkillsList.get(i).getManagmentskill()));
                managmentSkillss.add(managmentSkills);
            }
        }
        String qualificationsJSON = TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", "");
        Type type5 = new TypeToken<List<Qualification>>() {
        }.getType();
        List<Qualification> qualificationList = new Gson().fromJson(qualificationsJSON, type5);
        if (qualificationList != null) {
            for (int i = 0; i < qualificationList.size(); i++) {
                // The qualification constructor takes degree, institute, start and end in that
                // order, matching the getters used below.
                Qualification qualification = new Qualification(esc(qualificationList.get(i).getDegreeName()), esc(qualificationList.get(i).getInstituteName()),
                        esc(qualificationList.get(i).getStartDate()), esc(qualificationList.get(i).getEndDate()));
                qualifications.add(qualification);
            }
        }

        String technicalSkillsJSON = TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", "");
        Type type6 = new TypeToken<List<TechniqalSkills>>() {
        }.getType();
        List<TechniqalSkills> technicalSkillsList = new Gson().fromJson(technicalSkillsJSON, type6);
        if (technicalSkillsList != null) {
            for (int i = 0; i < technicalSkillsList.size(); i++) {
                // Both the skill name and its percentage are escaped and kept, but only the name
                // is printed in the skills list.
                TechniqalSkills techniqalSkills = new TechniqalSkills(esc(technicalSkillsList.get(i).gettechniqalskill()), esc(technicalSkillsList.get(i).getSkillpercentage()));
                technicalskills.add(techniqalSkills);
            }
        }
        String interestsJSON = TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", "");
        Type type8 = new TypeToken<List<Interests>>() {
        }.getType();
        List<Interests> interestsListt = new Gson().fromJson(interestsJSON, type8);
        if (interestsListt != null) {
            for (int i = 0; i < interestsListt.size(); i++) {
                Interests interests = new Interests(esc(interestsListt.get(i).getinterestname()));
                interestsList.add(interests);
            }
        }

        String ProjectsJSON = TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", "");
        Type type9 = new TypeToken<List<Projects>>() {
        }.getType();
        List<Projects> projectsList = new Gson().fromJson(ProjectsJSON, type9);
        if (projectsList != null) {
            for (int i = 0; i < projectsList.size(); i++) {
                // The project URL and description are escaped like the rest. Their emptiness later
                // decides whether they are printed.
                Projects projects = new Projects(esc(projectsList.get(i).getProjectName()), esc(projectsList.get(i).getProjectDescription()), esc(projectsList.get(i).getStartDate()),
                        esc(projectsList.get(i).getEndDate()), esc(projectsList.get(i).getProjectUrl()));
                projectsArrayList.add(projects);
            }
        }

        String ach = TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", "");
        Type type10 = new TypeToken<List<Achievemnts>>() {
        }.getType();
        List<Achievemnts> achievemntsList = new Gson().fromJson(ach, type10);
        if (achievemntsList != null) {
            for (int i = 0; i < achievemntsList.size(); i++) {
                // Achievements keep title, date, organisation and description. The date later
                // serves as the entry heading.
                Achievemnts achievemnts = new Achievemnts(esc(achievemntsList.get(i).getAchiTitle()), esc(achievemntsList.get(i).getAchiDate()),
                        esc(achievemntsList.get(i).getAchiOriginization()), esc(achievemntsList.get(i).getAchiDesc()));
                achievemntsArrayList.add(achievemnts);
            }
        }

        String languageJSON = TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", "");
        Type type11 = new TypeToken<List<Languages>>() {
        }.getType();
        List<Languages> languagesList = new Gson().fromJson(languageJSON, type11);
        if (languagesList != null) {
            for (int i = 0; i < languagesList.size(); i++) {
                // Language and expertise are both kept, but only the language name is printed in
                // the skills entry.
                Languages languages = new Languages(esc(languagesList.get(i).getLanguage()), esc(languagesList.get(i).getExperties()));
                languagesArrayList.add(languages);
            }
        }

        String refkey = TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", "");
        Type type20 = new TypeToken<List<Referance>>() {
        }.getType();
        List<Referance> referancesList = new Gson().fromJson(refkey, type20);
        if (referancesList != null) {
            for (int i = 0; i < referancesList.size(); i++) {
                // References are copied with five escaped fields and are listed only when the
                // demand flag is off.
                Referance referance = new Referance(esc(referancesList.get(i).getReferanceName()), esc(referancesList.get(i).getRaferanceDesignation()),
                        esc(referancesList.get(i).getReferancePhone()), esc(referancesList.get(i).getReferanceEmail()), esc(referancesList.get(i).getReferanceOrginization()));
                referanceArrayList.add(referance);
            }
        }

        // The page is built in a fixed section order: header, objectives, qualifications,
        // experience, skills, projects, achievements, interests, personal information and
        // references. A section whose data is empty is left out entirely.
        StringBuilder html = new StringBuilder();
        // Desktop mode is set before the page is loaded, so the resume lays out at desktop width.
        setDesktopMode(webView, true);
        // The head links the green stylesheet from the app assets. WebView treats the IE
        // conditional blocks as plain HTML comments. The body opens the paper, paper-mid and first
        // entry divs.
        html.append(String.format("<!DOCTYPE html PUBLIC " +
                "\"-//W3C//DTD XHTML 1.0 Transitional//EN\" " +
                "\"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n" +
                "<html xmlns=\"http://www.w3.org/1999/xhtml\">\n" +
                "<head>\n" +
                "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />\n" +
                "<title>Resume</title>\n" +
                "<link type=\"text/css\" " +
                "rel=\"stylesheet\" " +
                "href=\"file:///android_asset/resumeTwo/green.css\" />\n" +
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
                "<div id=\"paper-mid\">" +
                "<div class=\"entry\">"));

        // The name is always printed, even when empty. Email and phone are also unconditional,
        // while the address and website lines appear only when set.
        html.append(String.format("<div class=\"self\">\n" +
                "<h1 class=\"name\">%s<br /></h1>\n" +
                "<ul>", name));
        if (!address.isEmpty()) {
            html.append(String.format("<li class=\"ad\"><img src=\"file:///android_asset/resumeTwo/images/icn-ad.gif\"><span style=\"margin-left:4px;\">%s</span></li>\n", address));
        }
        html.append(String.format("<li class=\"mail\"><img src=\"file:///android_asset/resumeTwo/images/icn-mail.gif\"><span style=\"margin-left:4px;\">%s</span></li>\n" +
                "<li class=\"tel\"><img src=\"file:///android_asset/resumeTwo/images/icn-tel.gif\"><span style=\"margin-left:4px;\">%s</span></li>\n", email, phone));
        if (!website.isEmpty()) {
            html.append(String.format(
                    "<li class=\"web\"><img src=\"file:///android_asset/resumeTwo/images/icn-web.gif\"><span style=\"margin-left:4px;\">%s</span></li>\n", website));
        }

        // Closes the list, the self div and the first entry div opened in the head block.
        html.append(String.format("</ul></div></div>"));
        if (!objectives.isEmpty()) {
            // Titles and user values go in as format arguments, not into the format string, so a
            // '%' in them is printed as it is.
            html.append(String.format("<div class=\"entry\"><h2>%s</h2><p>%s</p></div>", ObjectivesTitle, objectives));
        }

        if (qualifications.size() != 0) {
            html.append(String.format("<div class=\"entry\"><h2>%s</h2>", QualificationsTitle));
            for (Qualification qualification : qualifications) {
                // Each qualification prints its dates as the heading, then the institute and the
                // degree in italics. For example, start 2015 and end 2019 give the heading "2015 -
                // 2019".
                html.append(String.format(
                        "<div class=\"content\"><h3>%s - %s</h3>" +
                                "<p>%s<br /><em>%s</em></p>" +
                                "</div>", qualification.getStartDate(), qualification.getEndDate(), qualification.getInstituteName(), qualification.getDegreeName()));
            }
            html.append(String.format("</div>\n"));
        }

        //////// EXPERIENCE
        if (experiences.size() != 0) {
            html.append(String.format("<div class=\"entry\"><h2>%s</h2>", ExperienceTitle));
            for (Experience experience : experiences) {
                html.append(String.format("<div class=\"content\"><h3>%s - %s</h3>" +
                        "<p>%s<br /><em>%s</em></p>", experience.getStartDate(), experience.getEndDate(), experience.getCompanyname(), experience.getDesignation()));
                // The job description list is added only when the description is non-empty. The
                // content div is closed after it either way.
                if (!experience.getJobDescription().isEmpty()) {
                    html.append(String.format("<ul class=\"info\"><li>%s</li></ul>", experience.getJobDescription()));
                }
                html.append(String.format("</div>"));
            }
            html.append(String.format("</div>"));
        }
        // The skills entry appears if any of the three lists has items, and each of its blocks
        // appears only for a non-empty list. Its headings are fixed English text, not custom
        // titles.
        if (technicalskills.size() != 0 || managmentSkillss.size() != 0 || languagesArrayList.size() != 0) {
            html.append(String.format("<div class=\"entry\"><h2>SKILLS</h2>"));
            if (technicalskills.size() != 0) {
                html.append(String.format("<div class=\"content\"><h3>Technical Skills</h3>" +
                        "<ul class=\"skills\">"));
                for (TechniqalSkills technicalSkill : technicalskills) {
                    html.append(String.format("<li>%s</li>\n", technicalSkill.gettechniqalskill()));
                }
                html.append(String.format("</ul></div>"));
            }
            if (managmentSkillss.size() != 0) {
                html.append(String.format("<div class=\"content\"><h3>Management Skills</h3>" +
                        "<ul class=\"skills\">"));
                for (ManagmentSkills managmentSkill : managmentSkillss) {
                    html.append(String.format("<li>%s</li>\n", managmentSkill.getManagmentskill()));
                }
                html.append(String.format("</ul></div>"));
            }
            if (languagesArrayList.size() != 0) {
                html.append(String.format("<div class=\"content\"><h3>Languages</h3>" +
                        "<ul class=\"skills\">"));
                for (Languages language : languagesArrayList) {
                    html.append(String.format("<li>%s</li>\n", language.getLanguage()));
                }
                html.append(String.format("</ul></div>"));
            }
            html.append(String.format("</div>"));
        }

        if (projectsArrayList.size() != 0) {
            html.append(String.format("<div class=\"entry\"><h2>%s</h2>", ProjectsTitle));
            for (Projects projects : projectsArrayList) {
                html.append(String.format(
                        "<div class=\"content\"><h3>%s - %s</h3>" +
                                "<p>" +
                                "%s" +
                                "<br />", projects.getStartDate(), projects.getEndDate(), projects.getProjectName()));
                // The URL shows in italics under the project name only when set. The description
                // becomes a list item after the paragraph.
                if (!projects.getProjectUrl().isEmpty()) {
                    html.append(String.format("<em>%s</em>", projects.getProjectUrl()));

                }
                html.append(String.format("</p>"));
                if (!projects.getProjectDescription().isEmpty()) {
                    html.append(String.format("<ul class=\"info\"><li>%s</li></ul>", projects.getProjectDescription()));
                }
                html.append(String.format("</div>"));
            }
            html.append(String.format("</div>"));
        }

        if (achievemntsArrayList.size() != 0) {
            html.append(String.format("<div class=\"entry\"><h2>%s</h2>", AchievementsTitle));
            for (Achievemnts achievemnts : achievemntsArrayList) {
                // The achievement date is the heading, followed by the title and the organisation
                // in italics.
                html.append(String.format(
                        "<div class=\"content\"><h3>%s</h3>" +
                                "<p>" +
                                "%s<br /><em>" +
                                "%s</em></p>", achievemnts.getAchiDate(), achievemnts.getAchiTitle(), achievemnts.getAchiOriginization()));
                if (!achievemnts.getAchiDesc().isEmpty()) {
                    html.append(String.format("<ul class=\"info\"><li>%s</li></ul>", achievemnts.getAchiDesc()));
                }
                html.append(String.format("</div>"));
            }
            html.append(String.format("</div>"));
        }
        if (interestsList.size() != 0) {
            html.append(String.format("<div class=\"entry\"><h2>%s</h2>", InterestsTitle));
            if (interestsList.size() != 0) {
                html.append(String.format("<div class=\"content\">" +
                        "<ul class=\"skills\">"));
                for (Interests interest : interestsList) {
                    html.append(String.format("<li>%s</li>\n", interest.getinterestname()));
                }
                html.append(String.format("</ul></div>"));
            }
            html.append(String.format("</div>"));
        }
        // The entry is printed if any of the six fields is set, and each field appears only when
        // non-empty. Address, phone, email and website are left out here because the header
        // already shows them.
        if (!fathername.isEmpty() || !dob.isEmpty() || !cnic.isEmpty() || !nationality.isEmpty() || !maritalstatus.isEmpty() || !religion.isEmpty()) {
            html.append(String.format("<div class=\"entry\"><h2 style=\"line-height: 1;\">%s</h2>", PersonalInfoTitle));
            html.append(String.format("<div class=\"content\"><div class=\"personaldiv\"></div>" +
                    "<ul class=\"personalinfo\">"));
            if (!fathername.isEmpty()) {
                html.append(String.format("<li><span style=\"font-weight:bold;\">Father Name:</span> </br>%s</li>\n", fathername));
            }
            if (!dob.isEmpty()) {
                html.append(String.format("<li><span style=\"font-weight:bold;\">Date Of Birth:</span> </br>%s</li>\n", dob));
            }
            if (!cnic.isEmpty()) {
                html.append(String.format("<li><span style=\"font-weight:bold;\">CNIC:</span> </br>%s</li>\n", cnic));
            }
            if (!nationality.isEmpty()) {
                html.append(String.format("<li><span style=\"font-weight:bold;\">Nationality:</span> </br>%s</li>\n", nationality));
            }
            if (!maritalstatus.isEmpty()) {
                html.append(String.format("<li><span style=\"font-weight:bold;\">Marital Status:</span> </br>%s</li>\n", maritalstatus));
            }
            if (!religion.isEmpty()) {
                html.append(String.format("<li><span style=\"font-weight:bold;\">Religion:</span> </br>%s</li>\n", religion));
            }

            html.append(String.format("</ul></div>"));
            html.append(String.format("</div>"));
        }

        // The references heading is written only when demand is set or references are saved.
        if (TemplateCatagory.demand || referanceArrayList.size() != 0) {
            html.append(String.format("<div class=\"entry\"><h2 style=\"line-height: 1;\">%s</h2>", ReferenceTitle));
        }
        // With demand false, every saved reference is listed. With demand true, the list is
        // replaced by a fixed line even if references exist. Example: demand true with two saved
        // references gives the heading and only that line.
        if (!TemplateCatagory.demand) {
            for (Referance referance : referanceArrayList) {
                html.append(String.format("<div class=\"content\"><h3>%s</h3>\n" +
                                "<p>%s</p>\n" +
                                "<p>%s</p>" +
                                "<p>%s</p>\n" +
                                "<p>%s</p></div>",
                        referance.getReferanceName(), referance.getRaferanceDesignation(),
                        referance.getReferancePhone(), referance.getReferanceEmail(), referance.getReferanceOrginization()));

            }
        } else if (TemplateCatagory.demand) {
            html.append(String.format("<div><p>Request On Demand</p>\n" +
                    "</div>"));
        }
        // Uses the same condition as the heading, so the entry div is closed exactly when it was
        // opened.
        if (TemplateCatagory.demand || referanceArrayList.size() != 0) {
            html.append(String.format("</div>\n"));
        }

        // Closes paper-mid, adds the bottom div, then closes paper and the document.
        html.append(String.format("</div>\n" +
                "<div class=\"paper-bottom\"></div>" +
                "</div>\n" +
                "</body>\n" +
                "</html>"));

        webView.loadDataWithBaseURL("file:///", html.toString(), "text/html", "utf-8", null);
    }

    /**
     * Slides each menu button up by its own dimension resource so the buttons stack above fab. The
     * matching close moves them back.
     */
    private void showFABMenu() {
        isFABOpen = true;
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));
    }

    /**
     * Animates all four buttons back to zero translation, so they rest behind fab again.
     */
    private void closeFABMenu() {
        isFABOpen = false;
        downloadfab.animate().translationY(0);
        emailfab.animate().translationY(0);
        sharefab.animate().translationY(0);
        videofab.animate().translationY(0);

    }

    /**
     * Back first closes an open menu. Only a press while the menu is closed leaves the activity.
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
        // The banner exists only when ads were enabled, so the null check skips destroying one
        // that was never created.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();

    }

    /**
     * Only API 23 to 32 check the WRITE_EXTERNAL_STORAGE runtime permission. When it is missing,
     * the method requests it with request code 1 and returns false for this call. Outside that
     * range it returns true without checking.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted", "Permission is granted");
                return true;
            } else {

                Log.v("Revoked", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else {
            Log.v("Granted", "Permission is granted");
            return true;
        }
    }

    private void loadBanner(AdView mAdView) {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adddSize = getAdSize();
        // The size is set before loadAd, because an AdView needs a size before its first load.
        mAdView.setAdSize(adddSize);
        mAdView.loadAd(adRequest);
    }


    private AdSize getAdSize() {
        // Use the full screen width in dp as the adaptive banner width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = 0;

        adWidthPixels = outMetrics.widthPixels;


        // Pixels divided by density give dp, truncated by the cast. For example, 1080 px at
        // density 2.75 is 392.7, which gives 392.
        int adWidth = (int) (adWidthPixels / density);
        // The ads library picks the banner height for this width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Loads an interstitial into the static MainPage slot. Success stores the ad for the next
     * show, and failure clears the slot, so callers see null and just start another load.
     */
    private void InitWebViewAds() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.interstial_id_webiew), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                MainPage.interstial_id_webiew = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                MainPage.interstial_id_webiew = null;
            }
        });
    }
}
