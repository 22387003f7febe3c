/*
 * Builds an orange-styled resume as one HTML string, shows it in a WebView, and offers print,
 * email and share actions from a floating button menu. onCreate reads the section titles from the
 * "textchangeprefs" store and the personal data from the personal-info store. It decodes the Gson
 * lists, escapes every value with esc, and copies the results into the list fields. It then
 * appends HTML fragments in a fixed section order and loads the page. Ads run unless the "key"
 * preference equals 2. A single interstitial is held in MainPage's static field: it is shown,
 * cleared, and then refilled by InitWebViewAds. The download, email and share taps all need
 * isStoragePermissionGranted to return true before they hand the first app-specific DCIM directory
 * and the WebView to Downloadandshare.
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
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import static talrenix.pk.resumemaker.utils.HtmlText.esc;

/**
 * Activity that renders the orange resume template and holds the floating action menu, the ad
 * views and the decoded resume sections for one screen instance.
 */
public class BasicTwoOrange extends AppCompatActivity  {

    /**
     * fab toggles the menu; the other four buttons sit on top of it and are slid upward when the
     * menu opens.
     */
    FloatingActionButton fab, downloadfab, videofab, emailfab, sharefab;
    /**
     * One entry per storage volume, as returned by getExternalFilesDirs; the download, email and
     * share actions always use index 0.
     */
    File[] directory;
    WebView webView;
    /**
     * Read by the fab click handler and by onBackPressed, so the two stay in step about whether
     * the child buttons are expanded.
     */
    boolean isFABOpen = false;
    Downloadandshare downloadandshare = new Downloadandshare();
    /**
     * Kept as a field because inside the anonymous click listeners below "this" is the listener,
     * not the activity.
     */
    Activity activity = this;

