/*
 * Registers a global layout listener on itself at construction and holds a lazily created list of
 * visibility listeners. Its fields start with no keyboard shown, height 0, and -1 as the unset
 * marker for the initial and last visible heights.
 */
package com.draleren.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class SoftKeyboardSizeWatchLayout extends RelativeLayout {

	Context context;
	public List<KeyboardVisibilityListener> listeners;
	boolean keyboardVisible = false;
	int keyboardHeight = 0;
	/**
	 * Both heights use -1 to mean no layout has been recorded yet.
	 */
	int initialHeight = -1;
	int lastVisibleHeight = -1;

	public SoftKeyboardSizeWatchLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
	}

	public void addListener(KeyboardVisibilityListener listener) {
		if (listeners == null) {
			listeners = new ArrayList<KeyboardVisibilityListener>();
		}
		listeners.add(listener);
	}

}
