/*
 * Renders a stored resume as a styled HTML page in a WebView and lets the user download, email or
 * share it from a floating button menu. onCreate does all the work in one pass. It shows or
 * reloads ads, reads custom section titles and personal data from shared preferences, and decodes
 * the list sections from JSON with Gson. It then switches the WebView to a desktop user agent,
 * builds the page in one StringBuilder and loads it. The output actions pass the WebView and the
 * first app-specific external files directory to Downloadandshare after a storage permission
 * check. A preloaded interstitial is shared with other screens through the static
 * MainPage.interstial_id_webiew field, and a stored preference value of 2 under "key" turns all
 * ads off.
 */
package talrenix.pk.resumemaker.resumes.BlackCat;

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
 * Activity whose page this class builds only in onCreate, so resume data edited elsewhere appears
 * only when the activity is created again.
 */
public class BlackCat extends Activity {
    /**
     * True while the four secondary buttons are slid out; the main button and the back key both
     * read it to decide whether to open or close the menu.
     */
    boolean isFABOpen = false;

    FloatingActionButton fab,downloadfab,emailfab,sharefab,videofab;
    WebView webView;
    /**
     * Helper that writes, emails or shares the rendered WebView; each call receives the output
     * directory and this activity.
     */
    Downloadandshare downloadandshare=new Downloadandshare();
    Activity activity=this;
    /**
     * Shared row counter for the capped loops in onCreate; each capped section expects it to start
     * at 0 and resets it afterwards, so any new loop that uses it must keep that reset.
     */
    int i;
    private AdView mAdView;
    SharedPreferences sharedPreferences;
    /**
     * Copy of the default-preferences int under "key"; when it equals 2 no banner or interstitial
     * is loaded or shown, and the email and share helpers also receive it.
     */
    int savedValue;
    /**
     * Result of ContextCompat.getExternalFilesDirs for DCIM/ResumeMaker; only element 0 is used,
     * as the folder for every download, email and share.
     */
    File[] directory;
    /**
     * Section headings for the page, static so every instance shares the values last written by
     * onCreate; each holds either a user-chosen escaped title or a built-in default.
     */
    static String PersonalInfoTitle,ObjectivesTitle,QualificationsTitle,InterestsTitle,ProjectsTitle,ExperienceTitle,ReferenceTitle,AchievementsTitle;

    /**
     * Escaped copies of the stored list sections, each filled once in onCreate before the HTML is
     * built; they start empty, so a missing preference simply yields no entries.
     */
    private List<Experience> experiences = new ArrayList<>();
    private List<ManagmentSkills> managmentSkillss = new ArrayList<>();

    private List<TechniqalSkills> technicalskills  = new ArrayList<>();

    private List<Qualification> qualifications = new ArrayList<>();

    private List<Interests> interestsList = new ArrayList<>();

    private List<Projects> projectsArrayList  = new ArrayList<>();

    private List<Achievemnts> achievemntsArrayList  = new ArrayList<>();

