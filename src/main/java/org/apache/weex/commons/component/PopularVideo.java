/*
 * Exposes a video player to Weex pages as a component whose host view is inflated from a layout.
 * initComponentHostView builds the player, attaches a controller with error, prepare and
 * playback-control layers, and sets the process-wide player factory to ExoPlayer. Weex props feed
 * in the video URL and cover image. The JS methods pause, resume and seek the player, or report
 * fullscreen state and position through callbacks. A state listener sends an "onStart" event to
 * the page while the video is playing and restarts it when it finishes, so playback loops.
 */
package org.apache.weex.commons.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;

import java.util.HashMap;
import java.util.Map;

import org.apache.weex.commons.R;
import org.apache.weex.commons.view.videoplayer.MyPrepareView;
import org.apache.weex.commons.view.videoplayer.MyStandardVideoController;
import org.apache.weex.commons.view.videoplayer.MyVideoView;
import org.apache.weex.commons.view.videoplayer.MyVodControlView;

import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class PopularVideo extends WXComponent<ConstraintLayout> {
    /**
     * videoView and prepareView are created in initComponentHostView, and the prop setters and JS
     * methods use them without null checks. They therefore depend on the host view having been
     * built first.
     */
    private MyVideoView videoView;
    private ConstraintLayout videoContainer;

    private Context mContext;
    private MyStandardVideoController controller;

    /**
     * These keep the last prop values and start empty; only the setters write them.
     */
    private String videoUrl = "";
    private String faceImageUrl = "";

    private MyPrepareView prepareView;

    public PopularVideo(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        super(instance, parent, type, basicComponentData);
    }

    public PopularVideo(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected ConstraintLayout initComponentHostView(@NonNull Context context) {
        // Inflated with a null parent, so the root takes its size from Weex layout rather than
        // from a parent view's layout params.
        videoContainer = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.popular_video_layout, null, false);
        videoView =   videoContainer.findViewById(R.id.video);
        mContext = context;
        controller = new MyStandardVideoController(context);
        CompleteView completeView = new CompleteView(context);
        ErrorView errorView = new ErrorView(context);
        prepareView = new MyPrepareView(context);
        prepareView.setClickStart();
        // The prepare view is added together with the error view. The playback-control view is
        // added separately after them.
        controller.addControlComponent(errorView, prepareView);
        MyVodControlView myVodControlView = new MyVodControlView(this.mContext);
        controller.addControlComponent(myVodControlView);

        videoView.setVideoController(controller);
        videoView.addOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                // Checks isPlaying on every play-state change rather than one specific state. JS
                // can therefore get "onStart" with onPlaying=true more than once during one
                // playback.
                if (videoView.isPlaying()) {
                    Map<String, Object> props = new HashMap<>();
                    props.put("onPlaying", true);
                    WXSDKManager.getInstance().fireEvent(getInstanceId(), getRef(), "onStart", props);
                }
                // Playback completed: loop the video
                if (playState == BaseVideoView.STATE_PLAYBACK_COMPLETED) {
                    videoView.replay(true);
                }
            }
        });
        VideoViewConfig config = VideoViewConfig.newBuilder()
                .setPlayerFactory(ExoMediaPlayerFactory.create())
                .build();
        // VideoViewManager.setConfig is static, so every new component instance rewrites the
        // factory used by all video views in the process.
        VideoViewManager.setConfig(config);
        return videoContainer;
    }

    @WXComponentProp(name = "videoUrl")
    public void setVideoUrl(String url) {
        videoUrl = url;
        // Passed straight to the player; playback still needs play or a tap on the prepare view.
        videoView.setUrl(url);
    }

    @WXComponentProp(name = "faceUrl")
    public void setFaceImageUrl(String faceImageUrl) {
        this.faceImageUrl = faceImageUrl;
        // Forwarded to the prepare view, which shows the cover before playback starts.
        prepareView.setFaceImageUrl(faceImageUrl);
    }

    @JSMethod
    public void pause() {
        videoView.pause();
    }

    @JSMethod
    public void play() {
        // Calls resume, so play continues a paused video rather than reloading the URL.
        videoView.resume();
    }

    @JSMethod
    public void setVideoPosition(long t) {
        // The position from JS is passed through unchanged, with no range check against the
        // duration.
        videoView.seekTo(t);
    }

    @JSMethod
    public void isFullScreen(JSCallback jsCallback) {
        Map<String, Object> props = new HashMap<>();
        // The callback receives a single-key map, for example {"isFullScreen": false}.
        props.put("isFullScreen", videoView.isFullScreen());
        jsCallback.invoke(props);
    }

    @JSMethod
    public void getVideoCurrentPosition(JSCallback jsCallback) {
        Map<String, Object> props = new HashMap<>();
        // Reported in the player's own position units, as a number under "currentPosition".
        props.put("currentPosition", videoView.getCurrentPosition());
        jsCallback.invoke(props);
    }

    @Override
    protected void onFinishLayout() {
        super.onFinishLayout();
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        // Frees the player when the hosting activity is destroyed; any later JS call reaches a
        // released view.
        videoView.release();
    }
}
