package com.bytedance.labcv.bytedcertsdk.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.labcv.bytedcertsdk.R;
import com.bytedance.labcv.bytedcertsdk.callback.PermissionCallback;
import com.bytedance.labcv.bytedcertsdk.manager.BytedFaceLiveManager;
import com.bytedance.labcv.bytedcertsdk.utils.BitmapUtils;
import com.bytedance.labcv.bytedcertsdk.utils.PermissionUtils;
import com.bytedance.labcv.bytedcertsdk.utils.UiUtils;
import com.bytedance.labcv.bytedcertsdk.view.camera.CameraController;
import com.bytedance.labcv.bytedcertsdk.view.camera.MyPreview;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Camera screen for photographing a document side. The result goes back through setResult with
 * "status" and "imageBase64" extras.
 */
public class OCRTakePhotoActivity extends AppCompatActivity {

    public TextView versionText;
    public ImageView takeButton;
    public ImageView maskImage;
    public ImageView ledImage;
    public Button cancelButton;
    public MyPreview preview = null;
    public String captureType;
    public String hintText = null;
    public int ledState = -1; // -1: not set, 0: flash off, 1: flash on
    public Resources resources;
    public BytedFaceLiveManager liveManager;
    public int takeState = 0; // 1 once a picture has been requested

    public static Map<String, Bitmap> bitmapCache = new HashMap<>();

    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_STATUS = "status";
    private static final String EXTRA_IMAGE = "imageBase64";
    private static final String EXTRA_VALUE_FRONT = "front";
    private static final String EXTRA_VALUE_BACK = "back";
    private static final String EXTRA_VALUE_HOLD = "hold";

    public static void forwardResult(OCRTakePhotoActivity activity, boolean b, String imageBase64) {
        activity.sendResult(b, imageBase64);
    }

    /**
     * Portrait or square images go through getExpectBitmap and landscape ones through
     * scaleBitmapByMaxSide, both with 800. The output is a JPEG at quality 85, Base64 without line
     * breaks, prefixed so it forms a data URI.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap.getWidth() <= bitmap.getHeight()) {
            bitmap = BitmapUtils.getExpectBitmap(800, bitmap);
        } else {
            bitmap = BitmapUtils.scaleBitmapByMaxSide(bitmap, 800);
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, bos);
        byte[] bitmapData = bos.toByteArray();

        String imageBase64 = "data:image/jpeg;base64," + Base64.encodeToString(bitmapData, Base64.NO_WRAP);
        return imageBase64;
    }

    /**
     * Sets only the result, so the caller still has to finish. Success gives status 0, the image
     * and RESULT_OK. Otherwise it gives status 1, an empty image and RESULT_CANCELED.
     */
    private void sendResult(boolean b, String imageBase64) {
        Intent intent = new Intent();
        if (b) {
            intent.putExtra(EXTRA_STATUS, 0);
            intent.putExtra(EXTRA_IMAGE, imageBase64);
            setResult(Activity.RESULT_OK, intent);
        } else {
            intent.putExtra(EXTRA_STATUS, 1);
            intent.putExtra(EXTRA_IMAGE, "");
            setResult(Activity.RESULT_CANCELED, intent);
        }
    }

    /**
     * Only turns the flash off, on the UI thread. The preview must already be set.
     */
    public final void stopPreview() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                preview.cameraController.turnOffFlash();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Set before super so the result is in place when the activity finishes.
        sendResult(false, "");
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiUtils.setFullScreen(this);

        setContentView(R.layout.byted_activity_ocr_take_photo);

