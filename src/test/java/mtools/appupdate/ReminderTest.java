/*
 * Covers the update reminder from end to end: NotificationService ticks, the notification they
 * lead to and its actions, the boot and package-change broadcasts, and the two settings screens
 * that switch the reminder and set its interval. Every test starts with background tasks running
 * in place and two installed apps, com.example.calculator and com.example.camera. State passes
 * between the app and the tests only through Preference, which each test writes before it acts and
 * reads afterwards. A store is started only by the test that needs one, and tearDown stops it.
 */
package mtools.appupdate;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zennolin.software.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import mtools.appupdate.v2.MainActivityV2;
import mtools.appupdate.v2.SettingFragment;
import services.NotificationService;
import services.ReceiverService;
import store.StandInStore;

import static mtools.appupdate.Device.app;
import static mtools.appupdate.Device.idle;
import static mtools.appupdate.Device.install;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screens, the background reminder, its notification, boot and package changes. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    /**
     * Stays null unless a test starts a store.
     */
    private StandInStore store;
    private Preference preference;

    @Before
    public void setUp() throws Exception {
        Device.runTasksInPlace();
        preference = new Preference(app());
        // Both apps have version 1.0 and a 10-byte APK. Any other package that a test marks as
        // pending is not installed.
        install("Calculator", "com.example.calculator", "1.0", false, 10);
        install("Camera", "com.example.camera", "1.0", false, 10);
    }

    @After
    public void tearDown() {
        // Most tests never start a store, so stop is called only when one exists.
        if (store != null) {
            store.stop();
        }
    }

    private NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Starts the service as the app does and lets its first tick run; returns the activity it started. */
    private Intent tick() {
        // startCommand(0, 1) delivers a single start with start id 1, and idle() then runs what
        // the service posted. tick() returns null when the tick started no activity.
        Robolectric.buildService(NotificationService.class).create().startCommand(0, 1);
        idle();
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void tickWithTheIntervalPassedPostsTheUpdateNotification() {
        // The third app was uninstalled after the check; it still counts and takes a slot.
        Device.pending("com.example.calculator", "com.example.camera", "com.example.gone");
        // The last notification time is left at its default, which the tick treats as the interval
        // having passed.
        preference.setLastUpdateTime(System.currentTimeMillis());
        Intent started = tick();
        // The tick starts ForceNotificationActivity instead of posting directly; the notification
        // with id 1202 exists only once that activity is created below.
        assertEquals(ForceNotificationActivity.class.getName(), started.getComponent().getClassName());
        // The tick records the time of the notification, and later ticks compare against it.
        assertTrue(preference.getLastNotificationTime() > 0);

        Robolectric.buildActivity(ForceNotificationActivity.class, started).create();
        Notification notification = shadowOf(notifications()).getNotification(1202);
        assertNotNull(notification);
        // The title is the first pending app's label plus the number of remaining pending
        // packages: with three pending it reads Calculator+2, the missing package included.
        String title = "Calculator+2 " + app().getString(R.string.notification_msg);
        // Both RemoteViews are applied into real views so that their TextViews can be read.
        View collapsed = notification.contentView.apply(app(), new FrameLayout(app()));
        assertEquals(title, ((TextView) collapsed.findViewById(R.id.contentTitle)).getText().toString());
        View expanded = notification.bigContentView.apply(app(), new FrameLayout(app()));
        assertEquals(title, ((TextView) expanded.findViewById(R.id.contentTitle)).getText().toString());

        // A tap opens the list of exactly those apps.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(UpdateForDownLoadedApp.class.getName(), tap.getComponent().getClassName());
        // The tap intent carries the whole pending list unchanged, with the uninstalled package
        // still in it.
        assertEquals(Arrays.asList("com.example.calculator", "com.example.camera", "com.example.gone"),
                tap.getStringArrayListExtra(UpdateUtils.KEY_NOTIFICATION));

        // The expanded view's button dismisses it through NotificationActionReceiver.
        expanded.findViewById(R.id.button).performClick();
        // The button's broadcast is delivered only when the looper runs, and the receiver then
        // cancels notification 1202.
        idle();
        assertNull(shadowOf(notifications()).getNotification(1202));
    }

    @Test
    public void tickBeforeTheIntervalOrWithTheSwitchOffPostsNothing() {
        Device.pending("com.example.calculator");
        preference.setLastUpdateTime(System.currentTimeMillis());
        // With a 5-day interval and the last notification 4 days ago, nothing is due, so no
        // activity starts.
        preference.setServiceTime(AlarmManager.INTERVAL_DAY * 5);
        preference.setLastNotificationTime(System.currentTimeMillis() - AlarmManager.INTERVAL_DAY * 4);
        assertNull(tick());

        // Resetting the last notification to 0 makes the interval pass, which leaves the
        // switched-off reminder as the only reason the tick stays silent.
        preference.setLastNotificationTime(0);
        preference.setKeyChecked(false);
        assertNull(tick());
    }

    @Test
    public void tickAfterCheckUpdateRefreshesThePendingListFromTheStore() throws Exception {
        // The installed camera (1.0) is older than the catalogue's 3.0, while the calculator
        // matches the catalogue's 1.0.
        store = Device.store("com.example.camera=3.0", "com.example.calculator=1.0");
        Device.pending("com.example.calculator");
        // A notification marked as sent just now keeps the tick from notifying, so only the check
        // against the store runs.
        preference.setLastNotificationTime(System.currentTimeMillis());
        tick();
        // The check replaces the pending list, dropping the up-to-date calculator and adding
        // camera.
        assertEquals(Arrays.asList("com.example.camera"), preference.getUpdateApps());
    }

    @Test
    public void bootStartsTheServiceOnlyWhenTheReminderIsOn() {
        // The reminder is on by default, so boot starts NotificationService.
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertEquals(NotificationService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());

        preference.setKeyChecked(false);
        // Clearing the services started by the first boot keeps them from satisfying the null
        // check below.
        shadowOf(app()).clearStartedServices();
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertNull(shadowOf(app()).getNextStartedService());
    }

    @Test
    public void removedOrReplacedPackageLeavesThePendingList() {
        // From Android O on, ReceiverService registers the receiver; BootReceiver starts it.
        ReceiverService service = Robolectric.buildService(ReceiverService.class).create().get();
        // Its foreground notification has a channel and an icon, which Android 8.1 on requires.
        Notification foreground = shadowOf(service).getLastForegroundNotification();
        // The channel named by the foreground notification must be registered with the
        // NotificationManager.
        assertNotNull(notifications().getNotificationChannel(foreground.getChannelId()));
        assertNotNull(foreground.getSmallIcon());
        // com.example.notes is not installed; removing camera must take out only that entry and
        // keep the order of the others.
        Device.pending("com.example.calculator", "com.example.camera", "com.example.notes");
        app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.camera"))
                .putExtra(Intent.EXTRA_UID, 10001));
        idle();
        assertEquals(Arrays.asList("com.example.calculator", "com.example.notes"), preference.getUpdateApps());

        // An add that replaces an existing package counts as an update, so notes also leaves the
        // list.
        app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.notes"))
                .putExtra(Intent.EXTRA_REPLACING, true));
        idle();
        assertEquals(Arrays.asList("com.example.calculator"), preference.getUpdateApps());
    }

    @Test
    public void settingsPageSwitchStopsAndStartsTheServiceAndRadiosStoreTheInterval() {
        // The settings page lives inside MainActivityV2's pager, so its view is found among the
        // attached fragments.
        ActivityController<MainActivityV2> controller = Robolectric.buildActivity(MainActivityV2.class).setup();
        MainActivityV2 main = controller.get();
        View settings = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SettingFragment) {
                settings = fragment.getView();
            }
        }
        // If no SettingFragment is attached, settings stays null and checkSettings fails with a
        // NullPointerException.
        checkSettings(settings, controller);
    }

    @Test
    public void settingsActivitySwitchStopsAndStartsTheServiceAndRadiosStoreTheInterval() {
        ActivityController<ActivitySetting> controller = Robolectric.buildActivity(ActivitySetting.class).setup();
        checkSettings(controller.get().findViewById(android.R.id.content), controller);
    }

    /**
     * Runs one set of checks against either screen, using the screen's view for clicks and the
     * controller's activity for the services it started or stopped.
     */
    private void checkSettings(View screen, ActivityController<?> controller) {
        android.app.Activity activity = controller.get();
        SwitchCompat toggle = screen.findViewById(R.id.toggleButton);
        // The switch starts checked, which matches the reminder being on by default.
        assertTrue(toggle.isChecked());
        // Clearing first makes the next stop and start assertions see only what the toggle caused.
        shadowOf(activity).clearStartedServices();
        toggle.performClick();
        assertFalse(preference.isKeyChecked());
        assertEquals(NotificationService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());

        toggle.performClick();
        assertTrue(preference.isKeyChecked());
        assertEquals(NotificationService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());

        screen.findViewById(R.id.radioButton3).performClick();
        // radioButton3 stores radio index 3 and an interval of 15 days.
        assertEquals(3, preference.getRadioSelected());
        assertEquals(AlarmManager.INTERVAL_DAY * 15, preference.getServiceTime());
        // Leaving the screen and coming back keeps the chosen interval shown.
        controller.pause().stop().start().resume();
        assertTrue(((RadioButton) screen.findViewById(R.id.radioButton3)).isChecked());
        screen.findViewById(R.id.radioButton1).performClick();
        assertEquals(0, preference.getRadioSelected());
        // radioButton1 stores radio index 0 and an interval of one day.
        assertEquals(AlarmManager.INTERVAL_DAY, preference.getServiceTime());
    }
}
