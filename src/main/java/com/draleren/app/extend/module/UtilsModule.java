/*
 * Gathers device and app utilities for Weex JavaScript. These cover opening two fixed external
 * apps or their store pages, reporting channel, version, network and cache size, styling the
 * status bar, copying to the clipboard, checking permissions, and downloading and installing an
 * APK. downloadApp enqueues a DownloadManager request and registers the static
 * downloadCompleteReceiver. When the download completes, the receiver queries the static
 * downloadId, notifies the static listener, and on success starts the installer only if the APK's
 * signers match the running app's. Permission checks keep one callback in permissionCallback,
 * which is answered at once or from onRequestPermissionsResult.
 */
package com.draleren.app.extend.module;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.alibaba.weex.commons.util.JWTUtils;
import org.apache.weex.commons.util.StatusBarUtils;
import com.google.gson.Gson;
import com.draleren.app.WXApplication;
import org.apache.weex.commons.AbstractWeexActivity;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXModuleAnno;
import com.taobao.weex.utils.WXViewUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONObject;

public class UtilsModule extends WXModule {

    private ClipboardManager clipboardManager;
    private File cacheFile;
    /**
     * JWTCode uses only its runtime class, HashMap, to tell Gson what type to build.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * getNetWorkStatus returns this same map object, clearing and refilling it on each call.
     */
    private Map<String, Object> netMap = new HashMap<>();
    private JSCallback permissionCallback;
    private static final String MAC_INSTANCE_NAME="HMacSHA256";

    /*------------判断是否已安装指定应用------------------*/
    private boolean isInstallApp(String packageName) {
        // A package counts as present when getApplicationInfo finds it; only NameNotFoundException
        // means absent.
        try {
            mWXSDKInstance.getContext().getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

    }

    /*---------------启动mt4-------------------*/
    @JSMethod(uiThread = false)
    public void openMt4() {
        String packageName = "net.metaquotes.metatrader4";
        if (isInstallApp(packageName)) {
            PackageManager packageManager = mWXSDKInstance.getContext().getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            // An installed package with no launchable activity also falls back to its store page.
            if (intent == null) {
                openStore("market://details?id=net.metaquotes.metatrader4");
                return;
            }
            mWXSDKInstance.getContext().startActivity(intent);
        } else {
            //mt4 未安装
            openStore("market://details?id=net.metaquotes.metatrader4");
        }


    }

    /**
     * Follows the same flow as openMt4, for a different package.
     */
    @JSMethod(uiThread = false)
    public void openMt5() {
        String packageName = "net.metaquotes.metatrader5";
        if (isInstallApp(packageName)) {
            PackageManager packageManager = mWXSDKInstance.getContext().getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            if (intent == null) {
                openStore("market://details?id=net.metaquotes.metatrader5");
                return;
            }
            mWXSDKInstance.getContext().startActivity(intent);
        } else {
            //mt5 未安装
            openStore("market://details?id=net.metaquotes.metatrader5");
        }
    }

    private void openStore(String marketUrl) {

        // Any failure to start the view intent, such as no app handling market: links, shows a
        // toast instead of throwing back to JavaScript.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(marketUrl);
            intent.setData(uri);
            mWXSDKInstance.getContext().startActivity(intent);
        }catch (Exception e){
            Toast.makeText(mWXSDKInstance.getContext(),"应用程序未安装",Toast.LENGTH_LONG).show();
        }
    }
    /*-------------获取当前设备的渠道--------------------*/
    @JSMethod(uiThread = false)
    public String channelName()
    {
        String channel = WXApplication.getInstance().getchannelName();
        // A null or empty channel falls back to "android".
        if (!TextUtils.isEmpty(channel)){
            return channel;
        }else {
            return "android";
        }
    }
    /*------------获取缓存文件大小,----------------------*/
    @JSMethod(uiThread = false)
    public long getCacheSize() {

        // Measures only the WXStorage database file. A missing path or a directory gives 0. This
        // also sets cacheFile, which clearCache reads (and sets through this when it is unset).
        String path = mWXSDKInstance.getContext().getDatabasePath("WXStorage").getPath();

        cacheFile = new File(path);
        if (!cacheFile.exists()){
            return 0;
        }else {
            if (cacheFile.isFile()){
                return cacheFile.length();
            }
        }
        return 0;
    }

