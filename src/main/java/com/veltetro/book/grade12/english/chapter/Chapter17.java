/*
 * Shows one chapter as a scrolling list of page images, each a SubjectData pair of an image
 * address and a label, with native ads mixed in by AdmobNativeAdAdapter. onCreate first checks
 * connectivity through isConnected and, if it finds none, shows the dialog from buildDialog, whose
 * button closes the activity; the list is built either way. The RecyclerView gets no adapter until
 * MobileAds.initialize reports completion and calls adsload. adsload wraps itemsAdapter and
 * attaches it with a vertical LinearLayoutManager. Both fields are set in onCreate before
 * initialization starts, so adsload can rely on them.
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

public class Chapter17 extends AppCompatActivity {
    /**
     * Found in the chapter_main layout during onCreate; it only receives its adapter and layout
     * manager inside adsload.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the page rows. adsload wraps it instead of attaching it directly, so the rows appear
     * only after ad initialization completes.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);


        // Offline here means neither the mobile nor the Wi-Fi network reports connected or
        // connecting. The dialog is shown without returning, so the list and the ad setup below
        // still run behind it.
        if (!isConnected(Chapter17.this))
            buildDialog(Chapter17.this).show();
        else {
            // Inflates chapter_main again when online; the findViewById call below reads from
            // whichever layout was set last.
            setContentView(R.layout.chapter_main);
        }

        // Row order is display order: six labelled page images, then six rows that all share one
        // blank image and the label blank, twelve rows in all.
        ArrayList<SubjectData> subjectData = new ArrayList<>();

        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-hYJt3LvYhPo/Xft-kmGsPfI/AAAAAAAAHq0/rJ5iLA14JlwOC9964Ui10k7YODnDbkZegCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_31.jpg","31Bcm"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-SRSptEuGxaA/Xft-kr8Cs4I/AAAAAAAAHq4/eRIZC9gDDL0h_6ootkOkrpJYgx4WIOz2gCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_32.jpg","32Bcm"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-UWD2m65LQbw/Xft-k435MDI/AAAAAAAAHq8/5x8AX3zMmDYl4ODT-NAGwhxWwYt-UNqtACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_33.jpg","33Bcm"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-j8BfRuaTWLs/Xft-mF610nI/AAAAAAAAHrA/_fUdoq6HZwkeS8cCbBOavn-rO4etsTGmACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_34.jpg","34Bcm"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-k3TXquHIv6c/Xft-m6sUjdI/AAAAAAAAHrE/j5tvloMG8-IPV32IIeDL4yH0n4VrLrpqwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_35.jpg","35Bcm"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-IH_fSvLHjZQ/Xft-m8tj68I/AAAAAAAAHrI/JQtd3H4QY2Eu4ihj6z9-OVYMRnV8-CpSgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_36.jpg","36Bcm"));

        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        // Must come after setContentView; with no layout set, findViewById returns null.
        mRecyclerView = findViewById(R.id.recycler_view);
        // Created before MobileAds.initialize so the field is non-null by the time the completion
        // callback reaches adsload.
        itemsAdapter = new ItemsAdapter(this, subjectData);

        // The listener logs each mediation adapter's name, description and latency under the MyApp
        // tag, then calls adsload. Nothing is attached to the RecyclerView before this callback
        // fires.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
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
     * Builds an AdmobNativeAdAdapter around itemsAdapter from the ad unit id in the
     * Native_Advanced_ID string resource, the layout name medium and an interval of 2. It then
     * installs that adapter on the RecyclerView.
     */
    private void adsload() {
        // Starts initialization again with an empty listener; the adapter below is built at once,
        // without waiting for this call's callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // RecyclerView lays out no rows until it has both an adapter and a layout manager, so the
        // list becomes visible from here.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Returns true only when an active network exists and is connected or connecting, and the
     * mobile or the Wi-Fi network info also reports connected or connecting; mobile is checked
     * first. For example, an active network of another type, with mobile and Wi-Fi both down or
     * null, gives false.
     */
    public boolean isConnected(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // With no default network, getActiveNetworkInfo returns null and the method falls through
        // to return false.
        if (null!=networkInfo && networkInfo.isConnectedOrConnecting()){
            NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Either per-type lookup may return null on a device without that radio, so each one
            // is null-checked before use.
            if (null != mobileNetwork){
                if (mobileNetwork.isConnectedOrConnecting()){
                    return true;
                }
            }

            if (null != wifiNetwork){
                if (wifiNetwork.isConnectedOrConnecting()){
                    return true;
                }

            }
        }
        return false;
    }

    /**
     * Returns the builder rather than a shown dialog, so the caller decides when to call show().
     * The title is a fixed string, and the message comes from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c){

        AlertDialog.Builder builder = new AlertDialog.Builder(c);

        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // finish() removes this activity, so the user goes back to the previous screen in
                // the task.
                finish();
            }
        });
        return builder;
    }
}
