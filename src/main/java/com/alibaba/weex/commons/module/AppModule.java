/*
 * A Weex module whose methods JavaScript calls to reach device features. Most methods either build
 * an Intent for another app or screen, or query a system service and return the value to the
 * script. Several calls share state on the instance: getNetWorkStatus reuses netMap, getCacheSize
 * stores cacheFile for clearCache, and the permission checks leave one permissionCallback that
 * onRequestPermissionsResult answers later. APK downloads use static state instead: downloadId, a
 * shared receiver and an external listener, so the completion handling is not tied to the module
 * instance that started the download.
 */
package com.alibaba.weex.commons.module;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import org.apache.weex.commons.util.StatusBarUtils;
import com.alibaba.weex.commons.view.IToast;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXModuleAnno;
import com.taobao.weex.utils.WXViewUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AppModule extends WXModule {

    /**
     * One map per instance that every getNetWorkStatus call clears, refills and returns, so a
     * result the caller kept earlier is overwritten by the next call.
     */
    private Map<String, Object> netMap = new HashMap<>();
    /**
     * Set by getCacheSize to the WXStorage database file; clearCache computes it first when it is
     * still null.
     */
    private File cacheFile;
    private final String PACKAGE_NAME_MT5="net.metaquotes.metatrader5";
    private final String PACKAGE_NAME_MT4="net.metaquotes.metatrader4";

    @WXModuleAnno(runOnUIThread = true)
    public void openQQ(String qqNumber) {
        try {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNumber;// uin是发送过去的qq号码
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            mWXSDKInstance.getContext().startActivity(intent);
        }catch (Exception e){
            IToast.showLong(mWXSDKInstance.getContext(), "应用程序未安装");
        }
    }

    @WXModuleAnno(runOnUIThread = true)
    public void makeCall(String tel) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mWXSDKInstance.getContext().startActivity(intent);
    }

    @JSMethod(uiThread = false)
    public Object getNetWorkStatus() {
        // Reports "NONE" when there is no active network, and "WIFI" or "WWAN" for those two
        // types. Any other active type leaves netStatus unset, so the map holds only oldStatus,
        // which is always a single space.
        ConnectivityManager connectivityManager = (ConnectivityManager) mWXSDKInstance.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        netMap.clear();
        if (activeNetInfo == null) {
            netMap.put("netStatus", "NONE");
        } else {
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                netMap.put("netStatus", "WIFI");
            } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                netMap.put("netStatus", "WWAN");
            }
        }
        netMap.put("oldStatus", " ");
        return netMap;
    }

    @WXModuleAnno(runOnUIThread = true)
    public void openEmail(String emailAddress) {
        Uri uri = Uri.parse("mailto:" + emailAddress);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        mWXSDKInstance.getContext().startActivity(Intent.createChooser(intent, "请选择邮件类应用"));
    }

    @WXModuleAnno(runOnUIThread = true)
    public void openMap(String latlng) {
        try {
            Uri uri = Uri.parse("geo:0,0?q=示例市示例路1号示例大厦10楼");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mWXSDKInstance.getContext().startActivity(intent);

        } catch (Exception e) {
            IToast.showLong(mWXSDKInstance.getContext(), "应用程序未安装");
        }
    }

    @JSMethod(uiThread = false)
    public String bundleVersion() throws PackageManager.NameNotFoundException {
        Activity appContext = (Activity) mWXSDKInstance.getContext();
        if (appContext != null) {
            return appContext.getPackageManager().
                    getPackageInfo(mWXSDKInstance.getContext().getPackageName(), 0).versionName;
        }
        return "null";
    }

    @JSMethod(uiThread = false)
    public long getCacheSize() {
        String dbPath = mWXSDKInstance.getContext().getDatabasePath("WXStorage").getPath();
        cacheFile = new File(dbPath);
        if (cacheFile.exists() && cacheFile.isFile()) {
            return cacheFile.length();
        }
        return 0;
    }

    @JSMethod(uiThread = false)
    public String deviceId() {
        int permissionResult = ActivityCompat.checkSelfPermission(mWXSDKInstance.getContext(), Manifest.permission.READ_PHONE_STATE);
        if (permissionResult == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager mTelephonyMgr = (TelephonyManager) mWXSDKInstance.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            String deviceID;
            try {
                deviceID = mTelephonyMgr.getDeviceId();
                if (deviceID != null) {
                    return deviceID;
                }
                return Build.SERIAL;
            } catch (SecurityException e) {
                return "";
            }
        } else {
            ActivityCompat.requestPermissions((Activity) mWXSDKInstance.getContext(),
                    new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        }
        return "";
    }

    @WXModuleAnno(runOnUIThread = true)
    public void clearCache(JSCallback success) {
        if (cacheFile == null) {
            getCacheSize();
        }
        if (cacheFile != null) {
            cacheFile.delete();
        }
        boolean result = cacheFile != null && cacheFile.exists();
        if (success != null) {
            if (result) {
                success.invoke("Failure");
            } else {
                success.invoke("Success");
            }
        }
    }

    @JSMethod(uiThread = true)
    public void exitApp(int exitCode) {
        System.exit(exitCode);
    }

    @WXModuleAnno(runOnUIThread = true)
    public void openURL(String url) {
        openStore(url);
    }

    @WXModuleAnno(runOnUIThread = true)
    public void openStore(String storeUrl) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(storeUrl));
            mWXSDKInstance.getContext().startActivity(intent);
        }catch (Exception e){
            IToast.showLong(mWXSDKInstance.getContext(), "应用程序未安装");
        }
    }

    @JSMethod(uiThread = false)
    public boolean isSilentMode() {
        Activity app = (Activity) mWXSDKInstance.getContext();
        if (app != null) {
            AudioManager am = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
            if(null != am){
                if (am.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
                    return true;
                }
            }
        }
        return false;
    }

    @WXModuleAnno(runOnUIThread = true)
    public void openMt4(){
        Intent intent = mWXSDKInstance.getContext().getPackageManager()
                .getLaunchIntentForPackage(PACKAGE_NAME_MT4);
        if (isInstallApp(PACKAGE_NAME_MT4) && intent != null){
        mWXSDKInstance.getContext().startActivity(intent);
    }else {
        openStore(TextUtils.concat("market://details?id=", PACKAGE_NAME_MT4).toString());
    }
}

    @WXModuleAnno(runOnUIThread = true)
    public void openMt5(){
        Intent intent = mWXSDKInstance.getContext().getPackageManager()
                .getLaunchIntentForPackage(PACKAGE_NAME_MT5);
        if (isInstallApp(PACKAGE_NAME_MT5) && intent != null){
            mWXSDKInstance.getContext().startActivity(intent);
        }else {
            openStore(TextUtils.concat("market://details?id=", PACKAGE_NAME_MT5).toString());
        }
    }

    @WXModuleAnno(runOnUIThread = true)
    public void openApp(String packageName) {
        Intent intent = mWXSDKInstance.getContext().getPackageManager()
                .getLaunchIntentForPackage(packageName);
        if (intent != null) {
            mWXSDKInstance.getContext().startActivity(intent);
        } else {
            IToast.showLong(mWXSDKInstance.getContext(), "应用程序未安装");
        }
    }

    @WXModuleAnno(runOnUIThread = true)
    public boolean isInstallApp(String packageName) {
        try {
            // 通过包管理器获得指定包名包含的程序的信息
            mWXSDKInstance.getContext().getPackageManager().getApplicationInfo(packageName
                    , PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @JSMethod(uiThread = true)
    public void showStatusBar(final String show) {
        Activity appPage = (Activity) mWXSDKInstance.getContext();
        if(show.equals("NO")){
            appPage.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }else{
            appPage.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @JSMethod(uiThread = true)
    public void openAppSetting(){
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.setData(Uri.fromParts("package",mWXSDKInstance.getContext().getPackageName(),null));
        mWXSDKInstance.getContext().startActivity(intent);
    }

    @JSMethod(uiThread = false)
    public int notificationSettingTypes(){
        if(NotificationManagerCompat.from(mWXSDKInstance.getContext()).areNotificationsEnabled()){
            return 1;
        }
        return 0;

    }

    @JSMethod(uiThread = false)
    public int getStatusbarHeight(){
        float height = WXViewUtils.getWebPxByWidth(StatusBarUtils.getStatusBarHeight(mWXSDKInstance.getContext()));
        return (int) height;
    }

    @JSMethod(uiThread = false)
    public boolean isWifi() {
        Context context = mWXSDKInstance.getContext();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    @JSMethod(uiThread = false)
    public boolean isMobile() {
        Context context = mWXSDKInstance.getContext();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return true;
        }
        return false;
    }

    /**
     * Holds the callback of the most recent permission check. Each check overwrites it, so when
     * two requests overlap only the last caller is answered.
     */
    private JSCallback permissionCallback;
    @WXModuleAnno(runOnUIThread = true)
    public void isCheckCameraPermission(JSCallback success) {
        permissionCallback = success;
        if (ContextCompat.checkSelfPermission(mWXSDKInstance.getContext().getApplicationContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity)mWXSDKInstance.getContext(), new String[]{Manifest.permission.CAMERA},
                    0x12);
        }else {
            permissionCallback.invoke(true);
        }
    }

    @WXModuleAnno(runOnUIThread = true)
    public void isCheckStorgePermission(JSCallback success) {
        permissionCallback = success;
        if (ContextCompat.checkSelfPermission(mWXSDKInstance.getContext().getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity)mWXSDKInstance.getContext(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    0x12);
        }else {
            permissionCallback.invoke(true);
        }
    }

    @WXModuleAnno(runOnUIThread = true)
    public void isCheckPhotoPermission(JSCallback success) {
        permissionCallback = success;
        if (ContextCompat.checkSelfPermission(mWXSDKInstance.getContext().getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity)mWXSDKInstance.getContext(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    0x12);
        }else {
            permissionCallback.invoke(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && permissionCallback != null) {
            permissionCallback.invoke(grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    @JSMethod(uiThread = true)
    public void downloadApk(String url, String appName) {
        Context context = mWXSDKInstance.getContext();

        Uri apkUrl = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(apkUrl);
        String apkName = appName + ".apk";
        File outputFile = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS + "/" + apkName);
        if (null != outputFile && outputFile.exists()) {
            outputFile.delete();
        }
        // Stores only the file name, not a full path.
        lastDownloadFilePath  = apkName;
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, apkName);

        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        //设置在下载框中显示
        request.setVisibleInDownloadsUi(true);
        request.setTitle(appName);

        // 注册广播接收者，监听下载状态
        mWXSDKInstance.getContext().registerReceiver(downloadCompleteReceiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        /**
         * 将下载请求放入队列
         */
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        // Overwrites the static downloadId, so the receiver only ever queries the most recently
        // queued download.
        downloadId=downloadManager.enqueue(request);
    }

    /**
     * Static, so it is shared by all module instances and stays set between downloads.
     */
    public static String lastDownloadFilePath;
    private static long downloadId;

    /**
     * On each completion broadcast it queries the status of downloadId. Paused, pending and
     * running states are ignored. On success it notifies the listener and then starts the install.
     * On failure it shows a toast and then notifies the listener.
     */
    private static BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Query query = new  DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor cursor = downloadManager.query(query);
            while (cursor.moveToNext()) {
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                switch (status) {
                    case DownloadManager.STATUS_PAUSED:
                    case DownloadManager.STATUS_PENDING:
                    case DownloadManager.STATUS_RUNNING:
                        //正在下载，不做任何事情
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        //完成
                        callListener(status);
                        // Only the file name is taken from the local URI; the install path is
                        // rebuilt under the app's external Download directory.
                        String apkPath = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        File apkFile = new File(apkPath);
                        String apkFileName = apkFile.getName();
                        String installPath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS + "/" + apkFileName).getAbsolutePath();
                        installApk(context, installPath);
                        break;
                    case DownloadManager.STATUS_FAILED:
                        //下载失败
                        Toast.makeText(context, "下载失败", Toast.LENGTH_LONG).show();
                        callListener(status);
                        break;
                }
            }
            cursor.close();
        }
    };

    /**
     * On Android O and later, without permission to install unknown apps, it opens that settings
     * screen and returns; the install is not retried here afterwards. Otherwise it opens the APK
     * through a file URI with the package-archive MIME type.
     */
    private static void installApk(Context context, String apkPath) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && !isHasInstallPermissionWithO(context)) {
            startInstallPermissionSettingActivity(context);
            return;
        }
        if(null != apkPath){
            File apkFile = new File(apkPath);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Tells the static listener the DownloadManager status constant; with no listener set, nobody
     * is told.
     */
    protected static void callListener(int status) {
        if (null != listener) {
            listener.onFinish(status);
        }
    }

    public static OnDownloadFinishListener listener;

    /**
     * Set from outside through the static listener field; onFinish receives STATUS_SUCCESSFUL or
     * STATUS_FAILED.
     */
    public interface OnDownloadFinishListener {
        void onFinish(int status);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void startInstallPermissionSettingActivity(Context context)
    {
        if(context == null)
        {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ((Activity)context).startActivityForResult(intent, 2332);
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    private static boolean isHasInstallPermissionWithO(Context context)
    {
        if(context == null)
        {
            return false;
        }

        return context.getPackageManager().canRequestPackageInstalls();
    }

    @JSMethod(uiThread = true)
    public void setStatusBarStyle(int style) {
        try{
            if(style == 1){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ((Activity)mWXSDKInstance.getContext()).getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
            }else if(style == 0){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ((Activity)mWXSDKInstance.getContext()).getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }else if(style == 2){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ((Activity)mWXSDKInstance.getContext()).getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
            }else{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ((Activity)mWXSDKInstance.getContext()).getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
        }catch (Exception e){
            Log.e("SampleApp","SampleApp setStatusBarStyle:"+e.getMessage());
        }
    }
}
