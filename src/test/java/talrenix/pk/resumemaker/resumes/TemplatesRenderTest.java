/*
 * Opens every resume template activity on Robolectric and checks the HTML that its WebView was
 * given. storeFullProfile writes one entry for each section into the personal-info preferences and
 * renames the section titles in "textchangeprefs". SECTIONS pairs each section with the text that
 * must appear for it. LEAVES_OUT, keyed by a template's simple class name, lists the sections to
 * skip, and with a "t:" prefix the titles to skip. The tests cover a full profile, an address-only
 * profile, no references, HTML escaping, balanced div tags in two templates, and an empty profile.
 * ResumePdfTest reuses storeFullProfile and its data.
 */
package talrenix.pk.resumemaker.resumes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

@RunWith(RobolectricTestRunner.class)
public class TemplatesRenderTest {
    /**
     * Each class must be an Activity with a WebView whose id is webView; asSubclass throws
     * ClassCastException for any other class. LEAVES_OUT is matched by simple name, so
     * passion_multipage has no entry and must print every section, while passion skips its own.
     */
    static final Class<?>[] TEMPLATES = {
            ResumeOne.class, ResumeTwo.class, ResumeFour.class,
            talrenix.pk.resumemaker.resumes.withoutProfilePic.BasicOne.class,
            talrenix.pk.resumemaker.resumes.withoutProfilePic.BasicTwo.class,
            talrenix.pk.resumemaker.resumes.withoutProfilePic.BasicFour.class,
            talrenix.pk.resumemaker.resumes.withoutProfilePic.BasicMinionPro.class,
            talrenix.pk.resumemaker.resumes.Black.BasicOneBlack.class,
            talrenix.pk.resumemaker.resumes.Black.BasicTwoBlack.class,
            talrenix.pk.resumemaker.resumes.Black.BasicFourBlack.class,
            talrenix.pk.resumemaker.resumes.Black.ProfessionalOneBlack.class,
            talrenix.pk.resumemaker.resumes.Black.ProfessionalTwoBlack.class,
            talrenix.pk.resumemaker.resumes.Black.ProfessionalFourBlack.class,
            talrenix.pk.resumemaker.resumes.Green.BasicOneGreen.class,
            talrenix.pk.resumemaker.resumes.Green.BasicTwoGreen.class,
            talrenix.pk.resumemaker.resumes.Green.BasicFourGreen.class,
            talrenix.pk.resumemaker.resumes.Green.ProfessionalOneGreen.class,
            talrenix.pk.resumemaker.resumes.Green.ProfessionalTwoGreen.class,
            talrenix.pk.resumemaker.resumes.Green.ProfessionalFourGreen.class,
            talrenix.pk.resumemaker.resumes.Orange.BasicTwoOrange.class,
            talrenix.pk.resumemaker.resumes.Orange.BasicFourOrange.class,
            talrenix.pk.resumemaker.resumes.Orange.ProfessionalTwoOrange.class,
            talrenix.pk.resumemaker.resumes.Orange.ProfessionalFourOrange.class,
            talrenix.pk.resumemaker.resumes.ResumesBlue.BasicOneBlue.class,
            talrenix.pk.resumemaker.resumes.ResumesBlue.ProfessionalOneBlue.class,
            talrenix.pk.resumemaker.resumes.USTemplate.USTemplateResume.class,
            talrenix.pk.resumemaker.resumes.PenguenOnePage.PenguenOnePage.class,
            talrenix.pk.resumemaker.resumes.ProfessionalSinglePage.ProfessionalSinglePageOne.class,
            talrenix.pk.resumemaker.resumes.BlackCat.BlackCat.class,
            talrenix.pk.resumemaker.resumes.CronicalBlue.CronicalBlue.class,
            talrenix.pk.resumemaker.resumes.InfographicsResumes.FunckyInfograpics.class,
            talrenix.pk.resumemaker.resumes.Inky.Inky.class,
            talrenix.pk.resumemaker.resumes.Jobify.jobify.class,
            talrenix.pk.resumemaker.resumes.gracefulltwo.gracefultwo.class,
            talrenix.pk.resumemaker.resumes.Passion.passion_multipage.class,
            talrenix.pk.resumemaker.resumes.ProfessionalSideInfoResume.ProfessionalSideInfoResume.class,
            talrenix.pk.resumemaker.resumes.gracefulResume.gracefulOne.class,
            talrenix.pk.resumemaker.resumes.cornova.cornovaMultiPage.class,
            talrenix.pk.resumemaker.resumes.magazinelook.magazine_look.class,
            talrenix.pk.resumemaker.resumes.grovee.grovee.class,
            talrenix.pk.resumemaker.resumes.Passion.passion.class,
            talrenix.pk.resumemaker.resumes.Crystal.crystal.class,
            talrenix.pk.resumemaker.resumes.ElegantCardView.ElegantCardView.class,
    };

