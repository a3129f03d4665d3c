/*
 * Shows one chapter as a vertical list of page images, each a SubjectData pairing an image URL
 * with a label, with native ads mixed in by a wrapping adapter. onCreate loads the layout, warns
 * when neither mobile nor Wi-Fi is up, builds the rows and their adapter, then starts the Mobile
 * Ads SDK. Only the SDK's completion callback calls adsload, which wraps and attaches the adapter,
 * so the list stays empty until initialization finishes.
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

public class Chapter11 extends AppCompatActivity {
    /**
     * Found in onCreate but given its adapter and layout manager only later, in adsload.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the chapter's own rows; it is created before ads start, so it is already set when
     * adsload wraps it.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // Offline, the dialog is shown but setup still runs, so the list is built behind it until
        // Ok closes the activity.
        if (!isConnected(Chapter11.this)) {

            buildDialog(Chapter11.this).show();

        } else {
            setContentView(R.layout.chapter_main);

        }

        // Data for the RecyclerView items
        ArrayList<SubjectData> simpleItemList = new ArrayList<>();
        // Two page images come first; the six "blank" entries after them share one image URL,
        // giving eight rows in all.
        simpleItemList.add(new SubjectData("https://1.bp.blogspot.com/-jk3MCzwmClM/Xft-cMVSI4I/AAAAAAAAHqI/1M90WJnfIm4HVAbGnnmcwKz10BREC_BVQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_21.jpg", "21Bcm"));
        simpleItemList.add(new SubjectData("https://1.bp.blogspot.com/-USRDlZbiyjs/Xft-cbfLv-I/AAAAAAAAHqM/5Xge8XjYLowIaR1fqwGKM7UhzOiqmtNfACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_22.jpg", "22Bcm"));
        simpleItemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        simpleItemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        simpleItemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        simpleItemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        simpleItemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        simpleItemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        mRecyclerView = findViewById(R.id.recycler_view);


        // Must be assigned before MobileAds.initialize, because the completion callback reads this
        // field through adsload.
        itemsAdapter = new ItemsAdapter(this, simpleItemList);


        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Writes one debug line per adapter the SDK reports, with its description and
                // latency, under the tag "MyApp".
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();

                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);

                    // Format and print the log.

                    Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // Attaching the list here rather than directly in onCreate ties it to the SDK
                // reporting that it is ready.
                adsload();
            }
        });


    }

    /**
     * Wraps itemsAdapter using the native ad unit ID from string resources, the "medium" style and
     * an ad interval of 2.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // Add the adapter to the recycler view
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // With only a Context, LinearLayoutManager lays the rows out vertically.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * True only when an active network is connected or connecting and the mobile or Wi-Fi entry
     * itself is too; no active network gives false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            android.net.NetworkInfo Mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            android.net.NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if ((Mobile != null && Mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else
            return false;
    }

    /**
     * Returns the builder unshown for the caller to show(); the message comes from R.string.text
     * and Ok calls finish() on this activity.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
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
