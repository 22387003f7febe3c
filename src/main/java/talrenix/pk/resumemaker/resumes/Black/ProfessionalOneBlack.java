/*
 * Builds a résumé page as one HTML string from values saved in shared preferences, shows it in a
 * WebView, and offers a floating button menu to print, email or share the page, with optional
 * banner and interstitial ads. onCreate does all the work in a fixed order. It decides on ads from
 * the stored "key" int, resolves the section titles, and reads the personal fields and the
 * Gson-encoded lists, copying each entry through esc into the instance lists. It then appends the
 * sections to a StringBuilder and loads the result. The interstitial is kept in a static field of
 * MainPage: every show clears it, and InitWebViewAds fills it again once a new ad loads.
 */
package talrenix.pk.resumemaker.resumes.Black;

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

public class ProfessionalOneBlack extends Activity {

    WebView webView;
    /**
     * Section headings are static, so they are shared by every instance of this activity. Each
     * onCreate overwrites all eight before any HTML is built, so a value never carries over stale
     * into a new page.
     */
    static String ObjectivesTitle, QualificationsTitle, InterestsTitle, ProjectsTitle, PersonalInfoTitle,
            ExperienceTitle,  ReferenceTitle,
            AchievementsTitle;

    /**
     * Comes from getExternalFilesDirs. Only index 0, the primary external volume, is passed to the
     * print, email and share helpers.
     */
    File[] directory;
    FloatingActionButton fab, downloadfab, emailfab, sharefab, videofab;
    /**
     * Tracks whether the four secondary buttons are slid out. It is toggled only by showFABMenu
     * and closeFABMenu, and onBackPressed reads it.
     */
    boolean isFABOpen = false;
    Downloadandshare downloadandshare = new Downloadandshare();
    /**
     * Kept so the anonymous click listeners can pass the activity without writing
     * ProfessionalOneBlack.this.
     */
    Activity activity = this;
    SharedPreferences sharedPreferences;
    /**
     * The int stored under "key" in the default preferences, defaulting to 0. Any value other than
     * 2 turns on the banner and interstitial. The value is also passed to the email and share
     * helpers.
     */
    int savedValue;
    /**
     * These lists start empty and are filled once in onCreate with copies whose text fields went
     * through esc. An empty list means its section is left out of the page.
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
     * Stays null when ads are turned off, which is why onDestroy checks it before calling destroy.
     */
    private AdView mAdView;

