package com.veltetro.book.grade12.english;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric: does the host's part (Picasso's provider, which
 * Robolectric does not create), launches the manifest's MAIN/LAUNCHER activity and prints its rows.
 * Run: mvn -B -ntp test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Robolectric does not start manifest content providers, so Picasso's provider is set up
        // before the activity is built.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Context context = RuntimeEnvironment.getApplication();
        // Null if the manifest declares no MAIN/LAUNCHER activity, in which case the next line
        // throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start, resume and visible.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        // Assumes the launcher layout has a ListView with id list. Otherwise this throws.
        ListAdapter rows = ((ListView) activity.findViewById(R.id.list)).getAdapter();
        System.out.println(activity.getTitle() + " (" + launcher.getSimpleName() + "), " + rows.getCount() + " rows:");
        for (int i = 0; i < rows.getCount(); i++) {
            System.out.println(i + ": " + rows.getItem(i));
        }
    }
}
