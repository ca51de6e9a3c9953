/*
 * Drives the WeChat, QQ and Weibo (SinaModule) share modules through a Weex instance on an
 * IndexActivity. Each app counts as present only once its package is installed in the shadow
 * package manager, and the test inspects the intents the modules start. Answers come back the way
 * each app sends them. WeChat replies through its SDK channel into WXEntryActivity, which restarts
 * the page so that registerApp picks up the response. QQ and Weibo reply with activity results on
 * the request the module started. Every callback payload is copied into answers, so each test
 * compares the full sequence of replies. Image shares are served from StandInServer used as a
 * proxy, or from a local HttpServer.
 */
package com.draleren.app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;

import com.draleren.app.IndexActivity;
import com.draleren.app.wxapi.WXEntryActivity;
import com.taobao.weex.AppData;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

/** The QQ, Weibo and WeChat share modules as a page calls them, answered as each app answers. */
@RunWith(RobolectricTestRunner.class)
public class ShareModulesTest {
    /**
     * The launcher icon in the source tree supplies real PNG bytes for the image shares.
     */
    private static final String ICON = "src/main/res/mipmap/draleren_launcher.png";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<Map<String, Object>> answers = new ArrayList<>();
    private final JSCallback callback = new JSCallback() {
        @Override
        public void invoke(Object data) {
            // Copies each reply map as it arrives, so the recorded list keeps the values from that
            // moment; every payload is expected to be a map.
            answers.add(new HashMap<>((Map<String, Object>) data));
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            // Replies that are kept alive are recorded the same way.
            invoke(data);
        }
    };
    private ActivityController<IndexActivity> page;
    private IndexActivity activity;
    private WXSDKInstance instance;

    @Before
    public void startPage() {
        page = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = page.get();
        // The activity's setup leaves its instance last in AppData.pushList, and module calls go
        // to that instance.
        instance = AppData.pushList.get(AppData.pushList.size() - 1);
    }

    /**
     * Registers a bare PackageInfo so the package manager reports the app as installed; tests that
     * skip this see the app as missing.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    /**
     * Passes the varargs straight through as the module method's arguments.
     */
    private void call(String module, String method, Object... args) throws Exception {
        WXSDKEngine.callModuleMethod(instance, module, method, args);
    }

