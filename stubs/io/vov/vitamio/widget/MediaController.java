/* Vitamio player stand-in (not served; a renderer): the playback controls over a VideoView. It
 * shows the app's layout "mediacontroller" (the player library's resource, with the buttons the
 * app finds in it) in the container given, in place of what the container held, and hides itself
 * when the time given to show() is up. */
package io.vov.vitamio.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class MediaController extends FrameLayout {
    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public MediaController(Context context, boolean fromXml, FrameLayout container) {
        super(context);
        LayoutInflater.from(context).inflate(
                context.getResources().getIdentifier("mediacontroller", "layout", context.getPackageName()), this);
        container.removeAllViews();
        container.addView(this);
    }

    public void show(int timeout) {
        setVisibility(VISIBLE);
        removeCallbacks(hide);
        if (timeout > 0) {
            postDelayed(hide, timeout);
        }
    }
}
