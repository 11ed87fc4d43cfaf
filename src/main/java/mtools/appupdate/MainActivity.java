/*
 * Runs the home dashboard: a grid and an options menu send the user to the update screens,
 * settings, device info, sharing and language choice, and a full-screen ad is requested before
 * each grid action and handled menu action. onCreate first reads the saved language through
 * Preference and applies it before inflating the layout. If the stored flag is set, it starts
 * NotificationService, as a foreground service on Android O and later. It then wires the grid and
 * creates the ad and prompt helpers in doEngineWork. A language pick saves its index and restarts
 * the activity, so the next onCreate reapplies it through setLanguage.
 */
package mtools.appupdate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import app.adshandler.AHandler;
import app.adshandler.ANG_PromptHander;
import app.serviceprovider.Utils;

import com.zennolin.software.R;

import java.util.Locale;

import services.NotificationService;

import static mtools.appupdate.UpdateUtils.KEY_DATA;
import static mtools.appupdate.UpdateUtils.KEY_DOWNLOAD_APP;
import static mtools.appupdate.UpdateUtils.KEY_SYSTEM_APP;
import static mtools.appupdate.UpdateUtils.KEY_UPDATE_FOUND;
import static mtools.appupdate.UpdateUtils.REQUEST_CODE_ONE;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private GridView gridView;
    private LinearLayout linearLayout;
    private ListView listView;
    private HomeActivityAdapter homeActivityAdapter;
    private AHandler aHandler;
    private LinearLayout adslayout1;
    private ANG_PromptHander promptHander;
    private Utils utils;
    private Button updateAll, downloadedApp, systemApp, appUi, selectedApp, systemOs;
    private Toolbar toolbar;
    private Preference preference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created first because setLanguage and the service check below both read from it.
        preference = new Preference(MainActivity.this);
        // Reapplies the saved language choice before anything is inflated; position 0 follows
        // the device language.
        setLanguage(this, preference.getPosition());
        setContentView(R.layout.activity_main);

        gridView = findViewById(R.id.gridViewDashboard);
        linearLayout = findViewById(R.id.adsdashboard);

        toolbar = findViewById(R.id.toolbar_main);
        toolbar.setTitle(" ");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);

        // isKeyChecked defaults to true, so on a fresh install the notification service is
        // started.
        System.out.print("preference.isKeyChecked() " + preference.isKeyChecked());
        if (preference.isKeyChecked()) {
            // startForegroundService is only available from API 26 (O), so older devices use plain
            // startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(new Intent(this, NotificationService.class));
            } else {
                startService(new Intent(this, NotificationService.class));
            }
        }
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                aHandler.showFullAds(MainActivity.this, false);
                // Positions map by index to the grid's cells; any index outside 0 to 5 does
                // nothing beyond the ad request above.
                switch (i) {
                    case 0: {
                        // Only this entry checks connectivity; without an active connected network
                        // it shows a toast and opens nothing.
                        if (isInternetConnected()) {
                            startActivityForResult(new Intent(MainActivity.this, UpdateForDownLoadedApp.class).putExtra(KEY_DATA, KEY_UPDATE_FOUND), REQUEST_CODE_ONE);
                        } else {
                            Toast.makeText(MainActivity.this, getApplicationContext().getResources().getString(R.string.internetConnetion), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    }
                    case 1: {
                        Intent intent = new Intent(MainActivity.this, UpdateForDownLoadedApp.class);
                        intent.putExtra(KEY_DATA, KEY_DOWNLOAD_APP);
                        // Cases 0 and 1 open the same screen for a result under REQUEST_CODE_ONE
                        // and differ only in the KEY_DATA value they send.
                        startActivityForResult(intent, REQUEST_CODE_ONE);
                        break;
                    }
                    case 2: {
                        Intent intent = new Intent(MainActivity.this, UpdateForDownLoadedApp.class);
                        intent.putExtra(KEY_DATA, KEY_SYSTEM_APP);
                        // Started without a request code, so no result comes back for the
                        // system-apps view.
                        startActivity(intent);
                        break;
                    }
                    case 3: {
                        // Opens the platform's device information settings screen rather than a
                        // screen of this app.
                        startActivity(new Intent(Settings.ACTION_DEVICE_INFO_SETTINGS));
                        break;
                    }
                    case 4: {
                        startActivity(new Intent(MainActivity.this, ActivitySetting.class));
                        break;
                    }
                    case 5: {
                        new Utils().moreApps(MainActivity.this);
                        break;
                    }
                }
            }
        });

        homeActivityAdapter = new HomeActivityAdapter(this);
        gridView.setAdapter(homeActivityAdapter);
        // Run last in onCreate; the grid listener, menu and back key all use aHandler, which is
        // set here before any of them can fire.
        doEngineWork();
    }

    /**
     * Resetting the animation and clearing the button's current one makes each call start the
     * shake from its beginning.
     */
    private void RunAnimation(Button button) {
        Animation animation = AnimationUtils.loadAnimation(this, app.pnd.adshandler.R.anim.shake);
        animation.reset();
        button.clearAnimation();
        button.startAnimation(animation);
    }

    /**
     * Must keep the same length and order as getLangCode, since a chosen index is looked up in
     * both; e.g. index 3 shows "French" and maps to "fr".
     */
    public static String[] getLanguageNames() {
        return new String[]{"English(US)", "Spanish", "Arabic", "French", "Hindi", "Russian", "Thai", "German", "Persian", "Indonasian"};
    }

    /**
     * Index 0 is not a real language code; setLanguage treats position 0 separately and uses the
     * device default.
     */
    public static String[] getLangCode() {
        return new String[]{"system", "es", "ar", "fr", "hi", "ru", "th", "de", "fa", "id"};
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_item_activity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item requests a full-screen ad before its action; the method then returns
        // the superclass result rather than true.
        switch (item.getItemId()) {
            case R.id.upgrade: {
                aHandler.showFullAds(MainActivity.this, false);
                startActivity(new Intent(MainActivity.this, UpgradeActivity.class));
                break;
            }
            case R.id.changelanguage: {
                aHandler.showFullAds(MainActivity.this, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getApplicationContext().getResources().getString(R.string.titleInLanguage));
                // The dialog lists getLanguageNames() in order, so "position" matches the indexes of
                // getLangCode() and the saved preference.
                builder.setItems(getLanguageNames(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int position) {
                        aHandler.showFullAds(MainActivity.this, false);
                        if (position == 0) {
                            Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.position0), Toast.LENGTH_SHORT).show();
                            changeLang("system");
                        } else if (position == 1) {
                            Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.position1), Toast.LENGTH_SHORT).show();
                            changeLang("es");
                        } else if (position == 2) {
                            Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.position2), Toast.LENGTH_SHORT).show();
                            changeLang("ar");
                        } else if (position == 3) {
                            Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.position3), Toast.LENGTH_SHORT).show();
                            changeLang("fr");
                        } else if (position == 4) {
                            Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.position4), Toast.LENGTH_SHORT).show();
                            changeLang("hi");
                        } else if (position == 5) {
                            Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.position5), Toast.LENGTH_SHORT).show();
                            changeLang("ru");
                        } else if (position == 6) {
                            Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.position6), Toast.LENGTH_SHORT).show();
                            changeLang("th");
                        } else if (position == 7) {
                            Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.position7), Toast.LENGTH_SHORT).show();
                            changeLang("de");
                        } else if (position == 8) {
                            Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.position8), Toast.LENGTH_SHORT).show();
                            changeLang("fa");
                        } else if (position == 9) {
                            Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.position9), Toast.LENGTH_SHORT).show();
                            changeLang("id");
                        }
                        // Saved after changeLang has queued the restart, and the restarted
                        // onCreate reads this index back through setLanguage.
                        preference.setPosition(position);
                        System.out.println("preference value is " + position);
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
                break;
            }
            case R.id.setting: {
                aHandler.showFullAds(MainActivity.this, false);
                startActivity(new Intent(MainActivity.this, ActivitySetting.class));
                break;
            }
            case R.id.rateapp: {
                aHandler.showFullAds(MainActivity.this, false);
                new ANG_PromptHander().ratee(this, getResources().getDrawable(R.drawable.app_icon100), false);
                break;
            }
            case R.id.moreapp: {
                aHandler.showFullAds(MainActivity.this, false);
                new Utils().moreApps(this);
                break;
            }
            case R.id.shareapp: {
                aHandler.showFullAds(MainActivity.this, false);
                new Utils().shareUrl(this);
                break;
            }
            case R.id.feedback: {
                aHandler.showFullAds(MainActivity.this, false);
                new Utils().sendFeedback(this);
                break;
            }
            case R.id.exitapp: {
                aHandler.showFullAds(MainActivity.this, false);
                finish();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Builds the ad handler, prompt handler and Utils helper, and finds the banner container.
     */
    public void doEngineWork() {
        aHandler = new AHandler();
        adslayout1 = findViewById(R.id.adsbanner);
        promptHander = new ANG_PromptHander();
        utils = new Utils();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitPrompt();
            // Called after the prompt is shown, so both run on every back press.
            aHandler.vANG_ManageAppExit(MainActivity.this);
            // Consumed, so only the prompt's button closes the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showExitPrompt() {
        // The first positive button closes the activity; the negative one opens the more-apps page
        // and leaves the user here.
        AlertDialog.Builder dia = new AlertDialog.Builder(this)
                .setTitle(getApplicationContext().getResources().getString(R.string.app_name))
                .setMessage(getApplicationContext().getResources().getString(R.string.forAlert))
                .setPositiveButton(getApplicationContext().getResources().getString(R.string.forOption), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).setNegativeButton(getApplicationContext().getResources().getString(R.string.forMoreOption), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new Utils().moreApps(MainActivity.this);
                        dialog.dismiss();
                    }
                }).setIcon(R.drawable.app_icon100).setCancelable(false);
        // Overrides the setCancelable(false) set on the builder above, so back or an outside tap
        // dismisses the prompt.
        dia.setCancelable(true);
        dia.show();
    }

    private boolean isInternetConnected() {

        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which falls through to
        // false.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        } else {
            return false;
        }
    }

    public void changeLang(String lang) {
        Resources res = this.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // Restarts only when the language differs; e.g. current "en" with lang "fr" swaps the
        // locale and relaunches, while "fr" to "fr" does nothing. For position 0 the value
        // compared is "system", not a device language code.
        if (!conf.locale.getLanguage().equals(lang)) {
            conf.locale = new Locale(lang);
            res.updateConfiguration(conf, dm);
            Intent refresh = new Intent(this, MainActivity.class);
            // NEW_TASK with CLEAR_TASK drops the existing back stack, so every screen is rebuilt
            // with the new locale.
            refresh.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            finish();
            startActivity(refresh);
        }
    }

    public static void setLanguage(Context context, int position) {
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // Position 3 gives getLangCode()[3], "fr"; position 0 uses the default locale's language.
        // Position must be 0 to 9, since a larger stored index throws
        // ArrayIndexOutOfBoundsException.
        conf.locale = new Locale(position == 0 ? Locale.getDefault().getLanguage() : getLangCode()[position]);
        res.updateConfiguration(conf, dm);
    }
}
