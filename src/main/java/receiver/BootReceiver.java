/*
 * On boot completion, and only when Preference's key check passes, starts the services that watch
 * for updates and package changes.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import mtools.appupdate.Preference;

import services.NotificationService;
import services.ReceiverService;

public class BootReceiver extends BroadcastReceiver
{
    Preference preference ;
    @Override
    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
         preference = new Preference(context);
        if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
            if (preference.isKeyChecked()){
            Intent notificationServiceIntent = new Intent(context, NotificationService.class);
            // From Android O a started service must go to the foreground, so both services are
            // started that way, and ReceiverService calls startForeground in onCreate on those
            // versions. Below O, only NotificationService is started.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(notificationServiceIntent);
                Intent receiverServiceIntent = new Intent(context, ReceiverService.class);
                context.startForegroundService(receiverServiceIntent);
            } else {
                context.startService(notificationServiceIntent);
            }
        }
        }

    }
}