    /**
     * Slides each child button up by its own dimension resource, so the buttons stack above the
     * main fab instead of overlapping; negative Y moves a view upward on Android.
     */
    private void showFABMenu() {
        isFABOpen = true;

        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));
    }

    /**
     * Returning every translation to 0 puts the child buttons back under the main fab, which hides
     * them visually.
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
        // The first back press only collapses an open menu; the activity finishes only when the
        // menu is already closed.
        if (!isFABOpen) {
            super.onBackPressed();
        } else {
            closeFABMenu();
        }
    }

    // Swaps the platform part of the user agent for a desktop one so the page lays out at full width
    public void setDesktopMode(WebView webView, boolean enabled) {

        // Starts from the current agent, so if parsing below throws, the unchanged string is set
        // again.
        String newUserAgent = webView.getSettings().getUserAgentString();
        if (enabled) {
            try {
                String ua = webView.getSettings().getUserAgentString();
                // Takes the text from the first "(" through the first ")" inclusive; for
                // "Mozilla/5.0 (Linux; Android 13; X) AppleWebKit" that is "(Linux; Android 13;
                // X)". With no "(" present indexOf gives -1, substring throws, and the catch
                // leaves the agent as it was.
                String androidOSString = webView.getSettings().getUserAgentString().substring(ua.indexOf("("), ua.indexOf(")") + 1);
                // replace swaps every occurrence of that bracketed platform text for the desktop
                // platform string.
                newUserAgent = webView.getSettings().getUserAgentString().replace(androidOSString, "(X11; Linux x86_64)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Passing null to setUserAgentString restores the WebView's default agent.
            newUserAgent = null;
        }

        webView.getSettings().setUserAgentString(newUserAgent);
        // Wide viewport plus overview mode make the page lay out at its full width and then zoom
        // out to fit the screen, matching the desktop agent.
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        // These three settings are applied whether desktop mode is switched on or off.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        // In onCreate this runs before any HTML is loaded; the content that is shown comes from
        // loadDataWithBaseURL at the end of onCreate.
        webView.reload();
    }

    /**
     * Static, so every instance shares them and each onCreate overwrites them: custom text is
     * escaped, and the English default is used when nothing is saved.
     */
    static String ObjectivesTitle, QualificationsTitle, InterestsTitle, AchievementsTitle, ProjectsTitle, PersonalInfoTitle, ExperienceTitle, ReferenceTitle;
    /**
     * Filled only in onCreate with escaped copies of the saved entries; because the fields are
     * initialised per instance, a recreated activity starts with empty lists.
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
     * A value of 2 turns off every ad path in this class; it is also passed to Downloadandshare
     * for email and share.
     */
    int savedValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_two);

        // Resolved once here; the listeners below read it at click time.
        directory = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DCIM + "/ResumeMaker/");

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Defaults to 0 when unset, so a fresh install shows ads.
        savedValue = sharedPreferences.getInt("key", 0);
        if (savedValue != 2) {
            // Shows the preloaded interstitial at most once: the static is cleared right after
            // show, and both branches call InitWebViewAds, whose callback stores the next loaded
            // ad back into the same static.
            if (MainPage.interstial_id_webiew != null) {
                MainPage.interstial_id_webiew.show(BasicTwoOrange.this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();
            } else {
                InitWebViewAds();
            }

            // The banner is created in code and added to the FrameLayout container before
            // loadBanner gives it an adaptive size and requests an ad.
            FrameLayout adContainerView = findViewById(R.id.adView);
            mAdView = new AdView(BasicTwoOrange.this);
            mAdView.setAdUnitId(this.getString(R.string.banner_id_webview));
            adContainerView.addView(mAdView);

            loadBanner(mAdView);
        }

        fab = (FloatingActionButton) findViewById(R.id.fab);
        downloadfab = (FloatingActionButton) findViewById(R.id.downloadfab);
        emailfab = (FloatingActionButton) findViewById(R.id.emailfab);
        sharefab = (FloatingActionButton) findViewById(R.id.sharefab);
        videofab = (FloatingActionButton) findViewById(R.id.videofab);

        // Opens a video externally through an ACTION_VIEW intent, which Android resolves to
        // whichever app handles the URL.
        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Sends a OneSignal tag whose key and value are both "BASICTWOORANGE" on each
                // download tap; a JSONException is only logged, and the tags are sent either way.
                JSONObject tags = new JSONObject();
                try {
                    tags.put("BASICTWOORANGE", "BASICTWOORANGE");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                OneSignal.sendTags(tags);

                // Same show, clear and reload interstitial sequence as in onCreate, repeated on
                // every download tap while ads are on.
                if (savedValue != 2) {
                    if (MainPage.interstial_id_webiew != null) {
                        MainPage.interstial_id_webiew.show(BasicTwoOrange.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();
                    } else {
                        InitWebViewAds();
                    }
                }
                // When permission is missing, isStoragePermissionGranted has already fired the
                // system request; the print job is not retried after the user grants it, so they
                // must tap again.
                if (isStoragePermissionGranted()) {
                    // Prints whatever the WebView is currently showing into the first external
                    // files directory.
                    downloadandshare.createWebPrintJob(directory[0], activity, webView);
                } else {

                    Toast.makeText(activity, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();
                }
            }
        });
        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Email, like download and share, is blocked until the permission check passes,
                // and the check itself asks for the permission.
                if (isStoragePermissionGranted())
                { downloadandshare.emailfab(directory[0], activity, webView, savedValue);
                }else {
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
        // Must be assigned before setDesktopMode and loadDataWithBaseURL below; the listeners only
        // read the field when clicked, so assigning it after them is fine.
        webView = findViewById(R.id.webView);
        // The store is kept in a static AppSettings field, and the title reads below go through
        // it.
        AppSettings.textchangeSharedPreferences = getSharedPreferences("textchangeprefs", Context.MODE_PRIVATE);
        AppSettings.textchangeSharedPreferences.edit();
        // Each title uses the saved text, escaped, when it is non-empty, and the fixed English
        // heading otherwise; for example, a saved "Career Goals" gives ObjectivesTitle "Career
        // Goals", while a missing key gives "Objectives".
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

        // The personal-info store is opened under the name held in
        // MainPage.PersonalInfoSharedPreferancekey and kept in a static TemplateCatagory field.
        TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, Context.MODE_PRIVATE);
        TemplateCatagory.personalInfoSharedPreferences.edit();
        // Missing keys read as "" before escaping; every value is run through esc before it is
        // formatted into HTML, and the isEmpty checks later test these escaped values.
        String NameSP = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nameKey", ""));
        String fnameSP = esc(TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey", ""));
        String DoBSP = esc(TemplateCatagory.personalInfoSharedPreferences.getString("dobKey", ""));
        String AddressSP = esc(TemplateCatagory.personalInfoSharedPreferences.getString("addressKey", ""));
        String NationalitySP = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey", ""));
        String CNICSP = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nicKey", ""));
        String MaritalSP = esc(TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey", ""));
        String ReligionSP = esc(TemplateCatagory.personalInfoSharedPreferences.getString("religionKey", ""));
        String PhoneSP = esc(TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey", ""));
        String EmailSP = esc(TemplateCatagory.personalInfoSharedPreferences.getString("emailKey", ""));
        String WebsiteSP = esc(TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey", ""));
        String ObjSP = esc(TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey", ""));

        // The anonymous TypeToken subclass captures the full generic type List<Experience>, so
        // Gson builds a list of Experience objects rather than generic maps.
        Type typeExp = new TypeToken<List<Experience>>() {
        }.getType();
        // Gson returns null for an empty string, so a missing key skips the loop through the null
        // check instead of failing.
        List<Experience> exp = new Gson().fromJson(TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", ""), typeExp);
        if (exp != null) {
            for (int iexp = 0; iexp < exp.size(); iexp++) {
                // Each entry is rebuilt with every field escaped, so the list fields never hold
                // raw saved text; the same pattern repeats for every list below.
                Experience experience = new Experience(esc(exp.get(iexp).getCompanyname()), esc(exp.get(iexp).getDesignation()), esc(exp.get(iexp).getStartDate()), esc(exp.get(iexp).getEndDate()), esc(exp.get(iexp).getJobDescription()));
                experiences.add(experience);
            }
        }

        Type typeMS = new TypeToken<List<ManagmentSkills>>() {
        }.getType();
        // Same decode, null check and escape pattern as experience, under key "ManagmentSkillKey".
        List<ManagmentSkills> MS = new Gson().fromJson(TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", ""), typeMS);
        if (MS != null) {
            for (int iMS = 0; iMS < MS.size(); iMS++) {
                ManagmentSkills managmentSkills = new ManagmentSkills(esc(MS.get(iMS).getManagmentskill()));
                managmentSkillss.add(managmentSkills);
            }
        }

        Type typeQ = new TypeToken<List<Qualification>>() {
        }.getType();
        List<Qualification> Q = new Gson().fromJson(TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", ""), typeQ);
        if (Q != null) {
            for (int iQ = 0; iQ < Q.size(); iQ++) {
                Qualification qualification = new Qualification(esc(Q.get(iQ).getDegreeName()), esc(Q.get(iQ).getInstituteName()), esc(Q.get(iQ).getStartDate()), esc(Q.get(iQ).getEndDate()));
                qualifications.add(qualification);
            }
        }

        Type typeTS = new TypeToken<List<TechniqalSkills>>() {
        }.getType();
        // Each technical skill keeps its escaped name and percentage; only the name is written
        // into the page below.
        List<TechniqalSkills> TS = new Gson().fromJson(TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", ""), typeTS);
        if (TS != null) {
            for (int iTS = 0; iTS < TS.size(); iTS++) {
                TechniqalSkills techniqalSkills = new TechniqalSkills(esc(TS.get(iTS).gettechniqalskill()), esc(TS.get(iTS).getSkillpercentage()));
                technicalskills.add(techniqalSkills);
            }
        }

        Type typeI = new TypeToken<List<Interests>>() {
        }.getType();
        List<Interests> I = new Gson().fromJson(TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", ""), typeI);
        if (I != null) {
            for (int iI = 0; iI < I.size(); iI++) {
                Interests interests = new Interests(esc(I.get(iI).getinterestname()));
                interestsList.add(interests);
            }
        }

        Type typeP = new TypeToken<List<Projects>>() {
        }.getType();
        // Projects keep name, description, dates and URL, all escaped; the URL and description are
        // printed later only when non-empty.
        List<Projects> P = new Gson().fromJson(TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", ""), typeP);
        if (P != null) {
            for (int iP = 0; iP < P.size(); iP++) {
                Projects projects = new Projects(esc(P.get(iP).getProjectName()), esc(P.get(iP).getProjectDescription()), esc(P.get(iP).getStartDate()), esc(P.get(iP).getEndDate()), esc(P.get(iP).getProjectUrl()));
                projectsArrayList.add(projects);
            }
        }

        Type typeA = new TypeToken<List<Achievemnts>>() {
        }.getType();
        List<Achievemnts> A = new Gson().fromJson(TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", ""), typeA);
        if (A != null) {
            for (int iA = 0; iA < A.size(); iA++) {
                Achievemnts achievemnts = new Achievemnts(esc(A.get(iA).getAchiTitle()), esc(A.get(iA).getAchiDate()), esc(A.get(iA).getAchiOriginization()), esc(A.get(iA).getAchiDesc()));
                achievemntsArrayList.add(achievemnts);
            }
        }

        Type typeL = new TypeToken<List<Languages>>() {
        }.getType();
        List<Languages> L = new Gson().fromJson(TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", ""), typeL);
        if (L != null) {
            for (int iL = 0; iL < L.size(); iL++) {
                Languages languages = new Languages(esc(L.get(iL).getLanguage()), esc(L.get(iL).getExperties()));
                languagesArrayList.add(languages);
            }
        }

        Type typeR = new TypeToken<List<Referance>>() {
        }.getType();
        // The decoded reference list is escaped field by field like the others; how it renders
        // depends on TemplateCatagory.demand further down.
        List<Referance> R = new Gson().fromJson(TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", ""), typeR);
        if (R != null) {
            for (int iR = 0; iR < R.size(); iR++) {
                Referance referances = new Referance(esc(R.get(iR).getReferanceName()), esc(R.get(iR).getRaferanceDesignation()), esc(R.get(iR).getReferancePhone()), esc(R.get(iR).getReferanceEmail()), esc(R.get(iR).getReferanceOrginization()));
                referanceArrayList.add(referances);
            }
        }
        // Sections are appended in a fixed order: head, contact header, objectives,
        // qualifications, experience, skills, projects, achievements, interests, personal info,
        // references, footer.
        StringBuilder sb = new StringBuilder();
        // Desktop mode is applied before the HTML is loaded, so the page first lays out at the
        // wide viewport width.
        setDesktopMode(webView, true);
        // The head links the orange stylesheet from the app's assets; this format string has no
        // arguments, so it must not contain a percent sign.
        sb.append(String.format("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n" +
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
                        "</head>"

        ));
        sb.append(String.format("<body><div id=\"paper\"><div class=\"paper-top\"></div><div id=\"paper-mid\"><div class=\"entry\">"));
        // The name heading is always written, even when empty; the contact list opened here is
        // closed after the website item.
        sb.append(String.format("<div class=\"self\">\n" +
                "<h1 class=\"name\">%s<br /></h1>\n" +
                "<ul>", NameSP));
        // Address and website items appear only when non-empty, while email and phone items are
        // always written.
        if (!AddressSP.isEmpty()) {
            sb.append(String.format("<li class=\"ad\"><img src=\"file:///android_asset/resumeTwo/images/icn-ad.gif\"><span style=\"margin-left:4px;\">%s</span></li>\n", AddressSP));
        }
        sb.append(String.format("<li class=\"mail\"><img src=\"file:///android_asset/resumeTwo/images/icn-mail.gif\"><span style=\"margin-left:4px;\">%s</span></li>\n" +
                "<li class=\"tel\"><img src=\"file:///android_asset/resumeTwo/images/icn-tel.gif\"><span style=\"margin-left:4px;\">%s</span></li>\n", EmailSP, PhoneSP));
        if (!WebsiteSP.isEmpty()) {
            sb.append(String.format("<li class=\"web\"><img src=\"file:///android_asset/resumeTwo/images/icn-web.gif\"><span style=\"margin-left:4px;\">%s</span></li>\n", WebsiteSP));
        }
        sb.append(String.format("</ul></div></div>"));
        // The objective block, titled with ObjectivesTitle, is written only when objective text
        // exists.
        if (!ObjSP.isEmpty()) {
            sb.append(String.format("<div class=\"entry\"><h2>%s</h2><p>%s</p></div>", ObjectivesTitle, ObjSP));
        }
        // Each qualification shows "start - end" as its heading, then the institute and the degree
        // in italics; an empty list writes no heading at all.
        if (qualifications.size() != 0) {
            sb.append(String.format("<div class=\"entry\"><h2>%s</h2>", QualificationsTitle));
            for (Qualification qua : qualifications) {
                sb.append(String.format("<div class=\"content\"><h3>%s - %s</h3>" +
                        "<p>%s<br /><em>%s</em></p></div>", qua.getStartDate(), qua.getEndDate(), qua.getInstituteName(), qua.getDegreeName()));
            }
            sb.append(String.format("</div>\n"));
        }
        if (experiences.size() != 0) {
            sb.append(String.format("<div class=\"entry\"><h2>%s</h2>", ExperienceTitle));
            for (Experience exps : experiences) {
                sb.append(String.format("<div class=\"content\"><h3>%s - %s</h3>" +
                        "<p>%s<br /><em>%s</em></p>", exps.getStartDate(), exps.getEndDate(), exps.getCompanyname(), exps.getDesignation()));
                // A description bullet is added only when the job description is non-empty; each
                // experience content div is closed after it.
                if (!exps.getJobDescription().isEmpty()) {
                    sb.append(String.format("<ul class=\"info\"><li>%s</li></ul>", exps.getJobDescription()));
                }
                sb.append(String.format("</div>"));
            }
            sb.append(String.format("</div>"));
        }
        // The SKILLS block uses a fixed heading, not a stored title, and appears if any of the
        // three lists has entries; each subsection needs its own list non-empty. For example, with
        // only languages saved, SKILLS holds just the Languages list.
        if (technicalskills.size() != 0 || managmentSkillss.size() != 0 || languagesArrayList.size() != 0) {
            sb.append(String.format("<div class=\"entry\"><h2>SKILLS</h2>"));
            if (technicalskills.size() != 0) {
                sb.append(String.format("<div class=\"content\"><h3>Technical Skills</h3>" +
                        "<ul class=\"skills\">"));
                for (TechniqalSkills ts : technicalskills) {
                    sb.append(String.format("<li>%s</li>\n", ts.gettechniqalskill()));
                }
                sb.append(String.format("</ul></div>"));
            }
            if (managmentSkillss.size() != 0) {
                sb.append(String.format("<div class=\"content\"><h3>Management Skills</h3><ul class=\"skills\">"));
                for (ManagmentSkills ms : managmentSkillss) {
                    sb.append(String.format("<li>%s</li>\n", ms.getManagmentskill()));
                }
                sb.append(String.format("</ul></div>"));
            }
            if (languagesArrayList.size() != 0) {
                sb.append(String.format("<div class=\"content\">" +
                        "<h3>Languages</h3>" +
                        "<ul class=\"skills\">"));
                for (Languages language : languagesArrayList) {
                    // Only the language name is printed for each entry.
                    sb.append(String.format("<li>%s</li>\n", language.getLanguage()));
                }
                sb.append(String.format("</ul></div>"));
            }
            sb.append(String.format("</div>"));
        }
        if (projectsArrayList.size() != 0) {
            sb.append(String.format("<div class=\"entry\"><h2>%s</h2>", ProjectsTitle));
            for (Projects project : projectsArrayList) {
                // Project heading is the date range; the name follows, the URL in italics only
                // when present, and the description bullet only when present.
                sb.append(String.format("<div class=\"content\"><h3>%s - %s</h3>" +
                        "<p>%s<br />", project.getStartDate(), project.getEndDate(), project.getProjectName()));
                if (!project.getProjectUrl().isEmpty()) {
                    sb.append(String.format("<em>%s</em>", project.getProjectUrl()));
                }
                sb.append(String.format("</p>"));
                if (!project.getProjectDescription().isEmpty()) {
                    sb.append(String.format("<ul class=\"info\"><li>%s</li></ul>", project.getProjectDescription()));
                }
                sb.append(String.format("</div>"));
            }
            sb.append(String.format("</div>"));
        }
        if (achievemntsArrayList.size() != 0) {
            sb.append(String.format("<div class=\"entry\"><h2>%s</h2>", AchievementsTitle));
            for (Achievemnts achi : achievemntsArrayList) {
                // Achievement heading is the date alone, followed by the title and the
                // organisation in italics; the description bullet is optional.
                sb.append(String.format("<div class=\"content\"><h3>%s</h3>" +
                        "<p>%s<br /><em>%s</em></p>", achi.getAchiDate(), achi.getAchiTitle(), achi.getAchiOriginization()));
                if (!achi.getAchiDesc().isEmpty()) {
                    sb.append(String.format("<ul class=\"info\">" +
                            "<li>%s</li>" +
                            "</ul>", achi.getAchiDesc()));
                }
                sb.append(String.format("</div>"));
            }
            sb.append(String.format("</div>"));
        }
        // Interests are written as a skills-style list under InterestsTitle when at least one is
        // saved.
        if (interestsList.size() != 0) {
            sb.append(String.format("<div class=\"entry\"><h2>%s</h2>", InterestsTitle));
            if (interestsList.size() != 0) {
                sb.append(String.format("<div class=\"content\"><ul class=\"skills\">"));
                for (Interests interests : interestsList) {
                    sb.append(String.format("<li>%s</li>\n", interests.getinterestname()));
                }
                sb.append(String.format("</ul></div>"));
            }
            sb.append(String.format("</div>"));
        }

        // The personal info block is written when at least one of these six fields is filled;
        // name, address, phone, email and website belong to the header instead.
        if (!fnameSP.isEmpty() || !DoBSP.isEmpty() || !CNICSP.isEmpty() || !NationalitySP.isEmpty() || !MaritalSP.isEmpty() || !ReligionSP.isEmpty()) {
            sb.append(String.format("<div class=\"entry\"><h2 style=\"line-height: 1;\">%s</h2>", PersonalInfoTitle));
            sb.append(String.format("<div class=\"content\"><div class=\"personaldiv\">" +
                    "" +
                    "" +
                    "</div><ul class=\"personalinfo\">"));
            // Each labelled row is added only when its value is non-empty, so the list never shows
            // a label with a blank value.
            if (!fnameSP.isEmpty()) {
                sb.append(String.format("<li>" +
                        "<span style=\"font-weight:bold;\">Father Name:</span> " +
                        "</br>%s</li>\n", fnameSP));
            }
            if (!DoBSP.isEmpty()) {
                sb.append(String.format("<li>" +
                        "<span style=\"font-weight:bold;\">Date Of Birth:</span> " +
                        "</br>%s</li>\n", DoBSP));
            }
            if (!CNICSP.isEmpty()) {
                sb.append(String.format("<li>" +
                        "<span style=\"font-weight:bold;\">CNIC:</span> " +
                        "</br>%s</li>\n", CNICSP));
            }
            if (!NationalitySP.isEmpty()) {
                sb.append(String.format("<li>" +
                        "<span style=\"font-weight:bold;\">Nationality:</span> " +
                        "</br>%s</li>\n", NationalitySP));
            }
            if (!MaritalSP.isEmpty()) {
                sb.append(String.format("<li>" +
                        "<span style=\"font-weight:bold;\">Marital Status:</span> " +
                        "</br>%s</li>\n", MaritalSP));
            }
            if (!ReligionSP.isEmpty()) {
                sb.append(String.format("<li>" +
                        "<span style=\"font-weight:bold;\">Religion:</span> " +
                        "</br>%s</li>\n", ReligionSP));
            }
            sb.append(String.format("</ul></div>"));
            sb.append(String.format("</div>"));
        }
        // The references heading is written when demand is set or references are saved. When
        // TemplateCatagory.demand is set, fixed text replaces the entries.
        if (TemplateCatagory.demand || referanceArrayList.size() != 0) {
            sb.append(String.format("<div class=\"entry\"><h2 style=\"line-height: 1;\">%s</h2>", ReferenceTitle));
        }
        // With demand off, every saved reference is listed; with demand on, a fixed "Request On
        // Demand" paragraph replaces them. The wrapper opened above and closed below share one
        // condition, so the div stays balanced; demand off and no references writes nothing.
        if (!TemplateCatagory.demand) {
            for (Referance refer : referanceArrayList) {
                sb.append(String.format("<div class=\"content\"><h3>%s</h3>\n" +
                                "<p>%s</p>\n" +
                                "<p>%s</p><p>%s</p>\n" +
                                "<p>%s</p></div>",
                        refer.getReferanceName(), refer.getRaferanceDesignation(), refer.getReferancePhone(), refer.getReferanceEmail(), refer.getReferanceOrginization()));
            }
        } else if (TemplateCatagory.demand) {
            sb.append(String.format("<div><p>Request On Demand</p>\n" + "</div>"));
        }
        if (TemplateCatagory.demand || referanceArrayList.size() != 0) {
            sb.append(String.format("</div>\n"));
        }

        // Closes the outer entry and paper containers opened in the first body fragment, then the
        // document.
        sb.append(String.format("</div>\n" + "<div class=\"paper-bottom\"></div></div>\n" + "</body>\n" + "</html>"));
        webView.loadDataWithBaseURL("file:///", sb.toString(), "text/html", "utf-8", null);
    }

    /**
     * The banner exists only when ads were enabled, hence the null check before destroy.
     */
    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * On API 23 to 32 this checks WRITE_EXTERNAL_STORAGE and, if it is denied, requests it with
     * code 1 and returns false at once, since the answer arrives asynchronously; on any other API
     * level it returns true.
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
        } else { //permission is automatically granted on sdk<23 upon installation, and the app folder needs none from sdk 33

            Log.v("Granted", "Permission is granted");
            return true;
        }
    }

    /**
     * Stays null when savedValue is 2, because the banner is created only in the ads branch of
     * onCreate.
     */
    private AdView mAdView;

    /**
     * The parameter has the same name as the field and receives the same object, so the size and
     * load calls act on the banner created in onCreate.
     */
    private void loadBanner(AdView mAdView) {
        AdRequest adRequest =
                new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        mAdView.setAdSize(adSize);
        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }

    /**
     * Converts the screen width to density-independent pixels for the adaptive banner; for
     * example, 1080 px at density 2.75 gives 392.7, truncated to 392 dp.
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
     * Starts an asynchronous interstitial load. On success the ad is stored in MainPage's static
     * field for the next show call; on failure the field is set to null, so the next show is
     * skipped and simply triggers another load.
     */
    private void InitWebViewAds() {
        final
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        InterstitialAd.load(this, this.getString(R.string.interstial_id_webiew), adRequest, new InterstitialAdLoadCallback() {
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
