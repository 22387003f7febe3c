/*
 * Robolectric tests for HireCVWriter's order form. Choosing a package and then a resume type swaps
 * their button backgrounds. Submit checks the name and email fields before the package. A
 * completed purchase sends an order email through a chooser and finishes the screen. Billing here
 * reports BILLING_UNAVAILABLE, so the purchase test calls the billing listener directly.
 */
package talrenix.pk.resumemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import games.moisoni.google_iab.BillingConnector;
import games.moisoni.google_iab.BillingEventListener;
import games.moisoni.google_iab.models.PurchaseInfo;

import talrenix.pk.resumemaker.HireCvWriter.HireCVWriter;

@RunWith(RobolectricTestRunner.class)
public class HireCVWriterTest {

    /**
     * Returns the resource id the button's background was created from. This lets the tests tell
     * the checked drawable from the unchecked one.
     */
    private static int background(HireCVWriter activity, int id) {
        return shadowOf(((ImageButton) activity.findViewById(id)).getBackground()).getCreatedFromResId();
    }

    @Test
    public void packageChoiceAndSubmitChecksThenPurchaseStaysUnpaid() {
        HireCVWriter activity = Robolectric.setupActivity(HireCVWriter.class);

        activity.findViewById(R.id.threehundred).performClick();
        assertEquals(R.drawable.btn_bg_package_checked, background(activity, R.id.threehundred));
        activity.findViewById(R.id.visualresume).performClick();
        assertEquals(R.mipmap.btn_visual_cv_checked, background(activity, R.id.visualresume));
        // Choosing visualresume is expected to return threehundred to its unchecked background.
        assertEquals(R.drawable.btn_bg_package, background(activity, R.id.threehundred));

        activity.findViewById(R.id.submit).performClick();
        // Fields are checked first: a package is chosen but the fields are empty, so the fields
        // message shows.
        assertEquals("Please Fill All Fields...", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.fullnamehirecv)).setText("Ann Lee");
        ((EditText) activity.findViewById(R.id.emailhirecv)).setText("ann@example.com");
        activity.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Billing is unavailable in this environment, so an error toast appears and no activity is
        // started.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error type: BILLING_UNAVAILABLE"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void submitWithoutPackageAsksForOne() {
        HireCVWriter activity = Robolectric.setupActivity(HireCVWriter.class);
        ((EditText) activity.findViewById(R.id.fullnamehirecv)).setText("Ann Lee");
        ((EditText) activity.findViewById(R.id.emailhirecv)).setText("ann@example.com");
        activity.findViewById(R.id.submit).performClick();
        // With both fields filled and no package chosen, the package message shows instead.
        assertEquals("Please Select Package...", ShadowToast.getTextOfLatestToast());
    }

    /** Billing answers unpaid here; the test hands the screen's listener a purchase, as the store would. */
    @Test
    public void purchaseSendsTheOrderEmail() {
        HireCVWriter activity = Robolectric.setupActivity(HireCVWriter.class);
        ((EditText) activity.findViewById(R.id.emailhirecv)).setText("ann@example.com");
        // Reads private fields by name, so renaming billingConnector or the connector's listener
        // field breaks this test.
        BillingConnector connector = ReflectionHelpers.getField(activity, "billingConnector");
        BillingEventListener listener = ReflectionHelpers.getField(connector, "listener");
        // The PurchaseInfo carries a product id, an order id and a token. The email body is
        // expected to contain that order id and the typed email.
        listener.onProductsPurchased(Collections.singletonList(new PurchaseInfo("visual_resume", "order-1", "token-1")));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The activity started is a chooser that wraps the send intent in EXTRA_INTENT.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("order-1"));
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("ann@example.com"));
        assertTrue(activity.isFinishing());
    }
}
