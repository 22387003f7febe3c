/*
 * Renders the stored resume data as a US-style HTML page in a WebView, and lets the user print,
 * email or share it from a floating-button menu. onCreate reads section titles and personal
 * details from two SharedPreferences files and decodes the JSON lists with Gson into the list
 * fields, escaping most text on the way. It then builds one HTML string section by section and
 * loads it. The download, email and share buttons pass the first external DCIM/ResumeMaker
 * directory, this activity and the WebView to Downloadandshare once isStoragePermissionGranted
 * returns true. Interstitials go through the static MainPage field: each is shown once, the field
 * is cleared, and InitWebViewAds fills it again.
 */
package talrenix.pk.resumemaker.resumes.USTemplate;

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

public class USTemplateResume extends Activity {
    FloatingActionButton fab,emailfab,downloadfab,sharefab, videofab;
    /**
     * Tracks whether the four secondary buttons are slid out, so the main button and the back key
     * know whether to open or close the menu.
     */
    boolean isFABOpen = false;
    WebView webView;
    /**
     * Section titles resolved in onCreate from "textchangeprefs", each falling back to a fixed
     * English default when the stored text is empty or absent; being static, they are shared by
     * every instance of this activity.
     */
    static String  PersonalInfoTitle,ReferenceTitle,QualificationsTitle,AchievementsTitle,ExperienceTitle,ProjectsTitle ,ObjectivesTitle,InterestsTitle;
    Downloadandshare downloadandshare = new Downloadandshare();
    /**
     * External files directories for DCIM/ResumeMaker, one per storage volume; only index 0 is
     * handed to Downloadandshare.
     */
    File[] directory;
    Activity activity = this;
    private AdView mAdView;
    SharedPreferences sharedPreferences;
    /**
     * Int read from default preferences under "key" (0 when absent); the interstitial and the
     * banner are shown only while it differs from 2, and it is also passed on to the email and
     * share calls.
     */
    int savedValue;

