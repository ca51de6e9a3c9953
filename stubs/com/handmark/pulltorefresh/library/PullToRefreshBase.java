/* Stand-in for the PullToRefresh library's base view (com.handmark.pulltorefresh.library, not
 * served): the refreshable view under a label row. Pulling the view down from its top (or up from
 * its end, as the mode allows) by more than a third of its height and letting go starts a refresh
 * and calls the listener; onRefreshComplete ends it. Called members only. */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean allows(Mode pull) {
            return this == BOTH || this == pull;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final TextView label;
    private final int touchSlop;
    private Mode mode = Mode.PULL_FROM_START;
    private Mode currentMode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> listener;
    private float downY;
    private Mode pulling;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        label = new TextView(context);
        label.setVisibility(GONE);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    /** The direction of the refresh running or last run. */
    public final Mode getCurrentMode() {
        return currentMode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    /** The label row shown while a refresh runs. */
    public final ILoadingLayout getLoadingLayoutProxy() {
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence text) {
                label.setText(text);
            }
        };
    }

    public final void onRefreshComplete() {
        label.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        track(event);
        return pulling != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            track(event);
            return true;
        }
        if (pulling != null && Math.abs(event.getY() - downY) > getHeight() / 3f) {
            currentMode = pulling;
            label.setVisibility(VISIBLE);
            if (listener != null) {
                listener.onRefresh(this);
            }
        }
        pulling = null;
        return true;
    }

    /** Notes where a touch starts and which way, if any, it pulls. */
    private void track(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            pulling = null;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && pulling == null) {
            float dy = event.getY() - downY;
            if (dy > touchSlop && mode.allows(Mode.PULL_FROM_START) && isReadyForPullStart()) {
                pulling = Mode.PULL_FROM_START;
            } else if (dy < -touchSlop && mode.allows(Mode.PULL_FROM_END) && isReadyForPullEnd()) {
                pulling = Mode.PULL_FROM_END;
            }
        }
    }
}
