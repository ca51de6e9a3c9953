/*
 * Checks the PopularVideo component from cover to teardown: the cover is loaded onto the
 * thumbnail, a tap on the prepare view starts the video, and the page's pause, seek, play and
 * query methods drive and read the MyVideoView inside it. Query answers come back through a
 * JSCallback that merges each map it gets into one map. Once the instance's activity is destroyed,
 * the player must be back to idle.
 */
package org.apache.weex.commons.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.draleren.app.IndexActivity;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;
import java.util.Map;

import org.apache.weex.commons.R;
import org.apache.weex.commons.view.videoplayer.MyVideoView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class PopularVideoTest {

    @Test
    public void pageStartsThePlayerFromTheCoverAndDrivesIt() throws Exception {
        // Robolectric's media player knows this url as a 60 s video
        String url = "file:///sdcard/Movies/popular.mp4";
        // MediaInfo(60000, 0) gives a 60 000 ms duration and a 0 ms preparation delay, so
        // preparing ends as soon as the looper idles.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // A new instance rather than one from the activity, so index 0 of its fired events is the
        // first event this test causes.
        WXSDKInstance instance = new WXSDKInstance(activity);
        Map<String, Object> props = new HashMap<>();
        props.put("videoUrl", url);
        props.put("faceUrl", "file:///sdcard/Pictures/popular.jpg");
        PopularVideo video = (PopularVideo) WXSDKEngine.createComponent(instance, "popularPlayer", props);
        activity.setContentView(video.getHostView());
        MyVideoView videoView = video.getHostView().findViewById(R.id.video);

        // the cover goes to Glide, which keeps its request on the thumbnail
        View thumb = video.getHostView().findViewById(xyz.doikki.videocontroller.R.id.thumb);
        // A non-null tag only shows a load was requested; the image itself is not checked.
        assertNotNull(thumb.getTag());

        // a tap on the cover (the prepare view, which holds the thumbnail in its layout) starts the
        // video given by the page's url
        ((View) thumb.getParent().getParent()).performClick();
        // Idling lets the asynchronous prepare finish, with the zero delay set above, so the view
        // reaches playing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(videoView.isPlaying());
        assertEquals("onStart", instance.getFiredEvents().get(0).type);
        assertEquals(true, instance.getFiredEvents().get(0).params.get("onPlaying"));

        Map<String, Object> answers = new HashMap<>();
        video.pause();
        // Positions are in milliseconds: 3000 seeks to 3 s of the 60 s video, and the same value
        // comes back as the long 3000.
        video.setVideoPosition(3000);
        shadowOf(Looper.getMainLooper()).idle();
        // Each Answer writes into the same map it was built with, so both queries' keys end up
        // side by side in answers.
        video.getVideoCurrentPosition(new Answer(answers));
        video.isFullScreen(new Answer(answers));
        assertFalse(videoView.isPlaying());
        assertEquals(3000L, answers.get("currentPosition"));
        assertEquals(false, answers.get("isFullScreen"));

        video.play();
        assertTrue(videoView.isPlaying());

        // the page's activity goes: the player goes with it
        instance.onActivityDestroy();
        assertFalse(videoView.isPlaying());
        // STATE_IDLE means playback was torn down, not merely paused.
        assertEquals(VideoView.STATE_IDLE, videoView.getCurrentPlayState());
    }

    /** A JS function: keeps what it is called with. */
    private static class Answer implements JSCallback {
        private final Map<String, Object> answers;

        Answer(Map<String, Object> answers) {
            this.answers = answers;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void invoke(Object data) {
            // putAll merges, so several calls add up in one map and a later key overwrites an
            // earlier one; the cast fails if data is not a map.
            answers.putAll((Map<String, Object>) data);
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            // A keep-alive call is handled like a one-shot call.
            invoke(data);
        }
    }
}
