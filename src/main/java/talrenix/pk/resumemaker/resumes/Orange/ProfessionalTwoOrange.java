/*
 * Builds a resume page as HTML and shows it in a WebView, from data saved in shared preferences:
 * plain strings for personal details, and Gson-serialized JSON arrays for the list sections.
 * Custom section headings come from a second preferences file. A floating button opens a menu
 * whose download, email and share buttons pass the WebView and the first external files directory
 * to Downloadandshare, after a storage permission check. Unless the saved int under "key" equals
 * 2, it shows a banner and an interstitial ad. The interstitial lives in a static field on
 * MainPage: it is shown once, cleared, and then InitWebViewAds asynchronously loads the next one
 * into the same field.
 */
package talrenix.pk.resumemaker.resumes.Orange;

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

public class ProfessionalTwoOrange extends AppCompatActivity {

    /**
     * fab toggles the menu; the other four are the menu items that showFABMenu and closeFABMenu
     * slide in and out.
     */
    FloatingActionButton fab, downloadfab, emailfab, sharefab, videofab;
    WebView webView;
    /**
     * Filled in onCreate from ContextCompat.getExternalFilesDirs; every handler uses only element
     * 0, the primary external storage location.
     */
    File[] directory;
    Downloadandshare downloadandshare = new Downloadandshare();
    Activity activity = this;
    /**
     * Static fields, so every instance of this activity shares them; onCreate reassigns all eight
     * on each start, either from the user's custom text or from the English default.
     */
    static String ObjectivesTitle, QualificationsTitle, ExperienceTitle, ReferenceTitle, AchievementsTitle, InterestsTitle, ProjectsTitle, PersonalInfoTitle;

    /**
     * Filled only in onCreate, by copying the objects Gson decodes from preferences; the HTML
     * builder reads these lists and leaves out any section whose list is empty.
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
    SharedPreferences sharedPreferences;
    /**
     * Copied once from the default preferences in onCreate and never reread, so a change to "key"
     * made while this screen is open has no effect until it is recreated; 2 turns off both ad
     * paths and is also passed to the email and share helpers.
     */
    int savedValue;
    /**
     * Tracks whether the menu is expanded; fab clicks and onBackPressed read it to choose between
     * opening and closing.
     */
    boolean isFABOpen = false;
    private AdView mAdView;

