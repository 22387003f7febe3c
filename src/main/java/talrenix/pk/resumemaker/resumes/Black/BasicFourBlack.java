/*
 * Shows one résumé template and lets the user save, email or share it. onCreate reads section
 * titles from one preferences file and, from another, personal fields plus nine JSON-encoded
 * lists. It passes every text through esc and builds a single HTML page in a StringBuilder that
 * links stylesheets from the app's assets. It then loads that page into the WebView. Floating
 * buttons expand a menu whose download, email and share actions hand the WebView and the first
 * external files directory to Downloadandshare, after a storage permission check. Unless the
 * stored int under "key" equals 2, a banner is loaded and an interstitial kept in a static
 * MainPage field is shown and then reloaded.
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
 * The activity keeps all state for one rendered résumé. Its lists are filled once in onCreate and
 * read only while the HTML is built in that same call.
 */
public class BasicFourBlack extends AppCompatActivity {
    /**
     * Records whether the four secondary buttons are slid out. The main button click and
     * onBackPressed read it to decide between opening and closing, and showFABMenu and
     * closeFABMenu are the only places that change it.
     */
    boolean isFABOpen = false;
    FloatingActionButton fab,downloadfab,emailfab,sharefab,videofab;
    WebView webView;
    /**
     * This helper is shared by the download, email and share listeners, which all pass it the same
     * directory and WebView.
     */
    Downloadandshare downloadandshare = new Downloadandshare();
    /**
     * Lets the anonymous click listeners pass the activity on, since inside them "this" refers to
     * the listener object.
     */
    Activity activity = this;
    /**
     * Each list starts empty and receives one rebuilt entry per stored item. A key that was never
     * saved leaves its list empty, and the matching HTML section is then skipped.
     */
    private List<Experience> experiences = new ArrayList<>();
    private List<ManagmentSkills> managmentSkillss = new ArrayList<>();
    private List<TechniqalSkills>  technicalskills = new ArrayList<>();
    private List<Qualification>qualifications = new ArrayList<>();
    private List<Interests>interestsList = new ArrayList<>();
    private List<Projects>projectsArrayList = new ArrayList<>();
    private List<Achievemnts> achievemntsArrayList = new ArrayList<>();
    private List<Languages> languagesArrayList = new ArrayList<>();
    private List<Referance> referanceArrayList = new ArrayList<>();
    /**
     * These titles are static, so they are shared by every instance and overwritten on each
     * onCreate. Each one holds either a default heading or the user's text after esc.
     */
    static String ObjectivesTitle,QualificationsTitle,InterestsTitle,ProjectsTitle,PersonalInfoTitle,ExperienceTitle,ReferenceTitle,AchievementsTitle;
    /**
     * Holds one entry per storage volume from getExternalFilesDirs. Only index 0, the primary
     * volume, is used by the export actions.
     */
    File[] directory;
    SharedPreferences sharedPreferences;
    /**
     * Read once in onCreate from default shared preferences. The value 2 turns off every ad path
     * here, and the value is also forwarded to the email and share helpers.
     */
    int savedValue;
    /**
     * Set only on the ad path in onCreate, so it stays null when ads are off. onDestroy checks for
     * null for that reason.
     */
    private AdView mAdView;

