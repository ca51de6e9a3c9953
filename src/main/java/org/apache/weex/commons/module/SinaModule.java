/*
 * Exposes Weibo sharing to Weex JavaScript through the Sina Weibo SDK. registerApp builds the SDK
 * client from AppData.KEY_SINA, the redirect URL and SCOPE, and must run before any other method,
 * all of which use mWBAPI. Each share method stores its JSCallback, builds a WeiboMultiMessage
 * from the options and calls shareMessage. The outcome comes back through onActivityResult, which
 * hands the result intent to a ShareCallBack that answers the stored callback with a code and
 * message. getBitmap and its helpers turn asset, file or network URLs into bitmaps for the image
 * and web shares.
 */
package org.apache.weex.commons.module;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.MultiImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.VideoSourceObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.taobao.weex.AppData;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.weex.commons.R;

/**
 * Sina modules.
 */
public class SinaModule extends WXModule{
    /**
     * Comma-separated permission list given to AuthInfo at registration.
     */
    private final static String SCOPE =
            "email,direct_messages_read,direct_messages_write,"
                    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                    + "follow_app_official_microblog," + "invitation_write";
    private static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";

    private IWBAPI mWBAPI;
    private JSCallback callback;
    /**
     * Shared by isWeiboInstalled and ShareCallBack, each clearing it before filling, so a result
     * map only holds the current keys.
     */
    private Map<String, Object> dataMap = new HashMap<>();

    @JSMethod(uiThread = false)
    public void registerApp() {
        AuthInfo authInfo = new AuthInfo(mWXSDKInstance.getContext(), AppData.KEY_SINA,REDIRECT_URL,SCOPE);
        mWBAPI = WBAPIFactory.createWBAPI(mWXSDKInstance.getContext());
        mWBAPI.registerApp(mWXSDKInstance.getContext(),authInfo);
        // SDK logging is switched off at each registration.
        mWBAPI.setLoggerEnable(false);
    }

    @JSMethod(uiThread = false)
    public void isWeiboInstalled(JSCallback callback) {
        dataMap.clear();
        // Reads mWBAPI, so registerApp must have run first.
        dataMap.put("installed", mWBAPI.isWBAppInstalled());
        callback.invoke(dataMap);
    }


    @JSMethod(uiThread = false)
    public void shareImage(Map<String, Object> options, JSCallback callback){
        try {
            this.callback = callback;
            String title = options.get("title").toString();
            // subTitle and webUrl are read only for their presence: a missing key throws, the
            // catch logs it and nothing is shared.
            options.get("subTitle").toString();
            String imageUrl = options.get("imageUrl").toString();
            options.get("webUrl").toString();

            WeiboMultiMessage message = new WeiboMultiMessage();
            TextObject textObject = new TextObject();
            ImageObject imageObject = new ImageObject();
            Bitmap bitmap = null;
            // An empty imageUrl falls back to a launcher icon chosen by package name; with no
            // match (-1) the message carries text only.
            if(!TextUtils.isEmpty(imageUrl)) {
                bitmap = getBitmap(imageUrl);
            }else{
                if(getResId() != -1){
                    bitmap = BitmapFactory.decodeResource(mWXSDKInstance.getContext().getResources(),
                            getResId());
                }
            }
            // A bitmap that failed to load is left out rather than sent; the title text is still
            // attached.
            if(bitmap != null) {
                imageObject.setImageData(bitmap);
                message.imageObject = imageObject;
            }
            textObject.text = title;
            message.textObject = textObject;
            // The second argument of shareMessage is true for every share in this module.
            mWBAPI.shareMessage(message, true);
        } catch (Exception e){
            Log.e(getModuleName(),"shareImage Error "+e.getMessage());
        }
    }

