/*
 * Presents one chapter's page images as a vertical list with native ads placed among them, after
 * warning when neither Wi-Fi nor mobile data is connected. onCreate runs the connectivity check,
 * builds a fixed list of image URL and label pairs, creates an ItemsAdapter and starts the Mobile
 * Ads SDK. The SDK's completion callback logs each adapter's status and calls adsload, which wraps
 * the items adapter in an AdmobNativeAdAdapter and attaches it to the RecyclerView. The two fields
 * hand the adapter and the view from onCreate to that later callback, so their assignment has to
 * come first.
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

public class Chapter76 extends AppCompatActivity {
    /**
     * Filled in onCreate from the page list; adsload later passes it to the ad adapter builder as
     * the wrapped content adapter.
     */
    private ItemsAdapter itemsAdapter ;
    /**
     * Assigned in onCreate from the layout; it receives an adapter and layout manager only after
     * ads initialization completes, and until then it shows no rows.
     */
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // Showing the dialog does not end onCreate, so the list is still built and ads are still
        // initialized while offline; choosing Ok finishes the activity.
        if(!isConnected(Chapter76.this)) buildDialog(Chapter76.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Ten entries: four chapter pages, then six entries that all point at the same image with
        // the label "blank", given to ItemsAdapter in this order.
        ArrayList<SubjectData> subjectDataList = new ArrayList<SubjectData>();

        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-Br3JbBT3bhQ/Xft-K4nJERI/AAAAAAAAHos/Orj-ZpsnUR4JzxHw47BFIkwpsTL-O7-9ACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_119.jpg" , "119Bcm"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-Tpp5A6OEJ0s/Xft-N5Xeo5I/AAAAAAAAHow/KlSn8Awonxs8oxzX_7qvXn08CKJ3YVkTgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_120.jpg" , "120Bcm"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-haT1gdsiaHc/Xft-N_s1osI/AAAAAAAAHo0/O1JfZYbrfWwSzeYdVs0M_8uPDufc6QjIQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_121.jpg" , "121Bcm"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-gL2KZNWxCk0/Xft-OCON2hI/AAAAAAAAHo4/DNsHpC4Hv8olhkfDHtma9AAfR1R96jYawCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_122.jpg" , "122Bcm"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png" , "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png" , "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png" , "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png" , "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png" , "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png" , "blank"));

        // Set before MobileAds.initialize, since the completion callback calls adsload, which
        // dereferences mRecyclerView and itemsAdapter.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter =  new ItemsAdapter(this, subjectDataList);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Iterates the adapter status map and logs each adapter's class name, description
                // and latency in milliseconds under "MyApp" before the list is set up.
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
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Combines the ad unit ID from string resources, the style string "medium" and an ad item
        // interval of 2 with itemsAdapter to build the wrapping adapter.
        AdmobNativeAdAdapter mAdmobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();

        // Set the AdapterView just like you would do with any other adapter.
        mRecyclerView.setAdapter(mAdmobNativeAdAdapter);
        // A LinearLayoutManager with its default orientation lays the items out vertically.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    // for check a connection internet
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        // Two conditions must hold: the active network is non-null and connected or connecting,
        // and at least one of the Wi-Fi or mobile networks is connected or connecting. If either
        // fails the method returns false; for instance, an active link on another transport with
        // Wi-Fi and mobile both down is reported as offline.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileNetwork != null && mobileNetwork.isConnectedOrConnecting() || wifiNetwork != null && wifiNetwork.isConnectedOrConnecting()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    // for show a dielog
    public AlertDialog.Builder buildDialog(Context c) {

        // The title is a fixed literal and the body text comes from R.string.text; the builder is
        // returned without being displayed, leaving show() to onCreate.
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        // Ok is the only button set here, and it calls finish(), closing this chapter screen.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        return builder;
    }
}
