/*
 * Builds a one-page resume as HTML from saved form data and shows it in a WebView. Floating
 * buttons print the page, email it, share it or open a fixed web address. onCreate does all of
 * this in order: it decides from a stored int whether ads run, reads custom section titles and
 * personal fields from two SharedPreferences files, and parses Gson JSON lists into escaped model
 * objects. It then builds the markup section by section, and an empty list or field drops its
 * section. The export buttons pass the WebView and the first app-specific DCIM/ResumeMaker folder
 * to Downloadandshare, but only after isStoragePermissionGranted returns true.
 */
package talrenix.pk.resumemaker.resumes;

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
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import static talrenix.pk.resumemaker.utils.HtmlText.esc;

/**
 * Keeps no saved instance state: every list is filled in onCreate, so a recreated activity reads
 * everything again from preferences and rebuilds the page.
 */
public class ResumeOne extends Activity {

    /**
     * Set in onCreate to the app-specific external folders for DCIM/ResumeMaker/, one per storage
     * volume; the download, email and share buttons use only element 0, the primary volume.
     */
    File[] directory;

    /**
     * One helper instance serves all three export buttons, and each receives the same folder,
     * activity and WebView.
     */
    Downloadandshare downloadandshare = new Downloadandshare();

    /**
     * Holds this activity so the anonymous click listeners can pass it to Toast and
     * Downloadandshare.
     */
    Activity activity = this;
    /**
     * Created only when ads are on and stays null otherwise, which is why onDestroy checks it
     * before destroying it.
     */
    private AdView mAdView;

    /**
     * Each list below starts empty and is filled once in onCreate with escaped copies of the
     * stored entries; the HTML sections read only these lists, so an empty list means its section
     * is skipped.
     */
    private List<Experience> experiences = new ArrayList<>();
    private List<ManagmentSkills> managmentSkillss = new ArrayList<>();
    private List<TechniqalSkills> technicalskills  = new ArrayList<>();
    private List<Qualification> qualifications = new ArrayList<>();
    private List<Interests> interestsList = new ArrayList<>();
    private List<Projects> projectsArrayList = new ArrayList<>();
    private List<Achievemnts> achievemntsArrayList = new ArrayList<>();
    private List<Languages> languagesArrayList = new ArrayList<>();
    private List<Referance> referanceArrayList = new ArrayList<>();

    /**
     * Default preferences file, read once in onCreate to get savedValue.
     */
    SharedPreferences sharedPreferences;
    /**
     * Int stored under "key", defaulting to 0; any value other than 2 turns on the interstitial
     * and banner ads, and the value is also passed to the email and share helpers.
     */
    int savedValue ;

    //------for change all textview titles---------
    static String ObjectivesTitle;
    /**
     * The titles are static, so every instance shares them and each onCreate overwrites them;
     * custom text is escaped, while defaults are fixed English headings.
     */
    static String QualificationsTitle;
    static String InterestsTitle;
    static String ProjectsTitle;
    static String PersonalInfoTitle;
    static String ExperienceTitle;
    static String ReferenceTitle;
    static String AchievementsTitle;

