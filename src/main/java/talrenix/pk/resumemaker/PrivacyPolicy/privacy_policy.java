/*
 * One-screen activity that inflates the privacy policy layout and routes its back button to the
 * system back action.
 */
package talrenix.pk.resumemaker.PrivacyPolicy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import talrenix.pk.resumemaker.R;

/**
 * Shows the app's privacy policy text; the back button closes the screen.
 */
public class privacy_policy extends AppCompatActivity {

    ImageButton backbtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        backbtn = findViewById(R.id.backbtn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed rather than finish, so the on-screen button acts
                // exactly like the system Back key.
                onBackPressed();
            }
        });
    }
}
