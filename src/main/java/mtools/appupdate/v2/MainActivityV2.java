/*
 * Hosts a three-page ViewPager kept in step with a bottom navigation bar and opens on the middle,
 * home page. onCreate reads the boolean "key" extra into fromCallrado, which picks the AHandler
 * launch call and later skips the showFullAds call on page changes and the exit call on back. Page
 * selection sets the checked menu item, while menu taps only move the pager. Depending on
 * Preference.isKeyChecked, it starts or stops NotificationService. Back returns to home from
 * another page and shows an exit dialog when already on home.
 */
package mtools.appupdate.v2;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import app.adshandler.AHandler;
import app.campaign.CampaignHandler;
import app.serviceprovider.Utils;

import com.zennolin.software.R;

import mtools.appupdate.Preference;

import services.NotificationService;

public class MainActivityV2 extends AppCompatActivity {
    private MenuItem prevMenuItem;
    private ViewPager pager;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Set once in onCreate; it stays false when the extra is absent or reading it throws.
     */
    public boolean fromCallrado = false;
    private BottomNavigationView bottomNavigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_v2);
        try {
            fromCallrado = getIntent().getBooleanExtra("key", false);
        } catch (Exception ex) {
        }
        if (fromCallrado) {
            CampaignHandler.getInstance().initCampaign(this, null);
            new AHandler().vANG_CallOnBGLaunch(this);
        }
        if (!fromCallrado) {
            new AHandler().vANG_CallonAppLaunch(this);
        }


        pager = findViewById(R.id.viewpager);
        pager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(MainActivityV2.this, "This", Toast.LENGTH_SHORT).show();
            }
        });
        bottomNavigationView = findViewById(R.id.bottom_navigation);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(viewPagerAdapter);
        // This runs before the page-change listener is attached, so onPageSelected does not fire
        // for it; setSelectedItemId marks home directly instead.
        pager.setCurrentItem(1,true);
        bottomNavigationView.setSelectedItemId(R.id.action_home);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                if (!fromCallrado) {
                    new AHandler().showFullAds(MainActivityV2.this, false);
                }
                // Unchecks the item stored on the previous call, or item 0 on the first call, then
                // checks the item at the new position; menu items must be ordered like the pages:
                // setting 0, home 1, more 2. Example: tapping more from home gives position 2, so
                // item 2 is checked and stored in prevMenuItem.
                if (prevMenuItem != null)
                {
                    System.out.println("1149 here");
                    prevMenuItem.setChecked(false);
                }

                else
                {
                    System.out.println("1149 here");
                    bottomNavigationView.getMenu().getItem(0).setChecked(false);
                }
                bottomNavigationView.getMenu().getItem(position).setChecked(true);
                prevMenuItem = bottomNavigationView.getMenu().getItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {

                // Menu taps only move the pager; returning false stops BottomNavigationView from
                // marking the item itself, so onPageSelected sets the checked state.
                switch (item.getItemId()) {
                    case R.id.action_setting:
                        pager.setCurrentItem(0);
                        break;
                    case R.id.action_home:
                        pager.setCurrentItem(1);
                        break;
                    case R.id.action_more:
                        pager.setCurrentItem(2);
                        break;

                }
                return false;
            }
        });

        Preference preference = new Preference(this);
        System.out.print("preference.isKeyChecked() "+preference.isKeyChecked());
        if(preference.isKeyChecked()){
            // From Android O (API 26), startForegroundService is the call for starting a service
            // that may run in the background; older versions use startService.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                startForegroundService(new Intent(this, NotificationService.class));
            } else
                startService(new Intent(this, NotificationService.class));
        } else {
            // stopService on a service that is not running does nothing, so the setting can be
            // applied again on every creation.
            stopService(new Intent(this, NotificationService.class));
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back from a page other than home goes to home, and on home it shows the exit dialog; in
        // both cases super.onKeyDown is skipped, so the default back handling that would finish
        // the activity does not run. Other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (pager.getCurrentItem() != 1) {
                pager.setCurrentItem(1);
            }
            else {
                showExitPrompt();
                if (!fromCallrado) {
                    new AHandler().vANG_ManageAppExit(MainActivityV2.this);
                }
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }


    /**
     * The positive button finishes the activity; the negative one opens the more-apps screen and
     * dismisses the dialog.
     */
    private void showExitPrompt() {
        AlertDialog.Builder dia = new AlertDialog.Builder(this)
                .setTitle(getApplicationContext().getResources()
                        .getString(R.string.app_name))
                .setMessage(getApplicationContext().getResources()
                        .getString(R.string.forAlert))
                .setPositiveButton(getApplicationContext().getResources()
                        .getString(R.string.forOption), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        MainActivityV2.this.finish();
                    }
                });

            dia.setNegativeButton(getApplicationContext().getResources()
                        .getString(R.string.forMoreOption), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        new Utils().moreApps(MainActivityV2.this);

                        dialog.dismiss();
                    }
                });
            dia.setIcon(R.drawable.app_icon100);
            dia.setCancelable(false);
            // The later call wins, so the dialog ends up cancelable.
            dia.setCancelable(true);
            dia.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
