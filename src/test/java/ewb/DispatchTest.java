/*
 * Checks dispatching an FTL trip from its LR list screen against the test server, with Robolectric
 * shadows supplying the device's permissions, GPS fix and image picker result. The first test is
 * refused dispatch while the LR lacks an image, attaches one through the picker, then confirms
 * dispatch. It checks the server trip's latitude and the trip counts by dispatched flag. The
 * second test starts with the image already stored and location denied, so dispatch is refused
 * with a rationale; it then grants permissions and a fix and confirms again with the same button.
 */
package ewb;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import home.view.HomeActivity;
import tripDetails.view.TripDetailsActivity;
import lrImages.view.AllLrActivity;
import tlsandroidapp.transport.tlsapp.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20: the LRs of an FTL trip with their images; dispatch refused while an LR lacks its image, then done. */
public class DispatchTest extends EwbScreens {

    /** The device's part: permissions granted and a GPS fix. */
    private void device() {
        // The latitude set on this fix is what the tests later read back as the trip's
        // dispatch_latitude.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager lm = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(21.1458);
        fix.setLongitude(79.0882);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** The gallery's part: a picture chosen in the picker. */
    private Intent picked() throws Exception {
        // Writes a 64x48 JPEG into the cache directory and returns it as a one-entry list of file
        // Uris under "image_uris", the result handed back from the picker below.
        File f = new File(context().getCacheDir(), "lr-photo.jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", f);
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.fromFile(f));
        return new Intent().putParcelableArrayListExtra("image_uris", uris);
    }

    /**
     * Posts the trip list query for office 3, page 1, with the given dispatched flag, and returns
     * the server's trip_display_count.
     */
    private static int trips(String token, String dispatched) {
        return post("/api/v2/tls_trips_second/list_trips/", "token", token, "user_office_pk", "3", "page", "1",
                "dorvatro_trips", "false", "dispatched_boolean", dispatched).getAsJsonObject("data").get("trip_display_count").getAsInt();
    }

    @Test
    public void imageThenDispatch() throws Exception {
        device();
        String tripPk = trip("NAG-31");
        String lrPk = lr(tripPk, "LR-701");
        TripDetailsActivity details = tripDetails();
        details.findViewById(R.id.dispatch_btn).performClick();
        AllLrActivity a = next(details);
        RecyclerView list = a.findViewById(R.id.recycler_all_lr_list);
        waitFor("the LR row", () -> list.getChildCount() == 1);
        assertEquals("LR Num: LR-701", text(list.getChildAt(0), R.id.lr_no_holder));

        // First attempt: the only LR has no image yet, so a dialog titled "Attach LR Image" names
        // the LR instead of dispatching.
        a.findViewById(R.id.dispatch_trip_btn).performClick();
        MaterialDialog refused = dialog("Attach LR Image");
        assertEquals("LR LR-701 has no LR image. Attach it before dispatch.", refused.getContentView().getText().toString());
        press(refused, DialogAction.POSITIVE);

        list.getChildAt(0).findViewById(R.id.lr_img).performClick();
        // The image tap starts the picker for a result; taking it from the plain
        // started-activities queue as well keeps next(a) below returning the Home screen rather
        // than the picker.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).getNextStartedActivity();
        assertEquals("com.gun0912.tedpicker.ImagePickerActivity", picker.getComponent().getClassName());
        // Hands back the picked JPEG as a successful result, which the screen then uploads.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, picked());
        JsonObject lr = SERVER.state.find("lrs", "pk", lrPk);
        // Waits until the server's LR holds an image URL and the row's add-image icon is no longer
        // visible.
        waitFor("the uploaded image", () -> lr.has("lr_image") && !lr.get("lr_image").isJsonNull()
                && list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.add_lr_imageview).getVisibility() != android.view.View.VISIBLE);
        assertTrue(lr.get("lr_image").getAsString().startsWith(SERVER.baseUrl() + "images/"));

        // The second attempt passes the image check and opens the instructions dialog, whose
        // confirm button dispatches and returns to Home.
        a.findViewById(R.id.dispatch_trip_btn).performClick();
        waitFor("the dispatch instructions", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.buttonConfirm) != null);
        Dialog instructions = ShadowDialog.getLatestDialog();
        instructions.findViewById(R.id.buttonConfirm).performClick();
        Activity home = next(a);
        assertTrue(home.getClass().getName(), home instanceof HomeActivity);
        expectToast("Trip NAG-31 dispatched");
        JsonObject trip = SERVER.state.find("trips", "pk", tripPk);
        // "21.1458" is the latitude set in device(), showing the GPS fix went out with the
        // dispatch.
        assertEquals("21.1458", trip.get("dispatch_latitude").getAsString());
        // The trip leaves the undispatched list and is the only one in the dispatched list.
        assertEquals(0, trips(token, "false"));
        assertEquals(1, trips(token, "true"));
    }

    /** Location refused when the LR list asks for it: confirming dispatch asks again and is refused; once granted in settings, the trip goes. */
    @Test
    public void dispatchWithLocationRefused() throws Exception {
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        String tripPk = trip("NAG-32");
        // The image is stored straight on the server, so this test reaches dispatch without the
        // picker.
        SERVER.state.find("lrs", "pk", lr(tripPk, "LR-702")).addProperty("lr_image", SERVER.state.saveImage(jpg.toByteArray(), "lr.jpg"));
        TripDetailsActivity details = tripDetails();
        details.findViewById(R.id.dispatch_btn).performClick();
        AllLrActivity a = next(details);
        // Without device(), nothing is granted, so the LR list asks for location when it opens;
        // both requested permissions are answered as denied.
        waitFor("the location permission request", () -> shadowOf(a).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest ask = shadowOf(a).getLastRequestedPermission();
        a.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        a.findViewById(R.id.dispatch_trip_btn).performClick();
        waitFor("the dispatch instructions", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.buttonConfirm) != null);
        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.buttonConfirm);
        confirm.performClick();
        // Confirming asks for location again, and the refusal shows an AlertDialog with the
        // rationale while the server trip still has no latitude.
        waitFor("the permission's refusal", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message).startsWith("If you reject permission,you cannot Dispatch the trip"));
        assertFalse(SERVER.state.find("trips", "pk", tripPk).has("dispatch_latitude"));

        // After permissions and a fix are granted, the confirm button kept from the first
        // instructions dialog dispatches the trip.
        device();
        while (shadowOf(a).getNextStartedActivity() != null) ; // the permission requests
        confirm.performClick();
        assertTrue(next(a) instanceof HomeActivity);
        expectToast("Trip NAG-32 dispatched");
        assertEquals("21.1458", SERVER.state.find("trips", "pk", tripPk).get("dispatch_latitude").getAsString());
    }
}
