/*
 * Binds a list of Achievemnts to RecyclerView rows. Each view holder looks up its four TextViews
 * once when it is created, and onBindViewHolder copies the item at a position into them. The list
 * is kept by reference, so after changing it the caller must notify the adapter for the rows to
 * update.
 */
package talrenix.pk.resumemaker.adaptors;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import talrenix.pk.resumemaker.MVC.Achievemnts;
import talrenix.pk.resumemaker.R;

import java.util.List;

/**
 * Rows of the achievements list in TemplateCatagory: title, date, organisation and description.
 */
public class AchievementAdopter extends RecyclerView.Adapter<AchievementAdopter.MyViewHolder> {

    private List<Achievemnts> achievemntsList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * These views are found once per holder, so scrolling only rebinds text and does not
         * repeat the view lookups.
         */
        public TextView achititle, achidate, achiorginization, achidesc;

        public MyViewHolder(View view) {
            super(view);
            achititle = view.findViewById(R.id.rowachititle);
            achidate = view.findViewById(R.id.rowachidate);
            achiorginization = view.findViewById(R.id.rowachiorginization);
            achidesc = view.findViewById(R.id.rowachidesc);
        }
    }

    public AchievementAdopter(List<Achievemnts> achievemntsList) {
        this.achievemntsList = achievemntsList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row's layout params come from the
        // RecyclerView, which adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.achievement_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Achievemnts achievemnts = achievemntsList.get(position);
        holder.achititle.setText(achievemnts.getAchiTitle());
        holder.achidate.setText(achievemnts.getAchiDate());
        holder.achiorginization.setText(achievemnts.getAchiOriginization());
        holder.achidesc.setText(achievemnts.getAchiDesc());
    }

    @Override
    public int getItemCount() {
        // The count is read from the list on every call, so an empty list gives zero rows.
        return achievemntsList.size();
    }
}