    /*----------清除缓存------------------------*/
    @WXModuleAnno(runOnUIThread = true)
    public void clearCache(JSCallback callback){
        // Only getCacheSize sets cacheFile, so calling it first gives a path even if JavaScript
        // never asked for the size.
        if (cacheFile == null) {
            getCacheSize();
        }
        if (cacheFile != null) {
            cacheFile.delete();
        }
        // Reports "Failure" only when the file still exists after delete, and "Success" otherwise,
        // including when it never existed.
        boolean flag = cacheFile.exists();
        if (callback != null) {
            if (flag) {
                callback.invoke("Failure");
            } else {
                callback.invoke("Success");
            }
        }
    }

    /*-----------生成jwt口令-------------*/
    @JSMethod(uiThread = false)
    public String JWTCode(String str) {
        // Expects JSON with "payload" as a JSON string, "timeStamp" in seconds and "secret", which
        // is trimmed.
        map.clear();
        String jwt = "";
        try {
            JSONObject jsonObject = new JSONObject(str);
            String payloadStr = jsonObject.getString("payload");
            // Seconds are scaled to milliseconds, so a timeStamp of 5 becomes 5000.
            long timeStamp = jsonObject.getLong("timeStamp") * 1000;
            String secret = jsonObject.getString("secret").trim();
            Gson gson = new Gson();
            Map<String, Object> payload = gson.fromJson(payloadStr, map.getClass());
            jwt = JWTUtils.createJWT("jwt", timeStamp, payload, secret);
        } catch (Exception e) {
            Log.e("draleren Error", "JWT Error:" + e.getMessage());
        }
        return jwt;
    }

    /*-----------得到app当前版本号-----------*/
    @JSMethod(uiThread = false)
    public String bundleVersion() throws PackageManager.NameNotFoundException {

        // A null context returns the string "null". A non-null context that is not a
        // AbstractWeexActivity makes the cast throw.
        AbstractWeexActivity activity = (AbstractWeexActivity) mWXSDKInstance.getContext();
        if (activity != null) {
            PackageInfo pi = activity.getPackageManager().getPackageInfo(mWXSDKInstance.getContext().getPackageName(), 0);
            return pi.versionName;
        } else {
            return "null";
        }
    }

