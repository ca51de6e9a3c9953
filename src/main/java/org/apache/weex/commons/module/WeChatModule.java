/*
 * Bridges Weex JavaScript calls to the WeChat open SDK so a page can check whether WeChat is
 * installed and share text, a web link or a downloaded image to a chat or the timeline.
 * registerApp must run first because it creates api, which every other JS method uses. Each share
 * method stores its callback in mCallback, builds a SendMessageToWX.Req and sends it. The SDK
 * reports the outcome through onResp, which fills the shared dataMap with a code and message for
 * the stored callback.
 */
package org.apache.weex.commons.module;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.taobao.weex.AppData;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

public class WeChatModule extends WXModule implements IWXAPIEventHandler{

  //    微信api
  private IWXAPI api;
  /**
   * One map is reused for every result and cleared before each fill, so keys from one call never
   * carry into the next.
   */
  private Map<String, Object> dataMap = new HashMap<>();
  /**
   * Holds the callback of the most recent share call, and a later share replaces it, so onResp
   * reports to whichever share was started last.
   */
  private JSCallback mCallback;
  private int mTargetScene = 0;

  @JSMethod(uiThread = false)
  public void registerApp(){
    try {

      api = WXAPIFactory.createWXAPI(mWXSDKInstance.getContext(), AppData.KEY_WECHAT,false);
      api.registerApp(AppData.KEY_WECHAT);
      // If the context is not an Activity the cast throws, and the catch below only logs it.
      Intent intent = ((Activity) mWXSDKInstance.getContext()).getIntent();
      // Passing this as the handler routes SDK callbacks from the launch intent to onReq and
      // onResp.
      api.handleIntent(intent,this);

    }catch (Exception e){
      Log.e("Wann","registerApp   Error: "+e.getMessage());
    }
  }

  @JSMethod(uiThread = false)
  public void isWechatInstalled(JSCallback callback){
    dataMap.clear();
    // Relies on api having been set by registerApp.
    dataMap.put("installed", api.isWXAppInstalled());
    callback.invoke(dataMap);
  }

  @JSMethod(uiThread = false)
  public void shareImage(Map<String, Object> options,JSCallback callback){
    try{
      mCallback = callback;
      // The value must be an Integer; anything else throws and is reported through the catch as a
      // failed send.
      int type = (int) options.get("type");
      String imageUrl = options.get("imageUrl").toString();

      // getBitmap yields null on any download or decode failure, and a null here makes the steps
      // below throw into the catch.
      Bitmap bmp = getBitmap(imageUrl);

      WXImageObject imgObj = new WXImageObject(bmp);
      WXMediaMessage msg = new WXMediaMessage();
      msg.mediaObject = imgObj;
      bmp.recycle();

      SendMessageToWX.Req req = new SendMessageToWX.Req();
    // transaction字段用于唯一标识一个请求
      req.transaction = buildTransaction("img");
      req.message = msg;
      // A type of 0 picks the chat session; any other value, such as 1, picks the timeline.
      if(type == 0){
        req.scene = SendMessageToWX.Req.WXSceneSession;
      }else{
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
      }
      api.sendReq(req);
    }catch (Exception e){
      Log.e(getModuleName(),"shareText Error "+e.getMessage());
      // Nothing was sent, e.g. the image could not be had: the share failed.
      if (callback != null) {
        dataMap.clear();
        dataMap.put("code", BaseResp.ErrCode.ERR_SENT_FAILED);
        dataMap.put("message", "Failure");
        callback.invoke(dataMap);
      }
    }
  }


