/*
 * Shows a chapter as a scrolling list of images with native ads placed among them. onCreate sets
 * the layout and, if isConnected reports no network, shows the dialog from buildDialog, whose Ok
 * button ends the activity. It then builds eight entries, wraps them in ItemsAdapter and starts
 * the Mobile Ads SDK. The startup callback calls adsload, which wraps that adapter in
 * AdmobNativeAdAdapter and attaches it with a layout manager, so the list appears only after the
 * SDK reports back.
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

public class Chapter34 extends AppCompatActivity {

    /**
     * Found in onCreate once the layout exists, but given its adapter only later in adsload.
     */
    private RecyclerView mRecyclerView;

    /**
     * Set before the SDK is started, so it is ready by the time adsload wraps it.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById below needs this layout already set.
        setContentView(R.layout.chapter_main);

        //==========网络连接控制=============
        if (isConnected(Chapter34.this)) {
            setContentView(R.layout.chapter_main);
        } else {
            // The dialog does not stop onCreate, so the list and ads setup still run while offline
            // until the user taps Ok.
            buildDialog(Chapter34.this).show();
        }


        // Entries keep insertion order, each pairing an image address with a label.
        ArrayList<SubjectData> items = new ArrayList<>();

        items.add(new SubjectData("https://1.bp.blogspot.com/-mOZha5w7a0I/Xft-9-MUVgI/AAAAAAAAHso/-xWJDHCHEjcQL65eJl7GyOP3UDalf9oeQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_55.jpg", "55Bcm"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-xo-mASB-e_c/Xft--rBG1lI/AAAAAAAAHss/DDw4fx6UL1o3tu7M16chLhGLKBFgO2QZgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_56.jpg","56Bcm"));
        // Two numbered images are followed by six copies of the same blank image, giving 8
        // entries.
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));


        // Setup the recycler view
        mRecyclerView = findViewById(R.id.recycler_view);

        itemsAdapter = new ItemsAdapter(this, items);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        // Writes one debug line per ad network adapter under tag MyApp; nothing
                        // below uses these values.
                        Map<String, AdapterStatus> adapterStatusMap = initializationStatus.getAdapterStatusMap();
                        for (String adapterClass : adapterStatusMap.keySet()) {
                            AdapterStatus status = adapterStatusMap.get(adapterClass);
                            Log.d(
                                    "MyApp",
                                    String.format(
                                            "Adapter name: %s, Description: %s, Latency: %d",
                                            adapterClass, status.getDescription(), status.getLatency()));
                        }

                        // Start loading ads here...

                         adsload();

                    }
                });


    }


    /**
     * Runs only from the SDK startup callback, which is why the RecyclerView stays empty until
     * initialization completes; the ad unit ID is read from the Native_Advanced_ID resource.
     */
    private void adsload() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(
                        getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2) // The number of content items before each ad item.
                        .build();

        // Both the adapter and a layout manager must be set before the RecyclerView shows any
        // rows.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }


    //==========网络连接==========
    public boolean isConnected(Context context) {

        // True only when the active network is connected or connecting and the Wi-Fi or mobile
        // network is too; a device whose only link is Ethernet gets false.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.isConnectedOrConnecting()) {
                // Each lookup may return null on hardware lacking that network type, so each use
                // is null-checked.
                NetworkInfo NWifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo NData = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);


                if ((NData != null && NData.isConnectedOrConnecting()) || (NWifi != null && NWifi.isConnectedOrConnecting()))
                    return true;
                else return false;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Hands back the builder without showing it, leaving that to the caller; the message text
     * comes from the text resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ends the activity on every tap of the button.
                finish();
            }
        });
        return builder;
    }
    //==========网络连接==========

}
