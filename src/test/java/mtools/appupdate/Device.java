package mtools.appupdate;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import store.StandInStore;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's side in tests: installed apps, the stand-in store, and background tasks run at once.
 */
public final class Device {
    /** 12/03/2024, the install date that every installed test app shows. */
    public static final long INSTALL_TIME = 1710244800000L;

    private Device() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Background tasks run in place, so a test sees their results after idle(). */
    public static void runTasksInPlace() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    public static void idleFor(long millis) {
        shadowOf(app().getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Installs an app whose APK file has the given size. */
    public static void install(String label, String packageName, String version, boolean system, int size)
            throws IOException {
        File apk = File.createTempFile(packageName, ".apk");
        apk.deleteOnExit();
        try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
            file.setLength(size);
        }
        apk.setLastModified(INSTALL_TIME);
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.publicSourceDir = apk.getPath();
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(app().getPackageManager()).installPackage(info);
        shadowOf(app().getPackageManager()).setApplicationIcon(packageName, new BitmapDrawable(app().getResources(),
                Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)));
    }

    /** Starts the stand-in store with a catalogue of "package=version" lines; the app asks it. */
    public static StandInStore store(String... catalogue) throws IOException {
        File file = File.createTempFile("catalogue", ".txt");
        file.deleteOnExit();
        java.nio.file.Files.write(file.toPath(), Arrays.asList(catalogue));
        StandInStore store = new StandInStore(file);
        store.start(0);
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putString("store_url", store.detailsAddress()).commit();
        return store;
    }

    public static void pending(String... packages) {
        new Preference(app()).setUpdateApps(new ArrayList<>(Arrays.asList(packages)));
    }
}
