package talrenix.pk.resumemaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import talrenix.pk.resumemaker.IntroductionSlider.SliderActivity;

/**
 * The start, as an example to run (README): launches the manifest's launcher as Android would and
 * follows each screen it starts until the home screen, printing each screen's class and visible
 * texts and saving a picture of it as target/start-N-Screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        Intent intent = StartTest.launcherIntent();
        for (int step = 1; ; step++) {
            Activity screen = StartTest.start(intent);
            show(screen, step);
            if (screen instanceof MainPage) {
                return;
            }
            if (screen instanceof SliderActivity) {
                // The user taps the slider's start button; the splash screen goes on by itself.
                screen.findViewById(R.id.sliderstartbtn).performClick();
            }
            intent = StartTest.nextStarted(screen);
        }
    }

    private static void show(Activity screen, int step) throws Exception {
        View root = screen.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println(step + ". " + screen.getClass().getName() + ": " + texts);

        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/start-" + step + "-" + screen.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file);
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
