/*
 * Displays a chapter as a list of two labelled page images followed by six blank rows, with native
 * ads added by AdmobNativeAdAdapter. onCreate tests connectivity and, if it fails, shows a dialog
 * whose Ok button closes the activity, but it builds the rows in either case. The RecyclerView is
 * given its adapter and layout manager only from adsload, which the MobileAds initialization
 * callback triggers. Because of that order, the list stays empty until initialization completes.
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

public class Chapter19 extends AppCompatActivity {
    /**
     * Bound in onCreate from chapter_main and given its adapter only once ads are initialized.
     */
    private RecyclerView mRecyclerView;
    /**
     * Wrapped rather than shown directly; adsload reads it, so it must be set before
     * initialization completes.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);


        // Shows the dialog without returning, so the rest of onCreate continues either way.
        if (!isConnected(Chapter19.this))
            buildDialog(Chapter19.this).show();
        else {
            // Sets chapter_main again when online; findViewById below uses whichever layout was
            // set last.
            setContentView(R.layout.chapter_main);
        }

        // Rows show in insertion order: pages labelled 33Bcm and 34Bcm, then six blank rows
        // sharing one image, eight rows total.
        ArrayList<SubjectData> subjectData = new ArrayList<>();
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-UWD2m65LQbw/Xft-k435MDI/AAAAAAAAHq8/5x8AX3zMmDYl4ODT-NAGwhxWwYt-UNqtACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_33.jpg","33Bcm"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-j8BfRuaTWLs/Xft-mF610nI/AAAAAAAAHrA/_fUdoq6HZwkeS8cCbBOavn-rO4etsTGmACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_34.jpg","34Bcm"));

        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        // Created before MobileAds.initialize so it is ready when the callback reaches adsload.
        itemsAdapter = new ItemsAdapter(this, subjectData);

        // Each mediation adapter's name, description and latency is logged under the MyApp tag
        // before adsload runs; the list stays empty until then.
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
     * Builds the ad adapter from the Native_Advanced_ID string, itemsAdapter, layout name medium
     * and an interval of 2, then attaches it with a vertical LinearLayoutManager.
     */
    private void adsload() {
        // A second initialize call with an empty listener; the adapter setup that follows runs
        // immediately.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }
    /**
     * Requires a non-null active network that is connected or connecting, then accepts mobile
     * first and Wi-Fi second. If neither passes, the result is false.
     */
    public boolean isConnected(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // A null active network short-circuits the check, so no per-type lookup happens.
        if (null!=networkInfo && networkInfo.isConnectedOrConnecting()){
            NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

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
     * Returns a builder, not a shown dialog; the title is a fixed string and the message is the
     * text resource.
     */
    public AlertDialog.Builder buildDialog(Context c){

        AlertDialog.Builder builder = new AlertDialog.Builder(c);

        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ends this activity, returning the user to the previous screen in the task.
                finish();
            }
        });
        return builder;
    }
}
