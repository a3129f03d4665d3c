/*
 * Displays a chapter as a vertical list of page images with native ads placed among them. onCreate
 * tests connectivity through isConnected and, on failure, shows the dialog from buildDialog, whose
 * Ok button closes the screen. It then builds the page list and ItemsAdapter and initializes the
 * Mobile Ads SDK. Once that completes, the callback calls adsload, which wraps itemsAdapter in an
 * AdmobNativeAdAdapter and attaches it, with a vertical layout manager, to the recycler view. The
 * fields are written in onCreate and read only in that later callback.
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

public class Chapter73 extends AppCompatActivity {
    /**
     * Receives its adapter and layout manager only inside adsload, so it shows nothing until the
     * ads SDK signals that initialization has finished.
     */
    private RecyclerView mRecyclerView;

    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // The dialog does not end onCreate; list building and ad setup still run below, and the
        // screen closes only on Ok.
        if (!isConnected(this)) {
            buildDialog(this).show();
        }
        else
        {
            setContentView(R.layout.chapter_main);

        }

        // Fourteen entries: eight page images, each paired with an identifier string, then six
        // entries sharing one image and the string "blank".
        ArrayList<SubjectData> dataList = new ArrayList<>();
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-n8n_ZUKIOPE/Xft-B84a-vI/AAAAAAAAHoY/krZTTV3u7zEbSeRvaoICa37-D_CF1uvrgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_115.jpg","115Bcm"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-azN2UzT7PGU/Xft-B9NAW1I/AAAAAAAAHoU/y1PqBq4ZLVUSIj8x3rCManlEXzNEOuvzACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_116.jpg","116Bcm"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-9r3WIabV-ak/Xft-C9-_0CI/AAAAAAAAHoc/4K53GxpWQGMdhKklpwxrw78PgIaj7L3pACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_117.jpg","117Bcm"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-hmonaXHYDWY/Xft-Ik5XLeI/AAAAAAAAHok/A0saHOAAjKUiTDkG4JlO1ONFuT6lfLP8gCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_118.jpg","118Bcm"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-Br3JbBT3bhQ/Xft-K4nJERI/AAAAAAAAHos/Orj-ZpsnUR4JzxHw47BFIkwpsTL-O7-9ACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_119.jpg","119Bcm"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-Tpp5A6OEJ0s/Xft-N5Xeo5I/AAAAAAAAHow/KlSn8Awonxs8oxzX_7qvXn08CKJ3YVkTgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_120.jpg","120Bcm"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-haT1gdsiaHc/Xft-N_s1osI/AAAAAAAAHo0/O1JfZYbrfWwSzeYdVs0M_8uPDufc6QjIQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_121.jpg","121Bcm"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-gL2KZNWxCk0/Xft-OCON2hI/AAAAAAAAHo4/DNsHpC4Hv8olhkfDHtma9AAfR1R96jYawCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_122.jpg","122Bcm"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));



        mRecyclerView =  findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, dataList);


        // mRecyclerView and itemsAdapter are assigned above this call because its completion
        // callback runs adsload, which needs both.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Looks each status up by the adapter name from the key set; with an empty map
                // nothing is logged and the callback goes straight on to adsload.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Diagnostic output only: each adapter's name, description and latency is
                    // logged under the tag "MyApp".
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
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Uses the native ad unit id from string resources, the "medium" style string and an
        // interval of 2; itemsAdapter is given to this builder rather than set on the list
        // directly.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // Set the AdMob view adapter onto the recyclerview...
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }



    /**
     * True only when an active network is connected or connecting and, in addition, the Wi-Fi or
     * mobile network is connected or connecting. Example: with no default network
     * getActiveNetworkInfo returns null, so the result is false; an active network of another type
     * while Wi-Fi and mobile are both down also gives false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if((mobileNetwork != null && mobileNetwork.isConnectedOrConnecting())
                    || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting())){
                return true;
            }
            else
                return false;

        }
        else
            return false;

    }
    /**
     * Returns the builder without showing it, leaving that to the caller; the title is a fixed
     * literal and the message comes from a string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Finishes this activity, not whatever context was passed as c.
                finish();
            }
        });


        return builder;
    }


}
