/*
 * Shows one chapter as a vertical list of page images with native ads mixed in, after first
 * checking for a network connection. onCreate sets the layout and shows the dialog from
 * buildDialog when isConnected finds no usable network. It then builds a list of SubjectData
 * entries and wraps it in an ItemsAdapter. The RecyclerView gets no adapter until adsload runs
 * inside the ad SDK's initialization callback, so mRecyclerView and itemsAdapter must be assigned
 * before MobileAds.initialize is called. When offline the list is still built, and the dialog's Ok
 * button closes the activity.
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

public class Chapter69 extends AppCompatActivity {
    /**
     * Created in onCreate and read later by adsload, which wraps it in the ad adapter; until then
     * the RecyclerView shows nothing.
     */
    private ItemsAdapter itemsAdapter;
    private RecyclerView mRecyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The result only decides whether the prompt appears; in both branches execution continues
        // and builds the list below.
        if (!isConnected(Chapter69.this)) {
            buildDialog(Chapter69.this).show();
        }else {
            setContentView(R.layout.chapter_main);

        }
        // mRecyclerView is the RecyclerView
        // list holds the page images shown in the RecyclerView

        ArrayList<SubjectData> list = new ArrayList<>();


        // Each entry pairs an image URL with a label. The first six are page images and the last
        // six repeat one shared blank image, giving twelve items in all.
        list.add(new SubjectData("https://1.bp.blogspot.com/-lwxJ--_sNwM/Xft97vFd_7I/AAAAAAAAHn4/IR8-Hz5JoK8HGck7evv8758R7BJE4-M3wCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_109.jpg","109Bcm"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-XDaf0da_Rww/Xft986TKqKI/AAAAAAAAHoA/YQ-l95PZWtEqFv0mPEDsht4sHBMLsCfdgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_110.jpg","110Bcm"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-UfkoJjcondE/Xft993gK_-I/AAAAAAAAHoE/SG621O-rkWsWfo2SNy6lS-OWpZeYFqxbQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_111.jpg","111Bcm"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-IXQXVGg69mg/Xft998kAWRI/AAAAAAAAHoI/CwFq3uWsyUcpiBXEGGS4yXw8NcDEzywKQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_112.jpg","112Bcm"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-w13AbX2m3aw/Xft9-v3bKZI/AAAAAAAAHoM/VVyri8CFvo4rdcG7c3a7GPkkVR6HHrhQwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_113.jpg","113Bcm"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-gAL6gJQkoxA/Xft-BX11yNI/AAAAAAAAHoQ/ByawNQkaNgIIdp6uAhcfd_xUwg9bg8Z8wCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_114.jpg","114Bcm"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        // Resolved against the chapter_main layout, which is the last content view set in either
        // branch above.
        mRecyclerView = findViewById(R.id.recycler_view);

        itemsAdapter = new ItemsAdapter(this, list);


        // The callback runs asynchronously once the ad SDK has started, so the list appears only
        // after it fires; before then the RecyclerView has no adapter and no layout manager.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Log the status of each ad adapter.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();

                for (String adapterClass: statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Latency is formatted with %d, so it must remain an integral value or
                    // String.format throws.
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
     * Builds the ad adapter around itemsAdapter from the native ad unit id resource, the "medium"
     * style and an interval of 2, then installs it with a LinearLayoutManager, which lays items
     * out vertically by default. It is called only from the initialization callback in onCreate.
     */
    private void adsload()
    {
        // This second initialize call has an empty listener, so its result is ignored and the
        // adapter setup below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The builder takes itemsAdapter directly, so this must run after onCreate has assigned
        // that field.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // Set the AdMob ad adapter on the RecyclerView.
        mRecyclerView
                .setAdapter(admobNativeAdAdapter);

        // Use a LinearLayoutManager to display ads in a vertical list.
        mRecyclerView .setLayoutManager(new LinearLayoutManager(this));

    }
    // Internet
    // check internet is on or off

    public boolean isConnected(Context context) {
        // Returns true only when the default network is connected or connecting and the Wi-Fi or
        // the mobile network is also connected or connecting; any other network type on its own
        // gives false.
        ConnectivityManager ConnectionManager=(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no default network is active, and that case falls
        // straight to false.
        NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifiNetwork = ConnectionManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = ConnectionManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // && binds tighter than ||, so this reads as (mobile up) or (Wi-Fi up). For example,
            // Wi-Fi connected with a null mobile entry gives true, and both null gives false.
            if (mobileNetwork != null && mobileNetwork.isConnectedOrConnecting() || wifiNetwork != null && wifiNetwork.isConnectedOrConnecting()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    // dialog asking to turn on the internet; closes the screen on Ok

    public AlertDialog.Builder  buildDialog(Context c) {

        // Only builds the dialog; onCreate calls show() on the returned builder. The Ok button
        // always finishes this activity, whatever context is passed in.
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        // No negative button is set, so dismissing the dialog in any other way leaves the activity
        // open showing its list.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
               Chapter69.this.finish();
            }
        });

        return builder;
    }
}
