/*
 * Drives a WebView's PrintDocumentAdapter directly instead of through the print service. It asks
 * for a layout with fixed A4 attributes, then inside the layout callback opens the target file and
 * asks for every page to be written into it. The descriptor is closed in both write outcomes
 * before the Callback is told the result. openPdfFile shares no state with that path. It wraps a
 * saved file in a FileProvider content URI and hands it to a PDF viewer after a yes/no dialog. The
 * path passed to success is the one a caller can later give openPdfFile.
 */
package talrenix.pk.resumemaker.pdfview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

/**
 * Prints a WebView's page to a PDF file through the WebView's own print adapter, and offers to
 * open a saved PDF in a viewer.
 */
public class PdfView {

    /**
     * failure is called if layout fails, if the file cannot be opened, or if writing fails;
     * success is called only after onWriteFinished.
     */
    public interface Callback {
        void success(String path);

        void failure();
    }

    /**
     * Lays the page out on A4 and writes every page into folder/fileName. The callback gets the
     * file's path once the adapter has written it, or failure() if layout or writing fails.
     */
    public static void createWebPrintJob(Activity activity, WebView webView, File folder, String fileName, final Callback callback) {
        // fileName serves as both the print job name and the output file's name inside folder.
        final PrintDocumentAdapter adapter = webView.createPrintDocumentAdapter(fileName);
        // The A4 media size sets the page breaks, so content longer than one page is split across
        // pages. Resolution is 600 by 600 dpi, with no minimum margins.
        final PrintAttributes attributes = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build();
        // A file of the same name is overwritten, not renamed.
        final File file = new File(folder, fileName);
        // Null old attributes mark this as a first layout; the trailing null Bundle passes no
        // extras. Writing may start only after this layout finishes.
        adapter.onLayout(null, attributes, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                final ParcelFileDescriptor descriptor;
                try {
                    // MODE_CREATE makes the file if absent, and MODE_TRUNCATE empties an existing
                    // one so a shorter PDF leaves no old bytes. If folder does not exist, open
                    // throws and failure is reported.
                    descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_CREATE
                            | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_READ_WRITE);
                } catch (IOException e) {
                    callback.failure();
                    return;
                }
                // ALL_PAGES asks for every page from the layout; the page ranges handed back are
                // not checked.
                adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, descriptor, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        // Closed before success is reported, so the file is complete on disk when
                        // the caller reads it.
                        close(descriptor);
                        callback.success(file.getAbsolutePath());
                    }

                    @Override
                    public void onWriteFailed(CharSequence error) {
                        // Closed here as well, so a failed write does not leave the descriptor
                        // open; the partly written file stays on disk.
                        close(descriptor);
                        callback.failure();
                    }
                });
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
                callback.failure();
            }
        }, null);
    }

    /**
     * A failure to close is only logged, so it never changes which Callback method runs.
     */
    private static void close(ParcelFileDescriptor descriptor) {
        try {
            descriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Asks with the given title and message, and on yes opens the PDF at path in a viewer. */
    public static void openPdfFile(final Activity activity, String title, String message, final String path) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The authority must match a FileProvider declared for the app, and path
                        // must lie in one of its configured folders; otherwise getUriForFile
                        // throws IllegalArgumentException.
                        Uri uri = FileProvider.getUriForFile(activity, "talrenix.pk.resumemaker.provider", new File(path));
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(uri, "application/pdf");
                        // Lets the receiving viewer read the content URI without holding storage
                        // permission itself.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        try {
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(activity, "No app found to open PDF files", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
