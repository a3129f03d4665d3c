/*
 * Shows a chapter as a vertical list of page images with native ads mixed in, after checking for a
 * network connection. onCreate sets the layout, warns when offline, builds a fixed list of entries
 * and stores an ItemsAdapter for it in a field. The list is attached to the RecyclerView only
 * after the Mobile Ads SDK reports that initialization is done. At that point adsload wraps
 * itemsAdapter in an AdmobNativeAdAdapter and installs it, so both fields must already be set.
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

public class Chapter58 extends AppCompatActivity {
    /**
     * Found in onCreate, but it gets its adapter and layout manager only in adsload.
     */
    private RecyclerView mRecyclerView;
    /**
     * Created in onCreate and read later by adsload, which wraps it instead of attaching it
     * directly.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // Showing the dialog does not stop onCreate, so the list and ad setup below still run
        // while offline.
        if (!isConnected(Chapter58.this)) buildDialog(Chapter58.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Eight entries: two chapter pages, then six entries that share one image URL and the
        // label "blank".
        ArrayList<SubjectData> iListSubject = new ArrayList<>();
        iListSubject.add(new SubjectData("https://1.bp.blogspot.com/-XoYz73W-agQ/Xft_keBcztI/AAAAAAAAHvc/loNZr0y4B_oOo89ELeTFx87OIxAHfM_jgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_91.jpg", "91Bcm"));
        iListSubject.add(new SubjectData("https://1.bp.blogspot.com/-IXwt-2lQnNk/Xft_lCde1xI/AAAAAAAAHvg/NO7nY9iA09I_Oou5vCBIJ6DULM1ktw7qACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_92.jpg", "92Bcm"));
        iListSubject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        iListSubject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        iListSubject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        iListSubject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        iListSubject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        iListSubject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter58.this, iListSubject);

        // Nothing appears in the list until this callback runs, because adsload is only called
        // from inside it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Logs one line per mediation adapter, with its description and latency, under the
                // tag MyApp.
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
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }});

        // The ad unit ID comes from the Native_Advanced_ID string resource. "medium" and the
        // interval 2 go to the builder, which decides where ads are placed.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only when the active network is connected or connecting and Wi-Fi or mobile is
     * too. A null active network gives false, and so does an active network that is neither Wi-Fi
     * nor mobile.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifiNetwork = cm.getNetworkInfo(cm.TYPE_WIFI);
            if (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting()) {
                return true; }
            NetworkInfo mobileNetwork = cm.getNetworkInfo(cm.TYPE_MOBILE);
            if (mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) {
                return true;}
            else return false; }
        else return false; }

    /**
     * Returns the builder so the caller calls show(). The message comes from the text string
     * resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Ends the activity, so pressing Ok on the offline notice leaves the chapter.
                finish();
            } });
        return builder; }
}
