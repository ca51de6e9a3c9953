/*
 * Serves as a manual launcher rather than a check. System properties choose the activity, its
 * extras and the server's data. The StandInServer is installed as proxy before the activity is
 * built. After two seconds of looper time, the visible view tree is printed and the decor view is
 * drawn into a PNG named after the activity's simple class name.
 */
package com.draleren.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

/**
 * Starts the app here, with Robolectric as its host (README: "Start"): the activity named by
 * -Dactivity (default: the manifest's launcher) with the -Dextras "key=value,..." as string
 * extras, the stand-in server answering from -Ddata (default src/test/resources/server). Prints
 * the views on screen and saves the window as target/screens/<activity>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The data directory falls back to src/test/resources/server, and the proxy is set up
        // before any activity exists.
        StandInServer server = new StandInServer(new File(System.getProperty("data", "src/test/resources/server")));
        server.useAsProxy();
        String name = System.getProperty("activity", "");
        // An empty -Dactivity means the package's launcher intent; otherwise the given class name
        // is used as it stands.
        Intent intent = name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name);
        // Each entry is split at its first '=', so "q=a=b" gives key "q" and value "a=b". Entries
        // without '=', including the single empty string left by an unset property, are skipped.
        for (String extra : System.getProperty("extras", "").split(",")) {
            if (extra.contains("=")) {
                intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
        }
        // The class is loaded from the intent's component, so the launcher case and the named case
        // are built the same way. A name that is not an Activity fails here with
        // ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Gives posted work up to two seconds of main-looper time before the view tree is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        View root = activity.getWindow().getDecorView();
        System.out.println("Showing " + type.getName());
        print(root, "  ");
        File dir = new File("target/screens");
        dir.mkdirs();
        // A view that has not been laid out has width or height 0, which createBitmap rejects, so
        // each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(dir, type.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
        server.stop();
    }

    /**
     * Prints one line per visible view: its class, its resource entry name or numeric id, and the
     * text of a TextView. Each level is indented two more spaces, and a view that is not VISIBLE
     * is skipped together with its whole subtree.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                // For an id with no resource entry, the lookup throws and the numeric id is
                // printed instead.
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
