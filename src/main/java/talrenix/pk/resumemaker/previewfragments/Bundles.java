/*
 * Inflates the bundles page and makes each of its eight template pictures open that template.
 * onCreateView inflates R.layout.fragment_bundles and hands the view to the static openTemplates.
 * openTemplates finds each picture by id and sets a click listener on it. Each listener starts one
 * activity class through an explicit Intent built from the fragment. Because openTemplates takes
 * any fragment and view, a fragment whose layout holds the same ids can bind them the same way.
 */
package talrenix.pk.resumemaker.previewfragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing true would give the view a parent too early, and the platform
        // rejects adding a child that already has one.
        View view = inflater.inflate(R.layout.fragment_bundles, container, false);

        openTemplates(this, view);
        return view;
    }

    /**
     * Each picture opens its template. AllPreviewFragment's page holds the same pictures, so it
     * binds them through this too.
     */
    static void openTemplates(final Fragment fragment, View view) {
        // findViewById returns null when the layout has no such id. So every id bound here must
        // exist in each view passed in, or setOnClickListener throws NullPointerException and the
        // later pictures stay unbound.
        view.findViewById(R.id.blackcatview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getContext() is read when the picture is tapped, not when it is bound. The
                // Intent therefore uses whatever host the fragment is attached to at that moment.
                fragment.startActivity(new Intent(fragment.getContext(), BlackCat.class));
            }
        });
        view.findViewById(R.id.cronicalblueview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.startActivity(new Intent(fragment.getContext(), CronicalBlue.class));
            }
        });
        view.findViewById(R.id.funckyinfograpicsview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.startActivity(new Intent(fragment.getContext(), FunckyInfograpics.class));
            }
        });
        view.findViewById(R.id.inkyview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.startActivity(new Intent(fragment.getContext(), Inky.class));
            }
        });
        view.findViewById(R.id.jobifyview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.startActivity(new Intent(fragment.getContext(), jobify.class));
            }
        });
        view.findViewById(R.id.gracefultwoview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.startActivity(new Intent(fragment.getContext(), gracefultwo.class));
            }
        });
        view.findViewById(R.id.passionmultipageview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.startActivity(new Intent(fragment.getContext(), passion_multipage.class));
            }
        });
        view.findViewById(R.id.professionalsideinforesumeview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.startActivity(new Intent(fragment.getContext(), ProfessionalSideInfoResume.class));
            }
        });
    }
}
