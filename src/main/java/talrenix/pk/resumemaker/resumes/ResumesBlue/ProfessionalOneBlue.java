/*
 * Builds a résumé page as HTML from the user's saved preferences and shows it in a WebView, then
 * offers download, email and share actions on that WebView. In onCreate the flow is: read custom
 * section titles, read personal fields and Gson-encoded lists into model lists, switch the WebView
 * to a desktop user agent, append HTML sections to one StringBuilder, and load the result. The
 * activity shares state with other classes through statics: MainPage holds the one cached
 * interstitial ad, and TemplateCatagory holds the preferences, the profile picture path and the
 * demand flag. Each action button works on the WebView and on the first external files directory
 * found in onCreate.
 */
package talrenix.pk.resumemaker.resumes.ResumesBlue;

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
 * A single screen: everything is built once in onCreate, and the floating buttons then act on the
 * loaded page until the activity is destroyed.
 */
public class ProfessionalOneBlue extends Activity {

    /**
     * Banner ad view; it is created only when the stored "key" preference is not 2, so it can stay
     * null, which onDestroy checks for.
     */
    private AdView mAdView;
    WebView webView;
    /**
     * Tracks whether the four action buttons are slid out; the main button, back press and the two
     * menu methods all read or set it.
     */
    boolean isFABOpen = false;
    /**
     * fab toggles the menu; the other four are the actions that slide out above it.
     */
    FloatingActionButton fab, downloadfab, sharefab, emailfab, videofab;
    /**
     * Holds the result of getExternalFilesDirs; only element 0 is used, as the target folder for
     * the download, email and share helpers.
     */
    File[] directory;
    /**
     * Helper that turns the WebView's content into a file and emails or shares it; each action
     * button passes it the folder, this activity and the WebView.
     */
    Downloadandshare downloadandshare = new Downloadandshare();
    Activity activity = this;
    /**
     * savedValue is read once in onCreate from the default preferences under "key"; it decides
     * whether ads are shown and is passed to the email and share helpers.
     */
    SharedPreferences sharedPreferences;
    int savedValue;

    /**
     * Each list is filled once in onCreate from its JSON preference and then read only by the HTML
     * builder below.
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
     * Static, so every instance of this screen writes the same title fields; each onCreate sets
     * all eight again before building the page.
     */
    static String ObjectivesTitle, QualificationsTitle, InterestsTitle, ProjectsTitle, ExperienceTitle, PersonalInfoTitle, ReferenceTitle, AchievementsTitle;

