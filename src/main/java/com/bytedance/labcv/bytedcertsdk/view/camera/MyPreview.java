/*
 * A SurfaceView that ties the back camera's lifetime to its surface: the camera opens through its
 * CameraController when the surface is created and closes when it is destroyed. The public
 * pictureCallback decodes the JPEG bytes it receives. It hands either success with the Base64 of
 * the bitmap or failure with an empty string to OCRTakePhotoActivity.forwardResult, then finishes
 * that activity. The view only delivers a result when its context is that activity.
 */
package com.bytedance.labcv.bytedcertsdk.view.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.bytedance.labcv.bytedcertsdk.activities.OCRTakePhotoActivity;

/**
 * Camera preview of the document photo screen. A taken picture is returned to the screen as its
 * result (Base64 JPEG) and the screen closes.
 */
public class MyPreview extends SurfaceView implements SurfaceHolder.Callback {
    public final CameraController cameraController = new CameraController();

    public final Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            Context context = getContext();
            // Outside that activity the picture is dropped and nothing is finished.
            if (!(context instanceof OCRTakePhotoActivity)) {
                return;
            }
            OCRTakePhotoActivity activity = (OCRTakePhotoActivity) context;
            // Null data and bytes that BitmapFactory cannot decode both lead to the failure
            // result.
            Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap == null) {
                OCRTakePhotoActivity.forwardResult(activity, false, "");
            } else {
                OCRTakePhotoActivity.forwardResult(activity, true, OCRTakePhotoActivity.bitmapToBase64(bitmap));
            }
            activity.finish();
        }
    };

    public MyPreview(Context context) {
        this(context, null);
    }

    public MyPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registering itself as the holder's callback is what drives the open and close below.
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        int rotation = 0;
        if (getContext() instanceof Activity) {
            // getRotation returns a Surface rotation index 0..3, so multiplying by 90 gives
            // degrees; e.g. index 3 gives 270.
            rotation = ((Activity) getContext()).getWindowManager().getDefaultDisplay().getRotation() * 90;
        }
        cameraController.open(holder, rotation);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        cameraController.close();
    }
}
