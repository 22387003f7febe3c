package talrenix.pk.resumemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import talrenix.pk.resumemaker.IntroductionSlider.SliderActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The launcher's Intent, as the home screen of a device gets it from the package manager. */
    static Intent launcherIntent() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /** Starts the activity an Intent names, as Android would, through its whole start-up. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits, running the main looper, up to a few seconds for the activity to start another. */
    static Intent nextStarted(Activity activity) {
        long end = SystemClock.uptimeMillis() + 5000;
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) == null && SystemClock.uptimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return next;
    }

    @Test
    public void launcherLeadsThroughTheSliderToMainPage() throws Exception {
        Activity splash = start(launcherIntent());
        assertEquals(Splash.class, splash.getClass());

        Activity slider = start(nextStarted(splash));
        assertEquals(SliderActivity.class, slider.getClass());
        assertTrue(splash.isFinishing());

        slider.findViewById(R.id.sliderstartbtn).performClick();
        Activity main = start(nextStarted(slider));
        assertEquals(MainPage.class, main.getClass());
        assertTrue(slider.isFinishing());
    }
}
