/*
 * One Robolectric test drives the floating video window service through its lifecycle. Creating
 * the service adds its layout to the window manager and marks it running. The binder takes a URL,
 * and its connection callback starts the player; stop halts it. Destroying the service while it
 * plays must stop the player, remove the window and clear the running flag. Private fields are
 * read by name through reflection.
 */
package org.apache.weex.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import cn.nodemedia.NodePlayer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PictureInPictureWindowServiceTest {

    @Test
    public void theFloatingWindowPlaysTheUrlItIsGivenUntilStopped() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Throws NameNotFoundException unless the service is declared in the manifest, so the test
        // fails early if it is not.
        context.getPackageManager().getServiceInfo(new ComponentName(context, PictureInPictureWindowService.class), 0);
        ServiceController<PictureInPictureWindowService> controller = Robolectric.buildService(PictureInPictureWindowService.class).create();
        PictureInPictureWindowService service = controller.get();
        // Read by field name, so renaming liveVideoLayout or nodePlayer in the service breaks this
        // test.
        View window = ReflectionHelpers.getField(service, "liveVideoLayout");
        ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        assertTrue(windows.getViews().contains(window));
        assertTrue(PictureInPictureWindowService.isServiceRunning());

        PictureInPictureWindowService.MyBinder binder = (PictureInPictureWindowService.MyBinder) service.onBind(new Intent());
        binder.setVideoUrl("rtmp://live.test/app/stream");
        // Hands the binder back to its own connection as the system would after binding; this
        // starts playing the URL set above.
        binder.getServiceConnection().onServiceConnected(new ComponentName(context, PictureInPictureWindowService.class), binder);

        NodePlayer player = ReflectionHelpers.getField(service, "nodePlayer");
        assertTrue(player.isPlaying());
        // The player keeps the URL it was given in its private inputUrl field.
        assertEquals("rtmp://live.test/app/stream", ReflectionHelpers.getField(player, "inputUrl"));
        binder.stop();
        assertFalse(player.isPlaying());

        // destroyed while playing: the window goes, the player is released, the service is over
        binder.getServiceConnection().onServiceConnected(new ComponentName(context, PictureInPictureWindowService.class), binder);
        controller.destroy();
        assertFalse(player.isPlaying());
        assertFalse(windows.getViews().contains(window));
        assertFalse(PictureInPictureWindowService.isServiceRunning());
    }
}
