/* Stand-in for the minified support view helper (android.support.v4.view.ak, ViewCompat under a
 * shrunk name) that PagerTab calls; it hands on to the framework's View. */
package android.support.v4.view;

import android.view.View;

public class ak {
    /** Redraws the view on the next animation frame. */
    public static void b(View view) {
        view.postInvalidateOnAnimation();
    }
}
