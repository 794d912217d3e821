package com.valtator.speakfreely.util.camera;

/*
 * Stands in for the app's camera view (a CameraX preview with capture, taking PictureSelector
 * camerax's intent keys), which is not in the sources and whose camera can't run here. The
 * preview is a plain frame; takePicture() writes what that frame shows (lighter with the flash
 * on), at the screen's size, as a JPEG under the output directory and file name that
 * setCameraConfig reads, and hands its path to the CameraListener.
 */

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.luck.lib.camerax.listener.CameraListener;
import com.luck.lib.camerax.listener.ClickListener;
import com.luck.lib.camerax.listener.ImageCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CustomCameraView extends FrameLayout {
    private final ImageView imagePreview;
    private String outputDir;
    private String fileName;
    private String imageFormat = ".jpeg";
    private boolean flashOn;
    private CameraListener cameraListener;
    private ImageCallbackListener imageCallbackListener;
    private ClickListener onCancelClickListener;

    public CustomCameraView(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
        imagePreview = new ImageView(context);
        imagePreview.setVisibility(GONE);
        addView(imagePreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Reads the output directory, file name and image format (com.luck.lib.camerax.* keys). */
    public void setCameraConfig(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) return;
        outputDir = extras.getString("com.luck.lib.camerax.OutputPathDir");
        fileName = extras.getString("com.luck.lib.camerax.CameraFileName");
        imageFormat = extras.getString("com.luck.lib.camerax.CameraImageFormat", imageFormat);
    }

    public void setImageCallbackListener(ImageCallbackListener listener) {
        imageCallbackListener = listener;
    }

    public void setCameraListener(CameraListener listener) {
        cameraListener = listener;
    }

    public void setOnCancelClickListener(ClickListener listener) {
        onCancelClickListener = listener;
    }

    public void setFlashMode(boolean on) {
        flashOn = on;
    }

    public void takePicture() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        Bitmap frame = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.DKGRAY);
        draw(canvas);
        if (flashOn) canvas.drawColor(0x40FFFFFF);
        File dir = outputDir != null ? new File(outputDir) : getContext().getExternalFilesDir(null);
        File file = new File(dir, fileName != null ? fileName : System.currentTimeMillis() + imageFormat);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            if (cameraListener != null) cameraListener.onError(0, e.getMessage(), e);
            return;
        } finally {
            frame.recycle();
        }
        if (imageCallbackListener != null) {
            imagePreview.setVisibility(VISIBLE);
            imageCallbackListener.onLoadImage(file.getAbsolutePath(), imagePreview);
        }
        if (cameraListener != null) cameraListener.onPictureSuccess(file.getAbsolutePath());
    }

    /** Back to the live preview: the picture shown is dropped. */
    public void stopCamera() {
        imagePreview.setImageDrawable(null);
        imagePreview.setVisibility(GONE);
    }

    public void release() {
        stopCamera();
        cameraListener = null;
        imageCallbackListener = null;
        onCancelClickListener = null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
