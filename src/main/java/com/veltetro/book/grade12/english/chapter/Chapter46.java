/*
 * Renders one chapter as a list of page images in a RecyclerView, with native ads interleaved.
 * onCreate sets the layout, calls isConnected and, if no Wi-Fi or mobile connection is up, shows
 * the buildDialog alert whose Ok button finishes the activity. It then fills a fixed SubjectData
 * list, wraps it in ItemsAdapter and starts the Mobile Ads SDK. When initialization completes, the
 * callback logs each ad adapter's status and calls adsload, which wraps ItemsAdapter in
 * AdmobNativeAdAdapter and attaches it with a vertical layout manager. Until then the list shows
 * nothing.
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

public class Chapter46 extends AppCompatActivity {

    /**
     * Assigned in onCreate and configured later in adsload, after ads finish starting.
     */
    private RecyclerView mRecyclerView;
    /**
     * Passes the page adapter from onCreate to adsload, which wraps it for ad insertion.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chapter_main);
        // The dialog is shown without returning, so the list and ad setup below run in both cases.
        if (!isConnected(Chapter46.this)) {
            buildDialog(Chapter46.this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }

        // Eight entries: two chapter pages labelled 73Bcm and 74Bcm, followed by six entries
        // sharing one image address labelled blank.
        ArrayList<SubjectData> list = new ArrayList<>();
        list.add(new SubjectData("https://1.bp.blogspot.com/-4vJzKfmHggk/Xft_Q6WIOdI/AAAAAAAAHt8/izyJyr5pXBEf2NFGjBU5d4Cx5ESHH85XQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_73.jpg", "73Bcm"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-XEnHAdyyoFk/Xft_SUiKbbI/AAAAAAAAHuE/o2k1J0cqQ4gVQcHIwxeRykIoUm3-O1u7wCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_74.jpg", "74Bcm"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, list);
        // The listener runs after SDK initialization; it writes each adapter's status to the debug
        // log, then calls adsload.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Each key is an adapter class name; its status supplies the description and
                // latency that are logged.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // The list is attached only from this callback, so the screen is empty until ads
                // are initialized.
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
        // Builds the ad adapter around itemsAdapter with the native ad unit id from string
        // resources, the medium style and an item interval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Items are laid out only once both the adapter and this layout manager are in place.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Gives true only if the active network is non-null and connected or connecting, and the Wi-Fi
     * or mobile network is also connected or connecting. A null or disconnected result at either
     * stage gives false, including an active network of another type.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connectivityManager.getActiveNetworkInfo();
        if (wifiInfo != null && wifiInfo.isConnectedOrConnecting()) {
            NetworkInfo netInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Because && binds before ||, this is mobile up or Wi-Fi up.
            if (mobileNetInfo != null && mobileNetInfo.isConnectedOrConnecting() || netInfo != null && netInfo.isConnectedOrConnecting()) {
                return true;
            } else return false;
        } else return false;
    }

    /**
     * Returns an unshown builder with a fixed title and the text string resource as its message;
     * the caller shows it.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes this activity when Ok is pressed.
                finish();
            }
        });
        return builder;
    }

}
