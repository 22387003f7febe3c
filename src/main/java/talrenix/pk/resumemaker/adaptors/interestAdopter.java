/*
 * Shows each Interests entry as one row holding a single TextView. The view is found once per
 * holder, and each bind writes the interest name of the entry at that position into it.
 */
package talrenix.pk.resumemaker.adaptors;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import talrenix.pk.resumemaker.MVC.Interests;
import talrenix.pk.resumemaker.R;

import java.util.List;

/**
 * Rows of the interests list in TemplateCatagory.
 */
public class interestAdopter extends RecyclerView.Adapter<interestAdopter.MyViewHolder> {

    /**
     * The caller's list by reference; its current size is the row count.
     */
    private List<Interests> interestsList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView interestname;

        public MyViewHolder(View view) {
            super(view);
            interestname = view.findViewById(R.id.rowinterestname);
        }
    }

    public interestAdopter(List<Interests> interestsList) {
        this.interestsList = interestsList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.interest_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Interests interests = interestsList.get(position);
        // Overwrites the text on every bind, so a recycled row never shows a previous interest.
        holder.interestname.setText(interests.getinterestname());
    }

    @Override
    public int getItemCount() {
        return interestsList.size();
    }
}