    private Bitmap getBitmap(String imageUrl){
        Bitmap bitmap = null;
        if (imageUrl.startsWith("file://")) {
            if (imageUrl.contains("android_asset")) {
                bitmap = getAssetsBitMap(imageUrl);
            } else {
                bitmap = getStorageBitMap(imageUrl);
            }
        } else {
            try {
                URL url = new URL(imageUrl);
                URLConnection conn = url.openConnection();
                // getContentLength connects implicitly and returns -1 when the length is unknown,
                // e.g. for a chunked answer; then the stream keeps its default buffer. A non-HTTP
                // URL fails the cast, which is caught and yields null.
                int length = ((HttpURLConnection) conn).getContentLength();
                conn.connect();
                InputStream is = conn.getInputStream();
                // A known length sizes the buffer to the whole body, e.g. 20480 bytes for a 20 KB
                // image.
                BufferedInputStream bis = length > 0
                        ? new BufferedInputStream(is, length)
                        : new BufferedInputStream(is);
                bitmap = BitmapFactory.decodeStream(bis);
                bis.close();
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    private Bitmap getAssetsBitMap(String imageurl){
        try {
            String assetPath = imageurl.replace("file:///android_asset/","");
            InputStream assetsImg = mWXSDKInstance.getContext().getResources().getAssets().open(assetPath);
            Bitmap bitmap = BitmapFactory.decodeStream(assetsImg);
            assetsImg.close();
            return bitmap;
        }catch (Exception e){
            Log.e(getModuleName(),"getAssetsImage: "+e.getMessage());
            return null;
        }
    }

    private Bitmap getStorageBitMap(String imageurl){
        try {
            String filePath = imageurl.replace("file://","");
            FileInputStream fileStream = new FileInputStream(filePath);
            Bitmap bitmap = BitmapFactory.decodeStream(fileStream);
            fileStream.close();
            return bitmap;
        }catch (Exception e){
            Log.e(getModuleName(),"getStoragePath: "+e.getMessage());
            return null;
        }
    }

    @JSMethod(uiThread = false)
    public void shareImages(Map<String, Object> options, JSCallback callback){
        try {
            this.callback = callback;
            // imageUrl and title are both required here; missing either is caught and logged.
            String imageUrl = options.get("imageUrl").toString();
            String title = options.get("title").toString();
            WeiboMultiMessage message = new WeiboMultiMessage();
            TextObject textObject = new TextObject();
            MultiImageObject multiImage = new MultiImageObject();
            String[] images = imageUrl.split(",");
            ArrayList<Uri> imagePath = new ArrayList<Uri>();
            for(String item:images){
                imagePath.add(Uri.fromFile(new File(item)));
            }
            multiImage.imageList = imagePath;
            textObject.text = title;
            message.multiImageObject = multiImage;
            message.textObject = textObject;
            mWBAPI.shareMessage(message, true);
        } catch (Exception e){
            Log.e(getModuleName(),"shareWeb Error "+e.getMessage());
        }
    }

    @JSMethod(uiThread = false)
    public void shareText(String text, JSCallback callback){
        try {
            this.callback = callback;
            WeiboMultiMessage message = new WeiboMultiMessage();
            TextObject textObject = new TextObject();
            textObject.text = text;
            message.textObject = textObject;
            mWBAPI.shareMessage(message, true);
        } catch (Exception e){
            Log.e(getModuleName(),"shareWeb Error "+e.getMessage());
        }
    }

    @JSMethod(uiThread = false)
    public void shareVideo(String path, JSCallback callback){
        try {
            this.callback = callback;
            WeiboMultiMessage message = new WeiboMultiMessage();
            VideoSourceObject videoSourceObject = new VideoSourceObject();
            // path is a plain filesystem path, wrapped as a file Uri.
            videoSourceObject.videoPath = Uri.fromFile(new File(path));
            message.videoSourceObject = videoSourceObject;
            mWBAPI.shareMessage(message, true);
        } catch (Exception e){
            Log.e(getModuleName(),"shareVideo Error "+e.getMessage());
        }
    }

    @JSMethod(uiThread = false)
    public void shareWeb(Map<String, Object> options, JSCallback callback){
        try {
            this.callback = callback;
            // All four options must be present; imageUrl becomes the thumbnail and webUrl the link
            // opened from the share.
            String title = options.get("title").toString();
            String subTitle = options.get("subTitle").toString();
            String imageUrl = options.get("imageUrl").toString();
            String webUrl = options.get("webUrl").toString();

            WeiboMultiMessage message = new WeiboMultiMessage();
            WebpageObject webpageObject = new WebpageObject();
            // A fresh random identifier for each web share.
            webpageObject.identify = UUID.randomUUID().toString();
            webpageObject.title = title;
            webpageObject.description = subTitle;
            // getBitmap may return null; compress then throws inside the inner try, thumbData
            // stays unset and the share still goes out.
            Bitmap bitmap = getBitmap(imageUrl);
            ByteArrayOutputStream bos = null;
            try {
                bos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 85 is ignored by compress.
                bitmap.compress(Bitmap.CompressFormat.PNG, 85, bos);
                webpageObject.thumbData = bos.toByteArray();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (bos != null) {
                        bos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            webpageObject.actionUrl = webUrl;
            message.mediaObject = webpageObject;
            mWBAPI.shareMessage(message, true);
        }catch (Exception e){
            Log.e(getModuleName(),"shareWeb Error "+e.getMessage());
        }
    }

    /**
     * Maps the running package name to a bundled launcher mipmap; several packages share one icon
     * and an unknown package gives -1.
     */
    private int getResId(){
        if (mWXSDKInstance.getContext().getPackageName().equals("com.bibgold.app")) {
            return R.mipmap.bib_launcher;
        } else if (mWXSDKInstance.getContext().getPackageName().equals("com.acetop.app")) {
            return R.mipmap.acetop_launcher;
        }else if (mWXSDKInstance.getContext().getPackageName().equals("google.acetop.app")) {
            return R.mipmap.acetop_launcher;
        }else if (mWXSDKInstance.getContext().getPackageName().equals("com.draleren.app")) {
            return R.mipmap.draleren_launcher;
        } else if (mWXSDKInstance.getContext().getPackageName().equals("com.xuanhot.app")) {
            return R.mipmap.bib_launcher;
        } else {
            return -1;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result, whatever its request code, is passed to doResultIntent with a new
        // ShareCallBack, which answers through the most recently stored callback.
        mWBAPI.doResultIntent(data, new ShareCallBack());
    }

    /**
     * Translates share outcomes into code/message maps: 0 and Success, the SDK's error code and
     * message, or -1 and Cancel; with no stored callback nothing happens.
     */
    class ShareCallBack implements WbShareCallback{
        @Override
        public void onComplete() {
            if(callback != null){
                dataMap.clear();
                dataMap.put("code",0);
                dataMap.put("message","Success");
                callback.invoke(dataMap);
            }
        }

        @Override
        public void onError(UiError uiError) {
            if(callback != null){
                dataMap.clear();
                dataMap.put("code",uiError.errorCode);
                dataMap.put("message",uiError.errorMessage);
                callback.invoke(dataMap);
            }
        }

        @Override
        public void onCancel() {
            if(callback != null){
                dataMap.clear();
                dataMap.put("code",-1);
                dataMap.put("message","Cancel");
                callback.invoke(dataMap);
            }
        }
    }
}
