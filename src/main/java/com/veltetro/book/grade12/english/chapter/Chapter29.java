/*
 * Presents one chapter's pages as image items in a RecyclerView, with native ads placed among
 * them, and checks first for a mobile or Wi-Fi connection. onCreate sets the layout and shows the
 * buildDialog warning when isConnected returns false. It then fills the page list and wraps it in
 * an ItemsAdapter. Attaching the list to the screen waits for the Mobile Ads initialization
 * callback, which calls adsload. The two fields are filled in onCreate and used by adsload, so
 * that order has to hold.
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

public class Chapter29 extends AppCompatActivity {
    /**
     * Stays without an adapter until adsload runs from the SDK callback.
     */
    private  RecyclerView mRecyclerView;
    /**
     * Holds the page entries; adsload passes it into the ad wrapper rather than setting it on the
     * list.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.chapter_main);

        // The dialog does not stop onCreate: the list is still built and the SDK still initialized
        // while it is on screen.
        if(!isConnected(Chapter29.this)) buildDialog(Chapter29.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        ArrayList<SubjectData> list = new ArrayList<>();



        // Six numbered page images come first, followed by six blank entries, so the adapter gets
        // twelve items in all.
        list.add(new SubjectData("https://1.bp.blogspot.com/-ix-KbM2nmBs/Xft-3Kz3XzI/AAAAAAAAHsE/MRgN68ldTaMX2HhlXptwM7ibmczGxvV6gCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_49.jpg","49Bcm"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-KOgh6pHirXc/Xft-6WGpUuI/AAAAAAAAHsQ/8W0MAlRqDowy0z3UFtaQPEtPG90EWkDxwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_50.jpg","50Bcm"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-fPwZk5LPIzU/Xft-7JGBScI/AAAAAAAAHsU/mMsKW8T8slMmJbDDgt-a2xnEbCXnhwq4gCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_51.jpg","51Bcm"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-yJJV1MCo3QI/Xft-7nk7xGI/AAAAAAAAHsY/JeH3yyx0JpYuoR8-SEPtaPb89ClgnjHcQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_52.jpg","52Bcm"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-y6EVIefDn7M/Xft-8oU_0iI/AAAAAAAAHsg/ikc91yT1uhA650ywz6AMrRda4H9QsslNwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_53.jpg","53Bcm"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-L6IQC25cVKQ/Xft-9XSOteI/AAAAAAAAHsk/3tYvsKFuYRMW0s8Yi9wro_dzxTGVf2FaQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_54.jpg","54Bcm"));

        // These entries use the same blank image URL and label as one another, so they all appear
        // as identical pages after the real ones.
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        // Bind Recycler view
        mRecyclerView = findViewById(R.id.recycler_view);

        // Create an adapter with the page data
        itemsAdapter = new ItemsAdapter(this,list);



        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // This callback is the only caller of adsload, so the pages appear only after the
            // Mobile Ads SDK finishes initializing.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The adapter status map is read only to write one debug line per mediation
                // adapter, giving its name, description and latency.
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


    /**
     * Builds the ad-wrapping adapter around itemsAdapter with the ID from
     * R.string.Native_Advanced_ID, the "medium" option and an interval of 2, and sets it on
     * mRecyclerView together with a vertical LinearLayoutManager.
     */
    private void  adsload(){
        // The listener passed here has an empty body, so nothing waits on this second call and the
        // adapter is built at once.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID),itemsAdapter,"medium")
                .adItemInterval(2)
                .build();
        // The wrapper, not itemsAdapter, becomes the list's adapter, so every page item is
        // supplied through it.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * Checks for an active network that is connected or connecting, then requires that the Wi-Fi
     * or mobile network also report connected or connecting. For example, an active connection
     * whose Wi-Fi and mobile lookups are both null or down gives false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            // Either of these lookups may return null, so the test below checks each for null
            // first.
            android.net.NetworkInfo wifi = cm
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            android.net.NetworkInfo mobile = cm
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobile != null && mobile.isConnectedOrConnecting())
                    || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }

    /**
     * Returns an unshown builder so the caller decides when to show it.
     */
    public AlertDialog.Builder buildDialog(Context c){

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        // The title is a fixed string, while the message is read from R.string.text.
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        // Ok finishes this activity, closing the chapter screen whose content needs the network.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Chapter29.this.finish();
            }
        });


        return builder;
    }
}
