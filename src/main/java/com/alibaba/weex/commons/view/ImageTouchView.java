/*
 * Feeds each touch event to a GestureDetector first. A double tap calls the listener's
 * onDoubleClick, and events the detector does not consume fall through to ImageView's own
 * handling.
 */
package com.alibaba.weex.commons.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An image view for previews that reports a double tap on it to its listener.
 */
public class ImageTouchView extends ImageView {
    private final GestureDetector detector;
    private OnDoubleListener onDoubleListener;

    public ImageTouchView(Context context) {
        super(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true here claims the gesture, so the detector keeps receiving the
                // later events it needs to recognise a double tap.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (onDoubleListener != null) {
                    onDoubleListener.onDoubleClick();
                }
                return true;
            }
        });
    }

    public void setOnDoubleListener(OnDoubleListener onDoubleListener) {
        this.onDoubleListener = onDoubleListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The down event is consumed by the detector here, so super.onTouchEvent does not see it.
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public interface OnDoubleListener {
        void onDoubleClick();
    }
}
