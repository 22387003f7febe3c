/*
 * Follows the single-page path from page-length selection to a rendered resume. After a full
 * profile is stored, the multipage button leads to preview and the single button to
 * PreviewSinglePage, whose first template opens SingleResumeOne. That activity writes the profile
 * as HTML into its WebView, and ShadowWebView returns the last data and base URL loaded. Each
 * screen is built from the intent the previous one started.
 */
package talrenix.pk.resumemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import talrenix.pk.resumemaker.resumes.TemplatesRenderTest;

@RunWith(RobolectricTestRunner.class)
public class SinglePageTest {
    /**
     * Clicks a button and returns the intent it started, or null if none. Each call consumes that
     * intent from the shadow's queue.
     */
    static Intent next(Activity from, int button) {
        from.findViewById(button).performClick();
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void singlePagePathOpensSingleResumeOne() {
        // Writes the profile whose name and company the HTML checks below look for.
        TemplatesRenderTest.storeFullProfile();
        ResumePageLenghtSelection selection = Robolectric.setupActivity(ResumePageLenghtSelection.class);
        assertEquals(preview.class.getName(), next(selection, R.id.multipage).getComponent().getClassName());
        Intent single = next(selection, R.id.single);
        // The activity is built from the captured intent, so it receives whatever the selection
        // screen put into it.
        Activity previewSingle = Robolectric.buildActivity(PreviewSinglePage.class, single).setup().get();
        Intent resume = next(previewSingle, R.id.singleresumeone);
        assertEquals(SingleResumeOne.class.getName(), resume.getComponent().getClassName());
        // The same resume intent is reused for both renders below.
        Activity singleResume = Robolectric.buildActivity(SingleResumeOne.class, resume).setup().get();
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) singleResume.findViewById(R.id.webView)).getLastLoadDataWithBaseURL();
        String html = page.data;
        assertTrue(html.contains("Zelda Quill"));
        assertTrue(html.contains("Exp-Company"));
        // The WebView lets the page load its local stylesheet and photo only with a file base URL.
        assertTrue(page.baseUrl.startsWith("file://"));
        // Technical skills saved without management skills still make the Key Skills section.
        TemplatesRenderTest.storeFullProfile();
        RuntimeEnvironment.getApplication().getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, Context.MODE_PRIVATE)
                .edit().remove("ManagmentSkillKey").commit();
        // A new SingleResumeOne builds the HTML again from the changed preferences, and its last
        // loaded data must still include the technical skill.
        singleResume = Robolectric.buildActivity(SingleResumeOne.class, resume).setup().get();
        html = shadowOf((WebView) singleResume.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("Tech-Skill"));
    }
}
