/*
 * Share screen offering five channels: email, SMS, QQ, Weixin and Weibo, each started from
 * onClickItem by the id of the tapped button. onCreate loads the default title, summary and URL
 * from resources, creates the QQ, Weixin and Weibo SDK clients, and registers a receiver for the
 * SENT_SMS_ACTION broadcast, which onDestroy unregisters. QQ results come back through
 * onActivityResult, which forwards them to the Tencent instance and so to qqListener. Weibo
 * results arrive as a new intent that onNewIntent hands to the Weibo SDK, which calls onResponse.
 * Email and SMS only start system activities and report nothing back.
 */
package com.draleren.app.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.draleren.app.R;
import com.draleren.app.util.AppLog;
import com.draleren.app.ui.BaseActivity;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

@SuppressLint("SetJavaScriptEnabled")
public class SettingShareActivity extends BaseActivity implements IWeiboHandler.Response {

    /**
     * Sent to QQ as the appName share parameter.
     */
    String appName = "tradeapp";
    private Tencent qqAuth;
    private IWXAPI weixinApi;
    private IWeiboShareAPI weiboApi;

    /**
     * Set from resources in onCreate; the channels use different parts: Weixin, QQ and email use
     * title and summary, SMS only the summary, Weibo only the URL.
     */
    String shareSummary;
    String shareTitle;
    String shareUrl;
    int shareType = 1;

    /**
     * Created with this activity at construction time, registered in onCreate and unregistered in
     * onDestroy.
     */
    private SmsSentReceiver smsReceiver = new SmsSentReceiver(this);
    private IntentFilter smsFilter = new IntentFilter();

    /**
     * 分享到微博，不能直接调用。
     *
     * @param hasText
     *            分享的内容是否有文本
     * @param hasImage
     *            分享的内容是否有图片
     * @param hasWebpage
     *            分享的内容是否有网页
     * @param hasMusic
     *            分享的内容是否有音乐
     * @param hasVideo
     *            分享的内容是否有视频
     * @param hasVoice
     *            分享的内容是否有声音
     */
    private void createWeiboMessage(boolean hasText, boolean hasImage, boolean hasWebpage,
                                    boolean hasMusic, boolean hasVideo, boolean hasVoice) {

        // 1. 初始化微博的分享消息
        WeiboMessage weiboMessage = new WeiboMessage();
        // When hasText is set, the message carries the text object from createTextObject, which
        // holds shareUrl.
        if (hasText) {
            weiboMessage.mediaObject = createTextObject();
        }

        // 2. 初始化从第三方到微博的消息请求
        SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
        // 用transaction唯一标识一个请求
        request.transaction = String.valueOf(System.currentTimeMillis());
        // The current time in milliseconds serves as the transaction id.
        request.message = weiboMessage;
        // 3. 发送请求消息到微博，唤起微博分享界面
        weiboApi.sendRequest(request);
    }

    /**
     * Builds a transaction id from a prefix and the current time; with a millisecond value of
     * 12345, "text" gives "text12345" and null gives "12345".
     */
    private String buildShareText(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 第三方应用发送请求消息到微信，唤起微信分享界面
     */
    private void shareWeixin() {
        try {
            WXTextObject textObj = new WXTextObject();
            // Title and summary are joined with a newline both as the message body and as its
            // description.
            textObj.text = shareTitle + "\n"+ shareSummary;
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = textObj;
            msg.description = shareTitle + "\n" + shareSummary;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildShareText("text");
            req.message = msg;
            // Targets a chat session rather than other Weixin scenes.
            req.scene = SendMessageToWX.Req.WXSceneSession;

            // Checks run in order: client not installed, then client too old (its supported API
            // below Build.MIN_SDK_INT); only when both pass is the request sent.
            if (!weixinApi.isWXAppInstalled()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.wx_not_installed);
                builder.setTitle(R.string.alert);
                builder.setPositiveButton(R.string.confirm,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                AlertDialog dialog = builder.create();

                dialog.show();
            } else if (weixinApi.getWXAppSupportAPI() < Build.MIN_SDK_INT) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.wx_version_not_supported);
                builder.setTitle(R.string.alert);
                builder.setPositiveButton(R.string.confirm,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                AlertDialog dialog = builder.create();

                dialog.show();
            } else {
                weixinApi.sendReq(req);
            }
        } catch (Exception e) {
            // Any exception from building or sending the request is only logged, so the user sees
            // no message.
            AppLog.error("---shareWeiXin:" + e.toString());
        }
    }

