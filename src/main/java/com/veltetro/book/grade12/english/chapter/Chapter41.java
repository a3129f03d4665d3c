/*
 * Shows a chapter as a vertical list of page images, with native ads mixed in by a wrapping
 * adapter. onCreate checks connectivity and, when offline, shows a dialog whose only button closes
 * the screen. It then fills a list of image entries, keeps them in itemsAdapter and starts the
 * Mobile Ads SDK. Only when the SDK reports that initialization is complete does the callback log
 * each ad adapter's status and call adsload, which attaches the ad-wrapping adapter and a linear
 * layout manager to the RecyclerView. Until then the RecyclerView has neither an adapter nor a
 * layout manager, so it draws no rows.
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

public class Chapter41 extends AppCompatActivity {

    /**
     * Assigned in onCreate but read later by adsload from the SDK callback, so it must be set
     * before MobileAds.initialize is called.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the chapter entries; adsload hands it to the ad adapter builder rather than setting it
     * on the RecyclerView directly.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // show() returns at once, so onCreate carries on and builds the list whether or not the
        // alert appears.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        final ArrayList<SubjectData> itemsList = new ArrayList<>();

        // Six page entries, added in order from 67Bcm to 72Bcm, each pairing an image address with
        // its tag string.
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-8BQvSk810wk/Xft_IW9m_TI/AAAAAAAAHtc/RMVwSb3pfygXQ9iP4WvYKa6WYG3cKog7ACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_67.jpg", "67Bcm"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-gk2HEi3mU1g/Xft_LJc-AaI/AAAAAAAAHtg/SFhX8eVYdokx9_z8we3YAk64DRORK1_GwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_68.jpg", "68Bcm"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-ILDk7PtomlQ/Xft_LcqLRDI/AAAAAAAAHtk/oXxWC3j2ozcB8r_7MEoH4PyPrxqZppuLwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_69.jpg", "69Bcm"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-MjJWeBgnYeE/Xft_PDtqBhI/AAAAAAAAHts/NJ3E7i3FQTojM_kJw7aEl-3r5-OjrsQcgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_70.jpg", "70Bcm"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-ZDhQWxav-Dk/Xft_PWg08xI/AAAAAAAAHtw/ILsrOOpr0Uk5ltFJXkNx4_AfVcGYVPKRACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_71.jpg", "71Bcm"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-8nGTPScq0qU/Xft_PXZJcrI/AAAAAAAAHt0/Yy_JFhvr8OQ06E_OZx4h5pn_ZpWlPl4nQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_72.jpg", "72Bcm"));
        // The last six entries all reuse one blank image address with the tag "blank", so the list
        // holds twelve entries in all.
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Looked up after the layout is set, so the id resolves against chapter_main.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, itemsList);

        // The listener runs asynchronously once SDK setup finishes, which is why both fields above
        // must already be assigned.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Keys are adapter class names, and each description and latency is logged at
                // debug level under the tag MyApp.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // The list appears only from this point, so if initialization never completes the
                // screen stays empty.
                adsload();
            }
        });

    }

    /**
     * Builds the ad wrapper around itemsAdapter using the Native_Advanced_ID string resource, the
     * "medium" argument and an ad item interval of 2. It then installs the wrapper with a default,
     * vertical LinearLayoutManager.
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
     * Returns false when there is no active network or it is neither connected nor connecting,
     * before any per-type lookup is done.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Requires the mobile or the Wi-Fi network to be connected or connecting. For example,
            // an active network of another type with both of these down gives false.
            return (mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting());
        } else return false;
    }

    /**
     * Returns the builder unshown so the caller decides when to display it; the title is a fixed
     * literal and the message comes from R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Tapping Ok finishes this activity instead of only dismissing the dialog.
                finish();
            }
        });
        return builder;
    }
}
