// Stand-in for the TedPicker library (not served here): asks the device's gallery for images
// (ACTION_GET_CONTENT), copies each chosen one into a file of the app's cache and answers
// RESULT_OK with their file Uris in the "image_uris" extra (ArrayList<Uri>); a cancelled pick,
// fewer images than the minimum or an unreadable one answers RESULT_CANCELED.
package com.gun0912.tedpicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImagePickerActivity extends Activity {
    public static final String EXTRA_IMAGE_URIS = "image_uris";
    private static final int PICK = 1;
    private static Config config = new Config();

    public static void setConfig(Config config) {
        ImagePickerActivity.config = config == null ? new Config() : config;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (config.toolbarTitleRes != 0) {
            setTitle(config.toolbarTitleRes);
        }
        if (savedInstanceState == null) {
            // The system content picker takes the place of the library's own gallery-and-camera
            // screen, so no photo can be taken here, and selectionLimit caps only how many picks
            // are kept, not how many the user may tick.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.selectionLimit > 1);
            startActivityForResult(pick, PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Uri> chosen = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    chosen.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                chosen.add(data.getData());
            }
        }
        ArrayList<Uri> files = new ArrayList<>();
        try {
            for (int i = 0; i < chosen.size() && i < config.selectionLimit; i++) {
                files.add(Uri.fromFile(copy(chosen.get(i), i)));
            }
        } catch (IOException e) {
            Toast.makeText(this, "Image could not be read", Toast.LENGTH_SHORT).show();
            files.clear();
        }
        if (files.isEmpty() || files.size() < config.selectionMin) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_IMAGE_URIS, files));
        }
        finish();
    }

    private File copy(Uri uri, int index) throws IOException {
        File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("No content at " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
