// Stand-in for the Google Mobile Ads SDK's MobileAds (not served by Maven Central; an ad service).
// It starts nothing: it only reports that it is ready, as the real SDK does; AdView and AdLoader
// serve placeholder ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {

    /** Calls the listener back on the main thread with the status of this stand-in, its only adapter. */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        final long started = SystemClock.uptimeMillis();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Measures only the main-thread posting delay, since nothing is initialised.
                int latency = (int) (SystemClock.uptimeMillis() - started);
                AdapterStatus status = new AdapterStatus("stand-in, serves placeholder ads", latency);
                listener.onInitializationComplete(new InitializationStatus(
                        Collections.singletonMap(MobileAds.class.getName(), status)));
            }
        });
    }
}