    /**
     * Slides each menu button up by its own dimension resource, each larger than the last, so the
     * buttons stack above fab instead of overlapping; the negative sign is needed because positive
     * translationY moves a view down.
     */
    private void showFABMenu() {
        isFABOpen = true;
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));
    }

    /**
     * Animates all four buttons back to translation 0, which hides them behind fab again.
     */
    private void closeFABMenu() {
        isFABOpen = false;
        downloadfab.animate().translationY(0);
        emailfab.animate().translationY(0);
        sharefab.animate().translationY(0);
        videofab.animate().translationY(0);
    }
    @Override
    public void onBackPressed() {
        // While the menu is open, Back only collapses it; a second press finishes the activity as
        // usual.
        if (!isFABOpen) {
            super.onBackPressed();
        } else {
            closeFABMenu();
        }
    }

    public void setDesktopMode(WebView webView, boolean enabled) {
        String newUserAgent = webView.getSettings().getUserAgentString();
        if (enabled) {
            try {
                String ua = webView.getSettings().getUserAgentString();
                // Takes the first parenthesized group of the user agent, from "(" through the
                // first ")". For example, "Mozilla/5.0 (Linux; Android 13) AppleWebKit/537.36"
                // yields "(Linux; Android 13)". If there is no "(", indexOf returns -1, substring
                // throws, and the catch keeps the unchanged agent.
                String androidOSString = webView.getSettings().getUserAgentString().substring(ua.indexOf("("), ua.indexOf(")") + 1);
                // Replacing that group makes the example agent read "Mozilla/5.0 (X11; Linux
                // x86_64) AppleWebKit/537.36", so the page is served as on a Linux desktop.
                newUserAgent = webView.getSettings().getUserAgentString().replace(androidOSString, "(X11; Linux x86_64)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // WebSettings treats a null user agent as a request to restore the WebView's default
            // string.
            newUserAgent = null;
        }

        webView.getSettings().setUserAgentString(newUserAgent);
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.reload();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_two);
        // Asks for DCIM/ResumeMaker/ inside the app-specific external files directories; the
        // returned array has one entry per storage volume.
        directory = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DCIM + "/ResumeMaker/");
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        savedValue = sharedPreferences.getInt("key", 0);
        // Any stored value other than 2, including the default 0 when "key" is absent, enables the
        // interstitial and banner ads.
        if (savedValue != 2){
            // An interstitial is shown only if a previous load has completed. The field is then
            // cleared so the same ad is not shown twice, and a fresh load is started in both
            // branches so one may be ready for the next screen or the next download click.
            if (MainPage.interstial_id_webiew != null) {
                MainPage.interstial_id_webiew.show(ProfessionalTwoOrange.this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();
            }
            else {

                InitWebViewAds();
            }
            // The banner is built in code and added to the FrameLayout with id adView, so that
            // loadBanner can size it to the current screen width before the request is sent.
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
        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo"));
                startActivity(intent);
            }
        });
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
        // Before saving, the download button tags the user with this template's name through
        // OneSignal. It then runs the same interstitial show-and-reload step as onCreate, and
        // finally starts a print job of the WebView into directory[0] if permission allows.
        downloadfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject tags = new JSONObject();
                try {
                    tags.put("PROFESSIONALTWOORANGE", "PROFESSIONALTWOORANGE");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // sendTags is sent even if put failed; in that case the tag object is just empty.
                OneSignal.sendTags(tags);
                if (savedValue != 2){
                    if (MainPage.interstial_id_webiew != null) {
                        MainPage.interstial_id_webiew.show(ProfessionalTwoOrange.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();
                    }
                    else {
                        InitWebViewAds();
                    }
                }
                // On Android 6 through 12, a missing permission makes isStoragePermissionGranted
                // show the system request and return false, so this click shows only the toast;
                // the user must tap again after granting.
                if (isStoragePermissionGranted()) {
                    downloadandshare.createWebPrintJob(directory[0], activity, webView);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();
                }
            }
        });
        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStoragePermissionGranted()) {
                    // Email and share skip the ad step, but they pass savedValue so the helper
                    // receives the same value that controls ads here.
                    downloadandshare.emailfab(directory[0], activity, webView, savedValue);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Email Resume", Toast.LENGTH_LONG).show();
                }
            }
        });
        sharefab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStoragePermissionGranted()) {
                    downloadandshare.sharefab(directory[0], activity, webView, savedValue);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Share Resume", Toast.LENGTH_LONG).show();
                }
            }
        });

        webView = findViewById(R.id.webView);
        // Stored in the static AppSettings field so other code can reach the same preferences
        // file; the edit() result is discarded, so nothing is written here.
        AppSettings.textchangeSharedPreferences = getSharedPreferences("textchangeprefs", Context.MODE_PRIVATE);
        AppSettings.textchangeSharedPreferences.edit();

        // Each heading uses the user's saved text when it is non-empty and the English default
        // otherwise. A stored empty string therefore counts as unset, as does a missing key.
        if (!AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref", "").isEmpty()) {
            ObjectivesTitle = AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref", "");
        } else {
            ObjectivesTitle = "Objectives";
        }

        if (!AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref", "").isEmpty()) {
            QualificationsTitle = AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref", "");
        } else {
            QualificationsTitle = "Qualifications";
        }
        if (!AppSettings.textchangeSharedPreferences.getString("interestschangetextPref", "").isEmpty()) {
            InterestsTitle = AppSettings.textchangeSharedPreferences.getString("interestschangetextPref", "");
        } else {
            InterestsTitle = "Interests";
        }
        if (!AppSettings.textchangeSharedPreferences.getString("projectschangetextPref", "").isEmpty()) {
            ProjectsTitle = AppSettings.textchangeSharedPreferences.getString("projectschangetextPref", "");
        } else {
            ProjectsTitle = "Projects";
        }
        if (!AppSettings.textchangeSharedPreferences.getString("personalchangetextPref", "").isEmpty()) {
            PersonalInfoTitle = AppSettings.textchangeSharedPreferences.getString("personalchangetextPref", "");
        } else {
            PersonalInfoTitle = "Personal Information";
        }
        if (!AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref", "").isEmpty()) {
            ExperienceTitle = AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref", "");
        } else {
            ExperienceTitle = "Experience";
        }

        if (!AppSettings.textchangeSharedPreferences.getString("referencechangetextPref", "").isEmpty()) {
            ReferenceTitle = AppSettings.textchangeSharedPreferences.getString("referencechangetextPref", "");
        } else {
            ReferenceTitle = "References";
        }

        if (!AppSettings.textchangeSharedPreferences.getString("achichangetextPref", "").isEmpty()) {
            AchievementsTitle = AppSettings.textchangeSharedPreferences.getString("achichangetextPref", "");
        } else {
            AchievementsTitle = "Achievements";
        }
        // All personal fields and every list section are read from the one preferences file named
        // by MainPage.PersonalInfoSharedPreferancekey; a missing key reads as the empty string.
        TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, Context.MODE_PRIVATE);
        TemplateCatagory.personalInfoSharedPreferences.edit();
        String fullname = TemplateCatagory.personalInfoSharedPreferences.getString("nameKey", "");
        String fatherfullname = TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey", "");
        String dob = TemplateCatagory.personalInfoSharedPreferences.getString("dobKey", "");
        String address1 = TemplateCatagory.personalInfoSharedPreferences.getString("addressKey", "");
        String nationality = TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey", "");
        String cnic = TemplateCatagory.personalInfoSharedPreferences.getString("nicKey", "");
        String maritalstaus = TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey", "");
        String religon = TemplateCatagory.personalInfoSharedPreferences.getString("religionKey", "");
        String Phone = TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey", "");
        String Email = TemplateCatagory.personalInfoSharedPreferences.getString("emailKey", "");
        String Website = TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey", "");
        String CarObjective = TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey", "");

        //Experience Shared Preferance

        Gson recentExperiencegson = new Gson();
        String Experiencejson = TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", "");
        // Gson's fromJson returns null for an empty string, which covers a list that was never
        // saved, so the null check leaves that list empty and its section hidden. Malformed JSON
        // would throw JsonSyntaxException, which is not caught here and so would end onCreate.
        List<Experience> selectedExperience = recentExperiencegson.fromJson(Experiencejson, new TypeToken<List<Experience>>() {
        }.getType());
        if (selectedExperience != null) {
            for (int i = 0; i < selectedExperience.size(); i++) {
                // Each decoded element is rebuilt through its constructor from its getters rather
                // than added directly; the other eight lists below follow the same pattern.
                Experience experienceobjects = new Experience(selectedExperience.get(i).getCompanyname(), selectedExperience.get(i).getDesignation(), selectedExperience.get(i).getStartDate(), selectedExperience.get(i).getEndDate(), selectedExperience.get(i).getJobDescription());
                experiences.add(experienceobjects);
            }
        }

        //Management Skills Shared Preferences
        Gson recentMangmentSkillgson = new Gson();
        String RSkillsjson = TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", "");
        List<ManagmentSkills> selectedMangmentSkill = recentMangmentSkillgson.fromJson(RSkillsjson, new TypeToken<List<ManagmentSkills>>() {
        }.getType());
        if (selectedMangmentSkill != null) {
            for (int i = 0; i < selectedMangmentSkill.size(); i++) {
                ManagmentSkills mangmentskills = new ManagmentSkills(selectedMangmentSkill.get(i).getManagmentskill());
                managmentSkillss.add(mangmentskills);

            }
        }
        //qualification shared preferance
        Gson recentQualificationgson = new Gson();
        String QualificationJson = TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", "");
        List<Qualification> selectedQualification = recentQualificationgson.fromJson(QualificationJson, new TypeToken<List<Qualification>>() {
        }.getType());
        if (selectedQualification != null) {
            for (int i = 0; i < selectedQualification.size(); i++) {
                Qualification qualificationobjects = new Qualification(selectedQualification.get(i).getDegreeName(),
                        selectedQualification.get(i).getInstituteName(), selectedQualification.get(i).getStartDate(),
                        selectedQualification.get(i).getEndDate());
                qualifications.add(qualificationobjects);
            }
        }
