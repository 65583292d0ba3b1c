/*
 * Shows a short toast when a broadcast arrives and neither the mobile nor the Wi-Fi network
 * reports CONNECTED. isNetworkAvailable does the check and can also be called on its own.
 */
package helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class CheckInternetBroadcast extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        int[] networkTypes = {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI};
        // One connected type is enough to stay silent, so the toast appears only when both types
        // are down.
        if (isNetworkAvailable(context, networkTypes))
            return;


        Toast.makeText(context, "No Internet !!", Toast.LENGTH_SHORT).show();
    }

    public static boolean isNetworkAvailable(final Context context, int[] networkTypes) {
        try {
            final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
            for (int networkType : networkTypes) {
                NetworkInfo activeNetwork = connectivityManager.getNetworkInfo(networkType);
                if (activeNetwork != null &&
                        activeNetwork.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        } catch (Exception e) {
            // An exception from the lookup, such as a missing connectivity service, counts as no
            // network. An empty type array also falls through to false.
            return false;
        }
        return false;
    }


}
