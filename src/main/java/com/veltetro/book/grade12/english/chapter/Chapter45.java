/*
 * Displays a chapter as a scrolling list of page images with native ads placed between items.
 * onCreate first sets the layout and asks isConnected whether Wi-Fi or mobile data is up; if not,
 * it shows the buildDialog alert, whose Ok button finishes the activity. Setup then continues
 * regardless: a fixed list of SubjectData is wrapped in ItemsAdapter, and the Mobile Ads SDK is
 * started. The SDK's completion callback logs every adapter status and calls adsload, which wraps
 * ItemsAdapter in AdmobNativeAdAdapter and attaches it with a vertical LinearLayoutManager. The
 * fields mRecyclerView and itemsAdapter must be set before that callback runs, since adsload reads
 * both.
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

public class Chapter45 extends AppCompatActivity {

    /**
     * Found in onCreate; receives its adapter and layout manager only later, inside adsload.
     */
    private RecyclerView mRecyclerView;
    /**
     * Created in onCreate from the page list and read by adsload as the content adapter that the
     * ad adapter wraps.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chapter_main);
        // Showing the dialog does not return from onCreate, so everything below still runs when
        // offline.
        if (!isConnected(Chapter45.this)) {
            buildDialog(Chapter45.this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }

        // Twelve entries in display order: six chapter pages labelled 73Bcm to 78Bcm, then six
        // entries that all use the same image address with the label blank.
        ArrayList<SubjectData> list = new ArrayList<>();
        list.add(new SubjectData("https://1.bp.blogspot.com/-4vJzKfmHggk/Xft_Q6WIOdI/AAAAAAAAHt8/izyJyr5pXBEf2NFGjBU5d4Cx5ESHH85XQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_73.jpg", "73Bcm"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-XEnHAdyyoFk/Xft_SUiKbbI/AAAAAAAAHuE/o2k1J0cqQ4gVQcHIwxeRykIoUm3-O1u7wCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_74.jpg", "74Bcm"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-rMAXq74n-F4/Xft_S1neHCI/AAAAAAAAHuI/L4T3zVE-RkYnMKxsVk8Vpd58w1x0pHYTgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_75.jpg", "75Bcm"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-o_YFYKPxj2w/Xft_TALgiEI/AAAAAAAAHuM/5UMQz6s4lvY0yNmtdjxV4KO-rQxqP7Z_wCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_76.jpg", "76Bcm"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-vd6NDvKrt-Y/Xft_WnSyb3I/AAAAAAAAHuQ/1jmuFJqaMw4ZZXUzQm9Lf22prPOiqnf2gCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_77.jpg", "77Bcm"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-Am4N6YATAT4/Xft_YtuZlKI/AAAAAAAAHuU/tZyGwtA-nwIRaEH1k8iY2NP-Sak11rDqwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_78.jpg", "78Bcm"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, list);
        // Initialization is asynchronous; this listener fires when the SDK reports its adapters'
        // status and is the only place adsload is called from.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // One debug log line per adapter: its class name key, its description and its
                // latency.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Attaching the adapter only here means the screen stays empty until ads are
                // initialized.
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
        // The ad unit id comes from string resources; the builder wraps itemsAdapter, uses the
        // medium layout and is given an item interval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();
        // The RecyclerView now shows items only through the ad adapter, never through itemsAdapter
        // directly.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Items appear only once both an adapter and this layout manager are set.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * Two-stage test: the active network must be non-null and connected or connecting, and then
     * the Wi-Fi or mobile network must be connected or connecting too. Any null or disconnected
     * result returns false, so an active network that is neither Wi-Fi nor mobile also counts as
     * offline.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connectivityManager.getActiveNetworkInfo();
        if (wifiInfo != null && wifiInfo.isConnectedOrConnecting()) {
            NetworkInfo netInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Operator precedence groups this as (mobile up) or (Wi-Fi up); either one alone is
            // enough.
            if (mobileNetInfo != null && mobileNetInfo.isConnectedOrConnecting() || netInfo != null && netInfo.isConnectedOrConnecting()) {
                return true;
            } else return false;
        } else return false;
    }

    /**
     * Builds but does not show the alert; the caller chains show(). The title is a fixed string
     * and the message comes from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Pressing Ok ends this activity.
                finish();
            }
        });
        return builder;
    }

}