    /**
     * Switches the WebView between a desktop-like layout and the default one by editing the user
     * agent and viewport settings, then reloads. When enabled, the text from the first "(" to the
     * first ")" is replaced, so "Mozilla/5.0 (A; B) Rest" becomes "Mozilla/5.0 (X11; Linux x86_64)
     * Rest". If the agent has no parentheses, substring throws, the stack trace is printed and the
     * unchanged agent is kept. When disabled, null restores the platform default agent.
     */
    public void setDesktopMode(@NonNull final WebView webView, boolean enabled) {
        String newUserAgent = webView.getSettings().getUserAgentString();
        final String substrWeb = "(X11; Linux x86_64)";

        if (enabled) {
            try {
                String ua = webView.getSettings().getUserAgentString();
                String androidOSString = webView.getSettings().getUserAgentString().substring(ua.indexOf("("), ua.indexOf(")") + 1);
                newUserAgent = webView.getSettings().getUserAgentString().replace(androidOSString, substrWeb);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            newUserAgent = null;
        }

        webView.getSettings().setUserAgentString(newUserAgent);
        // A wide viewport with overview mode lays the page out at its own width and zooms out to
        // fit it on screen, the way a desktop browser would; both follow the enabled flag.
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        // Reload re-renders whatever is loaded at that moment; in onCreate nothing is loaded yet,
        // and the resume HTML arrives afterwards through loadDataWithBaseURL.
        webView.reload();
    }

    /**
     * Assigned in onCreate before setDesktopMode runs; all three export listeners and the final
     * load use this same view.
     */
    WebView webView;
    /**
     * Sets up the whole screen in one pass: ads, buttons, titles, data and HTML. The view lookups
     * must follow setContentView, and the HTML is built only after every list has been filled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_one);

        directory = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DCIM+"/ResumeMaker/");

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        savedValue = sharedPreferences.getInt("key",0);

        // Ads run unless savedValue is exactly 2. A preloaded interstitial held in MainPage is
        // shown and its static slot cleared first, so it cannot be shown twice, and then
        // InitWebViewAds loads the next one into that slot. With no preloaded ad, only the load
        // runs.
        if (savedValue != 2) {
            if (MainPage.interstial_id_webiew!= null) {
                MainPage.interstial_id_webiew.show(ResumeOne.this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();
            }else {
                InitWebViewAds();
            }

            // The banner is created in code, added to the adView frame and sized from the screen
            // width inside loadBanner.
            FrameLayout adContainerView = findViewById(R.id.adView);
            mAdView = new AdView(ResumeOne.this);
            mAdView.setAdUnitId(getString(R.string.banner_id_webview));
            adContainerView.addView(mAdView);
            loadBanner(mAdView);


        }

        // The main fab only toggles the menu; the other four buttons are moved into view by
        // showFABMenu.
        fab = (FloatingActionButton)findViewById(R.id.fab);
        downloadfab = (FloatingActionButton)findViewById(R.id.downloadfab);
        emailfab= (FloatingActionButton)findViewById(R.id.emailfab);
        sharefab = (FloatingActionButton)findViewById(R.id.sharefab);
        videofab= (FloatingActionButton)findViewById(R.id.videofab);
        // Opens a fixed web address with ACTION_VIEW and lets the system choose the app that
        // handles it.
        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo"));
                startActivity(intent);
            }
        });

        webView = findViewById(R.id.webView);

        // Custom section titles come from the "textchangeprefs" file, and the handle is kept in a
        // static field on AppSettings.
        AppSettings.textchangeSharedPreferences = getSharedPreferences("textchangeprefs", Context.MODE_PRIVATE);
        AppSettings.textchangeSharedPreferences.edit();

        // Each title follows the same rule: a stored non-empty string is escaped and used, and a
        // missing or empty one falls back to the default. For example, an empty
        // objectiveschangetextPref gives "Objectives". Each preference is read twice, once for the
        // test and once for the value.
        if (!AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref", "").isEmpty()){
            ObjectivesTitle=esc(AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref",""));
        }else {
            ObjectivesTitle ="Objectives";
        }

        if (!AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref", "").isEmpty()){
            QualificationsTitle =esc(AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref",""));
        }else {
            QualificationsTitle ="Qualifications";
        }
        if (!AppSettings.textchangeSharedPreferences.getString("interestschangetextPref", "").isEmpty()){
            InterestsTitle=esc(AppSettings.textchangeSharedPreferences.getString("interestschangetextPref",""));
        }else {
            InterestsTitle ="Interests";
        }
        if (!AppSettings.textchangeSharedPreferences.getString("projectschangetextPref", "").isEmpty()){
            ProjectsTitle=esc(AppSettings.textchangeSharedPreferences.getString("projectschangetextPref",""));
        }else {
            ProjectsTitle ="Projects";
        }
        if (!AppSettings.textchangeSharedPreferences.getString("personalchangetextPref", "").isEmpty()){
            PersonalInfoTitle=esc(AppSettings.textchangeSharedPreferences.getString("personalchangetextPref",""));
        }else {
            PersonalInfoTitle ="Personal Information";
        }
        if (!AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref", "").isEmpty()){
            ExperienceTitle =esc(AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref",""));
        }else {
            ExperienceTitle ="Experience";
        }
        if (!AppSettings.textchangeSharedPreferences.getString("referencechangetextPref", "").isEmpty()){
            ReferenceTitle=esc(AppSettings.textchangeSharedPreferences.getString("referencechangetextPref",""));
        }else {
            ReferenceTitle ="References";
        }
        if (!AppSettings.textchangeSharedPreferences.getString("achichangetextPref", "").isEmpty()){
            AchievementsTitle =esc(AppSettings.textchangeSharedPreferences.getString("achichangetextPref",""));
        }else {
            AchievementsTitle ="Achievements";
        }

        // isFABOpen decides the direction, so one tap opens the menu and the next closes it.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!isFABOpen){
                    showFABMenu();
                }else{
                    closeFABMenu();
                }
            }
        });
        // Download first tags the user in OneSignal with RESUMEONE, then runs the same
        // show-and-reload interstitial step as onCreate, and only then tries to print. A
        // JSONException from put is only printed, and sendTags still runs with the tags object as
        // it stands.
        downloadfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //-----One Signal Tags---------
                JSONObject tags = new JSONObject();
                try {

                    tags.put("RESUMEONE", "RESUMEONE");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                OneSignal.sendTags(tags);

                if (savedValue != 2) {
                    if (MainPage.interstial_id_webiew!= null) {
                        MainPage.interstial_id_webiew.show(ResumeOne.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();
                    }else {
                        InitWebViewAds();
                    }
                }
                // When permission is missing, isStoragePermissionGranted has already asked for it;
                // this tap then only shows a toast, and printing waits for a later tap once access
                // is granted.
                if(isStoragePermissionGranted()) {
                    downloadandshare.createWebPrintJob(directory[0], activity, webView);
                }
                else
                    Toast.makeText(activity,"Please Allow Storage Permission",Toast.LENGTH_LONG).show();
            }
        });
        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(isStoragePermissionGranted()) {
                    // Unlike download, email and share send no tag and show no interstitial; they
                    // pass savedValue to the helper instead.
                    downloadandshare.emailfab(directory[0], activity, webView, savedValue);
                }
                else
                    Toast.makeText(activity,"Please Allow Storage Permission to Email Resume",Toast.LENGTH_LONG).show();
            }
        });

        sharefab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(isStoragePermissionGranted()) {
                    downloadandshare.sharefab(directory[0], activity, webView, savedValue);
                }
                else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Share Resume", Toast.LENGTH_LONG).show();
                }
            }
        });

        //----------Getting Personal information from shared preferences--------------
        TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, Context.MODE_PRIVATE);
        // The personal info file set in TemplateCatagory's static field also holds every JSON list
        // read below.
        TemplateCatagory.personalInfoSharedPreferences.edit();

        // Every personal field defaults to an empty string when absent and is escaped here, so the
        // later isEmpty checks decide which lines and sections appear.
        String name = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nameKey",""));
        String fatherName = esc(TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey",""));
        String dob = esc(TemplateCatagory.personalInfoSharedPreferences.getString("dobKey",""));
        String address = esc(TemplateCatagory.personalInfoSharedPreferences.getString("addressKey",""));
        String nationality = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey",""));
        String nic = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nicKey",""));
        String maritalStatus = esc(TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey",""));
        String religion = esc(TemplateCatagory.personalInfoSharedPreferences.getString("religionKey",""));
        String phone = esc(TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey",""));
        String email = esc(TemplateCatagory.personalInfoSharedPreferences.getString("emailKey",""));
        String website = esc(TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey",""));
        String objective = esc(TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey",""));

        //-----------Getting Experience List from Shared Preferences------------------
        Gson gsonexp = new Gson();
        String jsonTextexp = TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", "");


        // Gson returns null for an empty string, so when no experience was saved the list is null
        // and the loop is skipped. Otherwise each entry is rebuilt with all five fields escaped
        // before it goes into experiences.
        List<Experience> experienceList = gsonexp.fromJson(jsonTextexp, new TypeToken<List<Experience>>(){}.getType());
        if(experienceList != null) {
            for (int j=0;j< experienceList.size() ; j++)
            {
                Experience ep = new Experience(esc(experienceList.get(j).getCompanyname()),
                        esc(experienceList.get(j).getDesignation()),
                        esc(experienceList.get(j).getStartDate()),
                        esc(experienceList.get(j).getEndDate()),
                        esc(experienceList.get(j).getJobDescription()));

                experiences.add(ep);
            }
        }

        //-----------Getting Managment List from Shared Preferences------------------
        Gson gsonmsk = new Gson();
        String jsonTextmsk = TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", "");


        // Same pattern as experiences: the parse is null-safe, and each stored skill becomes one
        // escaped copy.
        List<ManagmentSkills> managmentSkillList = gsonmsk.fromJson(jsonTextmsk, new TypeToken<List<ManagmentSkills>>(){}.getType());
        if(managmentSkillList != null) {
            for (int j=0;j< managmentSkillList.size() ; j++)
            {
                ManagmentSkills ms = new ManagmentSkills(esc(managmentSkillList.get(j).getManagmentskill()));

                managmentSkillss.add(ms);
            }
        }

        //-----------Getting Qualification List from Shared Preferences------------------
        Gson gsonquali = new Gson();
        String jsonTextquali = TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", "");


        // Qualifications are rebuilt with all four fields escaped, and the dates are later printed
        // as a range.
        List<Qualification> qualificationList = gsonquali.fromJson(jsonTextquali, new TypeToken<List<Qualification>>(){}.getType());
        if(qualificationList != null) {
            for (int j=0;j< qualificationList.size() ; j++)
            {
                Qualification qu = new Qualification(esc(qualificationList.get(j).getDegreeName()),
                        esc(qualificationList.get(j).getInstituteName()),
                        esc(qualificationList.get(j).getStartDate()),
                        esc(qualificationList.get(j).getEndDate()));

                qualifications.add(qu);
            }
        }

        //-----------Getting Technical Skill List from Shared Preferences------------------
        Gson gsontech = new Gson();
        String jsonTexttech = TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", "");


        List<TechniqalSkills> techniqalSkillsList = gsontech.fromJson(jsonTexttech, new TypeToken<List<TechniqalSkills>>(){}.getType());
        if(techniqalSkillsList != null) {
            for (int j=0;j< techniqalSkillsList.size() ; j++)
            {
                // The percentage is escaped and kept, but the Key Skills markup prints only the
                // skill name.
                TechniqalSkills ts = new TechniqalSkills(esc(techniqalSkillsList.get(j).gettechniqalskill()),
                        esc(techniqalSkillsList.get(j).getSkillpercentage()));

                technicalskills.add(ts);
            }
        }
        //-----------Getting Interests List from Shared Preferences------------------
        Gson gsoninterests = new Gson();
        String jsonTextinterests = TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", "");


        List<Interests> interestsListt = gsoninterests.fromJson(jsonTextinterests, new TypeToken<List<Interests>>(){}.getType());
        if(interestsListt != null) {
            for (int j=0;j< interestsListt.size() ; j++)
            {
                Interests in = new Interests(esc(interestsListt.get(j).getinterestname()));

                interestsList.add(in);
            }
        }
        //-----------Getting Projects List from Shared Preferences------------------
        Gson gsonprojects = new Gson();
        String jsonTextprojects = TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", "");


        // All five project fields are escaped. The URL and description are later tested with
        // isEmpty, so an absent value must arrive as an empty string.
        List<Projects> projectsList = gsonprojects.fromJson(jsonTextprojects, new TypeToken<List<Projects>>(){}.getType());
        if(projectsList != null) {
            for (int j=0;j< projectsList.size() ; j++)
            {
                Projects pj = new Projects(esc(projectsList.get(j).getProjectName()),
                        esc(projectsList.get(j).getProjectDescription()),
                        esc(projectsList.get(j).getStartDate()),
                        esc(projectsList.get(j).getEndDate()),
                        esc(projectsList.get(j).getProjectUrl()));

                projectsArrayList.add(pj);
            }
        }
        //-----------Getting Achievements List from Shared Preferences------------------
        Gson gsonachivements = new Gson();
        String jsonTextachivements = TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", "");


        List<Achievemnts> achievemntsList = gsonachivements.fromJson(jsonTextachivements, new TypeToken<List<Achievemnts>>(){}.getType());
        if(achievemntsList != null) {
            for (int j=0;j< achievemntsList.size() ; j++)
            {
                // Achievement title, date, organization and description are escaped in that
                // constructor order; the description is later printed only when non-empty.
                Achievemnts av = new Achievemnts(esc(achievemntsList.get(j).getAchiTitle()),
                        esc(achievemntsList.get(j).getAchiDate()),
                        esc(achievemntsList.get(j).getAchiOriginization()),
                        esc(achievemntsList.get(j).getAchiDesc()));

                achievemntsArrayList.add(av);
            }
        }
        //-----------Getting languages List from Shared Preferences------------------
        Gson gsonlan= new Gson();
        String jsonTextlan = TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", "");


        List<Languages> languagesList = gsonlan.fromJson(jsonTextlan, new TypeToken<List<Languages>>(){}.getType());
        if(languagesList != null) {
            for (int j=0;j< languagesList.size() ; j++)
            {
                // Expertise is stored too, but the Languages section prints only the language
                // name.
                Languages lg = new Languages(esc(languagesList.get(j).getLanguage()),
                        esc(languagesList.get(j).getExperties()));

                languagesArrayList.add(lg);
            }
        }

        //-----------Getting Refrences List from Shared Preferences------------------
        Gson gsoref = new Gson();
        String jsonTextref = TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", "");


        List<Referance> referanceList = gsoref.fromJson(jsonTextref, new TypeToken<List<Referance>>(){}.getType());
        if(referanceList != null) {
            for (int j=0;j< referanceList.size() ; j++)
            {
                // Each reference keeps five escaped fields, and all five are printed unless demand
                // is set.
                Referance rf = new Referance(esc(referanceList.get(j).getReferanceName()),
                        esc(referanceList.get(j).getRaferanceDesignation()),
                        esc(referanceList.get(j).getReferancePhone()),
                        esc(referanceList.get(j).getReferanceEmail()),
                        esc(referanceList.get(j).getReferanceOrginization()));

                referanceArrayList.add(rf);
            }
        }

        StringBuilder builder=new StringBuilder();
        // Desktop mode is applied before the HTML is loaded, so the page is laid out at its own
        // width rather than the phone's.
        setDesktopMode(webView, true);
        //------Webview Html code-------
         builder.append(String.format("<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<title>Basic One</title>\n" +
                "<meta name=\"description\" content=\"Basic Resume One\"/>\n" +
                "<meta charset=\"UTF-8\">\n"+
                 "<link type=\"text/css\" rel=\"stylesheet\" href=\"file:///android_asset/resumeOne/style.css\">\n" +
                "<link href='http://fonts.googleapis.com/css?family=Rokkitt:400,700|Lato:400,300' rel='stylesheet' type='text/css'>\n" +
                "<script src=\"//html5shiv.googlecode.com/svn/trunk/html5.js\"></script>\n" +
                "</head>\n" +
                "<body id=\"top\">\n" +
                "<div id=\"cv\" class=\"instaFade\">\n" +
                "<div class=\"mainDetails\">\n" +
                "<div id=\"headshot\" class=\"quickFade\">\n"
        ));
        //-----------Profile picture--------------
        if (TemplateCatagory.profilepictirepath!=null) {
            // The picture path comes from a static field and becomes a file URL; with no path, the
            // headshot div stays empty.
            builder.append(String.format("<img src=\"%s\" alt=\"Profile Picture\" />\n",
                    "file:///" + TemplateCatagory.profilepictirepath));
        }
        //------------Name---------------
        builder.append(String.format("</div>\n" +
                "<div id=\"name\">\n" +
                "<h1 class=\"quickFade delayTwo\">%s</h1>\n" +
                "</div>\n" +
                "<div id=\"contactDetails\" class=\"quickFade delayFour\">\n" +
                "<ul>\n" +
                "<li><span style=\"font-weight:bold;\">Email:</span> %s</li>\n", name, email));
        //------------Website---------------
        if (!website.isEmpty()) {
            // Website is the only contact line that can be left out; name, email and mobile are
            // always written, even when empty.
            builder.append(String.format("<li><span style=\"font-weight:bold;\">Website:</span> %s</li>\n", website));
        }
        //------------Phone---------------
        builder.append(String.format("<li><span style=\"font-weight:bold;\">Mobile:</span> %s</li>\n" +
                "</ul>\n" +
                "</div>\n" +
                "<div class=\"clear\"></div>\n" +
                "</div>\n", phone));
        //------------Objetives---------------
        builder.append(String.format("<div id=\"mainArea\" class=\"quickFade delayFive\">\n" +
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
                "</section>\n", ObjectivesTitle, objective));
        //------------Experience---------------
        if (experiences.size()!=0) {
            // One article wraps every job. Each entry shows the designation as its heading, the
            // company beneath it and the description only when non-empty; start and end dates are
            // not printed here.
            builder.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n", ExperienceTitle));
            builder.append(String.format("\n<article>\n"));
            for (Experience experience : experiences) {
                builder.append(String.format("<h2>%s</h2>\n" +
                                "<p class=\"subDetails\">%s</p>\n",
                        experience.getDesignation(), experience.getCompanyname()));
                //-------Job Description-----------
                if (!experience.getJobDescription().isEmpty()) {
                    builder.append(String.format("<p style=\"margin-top:5px;\">%s</p>\n", experience.getJobDescription()));
                }
            }
            builder.append(String.format("</article>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }
        //------------Key Skills / Techninal and managment skills---------------
        if (managmentSkillss.size() != 0 || technicalskills.size() != 0) {
            // Management and technical skills share one Key Skills list, whose fixed heading is
            // not covered by the custom titles, and management skills come first. For example, 2
            // management and 3 technical entries give 5 list items.
            builder.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>Key Skills</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<ul class=\"keySkills\">\n"));
            //--------managment Skills---------
            if (managmentSkillss.size() != 0) {
                for (int j = 0; j < managmentSkillss.size(); j++) {
                    builder.append(String.format("<li>%s</li>\n", managmentSkillss.get(j).getManagmentskill()));
                }
            }
            //---------Technical skills---------
            if (technicalskills.size() != 0) {
                for (int k = 0; k < technicalskills.size(); k++) {
                    builder.append(String.format("<li>%s</li>\n", technicalskills.get(k).gettechniqalskill()));
                }
            }
            builder.append(String.format("</ul>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }
        //------------Qualifications---------------
        if (qualifications.size()!=0) {
            // Each qualification prints the degree, the institute and a "start - end" line, so
            // 2018 and 2022 give "2018 - 2022".
            builder.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<article>\n", QualificationsTitle));
            for (Qualification qualification : qualifications) {
                builder.append(String.format("<h2>%s</h2>\n" +
                                "<p class=\"subDetails\">%s</p>\n" +
                                "<p>%s - %s</p>", qualification.getDegreeName(), qualification.getInstituteName(),
                        qualification.getStartDate(), qualification.getEndDate()));
            }
            builder.append(String.format("</article>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }
        //------------Projects---------------
        if (projectsArrayList.size()!=0) {
            // Each project prints its name, then the URL if present, the date range, and the
            // description if present; the negative top margin pulls the description up under the
            // dates.
            builder.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<article>\n", ProjectsTitle));
            for (Projects projects : projectsArrayList) {
                builder.append(String.format("<h2>%s</h2>\n", projects.getProjectName()));
                //----------Project Url--------------
                if (!projects.getProjectUrl().isEmpty()) {
                    builder.append(String.format("<p class=\"subDetails\" style=\"color:Blue;\">%s</p>\n",
                            projects.getProjectUrl()));
                }
                builder.append(String.format("<p>%s - %s</p>\n",
                        projects.getStartDate(), projects.getEndDate()));
                //------------Project Description-------------
                if (!projects.getProjectDescription().isEmpty()) {
                    builder.append(String.format("<p style=\"margin-top:-15px;\">%s</p>",
                            projects.getProjectDescription()));
                }
            }
            builder.append(String.format("</article>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }
        //------------Interests---------------
        if (interestsList.size()!=0) {
            // Interests reuse the keySkills list style with one item per stored name.
            builder.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<ul class=\"keySkills\">\n", InterestsTitle));
            for (int h = 0; h < interestsList.size(); h++) {
                builder.append(String.format("<li>%s</li>\n", interestsList.get(h).getinterestname()));
            }
            builder.append(String.format("</ul>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }
        //------------Achievements---------------
        if (achievemntsArrayList.size() != 0) {
            // Each achievement prints its title, organization and date, plus the description only
            // when non-empty.
            builder.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<article>\n", AchievementsTitle));
            for (Achievemnts achievemnts : achievemntsArrayList) {
                builder.append(String.format("<h2>%s</h2>\n" +
                                "<p class=\"subDetails\">%s</p>\n" +
                                "<p>%s</p>\n", achievemnts.getAchiTitle(), achievemnts.getAchiOriginization(),
                        achievemnts.getAchiDate()));
                //------Achievement Description---------
                if (!achievemnts.getAchiDesc().isEmpty()) {
                    builder.append(String.format("<p style=\"margin-top:-15px;\">%s</p>",
                            achievemnts.getAchiDesc()));
                }
            }
            builder.append(String.format("</article>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }
        //------------Languages---------------
        if (languagesArrayList.size() != 0) {
            // The Languages heading is fixed and not covered by the custom titles.
            builder.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>Languages</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<ul class=\"keySkills\">\n"));
            for (int i = 0; i < languagesArrayList.size(); i++) {
                builder.append(String.format("<li>%s</li>\n", languagesArrayList.get(i).getLanguage()));
            }
            builder.append(String.format("</ul>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }
        //------------Personal Information---------------
        if(!fatherName.isEmpty()||!dob.isEmpty()||!nic.isEmpty()||!nationality.isEmpty()||!maritalStatus.isEmpty()||!religion.isEmpty()||!address.isEmpty() ){
            // The section appears when at least one of these seven fields is non-empty, and each
            // line inside is added only for its own non-empty field. A lone date of birth
            // therefore gives a section with a single item. Email, phone, website and objective do
            // not count here because they are shown elsewhere.
            builder.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<ul class=\"keypersonal\">\n", PersonalInfoTitle));
            if (!fatherName.isEmpty()){
                builder.append(String.format("<li><span style=\"font-weight:bold;\">Father Name:</span>"+ " " + "%s</li>\n", fatherName));
            }
            if (!dob.isEmpty()){
                builder.append(String.format("<li><span style=\"font-weight:bold;\">Date Of Birth:</span>"+ " " +"%s</li>\n", dob));
            }
            if (!nic.isEmpty()){
                builder.append(String.format("<li><span style=\"font-weight:bold;\">CNIC:</span>"+ " "+"%s</li>\n", nic));
            }
            if (!nationality.isEmpty()){
                builder.append(String.format("<li><span style=\"font-weight:bold;\">Nationality:</span>"+ " "+"%s</li>\n", nationality));
            }
            if (!maritalStatus.isEmpty()){
                builder.append(String.format("<li><span style=\"font-weight:bold;\">Marital Status:</span>"+ " "+"%s</li>\n", maritalStatus));
            }
            if (!religion.isEmpty()){
                builder.append(String.format("<li><span style=\"font-weight:bold;\">Religion:</span>"+ " "+"%s</li>\n", religion));
            }
            if (!address.isEmpty()){
                builder.append(String.format("<li><span style=\"font-weight:bold;\">Address:</span>"+ " "+"%s</li>\n", address));
            }
            builder.append(String.format("</ul>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }
        //------------Reference---------------
        if (TemplateCatagory.demand || referanceArrayList.size() != 0) {
            builder.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<article>\n", ReferenceTitle));
        }
        // The References heading is emitted when demand is set or references are stored. When
        // demand is set, a fixed placeholder replaces every entry. When it is unset and no
        // references are stored, the section is left out.
        if (!TemplateCatagory.demand) {
            // Without demand, each stored reference prints name, designation, phone, email and
            // organization; an empty list adds nothing, and in that case the heading was not
            // opened either.
            for (Referance referance : referanceArrayList) {
                builder.append(String.format("<h2>%s</h2>\n" +
                                "<p class=\"subDetails\">%s</p>\n" +
                                "<p>%s</p><p style=\"margin-top:-20px;\">%s</p>\n" +
                                "<p style=\"margin-top:-16px;\">%s</p>", referance.getReferanceName(), referance.getRaferanceDesignation(),
                        referance.getReferancePhone(), referance.getReferanceEmail(), referance.getReferanceOrginization()));
            }
        }else if (TemplateCatagory.demand) {
            // With demand set, stored references are not listed at all, and only this placeholder
            // heading appears.
            builder.append(String.format("<h2>Request On Demand</h2>\n"));
                }
        // Uses the same test as the opening block, so the closing tags are written exactly when
        // the section was opened.
        if (TemplateCatagory.demand || referanceArrayList.size() != 0) {
            builder.append(String.format("</article>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }
        builder.append(String.format("</body>\n" +
                "</html>"));
        webView.loadDataWithBaseURL("file:///",builder.toString(),"text/html","utf-8",null);
    }

    /**
     * True while the four action buttons are slid out; the fab toggle and onBackPressed both read
     * it.
     */
    boolean isFABOpen=false;

    /**
     * Slides the four buttons up by increasingly large dimensions so they stack above the main
     * button; the animation starts from each button's current position.
     */
    private void showFABMenu(){
        isFABOpen=true;
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));
    }

    /**
     * Moves every button back to translation 0, under the main button.
     */
    private void closeFABMenu(){
        isFABOpen=false;
        downloadfab.animate().translationY(0);
        emailfab.animate().translationY(0);
        sharefab.animate().translationY(0);
        videofab.animate().translationY(0);
    }
    /**
     * Back first closes an open menu, and only a press with the menu closed leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if(!isFABOpen){
            super.onBackPressed();
        }else{
            closeFABMenu();
        }
    }

    /**
     * The banner is destroyed only if one was created, which happens only when ads were on.
     */
    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();

    }

    /**
     * The five buttons are assigned in onCreate after setContentView and are null before that.
     */
    FloatingActionButton fab;
    FloatingActionButton downloadfab;
    FloatingActionButton emailfab;
    FloatingActionButton sharefab;
    FloatingActionButton videofab;

    /**
     * Tells the export buttons whether they may proceed. Only API 23 to 32 get the runtime
     * WRITE_EXTERNAL_STORAGE check; below 23 the method returns true, and from 33 on it also
     * returns true without asking. When permission is not granted, it starts the system request
     * with code 1 and returns false at once, without waiting for the answer.
     */
    public boolean isStoragePermissionGranted() {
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

    /**
     * The size is set before loadAd because an AdView needs a size before it can load.
     */
    private void loadBanner(@NonNull AdView adView) {
        // Create an ad request.
        AdRequest adRequest =
                new AdRequest.Builder().build();
        // Initiate a request to load an ad.
        adView.setAdSize(getAdSize());
        adView.loadAd(adRequest);
    }

    /**
     * The width in dp is pixels divided by density, truncated: 1080 px at density 2.75 gives
     * 392.7, so 392. The adaptive anchored banner size for that width in the current orientation
     * is returned.
     */
    private AdSize getAdSize(){
        // Determine the screen width (less decorations) to use for the ad width.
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
     * Loads an interstitial in the background and stores it in MainPage's static slot for the next
     * show check. A failed load clears the slot, so that check finds null and only starts another
     * load.
     */
    private void InitWebViewAds(){
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,getString(R.string.interstial_id_webiew), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                MainPage.interstial_id_webiew= interstitialAd;
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                MainPage.interstial_id_webiew= null;
            }
        });
    }
}