    private List<Languages> languagesArrayList = new ArrayList<>();
    private List<Referance> referanceArrayList = new ArrayList<>();
    /**
     * Makes the WebView present itself as a desktop browser by swapping the first parenthesised
     * platform part of the user agent, e.g. "Mozilla/5.0 (Linux; Android 13) AppleWebKit" becomes
     * "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit". When disabled, the agent is set to null,
     * which makes WebView use its default.
     */
    public void setDesktopMode(WebView webView, boolean enabled) {
        String newUserAgent = webView.getSettings().getUserAgentString();

        if (enabled) {
            try {
                String ua = webView.getSettings().getUserAgentString();
                // Cuts from the first "(" to the first ")" inclusive; if either is absent, an
                // index of -1 makes substring throw, and the catch leaves newUserAgent as the
                // unchanged original.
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
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setInitialScale(-50);
        // onCreate calls this before loading the resume, so the page itself is loaded with these
        // settings already in place.
        webView.reload();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_one);
        // Resolved before any click handler is set, so the handlers can use directory[0] directly.
        directory = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DCIM+"/ResumeMaker/");
        sharedPreferences=PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        // Default 0 means ads run unless the value 2 has been stored.
        savedValue =sharedPreferences.getInt("key",0);
        // Tags this device in OneSignal with PASSION; a JSONException from put is only logged, and
        // the object is still sent without the tag.
        JSONObject tagsJSON1 = new JSONObject();
        try {
            tagsJSON1.put("PASSION", "PASSION");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OneSignal.sendTags(tagsJSON1);
        // If an interstitial was preloaded, it is shown and the shared reference is cleared so no
        // screen shows the same ad twice; a fresh one is requested in both branches.
        if(savedValue!=2){
            if(MainPage.interstial_id_webiew!=null){
                MainPage.interstial_id_webiew.show(BlackCat.this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();
            }
            else{
                InitWebViewAds();
            }

            // The banner is built in code so its adaptive size can be set before loading; mAdView
            // stays null when ads are off, which onDestroy checks.
            FrameLayout adContainerView = findViewById(R.id.adView);
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banner_id_webview));
            adContainerView.addView(mAdView);
            loadBanner(mAdView);
        }

        fab=findViewById(R.id.fab);

        downloadfab=findViewById(R.id.downloadfab);
        emailfab=findViewById(R.id.emailfab);
        sharefab=findViewById(R.id.sharefab);
        videofab=findViewById(R.id.videofab);
        webView = findViewById(R.id.webView);

        // Custom titles live in their own preferences file. Each one is escaped, and an empty or
        // absent entry falls back to the English default; e.g. an unset "interestschangetextPref"
        // yields "Interests".
        AppSettings.textchangeSharedPreferences = getSharedPreferences("textchangeprefs", MODE_PRIVATE);
        AppSettings.textchangeSharedPreferences.edit();

        if(!AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref", "").isEmpty()){
            ObjectivesTitle = esc(AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref", ""));
        }else{
            ObjectivesTitle = "Objectives";
        }
        if(!AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref", "").isEmpty()){
            QualificationsTitle = esc(AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref", ""));
        }else{
            QualificationsTitle = "Qualifications";
        }
        if(!AppSettings.textchangeSharedPreferences.getString("interestschangetextPref", "").isEmpty()){
            InterestsTitle = esc(AppSettings.textchangeSharedPreferences.getString("interestschangetextPref", ""));
        }else{
            InterestsTitle = "Interests";
        }
        if(!AppSettings.textchangeSharedPreferences.getString("projectschangetextPref", "").isEmpty()){
            ProjectsTitle = esc(AppSettings.textchangeSharedPreferences.getString("projectschangetextPref", ""));
        }else{
            ProjectsTitle = "Projects";
        }
        if(!AppSettings.textchangeSharedPreferences.getString("personalchangetextPref", "").isEmpty()){
            PersonalInfoTitle = esc(AppSettings.textchangeSharedPreferences.getString("personalchangetextPref", ""));
        }else{
            PersonalInfoTitle = "Personal Information";
        }
        if(!AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref", "").isEmpty()){
            ExperienceTitle = esc(AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref", ""));
        }else{
            ExperienceTitle = "Experience";
        }
        if(!AppSettings.textchangeSharedPreferences.getString("referencechangetextPref", "").isEmpty()){
            ReferenceTitle = esc(AppSettings.textchangeSharedPreferences.getString("referencechangetextPref", ""));
        }else{
            ReferenceTitle = "References";
        }
        if(!AppSettings.textchangeSharedPreferences.getString("achichangetextPref", "").isEmpty()){
            AchievementsTitle = esc(AppSettings.textchangeSharedPreferences.getString("achichangetextPref", ""));
        }else{
            AchievementsTitle = "Achievements";
        }


        // The main button toggles the menu; isFABOpen is the only state, so showFABMenu and
        // closeFABMenu must keep setting it.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!isFABOpen){
                    showFABMenu();
                }else{
                    closeFABMenu();
                }

            }
        });

