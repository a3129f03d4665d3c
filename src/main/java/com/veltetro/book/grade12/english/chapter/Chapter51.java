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

public class Chapter51 extends AppCompatActivity {

    /**
     * Assigned in onCreate; adsload later sets its adapter and layout manager from inside the
     * initialization callback.
     */
    private RecyclerView mRecyclerView;
    /**
     * Handed to the ad wrapper in adsload instead of being set on the list directly.
     */
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // The dialog does not halt onCreate; list and ad setup below proceed either way.
        if (!isConnected(Chapter51.this)) buildDialog(Chapter51.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Two page entries labelled 81Bcm and 82Bcm, then six "blank" entries sharing one image,
        // make 8 entries in this order.
        ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-ziOPHANuPRI/Xft_cYb-SUI/AAAAAAAAHuo/LRKO5yBYqJ8fRKNqDXsO6MuNKTXOyfZ2QCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_81.jpg","81Bcm"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-UkU9v1LFm4g/Xft_cnJjKlI/AAAAAAAAHus/n9Hm6Em_buYAdE_VLx55PN-pq4xu0O6lQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_82.jpg","82Bcm"));



        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));


        // Both fields need values before MobileAds.initialize, because its callback runs adsload,
        // which uses them.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, data);

        // No adapter is attached until this callback fires, so the list is empty while
        // initialization is pending.
        MobileAds.initialize(Chapter51.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs each adapter's class name, description and latency under "MyApp"; adsload
                // follows regardless of those states.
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
        // The empty listener means the wrapping below proceeds immediately rather than waiting for
        // this call.
        MobileAds.initialize(Chapter51.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Passes the Native_Advanced_ID string resource, itemsAdapter, style "medium" and interval
        // 2 to the builder; the RecyclerView shows the resulting wrapper.
        AdmobNativeAdAdapter mAdmobNativeAdAdapter = AdmobNativeAdAdapter.Builder
                .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // Set the AdMobAdapter as the wrapper around itemsAdapter.
        mRecyclerView.setAdapter(mAdmobNativeAdAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * Returns true only when an active network is connected or connecting and the Wi-Fi or mobile
     * network is as well; any other active type alone returns false. The null checks guard network
     * types missing on the device.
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
     * Returns an unshown dialog builder whose Ok button closes this screen through finish();
     * dismissing it another way keeps the screen open.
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
