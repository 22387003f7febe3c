/*
 * Supplies rows for a list of video tutorials, each pairing a title, a subtitle and an image
 * resource taken from three parallel arrays at the same index.
 */
package talrenix.pk.resumemaker.videotutorials_listview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import talrenix.pk.resumemaker.R;

public class tutorialslistviewadopter extends ArrayAdapter<String>
{

    private final Activity context;
    private final String[] maintitle;
    private final String[] subtitle;
    private final Integer[] imgid;

    /**
     * The row count comes from maintitle alone, so subtitle and imgid need at least as many
     * entries or getView throws ArrayIndexOutOfBoundsException.
     */
    public tutorialslistviewadopter(Activity context, String[] maintitle, String[] subtitle, Integer[] imgid)
    {
        super(context, R.layout.tutoriallistview_item,maintitle);
        this.context=context;
        this.maintitle=maintitle;
        this.subtitle=subtitle;
        this.imgid=imgid;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {
        // A fresh row is inflated on every call and the recycled view is ignored; with a null
        // root, the layout parameters on the row's XML root are not applied.
        LayoutInflater inflater = context.getLayoutInflater();
        View rowView = inflater.inflate(R.layout.tutoriallistview_item, null, true);
        TextView titleText = rowView.findViewById(R.id.titletextview);
        ImageView imageView = rowView.findViewById(R.id.videoplaybutton);
        TextView subtitleText = rowView.findViewById(R.id.desctextview);


        titleText.setText(maintitle[position]);
        imageView.setImageResource(imgid[position]);
        subtitleText.setText(subtitle[position]);

        return rowView;
    }
}
