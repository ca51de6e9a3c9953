/*
 * Checks that the engine's image adapter shows a remote URL, a local file path and a Base64 data
 * URI in an ImageView. It loads one-colour PNGs and reads back the centre pixel. Remote requests
 * go through a local server rooted at a temporary folder, which is started before each test and
 * stopped after it.
 */
package com.alibaba.weex.commons.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.draleren.app.IndexActivity;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import standin.StandInServer;

/**
 * Native graphics mode makes bitmaps really encode, decode and draw, so pixel colours can be
 * compared exactly.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlideImageAdapterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Activity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(folder.getRoot());
        // The test relies on a URL's host and path being answered from the folder and file of the
        // same names under the temporary root, with each request recorded.
        server.useAsProxy();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * PNG at quality 100 is lossless, so the decoded image keeps the exact colour the assertions
     * compare.
     */
    private static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Hands the source to the engine's image adapter as an <image> does, and reads the colour the view shows. */
    private int load(String src) throws Exception {
        ImageView view = new ImageView(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, new FrameLayout.LayoutParams(16, 16));
        WXSDKManager.getInstance().getIWXImgLoaderAdapter().setImage(src, view, WXImageQuality.AUTO, new WXImageStrategy(), activity);
        // Loading finishes asynchronously. This polls up to 100 times, idling the main looper and
        // sleeping 50 ms each time, so it waits about five seconds at most before the drawable is
        // read.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Draws into a bitmap the size of the view and samples its centre at (8,8). Scaling of the
        // 8x8 source doesn't matter, because every source pixel has the one colour.
        Bitmap shown = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        view.getDrawable().setBounds(0, 0, 16, 16);
        view.getDrawable().draw(new Canvas(shown));
        return shown.getPixel(8, 8);
    }

    @Test
    public void loadsAUrlALocalPathAndABase64Image() throws Exception {
        File site = folder.newFolder("img.test");
        Files.write(new File(site, "red.png").toPath(), png(Color.RED));
        File local = folder.newFile("green.png");
        Files.write(local.toPath(), png(Color.GREEN));

        assertEquals(Color.RED, load("http://img.test/red.png"));
        // The first recorded request must be this exact URL, which shows the red image came
        // through the server.
        assertEquals("http://img.test/red.png", server.getRequests().get(0).url);
        assertEquals(Color.GREEN, load(local.getAbsolutePath()));
        assertEquals(Color.BLUE, load("data:image/png;base64," + Base64.encodeToString(png(Color.BLUE), Base64.NO_WRAP)));
    }
}
