/*
 * Checks that the cover letter editor keeps what is typed into it and that its preview builds the
 * letter's HTML from those fields. The preview button's intent is passed to Basiccoverletter,
 * whose WebView records the page it was given. With an empty intent, the preview falls back to
 * sample names and a logo image.
 */
package talrenix.pk.resumemaker.coverletter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import talrenix.pk.resumemaker.R;

@RunWith(RobolectricTestRunner.class)
public class CoverLetterTest {

    /**
     * Builds and starts Basiccoverletter with the given intent, then returns the last
     * loadDataWithBaseURL call that the shadow WebView recorded, both its HTML and its base URL.
     */
    private static ShadowWebView.LoadDataWithBaseURL page(Intent intent) {
        Basiccoverletter preview = Robolectric.buildActivity(Basiccoverletter.class, intent).setup().get();
        return shadowOf((WebView) preview.findViewById(R.id.webView)).getLastLoadDataWithBaseURL();
    }

    @Test
    public void fieldsAreKeptAndShownInThePreview() {
        // No save button is pressed, so a second instance that shows "Jane Roe" proves the editor
        // stores its fields without one.
        coverletter editor = Robolectric.setupActivity(coverletter.class);
        ((EditText) editor.findViewById(R.id.name)).setText("Jane Roe");
        ((EditText) editor.findViewById(R.id.sendtoname)).setText("Anna Lee");
        ((EditText) editor.findViewById(R.id.descriptionedittext)).setText("First line\nSecond line");

        coverletter again = Robolectric.setupActivity(coverletter.class);
        assertEquals("Jane Roe", ((EditText) again.findViewById(R.id.name)).getText().toString());

        again.findViewById(R.id.perviewcover).performClick();
        // The preview button only starts an activity, so its intent is taken from the shadow and
        // rendered by page().
        Intent started = shadowOf(again).getNextStartedActivity();
        assertEquals(Basiccoverletter.class.getName(), started.getComponent().getClassName());
        String html = page(started).data;
        assertTrue(html.contains("<div class=\"name\">Jane Roe</div>"));
        assertTrue(html.contains("<div class=\"sendtoname\">Anna Lee</div>"));
        // The greeting uses "Anna", the first word of the recipient name "Anna Lee".
        assertTrue(html.contains("<div class=\"firstname\">Anna</div>"));
        // The newline typed into the description must come out as an HTML line break.
        assertTrue(html.contains("First line<br />Second line"));
    }

    @Test
    public void emptyLetterShowsTheSampleTextAndLogo() {
        // An intent with no extras carries no fields, so the sample text is expected: John Doe as
        // sender, Karen as first name, and the Promo.webp logo.
        ShadowWebView.LoadDataWithBaseURL page = page(new Intent());
        String html = page.data;
        assertTrue(html.contains("<div class=\"name\">John Doe</div>"));
        assertTrue(html.contains("<div class=\"firstname\">Karen</div>"));
        assertTrue(html.contains("basiccoverletter/Promo.webp"));
        // The WebView lets the page load the local logo and background only with a file base URL.
        assertTrue(page.baseUrl.startsWith("file://"));
    }
}
