/*
 * Builds a one-page resume for the Jobify template as HTML and shows it in a WebView, with a
 * floating button menu to save, email or share it. onCreate runs the whole flow in order: it sends
 * a OneSignal tag, sets up ads when the stored "key" value is not 2, and reads the section title
 * overrides and the personal details. It then decodes the stored JSON lists, escapes them and
 * appends markup for the profile, contact, experience, skills and qualifications sections to one
 * StringBuilder. The shared static MainPage.interstial_id_webiew holds a preloaded interstitial:
 * it is shown at most once per load, cleared, and then refilled by InitWebViewAds.
 */
package talrenix.pk.resumemaker.resumes.Jobify;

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
 * Activity that renders the Jobify template; all rendering happens once in onCreate, and the
 * button handlers reuse the webView content and the directory resolved there.
 */
public class jobify extends Activity {
    /**
     * The main fab toggles the other four buttons, which slide out above it; see showFABMenu.
     */
    FloatingActionButton fab, downloadfab, emailfab, sharefab, videofab;
    WebView webView;
    /**
     * Tracks whether the button menu is expanded; onBackPressed and the fab handler both read it.
     */
    boolean isFABOpen = false;
    Downloadandshare downloadandshare = new Downloadandshare();
    Activity activity = jobify.this;
    /**
     * External files directories for DCIM/ResumeMaker/; the print, email and share calls use only
     * the first entry, the primary storage location.
     */
    File[] directory;
    // Counter limiting how many entries of each section are rendered
    int i = 0;
    /**
     * Filled in onCreate from the JSON stored in the personal info preferences, with text fields
     * escaped as they are copied.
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

    private AdView mAdView;
    /**
     * Section headings, static so every instance shares them; each one is replaced in onCreate by
     * a non-empty stored override or otherwise set to its default English label.
     */
    static String ObjectivesTitle, QualificationsTitle, InterestsTitle, ProjectsTitle, PersonalInfoTitle, ExperienceTitle, AchievementsTitle, ReferenceTitle;
    SharedPreferences sharedPreferences;
    /**
     * Switches the WebView between a desktop-style and a default layout; the page is built in
     * onCreate right after this is turned on, so the template's fixed-width CSS is shown in full
     * and can be zoomed.
     */
    public void setDesktopMode(WebView wv, boolean enabled) {
        String newUserAgent = wv.getSettings().getUserAgentString();
        if (enabled) {
            try {
                String ua = wv.getSettings().getUserAgentString();
                // Cuts the first parenthesised platform segment from the user agent, e.g.
                // "Mozilla/5.0 (Linux; Android 10; X) AppleWebKit" becomes "Mozilla/5.0 (X11;
                // Linux x86_64) AppleWebKit". If "(" or ")" is missing, substring throws, the
                // catch logs it, and the original agent string is kept.
                String androidOSString = wv.getSettings().getUserAgentString().substring(ua.indexOf("("), ua.indexOf(")") + 1);
                newUserAgent = wv.getSettings().getUserAgentString().replace(androidOSString, "(X11; Linux x86_64)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A null user agent makes WebView go back to its built-in default string.
            newUserAgent = null; //Default value
        }
        wv.getSettings().setUserAgentString(newUserAgent);
        wv.getSettings().setUseWideViewPort(enabled);
        wv.getSettings().setLoadWithOverviewMode(enabled);
        wv.getSettings().setDomStorageEnabled(true);
        wv.getSettings().setAllowContentAccess(true);
        wv.getSettings().setAllowFileAccess(true);
        wv.getSettings().setBuiltInZoomControls(true);
        wv.getSettings().setDisplayZoomControls(false);
        wv.setInitialScale(-50);
        wv.reload();
    }
    /**
     * Read once in onCreate; any value other than 2, including the default 0, turns on the banner
     * and interstitial ads, and it is also passed to the email and share helpers.
     */
    int savedValue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_resume_one);
        directory = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DCIM + "/ResumeMaker/");
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        savedValue = sharedPreferences.getInt("key", 0);