    /**
     * setupActivity runs the template to resumed, where it reads the stored profile and loads its
     * page; the shadow returns the last loadDataWithBaseURL call, with its HTML and base URL.
     */
    static ShadowWebView.LoadDataWithBaseURL page(Class<?> template) {
        Activity activity = Robolectric.setupActivity(template.asSubclass(Activity.class));
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadDataWithBaseURL();
    }

    static String html(Class<?> template) {
        return page(template).data;
    }

    /** Stores a profile with one entry in every section, as the CV editor does, and renames the section titles. */
    public static void storeFullProfile() {
        // The application's preferences are the ones the template activities read, so writes here
        // reach them.
        Context context = RuntimeEnvironment.getApplication();
        // Each list is stored as a Gson JSON array of one item, so every section has exactly one
        // entry to look for; the technical skill's "75" is the percentage that the skill-bar check
        // uses.
        Gson gson = new Gson();
        context.getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, Context.MODE_PRIVATE).edit()
                .putString("nameKey", "Zelda Quill").putString("fatherKey", "Fa-Quill").putString("dobKey", "01/02/1990")
                .putString("addressKey", "Addr-Street").putString("nationalityKey", "Nat-Land").putString("nicKey", "Nic-123")
                .putString("maritalstatusKey", "Single").putString("religionKey", "Rel-None").putString("phoneKey", "555-0101")
                .putString("emailKey", "zelda@example.com").putString("websiteKey", "zelda.example.com")
                .putString("objectiveKey", "Obj-Text")
                .putString("experienceKey", gson.toJson(Arrays.asList(new Experience("Exp-Company", "Exp-Designation", "2019", "2021", "Exp-Desc"))))
                .putString("ManagmentSkillKey", gson.toJson(Arrays.asList(new ManagmentSkills("Mgt-Skill"))))
                .putString("technicalskillKey", gson.toJson(Arrays.asList(new TechniqalSkills("Tech-Skill", "75"))))
                .putString("qualificationKey", gson.toJson(Arrays.asList(new Qualification("Qual-Degree", "Qual-Institute", "2010", "2014"))))
                .putString("interestKey", gson.toJson(Arrays.asList(new Interests("Int-Chess"))))
                .putString("ProjectsKey", gson.toJson(Arrays.asList(new Projects("Proj-Name", "Proj-Desc", "2020", "2021", "proj.example.com"))))
                .putString("AchiKey", gson.toJson(Arrays.asList(new Achievemnts("Achi-Title", "2018", "Achi-Org", "Achi-Desc"))))
                .putString("LanguageKey", gson.toJson(Arrays.asList(new Languages("Lang-Urdu", "Expert"))))
                .putString("RefKey", gson.toJson(Arrays.asList(new Referance("Ref-Name", "Ref-Designation", "555-0202", "ref@example.com", "Ref-Org"))))
                .commit();
        // Each renamable title is stored under key + "changetextPref"; for example,
        // "experiencechangetextPref" holds "T-experience".
        SharedPreferences.Editor titles = context.getSharedPreferences("textchangeprefs", Context.MODE_PRIVATE).edit();
        for (String key : KEYS) {
            titles.putString(key + "changetextPref", "T-" + key);
        }
        titles.commit();
        // The flag is static, so it is set here and not left from whatever ran before.
        TemplateCatagory.demand = false;
    }

    /** Section: the key of its renamable title (none for the skills and languages) and the item stored for it. */
    static final String[][] SECTIONS = {{"objectives", "Obj-Text"}, {"qualification", "Qual-Degree"}, {"interests", "Int-Chess"},
            {"projects", "Proj-Name"}, {"personal", "Addr-Street"}, {"experience", "Exp-Company"}, {"reference", "Ref-Name"},
            {"achi", "Achi-Title"}, {"tech", "Tech-Skill"}, {"mgt", "Mgt-Skill"}, {"lang", "Lang-Urdu"}};
    /**
     * The sections with a renamable title; titles are checked only for these, so tech, mgt and
     * lang are checked by their item alone.
     */
    static final String[] KEYS = {"objectives", "qualification", "interests", "projects", "personal", "experience", "reference", "achi"};
    /** The sections a template leaves out by design; "t:" marks one it prints under a fixed heading. */
    static final Map<String, String> LEAVES_OUT = new HashMap<>();
    static {
        // For example, "experience" is absent but "t:experience" is present, so Exp-Company must
        // appear and T-experience is not required.
        LEAVES_OUT.put("USTemplateResume", "achi interests lang projects reference t:experience t:objectives t:personal t:qualification");
        LEAVES_OUT.put("PenguenOnePage", "achi mgt projects reference t:objectives t:personal");
        LEAVES_OUT.put("BlackCat", "achi mgt projects reference t:personal");
        LEAVES_OUT.put("FunckyInfograpics", "mgt reference t:objectives t:personal");
        LEAVES_OUT.put("Inky", "achi interests lang projects reference t:personal");
        LEAVES_OUT.put("jobify", "achi interests lang projects reference t:personal");
        LEAVES_OUT.put("gracefultwo", "achi experience lang mgt projects qualification reference tech t:personal");
        LEAVES_OUT.put("ProfessionalSideInfoResume", "t:personal");
        LEAVES_OUT.put("gracefulOne", "mgt projects reference");
        LEAVES_OUT.put("cornovaMultiPage", "lang t:objectives t:personal");
        LEAVES_OUT.put("grovee", "objectives projects reference");
        LEAVES_OUT.put("passion", "achi interests lang projects reference t:personal");
        LEAVES_OUT.put("crystal", "achi personal projects reference t:objectives");
        LEAVES_OUT.put("ElegantCardView", "achi projects reference t:interests t:personal");
    }

    @Test
    public void everyTemplatePrintsTheProfileUnderItsRenamedTitles() {
        storeFullProfile();
        for (Class<?> template : TEMPLATES) {
            // The page is lowercased once, so every expected value and title below is lowercased
            // too; "T-objectives" is looked for as "t-objectives".
            String html = html(template).toLowerCase();
            String name = template.getSimpleName();
            // A template with no entry gets "" split into [""], which matches no section, so all
            // sections and titles are checked for it.
            List<String> leftOut = Arrays.asList(LEAVES_OUT.getOrDefault(name, "").split(" "));
            assertTrue(name, html.contains("zelda quill"));
            // A skill's bar is as wide as its percentage, and its label shows the percentage.
            assertFalse(name + " skill bar", html.contains("width:75;") || html.contains("tech-skill%"));
            for (String[] section : SECTIONS) {
                if (leftOut.contains(section[0])) continue;
                assertTrue(name + " " + section[1], html.contains(section[1].toLowerCase()));
                // A title is required only for a renamable section that the template does not mark
                // with "t:".
                if (Arrays.asList(KEYS).contains(section[0]) && !leftOut.contains("t:" + section[0]))
                    assertTrue(name + " title " + section[0], html.contains(("T-" + section[0]).toLowerCase()));
            }
        }
    }

    @Test
    public void everyTemplatePrintsAnAddressSavedWithoutTheOtherPersonalDetails() {
        // Only the name and address are stored, since each Robolectric test starts with empty
        // preferences, so the other personal fields are missing.
        RuntimeEnvironment.getApplication().getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, Context.MODE_PRIVATE).edit()
                .putString("nameKey", "Zelda Quill").putString("addressKey", "Addr-Street").commit();
        for (Class<?> template : TEMPLATES) {
            // Only "personal" excuses a template here; a "t:personal" entry does not match it, so
            // those templates must still print the address.
            if (Arrays.asList(LEAVES_OUT.getOrDefault(template.getSimpleName(), "").split(" ")).contains("personal")) continue;
            assertTrue(template.getSimpleName(), html(template).contains("Addr-Street"));
        }
    }

    @Test
    public void noTemplateShowsAReferencesHeadingWhenNoneAreSaved() {
        storeFullProfile();
        // RefKey is removed after the full profile is stored, so only the references are missing
        // while their renamed title still exists.
        RuntimeEnvironment.getApplication().getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, Context.MODE_PRIVATE).edit()
                .remove("RefKey").commit();
        for (Class<?> template : TEMPLATES) {
            assertFalse(template.getSimpleName(), html(template).contains("T-reference"));
        }
    }

    @Test
    public void everyTemplateShowsAngleBracketsAndAmpersandsAsTyped() {
        storeFullProfile();
        RuntimeEnvironment.getApplication().getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, Context.MODE_PRIVATE).edit()
                .putString("objectiveKey", "A role at <Company Name> & more").commit();
        for (Class<?> template : TEMPLATES) {
            // Templates that leave out objectives (grovee) are skipped; those with "t:objectives"
            // are still checked because the text appears under a fixed heading.
            if (Arrays.asList(LEAVES_OUT.getOrDefault(template.getSimpleName(), "").split(" ")).contains("objectives")) continue;
            assertTrue(template.getSimpleName(), html(template).toLowerCase().contains("&lt;company name&gt; &amp; more"));
        }
    }

    @Test
    public void inkyAndBlackCatCloseEveryBlockTheyOpenWithoutExperienceOrQualifications() {
        for (String empty : new String[]{"experienceKey", "qualificationKey"}) {
            // The full profile is stored again on each pass, so only the key named in that pass is
            // missing.
            storeFullProfile();
            RuntimeEnvironment.getApplication().getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, Context.MODE_PRIVATE).edit()
                    .remove(empty).commit();
            for (Class<?> template : new Class<?>[]{talrenix.pk.resumemaker.resumes.Inky.Inky.class, talrenix.pk.resumemaker.resumes.BlackCat.BlackCat.class}) {
                String html = html(template);
                // With limit -1, trailing empty pieces are kept, so each split gives its count
                // plus one; equal lengths mean as many "<div" openings as "</div>" closings.
                assertEquals(template.getSimpleName() + " " + empty, html.split("<div", -1).length, html.split("</div>", -1).length);
            }
        }
    }

    @Test
    public void everyTemplateLoadsForAnEmptyProfile() {
        // Nothing is stored first, so each template renders from empty preferences and must still
        // produce a page with a body.
        for (Class<?> template : TEMPLATES) {
            ShadowWebView.LoadDataWithBaseURL page = page(template);
            assertTrue(template.getSimpleName(), page.data.contains("<body"));
            // The WebView lets a page load its local stylesheets and photo only with a file base URL.
            assertTrue(template.getSimpleName(), page.baseUrl.startsWith("file://"));
        }
    }
}
