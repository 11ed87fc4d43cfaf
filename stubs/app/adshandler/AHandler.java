// A stand-in for the maker's SDK (ads, billing and "about" dialog): an ad is an empty layout,
// which takes no room; billing always answers unpaid.
package app.adshandler;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

public class AHandler {

    public AHandler() {
    }

    /** Full-screen ad: nothing is shown. */
    public void showFullAds(Activity activity, boolean b) {
    }

    /** Large native ad: an empty view. */
    public View showNativeLarge(Activity activity) {
        return new LinearLayout(activity);
    }

    /** Medium native ad: an empty view. */
    public View showNativeMedium(Activity activity) {
        return new LinearLayout(activity);
    }

    /** Banner ad: an empty view. */
    public View getBannerHeader(Activity activity) {
        return new LinearLayout(activity);
    }

    public void vANG_ManageAppExit(Activity activity) {
    }

    public void vANG_CallOnBGLaunch(Activity activity) {
    }

    public void vANG_CallonAppLaunch(Activity activity) {
    }

    /** Billing: the purchase is never available, so the app stays unpaid. */
    public void showRemoveAdsPrompt(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Remove ads")
                .setMessage("This purchase is not available.")
                .setPositiveButton("OK", null)
                .show();
    }

    /** A dialog with the app's label and version name. */
    public void showAboutUs(Activity activity) {
        PackageManager pm = activity.getPackageManager();
        CharSequence label = activity.getApplicationInfo().loadLabel(pm);
        String version = "";
        try {
            version = pm.getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // no version to show
        }
        new AlertDialog.Builder(activity)
                .setTitle(label)
                .setMessage("Version " + (version == null ? "" : version))
                .setPositiveButton("OK", null)
                .show();
    }
}
