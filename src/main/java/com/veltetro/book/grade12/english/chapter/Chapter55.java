/*
 * Shows a scrolling list of page images with native ads mixed in, after checking that a wifi or
 * mobile network is up. onCreate sets the layout, shows a dialog that closes the activity when
 * isConnected returns false, builds the page list into itemsAdapter and starts the Mobile Ads SDK.
 * The SDK's completion callback logs each adapter's status and calls adsload, which wraps
 * itemsAdapter in an AdmobNativeAdAdapter and attaches it to mRecyclerView. Both fields must be
 * assigned in onCreate before that callback runs, and the list has no adapter until initialization
 * completes.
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

public class Chapter55 extends AppCompatActivity {

    /**
     * Found in onCreate, but given its adapter and layout manager only later, in adsload.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the page list; adsload wraps it in the ad adapter instead of setting it on the
     * RecyclerView directly.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // Without a network the dialog is shown, but onCreate still goes on to build the list and
        // start the ad SDK; only the dialog's button ends the activity.
        if (!isConnected(Chapter55.this))
            buildDialog(Chapter55.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Eight entries in display order: two page images ("87Bcm", "88Bcm"), then six entries
        // that all point at the same blank image.
        ArrayList<SubjectData> list = new ArrayList<>();
        list.add(new SubjectData("https://1.bp.blogspot.com/-7h_K02JvWdo/Xft_g-jq9_I/AAAAAAAAHvI/UQ2AHOGDFM0eI1Wb8CgoCSi8x1QKbdQZwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_87.jpg", "87Bcm"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-w7_USi7GCA4/Xft_h3FOLpI/AAAAAAAAHvM/qd2rtt_GTBI9yuYJ6rhkPcHexa2Kbg3UwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_88.jpg", "88Bcm"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));


        // Load the RecyclerView
        mRecyclerView = findViewById(R.id.recycler_view);
        // Assigned before MobileAds.initialize so that the completion callback, which reaches
        // adsload, finds it set.
        itemsAdapter = new ItemsAdapter(Chapter55.this, list);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Writes one debug line per adapter the SDK reports, with its description and
                // latency.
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

    private void adsload() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });

        // Builds the wrapper from the native ad unit id string resource, the page adapter and the
        // "medium" style, with an ad item interval of 2.
        AdmobNativeAdAdapter adapter = AdmobNativeAdAdapter.Builder
                .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // The RecyclerView gets an adapter and a linear layout manager only here, so nothing is
        // listed before SDK initialization completes.
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter55.this));
    }

    /**
     * Returns true only when an active network exists and is connected or connecting, and the wifi
     * or mobile network info also reports connected or connecting. For example, an active network
     * of another type with wifi and mobile both down gives false.
     */
    public boolean isConnected (Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.isConnectedOrConnecting()) {

                NetworkInfo wifi = connectivity
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile = connectivity
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // Either transport is enough; a null NetworkInfo for a type counts as not
                // connected.
                if ((mobile != null && mobile.isConnectedOrConnecting())
                        || (wifi != null && wifi.isConnectedOrConnecting()))
                    return true;
            }
        }
        return false;
    }

    /**
     * Returns the builder without showing it, so the caller decides when to show it. The title is
     * a fixed literal and the message comes from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Pressing Ok closes this activity, not just the dialog.
                finish();
            }
        });

        return builder;
    }
}
