/*
 * Shows a chapter as a vertical list of page images with native ads mixed in. onCreate checks the
 * network with isConnected and, if that fails, shows the dialog from buildDialog. It then builds
 * the page list and ItemsAdapter and starts the Mobile Ads SDK, whose completion callback calls
 * adsload to wrap itemsAdapter in an AdmobNativeAdAdapter and attach it to the list. Both fields
 * are set in onCreate before that callback can read them.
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

public class Chapter71 extends AppCompatActivity {
    /**
     * Gets its adapter and layout manager only in adsload, so the list stays empty until the ads
     * SDK reports that initialization is complete.
     */
    private RecyclerView mRecyclerView;

    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // The dialog does not stop onCreate: the list and ad setup below still run, and only
        // tapping Ok closes the screen.
        if (!isConnected(this)) {
            buildDialog(this).show();
        }
        else
        {
            setContentView(R.layout.chapter_main);

        }

        // Eight entries: two page images, each with an identifier string, followed by six entries
        // that share one image and the string "blank".
        ArrayList<SubjectData> dataList = new ArrayList<>();dataList.add(new SubjectData("https://1.bp.blogspot.com/-UfkoJjcondE/Xft993gK_-I/AAAAAAAAHoE/SG621O-rkWsWfo2SNy6lS-OWpZeYFqxbQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_111.jpg","111Bcm"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-IXQXVGg69mg/Xft998kAWRI/AAAAAAAAHoI/CwFq3uWsyUcpiBXEGGS4yXw8NcDEzywKQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_112.jpg","112Bcm"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));


        mRecyclerView =  findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, dataList);


        // mRecyclerView and itemsAdapter must already be assigned here, because the completion
        // callback runs adsload, which reads both.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Diagnostic only: logs each adapter's name, description and latency under the
                    // tag "MyApp".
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
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Takes the native ad unit id from string resources, the "medium" style string and an
        // interval of 2; itemsAdapter is passed in here rather than set on the list directly.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // Set the AdMob view adapter onto the recyclerview...
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }



    /**
     * True only when an active network is connected or connecting and the Wi-Fi or mobile network
     * also is. Example: with no default network getActiveNetworkInfo returns null, giving false;
     * an active network of another type with Wi-Fi and mobile both down also gives false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if((mobileNetwork != null && mobileNetwork.isConnectedOrConnecting())
                    || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting())){
                return true;
            }
            else
                return false;

        }
        else
            return false;

    }
    /**
     * Returns the builder without showing it, so the caller decides when to show it; the title is
     * a fixed literal and the message comes from a string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Finishes this activity, whatever context was passed to buildDialog.
                finish();
            }
        });


        return builder;
    }


}
