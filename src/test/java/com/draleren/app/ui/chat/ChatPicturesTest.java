/*
 * Robolectric tests of the chat picture screens, run in native graphics mode so bitmaps hold real
 * decoded sizes. Pictures are written as one-colour PNG files in a temporary folder. Media, a
 * small ContentProvider built under the "media" authority, answers every query with the rows a
 * test stores in its static field. Screens pass selections through the static paths, bitmaps and
 * selectedIndex of SelectedImages. Tests check what each screen shows, the result code and extras
 * it returns, and the activity it starts next.
 */
package com.draleren.app.ui.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.draleren.app.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** The chat's picture screens: camera preview, albums, the picture grid, the preview pager and the send screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatPicturesTest {
    /**
     * Holds the picture files; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        // These statics outlive a test instance, so earlier picks would otherwise count toward the
        // nine-picture limit or the pager's page count.
        SelectedImages.paths.clear();
        SelectedImages.bitmaps.clear();
        SelectedImages.selectedIndex = 0;
    }

    /** A picture file of the size given, in one colour. */
    private String picture(String name, int width, int height) throws Exception {
        File file = folder.newFile(name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the file decodes back to exactly width by height pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private static ImageItem item(String path) {
        // Only imagePath is set; the grid and the send step are expected to work from the path
        // alone.
        ImageItem item = new ImageItem();
        item.imagePath = path;
        return item;
    }

    @Test
    public void cameraShowsThePhotoAndReturnsItsPathWithCode2() throws Exception {
        // A 40 by 30 photo, passed under "camera", is expected to be shown at its full 40-pixel
        // width.
        String photo = picture("photo", 40, 30);
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class,
                new Intent().putExtra("camera", photo)).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.camera)).getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());

        activity.findViewById(R.id.confirm_camera).performClick();
        // Confirming returns code 2 and hands back the very path it was given under "imgUrl".
        assertEquals(2, shadowOf(activity).getResultCode());
        assertEquals(photo, shadowOf(activity).getResultIntent().getStringExtra("imgUrl"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theGridAddsTheChosenPicturesUpToTheLimit() throws Exception {
        // The 800 by 600 picture shows as a 200-wide thumbnail, a quarter of its width, while the
        // 20 by 20 one is sent at its own width of 20.
        ArrayList<ImageItem> items = new ArrayList<>(Arrays.asList(item(picture("a", 800, 600)), item(picture("b", 20, 20))));
        ImageGridActivity activity = Robolectric.buildActivity(ImageGridActivity.class,
                new Intent().putExtra("imagelist", items)).setup().get();
        GridView grid = activity.findViewById(R.id.gridview);
        assertEquals(2, grid.getAdapter().getCount());
        Bitmap thumbnail = ((BitmapDrawable) ((ImageView) grid.getAdapter().getView(0, null, grid)).getDrawable()).getBitmap();
        assertEquals(200, thumbnail.getWidth());

        // Position and id 1 pick the second picture, so the button counts one chosen.
        grid.performItemClick(null, 1, 1);
        assertEquals("Done (1)", ((Button) activity.findViewById(R.id.bt)).getText());
        activity.findViewById(R.id.quxiao).performClick();
        // Cancel opens the album list rather than simply closing.
        assertEquals(TestPicActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.bt).performClick();
        // Done copies only the chosen picture's path and decoded bitmap into SelectedImages.
        assertEquals(Arrays.asList(items.get(1).imagePath), SelectedImages.paths);
        assertEquals(20, SelectedImages.bitmaps.get(0).getWidth());
        assertTrue(activity.isFinishing());

        // Together with the one path kept from the first grid, this makes nine, so the next pick
        // is refused and the button keeps its label without a count.
        SelectedImages.paths.addAll(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8"));
        ImageGridActivity full = Robolectric.buildActivity(ImageGridActivity.class,
                new Intent().putExtra("imagelist", items)).setup().get();
        ((GridView) full.findViewById(R.id.gridview)).performItemClick(null, 0, 0);
        // Idle lets the posted toast show before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("At most 9 pictures can go with a message.", ShadowToast.getTextOfLatestToast());
        assertEquals("Done", ((Button) full.findViewById(R.id.bt)).getText());
    }

    @Test
    public void photoStartsAtTheIdAndConfirmsThePageShown() {
        for (int i = 0; i < 3; i++) {
            SelectedImages.bitmaps.add(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
            SelectedImages.paths.add("p" + i);
        }
        // Three pages, opened at "ID" 2, so the pager starts on the last one.
        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class, new Intent().putExtra("ID", 2)).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());

        // Moving to page 1 and confirming stores that page as selectedIndex.
        pager.setCurrentItem(1);
        activity.findViewById(R.id.photo_bt_enter).performClick();
        assertEquals(1, SelectedImages.selectedIndex);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void picturesShowDecodesTheChosenDevicePicturesAndReturnsThemWithCode23() throws Exception {
        // Each row gives the id, the file, the album id and the album name. The chosen ids "2",
        // "1" come out in that order: the 80 by 40 picture has height 20 and the 40 by 40 one has
        // width 20, so both are halved.
        Media.rows = new Object[][] {{1, picture("x", 40, 40), "cam", "Camera"}, {2, picture("y", 80, 40), "cam", "Camera"},
                {3, picture("z", 40, 80), "dl", "Download"}};
        // Registers the provider under the "media" authority, so the screens' queries on it land
        // in query() below.
        Robolectric.buildContentProvider(Media.class).create("media");
        String[] chosen = {"2", "1"};
        PicturesShowActivity activity = Robolectric.buildActivity(PicturesShowActivity.class,
                new Intent().putExtra("selectPicture", chosen)).setup().get();
        Gallery gallery = activity.findViewById(R.id.gly_picture);
        assertEquals(2, gallery.getAdapter().getCount());
        assertEquals(20, ((Bitmap) gallery.getAdapter().getItem(0)).getHeight());
        assertEquals(20, ((Bitmap) gallery.getAdapter().getItem(1)).getWidth());
        // Selecting the second item and idling runs the selection callback that updates the
        // counter.
        gallery.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/2", ((TextView) activity.findViewById(R.id.picture_count)).getText().toString());

        // Sending returns code 23 with the same id array it was given.
        activity.findViewById(R.id.btn_send_show_picture).performClick();
        assertEquals(23, shadowOf(activity).getResultCode());
        assertArrayEquals(chosen, (Object[]) shadowOf(activity).getResultIntent().getExtras().get("selectPicture"));
    }

    /** The media store's pictures: id, file, album id and album name of each. */
    public static class Media extends ContentProvider {
        /**
         * Static so a test can set the rows before the provider is built. query ignores the uri,
         * selection, arguments and sort order and returns every row under the caller's projection,
         * so each row must hold as many values as the projection has columns, in its order, or
         * addRow throws.
         */
        static Object[][] rows;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining overrides report no type and change no rows.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void testPicListsTheAlbumsAndOpensOneInTheGrid() throws Exception {
        // The Download row names a file that does not exist, yet two albums are listed. "Camera
        // (2)" counts rows 1 and 3, and the second grid item is row 3's file, so album pictures
        // keep row order.
        Media.rows = new Object[][] {{1, picture("c1", 30, 30), "cam", "Camera"}, {2, "/gone.png", "dl", "Download"},
                {3, picture("c2", 30, 30), "cam", "Camera"}};
        Robolectric.buildContentProvider(Media.class).create("media");
        TestPicActivity activity = Robolectric.buildActivity(TestPicActivity.class).setup().get();
        GridView albums = activity.findViewById(R.id.gridview);
        assertEquals(2, albums.getAdapter().getCount());
        assertEquals("Camera (2)", ((TextView) albums.getAdapter().getView(0, null, albums)).getText());
        // Set as a static once the album list is built.
        assertNotNull(TestPicActivity.placeholderBitmap);

        albums.performItemClick(null, 0, 0);
        Intent grid = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), grid.getComponent().getClassName());
        ArrayList<ImageItem> items = (ArrayList<ImageItem>) grid.getSerializableExtra("imagelist");
        assertEquals(Media.rows[2][1], items.get(1).imagePath);
    }
}
