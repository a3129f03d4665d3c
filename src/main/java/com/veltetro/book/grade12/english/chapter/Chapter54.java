/*
 * Shows one chapter as a scrolling list of page images, each item a SubjectData made from an image
 * URL and a label, with native ads mixed into the list. onCreate sets the layout and checks the
 * network with isConnected, showing the buildDialog prompt when offline; tapping Ok there finishes
 * the activity. It then builds eight items, stores their ItemsAdapter in a field and starts Mobile
 * Ads initialization. Once that completes, adsload wraps the stored adapter in an
 * AdmobNativeAdAdapter and attaches it, so nothing is listed before the SDK reports back.
 */
package com.veltetro.book.grade12.english.chapter;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.veltetro.book.grade12.english.R;
import com.veltetro.book.grade12.english.ad_recyvlerview.AdmobNativeAdAdapter;

import java.util.ArrayList;
import java.util.Map;

public class Chapter54 extends AppCompatActivity {
    /**
     * Set in onCreate and read by adsload from the ads callback, so it must be assigned before
     * initialization completes.
     */
    private RecyclerView mRecyclerView;
    /**
     * Kept as a field because adsload, run later from the callback, wraps this same adapter.
     */
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The dialog does not stop onCreate; the list is built either way, and only the Ok tap
        // closes the activity.
        if (!isConnected(Chapter54.this)) buildDialog(Chapter54.this).show();
        else {
        setContentView(R.layout.chapter_main);
        }
        // Eight items in display order: two page images, then six entries that share one URL and
        // the label blank.
        ArrayList<SubjectData> lessons = new ArrayList<>();
        lessons.add(new SubjectData("https://1.bp.blogspot.com/-hJ52jdwMiFM/Xft_fjsKGDI/AAAAAAAAHvA/YyopNI1cJQoUGuMxBBrWx5TMYzJAQHNzACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_85.jpg", "85Bcm"));
        lessons.add(new SubjectData("https://1.bp.blogspot.com/-R4Sfd1vDI74/Xft_frrROOI/AAAAAAAAHu8/yqI5szgrmsQAOn00A0YlG0td5Y_LR4vBQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_86.jpg", "86Bcm"));
        lessons.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        lessons.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        lessons.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        lessons.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        lessons.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        lessons.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mRecyclerView = findViewById(R.id.recycler_view);
        // Not attached here; it reaches the RecyclerView only inside the ad wrapper built by
        // adsload.
        itemsAdapter = new ItemsAdapter(Chapter54.this, lessons);
        // When initialization completes, the callback logs each adapter's name, description and
        // latency under MyApp, then calls adsload.
        MobileAds.initialize(Chapter54.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // Start loading ads here...
                adsload();
            }
        });

    }

    /**
     * Wraps itemsAdapter using the native ad unit ID from string resources, the "medium" layout
     * name and adItemInterval(2); AdmobNativeAdAdapter decides where the ads go.
     */
    private void adsload() {
        MobileAds.initialize(Chapter54.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter
                .Builder
                .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

// Set the AdmobNativeAdAdapter instance to your RecyclerView
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // The default LinearLayoutManager gives a single vertical column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * True only when an active network is connected or connecting and the Wi-Fi or mobile network
     * is too. No active network, or an active network of another type with Wi-Fi and mobile both
     * down, gives false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else return false;
    }
    /**
     * Returns an unshown builder. Ok calls finish() on this activity rather than on c, so
     * dismissing the dialog closes the chapter.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        return builder;
    }
}
