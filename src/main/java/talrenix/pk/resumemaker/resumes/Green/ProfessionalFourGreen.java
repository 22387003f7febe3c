/*
 * Builds a resume as one HTML page from values saved in shared preferences, shows it in a WebView,
 * and offers download, email and share actions from a floating button menu. In onCreate the
 * section titles, twelve personal fields and nine JSON-encoded lists are read and copied into
 * instance lists. They are then turned into a single HTML string, which is loaded with a file base
 * URL so the bundled stylesheets and the profile picture can resolve. The action buttons pass that
 * WebView and the first external files directory to Downloadandshare once storage permission is
 * confirmed. Interstitial and banner ads are set up unless the int stored under "key" is 2. A
 * single interstitial is shared through a static field on MainPage, which is shown, cleared and
 * reloaded in turn.
 */
package talrenix.pk.resumemaker.resumes.Green;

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
 * Nearly every field is assigned once in onCreate. The click handlers registered there read
 * directory, webView, activity and savedValue later, so those fields must be set before the user
 * can tap any button.
 */
public class ProfessionalFourGreen extends AppCompatActivity {
    /**
     * True while the four action buttons are slid out. Only showFABMenu and closeFABMenu change
     * it, and both the main button and onBackPressed read it to choose between opening, closing or
     * leaving.
     */
    boolean isFABOpen=false;
    Downloadandshare downloadandshare=new Downloadandshare();
    /**
     * Assigned in onCreate from the external files directories for DCIM/ResumeMaker. Only element
     * 0 is handed to the download, email and share helpers.
     */
    File[] directory;
    WebView webView;
    FloatingActionButton fab,downloadfab,emailfab,sharefab,videofab;
    Activity activity=this;
    /**
     * Int read from the default preferences under "key", with 0 when absent. The value 2 skips all
     * interstitial and banner setup here, and the value is also passed on to the email and share
     * helpers.
     */
    int savedValue;
    SharedPreferences sharedPreferences;
    /**
     * Instance copies of the stored lists, each filled once in onCreate and then only read while
     * the HTML is built. An absent or empty preference leaves its list empty, which drops the
     * matching section from the page.
     */
    private List<Experience> experiences = new ArrayList<>();
    private List<ManagmentSkills> managmentSkillss = new ArrayList<>();
    private List<TechniqalSkills> technicalskills =new ArrayList<>();
    private List<Qualification> qualifications=new ArrayList<>();
    private List<Interests> interestsList=new ArrayList<>();
    private List<Projects> projectsArrayList =new ArrayList<>();
    private List<Achievemnts> achievemntsArrayList =new ArrayList<>();
    private List<Languages> languagesArrayList =new ArrayList<>();
    private List<Referance> referanceArrayList=new ArrayList<>();
    /**
     * Section headings are static, so every instance shares them. onCreate overwrites each one on
     * every creation with the user's custom text or a default.
     */
    static String ObjectivesTitle,QualificationsTitle,InterestsTitle,ProjectsTitle,ExperienceTitle
            ,PersonalInfoTitle,ReferenceTitle,AchievementsTitle;
    /**
     * Stays null when savedValue is 2, because the banner is never created in that case; onDestroy
     * relies on this null check.
     */
    private AdView mAdView;
    /**
     * Switches the WebView between a desktop-style and a default profile. When enabled, it swaps
     * the platform part of the user agent string and turns on wide viewport and overview mode.
     * When disabled, it resets the user agent and turns both off. DOM storage, content access and
     * file access are switched on in either case, and the page is reloaded.
     */
    public void setDesktopMode(WebView webView, boolean enabled) {
        String newUserAgent = webView.getSettings().getUserAgentString();
        if (enabled) {
            try {
                String ua = webView.getSettings().getUserAgentString();
                // Takes the first parenthesised segment, including both brackets. For "Mozilla/5.0
                // (Linux; Android 13) AppleWebKit" the segment is "(Linux; Android 13)", and the
                // next line replaces it, giving "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit".
                String androidOSString = webView.getSettings().getUserAgentString().substring(ua.indexOf("("), ua.indexOf(")") + 1);
                newUserAgent = webView.getSettings().getUserAgentString().replace(androidOSString, "(X11; Linux x86_64)");
            } catch (Exception e) {
                // If the string has no "(" or ")", indexOf returns -1 and substring throws. The
                // exception lands here and newUserAgent keeps the unchanged string read on the
                // first line.
                e.printStackTrace();
            }
        } else {
            // WebView treats a null user agent as a request for its system default string.
            newUserAgent = null;
        }
        webView.getSettings().setUserAgentString(newUserAgent);
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        // Reload applies the new user agent and viewport settings to whatever the view currently
        // holds.
        webView.reload();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_four);
        // The subfolder name is appended to the DCIM type string. Element 0 of the result is the
        // primary shared storage location, and the click handlers below use only that entry.
        directory = ContextCompat.getExternalFilesDirs(ProfessionalFourGreen.this, Environment.DIRECTORY_DCIM + "/ResumeMaker/");
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        savedValue = sharedPreferences.getInt("key", 0);
        // Each time the activity opens, any interstitial already loaded is shown once and the
        // shared field is cleared, so the same ad object is never shown twice. A fresh load is
        // then started into that field. The banner is created only on this same path.
        if(savedValue!=2) {
            if (MainPage.interstial_id_webiew != null) {
                MainPage.interstial_id_webiew.show(this);
                MainPage.interstial_id_webiew = null;
                InitWebViewAds();
            } else {
                InitWebViewAds();
            }
            FrameLayout adContainerView = findViewById(R.id.adView);
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banner_id_webview));
            // The AdView is built in code and added to the layout container, then loadBanner gives
            // it a size and starts loading.
            adContainerView.addView(mAdView);
            loadBanner(mAdView);
        }
        fab=(FloatingActionButton)findViewById(R.id.fab);
        downloadfab=(FloatingActionButton)findViewById(R.id.downloadfab);
        emailfab=(FloatingActionButton)findViewById(R.id.emailfab);
        sharefab=(FloatingActionButton)findViewById(R.id.sharefab);
        videofab=(FloatingActionButton)findViewById(R.id.videofab);
        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo")));
            }
        });


        // The single main button toggles the menu, using isFABOpen to decide which way to animate.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isFABOpen){
                    showFABMenu();
                }else{
                    closeFABMenu();
                }
            }
        });
        downloadfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                // for send tagging
                JSONObject tags = new JSONObject();
                try {
                    // Tags the push-messaging user with this template's name each time the
                    // download button is tapped. A JSONException from put is only printed, and the
                    // tags object is still sent.
                    tags.put("PROFESSIONALFOURGREEN", "PROFESSIONALFOURGREEN");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                OneSignal.sendTags(tags);


                // for webview ads
                if(savedValue!=2) {
                    // This is the same show-clear-reload sequence as in onCreate, so each download
                    // tap can show at most the one interstitial loaded since the previous show.
                    if (MainPage.interstial_id_webiew != null) {
                        MainPage.interstial_id_webiew.show(ProfessionalFourGreen.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds();
                    } else {
                        InitWebViewAds();
                    }
                }


                // isStoragePermissionGranted may start a permission request and return false at
                // once. In that case only the toast appears, and the user must tap again after
                // granting.
                if(isStoragePermissionGranted()) {
                    downloadandshare.createWebPrintJob(directory[0], activity, webView);
                }else{
                    Toast.makeText(ProfessionalFourGreen.this, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();
                }
            }
        });
        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isStoragePermissionGranted()){
                // The email and share helpers receive savedValue along with the folder, activity
                // and WebView, while the download call above does not.
                downloadandshare.emailfab(directory[0],activity,webView,savedValue);
                }else{
                    Toast.makeText(ProfessionalFourGreen.this, "Please Allow Storage Permission to Email Resume", Toast.LENGTH_LONG).show();
                }
            }
        });
        sharefab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isStoragePermissionGranted()){
                downloadandshare.sharefab(directory[0],activity,webView,savedValue);
                }else{
                    Toast.makeText(ProfessionalFourGreen.this, "Please Allow Storage Permission to Share Resume", Toast.LENGTH_LONG).show();
                }

            }
        });


