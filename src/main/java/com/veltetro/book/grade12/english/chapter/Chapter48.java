/*
 * Presents one chapter's page images in a list with native ads placed among them. onCreate loads
 * the layout, shows an offline dialog whose Ok button ends the activity when isConnected fails,
 * then fills the page list and creates the ItemsAdapter. Nothing is attached to the RecyclerView
 * until the Mobile Ads SDK finishes starting. Its completion callback logs every ad adapter's
 * status and calls adsload, which wraps the content adapter with ads and sets it on the view. Both
 * fields are written in onCreate and read in adsload.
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

public class Chapter48 extends AppCompatActivity {

    /**
     * Found in onCreate and configured in adsload, so it must be assigned before the SDK callback
     * runs.
     */
    private RecyclerView mRecyclerView;
    /**
     * Created before the SDK starts, so adsload always finds it set when it wraps it.
     */
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The dialog does not halt onCreate; the rest of the setup continues and the activity ends
        // only when Ok is tapped.
        if(!isConnected(Chapter48.this)) buildDialog(Chapter48.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Entries pair an image URL with a label and appear in insertion order: two pages, then
        // six identical blank entries, eight rows total.
        ArrayList<SubjectData> subjectData = new ArrayList<>();

        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-vd6NDvKrt-Y/Xft_WnSyb3I/AAAAAAAAHuQ/1jmuFJqaMw4ZZXUzQm9Lf22prPOiqnf2gCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_77.jpg","77Bcm"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-Am4N6YATAT4/Xft_YtuZlKI/AAAAAAAAHuU/tZyGwtA-nwIRaEH1k8iY2NP-Sak11rDqwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_78.jpg","78Bcm"));



        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));





        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this,subjectData);
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

                // Runs after SDK startup; every entry of the status map is logged with its class
                // name, description and latency.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // Attaching the list only here means it shows no rows until the SDK reports
                // completion.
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

        // One ad every two items.
        int adInterval = 2;

        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(
                getString(R.string.Native_Advanced_ID), // Admob ad unit ID
                itemsAdapter, // Content adapter to wrap with ads
                "medium" // Ad size
        )
                .adItemInterval(adInterval)
                .build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // RecyclerView lays out nothing until it has a layout manager; a LinearLayoutManager gives
        // a vertical list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only if an active network exists, is connected or connecting, and the Wi-Fi or
     * mobile network also is; an active network of another type, with Wi-Fi and mobile down,
     * returns false.
     */
    public boolean isConnected(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no default network, which skips to the final false.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            // connected to the internet
            if (activeNetwork.isConnectedOrConnecting()) {
                NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if ((null != mobile && mobile.isConnectedOrConnecting()) || (null != wifi && wifi.isConnectedOrConnecting())) {
                    return true;
                } else return false;

            } else {

                return false;

            }
        }
        return false;
    }
    /**
     * Hands back the builder without showing it, so the caller must call show; the message comes
     * from a string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ends this activity regardless of the context passed in, so Ok leaves the
                // chapter.
                finish();
            }
        });
        return builder;
    }
}
