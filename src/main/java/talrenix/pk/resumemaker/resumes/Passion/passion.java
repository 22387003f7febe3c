/*
 * Builds a one-page resume as HTML from values saved in shared preferences and shows it in a web
 * view, with a floating button menu to export, email or share it and optional banner and
 * interstitial ads. onCreate does the work in a fixed order: it reads the ad setting and the
 * section titles, reads the personal fields and JSON lists, copies them into the instance lists
 * with HTML escaping, then assembles the page in one StringBuilder and loads it. The experience,
 * qualification and skill loops share the int field i as their counter and reset it to zero after
 * each loop. The interstitial held in a static field of MainPage is shown, cleared and then
 * refilled by InitWebViewAds. Export, email and share first pass through
 * isStoragePermissionGranted.
 */
package talrenix.pk.resumemaker.resumes.Passion;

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
 * Activity that renders the resume template and handles its export buttons; every piece of state
 * it needs is filled in onCreate before the page is built.
 */
public class passion extends Activity {
    /**
     * fab toggles the menu; the other four buttons are moved up and down by showFABMenu and
     * closeFABMenu.
     */
    FloatingActionButton fab,downloadfab,emailfab,sharefab,videofab;
    /**
     * Tracks whether the button menu is expanded, so that fab and the back key both know which way
     * to toggle.
     */
    boolean isFABOpen = false;
    WebView webView ;
    SharedPreferences sharedPreferences;
    /**
     * Ad setting read from the default preferences under "key"; any value other than 2 turns on
     * the banner and the interstitial calls.
     */
    int savedValue;
    /**
     * Helper that receives the export directory, this activity and the web view for the download,
     * email and share actions.
     */
    Downloadandshare downloadandshare = new Downloadandshare();
    Activity activity = this;
    /**
     * Shared loop counter for the section loops in onCreate; each loop relies on it starting at 0
     * and sets it back to 0 when it ends, so a loop that skips the reset would cap the next
     * section early.
     */
    int i = 0;
    /**
     * Escaped copies of the stored experience entries; the job description is copied raw and
     * escaped later, after truncation.
     */
    private List<Experience> experiences= new ArrayList<>();
    private List<ManagmentSkills> managmentSkillss= new ArrayList<>();
    private List<TechniqalSkills> technicalskills= new ArrayList<>();
    /**
     * Escaped copies of the stored qualifications, of which at most the first three are rendered.
     */
    private List<Qualification> qualifications= new ArrayList<>();
    private List<Interests> interestsList = new ArrayList<>();
    private List<Projects> projectsArrayList = new ArrayList<>();
    private List<talrenix.pk.resumemaker.MVC.Achievemnts> achievemntsArrayList = new ArrayList<>();
    private List<talrenix.pk.resumemaker.MVC.Languages> languagesArrayList = new ArrayList<>();
    private List<Referance> referanceArrayList = new ArrayList<>();
    /**
     * Switches the web view between a desktop-style user agent with a wide viewport and the
     * default mobile settings, then reloads so the change takes effect.
     */
    public void setDesktopMode(WebView webView, boolean enabled) {

        // Starts as the current user agent, so if the rewrite below fails the same string is set
        // back unchanged.
        String overrideUserAgent = webView.getSettings().getUserAgentString();

        if (enabled) {
            try {
                String newUserAgent = webView.getSettings().getUserAgentString();

                // Takes the first parenthesized platform segment, brackets included; for
                // "Mozilla/5.0 (Linux; Android 13; Phone) AppleWebKit/..." this is "(Linux;
                // Android 13; Phone)".
                String mobile = webView.getSettings().getUserAgentString().substring(newUserAgent.indexOf("("), newUserAgent.indexOf(")")+1);
                // Replaces that segment, giving "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/..."
                // so pages lay out as on a desktop browser.
                newUserAgent = overrideUserAgent = webView.getSettings().getUserAgentString().replace(mobile, "(X11; Linux x86_64)");

            } catch (Exception e) {
                // Reached when the agent has no "(" (indexOf gives -1 and substring throws); the
                // original agent is then kept.
                e.printStackTrace();
            }
        }
        else{
            // Passing null to setUserAgentString restores the web view's default agent.
            overrideUserAgent = null;
        }

        webView.getSettings().setUserAgentString(overrideUserAgent);
        // A wide viewport with overview mode lets the page use its own width and be zoomed out to
        // fit the screen.
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        // File access is needed because the stylesheet and the profile picture are loaded through
        // file: URLs.
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webView.getSettings().setDisplayZoomControls(false);
        webView.setInitialScale(-50);

        webView.reload();
    }


