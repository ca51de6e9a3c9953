/*
 * Robolectric tests of the hot-update flow, talking to a local server that acts as proxy, answers
 * from files under the temporary folder and records every request. setUp clears the
 * unpacked-bundle directory, builds a zip holding one script, saves it as assets.zip, and stores
 * the content host and content id where the update reads them. Each test publishes a site JSON
 * with a checksum, a file URL and an optional minimum version. It then calls updateZipFile, waits
 * for the download, and checks the stored bundleVersion and what checkBundle leaves on disk.
 * tearDown stops the server and clears the directory again.
 */
package com.draleren.app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.draleren.app.util.ZipFileUtils;
import com.taobao.weex.appfram.storage.WXStorageModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HotUpdateTest {
    private static final String BUNDLE = "// bundle 20230101\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private final WXStorageModule storage = new WXStorageModule();
    private StandInServer server;
    private byte[] zip;

    @Before
    public void setUp() throws Exception {
        // The bundle directory lies outside the temporary folder, so files left by an earlier run
        // are removed first.
        ZipFileUtils.deleteBundleRes(new File(ZipFileUtils.zipPATH));
        // a bundle whose MD5 starts with a zero digit, which the published checksum keeps
        for (int i = 0; zip == null || !md5(zip).startsWith("0"); i++) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream out = new ZipOutputStream(bytes)) {
                // A different comment changes the zip's bytes, and so its MD5, without touching
                // the entry, so the loop tries counter values until the digest begins with "0".
                out.setComment("build " + i);
                out.putNextEntry(new ZipEntry("bundlejs/startup.js"));
                out.write(BUNDLE.getBytes(StandardCharsets.UTF_8));
            }
            zip = bytes.toByteArray();
        }
        File cms = folder.newFolder("cms.test");
        Files.write(new File(cms, "assets.zip").toPath(), zip);
        // Both values are JSON strings, and neither call passes a callback.
        storage.setItem("commonUrl", "{\"cmsApiHost\":\"http://cms.test\"}", null);
        storage.setItem("contentId", "{\"androidUpdate\":\"42\"}", null);
        // The server is rooted at the temporary folder, where the host folder holds assets.zip
        // and, once published, ContentUnion/Site.
        server = new StandInServer(folder.getRoot());
        server.useAsProxy();
    }

    @After
    public void tearDown() {
        server.stop();
        ZipFileUtils.deleteBundleRes(new File(ZipFileUtils.zipPATH));
    }

    private static String md5(byte[] bytes) throws Exception {
        // BigInteger drops leading zeros, so %032x pads back to 32 hex digits: a digest whose
        // first byte is 0x0a gives "0a…", not a 31-character string.
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
    }

    private void publish(String md5) throws Exception {
        // The two-argument form appends a raw JSON fragment after FileUrl; an empty string leaves
        // the MinVersion key out.
        publish(md5, ",\"MinVersion\":\"20220101\"");
    }

    private void publish(String md5, String minVersion) throws Exception {
        File site = new File(folder.getRoot(), "cms.test/ContentUnion");
        site.mkdirs();
        Files.write(new File(site, "Site").toPath(), ("{\"Results\":[{\"Source\":\"20230101\",\"Summary\":\"" + md5
                + "\",\"FileUrl\":\"http://cms.test/assets.zip\"" + minVersion + "}]}").getBytes(StandardCharsets.UTF_8));
    }

    private void awaitZipDownload() throws InterruptedException {
        // Waits up to 100 × 100 ms, or 10 s, for the site query and the zip request, then another
        // second for the download to be written and checked in the background.
        for (int i = 0; i < 100 && server.getRequests().size() < 2; i++) {
            Thread.sleep(100);
        }
        assertEquals("http://cms.test/assets.zip", server.getRequests().get(1).url);
        Thread.sleep(1000);
    }

    @Test
    public void newerBundleIsDownloadedCheckedAndUnpackedAtTheNextStart() throws Exception {
        publish(md5(zip));

        // updateZipFile returns before the download completes, hence the wait.
        HotUpdate.updateZipFile(context);
        awaitZipDownload();

        assertEquals("http://cms.test/ContentUnion/Site?format=json&id=42", server.getRequests().get(0).url);
        assertEquals("20230101", storage.getItemSync("bundleVersion").get("data"));
        // checkBundle unpacks the saved zip, deletes it and leaves the script with its original
        // text.
        HotUpdate.checkBundle(context);
        assertFalse(new File(ZipFileUtils.zipPATH + ZipFileUtils.zipName).exists());
        File js = new File(ZipFileUtils.zipPATH + "bundlejs/startup.js");
        assertEquals(BUNDLE, new String(Files.readAllBytes(js.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void anUpdateWithoutAMinimumVersionIsTaken() throws Exception {
        publish(md5(zip), "");

        HotUpdate.updateZipFile(context);
        awaitZipDownload();

        assertEquals("20230101", storage.getItemSync("bundleVersion").get("data"));
    }

    @Test
    public void aStoredVersionOfNullCountsAsNoneAtTheStart() throws Exception {
        File js = new File(ZipFileUtils.zipPATH + "bundlejs/startup.js");
        js.getParentFile().mkdirs();
        Files.write(js.toPath(), BUNDLE.getBytes(StandardCharsets.UTF_8));
        // A stored "null" counts as no version, so checkBundle removes the script already on disk.
        storage.setItem("bundleVersion", "null", null);

        HotUpdate.checkBundle(context);
        assertFalse(js.exists());
    }

    @Test
    public void bundleWithAWrongMd5LeavesNothingBehind() throws Exception {
        // A checksum that cannot match the zip: neither temp.zip nor the bundle zip may remain,
        // the version must still read "undefined", and checkBundle must unpack nothing.
        publish("0123456789abcdef0123456789abcdef");

        HotUpdate.updateZipFile(context);
        awaitZipDownload();

        assertFalse(new File(ZipFileUtils.zipPATH + "temp.zip").exists());
        assertFalse(new File(ZipFileUtils.zipPATH + ZipFileUtils.zipName).exists());
        assertEquals("undefined", storage.getItemSync("bundleVersion").get("data"));
        HotUpdate.checkBundle(context);
        assertTrue(!new File(ZipFileUtils.zipPATH + "bundlejs/startup.js").exists());
    }
}
