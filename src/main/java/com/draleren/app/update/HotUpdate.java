/*
 * Keeps the bundle scripts and images under ZipFileUtils.zipPATH current. checkBundle unpacks a
 * zip left by an earlier download and restores files from the asset package when they are missing
 * or older than the asset build. It then calls updateZipFile, which reads the stored bundle
 * version and server settings from Weex storage and fetches update info. If the server version is
 * newer and allowed, it downloads the zip, checks its MD5 and renames it into place. The static
 * context, storage module and version are shared between these calls, the retry handler and the
 * download callbacks.
 */
package com.draleren.app.update;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.taobao.weex.appfram.storage.WXStorageModule;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;

import org.apache.weex.commons.Bean.HotUpdateBean;
import org.apache.weex.commons.update.Downloader;
import com.draleren.app.BuildConfig;
import com.draleren.app.util.ZipFileUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class HotUpdate {

    /**
     * Set by updateZipFile before the request; the callback reads it to trim and compare the
     * server version strings.
     */
    private static String bundleVersion;
    private static Context mContext;
    /**
     * A delayed empty message reruns updateZipFile with the context last passed to checkBundle.
     * updateZipFile itself never sets mContext. The handler is bound to the looper of the thread
     * that first loads this class.
     */
    private static Handler mHandle = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (mContext != null) {
                updateZipFile(mContext);
            }
            return false;
        }
    });

    /**
     * Created lazily and shared by both methods and the download callback that writes the new
     * version.
     */
    private static WXStorageModule module;

    public static void checkBundle(Context context) {

        mContext = context;

        File resFile = new File(ZipFileUtils.zipPATH + ZipFileUtils.zipName);
        // Before unpacking a downloaded zip, the old extracted folders are cleared so files from
        // two versions never mix.
        if (resFile.exists()) {

            ZipFileUtils.deleteBundleRes(new File(ZipFileUtils.zipPATH + "bundlejs"));
            ZipFileUtils.deleteBundleRes(new File(ZipFileUtils.zipPATH + "images"));

            // On a failed unpack the partial folders are removed, so the startup.js check below
            // falls back to copying the assets.
            if (!ZipFileUtils.upZip(context, ZipFileUtils.zipPATH)) {
                //中断之前的解压包全部删除
                ZipFileUtils.deleteBundleRes(new File(ZipFileUtils.zipPATH + "bundlejs"));
                ZipFileUtils.deleteBundleRes(new File(ZipFileUtils.zipPATH + "images"));
            }
        }
        //把压缩包删了
        ZipFileUtils.deleteBundleRes(resFile);

        // startup.js marks a usable copy; if it is absent, everything is copied again from the
        // asset package.
        File jsFile = new File(ZipFileUtils.zipPATH + "/bundlejs/startup.js");
        if (!jsFile.exists()) {
            try {
                //asset 包里面的资源拷贝到 data 真实路径
                ZipFileUtils.copyAssets(context, "bundlejs", ZipFileUtils.zipPATH + "bundlejs");
                ZipFileUtils.copyAssets(context, "images", ZipFileUtils.zipPATH + "images");
            } catch (Exception e) {
                //如果中途中断，把已经解压缩的文件全部删除
                ZipFileUtils.deleteBundleRes(new File(ZipFileUtils.zipPATH + "bundlejs"));
                ZipFileUtils.deleteBundleRes(new File(ZipFileUtils.zipPATH + "images"));
            }
        } else {
            // 当前 asset 包里面的 bundle 资源版本号 BuildConfig.SOURSE_DATE
            module = new WXStorageModule();
            Map<String, Object> itemSync = module.getItemSync("bundleVersion");
            // Without a stored version entry the method ends here and no update check is made.
            if (itemSync == null){
                return;
            }
            Object o = itemSync.get("data");
            String data = o == null ? null : o.toString();
            // The asset build version is compared with the stored one. With asset 5 and stored 4,
            // the data copy is older, so it is deleted and refilled from the assets. Unset,
            // "undefined" or "null" values also force a refresh.
            if (o!=null && !TextUtils.isEmpty(data) && !data.equals("undefined") && !data.equals("null")){
                long nowVersion = Long.parseLong(BuildConfig.SOURSE_DATE);
                long lastVersion = Long.parseLong(data);
                if (nowVersion > lastVersion){
                    //之前 data 路径下的bundel js 文件是上一个版本，需要删除 再重新拷贝assert 目录
                    //当前 asset 目录下的 bundel js 文件就是新版本
                    ZipFileUtils.deleteBundleRes(new File(ZipFileUtils.zipPATH + "bundlejs"));
                    ZipFileUtils.deleteBundleRes(new File(ZipFileUtils.zipPATH + "images"));
                }
            }else {
                //之前 data 路径下的bundel js 文件是上一个版本，需要删除 再重新拷贝assert 目录
                //当前 asset 目录下的 bundel js 文件就是新版本
                ZipFileUtils.deleteBundleRes(new File(ZipFileUtils.zipPATH + "bundlejs"));
                ZipFileUtils.deleteBundleRes(new File(ZipFileUtils.zipPATH + "images"));
            }
            // The folders were just deleted, so the recursive call takes the copy branch and then
            // runs updateZipFile itself; returning here keeps it from running twice.
            if (!jsFile.exists()) {
                // 旧版本已删除：再走一遍，从 asset 包拷贝当前版本
                checkBundle(context);
                return;
            }
        }

        updateZipFile(context);
    }


    public static void updateZipFile(Context context) {
        if (module == null) {
            module = new WXStorageModule();
        }
        //bundle 文件版本
        Map<String, Object> storedVersion = module.getItemSync("bundleVersion");
        // Storage can hold the strings "undefined" or "null" for an unset key; both are treated
        // like a missing value.
        if (storedVersion == null || storedVersion.get("data") == null || storedVersion.get("data").equals("undefined") || storedVersion.get("data").equals("null")) {
            //没有保存的版本号时使用 asset 包的版本号
            bundleVersion = BuildConfig.SOURSE_DATE;
        } else {
            bundleVersion = storedVersion.get("data").toString();
        }
        //服务地址
        Map<String, Object> serverUrl = module.getItemSync("commonUrl");
        Map<String, Object> contentId = module.getItemSync("contentId");
        // Server settings may not be stored yet, so the check is retried every 10 seconds until
        // both entries exist.
        if (serverUrl == null || contentId == null) {
            //10秒后重试
            mHandle.sendEmptyMessageDelayed(0, 10 * 1000);
            return;
        }
        Object data = serverUrl.get("data");
        // "cmsApiHost" is preferred; "cmsApi" is tried only when the first key is absent or the
        // data is not a JSON object.
        String baseUrl = getValue(data, "cmsApiHost");
        if (baseUrl == null) {
            baseUrl = getValue(data, "cmsApi");
        }

        String id = getValue(contentId.get("data"), "androidUpdate");
        if (baseUrl == null || id == null) {
            //10秒后重试
            mHandle.sendEmptyMessageDelayed(0, 10 * 1000);
            return;
        }
        //重命名路径
        File zipFile = new File("/data/data/" + context.getPackageName() + "/file/res/" + ZipFileUtils.zipName);
        // The update info request; the first result's source, summary, minimum version and file
        // URL drive the decision below.
        String updateInfoUrl = baseUrl + "/ContentUnion/Site?format=json&id=" + id;
        Downloader.download(updateInfoUrl, new Downloader.DownloadCallback() {
            @Override
            public void onProgress(float progress, float total) {

            }

            @Override
            public void onResponse(File file) {

            }

            @Override
            public void onResponse(Response response){
                try {
                    String resultsBeanJson = response.body().string();
                    HotUpdateBean hotUpdate = new Gson().fromJson(resultsBeanJson, HotUpdateBean.class);
                    if (hotUpdate==null) {return;}
                    List<HotUpdateBean.ResultsBean> results = hotUpdate.getResults();
                    if (results!=null && results.size()>0){
                        HotUpdateBean.ResultsBean resultsBean = results.get(0);
                        String updateString = resultsBean.getSource();
                        String md5 = resultsBean.getSummary();
                        String zipFileUrl = resultsBean.getFileUrl();
                        // The server source string is cut to the length of the local version
                        // before comparing. For local "1234" and source "123567", the trimmed
                        // value is "1235", and 1234 < 1235, so an update is offered.
                        int length = bundleVersion.length();
                        //更新的版本号
                        String updateServerVersion = updateString.length() > length ? updateString.substring(0, length) : updateString;
                        //如果当前版本小于下载版本
                        if (!TextUtils.isEmpty(updateServerVersion) && Long.parseLong(bundleVersion) < Long.parseLong(updateServerVersion)) {
                            // The minimum version is trimmed the same way. If the local version is
                            // below it, no update is downloaded.
                            String minVersion = resultsBean.getMinVersion();
                            if (minVersion != null && minVersion.length() > length) {
                                minVersion = minVersion.substring(0, length);
                            }
                            //可更新的最小版本比当前版本大 不能更,
                            if (!TextUtils.isEmpty(minVersion) && Long.parseLong(bundleVersion) < Long.parseLong(minVersion)) {
                                return;
                            }

                            // An update needs both an expected MD5, taken from the summary field,
                            // and a file URL.
                            if (!TextUtils.isEmpty(md5) && !TextUtils.isEmpty(zipFileUrl)) {

                                // The zip is first saved as temp.zip under zipPATH, so an
                                // unverified file never takes the final name.
                                Downloader.download(zipFileUrl, new Downloader.DownloadCallback(ZipFileUtils.zipPATH, "temp.zip") {
                                    @Override
                                    public void onProgress(float progress, float total) {

                                    }

                                    @Override
                                    public void onResponse(File file){
                                        String fileMD5 = getFileMD5(file);
                                        Log.e("Fantasy", "fileMD5" + fileMD5);
                                        // The digest is 32 lowercase hex characters, and the check
                                        // passes when the summary text appears anywhere inside it.
                                        // On a mismatch or an unreadable file, the download is
                                        // deleted.
                                        if (TextUtils.isEmpty(fileMD5) || !fileMD5.contains(md5)) {
                                            //删除zip包
                                            file.delete();
                                            return;
                                        }
                                        // temp.zip 重命名为 zipFile
                                        file.renameTo(zipFile);
                                        // The stored version is advanced only after the hash
                                        // check, so the next comparison starts from the downloaded
                                        // version.
                                        module.setItem("bundleVersion", updateServerVersion, null);
                                    }

                                    @Override
                                    public void onError(Exception e) {

                                    }

                                    @Override
                                    public void onResponse(Response response) {

                                    }
                                });


                            }
                        }

                    }
                } catch (IOException | NumberFormatException e) {
                    // An unreadable body or a non-numeric version ends the check silently, with no
                    // retry.
                    return;
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });


    }

    /**
     * Streams the file in 1 KB chunks and returns its MD5 as lowercase hex. It returns null for a
     * path that is not a regular file or when reading fails.
     */
    public static String getFileMD5(File file) {
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest;
        FileInputStream in;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Signum 1 keeps the value positive. %032x pads leading zeros, so a digest starting with a
        // zero byte still yields 32 characters.
        BigInteger bigInt = new BigInteger(1, digest.digest());
        return String.format("%032x", bigInt);
    }


    /**
     * Returns the string under key only when the value's text starts with "{" and ends with "}"
     * and parses as JSON. A missing key throws inside and yields null.
     */
    public static String getValue(Object value, String key) {
        String result = null;
        try {
            if (value != null && value.toString().startsWith("{") && value.toString().endsWith("}")) {
                JSONObject json = new JSONObject(value.toString());
                result = json.getString(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
