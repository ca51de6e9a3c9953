/* Vitamio player stand-in (not served; a renderer): the view a stream plays in. It decodes and
 * draws nothing: it keeps the path, quality, buffer and layout it is given and the playing state.
 * Opening a path reports, after the call as the player does, an error when the path is empty and
 * else that the stream is prepared; start, pause, reVideo (opens the stream again) and
 * stopPlayback change the state. A touch shows its media controller and is left to the screen. */
package io.vov.vitamio.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;

import io.vov.vitamio.MediaPlayer;

public class VideoView extends SurfaceView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MediaPlayer player = new MediaPlayer();
    private MediaController controller;
    private MediaPlayer.OnPreparedListener preparedListener;
    private MediaPlayer.OnCompletionListener completionListener;
    private MediaPlayer.OnErrorListener errorListener;
    private String path;
    private int quality;
    private int bufferSize;
    private int videoLayout;
    private float aspectRatio;
    private boolean playing;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaController(MediaController controller) {
        this.controller = controller;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        errorListener = listener;
    }

    public void setVideoPath(String path) {
        this.path = path;
        playing = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(VideoView.this.path)) {
                    if (errorListener != null) {
                        errorListener.onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                    }
                } else if (preparedListener != null) {
                    preparedListener.onPrepared(player);
                }
            }
        });
    }

    public void setVideoQuality(int quality) {
        this.quality = quality;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public void setVideoLayout(int layout, float aspectRatio) {
        videoLayout = layout;
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    public void start() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void reVideo() {
        setVideoPath(path);
    }

    public void stopPlayback() {
        playing = false;
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (controller != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            controller.show(3000);
        }
        return false;
    }
}
