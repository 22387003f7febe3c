/*
 * Inflates the combined preview page and hands it to five static openTemplates helpers. Each
 * helper gets this fragment, used to start activities, and the inflated page, where it looks up
 * its own template views.
 */
package talrenix.pk.resumemaker.previewfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import talrenix.pk.resumemaker.R;

public class AllPreviewFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_preview, container, false);

        BasicPreviewFragment.openTemplates(this, view);
        ProfessionalPreviewFragmant.openTemplates(this, view);
        CountryPreviewFragment.openTemplates(this, view);
        SinglePageFragment.openTemplates(this, view);
        Bundles.openTemplates(this, view);
        return view;
    }
}
