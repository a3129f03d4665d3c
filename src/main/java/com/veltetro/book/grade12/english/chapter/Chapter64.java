/*
 * Displays a chapter as a vertical list of page images, with the list adapter wrapped by a
 * native-ad adapter. onCreate sets the layout, warns with a closing dialog when no Wi-Fi or mobile
 * connection is found, and fills the data list. The RecyclerView and ItemsAdapter are stored in
 * fields so that adsload, run from the Mobile Ads initialization callback, can wrap one and attach
 * it to the other. Until that callback arrives the screen shows no rows.
 */
package com.veltetro.book.grade12.english.chapter;

import android.annotation.SuppressLint;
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

public class Chapter64 extends AppCompatActivity {

    /**
     * Looked up in onCreate; adsload sets its adapter and layout manager later.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the page entries; it reaches the screen only through the AdmobNativeAdAdapter built in
     * adsload.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating here comes before the findViewById call further down, which needs the layout
        // in place.
        setContentView(R.layout.chapter_main);

        // The dialog does not stop onCreate: the list is still built and ad initialization still
        // starts while it is showing.
        if (!isConnected(Chapter64.this)) buildDialog(Chapter64.this).show();
        else{
            setContentView(R.layout.chapter_main);
        }
        // Insertion order is display order, and each entry pairs an image URL with a label.
        final ArrayList<SubjectData> subjectDataList = new ArrayList<>();

        // Books Data
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-veT-VLDuL9c/Xft9zN6SfzI/AAAAAAAAHnY/zJKYl0jPX2ck_WjU5nOZcVJq5bO2-MOwwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_101.jpg","101Bcm"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-TKB28DBR8-A/Xft9zwcMjfI/AAAAAAAAHnc/aEoEbQTAfQYQ1319fwWNnvDW0LhIOOqgwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_102.jpg","102Bcm"));
        // Two page images are followed by six repeated blank placeholders, eight entries in total.
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        // Created now but not yet attached; the RecyclerView has no adapter until adsload runs.
        itemsAdapter = new ItemsAdapter(this, subjectDataList);

        // The callback walks the adapter status map and logs name, description and latency for
        // each entry; getLatency returns a long, which %d accepts.
        MobileAds.initialize(Chapter64.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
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
     * Builds the ad-wrapping adapter around itemsAdapter and installs it together with a layout
     * manager.
     */
    private void adsload() {
        // Before loading the ad, it is necessary to initialize the SDK in order to process ad requests.
        // Once the SDK is initialized, ads can be loaded.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Do nothing.
            }
        });

        // The ad unit ID is read from resources, while "medium" and the interval of 2 are handed
        // to AdmobNativeAdAdapter, which decides how they shape the list.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();
        // The RecyclerView uses the AdmobNativeAdAdapter, which wraps the ItemsAdapter.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Without a layout manager nothing is laid out; LinearLayoutManager gives a vertical list
        // by default.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter64.this));
    }

    /**
     * Requires both an active network that is connected or connecting and a Wi-Fi or mobile
     * network in that state; otherwise returns false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The suppression only silences the lint check; reading network state still relies on the
        // app holding the network-state permission.
        @SuppressLint("MissingPermission") NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Because && binds tighter than ||, the test is mobile-up or Wi-Fi-up, so other
            // transport types give false.
            if (mobile != null && mobile.isConnectedOrConnecting() || wifi != null && wifi.isConnectedOrConnecting())
                return true;
            else return false;
        } else
            return false;
    }

    /**
     * Returns an unshown builder; the caller decides when to call show().
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closing the activity is the dialog's sole button action; a Back-key dismissal
                // leaves the screen open.
                finish();
            }
        });
        return builder;
    }
}
