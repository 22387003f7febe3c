/*
 * Shows a list of ManagmentSkills in a RecyclerView with a single TextView per row, found once in
 * the holder and set on each bind from the skill at that position. The adapter reads the list it
 * was given directly, so additions or removals show only after the caller notifies it.
 */
package talrenix.pk.resumemaker.adaptors;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import talrenix.pk.resumemaker.MVC.ManagmentSkills;
import talrenix.pk.resumemaker.R;

import java.util.List;

/**
 * Rows of the management skills list in TemplateCatagory.
 */
public class MgtskillsAdopter extends RecyclerView.Adapter<MgtskillsAdopter.MyViewHolder> {

    private List<ManagmentSkills> managmentSkillsList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView managmentskill;

        public MyViewHolder(View view) {
            super(view);
            managmentskill = view.findViewById(R.id.rowmanagmentskill);
        }
    }

    public MgtskillsAdopter(List<ManagmentSkills> managmentSkillsList) {
        this.managmentSkillsList = managmentSkillsList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached on inflate: RecyclerView attaches the row and takes its layout params from
        // the parent.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mgtskills_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ManagmentSkills managmentSkills = managmentSkillsList.get(position);
        holder.managmentskill.setText(managmentSkills.getManagmentskill());
    }

    @Override
    public int getItemCount() {
        // Zero items gives an empty list with no rows bound.
        return managmentSkillsList.size();
    }
}
