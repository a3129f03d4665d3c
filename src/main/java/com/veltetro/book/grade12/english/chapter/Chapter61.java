/*
 * Shows one chapter as a scrolling list of page images, with the page adapter wrapped in an
 * AdmobNativeAdAdapter. onCreate sets the layout, checks the network with isConnected and shows
 * the buildDialog dialog when offline, then builds the page list and its ItemsAdapter. Once the
 * Mobile Ads SDK finishes initializing, its callback logs every ad adapter and calls adsload,
 * which attaches the wrapped adapter and a layout manager to the RecyclerView. Both fields are
 * filled before initialization begins, so the callback can rely on them.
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

public class Chapter61 extends AppCompatActivity {

    /**
     * Has no adapter or layout manager until adsload runs, so nothing is listed before ad
     * initialization completes.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the page list; it reaches the screen only through the ad adapter built in adsload.
     */
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // Being offline only adds the dialog; the rest of onCreate still runs, so the list and ad
        // setup continue behind it.
        if (isConnected(this))
            setContentView(R.layout.chapter_main);
        else
            buildDialog(this).show();

        // Twelve entries of image URL and label: six pages labelled 97Bcm through 102Bcm, then six
        // copies of one image labelled "blank".
        ArrayList<SubjectData> arrayList = new ArrayList<>();

        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-9hB5ApiJBUM/Xft_pi7FQmI/AAAAAAAAHv4/Qp3pFQaIbd806MEofWrRxWhlmlITjcu8ACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_97.jpg", "97Bcm"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-nQyVGlPr60A/Xft_p2BlLcI/AAAAAAAAHv8/VA0NtGdas4oau0QX3MvsqfBTQTGQP9ECgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_98.jpg", "98Bcm"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-2r-Gl97oYaI/Xft_q1qV-gI/AAAAAAAAHwA/628nxZQKgx0dyfmYQ385sbNDtCCV1_QsQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_99.jpg", "99Bcm"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-S84vVLyQXfs/Xft9xOGxg5I/AAAAAAAAHnQ/--5jXvd-jR4_Y2kjwfCV6tZIT2y_k5FkwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_100.jpg", "100Bcm"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-veT-VLDuL9c/Xft9zN6SfzI/AAAAAAAAHnY/zJKYl0jPX2ck_WjU5nOZcVJq5bO2-MOwwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_101.jpg", "101Bcm"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-TKB28DBR8-A/Xft9zwcMjfI/AAAAAAAAHnc/aEoEbQTAfQYQ1319fwWNnvDW0LhIOOqgwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_102.jpg", "102Bcm"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Depends on chapter_main having been set above, because recycler_view is looked up in
        // that layout.
        mRecyclerView =  findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter61.this, arrayList);


        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Writes one debug line per ad adapter under the tag "MyApp"; with an empty map
                // the loop is skipped and adsload still runs.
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
     * Called only from the initialization callback. It builds the ad adapter from the ad unit ID
     * string resource, itemsAdapter, the "medium" argument and an item interval of 2; the list
     * first becomes visible when this adapter and the layout manager are set.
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
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter61.this));
    }
    /**
     * Returns true only when an active network is connected or connecting and the Wi-Fi or mobile
     * network is as well; no active network, or one of another type with Wi-Fi and mobile absent
     * or idle, returns false.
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



    /**
     * Returns the builder rather than a dialog, so the caller calls show(); onCreate does this
     * only in the offline branch.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        // Only Ok finishes the activity; cancelable is left at its default, so dismissing the
        // dialog with back keeps the chapter open.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        return builder;
    }
}