    /**
     * With enabled true, it swaps the parenthesised platform part of the WebView user agent for a
     * desktop one and turns on wide viewport and overview mode. With false, it restores the
     * default agent and turns those two off. It reloads the view in both cases, so any content
     * already loaded is fetched again under the new settings.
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
            // Passing null to setUserAgentString makes WebSettings fall back to its built-in
            // default agent.
            newUserAgent = null;
        }

        webView.getSettings().setUserAgentString(newUserAgent);
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        // DOM storage and file and content access are turned on whatever the mode. File access
        // lets the page load the file: stylesheet and the profile picture path.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.reload();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated first, because every findViewById below, including the ad
        // container, reads from it.
        setContentView(R.layout.activity_resume_one);

        // Returns one directory per external volume under the app's own files area, with the
        // DCIM/ResumeMaker subpath.
        directory = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DCIM + "/ResumeMaker/");

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        savedValue = sharedPreferences.getInt("key",0);
        // The ad branch runs only when the stored value is not 2, so a fresh install with the
        // default 0 shows ads.
        if(savedValue!=2) {

            // A preloaded interstitial is shown at most once. The shared field is cleared right
            // after show so no other screen shows the same object, and InitWebViewAds then starts
            // loading the next one. With no ad ready, only the load is started.
            if(MainPage.interstial_id_webiew !=null){
                MainPage.interstial_id_webiew.show(ProfessionalOneBlack.this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();
            }
            else
                InitWebViewAds();

            // The banner is built in code and placed in the FrameLayout with id adView. Its unit
            // id must be set before loadBanner requests an ad.
            FrameLayout adContainer= findViewById(R.id.adView);
            // Create a new ad view.
            mAdView =  new AdView(this);
            mAdView.setAdUnitId(getString( R.string.banner_id_webview));

            // Add the ad view to your activity layout.
            adContainer.addView(mAdView);

            // Request an ad.
            loadBanner( mAdView);


        }
        // These views are looked up after the ad branch but before any listener is attached, so
        // the listeners below never see null views.
        fab = (FloatingActionButton) findViewById(R.id.fab);
        downloadfab = (FloatingActionButton) findViewById(R.id.downloadfab);
        emailfab = (FloatingActionButton) findViewById(R.id.emailfab);
        sharefab = (FloatingActionButton) findViewById(R.id.sharefab);
        videofab = (FloatingActionButton) findViewById(R.id.videofab);
        webView = findViewById(R.id.webView);
        // The custom heading texts are kept in a separate private file, "textchangeprefs", and the
        // static AppSettings field now points to it. The edit() call opens an editor that is never
        // committed, so nothing is written.
        AppSettings.textchangeSharedPreferences = getSharedPreferences("textchangeprefs", this.MODE_PRIVATE);
        AppSettings.textchangeSharedPreferences.edit();


        // Every title uses the same rule: a non-empty saved text is passed through esc and used,
        // while a missing or empty one falls back to an English default that is used without esc.
        // For example, a saved "Career Goal" replaces "Objectives".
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
        } else {
            AchievementsTitle = "Achievements";
        }

        // A single tap toggles the menu. The state lives in isFABOpen, not in the view.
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


        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW with a web address lets the system choose a handler app. If no app
                // can handle it, startActivity throws ActivityNotFoundException.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo"));
                startActivity(intent);
            }

        });


        downloadfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tag whose key and value are both the template name is sent through OneSignal
                // on every tap, before the permission check, so it is recorded even when the
                // export is then refused.
                JSONObject jsonObject=new JSONObject();
                try {
                    jsonObject.put("PROFESSIONALONEBLACK","PROFESSIONALONEBLACK");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                OneSignal.sendTags(jsonObject);

                // Same interstitial rule as in onCreate. Each download tap shows a loaded ad, if
                // one is ready, before the print job starts.
                if(savedValue!=2) {
                    if(MainPage.interstial_id_webiew !=null){
                        MainPage.interstial_id_webiew.show(ProfessionalOneBlack.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();
                    }
                    else
                        InitWebViewAds();
                }

            // The print job writes into directory[0] and renders whatever the WebView currently
            // shows. When the permission is missing, the check also fires a request, and the user
            // has to tap again after granting it.
            if (isStoragePermissionGranted())
                downloadandshare.createWebPrintJob(directory[0], activity, webView);
            else
                Toast.makeText(activity, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();

            }
        });


        // Email and share follow the same permission gate as download. Only the toast text
        // differs, and the helper call also receives savedValue.
        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isStoragePermissionGranted())
                    downloadandshare.emailfab(directory[0], activity, webView,savedValue);
                else
                    Toast.makeText(activity, "Please Allow Storage Permission to Email Resume", Toast.LENGTH_LONG).show();
            }
        });

        sharefab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isStoragePermissionGranted())
                    downloadandshare.sharefab(directory[0], activity, webView,savedValue);
                else
                    Toast.makeText(activity, "Please Allow Storage Permission to Share Resume", Toast.LENGTH_LONG).show();
            }
        });


        TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, this.MODE_PRIVATE);
        TemplateCatagory.personalInfoSharedPreferences.edit();

        // Each single-value field defaults to "" when absent and goes through esc here. Later
        // checks use isEmpty to drop empty rows.
        String getnamefromsharedpreferance = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nameKey", ""));
        String getfathernamefromsharedpreferance = esc(TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey", ""));
        String getdobfromsharedpreferance = esc(TemplateCatagory.personalInfoSharedPreferences.getString("dobKey", ""));
        String getaddressfromsharedpreferance = esc(TemplateCatagory.personalInfoSharedPreferences.getString("addressKey", ""));
        String getnationalityfromsharedpreferance = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey", ""));
        String getcnicfromsharedpreferance = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nicKey", ""));
        String getmaritalstatusfromsharedpreferance = esc(TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey", ""));
        String getreligionfromsharedpreferance = esc(TemplateCatagory.personalInfoSharedPreferences.getString("religionKey", ""));
        String getcontactfromsharedpreferance = esc(TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey", ""));
        String getemailfromsharedpreferance = esc(TemplateCatagory.personalInfoSharedPreferences.getString("emailKey", ""));
        String getwebsitefromsharedpreferance = esc(TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey", ""));
        String getobjectivefromsharedpreferance = esc(TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey",""));

        List<Experience> experienceList;
        Gson gson6 = new Gson();

        // An absent key yields "", which Gson turns into a null list. The null check below then
        // skips the copy, so the list stays empty and the experience section is not emitted.
        String json6 = TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", "");
        Type type6 = new TypeToken<List<Experience>>() {
        }.getType();
        experienceList = gson6.fromJson(json6, type6);

        if (experienceList != null) {
            for (int i = 0; i < experienceList.size(); i++) {
                // Each entry is rebuilt as a new object with all five text fields passed through
                // esc. The HTML builder below inserts these values as they are, without calling
                // esc again.
                Experience experience = new Experience(esc(experienceList.get(i).getCompanyname()), esc(experienceList.get(i).getDesignation()), esc(experienceList.get(i).getStartDate()), esc(experienceList.get(i).getEndDate()), esc(experienceList.get(i).getJobDescription()));

                experiences.add(experience);
            }
        }


        List<ManagmentSkills> managmentSkillsList;
        Gson gson7 = new Gson();

        String json7 = TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", "");
        Type type7 = new TypeToken<List<ManagmentSkills>>() {
        }.getType();
        managmentSkillsList = gson7.fromJson(json7, type7);

        if (managmentSkillsList != null) {
            for (int i = 0; i < managmentSkillsList.size(); i++) {
                // Management skills carry a single text field, which is copied through esc like
                // the other lists.
                ManagmentSkills managmentSkills = new ManagmentSkills(esc(managmentSkillsList.get(i).getManagmentskill()));

                managmentSkillss.add(managmentSkills);
            }
        }


        List<Qualification> qualifications_list;
        Gson gson11 = new Gson();

        String json11 = TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", "");
        Type type11 = new TypeToken<List<Qualification>>() {
        }.getType();
        qualifications_list = gson11.fromJson(json11, type11);

        if (qualifications_list != null) {
            for (int i = 0; i < qualifications_list.size(); i++) {
                // Qualifications keep degree, institute and both dates. All four are rendered
                // below as heading, sub-line and a date range.
                Qualification qualification = new Qualification(esc(qualifications_list.get(i).getDegreeName()), esc(qualifications_list.get(i).getInstituteName()), esc(qualifications_list.get(i).getStartDate()), esc(qualifications_list.get(i).getEndDate()));

                qualifications.add(qualification);
            }
        }

        List<TechniqalSkills> techniqalSkillsList;
        Gson gson = new Gson();

        String json = TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", "");
        Type type = new TypeToken<List<TechniqalSkills>>() {
        }.getType();
        techniqalSkillsList = gson.fromJson(json, type);

        if (techniqalSkillsList != null) {
            for (int i = 0; i < techniqalSkillsList.size(); i++) {
                // The percentage is copied along with the name, but the Key Skills list below
                // emits only the skill name.
                TechniqalSkills techniqalSkills = new TechniqalSkills(esc(techniqalSkillsList.get(i).gettechniqalskill()), esc(techniqalSkillsList.get(i).getSkillpercentage()));

                technicalskills.add(techniqalSkills);
            }
        }


        List<Interests> interestsArrayList;
        Gson gson8 = new Gson();

        String json8 = TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", "");
        Type type8 = new TypeToken<List<Interests>>() {
        }.getType();
        interestsArrayList = gson8.fromJson(json8, type8);

        if (interestsArrayList != null) {
            for (int i = 0; i < interestsArrayList.size(); i++) {
                Interests interests = new Interests(esc(interestsArrayList.get(i).getinterestname()));

                interestsList.add(interests);
            }
        }

        List<Projects> projects_list;
        Gson gson9 = new Gson();

        String json9 = TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", "");
        Type type9 = new TypeToken<List<Projects>>() {
        }.getType();
        projects_list = gson9.fromJson(json9, type9);

        if (projects_list != null) {
            for (int i = 0; i < projects_list.size(); i++) {
                // Projects keep five fields. URL and description are later emitted only when they
                // are non-empty.
                Projects projects = new Projects(esc(projects_list.get(i).getProjectName()), esc(projects_list.get(i).getProjectDescription()), esc(projects_list.get(i).getStartDate()), esc(projects_list.get(i).getEndDate()), esc(projects_list.get(i).getProjectUrl()));

                projectsArrayList.add(projects);
            }
        }


        List<Achievemnts> achievemnts_list;
        Gson gson12 = new Gson();

        String json12 = TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", "");
        Type type12 = new TypeToken<List<Achievemnts>>() {
        }.getType();
        achievemnts_list = gson12.fromJson(json12, type12);

        if (achievemnts_list != null) {
            for (int i = 0; i < achievemnts_list.size(); i++) {
                // The constructor takes title, date, organisation and description in that order.
                // The page later prints the organisation before the date.
                Achievemnts achievemnts_objectlist = new Achievemnts(esc(achievemnts_list.get(i).getAchiTitle()), esc(achievemnts_list.get(i).getAchiDate()), esc(achievemnts_list.get(i).getAchiOriginization()), esc(achievemnts_list.get(i).getAchiDesc()));

                achievemntsArrayList.add(achievemnts_objectlist);
            }
        }



        List<Languages> languages;
        Gson gson10 = new Gson();

        String json10 = TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", "");
        Type type10 = new TypeToken<List<Languages>>() {
        }.getType();
        languages = gson10.fromJson(json10, type10);

        if (languages != null) {
            for (int i = 0; i < languages.size(); i++) {
                // Expertise is copied too, but the Languages list below shows only the language
                // name.
                Languages languages_objectlist = new Languages(esc(languages.get(i).getLanguage()), esc(languages.get(i).getExperties()));

                languagesArrayList.add(languages_objectlist);
            }
        }


        List<Referance> referancestlist;
        Gson gson13 = new Gson();

        String json13 = TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", "");
        Type type13 = new TypeToken<List<Referance>>() {
        }.getType();
        referancestlist = gson13.fromJson(json13, type13);

        if (referancestlist != null) {
            for (int i = 0; i < referancestlist.size(); i++) {
                // References keep name, designation, phone, email and organisation. All five are
                // printed as separate lines when references are listed.
                Referance referance_objectlist = new Referance(esc(referancestlist.get(i).getReferanceName()), esc(referancestlist.get(i).getRaferanceDesignation())
                        , esc(referancestlist.get(i).getReferancePhone()), esc(referancestlist.get(i).getReferanceEmail()), esc(referancestlist.get(i).getReferanceOrginization()));

                referanceArrayList.add(referance_objectlist);
            }
        }


        StringBuilder outputbuilder = new StringBuilder();
        // Desktop mode is switched on before the HTML is loaded, so the page is laid out with a
        // wide viewport. The reload here happens before loadDataWithBaseURL at the end of
        // onCreate.
        setDesktopMode(webView,true);


        outputbuilder.append(String.format("<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<title>Basic One</title>\n" +
                "<meta name=\"description\" content=\"Basic Resume One\"/>\n" +
                "<meta charset=\"UTF-8\">\n" +
                "<link type=\"text/css\" rel=\"stylesheet\" href=\"file:///android_asset/resumeOne/styleblack.css\">\n" +
                "<link href='http://fonts.googleapis.com/css?family=Rokkitt:400,700|Lato:400,300' rel='stylesheet' type='text/css'>\n" +
                "<script src=\"//html5shiv.googlecode.com/svn/trunk/html5.js\"></script>\n" +
                "</head>\n" +
                "<body id=\"top\">\n"));


        outputbuilder.append(String.format("<div id=\"cv\" class=\"instaFade\">\n" +
                "<div class=\"mainDetails\">\n" +
                "<div id=\"headshot\" class=\"quickFade\">\n"));

        if (TemplateCatagory.profilepictirepath != null) {
            String profilepath = "file:///" + TemplateCatagory.profilepictirepath;
            outputbuilder.append(String.format("<img src=\"%s\" alt=\"Profile Picture\" />\n", profilepath));
        }

        try{
        // The name fills the h1 and the email fills the first contact row. A formatting failure is
        // only logged, and building goes on without this block.
        outputbuilder.append(String.format("</div>\n" +
                "<div id=\"name\">\n" +
                "<h1 class=\"quickFade delayTwo\">%s</h1>\n" +
                "</div>\n" +
                "<div id=\"contactDetails\" class=\"quickFade delayFour\">\n" +
                "<ul>\n" +
                "<li><span style=\"font-weight:bold;\">Email:</span> %s</li>\n", getnamefromsharedpreferance,getemailfromsharedpreferance));
        }
        catch (IndexOutOfBoundsException e){
            Log.d("exception",e.getMessage());
        }

       if(!getwebsitefromsharedpreferance.isEmpty()){
        outputbuilder.append(String.format("<li><span style=\"font-weight:bold;\">Website:</span> %s</li>\n", getwebsitefromsharedpreferance));
        }


        // This also closes the contact list and the mainDetails block, so anything appended after
        // it falls into mainArea.
        outputbuilder.append(String.format("<li><span style=\"font-weight:bold;\">Mobile:</span> %s</li>\n" +
                "</ul>\n" +
                "</div>\n" +
                "<div class=\"clear\"></div>\n" +
                "</div>\n",getcontactfromsharedpreferance));


        // The objective section is always emitted, even when no objective is saved, and in that
        // case it shows its heading over an empty paragraph.
        outputbuilder.append(String.format("<div id=\"mainArea\" class=\"quickFade delayFive\">\n" +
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
                "</section>\n",ObjectivesTitle,getobjectivefromsharedpreferance));


        // All experience entries share one article, and each one prints designation as h2 and
        // company as the sub-line. Start and end dates are held in the objects but not printed.
        if (experiences.size() != 0) {
            outputbuilder.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n",ExperienceTitle));

            outputbuilder.append(String.format("\n<article>\n"));
            for (Experience exp : experiences) {
                outputbuilder.append(String.format("<h2>%s</h2>\n" +
                        "<p class=\"subDetails\">%s</p>\n",exp.getDesignation(),exp.getCompanyname()));
                if(!exp.getJobDescription().isEmpty()){
                    outputbuilder.append(String.format("<p style=\"margin-top:5px;\">%s</p>\n",exp.getJobDescription()));
                }
            }

            outputbuilder.append(String.format("</article>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));

        }


         // Management and technical skills are merged into one list under a fixed "Key Skills"
         // heading, with management skills first. The section appears if either list has an entry,
         // and no custom title applies.
         if(managmentSkillss.size() !=0 || technicalskills.size() !=0) {
                outputbuilder.append(String.format("<section>\n" +
                        "<div class=\"sectionTitle\">\n" +
                        "<h1>Key Skills</h1>\n" +
                        "</div>\n" +
                        "<div class=\"sectionContent\">\n" +
                        "<ul class=\"keySkills\">\n"));

                if (managmentSkillss.size() != 0) {
                    for (ManagmentSkills managmentSkills1 :managmentSkillss) {
                        outputbuilder.append(String.format("<li>%s</li>\n",managmentSkills1.getManagmentskill()));
                       }
                }
         if (technicalskills.size() != 0) {
                    for (TechniqalSkills techniqalSkills1 : technicalskills) {
                        outputbuilder.append(String.format("<li>%s</li>\n",techniqalSkills1.gettechniqalskill()));
                    }
                }
                outputbuilder.append(String.format("</ul>\n" +
                        "</div>\n" +
                        "<div class=\"clear\"></div>\n" +
                        "</section>\n"));

            }

        // Each qualification prints its dates as "start - end". For example, start "2015" and end
        // "2019" give "2015 - 2019".
        if (qualifications.size() != 0) {
            outputbuilder.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<article>\n",QualificationsTitle));

            for (Qualification qualification : qualifications){
                outputbuilder.append(String.format("<h2>%s</h2>\n" +
                        "<p class=\"subDetails\">%s</p>\n" +
                        "<p>%s - %s</p>",qualification.getDegreeName(),qualification.getInstituteName(),qualification.getStartDate(),qualification.getEndDate()));
            }

            outputbuilder.append(String.format("</article>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }


        // Each project prints its name, then the URL in blue when present, then the date range,
        // then the description when present. The negative top margin pulls the description up
        // toward the dates.
        if (projectsArrayList.size() != 0) {
            outputbuilder.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<article>\n",ProjectsTitle));

            for (Projects projects : projectsArrayList){

                outputbuilder.append(String.format("<h2>%s</h2>\n",projects.getProjectName()));
                if(!projects.getProjectUrl().isEmpty()){
                    outputbuilder.append(String.format("<p class=\"subDetails\" style=\"color:Blue;\">%s</p>\n",projects.getProjectUrl()));
                }
                outputbuilder.append(String.format("<p>%s - %s</p>\n",projects.getStartDate(),projects.getEndDate()));
                if(!projects.getProjectDescription().isEmpty()){
                    outputbuilder.append(String.format("<p style=\"margin-top:-15px;\">%s</p>",projects.getProjectDescription()));
                }

            }

            outputbuilder.append(String.format("</article>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }


        // Interests reuse the keySkills list style, one li per entry.
        if (interestsList.size() != 0) {
           outputbuilder.append(String.format("<section>\n" +
                   "<div class=\"sectionTitle\">\n" +
                   "<h1>%s</h1>\n" +
                   "</div>\n" +
                   "<div class=\"sectionContent\">\n" +
                   "<ul class=\"keySkills\">\n",InterestsTitle));

            for (Interests interests : interestsList) {
                outputbuilder.append(String.format("<li>%s</li>\n",interests.getinterestname()));
            }
            outputbuilder.append(String.format("</ul>\n"+
                    "</div>\n"+
                    "<div class=\"clear\"></div>\n"+
                    "</section>\n"));

        }

        // Each achievement prints its title, organisation and date, plus the description only when
        // it is non-empty.
        if(achievemntsArrayList.size() !=0){
            outputbuilder.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<article>\n",AchievementsTitle));
            for(Achievemnts achievemnts:achievemntsArrayList){
                outputbuilder.append(String.format("<h2>%s</h2>\n"+
                "<p class=\"subDetails\">%s</p>\n"+
                "<p>%s</p>\n",achievemnts.getAchiTitle(),achievemnts.getAchiOriginization(),achievemnts.getAchiDate()));
                if(!achievemnts.getAchiDesc().isEmpty()){
                    outputbuilder.append(String.format("<p style=\"margin-top:-15px;\">%s</p>",achievemnts.getAchiDesc()));
                }
            }

            outputbuilder.append(String.format("</article>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }


        // The Languages heading is fixed text, since no custom title preference is read for it.
        if (languagesArrayList.size() != 0) {
            outputbuilder.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>Languages</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<ul class=\"keySkills\">\n"));

            for (Languages languages_list1 : languagesArrayList) {
                outputbuilder.append(String.format("<li>%s</li>\n",languages_list1.getLanguage()));
            }
            outputbuilder.append(String.format("</ul>\n"+
                    "</div>\n"+
                    "<div class=\"clear\"></div>\n"+
                    "</section>\n"));

        }

        // The personal section opens when any of these seven fields has text, address included.
        if (!getfathernamefromsharedpreferance.isEmpty() || !getdobfromsharedpreferance.isEmpty() ||
                !getcnicfromsharedpreferance.isEmpty() || !getnationalityfromsharedpreferance.isEmpty() ||
                !getmaritalstatusfromsharedpreferance.isEmpty() || !getreligionfromsharedpreferance.isEmpty() || !getaddressfromsharedpreferance.isEmpty())
        {
            // The section heading uses the customisable personal title. Each non-empty field below
            // adds one bold-labelled row, in a fixed order that ends with address.
            outputbuilder.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<ul class=\"keypersonal\">\n",PersonalInfoTitle));

if(!getfathernamefromsharedpreferance.isEmpty()) {
    outputbuilder.append(String.format("<li><span style=\"font-weight:bold;\">Father Name:</span> %s</li>\n", getfathernamefromsharedpreferance));
}
if(!getdobfromsharedpreferance.isEmpty()){
    outputbuilder.append(String.format("<li><span style=\"font-weight:bold;\">Date Of Birth:</span> %s</li>\n",getdobfromsharedpreferance));
}

if(!getcnicfromsharedpreferance.isEmpty()){
    outputbuilder.append(String.format("<li><span style=\"font-weight:bold;\">CNIC:</span> %s</li>\n",getcnicfromsharedpreferance));
}

if(!getnationalityfromsharedpreferance.isEmpty()){
    outputbuilder.append(String.format("<li><span style=\"font-weight:bold;\">Nationality:</span> %s</li>\n",getnationalityfromsharedpreferance));
}

if(!getmaritalstatusfromsharedpreferance.isEmpty()){
    outputbuilder.append(String.format("<li><span style=\"font-weight:bold;\">Marital Status:</span> %s</li>\n",getmaritalstatusfromsharedpreferance));
}

if(!getreligionfromsharedpreferance.isEmpty()){
    outputbuilder.append(String.format("<li><span style=\"font-weight:bold;\">Religion:</span> %s</li>\n",getreligionfromsharedpreferance));
}

if(!getaddressfromsharedpreferance.isEmpty()){
    outputbuilder.append(String.format("<li><span style=\"font-weight:bold;\">Address:</span> %s</li>\n",getaddressfromsharedpreferance));
}

            outputbuilder.append(String.format("</ul>\n"+
                                                "</div>\n"+
                                                 "<div class=\"clear\"></div>\n"+
                                                  "</section>\n"));

        }


        // The references section is emitted only when demand is set or the list is not empty. The
        // closing tags after it end the body and html.
        if(TemplateCatagory.demand || referanceArrayList.size() != 0) {
            outputbuilder.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<article>\n",ReferenceTitle));
        }

        // When demand is set, the single "Request On Demand" line replaces every entry, even if
        // references are saved. For example, with demand true and three saved references, only the
        // heading and that line are shown.
        if(!TemplateCatagory.demand) {
            for (Referance referance : referanceArrayList) {

                outputbuilder.append(String.format("<h2>%s</h2>\n" +
                                "<p class=\"subDetails\">%s</p>\n" +
                                "<p>%s</p><p style=\"margin-top:-20px;\">%s</p>\n<p style=\"margin-top:-16px;\">%s</p>",
                        referance.getReferanceName(), referance.getRaferanceDesignation(), referance.getReferancePhone(),
                        referance.getReferanceEmail(), referance.getReferanceOrginization()));

            }
        }
        else if(TemplateCatagory.demand){
            outputbuilder.append(String.format("<h2>Request On Demand</h2>\n"));
        }


        if(TemplateCatagory.demand || referanceArrayList.size() != 0) {
            outputbuilder.append(String.format("</article>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }
        // The document is closed after the last optional section.
        outputbuilder.append(String.format("</body>\n" +
                "</html>"));

        webView.loadDataWithBaseURL("file:///", outputbuilder.toString(), "text/html", "utf-8", null);

    }


    /**
     * Each secondary button slides up by its own dimension resource. Negative translationY moves a
     * view upward, so the buttons stack above the main button at increasing distances.
     */
    private void showFABMenu() {
        isFABOpen = true;
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));

    }

    /**
     * Resetting translationY to 0 slides every secondary button back onto the main button.
     */
    private void closeFABMenu() {
        isFABOpen = false;
        downloadfab.animate().translationY(0);
        emailfab.animate().translationY(0);
        sharefab.animate().translationY(0);
        videofab.animate().translationY(0);
    }


    /**
     * The first back press only closes an open menu. The activity finishes only when the menu is
     * already closed.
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
        // The banner is released only if it was created, which happens only when ads were turned
        // on in onCreate.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    public boolean isStoragePermissionGranted() {
        // The runtime check applies only from API 23 up to API 32. Below 23 the permission is
        // granted at install, and from 33 on this method reports true without checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted", "Permission is granted");
                return true;
            } else {
                Log.v("Revoked", "Permission is revoked");
                // Asks for the permission with request code 1 and returns false at once. The
                // caller shows its toast, and the action has to be tried again after the user
                // answers.
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation, and the app folder needs none from sdk 33
            Log.v("Granted", "Permission is granted");
            return true;
        }
    }

    /**
     * The adaptive size is set before loadAd, since an AdView needs its size before it can load.
     */
    private void loadBanner(AdView mAdView) {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.setAdSize(getAdSize());
        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }

    /**
     * Works out the banner width in dp from the display width in pixels. For example, 1080 px at
     * density 2.75 gives 392.7, which is cast to 392.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // The cast truncates rather than rounds, so the banner never asks for more width than the
        // screen has.
        int adWidth = (int) (outMetrics.widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize( this, adWidth);
    }

    /**
     * Starts an asynchronous interstitial load. The result lands in the static MainPage field, so
     * the next show call, here or in MainPage, can use it.
     */
    private void InitWebViewAds(){
        AdRequest adRequest = new AdRequest.Builder().build();

        // The callback runs later, so the field is still null, or still holds what it held before,
        // until a load finishes.
        InterstitialAd.load(this,getString( R.string.interstial_id_webiew), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        MainPage.interstial_id_webiew = interstitialAd;
                    }
                    // A failed load clears the field, so later ad checks skip showing and simply
                    // start a new load.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        MainPage.interstial_id_webiew = null;
                    }
                });
    }

}
