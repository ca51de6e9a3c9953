package org.apache.weex.commons.view.videoplayer;

import android.content.Context;

import xyz.doikki.videocontroller.component.VodControlView;

/**
 * DKPlayer's on-demand control bar: play button, progress, times and full screen.
 */
public class MyVodControlView extends VodControlView {

    public MyVodControlView(Context context) {
        super(context);
    }
}
