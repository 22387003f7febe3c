/*
 * Shows the feedback layout; the screen has no behaviour of its own.
 */
package talrenix.pk.resumemaker;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Feedback extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
    }
}
