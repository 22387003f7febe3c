/*
 * Adapts a list of CvCatalogMVC entries to a RecyclerView, each cell holding an image and a title
 * that are found once in its view holder. Binding sets the title text and loads the image from the
 * entry's resource id. The list is held by reference and read on each bind, so changes to it need
 * a notify call before they show.
 */
package talrenix.pk.resumemaker.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import talrenix.pk.resumemaker.MVC.CvCatalogMVC;
import talrenix.pk.resumemaker.R;

import java.util.List;

/**
 * The CV catalog grid: each cell shows a template's picture and title.
 */
public class CvCatalogAdopter extends RecyclerView.Adapter<CvCatalogAdopter.MyViewHolder> {

    private final List<CvCatalogMVC> cvCatalogList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;

        public MyViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.cvcatalogimage);
            title = view.findViewById(R.id.cvcatalogtitle);
        }
    }

    public CvCatalogAdopter(List<CvCatalogMVC> cvCatalogList) {
        this.cvCatalogList = cvCatalogList;
    }

    public CvCatalogAdopter(List<CvCatalogMVC> cvCatalogList, Context context) {
        this(cvCatalogList);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached on inflate: RecyclerView attaches the cell itself and uses the parent's
        // layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cvcatalog_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CvCatalogMVC cvCatalogMVC = cvCatalogList.get(position);
        holder.title.setText(cvCatalogMVC.getTitle());
        // The int is used as a resource id, so it must name a drawable in this app's resources.
        holder.image.setImageResource(cvCatalogMVC.getImage());
    }

    @Override
    public int getItemCount() {
        return cvCatalogList.size();
    }
}
