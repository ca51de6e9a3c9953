/*
 * Runs GETs on a shared OkHttp client and hands the outcome to a DownloadCallback on OkHttp's
 * worker thread. When the callback names a file, the body is streamed to disk with progress
 * reports and the file is passed on. Otherwise the raw response goes to the callback, which must
 * read it itself. Transport failures, non-success statuses and write errors all arrive as onError.
 */
package org.apache.weex.commons.update;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Asynchronous GET requests. A callback made with a folder and a file name receives the body
 * saved as that file; one made without them receives the response itself.
 */
public class Downloader {
    /**
     * One client serves every download, so its connection pool and threads are shared.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void download(String url, final DownloadCallback callback) {
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // A null fileName selects response mode, and destDir is not looked at.
                if (callback.fileName == null) {
                    callback.onResponse(response);
                    return;
                }
                try {
                    callback.onResponse(save(response, callback));
                } catch (IOException e) {
                    callback.onError(e);
                }
            }
        });
    }

    /**
     * Throws on a non-2xx status so an error body is never written as the file. The caller turns
     * the exception into onError.
     */
    private static File save(Response response, DownloadCallback callback) throws IOException {
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code());
        }
        File dir = new File(callback.destDir);
        dir.mkdirs();
        File file = new File(dir, callback.fileName);
        // contentLength is -1 when the server sends no length, and total then stays -1 in every
        // progress call.
        float total = response.body().contentLength();
        float done = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int len;
            // Progress is the running byte count. A 20000-byte body read in 8192-byte chunks
            // reports 8192, 16384 and 20000 against total 20000, though a read may return less
            // than a full buffer.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                done += len;
                callback.onProgress(done, total);
            }
        }
        return file;
    }

    /**
     * The constructor chooses the mode: no arguments for the raw response, a folder and name for a
     * saved file. Subclasses implement all four methods even though each mode calls only some of
     * them.
     */
    public abstract static class DownloadCallback {
        final String destDir;
        final String fileName;

        public DownloadCallback() {
            this(null, null);
        }

        public DownloadCallback(String destDir, String fileName) {
            this.destDir = destDir;
            this.fileName = fileName;
        }

        public abstract void onProgress(float progress, float total);

        public abstract void onResponse(File file);

        public abstract void onResponse(Response response);

        public abstract void onError(Exception e);
    }
}
