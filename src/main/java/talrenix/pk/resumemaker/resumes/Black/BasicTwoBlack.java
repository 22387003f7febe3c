/*
 * Builds and shows a resume page in the black variant of the second template from the user's saved
 * data, and lets the user save, email or share it. onCreate reads personal details and nine JSON
 * lists from shared preferences, escapes every value with esc, and appends HTML to one
 * StringBuilder. The page is loaded into a WebView switched to desktop mode. Section headings come
 * from a separate preferences file when the user has renamed them, and otherwise fall back to
 * fixed English titles. A floating button opens a small menu whose download, email and share
 * actions check storage permission and then hand the WebView to Downloadandshare. Unless the
 * stored int under "key" is 2, the screen also shows an adaptive banner and interstitials, keeping
 * the next interstitial in the static MainPage.interstial_id_webiew.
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

public class BasicTwoBlack extends AppCompatActivity {
    /**
     * The heading fields are static, so they are shared by every instance and keep their last
     * values between screens. onCreate assigns all eight each time before any HTML is built.
     */
    static String ObjectivesTitle;
    static String QualificationsTitle;
    static String InterestsTitle;
    static String ProjectsTitle;
    static String PersonalInfoTitle;
    static String ExperienceTitle;
    static String ReferenceTitle;
    static String AchievementsTitle;
    FloatingActionButton fab;
    private AdView mAdView;
    /**
     * Records whether the mini buttons are raised. The main button reads it to decide between
     * opening and closing, and onBackPressed reads it to decide whether back closes the menu or
     * leaves the screen.
     */
    boolean isFABOpen = false;
    FloatingActionButton downloadfab, videofab, emailfab, sharefab;
    /**
     * Holds one app-specific directory per storage volume. Only index 0, the primary volume, is
     * handed to the save, email and share helpers.
     */
    File[] directory;
    SharedPreferences sharedPreferences;
    /**
     * Ad switch read once in onCreate. When it equals 2, no banner or interstitial is loaded or
     * shown on this screen. The same value is also passed on to the email and share helpers.
     */
    int savedValue;
    android.webkit.WebView webView;
    Downloadandshare downloadandshare = new Downloadandshare();
    /**
     * Refers to this same activity. It lets the anonymous click listeners pass the activity to
     * Downloadandshare and to Toast without qualifying it.
     */
    Activity activity = this;

    //ArrayList
    private List<Experience> experiences = new ArrayList<>();
    /**
     * These lists start empty and are filled only in onCreate, with copies whose text fields have
     * already gone through esc. The HTML builder later reads from these copies and never from the
     * raw preference data.
     */
    private List<ManagmentSkills> managmentSkillss = new ArrayList<>();
    private List<TechniqalSkills> technicalskills = new ArrayList<>();
    private List<Qualification> qualifications = new ArrayList<>();
    private List<Interests> interestsList = new ArrayList<>();
    private List<Projects> projectsArrayList = new ArrayList<>();
    private List<Achievemnts> achievemntsArrayList = new ArrayList<>();
    private List<Languages> languagesArrayList = new ArrayList<>();
    private List<Referance> referanceArrayList = new ArrayList<>();


    /**
     * Switches the WebView between a desktop-style and the default rendering. When enabled, the
     * part of the user agent from the first "(" to the first ")" is replaced with a Linux desktop
     * token, so "Mozilla/5.0 (Linux; Android 13; wv) AppleWebKit" becomes "Mozilla/5.0 (X11; Linux
     * x86_64) AppleWebKit". Wide viewport and overview mode then lay the page out at desktop width
     * and scale it down to fit. The method ends with a reload.
     */
    public void setDesktopMode(android.webkit.WebView webView, boolean enabled) {

        String newUserAgent = webView.getSettings().getUserAgentString();
        if (enabled) {
            try {
                String ua = webView.getSettings().getUserAgentString();
                // If the user agent has no parentheses, indexOf returns -1 and substring throws.
                // The catch below then leaves newUserAgent as the unchanged original.
                String androidOSString = webView.getSettings().getUserAgentString().substring(ua.indexOf("("), ua.indexOf(")") + 1);
                newUserAgent = webView.getSettings().getUserAgentString().replace(androidOSString, "(X11; Linux x86_64)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Passing null to setUserAgentString restores the WebView's built-in default user
            // agent.
            newUserAgent = null;
        }

        webView.getSettings().setUserAgentString(newUserAgent);
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        // These three settings are applied the same way whether desktop mode is on or off.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.reload();
    }

    /**
     * Does all the setup and the whole page build in one pass. It wires the buttons and ads,
     * resolves the headings, loads and escapes the saved data, then emits the sections in a fixed
     * order: name and contacts, objective, qualifications, experience, skills, projects,
     * achievements, interests, personal details and references. The data lists are only added to
     * here, so each created activity renders its data once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_two);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        downloadfab = (FloatingActionButton) findViewById(R.id.downloadfab);
        emailfab = (FloatingActionButton) findViewById(R.id.emailfab);
        sharefab = (FloatingActionButton) findViewById(R.id.sharefab);
        videofab = (FloatingActionButton) findViewById(R.id.videofab);
        webView = (android.webkit.WebView) findViewById(R.id.webView);
        // Resolves the app-specific DCIM/ResumeMaker folder on each storage volume. The save and
        // share helpers write into the first one.
        directory = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DCIM+"/ResumeMaker/");
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Reads the ad switch with a default of 0. When the value has never been stored, ads are
        // therefore shown.
        savedValue = sharedPreferences.getInt("key", 0);
        if (savedValue != 2) {

            // Shows an interstitial that has already been loaded, if there is one. The shared
            // field is then cleared so the same ad is not shown twice, and a new load is started.
            // When nothing is cached, only the load runs, so there is a chance of an ad next time.
            if (MainPage.interstial_id_webiew != null) {
                MainPage.interstial_id_webiew.show(this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();
            } else {
                InitWebViewAds();
            }

            // The banner is created in code and placed inside the FrameLayout from the layout. Its
            // size is set later, in loadBanner.
            FrameLayout adContainerView = findViewById(R.id.adView);

            mAdView = new AdView(this);
            mAdView.setAdUnitId(BasicTwoBlack.this.getString(R.string.banner_id_webview));
            adContainerView.addView(mAdView);
            loadBanner(mAdView);
        }
        // Change Title Preference
        AppSettings.textchangeSharedPreferences = getSharedPreferences("textchangeprefs", MODE_PRIVATE);
        AppSettings.textchangeSharedPreferences.edit();
        // Each heading follows the same rule. A non-empty custom value from textchangeprefs is
        // escaped and used as is; otherwise a fixed default is used. For example, "Career Goal"
        // saved under objectiveschangetextPref gives the heading "Career Goal", and an unset key
        // gives "Objectives".
        String objectivespref = AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref","");
        if (!objectivespref.isEmpty()){
            ObjectivesTitle = esc(AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref",""));
        } else {
            ObjectivesTitle = "Objectives";
        }
        String qualpref = AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref","");
        if (!qualpref.isEmpty()){
            QualificationsTitle = esc(AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref",""));
        } else {
            QualificationsTitle = "Qualifications";
        }
        String intspref = AppSettings.textchangeSharedPreferences.getString("interestschangetextPref","");
        if (!intspref.isEmpty()){
            InterestsTitle = esc(AppSettings.textchangeSharedPreferences.getString("interestschangetextPref",""));
        } else {
            InterestsTitle = "Interests";
        }
        String projpref = AppSettings.textchangeSharedPreferences.getString("projectschangetextPref","");
        if (!projpref.isEmpty()){
            ProjectsTitle = esc(AppSettings.textchangeSharedPreferences.getString("projectschangetextPref",""));
        } else {
            ProjectsTitle = "Projects";
        }
        String peroolpref = AppSettings.textchangeSharedPreferences.getString("personalchangetextPref","");
        if (!peroolpref.isEmpty()){
            PersonalInfoTitle = esc(AppSettings.textchangeSharedPreferences.getString("personalchangetextPref",""));
        } else {
            PersonalInfoTitle = "Personal Information";
        }
        String expppref = AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref","");
        if (!expppref.isEmpty()){
            ExperienceTitle = esc(AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref",""));
        } else {
            ExperienceTitle = "Experience";
        }
        String refrpref = AppSettings.textchangeSharedPreferences.getString("referencechangetextPref","");
        if (!refrpref.isEmpty()){
            ReferenceTitle = esc(AppSettings.textchangeSharedPreferences.getString("referencechangetextPref",""));
        } else {
            ReferenceTitle = "References";
        }
        String achiipref = AppSettings.textchangeSharedPreferences.getString("achichangetextPref","");
        if (!achiipref.isEmpty()){
            AchievementsTitle = esc(AppSettings.textchangeSharedPreferences.getString("achichangetextPref",""));
        } else {
            AchievementsTitle = "Achievements";
        }
        // Toggles the mini button menu on each tap, using isFABOpen as the current state.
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

        // Tags the push-notification user with this template name, shows or preloads an
        // interstitial just as on opening, and then starts the print job. The print call comes
        // right after show and does not wait for the ad to be closed.
        downloadfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject tags = new JSONObject();
                try {
                    tags.put("BASICTWOBLACK", "BASICTWOBLACK");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                OneSignal.sendTags(tags);
                if (savedValue != 2) {

                    if (MainPage.interstial_id_webiew != null) {
                        MainPage.interstial_id_webiew.show(BasicTwoBlack.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();
                    } else {
                        InitWebViewAds();
                    }
                }
                // isStoragePermissionGranted may open the system permission prompt and return
                // false while it is pending. In that case only the toast appears, and the user has
                // to tap again after granting.
                if (isStoragePermissionGranted()) {
                    downloadandshare.createWebPrintJob(directory[0], activity, webView);
                } else {
                    Toast.makeText(BasicTwoBlack.this.activity, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Opens a fixed web address in whatever app handles ACTION_VIEW for it. No permission
        // check or ad is involved.
        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo"));
                startActivity(browserIntent);
            }
        });
        // EMAIL FAB
        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isStoragePermissionGranted()) {
                    // savedValue is passed along so the helper can apply the same ad switch.
                    downloadandshare.emailfab(directory[0], activity, webView, savedValue);
                } else {
                    Toast.makeText(BasicTwoBlack.this.activity, "Please Allow Storage Permission to Email Resume", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Share FAB
        sharefab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isStoragePermissionGranted()) {
                    downloadandshare.sharefab(directory[0], activity, webView, savedValue);
                } else {
                    Toast.makeText(BasicTwoBlack.this.activity, "Please Allow Storage Permission to Share Resume", Toast.LENGTH_LONG).show();
                }
            }
        });


        // The personal data file name comes from MainPage.PersonalInfoSharedPreferancekey. Every
        // single-value field defaults to "" and is escaped here, so each later isEmpty check tests
        // the escaped text.
        TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, MODE_PRIVATE);
        TemplateCatagory.personalInfoSharedPreferences.edit();
        String name = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nameKey", ""));
        String father = esc(TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey", ""));
        String dob = esc(TemplateCatagory.personalInfoSharedPreferences.getString("dobKey", ""));
        String address = esc(TemplateCatagory.personalInfoSharedPreferences.getString("addressKey", ""));
        String nationality = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey", ""));
        String nic = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nicKey", ""));
        String maritalstatus = esc(TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey", ""));
        String religion = esc(TemplateCatagory.personalInfoSharedPreferences.getString("religionKey", ""));
        String phone = esc(TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey", ""));
        String email = esc(TemplateCatagory.personalInfoSharedPreferences.getString("emailKey", ""));
        String website = esc(TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey", ""));
        String Objective = esc(TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey", ""));

        //ArrayList
        // Experience List
        Gson gson = new Gson();
        // Gson turns the stored JSON array into a list. A missing key gives "", for which Gson
        // returns null, so the null check leaves the section empty instead of failing.
        String json = TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", "");
        Type type = new TypeToken<List<Experience>>() {
        }.getType();
        List<Experience> experienceList = gson.fromJson(json, type);
        if (experienceList != null) {
            for (int i = 0; i < experienceList.size(); i++) {
                // Each entry is rebuilt through the constructor with all five fields escaped, so
                // the HTML below can insert them without any further handling.
                Experience myExp = new Experience(esc(experienceList.get(i).getCompanyname()), esc(experienceList.get(i).getDesignation()), esc(experienceList.get(i).getStartDate()), esc(experienceList.get(i).getEndDate()), esc(experienceList.get(i).getJobDescription()));
                experiences.add(myExp);
            }
        }


        Gson gson2 = new Gson();
        String json2 = TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", "");
        Type type2 = new TypeToken<List<ManagmentSkills>>() {
        }.getType();
        // Management skills use the same pattern: deserialize, skip when null, and copy each skill
        // name escaped.
        List<ManagmentSkills> managmentskillList = gson2.fromJson(json2, type2);
        if (managmentskillList != null) {
            for (int i = 0; i < managmentskillList.size(); i++) {
                ManagmentSkills myMSkills = new ManagmentSkills(esc(managmentskillList.get(i).getManagmentskill()));
                managmentSkillss.add(myMSkills);
            }
        }

        Gson gson3 = new Gson();
        String json3 = TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", "");
        Type type3 = new TypeToken<List<Qualification>>() {
        }.getType();
        List<Qualification> qulificationList = gson3.fromJson(json3, type3);
        if (qulificationList != null) {
            for (int i = 0; i < qulificationList.size(); i++) {
                // Qualifications keep degree, institute and both dates, each one escaped.
                Qualification myQuaList = new Qualification(esc(qulificationList.get(i).getDegreeName()), esc(qulificationList.get(i).getInstituteName()), esc(qulificationList.get(i).getStartDate()), esc(qulificationList.get(i).getEndDate()));
                qualifications.add(myQuaList);
            }
        }

        Gson gson4 = new Gson();
        String json4 = TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", "");
        Type type4 = new TypeToken<List<TechniqalSkills>>() {
        }.getType();
        List<TechniqalSkills> technicalskillList = gson4.fromJson(json4, type4);
        if (technicalskillList != null) {
            for (int i = 0; i < technicalskillList.size(); i++) {
                // Both the skill name and its percentage are escaped into the copy.
                TechniqalSkills myTSkills = new TechniqalSkills(esc(technicalskillList.get(i).gettechniqalskill()), esc(technicalskillList.get(i).getSkillpercentage()));
                technicalskills.add(myTSkills);
            }
        }

        Gson gson5 = new Gson();
        String json5 = TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", "");
        Type type5 = new TypeToken<List<Interests>>() {
        }.getType();
        List<Interests> intList = gson5.fromJson(json5, type5);
        if (intList != null) {
            for (int i = 0; i < intList.size(); i++) {
                // Each interest is stored as a single escaped name.
                Interests myInt = new Interests(esc(intList.get(i).getinterestname()));
                interestsList.add(myInt);
            }
        }

        Gson gson6 = new Gson();
        String json6 = TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", "");
        Type type6 = new TypeToken<List<Projects>>() {
        }.getType();
        List<Projects> projectList = gson6.fromJson(json6, type6);
        if (projectList != null) {
            for (int i = 0; i < projectList.size(); i++) {
                // Projects keep five escaped fields. The empty checks on URL and description below
                // work on these escaped strings.
                Projects myProjects = new Projects(esc(projectList.get(i).getProjectName()), esc(projectList.get(i).getProjectDescription()), esc(projectList.get(i).getStartDate()), esc(projectList.get(i).getEndDate()), esc(projectList.get(i).getProjectUrl()));
                projectsArrayList.add(myProjects);
            }
        }

        Gson gson7 = new Gson();
        String json7 = TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", "");
        Type type7 = new TypeToken<List<Achievemnts>>() {
        }.getType();
        List<Achievemnts> achievemntsList = gson7.fromJson(json7, type7);
        if (achievemntsList != null) {
            for (int i = 0; i < achievemntsList.size(); i++) {
                // Achievements keep title, date, organization and description, each escaped.
                Achievemnts myAchievemnts = new Achievemnts(esc(achievemntsList.get(i).getAchiTitle()), esc(achievemntsList.get(i).getAchiDate()), esc(achievemntsList.get(i).getAchiOriginization()), esc(achievemntsList.get(i).getAchiDesc()));
                achievemntsArrayList.add(myAchievemnts);
            }
        }

        Gson gson8 = new Gson();
        String json8 = TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", "");
        Type type8 = new TypeToken<List<Languages>>() {
        }.getType();
        List<Languages> languagesList = gson8.fromJson(json8, type8);
        if (languagesList != null) {
            for (int i = 0; i < languagesList.size(); i++) {
                // Languages keep the language and its expertise, each escaped.
                Languages myLanguages = new Languages(esc(languagesList.get(i).getLanguage()), esc(languagesList.get(i).getExperties()));
                languagesArrayList.add(myLanguages);
            }
        }

        Gson gson9 = new Gson();
        String json9 = TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", "");
        Type type9 = new TypeToken<List<Referance>>() {
        }.getType();
        List<Referance> referanceList = gson9.fromJson(json9, type9);
        if (referanceList != null) {
            for (int i = 0; i < referanceList.size(); i++) {
                // References keep name, designation, phone, email and organization, each escaped.
                Referance referance = new Referance(esc(referanceList.get(i).getReferanceName()), esc(referanceList.get(i).getRaferanceDesignation()), esc(referanceList.get(i).getReferancePhone()), esc(referanceList.get(i).getReferanceEmail()), esc(referanceList.get(i).getReferanceOrginization()));
                referanceArrayList.add(referance);
            }
        }

        // Collects the whole HTML document. The opening tags it receives first leave the paper and
        // paper-mid divs and the first entry div open; the closing append at the end depends on
        // that.
        StringBuilder stringBuilder = new StringBuilder();
        //HTML ENTRY
        setDesktopMode(webView, true);
        // The head links the stylesheet from the app's assets by absolute file URL. The body opens
        // paper, paper-mid and the first entry div, which holds the name block.
        stringBuilder.append(String.format("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n" +
                "<html xmlns=\"http://www.w3.org/1999/xhtml\">\n" +
                "<head>\n" +
                "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />\n" +
                "<title>Resume</title>\n" +
                "<link type=\"text/css\" rel=\"stylesheet\" href=\"file:///android_asset/resumeTwo/black.css\" />\n" +
                "\n" +
                "<!--[if IE 7]>\n" +
                "<link href=\"css/ie7.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                "<![endif]-->\n" +
                "<!--[if IE 6]>\n" +
                "<link href=\"css/ie6.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                "<![endif]-->\n" +
                "</head><body><div id=\"paper\"><div class=\"paper-top\"></div><div id=\"paper-mid\"><div class=\"entry\">"));


        //CV NAME
        try {

            // Opens the name block and a list. The contact items are appended to this list, and it
            // is closed after the website item.
            stringBuilder.append(String.format("<div class=\"self\">\n" +
                    "<h1 class=\"name\">%s<br /></h1>\n" +
                    "<ul>", name));
        } catch (
                IndexOutOfBoundsException e) {
            Log.d("exception", e.getMessage());
        }

        // Address and website are optional rows. Email and phone are always written, even when
        // they are empty strings.
        if (!address.isEmpty()) {
            stringBuilder.append(String.format(
                    "<li class=\"ad\"><img src=\"file:///android_asset/resumeTwo/images/icn-ad.gif\"><span style=\"margin-left:4px;\">%s</span></li>\n",address));
        }
        stringBuilder.append(String.format(
                "<li class=\"mail\"><img src=\"file:///android_asset/resumeTwo/images/icn-mail.gif\"><span style=\"margin-left:4px;\">%s</span></li>\n" +
                        "<li class=\"tel\"><img src=\"file:///android_asset/resumeTwo/images/icn-tel.gif\"><span style=\"margin-left:4px;\">%s</span></li>\n",email, phone));

        if (!website.isEmpty()) {
            stringBuilder.append(String.format("<li class=\"web\"><img src=\"file:///android_asset/resumeTwo/images/icn-web.gif\"><span style=\"margin-left:4px;\">%s</span></li>\n",website));
        }
        stringBuilder.append(String.format("</ul></div>"));
        // Closes the first entry div opened in the header, which ends the name block.
        stringBuilder.append(String.format("</div>"));

        //CV OBJECTIVE
        if (!Objective.isEmpty()) {
            // The objective entry appears only when objective text was saved, with the resolved
            // heading above it.
            stringBuilder.append(String.format("<div class=\"entry\"><h2>%s</h2><p>%s</p></div>", ObjectivesTitle,Objective ));
        }

        //QULALIFICATION
        if (qualifications.size() != 0) {
            // Each qualification shows the date range as a subheading, then the institute, then
            // the degree in italics. For example, start "2015" and end "2019" give "2015 - 2019".
            stringBuilder.append((String.format("<div class=\"entry\"><h2>%s</h2>", QualificationsTitle)));
            for (Qualification qulificationList1 : qualifications) {
                stringBuilder.append(String.format("<div class=\"content\"><h3>%s - %s</h3><p>%s<br /><em>%s</em></p></div>",qulificationList1.getStartDate(),qulificationList1.getEndDate(),qulificationList1.getInstituteName(), qulificationList1.getDegreeName()));

            }
            stringBuilder.append(String.format("</div>\n"));
        }

        //Experience
        if (experiences.size() != 0) {
            stringBuilder.append((String.format("<div class=\"entry\"><h2>%s</h2>", ExperienceTitle)));
            for (Experience experienceList1 : experiences) {
                // Each experience uses the same layout as qualifications with company and
                // designation. A bullet with the job description is added only when the
                // description is non-empty, and the content div is closed after it.
                stringBuilder.append(String.format("<div class=\"content\"><h3>%s - %s</h3><p>%s<br /><em>%s</em></p>", experienceList1.getStartDate(), experienceList1.getEndDate(), experienceList1.getCompanyname(), experienceList1.getDesignation()));
                if (!experienceList1.getJobDescription().isEmpty()) {
                    stringBuilder.append(String.format("<ul class=\"info\"><li>%s</li></ul>", experienceList1.getJobDescription()));
                }
                stringBuilder.append(String.format("</div>"));
            }
            stringBuilder.append(String.format("</div>"));
        }

        // Skills Section
        if (technicalskills.size() != 0 || managmentSkillss.size() != 0 || languagesArrayList.size() != 0) {
            stringBuilder.append((String.format("<div class=\"entry\"><h2>SKILLS</h2>")));

            //Technical Skills
            if (technicalskills.size() != 0) {
                stringBuilder.append(String.format("<div class=\"content\"><h3>Technical Skills</h3><ul class=\"skills\">"));
                // Only the skill name is written. Every item becomes a list entry of the skills
                // class.
                for (TechniqalSkills technicalskillList1 : technicalskills) {
                    stringBuilder.append(String.format("<li>%s</li>\n",technicalskillList1.gettechniqalskill()));
                }
                stringBuilder.append(String.format("</ul></div>"));
            }

            // Managment Skills
            if (managmentSkillss.size() != 0) {
                stringBuilder.append(String.format("<div class=\"content\"><h3>Management Skills</h3><ul class=\"skills\">"));
                for (ManagmentSkills managmentskillList1 : managmentSkillss) {
                    stringBuilder.append(String.format("<li>%s</li>\n",managmentskillList1.getManagmentskill()));
                }
                stringBuilder.append(String.format("</ul></div>"));
            }

            // Languages
            if (languagesArrayList.size() != 0) {
                stringBuilder.append(String.format("<div class=\"content\"><h3>Languages</h3><ul class=\"skills\">"));
                for (Languages langList1 : languagesArrayList) {
                    stringBuilder.append(String.format("<li>%s</li>\n",langList1.getLanguage()));
                }
                stringBuilder.append(String.format("</ul></div>"));
            }
            stringBuilder.append(String.format("</div>"));
        }


        //CV Projects
        if (projectsArrayList.size() != 0) {
            // Each project shows its date range, then the name, an optional italic URL and an
            // optional description bullet. The paragraph closes before the bullet, so the list is
            // not nested inside it.
            stringBuilder.append((String.format("<div class=\"entry\"><h2>%s</h2>", ProjectsTitle)));

            for (Projects projectPojoList1 : projectsArrayList) {
                stringBuilder.append(String.format("<div class=\"content\"><h3>%s - %s</h3><p>%s<br />",projectPojoList1.getStartDate(), projectPojoList1.getEndDate(), projectPojoList1.getProjectName()));
                if (!projectPojoList1.getProjectUrl().isEmpty()) {
                    stringBuilder.append(String.format("<em>%s</em>",projectPojoList1.getProjectUrl()));
                }
                stringBuilder.append(String.format("</p>"));
                if (!projectPojoList1.getProjectDescription().isEmpty()) {
                    stringBuilder.append(String.format("<ul class=\"info\"><li>%s</li></ul>", projectPojoList1.getProjectDescription()));

                }
                stringBuilder.append(String.format("</div>"));
            }
            stringBuilder.append(String.format("</div>"));
        }

        // Achievements
        if (achievemntsArrayList.size() != 0) {
            stringBuilder.append((String.format("<div class=\"entry\"><h2>%s</h2>", AchievementsTitle)));

            for (Achievemnts achievemntsList1 : achievemntsArrayList) {
                // Achievements use the date as the subheading, followed by the title and the
                // organization in italics, with an optional description bullet.
                stringBuilder.append(String.format("<div class=\"content\"><h3>%s</h3><p>%s<br /><em>%s</em></p>", achievemntsList1.getAchiDate(), achievemntsList1.getAchiTitle(), achievemntsList1.getAchiOriginization()));
                if (!achievemntsList1.getAchiDesc().isEmpty()) {
                    stringBuilder.append(String.format("<ul class=\"info\"><li>%s</li></ul>", achievemntsList1.getAchiDesc()));
                }
                stringBuilder.append(String.format("</div>"));
            }
            stringBuilder.append(String.format("</div>"));
        }

        //Interest

        if (interestsList.size() != 0) {
            // All interests are written as one skills-class list inside a single content block.
            stringBuilder.append((String.format("<div class=\"entry\"><h2>%s</h2>", InterestsTitle)));
            if (interestsList.size() != 0) {
                stringBuilder.append(String.format("<div class=\"content\"><ul class=\"skills\">"));
                for (Interests intListt1 : interestsList) {
                    stringBuilder.append(String.format("<li>%s</li>\n",intListt1.getinterestname()));
                }
                stringBuilder.append(String.format("</ul></div>"));
            }
            stringBuilder.append(String.format("</div>"));
        }

        // Personal Information CV
        if (!father.isEmpty() || !dob.isEmpty() || !nic.isEmpty() || !nationality.isEmpty() || !maritalstatus.isEmpty() || !religion.isEmpty()) {
            // Heading
            stringBuilder.append((String.format("<div class=\"entry\"><h2 style=\"line-height: 1;\">%s</h2>", PersonalInfoTitle)));

            //Paragraph Content
            stringBuilder.append(String.format("<div class=\"content\"><div class=\"personaldiv\"></div><ul class=\"personalinfo\">"));
            // The personal details entry is written only when at least one of six fields is set,
            // and each row only when its own field is non-empty. Name, address, phone, email and
            // website are not repeated here, because the name block already shows them.
            if (!father.isEmpty()) {
                stringBuilder.append(String.format("<li><span style=\"font-weight:bold;\">Father Name:</span> </br>%s</li>\n", father));
            }
            if (!dob.isEmpty()) {
                stringBuilder.append(String.format("<li><span style=\"font-weight:bold;\">Date Of Birth:</span> </br>%s</li>\n", dob));
            }
            if (!nic.isEmpty()) {
                stringBuilder.append(String.format("<li><span style=\"font-weight:bold;\">CNIC:</span> </br>%s</li>\n", nic));
            }
            if (!nationality.isEmpty()) {
                stringBuilder.append(String.format("<li><span style=\"font-weight:bold;\">Nationality:</span> </br>%s</li>\n", nationality));
            }
            if (!maritalstatus.isEmpty()) {
                stringBuilder.append(String.format("<li><span style=\"font-weight:bold;\">Marital Status:</span> </br>%s</li>\n", maritalstatus));
            }
            if (!religion.isEmpty()) {
                stringBuilder.append(String.format("<li><span style=\"font-weight:bold;\">Religion:</span> </br>%s</li>\n", religion));
            }
            stringBuilder.append(String.format("</ul></div>"));

            //Entry Closing TAG
            stringBuilder.append(String.format("</div>"));
        }

        // Refernance Section
        if (TemplateCatagory.demand || referanceArrayList.size() != 0) {
            // When TemplateCatagory.demand is true, the references heading appears even with no
            // saved references, and its body is the fixed "Request On Demand" note instead of the
            // list. When it is false, the heading and list appear only if references exist. For
            // example, demand false with 0 references writes nothing, and demand true with 3
            // references writes the heading and the note only.
            stringBuilder.append((String.format("<div class=\"entry\"><h2 style=\"line-height: 1;\">%s</h2>", ReferenceTitle)));
        }
        if (!TemplateCatagory.demand) {
            for (Referance referance : referanceArrayList) {

                // Each reference is written as a name subheading followed by one paragraph per
                // remaining field, in the order designation, phone, email, organization.
                stringBuilder.append(String.format("<div class=\"content\"><h3>%s</h3>\n<p>%s</p>\n<p>%s</p><p>%s</p>\n<p>%s</p></div>", referance.getReferanceName(), referance.getRaferanceDesignation(), referance.getReferancePhone(), referance.getReferanceEmail(), referance.getReferanceOrginization()));

            }
        } else if (TemplateCatagory.demand) {
            stringBuilder.append(String.format("<div><p>Request On Demand</p>\n</div>"));
        }

        // Uses the same condition as the opening append above, so a closing div is added exactly
        // when the entry div was opened.
        if (TemplateCatagory.demand || referanceArrayList.size() != 0) {
            stringBuilder.append(String.format("</div>\n"));
        }

//Closing TAG
        stringBuilder.append(String.format("</div>\n" +
                "<div class=\"paper-bottom\">" +
                "</div>" +
                "</div>\n" +
                "</body>\n" +
                "</html>"));
        // Loads the built page directly from the string. The asset links above are absolute; the
        // file base URL is what lets the page load local files.
        webView.loadDataWithBaseURL("file:///", stringBuilder.toString(), "text/html", "utf-8", null);

    }

    /**
     * Raises each mini button by a growing distance so they stack above the main button, since a
     * negative Y translation moves a view up. Closing sets them back to 0.
     */
    private void showFABMenu() {
        isFABOpen = true;
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));
    }

    private void closeFABMenu() {
        isFABOpen = false;
        downloadfab.animate().translationY(0);
        emailfab.animate().translationY(0);
        sharefab.animate().translationY(0);
        videofab.animate().translationY(0);
    }

    /**
     * While the menu is open, back only closes it. A second press then leaves the screen.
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
     * The banner is destroyed only when it exists. It stays null when ads were switched off by
     * savedValue being 2.
     */
    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();

    }

    /**
     * The runtime check runs only from API 23 up to, but not including, API 33. On all other
     * versions the method returns true without asking. When the permission is missing, it starts a
     * request with code 1 and returns false right away.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted", "Permission is granted");
                return true;
            } else {

                Log.v("Revoked", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation, and the app folder needs none from sdk 33
            Log.v("Granted", "Permission is granted");
            return true;
        }
    }

    /**
     * The adaptive size has to be set on the AdView before loadAd is called.
     */
    private void loadBanner(AdView ad_view_id) {
        AdRequest adRequest = new AdRequest.Builder().build();
        ad_view_id.setAdSize(getAdSize());
        ad_view_id.loadAd(adRequest);
    }

    /**
     * Converts the window width from pixels to density-independent units for the adaptive banner.
     * For example, 1080 pixels at density 2.75 gives 392.7, which the int cast truncates to 392.
     */
    private AdSize getAdSize() {
        Display display = BasicTwoBlack.this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(BasicTwoBlack.this, adWidth);
    }

    /**
     * Starts an asynchronous interstitial load. On success the ad is stored in the static MainPage
     * field, where the next open or download on this or another screen finds it. On failure the
     * field is cleared, so callers only show an ad when it is not null.
     */
    private void InitWebViewAds() {
        AdRequest adRequest1 = new AdRequest.Builder().build();
        InterstitialAd.load(BasicTwoBlack.this, BasicTwoBlack.this.getString(R.string.interstial_id_webiew), adRequest1,
                new InterstitialAdLoadCallback() {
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