    /**
     * Builds the QQ share bundle: request type 1 with target link, image link, title, summary and
     * app name; the result goes to qqListener.
     */
    private void shareQq() {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("targetUrl",
                "http://www.finance-app.example/");
        params.putString("title", shareTitle);
        params.putString("imageUrl",
                "http://m.finance-app.example/images/MenuBtn1.png");
        params.putString("summary", shareSummary);
        params.putString("appName", appName);
        qqAuth.shareToQQ(
                SettingShareActivity.this, params, qqListener);
    }

    private void shareWeibo() {
        createWeiboMessage(true, false, false, false, false, false);
    }

    /**
     * 封装请求"分享文字"消息参数
     */
    private TextObject createTextObject() {
        // Only shareUrl is put in the Weibo text, not the title or summary.
        TextObject textObject = new TextObject();
        textObject.text = shareUrl;
        return textObject;
    }

    private void shareByEmail() {
        /* 创建一个Intent */
        Intent intent = new Intent(Intent.ACTION_SEND);
        /* 指定intent的类型 */
        intent.setType("text/plain");
        // Empty recipient list, so the user enters the address in the chosen mail app.
        String to[] = new String[0];
        String subject = shareTitle;
        String content = shareSummary;
        /* 设置邮件收件人 */
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        /* 设置邮件标题 */
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        /* 设置要寄的文字内容 */
        intent.putExtra(Intent.EXTRA_TEXT, content);
        /* 开启一个带有选择窗口的Activity */
        startActivity(Intent.createChooser(intent, "请选择邮件发送软件"));
    }

    private void shareBySms() {
        // The "smsto:" scheme has no number, so the user picks the recipient in the SMS app.
        Uri smsToUri = Uri.parse("smsto:");
        Intent mIntent = new Intent(android.content.Intent.ACTION_VIEW, smsToUri);
        mIntent.putExtra("sms_body", shareSummary);
        mIntent.setType("vnd.android-dir/mms-sms"); // 在系统的短信窗口打开内容
        startActivity(mIntent);
    }

    // 创建分享回调对象
    private IUiListener qqListener = new QqShareListener(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every activity result to the QQ SDK so it can deliver the share outcome to
        // qqListener.
        if (qqAuth != null) {
            qqAuth.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override  
    protected void onNewIntent(Intent intent) {  
        super.onNewIntent(intent);  
        // Passes this activity as the response handler, so the SDK reports the Weibo share result
        // through onResponse.
        weiboApi.handleWeiboResponse(intent, this);
    }

    @Override
    public void onResponse(BaseResponse baseResp) {
        // Error code 0 shows the success toast, 1 the cancelled toast and 2 the failure toast; any
        // other code shows nothing.
        switch (baseResp.errCode) {
            case 0:
                Toast.makeText(this, R.string.weibosdk_demo_toast_share_success, Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(this, R.string.weibosdk_demo_toast_share_canceled, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(this, R.string.weibosdk_demo_toast_share_failed, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
	public void onSetup() {
	}

	/**
	 * Bound to the share buttons; an unknown view id does nothing.
	 */
	public void onClickItem(View v) {
		switch (v.getId()) {
		case R.id.setting_share_email_image_button:
			shareByEmail();
			break;
		case R.id.setting_share_qq_image_button:
			shareQq();
			break;
		case R.id.setting_share_weixin_image_button:
			shareWeixin();
			break;
		case R.id.setting_share_weibo_image_button:
			shareWeibo();
			break;
		case R.id.setting_share_sms_image_button:
			shareBySms();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_share);
		setSubtitleRes(R.string.setting_share);
		shareSummary = getString(R.string.share_default_summary);
		shareTitle = getString(R.string.share_default_title);
		shareUrl = getString(R.string.share_default_url);
		qqAuth = Tencent.createInstance(
				"YOUR_QQ_APP_ID",
				getApplicationContext());
		weixinApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
		// Registers the app id with the Weixin client, which the SDK needs before shareWeixin can
		// send a request.
		weixinApi.registerApp("YOUR_WX_APP_ID");

		weiboApi = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
		// Logs the boolean result of registering with the Weibo client.
		AppLog.debug("---注册到微博客户端:" + weiboApi.registerApp());

		// The receiver hears only broadcasts with this action.
		smsFilter.addAction("SENT_SMS_ACTION");
		registerReceiver(smsReceiver, smsFilter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters the receiver registered in onCreate, so it does not outlive the activity.
		if(smsReceiver != null) {
			unregisterReceiver(smsReceiver);
		}
	}

}
