/*
 * Binds a list of Projects to RecyclerView rows. RecyclerView reads getItemCount for the row count
 * and calls onCreateViewHolder to inflate a row. It then calls onBindViewHolder to copy five
 * getter values of the item at that position into the holder's TextViews. The adapter keeps no
 * other state and sets no click handling.
 */
package talrenix.pk.resumemaker.adaptors;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import talrenix.pk.resumemaker.MVC.Projects;
import talrenix.pk.resumemaker.R;

import java.util.List;

/**
 * Rows of the projects list in TemplateCatagory: name, description, dates and link.
 */
public class ProjectsAdopter extends RecyclerView.Adapter<ProjectsAdopter.MyViewHolder> {

    /**
     * Kept by reference and never copied, so edits to the caller's list show up at the next bind.
     * RecyclerView learns of those edits only through the adapter's notify calls.
     */
    private List<Projects> projectsList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, so binding a recycled row does not search the view tree
         * again.
         */
        public TextView projectname, projectdescription, projectstartdate, projectenddate, projecturl;

        public MyViewHolder(View view) {
            super(view);
            projectname = view.findViewById(R.id.rowprojectname);
            projectdescription = view.findViewById(R.id.rowprojectdescription);
            projectstartdate = view.findViewById(R.id.rowprojectstartdate);
            projectenddate = view.findViewById(R.id.rowprojectenddate);
            projecturl = view.findViewById(R.id.rowprojecturl);
        }
    }

    public ProjectsAdopter(List<Projects> projectsList) {
        this.projectsList = projectsList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row gets layout params from it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.projects_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Projects projects = projectsList.get(position);
        holder.projectname.setText(projects.getProjectName());
        holder.projectdescription.setText(projects.getProjectDescription());
        // Start and end dates are shown exactly as the stored strings, with no parsing or
        // formatting here.
        holder.projectstartdate.setText(projects.getStartDate());
        holder.projectenddate.setText(projects.getEndDate());
        holder.projecturl.setText(projects.getProjectUrl());
    }

    @Override
    public int getItemCount() {
        return projectsList.size();
    }
}
