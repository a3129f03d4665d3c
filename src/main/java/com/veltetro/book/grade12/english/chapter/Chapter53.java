/*
 * Shows one chapter as a scrolling list of page images, each item a SubjectData made from an image
 * URL and a label, with native ads mixed into the list. onCreate sets the layout, then tests
 * connectivity with isConnected and, when offline, shows the dialog from buildDialog, whose Ok
 * button finishes the activity. It then builds twelve items, keeps their ItemsAdapter in a field
 * and starts Mobile Ads initialization. Control returns to the class through the initialization
 * callback, which calls adsload to wrap that adapter in an AdmobNativeAdAdapter and attach it, so
 * the RecyclerView has no adapter or layout manager until then.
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

public class Chapter53 extends AppCompatActivity {
    /**
     * Found in onCreate and used by adsload inside the ads callback, so it has to be assigned
     * before initialization finishes.
     */
    private RecyclerView mRecyclerView;
    /**
     * A field so that adsload, running later from the callback, can wrap the same adapter that
     * onCreate built.
     */
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // show() returns at once, so the rest of onCreate still runs while offline; the activity
        // closes only when the user taps Ok.
        if(!isConnected(Chapter53.this)) buildDialog(Chapter53.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Twelve items in display order: six page images, then six entries that share one URL and
        // the label blank.
        ArrayList<SubjectData> lessons = new ArrayList<>();
        lessons.add(new SubjectData("https://1.bp.blogspot.com/-hJ52jdwMiFM/Xft_fjsKGDI/AAAAAAAAHvA/YyopNI1cJQoUGuMxBBrWx5TMYzJAQHNzACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_85.jpg", "85Bcm"));
        lessons.add(new SubjectData("https://1.bp.blogspot.com/-R4Sfd1vDI74/Xft_frrROOI/AAAAAAAAHu8/yqI5szgrmsQAOn00A0YlG0td5Y_LR4vBQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_86.jpg", "86Bcm"));
        lessons.add(new SubjectData("https://1.bp.blogspot.com/-7h_K02JvWdo/Xft_g-jq9_I/AAAAAAAAHvI/UQ2AHOGDFM0eI1Wb8CgoCSi8x1QKbdQZwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_87.jpg", "87Bcm"));
        lessons.add(new SubjectData("https://1.bp.blogspot.com/-w7_USi7GCA4/Xft_h3FOLpI/AAAAAAAAHvM/qd2rtt_GTBI9yuYJ6rhkPcHexa2Kbg3UwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_88.jpg", "88Bcm"));
        lessons.add(new SubjectData("https://1.bp.blogspot.com/-2ctZziGn4Wo/Xft_igdZH_I/AAAAAAAAHvQ/G5mBUMSFfewgwcwPCqWnwFMo-JL_ppZ0wCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_89.jpg", "89Bcm"));
        lessons.add(new SubjectData("https://1.bp.blogspot.com/-XwUw4Ip_Gbg/Xft_jvN2aCI/AAAAAAAAHvY/xmpJy9y606c4BWC0rcOGyARgFf3zQr5LQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_90.jpg", "90Bcm"));
        lessons.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        lessons.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        lessons.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        lessons.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        lessons.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        lessons.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mRecyclerView = findViewById(R.id.recycler_view);
        // Not attached directly; the RecyclerView only ever receives it wrapped by
        // AdmobNativeAdAdapter in adsload.
        itemsAdapter = new ItemsAdapter(Chapter53.this, lessons);
        // Completion callback: it writes one MyApp debug line per mediation adapter with its
        // description and latency, then calls adsload.
        MobileAds.initialize(Chapter53.this, new OnInitializationCompleteListener() {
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
     * Builds the ad wrapper from the native ad unit ID string resource, the stored itemsAdapter,
     * the "medium" layout name and adItemInterval(2); the actual ad positions are chosen inside
     * AdmobNativeAdAdapter.
     */
    private void adsload() {
        MobileAds.initialize(Chapter53.this, new OnInitializationCompleteListener() {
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
        // A default LinearLayoutManager lays the items out in one vertical column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * Needs two conditions to return true: the active network is connected or connecting, and the
     * Wi-Fi or mobile network is connected or connecting. A missing active network returns false
     * at once. An active network of another type, with Wi-Fi and mobile both down, also returns
     * false.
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
     * Only configures the dialog; onCreate shows it. The message comes from R.string.text. Ok
     * calls this activity's finish() whatever Context is passed as c, so dismissing the dialog
     * ends the screen.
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
