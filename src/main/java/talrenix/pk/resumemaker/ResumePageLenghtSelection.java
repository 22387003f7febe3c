/*
 * Lets the user pick a resume length. The single button opens PreviewSinglePage and the multipage
 * button opens the preview activity, each started on top of this screen so that back returns here.
 */
package talrenix.pk.resumemaker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class ResumePageLenghtSelection extends AppCompatActivity {
    Button single, multi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_page_lenght_selection);

        single = findViewById(R.id.single);
        multi = findViewById(R.id.multipage);

        single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new Intent is built on each click, so repeated taps start another
                // PreviewSinglePage each time.
                Intent PS = new Intent(ResumePageLenghtSelection.this, PreviewSinglePage.class);
                startActivity(PS);
            }
        });

        multi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // preview.class is read as a type name, so it does not clash with the local Intent
                // variable that is also called preview.
                Intent preview = new Intent(ResumePageLenghtSelection.this, preview.class);
                startActivity(preview);
            }
        });
    }
}
