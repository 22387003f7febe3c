/*
 * Shows the basic template previews and starts each template's activity when its picture is
 * tapped. The listeners are set in the static openTemplates helper rather than in onCreateView, so
 * any fragment whose page holds the same view ids can bind them. Every listener builds an explicit
 * Intent from the fragment's context and starts it through the fragment. All listeners are set in
 * a single call when the view is created.
 */
package talrenix.pk.resumemaker.previewfragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_basic_preview, container, false);

        // Bound on this fragment's own page; the views must exist there, because openTemplates
        // sets listeners on every id without a null check.
        openTemplates(this, view);
        return view;
    }

    /**
     * Each picture opens its template. AllPreviewFragment's page holds the same pictures, so it
     * binds them through this too.
     */
    static void openTemplates(final Fragment fragment, View view) {
        // Each binding pairs one view id with one activity class. Adding a template means adding
        // both the view to every layout passed here and a binding below.
        view.findViewById(R.id.resumeoneview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started through the fragment with its own context; a tap is only possible while
                // the view is shown, so the fragment is attached then.
                fragment.startActivity(new Intent(fragment.getContext(), ResumeOne.class));
            }
        });
        view.findViewById(R.id.resumetwoview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.startActivity(new Intent(fragment.getContext(), ResumeTwo.class));
            }
        });
        view.findViewById(R.id.resumefourview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.startActivity(new Intent(fragment.getContext(), ResumeFour.class));
            }
        });
        // Four templates from the withoutProfilePic package, bound the same way as the ones above.
        view.findViewById(R.id.basiconeview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.startActivity(new Intent(fragment.getContext(), BasicOne.class));
            }
        });
        view.findViewById(R.id.basictwoview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.startActivity(new Intent(fragment.getContext(), BasicTwo.class));
            }
        });
        view.findViewById(R.id.basicfourview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.startActivity(new Intent(fragment.getContext(), BasicFour.class));
            }
        });
        view.findViewById(R.id.basicminionproview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.startActivity(new Intent(fragment.getContext(), BasicMinionPro.class));
            }
        });
        // Three bindings for the templates in the Black package: one, two and four.
        view.findViewById(R.id.basiconeblackview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.startActivity(new Intent(fragment.getContext(), BasicOneBlack.class));
            }
        });
        view.findViewById(R.id.basictwoblackview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.startActivity(new Intent(fragment.getContext(), BasicTwoBlack.class));
            }
        });
        view.findViewById(R.id.basicfourblackview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.startActivity(new Intent(fragment.getContext(), BasicFourBlack.class));
            }
        });
        // Three bindings for the templates in the Green package, matching the Black set.
        view.findViewById(R.id.basiconegreenview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.startActivity(new Intent(fragment.getContext(), BasicOneGreen.class));
            }
        });
        view.findViewById(R.id.basictwogreenview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.startActivity(new Intent(fragment.getContext(), BasicTwoGreen.class));
            }
        });
        view.findViewById(R.id.basicfourgreenview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.startActivity(new Intent(fragment.getContext(), BasicFourGreen.class));
            }
        });
        // The Orange package has bindings only for two and four; no one-orange id is looked up
        // here.
        view.findViewById(R.id.basictwoorangeview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.startActivity(new Intent(fragment.getContext(), BasicTwoOrange.class));
            }
        });
        view.findViewById(R.id.basicfourorangeview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.startActivity(new Intent(fragment.getContext(), BasicFourOrange.class));
            }
        });
        // A single binding for the ResumesBlue package; a layout passed here without this id would
        // fail at this lookup.
        view.findViewById(R.id.basiconeblueview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.startActivity(new Intent(fragment.getContext(), BasicOneBlue.class));
            }
        });
    }
}
