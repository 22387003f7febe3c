/*
 * Checks preview's template gallery: seven tabs in a fixed order, the templates each tab's
 * pictures open, and a premium template gated by a purchase kept in the "purchases" preferences.
 * The string constants list the expected template activities by simple class name, in the order
 * their pictures are clicked. The All tab's expected text is built by joining these constants.
 * Helpers select a tab, walk its fragment's views, click each picture and record what was started.
 */
package talrenix.pk.resumemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import talrenix.pk.resumemaker.resumes.gracefulResume.gracefulOne;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
    /**
     * Space-separated simple class names, in the order the pictures appear in the layout. Order
     * matters because opened is compared as one whole string.
     */
    static final String BASIC = "ResumeOne ResumeTwo ResumeFour BasicOne BasicTwo BasicFour BasicMinionPro BasicOneBlack BasicTwoBlack"
            + " BasicFourBlack BasicOneGreen BasicTwoGreen BasicFourGreen BasicTwoOrange BasicFourOrange BasicOneBlue";
    static final String PROFESSIONAL = "ProfessionalOneBlack ProfessionalTwoBlack ProfessionalFourBlack ProfessionalOneGreen"
            + " ProfessionalTwoGreen ProfessionalFourGreen ProfessionalTwoOrange ProfessionalFourOrange ProfessionalOneBlue";
    static final String BUNDLES = "BlackCat CronicalBlue FunckyInfograpics Inky jobify gracefultwo passion_multipage ProfessionalSideInfoResume";
    static final String COUNTRY = "USTemplateResume";
    static final String SINGLE = "PenguenOnePage ProfessionalSinglePageOne";

    /**
     * Collects every ImageView under view into found, depth first, parents before children, and
     * returns found so calls can be chained.
     */
    static List<ImageView> pictures(View view, List<ImageView> found) {
        if (view instanceof ImageView) found.add((ImageView) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) pictures(((ViewGroup) view).getChildAt(i), found);
        return found;
    }

    /**
     * Selects the page, then idles the main looper so pending fragment work has run before the
     * fragment for that position is read back.
     */
    static Fragment tab(preview activity, int position) {
        ViewPager pager = activity.findViewById(R.id.pager);
        pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    /** Taps every picture of a tab and lists the templates they open, in order. */
    static String opened(preview activity, Fragment fragment) {
        StringBuilder names = new StringBuilder();
        // Each picture found in the tab's view tree is clicked in turn, and the started intent is
        // taken from the queue right after.
        for (ImageView picture : pictures(fragment.getView(), new ArrayList<>())) {
            picture.performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            // The replaceAll keeps only the text after the last dot, leaving the simple class
            // name. A picture whose click started nothing is recorded as "-".
            names.append(" ").append(started == null ? "-" : started.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        return names.toString().trim();
    }

    @Test
    public void eachTabOpensItsTemplates() {
        preview activity = Robolectric.setupActivity(preview.class);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Titles are listed in tab order and matched index by index with templates.
        String[] titles = {"All", "Premium", "Bundles", "Professional", "Country", "Single Page", "Basic"};
        // All lists every non-premium template: basic, then professional, country, single page and
        // bundles. Premium expects seven pictures that start nothing while unpurchased.
        String[] templates = {BASIC + " " + PROFESSIONAL + " " + COUNTRY + " " + SINGLE + " " + BUNDLES,
                "- - - - - - -", BUNDLES, PROFESSIONAL, COUNTRY, SINGLE, BASIC};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
            // The tab title is passed as the assertion message, so a failure names the tab.
            assertEquals(titles[i], templates[i], opened(activity, tab(activity, i)));
        }
    }

    @Test
    public void premiumTemplateOpensOnlyOncePurchased() {
        // Logs are cleared so that index 0 below is the first BillingConnector entry from this
        // activity.
        ShadowLog.clear();
        preview activity = Robolectric.setupActivity(preview.class);
        View premium = tab(activity, 1).getView();
        // Without a purchase, tapping the premium picture starts nothing, the label reads "Buy",
        // and the first BillingConnector log names the product id, which shows a purchase was
        // requested.
        premium.findViewById(R.id.gracefulview).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Buy", ((TextView) premium.findViewById(R.id.purchasetextgracefull)).getText().toString());
        assertTrue(ShadowLog.getLogsForTag("BillingConnector").get(0).msg.contains("graceful_product_id"));

        // Stored as the purchase would store it.
        RuntimeEnvironment.getApplication().getSharedPreferences("purchases", Context.MODE_PRIVATE).edit()
                .putString("graceful_product_id", "Purchased").commit();
        // A new activity reads the purchases file again. The label then reads "Purchased" and the
        // tap opens gracefulOne.
        activity = Robolectric.setupActivity(preview.class);
        premium = tab(activity, 1).getView();
        assertEquals("Purchased", ((TextView) premium.findViewById(R.id.purchasetextgracefull)).getText().toString());
        premium.findViewById(R.id.gracefulview).performClick();
        assertEquals(gracefulOne.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
