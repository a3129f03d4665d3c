/*
 * Test helpers shared by the chapter tests. setUpPicasso registers Picasso's content provider and,
 * the first time it runs, installs a Picasso singleton whose downloader refuses every request.
 * idleUntil advances main-thread time until a condition holds or the rounds run out, then asserts
 * the condition.
 */
package com.veltetro.book.grade12.english.chapter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.Request;
import okhttp3.Response;

/** The host's part in the tests: Picasso's provider, and main-thread time until a callback came. */
final class Host {
    /**
     * Guards setSingletonInstance, which Picasso accepts only once. The flag stays true for the
     * life of this class.
     */
    private static boolean picassoSet;

    /** Tests reach no outside host: Picasso's downloads of the pages' web addresses are refused. */
    static void setUpPicasso() {
        // Runs on every call, before the guard, so each test's application has the provider
        // registered.
        Robolectric.setupContentProvider(PicassoProvider.class);
        if (picassoSet) return;
        Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication())
                .downloader(new Downloader() {
                    @Override
                    public Response load(Request request) throws IOException {
                        throw new IOException("no network in tests: " + request.url());
                    }

                    @Override
                    public void shutdown() {
                    }
                }).build());
        picassoSet = true;
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Alternates advancing the main looper's clock by 100 ms with a real 20 ms sleep, so
        // background work such as Picasso's decoding can post its results. It gives up after 100
        // rounds, about 10 s of looper time and 2 s of real time.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Fails the test if the condition never held.
        assertTrue(done.getAsBoolean());
    }
}
