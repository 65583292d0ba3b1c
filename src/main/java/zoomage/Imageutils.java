package zoomage;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;

/**
 * Gets an image from the camera app (request code 1888) or the gallery (request code 4) for the
 * activity, which implements ImageAttachmentListener. The camera writes into a new MediaStore
 * entry; its Uri is kept across the round trip, so a new Imageutils can finish the request.
 * Gallery results are read by the activity itself.
 */
public class Imageutils {

    public static final int CAMERA_REQUEST = 1888;
    public static final int GALLERY_REQUEST = 4;

    public interface ImageAttachmentListener {
        void image_attachment(int from, String filename, Bitmap file, Uri uri);
    }

    private static Uri captureUri;
    private static int captureFrom;

    private final Activity activity;

    public Imageutils(Activity activity) {
        this.activity = activity;
    }

    /** Lets the user choose between the camera and the gallery. */
    public void imagepicker(final int from) {
        new AlertDialog.Builder(activity)
                .setTitle("Add photo")
                .setItems(new String[]{"Camera", "Gallery"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            launchCamera(from);
                        } else {
                            launchGallery(from);
                        }
                    }
                })
                .show();
    }

    public void launchCamera(int from) {
        ContentValues values = new ContentValues();
        String name = "IMG_" + System.currentTimeMillis() + ".jpg";
        values.put(MediaStore.Images.Media.TITLE, name);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        captureUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        captureFrom = from;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        activity.startActivityForResult(intent, CAMERA_REQUEST);
    }

    public void launchGallery(int from) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, GALLERY_REQUEST);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != CAMERA_REQUEST || resultCode != Activity.RESULT_OK || captureUri == null) {
            return;
        }
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), captureUri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri uri = captureUri;
        captureUri = null;
        ((ImageAttachmentListener) activity).image_attachment(captureFrom, uri.getLastPathSegment(), bitmap, uri);
    }
}
