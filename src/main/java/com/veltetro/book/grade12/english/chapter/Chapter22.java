/*
 * Shows a chapter's page images as a vertical list, with native ads mixed in, and asks the user to
 * go online when no Wi-Fi or mobile connection is found. onCreate checks connectivity, builds the
 * page data and its ItemsAdapter, then starts Mobile Ads initialization. Only when that
 * initialization reports back does adsload wrap the ItemsAdapter in an ad adapter and attach it to
 * the RecyclerView. Both mRecyclerView and itemsAdapter must be set before that callback runs,
 * because adsload reads both fields.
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

public class Chapter22 extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // When offline, the dialog is shown, but onCreate keeps going and still builds the list.
        // The user leaves the chapter only by pressing the dialog's button.
        if (!isConnected(Chapter22.this)) buildDialog(Chapter22.this).show();
        else {
            setContentView(R.layout.chapter_main);//for internet connection
        }
        // Eight entries: two page images with their labels, followed by six entries that share one
        // image and the label "blank".
        ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-xYgnVlKlFXU/Xft-niFDA5I/AAAAAAAAHrM/v5Ro4dk2fskptezsSuJlDZXbRQytlKFeACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_37.jpg","37Bcm"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-hQIvAeNxySU/Xft-oaCEATI/AAAAAAAAHrQ/AYGQg5MVmjU_kyn6Xr1X02X8zeCyWpBOACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_38.jpg","38Bcm"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        mRecyclerView = findViewById(R.id.recycler_view);

        itemsAdapter = new ItemsAdapter(this, data);

        // The RecyclerView gets no adapter until this callback runs, so the list stays empty until
        // the ads library reports that it is initialized.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs one line per mediation adapter with its description and latency. The
                // logging is for diagnostics only and does not affect what is shown.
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
     * Builds the ad-wrapping adapter around itemsAdapter and installs it, together with a vertical
     * LinearLayoutManager, on the list. The second initialize call's listener is empty, and the
     * build below does not wait for it.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The builder takes the native ad unit id from resources, the content adapter to wrap, the
        // "medium" layout style and an interval of 2 items between ad slots.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);

        // The RecyclerView needs both an adapter and a layout manager before it can lay out rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only when there is an active network that is connected or connecting, and the
     * Wi-Fi or mobile network info also reports connected or connecting. A null active network
     * gives false. For example, an active Wi-Fi link gives true, but an active network of another
     * transport, with Wi-Fi and mobile both down, gives false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else
            return false;
    }

    /**
     * Returns the builder without showing it, so the caller must call show(). The positive button
     * calls finish() and closes this activity. The dialog keeps the builder's default cancelable
     * setting, so dismissing it another way leaves the activity open.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        return builder;
    }

}
