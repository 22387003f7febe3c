/*
 * Binds JobsPOJO items to rows inflated from item_job, showing title, company and "city, state".
 * Each row gets a click listener that opens the job's url with an ACTION_VIEW intent. Both
 * inflating and starting the intent go through the Context given to the constructor. The list is
 * held by reference and read at bind time.
 */
package talrenix.pk.resumemaker.findjobs.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import talrenix.pk.resumemaker.R;
import talrenix.pk.resumemaker.findjobs.pojo.JobsPOJO;

/** Shows one row per job; tapping a row opens the job's link. */
public class JobsAdapter extends RecyclerView.Adapter<JobsAdapter.ViewHolder> {
    /**
     * Used both to inflate rows and to start the viewer. A Context that is not an Activity would
     * need FLAG_ACTIVITY_NEW_TASK for that start, so an Activity fits.
     */
    private final Context context;
    private final List<JobsPOJO> list;

    public JobsAdapter(Context context, List<JobsPOJO> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_job, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final JobsPOJO job = list.get(position);
        holder.tv_title.setText(job.getTitle());
        holder.tv_company.setText(job.getCompany());
        // Plain concatenation writes the text "null" for a missing part, so city "Lahore" with no
        // state shows "Lahore, null".
        holder.tv_location.setText(job.getCity() + ", " + job.getState());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // job is captured per bind, so each listener opens the url of the item its row was
                // last bound to.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(job.getUrl())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Static, so it holds no reference to the adapter; it only caches the three TextViews.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_company, tv_location;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_job_title);
            tv_company = itemView.findViewById(R.id.tv_job_company);
            tv_location = itemView.findViewById(R.id.tv_job_location);
        }
    }
}
