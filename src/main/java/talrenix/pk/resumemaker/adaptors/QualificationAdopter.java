/*
 * Shows Qualification items as rows, one per list entry. onCreateViewHolder inflates the row
 * layout and looks up its four TextViews once. onBindViewHolder fills those views from the entry
 * at the given position, so recycled rows are overwritten field by field.
 */
package talrenix.pk.resumemaker.adaptors;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import talrenix.pk.resumemaker.MVC.Qualification;
import talrenix.pk.resumemaker.R;

import java.util.List;

/**
 * Rows of the qualification list in TemplateCatagory: degree, institute and dates.
 */
public class QualificationAdopter extends RecyclerView.Adapter<QualificationAdopter.MyViewHolder> {

    /**
     * The caller's own list, held by reference and read live by getItemCount and onBindViewHolder.
     */
    private List<Qualification> qualificationList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * One view per field; every one is set on each bind, so no text from a previous item
         * survives recycling.
         */
        public TextView degreename, institutename, qualificationstartdate, qualificationenddate;

        public MyViewHolder(View view) {
            super(view);
            degreename = view.findViewById(R.id.rowdegreename);
            institutename = view.findViewById(R.id.rowinstitutename);
            qualificationstartdate = view.findViewById(R.id.rowqualificationstartdate);
            qualificationenddate = view.findViewById(R.id.rowqualificationenddate);
        }
    }

    public QualificationAdopter(List<Qualification> qualificationList) {
        this.qualificationList = qualificationList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached here: RecyclerView attaches the returned row when it places it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.qualification_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // position comes from RecyclerView and stays below getItemCount, as long as the list is
        // changed only together with the matching notify calls.
        Qualification qualification = qualificationList.get(position);
        holder.degreename.setText(qualification.getDegreeName());
        holder.institutename.setText(qualification.getInstituteName());
        // Dates are passed through unchanged; an empty string leaves the view blank.
        holder.qualificationstartdate.setText(qualification.getStartDate());
        holder.qualificationenddate.setText(qualification.getEndDate());
    }

    @Override
    public int getItemCount() {
        return qualificationList.size();
    }
}
