/*
 * Turns a list of Experience entries into RecyclerView rows. Each holder finds its five TextViews
 * once, and onBindViewHolder fills them from the entry at that position. Rows show whatever
 * strings the entries hold, including empty ones. The adapter keeps the caller's list itself, so
 * edits to it appear only after the caller notifies the adapter.
 */
package talrenix.pk.resumemaker.adaptors;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import talrenix.pk.resumemaker.MVC.Experience;
import talrenix.pk.resumemaker.R;

import java.util.List;

/**
 * Rows of the experience list in TemplateCatagory: company, designation, dates and job description.
 */
public class ExperienceAdopter extends RecyclerView.Adapter<ExperienceAdopter.MyViewHolder> {

    private List<Experience> experienceList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder in the constructor, so rebinding a recycled row only sets
         * text.
         */
        public TextView companyname, designation, experiencestartdate, experienceenddate, jobdescription;

        public MyViewHolder(View view) {
            super(view);
            companyname = view.findViewById(R.id.rowcompanyname);
            designation = view.findViewById(R.id.rowdesignation);
            experiencestartdate = view.findViewById(R.id.rowexperiencestartdate);
            experienceenddate = view.findViewById(R.id.rowexperienceenddate);
            jobdescription = view.findViewById(R.id.rowjobdescription);
        }
    }

    public ExperienceAdopter(List<Experience> experienceList) {
        this.experienceList = experienceList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; passing true would add
        // the view to the parent too early.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.experience_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Experience experience = experienceList.get(position);
        holder.companyname.setText(experience.getCompanyname());
        holder.designation.setText(experience.getDesignation());
        // The start and end dates go to separate views as plain, unformatted text.
        holder.experiencestartdate.setText(experience.getStartDate());
        holder.experienceenddate.setText(experience.getEndDate());
        holder.jobdescription.setText(experience.getJobDescription());
    }

    @Override
    public int getItemCount() {
        return experienceList.size();
    }
}