//        Technical Skill Shared Preferance
        Gson recentTechnicalSKills = new Gson();
        String TechnicalSkillsjson = TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", "");
        List<TechniqalSkills> selectedTechnicalSkill = recentTechnicalSKills.fromJson(TechnicalSkillsjson, new TypeToken<List<TechniqalSkills>>() {
        }.getType());
        if (selectedTechnicalSkill != null) {
            for (int i = 0; i < selectedTechnicalSkill.size(); i++) {
                // The skill percentage is copied over, but the HTML below prints only the skill
                // name.
                TechniqalSkills techniqalskills = new TechniqalSkills(selectedTechnicalSkill.get(i).gettechniqalskill(), selectedTechnicalSkill.get(i).getSkillpercentage());
                technicalskills.add(techniqalskills);

            }
        }
        //Interests Shared Preferance
        Gson recentinterestSkills = new Gson();
        String interestjson = TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", "");
        List<Interests> selectedInterest = recentinterestSkills.fromJson(interestjson, new TypeToken<List<Interests>>() {
        }.getType());
        if (selectedInterest != null) {
            for (int i = 0; i < selectedInterest.size(); i++) {
                Interests interests = new Interests(selectedInterest.get(i).getinterestname());
                interestsList.add(interests);

            }
        }

        //projects shared preferance
        Gson projectsgson = new Gson();
        String Projectsjson = TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", "");
        List<Projects> selectedProjects = projectsgson.fromJson(Projectsjson, new TypeToken<List<Projects>>() {
        }.getType());
        if (selectedProjects != null) {
            for (int i = 0; i < selectedProjects.size(); i++) {
                Projects projectsobject = new Projects(selectedProjects.get(i).getProjectName(), selectedProjects.get(i).getProjectDescription(), selectedProjects.get(i).getStartDate(), selectedProjects.get(i).getEndDate(), selectedProjects.get(i).getProjectUrl());
                projectsArrayList.add(projectsobject);
            }
        }

        //achievement shared preference
        Gson achievementsgson = new Gson();
        String Achij = TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", "");
        List<Achievemnts> selctedachi = achievementsgson.fromJson(Achij, new TypeToken<List<Achievemnts>>() {
        }.getType());
        if (selctedachi != null) {
            for (int i = 0; i < selctedachi.size(); i++) {
                Achievemnts achiobject = new Achievemnts(selctedachi.get(i).getAchiTitle(), selctedachi.get(i).getAchiDate(), selctedachi.get(i).getAchiOriginization(), selctedachi.get(i).getAchiDesc());
                achievemntsArrayList.add(achiobject);

            }
        }

        //language shared preferance
        Gson languagegson = new Gson();
        String Languagejson = TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", "");
        List<Languages> selectedlangauges = languagegson.fromJson(Languagejson, new TypeToken<List<Languages>>() {
        }.getType());
        if (selectedlangauges != null) {
            for (int i = 0; i < selectedlangauges.size(); i++) {
                // Expertise is copied over, but the Languages list in the HTML prints only the
                // language name.
                Languages languagesobject = new Languages(selectedlangauges.get(i).getLanguage(), selectedlangauges.get(i).getExperties());
                languagesArrayList.add(languagesobject);

            }
        }

        //reference Shared preferance

        Gson refgson = new Gson();
        String Refjson = TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", "");
        List<Referance> selectedref = refgson.fromJson(Refjson, new TypeToken<List<Referance>>() {
        }.getType());
        if (selectedref != null) {
            for (int i = 0; i < selectedref.size(); i++) {
                Referance referance = new Referance(selectedref.get(i).getReferanceName(), selectedref.get(i).getRaferanceDesignation(), selectedref.get(i).getReferancePhone(), selectedref.get(i).getReferanceEmail(), selectedref.get(i).getReferanceOrginization());
                referanceArrayList.add(referance);
            }
        }


        StringBuilder html = new StringBuilder();
        // Runs before any content is loaded, so the desktop user agent and wide viewport already
        // apply when the generated page is loaded at the end of onCreate.
        setDesktopMode(webView, true);
        //HTML Coding
        html.append(String.format("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n" +
                "<html xmlns=\"http://www.w3.org/1999/xhtml\">\n" +
                "<head>\n" +
                "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />\n" +
                "<title>Resume</title>\n" +
                "<link type=\"text/css\" rel=\"stylesheet\" href=\"file:///android_asset/resumeTwo/orange.css\" />\n" +
                "\n" +
                "<!--[if IE 7]>\n" +
                "<link href=\"css/ie7.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                "<![endif]-->\n" +
                "<!--[if IE 6]>\n" +
                "<link href=\"css/ie6.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                "<![endif]-->\n" +
                "</head>" +
                "<body>" +
                "<div id=\"paper\">" +
                "<div class=\"paper-top\"></div>" +
                "<div id=\"paper-mid\">" +
                "<div class=\"entry\">"));

