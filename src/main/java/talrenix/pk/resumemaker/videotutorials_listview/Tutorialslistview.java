/*
 * Shows a list of help video topics and opens the chosen video. onCreate makes one play-icon entry
 * per title and hands the titles, subtitles and icons to tutorialslistviewadopter. A row tap
 * starts an ACTION_VIEW intent for the link at that row's position. maintitle, subtitle and links
 * are parallel arrays of 12 entries each, so index i in one matches index i in the others.
 */
package talrenix.pk.resumemaker.videotutorials_listview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;

import talrenix.pk.resumemaker.R;

/**
 * Lists the help videos, one row per CV section; a tapped row opens its video link.
 */
public class Tutorialslistview extends AppCompatActivity {

    ListView listView;

    // The same help videos the CV editor's, settings' and templates' help buttons open, same order
    // as the titles.
    String[] maintitle = {"Personal Info", "Objectives", "Experience", "Skills", "Qualification",
            "Interests", "Languages", "Projects", "Achievements", "References", "Section Titles",
            "Templates"};
    /**
     * Paired with maintitle by index, so an entry added to one array needs a matching entry in the
     * others.
     */
    String[] subtitle = {"Name, contact details and profile picture", "Your career objective",
            "Jobs you have held", "Technical and management skills", "Your education",
            "Your interests", "Languages you speak", "Projects you worked on",
            "Awards and achievements", "People who can recommend you", "Rename the section titles in settings",
            "Download, email and share your CV"};
    /**
     * Indexed by the tapped row's position. If this array were shorter than maintitle, tapping one
     * of the last rows would throw ArrayIndexOutOfBoundsException.
     */
    String[] links = {"https://www.youtube.com/watch?v=Pkqi6j-dg3Y", "https://www.youtube.com/watch?v=LoFbfXAdJOY",
            "https://www.youtube.com/watch?v=OzqFDaC3j1w", "https://www.youtube.com/watch?v=S7XZmJau5p8",
            "https://www.youtube.com/watch?v=GFvBVd4SRzU", "https://www.youtube.com/watch?v=lKhsoirrX6Y",
            "https://www.youtube.com/watch?v=2RhVy2Ziluo", "https://www.youtube.com/watch?v=BgKSeG2zVcI",
            "https://www.youtube.com/watch?v=7fyfyxMUuyU", "https://www.youtube.com/watch?v=mcemg98biJs",
            "https://www.youtube.com/watch?v=GxMx7p4vkHs", "http://www.youtube.com/watch?v=UoEdfNJMOdo"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorialslistview);

        // Sized from maintitle so that every row gets an icon. Each entry holds the same platform
        // play drawable id.
        Integer[] imgid = new Integer[maintitle.length];
        Arrays.fill(imgid, android.R.drawable.ic_media_play);

        listView = findViewById(R.id.tutorialslist);
        listView.setAdapter(new tutorialslistviewadopter(this, maintitle, subtitle, imgid));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the row index. For example, tapping the third row (position 2) opens
                // links[2]. ACTION_VIEW leaves the choice of app to the system, and startActivity
                // throws ActivityNotFoundException when no app can handle the URL.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(links[position])));
            }
        });
    }
}
