/*
 * Runs the resume editing screen, where each section of a resume is filled in and saved straight
 * into one SharedPreferences store whose name comes from MainPage.PersonalInfoSharedPreferancekey.
 * The sections are personal details and picture, experience, technical and management skills,
 * career objective, qualifications, interests, languages, projects, achievements and references.
 * onCreate binds the views and attaches the form listeners, then runs one setup method per
 * section; each wires a tab button that shows its card and hides the rest, fills a RecyclerView
 * from the Gson JSON saved under that section's key, and allows drag reordering. Add dialogs
 * validate input, append to the in-memory list, notify the adapter and rewrite the whole list as
 * JSON, so the store mirrors the lists. Single-value fields are saved on every keystroke through a
 * shared static editor. Unless the default preference "key" holds 2, a banner is shown and
 * interstitials are offered on many taps.
 */
package talrenix.pk.resumemaker;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.onesignal.OneSignal;
import com.theartofdev.edmodo.cropper.CropImage;

import talrenix.pk.resumemaker.DailogPopUp.HireCVWriterPopUp;
import talrenix.pk.resumemaker.MVC.Achievemnts;
import talrenix.pk.resumemaker.MVC.Experience;
import talrenix.pk.resumemaker.MVC.Interests;
import talrenix.pk.resumemaker.MVC.Languages;
import talrenix.pk.resumemaker.MVC.ManagmentSkills;
import talrenix.pk.resumemaker.MVC.Personal;
import talrenix.pk.resumemaker.MVC.Projects;
import talrenix.pk.resumemaker.MVC.Qualification;
import talrenix.pk.resumemaker.MVC.Referance;
import talrenix.pk.resumemaker.MVC.TechniqalSkills;
import talrenix.pk.resumemaker.adaptors.AchievementAdopter;
import talrenix.pk.resumemaker.adaptors.ExperienceAdopter;
import talrenix.pk.resumemaker.adaptors.LanguagesAdopter;
import talrenix.pk.resumemaker.adaptors.MgtskillsAdopter;
import talrenix.pk.resumemaker.adaptors.ProjectsAdopter;
import talrenix.pk.resumemaker.adaptors.QualificationAdopter;
import talrenix.pk.resumemaker.adaptors.RefAdopter;
import talrenix.pk.resumemaker.adaptors.TechnicalskillsAdopter;
import talrenix.pk.resumemaker.adaptors.interestAdopter;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * One activity holds every section card, and the cards are switched by visibility rather than by
 * separate screens. Its public static members (the store, its keys, the picture path and demand)
 * keep their values across instances of this class, which is why several setup steps clear or
 * reset static state before loading.
 */
public class TemplateCatagory extends AppCompatActivity {

    ImageButton personalinfo, experience, addexperience,addprojects,addqualification, addskills,setting,backbtn,objectivessuggestionbutton,dobdatepicker,editpersonalifnobutton,Skillsimageviewbutton,Objectivebtn,Qualificationbtn;
    ImageButton personalinfovideohelpbutton,experiencevideohelpbutton,skillsvideohelpbutton,objectivesvideohelpbutton,qualificationvideohelpbutton,interestvideohelpbutton,languagesvideohelpbutton,projectsvideohelpbutton,achi_videohelpbutton,ref_videohelpbutton;
    CardView personalinfocardview, experiencecardview, skillscardview,objectivescardview,personalinfocardviewdisplay,qualificationcardview;
    private ExperienceAdopter Experienceadopter;
    private RecyclerView ExperiencerecyclerView;
    EditText Fullname,FatherName,DOB,Address,Nationality,NIC,MaritalStatus,Religion,Phone,Email,Website,careerobjectiveedittext;
    TextView FathernameDisplay, AddressDisplay, DOBDisplay,ReligionDisplay,NameDisplay,NationalityDisplay,NICDisplay,MartialStatusDisplay,PhoneDisplay,EmailDisplay,WebisteDisplay,
    FathernameDisplayTag, AddressDisplayTag, DOBDisplayTag,ReligionDisplayTag,NameDisplayTag,NationalityDisplayTag,NICDisplayTag,MartialStatusDisplayTag,PhoneDisplayTag,EmailDisplayTag,WebisteDisplayTag;
    /**
     * Static, but personalInfoWork resets it, so each new instance opens the personal info card
     * as the edit form until confirm is pressed.
     */
    static boolean personalinfoconfirmed=false;
    /**
     * Written only by the reference checkbox handling in referanceWork: true while the box is
     * checked and the reference list and its add button are hidden, false while they are shown.
     * The initial true is replaced as soon as referanceWork reads the checkbox state.
     */
    public static boolean demand=true;
    /**
     * Keys inside the per-profile store. The personal-detail keys and ObjectiveKey hold plain
     * strings; ExperienceKey through RefKey each hold a Gson JSON array of the matching model
     * class, rewritten whole after every add or reorder; ProfilePictureKey holds the absolute path
     * of the saved JPEG.
     */
    public static final String FullNameKey="nameKey";
    public static final String FatherNameKey="fatherKey";
    public static final String DOBKey="dobKey";
    public static final String AddressKey="addressKey";
    public static final String NationalityKey="nationalityKey";
    public static final String NICKey="nicKey";
    public static final String MaritalstatusKey="maritalstatusKey";
    public static final String ReligionKey="religionKey";
    public static final String PhoneKey="phoneKey";
    public static final String EmailKey="emailKey";
    public static final String WebsiteKey="websiteKey";
    public static final String ProfilePictureKey="pictureKey";
    public static final String ExperienceKey="experienceKey";
    public static final String TechniqalskillKey="technicalskillKey";
    public static final String ManagmentSkillKey="ManagmentSkillKey";
    public static final String ObjectiveKey="objectiveKey";
    public static final String QualificationKey="qualificationKey";
    public static final String InterestsKey="interestKey";
    public static final String LanguageKey="LanguageKey";
    public static final String ProjectsKey="ProjectsKey";
    public static final String AchiKey="AchiKey";
    public static final String RefKey="RefKey";
    /**
     * Picture on the personal info summary card; every code path that changes Profilepicture
     * changes this one too, so form and summary show the same image.
     */
    ImageView displayprofilepicture;
    /**
     * Lists behind the section adapters. Each adapter is built around the list object itself, so
     * the code always changes these lists in place and then calls a notify method; replacing a
     * list with a new object would disconnect it from its adapter.
     */
    private List<TechniqalSkills> TechniqalSkillsList = new ArrayList<>();
    private List<ManagmentSkills> MgtSkillsList = new ArrayList<>();
    private RecyclerView TechniqalSkillsrecyclerView,MgtSkillsrecyclerView;
    private TechnicalskillsAdopter TechniqalSkillsadopter;
    private MgtskillsAdopter MgtSkillsadopter;
    /**
     * Editor of the profile store used by the text watchers. It is static and reassigned in
     * several places, always from personalInfoSharedPreferences, so the watchers write through the
     * editor of whichever instance assigned it last.
     */
    static SharedPreferences.Editor editor;
    /**
     * Opened in onCreate under the profile name from MainPage. Being public and static, it refers
     * to the store of the most recently created instance.
     */
    public static SharedPreferences personalInfoSharedPreferences;
    /**
     * Static, unlike the other section lists, so it survives from one instance to the next;
     * experienceWork clears it before loading and populateSampleData clears it before adding
     * samples.
     */
    static List<Experience>ExperienceList=new ArrayList<>();
    private List<Qualification> qualificationList = new ArrayList<>();
    private QualificationAdopter qualificationAdopter;
    private RecyclerView qualificationrecyclerView;
    /**
     * One field reused by every date button on the screen and in the dialogs; it holds whichever
     * picker was opened last.
     */
    DatePickerDialog datePickerDialog;
    /**
     * Set in onCreate to the app's external Downloads/ResumeMaker folders;
     * createDirectoryAndSaveFile then overwrites element 0 with the profile JPEG's File, whose
     * path onActivityResult and populateSampleData read back and store.
     */
    File[] directory;
    /**
     * Request code for the image chooser started in pickImage and matched in onActivityResult.
     */
    public static final int PICK_IMAGE=1;
    /**
     * Path of the picture currently shown, or null when none is loaded or the picture was
     * detached. It is set together with ProfilePictureKey when a picture is saved.
     */
    public static String profilepictirepath;
    public static List<Personal>personals=new ArrayList<>();
    ImageView Profilepicture,profiledeattach;
    /**
     * Animated GIF view used as the preview button; its click opens the preview activity.
     */
    GifImageView preview;
    ImageButton interestsbtn,addinterest,languagesbtn,addlanguage;
    CardView interestscardview;
    private List<Interests> interestsList = new ArrayList<>();
    private interestAdopter interestAdopter;
    private RecyclerView interestrecyclerView;
    private List<Languages> languagesList = new ArrayList<>();
    private LanguagesAdopter languagesAdopter;
    private RecyclerView languagerecyclerView;
    CardView languagescardview;
    ImageButton projectsbtn;
    CardView projectscardview;
    private List<Projects> projectsList = new ArrayList<>();
    private ProjectsAdopter projectsAdopter;
    private RecyclerView projectsrecyclerView;
    ImageButton Achi_btn,addAchi;
    CardView Achi_cardview;
    private List<Achievemnts> achievemntsList = new ArrayList<>();
    private AchievementAdopter Achi_Adopter;
    private RecyclerView Achi_recyclerView;
    ImageButton Ref_btn,addRef;
    CardView Ref_cardview;
    private List<Referance> referanceList = new ArrayList<>();
    private RefAdopter Ref_Adopter;
    private RecyclerView Ref_recyclerView;
    ImageButton confirmobjectivebutton;
    CardView objectivescardviewtextshow;
    TextView objectivescardviewtextview;
    ImageButton personalinfoconfirmbtn;
    FrameLayout frameLayout;
    /**
     * Banner created in code only when ads are on; it stays null otherwise, which is why onDestroy
     * checks it.
     */
    private AdView mAdView;
    /**
     * Selects which list the skills dialog adds to: 1 for technical (with a percentage), 0 for
     * management. showAddItemDialogskills resets it to 1 each time the dialog opens, so the
     * technical side is always the starting choice.
     */
    static int checker=1;
    /**
     * Set by the load callback in InitTemplatewAds and cleared each time a new load starts, so a
     * non-null value is an ad that has loaded and has not yet been handed to show.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Decides whether the image picker may open. Only API 23 to 32 check WRITE_EXTERNAL_STORAGE;
     * if it is missing, the system request is started with request code 1 and false is returned at
     * once, so the user has to tap the picture again after answering. Below 23 and from 33 upwards
     * the method returns true without asking.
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
     * Read once in onCreate from the default preferences under "key". The value 2 switches off
     * every ad path in this class: banner, interstitials and the banners inside dialogs. Any other
     * value, including the default 0 when nothing was stored, keeps them on.
     */
    int savedValue;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or the lookups would find
        // nothing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_catagory);
        HireCVWriterPopUp.app_Launched(this);
        // Builds a OneSignal tag whose key and value are both TEMPLATESCATAGORY. A JSONException
        // from put is only printed, and sendTags still runs with whatever the object holds.
        JSONObject data = new JSONObject();
        try {
            data.put("TEMPLATESCATAGORY", "TEMPLATESCATAGORY");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OneSignal.sendTags(data);
        // Must be filled before any picture is saved, because createDirectoryAndSaveFile writes
        // its result into element 0 of this array.
        directory = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DOWNLOADS+"/ResumeMaker/");
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // A missing entry reads as 0, so ads are on unless something stored exactly 2.
        savedValue = sharedPreferences.getInt("key", 0);

