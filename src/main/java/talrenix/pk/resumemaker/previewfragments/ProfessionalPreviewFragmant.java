/*
 * Inflates the professional templates page and binds nine pictures, each to its own template
 * activity class. onCreateView inflates the layout without attaching it and passes the view to the
 * static openTemplates. openTemplates looks up each id and sets a listener that starts the
 * matching activity through an explicit Intent built from the fragment's context. The bindings are
 * independent of one another, so their order has no effect. Any fragment whose layout carries the
 * same ids can reuse the method.
 */
package talrenix.pk.resumemaker.previewfragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here as well would fail when the fragment is shown.
        View view = inflater.inflate(R.layout.fragment_professional_preview, container, false);

        openTemplates(this, view);
        return view;
    }

    /**
     * Each picture opens its template. AllPreviewFragment's page holds the same pictures, so it
     * binds them through this too.
     */
    static void openTemplates(final Fragment fragment, View view) {
        // Each of the nine ids must be present in the view passed in. A missing one makes
        // findViewById return null, throws, and leaves every later picture without a listener.
        view.findViewById(R.id.professionaloneblackview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is read when the picture is tapped, so the Intent is built against
                // the fragment's current host rather than one captured at binding time.
                fragment.startActivity(new Intent(fragment.getContext(), ProfessionalOneBlack.class));
            }
        });
        view.findViewById(R.id.professionaltwoblackview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.startActivity(new Intent(fragment.getContext(), ProfessionalTwoBlack.class));
            }
        });
        view.findViewById(R.id.professionalfourblackview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.startActivity(new Intent(fragment.getContext(), ProfessionalFourBlack.class));
            }
        });
        view.findViewById(R.id.professionalonegreenview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.startActivity(new Intent(fragment.getContext(), ProfessionalOneGreen.class));
            }
        });
        view.findViewById(R.id.professionaltwogreenview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.startActivity(new Intent(fragment.getContext(), ProfessionalTwoGreen.class));
            }
        });
        view.findViewById(R.id.professionalfourgreenview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.startActivity(new Intent(fragment.getContext(), ProfessionalFourGreen.class));
            }
        });
        view.findViewById(R.id.professionaltwoorangeview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.startActivity(new Intent(fragment.getContext(), ProfessionalTwoOrange.class));
            }
        });
        view.findViewById(R.id.professionalfourorangeview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.startActivity(new Intent(fragment.getContext(), ProfessionalFourOrange.class));
            }
        });
        view.findViewById(R.id.professionaloneblueview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.startActivity(new Intent(fragment.getContext(), ProfessionalOneBlue.class));
            }
        });
    }
}