    /*-------------得到当前的网络状态-----------*/
    @JSMethod(uiThread = false)
    public Object getNetWorkStatus() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mWXSDKInstance.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        netMap.clear();
        // No active network gives "NONE". A type other than Wi-Fi or mobile leaves netStatus
        // unset, so only oldStatus is returned.
        if (networkInfo == null){
            netMap.put("netStatus","NONE");
        }else {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                netMap.put("netStatus", "WIFI");
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                netMap.put("netStatus", "WWAN");
            }
        }
        // oldStatus is always a single space.
        netMap.put("oldStatus", " ");
        return netMap;
    }

    /*-------------设置statusBar样式 1:白色字体 0:黑色字体 2:调用setStatusBarColor 其他:全屏-----------------*/
    @JSMethod(uiThread = true)
    public void setStatusBarStyle(int style) {
        try {
            // Styles 0 and 1 and the fullscreen branch act only on API 23 and up; older devices
            // are left unchanged.
            if (style == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ((Activity)mWXSDKInstance.getContext()).getWindow().getDecorView()  .setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_STABLE |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            } else if(style == 0){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ((Activity)mWXSDKInstance.getContext()).getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }else if (style == 2){
                // setStatusBarColor uses this string only to check its leading "#", then sets the
                // same layout flags as style 1.
                setStatusBarColor("#dbbc7c");
            }else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ((Activity)mWXSDKInstance.getContext()).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
        } catch (Exception e) {
            // Failures such as a context that is not an Activity are only logged, and nothing
            // reaches JavaScript.
            Log.e("draleren", "draleren setStatusBarStyle:" + e.getMessage());
        }
    }

    /*---------------颜色值以#开头时让布局延伸到statusBar下-------------------*/
    @JSMethod(uiThread = true)
    public void setStatusBarColor(String color) {
        try {
            // A null color or one without a leading "#" changes nothing.
            if (null == color || !color.startsWith("#")) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ((Activity)mWXSDKInstance.getContext()).getWindow().getDecorView()  .setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_STABLE |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } catch (Exception e) {
            Log.e("draleren", "draleren setStatusBarStyle:" + e.getMessage());
        }
    }

    /*--------------检测是否有相机权限---------------*/
    @WXModuleAnno(runOnUIThread = true)
    public void isCheckCameraPermission(JSCallback callback){
        permissionCallback = callback;
        if (ContextCompat.checkSelfPermission(mWXSDKInstance.getContext().getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
            // isCheckPhotoPermission also uses request code 18, and onRequestPermissionsResult
            // does not check the code. Because permissionCallback holds only the latest callback,
            // the answer goes to whichever check ran last.
            ActivityCompat.requestPermissions((Activity)mWXSDKInstance.getContext(), new String[]{Manifest.permission.CAMERA},18);

        }else {
            // When the permission is already granted, the callback gets true at once and no
            // request is made.
            permissionCallback.invoke(true);
        }
    }

    /*-------------------下载app-------------------*/
    @JSMethod(uiThread = true)
    public void downloadApp(String url) {
        downloadApk(mWXSDKInstance.getContext(), url, "draleren");
    }

    /**
     * Deletes any earlier draleren.apk, registers the completion receiver and stores the new id in
     * the static downloadId. Only the latest download is queried when it finishes.
     */
    private void downloadApk(Context cxt, String uri, String name) {

        Uri downloadUrl = Uri.parse(uri);
        DownloadManager.Request request = new DownloadManager.Request(downloadUrl);
        String fileName = name + ".apk";
        String destination  = Environment.DIRECTORY_DOWNLOADS + "/" + fileName;
        File file = cxt.getExternalFilesDir(destination);
        if (file != null && file.exists()) {
            file.delete();
        }
        lastDownloadFilePath = fileName;
        // Saves the file as draleren.apk in the app's external-files Download folder, which is
        // where the receiver later rebuilds the path.
        request.setDestinationInExternalFilesDir(cxt, Environment.DIRECTORY_DOWNLOADS,fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setVisibleInDownloadsUi(true);
        request.setTitle(name);
        mWXSDKInstance.getContext().registerReceiver(downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        DownloadManager dm = (DownloadManager) cxt.getSystemService(Context.DOWNLOAD_SERVICE);
        // This overwrites the static id, so the receiver queries only the latest download,
        // whichever broadcast triggered it.
        downloadId = dm.enqueue(request);
    }

    /**
     * Being static, the receiver reads the static downloadId rather than the id carried in the
     * broadcast intent.
     */
    private static BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            DownloadManager downloadManager=(DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Query query=new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor cursor=downloadManager.query(query);
            // Only successful and failed rows act; pending, running or paused rows are skipped.
            while(cursor.moveToNext()){
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                switch(status){
                    case DownloadManager.STATUS_SUCCESSFUL:
                        // The listener is told of success before installation starts.
                        callListener(status);
                        //下载文件
                        String path= cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        // Only the file name is taken from the local URI and placed again under
                        // the Download files directory. A URI ending in /Download/draleren.apk
                        // gives draleren.apk, appended to that directory's path.
                        String name = new File(path).getName();
                        installApk(context,context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS +"/"+ name).getAbsolutePath());
                        break;
                    case DownloadManager.STATUS_FAILED:
                        Toast.makeText(context,"下载失败", Toast.LENGTH_LONG).show();
                        callListener(status);
                        break;
                }
            }
            cursor.close();
        }
    };

    /*---------------检测是否有使用手机内存的权限----------------*/
    @WXModuleAnno(runOnUIThread = true)
    public void isCheckPhotoPermission(JSCallback callback){
        permissionCallback = callback;
        if (ContextCompat.checkSelfPermission(mWXSDKInstance.getContext().getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions((Activity)mWXSDKInstance.getContext(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},18);

        }else {
            permissionCallback.invoke(true);
        }
    }

    /*---------------显示隐藏电池附近的状态栏----------------*/
    @JSMethod(uiThread = true)
    public void showStatusBar(boolean show) {
        if (show) {
            ((Activity)mWXSDKInstance.getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            ((Activity)mWXSDKInstance.getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /*--------------安装apk-------------------*/
    private static void installApk(Context cxt, String path) {
        // On Android 8.0 and up without permission to install unknown apps, opens that settings
        // page and stops. Nothing here resumes the install once the permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!isHasInstallPermissionWithO(cxt)) {
                //弹窗提示去开启打开未知应用权限
                startInstallPermissionSettingActivity(cxt);
                return;
            }
        }
        if (path != null) {
            // The installer opens only when the APK's signer set equals the running app's.
            if (!hasSameSignature(cxt, path)) {
                Toast.makeText(cxt, "下载失败", Toast.LENGTH_LONG).show();
                return;
            }
            File file = new File(path);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.fromFile(file);
            intent.setDataAndType(uri,
                    "application/vnd.android.package-archive");
            // NEW_TASK lets the install activity start from the receiver's context, which need not
            // be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            cxt.startActivity(intent);
        }
    }


    /**
     * Signers are compared as sets, so order does not matter. Missing archive info, empty signer
     * lists or any exception give false.
     */
    private static boolean hasSameSignature(Context cxt, String path) {
        try {
            PackageManager pm = cxt.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(cxt.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            return false;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void startInstallPermissionSettingActivity(Context context) {
        if (context == null) {
            return;
        }
        // The cast below requires an Activity context, and request code 2332 is not read by this
        // class.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ((Activity) context).startActivityForResult(intent, 2332);
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    private static boolean isHasInstallPermissionWithO(Context context) {
        if (context == null) {
            return false;
        }
        // Reports whether this app may request package installs.
        return context.getPackageManager().canRequestPackageInstalls();
    }


    /*------------打开WiFi网络选择页面------------*/
    @JSMethod(uiThread = true)
    public void openAppOSSetting() {
        // Opens the system Wi-Fi network picker, not app settings.
        Intent intent = new Intent();
        intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
        mWXSDKInstance.getContext().startActivity(intent);
    }

    /*------------打开app权限------------*/
    @JSMethod(uiThread = true)
    public void openAppSetting() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // A package: URI for this app opens its own details page in system settings.
        Uri uri = Uri.fromParts("package", mWXSDKInstance.getContext().getPackageName(), null);
        intent.setData(uri);
        mWXSDKInstance.getContext().startActivity(intent);
    }

    @JSMethod(uiThread = false)
    public String copyPasteboard(String text){
        clipboardManager = (ClipboardManager) mWXSDKInstance.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The same trimmed text is both copied and returned.
        clipboardManager.setText(text.trim());
        return text.trim();
    }

    @JSMethod(uiThread = false)
    public int getStatusBarHeight() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(mWXSDKInstance.getContext());
        // Converts the height in device pixels into Weex pixels scaled by screen width.
        statusBarHeight = (int) WXViewUtils.getWebPxByWidth(statusBarHeight);
        return statusBarHeight;
    }
    @JSMethod(uiThread = false)
    public int notificationSettingTypes(){
        // Returns 1 when notifications are enabled for the app and 0 otherwise.
        boolean enabled  = NotificationManagerCompat.from(mWXSDKInstance.getContext()).areNotificationsEnabled();
        if (enabled) {
            return 1;
        }else {
            return 0;
        }
    }
    /**
     * Holds only the file name, for example "draleren.apk", not a full path.
     */
    public static String lastDownloadFilePath;
    /**
     * Id of the most recently enqueued download, read by the static receiver.
     */
    private static long downloadId;

    public interface OnDownloadFinishListener {

        public void onFinish(int code);

    }

    /**
     * A single static listener receives the DownloadManager status code, either successful or
     * failed.
     */
    public static OnDownloadFinishListener listener;

    protected static void callListener(int code) {
        if (listener != null) {
            listener.onFinish(code);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes whether the first (the only) permission asked for was granted.
        if(grantResults.length > 0){
            if (permissionCallback != null){
                permissionCallback.invoke(grantResults[0] == PackageManager.PERMISSION_GRANTED);
            }
        }
    }


}
