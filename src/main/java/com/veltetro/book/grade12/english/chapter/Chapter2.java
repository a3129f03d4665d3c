/*
 * Shows the chapter 2 screen as a vertical list of page images with native ad rows in between.
 * onCreate sets the layout, offers to close the screen by dialog when neither Wi-Fi nor mobile
 * data is connected, then builds the page list and its ItemsAdapter and starts the Mobile Ads SDK.
 * When initialization completes, the callback logs each adapter's status and runs adsload, which
 * attaches the adapter wrapped in AdmobNativeAdAdapter. The list therefore shows nothing until
 * that callback runs.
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

public class Chapter2 extends AppCompatActivity {
    /**
     * adsload reads this after onCreate has set it.
     */
    private  RecyclerView mRecyclerView;
    /**
     * Wrapped by the ad adapter in adsload, which passes content rows back to it at their own
     * positions.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Set first so the recycler view lookup below succeeds even when the dialog path is taken.
        setContentView(R.layout.chapter_main);

        // The dialog does not halt setup; the list and the ads are still prepared behind it.
        if(!isConnected(Chapter2.this)) buildDialog(Chapter2.this).show();
        else {
            // Online, the same layout is inflated again, and the lookup below finds the view in
            // the new tree.
            setContentView(R.layout.chapter_main);
        }

        // "Applying for a job (part one)": the project holds no page picture for it, so six "blank"
        // entries that reuse one placeholder image. List order is display order.
        ArrayList<SubjectData> list = new ArrayList<>();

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
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Each adapter class name maps to the status it reported at initialization.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    // Keys come from keySet, so each lookup yields a status.
                    AdapterStatus status = statusMap.get(adapterClass);
                    // One debug line per adapter under "MyApp".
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
     * Runs once the SDK reports initialization, by which time both fields are set.
     */
    private void  adsload(){
        // Initializes again with a listener that does nothing; the code below does not wait for
        // it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Six items with interval 2 give 6 + 6/2 = 9 rows. Ads fall where (p+1)%3 == 0, at 2, 5
        // and 8, and content row p shows item p - p/3, so row 4 shows item 3. The ad unit comes
        // from Native_Advanced_ID.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID),itemsAdapter,"medium")
                .adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // A vertical linear layout holds both pages and ads.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * True only if the active network is connected or connecting and a Wi-Fi or mobile network
     * also is. Otherwise false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // Null when nothing is active, which the next check treats as offline.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            // Can be null for a type the device lacks, hence the checks below.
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
     * Builds the offline notice but leaves showing it to the caller.
     */
    public AlertDialog.Builder buildDialog(Context c){

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        // The title is literal text; the message is the text string resource.
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The Ok button closes this chapter screen.
                Chapter2.this.finish();
            }
        });


        return builder;
    }
}