    /**
     * Slides the four action buttons upward by different distances so they stack above the main
     * button; the negative translation moves them up on screen.
     */
    private void showFABMenu() {
        isFABOpen = true;
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));

    }

    /**
     * Returns all four buttons to translation 0, which places them back under the main button.
     */
    private void closeFABMenu() {
        isFABOpen = false;
        downloadfab.animate().translationY(0);
        emailfab.animate().translationY(0);
        sharefab.animate().translationY(0);
        videofab.animate().translationY(0);
    }

    /**
     * A back press while the menu is open only closes the menu; a second press then leaves the
     * screen.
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
     * Switches the WebView between a desktop-like and the default user agent, sets wide viewport
     * and overview mode to match, and always enables DOM storage, content access and file access.
     */
    public void setDesktopMode(WebView webView, boolean enabled) {
        // Starts from the current agent, so if the rewrite below throws, the unchanged agent is
        // set again.
        String newUserAgent = webView.getSettings().getUserAgentString();
        if (enabled) {
            try {
                String ua = webView.getSettings().getUserAgentString();
                // Takes the text from the first "(" through the first ")". For "Mozilla/5.0
                // (Linux; Android 10; K) AppleWebKit/537.36" that is "(Linux; Android 10; K)"; if
                // the agent has no "(", indexOf returns -1 and substring throws, which the catch
                // logs.
                String androidOSString = webView.getSettings().getUserAgentString().substring(ua.indexOf("("), ua.indexOf(")") + 1);
                // With the example above the agent becomes "Mozilla/5.0 (X11; Linux x86_64)
                // AppleWebKit/537.36", so pages see a desktop platform.
                newUserAgent = webView.getSettings().getUserAgentString().replace(androidOSString, "(X11; Linux x86_64)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A null user agent makes WebView go back to its built-in default.
            newUserAgent = null;
        }
        // Wide viewport plus overview mode lay the page out at desktop width and zoom it out to
        // fit the screen, which suits the desktop agent.
        webView.getSettings().setUserAgentString(newUserAgent);
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        // Reload makes the new settings apply to what is already loaded; in onCreate this runs
        // before any content is loaded, and the loadDataWithBaseURL call later in that method uses
        // these settings.
        webView.reload();
    }

    /**
     * Sets up ads, the action buttons and the WebView, then builds and loads the whole résumé
     * page. The click listeners use webView, which is assigned further down, so clicks work only
     * because they happen after onCreate has finished.
     */
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_resume_one);
        // getExternalFilesDirs returns one entry per storage volume; the listeners use entry 0,
        // the primary one.
        directory = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DCIM + "/ResumeMaker/");
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // A default of 0 is used when "key" was never stored, so the ad branch runs on a first
        // launch.
        savedValue = sharedPreferences.getInt("key", 0);
        // The ad block is skipped completely when the value is 2, so no banner view is created and
        // mAdView stays null.
        if (savedValue != 2) {
            // The interstitial is shared through MainPage's static field; it is shown once, the
            // slot is cleared so the same ad is not shown again, and a new one is requested to
            // fill the slot.
            if (MainPage.interstial_id_webiew != null) {
                MainPage.interstial_id_webiew.show(this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();
            } else {
                InitWebViewAds();
            }
            // The banner is added in code into the FrameLayout with id adView, and sized in
            // loadBanner before it loads.
            FrameLayout viewById = (FrameLayout) findViewById(R.id.adView);
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banner_id_webview));
            viewById.addView(mAdView);
            loadBanner(mAdView);
        }

        fab = findViewById(R.id.fab);
        downloadfab = findViewById(R.id.downloadfab);
        emailfab = findViewById(R.id.emailfab);
        sharefab = findViewById(R.id.sharefab);
        videofab = findViewById(R.id.videofab);
        // Opens a fixed video address with ACTION_VIEW, so the system picks the browser or a video
        // app.
        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo"));
                startActivity(intent);
            }
        });


        // One button toggles the menu, with the same flag that onBackPressed checks.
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


        // A download tags the user in OneSignal, may show the cached interstitial, and then hands
        // the WebView to the helper when storage access is allowed.
        downloadfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag uses the template name as both key and value; a JSONException is only
                // logged, and sendTags is still called.
                JSONObject tags = new JSONObject();
                try {
                    tags.put("PROFESSIONALONEBLUE", "PROFESSIONALONEBLUE");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                OneSignal.sendTags(tags);
                // Same ad sequence as in onCreate: show the cached interstitial if there is one,
                // clear it, and request the next one.
                if (savedValue != 2) {
                    if (MainPage.interstial_id_webiew != null) {
                        MainPage.interstial_id_webiew.show(ProfessionalOneBlue.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();
                    } else {
                        InitWebViewAds();
                    }
                }
                // The permission check may open the system dialog and return false right away; the
                // download then does not happen, and the user has to tap again after granting.
                if (isStoragePermissionGranted()) {
                    downloadandshare.createWebPrintJob(directory[0], activity, webView);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();
                }
            }
        });


        // Emailing uses the same folder and WebView as download, and also passes savedValue to the
        // helper.
        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStoragePermissionGranted()) {
                    // The helper receives the WebView that holds the page built in onCreate.
                    downloadandshare.emailfab(directory[0], activity, webView, savedValue);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Email Resume", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Sharing follows the same pattern as email, with its own message when the permission is
        // not granted.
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


        // Must be assigned before setDesktopMode and loadDataWithBaseURL below, which both use
        // this field.
        webView = findViewById(R.id.webView);

        // Section titles can be renamed by the user; fall back to the defaults otherwise
        AppSettings.textchangeSharedPreferences = getSharedPreferences("textchangeprefs", 0);
        AppSettings.textchangeSharedPreferences.edit();
        // Each title uses the saved text when it is not empty; a missing key and a stored empty
        // string both give the default, such as "Objectives".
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


        // The personal data preferences are opened through TemplateCatagory's static field, so
        // other screens that use that field read the same file.
        TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, 0);
        TemplateCatagory.personalInfoSharedPreferences.edit();


        // Every field defaults to the empty string, and the HTML below treats empty as absent for
        // the optional rows.
        String nameKey = TemplateCatagory.personalInfoSharedPreferences.getString("nameKey", "");
        String fatherKey = TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey", "");
        String dobKey = TemplateCatagory.personalInfoSharedPreferences.getString("dobKey", "");
        String addressKey = TemplateCatagory.personalInfoSharedPreferences.getString("addressKey", "");
        String nationalityKey = TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey", "");
        String NICKey = TemplateCatagory.personalInfoSharedPreferences.getString("nicKey", "");
        String materialStatusKey = TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey", "");
        String religionKey = TemplateCatagory.personalInfoSharedPreferences.getString("religionKey", "");

        String phoneKey = TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey", "");
        String emailKey = TemplateCatagory.personalInfoSharedPreferences.getString("emailKey", "");
        String websiteKey = TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey", "");

        // The objective is always written to the page, even when empty, so its section always
        // appears.
        String objectiveKey = TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey", "");
        String experienceKey = TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", "");
        // Each list is stored as a JSON string. Gson returns null for the empty default, so the
        // null check covers a list that was never saved.
        List<Experience> experiencesmodel = new Gson().fromJson(experienceKey, new TypeToken<List<Experience>>() {
        }.getType());
        // Items are copied into new model objects through their constructors, keeping the fields
        // used here: company, designation, dates and job description.
        if (experiencesmodel != null)
            for (int i = 0; i < experiencesmodel.size(); i++) {
                Experience experience = new Experience(experiencesmodel.get(i).getCompanyname(), experiencesmodel.get(i).getDesignation(), experiencesmodel.get(i).getStartDate(), experiencesmodel.get(i).getEndDate(), experiencesmodel.get(i).getJobDescription());
                experiences.add(experience);
            }


        // Management skills keep only their skill text.
        String managmentSkillkey = TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", "");
        List<ManagmentSkills> managmentSkillsmodel = new Gson().fromJson(managmentSkillkey, new TypeToken<List<ManagmentSkills>>() {
        }.getType());
        if (managmentSkillsmodel != null)
            for (int i = 0; i < managmentSkillsmodel.size(); i++) {
                ManagmentSkills managmentSkills = new ManagmentSkills(managmentSkillsmodel.get(i).getManagmentskill());
                managmentSkillss.add(managmentSkills);
            }


        String qualificationKey = TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", "");
        List<Qualification> qualificationsmodel = new Gson().fromJson(qualificationKey, new TypeToken<List<Qualification>>() {
        }.getType());
        if (qualificationsmodel != null)
            for (int i = 0; i < qualificationsmodel.size(); i++) {
                Qualification qualification = new Qualification(qualificationsmodel.get(i).getDegreeName(), qualificationsmodel.get(i).getInstituteName(), qualificationsmodel.get(i).getStartDate(), qualificationsmodel.get(i).getEndDate());
                qualifications.add(qualification);
            }


        // Technical skills keep their name and percentage; only the name is written to the page.
        String technicalskillkey = TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", "");
        List<TechniqalSkills> techniqalSkillsmodel = new Gson().fromJson(technicalskillkey, new TypeToken<List<TechniqalSkills>>() {
        }.getType());
        if (techniqalSkillsmodel != null)
            for (int i = 0; i < techniqalSkillsmodel.size(); i++) {
                TechniqalSkills techniqalSkills = new TechniqalSkills(techniqalSkillsmodel.get(i).gettechniqalskill(), techniqalSkillsmodel.get(i).getSkillpercentage());
                technicalskills.add(techniqalSkills);
            }


        // Interests keep only their name.
        String interestkey = TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", "");
        List<Interests> interestsmodel = new Gson().fromJson(interestkey, new TypeToken<List<Interests>>() {
        }.getType());
        if (interestsmodel != null) {
            for (int i = 0; i < interestsmodel.size(); i++) {
                Interests interests = new Interests(interestsmodel.get(i).getinterestname());
                interestsList.add(interests);
            }
        }

        // Projects keep name, description, dates and URL; the URL and description decide which
        // paragraphs are written.
        String projectskey = TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", "");
        List<Projects> projectsmodel = new Gson().fromJson(projectskey, new TypeToken<List<Projects>>() {
        }.getType());
        if (projectsmodel != null) {
            for (int i = 0; i < projectsmodel.size(); i++) {
                Projects projects = new Projects(projectsmodel.get(i).getProjectName(), projectsmodel.get(i).getProjectDescription(), projectsmodel.get(i).getStartDate(), projectsmodel.get(i).getEndDate(), projectsmodel.get(i).getProjectUrl());
                projectsArrayList.add(projects);
            }
        }

        // Achievements keep title, date, organisation and description.
        String achievementkey = TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", "");
        List<Achievemnts> achievemntsmodel = new Gson().fromJson(achievementkey, new TypeToken<List<Achievemnts>>() {
        }.getType());
        if (achievemntsmodel != null)
            for (int i = 0; i < achievemntsmodel.size(); i++) {
                Achievemnts achievemnts = new Achievemnts(achievemntsmodel.get(i).getAchiTitle(), achievemntsmodel.get(i).getAchiDate(), achievemntsmodel.get(i).getAchiOriginization(), achievemntsmodel.get(i).getAchiDesc());
                achievemntsArrayList.add(achievemnts);
            }


        // Languages keep name and expertise; only the name is written to the page.
        String languagekey = TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", "");
        List<Languages> languagesmodel = new Gson().fromJson(languagekey, new TypeToken<List<Languages>>() {
        }.getType());
        if (languagesmodel != null)
            for (int i = 0; i < languagesmodel.size(); i++) {
                Languages languages = new Languages(languagesmodel.get(i).getLanguage(), languagesmodel.get(i).getExperties());
                languagesArrayList.add(languages);
            }


        // References keep name, designation, phone, email and organisation, and are printed in
        // that order.
        String refernaceKey = TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", "");
        List<Referance> refernacesmodel = new Gson().fromJson(refernaceKey, new TypeToken<List<Referance>>() {
        }.getType());
        if (refernacesmodel != null)
            for (int i = 0; i < refernacesmodel.size(); i++) {
                Referance referance = new Referance(refernacesmodel.get(i).getReferanceName(), refernacesmodel.get(i).getRaferanceDesignation(), refernacesmodel.get(i).getReferancePhone(), refernacesmodel.get(i).getReferanceEmail(), refernacesmodel.get(i).getReferanceOrginization());
                referanceArrayList.add(referance);
            }


        // The page is built as one string, section by section, and the order of the appends below
        // is the order of the sections on the page.
        StringBuilder bldr = new StringBuilder();

        // Runs before loading so the page is laid out with the wide viewport and desktop agent.
        setDesktopMode(webView, true);


        bldr.append(String.format("<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<title>Basic One</title>\n" +
                "<meta name=\"description\" content=\"Basic Resume One\"/>\n" +
                "<meta charset=\"UTF-8\">\n" +
                "<link type=\"text/css\" rel=\"stylesheet\" href=\"file:///android_asset/resumeOne/styleblue.css\">\n" +
                "<link href='http://fonts.googleapis.com/css?family=Rokkitt:400,700|Lato:400,300' rel='stylesheet' type='text/css'>\n" +
                "<script src=\"//html5shiv.googlecode.com/svn/trunk/html5.js\"></script>\n" +
                "</head>\n" +
                "<body id=\"top\">\n" +
                "<div id=\"cv\" class=\"instaFade\">\n" +
                "<div class=\"mainDetails\">\n" +
                "<div id=\"headshot\" class=\"quickFade\">\n"));
        if (TemplateCatagory.profilepictirepath != null) {
            bldr.append(String.format("<img src=\"%s\" alt=\"Profile Picture\" />\n", "file:///" + TemplateCatagory.profilepictirepath));
        }


        // User values are escaped with esc and passed as format arguments, so a "%" in a name or
        // email is printed as text and is not read as a format code.
        try {
            bldr.append(String.format("</div>\n" +
                    "<div id=\"name\">\n" +
                    "<h1 class=\"quickFade delayTwo\">%s</h1>\n" +
                    "</div>\n" +
                    "<div id=\"contactDetails\" class=\"quickFade delayFour\">\n" +
                    "<ul>\n" +
                    "<li><span style=\"font-weight:bold;\">Email:</span> %s</li>\n", esc(nameKey), esc(emailKey)));
        } catch (IndexOutOfBoundsException e) {
            // If formatting throws here, the exception is logged and the name and email block is
            // left out; the appends after it still run.
            Log.d("exception", e.getMessage());
        }

        // The Website row is written only when a website is saved; the Mobile row after it is
        // always written.
        if (!websiteKey.isEmpty())
            bldr.append(String.format("<li><span style=\"font-weight:bold;\">Website:</span> %s</li>\n", esc(websiteKey)));

        // Ends the contact list and the mainDetails header that was opened in the first append.
        bldr.append(String.format("<li><span style=\"font-weight:bold;\">Mobile:</span> %s</li>\n" +
                "</ul>\n" +
                "</div>\n" +
                "<div class=\"clear\"></div>\n" +
                "</div>\n", esc(phoneKey)));


        // Opens mainArea; the Objectives section is the only optional-data section written with no
        // emptiness check.
        bldr.append(String.format("<div id=\"mainArea\" class=\"quickFade delayFive\">\n" +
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
                "</section>\n", esc(ObjectivesTitle), esc(objectiveKey)));


        // Each optional section is written only when its list has items, so no empty heading
        // appears.
        if (experiences.size() != 0) {
            bldr.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n", esc(ExperienceTitle)));
            // All experience entries share one article: each adds a designation heading and a
            // company line.
            bldr.append(String.format("\n<article>\n"));
            for (Experience experience : experiences) {
                bldr.append(String.format("<h2>%s</h2>\n" +
                        "<p class=\"subDetails\">%s</p>\n", esc(experience.getDesignation()), esc(experience.getCompanyname())));
                // A job description adds a paragraph only when it is not empty.
                if (!experience.getJobDescription().isEmpty())
                    bldr.append(String.format("<p style=\"margin-top:5px;\">%s</p>\n", esc(experience.getJobDescription())));
            }
            bldr.append(String.format("</article>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));

        }


        // One "Key Skills" list takes both skill kinds, management skills first, and it appears if
        // either kind has items.
        if (managmentSkillss.size() != 0 || technicalskills.size() != 0) {
            bldr.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>Key Skills</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<ul class=\"keySkills\">\n"));


            if (managmentSkillss.size() != 0) {
                for (ManagmentSkills managmentSkills : managmentSkillss) {
                    bldr.append(String.format("<li>%s</li>\n", esc(managmentSkills.getManagmentskill())));
                }
            }

            // Technical skills are listed by name only, in the same list as the management skills.
            if (technicalskills.size() != 0) {
                for (TechniqalSkills techniqalSkills : technicalskills) {
                    bldr.append(String.format("<li>%s</li>\n", esc(techniqalSkills.gettechniqalskill())));
                }
            }
            bldr.append(String.format("</ul>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));

        }

        // Qualifications print degree, institute, and "start - end", for example "2015 - 2019".
        if (qualifications.size() != 0) {
            bldr.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<article>\n", esc(QualificationsTitle)));

            // The loop has no braces, so its body is only the single append that follows.
            for (Qualification qualification : qualifications)
                bldr.append(String.format("<h2>%s</h2>\n" +
                                "<p class=\"subDetails\">%s</p>\n" +
                                "<p>%s - %s</p>",
                        esc(qualification.getDegreeName()), esc(qualification.getInstituteName()), esc(qualification.getStartDate()), esc(qualification.getEndDate())));

            bldr.append(String.format("</article>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }


        // Projects print name, then URL if set, then "start - end", then description if set.
        if (projectsArrayList.size() != 0) {
            bldr.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<article>\n", esc(ProjectsTitle)));

            for (Projects projects : projectsArrayList) {
                bldr.append(String.format("<h2>%s</h2>\n", esc(projects.getProjectName())));
                // The URL is printed as plain blue text, not as a link.
                if (!projects.getProjectUrl().isEmpty()) {
                    bldr.append(String.format("<p class=\"subDetails\" style=\"color:Blue;\">%s</p>\n", esc(projects.getProjectUrl())));
                }
                bldr.append(String.format("<p>%s - %s</p>\n", esc(projects.getStartDate()), esc(projects.getEndDate())));
                if (!projects.getProjectDescription().isEmpty()) {
                    bldr.append(String.format("<p style=\"margin-top:-15px;\">%s</p>", esc(projects.getProjectDescription())));
                }
            }


            bldr.append(String.format("</article>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }

        // Interests use the same list style as the skills.
        if (interestsList.size() != 0) {
            bldr.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<ul class=\"keySkills\">\n", esc(InterestsTitle)));

            for (Interests interests : interestsList)
                bldr.append(String.format("<li>%s</li>\n",
                        esc(interests.getinterestname())));

            bldr.append(String.format("</ul>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));

        }

        // Achievements print title, organisation and date, then the description only when it is
        // not empty.
        if (achievemntsArrayList.size() != 0) {
            bldr.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<article>\n", esc(AchievementsTitle)));

            for (Achievemnts achievemnts : achievemntsArrayList) {
                bldr.append(String.format("<h2>%s</h2>\n" +
                                "<p class=\"subDetails\">%s</p>\n" +
                                "<p>%s</p>\n",
                        esc(achievemnts.getAchiTitle()), esc(achievemnts.getAchiOriginization()), esc(achievemnts.getAchiDate())));
                if (!achievemnts.getAchiDesc().isEmpty())
                    bldr.append(String.format("<p style=\"margin-top:-15px;\">%s</p>", esc(achievemnts.getAchiDesc())));
            }

            bldr.append(String.format("</article>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }


        // The Languages heading is fixed text and does not use a saved title.
        if (languagesArrayList.size() != 0) {
            bldr.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>Languages</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<ul class=\"keySkills\">\n"));

            for (Languages languages : languagesArrayList)
                bldr.append(String.format("<li>%s</li>\n",
                        esc(languages.getLanguage())));

            bldr.append(String.format("</ul>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));

        }

        // The address is printed inside this section and is part of this condition, so the
        // section appears when only the address is set.
        if (!fatherKey.isEmpty() || !dobKey.isEmpty() || !NICKey.isEmpty() || !nationalityKey.isEmpty() || !materialStatusKey.isEmpty() || !religionKey.isEmpty() || !addressKey.isEmpty()) {
            bldr.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<ul class=\"keypersonal\">\n", esc(PersonalInfoTitle)));

            // Each personal row is written only when its value is set; the section condition above
            // makes sure at least one row exists.
            if (!fatherKey.isEmpty())
                bldr.append(String.format("<li><span style=\"font-weight:bold;\">Father Name:</span> %s</li>\n", esc(fatherKey)));

            if (!dobKey.isEmpty())
                bldr.append(String.format("<li><span style=\"font-weight:bold;\">Date Of Birth:</span> %s</li>\n", esc(dobKey)));

            if (!NICKey.isEmpty())
                bldr.append(String.format("<li><span style=\"font-weight:bold;\">CNIC:</span> %s</li>\n", esc(NICKey)));

            if (!nationalityKey.isEmpty())
                bldr.append(String.format("<li><span style=\"font-weight:bold;\">Nationality:</span> %s</li>\n", esc(nationalityKey)));

            if (!materialStatusKey.isEmpty())
                bldr.append(String.format("<li><span style=\"font-weight:bold;\">Marital Status:</span> %s</li>\n", esc(materialStatusKey)));

            if (!religionKey.isEmpty())
                bldr.append(String.format("<li><span style=\"font-weight:bold;\">Religion:</span> %s</li>\n", esc(religionKey)));

            if (!addressKey.isEmpty())
                bldr.append(String.format("<li><span style=\"font-weight:bold;\">Address:</span> %s</li>\n", esc(addressKey)));

            bldr.append(String.format("</ul>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }

        // The references section is written only when the list is not empty or the demand flag
        // adds its placeholder.
        if (TemplateCatagory.demand || referanceArrayList.size() != 0) {
            bldr.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>%s</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<article>\n", esc(ReferenceTitle)));
        }


        // When the demand flag is off, every stored reference is printed; when it is on, a single
        // placeholder heading replaces all of them.
        if (!TemplateCatagory.demand) {
            for (Referance referance : referanceArrayList) {
                bldr.append(String.format("<h2>%s</h2>\n" +
                                "<p class=\"subDetails\">%s</p>\n" +
                                "<p>%s</p>" +
                                "<p style=\"margin-top:-20px;\">%s</p>\n" +
                                "<p style=\"margin-top:-16px;\">%s</p>",
                        esc(referance.getReferanceName()), esc(referance.getRaferanceDesignation()), esc(referance.getReferancePhone()), esc(referance.getReferanceEmail()), esc(referance.getReferanceOrginization())));
            }
        } else if (TemplateCatagory.demand) {
            // With demand on and no stored references, this heading alone still fills the section
            // opened above.
            bldr.append(String.format("<h2>Request On Demand</h2>\n"));
        }

        // Same condition as the opening block, so the section's closing tags match its opening
        // tags.
        if (TemplateCatagory.demand || referanceArrayList.size() != 0) {
            bldr.append(String.format("</article>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }
        // Closes the document; the cv and mainArea divs opened earlier are not closed before it.
        bldr.append(String.format("</body>\n" +
                "</html>"));

        webView.loadDataWithBaseURL("file:///", bldr.toString(), "text/html", "utf-8", null);
    }


    /**
     * The banner is destroyed only if it was created, which did not happen when the stored value
     * was 2.
     */
    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }



    /**
     * Returns whether the app may write to storage for download, email and share, and asks for it
     * when it may not.
     */
    public boolean isStoragePermissionGranted() {
        // Only API 23 through 32 need the runtime check; below 23 the permission is granted at
        // install, and from 33 on this branch is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted", "Permission is granted");
                return true;
            } else {
                Log.v("Revoked", "Permission is revoked");
                // Request code 1 is sent with the request; this method returns false without
                // waiting for the user's answer.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation, and the app folder needs none from sdk 33
            // On API levels outside 23 to 32 this always returns true.
            Log.v("Granted", "Permission is granted");
            return true;
        }

    }


    /**
     * Sets the adaptive size before loadAd; the banner needs a size before it can load.
     */
    private void loadBanner(AdView adView) {
        AdRequest adRequest =
                new AdRequest.Builder().build();
        // The size depends on the screen width at the time of the call, so it fits the current
        // orientation.
        AdSize adSize = getAdSize();

        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }


    /**
     * Converts the screen width from pixels to density-independent units, as the adaptive banner
     * size needs.
     */
    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // For example, 1080 pixels at density 3.0 gives an ad width of 360.
        int adWidth = (int) (widthPixels / density);

        // Gives an anchored banner size for that width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Starts loading an interstitial in the background; the result goes into MainPage's static
     * slot, where the next show call in this or another screen picks it up.
     */
    private void InitWebViewAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The call returns at once; until a callback runs, the slot stays as the caller left it,
        // which is null after a show.
        InterstitialAd.load(this, getString(R.string.interstial_id_webiew), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                // A loaded ad replaces whatever is in the shared slot.
                MainPage.interstial_id_webiew = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // On failure the slot is cleared, so the next show sequence finds null and only
                // requests a new ad.
                MainPage.interstial_id_webiew = null;
            }
        });

    }

}
