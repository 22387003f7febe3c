/*
 * Shows the single-page resume preview; its one image button opens the SingleResumeOne activity on
 * top of this screen.
 */
package talrenix.pk.resumemaker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

public class PreviewSinglePage extends AppCompatActivity {
    ImageButton SingleResumeOne;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_single_page);

        SingleResumeOne = (ImageButton) findViewById(R.id.singleresumeone);
        SingleResumeOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SingleResumeOne.class is a class literal, so it names the activity type and not
                // the ImageButton field of the same name.
                Intent SingleResume = new Intent(PreviewSinglePage.this, SingleResumeOne.class);
                startActivity(SingleResume);
            }
        });
    }
}
