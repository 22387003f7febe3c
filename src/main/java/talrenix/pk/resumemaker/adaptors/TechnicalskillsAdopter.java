/*
 * Shows TechniqalSkills entries as rows with two TextViews. Views are found once in the holder
 * constructor. On each bind the skill name and percentage of the entry at that position are
 * written into them. Row count is the live size of the list given to the constructor.
 */
package talrenix.pk.resumemaker.adaptors;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import talrenix.pk.resumemaker.MVC.TechniqalSkills;
import talrenix.pk.resumemaker.R;

import java.util.List;

/**
 * Rows of the technical skills list in TemplateCatagory: the skill and its percentage.
 */
public class TechnicalskillsAdopter extends RecyclerView.Adapter<TechnicalskillsAdopter.MyViewHolder> {

    /**
     * Held by reference; changes to it reach the screen only when the owner notifies the adapter.
     */
    private List<TechniqalSkills> techniqalSkillsList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView technicalskill, skillpercentage;

        public MyViewHolder(View view) {
            super(view);
            technicalskill = view.findViewById(R.id.rowtechnicalskill);
            skillpercentage = view.findViewById(R.id.rowskillpercentage);
        }
    }

    public TechnicalskillsAdopter(List<TechniqalSkills> techniqalSkillsList) {
        this.techniqalSkillsList = techniqalSkillsList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView attaches rows itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.technicalskills_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        TechniqalSkills techniqalSkills = techniqalSkillsList.get(position);
        holder.technicalskill.setText(techniqalSkills.gettechniqalskill());
        // The percentage is shown as returned, with no percent sign or range check added here.
        holder.skillpercentage.setText(techniqalSkills.getSkillpercentage());
    }

    @Override
    public int getItemCount() {
        return techniqalSkillsList.size();
    }
}
