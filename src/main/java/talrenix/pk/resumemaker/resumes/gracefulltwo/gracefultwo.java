/*
 * Builds a resume page as HTML from values saved in SharedPreferences, shows it in a WebView, and
 * offers floating buttons to save, email or share that page or open a video link. onCreate runs
 * the whole flow in order. It reads the ad flag and section titles, parses the saved JSON lists
 * with Gson, switches the WebView to desktop mode, then assembles the HTML in a StringBuilder and
 * loads it. The page itself uses the personal fields, the interests list and the objectives text.
 * Ads are skipped when the default preference "key" holds 2. Otherwise a shared interstitial
 * stored in MainPage.interstial_id_webiew is shown once, cleared, and reloaded by InitWebViewAds
 * for the next use.
 */
package talrenix.pk.resumemaker.resumes.gracefulltwo;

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
 * One screen of the resume viewer; the lists, the ad flag and the button references below are
 * filled in onCreate and read by the click listeners it registers.
 */
public class gracefultwo extends Activity {

    /**
     * The four action buttons sit under the main fab and slide out when it is tapped; isFABOpen
     * records whether they are out and is read by the fab listener and by onBackPressed.
     */
    FloatingActionButton sharefab,videofab,emailfab,downloadfab,fab;
    boolean isFABOpen=false;
    WebView webView;

    /**
     * Taken from getExternalFilesDirs in onCreate; only the first entry is handed to the download,
     * email and share helpers as the output folder.
     */
    File[] directory;
    SharedPreferences sharedPreferences;
    /**
     * Read once from the default preferences under "key"; the value 2 skips every ad path here,
     * and the value is also passed on to the email and share helpers.
     */
    int savedValue;

    Downloadandshare downloadandshare = new Downloadandshare();
    Activity activity = this;
    /**
     * Section headings are static, so every onCreate overwrites them for all instances; each holds
     * either the escaped custom text from the "textchangeprefs" file or an English default.
     */
    static String ObjectivesTitle;
    static String ExperienceTitle;
    static String AchievementsTitle;
    static String PersonalInfoTitle;
    static String InterestsTitle;
    static String QualificationsTitle;
    static String ReferenceTitle;
    static String ProjectsTitle;

    /******************************************************************************************************************
     * Switching the WebView to a desktop user agent and layout
     *******************************************************************************************************************/
    public void setDesktopMode(WebView webView, boolean enabled) {
        // Starts as the current user agent, so if the substring work below throws, the unchanged
        // string is written back instead of a half-edited one.
        String newUserAgent = webView.getSettings().getUserAgentString();
        if (enabled){
            try{
                String ua = webView.getSettings().getUserAgentString();
                // Cuts from the first "(" to the first ")" inclusive; for "Mozilla/5.0 (Linux;
                // Android 13; Pixel) AppleWebKit/537.36" this gives "(Linux; Android 13; Pixel)".
                // If "(" is absent, indexOf returns -1 and substring throws, which the catch below
                // absorbs.
                String androidOSString = webView.getSettings().getUserAgentString().substring(ua.indexOf("("), ua.indexOf(")") + 1);
                // replace swaps every occurrence of that platform segment for a desktop Linux
                // token, so sites that look at the user agent serve their desktop layout.
                newUserAgent = webView.getSettings().getUserAgentString().replace(androidOSString, "(X11; Linux x86_64)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A null user agent makes the WebView go back to its built-in default.
            newUserAgent = null;
        }
        webView.getSettings().setUserAgentString(newUserAgent);
        // Wide viewport and overview mode follow the flag: with both on, the page is laid out at
        // desktop width and then zoomed out to fit the screen.
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setInitialScale(-50);
        // reload applies the new user agent to whatever is loaded at that moment; in onCreate this
        // runs before the resume HTML is loaded.
        webView.reload();
    }



    //classes for different arraylist
    private List<Experience> experiences = new ArrayList<>();
    /**
     * Each list is filled once in onCreate from the stored JSON, with every text field passed
     * through esc before the entry is added.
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
     * AdMob
     */
    private AdView mAdView;
    int i=0;



    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_one);
        // getExternalFilesDirs returns one app-specific folder per storage volume, the primary one
        // first, each with the DCIM/ResumeMaker subpath appended.
        directory = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DCIM+"/ResumeMaker/");
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        savedValue = sharedPreferences.getInt("key", 0);

