/*
 * Keeps the stored update-app list in step with package changes. When a package is replaced or
 * uninstalled, one entry equal to its name is dropped and the list is written back through
 * Preference. Any other broadcast, such as a fresh install, changes nothing.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import mtools.appupdate.Preference;

public class AppBroadcastReceiver extends BroadcastReceiver
{
    private Preference preference;
    private ArrayList<String> updateList;
    String packageName;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        // The data string has the form "package:<name>", so splitting on ":" leaves the name at
        // index 1. For example, "package:com.example.app" gives "com.example.app".
        String[] value = intent.getDataString().split(":");
        System.out.println("here is my intent data ding  " + intent.getExtras());
        preference = new Preference(context);
        updateList = preference.getUpdateApps();
        // check if it is a replace add
        packageName = value[1];
        Bundle extras = intent.getExtras();

        // Any broadcast flagged as replacing lands here, whether it is an added or a removed
        // action. During an app update Android sends both, each carrying this flag.
        if (extras.containsKey(Intent.EXTRA_REPLACING) && extras.getBoolean(Intent.EXTRA_REPLACING))
        {
            System.out.println("BootReceiver.onReceive " + packageName);
            System.out.println("11298 checking size " + updateList.size());
            // The loop only checks that the name is present. remove(Object) deletes the first
            // equal entry and the break ends the scan, so each broadcast drops at most one
            // duplicate.
            for (int i = 0; i < updateList.size(); i++)
            {
                if (updateList.get(i).equals(packageName))
                {
                    updateList.remove(packageName);
                    System.out.println("DownLoadAppDetails.onActivityResult 0");
                    break;
                } else
                    System.out.println("DownLoadAppDetails.onActivityResult 1");
            }
            System.out.println("11298 checking size again " + updateList.size());
            preference.setUpdateApps(updateList);
        } else if (action.equals(Intent.ACTION_PACKAGE_REMOVED))
        {
            System.out.println("11298 checking size " + updateList.size());
            for (int i = 0; i < updateList.size(); i++) {
                if (updateList.get(i).equals(packageName)) {
                    updateList.remove(packageName);
                    System.out.println("DownLoadAppDetails.onActivityResult 0");
                    break;
                } else
                    System.out.println("DownLoadAppDetails.onActivityResult 1");
            }
            System.out.println("11298 checking size again " + updateList.size());
            preference.setUpdateApps(updateList);
        }
    }
}
