/*
 * Displays a shorter chapter as a list of two labelled page images and six blank rows, with native
 * ads placed in by AdmobNativeAdAdapter. onCreate checks connectivity and, if there is none, shows
 * a dialog whose button closes the activity, yet still builds the rows. The RecyclerView receives
 * its adapter only in adsload, which runs from the MobileAds initialization callback. isConnected
 * and buildDialog are public helpers that onCreate calls on this activity itself.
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

public class Chapter18 extends AppCompatActivity {
    /**
     * Looked up after the content view is set and configured only inside adsload.
     */
    private RecyclerView mRecyclerView;
    /**
     * Wrapped by the ad adapter in adsload; it must be assigned before the initialization callback
     * can run.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);


        // The dialog does not stop onCreate; the data and ad setup below run whether or not a
        // connection was found.
        if (!isConnected(Chapter18.this))
            buildDialog(Chapter18.this).show();
        else {
            // Inflates chapter_main a second time when online; the lookup below uses whichever
            // layout was set last.
            setContentView(R.layout.chapter_main);
        }

        // Eight rows: the pages labelled 31Bcm and 32Bcm first, then six rows that all use the
        // same blank image.
        ArrayList<SubjectData> subjectData = new ArrayList<>();

        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-hYJt3LvYhPo/Xft-kmGsPfI/AAAAAAAAHq0/rJ5iLA14JlwOC9964Ui10k7YODnDbkZegCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_31.jpg","31Bcm"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-SRSptEuGxaA/Xft-kr8Cs4I/AAAAAAAAHq4/eRIZC9gDDL0h_6ootkOkrpJYgx4WIOz2gCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-07%2B07.14.51_32.jpg","32Bcm"));

        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        // Assigned before initialization starts so adsload never sees a null field.
        itemsAdapter = new ItemsAdapter(this, subjectData);

        // The callback logs the name, description and latency of each mediation adapter under the
        // MyApp tag, then hands off to adsload, which is what first fills the list.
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
     * Attaches the list: an AdmobNativeAdAdapter built from the Native_Advanced_ID string,
     * itemsAdapter, the layout name medium and an interval of 2, then a vertical
     * LinearLayoutManager.
     */
    private void adsload() {
        // Calls initialize once more with an empty listener; the code below does not depend on its
        // callback.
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
     * True only if an active network is connected or connecting and the mobile or Wi-Fi entry also
     * is; any other case, including a null active network, returns false.
     */
    public boolean isConnected(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (null!=networkInfo && networkInfo.isConnectedOrConnecting()){
            NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Mobile is tried before Wi-Fi; a null entry for either type is skipped rather than
            // dereferenced.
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
     * Hands back an unshown builder with a fixed title, the text string resource as message, and
     * one button.
     */
    public AlertDialog.Builder buildDialog(Context c){

        AlertDialog.Builder builder = new AlertDialog.Builder(c);

        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closing the activity is the only action offered, so a user without a connection
                // leaves this chapter.
                finish();
            }
        });
        return builder;
    }
}
