/* Stand-in for DraggableGridView's rearrange listener (see DraggableGridView). */
package com.animoto.android.views;

public interface OnRearrangeListener {
    void onRearrange(int oldIndex, int newIndex);
}
