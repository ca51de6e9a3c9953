/* Stand-in for the minified support edge effect (android.support.v4.widget.e, EdgeEffectCompat
 * under a shrunk name) that PagerTab calls; each member hands on to the framework's EdgeEffect. */
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.EdgeEffect;

public class e {
    private final EdgeEffect edge;

    public e(Context context) {
        edge = new EdgeEffect(context);
    }

    /** Whether the effect has faded out. */
    public boolean a() {
        return edge.isFinished();
    }

    /** Sets the size of the effect. */
    public void a(int width, int height) {
        edge.setSize(width, height);
    }

    /** Pulls the edge by a fraction of the view's size. */
    public boolean a(float deltaDistance) {
        edge.onPull(deltaDistance);
        return true;
    }

    /** Takes a fling's velocity at the edge. */
    public boolean a(int velocity) {
        edge.onAbsorb(velocity);
        return true;
    }

    /** Draws the effect; true while it still needs drawing. */
    public boolean a(Canvas canvas) {
        return edge.draw(canvas);
    }
}
