/*
 * Live-video screen that pairs a Vitamio VideoView, playing a fixed RTMP stream under a custom
 * MediaController, with a chat-room WebView. The WebView's file-chooser results come back through
 * onActivityResult. The controller's refresh, play/pause and fullscreen buttons all route to
 * onClick. Fullscreen toggles between setFullscreen and exitFullscreen, which resize the video
 * container and fix the orientation. Touches go first to a GestureDetector. adjustVolume and
 * adjustBrightness measure each change from a start level captured on their first call, until
 * resetHideTimer clears it. Player events, rotation, network and overlay hiding are handled by
 * helper objects that receive this activity and share its package-visible fields.
 */
package com.draleren.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.draleren.app.R;
import com.draleren.app.receiver.NetWorkStateReceiver;
import com.draleren.app.ui.BaseActivity;
import com.draleren.app.ui.widget.FileChooserChromeClient;
import com.draleren.app.ui.widget.FullscreenHost;
import com.draleren.app.utils.NetworkUtils;

import io.vov.vitamio.Vitamio;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

/**
 * 
 * 
 * @Description 视频中心
 */

public class VideoActivity extends BaseActivity implements View.OnClickListener, FullscreenHost {

    // 0 为窗口模式，1 为全屏模式
    private int                             screenMode     = 0;
    /**
     * Window-mode height of the video container, read in initPlayer and put back by
     * exitFullscreen.
     */
    private int                             originalHeight = 0;
    /**
     * This is the container's own LayoutParams object. It is edited in place and reapplied by both
     * setFullscreen and exitFullscreen.
     */
    private LinearLayout.LayoutParams       fullscreenParams;
    private AudioManager                    audioManager;
    private VideoActivity                   thisActivity;
    private RelativeLayout                  videoLayout;
    ProgressBar                             progressBar;
    private ImageView                       operationPercent, operationIcon;
    private FrameLayout                     containerLayout;
    View                                    volumeBrightnessLayout;
    private ImageButton                     playPauseButton;
    private Button                          fullscreenButton;
    private GestureDetector                 gestureDetector;

    private MediaController                 mediaController;
    private int                             maxVolume;
    /**
     * Starts true to match the pause icon set in initPlayer. Each play/pause press flips it.
     */
    private boolean                         isPlaying      = true;
    boolean                                 isFullscreen;
    /**
     * -1 (and -1f below) means no gesture is in progress. The first adjust call of a gesture
     * replaces it with the current level, and later calls add their offset to that level.
     */
    private int                             startVolume    = -1;
    private float                           startBrightness              = -1f;
    private WebView                         chatWebView;
    private FileChooserChromeClient         chromeClient;

    private OrientationEventListener        orientationListener;
    /**
     * These three flags are set only in onClick within this class. The first fullscreen press sets
     * fullscreenClicked, which is never reset here.
     */
    boolean                                 fullscreenClicked            = false;
    boolean                                 autoPortrait                 = true;
    boolean                                 landscapeLocked              = true;
    private boolean                         hasNetwork                   = false;
    private String                          chatUrl        = "http://zhibo.broker.example/m/chatroom?isApp=1";
    String                                  streamUrl                    = "rtmp://live.stream.broker.example/live/stream";
    VideoView                               videoView;

