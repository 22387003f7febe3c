/*
 * Builds a one-page infographic resume as HTML and shows it in a WebView, using data the user
 * saved earlier in shared preferences. onCreate does all the work in order: it sets up ads, binds
 * the floating buttons, and resolves section titles. It then parses each saved JSON list into
 * escaped copies and writes the header, left column and right column into one StringBuilder before
 * loading it. The download, email and share buttons hand the rendered WebView to Downloadandshare,
 * but only after the storage permission check passes. Interstitial ads pass between screens
 * through the static MainPage.interstial_id_webiew, which InitWebViewAds refills after each show.
 */
package talrenix.pk.resumemaker.resumes.InfographicsResumes;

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
 * Activity that renders the saved resume data into the funky infographic layout and offers a
 * pop-up menu of export actions over it.
 */
public class FunckyInfograpics extends Activity {
    WebView webView;
    FloatingActionButton fab, downloadfab, emailfab, sharefab, videofab;
    /**
     * Tracks whether the floating menu is expanded; the main button toggles on it, and the back
     * key checks it before leaving the screen.
     */
    boolean isFABOpen = false;
    /**
     * Counter shared by every section loop in onCreate to cap how many entries a section prints.
     * Each loop must reset it to 0 afterwards, or the next section would start already at its cap
     * and print nothing.
     */
    int i = 0;
    SharedPreferences sharedPreferences;
    private AdView mAdView;
    /**
     * Int read from default preferences under "key"; when it equals 2, no interstitial or banner
     * is set up, and the same value is passed on to the email and share helpers.
     */
    int savedValue;
    /**
     * Section headings are static, so they are shared by every instance and are overwritten each
     * time onCreate runs.
     */
    static String ObjectivesTitle, QualificationsTitle, InterestsTitle, ProjectsTitle, PersonalInfoTitle, ExperienceTitle, ReferenceTitle, AchievementsTitle;
    /**
     * App-specific external directories, one per storage volume; only the first entry is ever
     * passed to the export helpers.
     */
    File[] directory;
    Downloadandshare downloadandshare = new Downloadandshare();
    Activity activity = this;

