package talrenix.pk.resumemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import talrenix.pk.resumemaker.HireCvWriter.HireCVWriter;

@RunWith(RobolectricTestRunner.class)
public class HireCVWriterTest {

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
        assertEquals(R.drawable.btn_bg_package, background(activity, R.id.threehundred));

        activity.findViewById(R.id.submit).performClick();
        assertEquals("Please Fill All Fields...", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.fullnamehirecv)).setText("Ann Lee");
        ((EditText) activity.findViewById(R.id.emailhirecv)).setText("ann@example.com");
        activity.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error type: BILLING_UNAVAILABLE"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void submitWithoutPackageAsksForOne() {
        HireCVWriter activity = Robolectric.setupActivity(HireCVWriter.class);
        ((EditText) activity.findViewById(R.id.fullnamehirecv)).setText("Ann Lee");
        ((EditText) activity.findViewById(R.id.emailhirecv)).setText("ann@example.com");
        activity.findViewById(R.id.submit).performClick();
        assertEquals("Please Select Package...", ShadowToast.getTextOfLatestToast());
    }
}
