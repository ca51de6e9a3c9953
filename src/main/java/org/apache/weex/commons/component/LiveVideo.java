/*
 * Hosts a NodePlayer live-stream player inside an inflated black layout and exposes it to Weex
 * through JS methods and component props. initComponentHostView must run first, because it sets up
 * the context, player, view, overlay and audio manager that every other method uses. The src and
 * playStatus props drive playback, and playing also takes a screen wake lock that is shared across
 * instances. Player events travel back through onEventCallback, which shows or hides the overlay
 * and fires a "start" event to JS. On Android O and later, picture-in-picture uses parameters
 * built in onFinishLayout and is entered on request or when the user leaves the app.
 */
package org.apache.weex.commons.component;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Rational;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.nodemedia.NodePlayer;
import cn.nodemedia.NodePlayerDelegate;
import cn.nodemedia.NodePlayerView;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;

import java.util.HashMap;
import java.util.Map;

import org.apache.weex.commons.R;

/**
 * Implements NodePlayerDelegate so the player it creates reports its events to onEventCallback on
 * this component.
 */
public class LiveVideo extends WXComponent<FrameLayout> implements NodePlayerDelegate {

    private NodePlayerView npv;
    /**
     * Static, so every LiveVideo in the process shares one lock; keepScreenOn replaces it on true
     * and releases it on false.
     */
    private static PowerManager.WakeLock wakeLock = null;
    private Activity mContext;
    private boolean isMute = false;
    /**
     * Records the last playStatus, so setSrc and refresh restart playback only when the stream was
     * meant to be playing.
     */
    private boolean isPLaying = false;
    private AudioManager audioManager;
    private String liveSrc;
    private boolean screenKeep = true;
    private RelativeLayout rl;
    private NodePlayer np;
    private boolean autoPictureInPicture;
    private Rational mRational;
    /**
     * Built only in onFinishLayout and only on O or later, so it stays null below O.
     */
    private PictureInPictureParams mPictureInPictureParams;

    public LiveVideo(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    public LiveVideo(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        super(instance, parent, type, basicComponentData);
    }

    public LiveVideo(WXSDKInstance instance, WXVContainer parent, String instanceId, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, instanceId, isLazy, basicComponentData);
    }

