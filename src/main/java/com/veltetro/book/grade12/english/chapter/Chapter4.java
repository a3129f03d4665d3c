/*
 * Shows one chapter's pages as a vertical scrolling list, with native ads mixed in after the
 * Mobile Ads SDK finishes initializing. onCreate checks connectivity, fills a fixed list of eight
 * image entries and wraps it in ItemsAdapter. The SDK's completion callback calls adsload, which
 * wraps that adapter in an AdmobNativeAdAdapter and sets it on the RecyclerView with a linear
 * layout manager. The fields are assigned before initialization begins, so the callback can use
 * them. Without a connection a dialog is shown whose OK button closes the screen.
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

public class Chapter4 extends AppCompatActivity {

    /**
     * Set in onCreate and used afterwards by adsload when the SDK callback fires.
     */
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The offline dialog does not stop onCreate; the list and ads are still set up, and the
        // activity ends only when OK is tapped.
        if(!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Holds two chapter pages (11Bcm and 12Bcm) followed by six entries sharing one blank
        // image, eight in total; each entry pairs an image URL with a label.
        ArrayList<SubjectData> items= new ArrayList<>() ;
        items.add(new SubjectData("https://1.bp.blogspot.com/-wF5v5PNdyec/Xft98DaepsI/AAAAAAAAHn8/Kl40AagJ0H0xFZDR76bgpCfLT9pZO4q1gCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_11.jpg","11Bcm"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-Ilh3vfZoC8Q/Xft-JYBg62I/AAAAAAAAHoo/7T2OZTR728IAfiIxVspi35SEIkQnJU5UwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_12.jpg","12Bcm"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        // Nothing is attached to the view yet; the adapter and layout manager come from adsload,
        // so the list stays empty until initialization completes.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter4.this, items);

        // On completion, every mediation adapter's name, description and latency is logged under
        // MyApp before adsload attaches the list.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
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
     * Called from the initialization callback, so it relies on mRecyclerView and itemsAdapter
     * already being set. The page adapter is wrapped with the ad unit ID from
     * R.string.Native_Advanced_ID, the "medium" style and an item interval of 2, which
     * AdmobNativeAdAdapter interprets.
     */
    private void adsload(){
        // Initialize is called again here with an empty listener; the wrapper below is created
        // immediately rather than in that listener.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder
                .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // Add the Mobile Ads adapter to the recycler view.
        mRecyclerView.setAdapter(admobNativeAdAdapter);

        // Vertical RecyclerView LayoutManager is used in this example.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * True only when there is an active network that is connected or connecting and either the
     * Wi-Fi or the mobile network also reports connected or connecting. An active network with
     * Wi-Fi and mobile both null or down yields false. A null result for one type counts as that
     * type not connected.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifiInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobNetInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobNetInfo != null && mobNetInfo.isConnectedOrConnecting()) || (wifiInfo != null && wifiInfo.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }

    /**
     * Returns an unshown builder with a fixed title, the message from R.string.text and an OK
     * button that finishes this activity; the caller must call show.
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
