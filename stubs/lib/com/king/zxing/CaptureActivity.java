// Stand-in for the zxing-lite library (not served here): a QR scanning screen. The subclass sets
// its own layout, which must hold a SurfaceView (the camera preview; any id) and may hold a
// ViewfinderView. While resumed, preview frames of the back camera are decoded off the main thread
// with the zxing core; the first code read stops scanning (until onResume() runs again), beeps and
// goes to handleDecode on the main thread. decodeFrame(Bitmap) runs the same decode on a given
// picture (an image of a code, or a frame from elsewhere).
package com.king.zxing;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.king.zxing.camera.CameraManager;

import java.io.IOException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private final CameraManager cameraManager = new CameraManager();
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private BeepManager beepManager;
    private SurfaceHolder holder;
    private volatile boolean scanning;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beepManager = new BeepManager(this);
    }

    public BeepManager getBeepManager() {
        return beepManager;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /** Called on the main thread with the first code read since scanning (re)started. */
    public void handleDecode(Result result, Bitmap barcode, float scaleFactor) {
    }

    /** Decodes a picture now; when it holds a code, handles it as a scanned one. */
    public boolean decodeFrame(Bitmap frame) {
        int[] pixels = new int[frame.getWidth() * frame.getHeight()];
        frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
        Result result = decode(new RGBLuminanceSource(frame.getWidth(), frame.getHeight(), pixels));
        if (result != null) {
            onDecoded(result, frame);
        }
        return result != null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        scanning = true;
        if (holder == null) {
            SurfaceView surface = findSurface(getWindow().getDecorView());
            if (surface == null) {
                return;
            }
            holder = surface.getHolder();
            holder.addCallback(this);
        }
        if (cameraManager.isOpen()) {
            cameraManager.startPreview();
            cameraManager.requestPreviewFrame();
        } else if (holder.getSurface() != null && holder.getSurface().isValid()) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        scanning = false;
        cameraManager.closeDriver();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        decoder.shutdownNow();
        if (holder != null) {
            holder.removeCallback(this);
        }
        if (beepManager != null) {
            beepManager.close();
        }
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (scanning && !cameraManager.isOpen()) {
            openCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        cameraManager.closeDriver();
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        if (!scanning || data == null) {
            return;
        }
        final Camera.Size size = camera.getParameters().getPreviewSize();
        decoder.execute(() -> {
            Result result = decode(new PlanarYUVLuminanceSource(data, size.width, size.height,
                    0, 0, size.width, size.height, false));
            runOnUiThread(() -> {
                if (!scanning) {
                    return;
                }
                if (result != null) {
                    onDecoded(result, null);
                } else {
                    cameraManager.requestPreviewFrame();
                }
            });
        });
    }

    private void openCamera() {
        try {
            cameraManager.openDriver(holder, this);
            cameraManager.startPreview();
        } catch (IOException | RuntimeException e) {
            // no camera, or no permission yet: onResume tries again
            cameraManager.closeDriver();
        }
    }

    private void onDecoded(Result result, Bitmap barcode) {
        scanning = false;
        beepManager.playBeepSoundAndVibrate();
        handleDecode(result, barcode, 1f);
    }

    private static Result decode(LuminanceSource source) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (ReaderException e) {
            return null;
        }
    }

    private static SurfaceView findSurface(View view) {
        if (view instanceof SurfaceView) {
            return (SurfaceView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SurfaceView found = findSurface(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
