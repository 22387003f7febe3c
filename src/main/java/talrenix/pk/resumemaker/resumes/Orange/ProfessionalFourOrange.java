/*
 * Builds an orange-styled resume as one HTML page from data the user saved in shared preferences,
 * shows it in a WebView, and offers buttons to save, email or share it. onCreate does all the work
 * in a fixed order. It sets up ads and the floating buttons, then reads the section titles and
 * personal fields. Next it decodes each list section from JSON into the instance lists, and
 * finally appends the HTML section by section into one StringBuilder and loads it. The download,
 * email and share buttons each check storage permission, then hand the first app-specific folder,
 * this activity and the same WebView to Downloadandshare. Interstitial ads pass through a static
 * field on MainPage: one is shown, the field is cleared, and the next ad is loaded into it.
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
 * The activity saves no instance state of its own, so every recreation reads the preferences again
 * and rebuilds the whole page inside onCreate.
 */
public class ProfessionalFourOrange extends AppCompatActivity {

    /**
     * The section titles are static, so they are shared by every instance of this activity. Each
     * onCreate reassigns all eight before the HTML is built, and they are only read during that
     * build.
     */
    static String QualificationsTitle, ExperienceTitle,
            ProjectsTitle, InterestsTitle, PersonalInfoTitle, AchievementsTitle, ObjectivesTitle, ReferenceTitle;
    SharedPreferences sharedPreferences;
    /**
     * Read once in onCreate from the default preferences under "key", with 0 when the key is
     * absent. When it equals 2 the ad code is skipped; it is also passed on to the email and share
     * actions.
     */
    int savedValue;
    WebView webView;
    /**
     * Filled by getExternalFilesDirs with one entry per storage volume; only element 0 is used, by
     * all three file actions.
     */
    File directory[];
    FloatingActionButton fab, downloadfab, emailfab,videofab, sharefab;
    /**
     * True while the four action buttons are raised above the main button. Only showFABMenu and
     * closeFABMenu change it, and both the main button and the back key read it.
     */
    boolean isFABOpen = false;
    Downloadandshare downloadandshare = new Downloadandshare();

    /**
     * Kept as a field so the anonymous click listeners can pass the activity, where a bare this
     * would refer to the listener.
     */
    Activity activity = ProfessionalFourOrange.this;
    //Ads
    private AdView mAdView;

