/*
 * Presents one chapter's pages as images in a RecyclerView, with native ads placed among them.
 * onCreate calls isConnected and shows buildDialog's dialog if there is no connection, then
 * creates the page list and its ItemsAdapter before starting the Mobile Ads SDK. When
 * initialization completes, its callback logs each adapter's status and calls adsload, which wraps
 * the ItemsAdapter in an AdmobNativeAdAdapter and attaches it with a vertical LinearLayoutManager.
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

public class Chapter16 extends AppCompatActivity {


    /**
     * Holds the page adapter between onCreate, which creates it, and adsload, which wraps it.
     */
    private ItemsAdapter itemsAdapter;
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // onCreate keeps going after the dialog is shown, so the list and ads are still set up;
        // only the Ok button leaves the screen.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }



        // Eight entries in display order: pages 29Bcm and 30Bcm, then six entries with the same
        // image URL and the label "blank".
        ArrayList<SubjectData> dataItems  = new ArrayList<>();
        dataItems.add(new SubjectData("https://1.bp.blogspot.com/-DeLdxjfycK4/Xft-hvKFP6I/AAAAAAAAHqo/uY5NPUxs2zA6mWFtqNsiVGadcJaNrWO_ACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_29.jpg", "29Bcm"));
        dataItems.add(new SubjectData("https://1.bp.blogspot.com/-3dSyX1aAXLI/Xft-idVlWiI/AAAAAAAAHqw/vKs0v3hE-RI6CPIYU7Fk9Btjrre9Rh5BACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_30.jpg", "30Bcm"));
        dataItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Assigned before MobileAds.initialize so the callback's call to adsload sees both fields
        // set; moving these below that call could let adsload read null.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, dataItems);

        // initialize ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

                // Writes a debug line per mediation adapter with its description and latency.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                adsload();
            }
        });

    }

    /**
     * Reached only through the initialization callback, after both fields exist.
     */
    private void adsload() {
        // initialize ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // prepare each of ads unit, set ad item interval and build AdmobNativeAdAdapter
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2) // native ad repeating interval in the recyclerview
                .build();

        // Wrap the content RecyclerView.Adapter inside the AdmobNativeAdAdapter to add the AdView Advertisements to that adapter.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Gives true only when the active network is present and connected or connecting and the Wi-Fi
     * or mobile network is also connected or connecting; since && binds before ||, one of the two
     * types is enough. Example: a null active network, or an Ethernet-only connection with Wi-Fi
     * and mobile down, both give false.
     */
    public boolean isConnected(Context context){
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        if (activeNetwork != null){
            if(activeNetwork.isConnectedOrConnecting()){
                NetworkInfo wifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                return mobile != null && mobile.isConnectedOrConnecting() || (wifi != null && wifi.isConnectedOrConnecting());
            } else return false;
        } else return false;


    }
    /**
     * Returns the builder without showing it; the caller shows it, and the message is the text
     * string resource.
     */
    public AlertDialog.Builder buildDialog(Context c){

        final AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        // Ok finishes this activity, closing the chapter screen.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        return  builder;
    }
}
