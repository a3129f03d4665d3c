/*
 * Builds one chapter screen: a scrolling list of page images with native ad cells mixed in once
 * the ads SDK is ready. onCreate sets the layout, runs the connectivity check in isConnected and,
 * when offline, shows the dialog from buildDialog. It still goes on to build the page list and
 * start ads setup. The fields let adsload, called from the SDK initialization callback, wrap the
 * stored adapter and attach it, so the list stays empty until then.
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

public class Chapter78 extends AppCompatActivity{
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

        // The offline case shows the dialog but does not stop onCreate; the list and ads setup
        // still run.
        if(!isConnected(Chapter78.this)){
            // The dialog's Ok button calls finish on this activity.
            buildDialog(Chapter78.this).show();
        }else {
            setContentView(R.layout.chapter_main);
        }
        // Create some content.
        final ArrayList<SubjectData> contentItems = new ArrayList<SubjectData>();
        // Eight entries: two page images with their labels, then six entries that share one blank
        // image URL and the label "blank".
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-B2nokjBss6A/Xft-Qyrn-vI/AAAAAAAAHpA/5lvVF1ieS_0k085MoJWqi-BPkkM4sBTuACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_123.jpg","123Bcm"));
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-hL46iLjmpXY/Xft-RXnRAYI/AAAAAAAAHpE/rqntzVsA1gcY9qZ2aTANkQqRkoOjkyMNwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_124.jpg","124Bcm"));
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        // This lookup must follow setContentView, because it finds recycler_view in the
        // chapter_main layout.
        mRecyclerView = findViewById(R.id.recycler_view);
        // Kept in a field so adsload, run later from a callback, can wrap it.
        itemsAdapter = new ItemsAdapter(this, contentItems);
        // The listener fires when initialization completes; it logs the adapter states and then
        // calls adsload, which is the only place the list gets its adapter.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Writes one debug line per entry under the tag "MyApp"; an empty map still leads
                // on to adsload.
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
     * Wraps itemsAdapter in the native ad adapter and sets the wrapper and a vertical linear
     * layout on the RecyclerView; it needs both fields set by onCreate first.
     */
    private void adsload() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // Nothing waits on this empty callback, so the code below runs straight away.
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
        // The RecyclerView receives the wrapper, never itemsAdapter itself.
        mRecyclerView.setAdapter(admobNativeAdAdapter);

        // Add layout manager to the recyclerview
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * Returns true only if an active network is connected or connecting and either the Wi-Fi or
     * the mobile network reports the same; with no active network it returns false without
     * checking either type.
     */
    public boolean isConnected(Context context){
        ConnectivityManager connec = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
        if(activeNetwork != null && activeNetwork.isConnectedOrConnecting()){
            // Either lookup can return null on a device without that network type, which the
            // checks below allow for.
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
     * Returns the builder unshown so the caller controls when it appears; the message text comes
     * from a string resource.
     */
    public AlertDialog.Builder buildDialog(Context c){
        final AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The only button set; pressing it ends this activity.
                finish();
            }
        });
        return builder;
    }
}
