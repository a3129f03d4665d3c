/*
 * Shows one chapter as a vertical list of page images with native ads mixed in, and offers to
 * close the screen when neither Wi-Fi nor mobile data is up. onCreate sets the layout, runs the
 * connectivity check, fills a list of SubjectData entries (each an image URL and a label), and
 * wraps the list in an ItemsAdapter. It then starts Mobile Ads initialization. Only when that
 * completes does adsload wrap itemsAdapter in an AdmobNativeAdAdapter and attach it to the
 * RecyclerView, so both fields must be set before initialization starts.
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

public class Chapter5 extends AppCompatActivity {

    /**
     * Stays null until onCreate looks it up; adsload, run from the initialization callback, sets
     * its adapter and layout manager.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the page rows built in onCreate; adsload hands it to the ad wrapper instead of
     * attaching it to the RecyclerView directly.
     */
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // Showing the dialog does not stop onCreate, so the list and ad setup below run whether or
        // not a connection is up.
        if (!isConnected(Chapter5.this)) buildDialog(Chapter5.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Six page entries labelled 13Bcm to 18Bcm come first, then six entries that share one
        // image and the label "blank", giving 12 entries in this order.
        ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-K6EVJzicL_Q/Xft-Ut9YWDI/AAAAAAAAHpk/z8-jSfSMuvMNGphyJDG_cp_hrmHcNY3tACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_13.jpg","13Bcm"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-fAumyCx4qrk/Xft-VccDyUI/AAAAAAAAHpo/1FQMAXAYo7IEbePdq8KjLQ77e3iIOi2LACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_14.jpg","14Bcm"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-ki56ZHck7d0/Xft-WbfSUSI/AAAAAAAAHps/orndj_CLp3Qa6xQWDOcdO_nXwdj3YDnnQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_15.jpg","15Bcm"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-mi7jnYPmeyE/Xft-Wq2lSOI/AAAAAAAAHpw/0ftVrlMIIdIuOk0cPuTCx90VzZLx6p4FACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_16.jpg","16Bcm"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-k6M66gp0lKE/Xft-XBsva7I/AAAAAAAAHp0/1-zMohGU73oI1vZnDnWba-nhTI61DnDKgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_17.jpg","17Bcm"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-pNvl-hEThyo/Xft-X8r36TI/AAAAAAAAHp4/ATA0A_LlECY2IknzSrMUv-JvSwP6Q3t4wCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_18.jpg","18Bcm"));

        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));


        // Both fields must be assigned before MobileAds.initialize, because its completion
        // callback calls adsload, which reads them.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, data);

        // Until this callback fires, the RecyclerView has no adapter, so the list stays empty
        // while initialization is pending.
        MobileAds.initialize(Chapter5.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs each adapter's class name, description and latency under the tag "MyApp";
                // nothing here checks the adapter state, so adsload runs in every case.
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

    private void adsload() {
        // This completion listener is empty, so the wrapping below runs at once without waiting
        // for this call.
        MobileAds.initialize(Chapter5.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // The builder gets the ad unit id from the Native_Advanced_ID string resource, the wrapped
        // itemsAdapter, the style "medium" and an interval of 2; the result, not itemsAdapter,
        // becomes the RecyclerView's adapter.
        AdmobNativeAdAdapter mAdmobNativeAdAdapter = AdmobNativeAdAdapter.Builder
                .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // Set the AdMobAdapter as the wrapper around itemsAdapter.
        mRecyclerView.setAdapter(mAdmobNativeAdAdapter);

        // With default arguments, LinearLayoutManager lays the rows out in one vertical column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * Returns true only when an active network exists and is connected or connecting, and the
     * Wi-Fi or mobile network is as well. For example, an active Ethernet link with Wi-Fi and
     * mobile both down yields false. getNetworkInfo can return null for a network type the device
     * lacks, which is why each result is null-checked.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting())) {
                return true;
            } else return false;
        } else
            return false;
    }

    /**
     * Returns the builder without showing it; onCreate calls show(). The title is a fixed literal
     * and the message comes from R.string.text. Only the Ok button calls finish(), so closing the
     * dialog any other way leaves this screen open.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialoginterface, int i) {
                finish();
            }
        });

        return builder;
    }
}
