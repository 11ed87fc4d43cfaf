/*
 * Application subclass whose getApplicationInfo override returns only the value last passed to
 * setApplicationInfo, so it is null until that setter runs.
 */
package mtools.appupdate;

import android.app.Application;
import android.content.pm.ApplicationInfo;

public class ApplicationData extends Application
{
    ApplicationInfo applicationInfo;


    public ApplicationInfo getApplicationInfo()
    {
        return applicationInfo;
    }

    public void setApplicationInfo(ApplicationInfo applicationInfo)
    {
        this.applicationInfo = applicationInfo;
    }
}
