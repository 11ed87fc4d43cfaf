package mtools.appupdate;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zennolin.software.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mtools.appupdate.v2.HomeFragment;
import mtools.appupdate.v2.MainActivityV2;
import store.StandInStore;

import static mtools.appupdate.Device.app;
import static mtools.appupdate.Device.idle;
import static mtools.appupdate.Device.install;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home's cards, the app lists, search, Update Found against the stand-in store, and the details screen. */
@RunWith(RobolectricTestRunner.class)
public class AppListTest {
    private StandInStore store;

    @Before
    public void setUp() throws Exception {
        Device.runTasksInPlace();
        install("Calculator", "com.example.calculator", "1.0", false, 1536);
        install("Camera", "com.example.camera", "1.0", false, 2048);
        install("Notes", "com.example.notes", "1.0", false, 3 * 1024 * 1024);
        install("Phone", "com.android.phone", "9", true, 100);
        install("Clock", "com.android.clock", "9", true, 100);
    }

    @After
    public void tearDown() {
        if (store != null) {
            store.stop();
        }
    }

    private UpdateForDownLoadedApp openList(Intent intent) {
        UpdateForDownLoadedApp activity = Robolectric.buildActivity(UpdateForDownLoadedApp.class, intent).setup().get();
        idle();
        return activity;
    }