        if (savedValue != 2){
            // The banner is built in code, added to the adView FrameLayout and then sized to the
            // screen width by loadBanner.
            frameLayout = findViewById(R.id.adView);
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banner_id_templates_catagory));
            frameLayout.addView(mAdView);
            loadBanner(mAdView);

            // Starts loading the first interstitial; every later show site depends on this load or
            // on the reloads that follow each show.
            InitTemplatewAds();


            // Pattern repeated at many taps: if a loaded interstitial is ready, show it and start
            // loading the next; if not, just start a load. Because InitTemplatewAds nulls the
            // field before loading, any one ad object can reach show only once.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(TemplateCatagory.this);
                InitTemplatewAds();

            } else {
                InitTemplatewAds();

            }

        }

        // Keeps the soft keyboard closed when the screen opens, even though the personal form has
        // editable fields that could take focus.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Each profile has its own store, named by MainPage; everything this screen loads and
        // saves goes through this store and the editor taken from it.
        personalInfoSharedPreferences=getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey,MODE_PRIVATE);
        editor=personalInfoSharedPreferences.edit();

            // bindViews must run first, since addListeners and the setup methods use the views it
            // looks up. addListeners runs before personalInfoWork, so loading saved text into the
            // fields fires the save watchers, which write the same values back. Each tab handler
            // hides the cards of the other sections, so every setup method must have run before
            // any tab is tapped; populateSampleData comes last because it fills the adapters those
            // methods create.
            bindViews();
            addListeners();
            personalInfoWork();
            experienceWork();
            technicalSkillsWork();
            managementSkillsWork();
            objectivesWork();
            qualificationWork();
            interestWork();
            languagesWork();
            projectsWork();
            achievementsWork();
            referanceWork();
            // Fills the screen and storage with sample content only for the store named
            // "PersonalPref" when it has no saved full name and no saved experience list. See
            // populateSampleData.
            populateSampleData();


    }
    /**
     * Sets up the projects section: the tab that shows its card, the RecyclerView over
     * projectsList with drag reordering, the list loaded from ProjectsKey, and the add button that
     * opens showAddItemDialogProjects. The achievements, references, languages, interests and
     * qualification setups follow the same steps with their own list, adapter and key.
     */
    private void projectsWork(){
        projectsbtn=findViewById(R.id.projects);
        projectscardview=findViewById(R.id.projectscardview);
        projectsbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every section tab except skills first offers an interstitial when ads are on,
                // then switches cards.
                if (savedValue != 2) {

                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(TemplateCatagory.this);
                        InitTemplatewAds();

                    } else {
                        InitTemplatewAds();

                    }
                }

                // Only the projects card stays visible; the other ten section cards, both personal
                // info cards among them, are hidden.
                languagescardview.setVisibility(View.INVISIBLE);
                interestscardview.setVisibility(View.INVISIBLE);
                qualificationcardview.setVisibility(View.INVISIBLE);
                personalinfocardview.setVisibility(View.INVISIBLE);
                personalinfocardviewdisplay.setVisibility(View.INVISIBLE);
                experiencecardview.setVisibility(View.INVISIBLE);
                skillscardview.setVisibility(View.INVISIBLE);
                objectivescardview.setVisibility(View.INVISIBLE);
                projectscardview.setVisibility(View.VISIBLE);
                Achi_cardview.setVisibility(View.INVISIBLE);
                Ref_cardview.setVisibility(View.INVISIBLE);

            }
        });
        // The adapter wraps projectsList itself, so later adds and swaps on that list appear once
        // the adapter is notified.
        projectsrecyclerView=findViewById(R.id.projectsrecyclerview);
        projectsAdopter=new ProjectsAdopter(projectsList);
        RecyclerView.LayoutManager layoutManager4=new LinearLayoutManager(getApplicationContext());
        projectsrecyclerView.setLayoutManager(layoutManager4);
        projectsrecyclerView.setItemAnimator(new
                DefaultItemAnimator());
        projectsrecyclerView.setAdapter(projectsAdopter);
        // Drag directions are up and down only; the swipe flags are 0, so onSwiped is never called
        // and rows cannot be swiped away.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // Called at each step where the dragged row passes a neighbour, so a drag from
                // position 0 to 2 arrives as swaps (0,1) then (1,2): [A,B,C] becomes [B,A,C] and
                // then [B,C,A]. After every step the whole list is saved again under ProjectsKey,
                // so the stored order always follows the screen.
                int fromPosition=viewHolder.getAdapterPosition();
                int toPosition=target.getAdapterPosition();
                Collections.swap(projectsList, fromPosition, toPosition);
                projectsAdopter.notifyItemMoved(fromPosition,toPosition);
                // A fresh editor from the same store, independent of the static one used by the
                // text watchers.
                SharedPreferences.Editor editor=personalInfoSharedPreferences.edit();
                String savedata=new Gson().toJson(projectsList);
                editor.putString(ProjectsKey,savedata);
                editor.apply();
                editor.commit();
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

            }
        });
        itemTouchHelper.attachToRecyclerView(projectsrecyclerView);
        Gson gson4=new Gson();
        // With nothing saved, the empty default is passed to Gson, which returns null for empty
        // input; the null check below then leaves the list empty.
        String data1 = personalInfoSharedPreferences.getString(ProjectsKey, "");
        Type type4=new TypeToken<List<Projects>>(){}.getType();
        List<Projects>projectsItemList=gson4.fromJson(data1,type4);
        if(projectsItemList!=null) {
            for (int i = 0; i < projectsItemList.size(); i++) {
                // Each saved item is rebuilt through the constructor from its getters, in
                // constructor order: name, description, start date, end date, URL.
                Projects projs = new Projects(projectsItemList.get(i).getProjectName(), projectsItemList.get(i).getProjectDescription(), projectsItemList.get(i).getStartDate(), projectsItemList.get(i).getEndDate(), projectsItemList.get(i).getProjectUrl());
                projectsList.add(projs);
                projectsAdopter.notifyDataSetChanged();

            }
        }

        // Looked up here rather than in bindViews, like the other section-specific views in this
        // method.
        addprojects=findViewById(R.id.addprojects);
        addprojects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddItemDialogProjects(TemplateCatagory.this);

            }
        });



    }
    /**
     * Sets up the achievements section over achievemntsList and AchiKey, with the same tab,
     * reorder, load and add steps as projectsWork; its add button opens showAddItemDialogAchi.
     */
    private void achievementsWork(){
        Achi_btn=findViewById(R.id.achievement);
        Achi_cardview=findViewById(R.id.achi_cardview);
        Achi_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (savedValue != 2) {

                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(TemplateCatagory.this);
                        InitTemplatewAds();

                    } else {
                        InitTemplatewAds();

                    }
                }
                languagescardview.setVisibility(View.INVISIBLE);
                interestscardview.setVisibility(View.INVISIBLE);
                qualificationcardview.setVisibility(View.INVISIBLE);
                personalinfocardview.setVisibility(View.INVISIBLE);
                personalinfocardviewdisplay.setVisibility(View.INVISIBLE);
                experiencecardview.setVisibility(View.INVISIBLE);
                skillscardview.setVisibility(View.INVISIBLE);
                objectivescardview.setVisibility(View.INVISIBLE);
                projectscardview.setVisibility(View.INVISIBLE);
                Achi_cardview.setVisibility(View.VISIBLE);
                Ref_cardview.setVisibility(View.INVISIBLE);

            }
        });
        Achi_recyclerView=findViewById(R.id.achi_recyclerview);
        Achi_Adopter=new AchievementAdopter(achievemntsList);
        RecyclerView.LayoutManager layoutManager5=new LinearLayoutManager(getApplicationContext());
        Achi_recyclerView.setLayoutManager(layoutManager5);
        Achi_recyclerView.setItemAnimator(new
                DefaultItemAnimator());
        Achi_recyclerView.setAdapter(Achi_Adopter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                int fromPosition=viewHolder.getAdapterPosition();
                int toPosition=target.getAdapterPosition();
                // Same per-step swap and full re-save as in projectsWork, here under AchiKey.
                Collections.swap(achievemntsList, fromPosition, toPosition);
                Achi_Adopter.notifyItemMoved(fromPosition,toPosition);
                SharedPreferences.Editor editor=personalInfoSharedPreferences.edit();
                String savedata=new Gson().toJson(achievemntsList);
                editor.putString(AchiKey,savedata);
                editor.apply();
                editor.commit();
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

            }
        });
        itemTouchHelper.attachToRecyclerView(Achi_recyclerView);
        Gson gson5=new Gson();
        String data1 = personalInfoSharedPreferences.getString(AchiKey, "");
        Type type5=new TypeToken<List<Achievemnts>>(){}.getType();
        List<Achievemnts>achievemntsItemList=gson5.fromJson(data1,type5);
        if(achievemntsItemList!=null) {
            for (int i = 0; i < achievemntsItemList.size(); i++) {
                // The constructor takes title, date, organization, description, with the date
                // second; the getters are read in that order to match.
                Achievemnts achievemnts = new Achievemnts(achievemntsItemList.get(i).getAchiTitle(), achievemntsItemList.get(i).getAchiDate(), achievemntsItemList.get(i).getAchiOriginization(), achievemntsItemList.get(i).getAchiDesc());
                achievemntsList.add(achievemnts);
                Achi_Adopter.notifyDataSetChanged();

            }
        }

        addAchi=findViewById(R.id.add_achi);
        addAchi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddItemDialogAchi(TemplateCatagory.this);
            }
        });



    }
    /**
     * Sets up the references section over referanceList and RefKey, with the same tab, reorder,
     * load and add steps as projectsWork. It also wires the request checkbox, which hides or shows
     * the reference list and its add button and sets the static demand flag.
     */
    private void referanceWork(){
      Ref_btn=findViewById(R.id.referances);
      Ref_cardview=findViewById(R.id.ref_cardview);
        Ref_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (savedValue != 2) {

                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(TemplateCatagory.this);
                        InitTemplatewAds();

                    } else {
                        InitTemplatewAds();

                    }
                }
                languagescardview.setVisibility(View.INVISIBLE);
                interestscardview.setVisibility(View.INVISIBLE);
                qualificationcardview.setVisibility(View.INVISIBLE);
                personalinfocardview.setVisibility(View.INVISIBLE);
                personalinfocardviewdisplay.setVisibility(View.INVISIBLE);
                experiencecardview.setVisibility(View.INVISIBLE);
                skillscardview.setVisibility(View.INVISIBLE);
                objectivescardview.setVisibility(View.INVISIBLE);
                projectscardview.setVisibility(View.INVISIBLE);
                Achi_cardview.setVisibility(View.INVISIBLE);
                Ref_cardview.setVisibility(View.VISIBLE);

            }
        });

      Ref_recyclerView=findViewById(R.id.ref_recyclerview);
      Ref_Adopter=new RefAdopter(referanceList);
      RecyclerView.LayoutManager layoutManager6=new LinearLayoutManager(getApplicationContext());
      Ref_recyclerView.setLayoutManager(layoutManager6);
      Ref_recyclerView.setItemAnimator(new
                DefaultItemAnimator());
      Ref_recyclerView.setAdapter(Ref_Adopter);
      ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                int fromPosition=viewHolder.getAdapterPosition();
                int toPosition=target.getAdapterPosition();
                Collections.swap(referanceList, fromPosition, toPosition);
                Ref_Adopter.notifyItemMoved(fromPosition,toPosition);
                SharedPreferences.Editor editor=personalInfoSharedPreferences.edit();
                String savedata=new Gson().toJson(referanceList);
                editor.putString(RefKey,savedata);
                editor.apply();
                editor.commit();
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

            }
        });
        itemTouchHelper.attachToRecyclerView(Ref_recyclerView);
        Gson gson6=new Gson();
        String data1 = personalInfoSharedPreferences.getString(RefKey, "");
        Type type6=new TypeToken<List<Referance>>(){}.getType();
        List<Referance>referanceItemList=gson6.fromJson(data1,type6);
        if(referanceItemList!=null) {
            for (int i = 0; i < referanceItemList.size(); i++) {
                // Constructor order is name, designation, phone, email, organization.
                Referance referances = new Referance(referanceItemList.get(i).getReferanceName(), referanceItemList.get(i).getRaferanceDesignation(), referanceItemList.get(i).getReferancePhone(), referanceItemList.get(i).getReferanceEmail(), referanceItemList.get(i).getReferanceOrginization());
                referanceList.add(referances);
                Ref_Adopter.notifyDataSetChanged();

            }
        }

      addRef=findViewById(R.id.add_ref);
      addRef.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              showAddItemDialogRef(TemplateCatagory.this);
          }
      });
      // The checkbox state at startup comes from the layout and sets the starting visibility and
      // demand; the listener below keeps both in step with later changes. Checked hides the list
      // and add button and sets demand true; unchecked shows them and sets demand false.
      CheckBox requestbtn=findViewById(R.id.requestcheckbox);
      if(requestbtn.isChecked()){
          Ref_recyclerView.setVisibility(View.INVISIBLE);
          addRef.setVisibility(View.INVISIBLE);
          demand=true;
      }
      if(!requestbtn.isChecked()){
          Ref_recyclerView.setVisibility(View.VISIBLE);
          addRef.setVisibility(View.VISIBLE);
          demand=false;
      }
        // Both branches set both views and the flag, so every change leaves the three consistent
        // with the box.
        requestbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    Ref_recyclerView.setVisibility(View.INVISIBLE);
                    addRef.setVisibility(View.INVISIBLE);
                    demand=true;
                }
                else {
                    Ref_recyclerView.setVisibility(View.VISIBLE);
                    addRef.setVisibility(View.VISIBLE);
                    demand=false;
                }
            }
        });



    }
    /**
     * Sets up the languages section over languagesList and LanguageKey, with the same tab,
     * reorder, load and add steps as projectsWork; its add button opens showAddItemDialoglanguage.
     */
    private void languagesWork(){
        languagesbtn=findViewById(R.id.language);
        languagescardview=findViewById(R.id.languagescardview);
        languagesbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (savedValue != 2) {

                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(TemplateCatagory.this);
                        InitTemplatewAds();

                    } else {
                        InitTemplatewAds();

                    }
                }
                languagescardview.setVisibility(View.VISIBLE);
                interestscardview.setVisibility(View.INVISIBLE);
                qualificationcardview.setVisibility(View.INVISIBLE);
                personalinfocardview.setVisibility(View.INVISIBLE);
                personalinfocardviewdisplay.setVisibility(View.INVISIBLE);
                experiencecardview.setVisibility(View.INVISIBLE);
                skillscardview.setVisibility(View.INVISIBLE);
                objectivescardview.setVisibility(View.INVISIBLE);
                projectscardview.setVisibility(View.INVISIBLE);
                Achi_cardview.setVisibility(View.INVISIBLE);
                Ref_cardview.setVisibility(View.INVISIBLE);

            }
        });
        languagerecyclerView=findViewById(R.id.languagesrecyclerview);
        languagesAdopter=new LanguagesAdopter(languagesList);
        RecyclerView.LayoutManager layoutManager3=new LinearLayoutManager(getApplicationContext());
        languagerecyclerView.setLayoutManager(layoutManager3);
        languagerecyclerView.setItemAnimator(new
                DefaultItemAnimator());
        languagerecyclerView.setAdapter(languagesAdopter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                int fromPosition=viewHolder.getAdapterPosition();
                int toPosition=target.getAdapterPosition();
                Collections.swap(languagesList, fromPosition, toPosition);
                languagesAdopter.notifyItemMoved(fromPosition,toPosition);
                SharedPreferences.Editor editor=personalInfoSharedPreferences.edit();
                String savedata=new Gson().toJson(languagesList);
                editor.putString(LanguageKey,savedata);
                editor.apply();
                editor.commit();
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

            }
        });
        itemTouchHelper.attachToRecyclerView(languagerecyclerView);
        Gson gson3=new Gson();
        String data1 = personalInfoSharedPreferences.getString(LanguageKey, "");
        Type type3=new TypeToken<List<Languages>>(){}.getType();
        List<Languages>languageItemList=gson3.fromJson(data1,type3);
        if(languageItemList!=null) {
            for (int i = 0; i < languageItemList.size(); i++) {
                // Each language carries its name and the expertise level chosen in the add dialog.
                Languages lang = new Languages(languageItemList.get(i).getLanguage(), languageItemList.get(i).getExperties());
                languagesList.add(lang);
                languagesAdopter.notifyDataSetChanged();

            }
        }

        addlanguage=findViewById(R.id.addlanguages);
        addlanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddItemDialoglanguage(TemplateCatagory.this);
            }
        });


    }
    /**
     * Sets up the interests section over interestsList and InterestsKey, with the same tab,
     * reorder, load and add steps as projectsWork; its add button opens showAddItemDialoginterest.
     */
    private void interestWork(){
        interestsbtn=findViewById(R.id.interests);
        interestscardview=findViewById(R.id.interestcardview);
        interestsbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (savedValue != 2) {

                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(TemplateCatagory.this);
                        InitTemplatewAds();

                    } else {
                        InitTemplatewAds();

                    }
                }
                interestscardview.setVisibility(View.VISIBLE);
                qualificationcardview.setVisibility(View.INVISIBLE);
                personalinfocardview.setVisibility(View.INVISIBLE);
                personalinfocardviewdisplay.setVisibility(View.INVISIBLE);
                experiencecardview.setVisibility(View.INVISIBLE);
                skillscardview.setVisibility(View.INVISIBLE);
                objectivescardview.setVisibility(View.INVISIBLE);
                languagescardview.setVisibility(View.INVISIBLE);
                projectscardview.setVisibility(View.INVISIBLE);
                Achi_cardview.setVisibility(View.INVISIBLE);
                Ref_cardview.setVisibility(View.INVISIBLE);

            }
        });
        interestrecyclerView=findViewById(R.id.interestrecyclerview);
        interestAdopter=new interestAdopter(interestsList);
        RecyclerView.LayoutManager layoutManager2=new LinearLayoutManager(getApplicationContext());
        interestrecyclerView.setLayoutManager(layoutManager2);
        interestrecyclerView.setItemAnimator(new
                DefaultItemAnimator());
        interestrecyclerView.setAdapter(interestAdopter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                int fromPosition=viewHolder.getAdapterPosition();
                int toPosition=target.getAdapterPosition();
                Collections.swap(interestsList, fromPosition, toPosition);
                interestAdopter.notifyItemMoved(fromPosition,toPosition);
                SharedPreferences.Editor editor=personalInfoSharedPreferences.edit();
                String savedata=new Gson().toJson(interestsList);
                editor.putString(InterestsKey,savedata);
                editor.apply();
                editor.commit();
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

            }
        });
        itemTouchHelper.attachToRecyclerView(interestrecyclerView);
        Gson gson2=new Gson();
        String data1 = personalInfoSharedPreferences.getString(InterestsKey, "");
        Type type2=new TypeToken<List<Interests>>(){}.getType();
        List<Interests>interestItemList=gson2.fromJson(data1,type2);
        if(interestItemList!=null) {
            for (int i = 0; i < interestItemList.size(); i++) {
                // An interest has a single field, its name.
                Interests ints = new Interests(interestItemList.get(i).getinterestname());
                interestsList.add(ints);
                interestAdopter.notifyDataSetChanged();

            }
        }

        addinterest=findViewById(R.id.addinterest);
        addinterest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddItemDialoginterest(TemplateCatagory.this);
            }
        });
    }
    /**
     * Sets up the qualifications section over qualificationList and QualificationKey, with the
     * same tab, reorder, load and add steps as projectsWork; its add button opens
     * showAddItemDialogQualification.
     */
    private void qualificationWork(){
        Qualificationbtn=findViewById(R.id.Qualification);
        qualificationcardview=findViewById(R.id.qualificationcardview);
        Qualificationbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (savedValue != 2) {

                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(TemplateCatagory.this);
                        InitTemplatewAds();

                    } else {
                        InitTemplatewAds();

                    }
                }
                qualificationcardview.setVisibility(View.VISIBLE);
                personalinfocardview.setVisibility(View.INVISIBLE);
                personalinfocardviewdisplay.setVisibility(View.INVISIBLE);
                experiencecardview.setVisibility(View.INVISIBLE);
                skillscardview.setVisibility(View.INVISIBLE);
                objectivescardview.setVisibility(View.INVISIBLE);
                interestscardview.setVisibility(View.INVISIBLE);
                languagescardview.setVisibility(View.INVISIBLE);
                projectscardview.setVisibility(View.INVISIBLE);
                Achi_cardview.setVisibility(View.INVISIBLE);
                Ref_cardview.setVisibility(View.INVISIBLE);

            }
        });
        qualificationrecyclerView=findViewById(R.id.qualificationrecyclerview);
        qualificationAdopter=new QualificationAdopter(qualificationList);
        RecyclerView.LayoutManager layoutManager1=new LinearLayoutManager(getApplicationContext());
        qualificationrecyclerView.setLayoutManager(layoutManager1);
        qualificationrecyclerView.setItemAnimator(new
                DefaultItemAnimator());
        qualificationrecyclerView.setAdapter(qualificationAdopter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                int fromPosition=viewHolder.getAdapterPosition();
                int toPosition=target.getAdapterPosition();
                Collections.swap(qualificationList, fromPosition, toPosition);
                qualificationAdopter.notifyItemMoved(fromPosition,toPosition);
                SharedPreferences.Editor editor=personalInfoSharedPreferences.edit();
                String savedata=new Gson().toJson(qualificationList);
                editor.putString(QualificationKey,savedata);
                editor.apply();
                editor.commit();
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

            }
        });
        itemTouchHelper.attachToRecyclerView(qualificationrecyclerView);
        Gson gson1=new Gson();
        String data1 = personalInfoSharedPreferences.getString(QualificationKey, "");
        Type type1=new TypeToken<List<Qualification>>(){}.getType();
        List<Qualification>qualificationItemList=gson1.fromJson(data1,type1);
        if(qualificationItemList!=null) {
            for (int i = 0; i < qualificationItemList.size(); i++) {
                // Constructor order is degree, institute, start date, end date.
                Qualification qualifs = new Qualification(qualificationItemList.get(i).getDegreeName(), qualificationItemList.get(i).getInstituteName(), qualificationItemList.get(i).getStartDate(), qualificationItemList.get(i).getEndDate());
                qualificationList.add(qualifs);
                qualificationAdopter.notifyDataSetChanged();

            }
        }

        addqualification=findViewById(R.id.addqualification);
        addqualification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddItemDialogQualification(TemplateCatagory.this);
            }
        });

    }
    /**
     * Sets up the career objective card. Its tab reloads the saved objective into the edit box
     * each time it is opened; confirm shows the text in a read-only card, tapping that card
     * returns to editing, and the suggestion button offers stock sentences. Objectivebtn,
     * careerobjectiveedittext and objectivessuggestionbutton come from bindViews, so this must run
     * after it.
     */
    private void objectivesWork(){
        Objectivebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (savedValue != 2) {

                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(TemplateCatagory.this);
                        InitTemplatewAds();

                    } else {
                        InitTemplatewAds();

                    }
                }
                personalinfocardview.setVisibility(View.INVISIBLE);
                personalinfocardviewdisplay.setVisibility(View.INVISIBLE);
                experiencecardview.setVisibility(View.INVISIBLE);
                skillscardview.setVisibility(View.INVISIBLE);
                objectivescardview.setVisibility(View.VISIBLE);
                qualificationcardview.setVisibility(View.INVISIBLE);
                interestscardview.setVisibility(View.INVISIBLE);
                languagescardview.setVisibility(View.INVISIBLE);
                projectscardview.setVisibility(View.INVISIBLE);
                Achi_cardview.setVisibility(View.INVISIBLE);
                Ref_cardview.setVisibility(View.INVISIBLE);
                // Reloads from the store instead of trusting the box's current text; setText fires
                // the watcher, which saves the same text back.
                String data4=personalInfoSharedPreferences.getString(ObjectiveKey,"");
                careerobjectiveedittext.setText(data4);



            }
        });
        // The saving watcher is attached here, before any of the button handlers can change the
        // box's text.
        careerobjectiveTextChangeListener();
        confirmobjectivebutton=findViewById(R.id.confirmobjectivebutton);
        objectivescardviewtextshow=findViewById(R.id.objectivecardview);
        objectivescardviewtextview=findViewById(R.id.cardviewtextobjectives);
        // Confirm only copies the current text into the display card; the text was already saved
        // on each keystroke by the watcher.
        confirmobjectivebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                objectivescardviewtextshow.setVisibility(View.VISIBLE);
                careerobjectiveedittext.setVisibility(View.INVISIBLE);
                confirmobjectivebutton.setVisibility(View.INVISIBLE);
                objectivescardviewtextview.setText(careerobjectiveedittext.getText().toString());
            }
        });
        // Tapping the read-only card swaps back to the edit box and confirm button; the box still
        // holds the text, so nothing is reloaded.
        objectivescardviewtextshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                objectivescardviewtextshow.setVisibility(View.INVISIBLE);
                careerobjectiveedittext.setVisibility(View.VISIBLE);
                confirmobjectivebutton.setVisibility(View.VISIBLE);
            }
        });
        objectivessuggestionbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nine stock objectives; the bracketed parts are placeholders the user is expected
                // to replace in the edit box after choosing.
                String[] mobileArray = {"To build a long-term career in [specific industry] with opportunities for career growth.", "To enhance my educational and professional skills in a stable and dynamic workplace.", "To solve problems in a creative and effective manner in a challenging position." , "College graduate seeking a position with an opportunity for professional challenges in the field of [specific industry].", "To obtain employment with a company that offers a positive atmosphere to learn and implement new skills and technologies for the betterment of the organization.", "To obtain an entry-level [industry] position at a respected organization and utilize the educational qualifications I've obtained at [name of college or university].", "To gain employment at [specific company], which will inspire me to enhance my skills in [specific industry] and work as a team player in a positive atmosphere.", "To bring my strong sense of dedication, motivation, and responsibility to [specific company], and to utilize my [skill] qualifications obtained through [name of college or university].", "To obtain an entry-level position as a [specific job title] that will allow me to utilize the skills gained at [name of college or university] and build a long-term career in [specific profession]."
                };

                // A fresh dialog and adapter are built on every tap, so nothing from an earlier
                // opening is reused.
                Dialog dialog = new Dialog(TemplateCatagory.this, R.style.CustomDialog);
                dialog.setContentView(R.layout.suggestionlistobjectives);
                ArrayAdapter adapterpopup = new ArrayAdapter<String>(TemplateCatagory.this,
                        R.layout.suggestlisttextviewlistview, mobileArray);
                ListView listView = dialog.findViewById(R.id.listviewcareerobjectives);
                listView.setAdapter(adapterpopup);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The tapped position indexes the same array given to the adapter, so
                        // position 0 yields the first sentence. Setting it into the box triggers
                        // the watcher, which saves it under ObjectiveKey.
                        String value = mobileArray[position];
                        careerobjectiveedittext.setText(value);
                        dialog.dismiss();

                    }
                });
                dialog.create();
                dialog.show();
            }
        });
    }
    /**
     * Attaches the watcher that keeps the objective saved and sized. Text size is 10 sp while the
     * box is empty, so the hint stays small, and 16 sp once it has text; every change is written
     * under ObjectiveKey through the static editor.
     */
    private void careerobjectiveTextChangeListener(){


        careerobjectiveedittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Checked on every edit, so clearing the box shrinks the text back to 10 sp at
                // once.
                if(charSequence.length() == 0){
                    careerobjectiveedittext.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);}
                else {
                    careerobjectiveedittext.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    // setMinHeight takes pixels, so the field is at least 30 px tall once it has
                    // text and can grow with it.
                    careerobjectiveedittext.setMinHeight(30);

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {


                // An emptied box stores the empty string rather than removing the key, which reads
                // back the same as never saved.
                editor.putString(ObjectiveKey,editable.toString());
                editor.apply();
                editor.commit();


            }
        });

    }
    /**
     * Builds the management skills list from ManagmentSkillKey with drag reordering. It has no tab
     * or add button of its own: the skills tab and add button are wired in technicalSkillsWork,
     * and new management skills come from the shared skills dialog. The ad check at the top runs
     * once during onCreate, not on a tap.
     */
    private void managementSkillsWork(){
        if (savedValue != 2) {

            if (mInterstitialAd != null) {
                mInterstitialAd.show(TemplateCatagory.this);
                InitTemplatewAds();

            } else {
                InitTemplatewAds();

            }
        }
        // The list is inside the skills card shared with technical skills, which is why no card is
        // looked up here.
        MgtSkillsrecyclerView=findViewById(R.id.mgtskillsrecyclerview);
        MgtSkillsadopter=new MgtskillsAdopter(MgtSkillsList);
        RecyclerView.LayoutManager layoutManager2=new LinearLayoutManager(getApplicationContext());
        MgtSkillsrecyclerView.setLayoutManager(layoutManager2);
        MgtSkillsrecyclerView.setItemAnimator(new
                DefaultItemAnimator());
        MgtSkillsrecyclerView.setAdapter(MgtSkillsadopter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                int fromPosition=viewHolder.getAdapterPosition();
                int toPosition=target.getAdapterPosition();
                Collections.swap(MgtSkillsList, fromPosition, toPosition);
                MgtSkillsadopter.notifyItemMoved(fromPosition,toPosition);
                SharedPreferences.Editor editor=personalInfoSharedPreferences.edit();
                String savedata=new Gson().toJson(MgtSkillsList);
                editor.putString(ManagmentSkillKey,savedata);
                editor.apply();
                editor.commit();
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

            }
        });
        itemTouchHelper.attachToRecyclerView(MgtSkillsrecyclerView);
        Gson gson2=new Gson();
        String mgtSkillsData = personalInfoSharedPreferences.getString(ManagmentSkillKey, "");
        Type type2=new TypeToken<List<ManagmentSkills>>(){}.getType();
        List<ManagmentSkills>mgtskillsitemList=gson2.fromJson(mgtSkillsData,type2);
        if(mgtskillsitemList!=null) {
            for (int i = 0; i < mgtskillsitemList.size(); i++) {
                // A management skill has only a name, with no percentage.
                ManagmentSkills skill = new ManagmentSkills(mgtskillsitemList.get(i).getManagmentskill());
                MgtSkillsList.add(skill);
                MgtSkillsadopter.notifyDataSetChanged();

            }
        }
    }
    /**
     * Builds the technical skills list from TechniqalskillKey, each entry a name plus a percentage
     * string, and wires the skills tab and the add button. The add button opens one dialog that
     * can append to either skills list. As in managementSkillsWork, the ad check at the top runs
     * once during onCreate.
     */
    private void technicalSkillsWork(){
        if (savedValue != 2) {

            if (mInterstitialAd != null) {
                mInterstitialAd.show(TemplateCatagory.this);
                InitTemplatewAds();

            } else {
                InitTemplatewAds();

            }
        }
        TechniqalSkillsrecyclerView=findViewById(R.id.technicalskillsrecyclerview);
        TechniqalSkillsadopter=new TechnicalskillsAdopter(TechniqalSkillsList);
        RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(getApplicationContext());
        TechniqalSkillsrecyclerView.setLayoutManager(layoutManager);
        TechniqalSkillsrecyclerView.setItemAnimator(new
                DefaultItemAnimator());
        TechniqalSkillsrecyclerView.setAdapter(TechniqalSkillsadopter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                int fromPosition=viewHolder.getAdapterPosition();
                int toPosition=target.getAdapterPosition();
                Collections.swap(TechniqalSkillsList, fromPosition, toPosition);
                TechniqalSkillsadopter.notifyItemMoved(fromPosition,toPosition);
                SharedPreferences.Editor editor=personalInfoSharedPreferences.edit();
                String savedata=new Gson().toJson(TechniqalSkillsList);
                editor.putString(TechniqalskillKey,savedata);
                editor.apply();
                editor.commit();
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

            }
        });
        itemTouchHelper.attachToRecyclerView(TechniqalSkillsrecyclerView);
        Gson gson1=new Gson();
        String technicalSkillsData = personalInfoSharedPreferences.getString(TechniqalskillKey, "");
        Type type1=new TypeToken<List<TechniqalSkills>>(){}.getType();
        List<TechniqalSkills>techskillitemList=gson1.fromJson(technicalSkillsData,type1);
        if(techskillitemList!=null) {
            for (int i = 0; i < techskillitemList.size(); i++) {
                // Constructor order is skill name, then the percentage as a string such as "90".
                TechniqalSkills skill = new TechniqalSkills(techskillitemList.get(i).gettechniqalskill(), techskillitemList.get(i).getSkillpercentage());
                TechniqalSkillsList.add(skill);
                TechniqalSkillsadopter.notifyDataSetChanged();

            }
        }
        // The add button is the only skills view looked up here; the tab button
        // Skillsimageviewbutton comes from bindViews.
        addskills=findViewById(R.id.addskills);
        // This tab switches straight to the skills card with no interstitial check, unlike the
        // other section tabs.
        Skillsimageviewbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                personalinfocardview.setVisibility(View.INVISIBLE);
                personalinfocardviewdisplay.setVisibility(View.INVISIBLE);
                experiencecardview.setVisibility(View.INVISIBLE);
                skillscardview.setVisibility(View.VISIBLE);
                objectivescardview.setVisibility(View.INVISIBLE);
                qualificationcardview.setVisibility(View.INVISIBLE);
                interestscardview.setVisibility(View.INVISIBLE);
                languagescardview.setVisibility(View.INVISIBLE);
                projectscardview.setVisibility(View.INVISIBLE);
                Achi_cardview.setVisibility(View.INVISIBLE);
                Ref_cardview.setVisibility(View.INVISIBLE);

            }
        });
        // The same button serves both skill kinds; the dialog's switch decides which list receives
        // the entry.
        addskills.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddItemDialogskills(TemplateCatagory.this);
            }
        });
    }
    /**
     * Builds the experience list over the static ExperienceList, loads it from ExperienceKey, and
     * wires the experience tab and the add button. Both the tab and the add button offer an
     * interstitial before acting. The tab and add buttons come from bindViews.
     */
    private void experienceWork(){
        ExperiencerecyclerView=findViewById(R.id.experiencerecyclerview);
        // The adapter wraps the static list, so the clear and reload below are seen by this
        // adapter once it is notified.
        Experienceadopter=new ExperienceAdopter(ExperienceList);
        RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(getApplicationContext());
        ExperiencerecyclerView.setLayoutManager(layoutManager);
        ExperiencerecyclerView.setItemAnimator(new
                DefaultItemAnimator());
        ExperiencerecyclerView.setAdapter(Experienceadopter);

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                int fromPosition=viewHolder.getAdapterPosition();
                int toPosition=target.getAdapterPosition();
                Collections.swap(ExperienceList, fromPosition, toPosition);
                Experienceadopter.notifyItemMoved(fromPosition,toPosition);
                SharedPreferences.Editor editor = personalInfoSharedPreferences.edit();
                String savedata = new Gson().toJson(ExperienceList);
                editor.putString(ExperienceKey, savedata);
                editor.apply();
                editor.commit();
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

            }
        });
        itemTouchHelper.attachToRecyclerView(ExperiencerecyclerView);
        // the list is static, so drop entries left over from an earlier instance before reloading
        ExperienceList.clear();
        Gson gson = new Gson();
        String experiencedata = personalInfoSharedPreferences.getString(ExperienceKey, "");
        Type type1=new TypeToken<List<Experience>>(){}.getType();
        List<Experience>expItemList=gson.fromJson(experiencedata,type1);
        if(expItemList!=null) {
            for (int i = 0; i < expItemList.size(); i++) {
                // Constructor order is company, designation, start date, end date, job
                // description.
                Experience exp = new Experience(expItemList.get(i).getCompanyname(), expItemList.get(i).getDesignation(), expItemList.get(i).getStartDate(), expItemList.get(i).getEndDate(), expItemList.get(i).getJobDescription());
                ExperienceList.add(exp);
                Experienceadopter.notifyDataSetChanged();

            }
        }


        // Shows the experience card and hides the other ten section cards.
        experience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (savedValue != 2) {

                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(TemplateCatagory.this);
                        InitTemplatewAds();

                    } else {
                        InitTemplatewAds();

                    }
                }
                personalinfocardview.setVisibility(View.INVISIBLE);
                personalinfocardviewdisplay.setVisibility(View.INVISIBLE);
                experiencecardview.setVisibility(View.VISIBLE);
                skillscardview.setVisibility(View.INVISIBLE);
                objectivescardview.setVisibility(View.INVISIBLE);
                qualificationcardview.setVisibility(View.INVISIBLE);
                interestscardview.setVisibility(View.INVISIBLE);
                languagescardview.setVisibility(View.INVISIBLE);
                projectscardview.setVisibility(View.INVISIBLE);
                Achi_cardview.setVisibility(View.INVISIBLE);
                Ref_cardview.setVisibility(View.INVISIBLE);

            }
        });
        // An interstitial may be shown before the dialog opens; the dialog is opened either way.
        addexperience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (savedValue != 2) {

                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(TemplateCatagory.this);
                        InitTemplatewAds();

                    } else {
                        InitTemplatewAds();

                    }
                }
                showAddItemDialog(TemplateCatagory.this);

            }
        });
    }

    /**
     * Loads the profile picture and every personal field from the store, and wires the two
     * personal info cards: the form (personalinfocardview) and the summary
     * (personalinfocardviewdisplay). personalinfoconfirmed decides which card the tab reopens;
     * confirm fills the summary from the form and switches to it, while the edit button or a tap
     * on the summary switches back. The ad check at the top runs once during onCreate.
     */
    private void personalInfoWork() {
        if (savedValue != 2) {

            if (mInterstitialAd != null) {
                mInterstitialAd.show(TemplateCatagory.this);
                InitTemplatewAds();

            } else {
                InitTemplatewAds();

            }
        }

        // Returns the empty string when no picture was saved or the detach button removed the key.
        String ppimage = personalInfoSharedPreferences.getString(ProfilePictureKey, "");
        // The field is static: drop the previous profile's picture before loading this one's.
        profilepictirepath=null;
        // An empty path, or a saved path whose file no longer exists, leaves the layout's default
        // picture and a null path.
        if (!(ppimage.isEmpty())) {
            File imgFile = new File(ppimage);
            if (imgFile.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                Profilepicture.setImageBitmap(myBitmap);
                displayprofilepicture.setImageBitmap(myBitmap);
                profilepictirepath=ppimage;


            }
        }
        // Detach removes the stored path and resets both images to the default drawable.
        profiledeattach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // putString with null removes the key, so the next load reads the empty default
                // and shows no saved picture. The JPEG file itself is left on disk.
                profilepictirepath = null;
                editor=personalInfoSharedPreferences.edit();
                editor.putString(ProfilePictureKey, profilepictirepath);
                editor.apply();
                editor.commit();
                Profilepicture.setImageResource(R.drawable.ic_profile);
                displayprofilepicture.setImageResource(R.drawable.ic_profile);

            }
        });

        // Picking a picture needs the storage check first, since the picked image is later written
        // as a JPEG file.
        Profilepicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the check returns false it has already started the permission request; the
                // call in the else branch runs the check again, which on API 23 to 32 starts
                // another request, and the toast tells the user it failed.
                if (isStoragePermissionGranted()) {
                    pickImage();
                }else {
                    isStoragePermissionGranted();
                    Toast.makeText(TemplateCatagory.this, R.string.permission_error, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Fills the form from the store; each setText fires the save watcher attached in
        // textChangeListeners, writing the same value back under the same key.
        Fullname.setText(personalInfoSharedPreferences.getString(FullNameKey, ""));
        FatherName.setText(personalInfoSharedPreferences.getString(FatherNameKey, ""));
        DOB.setText(personalInfoSharedPreferences.getString(DOBKey, ""));
        Address.setText(personalInfoSharedPreferences.getString(AddressKey, ""));
        Nationality.setText(personalInfoSharedPreferences.getString(NationalityKey, ""));
        NIC.setText(personalInfoSharedPreferences.getString(NICKey, ""));
        MaritalStatus.setText(personalInfoSharedPreferences.getString(MaritalstatusKey, ""));
        Religion.setText(personalInfoSharedPreferences.getString(ReligionKey, ""));
        Phone.setText(personalInfoSharedPreferences.getString(PhoneKey, ""));
        Email.setText(personalInfoSharedPreferences.getString(EmailKey, ""));
        Website.setText(personalInfoSharedPreferences.getString(WebsiteKey, ""));
        // No summary has been built yet in this instance, so the edit button stays hidden until
        // confirm shows it.
        editpersonalifnobutton.setVisibility(View.INVISIBLE);
        // Only the confirm handler fills the summary, so this instance starts on the form.
        personalinfoconfirmed = false;
        // Opens whichever personal card matches the confirmed flag and hides the other sections;
        // the other personal card is left unchanged.
        personalinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (personalinfoconfirmed) {
                    personalinfocardviewdisplay.setVisibility(View.VISIBLE);

                } else {
                    personalinfocardview.setVisibility(View.VISIBLE);

                }
                experiencecardview.setVisibility(View.INVISIBLE);
                skillscardview.setVisibility(View.INVISIBLE);
                objectivescardview.setVisibility(View.INVISIBLE);
                qualificationcardview.setVisibility(View.INVISIBLE);
                interestscardview.setVisibility(View.INVISIBLE);
                languagescardview.setVisibility(View.INVISIBLE);
                projectscardview.setVisibility(View.INVISIBLE);
                Achi_cardview.setVisibility(View.INVISIBLE);
                Ref_cardview.setVisibility(View.INVISIBLE);

            }
        });
        // Confirm only copies form values into the summary views; the values were already saved by
        // the watchers.
        personalinfoconfirmbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (savedValue != 2) {

                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(TemplateCatagory.this);
                        InitTemplatewAds();

                    } else {
                        InitTemplatewAds();

                    }
                }
                // The flag is set here so that a later tap on the personal tab reopens the summary
                // rather than the form.
                personalinfocardview.setVisibility(View.INVISIBLE);
                personalinfocardviewdisplay.setVisibility(View.VISIBLE);
                personalinfoconfirmed = true;

                // Name, date of birth, nationality, phone and email are always copied, even when
                // empty. Father name, address, NIC, marital status, religion and website are
                // hidden with GONE together with their label when empty, so the summary has no
                // blank rows; GONE, unlike INVISIBLE, also gives back their space.
                NameDisplay.setText(Fullname.getText().toString());
                if(FatherName.getText().toString().isEmpty()){
                    FathernameDisplay.setVisibility(View.GONE);
                    FathernameDisplayTag.setVisibility(View.GONE);
                }else {
                    FathernameDisplay.setText(FatherName.getText().toString());
                    FathernameDisplay.setVisibility(View.VISIBLE);
                    FathernameDisplayTag.setVisibility(View.VISIBLE);
                }
                DOBDisplay.setText(DOB.getText().toString());
                if(Address.getText().toString().isEmpty()){
                    AddressDisplay.setVisibility(View.GONE);
                    AddressDisplayTag.setVisibility(View.GONE);
                }else {
                    AddressDisplay.setText(Address.getText().toString());
                    AddressDisplay.setVisibility(View.VISIBLE);
                    AddressDisplayTag.setVisibility(View.VISIBLE);
                }
                NationalityDisplay.setText(Nationality.getText().toString());
                if(NIC.getText().toString().isEmpty()){
                    NICDisplay.setVisibility(View.GONE);
                    NICDisplayTag.setVisibility(View.GONE);
                }else{
                    NICDisplay.setText(NIC.getText().toString());
                    NICDisplay.setVisibility(View.VISIBLE);
                    NICDisplayTag.setVisibility(View.VISIBLE);
                }
                if(MaritalStatus.getText().toString().isEmpty()){
                    MartialStatusDisplay.setVisibility(View.GONE);
                    MartialStatusDisplayTag.setVisibility(View.GONE);
                }else {
                    MartialStatusDisplay.setText(MaritalStatus.getText().toString());
                    MartialStatusDisplay.setVisibility(View.VISIBLE);
                    MartialStatusDisplayTag.setVisibility(View.VISIBLE);
                }
                if(Religion.getText().toString().isEmpty()){
                    ReligionDisplay.setVisibility(View.GONE);
                    ReligionDisplayTag.setVisibility(View.GONE);
                }else {
                    ReligionDisplay.setText(Religion.getText().toString());
                    ReligionDisplay.setVisibility(View.VISIBLE);
                    ReligionDisplayTag.setVisibility(View.VISIBLE);
                }
                PhoneDisplay.setText(Phone.getText().toString());
                EmailDisplay.setText(Email.getText().toString());
                if(Website.getText().toString().isEmpty()){
                    WebisteDisplay.setVisibility(View.GONE);
                    WebisteDisplayTag.setVisibility(View.GONE);
                }else {
                    WebisteDisplay.setText(Website.getText().toString());
                    WebisteDisplay.setVisibility(View.VISIBLE);
                    WebisteDisplayTag.setVisibility(View.VISIBLE);
                }

                // Shown only after a summary exists, so editing can start from it.
                editpersonalifnobutton.setVisibility(View.VISIBLE);

            }
        });
        // The edit button returns to the form and clears the flag; the form still holds its
        // values, since confirm only copied them.
        editpersonalifnobutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editpersonalifnobutton.setVisibility(View.INVISIBLE);
                personalinfocardview.setVisibility(View.VISIBLE);
                personalinfocardviewdisplay.setVisibility(View.INVISIBLE);
                personalinfoconfirmed = false;

            }
        });
        // Tapping the summary does the same as the edit button, except that the edit button itself
        // stays visible.
        personalinfocardviewdisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                personalinfocardview.setVisibility(View.VISIBLE);
                personalinfocardviewdisplay.setVisibility(View.INVISIBLE);
                personalinfoconfirmed = false;

            }
        });

    }

    /**
     * Attaches the listeners that need only views from bindViews: the help video buttons, the
     * settings, back, preview and date of birth buttons, and the save watchers on the personal
     * fields.
     */
    private void addListeners() {
        videoButtonsListeners();
        generalListeners();
        textChangeListeners();
    }
    /**
     * Wires the screen-wide buttons; only settings offers an interstitial before leaving.
     */
    private void generalListeners(){
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (savedValue != 2) {

                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(TemplateCatagory.this);
                        InitTemplatewAds();

                    } else {
                        InitTemplatewAds();

                    }
                }
                startActivity(new Intent(TemplateCatagory.this, AppSettings.class));
            }
        });
        // Goes through onBackPressed, so the ad check there also covers this button.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Opens the preview with no ad check; the preview reads its content from outside this
        // activity, since nothing is passed in the Intent.
        preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(TemplateCatagory.this, preview.class));

            }
        });
        // Each tap builds a new picker that opens at today's date.
        dobdatepicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                datePickerDialog = new DatePickerDialog(TemplateCatagory.this,
                        android.R.style.Theme_Holo_Dialog,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // DatePicker months are 0-based, hence the +1. The text is
                                // day/month/year without zero padding, so day 5 with month index 2
                                // gives "5/3/" followed by the year. Setting DOB fires its
                                // watcher, which saves it.
                                DOB.setText("" + dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);

                            }
                        }, year, month, day);
                datePickerDialog.show();
            }
        });
    }


    /**
     * One save watcher per personal field, each paired with the key the field is loaded from in
     * personalInfoWork and onPause; a mismatched pair would load one key and save another.
     */
    private void textChangeListeners(){
        showHintFor(Fullname, FullNameKey);
        showHintFor(FatherName, FatherNameKey);
        showHintFor(DOB, DOBKey);
        showHintFor(Nationality, NationalityKey);
        showHintFor(NIC, NICKey);
        showHintFor(Address, AddressKey);
        showHintFor(MaritalStatus, MaritalstatusKey);
        showHintFor(Religion, ReligionKey);
        showHintFor(Phone, PhoneKey);
        showHintFor(Email, EmailKey);
        showHintFor(Website, WebsiteKey);

    }
    /**
     * The watcher does two jobs: it sets the text size to 10 sp when the field is empty and 16 sp
     * otherwise, and after every change it saves the whole field text under key.
     */
    private void showHintFor(EditText field, final String key) {

        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if(charSequence.length() == 0){
                    field.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                }else{
                    field.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Written through the static editor, so it goes to the store whose editor was
                // assigned most recently.
                editor.putString(key,editable.toString());
                editor.apply();
                editor.commit();
            }
        });
    }
    /**
     * Ties each section's help button to a fixed video page; each button opens its page through
     * attachListenerToButtonForURL.
     */
    private void videoButtonsListeners() {
        attachListenerToButtonForURL(personalinfovideohelpbutton, "https://www.youtube.com/watch?v=Pkqi6j-dg3Y");
        attachListenerToButtonForURL(experiencevideohelpbutton, "https://www.youtube.com/watch?v=OzqFDaC3j1w");
        attachListenerToButtonForURL(skillsvideohelpbutton, "https://www.youtube.com/watch?v=S7XZmJau5p8");
        attachListenerToButtonForURL(objectivesvideohelpbutton, "https://www.youtube.com/watch?v=LoFbfXAdJOY");
        attachListenerToButtonForURL(qualificationvideohelpbutton, "https://www.youtube.com/watch?v=GFvBVd4SRzU");
        attachListenerToButtonForURL(interestvideohelpbutton, "https://www.youtube.com/watch?v=lKhsoirrX6Y");
        attachListenerToButtonForURL(languagesvideohelpbutton, "https://www.youtube.com/watch?v=2RhVy2Ziluo");
        attachListenerToButtonForURL(projectsvideohelpbutton, "https://www.youtube.com/watch?v=BgKSeG2zVcI");
        attachListenerToButtonForURL(achi_videohelpbutton, "https://www.youtube.com/watch?v=7fyfyxMUuyU");
        attachListenerToButtonForURL(ref_videohelpbutton, "https://www.youtube.com/watch?v=mcemg98biJs");

    }

    /**
     * ACTION_VIEW on the parsed address lets the system choose an app that can open the link.
     */
    private void attachListenerToButtonForURL(ImageButton btn, final String URL) {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URL)));
            }
        });
    }



    /**
     * Looks up the views that several methods share. Views that belong to one section only (its
     * list, add button and card, apart from the personal info, experience, skills and objectives
     * cards) are looked up in that section's setup method instead.
     */
    private void bindViews() {
        personalinfo = findViewById(R.id.personalinfo);
        experience = findViewById(R.id.experience);
        addexperience = findViewById(R.id.addexperience);
        personalinfocardview = findViewById(R.id.personalinfocardview);
        experiencecardview = findViewById(R.id.experiencecardview);
        objectivescardview=findViewById(R.id.objectivescardview);
        skillscardview=findViewById(R.id.skillscardview);
        Objectivebtn=findViewById(R.id.objectives);
        Skillsimageviewbutton=findViewById(R.id.skills);
        careerobjectiveedittext=findViewById(R.id.careerobjectiveedittext);
        backbtn=findViewById(R.id.backbtn);
        displayprofilepicture=findViewById(R.id.profilepicturedisplay);
        objectivessuggestionbutton=findViewById(R.id.objectivessuggestionbutton);
        editpersonalifnobutton=findViewById(R.id.editpersonalifnobutton);
        NameDisplay=findViewById(R.id.namedisplay);
        FathernameDisplay=findViewById(R.id.fathernamedisplay);
        DOBDisplay=findViewById(R.id.dobdisplay);
        AddressDisplay=findViewById(R.id.addressdisplay);
        NationalityDisplay=findViewById(R.id.nationalitydisplay);
        NICDisplay=findViewById(R.id.nicdisplay);
        MartialStatusDisplay=findViewById(R.id.maritalstatusdisplay);
        ReligionDisplay=findViewById(R.id.religiondisplay);
        PhoneDisplay=findViewById(R.id.phonenodisplay);
        EmailDisplay=findViewById(R.id.emaildisplay);
        WebisteDisplay=findViewById(R.id.webdisplay);
        NameDisplayTag=findViewById(R.id.namedisplaytag);
        FathernameDisplayTag=findViewById(R.id.fathernametag);
        DOBDisplayTag=findViewById(R.id.dobdisplaytag);
        AddressDisplayTag=findViewById(R.id.addressdisplaytag);
        NationalityDisplayTag=findViewById(R.id.nationalitydisplaytag);
        NICDisplayTag=findViewById(R.id.nicdisplaytag);
        MartialStatusDisplayTag=findViewById(R.id.maritalstatusdisplaytag);
        ReligionDisplayTag=findViewById(R.id.religiondisplaytag);
        PhoneDisplayTag=findViewById(R.id.phonenodisplaytag);
        EmailDisplayTag=findViewById(R.id.emaildisplaytag);
        WebisteDisplayTag=findViewById(R.id.webdisplaytag);
        setting=findViewById(R.id.setting);
        personalinfovideohelpbutton=findViewById(R.id.personalinfovideohelpbutton);
        experiencevideohelpbutton=findViewById(R.id.experiencevideohelpbutton);
        skillsvideohelpbutton=findViewById(R.id.skillsvideohelpbutton);
        objectivesvideohelpbutton=findViewById(R.id.objectivesvideohelpbutton);
        qualificationvideohelpbutton=findViewById(R.id.qualificationvideohelpbutton);
        interestvideohelpbutton=findViewById(R.id.interestvideohelpbutton);
        languagesvideohelpbutton=findViewById(R.id.languagesvideohelpbutton);
        projectsvideohelpbutton=findViewById(R.id.projectsvideohelpbutton);
        achi_videohelpbutton=findViewById(R.id.achi_videohelpbutton);
        ref_videohelpbutton=findViewById(R.id.ref_videohelpbutton);
        Profilepicture=findViewById(R.id.profilepicture);
        profiledeattach=findViewById(R.id.profiledeattach);
        Fullname=findViewById(R.id.name);
        FatherName=findViewById(R.id.fathername);
        DOB=findViewById(R.id.dob);
        Address=findViewById(R.id.address);
        Nationality= findViewById(R.id.nationality);
        NIC=findViewById(R.id.nic);
        MaritalStatus=findViewById(R.id.maritalstatus);
        Religion=findViewById(R.id.religion);
        Phone=findViewById(R.id.phoneno);
        Email=findViewById(R.id.email);
        Website=findViewById(R.id.web);
        dobdatepicker=findViewById(R.id.dobpicker);
        preview=findViewById(R.id.perviewresume);
        personalinfocardviewdisplay=findViewById(R.id.personalinfocardviewdisplay);
        personalinfoconfirmbtn=findViewById(R.id.personalinfoconfirmbtn);

    }

    /**
     * Opens the add-experience dialog. Company, designation, start and end are required; the job
     * description may be empty. A valid entry is appended to the static ExperienceList and the
     * whole list is saved under ExperienceKey before the dialog closes; a missing field only shows
     * a toast and leaves the dialog open with its input.
     */
    public void showAddItemDialog(Context c) {

        final Dialog dialog = new Dialog(c, R.style.CustomDialog);
        dialog.setContentView(R.layout.addexperiencepopuplayout);
        final EditText Company_name = dialog.findViewById(R.id.companyname);
        final EditText Designation = dialog.findViewById(R.id.designation);
        final EditText From = dialog.findViewById(R.id.from);
        final EditText To = dialog.findViewById(R.id.to);
        final EditText Job_Description = dialog.findViewById(R.id.jobdscription);
        final ImageButton add = dialog.findViewById(R.id.add);
        final ImageButton cancel = dialog.findViewById(R.id.cancel);
        ImageButton startdatecalenderbtn = dialog.findViewById(R.id.startdateselectbutton);
        final ImageButton enddatecalenderbtn = dialog.findViewById(R.id.enddateselectionbtn);
        final CheckBox currentjobcheckbox = dialog.findViewById(R.id.checkenddate);




        // These watchers only switch the text size between 10 sp when empty and 16 sp with text;
        // nothing is saved until add is pressed.
        Company_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if(charSequence.length() == 0){
                    Company_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);}
                else {
                    Company_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        Designation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length() == 0){
                    Designation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);}
                else {
                    Designation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        From.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if(charSequence.length() == 0){
                    From.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);}
                else {
                    From.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        To.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if(charSequence.length() == 0){
                    To.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);}
                else {
                    To.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        Job_Description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length() == 0){
                    Job_Description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);}
                else {
                    Job_Description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Checking the current-job box writes the literal Present into the end field and hides its
        // date button, which also satisfies the required end date; unchecking clears the field and
        // shows the button again.
        currentjobcheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    enddatecalenderbtn.setVisibility(View.GONE);
                    To.setText("Present");
                } else {
                    enddatecalenderbtn.setVisibility(View.VISIBLE);
                    To.setText("");
                }
            }
        });
        // The dialog is shown before the remaining buttons get listeners; this is harmless, since
        // their handlers only run on a later tap.
        dialog.create();
        dialog.show();
        // Start and end pickers both open at today's date and overwrite their field on selection.
        startdatecalenderbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                datePickerDialog = new DatePickerDialog(TemplateCatagory.this,
                        android.R.style.Theme_Holo_Dialog,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Only month and year are kept: month index 0 gives "1/" and index
                                // 11 gives "12/", followed by the year.
                                From.setText("" + (monthOfYear + 1) + "/" + year);

                            }
                        }, year, month, day);
                datePickerDialog.show();
            }
        });
        enddatecalenderbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                datePickerDialog = new DatePickerDialog(TemplateCatagory.this,
                        android.R.style.Theme_Holo_Dialog,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                To.setText("" + (monthOfYear + 1) + "/" + year);

                            }
                        }, year, month, day);
                datePickerDialog.show();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
        // Reads all five fields at the moment of the tap, so a date picked or a Present written
        // just before is included.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String companyname = Company_name.getText().toString();
                String designation = Designation.getText().toString();
                String startdate = From.getText().toString();
                String enddate = To.getText().toString();
                String jobdescription = Job_Description.getText().toString();
                // The job description is the only field allowed to be empty.
                if (!companyname.isEmpty() && !designation.isEmpty() && !startdate.isEmpty() && !enddate.isEmpty()) {


                    Experience experience = new Experience(companyname, designation, startdate, enddate, jobdescription);
                    ExperienceList.add(experience);
                    Experienceadopter.notifyDataSetChanged();
                    SharedPreferences.Editor editor = personalInfoSharedPreferences.edit();
                    String savedata = new Gson().toJson(ExperienceList);
                    editor.putString(ExperienceKey, savedata);
                    editor.apply();
                    editor.commit();

                    dialog.dismiss();
                } else {
                    Toast.makeText(TemplateCatagory.this, "Fill Mandatory Fields", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * Same flow as the experience dialog, with four required fields (degree, institute, start,
     * end), the same Present checkbox and date format, and a banner inside the dialog when ads are
     * on.
     */
    private void showAddItemDialogQualification(Context c){
        final Dialog dialog = new Dialog(c,R.style.CustomDialog);
        dialog.setContentView(R.layout.addqualificationpopuplayout);
        final EditText DegreeName=dialog.findViewById(R.id.Degreename);
        final EditText InstituteName=dialog.findViewById(R.id.Institutename);
        final EditText From=dialog.findViewById(R.id.qualificationfrom);
        final EditText To=dialog.findViewById(R.id.qualificationto);
        final ImageButton add = dialog.findViewById(R.id.add);
        final ImageButton cancel = dialog.findViewById(R.id.cancel);
        ImageButton startdatecalenderbtn = dialog.findViewById(R.id.qualificationstartdateselectbutton);
        final ImageButton enddatecalenderbtn = dialog.findViewById(R.id.qualificationenddateselectionbtn);
        final CheckBox currentjobcheckbox = dialog.findViewById(R.id.qualificationcheckenddate);
        // The dialog layout has its own AdView; it is loaded only when ads are on and otherwise
        // stays empty.
        if (savedValue != 2) {

            AdView adView = dialog.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }



        To.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if(charSequence.length() == 0){
                    To.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);}
                else {
                    To.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        From.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if(charSequence.length() == 0){
                    From.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);}
                else {
                    From.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        InstituteName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if(charSequence.length() == 0){
                    InstituteName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);}
                else {
                    InstituteName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        DegreeName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if(charSequence.length() == 0){
                    DegreeName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);}
                else {
                    DegreeName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // As in the experience dialog, Present fills the required end date and hides its picker.
        currentjobcheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    enddatecalenderbtn.setVisibility(View.GONE);
                    To.setText("Present");
                } else {
                    enddatecalenderbtn.setVisibility(View.VISIBLE);
                    To.setText("");
                }
            }
        });
        dialog.create();
        dialog.show();
        startdatecalenderbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                datePickerDialog = new DatePickerDialog(TemplateCatagory.this,
                        android.R.style.Theme_Holo_Dialog,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                From.setText("" + (monthOfYear + 1) + "/" + year);

                            }
                        }, year, month, day);
                datePickerDialog.show();
            }
        });
        enddatecalenderbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                datePickerDialog = new DatePickerDialog(TemplateCatagory.this,
                        android.R.style.Theme_Holo_Dialog,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                To.setText("" + (monthOfYear + 1) + "/" + year);

                            }
                        }, year, month, day);
                datePickerDialog.show();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
        // A valid entry is appended to qualificationList and the whole list saved under
        // QualificationKey before the dialog closes.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String degreename=DegreeName.getText().toString();
                String institutename=InstituteName.getText().toString();
                String startdate=From.getText().toString();
                String enddate=To.getText().toString();
                if (!degreename.isEmpty() && !institutename.isEmpty() && !startdate.isEmpty() && !enddate.isEmpty()) {
                    Qualification qualification = new Qualification(degreename,institutename,startdate,enddate);
                    qualificationList.add(qualification);
                    qualificationAdopter.notifyDataSetChanged();
                    SharedPreferences.Editor editor = personalInfoSharedPreferences.edit();
                    String savedata = new Gson().toJson(qualificationList);
                    editor.putString(QualificationKey, savedata);
                    editor.apply();
                    editor.commit();

                    dialog.dismiss();
                }
                else {
                    Toast.makeText(TemplateCatagory.this, "Please Fill All Mandatory Fields", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }
    /**
     * One dialog adds to either skills list. A two-button switch sets checker: technical (1) shows
     * the percentage seek bar, management (0) hides it. Add requires a name; a technical entry
     * also stores the seek bar progress as a string, a management entry stores the name only.
     */
    private void showAddItemDialogskills(Context c){
        final Dialog dialog = new Dialog(c,R.style.CustomDialog);
        dialog.setContentView(R.layout.addskillspopuplayout);
        final EditText skill_name=dialog.findViewById(R.id.skillname);
        final SeekBar skill_percentage=dialog.findViewById(R.id.skillpercentageseekbar);
        final TextView percentagetext=dialog.findViewById(R.id.percentagetext);
        final ImageButton add = dialog.findViewById(R.id.add);
        final ImageButton cancel = dialog.findViewById(R.id.cancel);
        final RelativeLayout tecnicalskillspopup=dialog.findViewById(R.id.tecnicalskillspopup);
        final RelativeLayout managmentskillspopup=dialog.findViewById(R.id.managmentskillspopup);
        final ImageButton  Technical=dialog.findViewById(R.id.technicalswitch);
        final ImageButton  Managment=dialog.findViewById(R.id.managmnetswitch);
        skill_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if(charSequence.length() == 0){
                    skill_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);}
                else {
                    skill_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Resets the shared static choice to technical each time the dialog opens, matching the
        // highlighted left button below.
        checker=1;
        Technical.setBackgroundResource(R.drawable.skillsswitcherleft);
        Managment.setBackgroundColor(Color.TRANSPARENT);
        // The chosen side gets its drawable background and the other a transparent one, so exactly
        // one side looks selected.
        Technical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skill_percentage.setVisibility(View.VISIBLE);
                percentagetext.setVisibility(View.VISIBLE);
                checker=1;
                Technical.setBackgroundResource(R.drawable.skillsswitcherleft);
                Managment.setBackgroundColor(Color.TRANSPARENT);

            }
        });
        // Hiding the seek bar only changes the view; a management entry never reads its progress.
        Managment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skill_percentage.setVisibility(View.GONE);
                percentagetext.setVisibility(View.GONE);
                checker=0;
                Managment.setBackgroundResource(R.drawable.skillsswitcherright);
                Technical.setBackgroundColor(Color.TRANSPARENT);

            }
        });
        dialog.create();
        dialog.show();


        // The label shows the progress out of 100, so progress 75 gives "75/100". It is only
        // updated on change, so before the first move it shows the layout's own text.
        skill_percentage.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                percentagetext.setText(i+"/"+"100");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
        // With checker fixed to 1 or 0 by the switch, exactly one of the two branches runs for a
        // non-empty name.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!(skill_name.getText().toString().isEmpty())) {
                    if (checker == 1) {
                        String skill = skill_name.getText().toString();
                        // Stored as a string, so progress 75 becomes "75" in the JSON.
                        String skillpercentage = "" + skill_percentage.getProgress();
                        TechniqalSkills techniqalSkills = new TechniqalSkills(skill, skillpercentage);
                        TechniqalSkillsList.add(techniqalSkills);
                        TechniqalSkillsadopter.notifyDataSetChanged();
                        SharedPreferences.Editor editor = personalInfoSharedPreferences.edit();
                        String technicalskillsdata = new Gson().toJson(TechniqalSkillsList);
                        editor.putString(TechniqalskillKey, technicalskillsdata);
                        editor.apply();
                        editor.commit();

                        dialog.dismiss();

                    } else if (checker == 0) {
                        String skill = skill_name.getText().toString();
                        ManagmentSkills mgtskills = new ManagmentSkills(skill);
                        MgtSkillsList.add(mgtskills);
                        MgtSkillsadopter.notifyDataSetChanged();
                        SharedPreferences.Editor editor = personalInfoSharedPreferences.edit();
                        String mgtskillsdata = new Gson().toJson(MgtSkillsList);
                        editor.putString(ManagmentSkillKey, mgtskillsdata);
                        editor.apply();
                        editor.commit();

                        dialog.dismiss();
                    }
                }
                else {
                    Toast.makeText(TemplateCatagory.this, "Please Fill Mandatory Fields", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
    /**
     * Opens the add-interest dialog; the name is the only field and is required. A valid entry is
     * appended to interestsList and saved under InterestsKey.
     */
    private void showAddItemDialoginterest(Context c){
        final Dialog dialog = new Dialog(c,R.style.CustomDialog);
        dialog.setContentView(R.layout.addinterestspopuplayout);
        final EditText InterestName=dialog.findViewById(R.id.interestnamepopup);
        final ImageButton add = dialog.findViewById(R.id.add);
        final ImageButton cancel = dialog.findViewById(R.id.cancel);
        // Loads the banner inside the dialog only when ads are on.
        if (savedValue != 2){
            AdView adView=dialog.findViewById(R.id.adView);
            AdRequest adRequest=new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        InterestName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if(charSequence.length() == 0){
                    InterestName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                }else{
                    InterestName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        dialog.create();
        dialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
        // An empty name shows a toast and keeps the dialog open; otherwise the whole list is saved
        // and the dialog closes.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String interestnamedata=InterestName.getText().toString();
                if (interestnamedata.isEmpty()){
                    Toast.makeText(TemplateCatagory.this, "Flease Fill Mandatory Field", Toast.LENGTH_SHORT).show();
                }
                else {
                    Interests interests = new Interests(interestnamedata);
                    interestsList.add(interests);
                    interestAdopter.notifyDataSetChanged();
                    SharedPreferences.Editor editor = personalInfoSharedPreferences.edit();
                    String intereststringdata = new Gson().toJson(interestsList);
                    editor.putString(InterestsKey, intereststringdata);
                    editor.apply();
                    editor.commit();

                    dialog.dismiss();
                }


            }
        });

    }
    /**
     * Opens the add-language dialog: a required name plus an expertise level picked from a
     * spinner. A valid entry is appended to languagesList and saved under LanguageKey.
     */
    private void showAddItemDialoglanguage(Context c){
        final Dialog dialog = new Dialog(c,R.style.CustomDialog);
        dialog.setContentView(R.layout.addlanguagespopuplayout);
        final EditText LanguageName=dialog.findViewById(R.id.languagesnamepopup);
        final Spinner dropdown = dialog.findViewById(R.id.languageexpertisedropdown);
        // Three fixed levels; the spinner starts on the first, Expert, so a level is always
        // selected and only the name needs checking.
        String[] items = new String[]{"Expert", "Intermediate", "Basic"};
        if (savedValue != 2){
            AdView adView=dialog.findViewById(R.id.adView);
            AdRequest adRequest=new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.dropdown_item, items);
        dropdown.setAdapter(adapter);
        final ImageButton add = dialog.findViewById(R.id.add);
        final ImageButton cancel = dialog.findViewById(R.id.cancel);

        LanguageName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if(charSequence.length() == 0){
                    LanguageName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                }else{
                    LanguageName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        dialog.create();
        dialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String languagenamestring=LanguageName.getText().toString();
                // Returns the string shown in the spinner, which is stored as the expertise.
                String expertiesdropdownstring=dropdown.getSelectedItem().toString();
                if (languagenamestring.isEmpty()){
                    Toast.makeText(TemplateCatagory.this, "Please Fill Mandatory Field", Toast.LENGTH_SHORT).show();
                }
                else {
                    Languages languages=new Languages(languagenamestring,expertiesdropdownstring);
                    languagesList.add(languages);
                    languagesAdopter.notifyDataSetChanged();
                    SharedPreferences.Editor editor = personalInfoSharedPreferences.edit();
                    String languagesdata = new Gson().toJson(languagesList);
                    editor.putString(LanguageKey, languagesdata);
                    editor.apply();
                    editor.commit();

                    dialog.dismiss();
                }
            }
        });

    }
    /**
     * Opens the add-project dialog, with the same Present checkbox and month/year pickers as the
     * experience dialog. A valid entry is appended to projectsList and saved under ProjectsKey.
     */
    private void showAddItemDialogProjects(Context c){
        final Dialog dialog = new Dialog(c,R.style.CustomDialog);
        dialog.setContentView(R.layout.addprojectspopuplayout);
        final EditText Project_name=dialog.findViewById(R.id.projectname);
        final EditText url=dialog.findViewById(R.id.url);
        final EditText From=dialog.findViewById(R.id.from);
        final EditText To=dialog.findViewById(R.id.to);
        final EditText project_Description=dialog.findViewById(R.id.projectdscription);
        final ImageButton add = dialog.findViewById(R.id.add);
        final ImageButton cancel = dialog.findViewById(R.id.cancel);
        ImageButton startdatecalenderbtn = dialog.findViewById(R.id.startdateselectbutton);
        final ImageButton enddatecalenderbtn = dialog.findViewById(R.id.enddateselectionbtn);
        final CheckBox currentprojectcheckbox = dialog.findViewById(R.id.checkenddate);



        Project_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if(charSequence.length() == 0){
                    Project_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);}
                else {
                    Project_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        url.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if(charSequence.length() == 0){
                    url.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);}
                else {
                    url.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        From.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if(charSequence.length() == 0){
                    From.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);}
                else {
                    From.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        To.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if(charSequence.length() == 0){
                    To.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);}
                else {
                    To.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Sets the keyboard's action key on the description field to Next.
        project_Description.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        project_Description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if(charSequence.length() == 0){
                    project_Description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);}
                else {
                    project_Description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        currentprojectcheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    enddatecalenderbtn.setVisibility(View.GONE);
                    To.setText("Present");
                } else {
                    enddatecalenderbtn.setVisibility(View.VISIBLE);
                    To.setText("");
                }
            }
        });
        dialog.create();
        dialog.show();
        startdatecalenderbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                datePickerDialog = new DatePickerDialog(TemplateCatagory.this,
                        android.R.style.Theme_Holo_Dialog,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                From.setText("" + (monthOfYear + 1) + "/" + year);

                            }
                        }, year, month, day);
                datePickerDialog.show();
            }
        });
        enddatecalenderbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                datePickerDialog = new DatePickerDialog(TemplateCatagory.this,
                        android.R.style.Theme_Holo_Dialog,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                To.setText("" + (monthOfYear + 1) + "/" + year);

                            }
                        }, year, month, day);
                datePickerDialog.show();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
        // Reads all five fields at the moment of the tap, including a Present written by the
        // checkbox.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String projectname = Project_name.getText().toString();
                String projectdescription = project_Description.getText().toString();
                String startdate = From.getText().toString();
                String enddate = To.getText().toString();
                String urlstring = url.getText().toString();
                // Name, start and end are required; the description and URL may be empty.
                if (!projectname.isEmpty() && !startdate.isEmpty() && !startdate.isEmpty() && !enddate.isEmpty()) {


                    Projects project = new Projects(projectname, projectdescription, startdate, enddate, urlstring);
                    projectsList.add(project);
                    projectsAdopter.notifyDataSetChanged();
                    SharedPreferences.Editor editor = personalInfoSharedPreferences.edit();
                    String savedata = new Gson().toJson(projectsList);
                    editor.putString(ProjectsKey, savedata);
                    editor.apply();
                    editor.commit();

                    dialog.dismiss();
                } else {
                    Toast.makeText(TemplateCatagory.this, "Please Fill All Mandatory Fields", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Opens the add-achievement dialog with a single month/year date field. Title, organization
     * and date are required; the description may be empty. A valid entry is appended to
     * achievemntsList and saved under AchiKey.
     */
    private void showAddItemDialogAchi(Context c){
        final Dialog dialog = new Dialog(c,R.style.CustomDialog);
        dialog.setContentView(R.layout.addachipopuplayout);
        final EditText Achi_title=dialog.findViewById(R.id.achiname);
        final EditText OrganizationName=dialog.findViewById(R.id.achiorginizationname);
        // The date field reuses the id from used as the start date in other dialogs.
        final EditText AchievedDate=dialog.findViewById(R.id.from);
        final EditText Achi_Desc=dialog.findViewById(R.id.Achidescription);
        final ImageButton add = dialog.findViewById(R.id.add);
        final ImageButton cancel = dialog.findViewById(R.id.cancel);
        ImageButton startdatecalenderbtn = dialog.findViewById(R.id.startdateselectbutton);

        Achi_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if(charSequence.length() == 0){
                    Achi_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);}
                else {
                    Achi_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        OrganizationName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if(charSequence.length() == 0){
                    OrganizationName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);}
                else {
                    OrganizationName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        AchievedDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if(charSequence.length() == 0){
                    AchievedDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);}
                else {
                    AchievedDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        Achi_Desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if(charSequence.length() == 0){
                    Achi_Desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);}
                else {
                    Achi_Desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        dialog.create();
        dialog.show();
        startdatecalenderbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                datePickerDialog = new DatePickerDialog(TemplateCatagory.this,
                        android.R.style.Theme_Holo_Dialog,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Month and year only, month index 0 giving "1/" followed by the
                                // year.
                                AchievedDate.setText("" + (monthOfYear + 1) + "/" + year);

                            }
                        }, year, month, day);
                datePickerDialog.show();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String achititle = Achi_title.getText().toString();
                String orginizationname = OrganizationName.getText().toString();
                String achieveddate = AchievedDate.getText().toString();
                String achidescriptiom = Achi_Desc.getText().toString();
                if (!achititle.isEmpty() && !orginizationname.isEmpty() && !achieveddate.isEmpty() ) {


                    // Arguments follow the constructor's order (title, date, organization,
                    // description), not the order of the fields in the dialog.
                    Achievemnts achievemnt = new Achievemnts(achititle, achieveddate, orginizationname, achidescriptiom);
                    achievemntsList.add(achievemnt);
                    Achi_Adopter.notifyDataSetChanged();
                    SharedPreferences.Editor editor = personalInfoSharedPreferences.edit();
                    String savedata = new Gson().toJson(achievemntsList);
                    editor.putString(AchiKey, savedata);
                    editor.apply();
                    editor.commit();

                    dialog.dismiss();
                } else {
                    Toast.makeText(TemplateCatagory.this, "Please Fill All Mandatory Fields", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Opens the add-reference dialog; only the name is required and the other four fields may be
     * empty. A valid entry is appended to referanceList and saved under RefKey.
     */
    private void showAddItemDialogRef(Context c){
        final Dialog dialog = new Dialog(c,R.style.CustomDialog);
        dialog.setContentView(R.layout.addrefpopuplayout);
        final EditText ref_name=dialog.findViewById(R.id.refname);
        final EditText ref_designation=dialog.findViewById(R.id.designation);
        final EditText ref_phone=dialog.findViewById(R.id.phoneppopup);
        final EditText ref_email=dialog.findViewById(R.id.emailpopup);
        final EditText ref_organization=dialog.findViewById(R.id.organisationpopup);
        final ImageButton add = dialog.findViewById(R.id.add);
        final ImageButton cancel = dialog.findViewById(R.id.cancel);

        ref_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if(charSequence.length() == 0){
                    ref_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);}
                else {
                    ref_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ref_designation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if(charSequence.length() == 0){
                    ref_designation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);}
                else {
                    ref_designation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ref_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if(charSequence.length() == 0){
                    ref_phone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);}
                else {
                    ref_phone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ref_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if(charSequence.length() == 0){
                    ref_email.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);}
                else {
                    ref_email.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ref_organization.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if(charSequence.length() == 0){
                    ref_organization.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);}
                else {
                    ref_organization.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        dialog.create();
        dialog.show();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String refname = ref_name.getText().toString();
                String refdesignation = ref_designation.getText().toString();
                String refphone = ref_phone.getText().toString();
                String refemail = ref_email.getText().toString();
                String reforganization = ref_organization.getText().toString();

                // Only the name is checked; empty designation, phone, email or organization are
                // stored as empty strings.
                if (refname.isEmpty()) {
                    Toast.makeText(TemplateCatagory.this, "Please Fill Mandatory Fields", Toast.LENGTH_SHORT).show();
                } else {


                    Referance referance = new Referance(refname, refdesignation, refphone, refemail, reforganization);
                    referanceList.add(referance);
                    Ref_Adopter.notifyDataSetChanged();
                    SharedPreferences.Editor editor = personalInfoSharedPreferences.edit();
                    String savedata = new Gson().toJson(referanceList);
                    editor.putString(RefKey, savedata);
                    editor.apply();
                    editor.commit();

                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * Offers an interstitial when ads are on, then finishes through the default back handling. The
     * back button in the layout also ends up here.
     */
    @Override
    public void onBackPressed() {
        if (savedValue != 2) {

            if (mInterstitialAd != null) {
                mInterstitialAd.show(TemplateCatagory.this);
                InitTemplatewAds();

            } else {
                InitTemplatewAds();

            }
        }
        super.onBackPressed();
    }

    /**
     * Asks the system for any openable image through a chooser; the choice comes back to
     * onActivityResult with PICK_IMAGE.
     */
    public void pickImage() {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE);
    }



    /**
     * Two-step flow. A picked image (PICK_IMAGE) is sent to the crop activity at a 1:1 ratio; the
     * crop result returns here with CropImage's request code, and a successful crop is shown,
     * saved as the store name plus .jpg, and its path stored under ProfilePictureKey. Any
     * exception, such as a missing result Intent, is logged and the remaining steps are skipped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (resultCode == RESULT_OK && requestCode == PICK_IMAGE) {
                //data.getData return the content URI for the selected Image
                CropImage.activity(data.getData())
                        .setAspectRatio(1, 1)
                        .start(this);
            }
            // A separate check rather than an else, since the same method receives both the
            // chooser result and the later crop result.
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();
                    Bitmap bitmap= MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                    Profilepicture.setImageBitmap(bitmap);
                    // The file name is the store name plus .jpg, so each profile store keeps its
                    // own picture file and a new crop replaces the previous one.
                    createDirectoryAndSaveFile(bitmap,MainPage.PersonalInfoSharedPreferancekey+".jpg");
                    // createDirectoryAndSaveFile has just put the JPEG's File into directory[0],
                    // so this is the saved picture's path.
                    profilepictirepath=directory[0].getPath();
                    displayprofilepicture.setImageBitmap(bitmap);
                    editor=personalInfoSharedPreferences.edit();
                    editor.putString(ProfilePictureKey, directory[0].getPath());
                    editor.apply();
                    editor.commit();
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Exception error = result.getError();
                }
            }
        } catch (Exception e) {
            Log.e("FileSelectorActivity", "File select error", e);
        }
    }
    /**
     * Writes the bitmap as a JPEG at quality 100 to fileName in the ResumeMaker folder and leaves
     * that path in directory[0], replacing whatever is already at that path. Write errors are
     * printed and not passed to the caller.
     */
    private void createDirectoryAndSaveFile(Bitmap imageToSave, String fileName) {
        // Element 0 of getExternalFilesDirs is the primary external storage entry of the app's
        // Downloads/ResumeMaker folder.
        directory[0] = new File(ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DOWNLOADS+"/ResumeMaker/")[0], fileName);
        // mkdirs on the full file path creates any missing parent folders and also an empty folder
        // with the file's own name; the delete below removes that folder, or an older JPEG, so the
        // stream can create a fresh file.
        if (!directory[0].exists()) {

            File wallpaperDirectory = new File(String.valueOf(directory[0]));
            wallpaperDirectory.mkdirs();
        }
        // Asks the media scanner to index the file's path.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(directory[0])));

        if (directory[0].exists ()) directory[0].delete ();

        try {
            FileOutputStream out = new FileOutputStream(directory[0]);
            // Quality 100 is the highest JPEG setting, which keeps the most detail at the largest
            // file size.
            imageToSave.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reloads the personal fields and the objective from the store when the screen loses focus.
     * Since the watchers save every change, these are the values last typed; setText fires the
     * watchers again, which rewrite the same values.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Fullname.setText(personalInfoSharedPreferences.getString(FullNameKey, ""));
        FatherName.setText(personalInfoSharedPreferences.getString(FatherNameKey, ""));
        DOB.setText(personalInfoSharedPreferences.getString(DOBKey, ""));
        Address.setText(personalInfoSharedPreferences.getString(AddressKey, ""));
        Nationality.setText(personalInfoSharedPreferences.getString(NationalityKey, ""));
        NIC.setText(personalInfoSharedPreferences.getString(NICKey, ""));
        MaritalStatus.setText(personalInfoSharedPreferences.getString(MaritalstatusKey, ""));
        Religion.setText(personalInfoSharedPreferences.getString(ReligionKey, ""));
        Phone.setText(personalInfoSharedPreferences.getString(PhoneKey, ""));
        Email.setText(personalInfoSharedPreferences.getString(EmailKey, ""));
        Website.setText(personalInfoSharedPreferences.getString(WebsiteKey, ""));
        String objectives=personalInfoSharedPreferences.getString(ObjectiveKey,"");
        careerobjectiveedittext.setText(personalInfoSharedPreferences.getString(ObjectiveKey,""));

    }

    /**
     * Writes a complete sample resume into the form, the lists and the store, so a new default
     * profile opens with every section filled.
     */
    public void populateSampleData() {
        // Sample content is written only for the store named "PersonalPref", and only while that
        // store has no full name and no saved experience list. After one run the experience list
        // is saved, so later launches keep whatever the user has edited.
        if(MainPage.PersonalInfoSharedPreferancekey.equals("PersonalPref")) {
            // The static editor is reassigned here, so the watchers fired by the setText calls
            // below write through it too.
            editor = personalInfoSharedPreferences.edit();
            String name = personalInfoSharedPreferences.getString(FullNameKey, "");
            if (name.isEmpty() && !personalInfoSharedPreferences.contains(ExperienceKey)) {
                // Each setText fires that field's save watcher; the explicit puts that follow
                // store the same text again.
                Fullname.setText("John Doe");
                FatherName.setText("Doe Jane");
                DOB.setText("5/12/1984");
                Address.setText("123 Main St Anytown, USA");
                Nationality.setText("United States");
                NIC.setText("000000000");
                MaritalStatus.setText("Single");
                Religion.setText("Protestant");
                Phone.setText("000-000-0000");
                Email.setText("yourmail@mail.example");
                Website.setText("www.yourwebsite.example");

                editor.putString(FullNameKey, Fullname.getText().toString());
                editor.apply();
                editor.commit();
                editor.putString(FatherNameKey, FatherName.getText().toString());
                editor.apply();
                editor.commit();
                editor.putString(DOBKey, DOB.getText().toString());
                editor.apply();
                editor.commit();
                editor.putString(AddressKey, Address.getText().toString());
                editor.apply();
                editor.commit();
                editor.putString(NationalityKey, Nationality.getText().toString());
                editor.apply();
                editor.commit();
                editor.putString(NICKey, NIC.getText().toString());
                editor.apply();
                editor.commit();
                editor.putString(MaritalstatusKey, MaritalStatus.getText().toString());
                editor.apply();
                editor.commit();
                editor.putString(ReligionKey, Religion.getText().toString());
                editor.apply();
                editor.commit();
                editor.putString(PhoneKey, Phone.getText().toString());
                editor.apply();
                editor.commit();
                editor.putString(EmailKey, Email.getText().toString());
                editor.apply();
                editor.commit();
                editor.putString(WebsiteKey, Website.getText().toString());
                editor.apply();
                editor.commit();
                // The default profile drawable is saved as this store's JPEG and its path stored,
                // just as a cropped picture would be.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_profile);
                Profilepicture.setImageBitmap(bitmap);
                createDirectoryAndSaveFile(bitmap,MainPage.PersonalInfoSharedPreferancekey+".jpg");
                profilepictirepath=directory[0].getPath();
                displayprofilepicture.setImageBitmap(bitmap);
                editor=personalInfoSharedPreferences.edit();
                editor.putString(ProfilePictureKey, directory[0].getPath());
                editor.apply();
                editor.commit();
                // Each list is cleared first, so the samples replace whatever the setup methods
                // loaded; then the adapter is notified and the list saved under its key.
                ExperienceList.clear();
                Experience exp1 = new Experience("Company 1", "Designation 1", "2/2016", "2/2016", "This is the Description panel for the job description and to write your responsibilities in respective orginization");
                ExperienceList.add(exp1);

                Experience exp2 = new Experience("Company 2", "Designation 2", "2/2016", "2/2016", "This is the Description panel for the job description and to write your responsibilities in respective orginization");
                ExperienceList.add(exp2);

                Experience exp3 = new Experience("Company 3", "Designation 3", "2/2016", "2/2016", "This is the Description panel for the job description and to write your responsibilities in respective orginization");
                ExperienceList.add(exp3);
                Experienceadopter.notifyDataSetChanged();
                String data = new Gson().toJson(ExperienceList);
                editor.putString(ExperienceKey, data);
                editor.apply();
                editor.commit();
                TechniqalSkillsList.clear();
                TechniqalSkills skill1 = new TechniqalSkills("Technical Skill 1", "90");
                TechniqalSkillsList.add(skill1);
                TechniqalSkills skill2 = new TechniqalSkills("Technical Skill 2", "90");
                TechniqalSkillsList.add(skill2);
                TechniqalSkills skill3 = new TechniqalSkills("Technical Skill 3", "90");
                TechniqalSkillsList.add(skill3);
                TechniqalSkills skill4 = new TechniqalSkills("Technical Skill 4", "90");
                TechniqalSkillsList.add(skill4);
                TechniqalSkillsadopter.notifyDataSetChanged();
                String technicalskilldata = new Gson().toJson(TechniqalSkillsList);
                editor.putString(TechniqalskillKey, technicalskilldata);
                editor.apply();
                editor.commit();
                MgtSkillsList.clear();
                ManagmentSkills mgt1 = new ManagmentSkills("Management Skill 1");
                MgtSkillsList.add(mgt1);
                ManagmentSkills mgt2 = new ManagmentSkills("Management Skill 2");
                MgtSkillsList.add(mgt2);
                ManagmentSkills mgt3 = new ManagmentSkills("Management Skill 3");
                MgtSkillsList.add(mgt3);
                ManagmentSkills mgt4 = new ManagmentSkills("Management Skill 4");
                MgtSkillsList.add(mgt4);
                MgtSkillsadopter.notifyDataSetChanged();
                String mgtskilldata = new Gson().toJson(MgtSkillsList);
                editor.putString(ManagmentSkillKey, mgtskilldata);
                editor.apply();
                editor.commit();
                // setText fires the objective watcher, which saves the text before the explicit
                // put below stores it again.
                String objective = "Highly motivated individual and a certified digital marketer with strong SEO and SEM skills, attention to detail, and a solid online marketing background looking to obtain a position of SEO Specialist with XYZ company.";
                careerobjectiveedittext.setText(objective);
                editor.putString(ObjectiveKey, careerobjectiveedittext.getText().toString());
                editor.apply();
                editor.commit();
                qualificationList.clear();
                Qualification qualification1 = new Qualification("Degree 1","Institute 1","2/2016","2/2028");
                qualificationList.add(qualification1);
                Qualification qualification2 = new Qualification("Degree 2","Institute 2","2/2016","2/2028");
                qualificationList.add(qualification2);
                Qualification qualification3 = new Qualification("Degree 3","Institute 3","2/2016","2/2028");
                qualificationList.add(qualification3);
                qualificationAdopter.notifyDataSetChanged();
                String qualifications = new Gson().toJson(qualificationList);
                editor.putString(QualificationKey, qualifications);
                editor.apply();
                editor.commit();
                interestsList.clear();
                Interests interest1=new Interests("Interest 1");
                interestsList.add(interest1);
                Interests interest2=new Interests("Interest 2");
                interestsList.add(interest2);
                Interests interest3=new Interests("Interest 3");
                interestsList.add(interest3);
                Interests interest4=new Interests("Interest 4");
                interestsList.add(interest4);
                interestAdopter.notifyDataSetChanged();
                String interestdata = new Gson().toJson(interestsList);
                editor.putString(InterestsKey, interestdata);
                editor.apply();
                editor.commit();
                languagesList.clear();

                Languages language1=new Languages("Language 1","Expert");
                languagesList.add(language1);
                Languages language2=new Languages("Language 2","Expert");
                languagesList.add(language2);
                Languages language3=new Languages("Language 3","Expert");
                languagesList.add(language3);
                Languages language4=new Languages("Language 4","Expert");
                languagesList.add(language4);
                languagesAdopter.notifyDataSetChanged();
                String languagesdata = new Gson().toJson(languagesList);
                editor.putString(LanguageKey, languagesdata);
                editor.apply();
                editor.commit();
                achievemntsList.clear();
                Achievemnts achievemnt1=new Achievemnts("Achievement Title 1","2/2016","Organization 1","Description of you achievement and other information about respective Achievement");
                achievemntsList.add(achievemnt1);
                Achievemnts achievemnt2=new Achievemnts("Achievement Title 2","2/2016","Organization 2","Description of you achievement and other information about respective Achievement");
                achievemntsList.add(achievemnt2);
                Achievemnts achievemnt3=new Achievemnts("Achievement Title 3","2/2016","Organization 3","Description of you achievement and other information about respective Achievement");
                achievemntsList.add(achievemnt3);

                Achi_Adopter.notifyDataSetChanged();
                String achievemnts = new Gson().toJson(achievemntsList);
                editor.putString(AchiKey, achievemnts);
                editor.apply();
                editor.commit();
                projectsList.clear();
                Projects project1=new Projects("Project 1","Description of the respective Project and its technologies,methods and uses","2/2016","2/2018","www.project.example");
                projectsList.add(project1);
                Projects project2=new Projects("Project 2","Description of the respective Project and its technologies,methods and uses","2/2016","2/2018","www.project.example");
                projectsList.add(project2);
                Projects project3=new Projects("Project 3","Description of the respective Project and its technologies,methods and uses","2/2016","2/2018","www.project.example");
                projectsList.add(project3);
                projectsAdopter.notifyDataSetChanged();
                String projects = new Gson().toJson(projectsList);
                editor.putString(ProjectsKey, projects);
                editor.apply();
                editor.commit();
                referanceList.clear();
                Referance ref1=new Referance("Referer Name 1","Referer Designation","+920000000000","refereremail@mail.example","Organization Name");
                referanceList.add(ref1);
                Referance ref2=new Referance("Referer Name 2","Referer Designation","+920000000000","refereremail@mail.example","Organization Name");
                referanceList.add(ref2);
                Ref_Adopter.notifyDataSetChanged();
                String references = new Gson().toJson(referanceList);
                editor.putString(RefKey, references);
                editor.apply();
                editor.commit();

            }
        }
    }

    public String getURLForResource (int resourceId) {
        return Uri.parse("android.resource://"+ R.class.getPackage().getName() +"/" +resourceId).toString();
    }
    /**
     * Builds a plain ad request for the banner created in onCreate.
     */
    private void loadBanner(AdView banner) {

        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad size has to be set before loadAd; it comes from getAdSize.
        banner.setAdSize(getAdSize());

        banner.loadAd(adRequest);
    }

    /**
     * Converts the screen width from pixels to dp for an anchored adaptive banner in the current
     * orientation: 1080 px at density 3.0 gives 360 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates, so 1080 px at density 2.75 gives 392.7 and then 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
    }
    /**
     * Starts loading an interstitial with the ad unit id from the string resources. On success the
     * callback stores the ad; on failure it leaves the field null, so show sites simply skip
     * showing until a later load succeeds.
     */
    private void InitTemplatewAds() {

        // A shown ad cannot be shown again, so the field stays empty until this load finishes.
        mInterstitialAd = null;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstial_id_webiew), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                mInterstitialAd = interstitialAd;

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                mInterstitialAd = null;
            }
        });
    }

    /**
     * mAdView exists only when ads are on, hence the null check; destroying it releases the banner
     * before the activity itself is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

}
