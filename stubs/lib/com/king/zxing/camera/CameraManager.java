// Stand-in for the zxing-lite library (not served here): opens the back camera (legacy Camera API)
// on a preview surface and hands preview frames, one at a time, to a callback.
package com.king.zxing.camera;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.king.zxing.camera.open.OpenCamera;

import java.io.IOException;

public final class CameraManager {
    private OpenCamera openCamera;
    private Camera.PreviewCallback frameCallback;
    private boolean previewing;

    public synchronized void openDriver(SurfaceHolder holder, Camera.PreviewCallback frameCallback) throws IOException {
        if (openCamera == null) {
            int index = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    index = i;
                    break;
                }
            }
            Camera camera = Camera.open(index);
            if (camera == null) {
                throw new IOException("No camera");
            }
            // The display orientation is fixed at 90 degrees and no camera parameters (preview
            // size, focus) are set, whereas the zxing camera code works the rotation out from the
            // screen and configures the camera.
            camera.setDisplayOrientation(90);
            openCamera = new OpenCamera(camera);
        }
        this.frameCallback = frameCallback;
        openCamera.getCamera().setPreviewDisplay(holder);
    }

    public synchronized boolean isOpen() {
        return openCamera != null;
    }

    public synchronized void closeDriver() {
        if (openCamera != null) {
            stopPreview();
            openCamera.getCamera().release();
            openCamera = null;
        }
    }

    public synchronized OpenCamera getOpenCamera() {
        return openCamera;
    }

    public synchronized void startPreview() {
        if (openCamera != null && !previewing) {
            openCamera.getCamera().startPreview();
            previewing = true;
            requestPreviewFrame();
        }
    }

    public synchronized void stopPreview() {
        if (openCamera != null && previewing) {
            openCamera.getCamera().setOneShotPreviewCallback(null);
            openCamera.getCamera().stopPreview();
            previewing = false;
        }
    }

    /** Asks for the next preview frame, which goes to the callback given to openDriver. */
    public synchronized void requestPreviewFrame() {
        if (openCamera != null && previewing) {
            openCamera.getCamera().setOneShotPreviewCallback(frameCallback);
        }
    }
}
