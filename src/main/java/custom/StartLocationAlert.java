/*
 * Shows a two-button dialog as soon as it is constructed; the object holds no state, and the
 * dialog belongs to the given activity and needs no further calls.
 */
package custom;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks the user to turn on location and opens the location settings when they agree.
 */
public class StartLocationAlert {

    /**
     * Call this on the main thread with a live activity, since show() attaches a window to it;
     * each construction shows one more dialog.
     */
    public StartLocationAlert(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Location is off")
                .setMessage("Turn on location to use the app.")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses startActivity, not startActivityForResult, so nothing comes back to
                        // the calling activity when the user leaves settings.
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
