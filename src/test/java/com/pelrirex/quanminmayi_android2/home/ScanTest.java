/*
 * Tests the QR scanner. The main screen's cart image starts the capture screen for a result. The
 * test brings up the preview surface by hand, feeds the capture screen NV21 frames it builds with
 * ZXing, and hands the result back to the main screen, which must open the web page with the
 * scanned text. A second test denies the camera permission and expects the scanner to warn the
 * user and close.
 */
package com.pelrirex.quanminmayi_android2.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelrirex.quanminmayi_android2.AppTest;
import com.pelrirex.quanminmayi_android2.MainActivity;
import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.activity.web;
import com.pelrirex.quanminmayi_android2.google.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScanTest extends AppTest {

    /** The device's part: the preview surface comes up. */
    private static CaptureActivity scanner(Intent intent) {
        CaptureActivity capture = launch(CaptureActivity.class, intent);
        // Robolectric creates no real surface, so the test calls surfaceCreated on each callback
        // the capture screen registered on the fake holder itself.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) capture.findViewById(R.id.capturepreview)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        return capture;
    }

    /** A camera frame (NV21) showing the text as a QR code, or nothing. */
    private static byte[] frame(Camera camera, String text) throws WriterException {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 is a full-size luma plane followed by a half-size interleaved chroma plane; for a
        // 640×480 preview that is 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // A value of 128 leaves the chroma neutral, so only the luma written below carries the
        // picture.
        Arrays.fill(frame, (byte) 128);
        // The code is scaled to fill the whole preview; with null text there is no code and the
        // frame comes out blank.
        BitMatrix code = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Writes only the luma plane: 0 (black) for a set module and 255 (white)
                // elsewhere, so a blank frame is all white.
                frame[y * size.width + x] = code != null && code.get(x, y) ? 0 : (byte) 255;
            }
        }
        return frame;
    }

    @Test
    public void aScannedQrCodeOpensItsPage() throws WriterException {
        MainActivity activity = launch(MainActivity.class);
        click(activity, R.id.shoppingcartimage);
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());

        // The permission is granted before the scanner launches, so the scanner goes straight to
        // decoding instead of asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CaptureActivity capture = scanner(scan.intent);
        Camera camera = Camera.open();
        // A frame with no code in it must leave the scanner open and still scanning.
        capture.onPreviewFrame(frame(camera, null), camera);
        assertFalse(capture.isFinishing());
        capture.onPreviewFrame(frame(camera, "https://shop.example/activity/1.html"), camera);
        assertTrue(capture.isFinishing());

        // Robolectric does not pass results between activities, so the capture screen's result
        // code and intent are handed to the main screen here.
        shadowOf(activity).receiveResult(scan.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(web.class.getName(), page.getComponent().getClassName());
        assertEquals("https://shop.example/activity/1.html", page.getStringExtra("scanResult"));
    }

    @Test
    public void withoutTheCameraPermissionTheScannerCloses() {
        CaptureActivity capture = scanner(new Intent(context(), CaptureActivity.class));
        assertEquals(Manifest.permission.CAMERA, shadowOf(capture).getLastRequestedPermission().requestedPermissions[0]);
        // The permission was never granted, so the scanner has asked for it; the denial is
        // delivered directly, as if the user had refused.
        capture.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请允许使用相机后再扫码", toast());
        assertTrue(capture.isFinishing());
    }
}
