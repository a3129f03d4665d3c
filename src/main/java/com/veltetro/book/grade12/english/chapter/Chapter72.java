/*
 * Presents one chapter as a scrolling list of page images interleaved with native ads. onCreate
 * first runs isConnected and shows the buildDialog prompt when no usable network is found. It then
 * fills the page list and ItemsAdapter and initializes the Mobile Ads SDK; when initialization
 * completes, adsload wraps itemsAdapter in an AdmobNativeAdAdapter and installs it on the list.
 * Both fields are assigned in onCreate and read later by that callback.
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

public class Chapter72 extends AppCompatActivity {
    /**
     * Stays without an adapter or layout manager until adsload runs from the SDK completion
     * callback, so nothing is listed before then.
     */
    private RecyclerView mRecyclerView;

    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // Showing the dialog does not return from onCreate; the remaining setup still runs, and
        // the screen closes only when Ok is tapped.
        if (!isConnected(this)) {
            buildDialog(this).show();
        }
        else
        {
            setContentView(R.layout.chapter_main);

        }

        // Eight entries: two page images with identifier strings, then six entries using one
        // shared image and the string "blank".
        ArrayList<SubjectData> dataList = new ArrayList<>();
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-w13AbX2m3aw/Xft9-v3bKZI/AAAAAAAAHoM/VVyri8CFvo4rdcG7c3a7GPkkVR6HHrhQwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_113.jpg","113Bcm"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-gAL6gJQkoxA/Xft-BX11yNI/AAAAAAAAHoQ/ByawNQkaNgIIdp6uAhcfd_xUwg9bg8Z8wCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_114.jpg","114Bcm"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));


        mRecyclerView =  findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, dataList);


        // The fields must be set before this call, since the completion callback calls adsload,
        // which uses mRecyclerView and itemsAdapter.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Logs the name, description and latency of every adapter under the tag
                    // "MyApp"; it has no effect on what is shown.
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
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Built from the native ad unit id string resource, the "medium" style string and an
        // interval of 2, with itemsAdapter handed over instead of being set on the list itself.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // Set the AdMob view adapter onto the recyclerview...
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }



    /**
     * Returns true only if an active network exists and is connected or connecting, and Wi-Fi or
     * mobile is connected or connecting too. With no default network getActiveNetworkInfo returns
     * null and the result is false; an active network of another type with both Wi-Fi and mobile
     * down also yields false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if((mobileNetwork != null && mobileNetwork.isConnectedOrConnecting())
                    || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting())){
                return true;
            }
            else
                return false;

        }
        else
            return false;

    }
    /**
     * Hands back the builder unshown; the title is a fixed literal while the message is read from
     * a string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes this activity regardless of which context built the dialog.
                finish();
            }
        });


        return builder;
    }


}
