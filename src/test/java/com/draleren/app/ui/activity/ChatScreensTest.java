/*
 * Tests two WebView screens with the ApiServer rule active, which opens a session and uses
 * StandInServer as the proxy. IMServiseActivity must load its chat page and pass a picked file
 * back through its WebChromeClient's file chooser callback when the activity result arrives.
 * ChatroomLoginActivity loads the URL from its intent. A login message posted to its androidApp
 * JavaScript interface saves the token in app_prefs, fetches the user info with that token, stores
 * it, and finishes; an unparsable message changes nothing. The await helper from
 * ContentScreensTest polls for the work that finishes later.
 */
package com.draleren.app.ui.activity;

import static com.draleren.app.ui.activity.ContentScreensTest.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.draleren.app.R;
import com.draleren.app.ui.widget.ImWebChromeClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {
    /**
     * The rule runs around each test, so the session, the key and the server are set up before
     * each test and cleared after it.
     */
    @Rule
    public final ApiServer api = new ApiServer();

    @Test
    public void imServiceOpensTheServicePageAndHandsTheChosenFilesBack() {
        IMServiseActivity activity = Robolectric.buildActivity(IMServiseActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals("http://im.example/chat", shadowOf(webView).getLastLoadedUrl());

        Uri[][] chosen = new Uri[1][];
        // chosen[0] captures the Uri array the screen passes to the callback; the params ask to
        // open a single image.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, uris -> chosen[0] = uris, new WebChromeClient.FileChooserParams() {
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[] {"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
        });
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The chooser is started for a result with ImWebChromeClient's request code, and that code
        // routes the result back to the callback.
        assertEquals(ImWebChromeClient.FILE_CHOOSER_REQUEST_MULTIPLE, request.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        Uri photo = Uri.parse("content://media/photo/7");
        // A result carrying one data Uri becomes a one-element array in the callback.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertArrayEquals(new Uri[] {photo}, chosen[0]);
    }

    /**
     * Opens the chat room screen with title and url extras and asserts that the url is the page it
     * loads.
     */
    private ChatroomLoginActivity chatroom(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatroomLoginActivity.class)
                .putExtra("title", "Live room").putExtra("url", url);
        ChatroomLoginActivity activity = Robolectric.buildActivity(ChatroomLoginActivity.class, intent).setup().get();
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.webview1)).getLastLoadedUrl());
        return activity;
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Shared by both room tests: the room URL decides which user-info address is called and which
     * name comes back.
     */
    private void chatroomLoginSavesTheTokenThenTheUserInfo(String room, String userInfo, String name) throws Exception {
        ChatroomLoginActivity activity = chatroom(room);
        WebView webView = activity.findViewById(R.id.webview1);
        ((ChatroomLoginActivity.MessgeCallback) shadowOf(webView).getJavascriptInterface("androidApp"))
                .postMessage("{\"type\":\"login\",\"token\":\"t-1\"}");
        // The token is saved straight away, before the user info request.
        assertEquals("t-1", prefs().getString("ChatUserToken", null));
        // The user info is stored later, so the test waits until it appears.
        await(() -> prefs().getString("userinfo", null) != null);
        // The first recorded request is the user-info address with the token as a query parameter.
        assertEquals(userInfo + "?Token=t-1", api.server.getRequests().get(0).url);
        assertTrue(prefs().getString("userinfo", null).contains("\"name\":\"" + name + "\""));
        await(activity::isFinishing);
    }

    @Test
    public void chatroomLoginSavesTheTokenThenTheUserInfo() throws Exception {
        chatroomLoginSavesTheTokenThenTheUserInfo("http://room.example/live", "http://chat.example/userinfo", "Ann");
    }

    @Test
    public void aVipChatroomFetchesTheUserInfoFromTheVipRoom() throws Exception {
        // A vip room host leads to the vip user-info address.
        chatroomLoginSavesTheTokenThenTheUserInfo("http://vip.room.example/live", "http://vip.chat.example/userinfo", "Vip Ann");
    }

    @Test
    public void chatroomLoginSavesNothingForAnUnparsableMessage() {
        ChatroomLoginActivity activity = chatroom("http://room.example/live");
        ((ChatroomLoginActivity.MessgeCallback) shadowOf((WebView) activity.findViewById(R.id.webview1))
                .getJavascriptInterface("androidApp")).postMessage("not json");
        // Nothing is saved, no request is made, and the screen stays open.
        assertNull(prefs().getString("ChatUserToken", null));
        assertTrue(api.server.getRequests().isEmpty());
        assertFalse(activity.isFinishing());
    }
}