    /**
     * Moves each action button up by a larger dimension so they stack above the main button:
     * download is nearest, then email, share, and video farthest. The animations start and the
     * method returns at once.
     */
    private void showFABMenu() {
        isFABOpen = true;
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));
    }

    /**
     * A translation of 0 puts each button back at its layout position under the main button,
     * hiding the stack.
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
        // An open button menu absorbs the first back press by collapsing. Only a press with the
        // menu closed leaves the activity.
        if (!isFABOpen) {
            super.onBackPressed();
        } else {
            closeFABMenu();
        }
    }

    /**
     * When enabled, the first parenthesised platform part of the user agent is swapped for a
     * desktop Linux one, and wide viewport and overview mode are turned on. The page then lays out
     * at desktop width and is scaled to fit the screen. When disabled, a null user agent restores
     * the WebView default and the two layout flags go off. DOM storage, content access and file
     * access are turned on in both cases.
     */
    public void setDesktopMode(WebView webView, boolean enabled) {
        String newUserAgent = webView.getSettings().getUserAgentString();
        if (enabled) {
            try {
                String ua = webView.getSettings().getUserAgentString();
                // The substring runs from the first "(" to the first ")" inclusive. For
                // "Mozilla/5.0 (Linux; Android N; M) AppleWebKit" it is "(Linux; Android N; M)",
                // and the replace gives "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit". With no "("
                // the index is -1 and substring throws; the catch leaves newUserAgent at the
                // unchanged agent.
                String androidOSString = webView.getSettings().getUserAgentString().substring(ua.indexOf("("), ua.indexOf(")") + 1);
                newUserAgent = webView.getSettings().getUserAgentString().replace(androidOSString, "(X11; Linux x86_64)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            newUserAgent = null;
        }

        webView.getSettings().setUserAgentString(newUserAgent);
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        // In onCreate this runs before any page is loaded; the later loadDataWithBaseURL call
        // renders with the settings made here.
        webView.reload();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_four);
        // The path is a type subfolder under the app-specific external files root. The first
        // returned entry is on primary storage, and that is the folder every action writes
        // through.
        String directoryPath = Environment.DIRECTORY_DCIM + "/ResumeMaker/";
        directory = ContextCompat.getExternalFilesDirs(this, directoryPath);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        savedValue = sharedPreferences.getInt("key", 0);


        //Ads
        if (savedValue != 2) {
            if (savedValue != 2) {
                // A preloaded interstitial is shown once, then the static field is cleared so it
                // cannot be shown again, and loading of the next one starts. With nothing
                // preloaded, only the load starts and no ad appears this time.
                if (MainPage.interstial_id_webiew!= null) {
                    MainPage.interstial_id_webiew.show(ProfessionalFourOrange.this);
                    MainPage.interstial_id_webiew = null;
                    InitWebViewAds(); // For Next
                } else {
                    InitWebViewAds();
                }
            }

            // The banner is created in code and placed inside the frame from the layout. It is
            // then sized to the screen width and loaded through loadBanner.
            FrameLayout adContainerView = findViewById(R.id.adView);
            mAdView = new AdView(ProfessionalFourOrange.this);
            mAdView.setAdUnitId(getString(R.string.banner_id_webview));
            adContainerView.addView(mAdView);
            loadBanner(mAdView);
        }




        // The buttons are looked up before any listener is attached, since every listener below is
        // set on these fields.
        fab = (FloatingActionButton) findViewById(R.id.fab);
        downloadfab = (FloatingActionButton) findViewById(R.id.downloadfab);
        emailfab = (FloatingActionButton) findViewById(R.id.emailfab);
        sharefab = (FloatingActionButton) findViewById(R.id.sharefab);
        videofab= findViewById(R.id.videofab);

        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands a fixed video URI to whichever app handles ACTION_VIEW for it.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo"));
                startActivity(i);            }
        });

        // Toggles the action menu according to isFABOpen.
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


        // Runs in order: send a tag, possibly show an interstitial, then check permission and
        // start the print job. The permission check comes last, so the tag and ad happen even when
        // saving is refused.
        downloadfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //GetSendtags
                JSONObject tags = new JSONObject();
                try {
                    // The key and value are the same constant string and mark this template. A
                    // JSONException only prints its trace, and the possibly empty object is still
                    // sent.
                    tags.put("PROFESSIONALFOURORANGE","PROFESSIONALFOURORANGE");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                OneSignal.sendTags(tags);


                // Same show-once-then-preload rule as in onCreate, so each download click can show
                // at most one interstitial.
                if (savedValue != 2) {
                    if (MainPage.interstial_id_webiew != null) {
                        MainPage.interstial_id_webiew.show(ProfessionalFourOrange.this);
                        MainPage.interstial_id_webiew = null;
                        InitWebViewAds(); // For Next
                    } else {
                        InitWebViewAds();
                    }
                }                if (isStoragePermissionGranted()) {
                    // Passes the primary app folder, this activity and the WebView holding the
                    // built page to Downloadandshare, which creates the print job from them.
                    downloadandshare.createWebPrintJob(directory[0], activity, webView);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();
                }
            }
        });

        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same permission gate as download. The email helper also gets savedValue,
                // alongside the folder and the WebView.
                if (isStoragePermissionGranted()) {

                    downloadandshare.emailfab(directory[0], activity, webView,savedValue);

                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Email Resume", Toast.LENGTH_LONG).show();
                }

            }
        });

        sharefab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same gate again; sharing gets the same four arguments as email.
                if (isStoragePermissionGranted()) {

                    downloadandshare.sharefab(directory[0], activity, webView,savedValue);

                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Share Resume", Toast.LENGTH_LONG).show();
                }

            }
        });


        // Looked up after the listeners are set. That is enough because the listeners read the
        // field only when clicked, after onCreate has finished.
        webView = findViewById(R.id.webView);
        // The title preferences are stored into a static field on AppSettings, and every read
        // below goes through it.
        AppSettings.textchangeSharedPreferences = getSharedPreferences("textchangeprefs", Context.MODE_PRIVATE);
        AppSettings.textchangeSharedPreferences.edit();

        // Each title uses its saved text when that text is non-empty. A missing key or an empty
        // string keeps the built-in default. For example, if "objectiveschangetextPref" holds
        // "Career Goal", the objective section heading reads "Career Goal"; otherwise it reads
        // "Objectives".
        if(!AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref", "").isEmpty()){
            ObjectivesTitle= AppSettings.textchangeSharedPreferences.getString("objectiveschangetextPref", "");
        } else {
            ObjectivesTitle="Objectives";
        }
        if(!AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref", "").isEmpty()){
            QualificationsTitle= AppSettings.textchangeSharedPreferences.getString("qualificationchangetextPref", "");

        } else {
            QualificationsTitle="Qualifications";
        }
        if(!AppSettings.textchangeSharedPreferences.getString("interestschangetextPref", "").isEmpty()){
            InterestsTitle= AppSettings.textchangeSharedPreferences.getString("interestschangetextPref", "");

        } else {
            InterestsTitle="Interests";
        }
        if(!AppSettings.textchangeSharedPreferences.getString("projectschangetextPref", "").isEmpty()){
            ProjectsTitle= AppSettings.textchangeSharedPreferences.getString("projectschangetextPref", "");

        } else {
            ProjectsTitle="Projects";
        }
        if(!AppSettings.textchangeSharedPreferences.getString("personalchangetextPref", "").isEmpty()){
            PersonalInfoTitle= AppSettings.textchangeSharedPreferences.getString("personalchangetextPref", "");
        } else {
            PersonalInfoTitle="Personal Information";
        }
        if(!AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref", "").isEmpty()){
            ExperienceTitle= AppSettings.textchangeSharedPreferences.getString("experiencechangetextPref", "");

        } else {
            ExperienceTitle="Experience";
        }
        if(!AppSettings.textchangeSharedPreferences.getString("referencechangetextPref", "").isEmpty()){
            ReferenceTitle= AppSettings.textchangeSharedPreferences.getString("referencechangetextPref", "");

        } else {
            ReferenceTitle="References";
        }
        if(!AppSettings.textchangeSharedPreferences.getString("achichangetextPref", "").isEmpty()){
            AchievementsTitle= AppSettings.textchangeSharedPreferences.getString("achichangetextPref", "");

        } else {
            AchievementsTitle="Achievements";
        }



        //Get Personal Info / Detail
        TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, Context.MODE_PRIVATE);
        TemplateCatagory.personalInfoSharedPreferences.edit();
        // Every personal field defaults to "", so the isEmpty checks later treat a missing key the
        // same as a blank entry and leave that field out.
        String name = TemplateCatagory.personalInfoSharedPreferences.getString("nameKey", "");
        String fname = TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey", "");
        String dob = TemplateCatagory.personalInfoSharedPreferences.getString("dobKey", "");
        String address = TemplateCatagory.personalInfoSharedPreferences.getString("addressKey", "");
        String nationality = TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey", "");
        String nic = TemplateCatagory.personalInfoSharedPreferences.getString("nicKey", "");
        String marritalstatus = TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey", "");
        String religion = TemplateCatagory.personalInfoSharedPreferences.getString("religionKey", "");
        String phone = TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey", "");
        String email = TemplateCatagory.personalInfoSharedPreferences.getString("emailKey", "");
        String website = TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey", "");
        String objective = TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey", "");


        //Experience
        Gson gson = new Gson();
        // Each list section is saved as a JSON array string. Gson returns null for an empty
        // string, so a missing key yields a null list and the copy loop is skipped, leaving the
        // section empty.
        String json = TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey", "");
        Type type = new TypeToken<List<Experience>>() {
        }.getType();
        List<Experience> experienceList = gson.fromJson(json, type);

        if (experienceList != null) {
            for (int i = 0; i < experienceList.size(); i++) {

                // Each decoded item is copied into a new object through its constructor and
                // appended to experiences. That list is empty when onCreate starts, because field
                // initialisers run when the activity object is created.
                Experience arrayList = new Experience(experienceList.get(i).getCompanyname(),
                        experienceList.get(i).getDesignation(),
                        experienceList.get(i).getStartDate(),
                        experienceList.get(i).getEndDate(),
                        experienceList.get(i).getJobDescription());
                experiences.add(arrayList);
            }
        }


