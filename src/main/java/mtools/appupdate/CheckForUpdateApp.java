/*
 * Lists a fixed set of package names with their icon, label, APK date, size and version, for the
 * ones installed on the device. onCreate fills the package list and starts LoadApplications, which
 * shows a progress dialog and looks up each package through PackageManager on a background thread.
 * It adds one AppDetail per package found to installedApps. When the task finishes, onPostExecute
 * sets a CheckForUpdateAppAdapter over that list on the ListView and dismisses the dialog.
 */
package mtools.appupdate;

import android.app.ProgressDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.zennolin.software.R;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CheckForUpdateApp extends AppCompatActivity {


    ListView listView;
    /**
     * Filled only by the background task and read by the adapter after onPostExecute; packages
     * that are not installed never get an entry.
     */
    List<AppDetail> installedApps=new ArrayList<>();
    CheckForUpdateAppAdapter adapter;
    ArrayList<String > data;
    private PackageManager pm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checkforupdateapp);

        listView = findViewById(R.id.checkForUpdateList);
        pm = getApplicationContext().getPackageManager();

        data=new ArrayList<>();
        data.add("com.whatsapp");
        data.add("pnd.app2.vault5");
        data.add("mtools.appupdate");
        data.add("com.mtool.acr");
        data.add("com.mtool.pnr");
        data.add("com.speedsoftware.explorer");
        data.add("product.clicklabs.jugnoo");
        data.add("com.commsource.beautyplus");
        data.add("com.skype.m2");
        data.add("app.pnd.speedmeter");
        // the background task reads the list, so it starts once the list is filled
        new LoadApplications().execute();
        System.out.println("size of array " + data.size());
    }

    /**
     * Picks the unit from the base-1024 logarithm. For 1536 bytes, log10(1536)/log10(1024) is
     * about 1.06, truncated to 1, so the result is 1.5 KB; 1023 gives "1,023 B" through the
     * grouping pattern. Zero or negative input returns "0" with no unit.
     */
    public static String getFileSize(long sizes) {
        String hrSize = "0";

        if (sizes <= 0) {
            return hrSize;
        }
        String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(sizes) / Math.log10(1024));
        DecimalFormat df = new DecimalFormat("#,##0.#");
        hrSize = df.format
                (sizes / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
        return hrSize;
    }
    private class LoadApplications extends AsyncTask<Void, Void, Void>
    {
        private ProgressDialog progress = null;

        @Override
        protected Void doInBackground(Void... params) {

            System.out.println("Size of List "+installedApps.size());
            // Each package is looked up by name. A NameNotFoundException from any step skips that
            // package and drops the partly built AppDetail, so the list keeps the order of data
            // with missing packages left out.
            for(int i=0;i<data.size();i++){
                AppDetail app = new AppDetail();
                try {
                    Drawable icon = pm.getApplicationIcon(pm.getApplicationInfo(data.get(i), PackageManager.GET_META_DATA));
                    app.setImage(icon);
                    String appName=(String)(pm.getApplicationLabel(pm.getApplicationInfo(data.get(i), PackageManager.GET_META_DATA)));
                    System.out.println("data is App Name "+appName);
                    app.setAppName(appName);

                    ApplicationInfo ai = pm.getApplicationInfo(data.get(i), 0);
                    System.out.println("date is application "+data.get(i));
                    System.out.println("date is package name "+ ai);
                    String apkPath =ai.sourceDir;
                    System.out.println("date string directory "+apkPath);
                    File apkFile = new File(apkPath);
                    // The install date is taken as the APK file's last-modified time, formatted as
                    // day/month/year.
                    long lastModified = apkFile.lastModified();
                    System.out.println("date and time "+ lastModified);
                    SimpleDateFormat fdate = new SimpleDateFormat("dd/MM/yyyy");

                    app.setInstallDate(fdate.format(new Date(lastModified)));

                    ai = pm.getApplicationInfo(data.get(i), 0);
                    // The size is the byte length of the file at publicSourceDir, stored both as a
                    // number and as getFileSize text.
                    long size = new File(ai.publicSourceDir).length();
                    System.out.println("Size of APP "+ size);

                    app.setApklength(size);
                    app.setAppSize(getFileSize(size));
                    app.setPkgName(data.get(i));
                    System.out.println("package name is here "+ data.get(i));

                    PackageInfo pInfo = getPackageManager().getPackageInfo(data.get(i), 0);
                    String version = pInfo.versionName;
                    System.out.println("this is version name "+version);
                    app.setVersion(version);
                    installedApps.add(app);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

            }
            return null;
        }
        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
        @Override
        protected void onPostExecute(Void result) {

            // Runs on the UI thread after doInBackground returns, so the list is complete before
            // the adapter reads it.
            adapter=new CheckForUpdateAppAdapter(CheckForUpdateApp.this,installedApps);
            listView.setAdapter(adapter);
            progress.dismiss();
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            // Shown on the UI thread before doInBackground starts; onPostExecute dismisses it.
            progress= ProgressDialog.show(CheckForUpdateApp.this, null, "Loading application info...");
            super.onPreExecute();
        }
        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }
    }
}
