/*
 * Boots the app inside Robolectric and prints what its first screens show. The single test method
 * start is reached from main through JUnitCore. It serves a catalogue over local HTTP, stores that
 * server's address in the app's default preferences, starts the launcher activity and then the
 * activity it hands over to, and walks their views. The store server runs only for the length of
 * start, since the finally block stops it on success and failure alike.
 */
package mtools.appupdate;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennolin.software.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import mtools.appupdate.v2.HomeFragment;
import store.StandInStore;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app here, with Robolectric as the device: runs the stand-in store, opens the
 * launcher that the manifest names, follows it to MainActivityV2 and prints what the Home page
 * and the bottom bar show. Run with: mvn -q test-compile exec:java
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        // Going through Request.method runs only start, under the RobolectricTestRunner named by
        // @RunWith; calling start directly would skip the simulated Android environment.
        Result result = new JUnitCore().run(Request.method(StartApp.class, "start"));
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        StandInStore store = new StandInStore(new File("stubs/store/catalogue.txt"));
        // Port 0 binds any free port, and detailsAddress reads the bound port, so it must be
        // called after this.
        store.start(0);
        try {
            // commit writes synchronously, so the address is stored before any activity is built
            // below.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("store_url", store.detailsAddress()).commit();
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // setup drives the activity through create, start, resume and visible.
            Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                    .asSubclass(Activity.class), launch).setup().get();
            // Advances the simulated clock by two seconds, running anything the first activity
            // posted with a delay up to then; without it a delayed hand-over would not have
            // happened yet and getNextStartedActivity would return null.
            shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Robolectric records a started intent instead of launching it, so the next activity
            // is built by hand from that intent.
            Intent next = shadowOf(splash).getNextStartedActivity();
            Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            // A further half second lets posted fragment and layout work finish before the view
            // tree is read.
            shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(500));
            System.out.println("== " + main.getClass().getSimpleName() + ", Home page ==");
            for (Fragment page : ((AppCompatActivity) main).getSupportFragmentManager().getFragments()) {
                if (page instanceof HomeFragment) {
                    print(page.getView());
                }
            }
            System.out.println("== Bottom bar ==");
            Menu menu = ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getMenu();
            for (int i = 0; i < menu.size(); i++) {
                // The checked item prints as, for example, "[x] Home", the others with "[ ] ".
                System.out.println((menu.getItem(i).isChecked() ? "[x] " : "[ ] ") + menu.getItem(i).getTitle());
            }
        } finally {
            store.stop();
        }
    }

    /**
     * Depth-first walk that prunes any view not VISIBLE, INVISIBLE and GONE alike, together with
     * all its children, and prints the non-empty text of each TextView, which includes button
     * labels.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
