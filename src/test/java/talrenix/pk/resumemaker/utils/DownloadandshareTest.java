package talrenix.pk.resumemaker.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import talrenix.pk.resumemaker.Instructions;

@RunWith(RobolectricTestRunner.class)
public class DownloadandshareTest {

    @Test
    public void downloadWritesThePagesTextAndOpensIt() throws Exception {
        Activity activity = Robolectric.setupActivity(Instructions.class);
        File dir = ContextCompat.getExternalFilesDirs(activity, Environment.DIRECTORY_DCIM + "/ResumeMaker/")[0];
        WebView webView = new WebView(activity);
        webView.loadDataWithBaseURL(null, "<html><head><style>p{color:red}</style></head><body><h1>Jane Roe</h1><p>Built &amp; shipped</p></body></html>", "text/html", "utf-8", null);
        new Downloadandshare().createWebPrintJob(dir, activity, webView);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        try (PDDocument pdf = PDDocument.load(files[0])) {
            String text = new PDFTextStripper().getText(pdf);
            assertTrue(text.contains("Jane Roe"));
        }
    }
}
