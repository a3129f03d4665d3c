/*
 * Shows one chapter as a vertical list of page images with native ads mixed in, and offers to
 * close the screen when neither Wi-Fi nor mobile data is up. onCreate checks connectivity, builds
 * the SubjectData list and its ItemsAdapter, then starts Mobile Ads initialization. The completion
 * callback logs adapter states and calls adsload, which wraps itemsAdapter in an
 * AdmobNativeAdAdapter and attaches it to the RecyclerView. The two fields carry the view and
 * adapter from onCreate into that later callback.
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

public class Chapter50 extends AppCompatActivity {

    /**
     * Set in onCreate and read later in adsload, where it receives the ad-wrapping adapter and a
     * layout manager.
     */
    private RecyclerView mRecyclerView;
    /**
     * Wrapped by AdmobNativeAdAdapter in adsload rather than being attached to the list itself.
     */
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // If offline, the dialog appears but onCreate continues, so the list and ads are still set
        // up behind it.
        if (!isConnected(Chapter50.this)) buildDialog(Chapter50.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Two page entries labelled 79Bcm and 80Bcm, followed by six "blank" entries that share
        // one image, give 8 entries in this order.
        ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-GKFZoBUogQQ/Xft_Zh17oDI/AAAAAAAAHuY/eiB9roE2d2oMJEpudcBmJB8QcpN5duxVQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_79.jpg","79Bcm"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-jmfmtECLBk8/Xft_akXvi6I/AAAAAAAAHug/GwQmNW_WeGga3nVdGGqyKYhEBm8uoeZWwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_80.jpg","80Bcm"));


        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));


        // These must be assigned before initialization is started, since the completion callback
        // reaches adsload, which reads both fields.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, data);

        // The RecyclerView has no adapter, and so shows nothing, until this callback runs.
        MobileAds.initialize(Chapter50.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs each adapter's class name, description and latency under "MyApp"; adsload
                // is called whatever those states are.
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

    private void adsload() {
        // This listener does nothing, so the adapter wrapping below does not wait for this call to
        // finish.
        MobileAds.initialize(Chapter50.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Uses the Native_Advanced_ID string resource as the ad unit id, with style "medium" and
        // an interval of 2; the wrapper, not itemsAdapter, is what the RecyclerView displays.
        AdmobNativeAdAdapter mAdmobNativeAdAdapter = AdmobNativeAdAdapter.Builder
                .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // Set the AdMobAdapter as the wrapper around itemsAdapter.
        mRecyclerView.setAdapter(mAdmobNativeAdAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * True only if an active network is connected or connecting and either the Wi-Fi or the mobile
     * network is too; an active network of another type alone gives false. The null checks cover
     * network types the device does not have.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting())) {
                return true;
            } else return false;
        } else
            return false;
    }

    /**
     * Builds the offline dialog without showing it. Its Ok button calls finish() to close this
     * screen; any other way of dismissing it leaves the screen open.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialoginterface, int i) {
                finish();
            }
        });

        return builder;
    }
}
