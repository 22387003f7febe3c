/*
 * Renders a resume as HTML in a WebView, building it from values saved in shared preferences. On
 * the download, email and share buttons, it passes that WebView and the first external files
 * directory to Downloadandshare. onCreate does all the work in one pass: it reads an integer
 * preference that decides whether ads run, wires the floating buttons, resolves section headings
 * from a second preferences file, decodes each list section from Gson JSON, then appends one HTML
 * string section by section and loads it against a stylesheet in the app assets. The interstitial
 * ad lives in a static field on MainPage that this class shows, clears and refills through
 * InitWebViewAds. Every storage-dependent button calls isStoragePermissionGranted again at click
 * time.
 */
package talrenix.pk.resumemaker.resumes.withoutProfilePic;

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

/**
 * Holds the parsed resume data for one screen; the lists are filled once in onCreate and are only
 * read afterwards while the HTML is built.
 */
public class BasicMinionPro extends Activity {
    /**
     * The secondary buttons slide out above fab when the menu opens; they must be looked up in
     * onCreate before showFABMenu or closeFABMenu can run.
     */
    FloatingActionButton downloadfab, emailfab, sharefab, videofab;
    FloatingActionButton fab;
    /**
     * Tracks whether the secondary buttons are slid out; fab clicks and the back key both read it
     * to choose between opening and closing.
     */
    boolean isFABOpen = false;
    /**
     * Read from the default preferences under "key". Every ad path in this class runs only when it
     * is not 2, and the value is also passed to the email and share helpers.
     */
    int savedValue;
    SharedPreferences sharedPreferences;
    WebView webView;
    /**
     * The section headings are static, so they are shared by all instances and overwritten on each
     * onCreate before any HTML is built from them.
     */
    static String ObjectivesTitle, QualificationsTitle, InterestsTitle, ProjectsTitle, PersonalInfoTitle,ExperienceTitle, ReferenceTitle, AchievementsTitle;
    private AdView mAdView;
    Downloadandshare downloadandshare = new Downloadandshare();
    Activity activity = BasicMinionPro.this;
    /**
     * There is one list per repeatable resume section. Each list holds fresh objects whose text
     * fields were passed through esc, not the objects Gson produced.
     */
    private List<Experience> experiences = new ArrayList<Experience>();
    private List<ManagmentSkills> managmentSkillss = new ArrayList<ManagmentSkills>();
    private List<TechniqalSkills> technicalskills = new ArrayList<TechniqalSkills>();
    private List<Qualification> qualifications = new ArrayList<Qualification>();
    private List<Interests> interestsList = new ArrayList<Interests>();
    private List<Projects> projectsArrayList = new ArrayList<Projects>();
    private List<Achievemnts> achievemntsArrayList = new ArrayList<Achievemnts>();
    private List<Languages> languagesArrayList = new ArrayList<Languages>();
    private List<Referance> referanceArrayList = new ArrayList<Referance>();

    /**
     * Filled in onCreate from the external files directory lookup; the exports always use index 0,
     * the primary external storage entry.
     */
    File[] directory;

