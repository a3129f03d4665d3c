/*
 * Checks how AdmobNativeAdAdapter arranges rows with an interval of 2 over nine pages. No picture
 * is loaded, because the wrapped ItemsAdapter only records which positions it is asked to bind.
 */
package com.veltetro.book.grade12.english.ad_recyvlerview;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.veltetro.book.grade12.english.chapter.ItemsAdapter;
import com.veltetro.book.grade12.english.chapter.SubjectData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdmobNativeAdAdapterTest {

    @Test
    public void anAdRowFollowsEveryTwoPagesWhichKeepTheirOrder() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<SubjectData> nine = new ArrayList<>();
        for (int page = 0; page < 9; page++) nine.add(new SubjectData("file:///" + page + ".jpg", page + "Bcm"));
        final List<Integer> bound = new ArrayList<>();
        // This override records each page position passed through, so no picture is fetched and
        // the binding order can be compared afterwards.
        ItemsAdapter pages = new ItemsAdapter(context, nine) {
            @Override
            public void onBindViewHolder(CardViewHolder holder, int position) {
                bound.add(position);
            }
        };
        AdmobNativeAdAdapter adapter = AdmobNativeAdAdapter.Builder.with("unit", pages, "medium").adItemInterval(2).build();

        // Nine pages with one ad per two pages: ads after pages 2, 4, 6 and 8 give 9 + 4 = 13
        // rows.
        assertEquals(13, adapter.getItemCount());
        FrameLayout parent = new FrameLayout(context);
        List<Integer> ads = new ArrayList<>();
        for (int row = 0; row < adapter.getItemCount(); row++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(row));
            adapter.bindViewHolder(holder, row);
            if (!(holder instanceof ItemsAdapter.CardViewHolder)) ads.add(row);
        }
        // Every third row is an ad: row r holds an ad when r + 1 is a multiple of 3, which gives
        // rows 2, 5, 8 and 11. The other rows pass page positions 0 to 8 through in order.
        assertEquals(Arrays.asList(2, 5, 8, 11), ads);
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8), bound);
    }
}