// Managment Skills
        Gson gson2 = new Gson();
        String json2 = TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey", "");
        Type type2 = new TypeToken<List<ManagmentSkills>>() {
        }.getType();
        // Same decode-and-copy pattern for management skills under "ManagmentSkillKey", one string
        // per item.
        List<ManagmentSkills> managmentSkillsList = gson2.fromJson(json2, type2);

        if (managmentSkillsList != null) {
            for (int i = 0; i < managmentSkillsList.size(); i++) {

                ManagmentSkills arrayList = new ManagmentSkills(managmentSkillsList.get(i).getManagmentskill());
                managmentSkillss.add(arrayList);
            }
        }


//Qualifications
        Gson gson3 = new Gson();
        String json3 = TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey", "");
        Type type3 = new TypeToken<List<Qualification>>() {
        }.getType();
        // Qualifications come from "qualificationKey"; each copy keeps the degree, institute and
        // both dates.
        List<Qualification> qualificationList = gson3.fromJson(json3, type3);

        if (qualificationList != null) {
            for (int i = 0; i < qualificationList.size(); i++) {

                Qualification arrayList = new Qualification(qualificationList.get(i).getDegreeName(),
                        qualificationList.get(i).getInstituteName(),
                        qualificationList.get(i).getStartDate(),
                        qualificationList.get(i).getEndDate());
                qualifications.add(arrayList);
            }
        }

