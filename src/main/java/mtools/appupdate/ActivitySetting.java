/*
 * Shows a settings screen where a switch turns NotificationService on or off and five radio
 * buttons pick a repeat period. The switch state and the chosen radio index are written to a
 * Preference object and read back from it, so onCreate and onStop rebuild the checked radio from
 * it. Each radio click saves its index and a period that is a multiple of
 * AlarmManager.INTERVAL_DAY. The switch listener starts or stops the service and shows or hides
 * the radio group. A native ad view from AHandler fills the banner layout, and the toolbar's home
 * arrow closes the screen.
 */
package mtools.appupdate;

import android.app.AlarmManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.adshandler.AHandler;

import com.zennolin.software.R;

import services.NotificationService;

public class ActivitySetting extends AppCompatActivity {

    private Toolbar toolbar;
    private SwitchCompat toggleButton;
    private RadioButton radioButton;
    private RadioButton radioButton1;
    private RadioButton radioButton2;
    
    private RadioButton radioButton3;
    private RadioButton radioButton4;
    private RadioGroup radioGroup;
    private Preference preference;
    /**
     * Radio index read from Preference. Index 0 is radioButton1 and 1 is radioButton, so the
     * number does not follow the field names. It is set in onCreate, when the switch turns on and
     * in onStop; radio clicks do not update it.
     */
    private int valRadio ;
    private AHandler aHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitysetting);

        aHandler  = new AHandler();
        // The view returned by showNativeLarge is added to the adsbanner layout, so that id must
        // exist in activitysetting or findViewById returns null and addView fails.
        LinearLayout  adsBanner = findViewById(R.id.adsbanner);
        adsBanner.addView(aHandler.showNativeLarge(this));

        toolbar = findViewById(R.id.toolbar_main);
        toolbar.setTitle("Settings");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the
        // previous line; the up arrow it enables is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Settings");


        preference = new Preference(this);

        toggleButton = findViewById(R.id.toggleButton);
        radioButton1 = findViewById(R.id.radioButton1);
        radioButton = findViewById(R.id.radioButton);
        radioButton2 = findViewById(R.id.radioButton2);
        radioButton3= findViewById(R.id.radioButton3);
        radioButton4= findViewById(R.id.radioButton4);
        radioGroup = findViewById(R.id.radioGroup);

        // The stored switch state decides whether the radio group is shown and pre-checked before
        // any listener is attached.
        boolean save = preference.isKeyChecked();

        if (save){
            
            radioGroup.setVisibility(View.VISIBLE);
            valRadio =preference.getRadioSelected();
            System.out.println("ActivitySetting here is RadioButton "+ valRadio);
            // A stored value outside 0 to 4 matches no branch, so no radio is checked here.
            if (valRadio==0){
                radioButton1.setChecked(true);
            }else if (valRadio==1){
                radioButton.setChecked(true);
            }else if (valRadio==2){
                radioButton2.setChecked(true);
            }else if (valRadio==3){
                radioButton3.setChecked(true);
            }else if (valRadio==4){
                radioButton4.setChecked(true);
            }
        }

        // The switch is set before its listener is attached, so restoring the saved state does not
        // start or stop the service.
        toggleButton.setChecked(save);
        System.out.println("ActivitySetting here is preference value "+ save);
        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {

                // Turning on saves the flag first, then shows the group and re-checks the saved
                // radio, then starts NotificationService. Turning off hides the group with
                // INVISIBLE, which keeps its space in the layout, and stops the service.
                if (isChecked) {
                    preference.setKeyChecked(true);
                    radioGroup.setVisibility(View.VISIBLE);
                    valRadio =preference.getRadioSelected();
                    System.out.println("ActivitySetting here is RadioButton "+ valRadio);
                    if (valRadio==0){
                        radioButton1.setChecked(true);
                    }else if (valRadio==1){
                        radioButton.setChecked(true);
                    }else if (valRadio==2){
                        radioButton2.setChecked(true);
                    }else if (valRadio==3){
                        radioButton3.setChecked(true);
                    }else if (valRadio==4){
                        radioButton4.setChecked(true);
                    }
                    startService(new Intent(ActivitySetting.this, NotificationService.class));
                    System.out.println("Notification Services Start");

                    System.out.println("ActivitySetting here is charsequence if " + toggleButton.getText() +"   " + isChecked);

                } else {
                    radioGroup.setVisibility(View.INVISIBLE);
                    preference.setKeyChecked(false);
                    System.out.println("ActivitySetting here is charsequence else " + toggleButton.getText() +"    "+isChecked);
                    stopService(new Intent(ActivitySetting.this, NotificationService.class));
                    System.out.println("Notification Services Stop");
                }

            }
        });

        // The choice is saved by click listeners, not by a check listener on the group, so the
        // setChecked calls made from saved state write nothing back. Each click saves index and
        // period together; for example radioButton4 saves 4 and 30 × 86,400,000 = 2,592,000,000
        // ms, which fits because INTERVAL_DAY is a long.
        radioButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preference.setRadioSelected(0);
                // AlarmManager.INTERVAL_DAY is one day in milliseconds, 86,400,000, so this click
                // saves a one-day period.
                preference.setServiceTime(AlarmManager.INTERVAL_DAY);

            }
        });
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preference.setRadioSelected(1);
                preference.setServiceTime((AlarmManager.INTERVAL_DAY)*2);
            }
        });
        radioButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preference.setRadioSelected(2);
                preference.setServiceTime((AlarmManager.INTERVAL_DAY)*5);
            }
        });
        radioButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preference.setRadioSelected(3);
                preference.setServiceTime((AlarmManager.INTERVAL_DAY)*15);
            }
        });
        radioButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preference.setRadioSelected(4);
                preference.setServiceTime((AlarmManager.INTERVAL_DAY)*30);
            }
        });

    }
    /**
     * This re-checks the radio for the stored index, which the last radio click saved.
     */
    protected void onStop() {
        super.onStop();
        valRadio =preference.getRadioSelected();
        if (valRadio==0){
            radioButton1.setChecked(true);
        }else if (valRadio==1){
            radioButton.setChecked(true);
        }else if (valRadio==2){
            radioButton2.setChecked(true);
        }else if (valRadio==3){
            radioButton3.setChecked(true);
        }else if (valRadio==4){
            radioButton4.setChecked(true);
        }
        System.out.println("ActivitySetting here is charsequence onStop " + radioButton2.getText());
        System.out.println("notification preference value "+ preference.getServiceTime() + " radioButton value " + preference.getRadioSelected());
    }
    /**
     * Only the toolbar's home arrow is handled: it finishes the activity and returns true, and any
     * other item goes to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        switch (id)
        {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