    /**
     * Slides the secondary buttons upward by increasing dimension resources, so they stack above
     * the main button without overlapping; the animation starts from whatever offset they
     * currently have.
     */
    private void showFABMenu() {
        isFABOpen = true;
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));
    }

    /**
     * Returns every secondary button to its resting offset of 0, visually tucking them back behind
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
     * Back first collapses an open button menu; only a second press, with the menu closed, leaves
     * the activity.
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
     * Switches the WebView between a desktop-style and the default user agent, and toggles the
     * wide viewport and overview mode to match, so the resume lays out at page width instead of
     * phone width.
     */
    public void setDesktopMode(final WebView webView, boolean enabled) {
        String newUserAgent = webView.getSettings().getUserAgentString();

        // Only the first parenthesised section of the user agent is replaced. For example,
        // "Mozilla/5.0 (Linux; Android 13) AppleWebKit/537.36" becomes "Mozilla/5.0 (X11; Linux
        // x86_64) AppleWebKit/537.36".
        if (enabled) {
            try {
                String ua = webView.getSettings().getUserAgentString();
                String androidOSString = webView.getSettings().getUserAgentString().substring(ua.indexOf("("), ua.indexOf(")") + 1);
                newUserAgent = webView.getSettings().getUserAgentString().replace(androidOSString, "(X11; Linux x86_64)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Passing null to setUserAgentString makes the WebView fall back to its built-in
            // default agent.
            newUserAgent = null;
        }

        webView.getSettings().setUserAgentString(newUserAgent);
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        // DOM storage and content and file access are turned on whatever the mode, which lets the
        // page pull its stylesheet from the asset URL.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        // Reloading applies the new settings to any page already shown; during onCreate nothing is
        // loaded yet, and the HTML is loaded afterwards with these settings in place.
        webView.reload();
    }
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_one);
        // The directory is resolved up front so every button handler can use directory[0] without
        // repeating the lookup.
        directory = ContextCompat.getExternalFilesDirs(this,  Environment.DIRECTORY_DCIM+"/ResumeMaker/");
        //Admob banner Ad
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        savedValue = sharedPreferences.getInt("key", 0);
        // When ads apply, a preloaded interstitial is shown immediately; the static field is
        // cleared so the same ad is never shown twice, and a new load starts either way.
        if (savedValue != 2) {
            if (MainPage.interstial_id_webiew != null) {
                MainPage.interstial_id_webiew.show(this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();
            }
            else {
                InitWebViewAds();
            }
            // The banner is created in code and added to the layout's frame, because its adaptive
            // size is only known from the screen width at run time.
            FrameLayout adContainerView = findViewById(R.id.adView);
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
        // Opens an external video page through an ACTION_VIEW intent, so the device's browser or
        // video app handles it.
        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo")));
            }
        });
        // The main button only toggles the menu; the actions themselves are on the four secondary
        // buttons.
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
        downloadfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tags this user in OneSignal with a fixed key and value each time the download
                // button is tapped; the put can only fail with a JSONException, which is logged
                // and the empty tag object is still sent.
                JSONObject tags = new JSONObject();
                try {
                    tags.put("USTEMPLATERESUME", "USTEMPLATERESUME");
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
                OneSignal.sendTags(tags);
                // Same show-once-then-reload interstitial step as in onCreate, so each download
                // may show at most the one ad that is currently preloaded.
                if (savedValue != 2) {
                    if (MainPage.interstial_id_webiew != null) {
                        MainPage.interstial_id_webiew.show(USTemplateResume.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();
                    }
                    else {
                        InitWebViewAds();
                    }
                }
                // When permission is missing, the check itself triggers the system request, so the
                // toast appears and the user must tap again after granting.
                if(isStoragePermissionGranted()) {
                    downloadandshare.createWebPrintJob(directory[0], activity, webView);
                }
                else
                {
                    Toast.makeText(activity, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();
                }
            }
        });
        emailfab.setOnClickListener(new View.OnClickListener (){
            @Override
            public void onClick(View v) {
                if(isStoragePermissionGranted()) {
                    // Unlike download, email and share also receive savedValue, and they skip the
                    // interstitial step here.
                    downloadandshare.emailfab(directory[0], activity, webView, savedValue);
                }
                else
                {
                    Toast.makeText(activity, "Please Allow Storage Permission to Email Resume", Toast.LENGTH_LONG).show();
                }
            }
        });
        sharefab.setOnClickListener(new View.OnClickListener (){
            @Override
            public void onClick(View v) {
                if(isStoragePermissionGranted()) {
                    downloadandshare.sharefab(directory[0], activity, webView, savedValue);
                }
                else
                {
                    Toast.makeText(activity, "Please Allow Storage Permission to Share Resume", Toast.LENGTH_LONG).show();
                }
            }
        });

        webView = findViewById(R.id.webView);
        // Each title key is read twice, once for the emptiness test and once for the value; an
        // empty stored string is treated the same as a missing one and selects the default.
        AppSettings.textchangeSharedPreferences = getSharedPreferences("textchangeprefs", Context.MODE_PRIVATE);
        AppSettings.textchangeSharedPreferences.edit();
        if(!AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref","").isEmpty()) {
            ObjectivesTitle = AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref","");
        } else {
            ObjectivesTitle = "Objectives";
        }
        if(!AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref","").isEmpty()) {
            QualificationsTitle = AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref","");
        } else {
            QualificationsTitle = "Qualifications";
        }
        if(!AppSettings.textchangeSharedPreferences.getString("interestschangetextPref","").isEmpty()) {
            InterestsTitle = AppSettings.textchangeSharedPreferences.getString("interestschangetextPref","");
        } else {
            InterestsTitle = "Interests";
        }
        if(!AppSettings.textchangeSharedPreferences.getString("projectschangetextPref","").isEmpty()) {
            ProjectsTitle = AppSettings.textchangeSharedPreferences.getString("projectschangetextPref","");
        } else {
            ProjectsTitle = "Projects";
        }
        if(!AppSettings.textchangeSharedPreferences.getString("personalchangetextPref","").isEmpty()) {
            PersonalInfoTitle = AppSettings.textchangeSharedPreferences.getString("personalchangetextPref","");
        } else {
            PersonalInfoTitle = "Personal Information";
        }
        if(!AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref","").isEmpty()) {
            ExperienceTitle = AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref","");
        } else {
            ExperienceTitle = "Experience";
        }
        if(!AppSettings.textchangeSharedPreferences.getString("referencechangetextPref","").isEmpty()) {
            ReferenceTitle = AppSettings.textchangeSharedPreferences.getString("referencechangetextPref","");
        } else {
            ReferenceTitle = "References";
        }
        if(!AppSettings.textchangeSharedPreferences.getString("achichangetextPref","").isEmpty()) {
            AchievementsTitle = AppSettings.textchangeSharedPreferences.getString("achichangetextPref","");
        } else {
            AchievementsTitle = "Achievements";
        }
        // Personal fields are HTML-escaped as they are read, so characters such as < or & typed by
        // the user show as text instead of breaking the markup.
        TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, Context.MODE_PRIVATE);
        TemplateCatagory.personalInfoSharedPreferences.edit();
        String name = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nameKey",""));
        String  Fathername = esc(TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey",""));
        String DOB = esc(TemplateCatagory.personalInfoSharedPreferences.getString("dobKey",""));
        String Address = esc(TemplateCatagory.personalInfoSharedPreferences.getString("addressKey",""));
        String  Nationality = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey",""));
        String NIC = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nicKey",""));
        String  Maritalstatus = esc(TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey",""));
        String  Religion = esc(TemplateCatagory.personalInfoSharedPreferences.getString("religionKey",""));
        String Phone = esc(TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey",""));
        String  Email = esc(TemplateCatagory.personalInfoSharedPreferences.getString("emailKey",""));
        TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey","");

        String Objective = esc(TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey",""));
        // Each list is stored as a JSON array string; Gson returns null for the empty default of
        // an unset key, so the null checks simply skip sections the user never filled in.
        Gson gson = new Gson();
        String jsonExperiences = TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey","");
        Type type = new TypeToken<List<Experience>> () {}.getType();
        List<Experience> experienceList = gson.fromJson(jsonExperiences, type);
        if (experienceList != null) {
            for (int i = 0; i < experienceList.size(); i++) {
                // Each experience is rebuilt from escaped copies of its five fields rather than
                // added as decoded, so the page only ever receives the escaped text.
                Experience experience = new Experience(esc(experienceList.get(i).getCompanyname()), esc(experienceList.get(i).getDesignation()), esc(experienceList.get(i).getStartDate()),esc(experienceList.get(i).getEndDate()),esc(experienceList.get(i).getJobDescription()));
                experiences.add(experience );
            }
        }
        String jsonManagments = TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey","");
        Type typemanagment = new TypeToken<List<ManagmentSkills>> () {}.getType();
        List<ManagmentSkills> ManagmentSkills = gson.fromJson(jsonManagments,typemanagment);
        if (ManagmentSkills != null) {
            for (int i = 0; i < ManagmentSkills.size(); i++) {
                // The fully qualified class name is needed here because the local variable
                // ManagmentSkills shadows the imported type of the same name.
                talrenix.pk.resumemaker.MVC.ManagmentSkills manager = new talrenix.pk.resumemaker.MVC.ManagmentSkills(esc(ManagmentSkills.get(i).getManagmentskill()));
                managmentSkillss.add(manager);
            }
        }
        String jsonQualification = TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey","");
        Type typequalification = new TypeToken<List<Qualification>> () {}.getType();
        List<Qualification> Qualification = gson.fromJson(jsonQualification,typequalification);
        if (Qualification != null) {
            for (int i = 0; i < Qualification.size(); i++) {
                talrenix.pk.resumemaker.MVC.Qualification qualifications1 = new talrenix.pk.resumemaker.MVC.Qualification(esc(Qualification.get(i).getDegreeName()),esc(Qualification.get(i).getInstituteName()),esc(Qualification.get(i).getStartDate()),esc(Qualification.get(i).getEndDate()));
                qualifications.add(qualifications1);
            }
        }
        String jsonTechincalskills = TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey","");
        Type typetechniqal = new TypeToken<List<TechniqalSkills>> () {}.getType();
        List<TechniqalSkills> TechniqalSkills = gson.fromJson(jsonTechincalskills,typetechniqal);
        if (TechniqalSkills != null) {
            for (int i = 0; i < TechniqalSkills.size(); i++) {
                // The skill percentage is escaped and kept, but only the skill name reaches the
                // HTML below.
                talrenix.pk.resumemaker.MVC.TechniqalSkills techniqalSkills = new talrenix.pk.resumemaker.MVC.TechniqalSkills(esc(TechniqalSkills.get(i).gettechniqalskill()),esc(TechniqalSkills.get(i).getSkillpercentage()));
                technicalskills.add(techniqalSkills);
            }
        }
        String jsonInterest = TemplateCatagory.personalInfoSharedPreferences.getString("interestKey","");
        Type typeinterest = new TypeToken<List<Interests>> () {}.getType();
        List<Interests> Interests = gson.fromJson(jsonInterest, typeinterest);
        if (Interests != null) {
            for (int i = 0; i < Interests.size(); i++) {
                // Interests, projects, achievements, languages and references are copied field by
                // field into their lists as decoded, without esc.
                talrenix.pk.resumemaker.MVC.Interests interest = new talrenix.pk.resumemaker.MVC.Interests(Interests.get(i).getinterestname());
                interestsList.add(interest);
            }
        }
        String jsonProjects = TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey","");
        Type typeprojects = new TypeToken<List<Projects>> () {}.getType();
        List<Projects> Projects = gson.fromJson(jsonProjects,typeprojects);
        if (Projects != null) {
            for (int i = 0; i < Projects.size(); i++) {
                talrenix.pk.resumemaker.MVC.Projects projectsnew = new talrenix.pk.resumemaker.MVC.Projects(Projects.get(i).getProjectName(),Projects.get(i).getProjectDescription(),Projects.get(i).getStartDate(),Projects.get(i).getEndDate(),Projects.get(i).getProjectUrl());
                projectsArrayList.add(projectsnew);
            }
        }
        String jsonAchi = TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey","");
        Type typeachi = new TypeToken<List<Achievemnts>> () {}.getType();
        List<Achievemnts> Achievemnts = gson.fromJson(jsonAchi,typeachi);
        if (Achievemnts != null) {
            for (int i = 0; i < Achievemnts.size(); i++) {
                talrenix.pk.resumemaker.MVC.Achievemnts achievements = new talrenix.pk.resumemaker.MVC.Achievemnts(Achievemnts.get(i).getAchiTitle(),Achievemnts.get(i).getAchiDate(),Achievemnts.get(i).getAchiOriginization(),Achievemnts.get(i).getAchiDesc());
                achievemntsArrayList.add(achievements);
            }
        }
        String jsonLang= TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey","");
        Type typelanguage = new TypeToken<List<Languages>> () {}.getType();
        List<Languages> Languages = gson.fromJson(jsonLang,typelanguage);
        if (Languages != null) {
            for (int i = 0; i < Languages.size(); i++) {
                talrenix.pk.resumemaker.MVC.Languages languages = new talrenix.pk.resumemaker.MVC.Languages(Languages.get(i).getLanguage(),Languages.get(i).getExperties());
                languagesArrayList.add(languages);
            }
        }
        String jsonRef = TemplateCatagory.personalInfoSharedPreferences.getString("RefKey","");
        Type typeref = new TypeToken<List<Referance>> () {}.getType();
        List<Referance> Referance = gson.fromJson(jsonRef,typeref);
        if (Referance != null) {
            for (int i = 0; i < Referance.size(); i++) {
                talrenix.pk.resumemaker.MVC.Referance referance = new talrenix.pk.resumemaker.MVC.Referance(Referance.get(i).getReferanceName(),Referance.get(i).getRaferanceDesignation(),Referance.get(i).getReferancePhone(),Referance.get(i).getReferanceEmail(),Referance.get(i).getReferanceOrginization());
                referanceArrayList.add(referance);
            }
        }


        StringBuilder stringBuilder = new StringBuilder();
        // Desktop mode is set before the page is loaded, so the first render already uses the wide
        // viewport.
        setDesktopMode(webView, true);

        // Every fragment goes through String.format, so literal percent signs in the CSS are
        // written as %% (33.33%% renders as 33.33%); a single % here would be read as a format
        // specifier and throw.
        stringBuilder.append(String.format("<!DOCTYPE html><html><head><link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/assets/css/font-awesome.min.css\"><style>" +
                "#firstname {border-top: 2px solid;}" +
                "#firstname h1 {text-align: center;}" +
                ".column {float: right; width: 33.33%%; font-size: 12px;}" +
                ".columnhighlits {float: right;width: 50%%;}" +
                ".col-6{float: left;width: 50%%;}" +
                ".row:after {display: table;clear: both;}" +
                ".rowhighlits:after {display: table;clear: both;}" +
                ".rowhighlits {padding-right: 10px;padding-left: 10px;}" +
                "#summarytitle {border-bottom: 2px solid;}" +
                "#summarytitle h4 {text-align: center; margin: 10px;}" +
                "#Highlightstitle {border-bottom: 2px solid;}" +
                "#Highlightstitle h4 {text-align: center;margin: 10px;}" +
                "#Experiencetitle {border-bottom: 2px solid;}" +
                "#Experiencetitle h4 {text-align: center; margin: 10px;}" +
                "#Educationtitle {border-bottom: 2px solid;}" +
                "#Educationtitle h4 {text-align: center; margin: 10px;}" +
                "#AdditionalInfotitle {border-bottom: 2px solid;}" +
                "#AdditionalInfotitle h4 {text-align: center; margin: 10px;}" +
                ".columnhighlits ul li {font-size: 12px;}" +
                ".columnadditionalinfo ul {margin-bottom: 0px;}" +
                ".columnadditionalinfo ul li {font-size: 12px;}" +
                "</style>" +
                "<title>USA RESUME TEMPLATE</title>" +
                "</head><body><section class=\"header\" style=\"border-bottom: 2px solid;\">"));

        try {
            // The name goes into the centred H1 even when it is empty, so the header border is
            // always drawn.
            stringBuilder.append(String.format("<div id=\"firstname\"><H1>%s</H1></div>", name));
        }catch (IndexOutOfBoundsException e){
            Log.d("exception", e.getMessage());
        }
        // Contact cells use the .column class, which floats right at a third of the width, so the
        // first one appended (email) ends up at the right edge and phone and address line up to
        // its left.
        stringBuilder.append(String.format("<div class=\"row\" style=\"text-align: center; display: block;" +
                "margin-left: auto;" +
                "margin-right: auto;" +
                "width: 100%%;\">"));
        // Each contact item is added only when non-empty; the phone and address cells carry a
        // right border that separates them from the cell to their right.
        if (!Email.isEmpty()) {
            stringBuilder.append(String.format("<div class=\"column\" style=\"border-bottom: 2px solid; margin-bottom: 10px !important;\"><p style=\"\"><i class=\"fa fa-envelope\" style=\"margin-left: 10px;font-size: 13px;\"></i> %s</p></div>", Email));
        }
        if (!Phone.isEmpty()) {
            stringBuilder.append(String.format("<div class=\"column\" style=\"border-bottom: 2px solid; margin-bottom: 10px !important;\"><p style=\"border-right: 2px solid;\"><i class=\"fa fa-phone-square\" style=\"margin-left: 10px; margin-right: 1px;font-size: 14px;\"></i>%s</p></div>", Phone));
        }
        if (!Address.isEmpty()) {
            stringBuilder.append(String.format("<div class=\"column\" style=\"border-bottom: 2px solid; margin-bottom: 10px !important;\"><p style=\"border-right: 2px solid;\"><i class=\"fa fa-globe\" style=\"margin-left: 10px; margin-right: 1px;font-size: 14px;\"></i>%s</p></div>", Address));
        }
        stringBuilder.append(String.format("</div></section>"));
        // The summary section appears only when an objective was stored; its text is justified
        // with side margins.
        if (!Objective.isEmpty()) {
            stringBuilder.append(String.format("<section class=\"summary\" style=\"border-bottom: 2px solid\"><DIV id=\"summarytitle\"><H4>PROFESSIONAL SUMMARY</H4></DIV><p style=\"text-align: left;text-align: justify; text-justify: inter-word;  padding: 10px; font-size: 12px; margin-left: 20px; margin-right: 20px;\">%s</p></section>", Objective));
        }

        // Highlights merge management skills first and then technical skills into one list; each
        // item is a col-6 floated at half width, so items fill two per row.
        if (managmentSkillss.size() != 0 || technicalskills.size() != 0) {
            stringBuilder.append(String.format("<section class=\"personalinfo\" style=\"border-bottom: 2px solid;padding-bottom: 12px;\"><DIV id=\"AdditionalInfotitle\"><H4>HIGHLIGHTS</H4></DIV><div class=\"columnadditionalinfo\"><ul style=\"display: inline-block;margin-left: 15px;\">"));
            for (ManagmentSkills upper : managmentSkillss) {
                stringBuilder.append(String.format("<li class=\"col-6\">%s</li>\n", upper.getManagmentskill()));
            }
            for (TechniqalSkills upper1 : technicalskills) {
                stringBuilder.append(String.format("<li class=\"col-6\">%s</li>\n", upper1.gettechniqalskill()));
            }

            stringBuilder.append(String.format("</ul></div></section>"));



        }

        // Each experience shows the designation on the left and "start-end" on the right, with the
        // company on the next line; the description paragraph is added only when it is non-empty.
        if (experiences.size() != 0) {

            stringBuilder.append(String.format("<section class=\"experience\" style=\"border-bottom: 2px solid;padding-bottom: 12px;\"><DIV id=\"Experiencetitle\"><H4>EXPERIENCE</H4></DIV>"));
            for (Experience upper : experiences) {

                stringBuilder.append(String.format("<div class=\"rowexperience\" style=\"display: grid;\"><div style=\"height: 25px;\"><p style=\"float: left; margin-left: 20px; font-size: 14px;font-weight: bold;\">%s</p><p style=\"float: right; margin-right: 20px; font-size: 14px;font-weight: bold;\">%s-%s</p></div><div style=\"height: 25px;\"><p style=\"float: left; margin-left: 20px; font-size: 12px; margin-top: 5px;\">%s</p></div>", upper.getDesignation(), upper.getStartDate(), upper.getEndDate(), upper.getCompanyname()));
                if (!upper.getJobDescription().isEmpty()) {
                    stringBuilder.append(String.format("<p style=\"font-size: 12px; text-align: justify;padding-left: 20px; padding-right: 20px;margin-top: 0px;margin-bottom: 0px;\">%s</p>", upper.getJobDescription()));
                }
                stringBuilder.append(String.format("</div>"));
            }
            stringBuilder.append(String.format("</section>"));
        }

        // Education rows use the same two-line layout as experience: degree left, date range
        // right, institute below, with no description.
        if (qualifications.size() != 0){
            stringBuilder.append(String.format("<section class=\"education\" style=\"border-bottom: 2px solid;padding-bottom: 12px;\"><DIV id=\"Educationtitle\"><H4>EDUCATION</H4></DIV>"));
            for (Qualification upper : qualifications) {
                stringBuilder.append(String.format("<div class=\"roweducation\" style=\"display: grid;\">" +
                        "<div style=\"height: 25px;\">" +
                        "<p style=\"float: left; margin-left: 20px; font-size: 14px;font-weight: bold;\">%s</p>" +
                        "<p style=\"float: right; margin-right: 20px; font-size: 14px;font-weight: bold;\">%s-%s</p>" +
                        "</div><div style=\"height: 25px;\"><p style=\"float: left; margin-left: 20px; font-size: 12px; margin-top: 5px;margin-bottom: 0px;\">%s</p></div>" +
                        "</div>",upper.getDegreeName(),upper.getStartDate(),upper.getEndDate(),upper.getInstituteName()));
            }
            stringBuilder.append(String.format("</section>"));
        }

        // Additional info is rendered only when at least one of the six personal fields has text,
        // and each line inside it is again added only for a non-empty field.
        if (!Fathername.isEmpty() || !DOB.isEmpty() || !NIC.isEmpty() || !Nationality.isEmpty() || !Maritalstatus.isEmpty() || !Religion.isEmpty()) {
            stringBuilder.append(String.format("<section class=\"personalinfo\" style=\"border-bottom: 2px solid;padding-bottom: 12px;\"><DIV id=\"AdditionalInfotitle\"><H4>ADDITIONAL INFO</H4></DIV><div class=\"columnadditionalinfo\"><ul style=\"display: inline-block;margin-left: 15px;\">"));

            if (!Fathername.isEmpty()) {
                stringBuilder.append(String.format("<li class=\"col-6\"><b>Father Name :</b> %s</li>\n", Fathername));
            }

            if (!DOB.isEmpty()) {
                stringBuilder.append(String.format("<li class=\"col-6\"><b>Date of birth :</b> %s</li>\n", DOB));
            }

            if (!NIC.isEmpty()) {
                stringBuilder.append(String.format("<li class=\"col-6\"><b>ID Card No# :</b> %s</li>\n", NIC));
            }
            if (!Nationality.isEmpty()) {
                stringBuilder.append(String.format("<li class=\"col-6\"><b>Nationality :</b> %s</li>\n", Nationality));
            }
            if (!Maritalstatus.isEmpty()) {
                stringBuilder.append(String.format("<li class=\"col-6\"><b>Marital Status :</b> %s</li>\n", Maritalstatus));
            }
            if (!Religion.isEmpty()) {
                stringBuilder.append(String.format("<li class=\"col-6\"><b>Religion :</b> %s</li>\n", Religion));
            }
            stringBuilder.append(String.format("</ul></div></section></body></html>"));

        }

        // Loads the page from the string. The stylesheet is linked by its absolute android_asset
        // URL, which the file base URL lets the page load.
        webView.loadDataWithBaseURL("file:///", stringBuilder.toString(), "text/html", "utf-8", null);
    }
    /**
     * These lists are instance fields whose initializers run when the activity is constructed,
     * before onCreate, so the parsing loops above can append to them; each new activity instance
     * starts with them empty.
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
     * The banner is destroyed before the superclass teardown so it stops loading and refreshing
     * once the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Returns true immediately outside API 23 to 32; inside that range it checks the write
     * permission and, if it is missing, requests it with request code 1 and returns false without
     * waiting for the user's answer.
     */
    public  boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted","Permission is granted");
                return true;
            } else {

                Log.v("Revoked","Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation, and the app folder needs none from sdk 33
            Log.v("Granted","Permission is granted");
            return true;
        }
    }
    //Load Admob Adaptive Banner AD
    private void loadBanner(AdView mAdView) {
        AdRequest adRequest =
                new AdRequest.Builder().build();
        mAdView.setAdSize(getAdSize());
        mAdView.loadAd(adRequest);
    }
    /**
     * Converts the display width from pixels to density-independent units for the adaptive size.
     * For example, 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Loads an interstitial asynchronously into the static MainPage field shared with other
     * screens; until the callback fires the field stays as it was, and a failed load leaves it
     * null, so the next show step is skipped.
     */
    private void InitWebViewAds() {
        AdRequest adRequest =
                new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstial_id_webiew), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The interstitialAd reference will be null until
                        // an ad is loaded.
                        MainPage.interstial_id_webiew  = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        MainPage.interstial_id_webiew = null;

                    }
                });
    }
}
