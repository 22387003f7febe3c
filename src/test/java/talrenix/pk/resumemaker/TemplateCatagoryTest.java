/*
 * Tests the profile editor TemplateCatagory. The selected profile is the static
 * MainPage.PersonalInfoSharedPreferancekey, which names the preferences file the editor reads and
 * writes. open sets it before building the activity, and the @After method restores
 * "PersonalPref". Each section keeps its items as a JSON array under a key from TemplateCatagory.
 * Most tests write through one editor, then open a second editor on the same profile to check what
 * was kept. The statics profilepictirepath and demand are read directly after the editor sets
 * them.
 */
package talrenix.pk.resumemaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import talrenix.pk.resumemaker.Activites.Profile_Activity;
import talrenix.pk.resumemaker.HireCvWriter.HireCVWriter;

@RunWith(RobolectricTestRunner.class)
public class TemplateCatagoryTest {

    /**
     * A static field keeps its value from one test to the next in the same JVM. Without this
     * reset, later activities would start on whichever profile was last opened.
     */
    @After
    public void resetSelectedProfile() {
        MainPage.PersonalInfoSharedPreferancekey = "PersonalPref";
    }

    /**
     * Returns the preferences file named by profile, which is the file the editor uses when that
     * profile is selected.
     */
    static SharedPreferences store(String profile) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(profile, Context.MODE_PRIVATE);
    }

    /**
     * The key is set before the activity is built, so the editor's start-up uses the chosen
     * profile.
     */
    static TemplateCatagory open(String profile) {
        MainPage.PersonalInfoSharedPreferancekey = profile;
        return Robolectric.setupActivity(TemplateCatagory.class);
    }

    /**
     * Forces a measure and layout at 800 by 1200 pixels, so rows get bound and
     * findViewHolderForAdapterPosition can return their holders.
     */
    static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 800, 1200);
        return list;
    }

    /**
     * The position must be a bound row, or the holder is null and the lookup throws.
     */
    static String row(Activity activity, int listId, int position, int fieldId) {
        return ((TextView) list(activity, listId).findViewHolderForAdapterPosition(position).itemView.findViewById(fieldId)).getText().toString();
    }

    /** Opens a section's add popup, taps add with it blank, then fills it (id, text pairs) and taps add again. */
    static void add(Activity activity, int addButton, Object... fields) {
        // The first add tap, with every field blank, must leave the popup showing.
        activity.findViewById(addButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.add).performClick();
        assertTrue("a blank popup is refused", dialog.isShowing());
        // fields alternates an id and a text, so i steps by two. An odd count would fail at
        // fields[i + 1] with an ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) {
            ((TextView) dialog.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
        dialog.findViewById(R.id.add).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void profileOpenedFromTheGridShowsItsOwnData() {
        // Opening the default profile creates its sample picture file, so the static path points
        // to an existing file.
        open("PersonalPref");
        assertTrue(new File(TemplateCatagory.profilepictirepath).exists());
        // Work gets a name and one interest as a JSON array. The profiles list then names two
        // profiles, so row 1 is Work.
        store("Work").edit().putString(TemplateCatagory.FullNameKey, "Work Person")
                .putString(TemplateCatagory.InterestsKey, "[{\"interestname\":\"Chess\"}]").commit();
        RuntimeEnvironment.getApplication().getSharedPreferences(Profile_Activity.ProfilesNamePref, Context.MODE_PRIVATE)
                .edit().putString(Profile_Activity.Profiles, "[{\"Profile_Name\":\"My Profile\"},{\"Profile_Name\":\"Work\"}]").commit();
        Profile_Activity profiles = Robolectric.setupActivity(Profile_Activity.class);
        // Tapping Work's row must start TemplateCatagory.
        list(profiles, R.id.profile_recycler_view).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(profiles).getNextStartedActivity();
        assertEquals(TemplateCatagory.class.getName(), opened.getComponent().getClassName());

        // Built from that intent, the editor shows Work's name, its one interest and no
        // experience.
        TemplateCatagory editor = Robolectric.buildActivity(TemplateCatagory.class, opened).setup().get();
        assertEquals("Work Person", ((EditText) editor.findViewById(R.id.name)).getText().toString());
        assertEquals(1, list(editor, R.id.interestrecyclerview).getAdapter().getItemCount());
        assertEquals(0, list(editor, R.id.experiencerecyclerview).getAdapter().getItemCount());
        // Work has no picture, so the templates get none rather than the default profile's.
        assertNull(TemplateCatagory.profilepictirepath);
    }

    @Test
    public void eachAddPopupStoresItsItemAndTheListShowsItAgain() {
        TemplateCatagory editor = open("Work");
        // The from and to ids are shared by the experience, project and achievement popups. Each
        // lookup goes through its own dialog, so the right field is filled.
        add(editor, R.id.addexperience, R.id.companyname, "Acme", R.id.designation, "Clerk", R.id.from, "1/2020", R.id.to, "2/2021");
        add(editor, R.id.addskills, R.id.skillname, "Java");
        // The management switch moves the popup to management skills, so "Planning" goes only into
        // the management list.
        editor.findViewById(R.id.addskills).performClick();
        Dialog skills = ShadowDialog.getLatestDialog();
        skills.findViewById(R.id.managmnetswitch).performClick();
        ((TextView) skills.findViewById(R.id.skillname)).setText("Planning");
        skills.findViewById(R.id.add).performClick();
        // Reopened without touching the tabs, the popup is on Technical, and its skill goes there with its percentage.
        editor.findViewById(R.id.addskills).performClick();
        skills = ShadowDialog.getLatestDialog();
        ((TextView) skills.findViewById(R.id.skillname)).setText("Gradle");
        ((SeekBar) skills.findViewById(R.id.skillpercentageseekbar)).setProgress(70);
        // The seek bar value of 70 is read back below as the text "70" in the row's percentage
        // field.
        skills.findViewById(R.id.add).performClick();
        add(editor, R.id.addqualification, R.id.Degreename, "BSc", R.id.Institutename, "Uni", R.id.qualificationfrom, "1/2010", R.id.qualificationto, "1/2014");
        add(editor, R.id.addinterest, R.id.interestnamepopup, "Chess");
        add(editor, R.id.addlanguages, R.id.languagesnamepopup, "French");
        add(editor, R.id.addprojects, R.id.projectname, "Site", R.id.from, "1/2019", R.id.to, "1/2020");
        add(editor, R.id.add_achi, R.id.achiname, "Prize", R.id.achiorginizationname, "Club", R.id.from, "5/2018");
        add(editor, R.id.add_ref, R.id.refname, "Ann");

        // A second editor on the same profile rebuilds every list from the stored JSON, so each
        // row checked here proves its item was saved.
        TemplateCatagory again = open("Work");
        assertEquals("Acme", row(again, R.id.experiencerecyclerview, 0, R.id.rowcompanyname));
        assertEquals("Java", row(again, R.id.technicalskillsrecyclerview, 0, R.id.rowtechnicalskill));
        assertEquals("Gradle", row(again, R.id.technicalskillsrecyclerview, 1, R.id.rowtechnicalskill));
        assertEquals("70", row(again, R.id.technicalskillsrecyclerview, 1, R.id.rowskillpercentage));
        assertEquals("Planning", row(again, R.id.mgtskillsrecyclerview, 0, R.id.rowmanagmentskill));
        // Planning is the only management skill, while the technical list holds Java and then
        // Gradle.
        assertEquals(1, list(again, R.id.mgtskillsrecyclerview).getAdapter().getItemCount());
        assertEquals("BSc", row(again, R.id.qualificationrecyclerview, 0, R.id.rowdegreename));
        assertEquals("Chess", row(again, R.id.interestrecyclerview, 0, R.id.rowinterestname));
        // No level was chosen for French, so the row shows the popup's preselected level, Expert.
        assertEquals("Expert", row(again, R.id.languagesrecyclerview, 0, R.id.rowexperties));
        assertEquals("Site", row(again, R.id.projectsrecyclerview, 0, R.id.rowprojectname));
        assertEquals("Prize", row(again, R.id.achi_recyclerview, 0, R.id.rowachititle));
        assertEquals("Ann", row(again, R.id.ref_recyclerview, 0, R.id.rowreferancename));
    }

    @Test
    public void draggingReordersAndTheOrderIsKept() throws Exception {
        // Two languages, French then Urdu, are stored as JSON before the editor opens.
        store("Work").edit().putString(TemplateCatagory.LanguageKey,
                "[{\"language\":\"French\",\"experties\":\"Basic\"},{\"language\":\"Urdu\",\"experties\":\"Expert\"}]").commit();
        TemplateCatagory editor = open("Work");
        RecyclerView languages = list(editor, R.id.languagesrecyclerview);
        // ItemTouchHelper keeps its callback in the private field mCallback. Reflection reaches
        // it, so onMove can be called as a drag would call it, without touch events. The helper
        // itself is the list's decoration at index 0.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(languages.getItemDecorationAt(0))).onMove(languages,
                languages.findViewHolderForAdapterPosition(0), languages.findViewHolderForAdapterPosition(1));

        // Reopening shows Urdu first, so onMove both swapped the rows and stored the new order.
        TemplateCatagory again = open("Work");
        assertEquals("Urdu", row(again, R.id.languagesrecyclerview, 0, R.id.rowlanguage));
        assertEquals("French", row(again, R.id.languagesrecyclerview, 1, R.id.rowlanguage));
    }

    @Test
    public void aSuggestionReplacesTheObjective() {
        // The old objective must be replaced both on screen and in storage.
        store("Work").edit().putString(TemplateCatagory.ObjectiveKey, "Old objective").commit();
        TemplateCatagory editor = open("Work");
        editor.findViewById(R.id.objectives).performClick();
        editor.findViewById(R.id.objectivessuggestionbutton).performClick();
        ListView suggestions = ShadowDialog.getLatestDialog().findViewById(R.id.listviewcareerobjectives);
        // Item 1 is read from the adapter before the click, so the test does not depend on the
        // suggestion texts.
        String picked = (String) suggestions.getAdapter().getItem(1);
        // Runs the list's item click listener as a tap on the second row, at position 1 with id 1.
        suggestions.performItemClick(null, 1, 1);
        assertEquals(picked, ((EditText) editor.findViewById(R.id.careerobjectiveedittext)).getText().toString());
        assertEquals(picked, store("Work").getString(TemplateCatagory.ObjectiveKey, ""));
    }

    /** Lets the content resolver read the file behind a Uri, as the system's would. */
    static void readable(Uri uri, File file) {
        // Each read opens a new FileInputStream. The checked exception is wrapped because the
        // supplier cannot throw it.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    @Test
    public void aPickedPictureComesBackCroppedSquareAndItsPathIsStored() throws Exception {
        // Granting storage permission up front lets the picture tap start the picker directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // The picture is 60 by 30, so its largest square is 30 by 30, which is what the crop must
        // return.
        ImageIO.write(new BufferedImage(60, 30, BufferedImage.TYPE_INT_RGB), "png", picked);
        Uri pickedUri = Uri.parse("content://media/external/images/media/7");
        readable(pickedUri, picked);
        TemplateCatagory editor = open("Work");
        editor.findViewById(R.id.profilepicture).performClick();
        ShadowActivity shadow = shadowOf(editor);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // Returning the picked Uri as the chooser's result makes the editor start the crop screen.
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(pickedUri));

        Intent crop = shadow.getNextStartedActivity();
        // create() alone is enough for the crop activity to set the result read on the next line.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).create().get();
        Intent cropped = shadowOf(cropper).getResultIntent();
        Uri croppedUri = CropImage.getActivityResult(cropped).getUri();
        BufferedImage square = ImageIO.read(new File(croppedUri.getPath()));
        assertEquals(30, square.getWidth());
        assertEquals(30, square.getHeight());
        // The cropped Uri points to a file. Registering it lets the editor read that file through
        // the content resolver.
        readable(croppedUri, new File(croppedUri.getPath()));
        // Handing the crop result back makes the editor save the picture and store its path under
        // ProfilePictureKey for Work.
        shadow.receiveResult(crop, shadowOf(cropper).getResultCode(), cropped);

        String path = store("Work").getString(TemplateCatagory.ProfilePictureKey, "");
        assertEquals(path, TemplateCatagory.profilepictirepath);
        byte[] saved = Files.readAllBytes(new File(path).toPath());
        assertTrue(saved.length > 0);

        // The default profile's sample picture goes to a file of its own.
        open("PersonalPref");
        // The default profile moves the static path to another file and leaves Work's saved bytes
        // unchanged.
        assertNotEquals(path, TemplateCatagory.profilepictirepath);
        assertArrayEquals(saved, Files.readAllBytes(new File(path).toPath()));
    }

    @Test
    public void theDefaultProfileGetsTheSampleData() {
        // On first opening, the default profile is filled with sample data: a name, three
        // experiences, two references, and projects up to "Project 3".
        TemplateCatagory editor = open("PersonalPref");
        assertEquals("John Doe", ((EditText) editor.findViewById(R.id.name)).getText().toString());
        assertEquals(3, list(editor, R.id.experiencerecyclerview).getAdapter().getItemCount());
        assertEquals(2, list(editor, R.id.ref_recyclerview).getAdapter().getItemCount());
        assertTrue(store("PersonalPref").getString(TemplateCatagory.ProjectsKey, "").contains("Project 3"));
        // Once the user has edited it, even with the name cleared, the next opening keeps the edits.
        ((EditText) editor.findViewById(R.id.name)).setText("");
        ((EditText) editor.findViewById(R.id.address)).setText("My Street");
        // Nothing is saved explicitly in between, so the fields must have been stored as they
        // changed, because this editor reads only the preferences.
        editor = open("PersonalPref");
        assertEquals("", ((EditText) editor.findViewById(R.id.name)).getText().toString());
        assertEquals("My Street", ((EditText) editor.findViewById(R.id.address)).getText().toString());
    }

    @Test
    public void aNewEditorOpensPersonalInfoOnTheFormEvenAfterAConfirm() {
        // Confirming personal info switches the section to its display card.
        TemplateCatagory editor = open("PersonalPref");
        editor.findViewById(R.id.personalinfo).performClick();
        editor.findViewById(R.id.personalinfoconfirmbtn).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.personalinfocardviewdisplay).getVisibility());
        // A new editor shows the form card again and not the display card.
        editor = open("PersonalPref");
        editor.findViewById(R.id.personalinfo).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.personalinfocardview).getVisibility());
        assertNotEquals(View.VISIBLE, editor.findViewById(R.id.personalinfocardviewdisplay).getVisibility());
    }

    @Test
    public void settingsAndPreviewButtonsOpenTheirScreens() {
        TemplateCatagory editor = open("Work");
        // Settings must start AppSettings, and the preview button must start preview.
        editor.findViewById(R.id.setting).performClick();
        assertEquals(AppSettings.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        editor.findViewById(R.id.perviewresume).performClick();
        assertEquals(preview.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBirthDatePickerFillsAndStoresTheDate() {
        TemplateCatagory editor = open("Work");
        editor.findViewById(R.id.dobpicker).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 is May. The stored text "5/5/1990" writes
        // the month one-based.
        picker.updateDate(1990, 4, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date-set callback's work run before the stored value is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5/5/1990", store("Work").getString(TemplateCatagory.DOBKey, ""));
    }

    @Test
    public void checkingOnRequestHidesTheReferences() {
        TemplateCatagory editor = open("Work");
        CheckBox onRequest = editor.findViewById(R.id.requestcheckbox);
        // Checking sets the static demand flag and hides the references list. Unchecking clears
        // the flag and shows the add button again.
        onRequest.setChecked(true);
        assertTrue(TemplateCatagory.demand);
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.ref_recyclerview).getVisibility());
        onRequest.setChecked(false);
        assertFalse(TemplateCatagory.demand);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.add_ref).getVisibility());
    }

    @Test
    public void theHireCvWriterPromptComesEveryFifthOpeningUntilAnswered() {
        // With 3 stored, the first opening below shows no new prompt and the second shows one,
        // which is what assertNotEquals checks.
        store("hirecvwriterpopup").edit().putInt("launchcount", 3).commit();
        open("Work");
        Dialog before = ShadowDialog.getLatestDialog();
        TemplateCatagory editor = open("Work");
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotEquals(before, prompt);
        // Confirm starts HireCVWriter and counts as an answer.
        prompt.findViewById(R.id.hirecvwriterconfirm).performClick();
        assertEquals(HireCVWriter.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // Setting 4 again would bring the prompt on the next opening. The latest dialog stays the
        // old one, so an answered prompt is not shown again.
        store("hirecvwriterpopup").edit().putInt("launchcount", 4).commit();
        open("Work");
        assertEquals(prompt, ShadowDialog.getLatestDialog());
    }
}
