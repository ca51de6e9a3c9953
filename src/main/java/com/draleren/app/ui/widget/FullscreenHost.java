package com.draleren.app.ui.widget;

import android.content.Intent;
import android.view.Window;

/**
 * A screen whose web page a FileChooserChromeClient serves: it starts the file pickers the page
 * asks for, and its window shows the page's video full screen.
 */
public interface FullscreenHost {
	void startActivityForResult(Intent intent, int requestCode);

	Window getWindow();
}
