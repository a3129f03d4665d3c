/*
 * Shows a scrolling list of page images with native ads mixed in, after checking that a wifi or
 * mobile network is up. onCreate sets the layout, shows a dialog that closes the activity when
 * isConnected returns false, builds twelve page entries into itemsAdapter and starts the Mobile
 * Ads SDK. The SDK's completion callback logs every reported adapter and calls adsload. adsload
 * wraps itemsAdapter in an AdmobNativeAdAdapter and attaches it to mRecyclerView. Both fields are
 * set in onCreate before the callback can run, and nothing is listed until initialization
 * completes.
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

public class Chapter57 extends AppCompatActivity {

    /**
     * Looked up in onCreate; its adapter and layout manager are attached later, by adsload.
     */
    private RecyclerView mRecyclerView;
    /**
     * The page adapter, shared between onCreate and adsload; adsload wraps it in the ad adapter
     * instead of showing it directly.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // Offline, the dialog is shown, yet onCreate continues to build the list and start the
        // SDK; only the dialog's button closes the activity.
        if (!isConnected(Chapter57.this))
            buildDialog(Chapter57.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Twelve entries in display order: six page images ("91Bcm" through "96Bcm"), then six
        // entries that all use the same blank image.
        ArrayList<SubjectData> list = new ArrayList<>();
        list.add(new SubjectData("https://1.bp.blogspot.com/-XoYz73W-agQ/Xft_keBcztI/AAAAAAAAHvc/loNZr0y4B_oOo89ELeTFx87OIxAHfM_jgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_91.jpg", "91Bcm"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-IXwt-2lQnNk/Xft_lCde1xI/AAAAAAAAHvg/NO7nY9iA09I_Oou5vCBIJ6DULM1ktw7qACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_92.jpg", "92Bcm"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-ece4fZnzq84/Xft_l31qcNI/AAAAAAAAHvk/NSHlCXyB668Okz7p-KPPjQHmvyrgr2v5gCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_93.jpg", "93Bcm"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-3xwmGuAMMCU/Xft_mW-xYFI/AAAAAAAAHvo/e2isj8oYADcgw6JVBjcKt2F9Twg_BiP5wCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_94.jpg", "94Bcm"));
        list.add(new SubjectData("https://1.bp.blogspot.com/--cSbl_WGF90/Xft_nFlgU-I/AAAAAAAAHvw/ojdAEAu7XAYHldE5R8TrxzDeKyfdDl49wCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_95.jpg", "95Bcm"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-0uihy1evj0o/Xft_pJ4C0vI/AAAAAAAAHv0/DakThy__D_MQ8zxjQ-nlNH7BOqC5h7TJQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_96.jpg", "96Bcm"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));


        // Load the RecyclerView
        mRecyclerView = findViewById(R.id.recycler_view);
        // Set before MobileAds.initialize because the completion callback calls adsload, which
        // reads this field.
        itemsAdapter = new ItemsAdapter(Chapter57.this, list);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Writes one debug line per adapter the SDK reports, with its description and
                // latency.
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

    private void adsload() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // This listener is empty, so nothing waits on this second initialize call; the wrapper
            // below is built right away.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });

        // Builds the wrapper from the native ad unit id string resource, the page adapter and the
        // "medium" style, with an ad item interval of 2.
        AdmobNativeAdAdapter adapter = AdmobNativeAdAdapter.Builder
                .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // The RecyclerView receives an adapter and a linear layout manager only here, so the list
        // stays empty until SDK initialization completes.
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter57.this));
    }

    /**
     * Returns true only when an active network exists and is connected or connecting, and the wifi
     * or mobile network info also reports connected or connecting. For example, an active network
     * of another type with wifi and mobile both down returns false.
     */
    public boolean isConnected (Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.isConnectedOrConnecting()) {

                NetworkInfo wifi = connectivity
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile = connectivity
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // Either transport is enough; a null NetworkInfo for a type counts as not
                // connected.
                if ((mobile != null && mobile.isConnectedOrConnecting())
                        || (wifi != null && wifi.isConnectedOrConnecting()))
                    return true;
            }
        }
        return false;
    }

    /**
     * Returns the builder without showing it, leaving show() to the caller. The title is a fixed
     * literal and the message is the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Pressing Ok closes the activity itself, not only the dialog, so the user cannot
                // stay on the page while offline.
                finish();
            }
        });

        return builder;
    }
}
