/*
 * Turns a WebView's content into a PDF through PdfView, then offers to open it, hands it to an
 * email app, or hands it to any share target. Each public method shows a "Please wait" dialog
 * before starting the print job and dismisses it in both callbacks. The PDF path arrives only
 * through the success callback, so every follow-up step runs inside it.
 */
package talrenix.pk.resumemaker.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import talrenix.pk.resumemaker.R;
import talrenix.pk.resumemaker.pdfview.PdfView;

import java.io.File;
import java.util.Calendar;

public class Downloadandshare {

    private Context context;

    /**
     * Names the output after the current date and time from Calendar's toString, so each export
     * gets its own file name, and on success asks the user whether to open the file at the
     * returned path.
     */
    public  void createWebPrintJob(File file, final Activity activity, WebView webView) {
        Calendar c = Calendar.getInstance();
        String todaysdate = c.getTime().toString();
        final String newFileName=todaysdate+".pdf";
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait");
        progressDialog.show();
        PdfView.createWebPrintJob(activity, webView,file, newFileName, new PdfView.Callback() {
            @Override
            public void success(String path) {
                progressDialog.dismiss();
                PdfView.openPdfFile(activity,activity.getString(R.string.app_name),"Do you want to open the pdf file?"+newFileName,path);
            }

            @Override
            public void failure() {
                // On failure the dialog is dismissed and nothing else is shown to the user.
                progressDialog.dismiss();
            }
        });

    }


    public void emailfab(File file, final Activity activity, WebView webView, int year) {
        final ProgressDialog progressDialog= new ProgressDialog(activity);
        progressDialog.setMessage("Please wait");
        progressDialog.show();
        // Uses a fixed file name, so each email export writes under the same name rather than a
        // dated one.
        PdfView.createWebPrintJob(activity, webView,file,"lastemailed.pdf", new PdfView.Callback() {
            @Override
            public void success(String path) {
                progressDialog.dismiss();
                File file1 =new File(path);
                Intent email = new Intent(Intent.ACTION_SEND);

                email.setType("application/pdf");
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"yourmail@mail.com"});
                // setFlags replaces all flags, so it must come before addFlags; reversing them
                // would drop the read grant and the receiving app could not open the URI.
                email.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                email.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority string must match the FileProvider declared for this app, or
                // getUriForFile throws; the file must also lie in a path that provider exposes.
                Uri uri = FileProvider.getUriForFile(activity, "talrenix.pk.resumemaker.provider", file1);
                email.putExtra(Intent.EXTRA_STREAM, uri);
                activity.startActivity(email);
            }

            @Override
            public void failure() {
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Same flow as emailfab, but sends a generic share intent with no recipient extra, under its
     * own fixed file name.
     */
    public void sharefab(File file, final Activity activity, WebView webView, int year) {
                final ProgressDialog progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage("Please wait");
                progressDialog.show();
                PdfView.createWebPrintJob(activity, webView, file, "lastshared.pdf", new PdfView.Callback() {
                    @Override
                    public void success(String path) {
                        progressDialog.dismiss();
                        File file2 = new File(path);
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("application/pdf");
                        share.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri uri = FileProvider.getUriForFile(activity, "talrenix.pk.resumemaker.provider", file2);
                        share.putExtra(Intent.EXTRA_STREAM, uri);
                        activity.startActivity(share);
                    }

                    @Override
                    public void failure() {
                        progressDialog.dismiss();
                    }
                });
    }
}