    /**
     * Filled in onCreate with copies whose text fields have already gone through esc, so the HTML
     * builder can insert them directly.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_one);
        // Resolves the per-volume app storage directories under DCIM/ResumeMaker; these paths need
        // no broad storage access on recent Android versions.
        directory = ContextCompat.getExternalFilesDirs(this, String.valueOf(Environment.DIRECTORY_DCIM+"/ResumeMaker/"));

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        savedValue = sharedPreferences.getInt("key", 0);

        // Ads are skipped entirely when the stored value is 2, which also leaves mAdView null for
        // onDestroy.
        if(savedValue != 2){
            // A preloaded interstitial is shown once and then cleared so it cannot be shown again,
            // and a new one is requested to refill the static slot.
            if (MainPage.interstial_id_webiew != null) {
                MainPage.interstial_id_webiew.show(this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();
            }
            else {
                InitWebViewAds();
            }
            //banner ads
            FrameLayout adContainerView = findViewById(R.id.adView);
            // The banner is created in code and added to the layout's container, so the adaptive
            // size can be set before the request in loadBanner.
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banner_id_webview));
            adContainerView.addView(mAdView);
            loadBanner(mAdView);
        }

        fab = (FloatingActionButton)findViewById(R.id.fab);
        downloadfab = (FloatingActionButton)findViewById(R.id.downloadfab);
        emailfab = (FloatingActionButton)findViewById(R.id.emailfab);
        sharefab = (FloatingActionButton)findViewById(R.id.sharefab);
        videofab = (FloatingActionButton)findViewById(R.id.videofab);
        webView = findViewById(R.id.webView);

        AppSettings.textchangeSharedPreferences = this.getSharedPreferences("textchangeprefs", Context.MODE_PRIVATE);
        AppSettings.textchangeSharedPreferences.edit();

        // A missing or empty stored heading falls back to the built-in default title; for example,
        // an empty "qualificationchangetextPref" gives "Qualifications".
        if(!AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref", "").isEmpty()){
            ObjectivesTitle = AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref", "");
        }
        else {
            ObjectivesTitle = "Objectives";
        }

        if(!AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref", "").isEmpty()){
            QualificationsTitle = esc(AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref", ""));
        }
        else {
            QualificationsTitle = "Qualifications";
        }

        if(!AppSettings.textchangeSharedPreferences.getString("interestschangetextPref", "").isEmpty()){
            InterestsTitle = esc(AppSettings.textchangeSharedPreferences.getString("interestschangetextPref", ""));
        }
        else {
            InterestsTitle = "Interests";
        }

        if(!AppSettings.textchangeSharedPreferences.getString("projectschangetextPref", "").isEmpty()){
            ProjectsTitle = esc(AppSettings.textchangeSharedPreferences.getString("projectschangetextPref", ""));
        }
        else {
            ProjectsTitle = "Projects";
        }

        if(!AppSettings.textchangeSharedPreferences.getString("personalchangetextPref", "").isEmpty()){
            PersonalInfoTitle = AppSettings.textchangeSharedPreferences.getString("personalchangetextPref", "");
        }
        else {
            PersonalInfoTitle = "Personal Information";
        }

        if(!AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref", "").isEmpty()){
            ExperienceTitle = esc(AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref", ""));
        }
        else {
            ExperienceTitle = "Experience";
        }

        if(!AppSettings.textchangeSharedPreferences.getString("referencechangetextPref", "").isEmpty()){
            ReferenceTitle = AppSettings.textchangeSharedPreferences.getString("referencechangetextPref", "");
        }
        else {
            ReferenceTitle = "References";
        }

        if(!AppSettings.textchangeSharedPreferences.getString("achichangetextPref", "").isEmpty()){
            AchievementsTitle = esc(AppSettings.textchangeSharedPreferences.getString("achichangetextPref", ""));
        }
        else {
            AchievementsTitle = "Achievements";
        }

        // The main button only toggles the menu; the four action buttons sit behind it until
        // showFABMenu slides them up.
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
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.youtube.com/watch?v=RAhQGjxuJmQ")));
            }
        });

        downloadfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Tags this user in OneSignal as having downloaded this template; the
                // JSONException branch only prints the trace, so the download continues either
                // way.
                JSONObject tags = new JSONObject();
                try {
                    tags.put("FUNKYINFOGRAPHICS", "FUNKYINFOGRAPHICS");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                OneSignal.sendTags(tags);


                // Downloading shows a pending interstitial first, following the same show, clear
                // and reload pattern used when the screen opens.
                if(savedValue != 2){
                    if (MainPage.interstial_id_webiew != null) {
                        MainPage.interstial_id_webiew.show(FunckyInfograpics.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();
                    }
                    else {
                        InitWebViewAds();
                    }
                }
                // If permission is missing, the check has already started the system request and
                // returned false, so the user has to tap again after granting it.
                if (isStoragePermissionGranted()) {
                    // Passes the primary app directory, this activity and the rendered WebView to
                    // the helper that prints the page.
                    downloadandshare.createWebPrintJob(directory[0], activity,webView);
                }
                else{
                    Toast.makeText(activity, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();
                }
            }
        });

        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStoragePermissionGranted()) {
                    // savedValue is forwarded so the helper can make its own ad decision for the
                    // email flow.
                    downloadandshare.emailfab(directory[0], activity,webView, savedValue);
                }
                else{
                    Toast.makeText(activity, "Please Allow Storage Permission to Email Resume", Toast.LENGTH_LONG).show();
                }
            }
        });

        sharefab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStoragePermissionGranted()) {
                    // Same pattern as email: permission first, then the shared helper gets the
                    // directory, the WebView and the ad flag.
                    downloadandshare.sharefab(directory[0], activity,webView, savedValue);
                }
                else{
                    Toast.makeText(activity, "Please Allow Storage Permission to Share Resume", Toast.LENGTH_LONG).show();
                }
            }
        });

        // ============ SHARED PREF ==============

        TemplateCatagory.personalInfoSharedPreferences = this.getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, Context.MODE_PRIVATE);
        TemplateCatagory.personalInfoSharedPreferences.edit();

        // Every value that ends up in the HTML goes through esc first, because the strings are
        // pasted straight into markup by String.format.
        String name = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nameKey", ""));
        TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey", "");
        String dobPref = esc(TemplateCatagory.personalInfoSharedPreferences.getString("dobKey", ""));
        String address = esc(TemplateCatagory.personalInfoSharedPreferences.getString("addressKey", ""));
        TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey", "");
        TemplateCatagory.personalInfoSharedPreferences.getString("nicKey", "");
        TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey", "");
        TemplateCatagory.personalInfoSharedPreferences.getString("religionKey", "");
        String phone = esc(TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey", ""));
        String email = esc(TemplateCatagory.personalInfoSharedPreferences.getString("emailKey", ""));
        String website = esc(TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey", ""));
        String objective = esc(TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey", ""));

        Gson experiencegson = new Gson();
        // A missing key yields an empty string, and Gson's fromJson returns null for empty input,
        // so the null check below is what lets an empty section be skipped.
        String experiencejson = TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", "");
        Type type = new TypeToken<List<Experience>>() {
        }.getType();
        List<Experience> experienceList = experiencegson.fromJson(experiencejson, type);
        if (experienceList != null) {
            for (int i = 0; i < experienceList.size(); i++) {
                // Each saved entry is rebuilt with escaped fields, and only these rebuilt copies
                // are rendered.
                Experience reg = new Experience(esc(experienceList.get(i).getCompanyname()), esc(experienceList.get(i).getDesignation()), esc(experienceList.get(i).getStartDate()), esc(experienceList.get(i).getEndDate()), esc(experienceList.get(i).getJobDescription()));
                experiences.add(reg);
            }
        }

        Gson managmentskillgson = new Gson();
        String managmentskillsjson = TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", "");
        Type managmentskillstype = new TypeToken<List<ManagmentSkills>>() {
        }.getType();
        List<ManagmentSkills> managmentSkillsList = managmentskillgson.fromJson(managmentskillsjson, managmentskillstype);
        if (managmentSkillsList != null) {
            for (int i = 0; i < managmentSkillsList.size(); i++) {
                ManagmentSkills reg = new ManagmentSkills(managmentSkillsList.get(i).getManagmentskill());
                managmentSkillss.add(reg);
            }
        }

        Gson qualificationgson = new Gson();
        String qualificationjson = TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", "");
        Type qualificationtype = new TypeToken<List<Qualification>>() {
        }.getType();
        List<Qualification> qualificationList = qualificationgson.fromJson(qualificationjson, qualificationtype);
        if (qualificationList != null) {
            for (int i = 0; i < qualificationList.size(); i++) {
                // Institute name is escaped and kept here, even though the qualification timeline
                // below prints only dates and the degree name.
                Qualification reg = new Qualification(esc(qualificationList.get(i).getDegreeName()), esc(qualificationList.get(i).getInstituteName()), esc(qualificationList.get(i).getStartDate()), esc(qualificationList.get(i).getEndDate()));
                qualifications.add(reg);
            }
        }

        Gson technicalskillgson = new Gson();
        String technicalskillsjson = TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", "");
        Type technicalskillstype = new TypeToken<List<TechniqalSkills>>() {
        }.getType();
        List<TechniqalSkills> technicalSkillsList = technicalskillgson.fromJson(technicalskillsjson, technicalskillstype);
        if (technicalSkillsList != null) {
            for (int i = 0; i < technicalSkillsList.size(); i++) {
                // The percentage is escaped like the skill name because it is printed as text,
                // followed by a literal percent sign.
                TechniqalSkills reg = new TechniqalSkills(esc(technicalSkillsList.get(i).gettechniqalskill()), esc(technicalSkillsList.get(i).getSkillpercentage()));
                technicalskills.add(reg);
            }
        }

        Gson interestgson = new Gson();
        String interestjson = TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", "");
        Type interesttype = new TypeToken<List<Interests>>() {
        }.getType();
        List<Interests> InterestList = interestgson.fromJson(interestjson, interesttype);
        if (InterestList != null) {
            for (int i = 0; i < InterestList.size(); i++) {
                Interests reg = new Interests(esc(InterestList.get(i).getinterestname()));
                interestsList.add(reg);
            }
        }

        Gson projectsgson = new Gson();
        String projectsjson = TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", "");
        Type projectstype = new TypeToken<List<Projects>>() {
        }.getType();
        List<Projects> projectsList = projectsgson.fromJson(projectsjson, projectstype);
        if (projectsList != null) {
            for (int i = 0; i < projectsList.size(); i++) {
                Projects reg = new Projects(esc(projectsList.get(i).getProjectName()), esc(projectsList.get(i).getProjectDescription()), esc(projectsList.get(i).getStartDate()), esc(projectsList.get(i).getEndDate()), esc(projectsList.get(i).getProjectUrl()));
                projectsArrayList.add(reg);
            }
        }

        Gson achievementgson = new Gson();
        String achievementjson = TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", "");
        Type achivementtype = new TypeToken<List<Achievemnts>>() {
        }.getType();
        List<Achievemnts> achievemntsList = achievementgson.fromJson(achievementjson, achivementtype);
        if (achievemntsList != null) {
            for (int i = 0; i < achievemntsList.size(); i++) {
                Achievemnts reg = new Achievemnts(esc(achievemntsList.get(i).getAchiTitle()), esc(achievemntsList.get(i).getAchiDate()), esc(achievemntsList.get(i).getAchiOriginization()), esc(achievemntsList.get(i).getAchiDesc()));
                achievemntsArrayList.add(reg);
            }
        }

        Gson languagegson = new Gson();
        String languagejson = TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", "");
        Type languagetype = new TypeToken<List<Languages>>() {
        }.getType();
        List<Languages> languagesList = languagegson.fromJson(languagejson, languagetype);
        if (languagesList != null) {
            for (int i = 0; i < languagesList.size(); i++) {
                // Expertise is kept unescaped because it is compared below against the exact
                // strings "Expert", "Intermediate" and "Basic".
                Languages reg = new Languages(esc(languagesList.get(i).getLanguage()), languagesList.get(i).getExperties());
                languagesArrayList.add(reg);
            }
        }

        Gson referencegson = new Gson();
        String referencejson = TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", "");
        Type refetype = new TypeToken<List<Referance>>() {
        }.getType();
        List<Referance> referanceList = referencegson.fromJson(referencejson, refetype);
        if (referanceList != null) {
            for (int i = 0; i < referanceList.size(); i++) {
                Referance reg = new Referance(referanceList.get(i).getReferanceName(), referanceList.get(i).getRaferanceDesignation(), referanceList.get(i).getReferancePhone(), referanceList.get(i).getReferanceEmail(), referanceList.get(i).getReferanceOrginization());
                referanceArrayList.add(reg);
            }
        }

        // ============ HTML DOCUMENT ==============
        StringBuilder htmlDocument = new StringBuilder();

        // Desktop mode is set before loading so the page lays out at desktop width and is zoomed
        // out to fit the screen.
        setDesktopMode(webView, true);
        // Opens the document, links the stylesheet from the app assets and starts the header's
        // image column. The asset link resolves because the page is later loaded with a file base
        // URL.
        htmlDocument.append(String.format("<!DOCTYPE html><html><head><title>Funky resume</title><link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/funkyinfographics/style.css\"></head><body><div class=\"header\"><div class=\"imagecolumn\" >"));
        if(TemplateCatagory.profilepictirepath != null) {
            // The stored picture path is turned into a file URL so the WebView can read it from
            // local storage.
            htmlDocument.append(String.format("<img src=\"%s\" alt=\"Profile Picture\" id=\"faceimg\" />\n", "file:///" + TemplateCatagory.profilepictirepath));
        }
        try{
            if (!objective.isEmpty() || !name.isEmpty()) {
                // Closes the image column and opens the main info block with the name and
                // objective. The block is only opened when at least one of the two is present.
                htmlDocument.append(String.format("</div><div class=\"maininfo\"><p id=\"name\">%s</p><p id=\"objective\">%s</p>",name,objective));
            }
        }
        catch (IndexOutOfBoundsException ex){
            Log.d("exception",ex.getMessage());
        }

        if(!email.isEmpty()) {
            htmlDocument.append(String.format("<p id=\"emailtext\"><strong id=\"emailstrong\">Email: </strong>%s</p>",email));
        }

        // Closes the main info block and the header; the two-column body follows.
        htmlDocument.append(String.format("</div></div>"));
        // Left column: the contact items, achievements, interests and languages, each added only
        // when it has data.
        htmlDocument.append(String.format("<div class=\"contentrow\"><div class=\"leftcol\" ><div class=\"contact\"><p>CONTACT</p></div>"));

        if(!address.isEmpty()) {
            htmlDocument.append(String.format("<div><p id=\"Address\">ADDRESS</p><p id=\"Addresstext\">%s</p></div>",address));
        }

        if(!dobPref.isEmpty()) {
            htmlDocument.append(String.format("<div><p id=\"dob\">DATE OF BIRTH</p><p id=\"dobtext\">%s</p></div>",dobPref));
        }

        if(!phone.isEmpty()) {
            htmlDocument.append(String.format("<div><p id=\"phone\">PHONE</p><p id=\"phonetext\">%s</p></div>",phone));
        }

        if(!website.isEmpty()) {
            htmlDocument.append(String.format("<div><p id=\"website\">WEBSITE</p><p id=\"websitetext\">%s</p></div>",website));
        }

        // Achievements print only their first entry: i starts at 0, so the first item passes the i
        // <= 0 test and raises i to 1, and every later item is skipped.
        if(achievemntsArrayList.size() != 0) {
            htmlDocument.append(String.format("<div class=\"achievements\"><p>%s</p></div>",AchievementsTitle));
            htmlDocument.append(String.format("<div class=\"timeline\">"));

            for (Achievemnts achievemnts : achievemntsArrayList) {
                if(i <= 0) {
                    i++;
                    htmlDocument.append(String.format("<div id=\"achi\"><p id=\"achititle\">%s <strong> AT </strong>%s <strong> ON </strong> %s</p>",achievemnts.getAchiTitle(),achievemnts.getAchiOriginization(),achievemnts.getAchiDate()));
                    // The description paragraph is left out for an empty description, so the entry
                    // closes right after its title line.
                    if(!achievemnts.getAchiDesc().isEmpty()) {
                        htmlDocument.append(String.format("<p id=\"achidesc\">%s</p>",achievemnts.getAchiDesc()));
                    }
                    htmlDocument.append(String.format("</div>"));
                }
            }
            i = 0;
            htmlDocument.append(String.format("</div>"));
        }

        if(interestsList.size() != 0) {
            htmlDocument.append(String.format("<div class=\"interests\"><p>%s</p></div>",InterestsTitle));
            // The doubled percent sign is needed because the string goes through String.format; it
            // renders as "width: 100%".
            htmlDocument.append(String.format("<div style=\"float: left; width: 100%%;\" ><ul class=\"interestsul\">"));

            for (Interests interest : interestsList) {
                // At most two interests are listed: the test i <= 1 passes for i = 0 and i = 1,
                // and then fails once i reaches 2.
                if(i <= 1) {
                    i++;
                    htmlDocument.append(String.format("<li style=\"list-style-image: url(http://www.tnhteam.com/plaatjes/liblue.gif);\" class=\"interestsli\">%s</li>",interest.getinterestname()));
                }
            }
            i = 0;
            htmlDocument.append(String.format("</ul></div>"));
        }

        if(languagesArrayList.size() != 0) {
            htmlDocument.append(String.format("<div class=\"languages\"><p>LANGUAGES</p></div>"));
            htmlDocument.append(String.format("<div class=\"container-skillbar\">"));
            for (Languages languages : languagesArrayList) {
                // Up to three languages count toward the cap. Each matched level draws a bar:
                // green at 100 percent for Expert, orange at 70 for Intermediate and red at 50 for
                // Basic. A language with any other level still uses up a slot but draws nothing.
                if (i <= 2) {
                    i++;
                    if (languages.getExperties().equals("Expert")) {
                        htmlDocument.append(String.format("<div class=\"skillbar clearfix \"><div class=\"skillbar-title\" style=\"background: #4CAF50;\"><span>%s</span></div><div class=\"skillbar-bar\" style=\"background: #4CAF50; width:100%%;\"></div><div class=\"skill-bar-percent\">Expert</div></div>", languages.getLanguage()));
                    }
                    if (languages.getExperties().equals("Intermediate")) {
                        htmlDocument.append(String.format("<div class=\"skillbar clearfix \"><div class=\"skillbar-title\" style=\"background:  #FF9800;\"><span>%s</span></div><div class=\"skillbar-bar\" style=\"background:  #FF9800; width:70%%;\"></div><div class=\"skill-bar-percent\">Intermediate</div></div>", languages.getLanguage()));
                    }
                    if (languages.getExperties().equals("Basic")) {
                        htmlDocument.append(String.format("<div class=\"skillbar clearfix \"><div class=\"skillbar-title\" style=\"background:  #DD1E2F;\"><span>%s</span></div><div class=\"skillbar-bar\" style=\"background:  #DD1E2F; width:50%%;\"></div><div class=\"skill-bar-percent\">Basic</div></div>", languages.getLanguage()));
                    }
                }
            }
            i = 0;
            htmlDocument.append(String.format("</div>"));
        }
        // Closes the left column and opens the right column, which holds education, experience,
        // skills and projects.
        htmlDocument.append(String.format("</div>"));
        htmlDocument.append(String.format("<div class=\"rightcol\">"));
        if(qualifications.size() != 0) {

            htmlDocument.append(String.format("<div class=\"education\"><p>%s</p></div>",QualificationsTitle));
            htmlDocument.append(String.format("<ul class=\"timelineedu\" id=\"timelineedu\">"));
            for (Qualification qualification : qualifications) {
                // Up to three qualifications, each shown as a timeline item with the "start - end"
                // dates over the degree name.
                if(i <= 2) {
                    i++;
                    htmlDocument.append(String.format("<li class=\"li complete\"><div class=\"timestamp\"><span class=\"date\">%s - %s<span></div><div class=\"status\"><h4> %s </h4></div></li>",qualification.getStartDate(),qualification.getEndDate(),qualification.getDegreeName()));
                }
            }
            i = 0;
            htmlDocument.append(String.format("</ul>"));
        }

        if(experiences.size() != 0) {
            htmlDocument.append(String.format("<div class=\"workexperience\"><p>%s</p></div>",ExperienceTitle));
            htmlDocument.append(String.format("<div class=\"containerexperience\"><ul>"));
            for (Experience experience : experiences) {
                // Only the first two experiences are shown. The job description block appears only
                // when it is non-empty, followed by the company and the start and end dates.
                if(i <= 1) {
                    i++;
                    htmlDocument.append(String.format("<li><span></span><div><div class=\"title\">%s</div>",experience.getDesignation()));
                    if(!experience.getJobDescription().isEmpty()) {
                        htmlDocument.append(String.format("<div class=\"info\">%s</div>",experience.getJobDescription()));
                    }
                    htmlDocument.append(String.format("<div class=\"type\"><strong id=\"EXPERIENCEstrong\">AT</strong> %s</div></div> <span class=\"number\"><span>%s</span> <span>%s</span></span></li>",experience.getCompanyname(),experience.getStartDate(),experience.getEndDate()));
                }
            }
            i = 0;
            htmlDocument.append(String.format("</ul></div>"));
        }

        if(technicalskills.size() != 0) {
            htmlDocument.append(String.format("<div class=\"skills\"><p>SKILLS</p></div>"));
            htmlDocument.append(String.format("<div class=\"containerskills\"><div class=\"rowskills\">"));
            for (TechniqalSkills techniqalSkills : technicalskills) {
                // Up to three skills, each 33.33 percent wide, so a full set fills exactly one
                // row. The value is printed as, for example, "80%" from a stored "80".
                if(i <= 2) {
                    i++;
                    htmlDocument.append(String.format("<div class=\"columnskills\" style=\"width: 33.33%%; float: left;\"><p>%s</p><div class=\"progress blue\"><span class=\"progress-left\"><span class=\"progress-bar\"></span></span><span class=\"progress-right\"><span class=\"progress-bar\"></span></span><div class=\"progress-value\">%s%%</div></div></div>",techniqalSkills.gettechniqalskill(),techniqalSkills.getSkillpercentage()));
                }
            }
            i = 0;
            htmlDocument.append(String.format("</div></div>"));
        }

        if(projectsArrayList.size() != 0) {
            htmlDocument.append(String.format("<div class=\"projects\"><p>%s</p></div>",ProjectsTitle));
            htmlDocument.append(String.format("<ul class=\"timelineprojects\">"));
            for (Projects projects : projectsArrayList) {
                // Only the first project is rendered, with its URL and description each printed
                // only when non-empty.
                if(i <= 0) {
                    i++;
                    htmlDocument.append(String.format("<li class=\"timeline-event\"><label class=\"timeline-event-icon\"></label><div class=\"timeline-event-copy\"><p class=\"timeline-event-thumbnail\">%s - %s</p><h3>%s<strong id=\"projectsstrong\"></strong></h3>",projects.getStartDate(),projects.getEndDate(),projects.getProjectName()));
                    if(!projects.getProjectUrl().isEmpty()) {
                        htmlDocument.append(String.format("<strong>%s</strong>",projects.getProjectUrl()));
                    }
                    if(!projects.getProjectDescription().isEmpty()) {
                        htmlDocument.append(String.format("<p>%s</p>",projects.getProjectDescription()));
                    }
                    htmlDocument.append(String.format("<p></div></li>"));
                }
            }
            i = 0;
            htmlDocument.append(String.format("</ul>"));
        }

        // Closes the right column, the content row and the document in the order they were opened.
        htmlDocument.append(String.format("</div></div></body></html>"));
        // The file base URL gives the page a local origin, so the asset stylesheet and the
        // file-path profile image can load. A null history URL means nothing extra is recorded for
        // back navigation.
        webView.loadDataWithBaseURL("file:///", htmlDocument.toString(),
                "text/html",
                "utf-8",
                null);
    }

    /**
     * Slides each action button up by its own dimension so the four stack above the main button
     * without overlapping.
     */
    private void showFABMenu() {
        isFABOpen = true;
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));
    }

    /**
     * Returns every action button to its resting position under the main button and marks the menu
     * closed.
     */
    private void closeFABMenu() {
        isFABOpen = false;
        downloadfab.animate().translationY(0);
        emailfab.animate().translationY(0);
        sharefab.animate().translationY(0);
        videofab.animate().translationY(0);
    }

    /**
     * When enabled, swaps the platform part of the user agent for a desktop Linux token and turns
     * on wide viewport and overview mode. When disabled, it passes null so the WebView goes back
     * to its default agent.
     */
    public void setDesktopMode(WebView webView, boolean enabled) {
        String newUserAgent = webView.getSettings().getUserAgentString();
        if (enabled) {
            try {
                String ua = webView.getSettings().getUserAgentString();
                // Takes the text from the first "(" through the first ")". For example,
                // "Mozilla/5.0 (Linux; Android 13) AppleWebKit" yields "(Linux; Android 13)",
                // which the next line replaces. If there are no parentheses, substring throws, and
                // the catch leaves the original agent in place.
                String androidOSString = webView.getSettings().getUserAgentString().substring(ua.indexOf("("), ua.indexOf(")") + 1);
                newUserAgent = webView.getSettings().getUserAgentString().replace(androidOSString, "(X11; Linux x86_64)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            newUserAgent = null;
        }

        webView.getSettings().setUserAgentString(newUserAgent);
        // Wide viewport plus overview mode make the page use a desktop-width layout and start
        // zoomed out to fit the screen.
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);

        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        webView.setInitialScale(-50);
        // Reload applies the new settings to any content already loaded; onCreate calls this
        // before loading the resume HTML.
        webView.reload();
    }

    @Override
    public void onBackPressed() {
        // With the menu open, the first back press only collapses it, and the next one leaves the
        // activity.
        if (!isFABOpen) {
            super.onBackPressed();
        } else {
            closeFABMenu();
        }
    }

    @Override
    protected void onDestroy() {
        // mAdView stays null when ads were skipped, so the banner is only destroyed if it was
        // created.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Only on API 23 through 32 is WRITE_EXTERNAL_STORAGE checked at runtime. Below 23 it is
     * granted at install, and from API 33 this method reports true without asking. On a denial it
     * starts the request with code 1 and returns false at once instead of waiting for the answer.
     */
    public boolean isStoragePermissionGranted() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted", "Permission is granted");
                return true;
            } else {
                Log.v("Revoked", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
        else {
            Log.v("Granted", "Permission is granted");
            return true;
        }
    }

    // Banner Ads Code

    private void loadBanner(AdView adView) {
        // A plain request with no extra targeting; the adaptive size must be set on the view
        // before loadAd is called.
        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();

        adView.setAdSize(getAdSize());
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width from pixels to density-independent units, which the adaptive
        // banner expects. For example, 1080 px at density 2.625 gives 411 after the int cast drops
        // the fraction.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // Interstitial Ads Code

    private void InitWebViewAds(){
        // Loads asynchronously. The result lands in MainPage's static slot, where the next show
        // call in onCreate or the download button picks it up.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(FunckyInfograpics.this,getString(R.string.interstial_id_webiew), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // Storing the ad in the static field lets any screen that reads
                        // MainPage.interstial_id_webiew show it.
                        MainPage.interstial_id_webiew = interstitialAd;
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load clears the slot, so callers see null and simply request
                        // again next time.
                        MainPage.interstial_id_webiew = null;
                    }
                });
    }

}