    /**
     * Both handlers are created while the activity is being built on the main thread, so their
     * messages are handled on the UI thread.
     */
    Handler                                 messageHandler = new MessageHandler(this);
    private Handler                         hideHandler    = new HideHandler(this);
    private NetWorkStateReceiver            networkReceiver = new NetWorkStateReceiver();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Vitamio.isInitialized(getApplicationContext());
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_video);
        thisActivity = this;

        initOrientationListener();
        initPlayer();
        initChatWebView();
        // Connectivity is read before the receiver is registered. The sticky connectivity
        // broadcast delivered on registration is then compared against a real starting value.
        hasNetwork = NetworkUtils.isNetworkAvailable(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

    }

    /** The network now in use, from NetWorkStateReceiver: 1 Wi-Fi, 2 mobile, 3 none. */
    public void onNetworkStateChanged(int state) {
        // what carries the new state. arg1 is 1 when the network was down before this change and 0
        // otherwise. For example, state 1 arriving while hasNetwork is false sends what=1, arg1=1.
        // hasNetwork is updated only after sending, so arg1 always describes the previous state.
        messageHandler.obtainMessage(state, hasNetwork ? 0 : 1, 0).sendToTarget();
        hasNetwork = state != 3;
    }

    /**
     * 初始化聊天窗口
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initChatWebView() {
        chatWebView = (WebView)findViewById(R.id.web_videoim);
        WebSettings webSettings = chatWebView.getSettings();
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setSaveFormData(true);
        webSettings.setAppCacheEnabled(true);
        // App cache is enabled, but LOAD_NO_CACHE makes each load go to the network instead of the
        // cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Both blocks need API 21. ALWAYS_ALLOW lets the page load http resources, and
            // third-party cookies, which are off by default from Lollipop, are turned on for this
            // WebView.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(chatWebView, true);
        }

        // Kept in a field because onActivityResult has to hand chooser results back to this same
        // instance.
        chromeClient = new FileChooserChromeClient(this);
        chatWebView.setWebChromeClient(chromeClient);
        chatWebView.setWebViewClient(new ChatWebViewClient(this));
        chatWebView.loadUrl(chatUrl);
    }

    @SuppressWarnings("deprecation")
    private void initPlayer() {
        videoView = (VideoView)findViewById(R.id.surface_view);
        volumeBrightnessLayout = findViewById(R.id.operation_volume_brightness);
        operationIcon = (ImageView)findViewById(R.id.operation_bg);
        videoLayout = (RelativeLayout)findViewById(R.id.rl_study_video);
        // The cast requires the container's parent in the layout to be a LinearLayout.
        fullscreenParams = (LinearLayout.LayoutParams)videoLayout.getLayoutParams();

        videoLayout.setBackgroundColor(0xff000000);

        // Read from the params on each initPlayer call and restored by exitFullscreen.
        originalHeight = fullscreenParams.height;

        operationPercent = (ImageView)findViewById(R.id.operation_percent);

        audioManager = (AudioManager)getSystemService(AUDIO_SERVICE);
        // The music stream's maximum is the scale used by adjustVolume.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        progressBar = (ProgressBar)findViewById(R.id.probar);

        containerLayout = (FrameLayout)findViewById(R.id.ll_layout);
        // The refresh, play/pause and fullscreen buttons below are looked up inside this
        // controller's view. All three share this activity as their click listener, so onClick
        // tells them apart by id.
        mediaController = new MediaController(this, true, containerLayout);

        // 刷新按钮
        ImageButton flushButton = (ImageButton)mediaController.findViewById(R.id.mediacontroller_flush);
        flushButton.setOnClickListener(this);

        // 播放暂停按钮
        playPauseButton = (ImageButton)mediaController.findViewById(R.id.mediacontroller_play_pause);
        playPauseButton.setBackgroundResource(R.drawable.video_pause);
        playPauseButton.setOnClickListener(this);

        // 全屏按钮
        fullscreenButton = (Button)mediaController.findViewById(R.id.btn_fullscreen);
        fullscreenButton.setOnClickListener(this);
        // The controller is hidden, then show(5000) asks it to appear for 5000 ms.
        mediaController.setVisibility(View.GONE);
        mediaController.show(5000);

        videoView.setMediaController(mediaController);
        videoView.setVideoPath(streamUrl);
        videoView.setVideoQuality(-16);
        videoView.setBufferSize(1000);
        videoView.requestFocus();

        // onTouchEvent uses this detector. initPlayer runs from onCreate, so the detector exists
        // before any touch arrives.
        gestureDetector = new GestureDetector(videoView.getContext(), new VideoGestureListener(this));
        videoView.setOnPreparedListener(new VideoPreparedListener(this));

        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        videoView.setOnErrorListener(new VideoErrorListener(this));

    }

    private final void initOrientationListener() {
        // The listener is enabled here and disabled in onDestroy, so rotation callbacks stop once
        // the screen is gone.
        orientationListener = new AutoRotateListener(this, this);
        orientationListener.enable();
    }

    /**
     * 进入全屏 横屏全屏 orientation true为左屏（home键在右边），false为右屏
     */
    private void setFullscreen(boolean orientation) {
        isFullscreen = true;
        fullscreenButton.setBackgroundResource(R.drawable.window_bg);
        // true requests normal landscape and false reverse landscape. onClick always passes true.
        if (orientation) {
            thisActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            thisActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }
        // Both dimensions become MATCH_PARENT, and the same params object is set back so the
        // container is laid out again at full size.
        fullscreenParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        fullscreenParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        videoLayout.setLayoutParams(fullscreenParams);
        screenMode = 1;
        videoView.setVideoLayout(screenMode, 0);

    }

    /**
     * 退出全屏
     */
    final void exitFullscreen() {
        isFullscreen = false;
        fullscreenButton.setBackgroundResource(R.drawable.window_to_fullscreen_normal);
        // Portrait is requested, and the container returns to originalHeight while its width stays
        // MATCH_PARENT.
        thisActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        fullscreenParams.height = originalHeight;
        fullscreenParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        videoLayout.setLayoutParams(fullscreenParams);
        screenMode = 1;
        videoView.setVideoLayout(screenMode, 0);
    }

    /**
     * 调整音量
     * 
     * @param percent
     */
    void adjustVolume(float percent) {

        // The start level is read only on a gesture's first call. That call also switches the
        // overlay to the volume icon and makes it visible.
        if (startVolume == -1) {
            startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (startVolume < 0) startVolume = 0;
            operationIcon.setImageResource(R.drawable.video_volumn_bg);
            volumeBrightnessLayout.setVisibility(View.VISIBLE);
        }

        // percent is a fraction of the full range, added to the start level and clamped to
        // 0..maxVolume. With maxVolume 15 and start 5, percent 0.4 gives (int)6.0 + 5 = 11, and
        // percent 0.8 gives 12 + 5 = 17, which is clamped to 15.
        int index = (int)(maxVolume * percent) + startVolume;
        if (index > maxVolume) {
            index = maxVolume;
        } else if (index < 0) {
            index = 0;
        }

        // A flags value of 0 keeps the system volume panel hidden; the custom bar below shows the
        // level instead.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        ViewGroup.LayoutParams params = operationPercent.getLayoutParams();
        // The bar is the full bar's width scaled by index/maxVolume in integer arithmetic. With a
        // width of 200, index 11 and maxVolume 15, the result is 2200 / 15 = 146.
        params.width = findViewById(R.id.operation_full).getLayoutParams().width * index / maxVolume;
        operationPercent.setLayoutParams(params);

    }

    /**
     * 调整亮度
     * 
     * @param percent
     */
    void adjustBrightness(float percent) {
        // A window brightness of 0 or below, including the negative value that means "follow the
        // system setting", is replaced by 0.5 as the starting point.
        if (startBrightness < 0) {
            startBrightness = getWindow().getAttributes().screenBrightness;
            if (startBrightness <= 0.00f) {
                startBrightness = 0.50f;
            }
            if (startBrightness < 0.01f) {
                startBrightness = 0.01f;
            }

            operationIcon.setImageResource(R.drawable.video_brightness_bg);
            volumeBrightnessLayout.setVisibility(View.VISIBLE);
        }
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // percent is added directly to the start value, and the sum is kept within 0.01..1.0. With
        // start 0.5, percent 0.7 gives 1.2, which is capped at 1.0. Percent -0.6 gives -0.1, which
        // is raised to 0.01.
        layoutParams.screenBrightness = startBrightness + percent;
        if (layoutParams.screenBrightness > 1.0f) {
            layoutParams.screenBrightness = 1.0f;
        } else if (layoutParams.screenBrightness < 0.01f) {
            layoutParams.screenBrightness = 0.01f;
        }

        getWindow().setAttributes(layoutParams);
        ViewGroup.LayoutParams lp = operationPercent.getLayoutParams();
        // The bar width is the full width times the resulting brightness, for example 200 × 0.5 =
        // 100.
        lp.width = (int)(findViewById(R.id.operation_full).getLayoutParams().width * layoutParams.screenBrightness);
        operationPercent.setLayoutParams(lp);
    }

    /**
     * 重置音量、亮度的起始值，并延时隐藏提示
     */
    private void resetHideTimer() {
        // Both start values go back to their no-gesture markers, so the next drag captures fresh
        // levels. Pending message 0 is removed before posting, which restarts the 500 ms hide
        // delay instead of queuing a second hide.
        startVolume = -1;
        startBrightness = -1f;
        hideHandler.removeMessages(0);
        hideHandler.sendEmptyMessageDelayed(0, 500);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the detector consumes an event the method returns early. The finger-lift branch
        // below therefore runs only for events the detector did not claim.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        // ACTION_MASK drops the pointer-index bits so the switch compares the bare action.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                resetHideTimer();
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what onCreate set up: the network receiver, the orientation listener, the chat
        // WebView and playback.
        unregisterReceiver(networkReceiver);
        orientationListener.disable();
        chatWebView.destroy();
        if (videoView != null) {
            videoView.pause();
            videoView.stopPlayback();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are routed by request code to the matching chooser callback. Any other code
        // passes through without action.
        if (requestCode == FileChooserChromeClient.REQUEST_CODE_FILE_CHOOSER) {
            chromeClient.onFileChosen(data, resultCode);
        } else if (requestCode == FileChooserChromeClient.REQUEST_CODE_FILE_CHOOSER_ALT) {
            chromeClient.onFileChosenAlt(data, resultCode);
        }

        System.out.println("");

    }

    @Override
    public void onLayoutReady() {

    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // 刷新按钮
            case R.id.mediacontroller_flush:
                // Refresh records the path, reruns initPlayer to rebuild the controller and set
                // the stream again, and shows the progress bar.
                trackPath(R.string.path_chatroom_refresh);
                initPlayer();
                progressBar.setVisibility(View.VISIBLE);
                break;
            case R.id.mediacontroller_play_pause:

                // isPlaying decides the direction. Pausing shows the play icon; resuming calls
                // reVideo and shows the pause icon again.
                if (isPlaying) {
                    videoView.pause();
                    trackPath(R.string.path_chatroom_pause);
                    playPauseButton.setBackgroundResource(R.drawable.video_play);
                    isPlaying = false;
                } else {
                    playPauseButton.setBackgroundResource(R.drawable.video_pause);
                    videoView.reVideo();
                    trackPath(R.string.path_chatroom_play);
                    isPlaying = true;
                }

                break;
            case R.id.btn_fullscreen:
                fullscreenClicked = true;
                // Entering full screen by button always uses normal landscape and clears
                // autoPortrait. Leaving full screen clears landscapeLocked. Neither flag is set
                // back to true in this class.
                if (!isFullscreen) {
                    setFullscreen(true);
                    autoPortrait = false;
                } else {
                    exitFullscreen();
                    landscapeLocked = false;
                }
                break;
            default:
                break;
        }
    }
}
