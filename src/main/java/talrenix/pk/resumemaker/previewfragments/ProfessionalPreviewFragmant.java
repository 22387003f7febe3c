package talrenix.pk.resumemaker.previewfragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import talrenix.pk.resumemaker.R;
import talrenix.pk.resumemaker.resumes.Black.ProfessionalFourBlack;
import talrenix.pk.resumemaker.resumes.Black.ProfessionalOneBlack;
import talrenix.pk.resumemaker.resumes.Black.ProfessionalTwoBlack;
import talrenix.pk.resumemaker.resumes.Green.ProfessionalFourGreen;
import talrenix.pk.resumemaker.resumes.Green.ProfessionalOneGreen;
import talrenix.pk.resumemaker.resumes.Green.ProfessionalTwoGreen;
import talrenix.pk.resumemaker.resumes.Orange.ProfessionalFourOrange;
import talrenix.pk.resumemaker.resumes.Orange.ProfessionalTwoOrange;
import talrenix.pk.resumemaker.resumes.ResumesBlue.ProfessionalOneBlue;

public class ProfessionalPreviewFragmant extends Fragment {
    ImageView professionaloneblackview, professionaltwoblackview, professionalfourblackview, professionalonegreenview, professionaltwogreenview, professionalfourgreenview, professionaltwoorangeview, professionalfourorangeview, professionaloneblueview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_professional_preview, container, false);

        professionaloneblackview = view.findViewById(R.id.professionaloneblackview);
        professionaloneblackview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ProfessionalOneBlack.class));
            }
        });
        professionaltwoblackview = view.findViewById(R.id.professionaltwoblackview);
        professionaltwoblackview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ProfessionalTwoBlack.class));
            }
        });
        professionalfourblackview = view.findViewById(R.id.professionalfourblackview);
        professionalfourblackview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ProfessionalFourBlack.class));
            }
        });
        professionalonegreenview = view.findViewById(R.id.professionalonegreenview);
        professionalonegreenview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ProfessionalOneGreen.class));
            }
        });
        professionaltwogreenview = view.findViewById(R.id.professionaltwogreenview);
        professionaltwogreenview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ProfessionalTwoGreen.class));
            }
        });
        professionalfourgreenview = view.findViewById(R.id.professionalfourgreenview);
        professionalfourgreenview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ProfessionalFourGreen.class));
            }
        });
        professionaltwoorangeview = view.findViewById(R.id.professionaltwoorangeview);
        professionaltwoorangeview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ProfessionalTwoOrange.class));
            }
        });
        professionalfourorangeview = view.findViewById(R.id.professionalfourorangeview);
        professionalfourorangeview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ProfessionalFourOrange.class));
            }
        });
        professionaloneblueview = view.findViewById(R.id.professionaloneblueview);
        professionaloneblueview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ProfessionalOneBlue.class));
            }
        });
        return view;
    }
}
