/*
 * Dismisses a notification when its action button fires a broadcast whose action is "btn_action".
 */
package services;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationActionReceiver extends BroadcastReceiver
{
    int notificationId;
    @Override
    public void onReceive(Context context, Intent intent)
    {
        System.out.println("NotificationActionReceiver.onReceive ");
        if (intent.getAction().equalsIgnoreCase("btn_action"))
        {
            // The notification id travels in the "TYPE_4" extra. If the extra is absent, the id is
            // 0 and notification 0 is cancelled.
            notificationId=intent.getIntExtra("TYPE_4",0);
            NotificationManager nMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nMgr.cancel(notificationId);
        }

    }


}
