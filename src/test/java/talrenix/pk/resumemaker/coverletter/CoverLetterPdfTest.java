/*
 * Runs the cover letter screen through its download, email and share buttons on Robolectric, then
 * opens the Downloads screen and checks that it lists the three files. A sender name is put in
 * "CoverPref" before the activity is created, so the saved PDF can be searched for it. Download
 * shows a dialog and then a second dialog that opens the file with ACTION_VIEW. Email and share
 * each write a file with a fixed name into the same folder and send it with ACTION_SEND. The
 * FileProvider cache is cleared before and after each test.
 */
package talrenix.pk.resumemaker.coverletter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import talrenix.pk.resumemaker.Downloads;
import talrenix.pk.resumemaker.R;

@RunWith(RobolectricTestRunner.class)
public class CoverLetterPdfTest {

    /** FileProvider caches each authority's root statically; each Robolectric test has its own files folder. */
    @Before
    @After
    public void forgetFileProviderRoots() throws Exception {
        // sCache is private and static in FileProvider, so reflection is the only way to reach it;
        // clearing it stops one test's files from being resolved against another test's folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Runs the tasks posted to the main looper, so the work a click queues (writing the file,
     * showing a dialog, starting an activity) is done before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buttonsSaveEmailAndShareTheLetterAndDownloadsListsThem() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // commit() writes synchronously, so the activity created on the next line already reads
        // "Jane Roe".
        RuntimeEnvironment.getApplication().getSharedPreferences("CoverPref", Context.MODE_PRIVATE)
                .edit().putString("namekey", "Jane Roe").commit();
        Basiccoverletter letter = Robolectric.setupActivity(Basiccoverletter.class);
        // The folder the activity saves into, kept so its files can be listed after each button.
        File folder = letter.directory[0];

        letter.findViewById(R.id.downloadfab).performClick();
        Dialog logo = ShadowDialog.getLatestDialog();
        // The download dialog's with-logo choice is what starts the save.
        logo.findViewById(R.id.withlogo).performClick();
        idle();
        File[] saved = folder.listFiles();
        // Exactly one file is expected, which holds only because each Robolectric test starts with
        // its own empty files folder.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".pdf"));
        // PDFBox extracts the text layer, so finding the name shows it reached the PDF's content
        // and not just the file name.
        try (PDDocument pdf = PDDocument.load(saved[0])) {
            assertTrue(new PDFTextStripper().getText(pdf).contains("Jane Roe"));
        }
        AlertDialog open = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button of the dialog shown after saving is what opens the file.
        open.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent view = shadowOf(letter).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("/resumemaker/" + saved[0].getName(), view.getData().getPath());

        for (String name : new String[]{"lastemailed.pdf", "lastshared.pdf"}) {
            // A name starting with "laste" selects the email button, so lastemailed.pdf goes with
            // email and lastshared.pdf with share.
            letter.findViewById(name.startsWith("laste") ? R.id.emailfab : R.id.sharefab).performClick();
            idle();
            Intent send = shadowOf(letter).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("/resumemaker/" + name, ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
            assertTrue(new File(folder, name).length() > 0);
        }

        Downloads downloads = Robolectric.setupActivity(Downloads.class);
        RecyclerView list = downloads.findViewById(R.id.downloadsrecyclerview);
        // Measuring and laying out make the RecyclerView create its rows; without this,
        // getChildCount() is 0.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.downloadsfilename)).getText().toString());
        }
        List<String> expected = new ArrayList<>(Arrays.asList(saved[0].getName(), "lastemailed.pdf", "lastshared.pdf"));
        // Both lists are sorted because the test does not check the order the Downloads screen
        // uses.
        names.sort(null);
        expected.sort(null);
        assertEquals(expected, names);
    }
}
