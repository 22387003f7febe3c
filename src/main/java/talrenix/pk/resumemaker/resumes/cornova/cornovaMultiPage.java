package talrenix.pk.resumemaker.resumes.cornova;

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
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import static talrenix.pk.resumemaker.utils.HtmlText.esc;

/**
 * Activity holding the floating menu state, the WebView, the banner ad and the parsed resume lists
 * that onCreate fills before it builds the page.
 */
public class cornovaMultiPage extends Activity {


    /**
     * True while the four secondary buttons are slid out. Only showFABMenu and closeFABMenu change
     * it; the main button and back handling read it.
     */
    boolean isFABOpen = false;
    FloatingActionButton fab, downloadfab, emailfab, sharefab, videofab;

    WebView webView;
    Downloadandshare downloadandshare = new Downloadandshare();
    Activity activity = this;
    /**
     * Result of getExternalFilesDirs; only index 0 is ever passed on to Downloadandshare.
     */
    File[] directory;

    private AdView mAdView;
    SharedPreferences sharedPreferences;
    /**
     * Read once in onCreate from the default preferences under "key", 0 when absent. The value 2
     * skips every ad load and show in this class, and the value is also forwarded to the email and
     * share calls.
     */
    int savedValue;

    /**
     * Static, so all instances share them; onCreate overwrites all eight each time, either with
     * the stored custom text or with an English default.
     */
    static String ObjectivesTitle, PersonalInfoTitle,
            QualificationsTitle, InterestsTitle, ProjectsTitle, ExperienceTitle, ReferenceTitle, AchievementsTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_one);

        JSONObject tags1 = new JSONObject();
        try {
            // Key and value are the same string; sendTags attaches this tag to the current
            // OneSignal user when this template opens.
            tags1.put("CORNOVALMULTIPAGE", "CORNOVALMULTIPAGE");

        } catch (JSONException e) {
            // A failed put only logs; sendTags still runs with whatever the object holds.
            e.printStackTrace();
        }
        OneSignal.sendTags(tags1);


        // Resolves to the app-specific DCIM/ResumeMaker/ directory on each external volume; index
        // 0, the primary volume, is the one every action below uses.
        directory = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DCIM + "/ResumeMaker/");
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        savedValue = sharedPreferences.getInt("key", 0);

        // A preloaded interstitial held in MainPage's static field is shown once and the field is
        // cleared before a new load starts, so the same ad object is never shown twice.
        // InitWebViewAds loads asynchronously, so the replacement is only available for a later
        // show, such as the download button's.
        if (savedValue != 2) {

            if (MainPage.interstial_id_webiew != null) {
                MainPage.interstial_id_webiew.show(cornovaMultiPage.this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();
            } else {
                InitWebViewAds();
            }

            // The banner is created in code and added to the adView frame, sized by getAdSize
            // before loading. When savedValue is 2 the frame stays empty and mAdView stays null,
            // which onDestroy checks.
            FrameLayout frameLayout = findViewById(R.id.adView);
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banner_id_webview));
            frameLayout.addView(mAdView);
            loadBanner(mAdView);
        }

        fab =  findViewById(R.id.fab);

        downloadfab =  findViewById(R.id.downloadfab);
        emailfab =  findViewById(R.id.emailfab);

        sharefab =  findViewById(R.id.sharefab);

        videofab =  findViewById(R.id.videofab);

        webView = findViewById(R.id.webView);

        AppSettings.textchangeSharedPreferences = getSharedPreferences("textchangeprefs", MODE_PRIVATE);
        SharedPreferences.Editor textchangeEditor = AppSettings.textchangeSharedPreferences.edit();

        //Change objectivestext if requied
        if (!AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref", "").isEmpty()) {
            ObjectivesTitle = AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref", "");
        } else {
            ObjectivesTitle = "Objectives";
        }

        //Change qualificationstext if requied
        if (!AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref", "").isEmpty()) {
            // Each custom title falls back to an English default when its preference is missing or
            // empty. A value made only of spaces is not empty and is used as stored.
            QualificationsTitle = esc(AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref", ""));
        } else {
            QualificationsTitle = "Qualifications";
        }

        //Change Intereststext if requied
        if (!AppSettings.textchangeSharedPreferences.getString("interestschangetextPref", "").isEmpty()) {
            InterestsTitle = esc(AppSettings.textchangeSharedPreferences.getString("interestschangetextPref", ""));
        } else {
            InterestsTitle = "Interests";
        }

        //Change Projectstext if requied
        if (!AppSettings.textchangeSharedPreferences.getString("projectschangetextPref", "").isEmpty()) {
            ProjectsTitle = esc(AppSettings.textchangeSharedPreferences.getString("projectschangetextPref", ""));
        } else {
            ProjectsTitle = "Projects";
        }

        //Change personal info text if requied
        if (!AppSettings.textchangeSharedPreferences.getString("personalchangetextPref", "").isEmpty()) {
            PersonalInfoTitle = AppSettings.textchangeSharedPreferences.getString("personalchangetextPref", "");
        } else {
            PersonalInfoTitle = "Personal Information";
        }

        //Change Experiencetext if requied
        if (!AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref", "").isEmpty()) {
            ExperienceTitle = esc(AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref", ""));
        } else {
            ExperienceTitle = "Experience";
        }

        //Change Referencetext if requied
        if (!AppSettings.textchangeSharedPreferences.getString("referencechangetextPref", "").isEmpty()) {
            ReferenceTitle = esc(AppSettings.textchangeSharedPreferences.getString("referencechangetextPref", ""));
        } else {
            ReferenceTitle = "References";
        }

        //Change achievementstext if requied
        if (!AppSettings.textchangeSharedPreferences.getString("achichangetextPref", "").isEmpty()) {
            AchievementsTitle = esc(AppSettings.textchangeSharedPreferences.getString("achichangetextPref", ""));
        } else {
            AchievementsTitle = "Achievements";
        }

        // The main button only toggles the menu; whether it opens or closes depends on isFABOpen.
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

        downloadfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each download tap sends its own tag, separate from the one sent when the screen
                // opened.
                JSONObject tags = new JSONObject();
                try {
                    tags.put("CornovaMultipage", "CornovaMultipage");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                OneSignal.sendTags(tags);

                // Same show-then-reload sequence as in onCreate. A download tap therefore shows
                // the ad that onCreate started loading, but only if that load has already
                // finished.
                if (savedValue != 2) {

                    if (MainPage.interstial_id_webiew != null) {
                        MainPage.interstial_id_webiew.show(cornovaMultiPage.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();
                    } else {
                        InitWebViewAds();
                    }
                }

                // When the check fails it has already asked for the permission, so this tap only
                // shows the toast. The print job starts on a later tap, once the user has granted
                // access.
                if (isStoragePermissionGranted()) {
                    // Downloadandshare gets the WebView holding the rendered page and the primary
                    // files directory.
                    downloadandshare.createWebPrintJob(directory[0], activity, webView);
                } else {

                    Toast.makeText(activity, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();
                }

            }
        });

        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the video through an ACTION_VIEW intent, which is handled by whichever
                // installed app claims the URL.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo")));

            }
        });

        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isStoragePermissionGranted()) {
                    // Same permission gate as download, but no interstitial is shown here first;
                    // savedValue is forwarded to the call.
                    downloadandshare.emailfab( directory[0], activity, webView,savedValue);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Email Resume", Toast.LENGTH_LONG).show();
                }
            }
        });

        sharefab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isStoragePermissionGranted()) {
                    // Mirrors the email button: same directory, activity, WebView and savedValue,
                    // gated by the same permission check.
                    downloadandshare.sharefab(directory[0],activity, webView,savedValue);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Share Resume", Toast.LENGTH_LONG).show();
                }
            }
        });


        // The personal-info preferences are opened under MainPage's key and stored in
        // TemplateCatagory's static field before being read below.
        TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, MODE_PRIVATE);
        SharedPreferences.Editor editor = TemplateCatagory.personalInfoSharedPreferences.edit();

        // The free-text values placed in the page header and info bar (name, address, phone,
        // email, objective) pass through esc before use.
        String nameRetrived = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nameKey", ""));
        String fatherRetrived = TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey", "");
        String dobRetrived = TemplateCatagory.personalInfoSharedPreferences.getString("dobKey", "");
        String addressRetrived = esc(TemplateCatagory.personalInfoSharedPreferences.getString("addressKey", ""));
        String nationalityRetrived = TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey", "");
        String nicRetrived = TemplateCatagory.personalInfoSharedPreferences.getString("nicKey", "");
        String maritalRetrived = TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey", "");
        String religionRetrived = TemplateCatagory.personalInfoSharedPreferences.getString("religionKey", "");
        String phoneRetrived = esc(TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey", ""));
        String emailRetrived = esc(TemplateCatagory.personalInfoSharedPreferences.getString("emailKey", ""));
        String websiteRetrieved = TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey", "");
        String ObjectiveRetrieved = esc(TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey", ""));
        String experienceRetreived = TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", "");

        Gson gson = new Gson();
        // The default is an empty string, for which Gson returns null, so a missing key leaves the
        // list untouched. Each item is rebuilt with every text field passed through esc, so the
        // page builder can insert the getters directly; two stored experiences yield two rebuilt
        // copies appended in the stored order.
        List<Experience> experiencePravious = gson.fromJson(experienceRetreived, new TypeToken<List<Experience>>() {
        }.getType());

        if (experiencePravious != null) {
            for (int i = 0; i < experiencePravious.size(); i++) {
                Experience experience = new Experience(
                        esc(experiencePravious.get(i).getCompanyname()),
                        esc(experiencePravious.get(i).getDesignation()),
                        esc(experiencePravious.get(i).getStartDate()),
                        esc(experiencePravious.get(i).getEndDate()),
                        esc(experiencePravious.get(i).getJobDescription()));

                experiences.add(experience);
            }
        }

        String ManagmentSkillsRetrovied = TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", "");
        // Same parse-and-rebuild pattern; each management skill has a single text field to pass
        // through esc.
        List<ManagmentSkills> ManagmentSkillPrevious = gson.fromJson(ManagmentSkillsRetrovied, new TypeToken<List<ManagmentSkills>>() {
        }.getType());

        if (ManagmentSkillPrevious != null) {
            for (int i = 0; i < ManagmentSkillPrevious.size(); i++) {
                ManagmentSkills managmentSkills = new ManagmentSkills(
                        esc(ManagmentSkillPrevious.get(i).getManagmentskill()));
                managmentSkillss.add(managmentSkills);
            }
        }

        String qualificationRetreived = TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", "");
        List<Qualification> qualificationPrevious = gson.fromJson(qualificationRetreived, new TypeToken<List<Qualification>>() {
        }.getType());

        if (qualificationPrevious != null) {
            for (int i = 0; i < qualificationPrevious.size(); i++) {
                Qualification qualification = new Qualification(
                        esc(qualificationPrevious.get(i).getDegreeName()),
                        esc(qualificationPrevious.get(i).getInstituteName()),
                        esc(qualificationPrevious.get(i).getStartDate()),
                        esc(qualificationPrevious.get(i).getEndDate()));

                qualifications.add(qualification);
            }
        }


        String technicalskillRetreived = TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", "");
        List<TechniqalSkills> techniqalSkillPrevious = gson.fromJson(technicalskillRetreived, new TypeToken<List<TechniqalSkills>>() {
        }.getType());

        if (techniqalSkillPrevious != null) {
            for (int i = 0; i < techniqalSkillPrevious.size(); i++) {
                TechniqalSkills techniqalSkills = new TechniqalSkills(
                        esc(techniqalSkillPrevious.get(i).gettechniqalskill()),
                        techniqalSkillPrevious.get(i).getSkillpercentage());

                technicalskills.add(techniqalSkills);
            }
        }

        String interestRetreived = TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", "");
        List<Interests> interestsListPrevious = gson.fromJson(interestRetreived, new TypeToken<List<Interests>>() {
        }.getType());

        if (interestsListPrevious != null) {
            for (int i = 0; i < interestsListPrevious.size(); i++) {
                Interests interests = new Interests(
                        esc(interestsListPrevious.get(i).getinterestname()));

                interestsList.add(interests);
            }
        }

        // Projects keep five fields, including the URL, and all five pass through esc.
        String projectRetreived = TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", "");
        List<Projects> projectsListPrevious = gson.fromJson(projectRetreived, new TypeToken<List<Projects>>() {
        }.getType());

        if (projectsListPrevious != null) {
            for (int i = 0; i < projectsListPrevious.size(); i++) {
                Projects projects = new Projects(
                        esc(projectsListPrevious.get(i).getProjectName()),
                        esc(projectsListPrevious.get(i).getProjectDescription()),
                        esc(projectsListPrevious.get(i).getStartDate()),
                        esc(projectsListPrevious.get(i).getEndDate()),
                        esc(projectsListPrevious.get(i).getProjectUrl()));

                projectsArrayList.add(projects);
            }
        }

        String achiRetreived = TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", "");
        List<Achievemnts> achievemntsListPrevious = gson.fromJson(achiRetreived, new TypeToken<List<Achievemnts>>() {
        }.getType());

        if (achievemntsListPrevious != null) {
            for (int i = 0; i < achievemntsListPrevious.size(); i++) {
                // Achievement title, date, organisation and description are each passed through
                // esc.
                Achievemnts achievemnts = new Achievemnts(
                        esc(achievemntsListPrevious.get(i).getAchiTitle()),
                        esc(achievemntsListPrevious.get(i).getAchiDate()),
                        esc(achievemntsListPrevious.get(i).getAchiOriginization()),
                        esc(achievemntsListPrevious.get(i).getAchiDesc()));

                achievemntsArrayList.add(achievemnts);
            }
        }

        String langRetreived = TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", "");
        List<Languages> languagesListPrevious = gson.fromJson(langRetreived, new TypeToken<List<Languages>>() {
        }.getType());

        if (languagesListPrevious != null) {
            for (int i = 0; i < languagesListPrevious.size(); i++) {
                // Language name and expertise are copied without esc.
                Languages languages = new Languages(
                        languagesListPrevious.get(i).getLanguage(),
                        languagesListPrevious.get(i).getExperties());

                languagesArrayList.add(languages);
            }
        }

        String refRetreived = TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", "");
        List<Referance> referanceListPrevious = gson.fromJson(refRetreived, new TypeToken<List<Referance>>() {
        }.getType());

        if (referanceListPrevious != null) {
            for (int i = 0; i < referanceListPrevious.size(); i++) {
                // All five reference fields pass through esc before they are printed as separate
                // paragraphs later.
                Referance referance = new Referance(
                        esc(referanceListPrevious.get(i).getReferanceName()),
                        esc(referanceListPrevious.get(i).getRaferanceDesignation()),
                        esc(referanceListPrevious.get(i).getReferancePhone()),
                        esc(referanceListPrevious.get(i).getReferanceEmail()),
                        esc(referanceListPrevious.get(i).getReferanceOrginization()));

                referanceArrayList.add(referance);
            }
        }

        setDesktopMode(webView,true);

        StringBuilder html = new StringBuilder();

        // String.format with no arguments just returns the pattern; the page links the template's
        // stylesheet and the icon font from the app assets.
        html.append(String.format("<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<title>Cornova</title>\n" +
                "<link rel=\"stylesheet\" type=\"text/css\" " +
                "href=\"file:///android_asset/cornova/style.css\">\n" +
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/assets/css/font-awesome.min.css\"></head><body>\n\n" +
                "\t<div class=\"header\">\n"));

        if (TemplateCatagory.profilepictirepath != null) {
            html.append(String.format("<div class=\"headercolone\"><img id=\"profile\" " +
                    "src=\"%s\"> </div>", "file:///" + TemplateCatagory.profilepictirepath));
        }
        // Without a picture, the text column is given a 90% width inline. %% is needed because the
        // string is a format pattern, and it produces a single % in the output.
        if (TemplateCatagory.profilepictirepath == null) {
            html.append(String.format("<div class=\"headercoltwo\" style=\"width:90%% !important; float:left;\">" +
                    "<h1 id=\"name\">%s</h1><p " +
                    "id=\"objectives\">%s</p></div>", nameRetrived, ObjectiveRetrieved));
        } else {
            html.append(String.format("<div class=\"headercoltwo\"><h1 id=\"name\">%s</h1><p " +
                    "id=\"objectives\">%s</p></div>", nameRetrived, ObjectiveRetrieved));
        }
        html.append(String.format("</div>"));

        html.append(String.format("<div class=\"infobar\">\n" +
                "\t\t<ul class=\"infoul\">\n"));

        // Each contact item is added only when non-empty, so a missing phone leaves no empty icon
        // row. The surrounding list is still emitted even when all three are empty.
        if (!emailRetrived.isEmpty()) {
            html.append(String.format("<li><i class=\"fas fa-envelope\"" +
                    "></i>%s</li>\n", emailRetrived));
        }
        if (!phoneRetrived.isEmpty()) {
            html.append(String.format("<li><i class=\"fas fa-phone-volume\"" +
                    "></i>%s</li>"
                    , phoneRetrived));
        }
        if (!addressRetrived.isEmpty()) {
            html.append(String.format("<li><i class=\"fas " +
                            "fa-map-marker-alt\"></i>" +
                            "%s" +
                            "</li>"
                    , addressRetrived));
        }

        html.append(String.format("</ul>\n" +
                "</div>"));


        // The technical and management skill headings are fixed text, not custom titles.
        if (technicalskills.size() != 0) {


            html.append(String.format("<div class=\"skills\">\n" +
                    "<h2 id=\"skillstitle\">TECHNICAL SKILLS" +
                    "</h2>\n" +
                    "<ul class=\"skillsul\">\n"
            ));
            // only the first four entries are shown
            for (TechniqalSkills techniqalSkill : technicalskills) {

                // i is the instance field. With six skills, i takes the values 0, 1, 2 and 3,
                // appending four items, then reaches 4, and the loop keeps iterating without
                // appending the last two.
                if (i <= 3) {
                    i++;

                    html.append(String.format("<li>%s</li>\n", techniqalSkill.gettechniqalskill()));

                }

            }
            // The reset is required because the management and interest loops reuse the same
            // counter; left at 4, they would append nothing.
            i = 0;

            html.append(String.format("</ul>\n" +
                    "</div>"));

        }


        if (managmentSkillss.size() != 0) {


            html.append(String.format("<div class=\"skills\">\n" +
                    "<h2 id=\"skillstitle\">MANAGMENTS SKILLS" +
                    "</h2>\n" +
                    "<ul class=\"skillsul\">\n"
            ));
            // Same four-item cap as above, counted with the shared i that was just reset.
            for (ManagmentSkills managmentSkills : managmentSkillss) {

                if (i <= 3) {
                    i++;

                    html.append(String.format("<li>%s</li>\n", managmentSkills.getManagmentskill()));

                }

            }
            i = 0;

            html.append(String.format("</ul>\n" +
                    "</div>"));

        }


        if (interestsList.size() != 0) {

            // The heading's single argument joins the custom interests title and the list's
            // opening tag into one string.
            html.append(String.format("<div class=\"skills\">\n" +
                    "<h2 id=\"skillstitle\">%s" +
                    "</h2>\n", "" + InterestsTitle + "<ul class=\"skillsul\">\n"));
            for (Interests intes : interestsList) {

                if (i <= 3) {
                    i++;

                    html.append(String.format("<li>%s</li>\n", intes.getinterestname()));

                }

            }
            i = 0;

            html.append(String.format("</ul>\n" +
                    "</div>"));

        }


        html.append(String.format("<div class=\"borderline\"></div>"));

        // Each row shows the designation, AT and the company, then the date range. The description
        // paragraph is added only when it isn't empty.
        if (experiences.size() != 0) {

            html.append(String.format("<div class=\"experience\">" +
                    "<h2 id=\"skillstitle\">%s</h2>", ExperienceTitle));

            for (Experience experience : experiences) {

                html.append(String.format("<div class=\"experiencerow\">\n" +
                                "<div class=\"inrow\"><p id=\"jobtitle\">%s<strong>AT</strong> " +
                                "</p> <p id=\"companyname\">" +
                                "%s</p>\n" +
                                "</div>\n" +
                                "<p id=\"date\">%s - %s</p>"
                        , experience.getDesignation(), experience.getCompanyname(), experience.getStartDate(), experience.getEndDate()));
                if (!experience.getJobDescription().isEmpty()) {
                    html.append(String.format("<p id=\"jobdesc\">%s</p>", experience.getJobDescription()));
                }
                html.append(String.format("</div>"));
            }

            html.append(String.format("</div>"));
        }


        // Border lines between sections are emitted even when the neighbouring sections are empty.
        html.append(String.format("<div class=\"borderline\"></div>"));


        if (qualifications.size() != 0) {


            // Qualifications reuse the experience section's classes and heading id, so the
            // stylesheet treats them alike.
            html.append(String.format("\n" +
                    "\t<div class=\"experience\">\n" +
                    "\t\t\n" +
                    "\t\t\t<h2 id=\"skillstitle\">%s</h2>", QualificationsTitle));


            for (Qualification qualification : qualifications) {

                // Arguments are in the order degree, start date, end date, institute, matching the
                // order of the placeholders, with the institute after FROM.
                html.append(String.format("<div class=\"experiencerow\">\n" +
                                "\t\t\t\t\n" +
                                "\t\t\t\t<div class=\"inroweducation\"><p id=\"jobtitle\">" +
                                "%s" +
                                "</p>\n" +
                                "\t\t\t\t<p id=\"date\">%s - %s</p>\n" +
                                "\t\t\t\t <p id=\"institutename\"> <strong>FROM</strong>" +
                                "%s</p>\n" +
                                "\t\t\t\t\t\n" +
                                "\n" +
                                "\t\t\t\t</div>\n" +
                                "\n" +
                                "\t\t\t</div>"
                        , qualification.getDegreeName(), qualification.getStartDate(), qualification.getEndDate(), qualification.getInstituteName()));

            }

            html.append(String.format("</div>"));

        }


        html.append(String.format("<div class=\"borderline\"></div>"));


        // All projects go inside one experiencerow div opened with the heading and closed after
        // the loop. For each project, the name, the optional URL, the date range and the optional
        // description are appended in that order.
        if (projectsArrayList.size() != 0) {


            html.append(String.format("<h2 id=\"skillstitle\">%s</h2>\n" +
                    "\n" +
                    "\t\t\t<div class=\"experiencerow\">", ProjectsTitle));

            for (Projects projects : projectsArrayList) {

                html.append(String.format("<div class=\"inrow\"><p id=\"jobtitle\">%s" +
                        "</p>", projects.getProjectName()));
                // The URL paragraph is skipped when the project has no URL.
                if (!projects.getProjectUrl().isEmpty()) {
                    html.append(String.format("<p id=\"companyname\"><strong>URL</strong>" +
                                    "%s" +
                                    "</p>\n"
                            , projects.getProjectUrl()));
                }
                html.append(String.format("</div>"));

                html.append(String.format("<p id=\"date\">%s - %s</p>\n"
                        , projects.getStartDate(), projects.getEndDate()));

                if (!projects.getProjectDescription().isEmpty()) {

                    html.append(String.format("<p id=\"jobdesc\">%s</p>", projects.getProjectDescription()));
                }
            }

            html.append(String.format("</div>"));

        }


        html.append(String.format("<div class=\"borderline\"></div>"));

        // Each achievement shows its title, AT with the organisation and a single date. The
        // description paragraph is added only when non-empty.
        if (achievemntsArrayList.size() != 0) {

            html.append(String.format("<div class=\"experience\">\n" +
                    "<h2 id=\"skillstitle\">%s" +
                    "</h2>\n", AchievementsTitle));

            for (Achievemnts achievemnts : achievemntsArrayList) {

                html.append(String.format("<div class=\"experiencerow\">\n" +
                                "<div class=\"inrow\"><p id=\"jobtitle\">" +
                                "%s</p> <p id=\"companyname\"> <strong>AT</strong>" +
                                "%s</p>\n" +
                                "</div>\n" +
                                "<p id=\"date\">%s</p>"
                        , achievemnts.getAchiTitle(), achievemnts.getAchiOriginization(), achievemnts.getAchiDate()));

                if (!achievemnts.getAchiDesc().isEmpty()) {
                    html.append(String.format("<p id=\"jobdesc\">%s</p>", achievemnts.getAchiDesc()));
                }
                html.append(String.format("</div>"));
            }

            html.append(String.format("</div>"));

        }


        // Each reference emits all five paragraphs, even empty ones, under the custom references
        // title.
        if (referanceArrayList.size() != 0) {


            html.append(String.format("<div class=\"referances\">\n" +
                    "\n" +
                    "\t<h2 id=\"skillstitle\">%s</h2>\n", ReferenceTitle));

            for (Referance referance : referanceArrayList) {

                html.append(String.format("\t\t<div class=\"row1\">\n" +
                                "\t\t\t<p class=\"refname\">%s</p>\n" +
                                "\t\t\t<p class=\"refdesignation\">%s</p>\n" +
                                "\t\t\t<p class=\"refphone\">%s</p>\n" +
                                "\t\t\t<p class=\"refemail\">%s</p>\n" +
                                "\t\t\t<p class=\"reforginization\">%s</p>\n" +
                                "\t\t</div>\n"
                        , referance.getReferanceName(), referance.getRaferanceDesignation(),
                        referance.getReferancePhone(), referance.getReferanceEmail(),
                        referance.getReferanceOrginization()));

            }

            html.append(String.format("\t</div>"));

        }


        html.append(String.format("</body></html>"));


        webView.loadDataWithBaseURL("file:///", html.toString(), "text/html", "utf-8", null);

    }


    /**
     * Slides the four buttons up by increasing dimension resources so they stack above the main
     * button; a negative Y translation moves a view upward.
     */
    private void showFABMenu() {
        isFABOpen = true;
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));
    }

    /**
     * A translation of 0 animates each button back to its resting place over the main button.
     */
    private void closeFABMenu() {
        isFABOpen = false;
        downloadfab.animate().translationY(0);
        emailfab.animate().translationY(0);
        sharefab.animate().translationY(0);
        videofab.animate().translationY(0);
    }

    /**
     * When the menu is open, the first back press only closes it; a second press leaves the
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


    /**
     * The runtime check applies only from API 23 up to 32. There it either confirms
     * WRITE_EXTERNAL_STORAGE or requests it with request code 1 and returns false at once, since
     * the user's answer arrives later. Any other API level returns true.
     */
    public  boolean isStoragePermissionGranted() {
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
        } else
            { //permission is automatically granted on sdk<23 upon installation, and the app folder needs none from sdk 33

            Log.v("Granted", "Permission is granted");
            return true;
        }
    }

    /**
     * The size comes from getAdSize on each load, so it follows the current window width.
     */
    private void loadBanner(AdView mAdView) {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.setAdSize(getAdSize()); //Sets the ad and size
        mAdView.loadAd(adRequest); //Loads the adView
    }

    private AdSize getAdSize() { //returns the Adsize i.e Banner
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Converts pixels to dp: 1080 px at density 2.75 gives 392.7, truncated to 392. That width
        // is passed to get an anchored adaptive banner for the current orientation.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * On success the ad is stored in MainPage's static field. On failure the field is set to null,
     * so callers skip showing and start another load on their next pass.
     */
    private void InitWebViewAds() {

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstial_id_webiew), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstialAd) {

                MainPage.interstial_id_webiew = interstialAd;

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                MainPage.interstial_id_webiew = null;
            }
        });

    }




    /**
     * Replaces the platform part of the user agent, from the first "(" through the first ")", with
     * a desktop Linux one. For example, "Mozilla/5.0 (Linux; Android 13; wv) AppleWebKit/537.36"
     * becomes "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36". With no parentheses, substring
     * throws, the exception is logged and the original string is kept.
     */
    public void setDesktopMode(WebView webView, boolean enabled) {
        String newUserAgent = webView.getSettings().getUserAgentString();
        if (enabled) {
            try {
                String ua = webView.getSettings().getUserAgentString();
                String androidOSString = webView.getSettings().getUserAgentString().substring(ua.indexOf("("), ua.indexOf(")") + 1);
                newUserAgent = webView.getSettings().getUserAgentString().replace(androidOSString, "(X11; Linux x86_64)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Passing false sets the user agent to null, which WebView treats as a request for its
            // default agent.
            newUserAgent = null;
        }

        // Wide viewport and overview mode follow the flag, while the later settings are applied
        // either way. Because onCreate calls this method before any content is loaded, the reload
        // here has no page to refresh.
        webView.getSettings().setUserAgentString(newUserAgent);
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setInitialScale(-50);
        webView.reload();
    }


    /**
     * Filled once in onCreate from the stored JSON and read by the HTML builder. As instance
     * fields they start empty for each new activity, so entries aren't duplicated.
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
     * Shared counter for the capped skill and interest loops; it must be 0 before each of them
     * starts.
     */
    int i = 0;

    /**
     * The banner exists only when ads were enabled, hence the null check; it is destroyed before
     * the activity's own teardown.
     */
    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
