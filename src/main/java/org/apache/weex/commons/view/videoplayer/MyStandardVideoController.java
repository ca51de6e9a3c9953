package org.apache.weex.commons.view.videoplayer;

import android.content.Context;

import xyz.doikki.videocontroller.StandardVideoController;

/**
 * DKPlayer's standard controller, holding the control components of a video view.
 */
public class MyStandardVideoController extends StandardVideoController {

    public MyStandardVideoController(Context context) {
        super(context);
    }
}
