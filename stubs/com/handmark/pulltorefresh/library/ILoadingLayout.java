/* Stand-in for the PullToRefresh library's loading layout (see PullToRefreshBase): the label row. */
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {
    void setLastUpdatedLabel(CharSequence label);
}
