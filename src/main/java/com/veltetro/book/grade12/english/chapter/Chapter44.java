/*
 * Shows one chapter as a vertical list of page images with native ads mixed in. onCreate sets the
 * layout, checks the network through isConnected and, when offline, shows the dialog from
 * buildDialog, whose Ok button closes the activity. It then builds a fixed list of SubjectData
 * entries, wraps it in ItemsAdapter and starts the Mobile Ads SDK. Only when the SDK reports that
 * initialization is complete does adsload wrap that adapter in AdmobNativeAdAdapter and attach it
 * to the RecyclerView, so the list stays empty until then. The two fields carry the view and the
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

public class Chapter44 extends AppCompatActivity {

    /**
     * Looked up in onCreate before ads start, then given its adapter and layout manager in
     * adsload.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the chapter list adapter between onCreate and adsload, where it becomes the content
     * adapter inside the ad-mixing adapter.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chapter_main);
        // The dialog does not stop onCreate: the list and ad setup below run whether or not a
        // connection was found.
        if (!isConnected(Chapter44.this)) {
            buildDialog(Chapter44.this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }

        // Eight entries: two chapter pages labelled 71Bcm and 72Bcm, then six entries that reuse
        // one image address with the label blank.
        ArrayList<SubjectData> list = new ArrayList<>();
        list.add(new SubjectData("https://1.bp.blogspot.com/-ZDhQWxav-Dk/Xft_PWg08xI/AAAAAAAAHtw/ILsrOOpr0Uk5ltFJXkNx4_AfVcGYVPKRACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_71.jpg", "71Bcm"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-8nGTPScq0qU/Xft_PXZJcrI/AAAAAAAAHt0/Yy_JFhvr8OQ06E_OZx4h5pn_ZpWlPl4nQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_72.jpg", "72Bcm"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, list);
        // The callback runs once the SDK has finished starting its adapters; it logs each
        // adapter's state and only then calls adsload.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Fetches each status by its key and writes one debug line per adapter with its
                // description and latency.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Because the adapter is attached only from here, the RecyclerView shows nothing
                // until ad initialization completes.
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
        // Reads the native ad unit id from string resources and builds an adapter around
        // itemsAdapter in the medium style with an item interval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // A RecyclerView lays out items only when it has both an adapter and a layout manager, so
        // the list appears after this call.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only when an active network exists and is connected or connecting, and the
     * Wi-Fi or mobile network also reports connected or connecting; a null at any step gives
     * false. Despite its name, wifiInfo holds the active network of any type, so an active network
     * of another kind with Wi-Fi and mobile both down also gives false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connectivityManager.getActiveNetworkInfo();
        if (wifiInfo != null && wifiInfo.isConnectedOrConnecting()) {
            NetworkInfo netInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // && binds tighter than ||, so this reads as mobile up or Wi-Fi up.
            if (mobileNetInfo != null && mobileNetInfo.isConnectedOrConnecting() || netInfo != null && netInfo.isConnectedOrConnecting()) {
                return true;
            } else return false;
        } else return false;
    }

    /**
     * Returns the builder without showing it, so the caller decides when to display it; the title
     * is a fixed string and the message comes from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ends this activity when Ok is pressed.
                finish();
            }
        });
        return builder;
    }

}
