package talrenix.pk.resumemaker.previewfragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import talrenix.pk.resumemaker.R;
import talrenix.pk.resumemaker.resumes.Black.BasicFourBlack;
import talrenix.pk.resumemaker.resumes.Black.BasicOneBlack;
import talrenix.pk.resumemaker.resumes.Black.BasicTwoBlack;
import talrenix.pk.resumemaker.resumes.Green.BasicFourGreen;
import talrenix.pk.resumemaker.resumes.Green.BasicOneGreen;
import talrenix.pk.resumemaker.resumes.Green.BasicTwoGreen;
import talrenix.pk.resumemaker.resumes.Orange.BasicFourOrange;
import talrenix.pk.resumemaker.resumes.Orange.BasicTwoOrange;
import talrenix.pk.resumemaker.resumes.ResumeFour;
import talrenix.pk.resumemaker.resumes.ResumeOne;
import talrenix.pk.resumemaker.resumes.ResumeTwo;
import talrenix.pk.resumemaker.resumes.ResumesBlue.BasicOneBlue;
import talrenix.pk.resumemaker.resumes.withoutProfilePic.BasicFour;
import talrenix.pk.resumemaker.resumes.withoutProfilePic.BasicMinionPro;
import talrenix.pk.resumemaker.resumes.withoutProfilePic.BasicOne;
import talrenix.pk.resumemaker.resumes.withoutProfilePic.BasicTwo;

public class BasicPreviewFragment extends Fragment {
    ImageView resumeoneview, resumetwoview, resumefourview, basiconeview, basictwoview, basicfourview, basicminionproview, basiconeblackview, basictwoblackview, basicfourblackview, basiconegreenview, basictwogreenview, basicfourgreenview, basictwoorangeview, basicfourorangeview, basiconeblueview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_basic_preview, container, false);

        resumeoneview = view.findViewById(R.id.resumeoneview);
        resumeoneview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ResumeOne.class));
            }
        });
        resumetwoview = view.findViewById(R.id.resumetwoview);
        resumetwoview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ResumeTwo.class));
            }
        });
        resumefourview = view.findViewById(R.id.resumefourview);
        resumefourview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ResumeFour.class));
            }
        });
        basiconeview = view.findViewById(R.id.basiconeview);
        basiconeview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), BasicOne.class));
            }
        });
        basictwoview = view.findViewById(R.id.basictwoview);
        basictwoview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), BasicTwo.class));
            }
        });
        basicfourview = view.findViewById(R.id.basicfourview);
        basicfourview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), BasicFour.class));
            }
        });
        basicminionproview = view.findViewById(R.id.basicminionproview);
        basicminionproview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), BasicMinionPro.class));
            }
        });
        basiconeblackview = view.findViewById(R.id.basiconeblackview);
        basiconeblackview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), BasicOneBlack.class));
            }
        });
        basictwoblackview = view.findViewById(R.id.basictwoblackview);
        basictwoblackview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), BasicTwoBlack.class));
            }
        });
        basicfourblackview = view.findViewById(R.id.basicfourblackview);
        basicfourblackview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), BasicFourBlack.class));
            }
        });
        basiconegreenview = view.findViewById(R.id.basiconegreenview);
        basiconegreenview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), BasicOneGreen.class));
            }
        });
        basictwogreenview = view.findViewById(R.id.basictwogreenview);
        basictwogreenview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), BasicTwoGreen.class));
            }
        });
        basicfourgreenview = view.findViewById(R.id.basicfourgreenview);
        basicfourgreenview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), BasicFourGreen.class));
            }
        });
        basictwoorangeview = view.findViewById(R.id.basictwoorangeview);
        basictwoorangeview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), BasicTwoOrange.class));
            }
        });
        basicfourorangeview = view.findViewById(R.id.basicfourorangeview);
        basicfourorangeview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), BasicFourOrange.class));
            }
        });
        basiconeblueview = view.findViewById(R.id.basiconeblueview);
        basiconeblueview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), BasicOneBlue.class));
            }
        });
        return view;
    }
}
