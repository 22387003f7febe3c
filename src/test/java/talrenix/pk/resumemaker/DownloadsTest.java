/*
 * Robolectric test for Downloads. The screen lists the .pdf files under the app's DCIM/ResumeMaker
 * external files folder, including subfolders, and skips other files. A row tap starts ACTION_VIEW
 * with a content URI from the app's FileProvider, and with no viewer available it shows a toast.
 */
package talrenix.pk.resumemaker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    /**
     * FileProvider keeps each authority's roots in a static map, which outlives one test's files
     * folder under Robolectric: forget them before and after, so each test's own folder is used.
     */
    @Before
    @After
    public void forgetFileProviderRoots() throws Exception {
        // The private field is found by name. If the FileProvider library renames it,
        // getDeclaredField throws NoSuchFieldException and every test here fails before it runs.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void listsThePdfsInItsFolderAndARowOpensOne() throws Exception {
        File folder = ContextCompat.getExternalFilesDirs(RuntimeEnvironment.getApplication(), Environment.DIRECTORY_DCIM + "/ResumeMaker/")[0];
        new File(folder, "old").mkdirs();
        // Two PDFs, one nested in old/, plus a text file. The expected count of 2 shows that the
        // subfolder is searched and non-PDF names are skipped.
        for (String name : new String[]{"cv.pdf", "old/letter.pdf", "notes.txt"}) {
            new File(folder, name).createNewFile();
        }

        Downloads activity = Robolectric.setupActivity(Downloads.class);
        RecyclerView list = activity.findViewById(R.id.downloadsrecyclerview);
        assertEquals(2, list.getAdapter().getItemCount());

        list.getChildAt(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        // The URI authority must match the provider the app declares. Otherwise the viewer could
        // not be granted read access to the file.
        assertEquals("talrenix.pk.resumemaker.provider", open.getData().getAuthority());
        // With no PDF viewer installed, the row says so instead of crashing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        list.getChildAt(0).performClick();
        assertEquals("No app found to open PDF files", ShadowToast.getTextOfLatestToast());
    }
}
