package talrenix.pk.resumemaker.previewfragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import talrenix.pk.resumemaker.R;
import talrenix.pk.resumemaker.resumes.BlackCat.BlackCat;
import talrenix.pk.resumemaker.resumes.CronicalBlue.CronicalBlue;
import talrenix.pk.resumemaker.resumes.InfographicsResumes.FunckyInfograpics;
import talrenix.pk.resumemaker.resumes.Inky.Inky;
import talrenix.pk.resumemaker.resumes.Jobify.jobify;
import talrenix.pk.resumemaker.resumes.Passion.passion_multipage;
import talrenix.pk.resumemaker.resumes.ProfessionalSideInfoResume.ProfessionalSideInfoResume;
import talrenix.pk.resumemaker.resumes.gracefulltwo.gracefultwo;

public class Bundles extends Fragment {
    ImageView blackcatview, cronicalblueview, funckyinfograpicsview, inkyview, jobifyview, gracefultwoview, passionmultipageview, professionalsideinforesumeview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bundles, container, false);

        blackcatview = view.findViewById(R.id.blackcatview);
        blackcatview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), BlackCat.class));
            }
        });
        cronicalblueview = view.findViewById(R.id.cronicalblueview);
        cronicalblueview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), CronicalBlue.class));
            }
        });
        funckyinfograpicsview = view.findViewById(R.id.funckyinfograpicsview);
        funckyinfograpicsview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), FunckyInfograpics.class));
            }
        });
        inkyview = view.findViewById(R.id.inkyview);
        inkyview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), Inky.class));
            }
        });
        jobifyview = view.findViewById(R.id.jobifyview);
        jobifyview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), jobify.class));
            }
        });
        gracefultwoview = view.findViewById(R.id.gracefultwoview);
        gracefultwoview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), gracefultwo.class));
            }
        });
        passionmultipageview = view.findViewById(R.id.passionmultipageview);
        passionmultipageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), passion_multipage.class));
            }
        });
        professionalsideinforesumeview = view.findViewById(R.id.professionalsideinforesumeview);
        professionalsideinforesumeview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ProfessionalSideInfoResume.class));
            }
        });
        return view;
    }
}