    /**
     * Banner view; created only when ads are on, so it may be null in onDestroy.
     */
    private AdView mAdView;
    /**
     * Section headings inserted into the HTML; static, so they are overwritten each time onCreate
     * runs.
     */
    static String ObjectivesTitle,QualificationsTitle,InterestsTitle,ProjectsTitle,PersonalInfoTitle,ExperienceTitle,ReferenceTitle,AchievementsTitle;
    /**
     * External files directories for the DCIM/ResumeMaker subfolder; entry 0 is used as the export
     * target.
     */
    File[] directory;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_one);
        // The returned array holds one entry per external storage volume, with the primary volume
        // first.
        directory = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DCIM+"/ResumeMaker/");

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());


        // Defaults to 0 when nothing is stored, which counts as ads enabled.
        savedValue = sharedPreferences.getInt("key",0);

        // Builds a single tag with key and value "PASSION" and sends it to the push notification
        // service, marking that this template was opened.
        JSONObject tags = new JSONObject();
        try {
            tags.put("PASSION","PASSION");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OneSignal.sendTags(tags);

        // Ad setup runs before the views are looked up; the banner needs the R.id.adView container
        // from the layout set above.
        if (savedValue!=2){
            // A preloaded interstitial is shown once and the static reference cleared so it is not
            // shown twice; either way a new one is requested for the next use.
            if (MainPage.interstial_id_webiew!=null){
                MainPage.interstial_id_webiew.show(passion.this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();
            }else {
                InitWebViewAds();
            }

            FrameLayout adContainerView = findViewById(R.id.adView);

            // The banner is created in code and added to the container so its adaptive size can be
            // computed from the screen width in loadBanner.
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
        webView=findViewById(R.id.webView);
        // Section titles come from a separate preferences file; an empty or missing value falls
        // back to the English default.
        AppSettings.textchangeSharedPreferences = getSharedPreferences("textchangeprefs",MODE_PRIVATE);
        AppSettings.textchangeSharedPreferences.edit();

        // The Objectives, Qualifications and Experience titles are passed through esc before being
        // inserted into the page.
        if (!AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref","").isEmpty()){
            ObjectivesTitle = esc(AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref",""));
        }else {
            ObjectivesTitle = "Objectives";
        }

        if (!AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref","").isEmpty()){
            QualificationsTitle = esc(AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref",""));
        }else {
            QualificationsTitle = "Qualifications";
        }

        if (!AppSettings.textchangeSharedPreferences.getString("interestschangetextPref","").isEmpty()){
            InterestsTitle = AppSettings.textchangeSharedPreferences.getString("interestschangetextPref","");
        }else {
            InterestsTitle = "Interests";
        }

        if (!AppSettings.textchangeSharedPreferences.getString("projectschangetextPref","").isEmpty()){
            ProjectsTitle = AppSettings.textchangeSharedPreferences.getString("projectschangetextPref","");
        }else {
            ProjectsTitle = "Projects";
        }

        if (!AppSettings.textchangeSharedPreferences.getString("personalchangetextPref","").isEmpty()){
            PersonalInfoTitle = AppSettings.textchangeSharedPreferences.getString("personalchangetextPref","");
        }else {
            PersonalInfoTitle = "Personal Information";
        }

        if (!AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref","").isEmpty()){
            ExperienceTitle = esc(AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref",""));
        }else {
            ExperienceTitle = "Experience";
        }

        if (!AppSettings.textchangeSharedPreferences.getString("referencechangetextPref","").isEmpty()){
            ReferenceTitle = AppSettings.textchangeSharedPreferences.getString("referencechangetextPref","");
        }else {
            ReferenceTitle = "References";
        }

        if (!AppSettings.textchangeSharedPreferences.getString("achichangetextPref","").isEmpty()){
            AchievementsTitle = AppSettings.textchangeSharedPreferences.getString("achichangetextPref","");
        }else {
            AchievementsTitle = "Achievements";
        }


        // The main button toggles the menu open or closed based on isFABOpen.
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

        // Download shows or preloads an interstitial when ads are on, then prints the web view
        // only if storage access is available.
        downloadfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (savedValue!=2){
                    if (MainPage.interstial_id_webiew!=null){
                        MainPage.interstial_id_webiew.show(passion.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();
                    }else {
                        InitWebViewAds();
                    }
                }
                // When permission has to be requested this returns false, so the user sees the
                // toast and must tap again after granting.
                if (isStoragePermissionGranted()){
                    // Uses the first external files directory; the array is indexed without a
                    // length check.
                    downloadandshare.createWebPrintJob(directory[0],activity,webView);

                }else {
                    Toast.makeText(activity, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();
                }


            }
        });
        // Opens a video link in whatever app handles ACTION_VIEW for that URL.
        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo")));


            }
        });
        // Email and share pass savedValue along so the helper also knows the ad setting.
        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStoragePermissionGranted()){
                    downloadandshare.emailfab(directory[0],activity,webView,savedValue);
                }else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Email Resume", Toast.LENGTH_LONG).show();
                }



            }
        });
        sharefab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStoragePermissionGranted()){
                    downloadandshare.sharefab(directory[0],activity,webView,savedValue);

                }else{
                    Toast.makeText(activity, "Please Allow Storage Permission to Share Resume", Toast.LENGTH_LONG).show();
                }


            }
        });
        // All personal data is read from the preferences file named by
        // MainPage.PersonalInfoSharedPreferancekey; missing keys become empty strings.
        TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey,MODE_PRIVATE);

        TemplateCatagory.personalInfoSharedPreferences.edit();

        // Name, address, phone, email, website and objective are escaped here because they are
        // inserted into the HTML below.
        String name = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nameKey",""));
        String fathername = TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey","");
        String dob = TemplateCatagory.personalInfoSharedPreferences.getString("dobKey","");
        String address = esc(TemplateCatagory.personalInfoSharedPreferences.getString("addressKey",""));
        String nationality = TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey","");
        String nic = TemplateCatagory.personalInfoSharedPreferences.getString("nicKey","");
        String marritalstatus = TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey","");
        String religion = TemplateCatagory.personalInfoSharedPreferences.getString("religionKey","");
        String phone = esc(TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey",""));
        String email = esc(TemplateCatagory.personalInfoSharedPreferences.getString("emailKey",""));
        String website = esc(TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey",""));
        String objective = esc(TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey",""));

        // Each list is stored as JSON; when nothing is stored the empty default parses to null,
        // which the null check skips, leaving the list empty.
        Gson gsonExperience= new Gson();
        String jsonTextExperience = TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", "");
        List<Experience> experienceList = gsonExperience.fromJson(jsonTextExperience, new TypeToken<List<Experience>>() {}.getType());
        if (experienceList!=null){

            for(int i=0; i<experienceList.size();i++){
                // Company, designation and dates are escaped on copy; the job description stays
                // raw so it can be cut to 120 characters before escaping.
                Experience experiences1 = new Experience(esc(experienceList.get(i).getCompanyname()),esc(experienceList.get(i).getDesignation()),esc(experienceList.get(i).getStartDate()),esc(experienceList.get(i).getEndDate()),experienceList.get(i).getJobDescription());
                experiences.add(experiences1);

            }
        }
        Gson gsonskill= new Gson();
        String jsonTextskill = TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", "");
        List<ManagmentSkills> managmentSkillList = gsonskill.fromJson(jsonTextskill, new TypeToken<List<ManagmentSkills>>() {}.getType());
        if (managmentSkillList!=null){

            for(int i=0; i<managmentSkillList.size();i++){
                ManagmentSkills managmentSkills = new ManagmentSkills(esc(managmentSkillList.get(i).getManagmentskill()));
                managmentSkillss.add(managmentSkills);

            }
        }
        Gson gsonQualification= new Gson();
        String jsonTextQualification = TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", "");
        List<Qualification> qualificationList = gsonQualification.fromJson(jsonTextQualification, new TypeToken<List<Qualification>>() {}.getType());
        if (qualificationList!=null){

            for(int i=0; i<qualificationList.size();i++){
                Qualification qualification = new Qualification(esc(qualificationList.get(i).getDegreeName()),esc(qualificationList.get(i).getInstituteName()),esc(qualificationList.get(i).getStartDate()),esc(qualificationList.get(i).getEndDate()));
                qualifications.add(qualification);

            }
        }
        Gson gsonTecSkill= new Gson();
        String jsonTecSkill = TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", "");
        List<TechniqalSkills> technicalList = gsonTecSkill.fromJson(jsonTecSkill, new TypeToken<List<TechniqalSkills>>() {}.getType());
        if (technicalList!=null){

            for(int i=0; i<technicalList.size();i++){
                // Both the skill name and its percentage are escaped, since the percentage also
                // lands in an attribute and a style value.
                TechniqalSkills techniqalSkills = new TechniqalSkills(esc(technicalList.get(i).gettechniqalskill()),esc(technicalList.get(i).getSkillpercentage()));
                technicalskills.add(techniqalSkills);

            }
        }
        Gson gsonInterest= new Gson();
        String jsonInterest = TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", "");
        List<Interests> interests = gsonInterest.fromJson(jsonInterest, new TypeToken<List<Interests>>() {}.getType());
        if (interests!=null){

            for(int i=0; i<interests.size();i++){
                // Interests, projects, achievements, languages and references are copied field by
                // field without escaping.
                Interests interests1 = new Interests(interests.get(i).getinterestname());
                interestsList.add(interests1);

            }
        }
        Gson gsonproject= new Gson();
        String jsonproject = TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", "");
        List<Projects> projects = gsonproject.fromJson(jsonproject, new TypeToken<List<Projects>>() {}.getType());
        if (projects!=null){

            for(int i=0; i<projects.size();i++){
                Projects projects1 = new Projects(projects.get(i).getProjectName(),projects.get(i).getProjectDescription(),projects.get(i).getStartDate(),projects.get(i).getEndDate(),projects.get(i).getProjectUrl());
                projectsArrayList.add(projects1);

            }
        }

        Gson AchiSkill= new Gson();
        String jsonTextAchi = TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", "");
        List<talrenix.pk.resumemaker.MVC.Achievemnts> achievemntss = AchiSkill.fromJson(jsonTextAchi, new TypeToken<List<talrenix.pk.resumemaker.MVC.Achievemnts>>() {}.getType());
        if (achievemntss!=null){

            for(int i=0; i<achievemntss.size();i++){
                talrenix.pk.resumemaker.MVC.Achievemnts projects1 = new talrenix.pk.resumemaker.MVC.Achievemnts(achievemntss.get(i).getAchiTitle(),achievemntss.get(i).getAchiDate(),achievemntss.get(i).getAchiOriginization(),achievemntss.get(i).getAchiDesc());
                achievemntsArrayList.add(projects1);

            }
        }
        Gson languageSkill= new Gson();
        String jsonTextlang= TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", "");
        List<talrenix.pk.resumemaker.MVC.Languages> languages = languageSkill.fromJson(jsonTextlang, new TypeToken<List<talrenix.pk.resumemaker.MVC.Languages>>() {}.getType());
        if (languages!=null){

            for(int i=0; i<languages.size();i++){
                talrenix.pk.resumemaker.MVC.Languages projects1 = new talrenix.pk.resumemaker.MVC.Languages(languages.get(i).getLanguage(),languages.get(i).getExperties());
                languagesArrayList.add(projects1);

            }
        }
        Gson refskill= new Gson();
        String jsonTextref= TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", "");
        List<Referance> referances = refskill.fromJson(jsonTextref, new TypeToken<List<Referance>>() {}.getType());
        if (referances!=null){

            for(int i=0; i<referances.size();i++){
                Referance projects1 = new Referance(referances.get(i).getReferanceName(),referances.get(i).getRaferanceDesignation(),referances.get(i).getReferancePhone(),referances.get(i).getReferanceEmail(),referances.get(i).getReferanceOrginization());
                referanceArrayList.add(projects1);

            }
        }

        // Desktop mode is applied before the page is loaded; its reload call happens while the web
        // view has no content yet.
        setDesktopMode(webView, true);

        StringBuilder builder = new StringBuilder();
        builder.append(String.format("<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/ProfessionalSinglePage/font-awesome.min.css\">")
        );
        // The whole stylesheet goes through String.format, so every literal percent is written as
        // %%; "width: 100%%" becomes "width: 100%", and a single % here would make format throw.
        builder.append(String.format("\t<style type=\"text/css\">\n" +
                "\t\tbody {\n" +
                "    margin: 0px;\n" +
                "}\n" +
                ".topheader {\n" +
                "    width: 100%%;\n" +
                "    display: inline-flex;\n" +
                "}\n" +
                ".left {\n" +
                "    width: 33.33%%;\n" +
                "}\n" +
                "\n" +
                ".center {\n" +
                "    width: 33.33%%;\n" +
                "    text-align: center;\n" +
                "}\n" +
                ".right {\n" +
                "    width: 33.33%%;\n" +
                "}\n" +
                "\n" +
                ".aboutmetitle {\n" +
                "    font-size: 30px;\n" +
                "    font-weight: 900;\n" +
                "    text-indent: 12%%;\n" +
                "    margin-top: 18%%;\n" +
                "    font-family: sans-serif;\n" +
                "}\n" +
                "\n" +
                ".aboutmedesc {\n" +
                "    font-family: sans-serif;\n" +
                "    margin-left: 12%%;\n" +
                "    font-size: 14px;\n" +
                "}\n" +
                "\n" +
                ".center img {\n" +
                "    width: 85%%;\n" +
                "}\n" +
                ".phonediv {\n" +
                "    width: 50%%;\n" +
                "    text-align: center;\n" +
                "}\n" +
                "i.fa.fa-mobile {\n" +
                "    font-size: 52px;\n" +
                "    color: #03A9F4;\n" +
                "}\n" +
                ".phone {\n" +
                "    text-align: center;\n" +
                "    font-size: 14px;\n" +
                "    font-family: sans-serif;\n" +
                "}\n" +
                "\n" +
                ".one {\n" +
                "    display: inline-flex;\n" +
                "    margin-top: 12%%;\n" +
                "    width: 92%%;\n" +
                "}\n" +
                "\n" +
                ".two {\n" +
                "    display: inline-flex;\n" +
                "    margin-top: 1%%;\n" +
                "    width: 92%%;\n" +
                "}\n" +
                "\n" +
                ".emaildiv {\n" +
                "    width: 50%%;\n" +
                "    text-align: center;\n" +
                "}\n" +
                "i.fa.fa-at {\n" +
                "    font-size: 50px;\n" +
                "    color: #03A9F4;\n" +
                "}\n" +
                ".email {\n" +
                "    text-align: center;\n" +
                "    font-size: 14px;\n" +
                "    font-family: sans-serif;\n" +
                "    word-break: break-word;\n" +
                "    margin-top: 2px;\n" +
                "}\n" +
                "\n" +
                "i.fa.fa-globe{\n" +
                "    font-size: 50px;\n" +
                "    color: #03A9F4;\n" +
                "}\n" +
                "i.fa.fa-map-marker{\n" +
                "    font-size: 50px;\n" +
                "    color: #03A9F4;\n" +
                "}\n" +
                "\n" +
                ".name {\n" +
                "    background: #03A9F4;\n" +
                "    padding: 5%%;\n" +
                "    margin-top: 2%%;\n" +
                "    color: white;\n" +
                "    font-weight: bold;\n" +
                "    font-size: 26px;\n" +
                "    font-family: sans-serif;\n" +
                "    text-align: center;\n" +
                "    margin-left: -28%%;\n" +
                "}\n" +
                "\n" +
                ".experiencetitle {\n" +
                "    width: 100%%;\n" +
                "    text-align: center;\n" +
                "    font-size: 30px;\n" +
                "    font-weight: 900;\n" +
                "    font-family: sans-serif;\n" +
                "    margin-top: 3%%;\n" +
                "}\n" +
                "\n" +
                ".experiencetitle::before, .experiencetitle::after {\n" +
                "    display: inline-block;\n" +
                "    content: \"\";\n" +
                "    border-top: .3rem solid #03a9f4;\n" +
                "    width: 4rem;\n" +
                "    margin: 0px 1rem;\n" +
                "    transform: translateY(-0.4rem);\n" +
                "}\n" +
                "\n" +
                ".educationtitle {\n" +
                "    width: 100%%;\n" +
                "    text-align: center;\n" +
                "    font-size: 30px;\n" +
                "    font-weight: 900;\n" +
                "    font-family: sans-serif;\n" +
                "    margin-top: 3%%;\n" +
                "}\n" +
                "\n" +
                ".educationtitle::before, .educationtitle::after {\n" +
                "    display: inline-block;\n" +
                "    content: \"\";\n" +
                "    border-top: .3rem solid #03a9f4;\n" +
                "    width: 4rem;\n" +
                "    margin: 0px 1rem;\n" +
                "    transform: translateY(-0.4rem);\n" +
                "}\n" +
                "\n" +
                ".skillstitle {\n" +
                "    width: 100%%;\n" +
                "    text-align: center;\n" +
                "    font-size: 30px;\n" +
                "    font-weight: 900;\n" +
                "    font-family: sans-serif;\n" +
                "    margin-top: 3%%;\n" +
                "}\n" +
                "\n" +
                ".skillstitle::before, .skillstitle::after {\n" +
                "    display: inline-block;\n" +
                "    content: \"\";\n" +
                "    border-top: .3rem solid #03a9f4;\n" +
                "    width: 4rem;\n" +
                "    margin: 0px 1rem;\n" +
                "    transform: translateY(-0.4rem);\n" +
                "}\n" +
                "\n" +
                "\n" +
                "\n" +
                "\n" +
                ".experienceone {\n" +
                "    width: 94%%;\n" +
                "    display: inline-flex;\n" +
                "    margin-left: 0%%;\n" +
                "    margin-right: 0%%;\n" +
                "    border-left: 30px solid #03a9f4;\n" +
                "    border-right: 30px solid #03a9f4;\n" +
                "    margin-top: 2%%;\n" +
                "}\n" +
                "\n" +
                ".experiencedate {\n" +
                "    width: 25%%;\n" +
                "    text-align: center;\n" +
                "    margin-top: 2%%;\n" +
                "    font-family: sans-serif;\n" +
                "    font-size: 18px;\n" +
                "    font-weight: 900;\n" +
                "}\n" +
                ".experiencename {\n" +
                "    width: 40%%;\n" +
                "    text-align: center;\n" +
                "    padding: 0%%;\n" +
                "    background: #03a9f4;\n" +
                "    padding-top: 2%%;\n" +
                "    color: white;\n" +
                "    padding-bottom: 2%%;\n" +
                "}\n" +
                ".orginization {\n" +
                "    font-size: 18px;\n" +
                "    font-family: sans-serif;\n" +
                "    margin-bottom: 1%%;\n" +
                "}\n" +
                "\n" +
                ".desiginition {\n" +
                "    font-size: 14px;\n" +
                "    font-family: sans-serif;\n" +
                "}\n" +
                "\n" +
                ".experiencedesc {\n" +
                "    width: 55%%;\n" +
                "    margin-left: 4%%;\n" +
                "    margin-right: 4%%;\n" +
                "    text-align: unset;\n" +
                "    padding: 1%%;\n" +
                "}\n" +
                ".educontainer {\n" +
                "    width: 94%%;\n" +
                "    display: inline-flex;\n" +
                "    margin-left: 3%%;\n" +
                "    margin-right: 3%%;\n" +
                "    margin-top: 2%%;\n" +
                "}\n" +
                "\n" +
                ".educationone {\n" +
                "    width: 33.33%%;\n" +
                "    padding: 4%%;\n" +
                "    margin: 3px;\n" +
                "}\n" +
                "\n" +
                ".educationtwo {\n" +
                "    width: 33.33%%;\n" +
                "    padding: 4%%;\n" +
                "    margin: 3px;\n" +
                "    background: #03a9f4;\n" +
                "    color: white;\n" +
                "}\n" +
                "\n" +
                ".edudate {\n" +
                "    font-weight: 900;\n" +
                "    text-align: center;\n" +
                "    font-size: 18px;\n" +
                "    font-family: sans-serif;\n" +
                "    border-bottom: 3px solid #03a9f4;\n" +
                "    margin-bottom: 9%%;\n" +
                "}\n" +
                "\n" +
                ".educationtwo .edudate {\n" +
                "    font-weight: 900;\n" +
                "    text-align: center;\n" +
                "    font-size: 18px;\n" +
                "    font-family: sans-serif;\n" +
                "    border-bottom: 3px solid #000000;\n" +
                "    margin-bottom: 9%%;\n" +
                "    color: white;\n" +
                "}\n" +
                "\n" +
                ".edudegree {\n" +
                "    font-size: 16px;\n" +
                "    font-family: sans-serif;\n" +
                "    font-weight: 600;\n" +
                "    text-align: center;\n" +
                "}\n" +
                "\n" +
                ".eduinstitute {\n" +
                "    text-align: center;\n" +
                "    font-size: 14px;\n" +
                "    font-family: sans-serif;\n" +
                "}\n" +
                ".eduinstitute::before {\n" +
                "    content: 'From: ';\n" +
                "    font-weight: 900;\n" +
                "    font-size: 14px;\n" +
                "    font-family: sans-serif;\n" +
                "}\n" +
                ".skills {\n" +
                "    width: 94%%;\n" +
                "    display: inline-flex;\n" +
                "    margin-left: 3%%;\n" +
                "    margin-right: 3%%;\n" +
                "    margin-top: 0%%;\n" +
                "    margin-bottom: 2%%;\n" +
                "}\n" +
                ".tech {\n" +
                "    width: 50%%;\n" +
                "    border-right: 7px solid #03a9f4;\n" +
                "    margin-right: -1%%;\n" +
                "}\n" +
                ".mgt {\n" +
                "    width: 50%%;\n" +
                "     border-left: 7px solid #03a9f4;\n" +
                "}\n" +
                "\n" +
                "\n" +
                "p {\n" +
                "  color : white;\n" +
                "}\n" +
                ".back {\n" +
                "    background: none !important;\n" +
                "}\n" +
                "\n" +
                ".sk {\n" +
                "    background: linear-gradient(90deg, #23bbff 0%%, #03a9f4 100%%);\n" +
                "    text-align: right;\n" +
                "    padding-right: 20px;\n" +
                "    color: white;\n" +
                "    line-height: 30px;\n" +
                "    border-radius: 0 20px 0px 0;\n" +
                "    margin-bottom: 1%%;\n" +
                "}\n" +
                "\n" +
                ".back.skillbar.clearfix {\n" +
                "    width: 90%%;\n" +
                "}\n" +
                "\n" +
                "ul.managmentskilllist {\n" +
                "    list-style: none;\n" +
                "    text-align: right;\n" +
                "    font-size: 14px;\n" +
                "    font-family: sans-serif;\n" +
                "}\n" +
                "\n" +
                ".fa-caret-left:before {\n" +
                "    content: \"\\f0d9\";\n" +
                "    color: #03a9f4;\n" +
                "}\n" +
                "\n" +
                "stong {\n" +
                "    color: black;\n" +
                "    font-weight: 900;\n" +
                "    font-family: sans-serif;\n" +
                "}\n" +
                "@page { margin: 0; }" +
                "\t</style>\n" +
                "\t<title>Passion Resume</title>\n" +
                "</head><body>\n" +
                "<div class=\"topheader\">\n" +
                ""));

        // Header is a three-column flex row: objective on the left, photo in the center, contact
        // details and name on the right; an empty objective still emits the left column so the
        // others keep their places.
        if(!objective.isEmpty()){
            builder.append(String.format("<div class=\"left\">\n" +
                    "\t\t\t<div class=\"aboutmetitle\">%s</div>",ObjectivesTitle));
            builder.append(String.format("<div class=\"aboutmedesc\">%s</div></div>",objective));

        }else {
            builder.append(String.format("<div class=\"left\">\n" +
                    "</div>"));
        }
        // Without a stored picture path the center column is left out and the row has two columns.
        if (TemplateCatagory.profilepictirepath != null){
            builder.append(String.format("<div class=\"center\"><img src=\"%s\"/></div>", "file:///"+TemplateCatagory.profilepictirepath));
        }
        builder.append(String.format("<div class=\"right\">"));
        // First contact row holds phone and email; each cell is added only when its value is
        // non-empty.
        builder.append(String.format("<div class=\"one\">"));

        if(!phone.isEmpty()){
            builder.append(String.format("<div class=\"phonediv\">\n" +
                    "\t\t<i class=\"fa fa-mobile\"></i>\n" +
                    "\t\t<div class=\"phone\"> %s</div>\n" +
                    "\n" +
                    "\t</div>",phone));
        }

        if(!email.isEmpty()){
            builder.append(String.format("<div class=\"emaildiv\"><i class=\"fa fa-at\"></i><div class=\"email\"> %s</div></div>",email));
        }
        builder.append(String.format("</div>"));
        // Second contact row holds website and address using the same cell classes as the first
        // row.
        builder.append(String.format("<div class=\"two\">"));
        if(!website.isEmpty()){
            builder.append(String.format("<div class=\"phonediv\">\n" +
                    "\t\t<i class=\"fa fa-globe\"></i>\n" +
                    "\t\t<div class=\"phone\"> %s</div>\n" +
                    "\n" +
                    "\t</div>",website));
        }
        if(!address.isEmpty()){
            builder.append(String.format("<div class=\"emaildiv\">\n" +
                    "\t\t<i class=\"fa fa-map-marker\"></i>\n" +
                    "\t\t<div class=\"email\"> %s</div>\n" +
                    "\n" +
                    "\t</div>",address));
        }
        builder.append(String.format("</div>"));
        // The name banner sits under the contact rows inside the right column.
        if(!name.isEmpty()){
            builder.append(String.format("<div class=\"name\">%s</div>",name));
        }

        // These two closing tags close the right column and then the header row.
        builder.append(String.format("</div>"));
        builder.append(String.format("</div>"));

        // The experience section is emitted only when at least one entry exists.
        if (experiences.size() !=0){
            builder.append(String.format("<div class=\"experiencediv\"><div class=\"experiencetitle\">%s</div>",ExperienceTitle));
            for (Experience experience: experiences){
                // The counter runs 0, 1, 2 before the check fails, so at most three entries are
                // shown; later entries are skipped but the loop still visits them.
                if (i<=2){
                    i++;

                    builder.append(String.format("<div class=\"experienceone\">\n" +
                            "<div class=\"experiencedate\">%s - %s</div>\n" +
                            "<div class=\"experiencename\">\n" +
                            "<div class=\"orginization\">%s</div>\n" +
                            "<div class=\"desiginition\">%s</div>\n" +
                            "</div>",experience.getStartDate(),experience.getEndDate(),experience.getCompanyname(),experience.getDesignation()));
                    // Descriptions longer than 120 characters are cut to their first 120, and
                    // escaping happens after the cut, so a 200-character text shows 120 characters
                    // with entities counted after.
                    if (!experience.getJobDescription().isEmpty()) {
                        builder.append(String.format("<div class=\"experiencedesc\">%s</div>\n",esc(experience.getJobDescription().length() > 120 ? experience.getJobDescription().substring(0, 120) : experience.getJobDescription())));
                    }else {
                        // An empty description still emits its cell so the row keeps the same
                        // three-part layout.
                        builder.append(String.format("<div class=\"experiencedesc\"></div>\n"));
                    }

                    builder.append(String.format("</div>"));
                }
            }
            // Reset so the qualification loop starts its count at zero.
            i=0;

            builder.append(String.format("</div>\n"));

        }

        if(qualifications.size() !=0){
            builder.append(String.format("<div class=\"educationdiv\"><div class=\"educationtitle\">%s</div>",QualificationsTitle));

            builder.append(String.format("<div class=\"educontainer\">"));

            for(Qualification qualification: qualifications){
                // Up to three qualifications are shown; the one at index 1 uses the blue
                // educationtwo style, so with three entries the middle one is highlighted.
                if (i<=2){
                    if (i==1){

                        // %S rather than %s makes String.format print the degree name in upper
                        // case.
                        builder.append(String.format("<div class=\"educationtwo\">\n" +
                                "<div class=\"edudate\">%s-%s</div>\n" +
                                "<div class=\"edudegree\">%S</div>\n" +
                                "<div class=\"eduinstitute\">%s</div>\n" +
                                "</div>",qualification.getStartDate(),qualification.getEndDate(),qualification.getDegreeName(),qualification.getInstituteName()
                        ));
                    }else {
                        builder.append(String.format("<div class=\"educationone\">\n" +
                                "<div class=\"edudate\">%s-%s</div>\n" +
                                "<div class=\"edudegree\">%S</div>\n" +
                                "<div class=\"eduinstitute\">%s</div>\n" +
                                "</div>",qualification.getStartDate(),qualification.getEndDate(),qualification.getDegreeName(),qualification.getInstituteName()
                        ));
                    }

                    // The counter is increased after the style choice, so the first entry is
                    // checked with i equal to 0.
                    i++;
                }
            }
            // Reset for the skills loops that follow.
            i=0;

            builder.append(String.format("</div>\n" +
                    "</div>"));

        }
        // The skills block appears if either list has entries; its heading is the fixed word
        // "Skills" rather than a stored title.
        if(managmentSkillss.size() !=0 || technicalskills.size() !=0){

            builder.append(String.format("<div class=\"skill\">\n" +
                    "\t\t\n" +
                    "\t<div class=\"skillstitle\">Skills</div>\n" +
                    "\n" +
                    "\t\t<div class=\"skills\">"));

            // With no technical skills an empty tech column is still emitted so the management
            // column stays on the right.
            if (technicalskills.size() !=0) {
                builder.append(String.format(" <div class=\"tech\">"));


            for(TechniqalSkills techniqalSkills: technicalskills){
                // At most five skill bars are drawn; the check runs before the increment, letting
                // i values 0 to 4 through.
                if (i<=4){
                    i++;

                    // Arguments fill the placeholders strictly in order: percentage, percentage,
                    // percentage, skill name. Reordering the template means reordering this list
                    // too. The stored percentage string is written unchanged into both
                    // data-percent and the CSS width, where a percent sign follows it.
                    builder.append(String.format("<div class=\"back skillbar clearfix\" data-percent=\"%s\">\n" +
                            "<div class=\"sk skillbar-bar\" style=\"height:28px;width:%s%%;\"><stong>%s%%</stong> %s</div>\n" +
                            "</div>\n",techniqalSkills.getSkillpercentage(),techniqalSkills.getSkillpercentage(),techniqalSkills.getSkillpercentage(), techniqalSkills.gettechniqalskill()));
                }

            }
                builder.append(String.format("</div>"));
                // Reset so the management list also counts from zero.
                i=0;

            }else {
                builder.append(String.format(" <div class=\"tech\"></div>"));
            }

            if (managmentSkillss.size() !=0){
                builder.append(String.format("<div class=\"mgt\"><ul class=\"managmentskilllist\">"));

            for(ManagmentSkills managmentSkills: managmentSkillss){


                // Same limit of five entries applies to the management skills.
                if (i<=4){
                    i++;

                    // Each management skill becomes a right-aligned list item followed by a caret
                    // icon.
                    builder.append(String.format( "<li><div class=\"skillname\"></i>%s <i class=\"fa fa-caret-left\"></i></div></li>",managmentSkills.getManagmentskill()
                    ));
                }}

                builder.append(String.format( "</ul></div>"));
                i=0;

            }
            // Closes the skills row and the outer skill block.
            builder.append(String.format("</div>\n" +
                    "\n" +
                    "</div>\n"));
        }


        builder.append(String.format("\n" +
                "\n" +
                "</body>\n" +
                "</html>"));


        webView.loadDataWithBaseURL("file:///", builder.toString(), "text/html", "utf-8", null);

    }
    /**
     * Slides each button up by a larger dimension so they stack above the main button instead of
     * overlapping.
     */
    private void showFABMenu(){
        isFABOpen=true;

        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));

    }

    /**
     * Moves every menu button back to translation 0, on top of the main button.
     */
    private void closeFABMenu(){
        isFABOpen=false;

        downloadfab.animate().translationY(0);
        emailfab.animate().translationY(0);
        sharefab.animate().translationY(0);
        videofab.animate().translationY(0);

    }
    /**
     * Back first collapses an open menu; only with the menu closed does it leave the activity.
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
     * Returns whether writing to storage may proceed; on API 23 to 32 it checks
     * WRITE_EXTERNAL_STORAGE and starts a request with code 1 when it is missing.
     */
    public  boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted","Permission is granted");
                return true;
            } else {

                Log.v("Revoked","Permission is revoked");
                // The request is asynchronous, so this call returns false right away whatever the
                // user later chooses.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation, and the app folder needs none from sdk 33

            Log.v("Granted","Permission is granted");
            return true;
        }
    }

    /**
     * Loads a banner sized to the full screen width; the size must be set before loadAd.
     */
    private void loadBanner(AdView mAdView) {
        AdRequest adRequest =
                new AdRequest.Builder().build();

        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        mAdView.setAdSize(adSize);

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Converts pixels to density-independent units; 1080 pixels at density 2.75 gives 392.7,
        // cut to 392 by the int cast below.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Requests an interstitial in the background and stores the result in the static MainPage
     * field, where onCreate and the download button pick it up.
     */
    private void InitWebViewAds() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,getString(R.string.interstial_id_webiew), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // Replaces any previous reference, so the next show uses this ad.
                MainPage.interstial_id_webiew = interstitialAd;


            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // On failure the field is cleared, so callers see null and only trigger another
                // load.
                MainPage.interstial_id_webiew = null;
            }
        });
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
}
