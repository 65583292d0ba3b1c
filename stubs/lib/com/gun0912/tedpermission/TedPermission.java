// Stand-in for the TedPermission library (not served here): check() tells the listener at once when
// every permission is held; else it asks Android for the missing ones through a headless fragment
// of the calling activity (after the rationale when Android says one is due), then tells the
// listener, offering the app's settings page with the denied message when some are refused.
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public class TedPermission {
    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private PermissionListener listener;
        private String rationaleMessage, deniedMessage, settingText = "Settings";
        private String[] permissions = new String[0];

        Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setRationaleMessage(String message) {
            this.rationaleMessage = message;
            return this;
        }

        public Builder setDeniedMessage(String message) {
            this.deniedMessage = message;
            return this;
        }

        public Builder setGotoSettingButtonText(String text) {
            this.settingText = text;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        /**
         * Nothing checks that a listener or permissions were set. A null listener fails with
         * NullPointerException once an outcome is reported, and an empty list reports granted at
         * once; the library throws IllegalArgumentException for either.
         */
        public void check() {
            ArrayList<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(p);
                }
            }
            if (missing.isEmpty()) {
                listener.onPermissionGranted();
                return;
            }
            // Asking needs a FragmentActivity somewhere in the context's wrapper chain. From any
            // other context, the missing permissions are reported as denied without asking,
            // whereas the library starts its own transparent activity and so can ask from any
            // context.
            final FragmentActivity activity = activityOf(context);
            if (activity == null) {
                listener.onPermissionDenied(missing);
                return;
            }
            final RequestFragment fragment = new RequestFragment();
            fragment.builder = this;
            fragment.permissions = missing.toArray(new String[0]);
            boolean rationale = false;
            for (String p : missing) {
                rationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
            }
            if (rationale && rationaleMessage != null) {
                new AlertDialog.Builder(activity).setMessage(rationaleMessage)
                        .setPositiveButton(android.R.string.ok, (d, w) -> add(activity, fragment))
                        .setCancelable(false).show();
            } else {
                add(activity, fragment);
            }
        }

        private static void add(FragmentActivity activity, Fragment fragment) {
            activity.getSupportFragmentManager().beginTransaction().add(fragment, "tedpermission").commitAllowingStateLoss();
        }

        private static FragmentActivity activityOf(Context context) {
            while (context instanceof ContextWrapper) {
                if (context instanceof FragmentActivity) {
                    return (FragmentActivity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }

        void onResult(FragmentActivity activity, String[] asked, int[] results) {
            ArrayList<String> denied = new ArrayList<>();
            if (asked.length == 0) {
                // Android answers a request made while another is pending with empty arrays: a cancellation.
                denied.addAll(java.util.Arrays.asList(permissions));
            }
            for (int i = 0; i < asked.length; i++) {
                if (i >= results.length || results[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(asked[i]);
                }
            }
            if (denied.isEmpty()) {
                listener.onPermissionGranted();
                return;
            }
            if (deniedMessage != null) {
                new AlertDialog.Builder(activity).setMessage(deniedMessage)
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(settingText, (d, w) -> activity.startActivity(
                                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", activity.getPackageName(), null))))
                        .show();
            }
            listener.onPermissionDenied(denied);
        }
    }

    /** Asks Android for the permissions once it is attached, then removes itself. */
    public static class RequestFragment extends Fragment {
        Builder builder;
        String[] permissions;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (builder == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] asked, @NonNull int[] results) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (builder != null) {
                builder.onResult(requireActivity(), asked, results);
            }
        }
    }
}