    /**
     * Builds a map from alternating key and value arguments, so options("type", 0, "title", "x")
     * gives {type=0, title=x}; an odd count throws on the last key.
     */
    private static Map<String, Object> options(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /**
     * The shape every share reply has: a numeric code and a message.
     */
    private static Map<String, Object> answer(int code, String message) {
        return options("code", code, "message", message);
    }

    /**
     * WeChat answers through the SDK's channel to WXEntryActivity, which brings the page back with
     * the answer; the page's registerApp reads it from the activity.
     */
    private void wechatAnswers(int errCode, String errStr) throws Exception {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        resp.errStr = errStr;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = activity.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // The SDK's send is called from a context whose package name is com.tencent.mm, so the
        // message appears to come from WeChat.
        Context wechat = new ContextWrapper(activity.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        MMessageActV2.send(wechat, args);
        // The channel starts WXEntryActivity, which must be exported for WeChat to reach it from
        // outside the app.
        Intent answer = shadowOf(activity).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        assertTrue(activity.getPackageManager().getActivityInfo(answer.getComponent(), 0).exported);
        // Building the entry activity with the channel's intent makes it start IndexActivity with
        // the answer and then finish.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        Intent back = shadowOf(entry).getNextStartedActivity();
        assertEquals(IndexActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(entry.isFinishing());
        // The order matters: the intent must reach the page before registerApp runs, because that
        // call is where the answer is picked up.
        page.newIntent(back);
        call("WeChatModule", "registerApp");
    }

    /**
     * Takes the next started activity, checks that it targets WeChat's package, and rebuilds the
     * SDK request from its extras.
     */
    private SendMessageToWX.Req wechatRequest() {
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        return new SendMessageToWX.Req(sent.getExtras());
    }

    @Test
    public void wechatSharesTextToASessionAndTheAnswerReachesThePage() throws Exception {
        install("com.tencent.mm");
        call("WeChatModule", "registerApp");
        // registerApp first broadcasts WeChat's app-register action.
        assertEquals("com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER",
                shadowOf(activity.getApplication()).getBroadcastIntents().get(0).getAction());
        call("WeChatModule", "isWechatInstalled", callback);
        call("WeChatModule", "shareText", options("type", 0, "title", "Gold up", "subTitle", "today"), callback);

        SendMessageToWX.Req req = wechatRequest();
        // Type 0 maps to the chat session scene; type 1 in the next test maps to the timeline.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("Gold up", ((WXTextObject) req.message.mediaObject).text);
        assertEquals("today", req.message.description);
        wechatAnswers(BaseResp.ErrCode.ERR_OK, null);
        // The installed answer comes first, then the share result: ERR_OK becomes code 0 with
        // "Success".
        assertEquals(Arrays.asList(options("installed", true), answer(0, "Success")), answers);
    }

    @Test
    public void wechatSharesAWebPageToTheTimelineAndReportsACancel() throws Exception {
        install("com.tencent.mm");
        call("WeChatModule", "registerApp");
        call("WeChatModule", "shareWeb", options("type", 1, "title", "Weekly", "subTitle", "outlook",
                "webUrl", "https://news.test/7"), callback);

        SendMessageToWX.Req req = wechatRequest();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("https://news.test/7", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("Weekly", req.message.title);
        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        // A user cancel becomes code -1 with "Cancel".
        assertEquals(Arrays.asList(answer(-1, "Cancel")), answers);
    }

    @Test
    public void wechatSharesADownloadedImageAndPassesAnErrorOn() throws Exception {
        // The image sits under a folder named for the host in the URL below, inside the directory
        // given to StandInServer.
        File site = folder.newFolder("img.test");
        Files.copy(Paths.get(ICON), new File(site, "chart.png").toPath());
        StandInServer server = new StandInServer(folder.getRoot());
        server.useAsProxy();
        try {
            install("com.tencent.mm");
            call("WeChatModule", "registerApp");
            call("WeChatModule", "shareImage", options("type", 0, "imageUrl", "http://img.test/chart.png"), callback);
            // The second image does not exist on the server, so this share fails before anything
            // is started.
            call("WeChatModule", "shareImage", options("type", 0, "imageUrl", "http://img.test/missing.png"), callback);
        } finally {
            server.stop();
        }
        // Both shares run while the server is up; after it stops, the test reads the image share
        // that reached WeChat.
        assertTrue(((WXImageObject) wechatRequest().message.mediaObject).imageData.length > 0);
        // Only one request reached WeChat, because the missing image started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        wechatAnswers(BaseResp.ErrCode.ERR_SENT_FAILED, "send failed");
        // The missing image is answered at once with -3 and "Failure"; WeChat's sent-failed answer
        // then passes its errStr through as the message.
        assertEquals(Arrays.asList(answer(-3, "Failure"), answer(-3, "send failed")), answers);
    }

    @Test
    public void wechatMissingSaysSo() throws Exception {
        call("WeChatModule", "registerApp");
        call("WeChatModule", "isWechatInstalled", callback);
        // Without the package installed, the only reply is installed false.
        assertEquals(Arrays.asList(options("installed", false)), answers);
    }

    @Test
    public void aShareWithoutATypeSendsNothing() throws Exception {
        install("com.tencent.mm");
        install("com.tencent.mobileqq");
        call("WeChatModule", "registerApp");
        call("QQModule", "registerApp");
        // Without a type key, neither module starts an activity or sends an answer.
        call("WeChatModule", "shareWeb", options("title", "Weekly", "subTitle", "outlook", "webUrl", "https://news.test/7"), callback);
        call("QQModule", "shareWeb", options("title", "Weekly", "subTitle", "outlook", "webUrl", "https://news.test/7"), callback);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(answers.isEmpty());
    }

    /**
     * QQ requests are started for a result toward com.tencent.mobileqq and carry the app id from
     * AppData.KEY_QQ and a target of "qq" or "qzone".
     */
    private Intent qqRequest(String target) {
        Intent sent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.tencent.mobileqq", sent.getPackage());
        assertEquals(AppData.KEY_QQ, sent.getStringExtra("appId"));
        assertEquals(target, sent.getStringExtra("target"));
        return sent;
    }

    @Test
    public void qqSharesTextToQQAndTheAnswerReachesThePage() throws Exception {
        install("com.tencent.mobileqq");
        call("QQModule", "registerApp");
        call("QQModule", "isQQInstalled", callback);
        call("QQModule", "shareText", options("type", 0, "subTitle", "Gold up"), callback);

        Intent sent = qqRequest("qq");
        assertEquals("Gold up", sent.getStringExtra("summary"));
        // QQ answers with an activity result whose extras hold ret 0.
        shadowOf(activity).receiveResult(sent, Activity.RESULT_OK, new Intent().putExtra("ret", 0));
        assertEquals(options("installed", true), answers.get(0));
        assertEquals(0, answers.get(1).get("code"));
        // The message holds the result as JSON text, so ret is read back from it.
        assertEquals(0, new JSONObject((String) answers.get(1).get("message")).getInt("ret"));
    }

    @Test
    public void qqSharesAWebPageToQzoneAndReportsACancel() throws Exception {
        install("com.tencent.mobileqq");
        call("QQModule", "registerApp");
        call("QQModule", "shareWeb", options("type", 1, "title", "Weekly", "subTitle", "outlook",
                "webUrl", "https://news.test/7"), callback);

        // Type 1 targets qzone instead of qq.
        Intent sent = qqRequest("qzone");
        assertEquals("Weekly", sent.getStringExtra("title"));
        assertEquals("outlook", sent.getStringExtra("summary"));
        assertEquals("https://news.test/7", sent.getStringExtra("targetUrl"));
        shadowOf(activity).receiveResult(sent, Activity.RESULT_CANCELED, null);
        // A cancelled QQ result becomes -1 with a lowercase "cancel", unlike WeChat's "Cancel".
        assertEquals(Arrays.asList(answer(-1, "cancel")), answers);
    }

    @Test
    public void qqSharesImagesAndPassesAnErrorOn() throws Exception {
        install("com.tencent.mobileqq");
        call("QQModule", "registerApp");
        // A comma-separated imageUrl is split into a string list extra with one entry per path.
        call("QQModule", "shareImage", options("type", 0, "imageUrl", "/sdcard/a.png,/sdcard/b.png"), callback);

        Intent sent = qqRequest("qq");
        assertEquals(Arrays.asList("/sdcard/a.png", "/sdcard/b.png"), sent.getStringArrayListExtra("imageUrl"));
        shadowOf(activity).receiveResult(sent, Activity.RESULT_OK,
                new Intent().putExtra("errorCode", 100).putExtra("errorMessage", "bad image"));
        // An error code and message in the result are passed through unchanged.
        assertEquals(Arrays.asList(answer(100, "bad image")), answers);
    }

    @Test
    public void qqMissingSaysSo() throws Exception {
        call("QQModule", "registerApp");
        call("QQModule", "isQQInstalled", callback);
        call("QQModule", "shareText", options("type", 0, "subTitle", "Gold up"), callback);
        // Without QQ, the share itself answers -6 along with the not-installed text.
        assertEquals(Arrays.asList(options("installed", false), answer(-6, "QQ is not installed")), answers);
    }

    /**
     * Weibo requests are started for a result toward com.sina.weibo and carry the app key from
     * AppData.KEY_SINA.
     */
    private Intent weiboRequest() {
        Intent sent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.sina.weibo", sent.getPackage());
        assertEquals(AppData.KEY_SINA, sent.getStringExtra("appKey"));
        return sent;
    }

    @Test
    public void weiboSharesTextAndTheAnswerReachesThePage() throws Exception {
        install("com.sina.weibo");
        call("SinaModule", "registerApp");
        call("SinaModule", "isWeiboInstalled", callback);
        // SinaModule's shareText takes the plain text, not an options map.
        call("SinaModule", "shareText", "Gold up", callback);

        Intent sent = weiboRequest();
        assertEquals("Gold up", sent.getStringExtra("text"));
        // Weibo code 0 becomes 0 with "Success"; later tests show code 1 becoming -1 with "Cancel"
        // and other codes passing through with their message.
        shadowOf(activity).receiveResult(sent, Activity.RESULT_OK, new Intent().putExtra("code", 0));
        assertEquals(Arrays.asList(options("installed", true), answer(0, "Success")), answers);
    }

    @Test
    public void weiboSharesTheLauncherIconWhenNoImageIsGivenAndReportsACancel() throws Exception {
        install("com.sina.weibo");
        call("SinaModule", "registerApp");
        // An empty imageUrl makes the module attach the launcher icon as imageData.
        call("SinaModule", "shareImage", options("title", "Gold up", "subTitle", "today", "imageUrl", "",
                "webUrl", "https://news.test/7"), callback);

        Intent sent = weiboRequest();
        assertEquals("Gold up", sent.getStringExtra("text"));
        assertTrue(sent.getByteArrayExtra("imageData").length > 0);
        shadowOf(activity).receiveResult(sent, Activity.RESULT_OK, new Intent().putExtra("code", 1));
        assertEquals(Arrays.asList(answer(-1, "Cancel")), answers);
    }

    @Test
    public void weiboSharesAnImageServedWithoutALength() throws Exception {
        // Port 0 lets the system pick a free port, which is read back to build the image URL.
        HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0); // no length: the answer comes chunked
            try (OutputStream out = exchange.getResponseBody()) {
                Files.copy(Paths.get(ICON), out);
            }
        });
        site.start();
        try {
            install("com.sina.weibo");
            call("SinaModule", "registerApp");
            call("SinaModule", "shareImage", options("title", "Gold up", "subTitle", "today", "imageUrl",
                    "http://127.0.0.1:" + site.getAddress().getPort() + "/chart.png", "webUrl", "https://news.test/7"), callback);
        } finally {
            site.stop(0);
        }
        // The image bytes must still arrive in full when the response has no content length.
        assertTrue(weiboRequest().getByteArrayExtra("imageData").length > 0);
    }

    @Test
    public void weiboSharesImagesAVideoAndAWebPageAndPassesAnErrorOn() throws Exception {
        install("com.sina.weibo");
        File thumb = new File(folder.getRoot(), "thumb.png");
        Files.copy(Paths.get(ICON), thumb.toPath());
        call("SinaModule", "registerApp");
        call("SinaModule", "shareImages", options("title", "Charts", "imageUrl", "/sdcard/a.png,/sdcard/b.png"), callback);
        assertEquals(Arrays.asList(Uri.parse("file:///sdcard/a.png"), Uri.parse("file:///sdcard/b.png")),
                weiboRequest().getParcelableArrayListExtra("imageList"));
        call("SinaModule", "shareVideo", "/sdcard/v.mp4", callback);
        assertEquals(Uri.parse("file:///sdcard/v.mp4"), weiboRequest().getParcelableExtra("videoPath"));
        call("SinaModule", "shareWeb", options("title", "Weekly", "subTitle", "outlook",
                "imageUrl", "file://" + thumb.getPath(), "webUrl", "https://news.test/7"), callback);

        Intent sent = weiboRequest();
        assertEquals("Weekly", sent.getStringExtra("title"));
        assertEquals("outlook", sent.getStringExtra("description"));
        assertEquals("https://news.test/7", sent.getStringExtra("actionUrl"));
        // The thumbnail bytes are read from the local file given as imageUrl.
        assertTrue(sent.getByteArrayExtra("thumbData").length > 0);
        shadowOf(activity).receiveResult(sent, Activity.RESULT_OK,
                new Intent().putExtra("code", 2).putExtra("message", "denied"));
        assertEquals(Arrays.asList(answer(2, "denied")), answers);
    }

    @Test
    public void weiboMissingSaysSoAndSendsNothing() throws Exception {
        call("SinaModule", "registerApp");
        call("SinaModule", "isWeiboInstalled", callback);
        call("SinaModule", "shareText", "Gold up", callback);
        assertEquals(Arrays.asList(options("installed", false)), answers);
        // Without Weibo the module shows a toast, sends no share answer, and starts nothing.
        assertEquals("Weibo is not installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
