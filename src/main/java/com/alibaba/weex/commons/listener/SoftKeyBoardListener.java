/*
 * Watches every global layout of an activity's decor view and compares the visible window height
 * with the last height it recorded. A drop of more than 200 pixels is reported as the keyboard
 * showing, and a rise of more than 200 as it hiding, each with the difference. The recorded height
 * changes only on the first layout or on a reported change, so smaller shifts never move the
 * baseline.
 */
package com.alibaba.weex.commons.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes over an activity, with its height in pixels: the
 * keyboard is taken to be whatever shrinks the window's visible height by more than 200 pixels.
 */
public class SoftKeyBoardListener {
    private static final int KEYBOARD_MIN_HEIGHT = 200;
    private final View rootView;
    /**
     * 0 means no layout has been seen yet.
     */
    private int visibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int height = r.height();
                // The first layout only records the height, so nothing is reported before a second
                // layout. For example, 1920 followed by 1100 reports keyBoardShow(820).
                if (visibleHeight == 0) {
                    visibleHeight = height;
                } else if (listener != null && visibleHeight - height > KEYBOARD_MIN_HEIGHT) {
                    listener.keyBoardShow(visibleHeight - height);
                    visibleHeight = height;
                } else if (listener != null && height - visibleHeight > KEYBOARD_MIN_HEIGHT) {
                    listener.keyBoardHide(height - visibleHeight);
                    visibleHeight = height;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The listener is attached after the constructor has already registered the layout
        // observer. The instance stays reachable through that observer.
        new SoftKeyBoardListener(activity).listener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
