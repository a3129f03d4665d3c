/*
 * Shows one chapter as a vertical list of page images with native ads mixed in, after first
 * checking for a network connection. onCreate sets the layout, shows the dialog from buildDialog
 * when isConnected fails, then builds a list of SubjectData entries and an ItemsAdapter around it.
 * adsload attaches the wrapped adapter only from inside the ad SDK's initialization callback, so
 * both fields must be set before MobileAds.initialize is called. When offline the list is still
 * built, and Ok in the dialog closes the activity.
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

public class Chapter70 extends AppCompatActivity {
    /**
     * Assigned in onCreate and read by adsload, which installs it together with the adapter.
     */
    private ItemsAdapter itemsAdapter;
    private RecyclerView mRecyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // Only the prompt depends on this result; the list setup below always runs.
        if (!isConnected(Chapter70.this)) {
            buildDialog(Chapter70.this).show();
        }else {
            setContentView(R.layout.chapter_main);

        }
        // mRecyclerView is the RecyclerView
        // list holds the page images shown in the RecyclerView

        ArrayList<SubjectData> list = new ArrayList<>();


        // Two page images, labelled 109Bcm and 110Bcm, are followed by six entries that repeat one
        // shared blank image, giving eight items.
        list.add(new SubjectData("https://1.bp.blogspot.com/-lwxJ--_sNwM/Xft97vFd_7I/AAAAAAAAHn4/IR8-Hz5JoK8HGck7evv8758R7BJE4-M3wCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_109.jpg","109Bcm"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-XDaf0da_Rww/Xft986TKqKI/AAAAAAAAHoA/YQ-l95PZWtEqFv0mPEDsht4sHBMLsCfdgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_110.jpg","110Bcm"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        // Found in chapter_main, the content view set last in either branch above.
        mRecyclerView = findViewById(R.id.recycler_view);

        itemsAdapter = new ItemsAdapter(this, list);


        // Runs asynchronously once the SDK is ready; the RecyclerView has no adapter or layout
        // manager until then.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Log the status of each ad adapter.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();

                for (String adapterClass: statusMap.keySet()) {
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
     * Wraps itemsAdapter with the native ad unit id resource, the "medium" style and an interval
     * of 2, then installs it with a LinearLayoutManager, which lays items out vertically by
     * default. It is called only from the initialization callback in onCreate.
     */
    private void adsload()
    {
        // The listener here is empty, so this call's completion is ignored and the adapter below
        // is built straight away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Depends on itemsAdapter already being set by onCreate before initialization starts.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // Set the AdMob ad adapter on the RecyclerView.
        mRecyclerView
                .setAdapter(admobNativeAdAdapter);

        // Use a LinearLayoutManager to display ads in a vertical list.
        mRecyclerView .setLayoutManager(new LinearLayoutManager(this));

    }
    // Internet
    // check internet is on or off

    public boolean isConnected(Context context) {
        // Returns true only when the default network is connected or connecting and the Wi-Fi or
        // the mobile network is also connected or connecting.
        ConnectivityManager ConnectionManager=(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null here means no default network is active, which returns false.
        NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifiNetwork = ConnectionManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = ConnectionManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Because && binds tighter than ||, this is (mobile up) or (Wi-Fi up). For example,
            // mobile connecting with Wi-Fi null gives true.
            if (mobileNetwork != null && mobileNetwork.isConnectedOrConnecting() || wifiNetwork != null && wifiNetwork.isConnectedOrConnecting()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    // dialog asking to turn on the internet; closes the screen on Ok

    public AlertDialog.Builder  buildDialog(Context c) {

        // Builds without showing; onCreate shows it. Ok finishes this activity whatever context is
        // passed in.
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        // Without a negative button, dismissing the dialog any other way leaves the activity and
        // its list open.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
               Chapter70.this.finish();
            }
        });

        return builder;
    }
}
