/*
 * Shows a live stream in a draggable floating overlay window. onCreate inflates the player layout,
 * wires a NodePlayer to its view and adds it to the WindowManager near the top-left corner;
 * onDestroy removes the view and releases the player. Clients bind to get a MyBinder, set a stream
 * URL on it, and its ServiceConnection starts playback when connected. The static instance field
 * lets callers ask whether the service is alive.
 */
package org.apache.weex.commons;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import cn.nodemedia.NodePlayer;
import cn.nodemedia.NodePlayerDelegate;
import cn.nodemedia.NodePlayerView;

/**
 * 悬浮直播窗口
 */
public class PictureInPictureWindowService extends IntentService {

    private WindowManager mWindowManager;   //窗口管理者(悬浮窗实现)
    private WindowManager.LayoutParams wmParams;  //窗口的布局样式

    private FrameLayout liveVideoLayout;     // 显示的布局

    private NodePlayer nodePlayer;
    private NodePlayerView nodePlayerView;

    private boolean isMove; //标记是否移动
    /**
     * The start values are kept for the tap-versus-drag test on release. The touch start values
     * are moved on each move event to give per-event deltas.
     */
    private int mStartX, mStartY, mStopX, mStopY, mTouchStartX, mTouchStartY, mTouchCurrentX, mTouchCurrentY;
    private AudioManager audioManager;

    /**
     * Set in onCreate and cleared in onDestroy; volatile so isServiceRunning sees the latest value
     * from any thread.
     */
    private static volatile PictureInPictureWindowService service;

    /**
     * Each bind creates a new binder, so the URL and connection belong to that binder and not to
     * the service.
     */
    public class MyBinder extends Binder {
        public PictureInPictureWindowService getService() {
            return PictureInPictureWindowService.this;
        }

        private String videoUrl;

        //外部Activity传入播放地址
        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        /**
         * Playback starts on connect only if a URL was set beforehand; disconnect stops the
         * player.
         */
        private ServiceConnection mVideoServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                if (videoUrl != null) {
                    nodePlayer.setInputUrl(videoUrl);
                    nodePlayer.start();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                nodePlayer.stop();
            }
        };

        public void stop() {
            nodePlayer.stop();
        }

        public ServiceConnection getServiceConnection() {
            return mVideoServiceConnection;
        }

    }

    public PictureInPictureWindowService(String name) {
        super(name);
    }

    public PictureInPictureWindowService() {
        this("PictureInPictureWindowService");
    }

    @Override
    public IBinder onBind(Intent intent) {
            return new MyBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        service = this;
        // The view must be inflated before initWindow adds it to the window manager.
        initPictureInPictureView();
        initWindow();
    }

    @Override
    public void onDestroy() {
        service = null;
        // Removes the overlay before releasing the player that renders into it.
        mWindowManager.removeView(liveVideoLayout);
        nodePlayer.release();
        super.onDestroy();
    }

    private void initWindow() {
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // getWindowParams also assigns the wmParams field, which the touch handler later mutates
        // to move the window.
        wmParams = getWindowParams();
        // 调整悬浮窗口至左上角
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;
        wmParams.x = 70;
        wmParams.y = 210;
        wmParams.format = PixelFormat.RGB_888;

        // 显示悬浮窗口
        mWindowManager.addView(liveVideoLayout, wmParams);
    }

    /**
     * 设置LayoutParam
     */
    private WindowManager.LayoutParams getWindowParams() {
        wmParams = new WindowManager.LayoutParams();
        int type;
        // From Android O, overlays must use TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_PHONE. Both need the draw-over-other-apps permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // 设置window type
        wmParams.type = type;
        // 设置Window flag
        wmParams.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // 设置悬浮窗口长宽数据
            wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return wmParams;
    }


    private void initPictureInPictureView() {

        liveVideoLayout = (NodePlayerView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.activity_live, null);

        // Hides the rl_live part of the shared layout, leaving only the player view in the
        // overlay.
        liveVideoLayout.findViewById(R.id.rl_live).setVisibility(View.GONE);

        nodePlayerView = (NodePlayerView) liveVideoLayout.findViewById(R.id.live_player_view);

        //创建播放器
        nodePlayer = new NodePlayer(getApplicationContext());

        nodePlayerView.setRenderType(NodePlayerView.RenderType.SURFACEVIEW);
        nodePlayerView.setUIViewContentMode(NodePlayerView.UIViewContentMode.ScaleAspectFit);

        nodePlayer.setPlayerView(nodePlayerView);
        nodePlayer.setNodePlayerDelegate(new MyPlayerDelegate());
        nodePlayer.setHWEnable(true);

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        // The empty listener makes the view clickable. A tap without drag returns false from the
        // touch listener and reaches it.
        liveVideoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        liveVideoLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On each move the window shifts by the distance since the last event. A finger
                // going from x 100 to 130 adds 30 to wmParams.x, then 130 becomes the new start.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isMove = false;
                        mTouchStartX = (int) event.getRawX();
                        mTouchStartY = (int) event.getRawY();
                        mStartX = (int) event.getRawX();
                        mStartY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mTouchCurrentX = (int) event.getRawX();
                        mTouchCurrentY = (int) event.getRawY();
                        wmParams.x += mTouchCurrentX - mTouchStartX;
                        wmParams.y += mTouchCurrentY - mTouchStartY;
                        mWindowManager.updateViewLayout(liveVideoLayout, wmParams);
                        mTouchStartX = mTouchCurrentX;
                        mTouchStartY = mTouchCurrentY;
                        break;
                    case MotionEvent.ACTION_UP:
                        mStopX = (int) event.getRawX();
                        mStopY = (int) event.getRawY();
                        // Total travel of 20 px or more on either axis since touch down counts as
                        // a drag. Returning true then consumes the release, so no click fires.
                        if (Math.abs(mStartX - mStopX) >= 20 || Math.abs(mStartY - mStopY) >= 20) {
                            isMove = true;
                        }
                        break;
                }
                return isMove;
            }
        });

    }

    public static boolean isServiceRunning() {
        return service != null;
    }

    /**
     * No queued work is done; the service stays alive through binding, not through intents.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
    }

    public class MyPlayerDelegate implements NodePlayerDelegate {

        /**
         * Player events are ignored.
         */
        @Override
        public void onEventCallback(NodePlayer player, int event, String msg) {

        }
    }

}