// Profile Picture
        if (TemplateCatagory.profilepictirepath != null) {
            html.append(String.format("<img class=\"portrait\" src=\"%s\" alt=\"John Smith\" />", "file:///" + TemplateCatagory.profilepictirepath));
        }
        // The name heading and the start of the contact list are always written, even when the
        // name is empty; every user-supplied value is passed through esc before it goes into the
        // markup.
        html.append(String.format("<div class=\"self\">\n" +
                "<h1 class=\"name\">%s<br /></h1>\n" +
                "<ul>", esc(fullname)));
        if (!address1.isEmpty()) {
            html.append(String.format("<li class=\"ad\"><img src=\"file:///android_asset/resumeTwo/images/icn-ad.gif\"><span style=\"margin-left:4px;\">%s</span></li>\n", esc(address1)));
        }
        // Email and phone rows are always present and can be empty, unlike address and website,
        // which are added only when non-empty.
        html.append(String.format("<li class=\"mail\"><img src=\"file:///android_asset/resumeTwo/images/icn-mail.gif\"><span style=\"margin-left:4px;\">%s</span></li>\n" +
                "<li class=\"tel\"><img src=\"file:///android_asset/resumeTwo/images/icn-tel.gif\"><span style=\"margin-left:4px;\">%s</span></li>\n",
                esc(Email), esc(Phone)));
        // Both branches close the contact ul and the self div, so the markup stays balanced
        // whether or not a website line is added.
        if (!Website.isEmpty()) {
            html.append(String.format("<li class=\"web\"><img src=\"file:///android_asset/resumeTwo/images/icn-web.gif\"><span style=\"margin-left:4px;\">%s</span></li>\n" +
                    "</ul></div>", esc(Website)));
        } else {
            html.append(String.format("</ul></div>"));
        }
        html.append(String.format("</div>"));

        // Objective
        if (!CarObjective.isEmpty()) {
            // Objective, and every section after it, is a div with class entry; sections with no
            // data are left out entirely rather than shown with an empty heading.
            html.append(String.format("<div class=\"entry\"><h2>%s</h2><p>%s</p></div>", esc(ObjectivesTitle), esc(CarObjective)));
        }
        if (qualifications.size() != 0) {
            html.append(String.format("<div class=\"entry\"><h2>%s</h2>", esc(QualificationsTitle)));
            for (Qualification qualo : qualifications) {
                // Each qualification prints its date range as the h3 heading, then the institute
                // and the degree in italics, in saved order.
                html.append(String.format("<div class=\"content\"><h3>%s - %s</h3><p>%s<br /><em>%s</em></p></div>", esc(qualo.getStartDate()), esc(qualo.getEndDate()), esc(qualo.getInstituteName()), esc(qualo.getDegreeName())));
            }
            html.append(String.format("</div>\n"));
        }

        // Experience
        if (experiences.size() != 0) {

            html.append(String.format("<div class=\"entry\"><h2>%s</h2>", esc(ExperienceTitle)));
            for (Experience expp : experiences) {

                html.append(String.format("<div class=\"content\"><h3>%s - %s</h3>" +
                        "<p>%s<br /><em>%s</em></p>", esc(expp.getStartDate()), esc(expp.getEndDate()), esc(expp.getCompanyname()), esc(expp.getDesignation())));
                // The job description list is added only when non-empty, so an entry with no
                // description ends right after its company and designation paragraph.
                if (!expp.getJobDescription().isEmpty()) {
                    html.append(String.format("<ul class=\"info\"><li>%s</li></ul>", esc(expp.getJobDescription())));
                }
                html.append(String.format("</div>"));
            }
            html.append(String.format("</div>"));
        }

        //SKILL
        if (technicalskills.size() != 0 || managmentSkillss.size() != 0 || languagesArrayList.size() != 0) {
            // The heading is the fixed word SKILLS, not a customizable title. The section appears
            // if any one of the technical, management or language lists has items, and each of
            // those lists becomes its own subsection only when non-empty.
            html.append(String.format("<div class=\"entry\"><h2>SKILLS</h2>"));
                if (technicalskills.size() != 0) {
                    html.append(String.format("<div class=\"content\"><h3>Technical Skills</h3><ul class=\"skills\">"));
                    for (TechniqalSkills tecski : technicalskills) {
                        html.append(String.format("<li>%s</li>\n", esc(tecski.gettechniqalskill())));
                    }
                    html.append(String.format("</ul></div>"));
                }

               if (managmentSkillss.size() != 0) {
                html.append(String.format("<div class=\"content\"><h3>Management Skills</h3><ul class=\"skills\">"));
                for (ManagmentSkills magti : managmentSkillss) {
                    html.append(String.format("<li>%s</li>\n", esc(magti.getManagmentskill())));
                }
                html.append(String.format("</ul></div>"));
            }

              if (languagesArrayList.size() != 0) {
                html.append(String.format("<div class=\"content\"><h3>Languages</h3><ul class=\"skills\">"));
                for (Languages langg : languagesArrayList) {
                    html.append(String.format("<li>%s</li>\n", esc(langg.getLanguage())));
                }
                html.append(String.format("</ul></div>"));
            }
            html.append(String.format("</div>"));
        }
