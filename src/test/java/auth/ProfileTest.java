/*
 * Drives the profile screen opened from the Home drawer: showing the profile, changing the mobile
 * number through a PIN dialog, uploading a photo from the camera and then from the gallery, and
 * logging out. Media is registered under the media store authority, so camera and gallery uris
 * resolve to files in the cache dir. takePicture plays the other app's part by writing a JPEG
 * where a uri points. serverPhoto and post read the server's state back to confirm that each
 * change reached it.
 */
package auth;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;

import auth.view.LoginActivity;
import auth.view.SplashActivity;
import home.view.HomeActivity;
import profile.view.pojo.TlsProfilePojo;
import profile.view.view.ProfileFragment;
import tlsandroidapp.transport.tlsapp.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J6 view profile, J7 change mobile, J8 change photo, J5 logout from the profile. */
public class ProfileTest extends AuthScreens {

    /**
     * Opens Home from a stored session and taps the Profile row. It then waits until the name
     * field has text, the sign that the profile request has answered.
     */
    private ProfileFragment openProfile(String mobile) {
        HomeActivity home = next(startAsUser(mobile).get());
        tapRow(home, "Profile");
        ProfileFragment profile = next(home);
        waitFor("the profile", () -> text(profile, R.id.textView).length() > 0);
        return profile;
    }

    private String token() {
        return context().getSharedPreferences("agent", Context.MODE_PRIVATE).getString("token", null);
    }

    @Test
    public void showsTheProfile() {
        ProfileFragment profile = openProfile("9876543211");
        assertEquals("Sunita Rao", text(profile, R.id.textView));
        assertEquals("9876543211", text(profile, R.id.mob));
        assertEquals("Sahyadri Roadways, Nagpur Depot", text(profile, R.id.transporter_company_name));
    }

