/*
 * Asks ConnectivityManager for the active network. No active network gives null, which counts as
 * not connected.
 */
package talrenix.pk.resumemaker.findjobs;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Tells whether the device has a network connection. */
public class NetworkUtils {
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that exists but is not yet connected also gives false.
        return info != null && info.isConnected();
    }
}
