package com.draleren.app.ui.activity;

import android.os.Handler;

/**
 * The product screen's handler for its delayed refresh messages (0 and 1).
 */
public class RefreshHandler extends Handler {
}