// Technical Skills
        Gson gson4 = new Gson();
        String json4 = TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey", "");
        Type type4 = new TypeToken<List<TechniqalSkills>>() {
        }.getType();
        // Technical skills keep the skill name and its percentage, which later drives both a label
        // and a bar width.
        List<TechniqalSkills> techniqalSkillsList = gson4.fromJson(json4, type4);

        if (techniqalSkillsList != null) {
            for (int i = 0; i < techniqalSkillsList.size(); i++) {

                TechniqalSkills arrayList = new TechniqalSkills(techniqalSkillsList.get(i).gettechniqalskill(),
                        techniqalSkillsList.get(i).getSkillpercentage());
                technicalskills.add(arrayList);
            }
        }

        //interest

        Gson gson5 = new Gson();
        String json5 = TemplateCatagory.personalInfoSharedPreferences.getString("interestKey", "");
        Type type5 = new TypeToken<List<Interests>>() {
        }.getType();
        // Interests are copied as a single name each into interestsList.
        List<Interests> interestsList1 = gson5.fromJson(json5, type5);

        if (interestsList1 != null) {
            for (int i = 0; i < interestsList1.size(); i++) {

                Interests arrayList = new Interests(interestsList1.get(i).getinterestname());
                interestsList.add(arrayList);
            }
        }
// Project

        Gson gson6 = new Gson();
        String json6 = TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey", "");
        Type type6 = new TypeToken<List<Projects>>() {
        }.getType();
        // Projects keep the name, description, both dates and the URL, and are filled into
        // projectsArrayList.
        List<Projects> projectsList1 = gson6.fromJson(json6, type6);

        if (projectsList1 != null) {
            for (int i = 0; i < projectsList1.size(); i++) {

                Projects arrayList = new Projects(projectsList1.get(i).getProjectName(),
                        projectsList1.get(i).getProjectDescription(),
                        projectsList1.get(i).getStartDate(),
                        projectsList1.get(i).getEndDate(),
                        projectsList1.get(i).getProjectUrl());
                projectsArrayList.add(arrayList);
            }
        }
