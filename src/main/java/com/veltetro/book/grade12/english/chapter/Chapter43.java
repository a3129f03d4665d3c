/*
 * Presents a chapter as a vertical list of page images in a RecyclerView, with native ads woven in
 * by a wrapping adapter. onCreate warns with a closing dialog when neither mobile nor Wi-Fi is
 * usable, fills the entry list, stores it in itemsAdapter and requests Mobile Ads initialization.
 * When the SDK signals completion, its callback logs every ad adapter's status and then runs
 * adsload. adsload installs the ad adapter and a linear layout manager, so the list appears only
 * after that point.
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

public class Chapter43 extends AppCompatActivity {



    /**
     * Set in onCreate before the SDK is started, because adsload reads it from the later
     * completion callback.
     */
    private RecyclerView mRecyclerView;
    /**
     * Passed into the ad adapter builder in adsload; the RecyclerView never receives it directly.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // show() does not wait for the user, so the list is still assembled below.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        final ArrayList<SubjectData> itemsList = new ArrayList<>();

        // Two page entries, 69Bcm then 70Bcm, each pairing an image address with its tag string.
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-ILDk7PtomlQ/Xft_LcqLRDI/AAAAAAAAHtk/oXxWC3j2ozcB8r_7MEoH4PyPrxqZppuLwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_69.jpg", "69Bcm"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-MjJWeBgnYeE/Xft_PDtqBhI/AAAAAAAAHts/NJ3E7i3FQTojM_kJw7aEl-3r5-OjrsQcgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_70.jpg", "70Bcm"));

        // Six "blank" entries sharing one image address come after the pages, for eight entries in
        // all.
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));


        // Found in chapter_main, the layout set at the top of onCreate.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, itemsList);

        // Completion is reported asynchronously, so the RecyclerView stays without an adapter
        // until the callback runs.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // For each adapter class name, logs its description and latency at debug level
                // under tag MyApp.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // The only call to adsload, so the list depends on initialization finishing.
                adsload();
            }
        });

    }

    /**
     * Builds the ad-wrapping adapter from itemsAdapter, the Native_Advanced_ID string resource,
     * the "medium" argument and an ad item interval of 2. It then sets it on the RecyclerView with
     * a vertical LinearLayoutManager.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder
                .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }


    /**
     * Returns false when there is no active network, or when it is neither connected nor
     * connecting.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Needs the mobile or the Wi-Fi network to be connected or connecting; with both down
            // this gives false even if another network type is active.
            return (mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting());
        } else return false;
    }

    /**
     * The title is a fixed literal, the message comes from R.string.text, and the builder is
     * returned unshown.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Pressing Ok finishes the activity, not just the dialog.
                finish();
            }
        });
        return builder;
    }
}
