/*
 * Presents a chapter as a vertical list of page images, each SubjectData holding an image URL and
 * a label, with native ads placed among them by a wrapping adapter. onCreate sets the layout,
 * raises a dialog that closes the activity if neither mobile nor Wi-Fi is connected, then creates
 * the rows and ItemsAdapter. Initializing the Mobile Ads SDK comes last; its completion callback
 * logs adapter status and calls adsload, which wraps the item adapter and attaches it. Until that
 * callback runs the list has no adapter.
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

public class Chapter13 extends AppCompatActivity {
    /**
     * Located in onCreate; its adapter and layout manager are set only in adsload after SDK
     * initialization.
     */
    private RecyclerView mRecyclerView;
    /**
     * The chapter's own row adapter, wrapped by the ad adapter; it must exist before the SDK
     * callback reaches adsload.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // Showing the dialog does not stop setup, so the rows still load until the user presses Ok
        // and finish() runs.
        if (!isConnected(Chapter13.this)) {

            buildDialog(Chapter13.this).show();

        } else {
            setContentView(R.layout.chapter_main);

        }

        // Data for the RecyclerView items
        ArrayList<SubjectData> simpleItemList = new ArrayList<>();
        // This chapter has six page images, pages 25 through 30, followed by six "blank" rows
        // sharing one image URL, twelve rows in all.
        simpleItemList.add(new SubjectData("https://1.bp.blogspot.com/-6zuXPYunC48/Xft-etvWhZI/AAAAAAAAHqY/eqG9MiAZKSoQd_C4QutPb9RlSXfjhxljwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_25.jpg", "25Bcm"));
        simpleItemList.add(new SubjectData("https://1.bp.blogspot.com/--avReVagWKs/Xft-e78-n2I/AAAAAAAAHqc/6oXWBoB3isc92m8ySV0HQ8HXKZJbnNhtgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_26.jpg","26Bcm"));
        simpleItemList.add(new SubjectData("https://1.bp.blogspot.com/-j1E0cIRJVts/Xft-fVSmvkI/AAAAAAAAHqg/dF1XVGK620AIqajwNX5sT5h2Lj4GL0zGQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_27.jpg", "27Bcm"));
        simpleItemList.add(new SubjectData("https://1.bp.blogspot.com/-yr8C44WWufM/Xft-gmvQKaI/AAAAAAAAHqk/nwtJfhfml-IOAxuUwOQTDhhwiOlWbAP7ACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_28.jpg","28Bcm"));
        simpleItemList.add(new SubjectData("https://1.bp.blogspot.com/-DeLdxjfycK4/Xft-hvKFP6I/AAAAAAAAHqo/uY5NPUxs2zA6mWFtqNsiVGadcJaNrWO_ACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_29.jpg", "29Bcm"));
        simpleItemList.add(new SubjectData("https://1.bp.blogspot.com/-3dSyX1aAXLI/Xft-idVlWiI/AAAAAAAAHqw/vKs0v3hE-RI6CPIYU7Fk9Btjrre9Rh5BACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_30.jpg","30Bcm"));
        simpleItemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        simpleItemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        simpleItemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        simpleItemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        simpleItemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        simpleItemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Must be found before the SDK callback runs, since adsload uses it without a check.
        mRecyclerView = findViewById(R.id.recycler_view);


        // Created before MobileAds.initialize so the field is non-null when adsload wraps it.
        itemsAdapter = new ItemsAdapter(this, simpleItemList);


        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Each entry maps an adapter class name to its status; one "MyApp" debug line is
                // logged per entry with description and latency.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();

                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);

                    // Format and print the log.

                    Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // Running adsload only from this callback means the list appears after the SDK
                // says initialization is complete.
                adsload();
            }
        });


    }

    /**
     * Wraps itemsAdapter in an AdmobNativeAdAdapter built from the native ad unit ID resource, the
     * "medium" style and an ad interval of 2, then sets it on the RecyclerView.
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
        // LinearLayoutManager built from a Context alone arranges rows vertically.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Needs an active network that is connected or connecting, then also needs the mobile or Wi-Fi
     * entry itself to be connected or connecting; failing either check returns false.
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
     * The builder is returned unshown and shown by onCreate; the title is a fixed string literal,
     * the message comes from R.string.text, and Ok calls finish() to close this activity.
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
