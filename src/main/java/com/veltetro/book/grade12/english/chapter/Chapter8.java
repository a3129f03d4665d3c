/*
 * Shows one chapter as a vertical list of page images, with native ads mixed in once the Mobile
 * Ads SDK has started. onCreate sets the layout, shows a warning dialog when neither a mobile nor
 * a Wi-Fi connection is up, builds the fixed page list and its item adapter, and then starts the
 * SDK. The SDK's completion callback calls adsload, which wraps the item adapter in the ad adapter
 * and attaches it to the list. Until that callback fires, the RecyclerView has no adapter and
 * shows nothing.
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

public class Chapter8 extends AppCompatActivity{
    /**
     * Found in onCreate after the layout is set; adsload later gives it its adapter and layout
     * manager.
     */
    private RecyclerView mRecyclerView;
    /**
     * Assigned in onCreate before the SDK is started, because adsload reads it from the completion
     * callback.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // show() does not block, so when offline onCreate still builds the list and starts the
        // SDK; only the dialog's Ok button ends the activity.
        if (!isConnected(Chapter8.this)) {
            buildDialog(Chapter8.this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }
        // Two page images followed by six "blank" entries, eight in all; each entry pairs an image
        // address with a label string.
        ArrayList<SubjectData> itemList = new ArrayList<>();
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-k6M66gp0lKE/Xft-XBsva7I/AAAAAAAAHp0/1-zMohGU73oI1vZnDnWba-nhTI61DnDKgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_17.jpg", "17Bcm"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-pNvl-hEThyo/Xft-X8r36TI/AAAAAAAAHp4/ATA0A_LlECY2IknzSrMUv-JvSwP6Q3t4wCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_18.jpg", "18Bcm"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, itemList);

        // Ads and the list are wired only inside this completion callback, after the SDK reports
        // the state of each adapter.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
                Map<String, AdapterStatus> statusMap = status.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus adapterStatus = statusMap.get(adapterClass);
                    // Logs every adapter's class name, description and latency under the "MyApp"
                    // tag.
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

        // Wraps itemsAdapter in the ad adapter, built from the ad unit id in string resources, the
        // style name "medium" and an interval of 2. The list then shows the chapter items through
        // this wrapper rather than directly.
        AdmobNativeAdAdapter adapter = AdmobNativeAdAdapter.Builder
                .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2).build();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Returns true only when an active network exists and is connected or connecting, and the
     * mobile or the Wi-Fi network is also connected or connecting. The mobile network is checked
     * first. Example: with an active Wi-Fi link and null mobile info, the mobile check is skipped
     * and the Wi-Fi check returns true. With no active network, the method returns false at once.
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
     * Builds the dialog but does not show it; the caller must call show(). The title is a fixed
     * literal and the message comes from the text string resource. Pressing Ok calls finish() and
     * closes this activity.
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
