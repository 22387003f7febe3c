package talrenix.pk.resumemaker.previewfragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import talrenix.pk.resumemaker.R;
import talrenix.pk.resumemaker.resumes.PenguenOnePage.PenguenOnePage;
import talrenix.pk.resumemaker.resumes.ProfessionalSinglePage.ProfessionalSinglePageOne;

public class SinglePageFragment extends Fragment {
    ImageView penguenonepageview, professionalsinglepageoneview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_page, container, false);

        penguenonepageview = view.findViewById(R.id.penguenonepageview);
        penguenonepageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), PenguenOnePage.class));
            }
        });
        professionalsinglepageoneview = view.findViewById(R.id.professionalsinglepageoneview);
        professionalsinglepageoneview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ProfessionalSinglePageOne.class));
            }
        });
        return view;
    }
}
