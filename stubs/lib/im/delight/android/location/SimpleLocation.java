// Stand-in for the SimpleLocation library (not served here): the device position through
// LocationManager, starting from the last known fix of the GPS or network provider and kept
// current from beginUpdates() to endUpdates(); 0.0 until any fix is known. Needs a location
// permission held.
package im.delight.android.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

public class SimpleLocation {
    private final LocationManager manager;
    private Location position;
    private Listener listener;
    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            position = location;
            if (listener != null) {
                listener.onPositionChanged();
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public interface Listener {
        void onPositionChanged();
    }

    @SuppressLint("MissingPermission")
    public SimpleLocation(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (position == null || last.getTime() > position.getTime())) {
                    position = last;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission or no such provider: no last fix from it
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean hasLocationEnabled() {
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static void openSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @SuppressLint("MissingPermission")
    public void beginUpdates() {
        manager.removeUpdates(updates);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.isProviderEnabled(provider)) {
                try {
                    // Both enabled providers are asked for a fix every 5 s or 10 m, a fixed choice
                    // here; the library uses one provider, picked from the fine-accuracy and
                    // passive options of its constructor, with an update interval that can also be
                    // passed there.
                    manager.requestLocationUpdates(provider, 5000, 10, updates, Looper.getMainLooper());
                } catch (SecurityException e) {
                    // no permission: the position stays as it is
                }
            }
        }
    }

    public void endUpdates() {
        manager.removeUpdates(updates);
    }

    public double getLatitude() {
        return position == null ? 0.0 : position.getLatitude();
    }

    public double getLongitude() {
        return position == null ? 0.0 : position.getLongitude();
    }
}