//        Projects
        if (projectsArrayList.size() != 0) {
            html.append(String.format("<div class=\"entry\"><h2>%s</h2>", esc(ProjectsTitle)));
            for (Projects proo : projectsArrayList) {

                // The paragraph is opened here and closed after the optional URL, so the name and
                // URL share one paragraph; an empty URL leaves only the name and a line break.
                html.append(String.format("<div class=\"content\"><h3>%s - %s</h3>" +
                        "<p>%s<br />", esc(proo.getStartDate()), esc(proo.getEndDate()), esc(proo.getProjectName())));
                if (!proo.getProjectUrl().isEmpty()) {
                    html.append(String.format("<em>%s</em>", esc(proo.getProjectUrl())));
                }
                html.append(String.format("</p>"));
                if (!proo.getProjectDescription().isEmpty()) {

                    html.append(String.format("<ul class=\"info\"><li>%s</li></ul>", esc(proo.getProjectDescription())));
                }
                html.append(String.format("</div>"));
            }
            html.append(String.format("</div>"));
        }

//        Achievement
        if (achievemntsArrayList.size() != 0) {
            html.append(String.format("<div class=\"entry\"><h2>%s</h2>", esc(AchievementsTitle)));
            for (Achievemnts achhh : achievemntsArrayList) {
                // Achievements use the date alone as the h3 heading, then the title and, in
                // italics, the organization; the description list is optional as in experience.
                html.append(String.format("<div class=\"content\"><h3>%s</h3>" +
                        "<p>%s<br /><em>%s</em></p>", esc(achhh.getAchiDate()), esc(achhh.getAchiTitle()), esc(achhh.getAchiOriginization())));
                if (!achhh.getAchiDesc().isEmpty()) {
                    html.append(String.format("<ul class=\"info\"><li>%s</li></ul>", esc(achhh.getAchiDesc())));

                }
                html.append(String.format("</div>"));
            }
            html.append(String.format("</div>"));
        }

        //INTERESTS
        if (interestsList.size() != 0) {
            // The inner size check repeats the outer condition and is always true here, so
            // whenever there are interests the list div is written.
            html.append(String.format("<div class=\"entry\"><h2>%s</h2>", esc(InterestsTitle)));
            if (interestsList.size() != 0) {
                html.append(String.format("<div class=\"content\"><ul class=\"skills\">"));
                for (Interests intrest : interestsList) {
                    html.append(String.format("<li>%s</li>\n", esc(intrest.getinterestname())));
                }
                html.append(String.format("</ul></div>"));
            }
            html.append(String.format("</div>"));
        }


