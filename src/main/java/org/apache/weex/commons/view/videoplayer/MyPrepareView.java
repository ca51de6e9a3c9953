package org.apache.weex.commons.view.videoplayer;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import xyz.doikki.videocontroller.R;
import xyz.doikki.videocontroller.component.PrepareView;

/**
 * DKPlayer's prepare view: the cover image with a start button, shown until playback starts.
 */
public class MyPrepareView extends PrepareView {

    public MyPrepareView(Context context) {
        super(context);
    }

    /**
     * Loads the cover image from the URL into the view's thumbnail.
     */
    public void setFaceImageUrl(String url) {
        ImageView thumb = findViewById(R.id.thumb);
        Glide.with(getContext()).load(url).into(thumb);
    }
}
