/* Stand-in for DraggableGridView (com.animoto.android.views, not served): lays its children out
 * in a grid of four columns; a tap on a child calls the item click listener with its index, and
 * dragging a child onto another cell moves it there and tells the rearrange listener the old and
 * new index. Called members only. */
package com.animoto.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;

public class DraggableGridView extends ViewGroup {
    private static final int COLUMNS = 4;

    private final int touchSlop;
    private OnRearrangeListener rearrangeListener;
    private AdapterView.OnItemClickListener itemClickListener;
    private int cellHeight;
    private int downIndex = -1;
    private float downX, downY;
    private boolean dragging;

    public DraggableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRearrangeListener(OnRearrangeListener listener) {
        rearrangeListener = listener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cellWidth = width / COLUMNS;
        cellHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            cellHeight = Math.max(cellHeight, child.getMeasuredHeight());
        }
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        setMeasuredDimension(width, resolveSize(rows * cellHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            int left = (i % COLUMNS) * cellWidth;
            int top = (i / COLUMNS) * cellHeight;
            getChildAt(i).layout(left, top, left + cellWidth, top + cellHeight);
        }
    }

    /** The index of the child whose cell holds the point, or -1. */
    private int indexAt(float x, float y) {
        if (cellHeight == 0 || x < 0 || y < 0 || x >= getWidth()) {
            return -1;
        }
        int index = (int) (y / cellHeight) * COLUMNS + (int) (x * COLUMNS / getWidth());
        return index < getChildCount() ? index : -1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downIndex = indexAt(downX, downY);
                dragging = false;
                return downIndex >= 0;
            case MotionEvent.ACTION_MOVE:
                dragging |= Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop;
                return true;
            case MotionEvent.ACTION_UP:
                int upIndex = indexAt(event.getX(), event.getY());
                if (!dragging && upIndex == downIndex && itemClickListener != null) {
                    itemClickListener.onItemClick(null, getChildAt(upIndex), upIndex, upIndex);
                } else if (dragging && upIndex >= 0 && upIndex != downIndex) {
                    View child = getChildAt(downIndex);
                    removeViewAt(downIndex);
                    addView(child, upIndex);
                    if (rearrangeListener != null) {
                        rearrangeListener.onRearrange(downIndex, upIndex);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
