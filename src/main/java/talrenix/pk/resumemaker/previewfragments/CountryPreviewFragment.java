package talrenix.pk.resumemaker.previewfragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import talrenix.pk.resumemaker.R;
import talrenix.pk.resumemaker.resumes.USTemplate.USTemplateResume;

public class CountryPreviewFragment extends Fragment {
    ImageView ustemplateresumeview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_country_preview, container, false);

        ustemplateresumeview = view.findViewById(R.id.ustemplateresumeview);
        ustemplateresumeview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), USTemplateResume.class));
            }
        });
        return view;
    }
}
