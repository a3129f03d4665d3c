/*
 * Shows one chapter as a scrolling list of page images, with the page adapter wrapped in an
 * AdmobNativeAdAdapter. onCreate sets the layout, tests the network with isConnected and shows the
 * buildDialog dialog if offline, then builds the page list and its ItemsAdapter. When the Mobile
 * Ads SDK reports initialization, the callback logs each ad adapter and calls adsload, which
 * attaches the wrapped adapter to the RecyclerView. Both fields are assigned before initialization
 * starts, so the callback finds them set.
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

public class Chapter62 extends AppCompatActivity{
    /**
     * Gets no adapter or layout manager until adsload runs, so the list stays empty until ad
     * initialization completes.
     */
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // When offline the dialog appears but onCreate keeps going, so the list and ad setup still
        // happen behind it.
        if (isConnected(this))
            setContentView(R.layout.chapter_main);
        else
            buildDialog(this).show();

        // Eight entries: the same two pages that open Chapter61's list, 97Bcm and 98Bcm, then six
        // copies of one image labelled "blank".
        ArrayList<SubjectData> arrayList = new ArrayList<>();
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-9hB5ApiJBUM/Xft_pi7FQmI/AAAAAAAAHv4/Qp3pFQaIbd806MEofWrRxWhlmlITjcu8ACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_97.jpg", "97Bcm"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-nQyVGlPr60A/Xft_p2BlLcI/AAAAAAAAHv8/VA0NtGdas4oau0QX3MvsqfBTQTGQP9ECgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_98.jpg", "98Bcm"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Needs the chapter_main layout already set, since recycler_view is looked up in it.
        mRecyclerView =  findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter62.this, arrayList);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs one line per ad adapter under the tag "MyApp"; an empty map logs nothing
                // and still reaches adsload.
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
     * Runs only from the initialization callback. It builds the ad adapter from the ad unit ID
     * string resource, itemsAdapter, the "medium" argument and an item interval of 2; setting it
     * and the layout manager here is what first makes the list visible.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter
                        .Builder
                        .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter62.this));
    }
    /**
     * True only if an active network is connected or connecting and the Wi-Fi or mobile network is
     * too; an active network of another type, with both of those absent or idle, gives false.
     */
    public boolean isConnected(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null){
            if (activeNetInfo.isConnectedOrConnecting()){
                android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if ((mobile!= null && mobile.isConnectedOrConnecting()) || (wifi!= null && wifi.isConnectedOrConnecting()))
                    return true;
                else
                    return false;
            } else
                return false;
        } else
            return false;
    }

    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        // Only Ok finishes the activity; the builder keeps the default cancelable setting, so
        // backing out of the dialog leaves the chapter open.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        return builder;
    }
}