        // With ads enabled, a waiting interstitial is shown once and its shared reference cleared,
        // so the same ad object is never shown twice. A fresh load starts in either branch.
        if(savedValue !=2)
        {
            if(MainPage.interstial_id_webiew !=null) {
                MainPage.interstial_id_webiew.show(this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();
            }
            else
            {
                InitWebViewAds();
            }
            // The banner is built in code and added to the FrameLayout. Its ad unit id has to be
            // set before loadBanner calls loadAd.
            FrameLayout adContainerView1 = findViewById(R.id.adView);
            // Create the banner ad view.
            mAdView=new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banner_id_webview));
            adContainerView1.addView(mAdView);
            // Load the adaptive banner ad.
            loadBanner(mAdView);
        }

        // attach reference Id

        fab=findViewById(R.id.fab);
        downloadfab=findViewById(R.id.downloadfab);
        emailfab=findViewById(R.id.emailfab);
        sharefab=findViewById(R.id.sharefab);
        videofab=findViewById(R.id.videofab);
        webView = findViewById(R.id.webView);

        AppSettings.textchangeSharedPreferences=getSharedPreferences("textchangeprefs",MODE_PRIVATE);
        AppSettings.textchangeSharedPreferences.edit();

        // Each heading follows the same rule: a non-empty saved value is escaped and used, and an
        // empty or missing one falls back to the English default. For example, an empty
        // "objectiveschangetextPref" gives "Objectives".
        String temobj=AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref","");
        if(!temobj.isEmpty())
        {
            ObjectivesTitle=esc(AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref",""));
        }
        else
        {
            ObjectivesTitle="Objectives";
        }

        String temneq=AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref","");
        if(!temneq.isEmpty())
        {
            QualificationsTitle=esc(AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref",""));
        }
        else
        {
            QualificationsTitle="Qualifications";
        }
        //interest
        String temin=AppSettings.textchangeSharedPreferences.getString("interestschangetextPref","");
        if(!temin.isEmpty())
        {
            InterestsTitle=esc(AppSettings.textchangeSharedPreferences.getString("interestschangetextPref",""));
        }
        else
        {
            InterestsTitle="Interests";
        }
        //project
        String temproject=AppSettings.textchangeSharedPreferences.getString("projectschangetextPref","");
        if(!temproject.isEmpty())
        {
            ProjectsTitle=esc(AppSettings.textchangeSharedPreferences.getString("projectschangetextPref",""));
        }
        else
        {
            ProjectsTitle="Projects";
        }
        //personal
        String temper=AppSettings.textchangeSharedPreferences.getString("personalchangetextPref","");
        if(!temper.isEmpty())
        {
            PersonalInfoTitle=esc(AppSettings.textchangeSharedPreferences.getString("personalchangetextPref",""));
        }
        else
        {
            PersonalInfoTitle="Personal Information";
        }
        //experience
        String tempexp=AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref","");
        if(!tempexp.isEmpty())
        {
            ExperienceTitle=esc(AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref",""));
        }
        else
        {
            ExperienceTitle="Experience";
        }
        //ref
        String tempref=AppSettings.textchangeSharedPreferences.getString("referencechangetextPref","");
        if(!tempref.isEmpty())
        {
            ReferenceTitle=esc(AppSettings.textchangeSharedPreferences.getString("referencechangetextPref",""));
        }
        else
        {
            ReferenceTitle="References";
        }
        //achi
        String tempachi=AppSettings.textchangeSharedPreferences.getString("achichangetextPref","");
        if(!tempachi.isEmpty())
        {
            AchievementsTitle=esc(AppSettings.textchangeSharedPreferences.getString("achichangetextPref",""));
        }
        else
        {
            AchievementsTitle="Achievements";
        }

        // The main fab only toggles the menu; the actions live on the four buttons registered
        // below.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFABOpen){
                    showFABMenu();
                }else{
                    closeFABMenu();
                }
            }
        });

        downloadfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fixed tag is sent to OneSignal on every download tap, before the ad and
                // permission checks. A JSONException from put is printed, and the empty object is
                // sent anyway.
                JSONObject tags = new JSONObject();
                try {
                    tags.put("ELEGANTONEPAGE", "ELEGANTONEPAGE");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                OneSignal.sendTags(tags);

                // Same interstitial handling as in onCreate, so a download tap can show an ad that
                // loaded after the screen opened.
                if(savedValue !=2)
                {
                    if(MainPage.interstial_id_webiew !=null)
                    {
                        MainPage.interstial_id_webiew.show(gracefultwo.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();
                    }
                    else
                    {
                        InitWebViewAds();
                    }
                }
                // When the check returns false it may also raise the system permission dialog;
                // that tap only shows the toast, and the print job starts on a later tap once the
                // check passes.
                if(isStoragePermissionGranted()) {
                    downloadandshare.createWebPrintJob(directory[0],activity,webView);
                }
                else {
                    Toast.makeText(activity,"Please Allow Storage Permission", Toast.LENGTH_LONG).show();
                }
                    }
        });
        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the link with ACTION_VIEW, which lets Android pick an app that handles it.
                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo"));
                startActivity(intent1);

            }
        });
        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isStoragePermissionGranted()) {
                    // The helper receives the folder, this activity, the WebView holding the
                    // rendered page and the ad flag.
                    downloadandshare.emailfab(directory[0], activity, webView, savedValue);

                }
                else
                {
                    Toast.makeText(activity,"Please Allow Storage Permission to Email Resume", Toast.LENGTH_LONG).show();
                }
            }
        });
        sharefab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isStoragePermissionGranted()) {
                    downloadandshare.sharefab(directory[0], activity, webView, savedValue);

                }
                else
                {
                    Toast.makeText(activity,"Please Allow Storage Permission to Share Resume", Toast.LENGTH_LONG).show();
                }
            }
        });

        //sp
        TemplateCatagory.personalInfoSharedPreferences=getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey,MODE_PRIVATE);
        TemplateCatagory.personalInfoSharedPreferences.edit();

        //personal Information
        String username=esc(TemplateCatagory.personalInfoSharedPreferences.getString("nameKey",""));
        String fathername=esc(TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey",""));
        String dob=esc(TemplateCatagory.personalInfoSharedPreferences.getString("dobKey",""));
        String address=esc(TemplateCatagory.personalInfoSharedPreferences.getString("addressKey",""));
        String nationality=esc(TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey",""));
        String nic=esc(TemplateCatagory.personalInfoSharedPreferences.getString("nicKey",""));
        String matrital_status=esc(TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey",""));
        String religion=esc(TemplateCatagory.personalInfoSharedPreferences.getString("religionKey",""));
        String phoneNo=esc(TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey",""));
        String email=esc(TemplateCatagory.personalInfoSharedPreferences.getString("emailKey",""));
        String website=esc(TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey",""));

        String objectives=esc(TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey",""));
        // Gson returns null for an empty string, so a missing key leaves the list empty through
        // the null check below. Stored text that is not valid JSON for this type makes fromJson
        // throw.
        String jsonexp=TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", "");
        Gson explist = new Gson();
        List<Experience> exp = explist.fromJson(jsonexp,
                new TypeToken<List<Experience>>(){}.getType());
        if(exp!=null)
        {
            for (int i = 0; i < exp.size(); i++) {
                // Each entry is rebuilt with escaped fields instead of adding the parsed object,
                // so the stored copy stays untouched and only the in-memory copy is escaped.
                Experience ex = new Experience(esc(exp.get(i).getCompanyname()),
                        esc(exp.get(i).getDesignation()), esc(exp.get(i).getStartDate()), esc(exp.get(i).getEndDate()),esc(exp.get(i).getJobDescription()));
                experiences.add(ex);
            }
        }

        String jsonms=TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", "");
        Gson mslist = new Gson();
        List<ManagmentSkills> ms = mslist.fromJson(jsonms,
                new TypeToken<List<ManagmentSkills>>(){}.getType());
        if(ms!=null)
        {
            for (int i = 0; i < ms.size(); i++) {
                ManagmentSkills m = new ManagmentSkills(esc(ms.get(i).getManagmentskill()));
                managmentSkillss.add(m);
            }
        }

        String jsontq=TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", "");
        Gson qlist = new Gson();
        List<Qualification> qua = qlist.fromJson(jsontq,
                new TypeToken<List<Qualification>>(){}.getType());
        if(qua!=null)
        {
            for (int i = 0; i < qua.size(); i++) {
                Qualification q = new Qualification(esc(qua.get(i).getDegreeName()), esc(qua.get(i).getInstituteName()), esc(qua.get(i).getStartDate()),
                        esc(qua.get(i).getEndDate()));
                qualifications.add(q);
            }
        }


        String jsonts=TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", "");
        Gson tslist = new Gson();
        List<TechniqalSkills> ts = tslist.fromJson(jsonts,
                new TypeToken<List<TechniqalSkills>>(){}.getType());
        if(ts!=null)
        {
            for (int i = 0; i < ts.size(); i++) {
                // The skill percentage is kept and escaped as a string like the skill name.
                TechniqalSkills tech= new TechniqalSkills(esc(ts.get(i).gettechniqalskill()),esc(ts.get(i).getSkillpercentage()));
                technicalskills.add(tech);
            }
        }
        String jsoni=TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", "");
        Gson ilist = new Gson();
        List<Interests> in = ilist.fromJson(jsoni,
                new TypeToken<List<Interests>>(){}.getType());
        if(in!=null)
        {
            for (int i = 0; i < in.size(); i++) {
                Interests inr= new Interests(esc(in.get(i).getinterestname()));
                interestsList.add(inr);
            }
        }
        String jsonprojects=TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", "");
        Gson prlist = new Gson();
        List<Projects> project = prlist.fromJson(jsonprojects,
                new TypeToken<List<Projects>>(){}.getType());
        if(project!=null)
        {
            for (int i = 0; i < project.size(); i++) {
                Projects pr= new Projects(esc(project.get(i).getProjectName()),esc(project.get(i).getProjectDescription()),esc(project.get(i).getStartDate()),esc(project.get(i).getEndDate()),esc(project.get(i).getProjectUrl()));
                projectsArrayList.add(pr);
            }
        }
        String jsonachi=TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", "");
        Gson achilist = new Gson();
        List<Achievemnts> ach = achilist.fromJson(jsonachi,
                new TypeToken<List<Achievemnts>>(){}.getType());
        if(ach!=null)
        {
            for (int i = 0; i < ach.size(); i++) {
                Achievemnts a= new Achievemnts(esc(ach.get(i).getAchiTitle()),esc(ach.get(i).getAchiDate()),esc(ach.get(i).getAchiOriginization()),esc(ach.get(i).getAchiDesc()));
                achievemntsArrayList.add(a);
            }
        }

        String jsonlangu=TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", "");
        Gson langulist = new Gson();
        List<Languages> lang = langulist.fromJson(jsonlangu,
                new TypeToken<List<Languages>>(){}.getType());
        if(lang!=null)
        {
            for (int i = 0; i < lang.size(); i++) {
                Languages l= new Languages(esc(lang.get(i).getLanguage()),esc(lang.get(i).getExperties()));
                languagesArrayList.add(l);
            }
        }
        String jsonref=TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", "");
        Gson reflist = new Gson();
        List<Referance> ref = reflist.fromJson(jsonref,
                new TypeToken<List<Referance>>(){}.getType());
        if(ref!=null)
        {
            for (int i = 0; i < ref.size(); i++) {
                Referance r= new Referance(esc(ref.get(i).getReferanceName()),esc(ref.get(i).getRaferanceDesignation()),esc(ref.get(i).getReferancePhone()),esc(ref.get(i).getReferanceEmail()),esc(ref.get(i).getReferanceOrginization()));
                referanceArrayList.add(r);
            }
        }



        // Desktop mode is set before the HTML is loaded, so the resume is laid out at desktop
        // width from its first render.
        setDesktopMode(webView, true);


        // Every fragment goes through String.format, even those with no arguments, so any literal
        // percent sign in the markup must be written as %%.
        StringBuilder sb = new StringBuilder();

        // The head links two stylesheets from the app's assets under gracefulltwo and one remote
        // stylesheet that supplies the "fas" icon classes used below. That remote one needs a
        // network connection.
        sb.append(String.format(
                "<!DOCTYPE html>\n" +
                        "<html lang=\"en\">\n" +
                        "  <head>\n" +
                        "    <meta charset=\"UTF-8\" />\n" +
                        "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\" />\n" +
                        "    <meta http-equiv=\"X-UA-Compatible\" content=\"ie=edge\" />\n" +
                        "    <title>Profile</title>\n" +
                       "    <link rel=\"stylesheet\" href=\"file:///android_asset/gracefulltwo/index.css\" />\n" +
                        "    <link\n" +
                        "      rel=\"stylesheet\"\n" +
                        "      href=\"https://use.fontawesome.com/releases/v5.7.0/css/all.css\"\n" +
                        "    />\n" +
                       "    <link rel=\"stylesheet\" href=\"file:///android_asset/gracefulltwo/circle.css\" />\n" +
                        "  </head><body>\n" +
                        "    <div class=\"row\">\n"+
                        "      <div class=\"left\">\n"
        ));

        if(TemplateCatagory.profilepictirepath!=null) {
            sb.append(String.format(
                    "        <div class=\"circle\">\n" +
                            "          <img src=\"%s\" alt=\"\" />\n" +
                            "        </div>",
                      "file:///"+TemplateCatagory.profilepictirepath
            ))
            ;}
        // Name and date of birth are always written, even when empty, unlike the contact items
        // that follow.
        sb.append(String.format("<h1 class=\"name\">%s</h1>",username));
        sb.append(String.format(
                        "<h4 class=\"web_developer\"><i>D.O.B: %s</i></h4>", dob
                ));
        sb.append(String.format(
                        "<h4 class=\"contact\">CONTACT</h4>\n" +
                        "        <ul>\n"
        ));
            // Each contact item appears only when its value is non-empty, but the br spacers
            // between them are appended every time. Missing items therefore still leave their
            // blank lines inside the list.
            if(!email.isEmpty())
                    {
                        sb.append(String.format(
                                "          <li>\n" +
                                        "            <span><i class=\"fas fa-envelope \"></i></span>\n" +
                                        "            <b>%s</b>\n" +
                                        "          </li>\n"
                                , email
                        ));
                    }
        sb.append(String.format(
                "<br /><br />\n"
                ))
                ;
        if(!phoneNo.isEmpty())
                    {
                        sb.append(String.format(
                                "<li>\n" +
                                        "            <span><i class=\"fas fa-phone fa-rotate-90\"></i></span>\n" +
                                        "            <b>%s</b>\n" +
                                        "          </li>\n",
                                phoneNo
                        ));
                    }

        sb.append(String.format(                        "<br />\n" +
                        "          <br />\n"
        ));
            if(!address.isEmpty())
                    {
                        sb.append(String.format(
                                "<li>\n" +
                                        "            <span><i class=\"fas fa-home\"></i></span> <b>%s</b>\n" +
                                        "          </li>\n",
                                address
                        ));
                    }
        sb.append(String.format( "<br /><br />\n"));
        if(!website.isEmpty())
                    {
                        sb.append(String.format(
                                "          <li>\n" +
                                        "            <span><i class=\"fas fa-globe\"></i></span> <b>%s</b>\n" +
                                        "          </li>\n",
                                website
                        ));
                    }
        sb.append(String.format("</ul>"));
            // The interests heading and list appear only when at least one interest was stored. %S
            // upper-cases the heading, so "Interests" prints as "INTERESTS".
            if(interestsList.size()!=0)
                    {
                        sb.append(String.format("<h4 class=\"hobbies\">%S</h4>",InterestsTitle));
                        sb.append(String.format("<ul class=\"hobbiesul\">"));
                        for(Interests interest:interestsList)
                        {
                            sb.append(String.format("<li>%s</li>",interest.getinterestname()));
                        }
                        sb.append(String.format("</ul>"));
                    }
        // The footer text is fixed in the markup; each %% becomes a single % in the inline padding
        // styles after formatting.
        sb.append(String.format(" <div class=\"footer\">\n" +
                        "          <span style=\"padding-left: 20%%;padding-right: 10%%;\"\n" +
                        "                >Twitter : @Johndoe</span\n" +
                        "                ><span style=\"padding-left:1%%;\">Facebook : John Doe</span>\n" +
                        "        </div>\n" +
                        "      </div>"
        ));
        // Starts the right column with a white background; the left column was closed by the
        // footer fragment above.
        sb.append(String.format(                        "<div class=\"right\" style=\"background-color:#fff;\">"));

        // The objectives block, a dark title band next to a user icon followed by the text,
        // appears only when the objective text is non-empty. With no objective, the right column
        // stays empty.
        if(!objectives.isEmpty())
                    {
                        sb.append(String.format(
                                "<div class=\"user\">\n" +
                                        "          <div style=\"flex-grow:2;text-align: center\">\n" +
                                        "            <i class=\"fas fa-user\"></i>\n" +
                                        "          </div>\n" +
                                        "          <div\n" +
                                        "            style=\"flex-grow:8;background-color: #383738; color: white;\n" +
                                        "          width: 100px;\n" +
                                        "          margin: 10px;\n" +
                                        "          padding-left: 5px;\n" +
                                        "          text-align: start;\n" +
                                        "          line-height: 50px;\"\n" +
                                        "          >\n" +
                                        "            %s\n" +
                                        "          </div>\n" +
                                        "        </div>" , ObjectivesTitle
                        ));

                        sb.append(String.format(
                                "<div style = \"margin-left: 10%%;margin-top: 5%%\" >\n" +
                                        "          <p>%s</p>\n" +
                                        "        </div>", objectives
                        ));
                    }
        // Closes the right column before the body and html tags are closed.
        sb.append(String.format( "</div>"));
        sb.append(String.format(                        "</body></html>"));


        webView.loadDataWithBaseURL("file:///",sb.toString(),"text/html","utf-8",null);

    }


    /**
     * Each button moves up by its own negative dimension (standard_55, standard_105, standard_155,
     * standard_255), so they stack above the main fab without overlapping.
     */
    private void showFABMenu(){
        isFABOpen=true;
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));
    }

    /**
     * Translation 0 puts every button back under the main fab, where they are hidden behind it.
     */
    private void closeFABMenu(){
        isFABOpen=false;
        downloadfab.animate().translationY(0);
        emailfab.animate().translationY(0);
        sharefab.animate().translationY(0);
        videofab.animate().translationY(0);
    }

    /**
     * Back closes an open menu first; only a second press, with the menu closed, leaves the
     * screen.
     */
    @Override
    public void onBackPressed(){
        if(!isFABOpen){
            super.onBackPressed();
        }else{
            closeFABMenu();
        }
    }


	/**
	 * A runtime write-storage check happens only from API 23 up to, but not including, API 33. If
	 * the permission is missing, it is requested with request code 1 and false is returned. Every
	 * other API level returns true without asking.
	 */
	public boolean isStoragePermissionGranted() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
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
		else { //permission is automatically granted on sdk<23 upon installation, and the app folder needs none from sdk 33
			Log.v("Granted","Permission is granted");
			return true;
		}
	}

    /**
     * The adaptive size has to be set on the AdView before loadAd; the request has no targeting
     * extras.
     */
    private void loadBanner(AdView adView) {
        AdRequest adRequest =
                new AdRequest.Builder().build();

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        adView.loadAd(adRequest);
    }
    /**
     * Converts the screen width from pixels to dp for the adaptive banner API; for example, 1080
     * px at density 2.75 gives 392.7, truncated to 392 dp.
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
     * Starts an asynchronous interstitial load; nothing is shown here. The loaded ad lands in the
     * shared MainPage field and is shown at the next onCreate or download tap that finds it there.
     */
    private void InitWebViewAds() {

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,getString(R.string.interstial_id_webiew), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstialAd) {
                        // The shared interstitial reference stays null until
                        // an ad is loaded.
                        MainPage.interstial_id_webiew=interstialAd;
                    }

                    // On a failed load the shared field is set to null, so later checks fall
                    // through to starting another load instead of showing an ad.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        MainPage.interstial_id_webiew=null;

                    }
                });
    }



    /**
     * The banner is destroyed before the activity's own teardown; mAdView stays null when ads were
     * skipped, hence the check.
     */
    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

}
