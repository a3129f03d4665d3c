/*
 * Displays a short chapter as a vertical RecyclerView of image entries, with native ads inserted
 * by a wrapping adapter. onCreate shows a closing dialog if there is no usable network, builds the
 * entries into itemsAdapter and starts the Mobile Ads SDK. The SDK's completion callback logs ad
 * adapter statuses and then calls adsload, which sets the ad adapter and a linear layout manager
 * on the RecyclerView. The fields must therefore be filled before initialization is requested,
 * because the callback reads them later.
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

public class Chapter42 extends AppCompatActivity {
    /**
     * Read by adsload inside the asynchronous SDK callback, so it must be non-null by the time
     * initialization completes.
     */
    private RecyclerView mRecyclerView;
    /**
     * Wrapped by the ad adapter in adsload rather than attached to the RecyclerView itself.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // The alert does not block, so the list below is prepared in either case.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        final ArrayList<SubjectData> itemsList = new ArrayList<>();
        // Only two page entries here, tagged 67Bcm and 68Bcm, each an image address paired with a
        // tag string.
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-8BQvSk810wk/Xft_IW9m_TI/AAAAAAAAHtc/RMVwSb3pfygXQ9iP4WvYKa6WYG3cKog7ACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_67.jpg", "67Bcm"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-gk2HEi3mU1g/Xft_LJc-AaI/AAAAAAAAHtg/SFhX8eVYdokx9_z8we3YAk64DRORK1_GwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_68.jpg", "68Bcm"));

        // Six identical "blank" entries follow the pages, giving eight entries in total.
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Resolved against chapter_main, which was set just above.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, itemsList);

        // The initialization listener fires later, on completion, so nothing is attached to the
        // RecyclerView until then.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs, under tag MyApp, each adapter class name with its reported description and
                // latency.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // This is the only call to adsload, so the list is shown only after the SDK
                // reports it is ready.
                adsload();
            }
        });

    }

    /**
     * Wraps itemsAdapter in an AdmobNativeAdAdapter built from the Native_Advanced_ID resource,
     * the "medium" argument and an ad item interval of 2. It then gives the RecyclerView a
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
     * Returns false when there is no active network, or when the active network is neither
     * connected nor connecting.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // True only if mobile or Wi-Fi is connected or connecting; an active network of
            // another type with both down still yields false.
            return (mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting());
        } else return false;
    }

    /**
     * The title is a fixed literal and the message is read from R.string.text; the caller shows
     * the returned builder.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The Ok button ends this activity rather than only closing the dialog.
                finish();
            }
        });
        return builder;
    }
}
