/*
 * Displays a chapter as a vertical RecyclerView of page images, interleaved with native ads once
 * the Mobile Ads SDK has initialized. onCreate sets the layout and warns with a dialog when no
 * mobile or Wi-Fi connection is up; the dialog's Ok button finishes the activity. It then creates
 * the twelve-entry page list and its item adapter and calls MobileAds.initialize. Only that call's
 * completion callback runs adsload, which builds the ad adapter around the item adapter and sets
 * it, with a linear layout manager, on the list. The two fields carry state from onCreate to that
 * callback.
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

public class Chapter9 extends AppCompatActivity{
    /**
     * Bound from the layout in onCreate; it has no adapter or layout manager until adsload sets
     * them.
     */
    private RecyclerView mRecyclerView;
    /**
     * Read by adsload inside the SDK callback, so it is assigned in onCreate before initialization
     * starts.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // Showing the dialog returns immediately, so an offline start still builds the list and
        // initializes the SDK below; the user leaves by tapping Ok.
        if (!isConnected(Chapter9.this)) {
            buildDialog(Chapter9.this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }
        // Six chapter pages, then six "blank" entries, for twelve in all. Each entry holds an
        // image address and a label string.
        ArrayList<SubjectData> itemList = new ArrayList<>();
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-xpLzYFfyETM/Xft-ZOswo4I/AAAAAAAAHp8/Byivfb4vxwQeaf-qpD5UGfPLxqQ1kVGhQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_19.jpg", "19Bcm"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-sVWAvfUIJmc/Xft-ZseTIHI/AAAAAAAAHqE/UeDw06SKPyMOmurib-h-Ptfbeeg_4nkhACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_20.jpg", "20Bcm"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-jk3MCzwmClM/Xft-cMVSI4I/AAAAAAAAHqI/1M90WJnfIm4HVAbGnnmcwKz10BREC_BVQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_21.jpg", "21Bcm"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-USRDlZbiyjs/Xft-cbfLv-I/AAAAAAAAHqM/5Xge8XjYLowIaR1fqwGKM7UhzOiqmtNfACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_22.jpg", "22Bcm"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-J0hLGkysqno/Xft-cqxoAoI/AAAAAAAAHqQ/6gzrGLa4F70ONzFIot81NDDX1-zqU277QCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_23.jpg", "23Bcm"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-GGQCwBs8Vak/Xft-dUORyPI/AAAAAAAAHqU/WVImAWMJv1wS6Gc6zCBcNTH3IZ9Plu_owCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_24.jpg", "24Bcm"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, itemList);

        // Everything that makes the list visible waits for this callback. A slow or stalled SDK
        // start therefore leaves the screen empty.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
                Map<String, AdapterStatus> statusMap = status.getAdapterStatusMap();
                // Iterates over the keys and looks each status up again. It logs the adapter's
                // class name, description and latency with the "MyApp" tag.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus adapterStatus = statusMap.get(adapterClass);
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

        // The ad adapter takes the native ad unit id from string resources, the wrapped
        // itemsAdapter, the style name "medium" and an interval of 2. It becomes the list's
        // adapter instead of itemsAdapter.
        AdmobNativeAdAdapter adapter = AdmobNativeAdAdapter.Builder
                .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2).build();
        mRecyclerView.setAdapter(adapter);
        // Without a layout manager the RecyclerView lays out no rows; a linear one gives a single
        // vertical column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Returns false if there is no active network or if the active one is neither connected nor
     * connecting. Otherwise it returns true when mobile, checked first, or Wi-Fi is connected or
     * connecting. Example: with the active network connecting on Wi-Fi and no mobile info, the
     * mobile check is skipped and the Wi-Fi check returns true. If both types are present but
     * idle, it returns false.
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
     * Only configures the dialog and leaves showing it to the caller. It uses a fixed title
     * literal and the text string resource as the message, and its Ok button calls finish() on
     * this activity, not on the passed context.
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