    /**
     * Taps the number to edit it, submits the new number and returns the dialog once it holds the
     * PIN field.
     */
    private Dialog askNewMobile(ProfileFragment profile, String mobile) {
        profile.findViewById(R.id.mob).performClick();
        ((EditText) profile.findViewById(R.id.mobno_edit)).setText(mobile);
        profile.findViewById(R.id.submit_edited_mob).performClick();
        // Waits for the PIN field and not just any dialog, since the latest dialog can be a
        // different one.
        waitFor("the OTP dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.editTextOtp) != null);
        return ShadowDialog.getLatestDialog();
    }

    private void confirm(Dialog otpDialog, String otp) {
        ((EditText) otpDialog.findViewById(R.id.editTextOtp)).setText(otp);
        otpDialog.findViewById(R.id.buttonConfirm).performClick();
        // Read right after the click, so this is the dialog that the confirm tap opened. The test
        // waits for it to close before checking the result.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor("the answer", () -> !progress.isShowing());
    }

    @Test
    public void changeMobile() {
        ProfileFragment profile = openProfile("9876543210");
        profile.findViewById(R.id.mob).performClick();
        EditText edit = profile.findViewById(R.id.mobno_edit);
        // Five digits fail the length check, and the error is set on the field itself.
        edit.setText("98765");
        profile.findViewById(R.id.submit_edited_mob).performClick();
        assertEquals("Enter correct mobile number", edit.getError().toString());
        profile.onBackPressed();

        // Picks a PIN that differs from the real one: 000000, or 111111 if 000000 is the real PIN.
        // The shown number must stay unchanged after the refusal.
        confirm(askNewMobile(profile, "9876500010"), "000000".equals(otp("9876500010")) ? "111111" : "000000");
        assertEquals("9876543210", text(profile, R.id.mob));

        // Same number again, now with the right PIN; the shown number changes once the server has
        // answered.
        confirm(askNewMobile(profile, "9876500010"), otp("9876500010"));
        waitFor("the new number", () -> text(profile, R.id.mob).equals("9876500010"));
    }

    /** The device's media store, as the camera and gallery apps fill it: one file per row. */
    public static class Media extends ContentProvider {
        /**
         * Each uri maps to a cache-dir file named after its trailing id, so insert and query agree
         * on the same file without any table.
         */
        private File file(Uri uri) {
            return new File(getContext().getCacheDir(), "media-" + ContentUris.parseId(uri) + ".jpg");
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The id is the current nano time, so each insert names a new file. The values are
            // ignored.
            return ContentUris.withAppendedId(uri, System.nanoTime());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // One row with one column: the file's path under DATA, which takePicture reads as
            // column 0.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA});
            c.addRow(new Object[]{file(uri).getPath()});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Nothing is kept, so update and delete report zero rows.
            return 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }
    }

    /** Plays the camera or gallery app: stores a picture under uri. */
    private void takePicture(Uri uri) throws Exception {
        // A small solid-colour picture is enough, since the test only checks whether the server's
        // photo changed.
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff336699);
        Cursor c = context().getContentResolver().query(uri, null, null, null, null);
        c.moveToFirst();
        // Writes to the path the provider returned for this uri, so the file exists before the
        // result is delivered.
        try (OutputStream out = new FileOutputStream(c.getString(0))) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private String serverPhoto() {
        // A JSON null prints as the text null, which the test takes to mean no photo.
        return post("/api/v2/tls_profile/get_tls_profile/", "token", token()).getAsJsonObject("data").get("photo").toString();
    }

    @Test
    public void changePhotoByCameraThenGallery() throws Exception {
        // Registered before the profile opens, so every media uri in this test goes to Media.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        shadowOf((android.app.Application) context()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProfileFragment profile = openProfile("9876543211");
        assertEquals("null", serverPhoto());

        profile.findViewById(R.id.edit_img).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // List item 0 starts the camera capture, as the next assertion checks.
        picker.getListView().performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult camera = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The capture intent carries the uri for the picture; writing there plays the camera app
        // before the result comes back.
        takePicture(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        waitFor("the upload", () -> "Profile photo changed".equals(ShadowToast.getTextOfLatestToast()));
        String first = serverPhoto();
        assertNotEquals("null", first);
        // The upload's answer reloads the profile; the preview is offered once the reloaded one has the photo.
        Field tls = ProfileFragment.class.getDeclaredField("tls");
        tls.setAccessible(true);
        waitFor("the reloaded profile", () -> {
            try {
                return ((TlsProfilePojo) tls.get(profile)).getPhoto() != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });

        // Tapping the image opens the preview dialog, whose gallery button leads to the second
        // upload.
        profile.findViewById(R.id.tls_profile_image).performClick();
        waitFor("the reloaded profile's preview", () -> ShadowDialog.getLatestDialog().findViewById(R.id.fabGallary) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.fabGallary).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // Insert yields a new Media uri, standing for the picture a user picks in a gallery.
        Uri picked = context().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        takePicture(picked);
        // Clears the first upload's toast, so the wait below can pass only on the second one.
        ShadowToast.reset();
        shadowOf(profile).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        waitFor("the second upload", () -> "Profile photo changed".equals(ShadowToast.getTextOfLatestToast()));
        // The server's photo must differ from the first one, showing that a second upload
        // happened.
        assertNotEquals(first, serverPhoto());
    }

    @Test
    public void photoTappedAfterTheProfileFailedToLoadOffersThePicker() {
        shadowOf((android.app.Application) context()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = next(startAsUser("9876543211").get());
        // Revoking the token after Home opens makes the profile load fail. The photo tap must
        // still open the picker.
        post("/api/v2/tls_login/tls_logout/", "token", token(), "app_version", "2.0.6");
        tapRow(home, "Profile");
        ProfileFragment profile = next(home);
        Dialog loader = ShadowDialog.getLatestDialog();
        waitFor("the failed load", () -> !loader.isShowing());
        profile.findViewById(R.id.tls_profile_image).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void logoutFromTheProfile() {
        ProfileFragment profile = openProfile("9876543211");
        profile.findViewById(R.id.logout_btn).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        LoginActivity login = next(profile);
        assertNotNull(login);
        assertNull(context().getSharedPreferences("agent", Context.MODE_PRIVATE).getString("user_office", null));
        // A fresh Splash start must also reach login, so the cleared session outlasts this screen.
        assertTrue(next(Robolectric.buildActivity(SplashActivity.class).setup().get()) instanceof LoginActivity);
    }
}
