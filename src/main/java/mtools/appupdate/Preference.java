/*
 * Wraps the app's default SharedPreferences in typed getters and setters for settings shared
 * across screens, such as the notification flag, service interval, language index, last times and
 * the list of apps with updates. One editor is made in the constructor and reused, and each setter
 * commits at once, synchronously on the calling thread. Getters supply defaults when a key is
 * absent.
 */
package mtools.appupdate;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;

public class Preference {
    private static final String KEY_SELECTED = "key_selected";
    private static final String KEY_CHECKED = "key_checked";
    private static final String NOTIFICATION_KEY = "notification";
    private static final String TIME_KEY = "time_key";
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    Context context;
    private static final String _APP_NAME = "_app_name";
    private static final String KEY_POSITION = "position";
    private static final String KEY_UPDATE = "key_update";
    private static final String KEY_UPDATE_ARRAY = "key_update_array";
    private static final String KEY_STORE_URL = "store_url";

    public Preference(Context context) {
        this.context = context;
        // Default shared preferences are app-wide, so every Preference instance reads and writes
        // the same values.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
    }

    public void setRadioSelected(int value) {
        editor.putInt(KEY_SELECTED, value);
        editor.commit();
    }

    public int getRadioSelected() {
        return preferences.getInt(KEY_SELECTED, 1);
    }

    public void setKeyChecked(boolean value) {
        editor.putBoolean(KEY_CHECKED, value);
        editor.commit();
    }

    public boolean isKeyChecked() {
        return preferences.getBoolean(KEY_CHECKED, true);
    }

    public long getLastNotificationTime() {
        return preferences.getLong(NOTIFICATION_KEY, 0);
    }

    public void setLastNotificationTime(long value) {
        editor.putLong(NOTIFICATION_KEY, value);
        editor.commit();
    }

    public long getServiceTime() {
        // Defaults to two days, AlarmManager.INTERVAL_DAY * 2 = 172,800,000 ms.
        return preferences.getLong(TIME_KEY, AlarmManager.INTERVAL_DAY * 2);
    }

    public void setServiceTime(long value) {
        editor.putLong(TIME_KEY, value);
        editor.commit();
    }

    public String getDeletedApp() {
        return preferences.getString(_APP_NAME, "");
    }

    public void setDeleteAppName(String name) {
        editor.putString(_APP_NAME, name);
        editor.commit();
    }

    public void setPosition(int position) {
        editor.putInt(KEY_POSITION, position);
        editor.commit();
    }

    public int getPosition() {
        // 0 means follow the device language, matching index 0 of MainActivity's language tables.
        return preferences.getInt(KEY_POSITION, 0);
    }

    public long getLastUpdateTime() {
        return preferences.getLong(KEY_UPDATE, 0);
    }

    public void setLastUpdateTime(long value) {
        editor.putLong(KEY_UPDATE, value);
        editor.commit();
    }

    /**
     * Reads entries val0 up to the stored count; a missing key yields a null element.
     */
    public ArrayList<String> getUpdateApps() {
        ArrayList<String> appList = new ArrayList<String>();
        int size = preferences.getInt(KEY_UPDATE_ARRAY,0);
        for(int j = 0; j < size; j++) {
            appList.add(preferences.getString("val"+ j, null));
        }
        return appList;
    }

    public void setUpdateApps(ArrayList<String> appList){
        // A three-item list writes val0 to val2 and count 3; a later one-item list writes val0 and
        // count 1, so readers see only the first entry.
        for (int i=0;i<appList.size();i++){
            editor.putString("val"+i,appList.get(i));
        }
        editor.putInt(KEY_UPDATE_ARRAY,appList.size());
        editor.commit();
    }

    /**
     * The store's details address; the package name is appended to it.
     */
    public String getStoreUrl() {
        return preferences.getString(KEY_STORE_URL, "https://play.google.com/store/apps/details?id=");
    }

    public Boolean getScanPrompt() {
        return preferences.getBoolean("scan_prompt", false);
    }

    public void setScanPrompt(Boolean value) {
        editor.putBoolean("scan_prompt", value);
        editor.commit();
    }

}
