/*
 * Presents one chapter's pages as a scrolling list of images, with native ads inserted after the
 * Mobile Ads SDK finishes starting. onCreate loads the layout and checks connectivity, showing a
 * dialog that can close the activity when neither mobile nor Wi-Fi is up. It then fills a fixed
 * page list and an item adapter and starts the SDK. When initialization completes, adsload wraps
 * that adapter in the ad adapter and attaches it with a linear layout manager. Before then, the
 * list stays empty.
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

public class Chapter80 extends AppCompatActivity{
    /**
     * Looked up after setContentView; it receives no adapter until adsload runs.
     */
    private RecyclerView mRecyclerView;
    /**
     * Must be set before adsload runs, since the ad adapter is built around it.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The dialog is non-blocking, so setup below continues offline too; the activity ends only
        // when the user taps Ok.
        if (!isConnected(Chapter80.this)) {
            buildDialog(Chapter80.this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }
        // Holds eight entries, two chapter pages followed by six "blank" ones; each entry takes an
        // image address and a label string.
        ArrayList<SubjectData> itemList = new ArrayList<>();
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-3rd8RW_8Li8/Xft-TWKbGRI/AAAAAAAAHpc/tll1TQBUmOcIITsKTpc-xMLCdeAfiEDxACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_127.jpg", "127Bcm"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-4k45V91Vfmg/Xft-T4H_QnI/AAAAAAAAHpg/qDTHRXHwJDYEUZ-fv_NVfXeO7ttI_yVYwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_128.jpg", "128Bcm"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, itemList);

        // The completion listener is the only place that triggers adsload, so the list's adapter
        // and layout manager depend on the SDK reporting back.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
                Map<String, AdapterStatus> statusMap = status.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus adapterStatus = statusMap.get(adapterClass);
                    // Writes one debug line per reported adapter, giving its name, description and
                    // latency.
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, adapterStatus.getDescription(), adapterStatus.getLatency()));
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

        // Builds the wrapping ad adapter from the native ad unit id resource, itemsAdapter, the
        // "medium" style name and an item interval of 2. The layout manager is set right after, so
        // the list can lay out rows.
        AdmobNativeAdAdapter adapter = AdmobNativeAdAdapter.Builder
                .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2).build();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Requires an active network that is connected or connecting, then returns true if mobile is
     * connected or connecting, else if Wi-Fi is. Null network info at any step falls through to
     * false. Example: with an active network whose mobile info is present but idle and whose Wi-Fi
     * is connecting, the first check fails and the second returns true.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if(activeNetwork.isConnectedOrConnecting()){
                NetworkInfo wifiNwInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileNwInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (null != mobileNwInfo) {
                    if (mobileNwInfo.isConnectedOrConnecting()) {
                        return true;
                    }
                }
                if (null != wifiNwInfo) {
                    if (wifiNwInfo.isConnectedOrConnecting()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns an unshown builder holding a fixed title literal, the text string resource as the
     * message, and an Ok button that calls finish() on this activity.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        return builder;
    }

}