//Achivements

        Gson gson7 = new Gson();
        String json7 = TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey", "");
        Type type7 = new TypeToken<List<Achievemnts>>() {
        }.getType();
        // Achievements keep the title, date, organisation and description.
        List<Achievemnts> achievemntsList1 = gson7.fromJson(json7, type7);

        if (achievemntsList1 != null) {
            for (int i = 0; i < achievemntsList1.size(); i++) {

                Achievemnts arrayList = new Achievemnts(achievemntsList1.get(i).getAchiTitle(),
                        achievemntsList1.get(i).getAchiDate(),
                        achievemntsList1.get(i).getAchiOriginization(),
                        achievemntsList1.get(i).getAchiDesc());
                achievemntsArrayList.add(arrayList);
            }
        }


        //Language
        Gson gson8 = new Gson();
        String json8 = TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey", "");
        Type type8 = new TypeToken<List<Languages>>() {
        }.getType();
        // Languages keep the language and its level of expertise.
        List<Languages> languagesList1 = gson8.fromJson(json8, type8);

        if (languagesList1 != null) {
            for (int i = 0; i < languagesList1.size(); i++) {

                Languages arrayList = new Languages(languagesList1.get(i).getLanguage(),
                        languagesList1.get(i).getExperties());
                languagesArrayList.add(arrayList);
            }
        }

        //Reffernces
        Gson gson9 = new Gson();
        String json9 = TemplateCatagory.personalInfoSharedPreferences.getString("RefKey", "");
        Type type9 = new TypeToken<List<Referance>>() {
        }.getType();
        // References keep five fields each, which the reference section prints in a fixed order.
        List<Referance> referancesList1 = gson9.fromJson(json9, type9);

        if (referancesList1 != null) {
            for (int i = 0; i < referancesList1.size(); i++) {

                Referance arrayList = new Referance(referancesList1.get(i).getReferanceName(),
                        referancesList1.get(i).getRaferanceDesignation(),
                        referancesList1.get(i).getReferancePhone(),
                        referancesList1.get(i).getReferanceEmail(),
                        referancesList1.get(i).getReferanceOrginization());
                referanceArrayList.add(arrayList);
            }
        }

        StringBuilder builder = new StringBuilder();

        // Desktop mode is set before the HTML is loaded, so the page is first laid out at desktop
        // width.
        setDesktopMode(webView, true);

        builder.append(String.format("<!DOCTYPE html>" +
                "<html>" +
                "<head>" +
                "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />" +
                "<title>Resume Four</title>" +
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/resumeFour/css/reset.css\" />" +
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/resumeFour/css/mainorange.css\" />" +
                "<link rel=\"stylesheet\" href=\"file:///android_asset/resumeFour/css/stylesheet.css\" type=\"text/css\" charset=\"utf-8\" />" +
                "<link rel=\"stylesheet\" href=\"file:///android_asset/resumeFour/css/progressbarorange.css\" type=\"text/css\" />" +
                "<link rel=\"stylesheet\" href=\"file:///android_asset/resumeFour/css/printorange.css\" type=\"text/css\" media=\"print\" />" +
                "</head><body>" +
                "<div id=\"container\">" +
                "<div class=\"section sectiontop\">" +
                "<img src=\"%s\" id=\"profilepicture\" width=\"110\" height=\"110\"\n" +
                " alt=\"profile_picture\"/>", "file:///" + TemplateCatagory.profilepictirepath
        ));

        // The name is always written, so a blank name gives an empty heading rather than a missing
        // one.
        builder.append(String.format("<h1>%s</h1>",
                esc(name)
        ));


        // The contact list always opens and closes. Each of email, website, phone and address is
        // added only when non-empty, and the top section's div is closed together with the list.
        builder.append(String.format("<ul>"));
        if (!email.isEmpty()) {
            builder.append(String.format("<li><span>E-mail:</span>%s</li>",
                    esc(email)
            ));
        }
        if (!website.isEmpty()) {
            builder.append(String.format("<li><span>Website:</span>%s</li>",
                    esc(website)
            ));
        }
        if (!phone.isEmpty()) {
            builder.append(String.format("<li><span>Phone:</span>%s</li>",
                    esc(phone)
            ));
        }
        if (!address.isEmpty()) {
            builder.append(String.format("<li style=\"width:250px;\"><span>Address:</span>%s</li>",
                    esc(address)
            ));

        }
        builder.append(String.format("</ul></div>"));