//       webview
        webView= findViewById(R.id.webView);

        // Each heading comes from "textchangeprefs". An absent key and an empty stored string both
        // fall back to the default. For example, a stored "Career Goal" becomes ObjectivesTitle,
        // and "" yields "Objectives".
        AppSettings.textchangeSharedPreferences = getSharedPreferences("textchangeprefs", Context.MODE_PRIVATE);
        AppSettings.textchangeSharedPreferences.edit();
        if(!AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref","").isEmpty()){ObjectivesTitle=AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref","");}else { ObjectivesTitle="Objectives";}
        if(!AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref","").isEmpty()){QualificationsTitle=AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref","");}else { QualificationsTitle="Qualifications";}
        if(!AppSettings.textchangeSharedPreferences.getString("interestschangetextPref","").isEmpty()){InterestsTitle=AppSettings.textchangeSharedPreferences.getString("interestschangetextPref","");}else { InterestsTitle="Interests";}
        if(!AppSettings.textchangeSharedPreferences.getString("projectschangetextPref","").isEmpty()){ProjectsTitle=AppSettings.textchangeSharedPreferences.getString("projectschangetextPref","");}else { ProjectsTitle="Projects";}
        if(!AppSettings.textchangeSharedPreferences.getString("personalchangetextPref","").isEmpty()){PersonalInfoTitle=AppSettings.textchangeSharedPreferences.getString("personalchangetextPref","");}else { PersonalInfoTitle="Personal Information";}
        if(!AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref","").isEmpty()){ExperienceTitle=AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref","");}else { ExperienceTitle="Experience";}
        if(!AppSettings.textchangeSharedPreferences.getString("referencechangetextPref","").isEmpty()){ReferenceTitle=AppSettings.textchangeSharedPreferences.getString("referencechangetextPref","");}else { ReferenceTitle="References";}
        if(!AppSettings.textchangeSharedPreferences.getString("achichangetextPref","").isEmpty()){AchievementsTitle=AppSettings.textchangeSharedPreferences.getString("achichangetextPref","");}else { AchievementsTitle="Achievements";}


        // The personal data file is also stored in a static field on TemplateCatagory, so other
        // code using that field sees this same preferences object.
        TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, Context.MODE_PRIVATE);
        TemplateCatagory.personalInfoSharedPreferences.edit();