    /**
     * Switches the WebView between a desktop and a default profile. When enabled, the first
     * parenthesised platform token of the user agent is replaced, so "Mozilla/5.0 (Linux; Android
     * 13) AppleWebKit" becomes "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit". Wide viewport and
     * overview mode follow the flag, and the reload applies the new settings to the current page.
     */
    public void setDesktopMode(WebView webView, boolean enabled) {

        String newUserAgent = webView.getSettings().getUserAgentString();
        if (enabled) {
            try {
                String ua = webView.getSettings().getUserAgentString();
                // The substring runs from the first "(" through the first ")" inclusive. If either
                // character is missing, indexOf gives -1 and substring throws; the catch then
                // keeps the unmodified agent in newUserAgent.
                String androidOSString = webView.getSettings().getUserAgentString().substring(ua.indexOf("("), ua.indexOf(")") + 1);
                newUserAgent = webView.getSettings().getUserAgentString().replace(androidOSString, "(X11; Linux x86_64)");
            } catch (Exception e) {
                e.printStackTrace();

            }
        } else {
            // Passing null to setUserAgentString restores the WebView's default agent.
            newUserAgent = null;
        }
        webView.getSettings().setUserAgentString(newUserAgent);
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        // DOM storage, content access and file access are turned on in both modes, unlike the
        // viewport settings above.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        // When called from onCreate nothing is loaded yet, so the settings take effect for the
        // later loadDataWithBaseURL call.
        webView.reload();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_four);
        // Asks for DCIM/ResumeMaker inside each volume's app-specific files directory, which is
        // where exported résumés go. The log prints the primary path.
        directory = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DCIM+"/ResumeMaker/");
        Log.e("path",directory[0].toString());

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The default of 0 means ads are shown until some other code stores 2 under this key.
        savedValue = sharedPreferences.getInt("key", 0);
        if(savedValue!=2) {
            // The banner view is built in code and added to the FrameLayout, so loadBanner can
            // give it an adaptive size before loading.
            FrameLayout container = (FrameLayout)findViewById(R.id.adView);
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banner_id_webview));
            container.addView(mAdView);
            loadBanner(mAdView);
            // A preloaded interstitial is shown once and the static field is cleared so it cannot
            // be shown twice. Both branches then start a new load, which refills the field for the
            // download button or other screens.
            if(MainPage.interstial_id_webiew!=null){
                MainPage.interstial_id_webiew.show(this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();
            }
            else {
                InitWebViewAds();
            }

        }
        // The buttons and WebView are found only after setContentView has inflated the layout.
        fab = findViewById(R.id.fab);
        downloadfab = findViewById(R.id.downloadfab);
        emailfab = findViewById(R.id.emailfab);
        sharefab = findViewById(R.id.sharefab);
        videofab =findViewById(R.id.videofab);
        webView = findViewById(R.id.webView);
        // Each section title comes from this file. An empty or missing preference falls back to
        // the English default, and anything else goes through esc. For example, "Portfolio" under
        // "projectschangetextPref" becomes the projects heading, while "" keeps "Projects".
        AppSettings.textchangeSharedPreferences = getSharedPreferences("textchangeprefs",
                Context.MODE_PRIVATE);
        AppSettings.textchangeSharedPreferences.edit();
        if (AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref", "").isEmpty()) {
            ObjectivesTitle = "Objectives";
        } else {
            ObjectivesTitle= esc(AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref", ""));
        }
        if (AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref", "").isEmpty()) {
            QualificationsTitle = "Qualifications";
        } else {
            QualificationsTitle= esc(AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref", ""));
        }if (AppSettings.textchangeSharedPreferences.getString("interestschangetextPref", "").isEmpty()) {
            InterestsTitle = "Interests";
        } else {
            InterestsTitle= esc(AppSettings.textchangeSharedPreferences.getString("interestschangetextPref", ""));
        }if (AppSettings.textchangeSharedPreferences.getString("projectschangetextPref", "").isEmpty()) {
            ProjectsTitle = "Projects";
        } else {
            ProjectsTitle= esc(AppSettings.textchangeSharedPreferences.getString("projectschangetextPref", ""));
        }if (AppSettings.textchangeSharedPreferences.getString("personalchangetextPref", "").isEmpty()) {
            PersonalInfoTitle = "Personal Information";
        } else {
            PersonalInfoTitle= esc(AppSettings.textchangeSharedPreferences.getString("personalchangetextPref", ""));
        }if (AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref", "").isEmpty()) {
            ExperienceTitle = "Experience";
        } else {
            ExperienceTitle= esc(AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref", ""));
        }if (AppSettings.textchangeSharedPreferences.getString("referencechangetextPref", "").isEmpty()) {
            ReferenceTitle = "References";
        } else {
            ReferenceTitle= esc(AppSettings.textchangeSharedPreferences.getString("referencechangetextPref", ""));
        }if (AppSettings.textchangeSharedPreferences.getString("achichangetextPref", "").isEmpty()) {
            AchievementsTitle = "Achievements";
        } else {
            AchievementsTitle= esc(AppSettings.textchangeSharedPreferences.getString("achichangetextPref", ""));
        }


        // The main button toggles the menu according to the current state of isFABOpen.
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
        // The download click first tags the user, then shows an interstitial if one is ready, and
        // only then exports. The export runs even if no ad was shown.
        downloadfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JSONObject tags = new JSONObject();
                try {
                    // Attaches a tag naming this template to the user in OneSignal, so that
                    // template downloads can be segmented.
                    tags.put("BASICFOURBLACK", "BASICFOURBLACK");
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                OneSignal.sendTags(tags);
                if(savedValue!=2) {
                    if(MainPage.interstial_id_webiew!=null){
                        MainPage.interstial_id_webiew.show(BasicFourBlack.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();
                    }
                    else {
                        InitWebViewAds();
                    }
                }


                // isStoragePermissionGranted may open the permission dialog and return false. In
                // that case this tap exports nothing and only shows the toast.
                if (isStoragePermissionGranted()) {
                    downloadandshare.createWebPrintJob(directory[0],activity, webView);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();

                }
            }
        });
        // Opens a fixed web address with ACTION_VIEW and lets the system pick the app that handles
        // it.
        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo")));
            }
        });
        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isStoragePermissionGranted()) {
                    // savedValue is passed on, so the email helper can apply the same ad setting.
                    downloadandshare.emailfab(directory[0], activity, webView, savedValue);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Email Resume", Toast.LENGTH_LONG).show();

                }
            }
        });
        sharefab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isStoragePermissionGranted()) {
                    downloadandshare.sharefab(directory[0],activity, webView, savedValue);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Share Resume", Toast.LENGTH_LONG).show();

                }
            }
        });
        // Personal fields are read from the preferences file named by MainPage. Each field
        // defaults to "", so a missing field becomes an empty string, which the isEmpty checks
        // further down use to skip rows.
        TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, Context.MODE_PRIVATE);
        TemplateCatagory.personalInfoSharedPreferences.edit();
        String name = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nameKey", ""));
        String fName = esc(TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey", ""));
        String dob = esc(TemplateCatagory.personalInfoSharedPreferences.getString("dobKey", ""));
        String address = esc(TemplateCatagory.personalInfoSharedPreferences.getString("addressKey", ""));
        String nic = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nicKey", ""));
        String nation = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey", ""));
        String mstat = esc(TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey", ""));
        String rel = esc(TemplateCatagory.personalInfoSharedPreferences.getString("religionKey", ""));
        String phone = esc(TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey", ""));
        String email = esc(TemplateCatagory.personalInfoSharedPreferences.getString("emailKey", ""));
        String web = esc(TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey", ""));
        String objectives = esc(TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey", ""));
        Gson gson = new Gson();
        // Each list is stored as a JSON string. The anonymous TypeToken subclass keeps the generic
        // List<Experience> type that erasure would otherwise lose. Gson returns null for the ""
        // default, so the null check covers lists that were never saved.
        String json = TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", "");
        Type type = new TypeToken<List<Experience>>() {
        }.getType();
        List<Experience> getexperiences = gson.fromJson(json, type);
        if (getexperiences != null) {
            for (int i = 0; i < getexperiences.size(); i++) {
                // Every field is passed through esc before any HTML is built. The Experience
                // constructor takes company, designation, start date, end date and job
                // description, in that order.
                final Experience experience = new Experience(esc(getexperiences.get(i).getCompanyname()), esc(getexperiences.get(i).getDesignation()), esc(getexperiences.get(i).getStartDate()), esc(getexperiences.get(i).getEndDate()), esc(getexperiences.get(i).getJobDescription()));
                experiences.add(experience);
            }
        }
        String json2 = TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", "");
        Type type2 = new TypeToken<List<ManagmentSkills>>() {
        }.getType();
        // The same read, decode, null check and rebuild pattern repeats for each of the remaining
        // eight keys, each with its own TypeToken.
        List<ManagmentSkills> getmanagmentskills = new Gson().fromJson(json2, type2);
        if (getmanagmentskills != null) {
            for (int i = 0; i < getmanagmentskills.size(); i++) {
                final ManagmentSkills managmentSkills = new ManagmentSkills(esc(getmanagmentskills.get(i).getManagmentskill()));
                managmentSkillss.add(managmentSkills);
            }
        }
        String json3 = TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", "");
        Type type3 = new TypeToken<List<Qualification>>() {
        }.getType();
        List<Qualification> getqualifications = new Gson().fromJson(json3, type3);
        if (getqualifications != null) {
            for (int i = 0; i < getqualifications.size(); i++) {
                // Qualification fields are degree, institute, start date and end date.
                final Qualification qualification = new Qualification(esc(getqualifications.get(i).getDegreeName()), esc(getqualifications.get(i).getInstituteName()), esc(getqualifications.get(i).getStartDate()), esc(getqualifications.get(i).getEndDate()));
                qualifications.add(qualification);
            }
        }
        String json4 = TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", "");
        Type type4 = new TypeToken<List<TechniqalSkills>>() {
        }.getType();
        List<TechniqalSkills> gettechnicalskills = new Gson().fromJson(json4, type4);
        if (gettechnicalskills != null) {
            for (int i = 0; i < gettechnicalskills.size(); i++) {
                // The percentage stays a string. The renderer later appends "%", so a stored "80"
                // is shown as 80%.
                final TechniqalSkills techniqalSkills = new TechniqalSkills(esc(gettechnicalskills.get(i).gettechniqalskill()), esc(gettechnicalskills.get(i).getSkillpercentage()));
                technicalskills.add(techniqalSkills);
            }
        }
        String json5 = TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", "");
        Type type5 = new TypeToken<List<Interests>>() {
        }.getType();
        List<Interests> getinterests = new Gson().fromJson(json5, type5);
        if (getinterests != null) {
            for (int i = 0; i < getinterests.size(); i++) {
                final Interests interests = new Interests(esc(getinterests.get(i).getinterestname()));
                interestsList.add(interests);
            }
        }
        String json6 = TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", "");
        Type type6 = new TypeToken<List<Projects>>() {
        }.getType();
        List<Projects> getProjects = new Gson().fromJson(json6, type6);
        if (getProjects != null) {
            for (int i = 0; i < getProjects.size(); i++) {
                // Projects keep name, description, start date, end date and URL, in that
                // constructor order.
                final Projects projects = new Projects(esc(getProjects.get(i).getProjectName()), esc(getProjects.get(i).getProjectDescription()), esc(getProjects.get(i).getStartDate()), esc(getProjects.get(i).getEndDate()), esc(getProjects.get(i).getProjectUrl()));
                projectsArrayList.add(projects);
            }
        }
        String json7 = TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", "");
        Type type7 = new TypeToken<List<Achievemnts>>() {
        }.getType();
        List<Achievemnts> getachi = new Gson().fromJson(json7, type7);
        if (getachi != null) {
            for (int i = 0; i < getachi.size(); i++) {
                // Achievements have a title, date, organisation and description; the date is shown
                // alone, not as a range.
                final Achievemnts achievemnts = new Achievemnts(esc(getachi.get(i).getAchiTitle()), esc(getachi.get(i).getAchiDate()), esc(getachi.get(i).getAchiOriginization()), esc(getachi.get(i).getAchiDesc()));
                achievemntsArrayList.add(achievemnts);
            }
        }
        String json8 = TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", "");
        Type type8 = new TypeToken<List<Languages>>() {
        }.getType();
        List<Languages> getLang = new Gson().fromJson(json8, type8);
        if (getLang != null) {
            for (int i = 0; i < getLang.size(); i++) {
                final Languages languages = new Languages(esc(getLang.get(i).getLanguage()), esc(getLang.get(i).getExperties()));
                languagesArrayList.add(languages);
            }
        }
        String json9 = TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", "");
        Type type9 = new TypeToken<List<Referance>>() {
        }.getType();
        List<Referance> getref = new Gson().fromJson(json9, type9);
        if (getref != null) {
            for (int i = 0; i < getref.size(); i++) {
                // References carry name, designation, phone, email and organisation, which are
                // printed in this same order below.
                final Referance referance = new Referance(esc(getref.get(i).getReferanceName()), esc(getref.get(i).getRaferanceDesignation()), esc(getref.get(i).getReferancePhone()),
                        esc(getref.get(i).getReferanceEmail()), esc(getref.get(i).getReferanceOrginization()));
                referanceArrayList.add(referance);
            }
        }
        // The page is built in a fixed order: header, objectives, projects, qualifications,
        // skills, experience, achievements, interests, personal information and references. Each
        // section is written only when it has content.
        StringBuilder sb = new StringBuilder();
        // Desktop mode is set before the page loads, so the wide viewport and desktop agent lay
        // out the résumé at page width rather than phone width.
        setDesktopMode(webView,true);
        // The head links the black variants of the resumeFour stylesheets from assets; the last
        // one applies only under print media. String.format is called with no arguments, so any
        // literal "%" added to such strings would have to be written "%%".
        sb.append(String.format("<!DOCTYPE html><html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><title>Resume Four</title><link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/resumeFour/css/reset.css\" /><link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/resumeFour/css/mainblack.css\" /><link rel=\"stylesheet\" href=\"file:///android_asset/resumeFour/css/stylesheet.css\" type=\"text/css\" charset=\"utf-8\" /><link rel=\"stylesheet\" href=\"file:///android_asset/resumeFour/css/progressbarblack.css\" type=\"text/css\" /><link rel=\"stylesheet\" href=\"file:///android_asset/resumeFour/css/printblack.css\" type=\"text/css\" media=\"print\" /></head><body><div id=\"container\"><div class=\"section sectiontop\">"));
        // The name heading is always written, even when the name is empty.
        sb.append(String.format("<h1>%s</h1>", name));
        sb.append(String.format("<ul>"));
        //Phone,email,ect Starts Here
        if (!email.isEmpty()) {
            sb.append(String.format("<li><span>E-mail:</span>%s</li>", email));
        }
        if (!web.isEmpty()) {
            sb.append(String.format("<li><span>Website:</span>%s</li>", web));
        }
        if (!phone.isEmpty()) {
            sb.append(String.format("<li><span>Phone:</span>%s</li>", phone));
        }
        if (!address.isEmpty()) {
            sb.append(String.format("<li style=\"width:250px;\"><span>Address:</span>%s</li>", address));
        }
        sb.append(String.format("</ul>"));
        sb.append(String.format("</div>"));
        //Phone,email,ect Ends Here
        //Objectives section here
        if (!objectives.isEmpty()) {
            // The inner format builds the h3 heading, and the outer one places it in the left
            // column with the objectives text in the right column.
            sb.append(String.format("<div class=\"section personal\"><div class=\"left\">%s</div><div class=\"right\"><p>%s</p></div></div>", String.format("<h3>%s</h3>", ObjectivesTitle), objectives));
        }
        //Projects section here
        if (projectsArrayList.size() != 0) {

            sb.append(String.format("<div class=\"section education\"><div class=\"left\">%s</div><div class=\"right\">", String.format("<h3>%s</h3>", ProjectsTitle)));
            for (Projects projects : projectsArrayList) {
                sb.append(String.format("<div class=\"row selection_education\"><h4>%s</h4>", projects.getProjectName()));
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
        //Qualifications section here
        if (qualifications.size() != 0) {
            sb.append(String.format("<div class=\"section education\"><div class=\"left\">%s</div><div class=\"right\">", String.format("<h3>%s</h3>", QualificationsTitle)));
            for (Qualification qualification : qualifications) {
                sb.append(String.format("<div class=\"row selection_education\"><h4>%s</h4>", qualification.getDegreeName()));
                if (!qualification.getInstituteName().isEmpty()) {
                    sb.append(String.format("<h5>%s</h5>", qualification.getInstituteName()));
                }
                if (!qualification.getStartDate().isEmpty()) {
                    sb.append(String.format("<a href=\"#\">%s - %s</a>", qualification.getStartDate(), qualification.getEndDate()));
                }
                sb.append(String.format("</div>"));
            }
            sb.append(String.format("</div></div>"));

        }
        //Skills section here
        if (technicalskills.size() != 0 || managmentSkillss.size()!=0 || languagesArrayList.size()!=0) {
            sb.append(String.format("<div class=\"section technical\"><div class=\"left\">%s</div><div class=\"right\">", "<h3>Skills</h3>"));
            if(technicalskills.size()!=0) {
                sb.append(String.format("<div class=\"selection_education\"><h4 class=\"tech_head\">Technical Skills</h4>%s", "<div class=\"col2\" style=\"margin-bottom: 10px;\">"));
                for (TechniqalSkills techniqalSkills : technicalskills) {
                    // The "%" is concatenated into the arguments, not the format string, so format
                    // does not treat it as a conversion. For skill "Java" with "80", this writes
                    // "Java (80%)" and a bar span of width 80%.
                    sb.append(String.format("<h4>%s (%s) </h4><div class=\"progress-bar blue\"><span style=\"width: %s\"></span></div>", techniqalSkills.gettechniqalskill(), techniqalSkills.getSkillpercentage() + "%", techniqalSkills.getSkillpercentage() + "%"));
                }
                // Closes the col2 wrapper and then the selection_education block opened above.
                sb.append(String.format("</div >%s", "</div >"));
            }
            if(managmentSkillss.size()!=0) {
                sb.append(String.format("<div class=\"selection_education top-marg\"><h4 class=\"tech_head\">Management Skills</h4>%s", "<div class=\"col2\" style=\"margin-bottom: 10px;\">"));
                for (ManagmentSkills skills : managmentSkillss) {
                    sb.append(String.format("<h4>%s</h4>", skills.getManagmentskill()));
                }
                sb.append(String.format("</div >%s", "</div >"));
            }
            if(languagesArrayList.size()!=0) {
                sb.append(String.format("<div class=\"selection_education top-marg\"><h4 class=\"tech_head\">Languages</h4>%s", "<div class=\"col2\" style=\"margin-bottom: 10px;\">"));
                for (Languages languages : languagesArrayList) {
                    sb.append(String.format("<h4>%s (%s)</h4>", languages.getLanguage(), languages.getExperties()));
                }
                sb.append(String.format("</div >%s", "</div >"));
            }
            // Closes the right column and the section div for the whole Skills block.
            sb.append(String.format("</div >%s", "</div>"));
        }

        //Experience section here
        if (experiences.size() != 0) {

            sb.append(String.format("<div class=\"section education\"><div class=\"left\">%s</div><div class=\"right\">", String.format("<h3>%s</h3>", ExperienceTitle)));
            for (Experience experience : experiences) {
                sb.append(String.format("<div class=\"row selection_education\"><h4>%s</h4>", experience.getDesignation()));
                if (!experience.getCompanyname().isEmpty()) {
                    sb.append(String.format("<h5>%s</h5>", experience.getCompanyname()));
                }
                if (!experience.getJobDescription().isEmpty()) {
                    sb.append(String.format("<p>%s</p>", experience.getJobDescription()));
                }
                if (!experience.getStartDate().isEmpty()) {
                    sb.append(String.format("<a href=\"#\">%s - %s</a>", experience.getStartDate(), experience.getEndDate()));
                }
                sb.append(String.format("</div>"));
            }
            sb.append(String.format("</div></div>"));
        }
        //Achievements section here
        if (achievemntsArrayList.size() != 0) {
            sb.append(String.format("<div class=\"section education\"><div class=\"left\">%s</div><div class=\"right\">", String.format("<h3>%s</h3>", AchievementsTitle)));
            for (Achievemnts achievemnts : achievemntsArrayList) {
                sb.append(String.format("<div class=\"row selection_education\"><h4>%s</h4>", achievemnts.getAchiTitle()));
                if (!achievemnts.getAchiOriginization().isEmpty()) {
                    sb.append(String.format("<h5>%s</h5>", achievemnts.getAchiOriginization()));
                }
                if (!achievemnts.getAchiDesc().isEmpty()) {
                    sb.append(String.format("<p>%s</p>", achievemnts.getAchiDesc()));
                }
                if (!achievemnts.getAchiDate().isEmpty()) {
                    sb.append(String.format("<a href=\"#\">%s</a>", achievemnts.getAchiDate()));
                }
                sb.append(String.format("</div>"));
            }
            sb.append(String.format("</div></div>"));
        }
        //Interests section here
        if (interestsList.size() != 0) {

            sb.append(String.format("<div class=\"section technical\"><div class=\"left\">%s</div><div class=\"right\">", String.format("<h3>%s</h3>", InterestsTitle)));
            sb.append(String.format( "<div class=\"selection_education\">%s","<div class=\"col2\" style=\"margin-bottom: 10px;\">"));
            for (Interests interest : interestsList) {
                sb.append(String.format("<h4>%s</h4>", interest.getinterestname()));
            }
            sb.append(String.format("</div >%s", "</div >"));
            sb.append(String.format("</div >%s", "</div>"));
        }
        //Personal Information section here
        if (!fName.isEmpty() || !dob.isEmpty() || !nic.isEmpty() || !nation.isEmpty() || !mstat.isEmpty() || !rel.isEmpty() ) {
            sb.append(String.format("<div class=\"section technical\"><div class=\"left\">%s</div><div class=\"right\">", String.format("<h3>%s</h3>", PersonalInfoTitle)));
            sb.append(String.format( "<div class=\"selection_education\">%s","<div class=\"col2\" style=\"margin-bottom: 10px;\">"));
            if(!fName.isEmpty()){
                sb.append(String.format("<p><span style=\"font-weight:bold;\">Father Name:</span> </br>%s</p>\n",fName));
            }
            if(!dob.isEmpty()){
                sb.append(String.format("<p><span style=\"font-weight:bold;\">Date Of Birth:</span> </br>%s</p>\n",dob));
            }
            if(!nic.isEmpty()){
                sb.append(String.format("<p><span style=\"font-weight:bold;\">CNIC:</span> </br>%s</p>\n",nic));
            }
            if(!nation.isEmpty()){
                sb.append(String.format("<p><span style=\"font-weight:bold;\">Nationality:</span> </br>%s</p>\n",nation));
            }
            if(!mstat.isEmpty()){
                sb.append(String.format("<p><span style=\"font-weight:bold;\">Marital Status:</span> </br>%s</p>\n",mstat));
            }
            if(!rel.isEmpty()){
                sb.append(String.format("<p><span style=\"font-weight:bold;\">Religion:</span> </br>%s</p>\n",rel));
            }
            sb.append(String.format("</div>%s", "</div>"));
            sb.append(String.format("</div>%s", "</div>"));
        }
        //Reference section here
        if (!TemplateCatagory.demand && referanceArrayList.size() != 0) {
            sb.append(String.format("<div class=\"section technical\"><div class=\"left\">%s</div><div class=\"right\">", String.format("<h3>%s</h3>", ReferenceTitle)));
            sb.append(String.format( "<div class=\"selection_education\" style=\"margin-bottom: 10px;\">"));
            for (Referance referance : referanceArrayList) {
                sb.append(String.format("<p><h3 style=\"font-weight: bold6;\">%s</h3>\n<p>%s</p>\n<p>%s</p><p>%s</p>\n<p>%s</p></p>", referance.getReferanceName(), referance.getRaferanceDesignation(), referance.getReferancePhone(), referance.getReferanceEmail(), referance.getReferanceOrginization()));
            }
            sb.append(String.format("</div>%s", "</div>"));
            sb.append(String.format("</div>"));

        }
        else if (TemplateCatagory.demand) {
            // The placeholder section uses the same title and wrappers as the list, so the layout
            // stays the same.
            sb.append(String.format("<div class=\"section technical\"><div class=\"left\">%s</div><div class=\"right\">", String.format("<h3>%s</h3>", ReferenceTitle)));
            sb.append(String.format( "<div class=\"selection_education\">%s","<div class=\"col2\" style=\"margin-bottom: 10px;\">"));
            sb.append(String.format("<p>Request On Demand\n</p>"));
            sb.append(String.format("</div>%s", "</div>"));
            sb.append(String.format("</div>%s", "</div>"));
        }
        // Closes the container div opened in the head string, and then the document.
        sb.append(String.format(" </div>\n" +
                "</body>\n" +
                "</html>"));
        webView.loadDataWithBaseURL
                ("file:///", sb.toString()
                        , "text/html", "utf-8", null);
    }

    /**
     * Slides each secondary button up from the main one by a growing dimension. The values are
     * negated, so positive dimensions move the buttons upward and stack them above the main
     * button.
     */
    private void showFABMenu() {
        isFABOpen = true;
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));
    }

    /**
     * A translation of 0 returns every button to its layout position, hidden under the main
     * button.
     */
    private void closeFABMenu() {
        isFABOpen = false;
        downloadfab.animate().translationY(0);
        emailfab.animate().translationY(0);
        sharefab.animate().translationY(0);
        videofab.animate().translationY(0);
    }

    /**
     * The first back press closes an open menu, and only a press with the menu closed leaves the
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
     * The banner is destroyed only when it was created, which happens only on the ad path.
     */
    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Returns true at once below API 23 and from API 33 on. On API 23 to 32 it checks
     * WRITE_EXTERNAL_STORAGE, and if that is missing it shows the request dialog with code 1 and
     * returns false, so the caller drops the current action.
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
     * The adaptive size is set before loadAd, because an AdView needs its size before its first
     * load.
     */
    private void loadBanner(AdView adView) {
        // Create an ad request.

        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad.

        adView.setAdSize(getAdSize());
        adView.loadAd(adRequest);
    }
    /**
     * Works out the banner width in dp as pixels divided by density, truncated. For example, 1080
     * px at density 2.75 gives 392.7, which becomes 392. That width feeds an anchored adaptive
     * size for the current orientation.
     */
    private AdSize getAdSize() {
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
     * Starts an asynchronous interstitial load. On success the ad goes into the static MainPage
     * field, where the show calls above find it; on failure the field is cleared, so those calls
     * skip showing and just request another.
     */
    private void InitWebViewAds(){

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,getString(R.string.interstial_id_webiew), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstialAd) {
                MainPage.interstial_id_webiew = interstialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                MainPage.interstial_id_webiew = null;
            }
        });
    }

}