        liveManager = BytedFaceLiveManager.getInstance();
        maskImage = findViewById(R.id.ocr_take_photo_mask);
        ledImage = findViewById(R.id.ocr_take_photo_led);
        resources = getResources();
        // The capture views are wired only once the camera permission is granted. On denial a
        // cancel result is returned and the screen closes.
        PermissionUtils.checkPermissionAndStart(this, new String[]{Manifest.permission.CAMERA}, new PermissionCallback() {
            @Override
            public void allow() {
                preview = (MyPreview) findViewById(R.id.ocr_take_photo_surface);

                takeButton = (ImageView) findViewById(R.id.ocr_take_photo_take);
                takeButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Ignores taps while a capture is pending. onResume resets the
                                // state to 0.
                                if (OCRTakePhotoActivity.this.getTakeState() != 0) {
                                    return;
                                }
                                // Marked before taking the picture, so a second tap is ignored
                                // even if takePicture throws. The state stays 1 until the next
                                // resume.
                                OCRTakePhotoActivity.this.setTaken();
                                if (OCRTakePhotoActivity.this.getPreview() != null) {
                                    MyPreview currentPreview = OCRTakePhotoActivity.this.getPreview();
                                    CameraController cameraController = currentPreview.cameraController;
                                    Camera.PictureCallback pictureCallback = currentPreview.pictureCallback;
                                    try {
                                        if (cameraController.camera != null) {
                                            // Only the JPEG callback is set. The shutter, raw and
                                            // postview callbacks are null.
                                            cameraController.camera.takePicture(null, null, null, pictureCallback);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                });

                cancelButton = (Button) findViewById(R.id.ocr_take_photo_cancle);

                Resources res = getResources();
                Drawable drawable = res.getDrawable(R.mipmap.byted_poweroff);
                ledImage.setImageDrawable(drawable);
                captureType = getIntent().getStringExtra(EXTRA_TYPE);
                // The type extra must be "front", "back" or "hold". Any other value leaves the
                // mask and hint unchanged, so the hint text stays empty.
                switch (captureType) {
                    case EXTRA_VALUE_FRONT:
                        Drawable frontDrawable = resources.getDrawable(R.mipmap.byted_front);
                        maskImage.setImageDrawable(frontDrawable);
                        hintText = getString(R.string.byted_ocr_take_front);
                        break;
                    case EXTRA_VALUE_BACK:
                        Drawable backDrawable = resources.getDrawable(R.mipmap.byted_back);
                        maskImage.setImageDrawable(backDrawable);
                        hintText = getString(R.string.byted_ocr_take_back);
                        break;
                    case EXTRA_VALUE_HOLD:
                        Drawable holdDrawable = resources.getDrawable(R.mipmap.byted_hold);
                        maskImage.setImageDrawable(holdDrawable);
                        hintText = getString(R.string.byted_ocr_handheld);
                        break;
                }

                ledImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both -1 (not set) and 0 turn the flash on.
                        if (ledState != 1) {

                            ledState = 1;
                            Drawable drawable = resources.getDrawable(R.mipmap.byted_poweron);
                            ledImage.setImageDrawable(drawable);

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getPreview().cameraController.turnOnFlash();
                                }
                            });
                        } else if (ledState == 1) {
                            ledState = 0;
                            Drawable drawable = resources.getDrawable(R.mipmap.byted_poweroff);
                            ledImage.setImageDrawable(drawable);
                            stopPreview();
                        }
                    }
                });

                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flash is switched off before leaving so it does not stay lit.
                        if (ledState == 1) {
                            ledState = 0;
                            stopPreview();
                        }
                        OCRTakePhotoActivity.this.forwardResult(OCRTakePhotoActivity.this, false, "");
                        OCRTakePhotoActivity.this.finish();
                    }
                });
            }

            @Override
            public void deny() {
                OCRTakePhotoActivity.this.forwardResult(OCRTakePhotoActivity.this, false, "");
                OCRTakePhotoActivity.this.finish();
            }
        });


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        int widthScreen = UiUtils.getScreenWidth(this);
        versionText = findViewById(R.id.ocr_take_photo_ver_text);

        // The offset is 30% of the screen width plus 19dp. For example, a 1080-pixel-wide screen
        // gives 324 pixels plus 19dp, and the text shifts left by that amount.
        int textViewMarginTop = (int) (widthScreen / 10.0 * 3.0 + UiUtils.dp2px(this, 19f));
        versionText.setTranslationX(-textViewMarginTop);

        if (hintText != null) {
            versionText.setText(hintText);
        } else {
            versionText.setText("");
        }


        // Re-enables capture on every resume, including after a take that never completed.
        takeState = 0;
        // onStop resets ledState to -1, so these branches run only after a pause without a stop.
        // After a stop the flash is left as is and the off icon shows.
        if (ledState == 1) {
            preview.cameraController.turnOnFlash();
        } else if (ledState == 0) {
            preview.cameraController.turnOffFlash();
        }

        if (ledState != 1) {
            Resources res = getResources();
            Drawable drawable = res.getDrawable(R.mipmap.byted_poweroff);
            ledImage.setImageDrawable(drawable);
        } else if (ledState == 1) {
            Resources res = getResources();
            Drawable drawable = res.getDrawable(R.mipmap.byted_poweron);
            ledImage.setImageDrawable(drawable);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Forgets the flash choice. The next resume shows the off icon, and the next tap turns the
        // flash on.
        ledState = -1;

    }

    private MyPreview getPreview() {
        return preview;
    }

    private int getTakeState() {
        return takeState;
    }

    private int setTaken() {
        takeState = 1;
        return takeState;
    }
}
