/*
 * Shows the book's table of contents as a scrolling list and opens a screen for whichever row is
 * tapped. onCreate builds a fixed array of 82 row labels and binds it to the ListView through an
 * ArrayAdapter whose getView tints the first row. It then installs a click listener that maps each
 * row position to either a web page or one of the Chapter0 to Chapter80 activities. Last it starts
 * the Google Mobile Ads SDK, and once the completion callback fires, LoadBannerAds fetches a
 * banner into the adView from the same layout, so setContentView must run before either lookup.
 * isConnected and buildDialog support a connectivity check and a prompt whose Ok button closes
 * this activity.
 */
package com.veltetro.book.grade12.english.chapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.veltetro.book.grade12.english.R;

import java.util.Map;

/**
 * The only field is mAdView, which is set when the banner is loaded; the labels, list and adapter
 * live only as locals of onCreate.
 */
public class ChapterList extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first so the AppCompat base can set itself up before
        // setContentView installs the layout.
        super.onCreate(savedInstanceState);

        // The layout must contain both R.id.list and R.id.adView, since this activity looks up
        // each by id after this call; without setContentView those lookups return null.
        setContentView(R.layout.listview_item_click_event);


        // Creating title array elements
        String[] titles = {"សៀវភៅគ្រប់ថ្នាក់ក្នុងកម្មវិធីតែមួយ 😍😍😍","About", "Chapter 1: Applying For A Job ", "        Applying for a job (part one)", "        Applying for a job (part two)",
                "        Applying for a job (part three)", "Chapter 2: Buddhism", "        How did buddhism begin?", "        The buddha, The buddhist path and buddhist community",
                "        Buddhism in cambodia", "Chapter 3: A Detective Story", "        A pare liquid", "        At the market", "        The trial",
                "Chapter 4: Health Hazards", "        Protect your baby", "        SARY's husband", "        At the clinic", "Chapter 5: Natural Disasters",
                "        Dealing with disasters", "        Who is responsible?", "        Friendly relations", "Chapter 6: Journey To The Moon",
                "        The moon from earth", "        Going to the moon", "        The earth from the moon", "Chapter 7: Funerals", "        SANN's funeral",
                "        At a funeral", "        After the funeral", "Chapter 8: After The Nightmare", "        Learning from the past", "        The way of peace",
                "        The past in the present", "Chapter 9: Fire", "        How fire began?", "        A fire in battambang",
                "        A fire at home", "Chapter 10: Writing Official Letters", "        As if by magic", "        Peter writes his letter",
                "        Petter wins a prize", "Chapter 11: Living Abroad", "        A visitor from New Zealand",
                "        Life in wellington", "        Letter from New Zealand", "Chapter 12: Cambodian History", "        How History is born", "        Angkor",
                "        Cambodian Inderpendence", "Chapter 13: Living In London", "        Andrew arrives in london", "        In london with nelson",
                "        The old and the new", "Chapter 14: Human Rights", "        Freedom and responsibility", "        A sad but familiar story",
                "        Giving rights and taking responsibilities", "Chapter 15: The Monarchy", "        King Norodom", "        The Monachy under the French",
                "        Great Moment", "Chapter 16: Living in Cambodia", "        Destination cambodia", "        DAN's life in cambodia",
                "        A trip to the north", "Chapter 17: Education in Cambodia ", "        The purpose of education",
                "        Curriculum development", "        Education in the community", "Chapter 18: Poverty", "        Concerning poverty",
                "        A quetion of social justice", "        Raju", "Chapter 19: Our National Museum", "        From the early years",
                "        At the museum", "        Examples of khmer art", "Chapter 20: Aids Education",
                "        Indrodution", "        Class discussion", "        Conclusion"};

        // Adding ListView and linking with the one in the xml file.
        ListView simpleList = findViewById(R.id.list);

        // Creating adapter to show the data and linking with xml file.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this,
                R.layout.title_layout, R.id.title_text, titles){
            // The base ArrayAdapter inflates each row from R.layout.title_layout and puts the
            // label into R.id.title_text; this override only changes the row background.
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);

                // Both branches must set a background because ListView recycles row views: without
                // the else, a view that once showed row 0 could keep its blue tint when reused for
                // another row.
                if (position==0){
                    view.setBackgroundColor(Color.parseColor("#00BFFF")); // Set needed first item color
                }else{
                    view.setBackgroundResource(R.color.background); // Set other item color
                }

                return view;
            }
        };
        // After this the ListView asks getView only for rows that are on screen, so the 82 labels
        // are rendered as the user scrolls.
        simpleList.setAdapter(arrayAdapter);

        // Opening the page for the item clicked
        simpleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Positions match the titles array indices one for one, so each of the 82 labels, 0 to
            // 81, has exactly one branch below. Adding, removing or reordering a label shifts
            // every later row, and the matching branches and class names must move with it. The
            // checks are separate ifs rather than else-ifs, but a position equals only one value,
            // so at most one fires.
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // Row 0, the tinted row, opens no activity of this app; it sends an ACTION_VIEW
                // intent for a web address, which Android hands to an app that can show it, such
                // as a browser. If no such app exists, startActivityForResult throws
                // ActivityNotFoundException.
                if (position == 0){
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://www.readinghub.example/2021/07/blog-post_9.html"));
                    // Every branch passes request code 0, so a returned result cannot tell which
                    // row started it.
                    startActivityForResult(intent, 0);
                }
                // Row 1, labelled About, opens Chapter0; from here on each position p opens the
                // class numbered p minus 1.
                if (position == 1){
                    // The new activity is started from this ChapterList, so it opens on top of the
                    // list and going back returns here.
                    Intent intent = new Intent(view.getContext(), Chapter0.class);
                    startActivityForResult(intent, 0);
                }
                // Heading rows open screens too. Position 2, the Chapter 1 heading, opens
                // Chapter1, while its lesson rows at 3, 4 and 5 open Chapter2, Chapter3 and
                // Chapter4. So class numbers follow list rows, not the book's chapter numbers.
                if (position == 2){
                    Intent intent = new Intent(view.getContext(), Chapter1.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 3){
                    Intent intent = new Intent(view.getContext(), Chapter2.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 4){
                    Intent intent = new Intent(view.getContext(), Chapter3.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 5){
                    Intent intent = new Intent(view.getContext(), Chapter4.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 6){
                    Intent intent = new Intent(view.getContext(), Chapter5.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 7){
                    Intent intent = new Intent(view.getContext(), Chapter6.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 8){
                    Intent intent = new Intent(view.getContext(), Chapter7.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 9){
                    Intent intent = new Intent(view.getContext(), Chapter8.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 10){
                    Intent intent = new Intent(view.getContext(), Chapter9.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 11){
                    Intent intent = new Intent(view.getContext(), Chapter10.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 12){
                    Intent intent = new Intent(view.getContext(), Chapter11.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 13){
                    Intent intent = new Intent(view.getContext(), Chapter12.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 14){
                    Intent intent = new Intent(view.getContext(), Chapter13.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 15){
                    Intent intent = new Intent(view.getContext(), Chapter14.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 16){
                    Intent intent = new Intent(view.getContext(), Chapter15.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 17){
                    Intent intent = new Intent(view.getContext(), Chapter16.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 18){
                    Intent intent = new Intent(view.getContext(), Chapter17.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 19){
                    Intent intent = new Intent(view.getContext(), Chapter18.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 20){
                    Intent intent = new Intent(view.getContext(), Chapter19.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 21){
                    Intent intent = new Intent(view.getContext(), Chapter20.class);
                    startActivityForResult(intent, 0);
                }
                // Heading k sits at index 4k minus 2 in titles, so position 22 is the Chapter 6
                // heading; it opens Chapter21.
                if (position == 22){
                    Intent intent = new Intent(view.getContext(), Chapter21.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 23){
                    Intent intent = new Intent(view.getContext(), Chapter22.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 24){
                    Intent intent = new Intent(view.getContext(), Chapter23.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 25){
                    Intent intent = new Intent(view.getContext(), Chapter24.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 26){
                    Intent intent = new Intent(view.getContext(), Chapter25.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 27){
                    Intent intent = new Intent(view.getContext(), Chapter26.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 28){
                    Intent intent = new Intent(view.getContext(), Chapter27.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 29){
                    Intent intent = new Intent(view.getContext(), Chapter28.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 30){
                    Intent intent = new Intent(view.getContext(), Chapter29.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 31){
                    Intent intent = new Intent(view.getContext(), Chapter30.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 32){
                    Intent intent = new Intent(view.getContext(), Chapter31.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 33){
                    Intent intent = new Intent(view.getContext(), Chapter32.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 34){
                    Intent intent = new Intent(view.getContext(), Chapter33.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 35){
                    Intent intent = new Intent(view.getContext(), Chapter34.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 36){
                    Intent intent = new Intent(view.getContext(), Chapter35.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 37){
                    Intent intent = new Intent(view.getContext(), Chapter36.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 38){
                    Intent intent = new Intent(view.getContext(), Chapter37.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 39){
                    Intent intent = new Intent(view.getContext(), Chapter38.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 40){
                    Intent intent = new Intent(view.getContext(), Chapter39.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 41){
                    Intent intent = new Intent(view.getContext(), Chapter40.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 42){
                    Intent intent = new Intent(view.getContext(), Chapter41.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 43){
                    Intent intent = new Intent(view.getContext(), Chapter42.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 44){
                    Intent intent = new Intent(view.getContext(), Chapter43.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 45){
                    Intent intent = new Intent(view.getContext(), Chapter44.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 46){
                    Intent intent = new Intent(view.getContext(), Chapter45.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 47){
                    Intent intent = new Intent(view.getContext(), Chapter46.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 48){
                    Intent intent = new Intent(view.getContext(), Chapter47.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 49){
                    Intent intent = new Intent(view.getContext(), Chapter48.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 50){
                    Intent intent = new Intent(view.getContext(), Chapter49.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 51) {
                    Intent intent = new Intent(view.getContext(), Chapter50.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 52) {
                    Intent intent = new Intent(view.getContext(), Chapter51.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 53) {
                    Intent intent = new Intent(view.getContext(), Chapter52.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 54) {
                    Intent intent = new Intent(view.getContext(), Chapter53.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 55) {
                    Intent intent = new Intent(view.getContext(), Chapter54.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 56) {
                    Intent intent = new Intent(view.getContext(), Chapter55.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 57) {
                    Intent intent = new Intent(view.getContext(), Chapter56.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 58) {
                    Intent intent = new Intent(view.getContext(), Chapter57.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 59) {
                    Intent intent = new Intent(view.getContext(), Chapter58.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 60) {
                    Intent intent = new Intent(view.getContext(), Chapter59.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 61) {
                    Intent intent = new Intent(view.getContext(), Chapter60.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 62) {
                    Intent intent = new Intent(view.getContext(), Chapter61.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 63) {
                    Intent intent = new Intent(view.getContext(), Chapter62.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 64) {
                    Intent intent = new Intent(view.getContext(), Chapter63.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 65) {
                    Intent intent = new Intent(view.getContext(), Chapter64.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 66) {
                    Intent intent = new Intent(view.getContext(), Chapter65.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 67) {
                    Intent intent = new Intent(view.getContext(), Chapter66.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 68) {
                    Intent intent = new Intent(view.getContext(), Chapter67.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 69) {
                    Intent intent = new Intent(view.getContext(), Chapter68.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 70) {
                    Intent intent = new Intent(view.getContext(), Chapter69.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 71) {
                    Intent intent = new Intent(view.getContext(), Chapter70.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 72) {
                    Intent intent = new Intent(view.getContext(), Chapter71.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 73) {
                    Intent intent = new Intent(view.getContext(), Chapter72.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 74) {
                    Intent intent = new Intent(view.getContext(), Chapter73.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 75) {
                    Intent intent = new Intent(view.getContext(), Chapter74.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 76) {
                    Intent intent = new Intent(view.getContext(), Chapter75.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 77) {
                    Intent intent = new Intent(view.getContext(), Chapter76.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 78) {
                    Intent intent = new Intent(view.getContext(), Chapter77.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 79) {
                    Intent intent = new Intent(view.getContext(), Chapter78.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 80) {
                    Intent intent = new Intent(view.getContext(), Chapter79.class);
                    startActivityForResult(intent, 0);
                }
                // Position 81, the Conclusion row under Chapter 20, is the last index in titles
                // and opens Chapter80; a position beyond it would match no branch, and the tap
                // would do nothing.
                if (position == 81) {
                    Intent intent = new Intent(view.getContext(), Chapter80.class);
                    startActivityForResult(intent, 0);
                }
            }
        });

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // Runs once the SDK has finished setting up. It logs one debug line per mediation
            // adapter under the tag MyApp, giving that adapter's description and latency, and then
            // loads the banner. Loading inside this callback, rather than right after initialize,
            // keeps the first ad request from going out before setup completes.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The map is keyed by adapter class name; if it is empty the loop logs nothing and
                // the banner still loads.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Start loading ads once the SDK is ready
                LoadBannerAds();
            }
        });
    }

    // Google Mobile Ads SDK
    private AdView mAdView;

    // banner ads
    public void LoadBannerAds(){

        // Calls initialize again with an empty listener and goes on to load without waiting for
        // it; when reached from onCreate, the SDK has already finished its first setup.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // mAdView is assigned here and nowhere else, so it stays null until the first call to this
        // method.
        mAdView = findViewById(R.id.adView);
        // A default request with no extra targeting; loadAd fetches asynchronously, and the AdView
        // shows the ad when it arrives.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    // checks whether a wifi or mobile network is connected
    public boolean isConnected(Context context){
        // Queries the connectivity service of the context passed in, not necessarily this
        // activity.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, for example in
        // airplane mode, and that case ends at the final return false.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        // Without braces, the two else branches pair with the inner ifs; a null active network
        // skips the whole block and reaches the last return.
        if(null != activeNetwork)
            if(activeNetwork.isConnectedOrConnecting()){
                // getNetworkInfo returns null for a network type the device does not support,
                // which the null checks below treat as not connected.
                android.net.NetworkInfo WIFI = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                android.net.NetworkInfo MOBILE = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // True needs both an active network that is connected or connecting and a mobile
                // or Wi-Fi network in that state. For example, an active Ethernet link with Wi-Fi
                // and mobile both down yields false.
                if((null != MOBILE && MOBILE.isConnectedOrConnecting()) || (null != WIFI && WIFI.isConnectedOrConnecting())){
                    return true;
                }else
                    return false;
            }else
                return false;
        return false;

    }

    /**
     * Returns the builder itself, so the caller must call show() or create() for anything to
     * appear. The title is a fixed Khmer string, and the body comes from R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        // The dialog is built against c, so its theme and window come from that context.
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        // getString resolves through this activity's resources, whatever context c is.
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // finish() closes this ChapterList, not the activity behind c, so tapping Ok
                // leaves the list screen whichever context built the dialog.
                finish();
            }
        });

        return builder;
    }

}
