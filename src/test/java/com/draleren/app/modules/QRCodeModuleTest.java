/*
 * Checks that the QR code module opens CaptureActivity for a result and that the text read from a
 * scanned code comes back to the page as one answer map under the key "data", while a cancelled
 * scan gives no answer. Robolectric shadows record the intent the module starts. The test then
 * builds the capture screen from that intent, decodes a QR image it generated, and feeds the
 * screen's result back into the page's activity.
 */
package com.draleren.app.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.activity.CaptureActivity;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

/** QRCodeModule: opens the scan screen and hands the scanned text to the page. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeModuleTest {
    private final Page page = new Page();
    private final Page.Answers answers = new Page.Answers();

    /**
     * Draws the QR code for the text as a 200 by 200 bitmap: pixel index i maps to column i % 200
     * and row i / 200, so index 401 is column 1 of row 2, black where the matrix bit is set.
     */
    private static Bitmap qrImage(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = matrix.get(i % 200, i / 200) ? Color.BLACK : Color.WHITE;
        }
        return Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888);
    }

    /**
     * Calls the module's start with the answer holder and asserts that the next activity started
     * for a result is CaptureActivity; the returned record keeps the intent needed to deliver the
     * result later.
     */
    private ShadowActivity.IntentForResult start() throws Exception {
        page.call("QRCodeModule", "start", answers);
        ShadowActivity.IntentForResult scan = shadowOf(page.activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        return scan;
    }

    @Test
    public void scannedTextReachesThePage() throws Exception {
        ShadowActivity.IntentForResult scan = start();
        // The capture screen is built from the exact intent the module sent, so it sees the same
        // extras.
        CaptureActivity screen = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        assertTrue(screen.decode(qrImage("https://www.example.com/invite?code=A7K2")));
        // Hands the screen's result code and intent back to the page activity, as if the scan
        // screen had finished.
        shadowOf(page.activity).receiveResult(scan.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals(Collections.singletonList(Collections.singletonMap("data", "https://www.example.com/invite?code=A7K2")), answers.got);
    }

    @Test
    public void cancelledScanAnswersNothing() throws Exception {
        ShadowActivity.IntentForResult scan = start();
        // A cancel with no result intent must leave the answer list empty.
        shadowOf(page.activity).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        assertTrue(answers.got.isEmpty());
    }
}
