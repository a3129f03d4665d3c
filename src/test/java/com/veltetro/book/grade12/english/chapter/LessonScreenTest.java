/*
 * Exercises the lesson screens and the list's network and dialog helpers under Robolectric, using
 * a shadowed ConnectivityManager. connect sets the active network and the Wi-Fi and mobile entries
 * that isConnected reads. The tests cover the offline dialog and its closing Ok button, the
 * ad-wrapped page list when online, and the isConnected truth table for both ChapterList and a
 * lesson. They also check the exact page names that several screens list. Tests that need the page
 * adapter wait through pages(), because the adapter is attached only after the ads SDK's callback.
 */
package com.veltetro.book.grade12.english.chapter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltetro.book.grade12.english.R;
import com.veltetro.book.grade12.english.ad_recyvlerview.AdmobNativeAdAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class LessonScreenTest {
    /**
     * Shadow of the application's ConnectivityManager. Both the lesson and the list read their
     * network state from it.
     */
    private ShadowConnectivityManager network;

    @Before
    public void setUp() {
        Host.setUpPicasso();
        network = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    private static NetworkInfo info(int type, boolean connected) {
        // Builds a network entry whose detailed state and state are both CONNECTED or both
        // DISCONNECTED, so isConnectedOrConnecting follows the connected flag.
        return ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    /**
     * Passing null for active simulates no active network. The Wi-Fi and mobile entries are set
     * independently of it.
     */
    private void connect(NetworkInfo active, boolean wifi, boolean mobile) {
        network.setActiveNetworkInfo(active);
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, wifi));
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, mobile));
    }

    private static RecyclerView pages(Activity lesson) throws InterruptedException {
        RecyclerView pages = lesson.findViewById(R.id.recycler_view);
        // Polls until adsload has attached the adapter, failing after 100 rounds.
        Host.idleUntil(() -> pages.getAdapter() != null);
        return pages;
    }

    @Test
    public void offlineTheLessonAsksForTheInternetAndOkClosesIt() throws Exception {
        // No active network, with Wi-Fi and mobile both down, so onCreate must show the dialog.
        connect(null, false, false);
        Chapter3 lesson = Robolectric.buildActivity(Chapter3.class).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(lesson.getString(R.string.text),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The dialog alone must not close the screen; only the button click below does.
        assertFalse(lesson.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the click's posted work so that finish() takes effect before the check.
        shadowOf(getMainLooper()).idle();
        assertTrue(lesson.isFinishing());
    }

    @Test
    public void onlineTheLessonShowsNoDialogAndAttachesItsPagesWithAds() throws Exception {
        // Uses the connectivity shadow's default state. The assertNull below requires isConnected
        // to accept that state.
        RecyclerView pages = pages(Robolectric.buildActivity(Chapter3.class).setup().get());

        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(pages.getAdapter() instanceof AdmobNativeAdAdapter);
        assertTrue(pages.getLayoutManager() instanceof LinearLayoutManager);
        // 9 pages and an ad after every 2
        assertEquals(13, pages.getAdapter().getItemCount());
    }

    @Test
    public void isConnectedNeedsAnActiveNetworkAndWifiOrMobile() {
        // The activities are built but not created; isConnected needs only the Context it is
        // given.
        ChapterList list = Robolectric.buildActivity(ChapterList.class).get();
        Chapter3 lesson = Robolectric.buildActivity(Chapter3.class).get();
        List<Predicate<Context>> checks = Arrays.asList(list::isConnected, lesson::isConnected);
        for (Predicate<Context> isConnected : checks) {
            // Case 1: Wi-Fi and mobile are marked up but there is no active network, so the result
            // is false.
            connect(null, true, true);
            assertFalse(isConnected.test(lesson));
            // Case 2: an active Ethernet link with Wi-Fi and mobile down gives false.
            connect(info(ConnectivityManager.TYPE_ETHERNET, true), false, false);
            assertFalse(isConnected.test(lesson));
            // Cases 3 and 4: an active Wi-Fi or mobile network with its own entry up gives true.
            connect(info(ConnectivityManager.TYPE_WIFI, true), true, false);
            assertTrue(isConnected.test(lesson));
            connect(info(ConnectivityManager.TYPE_MOBILE, true), false, true);
            assertTrue(isConnected.test(lesson));
        }
    }

    @Test
    public void theListsOfflineDialogClosesTheList() {
        ChapterList list = Robolectric.buildActivity(ChapterList.class).setup().get();
        // Shows the list's dialog directly, because the default connectivity state means onCreate
        // does not show it.
        AlertDialog dialog = list.buildDialog(list).show();
        assertEquals(list.getString(R.string.text),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(list.isFinishing());
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void theLessonShowsItsPagesWithAnAdRowAfterEveryTwo() throws Exception {
        File data = RuntimeEnvironment.getApplication().getDir("data", Context.MODE_PRIVATE);
        // The test downloader refuses every web address, so only these cached copies can be shown
        // for Chapter4's first two pages, named 11Bcm and 12Bcm and 11 and 12 pixels wide.
        ItemsAdapterTest.picture(new File(data, "11Bcm.jpg"), 11, Bitmap.CompressFormat.JPEG);
        ItemsAdapterTest.picture(new File(data, "12Bcm.jpg"), 12, Bitmap.CompressFormat.JPEG);
        RecyclerView pages = pages(Robolectric.buildActivity(Chapter4.class).setup().get());

        Host.idleUntil(() -> pages.findViewHolderForAdapterPosition(2) != null);
        ImageView first = ((ItemsAdapter.CardViewHolder) pages.findViewHolderForAdapterPosition(0)).imageIV;
        ImageView second = ((ItemsAdapter.CardViewHolder) pages.findViewHolderForAdapterPosition(1)).imageIV;
        TextView ad = pages.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ad_headline);
        // Waits for both pictures, identified by width, and for the ad row's headline to begin
        // with Test ad.
        Host.idleUntil(() -> ItemsAdapterTest.shownWidth(first) == 11 && ItemsAdapterTest.shownWidth(second) == 12
                && ad.getText().toString().startsWith("Test ad"));
    }

    private static List<String> pageNames(Class<? extends Activity> screen) throws InterruptedException {
        Activity lesson = Robolectric.buildActivity(screen).setup().get();
        pages(lesson);
        List<String> names = new ArrayList<>();
        // Reads the private field by its name itemsAdapter, so renaming that field in a lesson
        // screen breaks this helper.
        ItemsAdapter items = ReflectionHelpers.getField(lesson, "itemsAdapter");
        for (SubjectData page : items.arrayList) names.add(page.SubjectName);
        return names;
    }

    private static List<String> pagesThenBlanks(int first, int last) {
        List<String> names = new ArrayList<>();
        // Builds the expected names: for example, 35 to 36 gives 35Bcm and 36Bcm followed by six
        // blanks.
        for (int page = first; page <= last; page++) names.add(page + "Bcm");
        names.addAll(Arrays.asList("blank", "blank", "blank", "blank", "blank", "blank"));
        return names;
    }

    @Test
    public void theAddedScreensListTheirUnitsPages() throws Exception {
        // A first page greater than the last, as in 1 to 0, adds no pages, so Chapter0 and
        // Chapter2 are expected to list only the six blanks.
        assertEquals(pagesThenBlanks(1, 0), pageNames(Chapter0.class));
        assertEquals(pagesThenBlanks(8, 12), pageNames(Chapter1.class));
        assertEquals(pagesThenBlanks(1, 0), pageNames(Chapter2.class));
        assertEquals(pagesThenBlanks(19, 20), pageNames(Chapter10.class));
        assertEquals(pagesThenBlanks(35, 36), pageNames(Chapter20.class));
        assertEquals(pagesThenBlanks(37, 42), pageNames(Chapter21.class));
    }
}
