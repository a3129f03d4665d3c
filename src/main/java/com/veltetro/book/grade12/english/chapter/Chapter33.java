/*
 * Shows a chapter as a scrolling list of images with native ads placed among them. onCreate sets
 * the layout and checks connectivity through isConnected. When offline, it shows the dialog from
 * buildDialog, whose Ok button closes the screen. It then builds twelve image entries, wraps them
 * in ItemsAdapter and starts the Mobile Ads SDK. Only when that startup reports back does adsload
 * wrap the content adapter in AdmobNativeAdAdapter and attach it to the RecyclerView, with the two
 * fields carrying state from onCreate to that later callback.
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

public class Chapter33 extends AppCompatActivity {

    /**
     * Looked up in onCreate after the layout is set, then used only in adsload, which runs later
     * from the ads callback.
     */
    private RecyclerView mRecyclerView;

    /**
     * Assigned before the SDK starts, so it already exists when adsload wraps it.
     */
    private ItemsAdapter itemsAdapter;


    /**
     * Until the ads SDK callback fires and calls adsload, the RecyclerView has no adapter and
     * shows nothing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before findViewById can locate the recycler view below.
        setContentView(R.layout.chapter_main);

        //==========网络连接控制=============
        if (isConnected(Chapter33.this)) {
            setContentView(R.layout.chapter_main);
        } else {
            // show() does not block, so onCreate goes on to build the list even when offline; the
            // screen closes only once the user taps Ok.
            buildDialog(Chapter33.this).show();
        }


        // Each entry pairs an image address with a label, and the order here is the display order.
        ArrayList<SubjectData> items = new ArrayList<>();

        items.add(new SubjectData("https://1.bp.blogspot.com/-mOZha5w7a0I/Xft-9-MUVgI/AAAAAAAAHso/-xWJDHCHEjcQL65eJl7GyOP3UDalf9oeQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_55.jpg", "55Bcm"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-xo-mASB-e_c/Xft--rBG1lI/AAAAAAAAHss/DDw4fx6UL1o3tu7M16chLhGLKBFgO2QZgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_56.jpg","56Bcm"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-sR823LxQBOs/Xft-_z7ZK4I/AAAAAAAAHsw/iiRclIGYfwcILiBDjTvVuCfWu9__22m-QCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_57.jpg","57Bcm"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-M1Z9Tbq-6YY/Xft_AA5BYxI/AAAAAAAAHs0/Ml13E7CLod8TY-R8ZZTj2AIUSpTMK6GugCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_58.jpg", "58Bcm"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-N6OOZfD7EaM/Xft_Aj7fbHI/AAAAAAAAHs4/73gWuG2ebYUY2lOs7XYdL2xIGOqyfclGgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_59.jpg","59Bcm"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-nPyUupSR27A/Xft_CAoQ0yI/AAAAAAAAHtA/2fvPO5djJZYQEZCNLbSVagbo0SQt-cnNQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_60.jpg","60Bcm"));
        // Six identical entries labelled blank follow the six numbered images, making 12 entries
        // in total.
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
                        // MyApp; the load below does not depend on these values.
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
     * Called only from the initialization callback, so the RecyclerView gets its adapter and
     * vertical layout manager only after the SDK has started; the ad unit ID comes from the
     * Native_Advanced_ID string resource.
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

        // A RecyclerView lays out no items without a layout manager, so both calls are needed for
        // the list to appear.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }


    //==========网络连接==========
    public boolean isConnected(Context context) {

        // Returns true only when an active network exists and is connected or connecting, and the
        // Wi-Fi or mobile network is also connected or connecting; a device linked only by
        // Ethernet therefore gets false.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.isConnectedOrConnecting()) {
                // Either lookup can return null, such as on a device with no mobile radio, hence
                // the null check before each call.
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
     * Returns the builder unshown so the caller decides when to show it; the message comes from
     * the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes this chapter screen whenever the button is tapped.
                finish();
            }
        });
        return builder;
    }
    //==========网络连接==========

}
