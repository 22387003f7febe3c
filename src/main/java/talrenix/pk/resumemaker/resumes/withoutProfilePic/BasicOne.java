/*
 * Renders a resume as an HTML page in a WebView, built from values saved in shared preferences,
 * and offers floating buttons to download, email or share that page or open a video. onCreate does
 * all the work in order: it reads the stored ad setting, sets up ads and button listeners, loads
 * the section headings into static fields, decodes each stored JSON list into its instance list,
 * and then appends the page section by section into one StringBuilder before loading it. The
 * download, email and share buttons pass the first app-specific DCIM folder, the Activity and the
 * WebView to Downloadandshare, but only after a storage permission check. Interstitial ads pass
 * through the static MainPage.interstial_id_webiew field: a cached ad is shown once, the field is
 * cleared, and InitWebViewAds loads the next one into it.
 */
package talrenix.pk.resumemaker.resumes.withoutProfilePic;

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
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import static talrenix.pk.resumemaker.utils.HtmlText.esc;

public class BasicOne extends Activity {

    /**
     * Read once in onCreate from the default preferences under "key", defaulting to 0. When it
     * equals 2, no interstitial or banner is loaded or shown here, and the value is also handed to
     * the email and share calls.
     */
    int savedValue;
    SharedPreferences sharedPreferences;
    WebView webView;
    FloatingActionButton fab,emailfab,sharefab,downloadfab,videofab;
    /**
     * One app-specific external folder per storage volume, as returned by ContextCompat. Only
     * index 0 is used, as the target folder for the download, email and share actions.
     */
    File[] directory;
    /**
     * True while the four secondary buttons are slid out. showFABMenu and closeFABMenu set it; the
     * main button and the back key read it to decide what to do.
     */
    boolean isFABOpen = false;
    Downloadandshare downloadandshare = new Downloadandshare( );
    /**
     * The same object as this, kept so the anonymous click listeners can pass the Activity
     * directly.
     */
    Activity activity = this;

    /**
     * Section headings used in the HTML. They are assigned in onCreate from the textchangeprefs
     * file before the page is built, and each falls back to a fixed English heading when its
     * stored text is empty. Because they are static, they keep the last loaded values across
     * instances.
     */
    static String ObjectivesTitle,QualificationsTitle,InterestsTitle,ProjectsTitle,PersonalInfoTitle,ExperienceTitle,ReferenceTitle,AchievementsTitle;

    /**
     * One list per resume section, starting empty. Each is filled only in onCreate by copying the
     * decoded stored entries, and an empty list leaves its section out of the page.
     */
    private List<Experience> experiences=new ArrayList<>( );
    private List<ManagmentSkills> managmentSkillss = new ArrayList<>( );
    private List<TechniqalSkills> technicalskills=new ArrayList<>( );
    private List<Qualification> qualifications=new ArrayList<>( );
    private List<Interests> interestsList=new ArrayList<>( );
    private List<Projects> projectsArrayList=new ArrayList<>( );
    private List<Achievemnts> achievemntsArrayList = new ArrayList<>(  );
    private List<Languages> languagesArrayList = new ArrayList<>(  );
    private List<Referance> referanceArrayList = new ArrayList<>(  );