  @JSMethod(uiThread = false)
  public void  shareText(Map<String, Object> args, final JSCallback jsCallback) {

    try {

      mCallback = jsCallback;
      int type = (int )args.get("type");
      String text = args.get("title").toString();
      String description = args.get("subTitle").toString();
      WXTextObject textObj = new WXTextObject();
      textObj.text = text;

      WXMediaMessage msg = new WXMediaMessage();
      msg.mediaObject = textObj;
      msg.description = description;

      SendMessageToWX.Req req = new SendMessageToWX.Req();
      // transaction字段用于唯一标识一个请求
      req.transaction = buildTransaction(text);
      req.message = msg;
      if(type == 0){
        req.scene = SendMessageToWX.Req.WXSceneSession;
      }else{
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
      }
      api.sendReq(req);

    }catch (Exception e){
      // Errors here are only logged, so the JS callback is never invoked for this failure.
      Log.e(getModuleName(),"shareText Error "+e.getMessage());
    }


  }


  private String buildTransaction(final String type) {
    // A null type yields the bare millisecond count; otherwise the type is used as a prefix.
    return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
  }



  @JSMethod(uiThread = false)
  public void shareWeb(Map<String, Object> args,final JSCallback jsCallback){

    try {

      mCallback = jsCallback;
      int type = (int )args.get("type");
      String title = args.get("title").toString();
      String webUrl = args.get("webUrl").toString();
      String desc = args.get("subTitle").toString();
      WXWebpageObject webpage = new WXWebpageObject();
      webpage.webpageUrl = webUrl;
      // The constructor makes the webpage object the message's media object.
      WXMediaMessage msg = new WXMediaMessage(webpage);
      msg.title = title;
      msg.description = desc;
      SendMessageToWX.Req req = new SendMessageToWX.Req();
      req.transaction = buildTransaction("webpage");
      req.message = msg;
      if(type == 0){
        req.scene = SendMessageToWX.Req.WXSceneSession;
      }else{
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
      }
      api.sendReq(req);

    }catch (Exception e){
      Log.e(getModuleName(),"shareWeb Error "+e.getMessage());
    }

  }



  /**
   * Returns null rather than throwing, since every failure is caught below.
   */
  private Bitmap getBitmap(String imageUrl) {
    Bitmap bitmap = null;
    try {
      //通过代码获取一个URL的实例

      URL url = new URL(imageUrl);
      //返回一个URLConnection对象，它表示到URL所引用的远程对象的连接
      URLConnection conn = url.openConnection();
      // 服务器未给出长度时取出来的值是-1
      int contentLength = ((HttpURLConnection) conn).getContentLength();
      //打开远程对象的连接
      conn.connect();
      //返回从此打开的连接读取的输入流
      InputStream is = conn.getInputStream();
      //为字节输入流加缓冲
      BufferedInputStream bis = contentLength > 0
              ? new BufferedInputStream(is, contentLength)
              : new BufferedInputStream(is);
      //将bis中的字节转换成图片
      bitmap = BitmapFactory.decodeStream(bis);
      //关闭输入流释放资源
      bis.close();
      is.close();

    } catch (Exception e) {
      e.printStackTrace();
    }
    return bitmap;
  }


  @Override
  public void onReq(BaseReq baseReq) {
    // Incoming requests from WeChat are only logged.
    Log.e("Wann","onReq: ");
  }

  @Override
  public void onResp(BaseResp baseResp) {
    Log.e("Wann","onResp: "+baseResp.errCode);
    // ERR_OK maps to code 0 with "Success", a user cancel to -1 with "Cancel", and any other code
    // passes through with the SDK's own error string.
    switch (baseResp.errCode) {
      case BaseResp.ErrCode.ERR_OK:
        if (mCallback != null) {
          dataMap.clear();
          dataMap.put("code",0);
          dataMap.put("message","Success");
          mCallback.invoke(dataMap);
         //share success
        }
        break;
      case BaseResp.ErrCode.ERR_USER_CANCEL:
           if (mCallback != null) {
             dataMap.clear();
             dataMap.put("code",-1);
             dataMap.put("message","Cancel");
             mCallback.invoke(dataMap);
             //share cancel
           }
           break;
      default:
        if (mCallback != null) {
        dataMap.clear();
        dataMap.put("code", baseResp.errCode);
        dataMap.put("message",baseResp.errStr);
        mCallback.invoke(dataMap);
        //share common error
      }
      break;
    }
  }



}
