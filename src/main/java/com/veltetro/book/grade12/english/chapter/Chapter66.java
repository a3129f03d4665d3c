/*
 * Shows one chapter's entries in a RecyclerView, wrapped in a native-ad adapter once the Mobile
 * Ads SDK reports that initialization is complete. onCreate sets the layout and checks
 * connectivity with isConnected. When offline, it shows the dialog from buildDialog, whose Ok
 * button finishes the activity. It then builds the entry list and the ItemsAdapter, keeps the view
 * and adapter in fields, and starts SDK initialization. The completion callback logs each
 * adapter's status and calls adsload, which reads those fields to attach the wrapped adapter and a
 * LinearLayoutManager.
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

/**
 * Both fields are written in onCreate before initialization starts and are read only in adsload,
 * so that assignment order must be kept.
 */
public class Chapter66 extends AppCompatActivity {

    /**
     * RecyclerView object for showing items.
     */
    private RecyclerView mRecyclerView;
    /**
     * The adapter that contains items needs to show in list.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        //Code for check the internet connection
        if (!isConnected(Chapter66.this)) buildDialog(Chapter66.this).show();
        else {
            // When online, the layout is inflated a second time, replacing the first view tree;
            // findViewById therefore runs after this so it gets the current view.
            setContentView(R.layout.chapter_main);
        }

        // Setup from here runs whether or not the offline dialog was shown; the activity closes
        // only when Ok is pressed.
        ArrayList<SubjectData> data = new ArrayList<>();
        // The list order is the order the adapter receives: two chapter-specific entries
        // ("103Bcm", "104Bcm"), then six identical entries labelled "blank".
        data.add(new SubjectData("https://1.bp.blogspot.com/-Ax6MeWpRs0U/Xft90HN-yWI/AAAAAAAAHng/BLFH-MdyEjU7D-SoCxSvOcmwCkw5mkguwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_103.jpg", "103Bcm"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-35WkvV6wVWw/Xft92Cm-n4I/AAAAAAAAHnk/wWrEVcWkNasJZbUHW9uiqtUf6vS4LgZ6ACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_104.jpg", "104Bcm"));

        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        // itemsAdapter is not attached to the view here; adsload hands it to the ad wrapper
        // instead.
        itemsAdapter = new ItemsAdapter(this, data);

        // The adapter and layout manager are set only inside this callback, so until
        // initialization completes the RecyclerView has neither and shows no rows.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Writes one debug line per adapter in the status map, with its name, description
                // and latency.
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
        // A second initialize call with an empty listener; the wrapper below is built at once and
        // does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The wrapper takes the ad unit id from R.string.Native_Advanced_ID, the list adapter, a
        // "medium" layout argument and an ad interval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(
                getString(R.string.Native_Advanced_ID),
                itemsAdapter,
                "medium"
        ).adItemInterval(2).build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    //Code for check the internet connection
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no default network, which the first test
        // turns into false.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Since && binds before ||, this reads (mobile up) || (wifi up), and it is reached
            // only when the active network is up. For example, if the active network is Wi-Fi
            // connecting and mobile is null, the result is true. If the active network is of
            // another type and both Wi-Fi and mobile are down, the result is false.
            if (mobile != null && mobile.isConnectedOrConnecting() || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }

    //Code for check the internet connection
    public AlertDialog.Builder buildDialog(Context c) {
        // The builder is returned without being shown, so the caller decides when to call show().
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        // The title is a fixed string; the message comes from R.string.text.
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Uses the outer instance because this inside the listener refers to the anonymous
                // class.
                Chapter66.this.finish();
            }
        });

        return builder;
    }
}
