/*
 * Shows one chapter as a vertical list of page images with native ads mixed in, after first
 * checking for a network connection. onCreate sets the layout, shows the dialog from buildDialog
 * when isConnected fails, builds a list of SubjectData entries and wraps it in an ItemsAdapter.
 * adsload attaches that adapter, wrapped for ads, only from inside the ad SDK's initialization
 * callback, so both fields must be set before MobileAds.initialize is called. When offline the
 * list is still built, and Ok in the dialog closes the activity.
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

public class Chapter7 extends AppCompatActivity {
    /**
     * Assigned in onCreate and wrapped by adsload; until adsload runs it is not attached to any
     * view.
     */
    private ItemsAdapter itemsAdapter;
    private RecyclerView mRecyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The check only gates the prompt; the code below runs in both branches.
        if (!isConnected(Chapter7.this)) {
            buildDialog(Chapter7.this).show();
        }else {
            setContentView(R.layout.chapter_main);

        }
        // mRecyclerView is the RecyclerView
        // list holds the page images shown in the RecyclerView

        ArrayList<SubjectData> list = new ArrayList<>();


        // Two page images are followed by six entries that repeat one shared blank image, giving
        // eight items.
        list.add(new SubjectData("https://1.bp.blogspot.com/-ki56ZHck7d0/Xft-WbfSUSI/AAAAAAAAHps/orndj_CLp3Qa6xQWDOcdO_nXwdj3YDnnQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_15.jpg","15Bcm"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-mi7jnYPmeyE/Xft-Wq2lSOI/AAAAAAAAHpw/0ftVrlMIIdIuOk0cPuTCx90VzZLx6p4FACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_16.jpg","16Bcm"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        // Looked up in chapter_main, the last content view set above.
        mRecyclerView = findViewById(R.id.recycler_view);

        itemsAdapter = new ItemsAdapter(this, list);


        // The callback fires asynchronously after the SDK starts, so the list stays empty until
        // adsload runs from it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Log the status of each ad adapter.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();

                for (String adapterClass: statusMap.keySet()) {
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
     * Wraps itemsAdapter with the native ad unit id resource, the "medium" style and an interval
     * of 2, then sets it with a LinearLayoutManager, which lays items out vertically by default.
     * It is reached only from the initialization callback above.
     */
    private void adsload()
    {
        // The empty listener means this call's result is never used, and the setup below continues
        // without waiting.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Needs itemsAdapter to be assigned already, which onCreate does before starting
        // initialization.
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
        // the mobile network is also connected or connecting.
        ConnectivityManager ConnectionManager=(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means no default network is active, and the method returns false.
        NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifiNetwork = ConnectionManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = ConnectionManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // With && binding tighter than ||, this is (mobile up) or (Wi-Fi up); a null entry for
            // either type just fails its half.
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

        // Returns the builder without showing it. The Ok handler finishes this activity regardless
        // of the context passed in.
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        // No cancel button is set, so dismissing the dialog any other way keeps the activity open.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
               Chapter7.this.finish();
            }
        });

        return builder;
    }
}