    /**
     * Each button moves up by its own dimension resource, so the four end at different heights.
     * translationY is relative to the layout position, which is why closing only needs to set it
     * back to 0.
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
     * The back key first collapses an open menu, and only leaves the screen when the menu is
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

    /**
     * Switches the WebView between a desktop-like rendering and the default one. With enabled
     * true, the first parenthesised part of the current user agent is swapped for a Linux desktop
     * token, and wide viewport plus overview mode are turned on so a wide page is scaled to fit.
     * With false, null is passed as the user agent, which restores the WebView default. DOM
     * storage, file access and content access are turned on in both cases, and the reload applies
     * the new settings.
     */
    public void setDesktopMode(WebView webView, boolean enabled) {
        String newUserAgent = webView.getSettings().getUserAgentString();
        if (enabled) {
            try {
                String ua = webView.getSettings().getUserAgentString();
                // Example: for "Mozilla/5.0 (Linux; Android 13; Phone) AppleWebKit/537.36" the
                // substring runs from the first "(" through the first ")", giving "(Linux; Android
                // 13; Phone)". If either bracket is missing, or ")" comes first, substring throws
                // and the catch leaves the original string in newUserAgent.
                String androidOSString = webView.getSettings().getUserAgentString().substring(ua.indexOf("("), ua.indexOf(")") + 1);
                // replace substitutes every occurrence of that exact text, not only the first.
                newUserAgent = webView.getSettings().getUserAgentString().replace(androidOSString, "(X11; Linux x86_64)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            newUserAgent = null;
        }
        // Runs after the exception path as well, so a parse failure leaves the agent unchanged
        // while the other settings are still applied.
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
        // The layout must be set before any findViewById call below, including the lookup of the
        // banner container.
        setContentView(R.layout.activity_resume_one);

        //Save File Path
        directory = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DCIM + "/ResumeMaker/");

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        savedValue = sharedPreferences.getInt("key", 0);
        // When the stored value is 2, ads are skipped entirely, the banner included; mAdView then
        // stays null, which onDestroy checks.
        if(savedValue !=2) {
            // A preloaded interstitial is shown once, and the shared reference is cleared before
            // the next load starts, so the same ad object is not shown twice. Either branch starts
            // a new load.
            if (MainPage.interstial_id_webiew != null) {
                MainPage.interstial_id_webiew.show(activity);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();
            } else {
                InitWebViewAds();
            }

            // The banner is created in code so that its adaptive size can be computed from the
            // screen width in getAdSize before it loads.
            FrameLayout adContainerView = findViewById(R.id.adView);
            // Create a new ad view.
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banner_id_webview));
            adContainerView.addView(mAdView);
            loadBanner(mAdView);
        }

