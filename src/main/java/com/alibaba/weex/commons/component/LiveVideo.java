/*
 * Plays a live stream in a Weex component through a NodePlayer drawing into a NodePlayerView, both
 * created when the host view is built. The src and playStatus props, along with the refresh,
 * stopLive and release methods, drive the player; isPLaying links them, so a new or refreshed URL
 * starts at once only while playing. Playing takes a static screen wake lock through keepScreenOn,
 * and destroy releases the player and that lock. Player events come back through onEventCallback:
 * JS gets a start event, and rl is shown or hidden according to the event code.
 */
package com.alibaba.weex.commons.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.PowerManager;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.nodemedia.NodePlayer;
import cn.nodemedia.NodePlayerDelegate;
import cn.nodemedia.NodePlayerView;

import com.alibaba.weex.commons.R;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;

import java.util.HashMap;
import java.util.Map;

public class LiveVideo extends WXComponent<FrameLayout> implements NodePlayerDelegate {
    private NodePlayer np;
    private Activity mContext;
    private String liveSrc;
    private RelativeLayout rl;
    private NodePlayerView npv;
    private boolean isMute = false;
    private AudioManager audioManager;
    /**
     * Static, so one reference is shared by every LiveVideo. Each "play" releases the lock it
     * replaces, and destroy releases the latest.
     */
    private static PowerManager.WakeLock wakeLock;
    /**
     * Changed only by the playStatus prop; setSrc and refresh restart playback only while it is
     * true.
     */
    private boolean isPLaying = false;
    /**
     * Default true, from the screenKeepOn prop. "play" keeps the screen on either way, and destroy
     * releases the wake lock either way.
     */
    private boolean screenKeep = true;

    public LiveVideo(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        super(instance, parent, type, basicComponentData);
    }

    public LiveVideo(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    public LiveVideo(WXSDKInstance instance, WXVContainer parent, String type, boolean lazy, BasicComponentData basicComponentData) {
        super(instance, parent, type, lazy, basicComponentData);
    }

    public LiveVideo(WXSDKInstance instance, WXVContainer parent, boolean lazy, BasicComponentData basicComponentData) {
        super(instance, parent, lazy, basicComponentData);
    }

    @Override
    protected FrameLayout initComponentHostView(@NonNull Context context) {
        // The context must be an Activity; it is used later for runOnUiThread, the audio service
        // and the power service.
        mContext = (Activity) context;

        View v = View.inflate(context, R.layout.activity_live, null);
        rl = v.findViewById(R.id.rl_live);
        v.setBackgroundColor(Color.BLACK);
        npv = v.findViewById(R.id.live_player_view);
        // The player renders into a SurfaceView-backed view scaled to fit the aspect ratio, with
        // hardware decoding on, and sends its events to onEventCallback.
        np = new NodePlayer(context);
        npv.setRenderType(NodePlayerView.RenderType.SURFACEVIEW);
        npv.setUIViewContentMode(NodePlayerView.UIViewContentMode.ScaleAspectFit);
        np.setPlayerView(npv);
        np.setNodePlayerDelegate(this);
        np.setHWEnable(true);
        audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        return (FrameLayout) v;
    }


    @Override
    public void bindData(WXComponent component) {
        super.bindData(component);
    }


    @JSMethod(uiThread = false)
    public void refresh() {
        // Without a src nothing happens; otherwise the URL is set again and playback restarts only
        // if playStatus last said play.
        if (liveSrc != null) {
            np.setInputUrl(liveSrc);
            if (isPLaying) {
                np.start();
            }
        }
    }

    @JSMethod
    public void disableSound(boolean isMute) {
        // Only the player's audio is toggled; the device ringer mode is left alone.
        if (isMute) {
            setPhoneSILENT();
        } else {
            setPhoneNormal();
        }
    }

    public boolean isSilentMode() {
        // Both vibrate and silent ringer modes count as silent here.
        return audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
    }

    private void setPhoneSILENT() {
        if (np != null) {
            np.setAudioEnable(false);
        }
    }

    private void setPhoneNormal() {
        if (np != null) {
            np.setAudioEnable(true);
        }
    }

    @JSMethod
    public void setVideoEnable(boolean bool) {
        // The player is created in initComponentHostView, so this needs the host view built first.
        np.setVideoEnable(bool);
    }

    @Override
    public void notifyAppearStateChange(String wxEventType, String direction) {
        super.notifyAppearStateChange(wxEventType, direction);
    }


    @Override
    public void destroy() {
        super.destroy();
        if (np != null) {
            np.release();
        }
        // mContext is assigned in initComponentHostView, so without a host view the wake lock is
        // not touched.
        if (mContext != null) {
            keepScreenOn(mContext, false);
        }
    }

    @Override
    protected boolean setProperty(String key, Object param) {

        return super.setProperty(key, param);
    }


    @WXComponentProp(name = "src")
    public void setSrc(String liveSrc) {
        // Stored for refresh; the new URL starts playing at once only while isPLaying is true.
        this.liveSrc = liveSrc;
        np.setInputUrl(liveSrc);
        if (isPLaying) {
            np.start();
        }
    }

    @WXComponentProp(name = "screenKeepOn")
    public void setKeepScreenOn(boolean s) {
        this.screenKeep = s;
    }


    @WXComponentProp(name = "playStatus")
    public void setPlaystatus(String playStatus) {
        // Ignored before the host view exists; strings other than stop and play do nothing, and
        // stop also makes rl visible again.
        if (mContext != null) {
            if (TextUtils.equals("stop", playStatus)) {
                np.stop();
                isPLaying = false;
                rl.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals("play", playStatus)) {
                keepScreenOn(mContext, true);
                isPLaying = true;
                np.start();
            }
        }
    }


    @JSMethod
    public void release() {
        np.release();
    }


    public void keepScreenOn(Context mContext, boolean on) {
        if (on) {
            // Any held lock is released before a new one is made, so repeated play calls never
            // stack locks on the static reference.
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
            PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
            // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness, and ON_AFTER_RELEASE
            // keeps it lit a short time after release; the lock is acquired with no timeout.
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
                    "SimpleComponentHolder");
            wakeLock.acquire();

        } else {
            // Releasing and clearing the static reference means a later play creates a new lock.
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


    @JSMethod
    public void stopLive() {
        np.stop();
    }

    @Override
    public void onEventCallback(NodePlayer player, final int event, String msg) {
        // Code 1001 is sent to JS as a start event carrying the code, fired on the UI thread.
        if (event == 1001) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final Map<String, Object> params = new HashMap<>(1);
                    params.put("start", true);
                    params.put("code", event);
                    fireEvent("start", params);
                }
            });
        }
        // Codes below 1100 show rl after 50 ms, codes 1100 to 1103 hide it after 500 ms, and
        // higher codes change nothing. For example, 1001 fires start and shows rl, while 1102
        // hides it; each change is posted only if the visibility differs when the event arrives.
        if (event < 1100) {
            if (rl.getVisibility() != View.VISIBLE) {
                npv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl.setVisibility(View.VISIBLE);
                    }
                }, 50);
            }
        }
        if (event >= 1100 && event <= 1103) {
            if (rl.getVisibility() != View.GONE) {
                npv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl.setVisibility(View.GONE);
                    }
                }, 500);
            }
        }
    }


}