//        Objective
        if (!objective.isEmpty()) {
            // The objective section appears only when an objective was saved, with the possibly
            // renamed title on the left and the text on the right.
            builder.append(String.format("<div class=\"section personal\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\"><p>%s</p></div></div>",
                    esc(ObjectivesTitle), esc(objective)
            ));
        }



        ////Projects
        if (projectsArrayList.size() != 0) {
            // Each project always shows its name; the URL, description and date line appear only
            // when their values are non-empty.
            builder.append(String.format("<div class=\"section education\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\">",
                    esc(ProjectsTitle)
            ));

            for (Projects projects : projectsArrayList) {
                builder.append(String.format("<div class=\"row selection_education\"><h4 class=\"title\">%s</h4>",
                        esc(projects.getProjectName())

                ));
                if (!projects.getProjectUrl().isEmpty()) {
                    builder.append(String.format("<h5>%s</h5>",
                            esc(projects.getProjectUrl())
                    ));
                }
                if (!projects.getProjectDescription().isEmpty()) {
                    builder.append(String.format("<p style=\"margin-top:10px;\">%s</p>",
                            esc(projects.getProjectDescription())
                    ));
                }
                if (!projects.getStartDate().isEmpty()) {
                    // The date line depends only on the start date, and the end date is printed
                    // even when empty. A start of "Jan 2020" with an empty end shows "Jan 2020 -
                    // ".
                    builder.append(String.format("<a href=\"#\">%s - %s</a>",
                            esc(projects.getStartDate()),
                            esc(projects.getEndDate())
                    ));
                }
                builder.append(String.format("</div>"));
            }
            builder.append(String.format("</div></div>"));
        }
        ////Qualifications
        if (qualifications.size() != 0) {
            // Qualifications follow the project layout: the degree as the title, the institute as
            // a subheading, and the same start-based date rule.
            builder.append(String.format("<div class=\"section education\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\">",
                    esc(QualificationsTitle)
            ));

            for (Qualification qualification : qualifications) {
                builder.append(String.format("<div class=\"row selection_education\"><h4 class=\"title\">%s</h4>",
                        esc(qualification.getDegreeName())

                ));
                if (!qualification.getInstituteName().isEmpty()) {
                    builder.append(String.format("<h5>%s</h5>",
                            esc(qualification.getInstituteName())
                    ));
                }
                if (!qualification.getStartDate().isEmpty()) {
                    builder.append(String.format("<a href=\"#\">%s - %s</a>",
                            esc(qualification.getStartDate()),
                            esc(qualification.getEndDate())
                    ));
                }
                builder.append(String.format("</div>"));
            }
            builder.append(String.format("</div></div>"));
        }

        ////Skills

        if (technicalskills.size() != 0 || managmentSkillss.size() != 0 || languagesArrayList.size() != 0) {
            // The skills section appears when any of the three skill lists has entries. Its
            // heading and the three subheadings are fixed text, not taken from the title
            // preferences.
            builder.append(String.format("<div class=\"section technical\"><div class=\"left\"><h3>Skills</h3></div><div class=\"right\">"));

            if (technicalskills.size() != 0) {
                builder.append(String.format("<div class=\"selection_education\"><h4 class=\"tech_head\">Technical Skills</h4><div class=\"col2\" style=\"margin-bottom: 10px;\">"));
                for (TechniqalSkills techniqalSkills : technicalskills) {
                    // The percentage is used twice, once in the label and once as the CSS width of
                    // the bar fill. A value of 75 gives "(75%)" and "width: 75%", a bar three
                    // quarters full.
                    builder.append(String.format("<h4>%s (%s) </h4><div class=\"progress-bar blue\"><span style=\"width: %s\"></span></div>",
                            esc(techniqalSkills.gettechniqalskill()),
                            esc(techniqalSkills.getSkillpercentage() + "%"),
                            esc(techniqalSkills.getSkillpercentage() + "%")
                    ));
                }
                builder.append(String.format("</div ></div >"));
            }
            if (managmentSkillss.size() != 0) {
                builder.append(String.format("<div class=\"selection_education top-marg\"><h4 class=\"tech_head\">Management Skills</h4><div class=\"col2\" style=\"margin-bottom: 10px;\">"));
                for (ManagmentSkills managmentSkills : managmentSkillss) {
                    builder.append(String.format("<h4>%s</h4>",
                            esc(managmentSkills.getManagmentskill())
                    ));
                }
                builder.append(String.format("</div ></div >"));
            }
            if (languagesArrayList.size() != 0) {
                builder.append(String.format("<div class=\"selection_education top-marg\"><h4 class=\"tech_head\">Languages</h4><div class=\"col2\" style=\"margin-bottom: 10px;\">"));
                for (Languages languages : languagesArrayList) {
                    // Each language shows as its name with its level of expertise in parentheses.
                    builder.append(String.format("<h4>%s (%s)</h4>",
                            esc(languages.getLanguage()),
                            esc(languages.getExperties())
                    ));
                }
                builder.append(String.format("</div ></div >"));
            }
            builder.append(String.format("</div ></div>"));

        }
        ////Experince
        if (experiences.size() != 0) {
            // Experience entries use the designation as the title and the company as the
            // subheading, followed by the description and the start-based date line.
            builder.append(String.format("<div class=\"section education\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\">",
                    esc(ExperienceTitle)
            ));

            for (Experience experience : experiences) {
                builder.append(String.format("<div class=\"row selection_education\"><h4 class=\"title\">%s</h4>",
                        esc(experience.getDesignation())

                ));
                if (!experience.getCompanyname().isEmpty()) {
                    builder.append(String.format("<h5>%s</h5>",
                            esc(experience.getCompanyname())
                    ));
                }
                if (!experience.getJobDescription().isEmpty()) {
                    builder.append(String.format("<p>%s</p>",
                            esc(experience.getJobDescription())
                    ));
                }
                if (!experience.getStartDate().isEmpty()) {
                    builder.append(String.format("<a href=\"#\">%s - %s</a>",
                            esc(experience.getStartDate()),
                            esc(experience.getEndDate())
                    ));
                }
                builder.append(String.format("</div>"));
            }
            builder.append(String.format("</div></div>"));
        }