    public LiveVideo(WXSDKInstance instance, WXVContainer parent, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, isLazy, basicComponentData);
    }

    @Override
    protected FrameLayout initComponentHostView(Context context) {
        // The context must be an Activity, since it is later used for runOnUiThread and
        // picture-in-picture; any other context makes this cast throw.
        mContext = (Activity) context;
        View view = View.inflate(context, R.layout.activity_live, null);
        // This overlay is what onEventCallback and playStatus "stop" show or hide.
        rl = view.findViewById(R.id.rl_live);
        view.setBackgroundColor(Color.BLACK);
        npv = view.findViewById(R.id.live_player_view);
        // The player is created only here, so the JS methods and props that use np assume the host
        // view already exists.
        np = new NodePlayer(context);
        npv.setRenderType(NodePlayerView.RenderType.SURFACEVIEW);
        npv.setUIViewContentMode(NodePlayerView.UIViewContentMode.ScaleAspectFit);
        np.setPlayerView(npv);
        np.setNodePlayerDelegate(this);
        np.setHWEnable(true);
        audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);

        // The cast assumes the root of activity_live is a FrameLayout.
        return (FrameLayout) view;
    }


    @Override
    protected void onFinishLayout() {
        super.onFinishLayout();

        PackageManager packageManager = mContext.getPackageManager();
        // The event is fired only when support exists; JS is never sent an event saying it is
        // disabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            Map<String, Object> params = new HashMap<>(1);
            params.put("enable", true);
            fireEvent("onPictureInPictureEnable", params);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The window ratio is fixed at 16:9, whatever the stream's own size is.
            mRational = new Rational(16, 9);
            mPictureInPictureParams = new PictureInPictureParams
                    .Builder()
                    .setAspectRatio(mRational)
                    .build();
        }
    }


    @Override
    public void bindData(WXComponent component) {
        super.bindData(component);

    }



    @JSMethod(uiThread = false)
    public void refresh() {
        // With no source set, nothing happens; otherwise the same URL is reapplied and playback
        // restarts only if it was playing.
        if (liveSrc != null) {
            np.setInputUrl(liveSrc);

            if (isPLaying) {
                np.start();
            }
        }
    }

    @JSMethod
    public void disableSound(boolean disable) {
        if (disable) {
            setPhoneSILENT();
        } else {
            setPhoneNormal();
        }
    }


    /**
     * Any ringer mode other than normal, such as vibrate or silent, counts as silent.
     */
    public boolean isSilentMode() {
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL)
            return false;
        else
            return true;
    }

    private void setPhoneSILENT() {
        if (audioManager != null) {
            // Mutes the device's music stream and also turns off the player's own audio.
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
        }
        if (np != null) {
            np.setAudioEnable(false);
        }
    }

    private void setPhoneNormal() {
        if (audioManager != null) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
        }

        if (np != null) {
            np.setAudioEnable(true);
        }
    }

    @JSMethod
    public void setVideoEnable(boolean value) {
        np.setVideoEnable(value);
    }

    @JSMethod
    public void setAudioEnable(boolean value) {
        np.setAudioEnable(value);
    }

    @Override
    public void notifyAppearStateChange(String wxEventType, String direction) {
        super.notifyAppearStateChange(wxEventType, direction);

    }

    @Override
    public void destroy() {
        super.destroy();
        // Passing false below releases the shared static lock and clears it.
        if (np != null) {
            np.release();
        }
        if (mContext != null) {
            keepScreenOn(mContext, false);
        }
    }


    @Override
    protected boolean setProperty(String key, Object param) {
        return super.setProperty(key, param);
    }

    @WXComponentProp(name = "src")
    public void setSrc(String src) {
        // The URL is kept for refresh; if playback is on, start is called again so the new source
        // takes effect at once.
        liveSrc = src;
        np.setInputUrl(liveSrc);
        if (isPLaying) {
            np.start();
        }
    }

    @WXComponentProp(name = "screenKeepOn")
    public void setKeepScreenOn(boolean screenKeep) {
        this.screenKeep = screenKeep;
    }

    @WXComponentProp(name = "playStatus")
    public void setPlaystatus(String playStatus) {
        if (mContext != null) {
            // Values other than "stop" and "play" are ignored, as is any call made before the host
            // view has set mContext.
            if (TextUtils.equals("stop", playStatus)) {
                np.stop();
                isPLaying = false;
                rl.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals("play", playStatus)) {
                // The wake lock is taken before start so the screen stays on while the stream
                // plays.
                keepScreenOn(mContext, true);
                isPLaying = true;
                np.start();
            }
        }
    }

    @WXComponentProp(name = "autoShowPictureInPicture")
    public void setAutoPictureInPicture(boolean autoPictureInPicture) {
        this.autoPictureInPicture = autoPictureInPicture;
    }

    @JSMethod
    public void startPictureInPicture(){
        PackageManager packageManager = mContext.getPackageManager();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)){
            AppOpsManager appOpsManager = (AppOpsManager) mContext.getSystemService(Context.APP_OPS_SERVICE);

            int mode = 3;

            // Checks the picture-in-picture app-op for this app's uid, then enters only when it is
            // allowed and the activity is not already in that mode.
            if(appOpsManager != null)
                mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                        android.os.Process.myUid(), mContext.getPackageName());

            if(mode == AppOpsManager.MODE_ALLOWED && !mContext.isInPictureInPictureMode()) {
                mContext.enterPictureInPictureMode(mPictureInPictureParams);
            }
        }
    }

    @JSMethod
    public void stopPictureInPicture(){

    }

    @JSMethod
    public void release() {
        np.release();
    }

    public void keepScreenOn(final Context context, final boolean on) {

        if (on) {
            // Release a lock still held from an earlier call so it is not leaked
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // The lock keeps the screen bright and is acquired with no timeout, so it is held
            // until keepScreenOn(false) or the next true call replaces it.
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "SimpleComponentHolder");
            wakeLock.acquire();
        } else {
            // The null check and reset make repeated off calls do nothing.
            if (wakeLock != null) {
                wakeLock.release();
                wakeLock = null;
            }
        }
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();

        // This entry happens only when autoShowPictureInPicture was set true and the device runs O
        // or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && autoPictureInPicture){
            mContext.enterPictureInPictureMode(mPictureInPictureParams);
        }
    }

    @JSMethod
    public void stopLive() {
        np.stop();
    }

    @Override
    public void onEventCallback(NodePlayer player, final int event, String msg) {
        // Only code 1001 is forwarded to JS, as a "start" event carrying the code; it is sent
        // through runOnUiThread so fireEvent runs on the UI thread.
        if (event == 1001) {

            mContext.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    Map<String, Object> params = new HashMap<>(1);
                    params.put("start", true);
                    params.put("code", event);
                    fireEvent("start", params);
                }
            });


        }

        // Any code below 1100 shows the overlay 50 ms later, if it is not already visible; for
        // example 1001 both fires "start" and shows it.
        if (event < 1100 && rl.getVisibility() != View.VISIBLE) {
            npv.postDelayed(new Runnable() {
                public void run() {
                    rl.setVisibility(View.VISIBLE);
                }
            }, 50);
        }

        // Codes 1100 to 1103 hide the overlay after 500 ms; codes above 1103 change nothing.
        if (event >= 1100 && event <= 1103 && rl.getVisibility() != View.GONE) {
            npv.postDelayed(new Runnable() {
                public void run() {
                    rl.setVisibility(View.GONE);
                }
            }, 500);
        }


    }


}
