/*
 * Runs the job search screen against a real local HTTP server that answers from
 * stubs/jobsearch/jobs.json. The server listens on a free port, and the screen is pointed at it
 * through the system property ApiClientURL.BASE_URL_PROPERTY, which is set before each test.
 * Searches answer off the main thread, so every step polls the main looper until the progress bar
 * is hidden. The tests cover filtering by title and state, pages of 15, remembering the chosen
 * state, the empty-result toast and a server that cannot be reached.
 */
package talrenix.pk.resumemaker.findjobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import jobsearch.JobSearchServer;
import talrenix.pk.resumemaker.R;
import talrenix.pk.resumemaker.findjobs.api.ApiClientURL;

@RunWith(RobolectricTestRunner.class)
public class FindJobsTest {
    /**
     * One server is shared by every test in the class; it is started once and stopped once.
     */
    private static HttpServer server;
    private FindJobs activity;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the real port is read later from getAddress().
        server = JobSearchServer.start(0, Paths.get("stubs/jobsearch/jobs.json"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        // Clearing the property keeps later test classes from using a server that is already
        // stopped.
        System.clearProperty(ApiClientURL.BASE_URL_PROPERTY);
    }

    @Before
    public void pointAtServer() {
        // Set again before each test because the server-down test replaces it with the port of a
        // stopped server.
        System.setProperty(ApiClientURL.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Opens the screen and waits for the search it starts on its own. */
    private void open() {
        // setupActivity takes the screen to resumed, which fires a search; awaitAnswer waits for
        // it so the test does not act in the middle of that search.
        activity = Robolectric.setupActivity(FindJobs.class);
        awaitAnswer();
    }

    /** Idles the main looper until the search's answer has been handled (the progress bar is hidden). */
    private void awaitAnswer() {
        View progress = activity.findViewById(R.id.progressBar);
        // Tries at most 500 times, sleeping 10 ms each time, so the wait is about 5 seconds plus
        // idling time. Sleeping gives the network thread time to post its answer, and idling runs
        // the posted callback that hides the bar.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (progress.getVisibility() == View.GONE) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no answer from the job search");
    }

    private void pickState(String state) {
        Spinner spinner = activity.findViewById(R.id.stateSpinner);
        String[] states = activity.getResources().getStringArray(R.array.us_states);
        // Passing false means no animation. The new selection fires a search that must finish
        // before the next step, so the helper waits for it. indexOf returns -1 for a name that is
        // not in the array.
        spinner.setSelection(Arrays.asList(states).indexOf(state), false);
        awaitAnswer();
    }

    private void find(String title) {
        ((EditText) activity.findViewById(R.id.sv_byJobTitle)).setText(title);
        activity.findViewById(R.id.find_jobs).performClick();
        awaitAnswer();
    }

    /** The titles in the rows the list shows. */
    private Set<String> shownTitles() {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Exact specs 20000 px tall give every row room, so all of them are laid out; the
        // assertion below checks that each adapter item got a row. The Set merges rows with the
        // same title.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_job_title)).getText().toString());
        }
        assertEquals(list.getAdapter().getItemCount(), list.getChildCount());
        return titles;
    }

    @Test
    public void searchByTitleAndStateShowsOnlyTheMatchingJobs() {
        open();
        pickState("California");
        find("software engineer");
        assertEquals(Set.of("Senior Software Engineer", "Software Engineer in Test"), shownTitles());
        // A row opens the job's link.
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The row order is not fixed, so the link may be listing 21 or listing 22, one for each
        // matching job.
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getDataString().matches("https://jobs.example.com/listing/2[12]"));
    }

    @Test
    public void nextAsksForTheFollowing15() {
        open();
        pickState("Texas");
        find("nurse");
        Set<String> firstPage = shownTitles();
        // Texas nurse jobs give 15 titles on the first page and 2 on the second. A union of 17
        // shows that the second page repeats no title from the first.
        assertEquals(15, firstPage.size());
        activity.findViewById(R.id.btn_next).performClick();
        awaitAnswer();
        Set<String> secondPage = shownTitles();
        assertEquals(2, secondPage.size());
        secondPage.addAll(firstPage);
        assertEquals(17, secondPage.size());
        // A new search, by title or by state, starts again at the first page of its own results.
        find("software engineer");
        // Only one Texas job matches "software engineer", so this is the first page of the new
        // search, not page 2.
        assertEquals(Set.of("Software Engineer"), shownTitles());
        find("nurse");
        activity.findViewById(R.id.btn_next).performClick();
        awaitAnswer();
        pickState("California");
        // After moving to page 2 of the Texas nurses, choosing California must show the 2 rows of
        // the new search's own results.
        assertEquals(2, shownTitles().size());
    }

    @Test
    public void theChosenStateIsRememberedForTheNextVisit() {
        open();
        pickState("Oregon");
        // A second open creates a new activity, so showing Oregon proves the choice outlives the
        // activity instance.
        open();
        assertEquals("Oregon", ((Spinner) activity.findViewById(R.id.stateSpinner)).getSelectedItem());
    }

    @Test
    public void aSearchWithNoMatchSaysSo() {
        open();
        pickState("Texas");
        // No stub job matches "astronaut" in Texas.
        find("astronaut");
        assertEquals("No job found, try different keyword", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theServerDownGivesTheNoInternetMessage() throws Exception {
        // Starting and then stopping a server gives a port that nothing listens on, so the
        // connection fails.
        HttpServer down = JobSearchServer.start(0, Paths.get("stubs/jobsearch/jobs.json"));
        down.stop(0);
        System.setProperty(ApiClientURL.BASE_URL_PROPERTY, "http://127.0.0.1:" + down.getAddress().getPort() + "/");
        open();
        assertEquals("Slow internet or no internet!", ShadowToast.getTextOfLatestToast());
        // Besides the toast, the failure must show the retry button.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_retry).getVisibility());
    }
}
