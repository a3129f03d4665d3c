/*
 * Lists one chapter's pages as images in a RecyclerView, each SubjectData pairing an image URL
 * with a label, with AdmobNativeAdAdapter wrapping ItemsAdapter to insert native ads. onCreate
 * first checks the network and shows a dialog that closes the activity when no connection is
 * usable. It then builds the items and the inner adapter and starts Mobile Ads SDK initialisation,
 * whose callback calls adsload. adsload wraps the adapter and attaches it, so the list appears
 * only after initialisation completes. The fields pass the view and inner adapter from onCreate to
 * adsload.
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

public class Chapter38 extends AppCompatActivity {

    /**
     * Receives its adapter and layout manager only in adsload, so it shows nothing before ad
     * initialisation finishes.
     */
    private RecyclerView mRecyclerView;
    /**
     * Inner adapter over the page list; adsload wraps it instead of attaching it directly.
     */
    private ItemsAdapter itemsAdapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);


        // onCreate keeps going after the dialog is shown, so the setup below runs whether or not
        // there is a connection.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }


        // Two page images followed by six entries with a shared blank image and the label "blank",
        // eight items in all.
        ArrayList<SubjectData> items = new ArrayList<>();

        items.add(new SubjectData("https://1.bp.blogspot.com/-R9Eb2M-El7M/Xft_DlmZ2-I/AAAAAAAAHtE/hop9kl9ZgLEf5nJ0RkWzUgnPkcfJOxFPQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_61.jpg",  "61Bcm"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-HMECOXbHSIc/Xft_EKtEqqI/AAAAAAAAHtI/-78RTG3hT2IqaBwj8o_jgEwxurcnd5IEACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_62.jpg",  "62Bcm"));


        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",  "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",  "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",  "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",  "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",  "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",  "blank"));



        // Set up the RecyclerView
        mRecyclerView = findViewById(R.id.recycler_view);
        // Assigned before initialisation begins, because the completion callback reaches adsload,
        // which reads this field.
        itemsAdapter = new ItemsAdapter(this, items);

        // Initialize the Google Mobile Ads SDK, then load the ads.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Writes one debug line per mediation adapter, with its description and latency,
                // under the tag MyApp; it does not change what is displayed.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Start loading ads here...
                adsload();
            }
        });
    }


    /**
     * Reached only from the initialisation callback, once onCreate has assigned both fields.
     */
    private void adsload() {

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });




        // Wraps itemsAdapter with the native ad unit id from resources, the layout key "medium"
        // and an interval of 2; how these place ads among the eight items is up to
        // AdmobNativeAdAdapter.
        AdmobNativeAdAdapter admobNativeAdAdapter
                = AdmobNativeAdAdapter.Builder
                .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // Set the adapter to the RecyclerView
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }



    /**
     * Returns true only if an active network exists and is connected or connecting, and the mobile
     * or the Wi-Fi network is also connected or connecting. For example, an active wired-only
     * connection yields false.
     */
    public boolean isConnected(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if(null!=activeNetwork){
            if(activeNetwork.isConnectedOrConnecting()){
                NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // A null NetworkInfo for a type is treated as disconnected, which keeps the check
                // from dereferencing null.
                if((null!=mNetwork && mNetwork.isConnectedOrConnecting())||(null!=wifiNetwork && wifiNetwork.isConnectedOrConnecting()))
                    return true;
                else
                    return false;
            }else
                return false;
        }else
            return false;
    }
    /**
     * Returns an unshown builder with a fixed title, a message from R.string.text and an Ok
     * button; the caller must call show.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes the activity, which is how the offline case ends, since onCreate does not
                // stop on its own.
                finish();
            }
        });
        return builder;
    }


}
