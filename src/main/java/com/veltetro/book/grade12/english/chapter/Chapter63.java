/*
 * Shows one chapter's pages as a scrolling list of images, with native ads mixed in by a wrapping
 * adapter. onCreate inflates the layout and checks connectivity; when offline it shows a dialog
 * whose only button closes the screen. It then builds a list of image-URL and label pairs, creates
 * an ItemsAdapter over it and starts Mobile Ads initialization. adsload wraps and attaches that
 * adapter only from the initialization callback, so both fields must already be set by then, and
 * the list stays empty until the callback fires.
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

public class Chapter63 extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    /**
     * Never attached to the RecyclerView directly; adsload passes it to AdmobNativeAdAdapter as
     * the wrapped content adapter.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById below, or the RecyclerView lookup would
        // return null.
        setContentView(R.layout.chapter_main);
        // When offline the dialog is shown but onCreate carries on, so list and ad setup still run
        // behind it until the user taps Ok.
        if (!isConnected(Chapter63.this)) buildDialog(Chapter63.this).show();
        else{
            setContentView(R.layout.chapter_main);
        }

        final ArrayList<SubjectData> subjectDataList = new ArrayList<>();


        // Books Data
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-2r-Gl97oYaI/Xft_q1qV-gI/AAAAAAAAHwA/628nxZQKgx0dyfmYQ385sbNDtCCV1_QsQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_99.jpg","99Bcm"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-S84vVLyQXfs/Xft9xOGxg5I/AAAAAAAAHnQ/--5jXvd-jR4_Y2kjwfCV6tZIT2y_k5FkwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_100.jpg","100Bcm"));
        // Six identical placeholder entries labelled blank follow the two page images, giving
        // eight entries in all.
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectDataList);

        // Once the SDK reports it is ready, this logs each mediation adapter's description and
        // latency under the tag MyApp, then builds the ad-wrapped list.
        MobileAds.initialize(Chapter63.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }


                adsload();
            }
        });

    }

    /**
     * The RecyclerView receives its adapter and layout manager only here, after the SDK callback.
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

        // The native ad unit ID comes from a string resource; the "medium" style and the interval
        // of 2 are passed through for AdmobNativeAdAdapter to interpret.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();
        // The RecyclerView uses the AdmobNativeAdAdapter, which wraps the ItemsAdapter.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // LinearLayoutManager defaults to a vertical list; without a layout manager the
        // RecyclerView lays out no rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter63.this));
    }

    /**
     * True only when an active network exists and is connected or connecting, and the Wi-Fi or
     * mobile network is too; a null active network gives false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        @SuppressLint("MissingPermission") NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // && binds tighter than ||, so this reads (mobile up) or (Wi-Fi up); an active network
            // of any other type still returns false.
            if (mobile != null && mobile.isConnectedOrConnecting() || wifi != null && wifi.isConnectedOrConnecting())
                return true;
            else return false;
        } else
            return false;
    }

    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only Ok closes the activity; dismissing the dialog with Back leaves it open,
                // since the builder stays cancelable by default.
                finish();
            }
        });
        return builder;
    }
}
