/*
 * Shows a scrolling list of page images with native ads mixed in, after checking that a wifi or
 * mobile network is up. onCreate sets the layout, shows a dialog that ends the activity when
 * isConnected fails, fills itemsAdapter with the pages and starts the Mobile Ads SDK. The SDK's
 * completion callback logs adapter statuses and calls adsload, which wraps itemsAdapter in an
 * AdmobNativeAdAdapter and attaches it to mRecyclerView. Both fields are set in onCreate before
 * the callback can use them, and the list stays empty on screen until initialization completes.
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

public class Chapter56 extends AppCompatActivity {

    /**
     * Looked up in onCreate; its adapter and layout manager are set later, in adsload.
     */
    private RecyclerView mRecyclerView;
    /**
     * The page adapter, shared between onCreate and adsload; adsload wraps it in the ad adapter
     * instead of displaying it directly.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // When offline the dialog is shown, but the rest of onCreate still runs; the activity ends
        // only when the dialog's button is pressed.
        if (!isConnected(Chapter56.this))
            buildDialog(Chapter56.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Eight entries in display order: two page images ("89Bcm", "90Bcm"), then six entries
        // sharing one blank image.
        ArrayList<SubjectData> list = new ArrayList<>();
        list.add(new SubjectData("https://1.bp.blogspot.com/-2ctZziGn4Wo/Xft_igdZH_I/AAAAAAAAHvQ/G5mBUMSFfewgwcwPCqWnwFMo-JL_ppZ0wCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_89.jpg", "89Bcm"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-XwUw4Ip_Gbg/Xft_jvN2aCI/AAAAAAAAHvY/xmpJy9y606c4BWC0rcOGyARgFf3zQr5LQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_90.jpg", "90Bcm"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));


        // Load the RecyclerView
        mRecyclerView = findViewById(R.id.recycler_view);
        // Must be assigned before MobileAds.initialize, because the completion callback calls
        // adsload, which reads this field.
        itemsAdapter = new ItemsAdapter(Chapter56.this, list);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs one debug line per adapter the SDK reports, with its description and
                // latency.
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

    private void adsload() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });

        // Combines the native ad unit id string resource, the page adapter and the "medium" style,
        // with an ad item interval of 2.
        AdmobNativeAdAdapter adapter = AdmobNativeAdAdapter.Builder
                .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // The RecyclerView gets an adapter and a linear layout manager only here, so nothing is
        // listed before SDK initialization completes.
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter56.this));
    }

    /**
     * True only when an active network exists and is connected or connecting, and the wifi or
     * mobile network info also reports connected or connecting. An active network of some other
     * type, with wifi and mobile both down, returns false.
     */
    public boolean isConnected (Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.isConnectedOrConnecting()) {

                NetworkInfo wifi = connectivity
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile = connectivity
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // One connected transport is enough; a type with no NetworkInfo counts as down.
                if ((mobile != null && mobile.isConnectedOrConnecting())
                        || (wifi != null && wifi.isConnectedOrConnecting()))
                    return true;
            }
        }
        return false;
    }

    /**
     * Returns the builder unshown so the caller calls show(). The title is a fixed literal and the
     * message is the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Pressing Ok finishes this activity, not just the dialog.
                finish();
            }
        });

        return builder;
    }
}
