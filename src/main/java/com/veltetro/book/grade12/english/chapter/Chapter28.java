/*
 * Shows one chapter as a scrolling list of page images with native ads mixed in, and warns the
 * user when neither mobile data nor Wi-Fi is up. onCreate sets the layout and runs isConnected,
 * showing the buildDialog dialog if it fails. It then builds the page list and an ItemsAdapter
 * over it. The RecyclerView gets an adapter only once the Mobile Ads SDK reports that
 * initialization is complete, when the callback calls adsload. mRecyclerView and itemsAdapter are
 * set in onCreate and read in adsload, so adsload must not run before they are assigned.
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

public class Chapter28 extends AppCompatActivity {
    /**
     * Assigned in onCreate but given its adapter and layout manager only later, in adsload.
     */
    private  RecyclerView mRecyclerView;
    /**
     * The plain page adapter; adsload wraps it instead of attaching it directly.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.chapter_main);

        // When the check fails the dialog is shown but onCreate does not return, so the list,
        // adapter and ad setup below still run behind the dialog.
        if(!isConnected(Chapter28.this)) buildDialog(Chapter28.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        ArrayList<SubjectData> list = new ArrayList<>();


        // Each entry pairs an image URL with a label: two page images come first, then six entries
        // labelled blank, so the list holds eight items.
        list.add(new SubjectData("https://1.bp.blogspot.com/-oBztM7B6de8/Xft-zIZJiQI/AAAAAAAAHr4/WXBSdyw1gyAgKdSK9ZM_LlKBIgYAY7wXACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_47.jpg","47Bcm"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-snHZgeYaxHY/Xft-09f4t8I/AAAAAAAAHsA/9vTVPjS0EW04grR7QrOUa9OxOuYTp_zNwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_48.jpg","48Bcm"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        // Bind Recycler view
        mRecyclerView = findViewById(R.id.recycler_view);

        // Create an adapter with the page data
        itemsAdapter = new ItemsAdapter(this,list);



        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // Runs once the SDK reports initialization complete, and it is the only place adsload
            // is called, so the list has no adapter and stays empty until then.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs the name, description and latency of each mediation adapter under the tag
                // MyApp before ads start loading.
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
     * Wraps itemsAdapter in a native ad adapter built from the ad unit ID in
     * R.string.Native_Advanced_ID, the "medium" option and an item interval of 2, then makes that
     * wrapper the list's adapter, so the pages reach the screen only through it.
     */
    private void  adsload(){
        // The listener given here is empty, so the builder below runs straight away instead of
        // waiting for this callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID),itemsAdapter,"medium")
                .adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // A LinearLayoutManager built from a context alone lays items out vertically, giving one
        // page after another.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * Returns true only when there is an active network that is connected or connecting, and the
     * Wi-Fi or the mobile network also reports connected or connecting. With no active network, or
     * with an active network of another type while Wi-Fi and mobile are both down, it returns
     * false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            // Either lookup can come back null, so each one is null-checked in the test below
            // before it is used.
            android.net.NetworkInfo wifi = cm
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            android.net.NetworkInfo mobile = cm
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobile != null && mobile.isConnectedOrConnecting())
                    || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }

    /**
     * Builds the warning but does not show it; the caller calls show.
     */
    public AlertDialog.Builder buildDialog(Context c){

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        // The dialog's one button finishes this activity, so pressing Ok closes the chapter
        // screen.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Chapter28.this.finish();
            }
        });


        return builder;
    }
}