        // These lookups must come before the listeners below and before any menu animation,
        // because those use the fields directly.
        fab = (FloatingActionButton) findViewById(R.id.fab);
        downloadfab = (FloatingActionButton) findViewById(R.id.downloadfab);
        emailfab = (FloatingActionButton) findViewById(R.id.emailfab);
        sharefab = (FloatingActionButton) findViewById(R.id.sharefab);
        videofab = (FloatingActionButton) findViewById(R.id.videofab);

        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fixed video address through an ACTION_VIEW intent, so the system picks
                // the app that handles it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo")));
            }
        });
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

                // Each download tap sends a template tag to OneSignal. A JSONException from put is
                // only printed, and the tags object is sent either way.
                JSONObject tags = new JSONObject();
                try {
                    tags.put("BASICMINIONPRO", "BASICMINIONPRO");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                OneSignal.sendTags(tags);

                //Admob Here
                if (savedValue != 2) {
                    // This is the same show, clear and reload sequence as in onCreate, so a
                    // download tap can show an interstitial that finished loading after the screen
                    // opened.
                    if (MainPage.interstial_id_webiew != null) {
                        MainPage.interstial_id_webiew.show(activity);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();

                    } else {
                        InitWebViewAds();

                    }

                }

                // The export runs only when the check passes at that moment. On a denied check,
                // the request dialog is raised and this tap only shows the toast, so the user must
                // tap again after granting.
                if (isStoragePermissionGranted()) {
                    // The WebView itself is passed, so the export uses whatever page the WebView
                    // holds at click time.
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
                    // Unlike download, email and share pass savedValue to the helper and do not
                    // show an interstitial here.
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


        // Must be found before setDesktopMode and loadDataWithBaseURL run further down. The
        // listeners above only reach it when clicked, so looking it up after them works.
        webView = findViewById(R.id.webView);

        // Custom section headings come from a separate preferences file. For each heading, a
        // stored non-empty string is passed through esc and used; otherwise the fixed English
        // default is used.
        AppSettings.textchangeSharedPreferences = getSharedPreferences("textchangeprefs", MODE_PRIVATE);
        AppSettings.textchangeSharedPreferences.edit();
        if (!AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref", "").isEmpty()) {
            String title1 = esc(AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref", ""));
            ObjectivesTitle = title1;
        } else {
            String title1 = "Objectives";
            ObjectivesTitle = title1;
        }
        //////
        if (!AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref", "").isEmpty()) {
            String title2 = esc(AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref", ""));
            QualificationsTitle = title2;
        } else {
            String title2 = "Qualifications";
            QualificationsTitle = title2;
        }
        //////
        if (!AppSettings.textchangeSharedPreferences.getString("interestschangetextPref", "").isEmpty()) {
            String title6 = esc(AppSettings.textchangeSharedPreferences.getString("interestschangetextPref", ""));
            InterestsTitle = title6;
        } else {
            String title6 = "Interests";
            InterestsTitle = title6;
        }
        /////
        if (!AppSettings.textchangeSharedPreferences.getString("projectschangetextPref", "").isEmpty()) {
            String title7 = esc(AppSettings.textchangeSharedPreferences.getString("projectschangetextPref", ""));
            ProjectsTitle = title7;
        } else {
            String title7 = "Projects";
            ProjectsTitle = title7;
        }
        /////////
        if (!AppSettings.textchangeSharedPreferences.getString("personalchangetextPref", "").isEmpty()) {
            String title8 = esc(AppSettings.textchangeSharedPreferences.getString("personalchangetextPref", ""));
            PersonalInfoTitle = title8;
        } else {
            String title8 = "Personal Information";
            PersonalInfoTitle = title8;
        }
        ///////
        if (!AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref", "").isEmpty()) {
            String title3 = esc(AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref", ""));
            ExperienceTitle = title3;
        } else {
            String title3 = "Experience";
            ExperienceTitle = title3;
        }
        ////////
        if (!AppSettings.textchangeSharedPreferences.getString("referencechangetextPref", "").isEmpty()) {
            String title5 = esc(AppSettings.textchangeSharedPreferences.getString("referencechangetextPref", ""));
            ReferenceTitle = title5;
        } else {
            String title5 = "References";
            ReferenceTitle = title5;
        }
        //////
        if (!AppSettings.textchangeSharedPreferences.getString("achichangetextPref", "").isEmpty()) {
            String title9 = esc(AppSettings.textchangeSharedPreferences.getString("achichangetextPref", ""));
            AchievementsTitle = title9;
        } else {
            String title9 = "Achievements";
            AchievementsTitle = title9;
        }

        // All resume content is read from the preferences file named by
        // MainPage.PersonalInfoSharedPreferancekey; missing keys read as empty strings.
        TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, MODE_PRIVATE);
        TemplateCatagory.personalInfoSharedPreferences.edit();

        // Each personal field goes through esc once here, and these results are what the HTML
        // below inserts and tests with isEmpty.
        String nameTextGet = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nameKey", ""));
        String fatherNameGet = esc(TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey", ""));
        String dobTextGet = esc(TemplateCatagory.personalInfoSharedPreferences.getString("dobKey", ""));
        String addressTextGet = esc(TemplateCatagory.personalInfoSharedPreferences.getString("addressKey", ""));
        String nationalityTextGet = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey", ""));
        String nicTextGet = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nicKey", ""));
        String maritalTextGet = esc(TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey", ""));
        String religionTextGet = esc(TemplateCatagory.personalInfoSharedPreferences.getString("religionKey", ""));
        String phoneTextGet = esc(TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey", ""));
        String emailTextGet = esc(TemplateCatagory.personalInfoSharedPreferences.getString("emailKey", ""));
        TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey", "");
        String ojectveTextGet = esc(TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey", ""));

        ////////experience
        Gson gsonExperience = new Gson();
        // Each list section follows the same steps: read a JSON string, decode it with a TypeToken
        // so Gson knows the element type, then copy every element into the matching field list
        // with each text field passed through esc. Gson returns null for an empty string, so a
        // section that was never saved yields an empty list. JSON that fails to parse throws from
        // fromJson and is not caught here.
        String json = TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", "");
        Type typeExperience = new TypeToken<List<Experience>>() {
        }.getType();
        List<Experience> experiencListList1 = gsonExperience.fromJson(json, typeExperience);
        if (experiencListList1 != null) {
            for (int i = 0; i < experiencListList1.size(); i++) {
                // The argument order is company, designation, start date, end date, description,
                // and it must match the Experience constructor.
                Experience experience1 = new Experience(
                        esc(experiencListList1.get(i).getCompanyname()),
                        esc(experiencListList1.get(i).getDesignation()),
                        esc(experiencListList1.get(i).getStartDate()),
                        esc(experiencListList1.get(i).getEndDate()),
                        esc(experiencListList1.get(i).getJobDescription()));
                experiences.add(experience1);

            }
        }
        //////////ManagmentSkills
        Gson gsonManagmentSkills = new Gson();
        String ManagmentSkillsJson = TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", "");
        Type typeManagmentSkills = new TypeToken<List<ManagmentSkills>>() {
        }.getType();
        List<ManagmentSkills> managmentSkillsList1 = gsonManagmentSkills.fromJson(ManagmentSkillsJson, typeManagmentSkills);
        if (managmentSkillsList1 != null) {
            for (int i = 0; i < managmentSkillsList1.size(); i++) {
                ManagmentSkills managmentSkills1 = new ManagmentSkills(
                        esc(managmentSkillsList1.get(i).getManagmentskill()));
                managmentSkillss.add(managmentSkills1);

            }
        }
        ////////////////
        Gson gsonqualification = new Gson();
        String qualificationJson = TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", "");
        Type typequalification = new TypeToken<List<Qualification>>() {
        }.getType();
        List<Qualification> qualificationList1 = gsonqualification.fromJson(qualificationJson, typequalification);
        if (qualificationList1 != null) {
            for (int i = 0; i < qualificationList1.size(); i++) {
                Qualification qualification1 = new Qualification(
                        esc(qualificationList1.get(i).getDegreeName()),
                        esc(qualificationList1.get(i).getInstituteName()),
                        esc(qualificationList1.get(i).getStartDate()),
                        esc(qualificationList1.get(i).getEndDate()));
                qualifications.add(qualification1);

            }
        }
        //////////////////////////
        Gson gsontechnicalskill = new Gson();
        String technicalSkillJson = TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", "");
        Type typetechnicalskill = new TypeToken<List<TechniqalSkills>>() {
        }.getType();
        List<TechniqalSkills> techniqalSkillsList = gsontechnicalskill.fromJson(technicalSkillJson, typetechnicalskill);
        if (techniqalSkillsList != null) {
            for (int i = 0; i < techniqalSkillsList.size(); i++) {
                // The percentage is copied too, though the HTML below prints only the skill name.
                TechniqalSkills techniqalSkills = new TechniqalSkills(
                        esc(techniqalSkillsList.get(i).gettechniqalskill()),
                        esc(techniqalSkillsList.get(i).getSkillpercentage())
                );
                technicalskills.add(techniqalSkills);

            }
        }
        /////////////////////
        Gson gsoninterests = new Gson();
        String interestsJson = TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", "");
        Type typeinterets = new TypeToken<List<Interests>>() {
        }.getType();
        List<Interests> interestsList1 = gsoninterests.fromJson(interestsJson, typeinterets);
        if (interestsList1 != null) {
            for (int i = 0; i < interestsList1.size(); i++) {
                Interests interests = new Interests(esc(interestsList1.get(i).getinterestname()));
                interestsList.add(interests);

            }
        }

        ///projects
        Gson gsonprojects = new Gson();
        String projectJson = TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", "");
        Type typeProjects = new TypeToken<List<Projects>>() {
        }.getType();
        List<Projects> projectsList = gsonprojects.fromJson(projectJson, typeProjects);

        if (projectsList != null) {
            for (int i = 0; i < projectsList.size(); i++) {
                Projects projects1 = new Projects(
                        esc(projectsList.get(i).getProjectName()),
                        esc(projectsList.get(i).getProjectDescription()),
                        esc(projectsList.get(i).getStartDate()),
                        esc(projectsList.get(i).getEndDate()),
                        esc(projectsList.get(i).getProjectUrl())
                );
                projectsArrayList.add(projects1);

            }
        }


        Gson gsonachi = new Gson();
        String AchiJson = TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", "");
        Type typeachi = new TypeToken<List<Achievemnts>>() {
        }.getType();
        List<Achievemnts> achievemntsList = gsonachi.fromJson(AchiJson, typeachi);
        if (achievemntsList != null) {
            for (int i = 0; i < achievemntsList.size(); i++) {
                Achievemnts achievemnts1 = new Achievemnts(
                        esc(achievemntsList.get(i).getAchiTitle()),
                        esc(achievemntsList.get(i).getAchiDate()),
                        esc(achievemntsList.get(i).getAchiOriginization()),
                        esc(achievemntsList.get(i).getAchiDesc())
                );
                achievemntsArrayList.add(achievemnts1);

            }
        }


        Gson gsonLanguages = new Gson();
        String LangJson = TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", "");
        Type typelang = new TypeToken<List<Languages>>() {
        }.getType();
        List<Languages> languagesList = gsonLanguages.fromJson(LangJson, typelang);
        if (languagesList != null) {
            for (int i = 0; i < languagesList.size(); i++) {
                // Expertise is copied, but only the language name reaches the page.
                Languages languages1 = new Languages(
                        esc(languagesList.get(i).getLanguage()),
                        esc(languagesList.get(i).getExperties())
                );
                languagesArrayList.add(languages1);

            }
        }

        Gson gsonRef = new Gson();
        String RefJson = TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", "");
        Type typeref = new TypeToken<List<Referance>>() {
        }.getType();
        List<Referance> referanceList = gsonRef.fromJson(RefJson, typeref);
        if (referanceList != null) {
            for (int i = 0; i < referanceList.size(); i++) {
                Referance referance1 = new Referance(
                        esc(referanceList.get(i).getReferanceName()),
                        esc(referanceList.get(i).getRaferanceDesignation()),
                        esc(referanceList.get(i).getReferancePhone()),
                        esc(referanceList.get(i).getReferanceEmail()),
                        esc(referanceList.get(i).getReferanceOrginization())
                );
                referanceArrayList.add(referance1);

            }
        }

        StringBuilder body = new StringBuilder();

        // Desktop mode is switched on before the content loads, so the resume is laid out wide and
        // scaled to the screen. Its reload runs on the still-empty view, and loadDataWithBaseURL
        // supplies the content afterwards.
        setDesktopMode(webView, true);

        // Values are passed as format arguments rather than placed in the format string, so a %
        // inside user text is printed as is. The header always holds name, address, phone and
        // email with bullet separators, even when some of them are empty.
        body.append(String.format("<!DOCTYPE HTML><html><head><meta charset=\"UTF-8\"><title>Basic Minion Pro</title><link href=\"file:///android_asset/BasicMinionPro/resume.css\" rel=\"stylesheet\" type=\"text/css\"></head><body><header id=\"info\"><h1>%s</h1><span>%s &bull;%s &bull;%s</span></header>",
                nameTextGet, addressTextGet, phoneTextGet, emailTextGet));

              // The objective section is written only when objective text was saved; its heading
              // is the resolved title.
              if (!ojectveTextGet.isEmpty()) {
                  body.append(String.format("<section id=\"statement\"><h2>%s</h2><p>%s</p></section>",
                          ObjectivesTitle, ojectveTextGet));
              }

        /*****************************************
         Experience
         ********************/
        if (experiences.size() != 0) {
            // Each job is a nested section: designation and date range on one row, company on the
            // next, and the description as a single bullet only when it is non-empty. The outer
            // section is closed after the loop.
            body.append(String.format("<section id=\"employment\"><h2>%s</h2>",ExperienceTitle));

            for (Experience experience : experiences) {
                // Example: start "A" and end "B" print as "A - B" on the right. Empty dates still
                // print the dash.
                body.append(String.format(
                        "<section><div class=\"jobtable\"><div class=\"tablerow\"><span class=\"jobtitle\">%s</span>" +
                                "<span class=\"right\">%s - %s</span></div><div class=\"tablerow\"><span>%s</span>" +
                                "</div></div>",
                        experience.getDesignation(), experience.getStartDate(), experience.getEndDate(), experience.getCompanyname()));
                if (!experience.getJobDescription().isEmpty()) {
                    body.append(String.format("<ul><li>%s</li></ul>", experience.getJobDescription()));
                }
                body.append(String.format("</section>"));

            }
            body.append(String.format("</section>"));

        }
        /*****************************************
         Skills
         ********************/
        if (managmentSkillss.size() != 0 || technicalskills.size() != 0) {

            // The Skills heading is a fixed literal, not a stored title. The section opens when
            // either list has items, and each non-empty list becomes its own ul with class cell
            // inside one table row.
            body.append(String.format("<section id=\"skills\"><h2>Skills</h2><div class=\"skillstable\">" +
                    "<div class=\"tablerow\">"));
            if (managmentSkillss.size() != 0) {

                body.append(String.format("<ul class=\"cell\">"));

                for (ManagmentSkills managmentSkills1 : managmentSkillss) {
                    body.append(String.format("<li>%s</li>", managmentSkills1.getManagmentskill()));

                }
                body.append(String.format("</ul>"));

            }
            if (technicalskills.size() != 0) {
                body.append(String.format("<ul class=\"cell\">"));


                for (TechniqalSkills techniqalSkills : technicalskills) {
                    body.append(String.format("<li>%s</li>", techniqalSkills.gettechniqalskill()));


                }
                body.append(String.format("</ul>"));

            }

            body.append(String.format("</div></div></section>"));


        }
        /*****************************************
         Qualifications
         ********************/

        if (qualifications.size() != 0) {
            // Each qualification shows the degree and its date range on the first row, and the
            // institute on the second.
            body.append(String.format("<section id=\"education\"><h2>%s</h2>",QualificationsTitle));

            for (Qualification qualification : qualifications) {
                body.append(String.format("<div class=\"edtable\"><div class=\"tablerow\"><span class=\"jobtitle\">%s</span><span class=\"right\">%s - %s</span></div><div class=\"tablerow\"><span>%s</span></div></div>"
                        , qualification.getDegreeName(), qualification.getStartDate(), qualification.getEndDate(), qualification.getInstituteName()));

            }
            body.append(String.format("</section>"));

        }
        /*****************************************
         Projects
         ********************/

        if (projectsArrayList.size() != 0) {
            // Projects reuse the education id and the edtable layout. Only the end date is shown
            // on the right; the start date is not printed.
            body.append(String.format("<section id=\"education\"><h2>%s</h2>",ProjectsTitle));

            for (Projects projects1:projectsArrayList){
                body.append(String.format("<div class=\"edtable\"><div class=\"tablerow\"><span class=\"jobtitle\">%s</span>"+
                        "<span class=\"right\"> %s</span></div>",projects1.getProjectName(),projects1.getEndDate()));
                body.append(String.format("<div class=\"tablerow\">"));
                // The URL line and the description are each optional, and the break after the URL
                // is written only together with it.
                if (!projects1.getProjectUrl().isEmpty()) {
                    body.append(String.format("<span style=\"color:blue;\">%s</span></br>",projects1.getProjectUrl()));
                }
                if (!projects1.getProjectDescription().isEmpty()) {

                    body.append(String.format("<span>%s</span>",projects1.getProjectDescription()));
                }
                body.append(String.format("</div></div>"));

            }
            body.append(String.format("</section>"));
        }
        /*****************************************
         Interests
         ********************/
        if (interestsList.size() != 0) {

            // Interests and languages use a sectionTitle and sectionContent structure with a
            // keySkills list, each closed by a clear div.
            body.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h2>%s</h2>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<ul class=\"keySkills\">\n",InterestsTitle));

            for (Interests interests : interestsList) {

                body.append(String.format(
                        "<li>%s</li>\n"
                        , interests.getinterestname()));
            }
            body.append(String.format("</ul>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"
            ));

        }

        /*****************************************
         Achievments
         ********************/

        if (achievemntsArrayList.size() != 0) {
            // Each achievement shows its title and the organisation in bold, joined by the word
            // "at", with the date on the right. The description paragraph is added only when
            // non-empty.
            body.append(String.format("<section id=\"education\">\n" +
                    "<h2>%s</h2>\n",AchievementsTitle));

            for (Achievemnts achievemnts:achievemntsArrayList){
                body.append(String.format("<div class=\"edtable\"><div class=\"tablerow\"><span class=\"jobtitle\">%s at <strong>%s</strong></span>"+
                        "<span class=\"right\"> %s</span></div>",achievemnts.getAchiTitle(), achievemnts.getAchiOriginization(), achievemnts.getAchiDate()));
                if (!achievemnts.getAchiDesc().isEmpty()) {
                    body.append(String.format("<p>%s</p>",achievemnts.getAchiDesc()));
                }
                body.append(String.format("</div>"));

            }
            body.append(String.format("</section>\n"));

        }
        /*****************************************
         Languages
         ********************/

        if (languagesArrayList.size()!= 0) {

            // The Languages heading is a fixed literal; no stored heading is read for it.
            body.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h2>Languages</h2>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<ul class=\"keySkills\">\n"));

            for (Languages languages1:languagesArrayList){

                body.append(String.format(
                        "<li>%s</li>\n",languages1.getLanguage()
                ));

            }
            body.append(String.format("</ul>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"
            ));
        }
        /*****************************************
         Personal Information
         ********************/
        if ( !fatherNameGet.isEmpty() || !dobTextGet.isEmpty() || !nicTextGet.isEmpty() || !nationalityTextGet.isEmpty() ||
                !maritalTextGet.isEmpty() ||
                !religionTextGet.isEmpty()) {

            // The section opens only when at least one of father name, date of birth, nicTextGet,
            // nationality, marital status or religion is non-empty. Each present field becomes a
            // list item with a bold label.
            body.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h2>%s</h2>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<ul class=\"keypersonal\">\n",PersonalInfoTitle));

            if (!fatherNameGet.isEmpty()) {

                body.append(String.format(
                        "<li><span style=\"font-weight:bold;\">Father Name:</span> %s</li>\n",fatherNameGet
                ));

            }

            if (!dobTextGet.isEmpty()) {

                body.append(String.format(
                        "<li><span style=\"font-weight:bold;\">Date Of Birth:</span> %s</li>\n",dobTextGet
                ));

            }

            if (!nicTextGet.isEmpty()) {

                body.append(String.format(
                        "<li><span style=\"font-weight:bold;\">CNIC:</span> %s</li>\n",nicTextGet
                ));

            }

            if (!nationalityTextGet.isEmpty()) {

                body.append(String.format(
                        "<li><span style=\"font-weight:bold;\">Nationality:</span> %s</li>\n",nationalityTextGet
                ));

            }

            if (!maritalTextGet.isEmpty()) {

                body.append(String.format(
                        "<li><span style=\"font-weight:bold;\">Marital Status:</span> %s</li>\n",maritalTextGet
                ));

            }

            if (!religionTextGet.isEmpty()) {

                body.append(String.format(
                        "<li><span style=\"font-weight:bold;\">Religion:</span> %s</li>\n",religionTextGet
                ));

            }
            // Address is not part of the opening test above, so it is listed here only when some
            // other personal field opened the section; an address alone still appears in the
            // header.
            if (!addressTextGet.isEmpty()) {

                body.append(String.format(
                        "<li><span style=\"font-weight:bold;\">Address:</span> %s</li>\n",addressTextGet
                ));

            }
            body.append(String.format("</ul>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"
            ));

        }
        /*****************************************
         Refernaces
         ********************/
        if (TemplateCatagory.demand == true || referanceArrayList.size() != 0) {
            // The section opens when TemplateCatagory.demand forces the placeholder or real
            // references exist. The closing block further down uses the same test, so the tags
            // stay balanced.
            body.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h2>%s</h2>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<article>\n",ReferenceTitle));
        }

        // When TemplateCatagory.demand is true, a single placeholder line replaces the stored
        // references. Otherwise every stored reference is listed. With an empty list, the whole
        // section is left out, because the section opening above is not written.
        if (TemplateCatagory.demand == false) {
            // Each reference prints the name as a subheading, then designation, phone, email and
            // organisation. The negative top margins pull the email and organisation lines up
            // closer to the line above.
            for (Referance referance1:referanceArrayList){
                body.append(String.format("<h2>%s</h2>\n" +
                        "<p class=\"subDetails\">%s</p>\n"+
                        "<p>%s</p>"+
                        "<p style=\"margin-top:-20px;\">%s</p>"+
                        "<p style=\"margin-top:-16px;\">%s</p>",referance1.getReferanceName(),
                        referance1.getRaferanceDesignation(),
                        referance1.getReferancePhone(),
                        referance1.getReferanceEmail(),
                        referance1.getReferanceOrginization()));

            }

        } else if (TemplateCatagory.demand == true) {
            body.append(String.format("<p>Request On Demand</p>\n"));

        }
        if (TemplateCatagory.demand == true || referanceArrayList.size() != 0) {
            body.append(String.format("</article>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }
        // The closing tags are appended last; nothing after this adds to body.
        body.append(String.format("</body>\n" +
                "</html>"));


        // The base URL is a file URL, and the data is declared utf-8 to match the meta charset in the
        // head.
        webView.loadDataWithBaseURL("file:///", body.toString(), "text/html", "utf-8", null);

    }

    @Override
    protected void onDestroy() {
        // mAdView is null when ads were skipped in onCreate, so it is destroyed only if it was
        // created, and before the superclass call.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Returns whether writing to storage is allowed right now. The runtime permission is checked
     * only on API 23 through 32. A missing grant starts the system request with code 1 and returns
     * false at once, without waiting for the answer. Below 23, and from 33 on, it returns true
     * without asking.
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
     * The size is set on the view before loadAd, and the unit id was already set by the caller in
     * onCreate.
     */
    private void loadBanner(AdView mAdView) {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()

                .build();

        mAdView.setAdSize(getAdSize());
        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }
    /**
     * Converts the screen width from pixels to density-independent units for the adaptive banner.
     * Example: 1080 pixels at density 2.625 gives 411.43, which the int cast truncates to 411.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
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
     * Starts an asynchronous interstitial load and stores the result in the static MainPage field,
     * so any screen reading that field can show it. A failed load sets the field to null, which
     * the show paths above treat as nothing to show, and they answer it with another load.
     */
    private void  InitWebViewAds(){
        AdRequest adRequest = new AdRequest.Builder()

                .build();

        InterstitialAd.load(this,getString(R.string.interstial_id_webiew), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstialAd) {
                // The interstitialAd reference will be null until
                // an ad is loaded.
                MainPage.interstial_id_webiew =interstialAd;


            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                MainPage.interstial_id_webiew =null;

            }
        });


    }
}
