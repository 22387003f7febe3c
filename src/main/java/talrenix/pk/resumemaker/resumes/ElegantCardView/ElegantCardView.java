package talrenix.pk.resumemaker.resumes.ElegantCardView;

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
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import static talrenix.pk.resumemaker.utils.HtmlText.esc;

public class ElegantCardView extends Activity {
    /**
     * True while the mini buttons are slid out. showFABMenu and closeFABMenu set it, and both the
     * main fab click and the back button read it to decide which way to go.
     */
    boolean isFABOpen = false;
    FloatingActionButton fab, downloadfab, emailfab, sharefab, videofab;
    /**
     * One helper instance serves all three file actions, so they share whatever state it keeps
     * between clicks.
     */
    Downloadandshare downloadandshare = new Downloadandshare();
    WebView webView;
    /**
     * Kept as a field so the anonymous click listeners can pass the activity, because inside them
     * `this` is the listener.
     */
    Activity activity = ElegantCardView.this;
    /**
     * Shared counter that each rendering loop in onCreate uses to cap how many entries it prints.
     * Every section sets it back to 0 after its loop; a section that skipped the reset would start
     * the next section part-way through its cap.
     */
    int i = 0;
    /**
     * The section lists start empty and are filled in onCreate with escaped copies of the stored
     * entries. When a preference key is missing, its list stays empty and the section's heading is
     * never written.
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
    SharedPreferences sharedPreferences;

    /**
     * Static, so every instance shares these titles. Each onCreate overwrites all eight from
     * "textchangeprefs", either with a custom escaped title or with an English default.
     */
    static String ObjectivesTitle, InterestsTitle, QualificationsTitle, ProjectsTitle, PersonalInfoTitle, ExperienceTitle, AchievementsTitle, ReferenceTitle;