//Personal info
        if (!fatherfullname.isEmpty() || !dob.isEmpty() || !cnic.isEmpty() || !nationality.isEmpty() || !maritalstaus.isEmpty() || !religon.isEmpty()) {
            // Written when at least one of the six personal details is non-empty; each detail then
            // gets its own bold-labelled row only if it has a value, so with only a date of birth
            // set, the section has one row.
            html.append(String.format("<div class=\"entry\"><h2 style=\"line-height: 1;\">%s</h2>", esc(PersonalInfoTitle)));

            {
                html.append(String.format("<div class=\"content\"><div class=\"personaldiv\"></div><ul class=\"personalinfo\">"));
                if (!fatherfullname.isEmpty()) {
                    html.append(String.format("<li><span style=\"font-weight:bold;\">Father Name:</span> </br>%s</li>\n", esc(fatherfullname)));
                }
                if (!dob.isEmpty()) {
                    html.append(String.format("<li><span style=\"font-weight:bold;\">Date Of Birth:</span> </br>%s</li>\n", esc(dob)));
                }
                if (!cnic.isEmpty()) {
                    html.append(String.format("<li><span style=\"font-weight:bold;\">CNIC:</span> </br>%s</li>\n", esc(cnic)));
                }

                if (!nationality.isEmpty()) {
                    html.append(String.format("<li><span style=\"font-weight:bold;\">Nationality:</span> </br>%s</li>\n", esc(nationality)));
                }
                if (!maritalstaus.isEmpty()) {
                    html.append(String.format("<li><span style=\"font-weight:bold;\">Marital Status:</span> </br>%s</li>\n", esc(maritalstaus)));
                }

                if (!religon.isEmpty()) {
                    html.append(String.format("<li><span style=\"font-weight:bold;\">Religion:</span> </br>%s</li>\n", esc(religon)));
                }
                html.append(String.format("</ul></div>"));


                html.append(String.format("</div>"));
            }
        }
        //REFERENCE

        if (TemplateCatagory.demand || referanceArrayList.size() != 0) {
            // TemplateCatagory.demand controls references. When true, the heading is followed by
            // the "Request On Demand" text and the saved references are not listed. When false,
            // the heading and one block per reference appear only if the list has entries, so
            // false with an empty list writes nothing.
            html.append(String.format("<div class=\"entry\"><h2 style=\"line-height: 1;\">%s</h2>", esc(ReferenceTitle)));
        }
        if (!TemplateCatagory.demand) {
            for (Referance referance : referanceArrayList) {
                html.append(String.format("<div class=\"content\"><h3>%s</h3>\n" +
                                "<p>%s</p>\n" +
                                "<p>%s</p><p>%s</p>\n" +
                                "<p>%s</p></div>", esc(referance.getReferanceName()), esc(referance.getRaferanceDesignation()), esc(referance.getReferancePhone()),
                        esc(referance.getReferanceEmail()), esc(referance.getReferanceOrginization())));
            }
        } else if (TemplateCatagory.demand) {
            html.append(String.format("<div><p>Request On Demand</p>\n" +
                    "</div>"));
        }
        if (TemplateCatagory.demand || referanceArrayList.size() != 0) {
            // This closing tag uses the same condition as the opening one, so the entry div is
            // closed only when it was opened. After this, the page closes the paper-mid div, adds
            // the bottom decoration, and closes the paper, body and html.
            html.append(String.format("</div>\n"));
        }
       //End Html
        html.append(String.format("</div>\n" +
                "<div class=\"paper-bottom\"></div>" +
                "</div>\n" +
                "</body>\n" +
                "</html>"));

        //Load the generated HTML into the WebView
        webView.loadDataWithBaseURL("file:///", html.toString(), "text/html", "utf-8", null);

    }

    @Override
    protected void onDestroy() {
        // mAdView stays null when ads are disabled by savedValue 2, so the banner is destroyed
        // only if it was created.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
    //Permissions
    public boolean isStoragePermissionGranted() {
        // Only Android 6 through 12 are checked at run time for WRITE_EXTERNAL_STORAGE. Below 6
        // the permission is granted at install, and from 13 on the method returns true without
        // checking, because the target is app-specific storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted", "Permission is granted");
                return true;
            } else {

                Log.v("Revoked", "Permission is revoked");
                // The request uses code 1 and runs asynchronously; this call still returns false,
                // and the caller shows its toast.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation, and the app folder needs none from sdk 33

            Log.v("Granted", "Permission is granted");
            return true;
        }
    }

    /**
     * Sets the adaptive size before loadAd, because the ad view needs a size when the request is
     * made.
     */
    private void loadBanner(AdView adView) {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The adaptive banner API takes a width in dp, so the pixel width is divided by density.
        // For example, 1080 px at density 2.75 gives 392.7, which truncates to 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
    }

    /**
     * Starts an asynchronous interstitial load and returns at once. On success the ad is stored in
     * MainPage's static field, where onCreate and the download button find it; on failure the
     * field is set to null, so neither of them shows an ad until a later load succeeds.
     */
    private void InitWebViewAds() {


        AdRequest rec = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.interstial_id_webiew), rec,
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
