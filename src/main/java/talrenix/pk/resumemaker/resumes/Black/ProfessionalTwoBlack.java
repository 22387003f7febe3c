/*
 * Builds an HTML resume from the user's saved data and shows it in a WebView styled by a
 * stylesheet from the app assets. It also offers a floating button menu whose actions print, email
 * or share that rendered page through Downloadandshare. In onCreate, section titles come first
 * from the text-change preferences, then every saved list is decoded from JSON and rebuilt with
 * each field passed through esc, and only then is the markup assembled and loaded, so the HTML
 * reads only the rebuilt lists. Ads appear only when the stored "key" preference is not 2. A
 * preloaded interstitial is shared through the static MainPage.interstial_id_webiew slot, which is
 * shown, cleared and refilled by InitWebViewAds.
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
import android.text.TextUtils;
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
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import static talrenix.pk.resumemaker.utils.HtmlText.esc;

public class ProfessionalTwoBlack extends AppCompatActivity {
    /**
     * Filled in onCreate from getExternalFilesDirs under DCIM/ResumeMaker; only element 0 is
     * handed to the download, email and share helpers.
     */
    File[] directory;
    FloatingActionButton fab, downloadfab, emailfab, sharefab, videofab;
    WebView webView;
    /**
     * True while the mini buttons are raised. Only showFABMenu and closeFABMenu set it; the main
     * button's click and onBackPressed read it to decide which way to toggle.
     */
    boolean isFABOpen = false;
    Downloadandshare downloadandshare = new Downloadandshare();
    /**
     * Kept so the anonymous click listeners can pass this activity to Downloadandshare and Toast
     * without qualifying the outer class.
     */
    Activity activity = this;
    /**
     * Read once in onCreate from the default preferences under "key" with 0 as fallback. The value
     * 2 suppresses every ad path here, and it is also forwarded to the email and share helpers.
     */
    int savedValue;
    SharedPreferences sharedPreferences;

    /**
     * Switches the WebView's user agent and viewport so the page lays out as on a wide screen.
     * When enabling, the first parenthesised segment of the current agent is replaced. For
     * example, "Mozilla/5.0 (Linux; Android 13; X) AppleWebKit" becomes "Mozilla/5.0 (X11; Linux
     * x86_64) AppleWebKit". If the agent has no "(" the substring call throws, the catch logs it,
     * and newUA keeps the unchanged agent. When disabling, null is passed, which WebView treats as
     * a request to restore its default agent. DOM storage and file/content access are enabled in
     * both modes, and the page is reloaded so the new settings apply.
     */
    public void setDesktopMode(WebView webView, boolean enabled) {
        String newUA = webView.getSettings().getUserAgentString();
        try {
            if (enabled) {
                String defaultUserAgentString = webView.getSettings().getUserAgentString();
                String oldAgent = webView.getSettings().getUserAgentString().substring(defaultUserAgentString.indexOf("("), defaultUserAgentString.indexOf(")") + 1);
                newUA = webView.getSettings().getUserAgentString().replace(oldAgent, "(X11; Linux x86_64)");
            } else {
                newUA = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.getSettings().setUserAgentString(newUA);
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.reload();
    }

    /**
     * Each list below holds copies of the saved entries with every text field already passed
     * through esc. They are filled only in onCreate and read only by the HTML builder after it.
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
     * Static, so every instance shares these headings. onCreate overwrites all eight from the
     * text-change preferences before the markup is built. The SKILLS heading and its three
     * subheadings are fixed strings and are not among them.
     */
    static String PersonalInfoTitle, ObjectivesTitle, ExperienceTitle, QualificationsTitle, InterestsTitle, AchievementsTitle, ProjectsTitle, ReferenceTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_two);

        // Resolved before any button can be tapped, because the download, email and share
        // listeners index directory[0].
        directory = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DCIM + "/ResumeMaker/");
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        savedValue = sharedPreferences.getInt("key", 0);
        // The whole ad block, interstitial and banner, is skipped when the stored value is 2. In
        // that case mAdView stays null, which onDestroy checks.
        if (savedValue != 2) {
            // A ready interstitial left in the shared slot is shown once and the slot is nulled so
            // it cannot be shown twice. Both branches then start loading a replacement for the
            // next show site.
            if (MainPage.interstial_id_webiew != null) {
                MainPage.interstial_id_webiew.show(this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();
            } else {
                InitWebViewAds();
            }

            // The banner is created in code, given its unit id from resources and inserted into
            // the adView frame. loadBanner then sizes it before requesting an ad.
            FrameLayout adContainerView = findViewById(R.id.adView);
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

        // The text-change preferences are stored on AppSettings' static field, so other code
        // reading that field sees this same store.
        AppSettings.textchangeSharedPreferences = getSharedPreferences("textchangeprefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = AppSettings.textchangeSharedPreferences.edit();

        // Every title follows one rule: a non-empty stored string is used after esc, otherwise the
        // English default applies. For example, "Career Goals" saved under
        // objectiveschangetextPref heads the objectives section, and an absent key yields
        // "Objectives".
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

        // The main button toggles the menu based on isFABOpen.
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

        // Download first sends the analytics tag, then applies the same interstitial rule as
        // onCreate, and only then tries the print job. The ad is therefore shown even when the
        // storage check fails.
        downloadfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Builds a OneSignal tag whose key and value are both the template name.
                JSONObject tags = new JSONObject();
                try {
                    tags.put("PROFESSIONALTWOBLACK", "PROFESSIONALTWOBLACK");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                OneSignal.sendTags(tags);

                if (savedValue != 2) {
                    if (MainPage.interstial_id_webiew != null) {
                        MainPage.interstial_id_webiew.show(ProfessionalTwoBlack.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();
                    } else {
                        InitWebViewAds();
                    }
                }

                // When permission is missing, isStoragePermissionGranted has already fired the
                // system request before returning false. Nothing in this class retries the print,
                // so the user has to tap download again after granting.
                if (isStoragePermissionGranted()) {

                    // The WebView is passed as is, so the printed output is whatever page it
                    // currently holds; the markup built further down must already have been
                    // loaded.
                    downloadandshare.createWebPrintJob(directory[0], activity, webView);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Opens a fixed video address through an ACTION_VIEW intent, leaving the handling app to
        // the system.
        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo")));
            }
        });

        // Same permission gate as download, but with no ad, and savedValue is forwarded to the
        // helper.
        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isStoragePermissionGranted()) {
                    downloadandshare.emailfab(directory[0], activity, webView, savedValue);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Email Resume", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Mirrors the email action, calling the share helper with the same arguments.
        sharefab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isStoragePermissionGranted()) {
                    downloadandshare.sharefab(directory[0], activity, webView, savedValue);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Share Resume", Toast.LENGTH_LONG).show();
                }
            }
        });

            // The personal-info store name comes from MainPage, and the opened store is also
            // published on TemplateCatagory's static field.
            TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, Context.MODE_PRIVATE);
            SharedPreferences.Editor personalInfoSharedPreferencesEditor = TemplateCatagory.personalInfoSharedPreferences.edit();

            // Every scalar field defaults to "" and is passed through esc before it is inserted.
            // Later emptiness checks therefore test the value after esc.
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
            String objectives = esc(TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey", ""));

            Gson gson = new Gson();

            // Each list is stored as one JSON string. A missing key returns "", and Gson yields
            // null for empty input, so the null check simply leaves the section's list empty.
            String ExperienceListJSON = TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", "");
            List<Experience> experienceslist = gson.fromJson(ExperienceListJSON, new TypeToken<List<Experience>>() {
            }.getType());

            if (experienceslist != null) {
                // Rebuilds each entry from its esc-processed fields instead of keeping the
                // deserialized object. The HTML below reads only these rebuilt copies.
                for (int j = 0; j < experienceslist.size(); j++) {
                    String modelcompanyname = esc(experienceslist.get(j).getCompanyname());
                    String modeldesignation = esc(experienceslist.get(j).getDesignation());
                    String modelfrom = esc(experienceslist.get(j).getStartDate());
                    String modelto = esc(experienceslist.get(j).getEndDate());
                    String modeljobdescription = esc(experienceslist.get(j).getJobDescription());

                    Experience experience = new Experience(modelcompanyname, modeldesignation, modelfrom, modelto, modeljobdescription);

                    experiences.add(experience);
                }
            }


            // Management skills carry a single text field, rebuilt the same way.
            String ManagmentSkillssListJSON = TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", "");
            List<ManagmentSkills> managmentskillslist = gson.fromJson(ManagmentSkillssListJSON, new TypeToken<List<ManagmentSkills>>() {
            }.getType());

            if (managmentskillslist != null) {
                for (int j = 0; j < managmentskillslist.size(); j++) {
                    String modelmanagmentskill = esc(managmentskillslist.get(j).getManagmentskill());

                    ManagmentSkills managmentSkills = new ManagmentSkills(modelmanagmentskill);

                    managmentSkillss.add(managmentSkills);
                }
            }

            // Qualifications keep four fields. The HTML later prints the dates in the heading,
            // then the institute, then the degree.
            String QualificationsListJSON = TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", "");
            List<Qualification> qualificationslist = gson.fromJson(QualificationsListJSON, new TypeToken<List<Qualification>>() {
            }.getType());

            if (qualificationslist != null) {
                for (int j = 0; j < qualificationslist.size(); j++) {
                    String modelDegree = esc(qualificationslist.get(j).getDegreeName());
                    String modelSchool = esc(qualificationslist.get(j).getInstituteName());

                    String modelStartDate = esc(qualificationslist.get(j).getStartDate());
                    String modelEndDate = esc(qualificationslist.get(j).getEndDate());

                    Qualification qualification = new Qualification(modelDegree, modelSchool, modelStartDate, modelEndDate);

                    qualifications.add(qualification);
                }
            }

            // The skill percentage is kept on each rebuilt item, but only the skill name is
            // written into the markup below.
            String TechnicalSkillsListJSON = TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", "");
            List<TechniqalSkills> technicalskillslist = gson.fromJson(TechnicalSkillsListJSON, new TypeToken<List<TechniqalSkills>>() {
            }.getType());
            if (technicalskillslist != null) {
                for (int j = 0; j < technicalskillslist.size(); j++) {
                    String techskillValue = esc(technicalskillslist.get(j).gettechniqalskill());
                    String techprogressbarValue = esc(technicalskillslist.get(j).getSkillpercentage());

                    TechniqalSkills technicalSkills = new TechniqalSkills(techskillValue, techprogressbarValue);

                    technicalskills.add(technicalSkills);
                }
            }

            // Interests are single names, rebuilt the same way.
            String InterestsListJSON = TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", "");
            List<Interests> interestslist = gson.fromJson(InterestsListJSON, new TypeToken<List<Interests>>() {
            }.getType());
            if (interestslist != null) {
                for (int j = 0; j < interestslist.size(); j++) {
                    String modelinterest = esc(interestslist.get(j).getinterestname());

                    Interests interests = new Interests(modelinterest);

                    interestsList.add(interests);
                }
            }

            // Projects keep five fields. The HTML writes the URL and the description only when
            // they are non-empty.
            String ProjectsListJSON = TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", "");
            List<Projects> projectslist = gson.fromJson(ProjectsListJSON, new TypeToken<List<Projects>>() {
            }.getType());
            if (projectslist != null) {
                for (int j = 0; j < projectslist.size(); j++) {
                    String pname = esc(projectslist.get(j).getProjectName());
                    String pdesc = esc(projectslist.get(j).getProjectDescription());
                    String sdate = esc(projectslist.get(j).getStartDate());
                    String edate = esc(projectslist.get(j).getEndDate());
                    String prourl = esc(projectslist.get(j).getProjectUrl());

                    Projects projects = new Projects(pname, pdesc, sdate, edate, prourl);

                    projectsArrayList.add(projects);
                }
            }

            // Achievements keep title, date, organization and description. The date becomes the
            // heading when rendered.
            String AchiListJSON = TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", "");
            List<Achievemnts> achiievemnetslist = gson.fromJson(AchiListJSON, new TypeToken<List<Achievemnts>>() {
            }.getType());
            if (achiievemnetslist != null) {
                for (int j = 0; j < achiievemnetslist.size(); j++) {
                    String achititle = esc(achiievemnetslist.get(j).getAchiTitle());
                    String achidate = esc(achiievemnetslist.get(j).getAchiDate());
                    String achiorganization = esc(achiievemnetslist.get(j).getAchiOriginization());
                    String achidesc = esc(achiievemnetslist.get(j).getAchiDesc());

                    Achievemnts achievemnts = new Achievemnts(achititle, achidate, achiorganization, achidesc);

                    achievemntsArrayList.add(achievemnts);
                }
            }

            // The expertise value is stored, but the skills section lists only the language name.
            String LanguagesListJSON = TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", "");
            List<Languages> languageslist = gson.fromJson(LanguagesListJSON, new TypeToken<List<Languages>>() {
            }.getType());
            if (languageslist != null) {
                for (int j = 0; j < languageslist.size(); j++) {
                    String languagevalue = esc(languageslist.get(j).getLanguage());
                    String expirtiesValue = esc(languageslist.get(j).getExperties());


                    Languages languages = new Languages(languagevalue, expirtiesValue);

                    languagesArrayList.add(languages);
                }
            }

            // References keep five fields. Whether they are printed depends on
            // TemplateCatagory.demand further down.
            String ReferenceListJSON = TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", "");
            List<Referance> referanceslist = gson.fromJson(ReferenceListJSON, new TypeToken<List<Referance>>() {
            }.getType());
            if (referanceslist != null) {
                for (int j = 0; j < referanceslist.size(); j++) {
                    String refname = esc(referanceslist.get(j).getReferanceName());
                    String refdesignation = esc(referanceslist.get(j).getRaferanceDesignation());
                    String refphone = esc(referanceslist.get(j).getReferancePhone());
                    String refemail = esc(referanceslist.get(j).getReferanceEmail());
                    String reforganization = esc(referanceslist.get(j).getReferanceOrginization());


                    Referance referance = new Referance(refname, refdesignation, refphone, refemail, reforganization);

                    referanceArrayList.add(referance);
                }
            }

            StringBuilder stringBuilder = new StringBuilder();

            // Called before the markup is loaded, so the wide-viewport settings are already in
            // place when loadDataWithBaseURL runs at the end.
            setDesktopMode(webView, true);
            // This and the other argument-free String.format calls treat their literal as a format
            // string. A literal percent sign added to any of these templates would need to be
            // written as %%. User values inserted through %s are not reparsed, so a % inside them
            // is harmless. The opened paper, paper-mid and first entry divs are closed later, at
            // the end of the header list and the final footer.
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

            if (TemplateCatagory.profilepictirepath != null) {
                stringBuilder.append(String.format("<img class=\"portrait\" src=\"%s\" alt=\"John Smith\" />", "file:///" + TemplateCatagory.profilepictirepath));
            }
            try {
                // Opens the self block and its contact list. The address, email, phone and website
                // items below are appended inside this ul, which stays open until the closing
                // string after the website check.
                stringBuilder.append(String.format("<div class=\"self\">\n" +
                        "<h1 class=\"name\">%s<br /></h1>\n" +
                        "<ul>", name));
            } catch (IndexOutOfBoundsException e) {
                Log.d("exception", e.getMessage());
            }
            // Address and website are optional lines, while email and phone are always written,
            // even when they are empty.
            if (!TextUtils.isEmpty(address)) {
                stringBuilder.append(String.format("<li class=\"ad\"><img src=\"file:///android_asset/resumeTwo/images/icn-ad.gif\"><span style=\"margin-left:4px;\">%s</span></li>\n", address));
            }
            stringBuilder.append(String.format("<li class=\"mail\"><img src=\"file:///android_asset/resumeTwo/images/icn-mail.gif\"><span style=\"margin-left:4px;\">%s</span></li>\n" +
                    "<li class=\"tel\"><img src=\"file:///android_asset/resumeTwo/images/icn-tel.gif\"><span style=\"margin-left:4px;\">%s</span></li>\n", email, phone));
            if (!TextUtils.isEmpty(website)) {
                stringBuilder.append(String.format("<li class=\"web\"><img src=\"file:///android_asset/resumeTwo/images/icn-web.gif\"><span style=\"margin-left:4px;\">%s</span></li>\n", website));
            }
            // Closes the contact list, the self block and the first entry div opened in the page
            // head.
            stringBuilder.append(String.format("</ul></div></div>"));


            // Each section below is emitted only when it has content, so an empty section leaves
            // no heading behind.
            if (!TextUtils.isEmpty(objectives)) {
                stringBuilder.append(String.format("<div class=\"entry\"><h2>%s</h2><p>%s</p></div>", ObjectivesTitle, objectives));
            }

            // Each qualification renders as "start - end" in the heading, then the institute, then
            // the degree in italics.
            if (qualifications.size() != 0) {
                stringBuilder.append(String.format("<div class=\"entry\"><h2>%s</h2>", QualificationsTitle));
                for (Qualification qualification : qualifications) {
                    stringBuilder.append(String.format("<div class=\"content\"><h3>%s - %s</h3><p>%s<br /><em>%s</em></p></div>", qualification.getStartDate(), qualification.getEndDate(), qualification.getInstituteName(), qualification.getDegreeName()));
                }
                stringBuilder.append(String.format("</div>\n"));
            }
            // Each experience block opens a content div, optionally adds the job description as a
            // one-item list, then closes the div. That keeps the open and close tags paired
            // whether or not a description exists.
            if (experiences.size() != 0) {
                stringBuilder.append(String.format("<div class=\"entry\"><h2>%s</h2>", ExperienceTitle));

                for (Experience experience : experiences) {
                    stringBuilder.append(String.format("<div class=\"content\"><h3>%s - %s</h3><p>%s<br /><em>%s</em></p>", experience.getStartDate(), experience.getEndDate(), experience.getCompanyname(), experience.getDesignation()));
                    if (!experience.getJobDescription().isEmpty()) {
                        stringBuilder.append(String.format("<ul class=\"info\"><li>%s</li></ul>", experience.getJobDescription()));
                    }
                    stringBuilder.append(String.format("</div>"));
                }
                stringBuilder.append((String.format("</div>")));
            }

            // One SKILLS entry groups three lists and is written when at least one of them is
            // non-empty. Each subsection has its own check. For example, saving only languages
            // yields SKILLS with just a Languages subsection.
            if (technicalskills.size() != 0 || managmentSkillss.size() != 0 || languagesArrayList.size() != 0) {
                stringBuilder.append((String.format("<div class=\"entry\"><h2>SKILLS</h2>")));

                if (technicalskills.size() != 0) {
                    stringBuilder.append(String.format("<div class=\"content\"><h3>Technical Skills</h3><ul class=\"skills\">"));
                    for (TechniqalSkills technicalSkill : technicalskills) {
                        stringBuilder.append(String.format("<li>%s</li>\n", technicalSkill.gettechniqalskill()));
                    }
                    stringBuilder.append(String.format("</ul></div>"));
                }
                if (managmentSkillss.size() != 0) {
                    stringBuilder.append(String.format("<div class=\"content\"><h3>Management Skills</h3><ul class=\"skills\">"));
                    for (ManagmentSkills managmentSkill : managmentSkillss) {
                        stringBuilder.append(String.format("<li>%s</li>\n", managmentSkill.getManagmentskill()));
                    }
                    stringBuilder.append(String.format("</ul></div>"));
                }

                if (languagesArrayList.size() != 0) {
                    stringBuilder.append(String.format("<div class=\"content\"><h3>Languages</h3><ul class=\"skills\">"));
                    for (Languages languages : languagesArrayList) {
                        stringBuilder.append(String.format("<li>%s</li>\n", languages.getLanguage()));
                    }
                    stringBuilder.append(String.format("</ul></div>"));
                }
                stringBuilder.append((String.format("</div>")));
            }

            // A project writes its dates and name, adds the URL in italics only when it is
            // non-empty, and always closes the paragraph. The description follows as a list only
            // when present.
            if (projectsArrayList.size() != 0) {
                stringBuilder.append((String.format("<div class=\"entry\"><h2>%s</h2>", ProjectsTitle)));
                for (Projects projects : projectsArrayList) {
                    stringBuilder.append(String.format("<div class=\"content\"><h3>%s - %s</h3><p>%s<br />", projects.getStartDate(), projects.getEndDate(), projects.getProjectName()));

                    if (!projects.getProjectUrl().isEmpty()) {
                        stringBuilder.append(String.format("<em>%s</em>", projects.getProjectUrl()));
                    }
                    stringBuilder.append(String.format("</p>"));
                    if (!projects.getProjectDescription().isEmpty()) {
                        stringBuilder.append(String.format("<ul class=\"info\"><li>%s</li></ul>", projects.getProjectDescription()));
                    }
                    stringBuilder.append(String.format("</div>"));
                }
                stringBuilder.append(String.format("</div>"));
            }
            // For achievements the date is the heading, followed by the title and then the
            // organization in italics. The description is optional.
            if (achievemntsArrayList.size() != 0) {
                stringBuilder.append((String.format("<div class=\"entry\"><h2>%s</h2>", AchievementsTitle)));
                for (Achievemnts achievemnts : achievemntsArrayList) {
                    stringBuilder.append(String.format("<div class=\"content\"><h3>%s</h3><p>%s<br /><em>%s</em></p>", achievemnts.getAchiDate(), achievemnts.getAchiTitle(), achievemnts.getAchiOriginization()));
                    if (!achievemnts.getAchiDesc().isEmpty()) {
                        stringBuilder.append(String.format("<ul class=\"info\"><li>%s</li></ul>", achievemnts.getAchiDesc()));
                    }
                    stringBuilder.append(String.format("</div>"));
                }
                stringBuilder.append(String.format("</div>"));
            }

            // Interests render as one skills-style list under the custom Interests title.
            if (interestsList.size() != 0) {
                stringBuilder.append((String.format("<div class=\"entry\"><h2>%s</h2>", InterestsTitle)));
                if (interestsList.size() != 0) {
                    stringBuilder.append(String.format("<div class=\"content\"><ul class=\"skills\">"));
                    for (Interests interests : interestsList) {
                        stringBuilder.append(String.format("<li>%s</li>\n", interests.getinterestname()));
                    }
                    stringBuilder.append(String.format("</ul></div>"));
                }
                stringBuilder.append((String.format("</div>")));
            }

            // The personal section appears when any of the six fields is non-empty, and each line
            // is written only for a non-empty field. Address, phone, email and website are not
            // repeated here because they already sit in the header.
            if (!TextUtils.isEmpty(father) || !TextUtils.isEmpty(dob) || !TextUtils.isEmpty(nic) || !TextUtils.isEmpty(nationality) || !TextUtils.isEmpty(maritalstatus) || !TextUtils.isEmpty(religion)) {
                stringBuilder.append((String.format("<div class=\"entry\"><h2 style=\"line-height: 1;\">%s</h2>", PersonalInfoTitle)));
                stringBuilder.append((String.format("<div class=\"content\"><div class=\"personaldiv\"></div><ul class=\"personalinfo\">")));
                if (!TextUtils.isEmpty(father)) {
                    stringBuilder.append(String.format("<li><span style=\"font-weight:bold;\">Father Name:</span> </br>%s</li>\n", father));
                }
                if (!TextUtils.isEmpty(dob)) {
                    stringBuilder.append(String.format("<li><span style=\"font-weight:bold;\">Date Of Birth:</span> </br>%s</li>\n", dob));
                }
                if (!TextUtils.isEmpty(nic)) {
                    stringBuilder.append(String.format("<li><span style=\"font-weight:bold;\">CNIC:</span> </br>%s</li>\n", nic));
                }
                if (!TextUtils.isEmpty(nationality)) {
                    stringBuilder.append(String.format("<li><span style=\"font-weight:bold;\">Nationality:</span> </br>%s</li>\n", nationality));
                }
                if (!TextUtils.isEmpty(maritalstatus)) {
                    stringBuilder.append(String.format("<li><span style=\"font-weight:bold;\">Marital Status:</span> </br>%s</li>\n", maritalstatus));
                }
                if (!TextUtils.isEmpty(religion)) {
                    stringBuilder.append(String.format("<li><span style=\"font-weight:bold;\">Religion:</span> </br>%s</li>\n", religion));
                }
                stringBuilder.append((String.format("</ul></div>")));
                stringBuilder.append(String.format("</div>"));
            }

            // The references heading is written when demand is set or references are saved. When
            // TemplateCatagory.demand is true, the entries are replaced by a fixed "Request On
            // Demand" line.
            if (TemplateCatagory.demand || referanceArrayList.size() != 0) {
                // The same condition guards the closing div below, so the entry's open and close
                // tags always match.
                stringBuilder.append((String.format("<div class=\"entry\"><h2 style=\"line-height: 1;\">%s</h2>", ReferenceTitle)));
            }
            // Trace: demand false with two saved references writes the heading, two content blocks
            // and the close. Demand true writes the heading and the fixed line, ignoring saved
            // references. Demand false with no references writes nothing for this section.
            if (!TemplateCatagory.demand) {
                for (Referance referance : referanceArrayList) {
                    stringBuilder.append(String.format("<div class=\"content\"><h3>%s</h3>\n" +
                            "<p>%s</p>\n" +
                            "<p>%s</p><p>%s</p>\n<p>%s</p></div>", referance.getReferanceName(), referance.getRaferanceDesignation(), referance.getReferancePhone(), referance.getReferanceEmail(), referance.getReferanceOrginization()));
                }
            } else if (TemplateCatagory.demand) {
                stringBuilder.append((String.format("<div><p>Request On Demand</p>\n</div>")));
            }
            if (TemplateCatagory.demand || referanceArrayList.size() != 0) {
                stringBuilder.append((String.format("</div>\n")));
            }
            // Closes paper-mid, adds the bottom decoration and closes the paper div and the
            // document.
            stringBuilder.append((String.format("</div>\n" +
                    "<div class=\"paper-bottom\"></div></div>\n" +
                    "</body>\n" +
                    "</html>")));

            webView.loadDataWithBaseURL("file:///", stringBuilder.toString(), "text/html", "utf-8", null);
        }

        /**
         * Raises each mini button by its own dimension resource so they stack above the main
         * button. The animations only translate the views, and the buttons keep receiving clicks
         * wherever they are drawn.
         */
        private void showFABMenu () {
            isFABOpen = true;
            downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
            emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
            sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
            videofab.animate().translationY((-getResources().getDimension(R.dimen.standard_255)));

        }

        /**
         * Animates every mini button back to translation 0 and clears the flag.
         */
        private void closeFABMenu () {
            isFABOpen = false;
            downloadfab.animate().translationY(0);
            emailfab.animate().translationY(0);
            sharefab.animate().translationY(0);
            videofab.animate().translationY(0);
        }

        /**
         * While the menu is open, the first back press only closes it, and a second one leaves the
         * activity.
         */
        @Override
        public void onBackPressed () {
            if (!isFABOpen) {
                super.onBackPressed();
            } else {
                closeFABMenu();
            }
        }

        @Override
        protected void onDestroy () {
            // mAdView exists only when the ad branch in onCreate ran, hence the null check before
            // releasing the banner.
            if (mAdView != null) {
                mAdView.destroy();
            }
            super.onDestroy();
        }

        /**
         * A runtime check happens only on API 23 through 32. Below 23 and from API 33 onward it
         * returns true without checking anything. On a denial it requests WRITE_EXTERNAL_STORAGE
         * with request code 1 and returns false at once, without waiting for the user's answer.
         */
        public boolean isStoragePermissionGranted () {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Log.v("Granted", "Permission is granted");
                    return true;
                } else {
                    Log.v("Revoked", "Permission is revoked");
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    return false;
                }
            } else {
                Log.v("Granted", "Permission is granted");
                return true;
            }
        }

        /**
         * Sets the adaptive size before loadAd, since a banner needs its size before an ad can be
         * requested.
         */
        private void loadBanner (AdView mAdView){
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.setAdSize(getAdSize());
            mAdView.loadAd(adRequest);
        }

        /**
         * Converts the display width from pixels to density-independent units for the adaptive
         * banner. For example, 1080 px at density 2.75 gives 392.7, truncated to 392. The anchored
         * adaptive size for that width in the current orientation is returned.
         */
        private AdSize getAdSize () {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            int adWidth = (int) (widthPixels / density);

            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        }

        /**
         * Loads an interstitial asynchronously and stores the result in the shared static slot on
         * MainPage, or nulls the slot on failure. The ad is not shown here; the next check of the
         * slot in onCreate or the download action shows it.
         */
        private void InitWebViewAds () {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, getString(R.string.interstial_id_webiew), adRequest, new InterstitialAdLoadCallback() {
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