    private static List<String> rows(UpdateForDownLoadedApp activity) {
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.appList)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((AppDetail) adapter.getItem(i)).getAppName());
        }
        return names;
    }

    private static View row(UpdateForDownLoadedApp activity, int position) {
        ListView list = activity.findViewById(R.id.appList);
        return list.getAdapter().getView(position, null, list);
    }

    private static Intent listOf(String mode) {
        return new Intent(app(), UpdateForDownLoadedApp.class).putExtra(UpdateUtils.KEY_DATA, mode);
    }

    private static HomeFragment home(MainActivityV2 activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return (HomeFragment) fragment;
            }
        }
        throw new AssertionError("no Home page");
    }

    @Test
    public void downloadedAppsCardListsTheUserAppsWithSizeAndDate() {
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        home(main).getView().findViewById(R.id.viewTwo).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(UpdateUtils.KEY_DOWNLOAD_APP, intent.getStringExtra(UpdateUtils.KEY_DATA));

        UpdateForDownLoadedApp list = openList(intent);
        List<String> names = rows(list);
        // The app itself is a downloaded app too.
        assertEquals(4, names.size());
        assertTrue(names.containsAll(Arrays.asList("Calculator", "Camera", "Notes")));
        View calculator = row(list, names.indexOf("Calculator"));
        assertEquals("1.5 KB", ((TextView) calculator.findViewById(R.id.listViewApkSize)).getText().toString());
        assertEquals("12/03/2024", ((TextView) calculator.findViewById(R.id.listViewInstallationDate)).getText().toString());
        assertEquals("3 MB", ((TextView) row(list, names.indexOf("Notes")).findViewById(R.id.listViewApkSize)).getText().toString());
    }

    @Test
    public void systemAppsCardListsOnlyTheSystemApps() {
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        home(main).getView().findViewById(R.id.viewThree).performClick();
        List<String> names = rows(openList(shadowOf(main).getNextStartedActivity()));
        assertTrue(names.containsAll(Arrays.asList("Phone", "Clock")));
        assertTrue(!names.contains("Calculator") && !names.contains("Notes"));
    }

    @Test
    public void searchFiltersByNamePrefixAndAnEmptyQueryShowsAllAgain() {
        UpdateForDownLoadedApp list = openList(listOf(UpdateUtils.KEY_DOWNLOAD_APP));
        ListView listView = list.findViewById(R.id.appList);
        android.widget.Filter filter = ((android.widget.Filterable) listView.getAdapter()).getFilter();
        filter.filter("ca");
        idle();
        assertEquals(Arrays.asList("Calculator", "Camera"), sorted(rows(list)));
        filter.filter("");
        idle();
        assertEquals(4, rows(list).size());
        filter.filter("zz");
        idle();
        assertEquals(0, rows(list).size());
    }

    private static List<String> sorted(List<String> names) {
        names.sort(null);
        return names;
    }

    @Test
    public void notificationModeListsExactlyTheGivenPackagesInOrder() {
        Intent intent = listOf(UpdateUtils.KEY_NOTIFICATION).putStringArrayListExtra(UpdateUtils.KEY_NOTIFICATION,
                new ArrayList<>(Arrays.asList("com.example.notes", "com.example.calculator")));
        UpdateForDownLoadedApp list = openList(intent);
        assertEquals(Arrays.asList("Notes", "Calculator"), rows(list));
        assertEquals("Update Now", ((TextView) row(list, 0).findViewById(R.id.listViewClickUpdate)).getText().toString());
    }

    @Test
    public void updateFoundCardWithoutNetworkShowsToastAndOpensNothing() {
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        shadowOf((ConnectivityManager) app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        home(main).getView().findViewById(R.id.viewOne).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(app().getString(R.string.internetConnetion), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateFoundListsAppsTheStoreHasInAnotherVersionAndStoresThem() throws Exception {
        install("A", "com.example.a", "1.0", false, 10);
        install("B", "com.example.b", "1.0", false, 10);
        install("C", "com.example.c", "1.0", false, 10);
        store = Device.store("com.example.a=2.0", "com.example.b=1.0");
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        home(main).getView().findViewById(R.id.viewOne).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(UpdateUtils.KEY_UPDATE_FOUND, intent.getStringExtra(UpdateUtils.KEY_DATA));

        UpdateForDownLoadedApp list = openList(intent);
        assertEquals(Arrays.asList("A"), rows(list));
        assertEquals("Update Now", ((TextView) row(list, 0).findViewById(R.id.listViewClickUpdate)).getText().toString());
        assertEquals(Arrays.asList("com.example.a"), new Preference(app()).getUpdateApps());
        assertTrue(new Preference(app()).getLastUpdateTime() > 0);

        MainActivityV2 again = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        assertEquals("1", ((TextView) home(again).getView().findViewById(R.id.update_text)).getText().toString());
    }

    @Test
    public void updateFoundWithNothingNewSaysSo() throws Exception {
        store = Device.store("com.example.calculator=1.0");
        UpdateForDownLoadedApp list = openList(listOf(UpdateUtils.KEY_UPDATE_FOUND));
        assertEquals(0, rows(list).size());
        TextView empty = list.findViewById(R.id.emptyText);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(app().getString(R.string.no_updates_found), empty.getText().toString());
    }

    @Test
    public void rowOpensDetailsWithTheStoreVersion() throws Exception {
        store = Device.store("com.example.notes=2.1");
        UpdateForDownLoadedApp list = openList(listOf(UpdateUtils.KEY_DOWNLOAD_APP));
        row(list, rows(list).indexOf("Notes")).findViewById(R.id.listViewClickUpdate).performClick();
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(UpdateUtils.REQUEST_CODE_TWO, started.requestCode);
        Intent intent = started.intent;
        DownLoadAppDetails details = Robolectric.buildActivity(DownLoadAppDetails.class, intent).setup().get();
        idle();
        assertEquals("Notes", text(details, R.id.detailName));
        assertEquals(app().getString(R.string.installed_version, "1.0"), text(details, R.id.detailVersion));
        assertEquals(app().getString(R.string.store_version, "2.1"), text(details, R.id.detailStoreVersion));

        // Back with RESULT_OK the list is loaded again.
        shadowOf(app().getPackageManager()).deletePackage("com.example.camera");
        shadowOf(list).receiveResult(intent, android.app.Activity.RESULT_OK, null);
        idle();
        assertTrue(!rows(list).contains("Camera") && rows(list).contains("Notes"));
    }

    @Test
    public void storeThatDoesNotListTheAppOrGivesNoVersionCountsAsNotListed() throws Exception {
        store = Device.store("com.example.camera=");
        for (String pkg : new String[]{"com.example.calculator", "com.example.camera"}) {
            DownLoadAppDetails details = Robolectric.buildActivity(DownLoadAppDetails.class,
                    new Intent(app(), DownLoadAppDetails.class).putExtra("PackageName", pkg)).setup().get();
            idle();
            assertEquals(app().getString(R.string.store_not_listed), text(details, R.id.detailStoreVersion));
        }
    }

    @Test
    public void updatedAppLeavesThePendingListBackFromTheStore() throws Exception {
        store = Device.store("com.example.notes=2.1");
        Device.pending("com.example.calculator", "com.example.notes");
        DownLoadAppDetails details = Robolectric.buildActivity(DownLoadAppDetails.class,
                new Intent(app(), DownLoadAppDetails.class).putExtra("PackageName", "com.example.notes")).setup().get();
        idle();
        details.findViewById(R.id.detailUpdate).performClick();
        Intent market = shadowOf(details).getNextStartedActivity();
        assertEquals("market://details?id=com.example.notes", market.getDataString());

        install("Notes", "com.example.notes", "2.1", false, 10);
        shadowOf(details).receiveResult(market, android.app.Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList("com.example.calculator"), new Preference(app()).getUpdateApps());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(details).getResultCode());
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