        // Tags this device in OneSignal with a single key/value pair; a JSONException from put
        // only logs, and the empty object is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PASSION","PASSION");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OneSignal.sendTags(jsonObject);

        // Ads are set up only when savedValue is not 2; if so, mAdView stays null and onDestroy
        // skips it.
        if (savedValue != 2) {
            if (MainPage.interstial_id_webiew != null) {
                // A preloaded interstitial is shown once and the shared reference is cleared so
                // the same ad is never shown twice; InitWebViewAds then starts loading the next
                // one into the same static field.
                MainPage.interstial_id_webiew.show(jobify.this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();
            } else {
                InitWebViewAds();
            }
            // The banner is created in code and added to the adView container, then sized to the
            // screen width by loadBanner before loading.
            FrameLayout adContainerView= findViewById(R.id.adView);
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banner_id_webview));
            adContainerView.addView(mAdView);
            loadBanner(mAdView);
        }




        fab = (FloatingActionButton) findViewById(R.id.fab);
        downloadfab = (FloatingActionButton) findViewById(R.id.downloadfab);
        emailfab = (FloatingActionButton) findViewById(R.id.emailfab);
        sharefab = (FloatingActionButton) findViewById(R.id.sharefab);
        videofab = (FloatingActionButton) findViewById(R.id.videofab);
        webView = findViewById(R.id.webView);

        AppSettings.textchangeSharedPreferences = this.getSharedPreferences("textchangeprefs", Context.MODE_PRIVATE);
        AppSettings.textchangeSharedPreferences.edit();

        // Each heading follows the same rule: an empty or missing preference falls back to the
        // default label. The objectives, qualifications and experience overrides go through esc;
        // the others are used as read.
        if(!AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref","").isEmpty())
        {
            ObjectivesTitle = esc(AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref",""));
        }
        else
        {
            ObjectivesTitle = "Objectives";
        }
        if(!AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref","").isEmpty())
        {
            QualificationsTitle = esc(AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref",""));
        }
        else
        {
            QualificationsTitle = "Qualifications";
        }
        if(!AppSettings.textchangeSharedPreferences.getString("interestschangetextPref","").isEmpty())
        {
            InterestsTitle = AppSettings.textchangeSharedPreferences.getString("interestschangetextPref","");
        }
        else
        {
            InterestsTitle = "Interests";
        }
        if(!AppSettings.textchangeSharedPreferences.getString("projectschangetextPref","").isEmpty())
        {
            ProjectsTitle = AppSettings.textchangeSharedPreferences.getString("projectschangetextPref","");
        }
        else
        {
            ProjectsTitle = "Projects";
        }
        if(!AppSettings.textchangeSharedPreferences.getString("personalchangetextPref","").isEmpty())
        {
            PersonalInfoTitle = AppSettings.textchangeSharedPreferences.getString("personalchangetextPref","");
        }
        else
        {
            PersonalInfoTitle = "Personal Information";
        }
        if(!AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref","").isEmpty())
        {
            ExperienceTitle = esc(AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref",""));
        }
        else
        {
            ExperienceTitle = "Experience";
        }
        if(!AppSettings.textchangeSharedPreferences.getString("referencechangetextPref","").isEmpty())
        {
            ReferenceTitle = AppSettings.textchangeSharedPreferences.getString("referencechangetextPref","");
        }
        else
        {
            ReferenceTitle = "References";
        }
        if(!AppSettings.textchangeSharedPreferences.getString("achichangetextPref","").isEmpty())
        {
            AchievementsTitle = AppSettings.textchangeSharedPreferences.getString("achichangetextPref","");
        }
        else
        {
            AchievementsTitle = "Achievements";
        }




        // Tapping the main button toggles the menu, so a second tap collapses what the first tap
        // opened.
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
            public void onClick(View v) {
                // Before saving, the same interstitial sequence as in onCreate runs: the ad is
                // shown if one is loaded, then the next load starts.
                if (savedValue != 2) {
                    if (MainPage.interstial_id_webiew != null) {
                        MainPage.interstial_id_webiew.show(jobify.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();
                    } else {
                        InitWebViewAds();
                    }
                }

                // The save runs only when isStoragePermissionGranted returns true. On API 23 to 28
                // the first tap only triggers the permission prompt and shows the toast, so the
                // user has to tap again after granting.
                if (isStoragePermissionGranted()) {
                    // Prints the WebView's current page into the primary DCIM/ResumeMaker folder
                    // through the Downloadandshare helper.
                    downloadandshare.createWebPrintJob(directory[0], activity, webView);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();
                }

            }
        });

        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo")));
            }
        });

        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStoragePermissionGranted()) {
                    // Email and share hand the same folder, WebView and savedValue to the helper,
                    // and they go through the same permission gate as download but show no
                    // interstitial.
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


        // Personal details and every section list come from this one preferences file, whose name
        // is held in MainPage.PersonalInfoSharedPreferancekey.
        TemplateCatagory.personalInfoSharedPreferences = this.getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, Context.MODE_PRIVATE);
        TemplateCatagory.personalInfoSharedPreferences.edit();

        // Values that go into the HTML are passed through esc, so user text is placed into the
        // markup through the escaping helper rather than as raw markup.
        String name = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nameKey",""));
        TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey","");
        TemplateCatagory.personalInfoSharedPreferences.getString("dobKey","");
        String address = esc(TemplateCatagory.personalInfoSharedPreferences.getString("addressKey",""));
        TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey","");
        TemplateCatagory.personalInfoSharedPreferences.getString("nicKey","");
        TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey","");
        TemplateCatagory.personalInfoSharedPreferences.getString("religionKey","");
        String phone = esc(TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey",""));
        String email = esc(TemplateCatagory.personalInfoSharedPreferences.getString("emailKey",""));
        String webiste = esc(TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey",""));
        String objective = esc(TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey",""));







        List<Experience> experiencesList;
        Gson gsonExperience = new Gson();
        // Gson returns null for an empty string, so a missing key gives a null list, and the null
        // check below skips that section. Malformed JSON throws and is not caught here.
        String jsonExperience = TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey","");
        Type typeExperience = new TypeToken<List<Experience>>(){}.getType();
        experiencesList = gsonExperience.fromJson(jsonExperience, typeExperience);
        if(experiencesList!=null) {
            for (int i = 0; i < experiencesList.size(); i++) {

                // Every field except the job description is escaped now. The description is
                // escaped later, after it is cut to 120 characters, so the cut cannot split an
                // escape sequence such as "&amp;".
                Experience experience = new Experience(esc(experiencesList.get(i).getCompanyname()), esc(experiencesList.get(i).getDesignation()), esc(experiencesList.get(i).getStartDate()), esc(experiencesList.get(i).getEndDate()), experiencesList.get(i).getJobDescription());

                experiences.add(experience);
            }
        }

        List<ManagmentSkills> ManagmentSkillsList;
        Gson gsonManagmentSkills = new Gson();
        String jsonManagmentSkills = TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey","");
        Type typeManagmentSkills = new TypeToken<List<ManagmentSkills>>(){}.getType();
        ManagmentSkillsList = gsonManagmentSkills.fromJson(jsonManagmentSkills, typeManagmentSkills);
        if(ManagmentSkillsList!=null) {
            for (int i = 0; i < ManagmentSkillsList.size(); i++) {
                ManagmentSkills managmentSkills = new ManagmentSkills(esc(ManagmentSkillsList.get(i).getManagmentskill()));
                managmentSkillss.add(managmentSkills);
            }
        }

        List<Qualification> qualificationArrayList;
        Gson gsonQualification = new Gson();
        String jsonQualification = TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey","");
        Type typeQualification = new TypeToken<List<Qualification>>(){}.getType();
        qualificationArrayList = gsonQualification.fromJson(jsonQualification, typeQualification);
        if(qualificationArrayList!=null) {
            for (int i = 0; i < qualificationArrayList.size(); i++) {
                Qualification qualification = new Qualification(esc(qualificationArrayList.get(i).getDegreeName()), esc(qualificationArrayList.get(i).getInstituteName()), esc(qualificationArrayList.get(i).getStartDate()), esc(qualificationArrayList.get(i).getEndDate()));
                qualifications.add(qualification);
            }
        }


        List<TechniqalSkills> techniqalSkillsList;
        Gson gsontechniqalSkills = new Gson();
        String jsontechniqalSkills = TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey","");
        Type typetechniqalSkills = new TypeToken<List<TechniqalSkills>>(){}.getType();
        techniqalSkillsList = gsontechniqalSkills.fromJson(jsontechniqalSkills, typetechniqalSkills);
        if(techniqalSkillsList!=null) {
            for (int i = 0; i < techniqalSkillsList.size(); i++) {
                // Both the skill name and its percentage are escaped; the percentage later becomes
                // the value attribute of a progress bar.
                TechniqalSkills qualification = new TechniqalSkills(esc(techniqalSkillsList.get(i).gettechniqalskill()), esc(techniqalSkillsList.get(i).getSkillpercentage()));
                technicalskills.add(qualification);
            }
        }


        List<Interests> interestsArrayList;
        Gson gsonInterests = new Gson();
        String jsonInterests = TemplateCatagory.personalInfoSharedPreferences.getString("interestKey","");
        Type typeInterests = new TypeToken<List<Interests>>(){}.getType();
        interestsArrayList = gsonInterests.fromJson(jsonInterests, typeInterests);
        if(interestsArrayList!=null) {
            for (int i = 0; i < interestsArrayList.size(); i++) {
                Interests interests = new Interests(interestsArrayList.get(i).getinterestname());
                interestsList.add(interests);
            }
        }


        List<Projects> projectsList;
        Gson gsonProjects = new Gson();
        String jsonProjects = TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey","");
        Type typeProjects = new TypeToken<List<Projects>>(){}.getType();
        projectsList = gsonProjects.fromJson(jsonProjects, typeProjects);
        if(projectsList!=null) {
            for (int i = 0; i < projectsList.size(); i++) {
                Projects projects = new Projects(projectsList.get(i).getProjectName(), projectsList.get(i).getProjectDescription(), projectsList.get(i).getStartDate(), projectsList.get(i).getEndDate(), projectsList.get(i).getProjectUrl());

                projectsArrayList.add(projects);
            }
        }


        List<Achievemnts> achievemntsList;
        Gson gsonAchievemnts = new Gson();
        String jsonAchievemnts = TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey","");
        Type typeAchievemnts = new TypeToken<List<Achievemnts>>(){}.getType();
        achievemntsList = gsonAchievemnts.fromJson(jsonAchievemnts, typeAchievemnts);
        if(achievemntsList!=null) {
            for (int i = 0; i < achievemntsList.size(); i++) {
                Achievemnts achievemnts = new Achievemnts(achievemntsList.get(i).getAchiTitle(), achievemntsList.get(i).getAchiDate(), achievemntsList.get(i).getAchiOriginization(), achievemntsList.get(i).getAchiDesc());

                achievemntsArrayList.add(achievemnts);
            }
        }



        List<Languages> languagesList;
        Gson gsonLanguage = new Gson();
        String jsonLanguage = TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey","");
        Type typeLanguage = new TypeToken<List<Languages>>(){}.getType();
        languagesList = gsonLanguage.fromJson(jsonLanguage, typeLanguage);
        if(languagesList!=null) {
            for (int i = 0; i < languagesList.size(); i++) {
                Languages languages = new Languages(languagesList.get(i).getLanguage(), languagesList.get(i).getExperties());

                languagesArrayList.add(languages);
            }
        }

        List<Referance> referanceList;
        Gson gsonRef = new Gson();
        String jsonref = TemplateCatagory.personalInfoSharedPreferences.getString("RefKey","");
        Type typeReferance = new TypeToken<List<Referance>>(){}.getType();
        referanceList = gsonRef.fromJson(jsonref, typeReferance);
        if(referanceList!=null) {
            for (int i = 0; i < referanceList.size(); i++) {
                Referance referance = new Referance(referanceList.get(i).getReferanceName(), referanceList.get(i).getRaferanceDesignation(), referanceList.get(i).getReferancePhone(), referanceList.get(i).getReferanceEmail(), referanceList.get(i).getReferanceOrginization());

                referanceArrayList.add(referance);
            }
        }




        // Desktop mode is set before the page is loaded so the first render already uses the wide
        // viewport and the changed user agent.
        setDesktopMode(webView, true);
        StringBuilder sb =new StringBuilder();


        sb.append(String.format("<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "\t<title>jobify Template</title>\n" +
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/jobify/style.css\"><link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/ProfessionalSinglePage/font-awesome.min.css\"></head>\n" +
                "<body>\n" +
                "\n" +
                "\t<center>\n" +
                "\t<div class=\"container\">"));

        sb.append(String.format("<div class=\"left_side\">"));
        sb.append(String.format("<div class=\"profile\"><br><br>"));
        if(!name.isEmpty())
        {
            sb.append(String.format(  "<h1>%s</h1>\t</br>",name));
        }
        if(TemplateCatagory.profilepictirepath!=null)
        {
            sb.append(String.format(  "<img src=\"%s\">\t\t\t</br>","file:///"+TemplateCatagory.profilepictirepath));
        }
        // The objective heading and paragraph appear only when the objective text is non-empty,
        // and the heading uses the possibly overridden ObjectivesTitle.
        if(!objective.isEmpty())
        {
            sb.append(String.format(  "<h4 style=\"color: white;\">%s</h4>",ObjectivesTitle));
            sb.append(String.format(  "<p>%s</p>",objective));
        }


        sb.append(String.format("</div>"));
        sb.append(String.format("<h1>CONTACT</h1>"));
        if(!email.isEmpty())
        {
            sb.append(String.format( "<i class=\"fa fa-envelope\" style=\"width: auto;\"></i><br>\n" +
                    "\t\t\t<span>%s</span>\n" +
                    "\t\t\t<br></br>",email));
        }
        if(!phone.isEmpty())
        {
            sb.append(String.format(  "<i class=\"fa fa-phone\" style=\"width: auto\"></i><br>\n" +
                    "\t\t\t<span>%s</span>\n" +
                    "\t\t\t<br></br>",phone));
        }
        if(!address.isEmpty())
        {
            // In String.format, "%%" gives a literal percent sign, so "2%%" becomes "2%" in the
            // output. User data is always passed as an argument, never inside the format string,
            // so a "%" typed by the user is not parsed as a format code.
            sb.append(String.format(  "<i class=\"fa fa-map-marker\" style=\"width: auto; padding-right: 2%%; padding-left: 2%%;\"></i><br>\n" +
                    "\t\t\t<span>%s</span>\n" +
                    "\t\t\t</br></br>" ,address));
        }
        if(!webiste.isEmpty())
        {
            sb.append(String.format(   "<i class=\"fa fa-globe\" style=\"width: auto\"></i><br>\n" +
                    "\t\t\t<span>%s</span>\n" +
                    "\t\t\t<br><br>",webiste));
        }

        sb.append(String.format("</div>"));
        sb.append(String.format("<div class=\"right_side\">\n" +
                "\t\t\t<div class=\"exp\">\n" +
                "\t\t\t\t</div>"));


        // The experience heading and entries are written only when at least one experience was
        // decoded.
        if(experiences.size()!=0)
        {
            sb.append(String.format( "<i class=\"fa fa-shopping-bag\"></i> <span>%s</span>",ExperienceTitle));

            for (Experience experience : experiences) {
                // The shared counter starts at 0 and is tested before it is incremented, so
                // entries are written while it is 0, 1, 2 or 3. With six experiences only the
                // first four appear.
                if(i<=3) {
                    i=i+1;

                    sb.append(String.format("<ul>\n" +
                                    "\t\t\t\t\t<li>%s | <emp>%s-%s</emp></li>\n" +
                                    "\t\t\t\t\t<b class=\"margin_for_designation\"> <strong> <em style=\"color: #f6bb0a\"> at </em> </strong> %s</b>",
                            experience.getDesignation(), experience.getStartDate(), experience.getEndDate(), experience.getCompanyname()));
                    // Job descriptions over 120 characters are cut to their first 120, e.g. a
                    // 150-character text keeps characters 0 to 119, and the result is escaped. An
                    // empty description still writes an empty paragraph so the layout stays the
                    // same.
                    if (!experience.getJobDescription().isEmpty()) {
                        sb.append(String.format("<p class=\"clr\">%s</p>", esc(experience.getJobDescription()
                                .length() > 120 ? experience.getJobDescription().substring(0, 120) : experience.getJobDescription())));

                    }
                    else
                    {
                        sb.append(String.format("<p class=\"clr\"></p>"));
                    }
                    sb.append(String.format("</ul>\n" +
                            "\t\t\t\t<hr width=\"70%%\" style=\"border: 1px solid #f6bb0a;\" class=\"hr_margin_top\">"));
                }

            }
            // Resetting the counter is needed because the skills loops below test the same field;
            // without it they would start at 4 and write nothing.
            i=0;
        }




        // The SKILLS block opens when either skill list has entries, and each column is written
        // only if its own list is non-empty.
        if(managmentSkillss.size()!=0 || technicalskills.size()!=0) {
            sb.append(String.format("<div class=\"skills_skills\">\n" +
                    "\t\t\t\t\t\t<div class=\"skl\">\n" +
                    "\t\t\t\t\t\t\t<i class=\"fa fa-book\"></i> <span>SKILLS</span>\n" +
                    "\t\t\t\t\t\t</div>\n" +
                    "\t\t\t\t\t\t<div class=\"clr_clr\"></div>"));


            if(technicalskills.size()!=0) {
                sb.append(String.format("<div class=\"technicalskillsleft\">\n" +
                        "\t\t\t\t\t\t\t<ul><li>TECHNICAL</li></ul>\t\n" +
                        "\t\t\t\t\t\t\t\n" +
                        "\t\t\t\t\t\t\t<div class=\"skills_percentage_one\">"));


                for (TechniqalSkills techniqalSkills : technicalskills) {
                    if(i<=3) {
                        i=i+1;

                        // Up to four technical skills are written, each with a progress bar whose
                        // value is the stored percentage on a scale of 0 to 100.
                        sb.append(String.format("&nbsp;&nbsp; &nbsp;&nbsp; <emp>%s</emp> &nbsp; &nbsp; &nbsp;<progress class=\"prgTechnical\" value=\"%s\" max=\"100\"></progress>\n" +
                                        "\t\t\t\t\t\t\t\t\t<br>",
                                techniqalSkills.gettechniqalskill(), techniqalSkills.getSkillpercentage()));
                    }
                }

                sb.append(String.format("<br><br>\n" +
                        "\t\t\t\t\t\t\t</div>\n" +
                        "\n" +
                        "\t\t\t\t\t\t</div>"));
                // Reset so the management column starts from 0 again and also shows up to four
                // entries.
                i=0;
            }


            if(managmentSkillss.size()!=0) {
                sb.append(String.format("<div class=\"technicalskillsright\">\n" +
                        "\t\t\t\t\t\t\t<ul><li> MANAGEMENT </li></ul>\t\n" +
                        "\t\t\t\t\t\t\t\t<div class=\"\">\n" +
                        "\t\t\t\t\t\t\t\t\t<div class=\"skills_percentage_two\">"));


                for (ManagmentSkills managmentSkills : managmentSkillss) {
                    if(i<=3) {
                        i=i+1;
                        sb.append(String.format("&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; <emp>%s</emp> &nbsp; &nbsp; &nbsp;" +
                                        "\t\t\t\t\t\t\t\t\t\t<br>",
                                managmentSkills.getManagmentskill()));
                    }
                }


                sb.append(String.format("<br><br>\n" +
                        "\t\t\t\t\t\t\t\t\t</div>\n" +
                        "\t\t\t\t\t\t\t\t</div>\n" +
                        "\t\t\t\t\t\t</div>"));
                i=0;
            }

            sb.append(String.format("</div>"));
        }







        // Qualifications use a tighter limit than the other sections, and the counter rises for
        // every entry, not just the ones written.
        if(qualifications.size()!=0) {

            sb.append(String.format("<div class=\"education_div\">" +
                    "\t<br><br>\n" +
                    "\t\t\t\t\t\t\n" +
                    "\t\t\t\t\t\t<div class=\"edu_div_one\">\n" +
                    "\t\t\t\t\t\t\t<div id=\"edu_education\">\n" +
                    "\t\t\t\t\t\t\t\t<i class=\"fa fa-book\"></i> <span>%s</span>\n" +
                    "\t\t\t\t\t\t\t</div>",QualificationsTitle));

            for (Qualification qualification : qualifications) {

                // The test comes before the increment at the end of the loop, so only the entries
                // seen while the counter is 0 or 1 are written. With five qualifications, the
                // first two appear.
                if(i<=1) {
                    sb.append(String.format("<ul>\n" +
                                    "\t\t\t\t\t<li>%s | <emp>%s-%s</emp></li>\n" +
                                    "\t\t\t\t\t<b class=\"margin_for_designation\"> <strong> <em style=\"color: #f6bb0a\"> at </em> </strong> %s</b>",
                            qualification.getDegreeName(), qualification.getStartDate(), qualification.getEndDate(), qualification.getInstituteName()));
                    sb.append(String.format("</ul>\n" +
                            "\t\t\t\t<hr width=\"70%%\" style=\"border: 1px solid #f6bb0a;\" class=\"hr_margin_top\">"));
                }


                i=i+1;
            }
            sb.append(String.format("</div>\n" +
                    "\n" +
                    "\t\t\t\t</div>"));
        }
        // Reset outside the if block, so the counter is back to 0 whether or not the
        // qualifications section was written.
        i=0;

        sb.append(String.format("<div class=\"corner\"></div>" +
                "</div>\n" +
                "</center>\t\n" +
                "\n" +
                "</body>\n" +
                "</html>") );


        webView.loadDataWithBaseURL("file:///", sb.toString(), "text/html", "utf-8", null);


    }

    /**
     * Each secondary button moves up by its own dimension, so they stack above the main button
     * without overlapping.
     */
    private void showFABMenu(){
        isFABOpen=true;
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));

    }

    /**
     * Moving each button back to translation 0 hides them behind the main button again.
     */
    private void closeFABMenu(){
        isFABOpen=false;
        downloadfab.animate().translationY(0);
        emailfab.animate().translationY(0);
        sharefab.animate().translationY(0);
        videofab.animate().translationY(0);
    }

    /**
     * Back first collapses an open menu, and only leaves the activity when the menu is already
     * closed.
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
     * On API 23 and above, permission is checked at run time. A missing permission is requested
     * with code 1 and false is returned while the request is pending. Below API 23, the permission
     * granted at install time is assumed. From API 29 on, writing to the app-specific folder needs
     * no permission, so true is returned.
     */
    public  boolean isStoragePermissionGranted() {
        // The API 29 check comes first, so the runtime permission branch below only runs on API 23
        // to 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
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
        else { //permission is automatically granted on sdk<23 upon installation
            Log.v("Granted","Permission is granted");
            return true;
        }
    }
    /**
     * The ad size has to be set before loadAd, so getAdSize is called first.
     */
    private void loadBanner(AdView adView) {
        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();

        adView.setAdSize(getAdSize());

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }
    /**
     * Computes an anchored adaptive banner that fills the current screen width in the current
     * orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp and truncates the result, e.g. 1080 px at a density of 2.75 gives
        // 392.7, which becomes 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Create and return the ad size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Loads asynchronously and returns at once; the ad can only be shown on a later onCreate or
     * download tap, after the callback has stored it.
     */
    private void InitWebViewAds() {

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(jobify.this,  getString(R.string.interstial_id_webiew) , adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                // The loaded ad is stored in the static MainPage field so the next screen that
                // checks it can show it.
                MainPage.interstial_id_webiew = interstitialAd;
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                // On failure the field is set to null, so callers skip showing and just start a
                // new load next time.
                MainPage.interstial_id_webiew = null;
            }
        });
    }

    /**
     * The banner exists only when ads were set up, hence the null check before destroying it ahead
     * of the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

}
