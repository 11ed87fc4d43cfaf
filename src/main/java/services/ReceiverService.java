/*
 * Foreground service that holds a runtime registration of AppBroadcastReceiver for package added
 * and removed broadcasts, so the stored update list is adjusted while the service lives. The
 * receiver is registered in onCreate and unregistered in onDestroy.
 */
package services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.zennolin.software.R;

import receiver.AppBroadcastReceiver;

public class ReceiverService extends Service {
    private AppBroadcastReceiver receiver;
    /**
     * Id of the foreground notification, which startForeground requires to be nonzero.
     */
    private int ID=2;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    public ReceiverService() {
    }


    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8.1 a foreground notification needs a channel and a small icon. It
            // shares NotificationService's channel.
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(NotificationService.CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN));
            super.startForeground(ID, new NotificationCompat.Builder(this, NotificationService.CHANNEL_ID)
                    .setSmallIcon(R.drawable.status_app_icon).build());
        }
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            // Package broadcasts carry a package: data URI, so without this scheme the filter
            // would match none of them.
            filter.addDataScheme("package");

            receiver = new AppBroadcastReceiver();
            registerReceiver(receiver, filter);
            System.out.println("NotificationService.onCreate registerReceiver");

    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in onCreate.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

}
