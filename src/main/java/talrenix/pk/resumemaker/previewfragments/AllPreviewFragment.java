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
import talrenix.pk.resumemaker.resumes.Black.ProfessionalFourBlack;
import talrenix.pk.resumemaker.resumes.Black.ProfessionalOneBlack;
import talrenix.pk.resumemaker.resumes.Black.ProfessionalTwoBlack;
import talrenix.pk.resumemaker.resumes.BlackCat.BlackCat;
import talrenix.pk.resumemaker.resumes.CronicalBlue.CronicalBlue;
import talrenix.pk.resumemaker.resumes.Green.BasicFourGreen;
import talrenix.pk.resumemaker.resumes.Green.BasicOneGreen;
import talrenix.pk.resumemaker.resumes.Green.BasicTwoGreen;
import talrenix.pk.resumemaker.resumes.Green.ProfessionalFourGreen;
import talrenix.pk.resumemaker.resumes.Green.ProfessionalOneGreen;
import talrenix.pk.resumemaker.resumes.Green.ProfessionalTwoGreen;
import talrenix.pk.resumemaker.resumes.InfographicsResumes.FunckyInfograpics;
import talrenix.pk.resumemaker.resumes.Inky.Inky;
import talrenix.pk.resumemaker.resumes.Jobify.jobify;
import talrenix.pk.resumemaker.resumes.Orange.BasicFourOrange;
import talrenix.pk.resumemaker.resumes.Orange.BasicTwoOrange;
import talrenix.pk.resumemaker.resumes.Orange.ProfessionalFourOrange;
import talrenix.pk.resumemaker.resumes.Orange.ProfessionalTwoOrange;
import talrenix.pk.resumemaker.resumes.Passion.passion_multipage;
import talrenix.pk.resumemaker.resumes.PenguenOnePage.PenguenOnePage;
import talrenix.pk.resumemaker.resumes.ProfessionalSideInfoResume.ProfessionalSideInfoResume;
import talrenix.pk.resumemaker.resumes.ProfessionalSinglePage.ProfessionalSinglePageOne;
import talrenix.pk.resumemaker.resumes.ResumeFour;
import talrenix.pk.resumemaker.resumes.ResumeOne;
import talrenix.pk.resumemaker.resumes.ResumeTwo;
import talrenix.pk.resumemaker.resumes.ResumesBlue.BasicOneBlue;
import talrenix.pk.resumemaker.resumes.ResumesBlue.ProfessionalOneBlue;
import talrenix.pk.resumemaker.resumes.USTemplate.USTemplateResume;
import talrenix.pk.resumemaker.resumes.gracefulltwo.gracefultwo;
import talrenix.pk.resumemaker.resumes.withoutProfilePic.BasicFour;
import talrenix.pk.resumemaker.resumes.withoutProfilePic.BasicMinionPro;
import talrenix.pk.resumemaker.resumes.withoutProfilePic.BasicOne;
import talrenix.pk.resumemaker.resumes.withoutProfilePic.BasicTwo;

public class AllPreviewFragment extends Fragment {
    ImageView resumeoneview, resumetwoview, resumefourview, basiconeview, basictwoview, basicfourview, basicminionproview, basiconeblackview, basictwoblackview, basicfourblackview, basiconegreenview, basictwogreenview, basicfourgreenview, basictwoorangeview, basicfourorangeview, basiconeblueview, professionaloneblackview, professionaltwoblackview, professionalfourblackview, professionalonegreenview, professionaltwogreenview, professionalfourgreenview, professionaltwoorangeview, professionalfourorangeview, professionaloneblueview, ustemplateresumeview, penguenonepageview, professionalsinglepageoneview, blackcatview, cronicalblueview, funckyinfograpicsview, inkyview, jobifyview, gracefultwoview, passionmultipageview, professionalsideinforesumeview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_preview, container, false);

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
        ustemplateresumeview = view.findViewById(R.id.ustemplateresumeview);
        ustemplateresumeview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), USTemplateResume.class));
            }
        });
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
