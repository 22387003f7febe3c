/*
 * Builds a ViewPager whose pages come from two string arrays, one page per title, and wires the
 * start button to open MainPage and finish this activity. The adapter inflates each page on demand
 * and removes it when the pager drops it.
 */
package talrenix.pk.resumemaker.IntroductionSlider;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import talrenix.pk.resumemaker.MainPage;
import talrenix.pk.resumemaker.R;

/**
 * The introduction pages shown after the splash screen, one title and text per page. The start
 * button opens the home screen and closes the slider.
 */
public class SliderActivity extends AppCompatActivity {

    ViewPager viewPager;
    Button startbtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider);

        // Pages are paired by index, so slider_texts needs at least as many items as
        // slider_titles, or binding a page throws an out-of-range error.
        final String[] titles = getResources().getStringArray(R.array.slider_titles);
        final String[] texts = getResources().getStringArray(R.array.slider_texts);

        viewPager = findViewById(R.id.sliderviewpager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as its key, so an identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The page is not attached on inflate because the next lines need the page view
                // itself, not the container, and add it explicitly.
                View page = getLayoutInflater().inflate(R.layout.slider_page, container, false);
                ((TextView) page.findViewById(R.id.slidertitle)).setText(titles[position]);
                ((TextView) page.findViewById(R.id.slidertext)).setText(texts[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the view that instantiateItem added, so pages the pager no longer keeps
                // do not pile up in the container.
                container.removeView((View) object);
            }
        });

        startbtn = findViewById(R.id.sliderstartbtn);
        startbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SliderActivity.this, MainPage.class));
                // Finishing here means Back on the home screen does not return to the slider.
                finish();
            }
        });
    }
}
