/*
 * Shows one chapter as a scrolling list of page images, each item a SubjectData made from an image
 * URL and a label, with native ads mixed into the list. onCreate sets the layout and checks
 * connectivity with isConnected; when that fails it shows the dialog from buildDialog, whose Ok
 * button closes the activity. It then builds the item list, keeps its ItemsAdapter in a field and
 * starts Mobile Ads initialization. Only when initialization completes does adsload wrap that
 * adapter in an AdmobNativeAdAdapter and attach it to the RecyclerView, so the list shows nothing
 * until the SDK reports back.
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

public class Chapter52 extends AppCompatActivity {
    /**
     * Assigned in onCreate and read later by adsload from the ads callback, so it must be set
     * before initialization completes.
     */
    private RecyclerView mRecyclerView;
    /**
     * Kept as a field, not a local, because adsload wraps this same adapter once the ads SDK is
     * ready.
     */
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The dialog does not block, so onCreate goes on building the list even when offline; only
        // the user's Ok tap ends the activity.
        if(!isConnected(Chapter52.this)) buildDialog(Chapter52.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Items are shown in insertion order: two page images, then six entries that share one URL
        // and the label blank.
        ArrayList<SubjectData> lessons = new ArrayList<>();
        lessons.add(new SubjectData("https://1.bp.blogspot.com/-Al-Tg6BTOio/Xft_dIAYohI/AAAAAAAAHuw/ymW_Nj-OAmol5GqO9YOYU55P-QratliagCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_83.jpg", "83Bcm"));
        lessons.add(new SubjectData("https://1.bp.blogspot.com/-viIbFVfEpSk/Xft_fGJFUZI/AAAAAAAAHu0/7E4pNdduEp0UDJpkCJt288lSdU6F7LRsgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_84.jpg", "84Bcm"));
        lessons.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        lessons.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        lessons.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        lessons.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        lessons.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        lessons.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mRecyclerView = findViewById(R.id.recycler_view);
        // Created now but not attached here; the RecyclerView gets it only through the ad wrapper
        // in adsload.
        itemsAdapter = new ItemsAdapter(Chapter52.this, lessons);
        // The callback logs each mediation adapter's name, description and latency under the tag
        // MyApp, then calls adsload.
        MobileAds.initialize(Chapter52.this, new OnInitializationCompleteListener() {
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
     * Wraps itemsAdapter with the native ad unit ID from string resources, the "medium" layout
     * name and adItemInterval(2); where the ads land is decided inside AdmobNativeAdAdapter.
     */
    private void adsload() {
        MobileAds.initialize(Chapter52.this, new OnInitializationCompleteListener() {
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
        // LinearLayoutManager's defaults give a single vertical column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * Returns true only if an active network exists and is connected or connecting, and Wi-Fi or
     * mobile also reports connected or connecting. For example, no active network gives false, and
     * an active network of another type with neither Wi-Fi nor mobile up also gives false.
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
     * Returns the builder without showing it; the caller calls show(). The Ok button calls
     * finish() on this activity, not on c, so dismissing it closes the chapter screen.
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
