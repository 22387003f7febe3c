/*
 * Checks ResumeOne's download, email and share buttons. Each writes a PDF into the activity's
 * directory[0] and passes it to another app as a content URI under the authority
 * talrenix.pk.resumemaker.provider, with a read grant. The full profile from
 * TemplatesRenderTest.storeFullProfile is stored before the activity starts, so the PDF text can
 * be checked for it. One test also saves a download without storage permission.
 */
package talrenix.pk.resumemaker.resumes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import talrenix.pk.resumemaker.R;

@RunWith(RobolectricTestRunner.class)
public class ResumePdfTest {

    /** FileProvider caches each authority's root statically; each Robolectric test has its own files folder. */
    @Before
    @After
    public void forgetFileProviderRoots() throws Exception {
        // Reflection is needed because the field is private; clearing it stops one test's files
        // from being resolved against another test's folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * The profile must be stored before setupActivity, because the template builds its page from
     * the stored data when it is created.
     */
    private static ResumeOne template(boolean permitted) {
        if (permitted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        TemplatesRenderTest.storeFullProfile();
        return Robolectric.setupActivity(ResumeOne.class);
    }

    /**
     * Clicks, runs the work the click queued on the main looper, and returns the next intent the
     * activity started; for email and share that is the send intent.
     */
    private static Intent tap(ResumeOne resume, int button) {
        resume.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(resume).getNextStartedActivity();
    }

    @Test
    public void downloadSavesThePageAsPdfAndOpensIt() throws Exception {
        ResumeOne resume = template(true);
        // Download starts nothing at first; it shows a dialog, so the returned intent is ignored.
        tap(resume, R.id.downloadfab);
        File[] saved = resume.directory[0].listFiles();
        assertEquals(1, saved.length);
        try (PDDocument pdf = PDDocument.load(saved[0])) {
            String text = new PDFTextStripper().getText(pdf);
            // The stored name and the experience company must both appear in the extracted text,
            // which shows the page content is what was printed.
            assertTrue(text.contains("Zelda Quill"));
            assertTrue(text.contains("Exp-Company"));
        }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(resume).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(FileProvider.getUriForFile(resume, "talrenix.pk.resumemaker.provider", saved[0]), open.getData());
        // Without the read grant, the receiving app could not open the content URI.
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void emailAndShareSendTheirPdf() {
        ResumeOne resume = template(true);
        int[] buttons = {R.id.emailfab, R.id.sharefab};
        String[] names = {"lastemailed.pdf", "lastshared.pdf"};
        // The same index pairs each button with its file: emailfab with lastemailed.pdf, sharefab
        // with lastshared.pdf.
        for (int i = 0; i < 2; i++) {
            Intent send = tap(resume, buttons[i]);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            // The URI is the authority, then the resumemaker path segment, then the fixed file
            // name.
            assertEquals(Uri.parse("content://talrenix.pk.resumemaker.provider/resumemaker/" + names[i]),
                    send.getParcelableExtra(Intent.EXTRA_STREAM));
            assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            assertTrue(new File(resume.directory[0], names[i]).length() > 0);
        }
    }

    /** The app folder needs no storage permission, and from Android 13 (this runs on 15) none can be granted. */
    @Test
    public void withoutStoragePermissionTheDownloadIsStillSaved() {
        ResumeOne resume = template(false);
        tap(resume, R.id.downloadfab);
        assertEquals(1, resume.directory[0].listFiles().length);
        // No toast at all, so the save also showed no error or permission message.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