//        personal info
        String name=TemplateCatagory.personalInfoSharedPreferences.getString("nameKey","");
        // All twelve personal fields, name included, default to the empty string. Every later
        // isEmpty test relies on that default instead of a null check.
        String father=TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey","");
        String dob=TemplateCatagory.personalInfoSharedPreferences.getString("dobKey","");
        String address=TemplateCatagory.personalInfoSharedPreferences.getString("addressKey","");
        String nationality=TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey","");
        String nic=TemplateCatagory.personalInfoSharedPreferences.getString("nicKey","");
        String maritalstatus=TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey","");
        String religion=TemplateCatagory.personalInfoSharedPreferences.getString("religionKey","");
        String phone=TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey","");
        String email=TemplateCatagory.personalInfoSharedPreferences.getString("emailKey","");
        String website=TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey","");
        String objective=TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey","");

//        experience
        String jsonexperienceArrayList = TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", "");
        // Gson returns null for an empty string, so a missing "experienceKey" ends up as a null
        // list, and the check below skips it. A value that is not valid JSON makes fromJson throw
        // instead.
        Gson experiencegson = new Gson();
//        Converts JSON string to an object
        List<Experience> experienceArrayList = experiencegson.fromJson(jsonexperienceArrayList, new TypeToken<List<Experience>>() {}.getType());
//        Adding Json objects to List
        if (experienceArrayList != null) {
            for (int i = 0; i < experienceArrayList.size(); i++) {
                // Each parsed entry is rebuilt through the constructor in the order company,
                // designation, start date, end date and description. The getters of the parsed
                // object therefore decide what reaches the page.
                Experience experience = new Experience(experienceArrayList.get(i).getCompanyname(),
                        experienceArrayList.get(i).getDesignation(), experienceArrayList.get(i).getStartDate(), experienceArrayList.get(i).getEndDate(),
                        experienceArrayList.get(i).getJobDescription());
                experiences.add(experience);
            }
        }

//        management skills
        String jsonManagmetkillArrayList = TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", "");
        Gson managmentskillgson = new Gson();
