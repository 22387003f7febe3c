/*
 * Turns a list of Referance entries into rows of five TextViews. The holder finds each view once
 * when the row is inflated. Every bind then copies the five getter results of the entry at that
 * position into those views. The list is held by reference, so the row count always follows its
 * current size.
 */
package talrenix.pk.resumemaker.adaptors;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import talrenix.pk.resumemaker.MVC.Referance;
import talrenix.pk.resumemaker.R;

import java.util.List;

/**
 * Rows of the references list in TemplateCatagory: name, designation, phone, email and organisation.
 */
public class RefAdopter extends RecyclerView.Adapter<RefAdopter.MyViewHolder> {

    /**
     * The list the caller passed in, not a copy; getItemCount returns its size at the moment it is
     * asked.
     */
    private List<Referance> referanceList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field names follow the getter spellings, including raferance, and each one pairs with a
         * row view id of the same stem.
         */
        public TextView referancename, raferancedesignation, referancephone, referanceemail, referanceorginization;

        public MyViewHolder(View view) {
            super(view);
            referancename = view.findViewById(R.id.rowreferancename);
            raferancedesignation = view.findViewById(R.id.rowraferancedesignation);
            referancephone = view.findViewById(R.id.rowreferancephone);
            referanceemail = view.findViewById(R.id.rowreferanceemail);
            referanceorginization = view.findViewById(R.id.rowreferanceorginization);
        }
    }

    public RefAdopter(List<Referance> referanceList) {
        this.referanceList = referanceList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is used only for layout params; RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ref_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Reads the entry for this position at bind time, so an updated entry shows once its row
        // is rebound.
        Referance referance = referanceList.get(position);
        holder.referancename.setText(referance.getReferanceName());
        holder.raferancedesignation.setText(referance.getRaferanceDesignation());
        holder.referancephone.setText(referance.getReferancePhone());
        holder.referanceemail.setText(referance.getReferanceEmail());
        // All five views are set on every bind, so a recycled row keeps no text from an earlier
        // reference.
        holder.referanceorginization.setText(referance.getReferanceOrginization());
    }

    @Override
    public int getItemCount() {
        return referanceList.size();
    }
}
