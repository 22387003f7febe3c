/*
 * Inflates the single page templates page and binds two pictures. penguenonepageview opens
 * PenguenOnePage and professionalsinglepageoneview opens ProfessionalSinglePageOne, each through
 * an explicit Intent built from the fragment.
 */
package talrenix.pk.resumemaker.previewfragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import talrenix.pk.resumemaker.R;
import talrenix.pk.resumemaker.resumes.PenguenOnePage.PenguenOnePage;
import talrenix.pk.resumemaker.resumes.ProfessionalSinglePage.ProfessionalSinglePageOne;

public class SinglePageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_page, container, false);

        openTemplates(this, view);
        return view;
    }

    /**
     * Each picture opens its template. AllPreviewFragment's page holds the same pictures, so it
     * binds them through this too.
     */
    static void openTemplates(final Fragment fragment, View view) {
        // Both ids must exist in the view passed in. Otherwise findViewById returns null and
        // binding stops with an exception.
        view.findViewById(R.id.penguenonepageview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment's context is read at tap time, so the Intent uses its host at that
                // moment.
                fragment.startActivity(new Intent(fragment.getContext(), PenguenOnePage.class));
            }
        });
        view.findViewById(R.id.professionalsinglepageoneview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.startActivity(new Intent(fragment.getContext(), ProfessionalSinglePageOne.class));
            }
        });
    }
}
