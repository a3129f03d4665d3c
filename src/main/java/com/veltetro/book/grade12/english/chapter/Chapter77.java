/*
 * Builds one chapter screen: a scrolling list of page images with native ad cells mixed in once
 * the ads SDK is ready. onCreate sets the layout and checks connectivity through isConnected. When
 * offline it shows the dialog from buildDialog, yet still builds the page list and starts ads
 * setup. The RecyclerView and content adapter sit in fields so that adsload, run from the SDK
 * initialization callback, can wrap the adapter and attach it. Until that callback fires the list
 * has no adapter or layout manager, so it shows nothing.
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

public class Chapter77 extends AppCompatActivity{
    /**
     * List showing the chapter pages.
     */
    private RecyclerView mRecyclerView;
    /**
     * Content adapter for the chapter pages.
     */
    private ItemsAdapter itemsAdapter;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chapter_main);

        // The offline branch only shows a dialog and does not return, so the list and ads setup
        // below still run behind it.
        if(!isConnected(Chapter77.this)){
            // Pressing the dialog's Ok button calls finish on this activity.
            buildDialog(Chapter77.this).show();
        }else {
            setContentView(R.layout.chapter_main);
        }
        // Create some content.
        final ArrayList<SubjectData> contentItems = new ArrayList<SubjectData>();
        // Twelve entries in all: six page images, each a URL with a short label, then six entries
        // sharing one blank image URL labelled "blank".
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-B2nokjBss6A/Xft-Qyrn-vI/AAAAAAAAHpA/5lvVF1ieS_0k085MoJWqi-BPkkM4sBTuACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_123.jpg","123Bcm"));
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-hL46iLjmpXY/Xft-RXnRAYI/AAAAAAAAHpE/rqntzVsA1gcY9qZ2aTANkQqRkoOjkyMNwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_124.jpg","124Bcm"));
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-ehrVJamqNMY/Xft-RglO5RI/AAAAAAAAHpI/SUTU5HmjqZs4B9gpsYtNmx6RWckXRPsHACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_125.jpg","125Bcm"));
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-Qg3cbIfZNIM/Xft-SeaQrXI/AAAAAAAAHpU/MAg-3YRj71kDCsqRTHajsU1NMSR0aEi4wCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_126.jpg","126Bcm"));
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-3rd8RW_8Li8/Xft-TWKbGRI/AAAAAAAAHpc/tll1TQBUmOcIITsKTpc-xMLCdeAfiEDxACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_127.jpg","127Bcm"));
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-4k45V91Vfmg/Xft-T4H_QnI/AAAAAAAAHpg/qDTHRXHwJDYEUZ-fv_NVfXeO7ttI_yVYwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_128.jpg","128Bcm"));
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        // This lookup must follow setContentView, since it finds recycler_view in the chapter_main
        // layout; adsload reads the field later.
        mRecyclerView = findViewById(R.id.recycler_view);
        // The adapter is kept in a field because adsload, called later from a callback, wraps it
        // instead of setting it on the list directly.
        itemsAdapter = new ItemsAdapter(this, contentItems);
        // Initialization completes asynchronously; the callback logs each adapter's state and then
        // calls adsload, so the list is attached only from this point on.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Writes one debug line per map entry under the tag "MyApp"; an empty map logs
                // nothing and still reaches adsload.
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
     * Wraps itemsAdapter in the native ad adapter and gives the wrapper to the RecyclerView with a
     * vertical linear layout; both fields must already be set by onCreate.
     */
    private void adsload() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The empty callback means nothing here waits for this call; the wrapping below runs
            // at once.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // An adapter that wraps around the existing list adapter and adds ad
        // cells to it. The ad cells are inserted at a regular interval to the wrapped
        // adapter.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();
        // The list is given the wrapper, not itemsAdapter, so page items reach it only through the
        // ad adapter.
        mRecyclerView.setAdapter(admobNativeAdAdapter);

        // Add layout manager to the recyclerview
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * Returns true only when an active network is connected or connecting and, in addition, the
     * Wi-Fi or mobile network reports the same. For example, an active network with both of those
     * entries null or down yields false.
     */
    public boolean isConnected(Context context){
        ConnectivityManager connec = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
        if(activeNetwork != null && activeNetwork.isConnectedOrConnecting()){
            // getNetworkInfo returns null for a type the device does not support, hence the null
            // checks before each isConnectedOrConnecting call.
            NetworkInfo wifi = connec.getNetworkInfo(connec.TYPE_WIFI);
            NetworkInfo mobile = connec.getNetworkInfo(connec.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null
                    && wifi.isConnectedOrConnecting())){
                return true;
            }else{
                return false;
            }
        }else{
            return false;
        }
    }
    /**
     * Returns the builder without showing it, so the caller decides when to show it; the message
     * comes from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c){
        final AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only this positive button is set, and pressing it ends the activity.
                finish();
            }
        });
        return builder;
    }
}
