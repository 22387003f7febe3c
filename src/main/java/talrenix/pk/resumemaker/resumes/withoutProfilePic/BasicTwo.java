/*
 * Builds a one-page resume as HTML from values the app stored in shared preferences, shows it in a
 * WebView, and gives floating buttons that pass that WebView to Downloadandshare to download,
 * email or share it. onCreate does the work in order. It decides from a saved int whether
 * interstitial and banner ads run, wires the buttons, and resolves the section headings from a
 * separate preferences file. It then decodes the Gson-stored lists into member lists, passing each
 * text value through esc, and appends the markup section by section before loading it. The
 * interstitial sits in a static field on MainPage that this class both shows and refills, so other
 * screens share it.
 */
package talrenix.pk.resumemaker.resumes.withoutProfilePic;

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

/**
 * All state is filled in once during onCreate and nothing rebuilds the page later, so the resume
 * shows the preferences as they were when the activity was created.
 */
public class BasicTwo extends AppCompatActivity {
    /**
     * Holds the rendered resume. The download, email and share handlers pass it on. It is assigned
     * after those listeners are set, which works because clicks can only arrive once onCreate has
     * returned.
     */
    WebView webView;
    //location to download files
    File[] directory;
    //floating action button to download, share , email resume as pdf
    FloatingActionButton fab, emailfab, downloadfab, sharefab, videofab;
    /**
     * True while the four secondary buttons are slid out. The main button and the back key both
     * read it to choose between opening and closing the menu.
     */
    boolean isFABOpen = false;
    //pdf utility class and context
    Downloadandshare downloadandshare = new Downloadandshare();
    /**
     * Refers to this same activity, so the anonymous click listeners can pass it without writing
     * BasicTwo.this.
     */
    Activity activity = BasicTwo.this;
    //banner
    private AdView mAdView;
    SharedPreferences sharedPreferences;
    /**
     * Read once in onCreate. Any value other than 2 turns on the interstitial and the banner, and
     * the value is also handed to the email and share helpers.
     */
    int savedValue;
    /**
     * These nine lists receive fresh copies of the decoded preference objects, with every string
     * field run through esc. The HTML builder reads only these lists, never the raw decoded ones.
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
     * The headings are static, so every instance shares them and each onCreate overwrites them.
     * Each holds either the user's custom text run through esc or a fixed English default.
     */
    static String PersonalInfoTitle, ObjectivesTitle, QualificationsTitle, InterestsTitle, ProjectsTitle, ExperienceTitle, ReferenceTitle, AchievementsTitle;

