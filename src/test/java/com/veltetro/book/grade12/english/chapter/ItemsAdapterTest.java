/*
 * Checks how ItemsAdapter loads a page picture into a row. A readable page is shown and written
 * over its cached copy as a JPEG, and the file is closed afterwards. A reused row never shows the
 * previous page's picture, and a page that cannot be loaded falls back to the cached copy. The
 * pictures are small red bitmaps in local files, so Picasso reads them without the network, and
 * their widths tell them apart.
 */
package com.veltetro.book.grade12.english.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ItemsAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Host.setUpPicasso();
    }

    /**
     * Writes a solid red bitmap, width by 5 pixels, in the given format at quality 100. The width
     * is the marker that shownWidth reads back later.
     */
    static File picture(File file, int width, Bitmap.CompressFormat format) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, 5, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        }
        return file;
    }

    static int shownWidth(ImageView view) {
        Drawable shown = view.getDrawable();
        // Returns 0 when the view shows no bitmap drawable.
        return shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap().getWidth() : 0;
    }

    /** Whether this process still holds the file open (Linux lists its descriptors in /proc). */
    static boolean heldOpen(File file) throws IOException {
        Path wanted = file.getCanonicalFile().toPath();
        try (DirectoryStream<Path> descriptors = Files.newDirectoryStream(Paths.get("/proc/self/fd"))) {
            for (Path descriptor : descriptors) {
                try {
                    // Each entry in /proc/self/fd is a symbolic link to the path that descriptor
                    // has open.
                    if (Files.readSymbolicLink(descriptor).equals(wanted)) return true;
                } catch (IOException closedMeanwhile) {
                    // the listing's own descriptor, or one closed since
                }
            }
        }
        return false;
    }

    private ImageView bind(SubjectData page) {
        ItemsAdapter adapter = new ItemsAdapter(context, new ArrayList<>(Collections.singletonList(page)));
        // Builds and binds a single row outside any RecyclerView, which lets the test reach the
        // holder's image view directly.
        ItemsAdapter.CardViewHolder holder = adapter.createViewHolder(new FrameLayout(context), 0);
        adapter.bindViewHolder(holder, 0);
        return holder.imageIV;
    }

    @Test
    public void showsTheLoadedPageAndSavesItOverTheCachedCopyAsJpeg() throws Exception {
        File source = picture(new File(context.getCacheDir(), "page.png"), 7, Bitmap.CompressFormat.PNG);
        // The place where the adapter is expected to keep its copy: the data directory, under the
        // page name plus .jpg.
        File cached = new File(context.getDir("data", Context.MODE_PRIVATE), "7Bcm.jpg");

        ImageView view = bind(new SubjectData(Uri.fromFile(source).toString(), "7Bcm"));
        // Waits until the 7-pixel-wide picture is shown and a non-empty copy exists.
        Host.idleUntil(() -> shownWidth(view) == 7 && cached.length() > 0);

        try (FileInputStream in = new FileInputStream(cached)) {
            // The bytes 0xFF 0xD8 are the JPEG start-of-image marker, so the PNG source must have
            // been re-encoded rather than copied.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        // The output stream used for the copy must be closed once it has been written.
        assertFalse(heldOpen(cached));
    }

    @Test
    public void aReusedRowTakesNoPictureFromItsEarlierPage() throws Exception {
        SubjectData earlier = new SubjectData(Uri.fromFile(
                picture(new File(context.getCacheDir(), "earlier.png"), 11, Bitmap.CompressFormat.PNG)).toString(), "11Bcm");
        ItemsAdapter adapter = new ItemsAdapter(context, new ArrayList<>(Arrays.asList(
                earlier, new SubjectData("https://pages.example/12.jpg", "12Bcm"))));
        ItemsAdapter.CardViewHolder reused = adapter.createViewHolder(new FrameLayout(context), 0);
        adapter.bindViewHolder(reused, 0);
        // Rebinds the same holder to the second page, whose https address the test downloader
        // refuses, while the first page's load may still be pending.
        adapter.bindViewHolder(reused, 1);

        // Loading the earlier page in a separate row gives time for any stale result to arrive.
        // Once width 11 shows there, the reused row must still show no bitmap.
        ImageView other = bind(earlier);
        Host.idleUntil(() -> shownWidth(other) == 11);
        assertEquals(0, shownWidth(reused.imageIV));
    }

    @Test
    public void showsTheCachedCopyWhenThePageCannotBeLoaded() throws Exception {
        // Only the cached copy exists: 9 pixels wide, stored under the name 9Bcm.
        picture(new File(context.getDir("data", Context.MODE_PRIVATE), "9Bcm.jpg"), 9, Bitmap.CompressFormat.JPEG);

        // The source file is never created, so loading fails and the 9-pixel-wide cached copy is
        // expected instead.
        ImageView view = bind(new SubjectData(Uri.fromFile(new File(context.getCacheDir(), "missing.png")).toString(), "9Bcm"));
        Host.idleUntil(() -> shownWidth(view) == 9);
    }
}
