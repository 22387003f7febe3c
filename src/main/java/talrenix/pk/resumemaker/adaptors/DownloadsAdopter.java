/*
 * Lists saved PDF names in a RecyclerView. On a tap it rebuilds that file's path from the name,
 * turns the path into a FileProvider content URI and asks the system for an app that can view
 * PDFs. Only the name is stored per row, so the file must still be in the folder when it is
 * tapped. When no viewer app is installed, a short toast is shown instead of a crash.
 */
package talrenix.pk.resumemaker.adaptors;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import talrenix.pk.resumemaker.MVC.downloadsMVC;
import talrenix.pk.resumemaker.R;

import java.io.File;
import java.util.List;

/**
 * The saved PDFs, a cell per file name. Tapping one opens that file from the app's
 * DCIM/ResumeMaker folder, the folder Downloads lists, in a PDF viewer.
 */
public class DownloadsAdopter extends RecyclerView.Adapter<DownloadsAdopter.MyViewHolder> {

    private final List<downloadsMVC> downloadsList;
    private final Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.downloadsfilename);
        }
    }

    public DownloadsAdopter(List<downloadsMVC> downloadsList, Context context) {
        this.downloadsList = downloadsList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.downloads_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Declared final so the click listener below can capture it. Each bind replaces the
        // listener, so a recycled cell opens its current file.
        final String fileName = downloadsList.get(position).getName();
        holder.name.setText(fileName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 is the app-specific folder on the primary external storage volume; the
                // PDFs must be written under this same path to be found.
                File folder = ContextCompat.getExternalFilesDirs(context, Environment.DIRECTORY_DCIM + "/ResumeMaker/")[0];
                // The authority must match a provider declared in the manifest, and the folder
                // must be covered by that provider's paths; otherwise getUriForFile throws
                // IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(context, "talrenix.pk.resumemaker.provider", new File(folder, fileName));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "application/pdf");
                // Without this grant, the viewer app cannot read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "No app found to open PDF files", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return downloadsList.size();
    }
}
