/*
 * Adapts a list of Languages to RecyclerView rows of two TextViews, language and level. The views
 * are found once per holder and filled on each bind from the entry at that position. The list is
 * kept by reference, so the caller must notify the adapter after changing it.
 */
package talrenix.pk.resumemaker.adaptors;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import talrenix.pk.resumemaker.MVC.Languages;
import talrenix.pk.resumemaker.R;

import java.util.List;

/**
 * Rows of the languages list in TemplateCatagory: the language and its level.
 */
public class LanguagesAdopter extends RecyclerView.Adapter<LanguagesAdopter.MyViewHolder> {

    private List<Languages> languagesList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView language, experties;

        public MyViewHolder(View view) {
            super(view);
            language = view.findViewById(R.id.rowlanguage);
            experties = view.findViewById(R.id.rowexperties);
        }
    }

    public LanguagesAdopter(List<Languages> languagesList) {
        this.languagesList = languagesList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, so the RecyclerView can attach the row itself with the
        // parent's layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.languages_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Languages languages = languagesList.get(position);
        holder.language.setText(languages.getLanguage());
        holder.experties.setText(languages.getExperties());
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size at each call, so an empty list shows nothing.
        return languagesList.size();
    }
}
