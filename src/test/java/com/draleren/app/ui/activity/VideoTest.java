/*
 * Robolectric tests drive the live video screen through its views and its public fields. Each test
 * builds the screen, runs the main looper until queued work settles, then checks playback, button
 * backgrounds, orientation, layout height, sensor listeners, volume, window brightness and toasts.
 * Helpers click a view and then idle, read the resource id a background came from, and feed
 * onTouchEvent a down, move and up gesture. Another helper sets wifi and mobile states and then
 * delivers a connectivity broadcast straight to the screen's network receiver. Tests share only
 * the activity field, which setUp fills fresh for each test.
 */
package com.draleren.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.draleren.app.R;
import com.draleren.app.receiver.NetWorkStateReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The live video screen on the player stand-in: the stream, its controls, gestures and network. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    private VideoActivity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, and idle() then runs the
        // work it posted, so playback has started before any test asserts.
        activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        // Runs the tasks already due on the main looper; tasks posted with a delay stay queued
        // until the clock moves, as idleFor does below.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private int background(int id) {
        // Gives the drawable resource the background was inflated from, so a test can tell the
        // play icon from the pause icon after a toggle.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void theStreamPlaysPausesRefreshesAndGoesFullScreen() {
        WebView chat = activity.findViewById(R.id.web_videoim);
        assertEquals("http://zhibo.broker.example/m/chatroom?isApp=1", shadowOf(chat).getLastLoadedUrl());
        assertTrue(activity.videoView.isPlaying());
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        click(R.id.mediacontroller_play_pause);
        assertFalse(activity.videoView.isPlaying());
        assertEquals(R.drawable.video_play, background(R.id.mediacontroller_play_pause));
        click(R.id.mediacontroller_play_pause);
        assertTrue(activity.videoView.isPlaying());
        assertEquals(R.drawable.video_pause, background(R.id.mediacontroller_play_pause));

        // Clicked without idle() so the spinner can be seen while the reload is still queued;
        // after idle() it is hidden and the stream plays again.
        activity.findViewById(R.id.mediacontroller_flush).performClick();
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        idle();
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertTrue(activity.videoView.isPlaying());

        // The assertions below read this same params object, so they hold only while the screen
        // changes the height on it in place rather than setting new params.
        ViewGroup.LayoutParams window = activity.findViewById(R.id.rl_study_video).getLayoutParams();
        int height = window.height;
        click(R.id.btn_fullscreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, window.height);
        click(R.id.btn_fullscreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(height, window.height);

        // Back, pressed after full screen has been left, ends the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingTheScreenStopsFollowingTheOrientation() {
        // Built but not set up, so an accelerometer can be added to the sensor manager before the
        // screen's lifecycle registers a listener on it.
        ActivityController<VideoActivity> video = Robolectric.buildActivity(VideoActivity.class);
        SensorManager sensors = (SensorManager) video.get().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        video.setup();
        // Exactly one listener is registered by create, start and resume, and destroying the
        // screen must remove it.
        assertEquals(1, shadowOf(sensors).getListeners().size());
        video.pause().stop().destroy();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    private void drag(float x, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        // All three events share one down time, and the move already reaches toY, so the whole
        // distance is counted before the up.
        activity.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, fromY, 0));
        activity.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, toY, 0));
        activity.onTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x, toY, 0));
    }

    @Test
    public void draggingSetsVolumeOnTheRightAndBrightnessOnTheLeft() {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);

        // Right side, at 80% of the width, dragged up from 3/4 to 1/4 of the height, which is half
        // the screen: volume goes from 0 to max / 2 with integer division, so a max of 15 gives 7.
        drag(width * 0.8f, height * 0.75f, height * 0.25f);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(View.VISIBLE, activity.volumeBrightnessLayout.getVisibility());
        // Advancing the clock by 500 ms runs the delayed hide, so the overlay disappears within
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, activity.volumeBrightnessLayout.getVisibility());

        // Left side, dragged up a quarter of the height, must leave window brightness at 0.75
        // within 0.01.
        drag(width * 0.2f, height * 0.5f, height * 0.25f);
        assertEquals(0.75f, activity.getWindow().getAttributes().screenBrightness, 0.01f);
    }

    /** mobile null: a device without a mobile network. */
    private void network(boolean wifi, Boolean mobile) {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wifi is always registered, connected or disconnected; mobile is set to null when the
        // argument is null, so the manager reports no mobile network at all.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(null,
                ConnectivityManager.TYPE_WIFI, 0, true, wifi ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile == null ? null : ShadowNetworkInfo.newInstance(null,
                ConnectivityManager.TYPE_MOBILE, 0, true, mobile ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        // on a device the screen's receiver gets the screen as its context; Robolectric hands it
        // its ContextImpl, so the broadcast is handed to the registered receiver here
        for (ShadowApplication.Wrapper wrapper : shadowOf(activity.getApplication()).getRegisteredReceivers()) {
            // Only the NetWorkStateReceiver registered for the connectivity action gets the
            // intent, with the activity passed as its context.
            if (wrapper.broadcastReceiver instanceof NetWorkStateReceiver
                    && wrapper.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION)) {
                wrapper.broadcastReceiver.onReceive(activity, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            }
        }
    }

    @Test
    public void theNetworkReceiverWarnsWhenLostOrMobileAndReopensTheStreamWhenBack() {
        // Mobile data without wifi gives a warning toast but no reload, so the spinner stays
        // hidden.
        network(false, true);
        idle();
        assertEquals("Playing over mobile data.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        network(false, false);
        idle();
        assertEquals("The network is lost.", ShadowToast.getTextOfLatestToast());
        // Cleared so the next assertion sees a fresh toast; the same text would otherwise still
        // pass from the previous one.
        ShadowToast.reset();
        network(false, null);
        idle();
        assertEquals("The network is lost.", ShadowToast.getTextOfLatestToast());

        network(true, false);
        // One task only: the spinner shows while the reopened stream is still queued, and the
        // idle() after it lets playback finish starting.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        idle();
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertTrue(activity.videoView.isPlaying());
    }
}