    /**
     * Moves the four secondary buttons upward by dimension resources of increasing size, so they
     * stack above the main button. A negative translationY moves a view up.
     */
    private void showFABMenu() {
        isFABOpen = true;
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));
    }


    /**
     * Animating every button back to zero offset tucks them behind the main button again. The flag
     * is cleared first, so a back press during the animation already takes the normal path.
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
        // With the menu open, a back press only collapses it; the activity finishes on the next
        // press.
        if (!isFABOpen) {
            super.onBackPressed();
        } else {
            closeFABMenu();
        }
    }

    /**
     * When enable is true, the method swaps the first parenthesised group of the current user
     * agent for a desktop Linux one. For example, "Mozilla/5.0 (Linux; Android 13; wv)
     * AppleWebKit/537.36" becomes "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36". It also
     * turns on wide viewport and overview mode, so the page lays out at its own width and zooms
     * out to fit. When enable is false, it sets a null agent, which WebSettings treats as a
     * request for its default. DOM storage and file and content access are enabled in both cases.
     */
    public void setDesktopMode(WebView webView, boolean enable) {
        String newUserAgent = webView.getSettings().getUserAgentString();
        if (enable) {
            try {
                // If the agent has no "(", or the first ")" comes before it, substring throws. The
                // catch then leaves newUserAgent as the unchanged original, so only the viewport
                // settings take effect.
                String webViewVersion = webView.getSettings().getUserAgentString().substring(webView.getSettings().getUserAgentString().indexOf("("), webView.getSettings().getUserAgentString().indexOf(")") + 1);
                newUserAgent = webView.getSettings().getUserAgentString().replace(webViewVersion, "(X11; Linux x86_64)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            newUserAgent = null;
        }
        webView.getSettings().setUserAgentString(newUserAgent);
        webView.getSettings().setUseWideViewPort(enable);
        webView.getSettings().setLoadWithOverviewMode(enable);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        // Reloading applies the new agent and viewport settings to whatever is already loaded. In
        // onCreate this runs before the resume HTML is handed to the WebView.
        webView.reload();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_two);
        //create directory in phone external files dir
        directory = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DCIM + "/ResumeMaker/");

        //read saved preference value that decides whether ads are shown
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // A missing entry reads as 0, which is not 2, so ads are on unless the stored value is
        // exactly 2.
        savedValue = sharedPreferences.getInt("key", 0);

        //show interstitial and set banner
        if (savedValue != 2) {
            // An interstitial preloaded by another screen is shown here, and the shared slot is
            // cleared so the same ad is never shown twice. Both branches call InitWebViewAds,
            // whose callback later fills the same static slot.
            if (MainPage.interstial_id_webiew != null) {
                MainPage.interstial_id_webiew.show(BasicTwo.this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();
            } else {
                InitWebViewAds();
            }
            // The banner is created in code and added to the container only when ads are on.
            // Otherwise mAdView stays null, which onDestroy checks for.
            FrameLayout adContainer = findViewById(R.id.adView);
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banner_id_webview));
            adContainer.addView(mAdView);
            loadBanner(mAdView);
        }
        fab = (FloatingActionButton) findViewById(R.id.fab);
        downloadfab = (FloatingActionButton) findViewById(R.id.downloadfab);
        emailfab = (FloatingActionButton) findViewById(R.id.emailfab);
        sharefab = (FloatingActionButton) findViewById(R.id.sharefab);
        videofab = (FloatingActionButton) findViewById(R.id.videofab);

        // Opens a fixed video link through ACTION_VIEW, so whichever installed app handles such
        // links receives it.
        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo")));
            }
        });

        // The main button does nothing but toggle the secondary menu, based on isFABOpen.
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
        downloadfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each download click sends a OneSignal tag whose key and value are both
                // "BASICTWO". JSONObject.put only throws on a null name or a non-finite number,
                // and neither occurs here.
                JSONObject tags = new JSONObject();

                try {
                    tags.put("BASICTWO", "BASICTWO");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                OneSignal.sendTags(tags);

                // This repeats the show-and-refill step from onCreate, so a download can show an
                // interstitial that finished loading after the page opened.
                if (savedValue != 2) {
                    if (MainPage.interstial_id_webiew != null) {
                        MainPage.interstial_id_webiew.show(BasicTwo.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();
                    } else {
                        InitWebViewAds();
                    }
                }//create pdf and download from webview
                // When permission is missing, the check has just launched the system request. This
                // click ends with the toast, and the user must tap again after granting.
                // directory[0] is the primary external storage location returned by
                // getExternalFilesDirs.
                if (isStoragePermissionGranted()) {
                    downloadandshare.createWebPrintJob(directory[0], activity, webView);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();
                }
            }
        });
        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the download path, no interstitial is shown here; savedValue is passed to
                // the helper instead.
                if (isStoragePermissionGranted()) {
                    //email pdf resume
                    downloadandshare.emailfab(directory[0], activity, webView, savedValue);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Email Resume", Toast.LENGTH_LONG).show();
                }
            }
        });
        sharefab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Follows the same pattern as email: check permission, then hand directory,
                // activity, WebView and savedValue to the share helper.
                if (isStoragePermissionGranted()) {
                    //share pdf resume
                    downloadandshare.sharefab(directory[0], activity, webView, savedValue);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Share Resume", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Everything below that touches webView, including setDesktopMode and loadDataWithBaseURL,
        // depends on this assignment coming first.
        webView = findViewById(R.id.webView);

        //change title

        AppSettings.textchangeSharedPreferences = getSharedPreferences("textchangeprefs", Context.MODE_PRIVATE);
        AppSettings.textchangeSharedPreferences.edit();

        //check whether there is some text or not and show accordiningly
        if (!AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref", "").isEmpty()) {
            // Each heading uses the stored custom text when it is non-empty, otherwise the English
            // default. For example, "objectiveschangetextPref" set to "Career Goal" makes the
            // objective section read "Career Goal". A stored empty string falls back just like a
            // missing key.
            ObjectivesTitle = esc(AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref", ""));
        } else {
            ObjectivesTitle = "Objectives";

        }
        //check whether there is some text or not and show accordiningly
        if (!AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref", "").isEmpty()) {
            QualificationsTitle = esc(AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref", ""));
        } else {
            QualificationsTitle = "Qualifications";

        }
        //check whether there is some text or not and show accordiningly
        if (!AppSettings.textchangeSharedPreferences.getString("interestschangetextPref", "").isEmpty()) {
            InterestsTitle = esc(AppSettings.textchangeSharedPreferences.getString("interestschangetextPref", ""));
        } else {
            InterestsTitle = "Interests";

        }
        //check whether there is some text or not and show accordiningly
        if (!AppSettings.textchangeSharedPreferences.getString("projectschangetextPref", "").isEmpty()) {
            ProjectsTitle = esc(AppSettings.textchangeSharedPreferences.getString("projectschangetextPref", ""));
        } else {
            ProjectsTitle = "Projects";

        }   //check whether there is some text or not and show accordiningly
        if (!AppSettings.textchangeSharedPreferences.getString("personalchangetextPref", "").isEmpty()) {
            PersonalInfoTitle = esc(AppSettings.textchangeSharedPreferences.getString("personalchangetextPref", ""));
        } else {
            PersonalInfoTitle = "Personal Information";

        }
        //check whether there is some text or not and show accordiningly
        if (!AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref", "").isEmpty()) {
            ExperienceTitle = esc(AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref", ""));
        } else {
            ExperienceTitle = "Experience";

        }
        //check whether there is some text or not and show accordiningly
        if (!AppSettings.textchangeSharedPreferences.getString("referencechangetextPref", "").isEmpty()) {
            ReferenceTitle = esc(AppSettings.textchangeSharedPreferences.getString("referencechangetextPref", ""));
        } else {
            ReferenceTitle = "References";

        }
        //check whether there is some text or not and show accordiningly
        if (!AppSettings.textchangeSharedPreferences.getString("achichangetextPref", "").isEmpty()) {
            AchievementsTitle = esc(AppSettings.textchangeSharedPreferences.getString("achichangetextPref", ""));
        } else {
            AchievementsTitle = "Achievements";

        }

        //extract data from talrenix
        TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, Context.MODE_PRIVATE);
        TemplateCatagory.personalInfoSharedPreferences.edit();

        //extract personal information
        String name = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nameKey", ""));
        // Every personal field defaults to "" when absent. The builder treats "" as a reason to
        // leave out the address, website, objective and each personal-detail line. Name, email and
        // phone are printed whether or not they are empty.
        String father = esc(TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey", ""));
        String dob = esc(TemplateCatagory.personalInfoSharedPreferences.getString("dobKey", ""));
        String address = esc(TemplateCatagory.personalInfoSharedPreferences.getString("addressKey", ""));
        String nationality = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey", ""));
        String nic = esc(TemplateCatagory.personalInfoSharedPreferences.getString("nicKey", ""));
        String marital_status = esc(TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey", ""));
        String religion = esc(TemplateCatagory.personalInfoSharedPreferences.getString("religionKey", ""));
        String number = esc(TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey", ""));
        String email = esc(TemplateCatagory.personalInfoSharedPreferences.getString("emailKey", ""));
        String website = esc(TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey", ""));
        String objective = esc(TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey", ""));


        // extract experience objects from array
        String experienceString = TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", "");
        // One Gson instance decodes all nine lists. Each getString defaults to "", and Gson
        // returns null for empty input, so every decoded list can be null and is checked before it
        // is read. The anonymous TypeToken subclasses carry the element type, so Gson builds typed
        // objects rather than generic maps.
        Gson gson = new Gson();
        List<Experience> playerList = gson.fromJson(experienceString, new TypeToken<List<Experience>>() {
        }.getType());


        //extract managment skill objects from array

        String ManagmentSkillString = TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", "");

        List<ManagmentSkills> ManagmentSkillsList = gson.fromJson(ManagmentSkillString, new TypeToken<List<ManagmentSkills>>() {
        }.getType());


        //extract qualification objects from array
        String qualificationString = TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", "");

        List<Qualification> qualificationsList = gson.fromJson(qualificationString, new TypeToken<List<Qualification>>() {
        }.getType());

        //extract technical skills objects from array

        String technicalskillString = TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", "");

        List<TechniqalSkills> techniqalSkillsList = gson.fromJson(technicalskillString, new TypeToken<List<TechniqalSkills>>() {
        }.getType());

        //extract Interests objects from array
        String interestString = TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", "");

        List<Interests> interestsArrayList = gson.fromJson(interestString, new TypeToken<List<Interests>>() {
        }.getType());

        //extract Projects objects from array

        String projectString = TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", "");

        List<Projects> projectsList = gson.fromJson(projectString, new TypeToken<List<Projects>>() {
        }.getType());

        //extract achievement objects from array

        String achieveString = TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", "");

        List<Achievemnts> achievemntsList = gson.fromJson(achieveString, new TypeToken<List<Achievemnts>>() {
        }.getType());

        //extract language objects from array

        String langString = TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", "");

        List<Languages> languagesList = gson.fromJson(langString, new TypeToken<List<Languages>>() {
        }.getType());

        //extract referance objects from array
        String refString = TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", "");

        List<Referance> referanceList = gson.fromJson(refString, new TypeToken<List<Referance>>() {
        }.getType());


        //initialize and fill each arraylist one by one  so that we can use it to create pdf
        if (playerList != null) {
            // Each decoded Experience is copied field by field into a new object, with every
            // string passed through esc. The list keeps its stored order, and that is the order
            // the entries print in.
            for (int i = 0; i < playerList.size(); i++) {
                Experience experience = new Experience(esc(playerList.get(i).getCompanyname()), esc(playerList.get(i).getDesignation()), esc(playerList.get(i).getStartDate()), esc(playerList.get(i).getEndDate()), esc(playerList.get(i).getJobDescription()));
                experiences.add(experience);
            }
        }

        if (ManagmentSkillsList != null) {
            for (int i = 0; i < ManagmentSkillsList.size(); i++) {
                ManagmentSkills managmentSkills = new ManagmentSkills(esc(ManagmentSkillsList.get(i).getManagmentskill()));
                managmentSkillss.add(managmentSkills);
            }
        }

        if (qualificationsList != null) {
            for (int i = 0; i < qualificationsList.size(); i++) {
                Qualification qualification = new Qualification(esc(qualificationsList.get(i).getDegreeName()), esc(qualificationsList.get(i).getInstituteName()), esc(qualificationsList.get(i).getStartDate()), esc(qualificationsList.get(i).getEndDate()));
                qualifications.add(qualification);
            }
        }

        if (techniqalSkillsList != null) {
            for (int i = 0; i < techniqalSkillsList.size(); i++) {
                // The percentage is escaped and kept, but the skills markup below prints only the
                // skill name.
                TechniqalSkills techniqalSkills = new TechniqalSkills(esc(techniqalSkillsList.get(i).gettechniqalskill()), esc(techniqalSkillsList.get(i).getSkillpercentage()));
                technicalskills.add(techniqalSkills);
            }
        }

        if (interestsArrayList != null) {
            for (int i = 0; i < interestsArrayList.size(); i++) {
                Interests interests = new Interests(esc(interestsArrayList.get(i).getinterestname()));
                interestsList.add(interests);
            }
        }

        if (projectsList != null) {
            for (int i = 0; i < projectsList.size(); i++) {
                Projects projects = new Projects(esc(projectsList.get(i).getProjectName()), esc(projectsList.get(i).getProjectDescription()), esc(projectsList.get(i).getStartDate()), esc(projectsList.get(i).getEndDate()), esc(projectsList.get(i).getProjectUrl()));
                projectsArrayList.add(projects);
            }
        }

        if (achievemntsList != null) {
            for (int i = 0; i < achievemntsList.size(); i++) {
                Achievemnts achievemnts = new Achievemnts(esc(achievemntsList.get(i).getAchiTitle()), esc(achievemntsList.get(i).getAchiDate()), esc(achievemntsList.get(i).getAchiOriginization()), esc(achievemntsList.get(i).getAchiDesc()));
                achievemntsArrayList.add(achievemnts);
            }
        }

        if (languagesList != null) {
            for (int i = 0; i < languagesList.size(); i++) {
                // The expertise value is escaped and kept, but only the language name reaches the
                // page.
                Languages languages = new Languages(esc(languagesList.get(i).getLanguage()), esc(languagesList.get(i).getExperties()));
                languagesArrayList.add(languages);
            }
        }

        if (referanceList != null) {
            for (int i = 0; i < referanceList.size(); i++) {
                // Reference fields are copied in the constructor's order: name, designation,
                // phone, email, organisation.
                Referance referance = new Referance(esc(referanceList.get(i).getReferanceName()), esc(referanceList.get(i).getRaferanceDesignation()), esc(referanceList.get(i).getReferancePhone()), esc(referanceList.get(i).getReferanceEmail()), esc(referanceList.get(i).getReferanceOrginization()));
                referanceArrayList.add(referance);
            }
        }


        // The whole page is one string appended in order. Each section opens its "entry" div and
        // closes it inside the same if, so the nesting stays balanced whichever sections are
        // skipped.
        StringBuilder stringBuilder = new StringBuilder();
        // Desktop mode is set before any HTML loads, so the resume's first layout already uses the
        // wide viewport.
        setDesktopMode(webView, true);
        // Several appends pass fixed text to String.format with no arguments, so those literals
        // must never contain a bare %. User values always go in as arguments, where a % is
        // harmless. The head links blue.css from the app assets, and the "paper" and "paper-mid"
        // divs opened here are closed by the footer block.
        stringBuilder.append(String.format("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n" +
                "<html xmlns=\"http://www.w3.org/1999/xhtml\">\n" +
                "<head>\n" +
                "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />\n" +
                "<title>Resume</title>\n" +
                "<link type=\"text/css\" rel=\"stylesheet\" href=\"file:///android_asset/resumeTwo/blue.css\" />\n" +
                "\n" +
                "<!--[if IE 7]>\n" +
                "<link href=\"css/ie7.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                "<![endif]-->\n" +
                "<!--[if IE 6]>\n" +
                "<link href=\"css/ie6.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                "<![endif]-->\n" +
                "</head><body>" +
                "<div id=\"paper\"><div class=\"paper-top\"></div><div id=\"paper-mid\"><div class=\"entry\">"));


        try {
            // Opens the header with the name and starts the list that the contact items go into.
            // That list and the header div are closed right after the optional website item.
            stringBuilder.append(String.format("<div class=\"self\">\n" +
                    "<h1 class=\"name\">%s<br /></h1>\n" +
                    "<ul>", name));
        } catch (IndexOutOfBoundsException e) {
            Log.d("exception", e.getMessage());
        }
        // Address and website appear only when non-empty. Email and phone are always written, so
        // an empty value still leaves its icon line.
        if (!address.isEmpty()) {
            stringBuilder.append(String.format("<li class=\"ad\"><img src=\"file:///android_asset/resumeTwo/images/icn-ad.gif\"><span style=\"margin-left:4px;\">%s</span></li>\n", address));
        }
        stringBuilder.append(String.format("<li class=\"mail\"><img src=\"file:///android_asset/resumeTwo/images/icn-mail.gif\"><span style=\"margin-left:4px;\">%s</span></li>\n" +
                "<li class=\"tel\"><img src=\"file:///android_asset/resumeTwo/images/icn-tel.gif\"><span style=\"margin-left:4px;\">%s</span></li>\n", email, number));
        if (!website.isEmpty()) {
            stringBuilder.append(String.format("<li class=\"web\"><img src=\"file:///android_asset/resumeTwo/images/icn-web.gif\"><span style=\"margin-left:4px;\">%s</span></li>\n", website));
        }
        stringBuilder.append(String.format("</ul></div></div>"));

        // The objective section prints only when objective text exists, under the possibly
        // customised heading.
        if (!objective.isEmpty()) {
            stringBuilder.append(String.format("<div class=\"entry\"><h2>%s</h2><p>%s</p></div>", ObjectivesTitle, objective));
        }
        // Each qualification prints its date range as the heading, then the institute, then the
        // degree in italics. For example, start "2015", end "2019", institute "City College" and
        // degree "BSc" render as "2015 - 2019" over "City College" and an italic "BSc".
        if (qualifications.size() != 0) {
            stringBuilder.append(String.format("<div class=\"entry\"><h2>%s</h2>", QualificationsTitle));

            for (Qualification qualification : qualifications) {
                //fill each line of qualification
                stringBuilder.append(String.format("<div class=\"content\"><h3>%s - %s</h3><p>%s<br /><em>%s</em></p></div>", qualification.getStartDate(), qualification.getEndDate(), qualification.getInstituteName(), qualification.getDegreeName()));

            }
            stringBuilder.append(String.format("</div>\n"));
        }
        if (experiences.size() != 0) {
            //fill all experiences detail with job description, start and end date
            stringBuilder.append(String.format("<div class=\"entry\"><h2>%s</h2>", ExperienceTitle));
            for (Experience experience : experiences) {
                stringBuilder.append(String.format("<div class=\"content\"><h3>%s - %s</h3><p>%s<br /><em>%s</em></p>", experience.getStartDate(), experience.getEndDate(), experience.getCompanyname(), experience.getDesignation()));
                // The description list is added only when the description is non-empty. The
                // content div is closed either way, right after.
                if (!experience.getJobDescription().isEmpty()) {
                    stringBuilder.append(String.format("<ul class=\"info\"><li>%s</li></ul>", experience.getJobDescription()));
                }
                stringBuilder.append(String.format("</div>"));

            }
            stringBuilder.append(String.format("</div>"));
        }


        // The skills section appears when any of the three lists has entries. Its heading is the
        // fixed text "SKILLS" rather than a customisable title, and each sub-block is written only
        // for its own non-empty list.
        if (technicalskills.size() != 0 || managmentSkillss.size() != 0 || languagesArrayList.size() != 0) {
            //fill all skills
            stringBuilder.append(String.format("<div class=\"entry\"><h2>SKILLS</h2>"));
            if (technicalskills.size() != 0) {
                //get all technical skills
                stringBuilder.append(String.format("<div class=\"content\"><h3>Technical Skills</h3><ul class=\"skills\">"));
                for (TechniqalSkills techniqalSkills : technicalskills) {

                    stringBuilder.append(String.format("<li>%s</li>\n", techniqalSkills.gettechniqalskill()));
                }
                stringBuilder.append(String.format("</ul></div>"));
            }
            if (managmentSkillss.size() != 0) {
                //fill all managment skills
                stringBuilder.append(String.format("<div class=\"content\"><h3>Management Skills</h3><ul class=\"skills\">"));
                for (ManagmentSkills technicalSkills : managmentSkillss) {
                    stringBuilder.append(String.format("<li>%s</li>\n", technicalSkills.getManagmentskill()));
                }
                stringBuilder.append(String.format("</ul></div>"));
            }
            if (languagesArrayList.size() != 0) {
                //fill all languages
                stringBuilder.append(String.format("<div class=\"content\"><h3>Languages</h3><ul class=\"skills\">"));
                for (Languages languages : languagesArrayList) {
                    stringBuilder.append(String.format("<li>%s</li>\n", languages.getLanguage()));
                }
                stringBuilder.append(String.format("</ul></div>"));
            }
            stringBuilder.append(String.format("</div>"));
        }

        // For each project, the italic URL and the description list are each written only when
        // non-empty. The paragraph and content div are always closed, so both can be absent
        // without breaking the markup.
        if (projectsArrayList.size() != 0) {
            //fill all projects with start and end date  plus description linked if there is link
            stringBuilder.append(String.format("<div class=\"entry\"><h2>%s</h2>", ProjectsTitle));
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

        // Each achievement shows its date as the heading, then the title and the organisation in
        // italics, then an optional description list.
        if (achievemntsArrayList.size() != 0) {
            //fill achievements with title and description
            stringBuilder.append(String.format("<div class=\"entry\"><h2>%s</h2>", AchievementsTitle));
            for (Achievemnts achievemnts : achievemntsArrayList) {
                stringBuilder.append(String.format("<div class=\"content\"><h3>%s</h3><p>%s<br /><em>%s</em></p>", achievemnts.getAchiDate(), achievemnts.getAchiTitle(), achievemnts.getAchiOriginization()));
                if (!achievemnts.getAchiDesc().isEmpty()) {
                    stringBuilder.append(String.format("<ul class=\"info\"><li>%s</li></ul>", achievemnts.getAchiDesc()));
                }
                stringBuilder.append(String.format("</div>"));

            }
            stringBuilder.append(String.format("</div>"));
        }
        // Interests print as one bullet list under the possibly customised heading, one item per
        // entry in stored order.
        if (interestsList.size() != 0) {
            //fill all interests names
            stringBuilder.append(String.format("<div class=\"entry\"><h2>%s</h2>", InterestsTitle));
            if (interestsList.size() != 0) {
                stringBuilder.append(String.format("<div class=\"content\"><ul class=\"skills\">"));
                for (Interests interests : interestsList) {
                    stringBuilder.append(String.format("<li>%s</li>\n", interests.getinterestname()));
                }
                stringBuilder.append(String.format("</ul></div>"));
            }
            stringBuilder.append(String.format("</div>"));
        }
        // The block appears when at least one of the six fields is non-empty, and inside it each
        // line is written only for its own field. The CNIC label is used for the value read from
        // nicKey.
        if (!father.isEmpty() || !dob.isEmpty() || !nic.isEmpty() || !nationality.isEmpty() || !marital_status.isEmpty() || !religion.isEmpty()) {
            //fill personal information fields to it
            stringBuilder.append(String.format("<div class=\"entry\"><h2 style=\"line-height: 1;\">%s</h2>", PersonalInfoTitle));

            stringBuilder.append(String.format("<div class=\"content\"><div class=\"personaldiv\"></div><ul class=\"personalinfo\">"));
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
            if (!marital_status.isEmpty()) {
                stringBuilder.append(String.format("<li><span style=\"font-weight:bold;\">Marital Status:</span> </br>%s</li>\n", marital_status));

            }
            if (!religion.isEmpty()) {
                stringBuilder.append(String.format("<li><span style=\"font-weight:bold;\">Religion:</span> </br>%s</li>\n", religion));

            }
            stringBuilder.append(String.format("</ul></div>"));
            stringBuilder.append(String.format("</div>"));


        }

        //fill reference title
        if (TemplateCatagory.demand || referanceArrayList.size() != 0) {
            stringBuilder.append(String.format("<div class=\"entry\"><h2 style=\"line-height: 1;\">%s</h2>", ReferenceTitle));
        }
        // print references or "on demand" note as per option
        if (!TemplateCatagory.demand) {
            // Each reference becomes its own content block: name as heading, then designation,
            // phone, email and organisation, each in its own paragraph.
            for (Referance referance : referanceArrayList) {
                stringBuilder.append(String.format("<div class=\"content\"><h3>%s</h3>\n" +
                        "<p>%s</p>\n" +
                        "<p>%s</p><p>%s</p>\n" +
                        "<p>%s</p></div>", referance.getReferanceName(), referance.getRaferanceDesignation(), referance.getReferancePhone(), referance.getReferanceEmail(), referance.getReferanceOrginization()));

            }
        } else if (TemplateCatagory.demand) {
            stringBuilder.append(String.format("<div><p>Request On Demand</p>\n" +
                    "</div>"));
        }
        if (TemplateCatagory.demand || referanceArrayList.size() != 0) {
            stringBuilder.append(String.format("</div>\n"));
        }

        // Closes "paper-mid", adds the bottom decoration div, closes "paper" and ends the document
        // opened at the start of the builder.
        stringBuilder.append(String.format("</div>\n" +
                "<div class=\"paper-bottom\"></div></div>\n" +
                "</body>\n" +
                "</html>"));
        webView.loadDataWithBaseURL("file:///", stringBuilder.toString(), "text/html", "utf-8", null);

    }

    //code to check storage permission
    public boolean isStoragePermissionGranted() {
        // The runtime check runs only from API 23 up to, but not including, TIRAMISU (33). Below
        // 23 the permission is granted at install, and from 33 on the method returns true without
        // checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted", "Permission is granted");
                return true;
            } else {

                Log.v("Revoked", "Permission is revoked");
                // Request code 1 is used. The answer arrives asynchronously, so this call still
                // returns false for the click that triggered it.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation, and the app folder needs none from sdk 33

            Log.v("Granted", "Permission is granted");
            return true;
        }
    }


    //function to load the banner ad
    private void loadBanner(AdView mAdView) {
        // Builds a default request, sizes the banner to the screen width, then starts loading. The
        // size must be set before loadAd.
        AdRequest adRequest =
                new AdRequest.Builder().build();
        // Set the adaptive ad size on the ad view.
        mAdView.setAdSize(getAdSize());
        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }

    /**
     * Width in dp is pixel width divided by density, truncated. For example, 1080 px at density
     * 2.75 gives 392 from 392.7. That width feeds an anchored adaptive banner for the current
     * orientation.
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
     * Loads an interstitial asynchronously. On success it is stored in MainPage's static slot,
     * where the next show branch in this or another screen picks it up. On failure the slot is set
     * to null, so callers take the reload branch next time.
     */
    private void InitWebViewAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstial_id_webiew), adRequest,
                new InterstitialAdLoadCallback() {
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
        // mAdView is null when ads were off. Otherwise the banner is destroyed before the
        // activity's own teardown runs.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

}
