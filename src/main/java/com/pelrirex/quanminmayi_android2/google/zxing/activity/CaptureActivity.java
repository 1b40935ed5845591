/*
 * Scans QR codes from the camera preview. onCreate hooks the activity to the preview surface. When
 * that surface exists, surfaceCreated opens the camera straight away if CAMERA is granted;
 * otherwise it asks for the permission and onRequestPermissionsResult opens the camera. Each
 * preview frame goes to onPreviewFrame, which tries to decode it, and the first success stops
 * frame delivery and finishes. surfaceDestroyed releases the camera, so the camera is held only
 * while the surface lives.
 */
package com.pelrirex.quanminmayi_android2.google.zxing.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelrirex.quanminmayi_android2.R;

import java.io.IOException;

/**
 * The QR code scanner: it shows the camera's preview and decodes its frames with ZXing. The first
 * code found goes back to the caller as "qr_scan_result" with RESULT_OK.
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * This is the request code for the permission prompt; onRequestPermissionsResult doesn't check
     * it, because this is the only request the activity makes.
     */
    private static final int REQUEST_CAMERA = 1;
    /**
     * One reader is reused for every preview frame.
     */
    private final QRCodeReader reader = new QRCodeReader();
    private SurfaceHolder holder;
    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ((TextView) findViewById(R.id.headname)).setText("扫一扫");
        findViewById(R.id.headback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The preview can only be drawn once this holder's surface exists, which is why the camera
        // opens from surfaceCreated and not here.
        holder = ((SurfaceView) findViewById(R.id.capturepreview)).getHolder();
        holder.addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which comes from a cancelled prompt, counts as a refusal: the
        // scanner shows a message and closes.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            Toast.makeText(this, "请允许使用相机后再扫码", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * The display and the callback are set before startPreview, so every frame from the start
     * reaches onPreviewFrame. Camera.open() with no argument opens the first back-facing camera.
     * An IOException from setPreviewDisplay closes the scanner.
     */
    private void openCamera() {
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException e) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The whole frame, at the preview size, is the crop area, and it is read unmirrored
        // (false).
        Camera.Size size = camera.getParameters().getPreviewSize();
        // PlanarYUVLuminanceSource reads only the luminance plane, which comes first in the
        // default NV21 preview format, so it can use the raw frame bytes with no conversion.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            String text = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            // The callback is removed first so that frames already on their way can't decode again
            // and call setResult and finish a second time.
            camera.setPreviewCallback(null);
            setResult(RESULT_OK, new Intent().putExtra("qr_scan_result", text));
            finish();
        } catch (ReaderException e) {
            // no code in this frame: the next one is tried
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // camera is null when it was never opened, for example when the permission was refused or
        // is still pending.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Nulling the field makes a second surfaceDestroyed do nothing.
            camera = null;
        }
    }
}
