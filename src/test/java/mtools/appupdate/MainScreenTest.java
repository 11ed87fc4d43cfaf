/*
 * Drives the app's main screens under Robolectric, with background tasks forced to run
 * synchronously so each test sees their results once the main looper is idled. Helpers start the
 * app from its splash, find a fragment's root view in MainActivityV2's fragment manager and read a
 * TextView's text. The tests then click views or send back keys, and check the pager position, the
 * checked bottom-bar item, the dialog shown or the next started intent. The language test chains
 * calls to choose, where each step continues from the restarted activity that the previous step
 * returned.
 */
package mtools.appupdate;

import android.content.Intent;
import android.provider.Settings;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zennolin.software.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import mtools.appupdate.v2.HomeFragment;
import mtools.appupdate.v2.MainActivityV2;
import mtools.appupdate.v2.MoreFragment;
import mtools.appupdate.v2.ZennoLinSplash;

import static mtools.appupdate.Device.app;
import static mtools.appupdate.Device.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, MainActivityV2's navigation, Home, More and the language choice. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() {
        // Without the in-place executor, AsyncTask work queued by the screens would stay pending
        // and the assertions on its results would fail.
        Device.runTasksInPlace();
    }

    /** Starts the app from its launcher and returns the main screen it opens. */
    private static MainActivityV2 start() {
        ZennoLinSplash splash = Robolectric.buildActivity(ZennoLinSplash.class).setup().get();
        // Advances the main looper's clock by 1500 ms so that the splash's delayed hand-off runs;
        // the next assert requires the splash to be finishing by then.
        Device.idleFor(1500);
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Building the main screen from the intent the splash fired carries over any extras it
        // set, as a real launch would.
        return Robolectric.buildActivity(MainActivityV2.class, next).setup().get();
    }

    /**
     * Returns the root view of the first attached fragment that is an instance of type; if there
     * is none it fails the test with an AssertionError instead of returning null.
     */
    private static View page(MainActivityV2 main, Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + type);
    }

    /**
     * The cast is unchecked, so id must name a TextView inside view; a missing id gives a
     * NullPointerException.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherOpensMainScreenOnHome() {
        MainActivityV2 main = start();
        // Pager index 1 is Home, the page shown first; the next test shows that the settings
        // action selects index 0 and the More action selects index 2.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        View home = page(main, HomeFragment.class);
        assertEquals("Update Found", text(home, R.id.tv1));
        assertEquals("Phone Update", text(home, R.id.tv4));
    }

    @Test
    public void bottomBarSwipesAndBackNavigate() {
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        BottomNavigationView bar = main.findViewById(R.id.bottom_navigation);
        main.findViewById(R.id.action_setting).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(bar.getMenu().getItem(0).isChecked());
        main.findViewById(R.id.action_more).performClick();
        assertEquals(2, pager.getCurrentItem());

        // Swiping the pager directly must also move the bar's check, so the pager and the bar stay
        // in sync in both directions.
        pager.setCurrentItem(0);
        assertTrue(bar.getMenu().getItem(0).isChecked());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Back from a page other than Home returns to Home (index 1) rather than leaving.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(bar.getMenu().getItem(1).isChecked());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("market://"));
        // This time the positive button is pressed, and the activity is finishing once the looper
        // has run.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void phoneCardOpensDeviceInfoSettings() {
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        // viewFour is the phone card on Home.
        page(main, HomeFragment.class).findViewById(R.id.viewFour).performClick();
        assertEquals(Settings.ACTION_DEVICE_INFO_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void homeShowsThePendingCountAndItsBannerScrolls() {
        // The two packages are stored before the activity is built, so Home reads a count of 2
        // when its view is created; they don't need to be installed.
        Device.pending("com.example.a", "com.example.b");
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        View home = page(main, HomeFragment.class);
        assertEquals("2", text(home, R.id.update_text));
        assertEquals(View.VISIBLE, home.findViewById(R.id.updateRL).getVisibility());
        ViewPager banner = home.findViewById(R.id.homePager);
        // The first banner page formats the pager_pending string with the count 2.
        assertEquals(app().getString(R.string.pager_pending, 2), text(banner.getChildAt(0), R.id.pagerText));
        assertEquals(0, banner.getCurrentItem());
        // 10.5 s of looper time moves the banner from page 0 to page 1 with no user input.
        Device.idleFor(10500);
        assertEquals(1, banner.getCurrentItem());
    }

    @Test
    public void moreRowsOpenTheirActions() {
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        View more = page(main, MoreFragment.class);
        more.findViewById(R.id.layoutAboutUs).performClick();
        TextView about = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The About row shows a dialog whose message is the version text.
        assertEquals("Version 1.0", about.getText().toString());
        // Rate asks first; only the dialog's positive button opens this package's store page.
        more.findViewById(R.id.layoutRate).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=" + app().getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        more.findViewById(R.id.layoutFreeApp).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("market://"));
        // Share is wrapped in a chooser, and feedback sends through ACTION_SENDTO.
        more.findViewById(R.id.layoutshare).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        more.findViewById(R.id.layoutFeedback).performClick();
        assertEquals(Intent.ACTION_SENDTO, shadowOf(main).getNextStartedActivity().getAction());
        more.findViewById(R.id.layoutOsUpdate).performClick();
        // The OS-update row opens the same store page as Rate.
        assertEquals("market://details?id=" + app().getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
    }

    /** Picks a language in More's dialog and returns the main screen that the app restarts. */
    private static MainActivityV2 choose(MainActivityV2 main, int position) {
        // Opens the language dialog from the More page; the click must land on the row at position
        // so that the dialog's item listener receives that index.
        page(main, MoreFragment.class).findViewById(R.id.layoutLang).performClick();
        ListView languages = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        languages.performItemClick(languages.getChildAt(position), position, position);
        idle();
        // After a choice the current activity finishes and starts a new MainActivityV2, which the
        // helper builds from that intent and returns.
        assertTrue(main.isFinishing());
        return Robolectric.buildActivity(MainActivityV2.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void chosenLanguageIsStoredAndShownAfterRestartAndAtTheNextStart() {
        MainActivityV2 spanish = choose(Robolectric.buildActivity(MainActivityV2.class).setup().get(), 1);
        // The chosen index is saved in Preference, and the restarted screen shows Home in that
        // language.
        assertEquals(1, new Preference(app()).getPosition());
        assertEquals("Actualización encontrada", text(page(spanish, HomeFragment.class), R.id.tv1));

        // Choosing from the restarted screen works the same way, and index 0 brings back the
        // English text and a stored position of 0.
        MainActivityV2 english = choose(spanish, 0);
        assertEquals(0, new Preference(app()).getPosition());
        assertEquals("Update Found", text(page(english, HomeFragment.class), R.id.tv1));

        // Writing position 7 straight into Preference, without the dialog, is enough for a cold
        // start through the splash to show Home in that language.
        new Preference(app()).setPosition(7);
        assertEquals("Update gefunden", text(page(start(), HomeFragment.class), R.id.tv1));
    }
}