    /**
     * Slides each secondary button upward by its own dimension so the buttons stack above the main
     * one. The values are negated because screen Y grows downward. closeFABMenu moves every button
     * back to a translation of 0.
     */
    private void showFABMenu(){
        isFABOpen=true;
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55 ));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));
    }

    private void closeFABMenu(){
        isFABOpen=false;
        downloadfab.animate().translationY(0);
        emailfab.animate().translationY(0);
        sharefab.animate().translationY(0);
        videofab.animate().translationY(0);
    }
    @Override
    public void onBackPressed() {
        // While the menu is open, a back press only closes it. A back press with the menu closed
        // leaves the Activity as usual.
        if (!isFABOpen){
            super.onBackPressed();
        }else {
            closeFABMenu();
        }
    }

    /**
     * Makes the WebView present itself as a desktop browser when enabled is true, then reloads.
     * onCreate calls it with true before loading the generated page, so the page loads with these
     * settings already in place.
     */
    public void setDesktopMode(WebView webView, boolean enabled) {


        String newUserAgent = webView.getSettings().getUserAgentString();
        if (enabled) {
            try {

                String ua = webView.getSettings().getUserAgentString();
                // Cuts the text from the first "(" through the first ")". For example,
                // "Mozilla/5.0 (Linux; Android 10; X) AppleWebKit..." yields "(Linux; Android 10;
                // X)", and that part is then replaced with "(X11; Linux x86_64)".
                String androidOSString = webView.getSettings().getUserAgentString().substring(ua.indexOf("("), ua.indexOf(")") + 1);
                newUserAgent = webView.getSettings().getUserAgentString().replace(androidOSString, "(X11; Linux x86_64)");

            } catch (Exception e) {
                // When the agent has no "(", indexOf returns -1 and substring throws. The
                // exception lands here and newUserAgent keeps the unchanged agent read at the
                // start.
                e.printStackTrace();
            }
        } else {
            // Setting the agent to null makes the WebView go back to its default user agent.
            newUserAgent = null;
        }
        webView.getSettings().setUserAgentString(newUserAgent);
        // Wide viewport and overview mode follow the flag, so the page is laid out at a desktop
        // width and then zoomed out to fit the screen. DOM storage, content access and file access
        // are switched on whatever the flag is.
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        // The reload lets the new agent and viewport settings apply to content that is already
        // loaded.
        webView.reload();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_one);

        {
            // Asks for the DCIM/ResumeMaker subfolder inside each app-specific external files
            // area. The buttons below index this array at 0.
            directory = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DCIM + "/ResumeMaker/");


            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            savedValue = sharedPreferences.getInt("key",0);
            // The empty branch means that for a stored value of 2, no interstitial is shown, no
            // new one is loaded and no banner is created, so mAdView stays null.
            if (savedValue == 2){

            }
            else {
                // Shows the cached interstitial once, then clears the shared field so the same ad
                // is never shown twice. Both branches start a fresh load, so an ad may be cached
                // for the next show point.
                if (MainPage.interstial_id_webiew !=null) {
                    MainPage.interstial_id_webiew.show(BasicOne.this);
                    MainPage.interstial_id_webiew = null;
                    InitWebViewAds();

                }
                else {
                    InitWebViewAds();

                }


                // The banner is built in code: a new AdView gets its unit id and is placed in the
                // adView FrameLayout, and loadBanner then sizes and loads it.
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
                    // Opens a fixed video address with ACTION_VIEW, in whichever installed app
                    // handles that address.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo")));
                }
            });

            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The main button toggles the secondary menu, using the same flag that the
                    // back key checks.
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

                    // Tags the user on OneSignal with key and value BASICONE before the download
                    // goes ahead. If put throws, the error is printed and the tags object is sent
                    // anyway.
                    JSONObject tags = new JSONObject();
                    try {
                        tags.put("BASICONE", "BASICONE");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    OneSignal.sendTags(tags);
                    // Same ad rule as in onCreate: a stored value of 2 skips the interstitial, and
                    // otherwise a cached ad is shown once and the next one is loaded.
                    if (savedValue ==2){

                    }
                    else {
                        if (MainPage.interstial_id_webiew !=null) {
                            MainPage.interstial_id_webiew.show(BasicOne.this);
                            MainPage.interstial_id_webiew = null;
                            InitWebViewAds();

                        }
                        else {
                            InitWebViewAds();

                        }


                    }


                    // isStoragePermissionGranted can start a permission request and return false
                    // right away. In that case only the toast appears, and the user has to tap
                    // again after granting.
                    if(isStoragePermissionGranted( )){
                        downloadandshare.createWebPrintJob(directory[0],activity,webView);

                    }
                    else {
                        Toast.makeText( activity, "Please Allow Storage Permission", Toast.LENGTH_LONG ).show( );
                    }
                }
            });

            emailfab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(isStoragePermissionGranted( )){
                        // Unlike download, email also passes savedValue to Downloadandshare. It is
                        // guarded by the same permission check, with its own message.
                        downloadandshare.emailfab(directory[0],activity,webView,savedValue);
                    }
                    else {
                        Toast.makeText( activity, "Please Allow Storage Permission to Email Resume", Toast.LENGTH_LONG ).show( );
                    }
                }
            });

            sharefab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(isStoragePermissionGranted( )){
                        // Share follows the same pattern as email, passing the folder, Activity,
                        // WebView and savedValue.
                        downloadandshare.sharefab(directory[0],activity,webView,savedValue);
                    }
                    else {
                        Toast.makeText( activity, "Please Allow Storage Permission to Share Resume", Toast.LENGTH_LONG ).show( );
                    }
                }
            });
        }
            // The WebView has to be assigned here, before setDesktopMode and loadDataWithBaseURL
            // use it further down.
            webView = findViewById( R.id.webView );
          {

            // The headings come from a separate private preferences file, textchangeprefs. The
            // reference is also kept in the shared static AppSettings field.
            AppSettings.textchangeSharedPreferences = getSharedPreferences( "textchangeprefs", MODE_PRIVATE );
            AppSettings.textchangeSharedPreferences.edit( );

            // Each heading follows the same rule: non-empty stored text replaces the default,
            // while a missing key or an empty string keeps it. For example, a stored "Career Goal"
            // becomes the heading, and "" gives "Objectives".
            if (!AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref","").isEmpty( )){
                ObjectivesTitle = AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref","");
            }
            else {
                ObjectivesTitle = "Objectives";
            }

            if (!AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref","").isEmpty( )){
                QualificationsTitle = AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref","");
            }
            else {
                QualificationsTitle = "Qualifications";
            }

              if (!AppSettings.textchangeSharedPreferences.getString("interestschangetextPref","").isEmpty( )){
                  InterestsTitle = AppSettings.textchangeSharedPreferences.getString("interestschangetextPref","");
              }
              else {
                  InterestsTitle = "Interests";
              }

              if (!AppSettings.textchangeSharedPreferences.getString("projectschangetextPref","").isEmpty( )){
                  ProjectsTitle = AppSettings.textchangeSharedPreferences.getString("projectschangetextPref","");
              }
              else {
                  ProjectsTitle = "Projects";
              }

              if (!AppSettings.textchangeSharedPreferences.getString("personalchangetextPref","").isEmpty( )){
                  PersonalInfoTitle = AppSettings.textchangeSharedPreferences.getString("personalchangetextPref","");
              }
              else {
                  PersonalInfoTitle = "Personal Information";
              }
              if (!AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref","").isEmpty( )){
                  ExperienceTitle = AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref","");
              }
              else {
                  ExperienceTitle = "Experience";
              }
              if (!AppSettings.textchangeSharedPreferences.getString("referencechangetextPref","").isEmpty( )){
                  ReferenceTitle = AppSettings.textchangeSharedPreferences.getString("referencechangetextPref","");
              }
              else {
                  ReferenceTitle = "References";
              }
              if (!AppSettings.textchangeSharedPreferences.getString("achichangetextPref","").isEmpty( )){
                  AchievementsTitle = AppSettings.textchangeSharedPreferences.getString("achichangetextPref","");
              }
              else {
                  AchievementsTitle= "Achievements";
              }









        }

        {

            // The personal data file is named by the MainPage constant and is also kept in the
            // static TemplateCatagory field. Every value and list below is read from it.
            TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences( MainPage.PersonalInfoSharedPreferancekey, MODE_PRIVATE );
            TemplateCatagory.personalInfoSharedPreferences.edit();


            // Every key defaults to "", so a missing value is seen as empty rather than null by
            // the isEmpty checks further down.
            String name = TemplateCatagory.personalInfoSharedPreferences.getString("nameKey", "");
            String fathername = TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey","");
            String dob = TemplateCatagory.personalInfoSharedPreferences.getString("dobKey","");
            String address = TemplateCatagory.personalInfoSharedPreferences.getString("addressKey","");
            String nationality = TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey","");
            String nic = TemplateCatagory.personalInfoSharedPreferences.getString("nicKey","");
            String maritalstatus = TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey","");
            String religion = TemplateCatagory.personalInfoSharedPreferences.getString("religionKey","");
            String phone = TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey", "");
            String email = TemplateCatagory.personalInfoSharedPreferences.getString("emailKey", "");
            String website = TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey","");
            String objective = TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey", "");



            // Each list is stored as one JSON array string. A missing key gives "", for which Gson
            // returns null, and the null check then skips the copy loop.
            Gson gson = new Gson();
            String json = TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", "");
            Type type = new TypeToken<List<Experience>>(){}.getType();
            List<Experience> experienceList = gson.fromJson(json, type);

            if(experienceList != null){
                for (int i = 0; i < experienceList.size( ); i++){
                    // Copies each decoded entry field by field into a new Experience, which is
                    // added to the instance list used when building the page.
                    Experience experience = new Experience(experienceList.get(i).getCompanyname(),experienceList.get(i).getDesignation(),experienceList.get(i).getStartDate(),experienceList.get(i).getEndDate(),experienceList.get(i).getJobDescription());
                    experiences.add(experience);

                }
            }




            Gson gsonManagmentSkill = new Gson();
            String jsonManagmentSkill = TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", "");
            Type typeManagmentSkill = new TypeToken<List<ManagmentSkills>>(){}.getType();
            List<ManagmentSkills> ManagmentSkillsList = gsonManagmentSkill.fromJson(jsonManagmentSkill, typeManagmentSkill);

            // Same decode-and-copy pattern for management skills, which are rendered together with
            // technical skills under the Key Skills heading.
            if(ManagmentSkillsList != null){
                for (int i = 0; i < ManagmentSkillsList.size( ); i++){
                    ManagmentSkills managmentskills = new ManagmentSkills(ManagmentSkillsList.get(i).getManagmentskill());
                    managmentSkillss.add(managmentskills);

                }
            }


            Gson gsonQualifications = new Gson();
            String jsonQualification = TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", "");

            Type typeQualifications = new TypeToken<List<Qualification>>(){}.getType();
            List<Qualification> QualificationsList = gsonQualifications.fromJson(jsonQualification, typeQualifications);

            // Qualifications follow the same pattern: degree, institute and start and end dates
            // are carried over.
            if(QualificationsList != null){
                for (int i = 0; i < QualificationsList.size( ); i++){
                    Qualification qualification = new Qualification(QualificationsList.get(i).getDegreeName(),QualificationsList.get(i).getInstituteName(),QualificationsList.get(i).getStartDate(),QualificationsList.get(i).getEndDate());
                    qualifications.add(qualification);

                }
            }



            Gson gsonSkills = new Gson();
            String jsonSkills = TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", "");
            Type typeSkills = new TypeToken<List<TechniqalSkills>>(){}.getType();
            List<TechniqalSkills> techniqalSkillsList = gsonSkills.fromJson(jsonSkills, typeSkills);

            // Technical skills are copied with both their name and their percentage.
            if(techniqalSkillsList != null){
                for (int i = 0; i < techniqalSkillsList.size( ); i++){
                    TechniqalSkills techniqalskills = new TechniqalSkills(techniqalSkillsList.get(i).gettechniqalskill(),techniqalSkillsList.get(i).getSkillpercentage());
                    technicalskills.add(techniqalskills);

                }
            }

            Gson gsonInterests = new Gson();
            String jsonInterests = TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", "");
            Type typeInterests = new TypeToken<List<Interests>>(){}.getType();
            List<Interests> InterestsList = gsonInterests.fromJson(jsonInterests, typeInterests);

            // Interests hold only a name, copied one by one.
            if(InterestsList != null){
                for (int i = 0; i < InterestsList.size( ); i++){
                    Interests interests = new Interests(InterestsList.get(i).getinterestname());
                    interestsList.add(interests);
                }
            }

            Gson gsonProjects = new Gson();
            String jsonProjects = TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", "");
            Type typeProjects = new TypeToken<List<Projects>>(){}.getType();
            List<Projects> ProjectsList = gsonProjects.fromJson(jsonProjects, typeProjects);

            // Projects carry a name, description, start and end dates and a URL, in constructor
            // order.
            if(ProjectsList != null){
                for (int i = 0; i < ProjectsList.size( ); i++){
                    Projects projects = new Projects(ProjectsList.get(i).getProjectName(),ProjectsList.get(i).getProjectDescription(),ProjectsList.get(i).getStartDate(),ProjectsList.get(i).getEndDate(),ProjectsList.get(i).getProjectUrl());
                    projectsArrayList.add(projects);

                }
            }

            Gson gsonAchi = new Gson();
            String jsonAchi = TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", "");
            Type typeAchi = new TypeToken<List<Achievemnts>>(){}.getType();
            List<Achievemnts> AchievemntsList = gsonAchi.fromJson(jsonAchi, typeAchi);

            // Achievements carry a title, date, organization and description.
            if(AchievemntsList != null){
                for (int i = 0; i < AchievemntsList.size( ); i++){
                    Achievemnts achievemnts = new Achievemnts(AchievemntsList.get(i).getAchiTitle(),AchievemntsList.get(i).getAchiDate(),AchievemntsList.get(i).getAchiOriginization(),AchievemntsList.get(i).getAchiDesc());
                    achievemntsArrayList.add(achievemnts);

                }
            }

            Gson gsonLanguage = new Gson();
            String jsonLanguage = TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", "");
            Type typeLanguage = new TypeToken<List<Languages>>(){}.getType();
            List<Languages> LanguagesList = gsonLanguage.fromJson(jsonLanguage, typeLanguage);

            // Languages carry a language and a second value read through getExperties.
            if(LanguagesList != null){
                for (int i = 0; i < LanguagesList.size( ); i++){
                    Languages languages = new Languages(LanguagesList.get(i).getLanguage(),LanguagesList.get(i).getExperties());
                    languagesArrayList.add(languages);

                }
            }


            Gson gsonReference = new Gson();
            String jsonReference = TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", "");
            Type typeReference = new TypeToken<List<Referance>>(){}.getType();
            List<Referance> ReferenceList = gsonReference.fromJson(jsonReference, typeReference);

            // References carry a name, designation, phone, email and organization.
            if(ReferenceList != null){
                for (int i = 0; i < ReferenceList.size( ); i++){
                    Referance referance = new Referance(ReferenceList.get(i).getReferanceName(),ReferenceList.get(i).getRaferanceDesignation(),ReferenceList.get(i).getReferancePhone(),ReferenceList.get(i).getReferanceEmail(),ReferenceList.get(i).getReferanceOrginization());
                    referanceArrayList.add(referance);

                }
            }

            // Collects the whole HTML document. Every piece goes through String.format, so any
            // fixed text added here must not contain a lone percent sign.
            StringBuilder sb = new StringBuilder();



            // Switches the WebView to desktop layout before the page is loaded at the end of this
            // block.
            setDesktopMode(webView, true);

            // Writes the head with a stylesheet from the app assets and web fonts, then opens the
            // body, the cv div and the mainDetails header div.
            sb.append(String.format( "<!DOCTYPE html>\n" +
                    "<html>\n" +
                    "<head>\n" +
                    "<title>Basic One</title>\n" +
                    "<meta name=\"description\" content=\"Basic Resume One\"/>\n"+
                    "<meta charset=\"UTF-8\">\n" +
                    "<link type=\"text/css\" rel=\"stylesheet\" href=\"file:///android_asset/resumeOne/style.css\">\n" +
                    "<link href='http://fonts.googleapis.com/css?family=Rokkitt:400,700|Lato:400,300' rel='stylesheet' type='text/css'>\n" +
                    "<script src=\"//html5shiv.googlecode.com/svn/trunk/html5.js\"></script>\n" +
                    "</head>\n" +
                    "<body id=\"top\">\n" +
                    "<div id=\"cv\" class=\"instaFade\">\n" +
                    "<div class=\"mainDetails\">\n" ) );




            // The name and the email line are always written, even when empty. Every user value
            // passes through esc before it goes into the markup.
            sb.append(String.format("<div id=\"name\">\n" +
                    "<h1 class=\"quickFade delayTwo\">%s</h1>\n" +
                    "</div>\n" +
                    "<div id=\"contactDetails\" class=\"quickFade delayFour\">\n" +
                    "<ul>\n"+
                    "<li><span style=\"font-weight:bold;\">Email:</span> %s</li>\n",esc(name),esc(email)));

            // The website line is added only when a website is stored, and it sits between email
            // and mobile.
            if (!website.isEmpty()){
                sb.append(String.format("<li><span style=\"font-weight:bold;\">Website:</span> %s</li>\n",esc(website)));
            }

            // Finishes the contact list with the mobile number, closes the header, opens mainArea,
            // and always writes the objective section, even when the objective is empty.
            sb.append(String.format("<li><span style=\"font-weight:bold;\">Mobile:</span> %s</li>\n"
                            + "</ul>\n"
                            + "</div>\n"
                            + "<div class=\"clear\"></div>\n"
                            + "</div>\n"
                            + "<div id=\"mainArea\" class=\"quickFade delayFive\">\n"
                            + "<section>\n"
                            + "<article>\n"
                            + "<div class=\"sectionTitle\">\n"
                            + "<h1>%s</h1>\n"
                            + "</div>\n"
                            + "<div class=\"sectionContent\">\n"
                            + "<p>%s</p>\n"
                            + "</div>\n"
                            + "</article>\n"
                            + "<div class=\"clear\"></div>\n"
                            + "</section>\n",esc(phone),esc(ObjectivesTitle),esc(objective)));


            // Writes the Experience section only when entries exist. A single article wraps all
            // the entries, and each one shows its designation as the heading and its company
            // below.
            if (experiences.size()!=0){

                sb.append(String.format("<section>\n"
                                + "<div class=\"sectionTitle\">\n"
                                + "<h1>%s</h1>\n"
                                + "</div>\n"
                                + "<div class=\"sectionContent\">\n",esc(ExperienceTitle)));



                    sb.append(String.format("\n"+
                            "<article>\n"));

                for (Experience exp : experiences){

                    sb.append(String.format("<h2>%s</h2>\n"
                            + "<p class=\"subDetails\">%s</p>\n",esc(exp.getDesignation()),esc(exp.getCompanyname())));
                            // The description paragraph is added only for a non-empty job
                            // description.
                            if (!exp.getJobDescription().isEmpty()){

                                    sb.append(String.format("<p style=\"margin-top:5px;\">%s</p>\n",esc(exp.getJobDescription())));

                            }

                }

                sb.append(String.format( "</article>\n"
                                + "</div>\n"
                                + "<div class=\"clear\"></div>\n"
                                + "</section>\n"));


            }

            // The Key Skills heading is fixed text rather than a customizable title. The section
            // opens when either skill list has entries, and it puts management skills first, then
            // technical skills, in one list.
            if (managmentSkillss.size()!=0|| technicalskills.size() != 0){

                sb.append(String.format("<section>\n" +
                        "<div class=\"sectionTitle\">\n" +
                        "<h1>Key Skills</h1>\n" +
                        "</div>\n" +
                        "<div class=\"sectionContent\">\n"+
                                "<ul class=\"keySkills\">\n"));


             if (managmentSkillss.size()!=0) {

                 for (ManagmentSkills managmentSkills : managmentSkillss) {

                     sb.append(String.format("<li>%s</li>\n", esc(managmentSkills.getManagmentskill())));
                 }
             }

                if (technicalskills.size()!=0) {
                    for (TechniqalSkills skills : technicalskills) {
                        sb.append(String.format("<li>%s</li>\n", esc(skills.gettechniqalskill())));
                    }
                }

                sb.append(String.format("</ul>\n" +
                        "</div>\n"+
                        "<div class=\"clear\"></div>\n"+
                        "</section>\n"));
            }




            // Each qualification shows its degree, its institute and a date range built as "start
            // - end", for example "2015 - 2019".
            if (qualifications.size() !=0){
                sb.append(String.format("<section>\n" +
                        "<div class=\"sectionTitle\">\n" +
                        "<h1>%s</h1>\n" +
                        "</div>\n" +
                        "<div class=\"sectionContent\">\n" +
                        "<article>\n",esc(QualificationsTitle)));

                for (Qualification qual : qualifications){
                    sb.append(String.format("<h2>%s</h2>\n" +
                            "<p class=\"subDetails\">%s</p>\n" +
                            "<p>%s - %s</p>",esc(qual.getDegreeName()),esc(qual.getInstituteName()),esc(qual.getStartDate()),esc(qual.getEndDate())));
                }
                sb.append(String.format("</article>\n" +
                        "</div>\n" +
                        "<div class=\"clear\"></div>\n" +
                        "</section>\n"));

            }


            // Each project shows its name, then its URL as a blue line only when non-empty, then
            // "start - end", then the description only when non-empty.
            if (projectsArrayList.size()!=0){

                sb.append(String.format("<section>\n" +
                        "<div class=\"sectionTitle\">\n" +
                        "<h1>%s</h1>\n" +
                        "</div>\n" +
                        "<div class=\"sectionContent\">\n" +
                        "<article>\n",esc(ProjectsTitle)));


                for (Projects projects : projectsArrayList){
                    sb.append(String.format("<h2>%s</h2>\n",esc(projects.getProjectName())));

                    if (!projects.getProjectUrl().isEmpty()) {

                            sb.append(String.format("<p class=\"subDetails\" style=\"color:Blue;\">%s</p>\n", esc(projects.getProjectUrl())));

                    }

                    sb.append(String.format("<p>%s - %s</p>\n",esc(projects.getStartDate()),esc(projects.getEndDate())));

                    if (!projects.getProjectDescription().isEmpty()){
                        sb.append(String.format("<p style=\"margin-top:-15px;\">%s</p>",esc(projects.getProjectDescription())));
                    }

                }

                sb.append(String.format("</article>\n" +
                        "</div>\n" +
                        "<div class=\"clear\"></div>\n" +
                        "</section>\n"));

            }



            // Interests are written as a simple list under the customizable heading.
            if (interestsList.size()!=0){
                sb.append(String.format("<section>\n" +
                        "<div class=\"sectionTitle\">\n" +
                        "<h1>%s</h1>\n" +
                        "</div>\n" +
                        "<div class=\"sectionContent\">\n"+
                        "<ul class=\"keySkills\">\n",esc(InterestsTitle)));
                for (Interests interests : interestsList){
                    sb.append(String.format("<li>%s</li>\n",esc(interests.getinterestname())));
                }
                sb.append(String.format("</ul>\n"+
                        "</div>\n"+
                        "<div class=\"clear\"></div>\n"+
                        "</section>\n"));

            }


            // Each achievement shows its title, its organization and its date, followed by its
            // description only when non-empty.
            if (achievemntsArrayList.size()!=0){

                sb.append(String.format("<section>\n" +
                        "<div class=\"sectionTitle\">\n" +
                        "<h1>%s</h1>\n" +
                        "</div>\n" +
                        "<div class=\"sectionContent\">\n" +
                        "<article>\n",esc(AchievementsTitle)));


                    for (Achievemnts achievemnts : achievemntsArrayList){
                        sb.append(String.format("<h2>%s</h2>\n" +
                                "<p class=\"subDetails\">%s</p>\n"
                                + "<p>%s</p>\n",esc(achievemnts.getAchiTitle()),esc(achievemnts.getAchiOriginization()),esc(achievemnts.getAchiDate())));

                        if (!achievemnts.getAchiDesc().isEmpty()){

                                sb.append(String.format("<p style=\"margin-top:-15px;\">%s</p>",esc(achievemnts.getAchiDesc())));

                        }

                }

                sb.append(String.format("</article>\n" +
                        "</div>\n" +
                        "<div class=\"clear\"></div>\n" +
                        "</section>\n"));
            }



            // Languages use a fixed heading, and only the language name of each entry is written.
            if (languagesArrayList.size()!= 0){

                sb.append(String.format("<section>\n" +
                        "<div class=\"sectionTitle\">\n" +
                        "<h1>Languages</h1>\n" +
                        "</div>\n" +
                        "<div class=\"sectionContent\">\n" +
                        "<ul class=\"keySkills\">\n"));

                for (Languages languages : languagesArrayList){
                    sb.append(String.format("<li>%s</li>\n",esc(languages.getLanguage())));
                }
                sb.append(String.format("</ul>\n" +
                        "</div>\n" +
                        "<div class=\"clear\"></div>\n" +
                        "</section>\n"));

            }



            // The section is opened when any one of father name, date of birth, NIC, nationality,
            // marital status, religion or address is non-empty. Address is printed inside the
            // section, and an address on its own opens it.
            if (!fathername.isEmpty() || !dob.isEmpty() || !nic.isEmpty() ||!nationality.isEmpty() ||!maritalstatus.isEmpty() || !religion.isEmpty() || !address.isEmpty()){

                sb.append(String.format("<section>\n" +
                        "<div class=\"sectionTitle\">\n" +
                        "<h1>%s</h1>\n" +
                        "</div>\n" +
                        "<div class=\"sectionContent\">\n" +
                        "<ul class=\"keypersonal\">\n",esc(PersonalInfoTitle)));

                // Each personal line appears only for a non-empty value, always in this order:
                // father name, date of birth, CNIC, nationality, marital status, religion,
                // address.
                if (!fathername.isEmpty()){

                    sb.append(String.format("<li><span style=\"font-weight:bold;\">Father Name:</span> %s</li>\n",esc(fathername)));

                }

                if (!dob.isEmpty()){
                    sb.append(String.format("<li><span style=\"font-weight:bold;\">Date Of Birth:</span> %s</li>\n",esc(dob)));

                }

                if (!nic.isEmpty()){
                    sb.append(String.format("<li><span style=\"font-weight:bold;\">CNIC:</span> %s</li>\n",esc(nic)));

                }

                if (!nationality.isEmpty()){
                    sb.append(String.format("<li><span style=\"font-weight:bold;\">Nationality:</span> %s</li>\n",esc(nationality)));

                }

                if (!maritalstatus.isEmpty()){
                    sb.append(String.format("<li><span style=\"font-weight:bold;\">Marital Status:</span> %s</li>\n",esc(maritalstatus)));

                }
                if (!religion.isEmpty()){
                    sb.append(String.format("<li><span style=\"font-weight:bold;\">Religion:</span> %s</li>\n",esc(religion)));

                }

                if (!address.isEmpty()){
                    sb.append(String.format("<li><span style=\"font-weight:bold;\">Address:</span> %s</li>\n",esc(address)));

                }


                sb.append(String.format("</ul>\n" +
                        "</div>\n" +
                        "<div class=\"clear\"></div>\n" +
                        "</section>\n"));

            }


            // The References heading and section are written when demand is set or references are
            // stored. Within the section, the demand flag chooses between the stored entries and
            // the fixed "Request On Demand" line. The final append also closes body and html.
            if (TemplateCatagory.demand || referanceArrayList.size() != 0) {
                sb.append(String.format("<section>\n" +
                        "<div class=\"sectionTitle\">\n" +
                        "<h1>%s</h1>\n" +
                        "</div>\n" +
                        "<div class=\"sectionContent\">\n" +
                        "<article>\n",esc(ReferenceTitle)));
            }

            // Each stored reference writes its name, designation, phone, email and organization.
            // The negative top margins pull the last three lines closer together.
            if (!TemplateCatagory.demand) {
                for (Referance referances : referanceArrayList) {
                    sb.append(String.format("<h2>%s</h2>\n" +
                                    "<p class=\"subDetails\">%s</p>\n" +
                                    "<p>%s</p><p style=\"margin-top:-20px;\">%s</p>\n" +
                                    "<p style=\"margin-top:-16px;\">%s</p>",esc(referances.getReferanceName()),
                            esc(referances.getRaferanceDesignation()), esc(referances.getReferancePhone()), esc(referances.getReferanceEmail())
                            , esc(referances.getReferanceOrginization())));

                }
            }else
            if (TemplateCatagory.demand) {
                sb.append(String.format("<p>Request On Demand</p>\n"));
            }

            // The closing tags use the same condition as the opening one, so the section's tags
            // stay paired.
            if (TemplateCatagory.demand || referanceArrayList.size() != 0) {
                sb.append(String.format("</article>\n" +
                        "</div>\n" +
                        "<div class=\"clear\"></div>\n" +
                        "</section>\n"));
            }
                sb.append(String.format("</body>\n" +
                    "</html>"));




            // Loads the built string directly. The file base URL places the page in the file
            // scheme, matching the stylesheet link under android_asset, which the file access set
            // in setDesktopMode allows.
            webView.loadDataWithBaseURL("file:///", sb.toString(), "text/html", "utf-8", null);

        }

    }

    /**
     * Stays null when savedValue is 2, because the banner is then never created.
     */
    private AdView mAdView;




    @Override
    protected void onDestroy() {
        // The null check covers the case where no banner was created. Otherwise the banner is
        // destroyed before the Activity ends.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Returns true below API 23, where storage permission is granted at install time, on API 33
     * and above, where the app-specific folder needs no storage permission, or when
     * WRITE_EXTERNAL_STORAGE is already held. Otherwise it requests the permission with request
     * code 1 and returns false right away, without waiting for the answer.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted","Permission is granted");
                return true;
            } else {

                Log.v("Revoked","Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
        else {
            Log.v("Granted","Permission is granted");
            return true;
        }
    }





    /**
     * Builds a default AdRequest, sets the adaptive size first and then starts loading the banner.
     */
    private void loadBanner(AdView adView) {
        // Create an ad request.
        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();
        // Start loading the ad in the background.
        adView.setAdSize(getAdSize());
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width from pixels to dp for the adaptive banner. For example, 1080
        // px at density 2.75 gives 392 after truncation.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Starts loading an interstitial asynchronously into the shared static field. A success stores
     * the ad there and a failure clears it, so the next show point uses whichever result arrived
     * last, or finds null if loading is still running.
     */
    private void InitWebViewAds() {

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(BasicOne.this,getString(R.string.interstial_id_webiew), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Keep the loaded ad for the next show.
                        MainPage.interstial_id_webiew = interstitialAd;

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Drop any cached ad when loading fails.

                        MainPage.interstial_id_webiew = null;

                    }
                });
    }



}