//        Converts JSON string to an object
        List<ManagmentSkills> managmentSkillsList = managmentskillgson.fromJson(jsonManagmetkillArrayList, new TypeToken<List<ManagmentSkills>>() {}.getType());
//        Adding Json objects to List
        if (managmentSkillsList != null) {
            for (int i = 0; i < managmentSkillsList.size(); i++) {
                // Management skills carry a single text field, so each entry is copied from
                // getManagmentskill alone.
                ManagmentSkills managmentSkills = new ManagmentSkills(managmentSkillsList.get(i).getManagmentskill());
                managmentSkillss.add(managmentSkills);
            }
        }

//        Qualifications
        String jsonqualificationlist = TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", "");
        Gson qualificationgson = new Gson();
//        Converts JSON string to an object
        List<Qualification> qualifications = qualificationgson.fromJson(jsonqualificationlist, new TypeToken<List<Qualification>>() {}.getType());
//        Adding Json objects to List
        if (qualifications != null) {
            for (int i = 0; i < qualifications.size(); i++) {
                Qualification qualification = new Qualification(qualifications.get(i).getDegreeName(),
                        qualifications.get(i).getInstituteName(), qualifications.get(i).getStartDate(), qualifications.get(i).getEndDate());
                // The local list parsed just above has the same name as the field. The this.
                // prefix is what sends the copies into the field that the HTML code later reads.
                this.qualifications.add(qualification);
            }
        }

//        Techniqal skills
        String jsontechniqalskilll = TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", "");
        Gson techniqalskillgson = new Gson();
//        Converts JSON string to an object
        List<TechniqalSkills> techniqalSkills = techniqalskillgson.fromJson(jsontechniqalskilll, new TypeToken<List<TechniqalSkills>>() {}.getType());
//        Adding Json objects to List
        if (techniqalSkills != null) {
            for (int i = 0; i < techniqalSkills.size(); i++) {
                // Each technical skill keeps its name and percentage. The percentage later becomes
                // both a label and a bar width.
                TechniqalSkills techniqalSkills1 = new TechniqalSkills(techniqalSkills.get(i).gettechniqalskill(),techniqalSkills.get(i).getSkillpercentage());
                technicalskills.add(techniqalSkills1);
            }
        }

//        Interests
        String jsoninterestlist = TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", "");
        Gson interestsgson = new Gson();
//        Converts JSON string to an object
        List<Interests> interests = interestsgson.fromJson(jsoninterestlist, new TypeToken<List<Interests>>() {}.getType());
//        Adding Json objects to List
        if (interests != null) {
            for (int i = 0; i < interests.size(); i++) {
                Interests interests1 = new Interests(interests.get(i).getinterestname());
                this.interestsList.add(interests1);
            }
        }

//        projects
        String jsonprojectslist = TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", "");
        Gson projectsgson = new Gson();
//        Converts JSON string to an object
        List<Projects> projects = projectsgson.fromJson(jsonprojectslist, new TypeToken<List<Projects>>() {}.getType());
//        Adding Json objects to List
        if (projects != null) {
            for (int i = 0; i < projects.size(); i++) {

                // Project values are passed as name, description, start date, end date and URL.
                // The HTML code later calls isEmpty on the URL, description and start date.
                Projects projectsObject = new Projects(projects.get(i).getProjectName(), projects.get(i).getProjectDescription(),
                        projects.get(i).getStartDate(),projects.get(i).getEndDate(),projects.get(i).getProjectUrl());

                this.projectsArrayList.add(projectsObject);
            }
        }

//        achievemnts
        String jsonachilist = TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", "");
        Gson achigson = new Gson();
//        Converts JSON string to an object
        List<Achievemnts> achislist = achigson.fromJson(jsonachilist, new TypeToken<List<Achievemnts>>() {}.getType());
//        Adding Json objects to List
        if (achislist != null) {
            for (int i = 0; i < achislist.size(); i++) {

                // The achievement constructor takes title, date, organisation and description,
                // which is not the order in which the page shows them.
                Achievemnts achievemnts = new Achievemnts(achislist.get(i).getAchiTitle(), achislist.get(i).getAchiDate(),
                        achislist.get(i).getAchiOriginization(),achislist.get(i).getAchiDesc());

                this.achievemntsArrayList.add(achievemnts);
            }
        }

