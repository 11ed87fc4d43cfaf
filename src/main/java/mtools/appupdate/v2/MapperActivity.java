/*
 * Routes an incoming launch intent to a screen or an action. onCreate reads two string extras, a
 * value and a type, compares the value case-insensitively against MapperUtils constants, then
 * finishes itself and starts the matching activity, prompt or share, feedback or more-apps helper.
 * When the type extra is set, only the update-found value opens the notification screen and every
 * other value goes to the splash screen. When the type is absent, the value alone picks the
 * target. Each target start is guarded, so a thrown exception leads to the main screen or the
 * splash screen instead of leaving this activity open.
 */
package mtools.appupdate.v2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;

import app.adshandler.AHandler;
import app.adshandler.ANG_PromptHander;
import app.campaign.CampaignHandler;
import app.fcm.MapperUtils;
import app.serviceprovider.Utils;

import com.zennolin.software.R;

import mtools.appupdate.ActivitySetting;
import mtools.appupdate.ForceNotificationActivity;
import mtools.appupdate.UpdateForDownLoadedApp;

import static mtools.appupdate.UpdateUtils.REQUEST_CODE_ONE;

/**
 * Has no layout and normally lives only for the length of onCreate. Two branches differ: the
 * campaign branch keeps it open for two seconds, and the rate branch never finishes it.
 */
public class MapperActivity extends AppCompatActivity {

    Intent intent;
    private String value = " ";
    private String type = "";
    private AHandler aHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aHandler = new AHandler();
        // Runs before the extras are read, so it runs on every launch whichever target is picked
        // afterwards.
        aHandler.vANG_CallOnBGLaunch(this);
        intent = getIntent();
        // Either extra may be missing, and getStringExtra then returns null. A null type and a
        // null value are handled by different branches below.
        value = intent.getStringExtra(MapperUtils.keyValue);
        type = intent.getStringExtra(MapperUtils.mapperType);
        System.out.println("0643 key value " + value + " " + type);

        try {

            // When a mapper type is present, only the update-found key is acted on. Any other
            // value falls back to the splash screen.
            if (type != null) {
                // When type is set but value is null, this call throws. The outer catch then
                // finishes the activity and opens the splash screen.
                if (value.equalsIgnoreCase(MapperUtils.DL_KEY_UPDATE_FOUND)) {
                    try {
                        // finish() only marks the activity to close after onCreate returns, so the
                        // startActivity after it still runs from this context. Every branch uses
                        // this same order.
                        finish();
                        startActivity(new Intent(this, ForceNotificationActivity.class));
                    } catch (Exception ex) {
                        finish();
                        startActivity(new Intent(this, MainActivityV2.class));
                    }
                } else {
                    finish();
                    startActivity(new Intent(this, ZennoLinSplash.class));
                }
            } else {
                if (value != null) {
                    if (value.equalsIgnoreCase(MapperUtils.LAUNCH_SPLASH)) {
                        finish();
                        startActivity(new Intent(this, ZennoLinSplash.class));
                    } else if (value.equalsIgnoreCase(MapperUtils.gcmAppLaunch)) {
                        // The campaign is started with this activity as its context.
                        CampaignHandler.getInstance().initCampaign(this, null);
                        // new Handler() binds to the looper of the calling thread, which is the
                        // main thread in onCreate, so run() executes on the UI thread. It runs
                        // 2000 ms later, when it finishes this activity and opens the main screen.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                                startActivity(new Intent(MapperActivity.this, MainActivityV2.class));
                            }
                        }, 2000);
                    } else if (value.equalsIgnoreCase(MapperUtils.gcmRemoveAds)) {
                        finish();
                        // The prompt is shown using this activity, which is already marked as
                        // finishing.
                        aHandler.showRemoveAdsPrompt(this);

                    } else if (value.equalsIgnoreCase(MapperUtils.gcmFeedbackApp)) {
                        finish();
                        new Utils().sendFeedback(this);
                    } else if (value.equalsIgnoreCase(MapperUtils.gcmMoreApp)) {
                        finish();
                        new Utils().moreApps(this);
                    } else if (value.equalsIgnoreCase(MapperUtils.gcmRateApp)) {
                        // Unlike the neighbouring branches, this one does not call finish(), so
                        // the activity stays open beneath the rating prompt.
                        new ANG_PromptHander().ratee(this, this.getResources().getDrawable(R.drawable.app_icon), true);
                    } else if (value.equalsIgnoreCase(MapperUtils.gcmShareApp)) {
                        finish();
                        new Utils().shareUrl(this);
                    } else if (value.equalsIgnoreCase(MapperUtils.DL_KEY_UPDATE_FOUND)) {
                        try {
                            finish();
                            // This class does not override onActivityResult, so the result for
                            // REQUEST_CODE_ONE is never read here.
                            startActivityForResult(new Intent(this, UpdateForDownLoadedApp.class).putExtra("_data", "Update Found"), REQUEST_CODE_ONE);

                        } catch (Exception ex) {
                            finish();
                            startActivity(new Intent(this, MainActivityV2.class));
                        }
                    } else if (value.equalsIgnoreCase(MapperUtils.DL_KEY_SYSTEM_APP)) {
                        try {
                            finish();
                            Intent intent = new Intent(this, UpdateForDownLoadedApp.class);
                            // The three branches that open the update screen differ only in the
                            // "_data" string: "Update Found", "System Apps" or "Downloaded Apps".
                            // Two of them use startActivityForResult and this one uses plain
                            // startActivity.
                            intent.putExtra("_data", "System Apps");
                            startActivity(intent);
                        } catch (Exception ex) {
                            finish();
                            startActivity(new Intent(this, MainActivityV2.class));
                        }
                    } else if (value.equalsIgnoreCase(MapperUtils.DL_KEY_DOWNLOAD_APP)) {
                        try {
                            finish();
                            Intent intent = new Intent(this, UpdateForDownLoadedApp.class);
                            intent.putExtra("_data", "Downloaded Apps");
                            startActivityForResult(intent, REQUEST_CODE_ONE);
                        } catch (Exception ex) {
                            finish();
                            startActivity(new Intent(this, MainActivityV2.class));
                        }

                    } else if (value.equalsIgnoreCase(MapperUtils.DL_SETTING)) {
                        try {
                            finish();
                            startActivity(new Intent(this, ActivitySetting.class));
                        } catch (Exception ex) {
                            finish();
                            startActivity(new Intent(this, MainActivityV2.class));
                        }

                    } else if (value.equalsIgnoreCase(MapperUtils.DL_OS_Update)) {
                        try {
                            finish();
                            // Opens the system device-info settings screen. If no activity handles
                            // that action, startActivity throws ActivityNotFoundException and the
                            // catch opens the main screen instead.
                            startActivity(new Intent(Settings.ACTION_DEVICE_INFO_SETTINGS));
                        } catch (Exception ex) {
                            finish();
                            startActivity(new Intent(this, MainActivityV2.class));
                        }
                    } else {
                        // Any unrecognised non-null value ends on the splash screen, and so does a
                        // null value in the else branch below.
                        finish();
                        startActivity(new Intent(this, ZennoLinSplash.class));
                    }
                } else {
                    finish();
                    startActivity(new Intent(this, ZennoLinSplash.class));
                }
            }
        } catch (Exception ex) {
            // Catches anything thrown outside the inner try blocks, such as a null value while
            // type is set, and falls back to the splash screen.
            finish();
            startActivity(new Intent(this, ZennoLinSplash.class));
        }
    }

}
