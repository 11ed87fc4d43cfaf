/*
 * Builds the notification-settings screen: a switch that turns NotificationService on or off, and
 * five radio buttons that pick how often it runs. The on/off flag and the chosen interval are both
 * kept in Preference. onCreateView reads them to restore the screen, and the listeners write them
 * on each change. The switch is restored before its listener is attached, and onStop reads the
 * stored index again to check the matching button.
 */
package mtools.appupdate.v2;

import android.app.AlarmManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import app.adshandler.AHandler;

import com.zennolin.software.R;

import mtools.appupdate.Preference;

import services.NotificationService;

public class SettingFragment extends Fragment {

    /**
     * Index 0 maps to radioButton1 and index 1 maps to radioButton, not the other way round;
     * indexes 2 to 4 map to radioButton2 to radioButton4.
     */
    private RadioButton radioButton, radioButton1, radioButton2, radioButton3, radioButton4;
    private RadioGroup radioGroup;
    private SwitchCompat toggleButton;
    private Preference preference;
    private Toolbar toolbar;
    /**
     * Holds the index most recently read from Preference; any value outside 0 to 4 leaves every
     * button unchecked, because no branch matches it.
     */
    private int valRadio;
    private AHandler aHandler;
    RelativeLayout callarado;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.activitysetting,container,false);
        Toolbar toolbar = view.findViewById(R.id.toolbar_main);
        toolbar.setTitle(getActivity().getResources().getString(app.pnd.adshandler.R.string.notification_setting));
        toolbar.setTitleTextColor(Color.WHITE);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        // Created once per view, so the switch listener, the radio listeners and onStop all read
        // and write through this one instance.
        preference = new Preference(getActivity());
        LinearLayout linearLayout = view.findViewById(R.id.adsbanner);
        // The view returned by AHandler's showNativeMedium is appended to the adsbanner layout
        // before the settings controls are bound.
        linearLayout.addView(new AHandler().showNativeMedium(getActivity()));

        toggleButton = view.findViewById(R.id.toggleButton);
        radioButton1 = view.findViewById(R.id.radioButton1);
        radioButton = view.findViewById(R.id.radioButton);
        radioButton2 = view.findViewById(R.id.radioButton2);
        radioButton3 = view.findViewById(R.id.radioButton3);
        radioButton4 = view.findViewById(R.id.radioButton4);
        radioGroup = view.findViewById(R.id.radioGroup);
        // When the stored flag is off, the radio group keeps whatever visibility the layout gives
        // it, and no button is checked here.
        boolean save = preference.isKeyChecked();
        if (save) {
            radioGroup.setVisibility(View.VISIBLE);
            valRadio = preference.getRadioSelected();
            System.out.println("ActivitySetting here is RadioButton " + valRadio);
            if (valRadio == 0) {
                radioButton1.setChecked(true);
            } else if (valRadio == 1) {
                radioButton.setChecked(true);
            } else if (valRadio == 2) {
                radioButton2.setChecked(true);
            } else if (valRadio == 3) {
                radioButton3.setChecked(true);
            } else if (valRadio == 4) {
                radioButton4.setChecked(true);
            }
        }
        // Set before the listener below is attached, so restoring the saved state does not run
        // onCheckedChanged and does not start or stop the service.
        toggleButton.setChecked(save);
        System.out.println("ActivitySetting here is preference value " + save);

        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning on saves the flag, shows the group, checks the stored interval again and
                // starts the service; turning off hides the group and stops the service.
                if (isChecked) {
                    preference.setKeyChecked(isChecked);

                    radioGroup.setVisibility(View.VISIBLE);
                    valRadio = preference.getRadioSelected();
                    System.out.println("ActivitySetting here is RadioButton "
                            + valRadio);

                    if (valRadio == 0) {
                        radioButton1.setChecked(true);
                    } else if (valRadio == 1) {
                        radioButton.setChecked(true);
                    } else if (valRadio == 2) {
                        radioButton2.setChecked(true);
                    } else if (valRadio == 3) {
                        radioButton3.setChecked(true);
                    } else if (valRadio == 4) {
                        radioButton4.setChecked(true);
                    }
                    // From Android 8.0 (API 26), a service started while the app may be in the
                    // background goes through startForegroundService, and the started service must
                    // then call startForeground soon after; older versions use plain startService.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        getActivity().startForegroundService(new Intent(
                                getActivity(), NotificationService.class));
                    } else {
                        getActivity().startService(new Intent(getActivity(),
                                NotificationService.class));
                    }
                    System.out.println("Notification Services Start");
                    System.out.println("ActivitySetting here is charsequence if "
                            + toggleButton.getText() + "   " + isChecked);
                } else {
                    // INVISIBLE keeps the group's space in the layout, so the screen below it does
                    // not shift when the switch is toggled.
                    radioGroup.setVisibility(View.INVISIBLE);
                    preference.setKeyChecked(isChecked);
                    System.out.println("ActivitySetting here is charsequence else "
                            + toggleButton.getText() + "    " + isChecked);
                    // stopService is issued at every API level, so it matches either start path
                    // above.
                    getActivity().stopService(new Intent(getActivity(),
                            NotificationService.class));
                    System.out.println("Notification Services Stop");

                }
            }
        });
        // Each button stores both its index and an interval in milliseconds; setChecked called
        // from code never fires these click listeners, so restoring a button does not rewrite the
        // interval.
        radioButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                preference.setRadioSelected(0);
                // INTERVAL_DAY is 86,400,000 ms, so index 0 stores one day.
                preference.setServiceTime(AlarmManager.INTERVAL_DAY);

            }

        });
        radioButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                preference.setRadioSelected(1);
                // Index 1 stores 2 × 86,400,000 = 172,800,000 ms, which is two days.
                preference.setServiceTime(AlarmManager.INTERVAL_DAY * 2);
            }

        });
        radioButton2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                preference.setRadioSelected(2);
                // Index 2 stores five days, 432,000,000 ms.
                preference.setServiceTime(AlarmManager.INTERVAL_DAY * 5);
            }

        });
        radioButton3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                preference.setRadioSelected(3);
                // Index 3 stores fifteen days, 1,296,000,000 ms.
                preference.setServiceTime(AlarmManager.INTERVAL_DAY * 15);
            }

        });
        radioButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preference.setRadioSelected(4);
                // 30 × 86,400,000 = 2,592,000,000 ms, which is above the int maximum; INTERVAL_DAY
                // is a long, so the product stays exact.
                preference.setServiceTime(AlarmManager.INTERVAL_DAY * 30);
            }

        });


        return view;
    }

     /**
      * The button is checked again even when the switch is off and the group is invisible, so the
      * choice is already in place if the switch is turned back on.
      */
     @Override
    public void onStop() {
        super.onStop();
        // Read again, so the button checked is the interval that a radio click stored last.
        valRadio = preference.getRadioSelected();
        if(valRadio==0){
            radioButton1.setChecked(true);
        } else if (valRadio == 1) {
            radioButton.setChecked(true);
        } else if (valRadio == 2) {
            radioButton2.setChecked(true);
        } else if (valRadio == 3) {
            radioButton3.setChecked(true);
        } else if (valRadio == 4) {
            radioButton4.setChecked(true);
        }

        System.out.println("ActivitySetting here is charsequence onStop "+ radioButton2.getText());
        // Logs the stored interval next to its index, so the pairing can be checked against the
        // values set in the click listeners.
        System.out.println("notification preference value " + preference.getServiceTime() + " radioButton value " + preference.getRadioSelected());

    }

    /**
     * Only delegates to the superclass; nothing the fragment holds is released here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