    /**
     * Makes the WebView pose as a desktop browser when enabled, so the card is laid out at desktop
     * width and then zoomed out to fit. When disabled, it returns to the default user agent and
     * normal viewport handling. The settings after the if/else apply in both cases.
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
            // WebSettings treats a null user agent as a request for the system default string.
            newUserAgent = null;
        }

        webView.getSettings().setUserAgentString(newUserAgent);
        // The wide viewport together with overview mode lets the page use its own width and start
        // zoomed out to show all of it. Both follow the enabled flag.
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        // Pinch zoom stays available, but the on-screen zoom buttons are hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setInitialScale(-50);
        webView.reload();
    }

    /**
     * Filled from getExternalFilesDirs, where index 0 is the primary external storage. That entry
     * is the only one the download, email and share actions use.
     */
    File directory[];
    /**
     * Read once in onCreate. The value 2 turns off both ad kinds in onCreate and on the download
     * button; the email and share helpers also receive it.
     */
    int savedValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_one);

        // App-specific directories under DCIM/ResumeMaker/, one per storage volume. The framework
        // creates them on request.
        directory = ContextCompat.getExternalFilesDirs(this, String.valueOf(Environment.DIRECTORY_DCIM + "/ResumeMaker/"));
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        // The default is 0, so ads stay on until something else stores 2 under "key".
        savedValue = (sharedPreferences.getInt("key", 0));

        // If put throws, the error is printed and an empty tag object is sent instead.
        JSONObject data = new JSONObject();
        try {
            data.put("PASSION", "PASSION");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OneSignal.sendTags(data);

        // Any value other than 2, including the default 0, shows ads.
        if (savedValue != 2) {
            if (MainPage.interstial_id_webiew != null) {
                // An interstitial can be shown only once, so the shared field is cleared right
                // after show. The next ad is then loaded in the background, and InitWebViewAds
                // fills the field again when the load succeeds. When nothing is waiting, only the
                // preload runs.
                MainPage.interstial_id_webiew.show(ElegantCardView.this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();
            } else {
                InitWebViewAds();
            }
            // The banner is built in code rather than in the layout because its adaptive size is
            // worked out from the screen width at runtime.
            FrameLayout adContainerView = findViewById(R.id.adView);
            // Create a new ad view.
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banner_id_webview));
            adContainerView.addView(mAdView);
            // Start loading the ad in the background.
            loadBanner(mAdView);
        }


        fab = findViewById(R.id.fab);
        downloadfab = findViewById(R.id.downloadfab);
        emailfab = findViewById(R.id.emailfab);
        sharefab = findViewById(R.id.sharefab);
        videofab = findViewById(R.id.videofab);
        webView = findViewById(R.id.webView);

        // Holds the user's renamed section titles. The edit() result is not used, so nothing is
        // written here.
        AppSettings.textchangeSharedPreferences = getSharedPreferences("textchangeprefs", MODE_PRIVATE);
        AppSettings.textchangeSharedPreferences.edit();

        // Every title follows the same rule: a missing or empty preference gives the English
        // default, and any other value is escaped before use, because titles are placed straight
        // into HTML headings.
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


        // The main button only toggles the menu. It alternates between sliding the four action
        // buttons out and pulling them back.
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
                // Downloading gets the same interstitial show-and-preload as onCreate, with the
                // same check on savedValue, before the print job starts.
                if (savedValue != 2) {
                    if (MainPage.interstial_id_webiew != null) {
                        MainPage.interstial_id_webiew.show(ElegantCardView.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();
                    } else {
                        InitWebViewAds();
                    }
                }

                // When the check fails, it has already raised the permission dialog, so this
                // branch only shows a toast. The user has to tap again after granting.
                if (isStoragePermissionGranted()) {
                    // Prints the current WebView content into the first external files directory.
                    downloadandshare.createWebPrintJob(directory[0], activity, webView);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Opens the fixed URL with ACTION_VIEW, so whichever app handles web links on the device
        // shows it.
        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo")));

            }
        });
        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isStoragePermissionGranted()) {
                    // Email and share also receive savedValue, which lets the helper apply the
                    // same ad rule.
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
                    downloadandshare.sharefab(directory[0], activity, webView, savedValue);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Share Resume", Toast.LENGTH_LONG).show();
                }
            }
        });
        // The personal details and every list section come from one preferences file, named by
        // MainPage's key.
        TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, MODE_PRIVATE);
        TemplateCatagory.personalInfoSharedPreferences.edit();

        // Each field defaults to "" when missing, which gives an empty escaped string. The isEmpty
        // checks further down then leave that item out of the page.
        String nameget = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nameKey", ""));
        String fathernameget = esc(TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey", ""));
        String dobget = esc(TemplateCatagory.personalInfoSharedPreferences.getString("dobKey", ""));
        String addressget = esc(TemplateCatagory.personalInfoSharedPreferences.getString("addressKey", ""));
        String nationalityget = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey", ""));
        String nicget = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nicKey", ""));
        String maritalstatusget = esc(TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey", ""));
        String religionget = esc(TemplateCatagory.personalInfoSharedPreferences.getString("religionKey", ""));
        String phoneget = esc(TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey", ""));
        String emailget = esc(TemplateCatagory.personalInfoSharedPreferences.getString("emailKey", ""));
        String websiteget = esc(TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey", ""));
        String objectiveget = esc(TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey", ""));

        Gson gson = new Gson();
        // Gson returns null for an empty string, so a missing key leads to the null check below
        // and an empty section rather than an exception.
        String experienceget = TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", "");
        Type type = new TypeToken<List<Experience>>() {
        }.getType();
        List<Experience> experiencess = gson.fromJson(experienceget, type);

        if (experiencess != null) {
            for (int jk = 0; jk < experiencess.size(); jk++) {
                Experience experience = new Experience(esc(experiencess.get(jk).getCompanyname()), esc(experiencess.get(jk).getDesignation()), esc(experiencess.get(jk).getStartDate()), esc(experiencess.get(jk).getEndDate()), experiencess.get(jk).getJobDescription());
                experiences.add(experience);
            }
        }


        String managmentskillget = TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", "");
        Type managskills = new TypeToken<List<ManagmentSkills>>() {
        }.getType();
        List<ManagmentSkills> managskillis = gson.fromJson(managmentskillget, managskills);
        if (managskillis != null) {

            for (int ij = 0; ij < managskillis.size(); ij++) {
                ManagmentSkills managmentSkills = new ManagmentSkills(esc(managskillis.get(ij).getManagmentskill()));
                managmentSkillss.add(managmentSkills);
            }
        }


        String qualificationget = TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", "");
        Type qualifications1 = new TypeToken<List<Qualification>>() {
        }.getType();
        List<Qualification> qualification = gson.fromJson(qualificationget, qualifications1);

        if (qualification != null) {
            for (int jo = 0; jo < qualification.size(); jo++) {
                Qualification qualificationEntry = new Qualification(esc(qualification.get(jo).getDegreeName()), esc(qualification.get(jo).getInstituteName()), esc(qualification.get(jo).getStartDate()), esc(qualification.get(jo).getEndDate()));
                qualifications.add(qualificationEntry);
            }
        }

        String technicalskillget = TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", "");
        Type technicalss = new TypeToken<List<TechniqalSkills>>() {
        }.getType();
        List<TechniqalSkills> technicalskillss = gson.fromJson(technicalskillget, technicalss);

        if (technicalskillss != null) {
            for (int dd = 0; dd < technicalskillss.size(); dd++) {
                // The percentage is escaped as well, because it ends up inside the progress
                // element's value attribute.
                TechniqalSkills techniqalSkills = new TechniqalSkills(esc(technicalskillss.get(dd).gettechniqalskill()), esc(technicalskillss.get(dd).getSkillpercentage()));
                technicalskills.add(techniqalSkills);
            }
        }


        String interestsget = TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", "");
        Type interestss = new TypeToken<List<Interests>>() {
        }.getType();
        List<Interests> interests = gson.fromJson(interestsget, interestss);

        if (interests != null) {
            for (int fj = 0; fj < interests.size(); fj++) {
                Interests interestss1 = new Interests(esc(interests.get(fj).getinterestname()));
                interestsList.add(interestss1);
            }
        }


        String Projectget = TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", "");
        Type project = new TypeToken<List<Projects>>() {
        }.getType();
        List<Projects> projects1 = gson.fromJson(Projectget, project);

        if (projects1 != null) {
            for (int pz = 0; pz < projects1.size(); pz++) {
                Projects projects = new Projects(esc(projects1.get(pz).getProjectName()), esc(projects1.get(pz).getProjectDescription()), esc(projects1.get(pz).getStartDate()), esc(projects1.get(pz).getEndDate()), esc(projects1.get(pz).getProjectUrl()));
                projectsArrayList.add(projects);
            }
        }


        String Achiget = TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", "");
        Type achi = new TypeToken<List<Achievemnts>>() {
        }.getType();
        List<Achievemnts> achievemnts3 = gson.fromJson(Achiget, achi);

        if (achievemnts3 != null) {
            for (int pzd = 0; pzd < achievemnts3.size(); pzd++) {
                Achievemnts achievemnts = new Achievemnts(esc(achievemnts3.get(pzd).getAchiTitle()), esc(achievemnts3.get(pzd).getAchiDate()), esc(achievemnts3.get(pzd).getAchiOriginization()), esc(achievemnts3.get(pzd).getAchiDesc()));
                achievemntsArrayList.add(achievemnts);
            }
        }


        String Languageget = TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", "");
        Type lang = new TypeToken<List<Languages>>() {
        }.getType();
        List<Languages> languages9 = gson.fromJson(Languageget, lang);

        if (languages9 != null) {
            for (int pzz = 0; pzz < languages9.size(); pzz++) {
                Languages languages = new Languages(esc(languages9.get(pzz).getLanguage()), esc(languages9.get(pzz).getExperties()));
                languagesArrayList.add(languages);
            }
        }


        String Referanceget = TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", "");
        Type ref = new TypeToken<List<Referance>>() {
        }.getType();
        List<Referance> referance3 = gson.fromJson(Referanceget, ref);

        if (referance3 != null) {
            for (int pzda = 0; pzda < referance3.size(); pzda++) {
                Referance referance = new Referance(esc(referance3.get(pzda).getReferanceName()), esc(referance3.get(pzda).getRaferanceDesignation()), esc(referance3.get(pzda).getReferancePhone()), esc(referance3.get(pzda).getReferanceEmail()), esc(referance3.get(pzda).getReferanceOrginization()));
                referanceArrayList.add(referance);
            }
        }


        setDesktopMode(webView, true);
        StringBuilder html = new StringBuilder();
        // Every fragment goes through String.format, even the ones without arguments. Any literal
        // percent sign in the markup must therefore be written as %%, or format throws or swallows
        // it; see the "50%%" rule widths below.
        html.append(String.format("<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "\t<title>Fifth template</title>\n" +
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/ElegantCardView/style.css\">" +
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/ProfessionalSinglePage/font-awesome.min.css\">" +
                "</head>\n" +
                "<body>\n" +
                "\n" +
                "\n" +
                "\t<div class=\"wrapper\">\n" +
                "\t\t<div class=\"header\">\n" +
                "\t\t\t<div class=\"dots\">\n" +
                "\t\t\t\t<div class=\"dot\"></div>\n" +
                "\t\t\t\t<div class=\"dot\"></div>\n" +
                "\t\t\t\t<div class=\"dot\"></div>\n" +
                "\t\t\t\t<div class=\"dot\"></div>\n" +
                "\t\t\t\t\n" +
                "\t\t\t</div>\n" +
                "\t"));
        if (!nameget.isEmpty()) {
            html.append(String.format("<div class=\"bio_data\">\n" +
                    "\t\t\t\t<h1>%s</h1>\n" +
                    "\t\t\t</div>", nameget));
        }

        html.append(String.format("</div>"));

        html.append(String.format("<center>\n" +
                "\t\t<div class=\"profile_img\">"));
        // When no picture path is set, the profile_img container is still written but stays empty.
        if (TemplateCatagory.profilepictirepath != null) {
            html.append(String.format("<img src=\"%s\">", "file:///" + TemplateCatagory.profilepictirepath));

        }
        html.append(String.format("</div>\n" +
                "\t\t</center>"));

        html.append(String.format("<!-- end of header area stuff -->\n" +
                "\t\t<div class=\"content\">\n" +
                "\t\t\t<div class=\"left_side\">\n" +
                "\t\t"));
        // The heading and paragraph appear only when an objective exists. The heading text is the
        // custom or default title.
        if (!objectiveget.isEmpty()) {
            html.append(String.format("<div class=\"title\"><h1>%s</h1></div>", ObjectivesTitle));
            html.append(String.format("<div class=\"profile\">\n" +
                    "\t\t\t\t\t<br>\n" +
                    "\t\t\t\t\t<p>%s" +
                    "\t\t\t\t\t</p>\n" +
                    "</br>" +
                    "\t\t\t\t</div>", objectiveget));
        }

        // The Qualifications heading is written only when at least one entry exists.
        if (qualifications.size() != 0) {
            html.append(String.format("<div class=\"title\"><h1>%s</h1></div>", QualificationsTitle));
            html.append(String.format("<div class=\"education\">\n" +
                    "\t\t\t\t\t<br>"));

            // Only the first two entries fit the card
            for (Qualification qualificationEntry : qualifications) {
                // i counts every entry, but only entries whose count is 0 or 1 are printed. With
                // three qualifications, i runs 0, 1, 2: the first two are written and the third is
                // skipped.
                if (i <= 1) {
                    html.append(String.format("<h1>%s</h1>\n" +
                            "\t\t\t\t\t\t<p>%s</p>\n" +
                            "\t\t\t\t\t\t<p style=\"float: right; color: purple; font-weight: bold;\">%s - %s</p>\n" +
                            "\t\t\t\t\t\t<br>\n" +
                            "\t\t\t\t\t\t<hr style=\"width: 50%%; border: 2px solid purple;\">", qualificationEntry.getDegreeName(), qualificationEntry.getInstituteName(), qualificationEntry.getStartDate(), qualificationEntry.getEndDate()));
                }
                i++;
            }
            html.append(String.format("</div>"));
        }
        // The reset runs even when the qualification block was skipped, which is harmless because
        // i is already 0 then.
        i = 0;

        if (experiences.size() != 0) {
            html.append(String.format("<div class=\"title\"><h1>%s</h1></div>\n" +
                    "\t\t\t\t<div class=\"exp\">\n" +
                    "\t\t\t\t\t<br>", ExperienceTitle));

            for (Experience experience : experiences) {
                // Only the first experience is printed. i becomes 1 inside the branch, so every
                // later entry fails the i <= 0 test and the loop just runs through the rest.
                if (i <= 0) {
                    i++;
                    html.append(String.format("<h1>%s at %s</h1>\n", experience.getDesignation(), experience.getCompanyname()));

                    if (!experience.getJobDescription().isEmpty()) {
                        // A description longer than 120 characters is cut to its first 120 before
                        // esc runs. For example, a 150-character text shows characters 0 to 119
                        // with no ellipsis; a text of exactly 120 is kept whole.
                        html.append(String.format("<p>%s</p>", esc((experience.getJobDescription().length() > 120) ? experience.getJobDescription().substring(0, 120) : experience.getJobDescription())));

                    } else {
                        // An empty paragraph keeps the date line's spacing the same when there is
                        // no description.
                        html.append(String.format("<p></p>"));
                    }


                    html.append(String.format("\t\t\t\t\t\t<p style=\"float: right; color: purple; font-weight: bold;\">%s - %s</p><br>\n" +
                            "\t\t\t\t\t\t<hr style=\"width: 50%%; border: 2px solid purple;\">", experience.getStartDate(), experience.getEndDate()));
                }
            }

            i = 0;
            html.append(String.format("</div>"));

        }

        // Closes the left_side column, whichever of its sections were written.
        html.append(String.format("</div>"));


        if (languagesArrayList.size() != 0 || technicalskills.size() != 0) {
            html.append(String.format("<div class=\"right_side\">"));

            if (technicalskills.size() != 0) {
                html.append(String.format("<h1 style=\"margin-left: 20px; color: purple;\">SKILLS</h1>\n" +
                        "\t\t\t\t<hr style=\"width: 78%%; border: 2px solid #e6e6e6; margin-left: 7%%;\">\n" +
                        "\n" +
                        "\t\t\t\t<div class=\"progressbar\">"));


                for (TechniqalSkills techniqalSkillss : technicalskills) {
                    // Skills print while i is 0 to 3, so at most four progress bars appear. With
                    // six skills, the first four are shown.
                    if (i <= 3) {
                        i++;
                        html.append(String.format("<p>%s</p>\n" +
                                "\t\t\t\t<progress value=\"%s\" max=\"100\"></progress><br>", techniqalSkillss.gettechniqalskill(), techniqalSkillss.getSkillpercentage()));
                    }
                }

                html.append(String.format("</div>\n" +
                        "\t\t\t\t<br>"));
                i = 0;
            }

            if (languagesArrayList.size() != 0) {
                html.append(String.format("<h1 style=\"margin-left: 20px; color: purple;\">LANGUAGES</h1>\n" +
                        "\t\t\t\t<hr style=\"width: 78%%; border: 2px solid #e6e6e6; margin-left: 7%%;\">\n" +
                        "\t\t\t\t\n" +
                        "\t\t\t\t<ul id=\"mgtul\">"));

                for (Languages languages : languagesArrayList) {
                    // Languages print while i is 0 to 2, so at most three appear, each with its
                    // level in bold.
                    if (i <= 2) {
                        i++;
                        html.append(String.format("<li>%s <strong>(%s)</strong></li>", languages.getLanguage(), languages.getExperties()));
                    }

                }

                html.append(String.format("</ul>"));
                i = 0;
            }
        }

        if (managmentSkillss.size() != 0) {
            html.append(String.format("<h1 style=\"margin-left: 20px; color: purple;\">MANAGEMENT</h1>\n" +
                    "\t\t\t\t<hr style=\"width: 78%%; border: 2px solid #e6e6e6; margin-left: 7%%;\">\n" +
                    "\t\t\t\t\n" +
                    "\t\t\t\t<ul id=\"mgtul\">"));

            for (ManagmentSkills managmentSkills : managmentSkillss) {

                // Three management skills at most, because i reaches 3 after the third item.
                if (i <= 2) {
                    i++;
                    html.append(String.format("<li>%s</li>", managmentSkills.getManagmentskill()));
                }
            }

            html.append(String.format("</ul>"));
            i = 0;
        }


        if (interestsList.size() != 0) {
            html.append(String.format("<h1 style=\"margin-left: 20px; color: purple;\">INTERESTS</h1>\n" +
                    "\t\t\t\t<hr style=\"width: 78%%; border: 2px solid #e6e6e6; margin-left: 7%%;\">\n" +
                    "\t\t\t\t\n" +
                    "\t\t\t\t<ul id=\"mgtul\">"));
            for (Interests interests1 : interestsList) {

                // The same cap of three applies to interests.
                if (i <= 2) {
                    i++;
                    html.append(String.format("<li>%s</li>", interests1.getinterestname()));
                }
            }

            html.append(String.format("</ul>"));
            i = 0;
        }


        if (languagesArrayList.size() != 0 || technicalskills.size() != 0) {
            html.append(String.format("</div>\n"));
        }
        // Closes the content div that holds both columns.
        html.append(String.format("\t\t</div>\t\n" +
                "\t\t"));


        // The footer list is always written. Each contact item below is added only when that field
        // is non-empty, so with no contact data the list is empty.
        html.append(String.format("<div class=\"footer\">\n" +
                "\n" +
                "\t\t\t<div class=\"footer_first\">\n" +
                "\t\t\t\t<p></p>\n" +
                "\t\t\t</div>\n" +
                "\t\t\t<div class=\"footer_second\">\n" +
                "\t\t\t\t<ul id=\"ftr\">"));


        if (!emailget.isEmpty()) {
            html.append(String.format("<li id=\"ftrli\">\n" +
                    "\t\t\t\t\t\t<div class=\"icons_i\">\n" +
                    "\t\t\t\t\t\t\t<i class=\"fa fa-envelope-square\"></i>&nbsp;&nbsp;&nbsp;\n" +
                    "\t\t\t\t\t\t\t<span>%s</span>\n" +
                    "\t\t\t\t\t\t</div>\t\t\t\t\n" +
                    "\t\t\t\t\t</li>", emailget));
        }

        if (!phoneget.isEmpty()) {
            html.append(String.format("<li id=\"ftrli\">\n" +
                    "\t\t\t\t\t\t<div class=\"icons_i\">\n" +
                    "\t\t\t\t\t\t\t<i class=\"fa fa-phone\"></i>&nbsp;&nbsp;&nbsp;\n" +
                    "\t\t\t\t\t\t\t<span>%s</span>\n" +
                    "\t\t\t\t\t\t</div>\n" +
                    "\t\t\t\t\t</li>", phoneget));
        }

        if (!addressget.isEmpty()) {
            html.append(String.format("<li id=\"ftrli\">\n" +
                    "\t\t\t\t\t\t<div class=\"icons_i\">\n" +
                    "\t\t\t\t\t\t\t<i class=\"fa fa-location-arrow\"></i>&nbsp;&nbsp;&nbsp;\n" +
                    "\t\t\t\t\t\t\t<span>%s</span>\n" +
                    "\t\t\t\t\t\t</div>\n" +
                    "\t\t\t\t\t</li>", addressget));
        }

        if (!websiteget.isEmpty()) {
            html.append(String.format("<li id=\"ftrli\">\n" +
                    "\t\t\t\t\t\t<div class=\"icons_i\">\n" +
                    "\t\t\t\t\t\t\t<i class=\"fa fa-globe\"></i>&nbsp;&nbsp;&nbsp;\n" +
                    "\t\t\t\t\t\t\t<span>%s</span>\n" +
                    "\t\t\t\t\t\t</div>\n" +
                    "\t\t\t\t\t</li>", websiteget));
        }


        html.append(String.format("</ul>\n" +
                "\n" +
                "\t\t\t</div>\n" +
                "\n" +
                "\n" +
                "\t\t</div>"));

        // Closes the outer wrapper div opened at the top of the page.
        html.append(String.format("</div>"));

        html.append(String.format("</body>\n" +
                "</html>"));

        webView.loadDataWithBaseURL("file:///", html.toString(), "text/html", "utf-8", null);

    }

    /**
     * Slides each action button upward by its own dimension. The values are negative because
     * screen Y grows downward, and the growing distances stack the buttons above the main fab
     * without overlap.
     */
    private void showFABMenu() {
        isFABOpen = true;
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));
    }

    /**
     * A translation of 0 returns each button to its layout position, behind the main fab.
     */
    private void closeFABMenu() {
        isFABOpen = false;
        downloadfab.animate().translationY(0);
        emailfab.animate().translationY(0);
        sharefab.animate().translationY(0);
        videofab.animate().translationY(0);
    }

    /**
     * With the menu open, the first back press only collapses it; a second press leaves the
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
     * Returns true without asking on versions before M and from TIRAMISU onward. Between those
     * versions it checks WRITE_EXTERNAL_STORAGE at runtime.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ElegantCardView.this.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted", "Permission is granted");
                return true;
            } else {

                Log.v("Revoked", "Permission is revoked");
                // Raises the system dialog with request code 1 and returns false straight away,
                // before the user answers. The calling click therefore always shows its toast on
                // that first tap.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation, and the app folder needs none from sdk 33

            Log.v("Granted", "Permission is granted");
            return true;
        }
    }


    /**
     * The adaptive size has to be set on the AdView before loadAd, because a banner cannot load
     * without a size.
     */
    private void loadBanner(AdView mAdView) {
        AdRequest adRequest =
                new AdRequest.Builder().build();

        mAdView.setAdSize(getAdSize());
        mAdView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent units, which the adaptive banner API expects. For
        // example, 1080 px at density 2.75 gives 392.7, truncated to 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Starts an asynchronous interstitial load and puts the result in MainPage's static field,
     * where any screen that reads that field can show it. A failed load sets the field to null, so
     * the next show attempt falls through to another preload.
     */
    private void InitWebViewAds() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(ElegantCardView.this, getString(R.string.interstial_id_webiew), adRequest, new InterstitialAdLoadCallback() {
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

    @Override
    protected void onDestroy() {
        // mAdView is null when savedValue is 2, because the banner was never created then.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

}
