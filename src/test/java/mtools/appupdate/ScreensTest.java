/*
 * Exercises the older screens: the MainActivity dashboard grid with its options menu, language
 * dialog and exit dialog; the upgrade, ad-prompt, check-for-update and phone-OS screens;
 * HomeStaticFragment's pending view; and MapperActivity's routing of push keys. Most assertions go
 * through next, which reduces the next started intent to one string, so that explicit and system
 * intents can be compared in a single array. Background tasks run in place, so lists filled by a
 * task are ready after idle().
 */
package mtools.appupdate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zennolin.software.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.fcm.MapperUtils;
import mtools.appupdate.v2.MapperActivity;
import mtools.appupdate.v2.ZennoLinSplash;
import mtools.appupdate.v2.callrado.HomeStaticFragment;

import static mtools.appupdate.Device.app;
import static mtools.appupdate.Device.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The v1 dashboard and its screens, push routing and the pending-update view. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUp() {
        Device.runTasksInPlace();
    }

    /**
     * Consumes the next started intent and returns its component's class name, or its action for
     * an implicit intent; if nothing was started it throws a NullPointerException.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    @Test
    public void dashboardTilesMenuAndBackOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.gridViewDashboard);
        assertEquals(6, grid.getAdapter().getCount());
        // Tiles 0 to 2 all open UpdateForDownLoadedApp and differ only in KEY_DATA; tile 3 opens
        // device-info settings, tile 4 settings and tile 5 an ACTION_VIEW intent.
        String[] expected = {UpdateForDownLoadedApp.class.getName(), UpdateForDownLoadedApp.class.getName(),
                UpdateForDownLoadedApp.class.getName(), Settings.ACTION_DEVICE_INFO_SETTINGS,
                ActivitySetting.class.getName(), Intent.ACTION_VIEW};
        String[] modes = {UpdateUtils.KEY_UPDATE_FOUND, UpdateUtils.KEY_DOWNLOAD_APP, UpdateUtils.KEY_SYSTEM_APP};
        for (int i = 0; i < 6; i++) {
            // A null view is enough here, since only the position and id reach the grid's item
            // listener.
            grid.performItemClick(null, i, i);
            // peek leaves the intent queued so that next() below consumes the same one; taking it
            // here would make next() read the following tile's intent.
            Intent intent = shadowOf(main).peekNextStartedActivity();
            if (i < 3) {
                assertEquals(modes[i], intent.getStringExtra(UpdateUtils.KEY_DATA));
            }
            assertEquals(expected[i], next(main));
        }

        shadowOf(main).clickMenuItem(R.id.upgrade);
        assertEquals(UpgradeActivity.class.getName(), next(main));
        shadowOf(main).clickMenuItem(R.id.setting);
        assertEquals(ActivitySetting.class.getName(), next(main));
        shadowOf(main).clickMenuItem(R.id.shareapp);
        assertEquals(Intent.ACTION_CHOOSER, next(main));
        shadowOf(main).clickMenuItem(R.id.feedback);
        assertEquals(Intent.ACTION_SENDTO, next(main));

        shadowOf(main).clickMenuItem(R.id.changelanguage);
        // The language dialog lists 10 entries; the tests use positions 0, 1 and 7 of them.
        assertEquals(10, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount());

        // A full down and up pair is sent, as a real key press produces, so the test holds
        // whichever event the dashboard reacts to.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // Showing the exit dialog alone doesn't finish the dashboard.
        assertFalse(main.isFinishing());
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void dashboardShowsTheStoredLanguageAtStart() {
        new Preference(app()).setPosition(7);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tile = ((GridView) main.findViewById(R.id.gridViewDashboard)).getChildAt(0);
        // The tile's label id comes from a library's R class, not from the app's own R.
        assertEquals("Update gefunden", ((TextView) tile.findViewById(com.smaato.soma.R.id.text)).getText().toString());
    }

    @Test
    public void upgradeBuyAnswersUnpaid() {
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
        // With nothing bought, Buy shows a dialog and the upgrade screen stays open.
        upgrade.findViewById(R.id.upgradeBuy).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertFalse(upgrade.isFinishing());
    }

    @Test
    public void checkForUpdateAppListsTheInstalledAppsOfItsList() throws Exception {
        Device.install("Chat", "com.whatsapp", "2.0", false, 2048);
        Device.install("Skype", "com.skype.m2", "1.0", false, 1024);
        // com.example.other is installed but is not one of the packages this screen looks for, so
        // it must not be listed.
        Device.install("Other", "com.example.other", "1.0", false, 10);
        CheckForUpdateApp activity = Robolectric.buildActivity(CheckForUpdateApp.class).setup().get();
        // The loading task has already run in place, and idle() delivers its result to the list.
        idle();
        ListView list = activity.findViewById(R.id.checkForUpdateList);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Chat", ((TextView) row.findViewById(R.id.listAppName)).getText().toString());
        // The 2048-byte APK shows as 2 KB: 2048 / 1024 = 2.
        assertEquals("2 KB", ((TextView) row.findViewById(R.id.listApkSize)).getText().toString());
        View skype = list.getAdapter().getView(1, null, list);
        assertEquals("Skype", ((TextView) skype.findViewById(R.id.listAppName)).getText().toString());
    }

    @Test
    public void adPromptIconOpensMoreAppsAndButtonsClose() {
        AdPromptActivity prompt = Robolectric.buildActivity(AdPromptActivity.class).setup().get();
        prompt.findViewById(R.id.icon).performClick();
        assertEquals(Intent.ACTION_VIEW, next(prompt));
        prompt.findViewById(R.id.Btn_Cancel).performClick();
        assertTrue(prompt.isFinishing());
        // The first prompt is already finishing, so a fresh one is built to test the Exit button.
        AdPromptActivity other = Robolectric.buildActivity(AdPromptActivity.class).setup().get();
        other.findViewById(R.id.Btn_Exit).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void phoneOsScreenOpens() {
        UpdateForPhoneOS activity = Robolectric.buildActivity(UpdateForPhoneOS.class).setup().get();
        // Passes as long as the screen's layout is inflated into the content view.
        assertTrue(((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() > 0);
    }

    @Test
    public void afterPurchaseViewShowsThePendingCountOrThePrompt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // afterPurchaseView is called directly with a null container and null saved state, without
        // attaching the fragment; a plain Activity only supplies the context.
        TextView none = (TextView) new HomeStaticFragment().afterPurchaseView(activity, inflater, null, null)
                .findViewById(R.id.tv_Pending);
        // With no pending apps the view shows a prompt; after two are stored it starts with the
        // count, "2 apps".
        assertTrue(none.getText().toString().startsWith("Click on All Pending Updates"));
        Device.pending("com.example.a", "com.example.b");
        TextView two = (TextView) new HomeStaticFragment().afterPurchaseView(activity, inflater, null, null)
                .findViewById(R.id.tv_Pending);
        assertTrue(two.getText().toString().startsWith("2 apps"));
    }

    @Test
    public void mapperOpensTheScreenOfEachKeyAndTheSplashOtherwise() {
        // Each row pairs a push key with the screen class or action it must open; an unknown key
        // and a null key both fall back to the splash.
        String[][] routes = {
                {MapperUtils.DL_KEY_DOWNLOAD_APP, UpdateForDownLoadedApp.class.getName()},
                {MapperUtils.DL_KEY_SYSTEM_APP, UpdateForDownLoadedApp.class.getName()},
                {MapperUtils.DL_KEY_UPDATE_FOUND, UpdateForDownLoadedApp.class.getName()},
                {MapperUtils.DL_SETTING, ActivitySetting.class.getName()},
                {MapperUtils.DL_OS_Update, Settings.ACTION_DEVICE_INFO_SETTINGS},
                {MapperUtils.LAUNCH_SPLASH, ZennoLinSplash.class.getName()},
                {MapperUtils.gcmMoreApp, Intent.ACTION_VIEW},
                {"no such key", ZennoLinSplash.class.getName()},
                {null, ZennoLinSplash.class.getName()},
        };
        for (String[] route : routes) {
            Intent intent = new Intent(app(), MapperActivity.class).putExtra(MapperUtils.keyValue, route[0]);
            MapperActivity mapper = Robolectric.buildActivity(MapperActivity.class, intent).create().get();
            // route[0] is the failure message, so a failing row names its key.
            assertEquals(route[0], route[1], next(mapper));
            // The mapper finishes after handing off each key, unknown and null keys included.
            assertTrue(mapper.isFinishing());
        }
        // The same update-found key with mapperType push goes to ForceNotificationActivity instead
        // of the list screen.
        Intent push = new Intent(app(), MapperActivity.class).putExtra(MapperUtils.keyValue, MapperUtils.DL_KEY_UPDATE_FOUND)
                .putExtra(MapperUtils.mapperType, "push");
        MapperActivity mapper = Robolectric.buildActivity(MapperActivity.class, push).create().get();
        assertEquals(ForceNotificationActivity.class.getName(), next(mapper));
    }
}
