/*
 * Presents a chapter's pages as image rows in a RecyclerView, with native ads interleaved by a
 * wrapping adapter. On creation it inflates the layout, checks for a Wi-Fi or mobile connection
 * and, without one, shows a dialog whose button ends the activity. It then fills twelve image-URL
 * and label entries, creates the ItemsAdapter and requests Mobile Ads initialization. The
 * initialization callback calls adsload, which wraps the stored adapter and attaches it to the
 * stored RecyclerView, so those two fields are shared between onCreate and that later callback.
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

public class Chapter65 extends AppCompatActivity {

    /**
     * Assigned in onCreate and used later by adsload; adsload relies on it being set before the
     * SDK callback runs.
     */
    private RecyclerView mRecyclerView;
    /**
     * Built over the twelve entries and never set on the RecyclerView itself; it is the inner
     * adapter of AdmobNativeAdAdapter.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The RecyclerView lookup further down depends on this layout already being inflated.
        setContentView(R.layout.chapter_main);

        // Showing the dialog does not return from onCreate, so data and ad setup continue behind
        // it.
        if (!isConnected(Chapter65.this)) buildDialog(Chapter65.this).show();
        else{
            setContentView(R.layout.chapter_main);
        }
        // Entries appear in the order added; each holds an image URL and a label.
        final ArrayList<SubjectData> subjectDataList = new ArrayList<>();

        // Books Data
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-Ax6MeWpRs0U/Xft90HN-yWI/AAAAAAAAHng/BLFH-MdyEjU7D-SoCxSvOcmwCkw5mkguwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_103.jpg","103Bcm"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-35WkvV6wVWw/Xft92Cm-n4I/AAAAAAAAHnk/wWrEVcWkNasJZbUHW9uiqtUf6vS4LgZ6ACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_104.jpg","104Bcm"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-X92VUN878_A/Xft93YdphKI/AAAAAAAAHns/-FbkPB1X8r4I8LZlFAnIviQ8Jfzp4Y4AQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_105.jpg","105Bcm"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-cnkkMZIrj74/Xft93HDpwtI/AAAAAAAAHno/0rxwuo_FXpEh1nlq4FYwA3vquwj2_jnqgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_106.jpg","106Bcm"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-evzztDyuEjE/Xft95jiMVbI/AAAAAAAAHnw/CSkAc3Iv4Xst6d2SNWBaxS2YEdeBJ8dnACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_107.jpg","107Bcm"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-RO8_VtmSSzM/Xft97EAGyLI/AAAAAAAAHn0/0Iy3WSqvhlcAjpdXnytoEdy5WSN42e1TACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_108.jpg","108Bcm"));
        // Six page images are followed by six identical blank placeholders, making twelve entries;
        // the list grows or shrinks by adding or removing lines here.
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        // The adapter exists from here on, but rows only appear once adsload attaches the wrapping
        // adapter.
        itemsAdapter = new ItemsAdapter(this, subjectDataList);

        // The SDK calls this once it is ready; it logs every mediation adapter's status before
        // loading ads.
        MobileAds.initialize(Chapter65.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // getLatency returns a long, which the %d specifier accepts; an empty status
                    // map just skips the loop.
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
     * Takes the adapter built in onCreate, wraps it for native ads and installs it with a vertical
     * layout manager.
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

        // The ad unit ID is a string resource; "medium" and the interval of 2 are options that
        // AdmobNativeAdAdapter interprets.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();
        // The RecyclerView uses the AdmobNativeAdAdapter, which wraps the ItemsAdapter.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // A RecyclerView without a layout manager shows no rows; LinearLayoutManager is vertical
        // unless told otherwise.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter65.this));
    }

    /**
     * Gives true only if an active network is connected or connecting and the Wi-Fi or mobile
     * network is as well; a missing active network yields false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The annotation only mutes the lint warning; the call itself still needs the
        // network-state permission.
        @SuppressLint("MissingPermission") NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // && is evaluated before ||, so this means mobile-up or Wi-Fi-up, and an active
            // connection of another type returns false.
            if (mobile != null && mobile.isConnectedOrConnecting() || wifi != null && wifi.isConnectedOrConnecting())
                return true;
            else return false;
        } else
            return false;
    }

    /**
     * Builds but does not show the dialog; onCreate shows it when the connectivity check fails.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        // The title is a fixed literal, while the message text comes from a string resource.
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ok ends the activity; dismissing the dialog with Back keeps the activity open
                // because the builder is cancelable by default.
                finish();
            }
        });
        return builder;
    }
}
