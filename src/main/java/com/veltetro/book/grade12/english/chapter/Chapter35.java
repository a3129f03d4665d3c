/*
 * Shows a chapter as a scrolling list of images with native ads placed among them. onCreate sets
 * the layout and checks isConnected, showing the buildDialog prompt when offline; tapping Ok there
 * finishes the activity. It builds eight entries into ItemsAdapter and starts the Mobile Ads SDK.
 * When startup completes, the callback calls adsload to wrap that adapter in AdmobNativeAdAdapter
 * and attach it, so the list is shown only after initialization.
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

public class Chapter35 extends AppCompatActivity {

    /**
     * Located in onCreate after the layout is set; receives its adapter later, in adsload.
     */
    private RecyclerView mRecyclerView;

    /**
     * Created before the SDK starts, so adsload can rely on it being set.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before findViewById so the recycler view can be found.
        setContentView(R.layout.chapter_main);

        //==========网络连接控制=============
        if (isConnected(Chapter35.this)) {
            setContentView(R.layout.chapter_main);
        } else {
            // Showing the dialog does not halt onCreate, so setup continues offline until the user
            // taps Ok.
            buildDialog(Chapter35.this).show();
        }


        // Display order follows insertion order, and each entry holds an image address and a
        // label.
        ArrayList<SubjectData> items = new ArrayList<>();

        items.add(new SubjectData("https://1.bp.blogspot.com/-sR823LxQBOs/Xft-_z7ZK4I/AAAAAAAAHsw/iiRclIGYfwcILiBDjTvVuCfWu9__22m-QCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_57.jpg","57Bcm"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-M1Z9Tbq-6YY/Xft_AA5BYxI/AAAAAAAAHs0/Ml13E7CLod8TY-R8ZZTj2AIUSpTMK6GugCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_58.jpg", "58Bcm"));
        // Six identical blank entries follow the two numbered images, for 8 entries in total.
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
                        // Logs each ad network adapter's name, description and latency under tag
                        // MyApp, for diagnostics only.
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
     * Invoked only from the startup callback, so adapter and layout manager are attached after the
     * SDK is ready; the ad unit ID comes from the Native_Advanced_ID string resource.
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

        // No rows are drawn until the RecyclerView has both an adapter and a layout manager.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }


    //==========网络连接==========
    public boolean isConnected(Context context) {

        // Gives true only if an active network is connected or connecting and the Wi-Fi or mobile
        // one is as well; an Ethernet-only device gets false.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.isConnectedOrConnecting()) {
                // A lookup returns null where the device lacks that network type, hence the null
                // checks.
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
     * Returns the builder rather than a shown dialog, so the caller calls show().
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Finishes this activity when Ok is tapped.
                finish();
            }
        });
        return builder;
    }
    //==========网络连接==========

}
