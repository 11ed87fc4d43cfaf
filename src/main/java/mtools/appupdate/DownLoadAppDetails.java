package mtools.appupdate;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennolin.software.R;

import java.util.ArrayList;

import static mtools.appupdate.UpdateUtils.REQUEST_CODE_THREE;

/**
 * One installed app's details beside the store's current version; its button opens the app's
 * store page.
 */
public class DownLoadAppDetails extends AppCompatActivity {
    private String packageName;
    private String storeVersion;
    private TextView storeVersionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_details);
        packageName = getIntent().getStringExtra("PackageName");
        AppDetail app = UpdateForDownLoadedApp.getAppDetail(this, packageName);

        Toolbar toolbar = findViewById(R.id.toolbar_main);
        toolbar.setTitle(app != null ? app.getAppName() : packageName);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ((TextView) findViewById(R.id.detailPackage)).setText(packageName);
        if (app != null) {
            ((ImageView) findViewById(R.id.detailIcon)).setImageDrawable(app.getImage());
            ((TextView) findViewById(R.id.detailName)).setText(app.getAppName());
            ((TextView) findViewById(R.id.detailVersion)).setText(getString(R.string.installed_version, app.getVersion()));
            ((TextView) findViewById(R.id.detailSize)).setText(getString(R.string.size_format, app.getAppSize()));
            ((TextView) findViewById(R.id.detailDate)).setText(getString(R.string.date_format, app.getInstallDate()));
        }
        storeVersionText = findViewById(R.id.detailStoreVersion);
        storeVersionText.setText(R.string.store_checking);
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return UpdateForDownLoadedApp.getStoreVersion(getApplicationContext(), packageName);
            }

            @Override
            protected void onPostExecute(String version) {
                storeVersion = version;
                if (version != null) {
                    storeVersionText.setText(getString(R.string.store_version, version));
                } else {
                    storeVersionText.setText(R.string.store_not_listed);
                }
            }
        }.execute();

        findViewById(R.id.detailUpdate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + packageName)), REQUEST_CODE_THREE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_THREE || storeVersion == null) {
            return;
        }
        try {
            // Back from the store: an app now at the store's version leaves the pending list.
            if (storeVersion.equals(getPackageManager().getPackageInfo(packageName, 0).versionName)) {
                Preference preference = new Preference(this);
                ArrayList<String> updateList = preference.getUpdateApps();
                updateList.remove(packageName);
                preference.setUpdateApps(updateList);
                setResult(RESULT_OK);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
