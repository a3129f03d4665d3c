/*
 * Shows one chapter as a vertical list of fixed image entries, with native ads mixed in by a
 * wrapping adapter. onCreate sets the layout and checks connectivity through isConnected. When
 * offline it shows the dialog from buildDialog, whose Ok button closes the activity, but the list
 * is built either way. The entries go into itemsAdapter, and the Mobile Ads SDK is initialized;
 * its completion callback logs each ad adapter's status and then calls adsload. adsload wraps
 * itemsAdapter in AdmobNativeAdAdapter and installs it, so the list gets an adapter only after
 * that callback has run.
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

public class Chapter25 extends AppCompatActivity {

    /**
     * Looked up in onCreate and given an adapter only in adsload, so it shows nothing until ad
     * initialization completes.
     */
    private RecyclerView mRecyclerView;

    /**
     * Must be assigned before MobileAds.initialize is called, because adsload reads it from the
     * completion callback.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // The dialog does not stop onCreate: the list and ad setup below still run while it is
        // shown.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Twelve entries in all: six with distinct image addresses labelled 43Bcm to 48Bcm, then
        // six identical "blank" entries.
        ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-UpIhXS90O3o/Xft-sGZsp4I/AAAAAAAAHro/7joIVxS0etkdb00toBMERrILaqkUhvDCACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_43.jpg", "43Bcm"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-2YYrZClvEl0/Xft-s7EWAJI/AAAAAAAAHrs/jLGAAmFFbAAZnbKnWaEwCz8M8VHeokyswCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_44.jpg", "44Bcm"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-DzMsBDOKg6U/Xft-vnqrg9I/AAAAAAAAHrw/Bv26Ow6t_8ILwSr7et-opUbKmT6xHW2LwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_45.jpg","45Bcm"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-iki5J4JtrHw/Xft-xFcrZdI/AAAAAAAAHr0/9ZscT7z8lgw-QrzbIXbYgMgvZQJ_XvIMwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_46.jpg","46Bcm"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-oBztM7B6de8/Xft-zIZJiQI/AAAAAAAAHr4/WXBSdyw1gyAgKdSK9ZM_LlKBIgYAY7wXACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_47.jpg","47Bcm"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-snHZgeYaxHY/Xft-09f4t8I/AAAAAAAAHsA/9vTVPjS0EW04grR7QrOUa9OxOuYTp_zNwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_48.jpg","48Bcm"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        // Must come after setContentView, since findViewById searches the layout that was set
        // above.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, data);

        // The callback may run after onCreate returns, and adsload is reached only from here.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs one debug line per adapter in the status map, with its description and
                // latency, under the tag MyApp.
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
    private void adsload(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Wraps the existing itemsAdapter rather than replacing it. The ad unit ID comes from the
        // string resource Native_Advanced_ID, and the style "medium" and interval 2 are passed on
        // to the builder.
        AdmobNativeAdAdapter.Builder builder = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium");
        AdmobNativeAdAdapter adapter = builder.adItemInterval(2).build();
        // Installing the wrapper is what first fills the list; the layout manager set next stacks
        // rows vertically, which is the LinearLayoutManager default.
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only when an active network is connected or connecting and the Wi-Fi or mobile
     * network also reports connected or connecting. For example, with no active network it returns
     * false at once. An active link that is neither Wi-Fi nor mobile also gives false.
     */
    public boolean isConnected(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // && binds tighter than ||, so this reads as (mobile up) or (Wi-Fi up), each with its
            // own null check.
            if (mobile != null && mobile.isConnectedOrConnecting() || wifi != null && wifi.isConnectedOrConnecting()) return true;
            else return false;
        } else
            return false;
    }
    /**
     * Returns the builder unshown, so the caller decides when to show it. The title is a fixed
     * string, and the message comes from the resource text.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes the whole activity rather than just dismissing the dialog.
                finish();
            }
        });

        return builder;
    }
}
