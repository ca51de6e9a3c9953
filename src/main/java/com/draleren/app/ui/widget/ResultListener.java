package com.draleren.app.ui.widget;

import android.content.Intent;

/**
 * The screen a chooser is started from for a result (an activity already is one).
 */
public interface ResultListener {
	void startActivityForResult(Intent intent, int requestCode);
}