        // Download first runs the same show-or-reload interstitial step as onCreate unless ads are
        // off. It prints the WebView into directory[0] only if the permission check passes;
        // otherwise a toast is shown.
        downloadfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(savedValue!=2){

                    if(MainPage.interstial_id_webiew!=null){
                        MainPage.interstial_id_webiew.show(BlackCat.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();
                    }
                    else{
                        InitWebViewAds();
                    }
                }
                if (isStoragePermissionGranted()) {
                    downloadandshare.createWebPrintJob(directory[0],activity,webView);
                } else {

                    Toast.makeText(activity, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Opens a fixed video link through ACTION_VIEW, so whichever app handles the URL shows it.
        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo")));

            }
        });
        // Email and share skip the interstitial step and, unlike download, pass savedValue on to
        // Downloadandshare.
        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStoragePermissionGranted()) {
                    downloadandshare.emailfab(directory[0],activity,webView,savedValue);
                } else {

                    Toast.makeText(activity, "Please Allow Storage Permission to Email Resume", Toast.LENGTH_LONG).show();
                }

            }
        });
        sharefab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStoragePermissionGranted()) {
                    downloadandshare.sharefab(directory[0],activity,webView,savedValue);
                } else {

                    Toast.makeText(activity, "Please Allow Storage Permission to Share Resume", Toast.LENGTH_LONG).show();
                }

            }
        });

        // Personal details come from the preferences file named by
        // MainPage.PersonalInfoSharedPreferancekey, which is also stored in the static
        // TemplateCatagory field. Each value is run through esc up front, and an absent key gives
        // an empty string that later suppresses its line.
        TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, MODE_PRIVATE);
        TemplateCatagory.personalInfoSharedPreferences.edit();

        String nameKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nameKey", ""));
        String fatherKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey", ""));
        String dobKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("dobKey", ""));
        String addressKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("addressKey", ""));
        String nationalityKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey", ""));
        String nicKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nicKey", ""));
        String maritalstatusKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey", ""));
        String religionKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("religionKey", ""));
        String phoneKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey", ""));
        String emailKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("emailKey", ""));
        String websiteKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey", ""));
        String objectiveKey = esc(TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey", ""));


        // Each list section is stored as a JSON array string; Gson returns null for the empty
        // default, so a missing key yields no entries rather than an error.
        String experiencejson = TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", "");
        Gson gsonexperiance = new Gson();
        List<Experience> obtainexperiance = gsonexperiance.fromJson(experiencejson, new TypeToken<List<Experience>>(){}.getType());
        if(obtainexperiance != null){
            for (int i=0;i<obtainexperiance.size();i++){
                // Fields are run through esc as the entries are rebuilt, except the job
                // description, which stays raw here because it is truncated before esc is applied
                // at render time.
                Experience experience = new Experience(esc(obtainexperiance.get(i).getCompanyname()),esc(obtainexperiance.get(i).getDesignation()),esc(obtainexperiance.get(i).getStartDate()),esc(obtainexperiance.get(i).getEndDate()),
                        obtainexperiance.get(i).getJobDescription());
                experiences.add(experience);

            }
        }

        // Same decode-and-escape pattern for each remaining section, each under its own preference
        // key; a null result leaves that list empty.
        String managmentSkillJson = TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", "");
        Gson gsonManagmentSkills = new Gson();
        List<ManagmentSkills> obtainskills = gsonManagmentSkills.fromJson(managmentSkillJson, new TypeToken<List<ManagmentSkills>>(){}.getType());
        if(obtainskills != null){
            for (int i=0;i<obtainskills.size();i++){
                ManagmentSkills managmentSkills = new ManagmentSkills(esc(obtainskills.get(i).getManagmentskill()));

                managmentSkillss.add(managmentSkills);

            }
        }

        String qualificationjson = TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", "");
        Gson gsonquali = new Gson();
        List<Qualification> obtainquali = gsonquali.fromJson(qualificationjson, new TypeToken<List<Qualification>>(){}.getType());
        if(obtainquali != null){
            for (int i=0;i<obtainquali.size();i++){
                Qualification qualification = new Qualification(esc(obtainquali.get(i).getDegreeName()),esc(obtainquali.get(i).getInstituteName()),
                        esc(obtainquali.get(i).getStartDate()),esc(obtainquali.get(i).getEndDate()));
                qualifications.add(qualification);

            }
        }

        String technicalsJson = TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", "");
        Gson gsonTechnicalSkils = new Gson();
        List<TechniqalSkills> obtainTechnicalSkills = gsonTechnicalSkils.fromJson(technicalsJson, new TypeToken<List<TechniqalSkills>>(){}.getType());
        if(obtainTechnicalSkills != null){
            for (int i=0;i<obtainTechnicalSkills.size();i++){
                // The skill percentage is also run through esc as text; later it becomes the value
                // attribute of a progress bar.
                TechniqalSkills techniqalSkills = new TechniqalSkills(esc(obtainTechnicalSkills.get(i).gettechniqalskill()),esc(obtainTechnicalSkills.get(i).getSkillpercentage()));
                technicalskills.add(techniqalSkills);

            }
        }

        String interestJson = TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", "");
        Gson gsonInterest = new Gson();
        List<Interests> obtainInterests = gsonInterest.fromJson(interestJson, new TypeToken<List<Interests>>(){}.getType());
        if(obtainInterests != null){
            for (int i=0;i<obtainInterests.size();i++){
                Interests interests = new Interests(esc(obtainInterests.get(i).getinterestname()));
                interestsList.add(interests);

            }
        }
        String projectjson = TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", "");
        Gson gsonproject = new Gson();
        List<Projects> obtainprojects = gsonproject.fromJson(projectjson, new TypeToken<List<Projects>>(){}.getType());
        if(obtainprojects != null){
            for (int i=0;i<obtainprojects.size();i++){
                Projects  projects = new Projects(esc(obtainprojects.get(i).getProjectName()),esc(obtainprojects.get(i).getProjectDescription()),esc(obtainprojects.get(i).getStartDate()),esc(obtainprojects.get(i).getEndDate()),
                        esc(obtainprojects.get(i).getProjectUrl()));
                projectsArrayList.add(projects);

            }
        }
        String AchicalsJson = TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", "");
        Gson gsonAchicalsl = new Gson();
        List<Achievemnts> achievemnts = gsonAchicalsl.fromJson(AchicalsJson, new TypeToken<List<Achievemnts>>(){}.getType());
        if(achievemnts != null){
            for (int i=0;i<achievemnts.size();i++){
                Achievemnts achievementstoadd = new Achievemnts(esc(achievemnts.get(i).getAchiTitle()),esc(achievemnts.get(i).getAchiDate()),esc(achievemnts.get(i).getAchiOriginization()),esc(achievemnts.get(i).getAchiDesc()));
                achievemntsArrayList.add(achievementstoadd);

            }
        }
        String LanguageJson = TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", "");
        Gson gsonLangauge = new Gson();
        List<Languages> obtainLanguages = gsonLangauge.fromJson(LanguageJson, new TypeToken<List<Languages>>(){}.getType());
        if(obtainLanguages != null){
            for (int i=0;i<obtainLanguages.size();i++){
                Languages languages1 = new Languages(esc(obtainLanguages.get(i).getLanguage()),esc(obtainLanguages.get(i).getExperties()));
                languagesArrayList.add(languages1);

            }
        }

        String reflistjson = TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", "");
        Gson gsonref = new Gson();
        List<Referance> obtainref = gsonref.fromJson(reflistjson, new TypeToken<List<Referance>>(){}.getType());
        if(obtainref != null){
            for (int i=0;i<obtainref.size();i++){
                Referance referance = new Referance(esc(obtainref.get(i).getReferanceName()),esc(obtainref.get(i).getRaferanceDesignation()),esc(obtainref.get(i).getReferancePhone()),esc(obtainref.get(i).getReferanceEmail()),esc(obtainref.get(i).getReferanceOrginization()));
                referanceArrayList.add(referance);

            }
        }

        // Desktop mode is set before the load, so the resume is laid out at desktop width from the
        // start.
        setDesktopMode(webView, true);


        // The page is one string assembled in order: a head with asset stylesheets, a left column
        // (photo, name, contact, languages, interests), then a right column (objective,
        // qualifications, experience, skills). Every piece goes through String.format, so a
        // literal percent sign in any template must be written as %%, even when there are no
        // arguments, or formatting throws.
        StringBuilder table = new StringBuilder();

        table.append(String.format("<!DOCTYPE html>\n" +
                "<html lang=\"en\" dir=\"ltr\">\n" +
                "<head>\n" +
                "<meta charset=\"utf-8\">\n" +
                "<title>Black Cat</title>\n" +
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/BlackCat/style.css\"><link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/assets/css/font-awesome.min.css\"></head>\n" +
                "<body>\n" +
                "\n" +
                "<div class=\"container\">\n"));
        table.append(String.format("<div class=\"left_side\">"));
        table.append(String.format("<!-- main profile -->\n" +
                "<center><div class=\"profile\">"));

        if(TemplateCatagory.profilepictirepath != null){
            table.append(String.format("<img src=\"%s\" id=\"img\">", "file:///"+TemplateCatagory.profilepictirepath));
        }
        table.append(String.format("</div></center>"));
        table.append(String.format("<center><div class=\"names\">"));
        // Empty values are skipped one at a time, but the surrounding containers are always
        // written, so the column structure does not depend on which fields were filled.
        if(!nameKey.isEmpty()) {
            table.append(String.format("<p>%s</p>", nameKey));
        }
        table.append(String.format("</div></center>\n" +
                "\n" +
                "<!-- end of profile section -->"));
        table.append(String.format("<div class=\"left_details\">\n" +
                "        <div class=\"ribbon-1\"><p>CONTACT</p>\n" +
                "        <br>\n" +
                "\n" +
                "        <div class=\"contact_info\">"));
        // Each contact line pairs a Font Awesome icon class with its value; the icon classes come
        // from the font-awesome stylesheet linked in the head.
        if(!phoneKey.isEmpty()) {
            table.append(String.format("<div class=\"contact_details\"><i class=\"fa fa-phone\"></i> %s </div>", phoneKey));
        }
        if(!emailKey.isEmpty()) {
            table.append(String.format("<div class=\"contact_details\"><i class=\"fa fa-envelope-square\"></i> %s</div>", emailKey));
               }
        if(!websiteKey.isEmpty()) {
            table.append(String.format("<div class=\"contact_details\"><i class=\"fa fa-chrome\"></i> %s</div>", websiteKey));
        }

        if(!addressKey.isEmpty()) {
            table.append(String.format("<div class=\"contact_details\"><i class=\"fa fa-location-arrow\"></i> %s</div>", addressKey));

        }
        table.append(String.format("</div>\n" +
                "      \n" +
                "       \n" +
                "        </div>\n" +
                "</div>"));
        // Languages and interests each show at most five entries. The check runs before the
        // increment, so i takes the values 0 to 4 for the rows written; e.g. seven languages give
        // five rows. i is reset to 0 when the section closes.
        if(languagesArrayList.size() !=0){
            table.append(String.format("<div class=\"left_details3\">\n" +
                    "        <div class=\"ribbon-1\"><p>LANGUAGES</p>\n" +
                    "        <br>\n" +
                    "        <div class=\"contact_data3\">"));
            table.append(String.format("<div class=\"icons\">"));
            for(Languages languages : languagesArrayList){
                if(i<=4) {
                    i++;

                    // Each language prints as its name followed by its expertise in parentheses.
                    table.append(String.format("<p>%s (%s)</p>", languages.getLanguage(), languages.getExperties()));

                }
            }
            table.append(String.format("</div>"));
            table.append(String.format("</div>\n" +
                    "        </div>\n" +
                    "</div>"));
            i=0;
        }
        // The interests heading uses the customisable title, while the languages heading here and
        // the skills heading below are fixed text.
        if(interestsList.size()!=0){
            table.append(String.format("<div class=\"left_details4\">\n" +
                    "        <div class=\"ribbon-1\"><p>%s</p>\n" +
                    "        <br>\n" +
                    "        <div class=\"contact_data4\">",InterestsTitle));
            table.append(String.format("<div class=\"icons\">"));
            for(Interests interests : interestsList){
                if(i<=4) {
                    i++;
                    table.append(String.format("<div class=\"hobby_data1\">%s</div>", interests.getinterestname()));
                }
            }
            table.append(String.format("</div>\n" +
                    "        </div>\n" +
                    "</div></div>"));
            i=0;
        }
        table.append(String.format("</div>"));
        table.append(String.format("<div class=\"right_side\">"));
        try {
            // The objective block is written only when text was stored, under the customisable
            // ObjectivesTitle heading.
            if(!objectiveKey.isEmpty()){
                table.append(String.format("<div class=\"about_section\">\n" +
                        "        <p style=\"font-weight: bold; font-size: 20px;\"><i class=\"fa fa-user\"></i>&nbsp; &nbsp;&nbsp; %s</p>\n" +
                        "        <hr style=\"width: 100%%; border: 2px solid skyblue;\">",ObjectivesTitle));
                table.append(String.format("<p style=\"font-size: 15px;\"> %s </p>", objectiveKey));
                table.append(String.format("</div>\n" +
                        "<br><br>"));
            }

        }catch (IndexOutOfBoundsException ex){
            Log.d("exception", ex.getMessage());
        }

        if(qualifications.size()!=0){
            table.append(String.format("<div class=\"education_section\">\n" +
                    "        <div class=\"inside\">\n" +
                    "                <p style=\"font-weight: bold; font-size: 20px;\"><i class=\"fa fa-university\"></i>&nbsp; &nbsp;&nbsp; %s</p>\n" +
                    "                <hr style=\"width: 100%%; border: 2px solid skyblue;\">\n" +
                    "                <br>",QualificationsTitle));

            // Each qualification writes two pairs of one/two divs, first start and end dates, then
            // degree and institute, the same pattern the experience entries use.
            for(Qualification qualification : qualifications){
                if(i<=1) {
                    table.append(String.format("<div class=\"one\">\n" +
                            "                        <b>%s</b>\n" +
                            "                </div>\n" +
                            "                <div class=\"two\">\n" +
                            "                        <b>%s</b>\n" +
                            "                </div>\n" +
                            "               \n" +
                            "                <div class=\"one\">\n" +
                            "                        <b>%s</b>\n" +
                            "                </div>\n" +
                            "                <div class=\"two\">\n" +
                            "                        <b>%s</b>\n" +
                            "                </div>\n" +
                            "                \n" +
                            "                <br><br>", qualification.getStartDate(), qualification.getEndDate(), qualification.getDegreeName(), qualification.getInstituteName()));
                }
            }
                    i++;
            table.append(String.format("</div>\n" +
                    "\n" +
                    "</div>\n" +
                    "<br>"));
        }
                // This reset sits outside the qualification block, so the experience loop starts
                // from 0 whether or not any qualifications were present.
                i=0;
        if(experiences.size()!=0){
            table.append(String.format("<div class=\"experience_section\">\n" +
                    "        <div class=\"inside\">\n" +
                    "                <p style=\"font-weight: bold; font-size: 20px;\"><i class=\"fa fa-tasks\"></i>&nbsp; &nbsp;&nbsp; %s</p>\n" +
                    "                <hr style=\"width: 100%%; border: 2px solid skyblue;\">\n" +
                    "                <br>",ExperienceTitle));
            for(Experience experience : experiences){
                // At most four experiences are written, since i runs from 0 to 3 before each
                // increment.
                if(i<=3) {
                    i++;
                    table.append(String.format("<div class=\"one\">\n" +
                            "                        <b>%s</b>\n" +
                            "                </div>\n" +
                            "                <div class=\"two\">\n" +
                            "                        <b>%s</b>\n" +
                            "                </div>\n" +
                            "                \n" +
                            "                <div class=\"one\">\n" +
                            "                        <b>%s</b>\n" +
                            "                </div>\n" +
                            "                <div class=\"two\">\n" +
                            "                        <b>%s</b>\n" +
                            "                </div>", experience.getStartDate(), experience.getEndDate(), experience.getDesignation(), experience.getCompanyname()));
                    // The description is cut to its first 120 characters before esc, so a
                    // 200-character text shows characters 0 to 119 and escaping is applied to the
                    // text that is actually shown.
                    if (!experience.getJobDescription().isEmpty()) {
                        table.append(String.format("<p style=\"width: 100%%; text-align: justify; font-size: 15px;\">%s</p>\n" +
                                "                <br>", esc(experience.getJobDescription().length() > 120 ? experience.getJobDescription().substring(0, 120) :experience.getJobDescription())));
                    }else{

                            // An empty description still emits an empty paragraph and break, so
                            // every entry has the same markup.
                            table.append(String.format("<p style=\"width: 100%%; text-align: justify; font-size: 15px;\"></p>\n" +
                                    "                <br>"));

                    }
                }
            }
            table.append(String.format("</div>\n" +
                    "</div>\n" +
                    "<br>"));
            i=0;
        }

        // Skills are capped at four in the same way as experience; each percentage becomes a
        // progress value out of 100, so a stored "80" fills four fifths of the bar.
        if(technicalskills.size()!=0){
            table.append(String.format("<div class=\"skill_section\">\n" +
                    "        <div class=\"inside\" #skills>\n" +
                    "                <p style=\"font-weight: bold; font-size: 20px;\"><i class=\"fa fa-copy\"></i>&nbsp; &nbsp;&nbsp; SKILLS</p>\n" +
                    "                <hr style=\"width: 100%%; border: 2px solid skyblue;\">\n" +
                    "                <br>"));
            for(TechniqalSkills techniqalSkills : technicalskills){
                if(i<=3) {
                    i++;
                    table.append(String.format("<div class=\"one\" id=\"skill_one\">\n" +
                            "                        <p>%s</p>\n" +
                            "                        <progress value=\"%s\" max=\"100\"></progress>\n" +
                            "                </div>", techniqalSkills.gettechniqalskill(), techniqalSkills.getSkillpercentage()));
                }
            }
            table.append(String.format("</div>\n" +
                    "</div>"));
            i=0;
        }

        // Closes the right column and the outer container opened at the top of the page.
        table.append(String.format("</div>\n" +
                "</div>"));

        table.append(String.format("</body>\n" +
                "</html>"));
        webView.loadDataWithBaseURL("file:///", table.toString(), "text/html", "utf-8", null);
    }

    /**
     * Slides the four action buttons up by increasing offsets from dimension resources, so they
     * stack above the main button; animate() runs the moves asynchronously.
     */
    private void showFABMenu(){
        isFABOpen=true;
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));

    }
    /**
     * Returns every action button to translation 0, under the main button, and marks the menu
     * closed.
     */
    private void closeFABMenu(){
        isFABOpen=false;
        downloadfab.animate().translationY(0);
        emailfab.animate().translationY(0);
        sharefab.animate().translationY(0);
        videofab.animate().translationY(0);
    }

    /**
     * Back closes an open menu first, so a second press is needed to leave the screen.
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
     * Returns whether the output actions may write now. Only API 23 to 32 get a runtime check;
     * when the permission is missing, the request is started with code 1 and false is returned at
     * once, so the current click only shows its toast.
     */
    public boolean isStoragePermissionGranted() {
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
        }
        else { //permission is automatically granted on sdk<23 upon installation, and the app folder needs none from sdk 33

            Log.v("Granted", "Permission is granted");
            return true;
        }
    }
    /**
     * Size must be set on the code-built AdView before loadAd; the request is built with no extra
     * options.
     */
    private void loadBanner(final AdView mAdView) {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        mAdView.setAdSize(getAdSize());
        mAdView.loadAd(adRequest);

    }

    /**
     * Converts the display width from pixels to dp for the adaptive banner; e.g. 1080 pixels at
     * density 2.75 gives 392.7, truncated by the cast to 392 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Loads an interstitial asynchronously into the shared MainPage field; a failure stores null,
     * so the next show-or-reload step finds no ad and only requests another.
     */
    private void InitWebViewAds(){

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,getString(R.string.interstial_id_webiew), adRequest,
                new InterstitialAdLoadCallback() {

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
     * mAdView is null when ads were off, hence the check; destroy releases the banner before the
     * activity itself is torn down.
     */
    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
