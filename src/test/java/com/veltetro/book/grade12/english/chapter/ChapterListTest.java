/*
 * Drives ChapterList under Robolectric and checks its rows, the highlight on the first row, and
 * where a click on each row leads. setUp installs Picasso's refusing downloader before each
 * activity is built. The lesson test launches each of the 81 lesson screens in turn. For each one
 * it waits on the main looper until the RecyclerView gets the ad-wrapping adapter, then tears the
 * screen down.
 */
package com.veltetro.book.grade12.english.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.veltetro.book.grade12.english.R;
import com.veltetro.book.grade12.english.ad_recyvlerview.AdmobNativeAdAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChapterListTest {
    private ChapterList activity;
    private ListView list;

    @Before
    public void setUp() {
        Host.setUpPicasso();
        activity = Robolectric.buildActivity(ChapterList.class).setup().get();
        list = activity.findViewById(R.id.list);
    }

    private static int background(View row) {
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    private Intent click(int position) {
        // Builds a fresh view for the row, clicks it, then reads the intent that the shadow
        // activity recorded. The result is null if no activity was started.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsTheTitlesWithTheFirstRowHighlighted() {
        ListAdapter rows = list.getAdapter();
        // 82 rows: the promotional row at position 0, then 81 lesson rows.
        assertEquals(82, rows.getCount());

        View first = rows.getView(0, null, list);
        assertEquals("សៀវភៅគ្រប់ថ្នាក់ក្នុងកម្មវិធីតែមួយ 😍😍😍", ((TextView) first.findViewById(R.id.title_text)).getText().toString());
        assertEquals(Color.parseColor("#00BFFF"), background(first));

        // a row recycled from row 0 loses the highlight
        View about = rows.getView(1, first, list);
        assertEquals("About", ((TextView) about.findViewById(R.id.title_text)).getText().toString());
        assertEquals(activity.getColor(R.color.background), background(about));
        // Titles are compared together with their leading spaces, so the row text must match
        // exactly.
        assertEquals("        Conclusion", rows.getItem(81));
    }

    @Test
    public void firstRowHandsThePromotionalPageToTheBrowser() {
        Intent intent = click(0);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://www.readinghub.example/2021/07/blog-post_9.html"), intent.getData());
    }

    @Test
    public void everyOtherRowOpensItsLessonScreenWhichAttachesItsPages() throws Exception {
        for (int row = 1; row <= 81; row++) {
            Intent intent = click(row);
            // Row r opens Chapter(r - 1), so row 1 opens Chapter0 and row 81 opens Chapter80. The
            // next assertion requires the manifest to resolve that class to exactly one activity.
            assertEquals(ChapterList.class.getPackage().getName() + ".Chapter" + (row - 1), intent.getComponent().getClassName());
            assertTrue(intent.getComponent().getClassName(), activity.getPackageManager().queryIntentActivities(intent, 0).size() == 1);

            ActivityController<? extends Activity> lesson = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            // Steps through create, start and resume one by one, so the same controller can
            // destroy the screen at the end of each pass.
            RecyclerView pages = lesson.create().start().resume().get().findViewById(R.id.recycler_view);
            // The adapter is attached only after the ads SDK's initialization callback, which is
            // why the test waits here.
            Host.idleUntil(() -> pages.getAdapter() != null);
            assertTrue(pages.getAdapter() instanceof AdmobNativeAdAdapter);
            assertTrue(pages.getAdapter().getItemCount() > 0);
            // Each screen is destroyed before the next one starts, so 81 lessons are never alive
            // at the same time.
            lesson.pause().stop().destroy();
        }
    }

    @Test
    public void bannerIsLoadedOnceTheAdsSdkHasStarted() throws Exception {
        AdView banner = activity.findViewById(R.id.adView);
        // Waits up to 100 rounds of main-looper idling for the banner's text to read Ad.
        Host.idleUntil(() -> "Ad".contentEquals(banner.getText()));
    }
}