//Achivements
        if (achievemntsArrayList.size() != 0) {
            // Achievements have a single date, shown on its own, instead of a range.
            builder.append(String.format("<div class=\"section education\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\">",
                    esc(AchievementsTitle)
            ));

            for (Achievemnts achievemnts : achievemntsArrayList) {
                builder.append(String.format("<div class=\"row selection_education\"><h4 class=\"title\">%s</h4>",
                        esc(achievemnts.getAchiTitle())

                ));
                if (!achievemnts.getAchiOriginization().isEmpty()) {
                    builder.append(String.format("<h5>%s</h5>",
                            esc(achievemnts.getAchiOriginization())
                    ));
                }
                if (!achievemnts.getAchiDesc().isEmpty()) {
                    builder.append(String.format("<p>%s</p>",
                            esc(achievemnts.getAchiDesc())
                    ));
                }
                if (!achievemnts.getAchiDate().isEmpty()) {
                    builder.append(String.format("<a href=\"#\">%s</a>",
                            esc(achievemnts.getAchiDate())

                    ));
                }
                builder.append(String.format("</div>"));
            }
            builder.append(String.format("</div></div>"));
        }
/// Interests
        if (interestsList.size() != 0) {
            // Interests reuse the skills layout, with one heading line per interest under the
            // possibly renamed title.
            builder.append(String.format("<div class=\"section technical\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\">",
                    esc(InterestsTitle)
            ));
            builder.append(String.format("<div class=\"selection_education\"><div class=\"col2\" style=\"margin-bottom: 10px;\">"));
            for (Interests interest : interestsList) {
                builder.append(String.format("<h4>%s</h4>",
                        esc(interest.getinterestname())
                ));
            }
            builder.append(String.format("</div ></div >"));
            builder.append(String.format("</div ></div>"));

        }


        /////Personal Info
        if (!fname.isEmpty() || !dob.isEmpty() || !nic.isEmpty() || !nationality.isEmpty() || !marritalstatus.isEmpty() || !religion.isEmpty()) {
            // The personal section appears when any of these six fields is set. Email, phone,
            // website and address are not repeated here, because they appear in the header list.
            builder.append(String.format("<div class=\"section technical\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\"><div class=\"selection_education\"><div class=\"col2\" style=\"margin-bottom: 10px;\">",
                    esc(PersonalInfoTitle)
            ));

            if (!fname.isEmpty()) {
                builder.append(String.format("<p><span style=\"font-weight:bold;\">Father Name:</span> </br>%s</p>\n",
                        esc(fname)

                ));
            }
            if (!dob.isEmpty()) {
                builder.append(String.format("<p><span style=\"font-weight:bold;\">Date Of Birth:</span> </br>%s</p>\n",
                        esc(dob)

                ));
            }
            if (!nic.isEmpty()) {
                builder.append(String.format("<p><span style=\"font-weight:bold;\">CNIC:</span> </br>%s</p>\n",
                        esc(nic)
                ));
            }
            if (!nationality.isEmpty()) {
                builder.append(String.format("<p><span style=\"font-weight:bold;\">Nationality:</span> </br>%s</p>\n",
                        esc(nationality)
                ));
            }
            if (!marritalstatus.isEmpty()) {
                builder.append(String.format("<p><span style=\"font-weight:bold;\">Marital Status:</span> </br>%s</p>\n",
                        esc(marritalstatus)
                ));
            }
            if (!religion.isEmpty()) {
                builder.append(String.format("<p><span style=\"font-weight:bold;\">Religion:</span> </br>%s</p>\n",
                        esc(religion)
                ));
            }
            builder.append(String.format("</div></div></div></div>"));
        }

        ////  Reference////

        if (!TemplateCatagory.demand && referanceArrayList.size() != 0) {
            // When demand is false, the section is left out if no references were saved. When
            // it is true, the saved entries are skipped and a fixed placeholder line takes their
            // place.
            builder.append(String.format("<div class=\"section technical\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\"><div class=\"selection_education\" style=\"margin-bottom: 10px;\">",
                    esc(ReferenceTitle)));

            for (Referance referance : referanceArrayList) {

                // Each reference prints all five fields as separate paragraphs, whether or not
                // they are empty.
                builder.append(String.format("<p><h3 style=\"font-weight: bold6;\">%s</h3>\n" +
                                "<p>%s</p>\n" +
                                "<p>%s</p><p>%s</p>\n" +
                                "<p>%s</p></p>",
                        esc(referance.getReferanceName()),
                        esc(referance.getRaferanceDesignation()),
                        esc(referance.getReferancePhone()),
                        esc(referance.getReferanceEmail()),
                        esc(referance.getReferanceOrginization())
                ));

            }
            builder.append(String.format("</div></div></div>"));

        } else if (TemplateCatagory.demand) {
            builder.append(String.format("<div class=\"section technical\"><div class=\"left\"><h3>%s</h3></div><div class=\"right\"><div class=\"selection_education\"><div class=\"col2\" style=\"margin-bottom: 10px;\">",
                    esc(ReferenceTitle)
            ));

            builder.append(String.format("<p>Request On Demand\n" + "</p>"


            ));
            builder.append(String.format("</div></div></div></div>"));
        }

        // Closes the container div opened in the first block, then the body and the document.
        builder.append(String.format(" </div>\n" +
                "</body>\n" +
                "</html>"
        ));

        // The base URL is a file URL, so the page can load the asset stylesheets and the picture
        // from file locations. The HTML is passed as UTF-8 text.
        webView.loadDataWithBaseURL("file:///", builder.toString(), "text/html", "utf-8", null);


    }

    /**
     * These lists are declared below onCreate but are still created with the object, before
     * onCreate runs, so the decode loops can append to them directly.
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

    @Override
    protected void onDestroy() {

        // mAdView stays null when ads were skipped, so the check prevents a null call. The banner
        // is released before the activity finishes tearing down.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    public boolean isStoragePermissionGranted() {
        // A runtime check happens only from API 23 up to API 29.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted", "Permission is granted");
                return true;
            } else {

                Log.v("Revoked", "Permission is revoked");
                // Does not wait for the user's answer. On API 23 to 29 without the grant, it
                // asks with request code 1 and returns false at once. The clicked action then only
                // shows its toast and must be tapped again after granting.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation; sdk>=30 needs none for the app folder

            // Below API 23 the manifest permission is granted at install, and from API 30 the
            // app-specific folder needs no permission, so no runtime check is made.
            Log.v("Granted", "Permission is granted");
            return true;
        }
    }


    /**
     * The size must be set before loadAd, because the request uses the adaptive size worked out
     * from the screen.
     */
    private void loadBanner(AdView mAdView) {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        mAdView.setAdSize(getAdSize());
        mAdView.loadAd(adRequest);
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive banner. For example, 1080
     * pixels at density 2.75 gives 392.7, truncated to 392 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Loading is asynchronous. On success the ad goes into the static MainPage field, where the
     * next show check picks it up; on failure the field is cleared. Until a load finishes the
     * field stays null, so the next check starts another load instead of showing an ad.
     */
    private void InitWebViewAds() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,getString(R.string.interstial_id_webiew), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        MainPage.interstial_id_webiew = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        MainPage.interstial_id_webiew = null;
                    }
                });

    }
}