//        Languages
        String jsonlanguagelist = TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", "");
        Gson languagegson = new Gson();
//        Converts JSON string to an object
        List<Languages> languages = languagegson.fromJson(jsonlanguagelist, new TypeToken<List<Languages>>() {}.getType());
//        Adding Json objects to List
        if (languages != null) {
            for (int i = 0; i < languages.size(); i++) {

                // A language is stored with its expertise text, which appears in brackets after
                // the language name.
                Languages languageObject = new Languages(languages.get(i).getLanguage(), languages.get(i).getExperties());

                this.languagesArrayList.add(languageObject);
            }
        }

//        References
        String jsonRefeList = TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", "");
        Gson Refgson = new Gson();
//        Converts JSON string to an object
        List<Referance> refeList = Refgson.fromJson(jsonRefeList, new TypeToken<List<Referance>>() {}.getType());
//        Adding Json objects to List
        if (refeList != null) {
            for (int i = 0; i < refeList.size(); i++) {

                // References copy name, designation, phone, email and organisation. These five
                // values are printed in that same order further down.
                Referance reff = new Referance(refeList.get(i).getReferanceName(), refeList.get(i).getRaferanceDesignation(),
                        refeList.get(i).getReferancePhone(),refeList.get(i).getReferanceEmail(),refeList.get(i).getReferanceOrginization());

                this.referanceArrayList.add(reff);
            }
        }
        // The whole page is built in one buffer and loaded once at the end. Sections appear in a
        // fixed order: header, objective, projects, qualifications, skills, experience,
        // achievements, interests, personal information and references.
        StringBuilder html = new StringBuilder();

        // Runs before the HTML is loaded, so the desktop viewport and file access are already in
        // place when the page and its images load.
        setDesktopMode(webView, true);

        html.append(String.format("<!DOCTYPE html><html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><title>Resume Four</title><link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/resumeFour/css/reset.css\" /><link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/resumeFour/css/maingreen.css\" /><link rel=\"stylesheet\" href=\"file:///android_asset/resumeFour/css/stylesheet.css\" type=\"text/css\" charset=\"utf-8\" /><link rel=\"stylesheet\" href=\"file:///android_asset/resumeFour/css/progressbargreen.css\" type=\"text/css\" /><link rel=\"stylesheet\" href=\"file:///android_asset/resumeFour/css/printgreen.css\" type=\"text/css\" media=\"print\" /></head><body><div id=\"container\"><div class=\"section sectiontop\"><img src=\"%s\" id=\"profilepicture\" width=\"110\" height=\"110\"\n" +
                " alt=\"profile_picture\"/>",("file:///"+TemplateCatagory.profilepictirepath)));

        try{
            // Every user-supplied value passes through esc before it is placed into the markup;
            // the fixed labels do not.
            html.append(String.format("<h1>%s</h1>",esc(name)));
        } catch (IndexOutOfBoundsException e){Log.d("exception",e.getMessage());}



        html.append(String.format("<ul>"));

        // Each contact line is written only when its value is non-empty. With only a phone number
        // stored, the list holds one item, and an empty list still gets its opening and closing
        // tags.
        if(!email.isEmpty()){
            html.append(String.format("<li><span>E-mail:</span>%s</li>",esc(email)));
        }
        if(!website.isEmpty()){
            html.append(String.format("<li><span>Website:</span>%s</li>",esc(website)));
        }
        if(!phone.isEmpty()){
            html.append(String.format("<li><span>Phone:</span>%s</li>",esc(phone)));
        }
        if(!address.isEmpty()){
            html.append(String.format("<li style=\"width:250px;\"><span>Address:</span>%s</li>",esc(address)));
        }

        html.append(String.format("</ul></div>"));
        // The objective section is written only when objective text exists. Its heading uses the
        // custom or default title chosen above.
        if(!objective.isEmpty()){
            html.append(String.format("<div class=\"section personal\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\"><p>%s</p></div></div>",esc(ObjectivesTitle),esc(objective)));}

        if(projectsArrayList.size()!=0){
            html.append(String.format("<div class=\"section education\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\">",esc(ProjectsTitle)));
            for (Projects projects1: projectsArrayList){
                // The project name is always written, even when empty. URL, description and date
                // range each depend on their own field being non-empty.
                html.append(String.format("<div class=\"row selection_education\"><h4 class=\"title\">%s</h4>",esc(projects1.getProjectName())));
                if(!projects1.getProjectUrl().isEmpty()){
                    html.append(String.format("<h5>%s</h5>",esc(projects1.getProjectUrl())));
                }
                if(!projects1.getProjectDescription().isEmpty()){
                    html.append(String.format("<p style=\"margin-top:10px;\">%s</p>",esc(projects1.getProjectDescription())));
                }
                if(!projects1.getStartDate().isEmpty()){
                    // The range is printed only when a start date exists, and the end date is
                    // printed as stored. A start of "2020" with an empty end gives "2020 - ".
                    html.append(String.format("<a href=\"#\">%s - %s</a>",esc(projects1.getStartDate()),esc(projects1.getEndDate())));
                }
                html.append(String.format("</div>"));
            }
            html.append(String.format("</div></div>"));}

        if(this.qualifications.size()!=0){
            html.append(String.format("<div class=\"section education\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\">",esc(QualificationsTitle)));
            for (Qualification qualification: this.qualifications){
                // Qualifications use the degree as the title and the institute as the subtitle.
                // They follow the same date rule as projects.
                html.append(String.format("<div class=\"row selection_education\"><h4 class=\"title\">%s</h4>",esc(qualification.getDegreeName())));
                if(!qualification.getInstituteName().isEmpty()){
                    html.append(String.format("<h5>%s</h5>",esc(qualification.getInstituteName())));
                }
                if(!qualification.getStartDate().isEmpty()){
                    html.append(String.format("<a href=\"#\">%s - %s</a>",esc(qualification.getStartDate()),esc(qualification.getEndDate())));
                }
                html.append(String.format("</div>"));
            }
            html.append(String.format("</div></div>"));
        }
        // One Skills section covers three lists and appears when any of them is non-empty. Each
        // inner block is written only for a list that has entries, and the heading "Skills" is
        // fixed, not customisable.
        if(technicalskills.size()!=0||managmentSkillss.size()!=0||languagesArrayList.size()!=0){
            html.append(String.format("<div class=\"section technical\"><div class=\"left\"><h3>Skills</h3></div><div class=\"right\">"));
            if(technicalskills.size()!=0){
                html.append(String.format("<div class=\"selection_education\"><h4 class=\"tech_head\">Technical Skills</h4><div class=\"col2\" style=\"margin-bottom: 10px;\">"));
                for (TechniqalSkills techniqalSkills2: technicalskills){
                    // The percentage is written twice: once as a label and once as the bar width.
                    // A skill "Java" at 80 renders as "Java (80%)" with a span of width 80%.
                    html.append(String.format("<h4>%s (%s) </h4><div class=\"progress-bar blue\"><span style=\"width: %s\"></span></div>",
                            esc(techniqalSkills2.gettechniqalskill()),esc(techniqalSkills2.getSkillpercentage()+"%"),esc(techniqalSkills2.getSkillpercentage()+"%")));
                }
                html.append(String.format("</div ></div >"));
            }
            if(managmentSkillss.size()!=0){
                html.append(String.format("<div class=\"selection_education top-marg\"><h4 class=\"tech_head\">Management Skills</h4><div class=\"col2\" style=\"margin-bottom: 10px;\">"));
                for (ManagmentSkills managmentSkills: managmentSkillss){
                    html.append(String.format("<h4>%s</h4>",esc(managmentSkills.getManagmentskill())));
                }
                html.append(String.format("</div ></div >"));
            }
            if(languagesArrayList.size()!=0){
                html.append(String.format("<div class=\"selection_education top-marg\"><h4 class=\"tech_head\">Languages</h4><div class=\"col2\" style=\"margin-bottom: 10px;\">"));
                for (Languages languages1: languagesArrayList){
                    // Each language is written as its name followed by the expertise text in
                    // brackets, for example "English (Fluent)".
                    html.append(String.format("<h4>%s (%s)</h4>",esc(languages1.getLanguage()),esc(languages1.getExperties())));
                }
                html.append(String.format("</div ></div >"));
            }
            html.append(String.format("</div ></div>"));}
        if(experiences.size()!=0){
            html.append(String.format("<div class=\"section education\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\">",esc(ExperienceTitle)));
            for (Experience experience1: experiences){
                // Experience uses the designation as the title and the company as the subtitle.
                // The description and date range follow only when they are non-empty.
                html.append(String.format("<div class=\"row selection_education\"><h4 class=\"title\">%s</h4>",esc(experience1.getDesignation())));
                if(!experience1.getCompanyname().isEmpty()){
                    html.append(String.format("<h5>%s</h5>",esc(experience1.getCompanyname())));
                }
                if(!experience1.getJobDescription().isEmpty()){
                    html.append(String.format("<p>%s</p>",esc(experience1.getJobDescription())));
                }
                if(!experience1.getStartDate().isEmpty()){
                    html.append(String.format("<a href=\"#\">%s - %s</a>",esc(experience1.getStartDate()),esc(experience1.getEndDate())));
                }
                html.append(String.format("</div>"));
            }
            html.append(String.format("</div></div>"));
        }
        if(achievemntsArrayList.size()!=0){
            html.append(String.format("<div class=\"section education\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\">",esc(AchievementsTitle)));
            for (Achievemnts achievemnts1: achievemntsArrayList){
                html.append(String.format("<div class=\"row selection_education\"><h4 class=\"title\">%s</h4>",esc(achievemnts1.getAchiTitle())));
                if(!achievemnts1.getAchiOriginization().isEmpty()){
                    html.append(String.format("<h5>%s</h5>",esc(achievemnts1.getAchiOriginization())));
                }
                if(!achievemnts1.getAchiDesc().isEmpty()){
                    html.append(String.format("<p>%s</p>",esc(achievemnts1.getAchiDesc())));
                }
                if(!achievemnts1.getAchiDate().isEmpty()){
                    // Achievements show a single date with no range. The date comes after the
                    // organisation and description, even though the constructor takes it second.
                    html.append(String.format("<a href=\"#\">%s</a>",esc(achievemnts1.getAchiDate())));
                }
                html.append(String.format("</div>"));
            }
            html.append(String.format("</div></div>"));
        }
        // Interests are written as a flat list of headings inside one column block, with no
        // per-item conditions.
        if(interestsList.size()!=0){
            html.append(String.format("<div class=\"section technical\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\">",esc(InterestsTitle)));

            html.append(String.format("<div class=\"selection_education\"><div class=\"col2\" style=\"margin-bottom: 10px;\">"));
            for (Interests interests1: interestsList){
                html.append(String.format("<h4>%s</h4>",esc(interests1.getinterestname())));
            }
            html.append(String.format("</div ></div >"));

            html.append(String.format("</div ></div>"));
        }
        // The personal information section appears when at least one of six fields is set. Email,
        // phone, website and address are already in the header, so they are not repeated here.
        if(!father.isEmpty()||!dob.isEmpty()||!nic.isEmpty()||!nationality.isEmpty()||!maritalstatus.isEmpty()||!religion.isEmpty()){
            html.append(String.format("<div class=\"section technical\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\"><div class=\"selection_education\"><div class=\"col2\" style=\"margin-bottom: 10px;\">",esc(PersonalInfoTitle)));
            if(!father.isEmpty()){
                html.append(String.format("<p><span style=\"font-weight:bold;\">Father Name:</span> </br>%s</p>\n",esc(father)));
            }
            if(!dob.isEmpty()){
                html.append(String.format("<p><span style=\"font-weight:bold;\">Date Of Birth:</span> </br>%s</p>\n",esc(dob)));
            }
            if(!nic.isEmpty()){
                html.append(String.format("<p><span style=\"font-weight:bold;\">CNIC:</span> </br>%s</p>\n",esc(nic)));
            }
            if(!nationality.isEmpty()){
                html.append(String.format("<p><span style=\"font-weight:bold;\">Nationality:</span> </br>%s</p>\n",esc(nationality)));
            }
            if(!maritalstatus.isEmpty()){
                html.append(String.format("<p><span style=\"font-weight:bold;\">Marital Status:</span> </br>%s</p>\n",esc(maritalstatus)));
            }
            if(!religion.isEmpty()){
                html.append(String.format("<p><span style=\"font-weight:bold;\">Religion:</span> </br>%s</p>\n",esc(religion)));
            }
            html.append(String.format("</div></div></div></div>"));
        }
        // When demand is false, the stored references are listed, and the section is left out
        // when the list is empty. When it is true, a placeholder line replaces them.
        if(TemplateCatagory.demand==false && referanceArrayList.size()!=0){
            html.append(String.format("<div class=\"section technical\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\"><div class=\"selection_education\" style=\"margin-bottom: 10px;\">",esc(ReferenceTitle)));
            for (Referance reff: referanceArrayList){
                // Each reference is written as a heading with four paragraphs below it, and every
                // value is printed even when empty.
                html.append(String.format("<p><h3 style=\"font-weight: bold6;\">%s</h3>\n<p>%s</p>\n<p>%s</p><p>%s</p>\n<p>%s</p></p>",esc(reff.getReferanceName()),esc(reff.getRaferanceDesignation()),esc(reff.getReferancePhone()),esc(reff.getReferanceEmail()),esc(reff.getReferanceOrginization())));
            }
            html.append(String.format("</div></div></div>"));
        }else if(TemplateCatagory.demand==true){
            html.append(String.format("<div class=\"section technical\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\"><div class=\"selection_education\"><div class=\"col2\" style=\"margin-bottom: 10px;\">",esc(ReferenceTitle)));
            html.append(String.format("<p>Request On Demand\n</p>"));
            html.append(String.format("</div></div></div></div>"));
        }
        // Closes the container div opened in the header, then the body and the document.
        html.append(String.format(" </div>\n</body>\n</html>"));

        webView.loadDataWithBaseURL("file:///",html.toString(),"text/html","utf-8",null);


    }
    /**
     * Slides the four action buttons upward by four increasing dimension values, so they stack
     * above the main button without overlapping.
     */
    private void showFABMenu(){
        isFABOpen=true;
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));
    }
    /**
     * Returns every action button to its resting position and marks the menu as closed.
     */
    private void closeFABMenu(){
        isFABOpen=false;
        downloadfab.animate().translationY(0);
        emailfab.animate().translationY(0);
        sharefab.animate().translationY(0);
        videofab.animate().translationY(0);
    }
    @Override
    public void onBackPressed() {
        // While the menu is open, the first back press only closes it, and a second press leaves
        // the activity.
        if(!isFABOpen){
            super.onBackPressed();
        }else{
            closeFABMenu();
        }
    }
    @Override
    protected void onDestroy() {
        // The banner exists only when ads were set up, so it is released only when it is non-null.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();

    }




        /**
         * Returns true without any check below API 23 and from API 33 on. From API 23 to 32 it
         * checks WRITE_EXTERNAL_STORAGE.
         */
        public  boolean isStoragePermissionGranted() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    Log.v("Granted","Permission is granted");
                    return true;
                } else {

                    Log.v("Revoked","Permission is revoked");
                    // The request runs asynchronously with request code 1. The method returns
                    // false right away, without waiting for the user's answer.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    return false;
                }
            }
            else { //permission is automatically granted on sdk<23 upon installation, and the app folder needs none from sdk 33

                Log.v("Granted","Permission is granted");
                return true;
            }
        }

    /** Load a banner ad. */
    private void loadBanner(AdView mAdView) {
        // Create an ad request.
        AdRequest adRequest =
                new AdRequest.Builder().build();

        // The size is set before loadAd is called, because an AdView needs its size before it can
        // load.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        mAdView.setAdSize(adSize);

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }

    /**
     * Gives the banner the full display width, converted from pixels to density-independent units.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Dividing by density converts pixels to dp, and the cast drops the fraction. For example,
        // 1080 pixels at density 2.75 gives 392.7, stored as 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Starts an asynchronous interstitial load. The result reaches the rest of the app only
     * through MainPage's static field, which the show checks above read.
     */
    private void InitWebViewAds() {

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstial_id_webiew), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(final InterstitialAd ad) {
                        // The shared interstitial reference stays null until
                        // an ad is loaded.
                        MainPage.interstial_id_webiew = ad;

                    }

                    // A failed load clears the shared field, so the next show check finds null and
                    // only starts another load.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        MainPage.interstial_id_webiew = null;

                    }
                });
    }
}
