/*
 * Keeps an activity and a text from its constructor, and each showDialogBox call builds a new
 * CustomDialog from the instructions layout, puts the text into it and shows it. Its OK button
 * only dismisses it.
 */
package talrenix.pk.resumemaker.DailogPopUp;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import talrenix.pk.resumemaker.R;

/**
 * A template's instructions: which sections to fill in for it to look its best.
 */
public class DialogUtils {
    private final Activity activity;
    private final String text;

    public DialogUtils(Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    /**
     * Each call makes a separate dialog, so two calls stack two dialogs on screen.
     */
    public void showDialogBox() {
        final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_instructions);
        TextView instructions = dialog.findViewById(R.id.instructionstext);
        instructions.setText(text);
        Button ok = dialog.findViewById(R.id.instructionsok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
