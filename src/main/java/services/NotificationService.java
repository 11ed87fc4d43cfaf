package services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.zennolin.software.R;

import mtools.appupdate.ForceNotificationActivity;
import mtools.appupdate.Preference;
import mtools.appupdate.UpdateForDownLoadedApp;

/**
 * The background reminder: every DELAY_TIME, while the reminder is on, it refreshes the pending
 * list from the store once CHECK_UPDATE has passed, and once the chosen interval has passed with
 * updates pending it has ForceNotificationActivity post the notification.
 */
public class NotificationService extends Service {
    /**
     * The foreground notification's id; nonzero, and apart from ReceiverService's 2 and the update
     * notification's 1202.
     */
    private int ID = 3;
    static final String CHANNEL_ID = "notification_service";
    private Handler handler;
    private Runnable tick;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Started with startForegroundService from O on, so it must call startForeground at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN));
            startForeground(ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.status_app_icon)
                    .setContentTitle(getString(R.string.app_name))
                    .build());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (handler == null) {
            handler = new Handler();
            tick = new Runnable() {
                @Override
                public void run() {
                    if (new Preference(NotificationService.this).isKeyChecked()) {
                        new AsyncTask<Void, Void, Void>() {
                            @Override
                            protected Void doInBackground(Void... params) {
                                checkAndNotify();
                                return null;
                            }
                        }.execute();
                    }
                    handler.postDelayed(this, NotificationValue.DELAY_TIME);
                }
            };
            handler.post(tick);
        }
        return START_STICKY;
    }

    private void checkAndNotify() {
        Preference preference = new Preference(this);
        long now = System.currentTimeMillis();
        if (now - preference.getLastUpdateTime() >= NotificationValue.CHECK_UPDATE) {
            UpdateForDownLoadedApp.checkUpdates(this);
        }
        if (!preference.getUpdateApps().isEmpty()
                && now - preference.getLastNotificationTime() >= preference.getServiceTime()) {
            startActivity(new Intent(this, ForceNotificationActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            preference.setLastNotificationTime(now);
        }
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(tick);
        }
        super.onDestroy();
    }
}
