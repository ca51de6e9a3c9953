/* Stand-in for the minified support scroller (android.support.v4.widget.j, ScrollerCompat under a
 * shrunk name) that PagerTab calls; each member hands on to the framework's OverScroller. */
package android.support.v4.widget;

import android.content.Context;
import android.widget.OverScroller;

public class j {
    private final OverScroller scroller;

    private j(Context context) {
        scroller = new OverScroller(context);
    }

    /** A scroller for the context. */
    public static j a(Context context) {
        return new j(context);
    }

    /** Whether the scroll has ended. */
    public boolean a() {
        return scroller.isFinished();
    }

    /** The current x. */
    public int b() {
        return scroller.getCurrX();
    }

    /** The current velocity. */
    public float f() {
        return scroller.getCurrVelocity();
    }

    /** Advances the scroll; true while it runs. */
    public boolean g() {
        return scroller.computeScrollOffset();
    }

    /** Stops the scroll where it is. */
    public void h() {
        scroller.abortAnimation();
    }

    /** Starts a scroll by dx, dy over the duration. */
    public void a(int startX, int startY, int dx, int dy, int duration) {
        scroller.startScroll(startX, startY, dx, dy, duration);
    }

    /** Starts a fling within the bounds, with the overscroll allowed. */
    public void a(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY,
            int overX, int overY) {
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
    }
}
